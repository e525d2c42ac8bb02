/*
 * Renders inspection plans as cards showing name and code, an execution date range, a status badge
 * and a disabled marker. onBindViewHolder reformats the begin and end timestamps into
 * slash-separated dates. It maps the status code to a label and background, and shows the marker
 * only when validFlag is "2". Row taps go to mOnItemClickLitener with the row position. There is a
 * single row layout, so viewType is not used.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.InspectionPlan;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class InspectionPlanAdapter extends BaseRecyclerViewAdapter<InspectionPlan> {

    public InspectionPlanAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without attaching it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inspection_plan, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.tvPlanName.setText(StringUtils.valueWithEnd(getItem(position).getPlanName()));
            viewHolder.tvPlanCode.setText(StringUtils.valueWithEnd(getItem(position).getPlanCode()));

            // Each date keeps only the part before 'T' when one is present, then every '-' becomes
            // '/'. So YYYY-MM-DDThh:mm:ss turns into YYYY/MM/DD, and a value without 'T' is kept
            // whole before the slash step.
            String startDate;
            String endDate = "";
            if (getItem(position) == null) {
                startDate = "";
            } else {
                if (StringUtils.value(getItem(position).getPlanDateBegin()).contains("T")) {
                    startDate = getItem(position).getPlanDateBegin().split("T")[0];
                } else {
                    startDate = StringUtils.value(getItem(position).getPlanDateBegin());
                }
            }
            if (getItem(position) != null) {
                if (StringUtils.value(getItem(position).getPlanDateEnd()).contains("T")) {
                    endDate = getItem(position).getPlanDateEnd().split("T")[0];
                } else {
                    endDate = StringUtils.value(getItem(position).getPlanDateEnd());
                }
            }

            if (StringUtils.value(startDate).contains("-")) {
                startDate = startDate.replace("-", "/");
            }
            if (StringUtils.value(endDate).contains("-")) {
                endDate = endDate.replace("-", "/");
            }

            final String finalStartDate = startDate;
            final String finalEndDate = endDate;
            // The two dates are joined with '-' only after their own dashes became slashes, so the
            // separator cannot be confused with them. The font tag colors the range and small
            // shrinks it.
            String html = String.format("执行起止 <font color='#333333' size='26px'><small>%s-%s</small></font>", StringUtils.value(finalStartDate), StringUtils.value(finalEndDate));
            viewHolder.tvPlanStart.setText(Html.fromHtml(html));

            // Codes 0 and 3 share the same background drawable. Any other value, including an
            // empty one, falls to default.
            switch (StringUtils.value(getItem(position).getStatus())) {
                //计划状态（0-未开始、1-已开始、2-已结束、3-异常、4-草稿）
                case "0":
                    viewHolder.tvPlanStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvPlanStatus.setText("未开始");

                    viewHolder.tvPlanStatus.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.shape_card_f56a6a, null));
                    break;
                case "1":
                    viewHolder.tvPlanStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvPlanStatus.setText("已开始");

                    viewHolder.tvPlanStatus.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.shape_card_4eca8c, null));
                    break;
                case "2":
                    viewHolder.tvPlanStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvPlanStatus.setText("已结束");

                    viewHolder.tvPlanStatus.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.shape_card_ced5e0, null));
                    break;
                case "3":
                    viewHolder.tvPlanStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvPlanStatus.setText("异常");

                    viewHolder.tvPlanStatus.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.shape_card_f56a6a, null));
                    break;
                case "4":
                    viewHolder.tvPlanStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvPlanStatus.setText("草稿");

                    viewHolder.tvPlanStatus.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.shape_card_f2ae47, null));
                    break;
                // Visibility is set in every branch because a recycled holder keeps whatever
                // visibility its previous row left.
                default:
                    viewHolder.tvPlanStatus.setVisibility(View.GONE);
                    break;
            }

            //是否停用（2-停用）
            if ("2".equals(getItem(position).getValidFlag())) {
                // Calling equals on the literal means a null validFlag goes to the else branch and
                // hides the marker.
                viewHolder.tvPlanFlag.setVisibility(View.VISIBLE);
                viewHolder.tvPlanFlag.setText("停用");
            } else {
                viewHolder.tvPlanFlag.setVisibility(View.GONE);
            }

            // The lambda captures the position from bind time, and each bind replaces the
            // listener. Taps do nothing while no listener is set.
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(view, position);
                }
            });
        }
    }

    /**
     * Holds the five text views. ButterKnife.bind fills them through
     * InspectionPlanAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_plan_name)
        TextView tvPlanName;
        @BindView(R.id.tv_plan_code)
        TextView tvPlanCode;
        @BindView(R.id.tv_plan_flag)
        TextView tvPlanFlag;
        @BindView(R.id.tv_plan_start)
        TextView tvPlanStart;
        @BindView(R.id.tv_plan_status)
        TextView tvPlanStatus;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
