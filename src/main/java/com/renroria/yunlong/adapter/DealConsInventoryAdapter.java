/*
 * Shows consumable inventory records as list rows with a name, code and status badge, plus edit
 * and delete buttons shown only under certain conditions. The constructor fixes the current user
 * id and the showButton flag for the adapter's lifetime, and onBindViewHolder uses them with each
 * item's state and creator to decide button visibility. The edit button, the delete button and the
 * whole row all report to the same item click listener with the bound position, so the receiver
 * tells them apart by the view it gets.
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
import com.renroria.yunlong.bean.consume.ConsInventoryItem;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class DealConsInventoryAdapter extends BaseRecyclerViewAdapter<ConsInventoryItem> {

    /**
     * Compared against each item's creator id; it must be non-null whenever showButton is true and
     * an item has state 0, or the equals call throws.
     */
    private String currentUserId;

    private boolean showButton;
    private boolean isAdmin;

    public DealConsInventoryAdapter(Context context, String currentUserId, boolean showButton, boolean isAdmin) {
        super(context);
        this.currentUserId = currentUserId;
        this.showButton = showButton;
        this.isAdmin = isAdmin;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cons_inventory,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ConsInventoryItem item = getItem(position);
        if (holder instanceof ViewHolder) {

            ((ViewHolder) holder).tvName.setText(StringUtils.value(item.getInventoryName()));
            ((ViewHolder) holder).tvTextCode.setText(StringUtils.value(item.getInventoryCode()));
            String state = item.getState();    //（0 未完成 1完成）
            // state must be non-null for the switch; a value other than 0 or 1 matches no case, so
            // the recycled row keeps the status text, background and button visibility from its
            // previous bind.
            switch (state) {
                case "0":
                    ((ViewHolder) holder).tvStatus.setText("未完成");
                    ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.shape_card_e64545);
                    // Buttons appear only for an unfinished record when showButton is on and the
                    // current user created it; every other path hides both.
                    if (showButton) {
                        if (currentUserId.equals(item.getCreateUserId())) {
                            ((ViewHolder) holder).btnDelete.setVisibility(View.VISIBLE);
                            ((ViewHolder) holder).btnEdit.setVisibility(View.VISIBLE);
                        } else {
                            ((ViewHolder) holder).btnDelete.setVisibility(View.GONE);
                            ((ViewHolder) holder).btnEdit.setVisibility(View.GONE);
                        }
                    } else {
                        ((ViewHolder) holder).btnDelete.setVisibility(View.GONE);
                        ((ViewHolder) holder).btnEdit.setVisibility(View.GONE);
                    }
                    break;
                case "1":
                    ((ViewHolder) holder).tvStatus.setText("已完成");
                    ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.shape_card_e9981f);
                    ((ViewHolder) holder).btnDelete.setVisibility(View.GONE);
                    ((ViewHolder) holder).btnEdit.setVisibility(View.GONE);
                    break;
            }

            // The two buttons only get listeners when one is registered at bind time; they pass
            // their own view so the receiver can tell edit from delete.
            if (mOnItemClickLitener != null) {
                ((ViewHolder) holder).btnDelete.setOnClickListener(v -> mOnItemClickLitener.onItemClick(v,position));
                ((ViewHolder) holder).btnEdit.setOnClickListener(v -> mOnItemClickLitener.onItemClick(v,position));
            }

        }

        // Set outside the null check; a row click with no registered listener does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickLitener != null) mOnItemClickLitener.onItemClick(holder.itemView,position);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_text_code)
        TextView tvTextCode;
        @BindView(R.id.btn_edit)
        TextView btnEdit;
        @BindView(R.id.btn_delete)
        TextView btnDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
