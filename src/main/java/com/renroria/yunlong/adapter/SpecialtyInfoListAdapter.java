/*
 * Shows specialty categories as sections, with each header naming a technology and each item an
 * expertise, and lets the user pick up to five expertises. Selection is kept in mSelectedPositions
 * keyed by expertise id rather than adapter position, so it follows the data across rebinding.
 * Every change rebuilds the list of selected ids as strings and passes it to the
 * SpecialClickListener. A pick beyond five calls onFiveCountClick instead. refresh replaces the
 * section data that the count and bind methods read.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.SpecialtyInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SpecialtyInfoListAdapter extends SectionedRecyclerViewAdapter<SpecialtyInfoListAdapter.ViewTopHolder, SpecialtyInfoListAdapter.ViewContentHolder, RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    List<SpecialtyInfoBean.RowsBean> specialList;
    /**
     * Per-section open flag toggled by a header tap; a section that was never set reads as false.
     */
    private SparseBooleanArray mBooleanMap;
    SpecialClickListener clickListener;
    //存放多选框选中状态
    SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    /**
     * Buffer of selected expertise ids as strings. It is cleared and refilled on each
     * setItemChecked, and the same instance is handed to the listener each time.
     */
    ArrayList<String> list;


    public SpecialtyInfoListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        list = new ArrayList<>();
    }

    /**
     * onSpecialClick receives the current selected ids, and onFiveCountClick is called when a pick
     * would go beyond five.
     */
    public interface SpecialClickListener{
        void onSpecialClick(ArrayList<String> list);
        void onFiveCountClick();
    }

    public void setOnclickListener(SpecialClickListener clickListener){
        this.clickListener = clickListener;
    }


    /**
     * Records the flag for the expertise id, then rebuilds list from every key whose value is
     * true; e.g. keys 3 (true) and 7 (false) give ["3"]. A listener must have been set before this
     * is called.
     */
    public void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
        list.clear();
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            int a = mSelectedPositions.keyAt(i);
            if(mSelectedPositions.get(a)) {
                String expertiseId = String.valueOf(a);
                list.add(expertiseId);
            }
        }
        clickListener.onSpecialClick(list);
    }

    /**
     * Ids that were never recorded read as false.
     */
    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    public void refresh(List<SpecialtyInfoBean.RowsBean> specialList){
        this.specialList = specialList;
        notifyDataSetChanged();

    }


    @Override
    protected int getSectionCount() {
        // A null list counts as zero sections.
        return specialList == null ? 0 : specialList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section whose expertise list is null has no items.
        return specialList.get(section).getTechnicalExpertiseList() == null ? 0 : specialList.get(section).getTechnicalExpertiseList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View default_holder = LayoutInflater.from(context).inflate(R.layout.item_special_type,
                parent, false);
        return new ViewTopHolder(default_holder);
    }

    @Override
    protected ViewContentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_special_info, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ViewTopHolder holder, final int section) {

        holder.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this section's flag and labels the header with the action now available:
                // "展开" after closing, "关闭" after opening. notifyDataSetChanged then rebinds every
                // row.
                boolean isOpen = mBooleanMap.get(section);
                String txt = isOpen? "展开" : "关闭";
                mBooleanMap.put(section, !isOpen);
                holder.type.setText(txt);
                notifyDataSetChanged();
            }
        });

        holder.type.setText(specialList.get(section).getTechnologyName());


    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(ViewContentHolder holder, int section, final int position) {

        SpecialtyInfoBean.RowsBean.TechnicalExpertiseListBean bean = specialList.get(section).getTechnicalExpertiseList().get(position);
        holder.content.setText(bean.getExpertiseName());
        // Checked state is looked up by expertise id, so the style follows the data even when
        // holders are reused.
        if (isItemChecked(bean.getExpertiseId())){
            holder.content.setBackgroundDrawable(context.getDrawable(R.drawable.shape_special_checked));
            holder.content.setTextColor(context.getColor(R.color.white));
        }else {
            holder.content.setBackgroundDrawable(context.getDrawable(R.drawable.shape_special_simple));
            holder.content.setTextColor(context.getColor(R.color.colorMain));
        }

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener is set.
                if (clickListener != null){
                    if (isItemChecked(bean.getExpertiseId())){
                        // setItemChecked first reports the list without this id. The entry is then
                        // removed, so the map holds only selected ids and its size is the count
                        // checked by the five-item limit.
                        setItemChecked(bean.getExpertiseId(), false);
                        mSelectedPositions.delete(bean.getExpertiseId());
                    }else {
                        // With five ids already selected, a new pick is refused and the listener
                        // is told instead. For example, with ids 1 to 5 chosen, tapping id 6
                        // leaves the selection unchanged.
                        if (mSelectedPositions.size() >= 5){
                            clickListener.onFiveCountClick();
                        }else {
                            setItemChecked(bean.getExpertiseId(), true);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Holds the header text view, which shows the technology name.
     */
    static class ViewTopHolder extends RecyclerView.ViewHolder{
        public TextView type;

        public ViewTopHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_special_type);
        }
    }

    /**
     * Holds the item text view, which shows the expertise name and its checked style.
     */
    static class ViewContentHolder extends RecyclerView.ViewHolder{
        public TextView content;

        public ViewContentHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_special_info);
        }
    }
}
