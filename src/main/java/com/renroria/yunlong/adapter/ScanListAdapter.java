/*
 * Shows a list of plain strings, one text row each from item_pop_text. Taps are reported through
 * the base adapter's item click listener with the row's position. Every row uses the same layout
 * and holder.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ScanListAdapter extends BaseRecyclerViewAdapter<String> {

    public ScanListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pop_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder holderMy = (ViewHolder) holder;
            // The row shows the string at this position as it stands.
            holderMy.tvName.setText(getItem(position));
            // Checked at bind time, so a click listener set later reaches a row only when that row
            // is bound again.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(v, position));
            }
        }
    }

    /**
     * Holds the one text view that ButterKnife binds from id tv.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
