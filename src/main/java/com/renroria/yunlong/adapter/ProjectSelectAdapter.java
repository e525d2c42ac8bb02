/*
 * Lists the contracts a user can belong to. Each row shows the contract name with a status suffix
 * and a check mark for the currently selected contract. The selected id is fixed at construction
 * and compared as text against each row's id during binding. Taps only report the position to the
 * base adapter's listener, so the marked row changes only through an adapter built with another
 * id.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.SelectBelongsBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ProjectSelectAdapter extends BaseRecyclerViewAdapter<SelectBelongsBean.Rows> {

    /**
     * Id of the contract to mark as checked; when it is null or empty, every row shows the
     * unchecked icon.
     */
    private String contractId;

    public ProjectSelectAdapter(Context context, String contractId) {
        super(context);
        this.contractId = contractId;
    }

    @Override
    public SelectBelongsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the root layout parameters of
        // item_select_belongs are not resolved against the RecyclerView.
        View view = inflater.inflate(R.layout.item_select_belongs, null);
        SelectBelongsViewHolder holder = new SelectBelongsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectBelongsViewHolder holder1 = (SelectBelongsViewHolder) holder;

        SelectBelongsBean.Rows data = mList.get(position);
        // Flag "0" is pending, "1" in effect, "2" expired, "3" buffer period and "4" closed; any
        // other value, null included, shows the bare name.
        if ("1".equals(data.getContractFlag())) {
            holder1.tvTitle.setText(data.getContractName() + "(已生效)");
        } else if ("2".equals(data.getContractFlag())) {
            holder1.tvTitle.setText(data.getContractName() + "(已到期)");
        } else if ("3".equals(data.getContractFlag())) {
            holder1.tvTitle.setText(data.getContractName() + "(缓冲期)");
        } else if ("0".equals(data.getContractFlag())) {
            holder1.tvTitle.setText(data.getContractName() + "(待生效)");
        } else if ("4".equals(data.getContractFlag())) {
            holder1.tvTitle.setText(data.getContractName() + "(已关闭)");
        } else {
            holder1.tvTitle.setText(data.getContractName());
        }

        if (!TextUtils.isEmpty(contractId)) {
            // Appending "" turns the row id into text, so an id of 15 matches a contractId of
            // "15".
            if (contractId.equals(data.getContractId() + "")) {
                holder1.ivCheck.setImageResource(R.mipmap.check02);
            } else {
                holder1.ivCheck.setImageResource(R.mipmap.check03);
            }
        } else {
            holder1.ivCheck.setImageResource(R.mipmap.check03);
        }

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    static class SelectBelongsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public SelectBelongsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
