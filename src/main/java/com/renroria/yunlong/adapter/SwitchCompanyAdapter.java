/*
 * Lists companies in a picker. The row whose company name equals the title passed at construction
 * gets colored text, a tinted background and a visible check image, and every other row gets the
 * plain style with the check hidden. Each tap goes straight to the base adapter's item-click
 * listener with its position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.SwitchCompanyBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class SwitchCompanyAdapter extends BaseRecyclerViewAdapter<SwitchCompanyBean.RowsBean> {

    private String title;

    public SwitchCompanyAdapter(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopViewHolder(inflater.inflate(R.layout.item_company_title, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This local hides the title field, so the comparison below reads the field through
        // this.title.
        SwitchCompanyBean.RowsBean title = getItem(position);
        PopViewHolder viewHolder = (PopViewHolder) holder;
        // A null item skips the styling and the text, leaving what a recycled holder showed, but
        // its row still gets the click handler.
        if(title != null){
            // The match is by exact, case-sensitive name, so more than one row is highlighted if
            // names repeat.
            if (this.title.equals(title.getCompanyName())) {
                //选中
                viewHolder.tvTitle.setTextColor(Color.parseColor("#689DF8"));
                viewHolder.parent.setBackgroundColor(Color.parseColor("#f0f8ff"));
                viewHolder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
                viewHolder.parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewHolder.ivCheck.setVisibility(View.GONE);
            }
            viewHolder.tvTitle.setText(title.getCompanyName());
        }
        viewHolder.itemView.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
    }

    class PopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.parent)
        RelativeLayout parent;

        public PopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }
}
