/*
 * Shows inspection objects as name tags. Once there are more than two objects, the list collapses
 * to two name rows plus a toggle row. getItemCount and getItemViewType both read the shared
 * showMore flag and the data size, so they agree on how many rows exist and where the toggle row
 * sits. onCreateViewHolder picks a layout from that view type, and onBindViewHolder fills in
 * either a prefixed object name or the toggle label. Tapping the toggle flips showMore and rebinds
 * the whole list.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.InspectionObject;
import com.renroria.yunlong.utils.CollectionUtil;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class InspectionObjectAdapter extends BaseRecyclerViewAdapter<InspectionObject> {

    /**
     * View type for rows that show an object name. type_add marks the expand/collapse toggle row.
     */
    public static final int type_normal = 0;
    public static final int type_add = 1;

    /**
     * True while the list is expanded. The row count, the view types and the toggle label all read
     * it.
     */
    private boolean showMore = false;
    /**
     * Prefix put before every object name when binding. It stays empty unless setType is called.
     */
    private String type = "";

    public void setType(String type) {
        this.type = type;
    }

    public InspectionObjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, the expanded list has 6 rows with the toggle at position 5, and the
        // collapsed list has 3 rows with the toggle at position 2. Lists of two or fewer items
        // never get a toggle.
        if (CollectionUtil.getCount(getData()) > 2) {
            if (showMore) {
                if (position == getItemCount() - 1) {
                    return type_add;
                }
                return type_normal;
            }

            if (position == 2) {
                return type_add;
            }

            return type_normal;
        }
        return type_normal;
    }

    @Override
    public int getItemCount() {
        if (CollectionUtil.getCount(getData()) > 2) {
            if (showMore) {
                return CollectionUtil.getCount(getData()) + 1;
            }
            // Two object rows plus the toggle row.
            return 3;
        }
        return CollectionUtil.getCount(getData());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == type_normal) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_normal_tag, null, false);
            return new NormalHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_normal_tag_switch, null, false);
            return new SwitchHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            // Only normal rows reach getItem, and their positions stay below the data size in both
            // states.
            normalHolder.itemName.setText(type + getItem(position).getObjectName());
        } else if (holder instanceof SwitchHolder) {
            SwitchHolder switchHolder = (SwitchHolder) holder;
            // The listener is attached again on every bind. A full notifyDataSetChanged is used
            // because both the row count and the toggle's position change.
            switchHolder.itemName.setOnClickListener(view -> {
                showMore = !showMore;
                notifyDataSetChanged();
            });
            if (showMore) {
                switchHolder.itemName.setText("收起");
            } else {
                // The collapsed label shows the data size minus one, for example 4 when there are
                // 5 items.
                switchHolder.itemName.setText(String.format("展开(%d)", CollectionUtil.getCount(getData()) - 1));
            }
        }
    }

    static class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;

        NormalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class SwitchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;

        SwitchHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
