/*
 * Lists RepairObject rows with a name, a code and a money field, marking finished rows and
 * offering a delete icon on the others. onBindViewHolder sends clicks on the money field and on
 * the delete icon to the optional RepairListener, with the row position. getRepaired collects the
 * rows not marked finished, and removeData uses that count to refuse a delete when only one such
 * row is left.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.RepairObject;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import github.opensource.dialog.BeToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MultipleRepairAdapter extends BaseRecyclerViewAdapter<RepairObject> {

    /**
     * Callbacks for row actions. Both receive the adapter position captured when the row was
     * bound.
     */
    public interface RepairListener {
        void repair(int position);

        void delete(int position);

    }

    RepairListener listener;

    public void setListener(RepairListener listener) {
        this.listener = listener;
    }

    public MultipleRepairAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root element's layout_ attributes from the XML
        // are not applied to the row.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_return_item, null, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(StringUtils.valueWithEnd(getItem(position).getAssetName()));
            viewHolder.tvCode.setText(StringUtils.valueWithEnd(getItem(position).getAssetCode()));
            viewHolder.etMoney.setText(StringUtils.value(getItem(position).getWasteMoney()));
            // A flag of "1" marks the row as done: the status reads 已完成, the delete icon is hidden
            // and the money field ignores clicks. Any other flag clears the status and enables
            // both actions. Each branch sets all three, so a recycled holder drops the previous
            // row's state.
            if ("1".equals(StringUtils.value(getItem(position).getFlag()))) {
                viewHolder.tvStatus.setText("已完成");
                viewHolder.ivDelete.setVisibility(View.GONE);
                viewHolder.etMoney.setOnClickListener(null);
            } else {
                viewHolder.tvStatus.setText("");
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
                viewHolder.etMoney.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.repair(position);
                    }
                });
            }
            // Set for every row, but in finished rows the icon is GONE, so it cannot be tapped.
            viewHolder.ivDelete.setOnClickListener(view -> {
                if (listener != null) {
                    listener.delete(position);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_money_title)
        TextView tvMoneyTitle;
        @BindView(R.id.tv_money_text)
        TextView tvMoneyText;
        @BindView(R.id.et_money)
        TextView etMoney;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.relativeLayout2)
        RelativeLayout relativeLayout2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Collects, in list order, the rows whose flag is not "1". For example, flags "1", null and
     * "0" give a list holding the second and third items.
     */
    public List<RepairObject> getRepaired() {
        List<RepairObject> list = new ArrayList<>();
        for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
            if (!"1".equals(StringUtils.value(getItem(i).getFlag()))) {
                list.add(getItem(i));
            }
        }
        return list;
    }

    /**
     * Refuses any removal while exactly one row is unfinished and shows a centered toast instead.
     * This holds even when the position being removed is a finished row. For example, flags null
     * and "1" leave one unfinished row, so removing position 1 is refused too.
     */
    @Override
    public void removeData(int position) {
        if (CollectionUtil.getCount(getRepaired()) == 1) {
            BeToastUtil.get().showCenterInfoMsg(mContext, "最少维修一个资产");
        } else {
            super.removeData(position);
        }
    }
}
