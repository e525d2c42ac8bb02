/*
 * Renders complaint to-do rows with the same item layout and 60dp height as the all-kinds list.
 * Each row shows the content with no kind tag, the server name, the sender and the completion
 * time. The overdue marker is always hidden, and a status badge is drawn only for rows of kind
 * "3". Rows come from the inherited mList, and taps go to the inherited mOnItemClickLitener.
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

public class DealComplaintsAdapter extends BaseRecyclerViewAdapter<UpcomingBean.Rows> {


    public DealComplaintsAdapter(Context context) {
        super(context);
    }

    //创建ViewHolder
    @Override
    public OwnerMeUpcomingComplaintsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_me_upcoming_work, parent, false);
        OwnerMeUpcomingComplaintsViewHolder holder = new OwnerMeUpcomingComplaintsViewHolder(v);
        return holder;
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OwnerMeUpcomingComplaintsViewHolder myViewHolder = (OwnerMeUpcomingComplaintsViewHolder) holder;

        //设置条目高度为60dp
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 60));
        // Replaced on each bind so every recycled view keeps full width and the fixed 60dp height.
        myViewHolder.itemView.setLayoutParams(param);

        //item数据
        final UpcomingBean.Rows item = mList.get(position);

        //投诉内容
        myViewHolder.tvTitleContent.setText(item.getContent());
        //部门
        myViewHolder.tvDepartment.setText(item.getServerName());
        //投诉人
        if (!TextUtils.isEmpty(item.getSendUserName())) {
            // An empty sender clears the text so a reused holder does not show the previous row's
            // name after the slash.
            myViewHolder.tvName.setText("/" + item.getSendUserName());
        } else {
            myViewHolder.tvName.setText("");
        }
        //是否逾期
        myViewHolder.tvOverdue.setVisibility(View.GONE);
        //时间
        String upcomingTime = item.getCompleteDate();
        // With an empty complete date, tvTime is hidden.
        if (!TextUtils.isEmpty(upcomingTime)) {
            myViewHolder.tvTime.setVisibility(View.VISIBLE);
            // The stored date must match yyyy-MM-dd HH:mm:ss to parse into the timestamp that
            // stampToDateNow formats.
            myViewHolder.tvTime.setText(DateTimeUtils.stampToDateNow(DateTimeUtils.string2Long(upcomingTime, "yyyy-MM-dd HH:mm:ss")));
        } else {
            myViewHolder.tvTime.setVisibility(View.GONE);
        }

        //状态
        myViewHolder.button.setBackgroundResource(0);
        // Cleared before the kind check, so rows of any other kind, or with an unlisted nowStat,
        // show an empty badge instead of a recycled one.
        myViewHolder.button.setText("");
        // For example, nowStat "2" gives 处理中 on shape_card_e9981f, the same as "0" and "1", while
        // "3" gives 已处理 on shape_card_76c56d.
        if ("3".equals(item.getKind())){
            if ("-1".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("待处理");
            } else if ("0".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                myViewHolder.button.setText("处理中");
            } else if ("1".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                myViewHolder.button.setText("处理中");
            } else if ("2".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                myViewHolder.button.setText("处理中");
            } else if ("3".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                myViewHolder.button.setText("已处理");
            } else if ("4".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
                myViewHolder.button.setText("已反馈");
            }
        }

        //点击事件
         myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a listener set before the first tap, since none is checked for. It passes
                // the bind-time position, which can go stale after inserts or removals unless the
                // row is rebound.
                mOnItemClickLitener.onItemClick(view, position);
            }
        });

    }

    //自定义ViewHolder
    static class OwnerMeUpcomingComplaintsViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitleContent; //投诉内容
        private TextView tvDepartment;//部门
        private TextView tvName;//姓名
        private TextView tvTime;//时间
        private TextView tvOverdue;//是否逾期
        private TextView button;//按钮
        private View itemView;


        /**
         * Each view is looked up once when the holder is made, and bind reuses the stored
         * references. An id missing from item_me_upcoming_work would leave that field null.
         */
        public OwnerMeUpcomingComplaintsViewHolder(View itemView) {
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
