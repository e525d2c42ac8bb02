/*
 * Shows inspection plans as list rows with name, code, a start-end time range, a status badge and
 * one action button whose text and visibility depend on the plan's status, its time window and the
 * logged-in user. Callers set the user bean, the showButton flag and the current user id before
 * binding, because onBindViewHolder reads all three. Visibility is decided in two passes: the
 * status switch gives a first answer, then a second check either keeps it, narrows it or hides the
 * button. Both the button and the whole row report to the inherited item click listener with the
 * bound position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.InspectionItem;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class DealInspectionAdapter extends BaseRecyclerViewAdapter<InspectionItem>{

    /**
     * While false, every bound row hides the action button whatever its status.
     */
    private boolean showButton = false;
    /**
     * Passed as is to AppHelper.isOutEngineer during binding.
     */
    private Object userBean;

    public DealInspectionAdapter(Context mContext) {
        super(mContext);
    }

    public void setUserBean(Object userBean) {
        this.userBean = userBean;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    /************* 当前登录用户ID ***********/
    private String currentUserId;

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_deal_inspection,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {

            ((ViewHolder) holder).tvName.setText(StringUtils.value(getItem(position).getPatrolName()));
            ((ViewHolder) holder).tvCode.setText(StringUtils.value(getItem(position).getPatrolCode()));

            String timeStart = "";
            // Times without a T stay empty; ones with a T get it replaced by a space before being
            // handed to DateTimeUtils for display and for the window check.
            if (StringUtils.value(getItem(position).getPatrolTimeBegin()).contains("T")) {
                timeStart = getItem(position).getPatrolTimeBegin().replace("T"," ");
            }
            String timeEnd = "";
            if (StringUtils.value(getItem(position).getPatrolTimeEnd()).contains("T")) {
                timeEnd = getItem(position).getPatrolTimeEnd().replace("T"," ");
            }

            String timeStart1 = DateTimeUtils.getHHss(timeStart);
            String timeEnd1 = DateTimeUtils.getHHss(timeEnd);

            ((ViewHolder) holder).tvStartEnd.setText(String.format("%s-%s",timeStart1,timeEnd1));

            String status = getItem(position).getStatus(); // 计划状态( 1待申领 2未开始 3执行中 4已结束)
            // status must be non-null for the switch; an unlisted value matches no case and leaves
            // the button as the recycled row had it before the second pass.
            switch (status) {
                case "1":
                    ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.shape_card_corner_f56a6a);
                    ((ViewHolder) holder).tvStatus.setText("待申领");

                    // Shows the claim button when exactly one of these holds: the user is an out
                    // engineer, or the server id is 0; both true or both false hides it.
                    if ((!AppHelper.isOutEngineer(userBean) && "0".equals(getItem(position).getServerId()))
                            || (AppHelper.isOutEngineer(userBean) && !"0".equals(getItem(position).getServerId()))) {
                        ((ViewHolder) holder).buttonBlue.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).buttonBlue.setText("申领");
                    } else {
                        ((ViewHolder) holder).buttonBlue.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.shape_card_corner_f56a6a);
                    ((ViewHolder) holder).tvStatus.setText("未开始");

                    if (showScan(timeStart, timeEnd)) {
                        ((ViewHolder) holder).buttonBlue.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).buttonBlue.setText("开始巡检");
                    } else {
                        ((ViewHolder) holder).buttonBlue.setVisibility(View.GONE);
                    }

                    break;
                case "3":
                    ((ViewHolder) holder).buttonBlue.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.shape_card_corner_e9981f);
                    ((ViewHolder) holder).tvStatus.setText("执行中");

                    if (showScan(timeStart, timeEnd)) {
                        ((ViewHolder) holder).buttonBlue.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).buttonBlue.setText("继续巡检");
                    } else {
                        ((ViewHolder) holder).buttonBlue.setVisibility(View.GONE);
                    }

                    break;
                case "4":
                    ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.shape_card_corner_ced5e0);
                    ((ViewHolder) holder).tvStatus.setText("已结束");
                    ((ViewHolder) holder).buttonBlue.setVisibility(View.GONE);
                    break;
            }

            // Second pass: a button hidden by the switch, or any button while showButton is false,
            // ends hidden.
            if (((ViewHolder) holder).buttonBlue.getVisibility() == View.VISIBLE && showButton) {

                // For the assigned patrol user, statuses 2 and 3 keep the button and 1 keeps
                // whatever the first pass set; for example a status 2 plan inside its window stays
                // visible for that user but is hidden for others, since only status 1 survives in
                // the other branch.
                if ((StringUtils.value(getItem(position).getPatrolUserId())).equals(getCurrentUserId())) {

                    switch (getItem(position).getStatus()) {
                        case "2":
                        case "3":
                            ((ViewHolder) holder).buttonBlue.setVisibility(View.VISIBLE);
                            break;
                        case "4":
                            ((ViewHolder) holder).buttonBlue.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                } else {
                    // For other users the button stays only on an unclaimed plan, status 1, when
                    // the module info's patrol parameter is 1.
                    if ("1".equals(getItem(position).getStatus()) && "1".equals(StringUtils.value(ModuleUtil.getInfo().getPatrolParam()))) {
                        ((ViewHolder) holder).buttonBlue.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).buttonBlue.setVisibility(View.GONE);
                    }
                }
            } else {
                ((ViewHolder) holder).buttonBlue.setVisibility(View.GONE);
            }

            ((ViewHolder) holder).buttonBlue.setOnClickListener(v -> mOnItemClickLitener.onItemClick(v,position));
            // Both listeners dereference mOnItemClickLitener at click time, so one must be
            // registered before the user taps a row or its button.
            holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(v,position));
        }
    }

    private boolean showScan(String timeStart, String timeEnd) {
        // True only when now is strictly after start and strictly before end, so either boundary
        // instant counts as outside the window.
        long start = DateTimeUtils.compareTime(timeStart);
        long end = DateTimeUtils.compareTime(timeEnd);
        long now = DateTimeUtils.getNow();
        if (now > start && now<end) {
            return true;
        }
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_start_end)
        TextView tvStartEnd;
        @BindView(R.id.button_blue)
        TextView buttonBlue;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
