/*
 * Shows asset categories as a sectioned list: each AssetCateBean becomes a section whose header
 * shows its group name, and each of its children becomes a row with service, asset and progress
 * text. The list is set through refresh and read back through getData and getItemData. The section
 * counts and binds all read that same list, so refresh must run before the list is drawn or
 * indexed. The isWork and outSee flags, set through their setters, together decide whether a row's
 * jump arrow is shown, and tapping that arrow hands the row's child bean to the registered
 * ItemClickListener.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.AssetCateBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.util.List;

/**
 * 功能描述：资产详情适配器
 */
public class WorkDetailAssetAdapter extends SectionedRecyclerViewAdapter<WorkDetailAssetAdapter.ViewTopHolder, WorkDetailAssetAdapter.ViewContentHolder, RecyclerView.ViewHolder> {

    /**
     * Categories behind every section; null until refresh is called.
     */
    private List<AssetCateBean> assetCateLis;
    private Context context;
    /**
     * Both this flag and isWork must be true for a row with an asset id to show its arrow.
     */
    private boolean outSee = false;
    private boolean isWork;


    public WorkDetailAssetAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws all rows because arrow visibility on every bound row depends on this flag.
     */
    public void setOutSee(boolean outSee) {
        this.outSee = outSee;
        notifyDataSetChanged();
    }

    public void setWork(boolean work) {
        isWork = work;
        notifyDataSetChanged();
    }

    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void refresh(List<AssetCateBean> assetCateLis) {
        this.assetCateLis = assetCateLis;
        notifyDataSetChanged();
    }

    public List<AssetCateBean> getData() {
        return assetCateLis;
    }

    /**
     * Indexes the category list directly, so a position outside 0..size-1 throws, and a call
     * before refresh throws a NullPointerException.
     */
    public AssetCateBean getItemData(int position) {
        return assetCateLis.get(position);
    }


    @Override
    protected int getSectionCount() {
        return CollectionUtil.getCount(assetCateLis);
    }

    @Override
    protected int getItemCountForSection(int section) {
        // The row count for a section is the size of that category's children list.
        return CollectionUtil.getCount(assetCateLis.get(section).getChildren());
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_work_detail_asset_top, parent, false);
        return new ViewTopHolder(v);
    }

    @Override
    protected ViewContentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_work_detail_asset_content, parent, false);
        return new ViewContentHolder(v);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ViewTopHolder holder, int section) {
        AssetCateBean bean = assetCateLis.get(section);
        holder.mAssetNameTv.setText(StringUtils.value(bean.getGroupName()));
    }

    @Override
    protected void onBindItemViewHolder(ViewContentHolder holder, int section, int position) {
        // Position here is the index within the section's children, not the adapter position.
        AssetCateBean.ChildrenBean bean = assetCateLis.get(section).getChildren().get(position);
        // Rows are reused, so the parent is set visible again on every bind.
        holder.llParent.setVisibility(View.VISIBLE);
        holder.mAssetServiceTv.setText(bean.getDetailName());
        holder.mAssetObjectTv.setText(bean.getAssetName());
        holder.mAssetProgressTv.setText(bean.getSolutionState());

        // 判断是否关联资产  资产ID为null就隐藏跳转按钮
        String assetId = bean.getAssetId();
        if (TextUtils.isEmpty(assetId)) {
            holder.mIvAssetObjectRl.setVisibility(View.GONE);
        } else {
            // Example: assetId "A1" with isWork true and outSee false gives GONE; only a non-empty
            // id with both flags true gives VISIBLE.
            if (isWork && outSee) {
                holder.mIvAssetObjectRl.setVisibility(View.VISIBLE);
            } else {
                holder.mIvAssetObjectRl.setVisibility(View.GONE);
            }
        }

        // The listener is reattached on every bind so a reused row reports the bean of its current
        // binding. It is attached even while the arrow is hidden, and with no listener registered
        // a tap does nothing.
        holder.mIvAssetObjectRl.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.ontemClick(bean);
            }
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    class ViewTopHolder extends RecyclerView.ViewHolder {
        private TextView mAssetNameTv;

        ViewTopHolder(View itemView) {
            super(itemView);
            //资产名称
            mAssetNameTv = itemView.findViewById(R.id.tv_asset_name);
        }
    }

    class ViewContentHolder extends RecyclerView.ViewHolder {
        private TextView mAssetObjectTv;
        private RelativeLayout mIvAssetObjectRl;
        private TextView mAssetServiceTv;
        private TextView mAssetProgressTv;
        private RelativeLayout mAssetProgressRl;
        private LinearLayout llParent;

        ViewContentHolder(View itemView) {
            super(itemView);
            //资产对象
            mAssetObjectTv = itemView.findViewById(R.id.tv_asset_object);
            // 查看箭头
            mIvAssetObjectRl = itemView.findViewById(R.id.rl_iv_asset_object);
            //服务内容
            mAssetServiceTv = itemView.findViewById(R.id.tv_asset_service);
            //服务进程
            mAssetProgressTv = itemView.findViewById(R.id.tv_asset_progress);
            mAssetProgressRl = itemView.findViewById(R.id.rl_asset_progress);

            llParent = itemView.findViewById(R.id.ll_parent);

        }
    }


    /**
     * Receives the child bean of the row whose arrow was tapped.
     */
    public interface ItemClickListener {

        void ontemClick(AssetCateBean.ChildrenBean bean);
    }

}
