/*
 * Lists InspectionError records as cards showing name, code, item name, patrol time and a coloured
 * status badge, plus an optional action button. Each bind reads the item for its position, maps
 * the status string to a badge colour and label, and then decides the button's visibility in two
 * steps. The status sets a first visibility, and the showButton flag can then only remove the
 * button, never add it. Clicks on the button or on the row go to the base class's item-click
 * listener with the bound position.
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
import com.renroria.yunlong.bean.InspectionError;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class DealInspectionErrorAdapter extends BaseRecyclerViewAdapter<InspectionError> {
    /**
     * This flag is read on every bind, so setShowButton only affects rows bound after the call.
     * Rows already on screen keep their button until they are rebound.
     */
    private boolean showButton = false;

    public DealInspectionErrorAdapter(Context mContext) {
        super(mContext);
    }

    public void setShowButton(boolean is) {
        this.showButton = is;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_deal_inspection_error, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The instanceof check makes a foreign holder type a no-op instead of a
        // ClassCastException.
        if (holder instanceof ViewHolder) {
            ViewHolder mViewHolder = (ViewHolder) holder;
            mViewHolder.tvName.setText(StringUtils.value(getItem(position).getPatrolName()));
            mViewHolder.tvCode.setText(StringUtils.value(getItem(position).getPatrolCode()));
            String start = "";
            // The patrol time is shown with its "T" separator replaced by a space.
            String patrolTime = getItem(position).getPatrolTime();
            // A null time, or one without a "T", leaves the view empty rather than showing the raw
            // value. A value of the form dateTtime becomes "date time".
            if (patrolTime != null && patrolTime.contains("T")) {
                start = patrolTime.replace("T", " ");
            }
            mViewHolder.tvStartEnd.setText(start);
            mViewHolder.buttonBlue.setText("状态变更");

            mViewHolder.tvError.setText(StringUtils.value(getItem(position).getItemName()));
            //0 待修复  1 修复中 2 已修复 3 已关闭
            switch (getItem(position).getStatus()) {
                // The switch compares with String.equals, so the codes must match exactly. "0" and
                // "1" allow the button, "2" and "3" hide it.
                case "0":
                    mViewHolder.buttonBlue.setVisibility(View.VISIBLE);
                    mViewHolder.tvStatus.setBackgroundResource(R.drawable.shape_card_corner_f56a6a);
                    mViewHolder.tvStatus.setText("待修复");
                    break;
                case "1":
                    mViewHolder.buttonBlue.setVisibility(View.VISIBLE);
                    mViewHolder.tvStatus.setBackgroundResource(R.drawable.shape_card_corner_e9981f);
                    mViewHolder.tvStatus.setText("修复中");
                    break;
                case "2":
                    mViewHolder.buttonBlue.setVisibility(View.GONE);
                    mViewHolder.tvStatus.setBackgroundResource(R.drawable.shape_card_corner_4eca8c);
                    mViewHolder.tvStatus.setText("已修复");
                    break;
                case "3":
                    mViewHolder.buttonBlue.setVisibility(View.GONE);
                    mViewHolder.tvStatus.setBackgroundResource(R.drawable.shape_card_corner_ced5e0);
                    mViewHolder.tvStatus.setText("已关闭");
                    break;
                // An unknown code hides both the button and the status badge, and leaves the badge
                // text and background as they were.
                default:
                    mViewHolder.buttonBlue.setVisibility(View.GONE);
                    mViewHolder.tvStatus.setVisibility(View.GONE);
                    break;
            }

            // The visibility left by the switch acts as a gate here. For example, status "1" with
            // showButton false ends GONE, and status "2" with showButton true also ends GONE.
            if (mViewHolder.buttonBlue.getVisibility() == View.VISIBLE && showButton) {
                mViewHolder.buttonBlue.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.buttonBlue.setVisibility(View.GONE);
            }
            // The button and the whole row report the same position, so the listener has to tell
            // them apart by the view it receives.
            mViewHolder.buttonBlue.setOnClickListener(v -> {
                mOnItemClickLitener.onItemClick(v, position);
            });
            holder.itemView.setOnClickListener(v -> {
                mOnItemClickLitener.onItemClick(v, position);
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_error_name)
        TextView tvError;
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
