/*
 * Shows inspection-index groups as collapsible sections: one header per group, plus one row per
 * index for the single expanded group. A mode value switches headers and rows between edit
 * buttons, check icons or neither, and taps go to an ItemClickListener. checkCurrentAll and
 * checkCurrentItem change the checked flags on the group data itself and redraw. Selection is
 * capped at maxCount, which counts both IDs passed in at construction and items checked now.
 * getCheckedData gathers the checked items for saving. Data arrives through refresh or addAll
 * before anything is bound.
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
import com.renroria.yunlong.activity.ChooseInspectionIndexActivity;
import com.renroria.yunlong.bean.InspectionIndex;
import com.renroria.yunlong.bean.InspectionIndexGroup;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import github.opensource.dialog.BeToastUtil;
import github.opensource.dialog.toast.BeToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的巡检指标
 * */
public class InspectionIndexSectionAdapter extends SectionedRecyclerViewAdapter<InspectionIndexSectionAdapter
        .ViewTopHolder, InspectionIndexSectionAdapter.ViewContentHolder,RecyclerView.ViewHolder> {

    private Context context;
    /**
     * refresh stores the caller's list reference, so the checked flags set here live on the
     * caller's items and clean empties the caller's list.
     */
    private List<InspectionIndexGroup> list;
    /**
     * Only counted in getCheckedCount. These IDs are never matched against the loaded items.
     */
    private String checkIds;//选中的指标
    /**
     * -1 代表全部闭合
     * */
    private int showPosition = -1;
    /**
     * Compared with ChooseInspectionIndexActivity.MODE_EDIT and MODE_SELECT. It stays 0 until
     * setMode is called. A value that matches neither hides both the edit button and the check
     * icon.
     */
    private int currentMode = 0;
    /**
     * 默认最多选择99个
     * */
    private int maxCount = 99;

    /**
     * list stays unset until refresh or addAll is called.
     */
    public InspectionIndexSectionAdapter(Context context, String checkIds) {
        this.context = context;
        this.checkIds = checkIds;
    }

    /**
     * 还可以选多少个
     * */
    private int leftCount(){
        // Example: with maxCount 99, checkIds "a,b" and 5 checked items, 99 - (2 + 5) = 92 remain.
        return maxCount - getCheckedCount();
    }

    /**
     * 勾选全部/取消
     * */
    public void checkCurrentAll(int groupPosition){
        List<InspectionIndex> patrolItemList = this.list.get(groupPosition).getPatrolItemList();
        int temp = 0;
        for (int i = 0; i < patrolItemList.size(); i++) {
            InspectionIndex ii = patrolItemList.get(i);
            if(ii.isChecked()){
                temp++;
            }
        }
        // If not every item is checked, items are set checked in order while room remains.
        // Example: three items with only the first checked and one slot left: item 0 is set again,
        // item 1 takes the slot, then item 2 hits the limit and shows a toast. If every item is
        // already checked, all are cleared.
        if(temp!=CollectionUtil.getCount(patrolItemList)){
            for (int i = 0; i < patrolItemList.size(); i++) {
                if(leftCount()<1){
                    BeToastUtil.get().showCenterInfoMsg(context,"您最多选择"+maxCount+"个指标");
                    break;
                }
                InspectionIndex ii = patrolItemList.get(i);
                ii.setChecked(true);
            }
        }else{
            for (int i = 0; i < patrolItemList.size(); i++) {
                InspectionIndex ii = patrolItemList.get(i);
                ii.setChecked(false);
            }
        }
        // The full redraw also refreshes the header icon, whose all-checked state depends on these
        // flags.
        notifyDataSetChanged();
    }

    /**
     * 勾选当前item
     * */
    public void checkCurrentItem(InspectionIndex item,int groupPosition){
        String itemId = item.getItemId();
        List<InspectionIndex> patrolItemList = this.list.get(groupPosition).getPatrolItemList();
        for (int i = 0; i < patrolItemList.size(); i++) {
            InspectionIndex ii = patrolItemList.get(i);
            // Matching is by itemId, so every item in the group with that ID toggles. Unchecking
            // ignores the limit, while checking needs at least one slot left, otherwise a toast
            // shows and the loop stops.
            if(ii.getItemId().equals(itemId)){
                if(ii.isChecked()){
                    ii.setChecked(false);
                }else{
                    if(leftCount()<1){
                        BeToast.get().showCenterInfoMsg(context,"最多选择"+maxCount+"条");
                        break;
                    }
                    ii.setChecked(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取已选中的个数
     * */
    public int getParentCheckedCount(int groupPosition){
        InspectionIndexGroup indexGroup = list.get(groupPosition);
        int checkedCount = 0;
        // A null group or an empty item list counts as 0.
        if(indexGroup!=null&&CollectionUtil.isNotEmpty(indexGroup.getPatrolItemList())){
            for (InspectionIndex inspectionIndex:indexGroup.getPatrolItemList()) {
                if(inspectionIndex.isChecked()){
                    checkedCount++;
                }
            }
        }
        return checkedCount;
    }

    /**
     * 获取所有的勾选数据,当做提交保存的数据
     * */
    public List<InspectionIndex> getCheckedData(){
        List<InspectionIndex> temp = new ArrayList<>();
        Iterator<InspectionIndexGroup> iterator = list.iterator();
        while (iterator.hasNext()) {
            for (InspectionIndex index:iterator.next().getPatrolItemList()) {
                if(index.isChecked()){
                    temp.add(index);
                }
            }
        }
        return temp;
    }

    /**
     * 获取选中的指标个数
     * */
    public int getCheckedCount(){
        int count = 0;
        // Earlier IDs are counted only when the string holds a comma. For example, "a,b,c" adds 3.
        if(StringUtils.value(checkIds).contains(",")){
            // 传递来的选中的ID，说明之前已经有选中的
            String[] split = checkIds.split(",");
            count = split.length;
        }
        // Checked items in every group count, including collapsed ones.
        if(CollectionUtil.isNotEmpty(list)){
            for (InspectionIndexGroup g:list) {
                for (InspectionIndex i:g.getPatrolItemList()) {
                    if(i.isChecked()){
                        count ++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * 展开/收起分组
     * */
    public void setShowPosition(int position){
        // Tapping the open group again collapses everything. Tapping another group opens it and
        // closes the previous one, so at most one group is expanded.
        if(showPosition==position){
            showPosition = -1;
        }else{
            showPosition = position;
        }
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }

    public void setMode(int mode){
        this.currentMode = mode;
    }

    public void clean(){
        // The list is emptied in place, which also empties the list the caller passed to refresh.
        if(this.list!=null) this.list.clear();
        notifyDataSetChanged();
    }

    public void refresh(List<InspectionIndexGroup> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public List<InspectionIndexGroup> getData(){
        return list;
    }

    public void addAll(List<InspectionIndexGroup> list){
        // A null argument is ignored and causes no redraw. An unset list is created first.
        if(list!=null){
            if(this.list==null){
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
        // Only the expanded section reports rows. Example: with showPosition 2, section 2 returns
        // its item count and sections 0 and 1 return 0, so they show only their header.
        return showPosition==section?CollectionUtil.getCount(list.get(section).getPatrolItemList()):0;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which matches the null footer holder and the empty footer bind
        // below.
        return false;
    }

    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new ViewTopHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_inspection_index_header,parent,false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ViewContentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewContentHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_inspection_index_content,parent,false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ViewTopHolder holder, int section) {
        InspectionIndexGroup group = list.get(section);
        holder.icFloderTitle.setText(group.getTypeName());
        // The expanded header shows the down arrow and hides its divider. A collapsed header shows
        // the right arrow and the divider.
        if(showPosition==section){
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_down);
            holder.line.setVisibility(View.GONE);
        }else{
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_right);
            holder.line.setVisibility(View.VISIBLE);
        }
        // The click captures this section and toggles its expansion through setShowPosition, which
        // redraws and rebinds the headers.
        holder.parent.setOnClickListener(v -> {
            setShowPosition(section);
        });

        // 如果是编辑模式就显示编辑按钮，否则就显示勾选
        if(currentMode==ChooseInspectionIndexActivity.MODE_EDIT) {
            holder.buttonBlue.setVisibility(View.VISIBLE);
            holder.ivCheck.setVisibility(View.GONE);
            // An isDefault of "0" labels the button for adding indices, and any other value for
            // managing. Both cases report parentEditClick with the group and section.
            if("0".equals(StringUtils.value(group.getIsDefault()))){
                // 不是默认分组 编辑  添加指标
                holder.buttonBlue.setText("添加指标");
            }else{
                holder.buttonBlue.setText("管理");
            }
            holder.buttonBlue.setOnClickListener(v -> {
                if(listener!=null){
                    listener.parentEditClick(group,section);
                }
            });
        }else{
            holder.buttonBlue.setVisibility(View.GONE);
            if(currentMode==ChooseInspectionIndexActivity.MODE_SELECT) {
                // 显示勾选
                holder.ivCheck.setVisibility(View.VISIBLE);
                // The header shows the checked image only when the group has items and all of them
                // are checked. An empty group shows unchecked.
                if (CollectionUtil.isNotEmpty(group.getPatrolItemList())&&getParentCheckedCount(section)
                        == CollectionUtil.getCount(group.getPatrolItemList())) {
                    holder.ivCheck.setImageResource(R.mipmap.check02);
                }else{
                    holder.ivCheck.setImageResource(R.mipmap.check03);
                }
                holder.ivCheck.setOnClickListener(v->{
                    // An empty group shows a toast instead of notifying the listener. Otherwise
                    // the listener decides what to do, for example by calling checkCurrentAll,
                    // because the adapter changes no flags here.
                    if(CollectionUtil.getCount(group.getPatrolItemList())==0){
                        BeToast.get().showCenterInfoMsg(context,"分组下无可选指标");
                    }else{
                        // 全部勾选
                        if(listener!=null){
                            listener.parentSelectClick(group,section);
                        }
                    }
                });

            }else{
                holder.ivCheck.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(ViewContentHolder holder, int section, int position) {
        // position is the index within the expanded group's item list, since only that group
        // reports rows.
        InspectionIndex index = this.list.get(section).getPatrolItemList().get(position);

        holder.tvName.setText(StringUtils.value(index.getItemName()));
        if("2".equals(StringUtils.value(index.getValidFlag()))){
            // 停用
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("停用");
        }else{
            holder.tvStatus.setVisibility(View.GONE);
        }
        holder.tvCode.setText(StringUtils.value(index.getItemCode()));
        holder.tvType
            .setText("0".equals(StringUtils.value(index.getItemType()))?
                "#选择题":("1".equals(StringUtils.value(index.getItemType()))? "#判断题":
                ("2".equals(StringUtils.value(index.getItemType()))? "#填空题":"--")));

        // 如果是编辑模式就显示编辑按钮，否则就显示勾选
        if(currentMode==ChooseInspectionIndexActivity.MODE_EDIT){
            holder.ivCheck.setVisibility(View.GONE);
            // In edit mode, a tap on the whole row reports childEditClick.
            holder.parent.setOnClickListener(v->{
                if(listener!=null){
                    listener.childEditClick(index,section);
                }
            });
        }else if(currentMode==ChooseInspectionIndexActivity.MODE_SELECT){
            // 显示勾选
            holder.ivCheck.setVisibility(View.VISIBLE);
            // The icon reflects the item's own flag. A tap only notifies the listener, and the
            // toggle happens when the host calls checkCurrentItem.
            if (index.isChecked()) {
                holder.ivCheck.setImageResource(R.mipmap.check02);
            }else{
                holder.ivCheck.setImageResource(R.mipmap.check03);
            }
            holder.ivCheck.setOnClickListener(v->{
                if(listener!=null){
                    listener.childSelectClick(index,section,position);
                }
            });

        }else{
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

    /**
     * 头部
     * */
    static class ViewTopHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ic_floder_icon)
        ImageView icFloderIcon;
        @BindView(R.id.button_blue)
        TextView buttonBlue;
        @BindView(R.id.ic_floder_title)
        TextView icFloderTitle;
        @BindView(R.id.container)
        ConstraintLayout container;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.parent)
        RelativeLayout parent;

        public ViewTopHolder(View itemView) {
            super(itemView);
            // Fills the annotated header fields from itemView as the holder is built.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 内容
     * */
    static class ViewContentHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.parent)
        ConstraintLayout parent;

        public ViewContentHolder(View itemView) {
            super(itemView);
            // Fills the annotated row fields from itemView as the holder is built.
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * 设置点击监听
     * */
    public interface ItemClickListener{

        /**
         * Sent from a header's check icon in select mode, only for groups that have items.
         */
        void parentSelectClick(InspectionIndexGroup group, int section);

        /**
         * Sent from a header's button in edit mode.
         */
        void parentEditClick(InspectionIndexGroup group, int section);

        /**
         * Sent from a row's check icon in select mode, with its section and position within the
         * group.
         */
        void childSelectClick(InspectionIndex index, int section, int position);

        /**
         * Sent from a tap on a row in edit mode.
         */
        void childEditClick(InspectionIndex index, int section);
    }

    /**
     * Null until setListener is called. Every caller checks for null, so taps are ignored without
     * a listener.
     */
    private ItemClickListener listener;

}
