/*
 * Shows SLA levels in a RecyclerView. Each row shows a level nickname, a response time in hours
 * and minutes, and arrival and completion times in days and hours, on a card background chosen
 * from the level name. onBindViewHolder reads every value again from the base adapter's data list
 * at the bound position. A row passes clicks to an OwnerClickListener only if a listener is set
 * and showEdit is true at the moment that row is bound.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.SlaModeItem;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class OwnerSlaModeAdapter extends BaseRecyclerViewAdapter<SlaModeItem> {

    OwnerClickListener clickListener;

    /**
     * Read only inside onBindViewHolder, and setShowEdit does not notify the adapter, so rows that
     * are already bound keep their click behaviour until they are bound again.
     */
    private boolean showEdit = false;

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public OwnerClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OwnerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OwnerSlaModeAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false, so the row's layout params resolve against
        // the RecyclerView, and the RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sla_mode_content, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvSlaTitle.setText(StringUtils.valueWithEnd(getData().get(position).getLevelNickName()));
            // Each time text fills a %s template with two parts taken through StringUtils.value.
            // For parts that read 2 and 30, this becomes 2小时30分 (hours, then minutes).
            String timeOne = String.format("%s小时%s分", StringUtils.value(getData().get(position).getResponseHour()), StringUtils.value(getData().get(position).getResponseMinute()));
            viewHolder.tvSlaTimeOne.setText(timeOne);
            // Arrival and completion use a days-then-hours template. For parts that read 1 and 4,
            // the text becomes 1天4小时.
            String timeTwo = String.format("%s天%s小时", StringUtils.value(getData().get(position).getArrivalDay()), StringUtils.value(getData().get(position).getArrivalHour()));
            viewHolder.tvSlaTimeTwo.setText(timeTwo);
            String timeThree = String.format("%s天%s小时", StringUtils.value(getData().get(position).getCompleteDay()), StringUtils.value(getData().get(position).getCompleteHour()));
            viewHolder.tvSlaTimeThree.setText(timeThree);
            if (clickListener != null && showEdit) {
                // The lambda captures the item at the position used for this bind and passes it to
                // ownerContentClick.
                viewHolder.parent.setOnClickListener(view -> clickListener.ownerContentClick(getItem(position)));
            }

            // levelName must not be null, because a switch on a null String throws
            // NullPointerException.
            String levelName = getData().get(position).getLevelName();
            int level;
            // Maps the level names T1 to T4 onto 0 to 3. Any other name becomes -1.
            switch (levelName) {
                case "T1":
                    level = 0;
                    break;
                case "T2":
                    level = 1;
                    break;
                case "T3":
                    level = 2;
                    break;
                case "T4":
                    level = 3;
                    break;
                default:
                    level = -1;
                    break;
            }
            // For -1 no case matches, and the container keeps whatever background it already has.
            switch (level) {
                case 0:
                    viewHolder.container.setBackgroundResource(R.drawable.shape_card_corner_ffe5e5);
                    break;
                case 1:
                    viewHolder.container.setBackgroundResource(R.drawable.shape_card_corner_fff3e5);
                    break;
                case 2:
                    viewHolder.container.setBackgroundResource(R.drawable.shape_card_corner_ebfcf2);
                    break;
                case 3:
                    viewHolder.container.setBackgroundResource(R.drawable.shape_card_corner_f5f9ff);
                    break;
            }
        }
    }

    /**
     * Receives the SlaModeItem of the row that was clicked.
     */
    public interface OwnerClickListener {
        void ownerContentClick(SlaModeItem bean);
    }

    /**
     * Its fields are filled by the ViewBinding class when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sla_title)
        TextView tvSlaTitle;
        @BindView(R.id.tv_sla_time_one)
        TextView tvSlaTimeOne;
        @BindView(R.id.tv_sla_time_two)
        TextView tvSlaTimeTwo;
        @BindView(R.id.tv_sla_time_three)
        TextView tvSlaTimeThree;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.parent)
        LinearLayout parent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
