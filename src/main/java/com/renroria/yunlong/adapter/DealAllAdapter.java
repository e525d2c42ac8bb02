/*
 * Renders to-do rows of UpcomingBean.Rows at a fixed height. Each row shows a title tagged by
 * kind, the server name, the sender, and either an overdue marker or a completion time. The status
 * badge's colour and text are picked from the pair of kind and nowStat, because one nowStat code
 * means different things under different kinds. Binding reads rows from mList and reports taps
 * through mOnItemClickLitener, both inherited from BaseRecyclerViewAdapter along with inflater and
 * mContext.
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

//我的待办（我的待办）
public class DealAllAdapter extends BaseRecyclerViewAdapter<UpcomingBean.Rows> {


    public DealAllAdapter(Context context) {
        super(context);
    }

    //创建ViewHolder
    @Override
    public MeUpcomingAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the view take params from the list,
        // though onBindViewHolder replaces them on every bind.
        View v = inflater.inflate(R.layout.item_me_upcoming_work, parent, false);
        MeUpcomingAllViewHolder holder = new MeUpcomingAllViewHolder(v);
        return holder;
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MeUpcomingAllViewHolder myViewHolder = (MeUpcomingAllViewHolder) holder;

        //设置条目高度为60dp
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 60));
        // New params on each bind force full width and a 60dp height. dp2px turns 60dp into pixels
        // for the screen, about 180 pixels at density 3.
        myViewHolder.itemView.setLayoutParams(param);

        //item数据
        final UpcomingBean.Rows item = mList.get(position);

        //部门
        myViewHolder.tvDepartment.setText(item.getServerName());
        //发送人
        if (!TextUtils.isEmpty(item.getSendUserName())) {
            // The leading slash makes the sender read as a suffix to the department text. An empty
            // name clears the text so a reused holder does not keep the last row's sender.
            myViewHolder.tvName.setText("/" + item.getSendUserName());
        } else {
            myViewHolder.tvName.setText("");
        }

        //是否逾期
        String overdue = item.getIsOverStat();
        // Only the exact string "1" counts as overdue; null or any other value falls to the time
        // branch. An overdue row hides the time entirely.
        if ("1".equals(overdue)) {
            myViewHolder.tvTime.setVisibility(View.GONE);
            myViewHolder.tvOverdue.setVisibility(View.VISIBLE);
            myViewHolder.tvOverdue.setText("逾期");
        } else {
            // The marker is hidden explicitly because a recycled holder may still show it from an
            // earlier overdue row.
            myViewHolder.tvOverdue.setVisibility(View.GONE);
            //时间
            String upcomingTime = item.getCompleteDate();
            // With an empty complete date, tvTime is hidden.
            if (!TextUtils.isEmpty(upcomingTime)) {
                myViewHolder.tvTime.setVisibility(View.VISIBLE);
                // The string is parsed with the pattern yyyy-MM-dd HH:mm:ss into a timestamp and
                // then formatted by stampToDateNow, so the stored date must match that pattern.
                myViewHolder.tvTime.setText(DateTimeUtils.stampToDateNow(DateTimeUtils.string2Long(upcomingTime, "yyyy-MM-dd HH:mm:ss")));
            } else {
                myViewHolder.tvTime.setVisibility(View.GONE);
            }
        }

        // Kind "1" uses the work-order codes. The same code means a different label under another
        // kind: "4" here is 处理中, but under kind "2" it is 待申领. A nowStat with no matching branch
        // shows an empty label.
        myViewHolder.button.setBackgroundResource(0);
        // The reset also covers rows whose kind is none of "1" to "5": they take no branch below
        // and are left with a blank badge and no background.
        myViewHolder.button.setText("");
        // Several work-order codes share a look. "0" and "18" both read 未指派 on shape_card_e64545,
        // and "3", "10" and "17" all use shape_card_76c56d.
        if ("1".equals(item.getKind())) {
            myViewHolder.tvTitleContent.setText("[工单]" + item.getContent());
            //状态
            if ("0".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("未指派");
            } else if ("3".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                myViewHolder.button.setText("已指派");
            } else if ("4".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                myViewHolder.button.setText("处理中");
            } else if ("5".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
                myViewHolder.button.setText("已关闭");
            } else if ("7".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("挂起");
            } else if ("9".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("待确认");
            } else if ("10".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                myViewHolder.button.setText("已解决");
            } else if ("11".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
                myViewHolder.button.setText("已取消");
            } else if ("16".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("出发中");
            } else if ("17".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                myViewHolder.button.setText("已到达");
            } else if ("18".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("未指派");
            }
        } else if ("2".equals(item.getKind())) {
            // Codes are compared as strings, so "-6" (审核未通过) and "6" (已解决) are separate cases.
            // Here "1" means 处理中, while "4" means 待申领.
            myViewHolder.tvTitleContent.setText("[问题]" + item.getContent());
            if ("4".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("待申领");
            } else if ("1".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                myViewHolder.button.setText("处理中");
            } else if ("2".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("待确认");
            } else if ("3".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("未解决");
            } else if ("6".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("已解决");
            } else if ("-6".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("审核未通过");
            } else if ("7".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
                myViewHolder.button.setText("已关闭");
            }
        } else if ("3".equals(item.getKind())) {
            // The complaint codes match DealComplaintsAdapter's exactly. "0", "1" and "2" all give
            // the same orange 处理中 badge, so the badge cannot tell them apart.
            myViewHolder.tvTitleContent.setText("[投诉]" + item.getContent());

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
        } else if ("4".equals(item.getKind())) {
            // Under this kind only "1", "2", "3", "5" and "6" have branches. A row with "4" or any
            // other code ends up with the blank badge from the reset.
            myViewHolder.tvTitleContent.setText("[备件]" + item.getContent());

            if ("1".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                myViewHolder.button.setText("待审核");
            } else if ("2".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                myViewHolder.button.setText("审核通过");
            } else if ("3".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("审核不通过");
            } else if ("5".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                myViewHolder.button.setText("确认收货");
            } else if ("6".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                myViewHolder.button.setText("坏件归还");
            }
        } else if ("5".equals(item.getKind())) {
            // Here "0" means 审核通过 and "1" means 待审核, unlike kind "4", where "1" is 待审核 and "2" is
            // 审核通过. "3" uses shape_card_b8bfcc, which no other branch uses.
            myViewHolder.tvTitleContent.setText("[知识]" + item.getContent());

            if ("0".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                myViewHolder.button.setText("审核通过");
            } else if ("1".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                myViewHolder.button.setText("待审核");
            } else if ("2".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                myViewHolder.button.setText("审核不通过");
            } else if ("3".equals(item.getNowStat())) {
                myViewHolder.button.setBackgroundResource(R.drawable.shape_card_b8bfcc);
                myViewHolder.button.setText("废止");
            }
        }

        //点击事件
         myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check is made, so a listener must be set before the first tap. The
                // position is the one captured when the row was bound.
                mOnItemClickLitener.onItemClick(view, position);
            }
        });

    }

    //自定义ViewHolder
    static class MeUpcomingAllViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitleContent; //内容
        private TextView tvDepartment;//部门
        private TextView tvName;//姓名
        private TextView tvTime;//时间
        private TextView tvOverdue;//是否逾期
        private TextView button;//按钮
        /**
         * The same name as RecyclerView.ViewHolder's public itemView, so inside this class it
         * refers to this private copy of the same view.
         */
        private View itemView;


        /**
         * All six views are looked up once per holder, so binding does no lookups. findViewById
         * returns null for an id missing from the layout, leaving that field null.
         */
        public MeUpcomingAllViewHolder(View itemView) {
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
