/*
 * Shows UpcomingBean.Rows items in the shared upcoming-work layout with content, server name,
 * sender, completion time and a status label for problem items. Each bind fixes the row height at
 * 60 dp, fills the texts, and resets the label before mapping nowStat to a label and background
 * for kind "2" only. Row clicks go to the base class's item-click listener with the bound
 * position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.UpcomingBean;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

public class DealProblemAdapter extends BaseRecyclerViewAdapter<UpcomingBean.Rows> {

    public DealProblemAdapter(Context context) {
        super(context);
    }

    @Override
    public MeUpcomingProblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_me_upcoming_work, parent, false);
        return new MeUpcomingProblemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast assumes every holder came from this adapter's onCreateViewHolder.
        MeUpcomingProblemViewHolder problemViewHolder = (MeUpcomingProblemViewHolder) holder;
        // The height is set again on every bind, so each row is 60 dp in pixels for the device
        // density, regardless of the layout's own height.
        RelativeLayout.LayoutParams layoutP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this.mContext, 60.0F));
        problemViewHolder.itemView.setLayoutParams(layoutP);

        UpcomingBean.Rows item = mList.get(position);
        // Content and server name are set straight from the item with no empty-string fallback.
        problemViewHolder.tvTitleContent.setText(item.getContent());
        problemViewHolder.tvDepartment.setText(item.getServerName());
        //发布人
        if (!TextUtils.isEmpty(item.getSendUserName())) {
            problemViewHolder.tvName.setText("/" + item.getSendUserName());
        } else {
            problemViewHolder.tvName.setText("");
        }
        //时间
        problemViewHolder.tvOverdue.setVisibility(View.GONE);
        // The date must be in "yyyy-MM-dd HH:mm:ss" form to be parsed into a timestamp before
        // stampToDateNow formats it.
        String date1 = item.getCompleteDate();
        // An empty date clears the time view.
        if (!TextUtils.isEmpty(date1)) {
            problemViewHolder.tvTime.setVisibility(View.VISIBLE);
            date1 = DateTimeUtils.stampToDateNow(DateTimeUtils.string2Long(date1, "yyyy-MM-dd HH:mm:ss"));
            problemViewHolder.tvTime.setText(date1);
        } else {
            // Unlike the non-empty branch, this one never changes the view's visibility.
            problemViewHolder.tvTime.setText("");
        }

        // Clearing the background and text first keeps a recycled row from showing a previous
        // item's label when no branch below matches.
        problemViewHolder.button.setBackgroundResource(0);
        problemViewHolder.button.setText("");
        // Only kind "2" items get a status label. Every other kind keeps the cleared button.
        if ("2".equals(item.getKind())) {
            // State "4" is matched first, so the later "4" branch never runs; states not listed
            // show an empty label.
            if ("4".equals(item.getNowStat())) {
                problemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                problemViewHolder.button.setText("待申领");
            } else if ("1".equals(item.getNowStat())) {
                problemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                problemViewHolder.button.setText("处理中");
            } else if ("2".equals(item.getNowStat())) {
                problemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                problemViewHolder.button.setText("待确认");
            } else if ("3".equals(item.getNowStat())) {
                problemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                problemViewHolder.button.setText("未解决");
            } else if ("4".equals(item.getNowStat())) {
                problemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                problemViewHolder.button.setText("待申领");
            } else if ("6".equals(item.getNowStat())) {
                problemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                problemViewHolder.button.setText("已解决");
            } else if ("-6".equals(item.getNowStat())) {
                problemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                problemViewHolder.button.setText("审核未通过");
            } else if ("7".equals(item.getNowStat())) {
                problemViewHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
                problemViewHolder.button.setText("已关闭");
            }
        }
        // The lambda captures the final position parameter, so a click reports the position as it
        // was at bind time.
        problemViewHolder.itemView.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
    }

    static class MeUpcomingProblemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitleContent;
        private TextView tvDepartment;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvOverdue;
        private TextView button;
        private View itemView;

        public MeUpcomingProblemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitleContent = itemView.findViewById(R.id.tv_title_content);
            tvDepartment = this.itemView.findViewById(R.id.tv_department);
            tvName = this.itemView.findViewById(R.id.tv_name);
            tvTime = this.itemView.findViewById(R.id.tv_time);
            tvOverdue = this.itemView.findViewById(R.id.tv_overdue);
            button = this.itemView.findViewById(R.id.button);
        }
    }
}
