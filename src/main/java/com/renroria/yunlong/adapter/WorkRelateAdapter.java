/*
 * Displays work-related records as list rows. onCreateViewHolder inflates the row layout and binds
 * its TextViews. onBindViewHolder fills them from the item at that position in mList: a title, a
 * company/sender line, a formatted send time, a leader badge derived from isLeader and a status
 * chip derived from nowStat. A tap on a row is passed to the shared item-click listener with its
 * position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.WorkRelatedBean;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class WorkRelateAdapter extends BaseRecyclerViewAdapter<WorkRelatedBean.Rows> {

    public WorkRelateAdapter(Context context) {
        super(context);
    }

    @Override
    public WorkRelateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it; RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.item_work_relate, parent, false);
        WorkRelateViewHolder itemViewHolder = new WorkRelateViewHolder(itemView);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        WorkRelateViewHolder itemViewHolder = (WorkRelateViewHolder) holder;
        WorkRelatedBean.Rows data = mList.get(position);
        itemViewHolder.tvTitleContent.setText(StringUtils.value(data.getTitle()));

        // Joins company and sender with a slash, so company A and sender B give "A / B";
        // StringUtils.value is applied to each part before joining.
        String centerstr = StringUtils.value(data.getCompanyName()) + " / " + StringUtils.value(data.getSendUserName());
        itemViewHolder.tvName.setText(centerstr);

        // Replacing the T separator turns a value shaped like yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd
        // HH:mm:ss before formatting. getSendDate is dereferenced directly, so every row needs a
        // non-null send date.
        itemViewHolder.tvTime.setText(DateTimeUtils.getMMddHHmm(data.getSendDate().replace("T", " ")));
        // Only "2" and "3" show the badge, each with its own text and background; any other value,
        // including null, hides it. Setting visibility in every branch matters because holders are
        // reused across rows.
        if ("2".equals(data.getIsLeader())) {
            itemViewHolder.tvLeader.setVisibility(View.VISIBLE);
            itemViewHolder.tvLeader.setText("主");
            itemViewHolder.tvLeader.setBackgroundResource(R.drawable.shape_card_e9981f);
        } else if ("3".equals(data.getIsLeader())) {
            itemViewHolder.tvLeader.setVisibility(View.VISIBLE);
            itemViewHolder.tvLeader.setText("副");
            itemViewHolder.tvLeader.setBackgroundResource(R.drawable.shape_card_5cc9ff);
        } else {
            itemViewHolder.tvLeader.setVisibility(View.GONE);
        }
        //1、待指派=nowStat = 0：文本为：（未指派），底色为（红色 #e64545）。
        //2、待处理=nowStat= 3：文本为：（已指派），底色为（绿色 #76c56d）。
        //3、已处理=nowStat=10：文本为：（已解决），底色为（绿色 #76c56d）。
        //4、已关闭=nowStat=5：文本为：（已关闭），底色为（灰色 #999691）。
        //5、待确认=nowStat=9：文本为：（待确认），底色为（红色 #e64545）。
        //6、处理中=nowStat=4：文本为：（处理中），底色为（黄色 #e9981f）。
        //7、出发中=nowStat=16：文本为：（出发中），底色为（红色 #e64545）。
        //8、已到达=nowStat=17：文本为：（已到达），底色为（绿色 #76c56d）。
        if ("0".equals(data.getNowStat())) {
            // The chip is chosen by exact string match on nowStat. Codes 7, 11 and 18 are also
            // handled here, and 18 shows the same text and background as 0. A value that matches
            // no branch leaves the text and background untouched, so a reused holder keeps what
            // the previous row set.
            itemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
            itemViewHolder.button.setText("未指派");
        } else if ("3".equals(data.getNowStat())) {
            itemViewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
            itemViewHolder.button.setText("已指派");
        } else if ("4".equals(data.getNowStat())) {
            itemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
            itemViewHolder.button.setText("处理中");
        } else if ("5".equals(data.getNowStat())) {
            itemViewHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
            itemViewHolder.button.setText("已关闭");
        } else if ("7".equals(data.getNowStat())) {
            itemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
            itemViewHolder.button.setText("挂起");
        } else if ("9".equals(data.getNowStat())) {
            itemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
            itemViewHolder.button.setText("待确认");
        } else if ("10".equals(data.getNowStat())) {

            itemViewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
            itemViewHolder.button.setText("已解决");
        } else if ("11".equals(data.getNowStat())) {
            itemViewHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
            itemViewHolder.button.setText("已取消");
        } else if ("16".equals(data.getNowStat())) {
            itemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
            itemViewHolder.button.setText("出发中");
        } else if ("17".equals(data.getNowStat())) {
            itemViewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
            itemViewHolder.button.setText("已到达");
        } else if ("18".equals(data.getNowStat())) {
            itemViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
            itemViewHolder.button.setText("未指派");
        }

        // position is captured when the row is bound, so the click reports the index the row had
        // at its last bind. mOnItemClickLitener must be set before any row is tapped.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    /**
     * Holds the row's five TextViews; ButterKnife.bind fills the annotated fields by id when the
     * holder is constructed.
     */
    class WorkRelateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title_content)
        TextView tvTitleContent;
        @BindView(R.id.button)
        TextView button;
        @BindView(R.id.tv_leader)
        TextView tvLeader;
        @BindView(R.id.tv_name)
        TextView tvName;

        public WorkRelateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
