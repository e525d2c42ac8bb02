/*
 * Shows inspection points grouped into collapsible sections, with at most one section expanded at
 * a time, and tracks which points are checked against a cap on the total. Groups come from refresh
 * or addAll, and the checked flag lives on each InspectionPoint, so every count and the checked
 * list are recomputed by walking the groups. Header and item binding switch on currentMode: edit
 * mode shows a button and forwards taps as edit callbacks, select mode shows check images and
 * forwards taps as select callbacks, and any other mode shows neither. Taps never change flags
 * here; checkCurrentAll and checkCurrentItem do that and then redraw the whole list.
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
import com.renroria.yunlong.activity.ChooseInspectionPointActivity;
import com.renroria.yunlong.bean.InspectionPoint;
import com.renroria.yunlong.bean.PointGroup;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import github.opensource.dialog.BeToastUtil;
import github.opensource.dialog.toast.BeToast;

import java.util.ArrayList;
import java.util.List;

public class InspectionPointSectionAdapter extends SectionedRecyclerViewAdapter<InspectionPointSectionAdapter.ViewTopHolder, InspectionPointSectionAdapter.ViewContentHolder, RecyclerView.ViewHolder> {

    /**
     * Groups in display order; section indices index this list. It is null until refresh or addAll
     * supplies one.
     */
    private List<PointGroup> list;
    private Context context;                                                                                //上下文对像
    /**
     * Comma-separated ids that count toward the selection cap in addition to the points checked
     * here.
     */
    private String checkIds;
    /**
     * Index of the single expanded section, or -1 when all sections are collapsed.
     */
    private int showPosition = -1;
    /**
     * Compared against ChooseInspectionPointActivity.MODE_EDIT and MODE_SELECT when binding.
     * setMode does not redraw, so the new mode appears only at the next notify.
     */
    private int currentMode = 0;
    /**
     * Upper bound on getCheckedCount, checkIds entries included, enforced whenever a point is
     * checked.
     */
    private int maxCount = 99;
    private ItemClickListener listener;

    public InspectionPointSectionAdapter(Context context, String checkIds) {
        this.context = context;
        this.checkIds = checkIds;
    }

    /**
     * Remaining selections before the cap. It is recomputed on every call, so it reflects points
     * checked earlier in the same loop.
     */
    private int leftCount() {
        return maxCount - getCheckedCount();
    }

    /**
     * 分组全选
     * @param section
     */
    public void checkCurrentAll(int section) {
        // Toggles a whole group: if any point is unchecked, points are checked in order until the
        // cap is reached; if all are already checked, all are unchecked.
        List<InspectionPoint> points = list.get(section).getPointList();
        int count = 0;
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).isChecked()) {
                count++;
            }
        }
        // Example with maxCount 99, 98 already counted and a group of three unchecked points: the
        // first is checked (1 left), then leftCount is 0 at the second, so the toast shows and the
        // rest stay unchecked. Points that were already checked are set again without changing the
        // count.
        if (count != CollectionUtil.getCount(points)) {
            for (int i = 0; i < points.size(); i++) {
                if (leftCount() < 1) {
                    BeToastUtil.get().showCenterInfoMsg(context, "您最多选择" + maxCount + "个点位");
                    break;
                }
                points.get(i).setChecked(true);
            }
        } else {
            for (int i = 0; i < points.size(); i++) {
                points.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 勾选单个点位
     * @param d
     * @param section
     */
    public void checkCurrentItem(InspectionPoint d, int section) {
        // Points are matched by id rather than by reference, so every point in the group with the
        // same id is toggled.
        String itemId = d.getPointId();
        List<InspectionPoint> points = list.get(section).getPointList();
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).getPointId().equals(itemId)) {
                if (points.get(i).isChecked()) {
                    points.get(i).setChecked(false);
                } else {
                    // Unchecking is always allowed. Checking stops the scan with a toast once the
                    // cap is reached.
                    if (leftCount() < 1) {
                        BeToast.get().showCenterInfoMsg(context, "最多选择" + maxCount + "条");
                        break;
                    }
                    points.get(i).setChecked(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取每组选中的点位总数
     * @param section
     * @return
     */
    public int getParentCheckedCount(int section) {
        // Returns 0 for a null group or an empty point list. The header compares this with the
        // group size to decide whether the group shows as fully checked.
        PointGroup pointGroup = list.get(section);
        int count = 0;
        if (pointGroup != null && CollectionUtil.isNotEmpty(pointGroup.getPointList())) {
            for (InspectionPoint d : pointGroup.getPointList()) {
                if (d.isChecked()) {
                    count = count + 1;
                }
            }
        }
        return count;
    }

    /**
     * 获取选择的点位
     * @return
     */
    public List<InspectionPoint> getCheckedData() {
        // Collects the points checked in any group, in group and point order. Unlike
        // getCheckedCount, it leaves out the ids held in checkIds.
        List<InspectionPoint> checked = new ArrayList<>();
        for (PointGroup pointGroup : list) {
            for (InspectionPoint d : pointGroup.getPointList()) {
                if (d.isChecked()) {
                    checked.add(d);
                }
            }
        }
        return checked;
    }

    /**
     * 已选总数(含checkIds中的点位)
     * @return
     */
    public int getCheckedCount() {
        int count = 0;
        // checkIds adds its entry count only when it contains a comma, e.g. three comma-separated
        // ids add 3. split drops trailing empty entries, so a string ending in a comma after two
        // ids adds 2.
        if (StringUtils.value(checkIds).contains(",")) {
            String[] ss = checkIds.split(",");
            count = ss.length;
        }
        // Each checked point in the groups then adds one.
        if (CollectionUtil.isNotEmpty(list)) {
            for (PointGroup pointGroup : list) {
                for (InspectionPoint d : pointGroup.getPointList()) {
                    if (d.isChecked()) {
                        count = count + 1;
                    }
                }
            }
        }
        return count;
    }

    /**
     * 设置选中显示的部分
     * @param showPosition
     */
    public void setShowPosition(int showPosition) {
        // Tapping the expanded section again collapses it to -1, and any other section replaces
        // it, so at most one stays open. Example: with 2 open, tapping 2 gives -1, then tapping 4
        // gives 4.
        if (this.showPosition == showPosition) {
            showPosition = -1;
        }
        this.showPosition = showPosition;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.currentMode = mode;
    }

    public void clean() {
        if (list != null) {
            // Clears the list in place, so a list that was passed to refresh is emptied for its
            // owner too.
            list.clear();
        }
        notifyDataSetChanged();
    }

    public void refresh(List<PointGroup> list) {
        // Keeps the caller's list object itself, so later changes made there, or by clean and
        // addAll, are shared.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PointGroup> getData() {
        return list;
    }

    public void addAll(List<PointGroup> list) {
        if (list != null) {
            // A null argument is ignored without a redraw; otherwise the new groups are appended
            // after the existing ones.
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getSectionCount() {
        return CollectionUtil.getCount(list);
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Only the expanded section reports items; every other section shows just its header.
        if (showPosition == section) {
            return CollectionUtil.getCount(list.get(section).getPointList());
        } else {
            return 0;
        }
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which matches the footer factory that returns null and the
        // empty footer binder.
        return false;
    }

    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int sectionTypePosition) {
        return new ViewTopHolder(LayoutInflater.from(context).inflate(R.layout.item_inspection_point_header, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int sectionTypePosition) {
        return null;
    }

    @Override
    protected ViewContentHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        return new ViewContentHolder(LayoutInflater.from(context).inflate(R.layout.item_inspection_point_content, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ViewTopHolder holder, int section) {
        final PointGroup pointGroup = list.get(section);
        holder.icFloderTitle.setText(pointGroup.getTypeName());
        // The expanded section shows the down arrow and hides the divider line; collapsed sections
        // show the right arrow and the line.
        if (showPosition == section) {
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_down);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_right);
            holder.line.setVisibility(View.VISIBLE);
        }
        // Tapping anywhere on the header toggles expansion through setShowPosition, which redraws
        // the list.
        holder.parent.setOnClickListener((v) -> {
            setShowPosition(section);
        });
        if (currentMode == ChooseInspectionPointActivity.MODE_EDIT) {
            holder.buttonBlue.setVisibility(View.VISIBLE);
            holder.ivCheck.setVisibility(View.GONE);
            // A group whose default flag is "1" gets the 添加点位 label and any other value gets 管理.
            // Both labels send their tap to parentEditClick.
            if ("1".equals(StringUtils.value(pointGroup.getDefaultFlag()))) {
                holder.buttonBlue.setText("添加点位");
            } else {
                holder.buttonBlue.setText("管理");
            }
            holder.buttonBlue.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.parentEditClick(pointGroup, section);
                }
            });
        } else if (currentMode == ChooseInspectionPointActivity.MODE_SELECT) {
            holder.buttonBlue.setVisibility(View.GONE);
            holder.ivCheck.setVisibility(View.VISIBLE);
            // The group image shows check02 only when the group has points and every one of them
            // is checked, so an empty group always shows check03.
            if (CollectionUtil.isNotEmpty(pointGroup.getPointList()) && getParentCheckedCount(section) == CollectionUtil.getCount(pointGroup.getPointList())) {
                holder.ivCheck.setImageResource(R.mipmap.check02);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.check03);
            }
            holder.ivCheck.setOnClickListener((v) -> {
                // An empty group shows a toast instead of reaching the listener.
                if (CollectionUtil.getCount(pointGroup.getPointList()) == 0) {
                    BeToast.get().showCenterInfoMsg(context, "分组下无可选点位");
                } else {
                    if (listener != null) {
                        listener.parentSelectClick(pointGroup, section);
                    }
                }
            });
        } else {
            // Any other mode hides both the button and the check image.
            holder.buttonBlue.setVisibility(View.GONE);
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int sectionTypePosition) {
    }

    @Override
    protected void onBindItemViewHolder(ViewContentHolder holder, int section, int position) {
        // position indexes the group's point list directly, which works because only the expanded
        // section has items.
        final InspectionPoint d = list.get(section).getPointList().get(position);
        holder.tvName.setText(StringUtils.value(d.getPointName()));
        // A valid flag of "2" shows the status label with 停用. Other values hide it, so a recycled
        // row does not keep an old label.
        if ("2".equals(StringUtils.value(d.getValidFlag()))) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("停用");
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }
        holder.tvCode.setText(StringUtils.value(d.getPointCode()));

        if (currentMode == ChooseInspectionPointActivity.MODE_EDIT) {
            holder.ivCheck.setVisibility(View.GONE);
            // In edit mode the whole row is tappable and reports the point and its section.
            holder.parent.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.childEditClick(d, section);
                }
            });
        } else if (currentMode == ChooseInspectionPointActivity.MODE_SELECT) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            // The item check image mirrors the point's own checked flag.
            if (d.isChecked()) {
                holder.ivCheck.setImageResource(R.mipmap.check02);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.check03);
            }
            // Only the check image is tappable here, and it passes the position so the listener
            // can locate the point.
            holder.ivCheck.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.childSelectClick(d, section, position);
                }
            });
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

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
            // ButterKnife.bind runs the matching generated binding, which fills the annotated
            // fields before any bind call uses them.
            ButterKnife.bind(this, view);
        }
    }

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
            // Same binding step as the header holder; a layout missing any of the annotated ids
            // fails here.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for header and item taps. The adapter calls them only when a listener is set, and
     * it changes no checked flags by itself.
     */
    public interface ItemClickListener {

        void parentEditClick(PointGroup group, int section);                        //点击分组编辑按钮

        void parentSelectClick(PointGroup group, int section);                      //点击分组勾选框

        void childSelectClick(InspectionPoint d, int section, int position);        //选择单个点位

        void childEditClick(InspectionPoint d, int section);                        //维护单个点位

    }
}
