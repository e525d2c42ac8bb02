/*
 * Lists related problem reports in a RecyclerView built on the shared BaseRecyclerViewAdapter,
 * which supplies the inflater, the data list mList and the click listener field.
 * onCreateViewHolder inflates one row layout per item. onBindViewHolder fills the content,
 * reporter and date, and maps the event state code to a colored status label. A row tap is
 * forwarded to the registered listener along with the position that was bound.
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
import com.renroria.yunlong.bean.ProblemRelateBean;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

/**
 * 问题管理 - 相关问题列表
 */
public class ProblemRelateAdapter extends BaseRecyclerViewAdapter<ProblemRelateBean.RowsBean> {

    public ProblemRelateAdapter(Context context) {
        super(context);
    }

    @Override
    public WorkRelateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater comes from the base adapter, which is why this adapter passes a Context to
        // super.
        View itemView = inflater.inflate(R.layout.item_work_relate, parent, false);
        return new WorkRelateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast is valid because onCreateViewHolder returns only this holder type.
        WorkRelateViewHolder mHolder = (WorkRelateViewHolder) holder;
        // mList is the base adapter's data list, and position indexes it directly.
        final ProblemRelateBean.RowsBean bean = mList.get(position);

        //隐藏从属关系
        mHolder.tvLeader.setVisibility(View.GONE);

        //标题信息
        mHolder.tvTitleContent.setText(StringUtils.value(bean.getContent()));

        //上报人
        mHolder.tvName.setText(StringUtils.value(bean.getApplyUserName()));

        //时间
        mHolder.tvTime.setText(bean.getQuestionDate());

        //状态 4待申领 1正在处理  2待确认  3未解决 6已解决 -6 审核未通过 7已关闭
        if ("4".equals(bean.getEventState())) {
            // The state codes follow the comment above: "4", "2", "3", "6" and "-6" share the red
            // card, "1" uses orange, and "7" uses grey. A code outside these leaves the recycled
            // row's previous label and background unchanged.
            mHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
            mHolder.button.setText("待申领");
        } else if ("1".equals(bean.getEventState())) {
            mHolder.button.setBackgroundResource(R.drawable.shape_card_e9981f);
            mHolder.button.setText("处理中");
        } else if ("2".equals(bean.getEventState())) {
            mHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
            mHolder.button.setText("待确认");
        } else if ("3".equals(bean.getEventState())) {
            mHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
            mHolder.button.setText("未解决");
        } else if ("6".equals(bean.getEventState())) {
            mHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
            mHolder.button.setText("已解决");
        } else if ("-6".equals(bean.getEventState())) {
            mHolder.button.setBackgroundResource(R.drawable.shape_card_e64545);
            mHolder.button.setText("审核未通过");
        } else if ("7".equals(bean.getEventState())) {
            // Closed problems are the only state that uses the grey card.
            mHolder.button.setBackgroundResource(R.drawable.shape_card_999691);
            mHolder.button.setText("已关闭");
        }

        //点击事件
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listener registration is optional, so a null check comes before the call. The
                // position reported is the one captured at bind time.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class WorkRelateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;        //上报人名字
        @BindView(R.id.tv_time)
        TextView tvTime;        //上报时间
        @BindView(R.id.tv_title_content)
        TextView tvTitleContent;      //标题
        @BindView(R.id.tv_leader)
        TextView tvLeader;      //从属关系
        @BindView(R.id.button)
        TextView button;      //状态按钮

        public WorkRelateViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated WorkRelateViewHolder binding before
            // the adapter reads them.
            ButterKnife.bind(this, view);
        }

    }
}
