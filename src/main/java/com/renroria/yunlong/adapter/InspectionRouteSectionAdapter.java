/*
 * Shows inspection routes as collapsible sections of a RecyclerView: each route is a header row,
 * and its patrol points appear as item rows only under the one section recorded in showPosition.
 * Route selection lives in each InspectionRoute's checked flag. refresh applies the
 * comma-separated ids passed to the constructor as initial checks and then empties them.
 * checkCurrent enforces maxCount using getCheckedCount. currentMode decides whether a header shows
 * an edit button, a check icon, or neither. Header taps toggle expansion, while edit and select
 * taps are forwarded to an optional ItemClickListener.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ChooseInspectionRouteActivity;
import com.renroria.yunlong.bean.InspectionPoint;
import com.renroria.yunlong.bean.InspectionRoute;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import github.opensource.dialog.toast.BeToast;

import java.util.ArrayList;
import java.util.List;

public class InspectionRouteSectionAdapter extends SectionedRecyclerViewAdapter<InspectionRouteSectionAdapter.ViewTopHolder,
        InspectionRouteSectionAdapter.ViewContentHolder, RecyclerView.ViewHolder> {

    /**
     * May stay null; header edit and select taps are then ignored.
     */
    private ItemClickListener listener;
    private Context context;
    private List<InspectionRoute> list;
    /**
     * Index of the single expanded section, or -1 when every section is collapsed.
     */
    private int showPosition = -1;
    /**
     * Matched against ChooseInspectionRouteActivity.MODE_EDIT and MODE_SELECT; any other value
     * hides both the edit button and the check icon.
     */
    private int currentMode = 0;
    /**
     * Comma-separated route ids to pre-check; refresh consumes it and sets it to "".
     */
    private String checkIds;
    /**
     * Upper limit on checked routes, enforced only by checkCurrent.
     */
    private int maxCount = 1;

    private int leftCount() {
        return maxCount - getCheckedCount();
    }

    /**
     * Unchecking is always allowed; checking needs a free slot. Example: maxCount 1 with one route
     * already checked gives leftCount 0, so a toast is shown and nothing changes. The list is
     * rebound in every case.
     */
    public void checkCurrent(int position) {
        if (list.get(position).isChecked()) {
            list.get(position).setChecked(false);
        } else {
            if (leftCount() >= 1) {
                list.get(position).setChecked(true);
            } else {
                BeToast.get().showCenterInfoMsg(context, "最多选择" + maxCount + "条");
            }
        }
        notifyDataSetChanged();
    }

    public List<InspectionRoute> getCheckedData() {
        List<InspectionRoute> checkedItems = new ArrayList<>();
        for (InspectionRoute item : list) {
            if (item.isChecked()) {
                checkedItems.add(item);
            }
        }
        return checkedItems;
    }

    /**
     * Ids in checkIds are added only when the string contains a comma, so a single id adds 0 while
     * "3,7" adds 2. Checked flags in the list are then counted on top.
     */
    public int getCheckedCount() {
        int tempCount = 0;
        if (StringUtils.value(checkIds).contains(",")) {
            tempCount = checkIds.split(",").length;
        }
        for (int i = 0; i < CollectionUtil.getCount(list); i++) {
            if (list.get(i).isChecked()) {
                tempCount++;
            }
        }
        return tempCount;
    }

    /**
     * Tapping the expanded section collapses it, and tapping another moves the expansion there, so
     * at most one section is open.
     */
    public void setShowPosition(int p) {
        if (showPosition == p) {
            showPosition = -1;
        } else {
            showPosition = p;
        }
        notifyDataSetChanged();
    }

    /**
     * The list stays null until refresh or addAll supplies one.
     */
    public InspectionRouteSectionAdapter(Context ctx, String checkIds) {
        this.context = ctx;
        this.checkIds = checkIds;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        currentMode = mode;
    }

    /**
     * Clears the held list in place; after refresh this is the caller's own list, so that list is
     * emptied too.
     */
    public void clean() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Stores routes by reference, so routes must not be null. A route is checked when its id
     * equals one entry of checkIds, or the whole string when it has no comma; for example, "3,7"
     * checks routes 3 and 7. Existing checks are never cleared, and checkIds is emptied
     * afterwards, so later refreshes add no checks.
     */
    public void refresh(List<InspectionRoute> routes) {
        //默认选中
        list = routes;
        for (int i = 0; i < routes.size(); i++) {
            if (StringUtils.isNotEmpty(checkIds)) {
                if (checkIds.contains(",")) {
                    for (int j = 0; j < checkIds.split(",").length; j++) {
                        if (routes.get(i).getRouteId().equals(checkIds.split(",")[j])) {
                            list.get(i).setChecked(true);
                        }
                    }
                } else {
                    if (routes.get(i).getRouteId().equals(checkIds)) {
                        list.get(i).setChecked(true);
                    }
                }
            }
        }
        checkIds = "";
        notifyDataSetChanged();
    }

    public List<InspectionRoute> getData() {
        return list;
    }

    /**
     * A null argument changes nothing; otherwise the list is created if needed and extended.
     */
    public void addAll(List<InspectionRoute> data) {
        if (data != null) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Receives header taps: edit in MODE_EDIT, select in MODE_SELECT for routes that have points.
     */
    public interface ItemClickListener {
        void parentEditClick(InspectionRoute inspectionRoute, int pos);

        void parentSelectClick(InspectionRoute inspectionRoute, int pos);
    }

    @Override
    protected int getSectionCount() {
        return CollectionUtil.getCount(list);
    }

    /**
     * With showPosition 2, section 2 gets as many rows as route 2 has points, and every other
     * section shows its header alone.
     */
    @Override
    protected int getItemCountForSection(int section) {
        if (showPosition == section) {
            return CollectionUtil.getCount(list.get(section).getPatrolPointList());
        } else {
            return 0;
        }
    }

    /**
     * No section has a footer, and the footer create and bind methods below are correspondingly
     * empty.
     */
    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new ViewTopHolder(LayoutInflater.from(context).inflate(R.layout.item_inspection_index_header, parent, false));
    }

    @Override
    protected ViewContentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewContentHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_inspection_index_content, parent, false));
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    /**
     * The arrow icon and divider line show whether this section is expanded. Click listeners are
     * reassigned on each bind, so they capture the current item and section index.
     */
    @Override
    protected void onBindSectionHeaderViewHolder(ViewTopHolder holder, int section) {
        InspectionRoute item = list.get(section);
        holder.icFloderTitle.setText(item.getRouteName());
        if (showPosition == section) {
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_down);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_right);
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.parent.setOnClickListener(v -> setShowPosition(section));
        // Edit mode shows the edit button and hides the check icon; select mode hides the button
        // and shows the check icon.
        if (currentMode == ChooseInspectionRouteActivity.MODE_EDIT) {
            holder.buttonBlue.setVisibility(View.VISIBLE);
            holder.ivCheck.setVisibility(View.GONE);
            holder.buttonBlue.setOnClickListener(v -> {
                if (listener != null) {
                    listener.parentEditClick(item, section);
                }
            });
        } else {
            holder.buttonBlue.setVisibility(View.GONE);
            if (currentMode == ChooseInspectionRouteActivity.MODE_SELECT) {
                holder.ivCheck.setVisibility(View.VISIBLE);
                if (item.isChecked()) {
                    holder.ivCheck.setImageResource(R.mipmap.check02);
                } else {
                    holder.ivCheck.setImageResource(R.mipmap.check03);
                }
                // A route without patrol points cannot be selected and only shows a toast. The
                // check state is not changed here; the listener receives the tap instead.
                holder.ivCheck.setOnClickListener(v -> {
                    if (CollectionUtil.getCount(item.getPatrolPointList()) == 0) {
                        BeToast.get().showCenterInfoMsg(context, "该路线为空，无法选择");
                    } else {
                        if (listener != null) {
                            listener.parentSelectClick(item, section);
                        }
                    }
                });
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Position is the point's index within its route's patrol point list. The check icon's
     * visibility is changed only in edit mode.
     */
    @Override
    protected void onBindItemViewHolder(ViewContentHolder holder, int section, int position) {
        final InspectionPoint item = list.get(section).getPatrolPointList().get(position);
        holder.tvName.setText(StringUtils.value(item.getPointName()));
        // A validFlag of "2" shows the 停用 status label; any other value hides it.
        if ("2".equals(StringUtils.value(item.getValidFlag()))) { //停用
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("停用");
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }
        holder.tvCode.setText(StringUtils.value(item.getPointCode()));
        if (currentMode == ChooseInspectionRouteActivity.MODE_EDIT) {
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * InspectionRouteSectionAdapter$ViewContentHolder_ViewBinding.
     */
    static class ViewContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.parent)
        ConstraintLayout parent;

        public ViewContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a route header's views; ButterKnife.bind fills them through
     * InspectionRouteSectionAdapter$ViewTopHolder_ViewBinding.
     */
    static class ViewTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.ic_floder_icon)
        ImageView icFloderIcon;
        @BindView(R.id.button_blue)
        TextView buttonBlue;

        @BindView(R.id.ic_floder_title)
        TextView icFloderTitle;
        @BindView(R.id.container)
        ConstraintLayout container;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.parent)
        RelativeLayout parent;


        public ViewTopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
