/*
 * Turns a list of UpcomingBean.Rows into rows built from item_me_upcoming_work, each forced to
 * 60dp high. Each row shows the content, server name, sender, formatted completion time and a
 * status badge. The base adapter owns the backing list mList and supplies inflater, mContext and
 * the click callback mOnItemClickLitener. addData appends rows and redraws; clean only empties
 * mList, so the screen catches up at the next addData or other notify. A tap on a row reports the
 * position that row was bound at.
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

import java.util.List;

public class DealSpareAdapter extends BaseRecyclerViewAdapter<UpcomingBean.Rows> {

    public DealSpareAdapter(Context context) {
        super(context);
    }

    @Override
    public List<UpcomingBean.Rows> getData() {
        // Returns mList itself, so edits made through the returned list change the adapter's data
        // without any notify call.
        return mList;
    }

    /**
     * New rows go after the existing ones, then every visible row is rebound; a null rowsList
     * makes addAll throw a NullPointerException.
     */
    public void addData(List<UpcomingBean.Rows> rowsList) {
        mList.addAll(rowsList);
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        // No notify happens here, so rows already on screen stay until the adapter is told its
        // data changed.
        mList.clear();
    }

    @Override
    public MeUpcomingSpareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        View normalView = inflater.inflate(R.layout.item_me_upcoming_work, parent, false);
        return new MeUpcomingSpareViewHolder(normalView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeUpcomingSpareViewHolder viewHolder = (MeUpcomingSpareViewHolder) holder;
        // Layout params are replaced on every bind: full width, and 60dp converted to pixels by
        // DensityUtils.dp2px for the height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 60));
        viewHolder.itemView.setLayoutParams(layoutParams);

        final UpcomingBean.Rows item = mList.get(position);
        viewHolder.tvTitleContent.setText(item.getContent());
        viewHolder.tvDepartment.setText(item.getServerName());

        // Rows are recycled, so an empty name clears the previous row's text.
        if (!TextUtils.isEmpty(item.getSendUserName())) {
            viewHolder.tvName.setText("/" + item.getSendUserName());
        } else {
            viewHolder.tvName.setText("");
        }

        // This adapter never shows the overdue marker, so it is hidden on every bind.
        viewHolder.tvOverdue.setVisibility(View.GONE);
        String completeDate = item.getCompleteDate();
        if (!TextUtils.isEmpty(completeDate)) {
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            // completeDate must match "yyyy-MM-dd HH:mm:ss" to parse; the parsed timestamp is then
            // turned into display text by stampToDateNow.
            long time = DateTimeUtils.string2Long(completeDate, "yyyy-MM-dd HH:mm:ss");
            String month = DateTimeUtils.stampToDateNow(time);
            viewHolder.tvTime.setText(month);
        } else {
            viewHolder.tvTime.setVisibility(View.GONE);
        }

        // Status codes outside 1, 2, 3, 5 and 6, or other kinds, show an empty badge.
        viewHolder.button.setBackgroundResource(0);
        viewHolder.button.setText("");
        // Only kind "4" rows get a badge. Codes are compared as exact strings, so "01" matches
        // nothing. Codes 2, 5 and 6 share one background drawable, while 1 and 3 each have their
        // own.
        if ("4".equals(item.getKind())) { // 备件
            if ("1".equals(item.getNowStat())) { // 待审核
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                viewHolder.button.setText("待审核");
            } else if ("2".equals(item.getNowStat())) { // 审核通过
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                viewHolder.button.setText("审核通过");
            } else if ("3".equals(item.getNowStat())) { // 审核不通过
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                viewHolder.button.setText("审核不通过");
            } else if ("5".equals(item.getNowStat())) { // 确认收货
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                viewHolder.button.setText("确认收货");
            } else if ("6".equals(item.getNowStat())) { // 坏件归还
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                viewHolder.button.setText("坏件归还");
            }
        }


        // A new listener replaces the old one on every bind and passes the position given to this
        // bind to mOnItemClickLitener.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }


    /**
     * Looks up the six child views once when the holder is created, so a bind only sets their
     * contents.
     */
    static class MeUpcomingSpareViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides RecyclerView.ViewHolder's own itemView field with a private one that points to the
         * same view.
         */
        private View itemView;
        private TextView tvTitleContent;
        private TextView tvDepartment;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvOverdue;
        private TextView button;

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
