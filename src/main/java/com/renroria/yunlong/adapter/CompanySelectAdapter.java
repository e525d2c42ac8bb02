/*
 * Renders company rows for a selection list. Each row has a circle avatar drawn from the server
 * name, the name itself, an optional work order count and a type icon. companyType picks the count
 * display and the icon set, and each row's bindFlag picks the icon and avatar color. A row named
 * "全部" hides both count and icon. Row taps go to the base adapter's item click listener.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.CompanySelectBean;
import com.renroria.yunlong.view.CircleTextImage;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class CompanySelectAdapter extends BaseRecyclerViewAdapter<CompanySelectBean.Rows> {

    /**
     * The value "1" turns on the work order count and selects the hyfws and zjfws icons for flags
     * 1 and 2.
     */
    private String companyType;
    /**
     * When false, binding hides the avatar. When true, binding draws the name text into it.
     */
    private Boolean isShow = true;
    public CompanySelectAdapter(Context context, String companyType) {
        super(context);
        this.companyType = companyType;
    }

    public void setPicShow( Boolean isShow){
        this.isShow = isShow;
    }

    @Override
    public CompanySelectHolder onCreateViewHolder(ViewGroup parent,
                                                  int viewType) {
        View root = inflater.inflate(R.layout.item_service_select_company, parent, false);
        return new CompanySelectHolder(root);
    }

    class CompanySelectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleTextImage ivHead;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_number)
        LinearLayout llNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_type)
        ImageView ivType;

        public CompanySelectHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CompanySelectHolder viewHolder = (CompanySelectHolder) holder;

        CompanySelectBean.Rows companySelectBean = getItem(position);
        if(!isShow){
            viewHolder.ivHead.setVisibility(View.GONE);
        }else {
            // Concatenating with "" makes a null name draw as the text "null".
            viewHolder.ivHead.setText4CircleImage(companySelectBean.getServerName() + "");
        }
        viewHolder.tvName.setText(companySelectBean.getServerName());
        if("1".equals(companyType)){
            viewHolder.llNumber.setVisibility(View.VISIBLE);
            // A null count likewise shows "null".
            viewHolder.tvNumber.setText(companySelectBean.getWorkOrderNumber() + "");
        }else{
            viewHolder.llNumber.setVisibility(View.GONE);
        }

        // Flag "1" gives a green avatar and "2" a pink one, each with an icon that depends on
        // companyType. Flag "3" gives a blue avatar with the shared zsqy icon. Any other flag,
        // null included, uses the zsqy icon, hides the count and leaves the avatar color as it
        // was.
        if ("1".equals(companySelectBean.getBindFlag())) {
            if("1".equals(companyType)){
                viewHolder.ivType.setImageResource(R.mipmap.icon_company_hyfws);
            }else{
                viewHolder.ivType.setImageResource(R.mipmap.icon_company_hyyz);
            }
            viewHolder.ivHead.setTextCircleColor(Color.parseColor("#a9db34"));
        } else if ("2".equals(companySelectBean.getBindFlag())) {
            if("1".equals(companyType)){
                viewHolder.ivType.setImageResource(R.mipmap.icon_company_zjfws);
            }else{
                viewHolder.ivType.setImageResource(R.mipmap.icon_company_zjyz);
            }
            viewHolder.ivHead.setTextCircleColor(Color.parseColor("#ff7d8c"));
        } else if ("3".equals(companySelectBean.getBindFlag())) {
            viewHolder.ivType.setImageResource(R.mipmap.icon_company_zsqy);
            viewHolder.ivHead.setTextCircleColor(Color.parseColor("#5cc9ff"));
        } else {
            viewHolder.ivType.setImageResource(R.mipmap.icon_company_zsqy);
            viewHolder.llNumber.setVisibility(View.GONE);
        }

        // The "全部" row is the catch-all entry, so it shows no count or type icon. Other rows
        // show ivType again.
        if("全部".equals(companySelectBean.getServerName())){
            viewHolder.llNumber.setVisibility(View.GONE);
            viewHolder.ivType.setVisibility(View.GONE);
        }else{
            // Needed because recycled holders may come from a "全部" row that hid the icon.
            viewHolder.ivType.setVisibility(View.VISIBLE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. A listener must already be set on the
                // base adapter, since it is called directly.
                mOnItemClickLitener.onItemClick(v, position);
            }
        });

    }

}
