/*
 * Shows UpcomingBean.Rows items in the shared upcoming-work row layout with content, server name,
 * sender, completion time and a status label. Every bind forces the row height to 60 dp and fills
 * each text from the item, using empty text for missing values. The label is reset first and then
 * set from the item's kind and nowStat, so a recycled row never keeps an earlier label. Row clicks
 * go to the base class's item-click listener with the bound position.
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
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

public class DealKnowledgeAdapter extends BaseRecyclerViewAdapter<UpcomingBean.Rows> {

    public DealKnowledgeAdapter(Context mContext1) {
        super(mContext1);
    }

    @Override
    public MeUpcomingSpareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_me_upcoming_work, parent, false);
        return new MeUpcomingSpareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder being the only source of holders for this adapter.
        MeUpcomingSpareViewHolder spareHolder = (MeUpcomingSpareViewHolder) holder;
        // A new LayoutParams is built on each bind, pinning every row to 60 dp converted to pixels
        // for the current screen density, whatever the layout declares.
        RelativeLayout.LayoutParams layoutP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this.mContext, 60.0F));
        spareHolder.itemView.setLayoutParams(layoutP);

        UpcomingBean.Rows item = mList.get(position);
        // A null or empty value becomes "", so a recycled row never keeps the previous item's
        // text.
        spareHolder.tvTitleContent.setText(StringUtils.isEmpty(item.getContent()) ? "" : item.getContent());
        spareHolder.tvDepartment.setText(StringUtils.isEmpty(item.getServerName()) ? "" : item.getServerName());
        // The sender is prefixed with "/" so that it reads as a continuation of the department
        // text. An empty sender shows nothing, with no stray slash.
        spareHolder.tvName.setText(StringUtils.isEmpty(item.getSendUserName()) ? "" : ("/" + item.getSendUserName()));
        // This adapter never shows the overdue view.
        spareHolder.tvOverdue.setVisibility(View.GONE);

        String date1 = item.getCompleteDate();
        // The completion date must match "yyyy-MM-dd HH:mm:ss" to be parsed into a timestamp,
        // which stampToDateNow then formats. An empty date hides the time view, so no gap is left.
        if (!TextUtils.isEmpty(date1)) {
            spareHolder.tvTime.setVisibility(View.VISIBLE);
            date1 = DateTimeUtils.stampToDateNow(DateTimeUtils.string2Long(date1, "yyyy-MM-dd HH:mm:ss"));
            spareHolder.tvTime.setText(date1);
        } else {
            spareHolder.tvTime.setVisibility(View.GONE);
        }

        // Only nowStat "0" to "3" set the label; other kinds or states show an empty label.
        spareHolder.button.setBackgroundResource(0);
        spareHolder.button.setText("");
        // Only kind "5" gets a label. Any other kind keeps the cleared button from the lines
        // above.
        if ("5".equals(item.getKind())) {
            if ("0".equals(item.getNowStat())) {
                spareHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                spareHolder.button.setText("审核通过");
            } else if ("1".equals(item.getNowStat())) {
                spareHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                spareHolder.button.setText("待审核");
            } else if ("2".equals(item.getNowStat())) {
                spareHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                spareHolder.button.setText("审核不通过");
            } else if ("3".equals(item.getNowStat())) {
                spareHolder.button.setBackgroundResource(R.drawable.shape_card_b8bfcc);
                spareHolder.button.setText("废止");
            }
        }

        // The listener captures the position passed to this bind, not the holder's current adapter
        // position.
        spareHolder.itemView.setOnClickListener(v -> {
            mOnItemClickLitener.onItemClick(v, position);
        });

    }

    static class MeUpcomingSpareViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitleContent;
        private TextView tvDepartment;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvOverdue;
        private TextView button;
        /**
         * This private field hides ViewHolder's public itemView, and the constructor points it at
         * the same view, so both refer to the row root.
         */
        private View itemView;

        public MeUpcomingSpareViewHolder(View itemView) {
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
