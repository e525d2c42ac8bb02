/*
 * Shows SLA templates as collapsible sections: each SlaParentItem is a header row, and its
 * SlaModeItem children appear under it only while that section is the expanded one. showPosition
 * holds the single expanded section or -1, and tapping a header toggles it and redraws everything.
 * getItemCountForSection reads showPosition, so at most one section has child rows at a time. When
 * showEdit is on, header edit buttons and child cards report taps to ItemClickListener. The list
 * is held by reference, so refresh, clean and addAll all act on the list the caller passed in.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.SlaModeItem;
import com.renroria.yunlong.bean.SlaParentItem;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceSlaModeSectionAdapter extends SectionedRecyclerViewAdapter<ServiceSlaModeSectionAdapter.ViewTopHolder, ServiceSlaModeSectionAdapter.ViewContentHolder, RecyclerView.ViewHolder> {
    public interface ItemClickListener {

        void serviceFloderParentEditClick(SlaParentItem item, int position);
        void serviceFloderChildEditClick(SlaModeItem item, int position);
    }

    private List<SlaParentItem> slaParentItemList;
    /**
     * Index of the expanded section, or -1 when all sections are collapsed.
     */
    private int showPosition = -1;
    private boolean showEdit = false;
    private ItemClickListener listener;
    private Context context;

    public ServiceSlaModeSectionAdapter(Context context) {
        this.context = context;
    }

    //是否显示编辑按钮
    public void setShowEdit(boolean showEdit) {
        // Nothing is redrawn here, so a new value only shows on the next bind; set it before
        // refresh or notify afterwards.
        this.showEdit = showEdit;
    }

    //选择
    public void setShowPosition(int pos) {
        // Toggle: tapping the expanded section again collapses it, and any other section replaces
        // it. With showPosition 2, pos 2 gives -1 and pos 4 gives 4.
        showPosition = (showPosition == pos) ? -1 : pos;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    //清空刷新
    public void clean() {
        // Clears the held list in place, which also empties the list the caller passed to refresh,
        // then redraws.
        if (slaParentItemList != null)
            slaParentItemList.clear();

        notifyDataSetChanged();
    }

    //刷新
    public void refresh(List<SlaParentItem> datas) {
        slaParentItemList = datas;
        notifyDataSetChanged();
    }

    public List<SlaParentItem> getData() {
        return slaParentItemList;
    }

    //加载更多
    public void addAll(List<SlaParentItem> datas) {
        // A null batch is ignored with no redraw; otherwise it is appended to the held list, which
        // is created first if none was set.
        if (datas != null) {
            if (slaParentItemList == null)
                slaParentItemList = new ArrayList<>();

            slaParentItemList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getSectionCount() {
        return CollectionUtil.getCount(slaParentItemList);
    }

    @Override
    protected int getItemCountForSection(int section) {
        int count = 0;
        // Collapsed sections report zero items, so they show only their header.
        if (showPosition == section) {
            SlaParentItem slaParent = slaParentItemList.get(section);
            count = CollectionUtil.getCount(slaParent.getChildren());
        }

        return count;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, so the footer create and bind hooks return null and do nothing.
        return false;
    }

    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {

        return new ViewTopHolder(LayoutInflater.from(context).inflate(R.layout.item_sla_mode_header, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ViewContentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        return new ViewContentHolder(LayoutInflater.from(context).inflate(R.layout.item_sla_mode_content, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ViewTopHolder holder, int section) {
        SlaParentItem tower = slaParentItemList.get(section);

        holder.icSlaParentTitle.setText(StringUtils.valueWithEnd(tower.getTempCategoryName()));

        // A down arrow and a hidden divider mark the expanded section; the other sections show a
        // right arrow and the divider.
        if (showPosition == section) {
            holder.icSlaParentIcon.setImageResource(R.mipmap.ic_floder_down);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.icSlaParentIcon.setImageResource(R.mipmap.ic_floder_right);
            holder.line.setVisibility(View.VISIBLE);
        }


        // The section index is captured at bind; setShowPosition then redraws every row.
        holder.parent.setOnClickListener(view -> {

            //展开二级目录并刷新
            setShowPosition(section);
        });

        //是否显示编辑按钮
        if (showEdit) {
            holder.buttonBlue.setVisibility(View.VISIBLE);
            // The listener is checked when the button is tapped, so it may be set after binding.
            holder.buttonBlue.setOnClickListener(view -> {
                if (listener != null) {
                    listener.serviceFloderParentEditClick(tower, section);
                }
            });
        } else {
            holder.buttonBlue.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(ViewContentHolder holder, int section, int position) {
        // position is the index within this section's children, not the adapter position, and it
        // is the value serviceFloderChildEditClick receives.
        SlaParentItem slaParentItem = slaParentItemList.get(section);
        SlaModeItem slaModeItem = slaParentItem.getChildren().get(position);

        holder.tvSlaTitle.setText(StringUtils.valueWithEnd(slaModeItem.getLevelNickName()));
        // Response time is shown as hours and minutes, and arrival and completion as days and
        // hours, each from its own pair of fields.
        String tvTime = String.format("%s小时%s分", StringUtils.value(slaModeItem.getResponseHour()), StringUtils.value(slaModeItem.getResponseMinute()));
        holder.tvSlaTimeOne.setText(tvTime);
        tvTime = String.format("%s天%s小时", StringUtils.value(slaModeItem.getArrivalDay()), StringUtils.value(slaModeItem.getArrivalHour()));
        holder.tvSlaTimeTwo.setText(tvTime);
        tvTime = String.format("%s天%s小时", StringUtils.value(slaModeItem.getCompleteDay()), StringUtils.value(slaModeItem.getCompleteHour()));
        holder.tvSlaTimeThree.setText(tvTime);

        String sign = slaModeItem.getLevelName();
        // A levelName of T1 to T4 picks one of four card backgrounds; any other name leaves the
        // background unchanged.
        switch (sign) {
            case "T1":
                holder.container.setBackgroundResource(R.drawable.shape_card_corner_ffe5e5);
                break;

            case "T2":
                holder.container.setBackgroundResource(R.drawable.shape_card_corner_fff3e5);
                break;

            case "T3":
                holder.container.setBackgroundResource(R.drawable.shape_card_corner_ebfcf2);
                break;

            case "T4":
                holder.container.setBackgroundResource(R.drawable.shape_card_corner_f5f9ff);
                break;
        }

        //是否需要编辑
        if (showEdit&&listener!=null){
            // The card click is attached only when editing is on and a listener is already set at
            // bind time.
            holder.container.setOnClickListener(v -> {
                listener.serviceFloderChildEditClick(slaModeItem,position);

            });
        }


    }

    /**
     * Header row views, filled by ButterKnife from item_sla_mode_header.
     */
    static class ViewTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_sla_parent_icon)
        ImageView icSlaParentIcon;
        @BindView(R.id.button_blue)
        TextView buttonBlue;
        @BindView(R.id.ic_sla_parent_title)
        TextView icSlaParentTitle;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.parent)
        RelativeLayout parent;

        ViewTopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Child row views, filled by ButterKnife from item_sla_mode_content.
     */
    static class ViewContentHolder extends RecyclerView.ViewHolder {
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

        ViewContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
