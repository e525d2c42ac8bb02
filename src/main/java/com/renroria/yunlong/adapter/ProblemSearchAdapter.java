/*
 * Shows problem-search results as rows built from the item_work_relate layout, each filled from
 * one ProblemSearchBean.Rows item. onCreateViewHolder inflates the row and lets the holder bind
 * its views. onBindViewHolder then writes the content, a department/requester line, a formatted
 * question time and a fixed solved badge. Row taps go to the item click listener inherited from
 * the base adapter.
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
import com.renroria.yunlong.bean.ProblemSearchBean;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ProblemSearchAdapter extends BaseRecyclerViewAdapter<ProblemSearchBean.Rows> {

    public ProblemSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public ServiceProblemInquireViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_work_relate, parent, false);
        ServiceProblemInquireViewHolder viewHolder = new ServiceProblemInquireViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ServiceProblemInquireViewHolder holder1 = (ServiceProblemInquireViewHolder) holder;

        ProblemSearchBean.Rows bean = getItem(position);

        holder1.tvTitleContent.setText(StringUtils.value(bean.getContent()));
        // With no department the line starts with a bare slash, as in "/User"; otherwise it reads
        // "Dept/User".
        if (TextUtils.isEmpty(bean.getDepartmentName())) {
            holder1.tvName.setText("/" + StringUtils.value(bean.getRequestUserName()));
        } else {
            holder1.tvName.setText(StringUtils.value(bean.getDepartmentName()) + "/" + StringUtils.value(bean.getRequestUserName()));
        }
        // A "T" separator is replaced by a space so the value fits the "yyyy-MM-dd HH:mm:ss"
        // pattern; an empty date clears the time text of a recycled row.
        if (!TextUtils.isEmpty(bean.getQuestionDate())) {
            holder1.tvTime.setText(DateTimeUtils.stampToDateNow(DateTimeUtils.string2Long(bean.getQuestionDate().replace("T", " "), "yyyy-MM-dd HH:mm:ss")));
        } else {
            holder1.tvTime.setText("");
        }
        // Every row hides the leader line and shows the same solved label on a green card shape,
        // whatever the item holds.
        holder1.tvLeader.setVisibility(View.GONE);
        holder1.button.setText("已解决");
        holder1.button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_76c56d));
        // The position is captured at bind time and the listener is called without a null check,
        // so one must be registered before rows can be tapped.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    /**
     * Holder whose fields the generated binding class fills through ButterKnife.bind; the
     * annotated ids must exist in item_work_relate.
     */
    static class ServiceProblemInquireViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_leader)
        TextView tvLeader;
        @BindView(R.id.tv_title_content)
        TextView tvTitleContent;
        @BindView(R.id.button)
        TextView button;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ServiceProblemInquireViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
