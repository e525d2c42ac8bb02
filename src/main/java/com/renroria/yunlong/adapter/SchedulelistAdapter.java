/*
 * Shows schedule rows in a RecyclerView, each inflated from item_schedule and bound through a
 * ButterKnife ViewHolder. onBindViewHolder builds the title from the row's name and marks all-day
 * content. It formats the create time, lists the participants, picks a title icon by schedule
 * type, and turns on swiping only for type "4". Taps on the row, delete and edit go to the single
 * OnClickListener given to setClickListener, and are ignored while it is null.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.ScheduleBean;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class SchedulelistAdapter extends BaseRecyclerViewAdapter<ScheduleBean.RowsBean> {

    /**
     * Receiver for row, delete and edit taps; while it is null, taps do nothing.
     */
    private OnClickListener clickListener;

    public SchedulelistAdapter.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(SchedulelistAdapter.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SchedulelistAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still lets the layout params of item_schedule apply.
        View view = inflater.inflate(R.layout.item_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of this class are bound; any other holder type is left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A null name leaves the sender empty after the fixed prefix.
            viewHolder.scheduleTitle.setText(String.format("日程提醒 来自%s", getItem(position).getName() == null ? "": getItem(position).getName()));
            String content = "";
            if (getItem(position).getScheduleText() != null) {
                content = getItem(position).getScheduleText();
            }
            // Only an all-day status of "1" puts the [全天] tag before the text, e.g. text "Meeting"
            // shows "[全天]Meeting"; any other status leaves the text as it is.
            if ("1".equals(StringUtils.value(getItem(position).getAllDayStatus()))) {
                content = "[全天]" + content;
            }
            viewHolder.scheduleContent.setText(content);

            String time = "";
            String createTime = "";

            // StringUtils.value turns a null create time into an empty string. A value like
            // 2020-01-02T08:30:00 becomes 2020-01-02 08:30:00 before formatting.
            if (StringUtils.value(getItem(position).getCreateDateTime()).contains("T")) {
                createTime = StringUtils.value(getItem(position).getCreateDateTime()).replace("T", " ");
            } else {
                createTime = StringUtils.value(getItem(position).getCreateDateTime());
            }
            // An empty create time shows "--" instead of being passed to
            // DateTimeUtils.getMMddHHmm.
            if (StringUtils.isNotEmpty(createTime)) {
                time = DateTimeUtils.getMMddHHmm(createTime);
            } else {
                time = "--";
            }

            viewHolder.scheduleTime.setText(time);

            // Every comma in the participant names is turned into 、; a null employee name shows
            // as empty.
            viewHolder.schedulePerson.setText(String.format("参与人：%s", StringUtils.value(getItem(position).getEmployeeName()).replace(",", "、")));
            // The person icon is sized to a 10 dp square; setCompoundDrawables draws by the
            // drawable's own bounds, so without setBounds nothing would show.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.me_pre);
            drawable.setBounds(0, 0, DensityUtil.dp2px(10), DensityUtil.dp2px(10));
            viewHolder.schedulePerson.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable1;
            // Types "0" to "2" share one icon, "3" and "5" each have their own, and "4" and any
            // other value use the same icon.
            switch (getItem(position).getScheduleType()) {
                case "0":
                    drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_gongdan);
                    break;
                case "1":
                    drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_gongdan);
                    break;
                case "2":
                    drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_gongdan);
                    break;
                case "3":
                    drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_duixiang);
                    break;
                case "4":
                    drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_xitong);
                    break;
                case "5":
                    drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_xiangmu);
                    break;
                default:
                    drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_xitong);
                    break;
            }
            // Swipe is set on every bind, both on and off, because a recycled holder keeps the
            // previous row's setting.
            if ("4".equals(getItem(position).getScheduleType())) {
                viewHolder.swipeMenuLayout.setSwipeEnable(true);
            } else {
                viewHolder.swipeMenuLayout.setSwipeEnable(false);
            }
            // The type icon is drawn as a 15 dp square to the left of the title.
            if (drawable1 != null) {
                drawable1.setBounds(0, 0, DensityUtil.dp2px(15), DensityUtil.dp2px(15));
                viewHolder.scheduleTitle.setCompoundDrawables(drawable1, null, null, null);
            }
            // Handlers are replaced on each bind and read the row through the position captured
            // here; click passes only the row, while delete and edit also pass that position.
            viewHolder.parent.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.click(getItem(position));
                }
            });
            viewHolder.delete.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.delete(getItem(position), position);
                }
            });
            viewHolder.edit.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.edit(getItem(position), position);
                }
            });
        }
    }

    /**
     * Callbacks for one schedule row: a tap on the whole row, and its delete and edit buttons.
     */
    public interface OnClickListener {
        void click(ScheduleBean.RowsBean bean);

        void delete(ScheduleBean.RowsBean bean, int position);

        void edit(ScheduleBean.RowsBean bean, int position);
    }

    /**
     * Field names and ids must match SchedulelistAdapter$ViewHolder_ViewBinding, which fills these
     * fields when ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schedule_time)
        TextView scheduleTime;
        @BindView(R.id.schedule_title)
        TextView scheduleTitle;
        @BindView(R.id.schedule_content)
        TextView scheduleContent;
        @BindView(R.id.schedule_person)
        TextView schedulePerson;
        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.btn_delete)
        Button delete;
        @BindView(R.id.btn_edit)
        Button edit;
        @BindView(R.id.smlayout)
        SwipeMenuLayout swipeMenuLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
