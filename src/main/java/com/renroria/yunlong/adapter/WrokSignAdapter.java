/*
 * Shows entries by chargename and highlights the entry whose id equals checkId. setChecked changes
 * that id and redraws every row. Taps on the text are forwarded to the item-click listener with
 * the row position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.WorkSignBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class WrokSignAdapter extends BaseRecyclerViewAdapter<WorkSignBean.RowsBean> {

    /**
     * Defaults to 0 until setChecked is called, so an entry with id 0 is highlighted from the
     * start.
     */
    private int checkId;

    public WrokSignAdapter(Context context) {
        super(context);
    }

    public void setChecked(int id) {
        checkId = id;
        // A full refresh is used so that both the previously selected row and the newly selected
        // row repaint.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sign, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvWorkSign.setText(getItem(position).getChargename());

        // Both branches set a color, so a reused holder does not keep the highlight of an earlier
        // row.
        if(getItem(position).getId() == checkId) {
            viewHolder.tvWorkSign.setBackgroundColor(Color.parseColor("#F5F9FF"));
        } else {
            viewHolder.tvWorkSign.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // The listener is attached to the text view rather than itemView, so only taps on the text
        // report the position.
        viewHolder.tvWorkSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_work_sign)
        TextView tvWorkSign;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
