/*
 * Lists related companies. Each row has a circle text avatar, the company name, an emptied count
 * and a type icon. The icon and circle color depend on thisCompanyType and each row's bindFlag.
 * Tapping a row opens CompanyContactActivity with the company code, this company type, the name
 * and from_type. refresh swaps in the caller's list, addAll appends to whatever list is current,
 * and clean empties it, each followed by a full redraw.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.contacts.CompanyContactActivity;
import com.renroria.yunlong.bean.EnterpriseBean;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CircleTextImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联企业
 */
public class FriendCompanyAdapter extends RecyclerView.Adapter<FriendCompanyAdapter.ViewHolder> {
    /**
     * After refresh this field holds the caller's own list, so later addAll and clean calls change
     * that list.
     */
    private List<EnterpriseBean.RowsBean> rowsBeanList = new ArrayList<>();
    private Context context;
    private String thisCompanyType;
    /**
     * Only passed through, unchanged, to CompanyContactActivity.openActivity.
     */
    private int from_type = 0;

    public FriendCompanyAdapter(Context context, int from_type, String thisCompanyType) {
        this.from_type = from_type;
        this.context = context;
        this.thisCompanyType = thisCompanyType;
    }

    public void clean() {
        rowsBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list by reference instead of copying it; a null list shows as empty through
     * getItemCount.
     */
    public void refresh(List<EnterpriseBean.RowsBean> rowsBeanList) {
        this.rowsBeanList = rowsBeanList;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and does not trigger a redraw.
     */
    public void addAll(List<EnterpriseBean.RowsBean> rowsBeanList) {
        if (rowsBeanList != null) {
            this.rowsBeanList.addAll(rowsBeanList);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_company, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EnterpriseBean.RowsBean rowsBean = rowsBeanList.get(position);
        // String.valueOf turns a null name into the text "null" for the avatar, while the name
        // label goes through StringUtils.value.
        holder.mIvHead.setText4CircleImage(String.valueOf(rowsBean.getServerName()));
        holder.mTvCompanyName.setText(StringUtils.value(rowsBean.getServerName()));
        holder.mTvCount.setText("");
        // Type "2" picks one icon pair, and any other value picks the other pair. In both,
        // bindFlag "1" and "2" share the same two circle colors. Any other flag leaves the icon
        // and color as the recycled holder had them.
        if ("2".equals(thisCompanyType)) {
            if ("1".equals(rowsBean.getBindFlag())) {
                holder.mIvType.setImageResource(R.mipmap.icon_company_hyfws);
                holder.mIvHead.setTextCircleColor(Color.parseColor("#a9db34"));
            } else if ("2".equals(rowsBean.getBindFlag())) {
                holder.mIvType.setImageResource(R.mipmap.icon_company_zjfws);
                holder.mIvHead.setTextCircleColor(Color.parseColor("#ff7d8c"));
            }
        } else {
            if ("1".equals(rowsBean.getBindFlag())) {
                holder.mIvType.setImageResource(R.mipmap.icon_company_hyyz);
                holder.mIvHead.setTextCircleColor(Color.parseColor("#a9db34"));
            } else if ("2".equals(rowsBean.getBindFlag())) {
                holder.mIvType.setImageResource(R.mipmap.icon_company_zjyz);
                holder.mIvHead.setTextCircleColor(Color.parseColor("#ff7d8c"));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All string arguments go through StringUtils.value, and from_type is passed as it
                // was given to the constructor.
                CompanyContactActivity.openActivity(context, StringUtils.value(rowsBean.getCompanyCode()), StringUtils.value(thisCompanyType), StringUtils.value(rowsBean.getServerName()), from_type);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Needed because refresh can store a null list.
        if (rowsBeanList == null) {
            return 0;
        }
        return rowsBeanList.size();
    }

    /**
     * Looks up the four row views once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleTextImage mIvHead;
        TextView mTvCount;
        TextView mTvCompanyName;
        ImageView mIvType;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvHead = (CircleTextImage) itemView.findViewById(R.id.iv_head);
            mTvCount = (TextView) itemView.findViewById(R.id.tv_count);
            mTvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            mIvType = (ImageView) itemView.findViewById(R.id.iv_type);

        }
    }
}
