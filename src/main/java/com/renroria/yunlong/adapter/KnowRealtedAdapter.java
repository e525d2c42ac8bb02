/*
 * Lists related work items with no header, so adapter positions equal list indexes. Each bind
 * fills the title, company and sender, and hides the overdue label. It formats the creation time
 * and picks a status badge from the item's type and state. A row click passes the position to the
 * shared item-click listener. Each recycled holder is fully reset on each bind, so no badge or
 * name from an earlier row stays visible.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.KnowRelatedBean;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class KnowRealtedAdapter extends BaseRecyclerViewAdapter<KnowRelatedBean.RowsBean> {

    public KnowRealtedAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_me_upcoming_work, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // No header offset applies here, unlike the comment adapter.
        KnowRelatedBean.RowsBean bean = getItem(position);

        if (bean != null) {
            //标题
            myHolder.tvTitleContent.setText(bean.getTitle());

            //公司名称
            myHolder.tvDepartment.setText(bean.getCompanyName());
            // When the sender name is empty, tvName is cleared.
            if (!TextUtils.isEmpty(bean.getSendUserName())) {
                // The leading slash lets the name read as a suffix to the company, e.g. sender
                // "abc" shows "/abc".
                myHolder.tvName.setText("/" + bean.getSendUserName());
            } else {
                myHolder.tvName.setText("");
            }

            // This list never shows the overdue label, even though the shared row layout has one.
            myHolder.tvOverdue.setVisibility(View.GONE);

            // A time such as "dateTtime" shows as "date time". An empty value, or one without "T",
            // shows "--" instead.
            if (StringUtils.isNotEmpty(bean.getCreateTime()) && bean.getCreateTime().contains("T")) {
                myHolder.tvTime.setText(bean.getCreateTime().replace("T", " "));
            } else {
                myHolder.tvTime.setText("--");
            }

            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnItemClickLitener != null) {
                        // The position was captured at bind time and is passed on as the list
                        // index.
                        mOnItemClickLitener.onItemClick(v, position);
                    }


                }
            });

            // A type of "0" and a type of "1" use separate state codes. The same state number can
            // mean different badges, for example "4" maps to 处理中 for type "0" and 待申领 for type
            // "1". Other types or states show an empty badge.
            myHolder.button.setBackgroundResource(0);
            // Together with the background cleared above, this keeps a reused holder from showing
            // the previous row's badge when no branch below matches.
            myHolder.button.setText("");
            if ("0".equals(bean.getType())) {
                // States "0" and "18" both give the red 未指派 badge.
                if ("0".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                    myHolder.button.setText("未指派");
                } else if ("3".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                    myHolder.button.setText("已指派");
                } else if ("4".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                    myHolder.button.setText("处理中");
                } else if ("5".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
                    myHolder.button.setText("已关闭");
                } else if ("7".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                    myHolder.button.setText("挂起");
                } else if ("9".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                    myHolder.button.setText("待确认");
                } else if ("10".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                    myHolder.button.setText("已解决");
                } else if ("11".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
                    myHolder.button.setText("已取消");
                } else if ("16".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                    myHolder.button.setText("出发中");
                } else if ("17".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_76c56d);
                    myHolder.button.setText("已到达");
                } else if ("18".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                    myHolder.button.setText("未指派");
                }
            } else if ("1".equals(bean.getType())) {
                // For type "1", state "4" is checked first and shows 待申领, while state "1" shows
                // 处理中.
                if ("4".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                    myHolder.button.setText("待申领");
                } else if ("1".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
                    myHolder.button.setText("处理中");
                } else if ("2".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                    myHolder.button.setText("待确认");
                } else if ("3".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                    myHolder.button.setText("未解决");
                } else if ("6".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                    myHolder.button.setText("已解决");
                } else if ("-6".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
                    myHolder.button.setText("审核未通过");
                } else if ("7".equals(bean.getState())) {
                    myHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
                    myHolder.button.setText("已关闭");
                }
            }

        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_overdue)
        TextView tvOverdue;

        @BindView(R.id.tv_title_content)
        TextView tvTitleContent;

        @BindView(R.id.button)
        TextView button;

        @BindView(R.id.tv_department)
        TextView tvDepartment;

        @BindView(R.id.tv_name)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
