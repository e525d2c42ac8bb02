/*
 * Binds spare-part search results into a RecyclerView, each row showing the asset name, asset code
 * and a status badge. The holder looks up its views once when the row is inflated.
 * onBindViewHolder then fills them from the item at that position and forwards row taps, with the
 * position, to the item click listener held by the base adapter.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.SpareSearchBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class SpareSelectAdapter extends BaseRecyclerViewAdapter<SpareSearchBean.Rows> {

    public SpareSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public SpareSelectAdapter.ServiceSpareInquireViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params from the XML are not applied to the
        // row.
        View view = inflater.inflate(R.layout.item_search_spare, null);
        return new ServiceSpareInquireViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ServiceSpareInquireViewHolder mHolder = (ServiceSpareInquireViewHolder) holder;
        final SpareSearchBean.Rows data = getItem(position);
        mHolder.tvName.setText(data.getAssetName());
        // A null or empty asset code is shown as an empty string.
        String assetCode = TextUtils.isEmpty(data.getAssetCode()) ? "" : data.getAssetCode();
        mHolder.tvModel.setText(assetCode);
        //当前状态 0 闲置 1 在用 2 维修中 3 借用 4 报废
        if ("0".equals(data.getCurStatus())){
            mHolder.tvStatus.setText("闲置");
            // Idle, under repair and borrowed share the e9981f card drawable, while in use gets
            // 3bbe7c and scrapped gets e64545.
            mHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
        }else if ("1".equals(data.getCurStatus())){
            mHolder.tvStatus.setText("在用");
            mHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_3bbe7c));
        } else if ("2".equals(data.getCurStatus())){
            mHolder.tvStatus.setText("维修中");
            mHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
        } else if ("3".equals(data.getCurStatus())){
            mHolder.tvStatus.setText("借用");
            mHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
        } else if ("4".equals(data.getCurStatus())){
            mHolder.tvStatus.setText("报废");
            mHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e64545));
        }


        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOnItemClickLitener comes from the base adapter and must be set before a row is
                // tapped. The position captured at bind time is passed on.
                mOnItemClickLitener.onItemClick(v,position);
            }
        });
    }

    /**
     * Holds the row views found once at creation, so binding does not search the layout again.
     */
    static class ServiceSpareInquireViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvBrands;
        private TextView tvObjectModel;
        private TextView tvModel;
        private TextView tvStatus;
        private View itemView;

        public ServiceSpareInquireViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvModel = (TextView) this.itemView.findViewById(R.id.tv_model);
            tvBrands = (TextView) this.itemView.findViewById(R.id.tv_brands);
            tvObjectModel = (TextView) this.itemView.findViewById(R.id.tv_object_model);
            tvStatus = (TextView) this.itemView.findViewById(R.id.tv_status);
        }
    }

}
