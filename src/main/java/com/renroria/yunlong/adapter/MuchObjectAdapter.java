/*
 * Shows a list of MuchAssetBean rows. Each row is drawn either as a single asset line or as a
 * project block with object, service and progress sections. onCreateViewHolder inflates a row and
 * lets MyHolder bind its views. onBindViewHolder fills the text, picks which sections are visible
 * and sends clicks to the base adapter's item listener with the row position. Visibility also
 * depends on companyType, which is read once from ACache when the adapter is built, and on
 * hasAsset, which callers change through setHasAsset.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.MuchAssetBean;
import com.renroria.yunlong.utils.ACache;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MuchObjectAdapter extends BaseRecyclerViewAdapter<MuchAssetBean> {
    /**
     * Read only in the constructor, so a later change to the cached value is not seen by this
     * adapter.
     */
    private String companyType;
    private boolean hasAsset = true;
    /**
     * Row labels indexed by adapter position, so the project branch of onBindViewHolder expects
     * positions 0 to 9.
     */
    private String[] titles = {"对象一","对象二","对象三","对象四","对象五","对象六","对象七","对象八","对象九","对象十"};
    /**
     * Redraws every row, because the flag controls the object and delete sections in each row.
     */
    public void setHasAsset(boolean hasAsset){
        this.hasAsset = hasAsset;
        notifyDataSetChanged();
    }
    public MuchObjectAdapter(Context context) {
        super(context);
        companyType = ACache.get(context).getAsString("companyType");
    }
    /**
     * Resets the list to one blank bean rather than to an empty list, so after clean the list
     * shows one row built from the bean's default values.
     */
    @Override
    public void clean() {
        List<MuchAssetBean> list = new ArrayList<>();
        list.add(new MuchAssetBean());
        this.setData(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.item_mush_object, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder)holder;
        MuchAssetBean bean = getItem(position);
        // Both branches set the visibility of the asset line and of the project block, because a
        // recycled holder may still show the other layout from its previous row.
        if (bean.isAsset()){
            myHolder.tvAsset.setText(bean.getAssetName());
            myHolder.rlAsset.setVisibility(View.VISIBLE);
            myHolder.llProject.setVisibility(View.GONE);
        }else {
            myHolder.tvObjectName.setText(titles[position]);
            myHolder.tvObject.setText(bean.getAssetName());
            myHolder.tvService.setText(bean.getDirectoryName());
            myHolder.llProject.setVisibility(View.VISIBLE);
            myHolder.rlAsset.setVisibility(View.GONE);
        }

        // "1".equals sends a null companyType to the else branch. For type "1", the progress and
        // change sections are hidden and hasAsset decides whether object and delete show. For any
        // other value, progress and change are shown and object and delete keep their current
        // visibility.
        if ("1".equals(companyType)){
           if (hasAsset){
               myHolder.rlObject.setVisibility(View.VISIBLE);
               myHolder.rlObjectDelete.setVisibility(View.VISIBLE);
           }else {
               myHolder.rlObject.setVisibility(View.GONE);
               myHolder.rlObjectDelete.setVisibility(View.GONE);
           }
            myHolder.rlProgress.setVisibility(View.GONE);
            myHolder.rlObjectChange.setVisibility(View.GONE);
        }else {
            myHolder.rlProgress.setVisibility(View.VISIBLE);
            myHolder.rlObjectChange.setVisibility(View.VISIBLE);
        }
        myHolder.tvProgress.setText(bean.getSolutionState());

        // All six targets call the same onItemClick with the row position, and the receiver gets
        // the clicked view to tell them apart.
        myHolder.tvTitleService.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
        myHolder.rlObjectDelete.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
        myHolder.rlObject.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
        myHolder.rlService.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
        myHolder.tvAsset.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
        myHolder.rlObjectChange.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_object_name)
        TextView tvObjectName;
        @BindView(R.id.rl_object_delete)
        RelativeLayout rlObjectDelete;
        @BindView(R.id.rl_object_change)
        RelativeLayout rlObjectChange;
        @BindView(R.id.tv_title_object)
        TextView tvTitleObject;
        @BindView(R.id.iv_object)
        ImageView ivObject;
        @BindView(R.id.tv_object)
        TextView tvObject;
        @BindView(R.id.rl_object)
        RelativeLayout rlObject;
        @BindView(R.id.tv_title_service)
        TextView tvTitleService;
        @BindView(R.id.iv_service)
        ImageView ivService;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.rl_service)
        RelativeLayout rlService;
        @BindView(R.id.tv_title_progress)
        TextView tvTitleProgress;
        @BindView(R.id.iv_progress)
        ImageView ivProgress;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.rl_progress)
        RelativeLayout rlProgress;
        @BindView(R.id.ll_project)
        LinearLayout llProject;
        @BindView(R.id.tv_title_asset)
        TextView tvTitleAsset;
        @BindView(R.id.iv_asset)
        ImageView ivAsset;
        @BindView(R.id.tv_asset)
        TextView tvAsset;
        @BindView(R.id.rl_asset)
        RelativeLayout rlAsset;



        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
