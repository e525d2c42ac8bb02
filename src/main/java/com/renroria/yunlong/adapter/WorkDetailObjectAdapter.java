/*
 * Binds a flat list of MuchAssetBean items into rows showing the directory name, asset name and
 * solution state. Two flags shape each row: showProgress shows or hides the whole progress block.
 * isWork, fixed at construction, together with the settable outSee decides whether the jump arrow
 * appears for items that carry an asset id. Tapping the arrow reports the view and the adapter
 * position to the base adapter's item click listener. Each setter redraws every row, since all
 * rows read these flags.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.MuchAssetBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

/**
 * 资产对象 部分
 */
public class WorkDetailObjectAdapter extends BaseRecyclerViewAdapter<MuchAssetBean> {

    /**
     * Controls the progress block for all rows at once, not per item.
     */
    private boolean showProgress;
    private boolean outSee = false;
    private boolean isWork;

    public void setOutSee(boolean outSee) {
        this.outSee = outSee;
        notifyDataSetChanged();
    }

    public WorkDetailObjectAdapter(Context context, boolean isWork) {
        super(context);
        this.isWork = isWork;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_work_detail_object, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        MuchAssetBean item = getItem(position);
        // Visibility is set in both branches because holders are reused and would otherwise keep a
        // previous row's state.
        if (showProgress) {
            myHolder.rlProgress.setVisibility(View.VISIBLE);
        } else {
            myHolder.rlProgress.setVisibility(View.GONE);
        }
        myHolder.tvService.setText(item.getDirectoryName());
        myHolder.tvObject.setText(item.getAssetName());
        myHolder.tvProgress.setText(item.getSolutionState());
        // 判断是否关联资产  资产ID为null就隐藏跳转按钮
        String assetId = item.getAssetId();
        // Example: an empty or null asset id hides the arrow whatever the flags are; with an id,
        // the arrow shows only when isWork and outSee are both true.
        if (TextUtils.isEmpty(assetId)) {
            myHolder.ivObject.setVisibility(View.GONE);
        } else {
            if (isWork && outSee) {
                myHolder.ivObject.setVisibility(View.VISIBLE);
            } else {
                myHolder.ivObject.setVisibility(View.GONE);
            }
        }

        myHolder.ivObject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time, so it names the row as it was last
                // bound.
                mOnItemClickLitener.onItemClick(view, position);
            }
        });

    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_object)
        TextView tvObject;
        @BindView(R.id.rl_iv_object)
        RelativeLayout ivObject;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.rl_progress)
        RelativeLayout rlProgress;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
