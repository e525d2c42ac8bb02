/*
 * Lists spare assets for selection. Each row shows the asset name and a status chip derived from
 * curStatus. The row whose assetId matches the hardwareId given at construction is highlighted.
 * The check icon in the layout is always hidden, so the background tint is the only selection
 * mark. Taps are passed to the item-click listener with the row position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.WorkSpareBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class WorkSpareObjectSelectAdapter extends BaseRecyclerViewAdapter<WorkSpareBean.RowsBean> {
    /**
     * Id of the asset that is already selected; null or empty means no row is highlighted. It is
     * set only in the constructor.
     */
    private String hardwareId;
    
    public WorkSpareObjectSelectAdapter(Context context, String hardwareId) {
        super(context);
        this.hardwareId = hardwareId;
    }

    @NonNull
    @Override
    public SelectBelongsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params from the item layout are not
        // applied to the row.
        View view = inflater.inflate(R.layout.item_select_belongs, null);
        return new SelectBelongsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectBelongsViewHolder selectBelongsViewHolder = (SelectBelongsViewHolder) holder;
        selectBelongsViewHolder.ivCheck.setVisibility(View.GONE);

        WorkSpareBean.RowsBean rowsBean = mList.get(position);
        selectBelongsViewHolder.tvTitle.setText(rowsBean.getAssetName());

        // Codes 0, 2 and 3 share one background, while 1 and 4 each have their own. Any other
        // value leaves the chip with the text and background a reused holder last had.
        if ("0".equals(rowsBean.getCurStatus())) {
            selectBelongsViewHolder.tvStatus.setText("闲置");
            selectBelongsViewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
        } else if ("1".equals(rowsBean.getCurStatus())) {
            selectBelongsViewHolder.tvStatus.setText("在用");
            selectBelongsViewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_3bbe7c));
        } else if ("2".equals(rowsBean.getCurStatus())) {
            selectBelongsViewHolder.tvStatus.setText("维修中");
            selectBelongsViewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
        } else if ("3".equals(rowsBean.getCurStatus())) {
            selectBelongsViewHolder.tvStatus.setText("借用");
            selectBelongsViewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
        } else if ("4".equals(rowsBean.getCurStatus())) {
            selectBelongsViewHolder.tvStatus.setText("报废");
            selectBelongsViewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e64545));
        }

        // The id is compared both as a string built from assetId and by equals on assetId itself,
        // so hardwareId "12" matches an assetId of 12 through the concatenated "12". Both branches
        // set a background, so a recycled row does not keep an old highlight.
        if (!TextUtils.isEmpty(hardwareId) && (hardwareId.equals(rowsBean.getAssetId() + "") || hardwareId.equals(rowsBean.getAssetId()))) { //已选
            selectBelongsViewHolder.rlRoot.setBackgroundColor(Color.parseColor("#F5F9FF"));
        } else {
            selectBelongsViewHolder.rlRoot.setBackgroundColor(Color.WHITE);
        }

        selectBelongsViewHolder.itemView.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
    }

    /**
     * Looks up the row views by id once in the constructor, so binding does not repeat
     * findViewById for each row.
     */
    static class SelectBelongsViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tvTitle;
        private ConstraintLayout rlRoot;
        private TextView tvStatus;
        private ImageView ivCheck;

        public SelectBelongsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle = itemView.findViewById(R.id.tv_title);
            rlRoot = this.itemView.findViewById(R.id.rl_root);
            tvStatus = this.itemView.findViewById(R.id.tv_status);
            ivCheck = this.itemView.findViewById(R.id.iv_check);
        }
    }
}
