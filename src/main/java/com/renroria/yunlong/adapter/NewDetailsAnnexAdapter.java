/*
 * Shows a list of attachment rows, each giving a file name and its size, on top of
 * BaseRecyclerViewAdapter, which supplies the inherited inflater, getItem and item click listener.
 * onCreateViewHolder inflates the row layout, and the nested holder looks up its two TextViews
 * once. onBindViewHolder then fills those views for each position and forwards row taps to the
 * shared listener.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.WorkAnnexBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class NewDetailsAnnexAdapter extends BaseRecyclerViewAdapter<WorkAnnexBean.Rows> {

    public NewDetailsAnnexAdapter(Context mContext) {
        super(mContext);

    }

    @Override
    public NewDetailsAnnexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_details_annex, null);
        return new NewDetailsAnnexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewDetailsAnnexViewHolder serviceViewHolder = (NewDetailsAnnexViewHolder) holder;

        // The row is read through the base class's getItem, while the other adapters here index
        // mList directly.
        WorkAnnexBean.Rows dataBean = getItem(position);
        serviceViewHolder.tvName.setText(dataBean.getFilename());
        serviceViewHolder.tvSize.setText(dataBean.getAttachSize());

        // A new listener is set on every bind, so a recycled row reports the position of its
        // latest bind and never a stale one.
        serviceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is made here, so the owner has to register the item click listener
                // before any row can be tapped.
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    /**
     * Keeps the row's views so that each bind skips the findViewById lookups.
     */
    static class NewDetailsAnnexViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        private TextView tvName;
        private TextView tvSize;

        public NewDetailsAnnexViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            tvName=this.itemView.findViewById(R.id.tv_name);
            tvSize=this.itemView.findViewById(R.id.tv_size);

        }

    }
}
