/*
 * Lists WorkAnnexBean.Rows entries from the base adapter's mList, one item_work_annex row each,
 * showing the attachment name and size. A tap on a row's parent layout is passed to the item click
 * listener together with that row's position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.WorkAnnexBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class WorkAnnexAdapter extends BaseRecyclerViewAdapter<WorkAnnexBean.Rows> {

    public WorkAnnexAdapter(final Context context) {
        super(context);
    }

    @Override
    public WorkAnnexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateItemView = inflater.inflate(R.layout.item_work_annex, parent, false);
        return new WorkAnnexViewHolder(inflateItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WorkAnnexViewHolder viewHolder = (WorkAnnexViewHolder) holder;
        WorkAnnexBean.Rows rows = mList.get(position);
        viewHolder.tvName.setText(rows.getAttachName());
        viewHolder.tvSize.setText(rows.getAttachSize());
        // Taps are ignored when no listener is set. The position is captured when the row is
        // bound, so after items are inserted or removed above a row, it must be rebound for the
        // reported index to stay correct.
        viewHolder.parent.setOnClickListener(v ->{
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }


    /*********************************
     *          ViewHolder
     *********************************/
    static class WorkAnnexViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.parent)
        RelativeLayout parent;

        /**
         * Views are bound once per holder; a recycled holder keeps these references and only gets
         * new text and a new listener in onBindViewHolder.
         */
        public WorkAnnexViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind( this, itemView);
        }

    }


}
