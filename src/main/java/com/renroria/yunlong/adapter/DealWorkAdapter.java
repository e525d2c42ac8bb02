/*
 * Fills the item_me_upcoming_work layout with work-order rows from UpcomingBean.Rows at a fixed
 * 60dp height. Urgent rows get a fire icon, and overdue rows show a fixed marker in place of the
 * completion time. Kind "1" rows get a status badge. The list, inflater, context and click
 * callback all come from the base adapter, which this class uses without overriding its data
 * methods. Each bind sets or clears every decorated view, so a recycled holder never keeps the
 * previous row's icon, time, overdue marker or badge.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class DealWorkAdapter extends BaseRecyclerViewAdapter<UpcomingBean.Rows> {

    public DealWorkAdapter(Context context) {
        super(context);
    }

    @Override
    public MeUpcomingWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; this is the same row layout the spare-part adapter uses.
        View normalView = inflater.inflate(R.layout.item_me_upcoming_work, parent, false);
        return new MeUpcomingWorkViewHolder(normalView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeUpcomingWorkViewHolder viewHolder = (MeUpcomingWorkViewHolder) holder;
        // Row params are rebuilt on each bind with full width and a height of 60dp converted to
        // pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 60));
        viewHolder.itemView.setLayoutParams(layoutParams);

        final UpcomingBean.Rows item = mList.get(position);
        viewHolder.tvTitleContent.setText(item.getContent());
        viewHolder.tvDepartment.setText(item.getServerName());
        // The urgent status passes through StringUtils.value before the compare. A value of "1"
        // puts ic_fire at the left of the title with 4 pixels of padding. Any other value removes
        // the drawable and the padding.
        if ("1".equals(StringUtils.value(item.getUrgentStatus()))) {
            Drawable top = mContext.getResources().getDrawable(R.mipmap.ic_fire);
            viewHolder.tvTitleContent.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
            viewHolder.tvTitleContent.setCompoundDrawablePadding(4);
        } else {
            viewHolder.tvTitleContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            viewHolder.tvTitleContent.setCompoundDrawablePadding(0);
        }

        // A non-blank sender is shown with a leading "/", and a blank one sets empty text.
        if (!TextUtils.isEmpty(item.getSendUserName())) {
            viewHolder.tvName.setText("/" + item.getSendUserName());
        } else {
            viewHolder.tvName.setText("");
        }

        // When isOverStat is "1", the overdue text replaces the time completely and completeDate
        // is not read at all.
        if ("1".equals(item.getIsOverStat())) { // 超期
            viewHolder.tvTime.setVisibility(View.GONE);
            viewHolder.tvOverdue.setVisibility(View.VISIBLE);
            viewHolder.tvOverdue.setText("逾期");

        } else {
            viewHolder.tvOverdue.setVisibility(View.GONE);
            String completeDate = item.getCompleteDate();
            // Without overdue, a blank completeDate hides the time view instead of showing empty
            // text.
            if (!TextUtils.isEmpty(completeDate)) {
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                // completeDate must follow "yyyy-MM-dd HH:mm:ss"; the resulting timestamp is
                // rendered by stampToDateNow.
                long time = DateTimeUtils.string2Long(completeDate, "yyyy-MM-dd HH:mm:ss");
                String month = DateTimeUtils.stampToDateNow(time);
                viewHolder.tvTime.setText(month);
            } else {
                viewHolder.tvTime.setVisibility(View.GONE);
            }
        }

        // Only kind "1" sets the badge; unmatched status codes show an empty badge.
        viewHolder.button.setBackgroundResource(0);
        viewHolder.button.setText("");
        // The badge maps eleven exact status strings. Codes 0 and 18 give identical badges. Codes
        // 1, 2, 6, 8, 12 to 15, and any other value, leave the badge blank from the reset above.
        // For example, nowStat "4" on a kind "1" row gets the shape_card_e9981f background and its
        // label, while the same code on kind "2" gets nothing.
        if ("1".equals(item.getKind())) {
            if ("0".equals(item.getNowStat())) {
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                viewHolder.button.setText("未指派");

            } else if ("3".equals(item.getNowStat())) {
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                viewHolder.button.setText("已指派");

            } else if ("4".equals(item.getNowStat())) {
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);

                viewHolder.button.setText("处理中");

            } else if ("5".equals(item.getNowStat())) {
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_999691);

                viewHolder.button.setText("已关闭");

            } else if ("7".equals(item.getNowStat())) {
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);

                viewHolder.button.setText("挂起");

            } else if ("9".equals(item.getNowStat())) {
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                viewHolder.button.setText("待确认");

            } else if ("10".equals(item.getNowStat())) {
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                viewHolder.button.setText("已解决");

            } else if ("11".equals(item.getNowStat())) {
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
                viewHolder.button.setText("已取消");

            } else if ("16".equals(item.getNowStat())) {
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                viewHolder.button.setText("出发中");

            } else if ("17".equals(item.getNowStat())) {
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                viewHolder.button.setText("已到达");

            } else if ("18".equals(item.getNowStat())) {
                viewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                viewHolder.button.setText("未指派");

            }
        }

        // The listener is replaced on every bind and reports the position passed to this bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }


    /**
     * Keeps the six views looked up once at creation so that binds only change their contents.
     */
    static class MeUpcomingWorkViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tvTitleContent;
        private TextView tvDepartment;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvOverdue;
        private TextView button;

        public MeUpcomingWorkViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            tvTitleContent = (TextView) itemView.findViewById(R.id.tv_title_content);
            tvDepartment = (TextView) this.itemView.findViewById(R.id.tv_department);
            tvName = (TextView) this.itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) this.itemView.findViewById(R.id.tv_time);
            tvOverdue = (TextView) this.itemView.findViewById(R.id.tv_overdue);
            button = (TextView) this.itemView.findViewById(R.id.button);
        }
    }
}
