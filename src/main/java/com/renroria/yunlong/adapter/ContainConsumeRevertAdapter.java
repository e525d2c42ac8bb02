/*
 * Lists MaterialDetail items in the same row layout as the consumable list and switches between
 * two modes with inputStore. When inputStore is true, the output block with batch and price is
 * hidden and the money field can be clicked. When it is false, the block shows batch number and
 * unit price, and money is display-only. Delete, quantity and money clicks report positions to the
 * CheckChangeListener set through setListener; the adapter changes no data itself.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.MaterialDetail;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ContainConsumeRevertAdapter extends BaseRecyclerViewAdapter<MaterialDetail> {

    CheckChangeListener listener;
    /**
     * Defaults to false, which shows the output block.
     */
    private boolean inputStore = false;//是否是入库

    public ContainConsumeRevertAdapter(Context mContext) {
        super(mContext);
    }

    public void setInputStore(boolean inputStore) {
        // No refresh is triggered here, so rows already on screen keep their mode until they are
        // bound again.
        this.inputStore = inputStore;
    }

    public void setListener(CheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContainConsumeRevertAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contain_consume, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder1;
            holder.tvConsName.setText(StringUtils.value(getItem(position).getMaterialName()));
            holder.tvConsCode.setText(StringUtils.value(getItem(position).getMaterialCode()));
            // The unit label comes from the item's data type name.
            holder.tvTotalCountUnit.setText(StringUtils.value(getItem(position).getDataTypeName()));
            holder.tvTotalMoneyUnit.setText(StringUtils.value("元"));
            // Quantity and money are shown as given, with no blanking of "0" values.
            holder.tvTotalCount.setText(StringUtils.value(getItem(position).getQuantity()));
            holder.tvTotalMoney.setText(StringUtils.value(getItem(position).getMoney()));
            // Set on every bind so that recycled rows follow the current mode.
            holder.llOutput.setVisibility(inputStore ? View.GONE : View.VISIBLE);

            // Batch and price text are written only when the block is visible; in input mode the
            // hidden views keep whatever an earlier bind put there.
            if(!inputStore){
                holder.tvConsPici.setText(StringUtils.value("批次编号: " + StringUtils.valueWithEnd(getItem(position).getBatchNo())));
                holder.tvConsPrice.setText(StringUtils.value("单价: ¥" + StringUtils.valueWithEnd(getItem(position).getPrice())));
            }

            // Clicks are wired only when a listener exists at bind time, and each handler captures
            // the position from this bind.
            if (listener != null) {
                holder.rlConsDelete.setOnClickListener(v -> {
                    listener.onDel(position);
                });

                holder.tvTotalCount.setOnClickListener(v -> {
                    listener.onInputNum(position);
                });

                // Money editing is offered only in input mode.
                if(inputStore){
                    holder.tvTotalMoney.setOnClickListener(v -> {
                        listener.onInputMoney(position);
                    });
                }
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_cons_delete)
        RelativeLayout rlConsDelete;
        @BindView(R.id.tv_cons_name)
        TextView tvConsName;
        @BindView(R.id.tv_cons_code)
        TextView tvConsCode;
        @BindView(R.id.tv_cons_pici)
        TextView tvConsPici;
        @BindView(R.id.tv_cons_price)
        TextView tvConsPrice;
        @BindView(R.id.ll_output)
        LinearLayout llOutput;
        @BindView(R.id.tv_total_count)
        TextView tvTotalCount;
        @BindView(R.id.tv_total_count_unit)
        TextView tvTotalCountUnit;
        @BindView(R.id.tv_total_money)
        TextView tvTotalMoney;
        @BindView(R.id.tv_total_money_unit)
        TextView tvTotalMoneyUnit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each callback receives the adapter position of the clicked row.
     */
    public interface CheckChangeListener {
        void onDel(int position);

        void onInputNum(int position);

        void onInputMoney(int position);
    }
}
