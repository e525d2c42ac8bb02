/*
 * Shows service contract lines, with project, service name, cycle, planned and completed amounts,
 * start and end dates, and contract state. Unlike the other adapters, it extends
 * RecyclerView.Adapter directly and owns its list, inflater and context. Callers replace the rows
 * through setData, which triggers a full redraw. onBindViewHolder then maps each string code to a
 * fixed label before setting the text.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.NewDetailsServiceBean;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewDetailsServiceAdapter extends RecyclerView.Adapter<NewDetailsServiceAdapter.NewDetailsServiceViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list so binding can happen before setData. setData may later store null,
     * which getItemCount treats as zero rows.
     */
    private List<NewDetailsServiceBean.Rows> mList;

    public NewDetailsServiceAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference as given. Changes made to that list afterwards only show
     * up after another notify call.
     */
    public void setData(List<NewDetailsServiceBean.Rows> data) {
        this.mList = data;
        this.notifyDataSetChanged();
    }

    @Override
    public NewDetailsServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_details_service, null);
        return new NewDetailsServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewDetailsServiceAdapter.NewDetailsServiceViewHolder holder, int position) {
        NewDetailsServiceBean.Rows rows = mList.get(position);

        holder.tvProject.setText(rows.getContractName());
        holder.tvService.setText(rows.getDetailName());

        // Cycle codes "0" to "6" map to a unit label. Any other code leaves the text view
        // unchanged.
        if ("0".equals(rows.getCycle())) {
            holder.tvCycle.setText("不限");
        } else if ("1".equals(rows.getCycle())) {
            holder.tvCycle.setText("年");
        } else if ("2".equals(rows.getCycle())) {
            holder.tvCycle.setText("季度");
        } else if ("3".equals(rows.getCycle())) {
            holder.tvCycle.setText("月");
        }else if ("4".equals(rows.getCycle())) {
            holder.tvCycle.setText("周");
        }else if ("5".equals(rows.getCycle())) {
            holder.tvCycle.setText("日");
        }else if ("6".equals(rows.getCycle())) {
            holder.tvCycle.setText("自定义范围");
        }

        // The type chooses the unit. Type "1" counts times, so an executeTimes of 3 shows "3次",
        // and type "2" counts person-days, shown as "3人/天". Other types leave the view unchanged.
        if ("1".equals(rows.getType())) {
            holder.tvCarried.setText(rows.getExecuteTimes()+"次");
        }else if ("2".equals(rows.getType())){
            holder.tvCarried.setText(rows.getExecuteTimes()+"人/天");
        }

        // Each 'T' in the value is replaced by a space, so a timestamp written as dateTtime is
        // shown as "date time".
        String startDate = StringUtils.value(rows.getServiceStartDate()).replace("T", " ");
        String endDate = StringUtils.value(rows.getServiceEndDate()).replace("T", " ");

        holder.tvStart.setText(startDate);
        holder.tvEnd.setText(endDate);

        // Completed amount uses the same type-to-unit rule as the planned amount above, so the two
        // figures always share a unit.
        if ("1".equals(rows.getType())) {
            holder.tvSchedule.setText(rows.getCompleteTimes()+"次");
        }else if ("2".equals(rows.getType())){
            holder.tvSchedule.setText(rows.getCompleteTimes()+"人/天");
        }

        // Contract flags "0" to "4" give the status label. Other values leave the previous text.
        if ("0".equals(rows.getContractFlag())) {
            holder.tvStatus.setText("待生效");
        } else if ("1".equals(rows.getContractFlag())) {
            holder.tvStatus.setText("已生效");
        } else if ("2".equals(rows.getContractFlag())) {
            holder.tvStatus.setText("已到期");
        }else if ("3".equals(rows.getContractFlag())) {
            holder.tvStatus.setText("缓冲期");
        }else if ("4".equals(rows.getContractFlag())) {
            holder.tvStatus.setText("关闭");
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up all eight text views once per created row.
     */
    static class NewDetailsServiceViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        private TextView tvProject;
        private TextView tvService;
        private TextView tvCycle;
        private TextView tvCarried;
        private TextView tvStart;
        private TextView tvEnd;
        private TextView tvSchedule;
        private TextView tvStatus;

        public NewDetailsServiceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            this.tvProject = itemView.findViewById(R.id.tv_project);
            this.tvService = itemView.findViewById(R.id.tv_service);
            this.tvCycle = itemView.findViewById(R.id.tv_cycle);
            this.tvCarried = itemView.findViewById(R.id.tv_carried);
            this.tvStart = itemView.findViewById(R.id.tv_start);
            this.tvEnd = itemView.findViewById(R.id.tv_end);
            this.tvSchedule = itemView.findViewById(R.id.tv_schedule);
            this.tvStatus = itemView.findViewById(R.id.tv_status);

        }

    }
}
