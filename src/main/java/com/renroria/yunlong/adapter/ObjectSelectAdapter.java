/*
 * Lists scanned assets for selection. Each row shows the asset's name, code, optional category and
 * a colored status tag. A tap on a row reports the bound position to the base adapter's item click
 * listener.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.ScannerAsset;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ObjectSelectAdapter extends BaseRecyclerViewAdapter<ScannerAsset> {

    public ObjectSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public OwnerSelectNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_objcet, null);
        return new OwnerSelectNewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OwnerSelectNewViewHolder viewHolder = (OwnerSelectNewViewHolder) holder;
        ScannerAsset bean = mList.get(position);
        viewHolder.tvName.setText(bean.getAssetName());//资产名称
        viewHolder.tvModel.setText(bean.getAssetCode());//资产编码
        // The category view is set when non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(bean.getTypeName())) {
            // The category is shown with a leading slash; for example, a type name of Printer
            // appears as /Printer.
            viewHolder.tvClassification.setText("/" + bean.getTypeName());//资产分类
        } else {
            viewHolder.tvClassification.setText("");
        }

        // Status codes "0" to "4" each set both the label and a background drawable. "1" uses
        // shape_card_3bbe7c, "4" uses shape_card_e64545, and the other three share
        // shape_card_e9981f. Any other value leaves the tag's text and background as they were.
        switch (StringUtils.value(bean.getCurStatus())) {
            case "0":
                viewHolder.tvStatus.setText("闲置");
                viewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
                break;
            case "1":
                viewHolder.tvStatus.setText("在用");
                viewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_3bbe7c));
                break;
            case "2":
                viewHolder.tvStatus.setText("维修中");
                viewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
                break;
            case "3":
                viewHolder.tvStatus.setText("借用");
                viewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
                break;
            case "4":
                viewHolder.tvStatus.setText("报废");
                viewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e64545));
                break;
        }

        // The listener captures the position at bind time. Each bind replaces the previous
        // listener on the row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    /**
     * Holds the row's four text views. They are looked up once in the constructor, so binding does
     * not search the view tree again.
     */
    class OwnerSelectNewViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tvName;
        private TextView tvModel;
        private TextView tvClassification;
        private TextView tvStatus;


        public OwnerSelectNewViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvName = itemView.findViewById(R.id.tv_name);
            tvModel = this.itemView.findViewById(R.id.tv_model);
            tvClassification = this.itemView.findViewById(R.id.tv_classification);
            tvStatus = this.itemView.findViewById(R.id.tv_status);
        }
    }
}
