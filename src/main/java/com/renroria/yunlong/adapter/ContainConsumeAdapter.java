/*
 * Lists consumable items whose layout and key field depend on the page code given at construction.
 * Page "1" keys items by material id and lets the money field be edited, while "2" and "3" key
 * them by stock id and show batch and unit price in the output block. getCheckIds joins the keys
 * of the current items with commas, and removeError drops every item whose key appears in a
 * comma-separated list, so both use the same page-dependent key. Editing happens elsewhere:
 * delete, quantity and money clicks report the row position to the CheckChangeListener set through
 * setListener.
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
import com.renroria.yunlong.bean.consume.ConsumeItem;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class ContainConsumeAdapter extends BaseRecyclerViewAdapter<ConsumeItem> {

    /**
     * Receives row clicks. It is read at bind time, so a listener set later only reaches rows
     * bound afterwards.
     */
    CheckChangeListener listener;
    /**
     * Page code "1", "2" or "3". Any other value hits the default branches: getCheckIds adds no
     * ids, removeError removes nothing, and a row's output block visibility is left as it was.
     */
    private String page = "";//页面，不同的页面展示不同的布局
    /**
     * Keys parsed by the most recent removeError call.
     */
    private ArrayList<String> removeItems;

    public ContainConsumeAdapter(Context mContext, String page) {
        super(mContext);
        this.page = page;
    }

    public void setListener(CheckChangeListener listener) {
        this.listener = listener;
    }

    public void removeError(String materialIds){
        // The list of keys is split on commas; an empty result skips the loops but still refreshes
        // the list below.
        removeItems = StringUtils.splitWith(materialIds, ",");
        if(CollectionUtil.isNotEmpty(removeItems)){
            for(int i = 0 ; i<CollectionUtil.getCount(removeItems); i++){
                String materialId = removeItems.get(i);
                //遍历，如果materialId和当前项的id相等，则移除
                for(int j=getItemCount()-1 ; j>=0; j--){
                    ConsumeItem item = getItem(j);
                    switch (page){
                        case "1"://领用消耗
                            // Page "1" matches on material id, pages "2" and "3" on stock id. The
                            // id passes through StringUtils.value before the string comparison.
                            if(materialId.equals(StringUtils.value(item.getMaterialId()))){
                                removeData(j);
                            }
                            break;
                        case "2":
                            if(materialId.equals(StringUtils.value(item.getStockId()))){
                                removeData(j);
                            }
                            break;
                        case "3":
                            if(materialId.equals(StringUtils.value(item.getStockId()))){
                                removeData(j);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Refreshes the whole list once after all removals, even when nothing matched.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contain_consume, null, false));
    }

    public String getCheckIds() {
        StringBuilder ids = new StringBuilder();
        // A comma follows every item except the last. Keys 7, 8 and 9 give "7,8,9", and an empty
        // list gives an empty string.
        for (int i = 0; i < getItemCount(); i++) {
            switch (page) {
                case "1"://领用消耗
                    ids.append(getItem(i).getMaterialId());
                    if (i < getItemCount() - 1) {
                        ids.append(",");
                    }
                    break;
                case "2":
                    ids.append(getItem(i).getStockId());
                    if (i < getItemCount() - 1) {
                        ids.append(",");
                    }
                    break;
                case "3":
                    ids.append(getItem(i).getStockId());
                    if (i < getItemCount() - 1) {
                        ids.append(",");
                    }
                    break;
                default:
                    break;
            }
        }
        return ids.toString();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder1;
            holder.tvConsName.setText(StringUtils.value(getItem(position).getMaterialName()));
            holder.tvConsCode.setText(StringUtils.value(getItem(position).getMaterialCode()));
            holder.tvTotalCountUnit.setText(StringUtils.value(getItem(position).getDataName()));
            holder.tvTotalMoneyUnit.setText(StringUtils.value("元"));
            // A quantity of exactly "0" shows as blank, as does a money value of "0" on the next
            // line. Any other text, such as "0.0", is shown as it is.
            holder.tvTotalCount.setText("0".equals(getItem(position).getQuantity()) ? "" : getItem(position).getQuantity());
            holder.tvTotalMoney.setText(!"0".equals(getItem(position).getMoney()) ? getItem(position).getMoney() : "");

            switch (page) {
                case "1"://领用消耗
                    // Each known page sets the visibility, so a recycled row does not keep the
                    // other mode's output block.
                    holder.llOutput.setVisibility(View.GONE);
                    // Money editing is offered only on page "1".
                    holder.tvTotalMoney.setOnClickListener(v -> {
                        listener.onInputMoney(position);
                    });
                    break;
                case "2":
                    holder.llOutput.setVisibility(View.VISIBLE);
                    // Batch and price are written only on pages where the output block is visible.
                    holder.tvConsPici.setText(StringUtils.value("批次编号: " + StringUtils.valueWithEnd(getItem(position).getBatchNo())));
                    holder.tvConsPrice.setText(StringUtils.value("单价: ¥" + StringUtils.valueWithEnd(getItem(position).getPrice())));
                    break;
                case "3":
                    holder.llOutput.setVisibility(View.VISIBLE);
                    holder.tvConsPici.setText(StringUtils.value("批次编号: " + StringUtils.valueWithEnd(getItem(position).getBatchNo())));
                    holder.tvConsPrice.setText(StringUtils.value("单价: ¥" + StringUtils.valueWithEnd(getItem(position).getPrice())));
                    break;
                default:
                    break;
            }

            // Delete and quantity clicks are wired only when a listener exists at bind time. All
            // handlers capture the position given to this bind.
            if (listener != null) {
                holder.rlConsDelete.setOnClickListener(v -> {
                    listener.onDel(position);
                });

                holder.tvTotalCount.setOnClickListener(v -> {
                    listener.onInputNum(position);
                });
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
     * Callbacks receive the adapter position of the clicked row; the listener decides what edit or
     * removal follows.
     */
    public interface CheckChangeListener {
        void onDel(int position);

        void onInputNum(int position);

        void onInputMoney(int position);
    }
}
