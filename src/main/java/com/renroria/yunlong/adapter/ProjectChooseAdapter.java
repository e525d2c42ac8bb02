/*
 * Lists contracts as single-text rows from item_text. Each row shows the contract name of one
 * ScreenBean.RowsBean, and a tap sends its position to the base adapter's item click listener.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.ScreenBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ProjectChooseAdapter extends BaseRecyclerViewAdapter<ScreenBean.RowsBean> {

    public ProjectChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PHoloder(inflater.inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PHoloder holder1 = (PHoloder) holder;
        final ScreenBean.RowsBean bean = getItem(position);
        // A null item leaves the text unchanged, so a recycled row keeps the name it showed
        // before.
        if (bean != null) {
            holder1.tv.setText(bean.getContractName());
        }
        // The listener is called unguarded, so it must be set before taps happen; the position is
        // the one from this bind.
        holder1.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(v, position));
    }

    /**
     * This is a non-static inner holder, so each instance also keeps a reference to its adapter.
     */
    class PHoloder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        public PHoloder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
