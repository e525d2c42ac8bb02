/*
 * Shows areas as section headers, each with its locations as the rows under it. At most one area
 * is expanded at a time: `showPosition` names it, and only that section reports any rows. Tapping
 * a header toggles it open or closed and redraws the whole list. When edit mode is on, each header
 * shows an edit button and each location row becomes clickable; both forward to
 * `ItemClickListener`. Data arrives through `refresh`, which takes the caller's list itself, or
 * `addAll`, which appends. `clean` empties the held list in place.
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
import com.renroria.yunlong.bean.AreaList;
import com.renroria.yunlong.bean.LocationList;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域及其地点的分组列表
 */
public class ManageAreaAdapter extends SectionedRecyclerViewAdapter<ManageAreaAdapter.ViewTopHolder,
        ManageAreaAdapter.ViewContentHolder, RecyclerView.ViewHolder> {

    private Context context;

    //选中的区域
    private int showPosition = -1;

    /**
     * Null until `refresh` or `addAll` supplies a list. `refresh` keeps the caller's own list
     * object, so `clean` and `addAll` later change that same list.
     */
    private List<AreaList> areaLists;

    //是否能编辑
    private boolean showEdit = false;

    /**
     * No redraw happens here. The new mode shows up at the next bind, so change it before
     * `refresh` or another call that triggers a redraw.
     */
    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    /**
     * Toggles the open area. With `showPosition` at 2, passing 2 sets it to -1 (all collapsed);
     * passing 4 sets it to 4, which also closes 2. A full redraw is needed because the row counts
     * of two sections change.
     */
    public void setShowPosition(int showPosition) {
        this.showPosition = showPosition == this.showPosition ? -1 : showPosition;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * May be null. Both click paths check it before calling.
     */
    private ItemClickListener listener;

    /**
     * Both callbacks receive the section index as `adapterPosition`. The child callback gets the
     * area's index, not the row's index within that area.
     */
    public interface ItemClickListener {
        void serviceFloderParentEditClick(AreaList areaList, int adapterPosition);

        void serviceFloderChildEditClick(LocationList locationList, int adapterPosition);
    }

    public ManageAreaAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the held list in place, so a list handed to `refresh` is emptied for its owner too.
     * With no list yet, it only redraws.
     */
    public void clean() {
        if (areaLists != null) {
            areaLists.clear();
        }
        notifyDataSetChanged();
    }

    public void refresh(List<AreaList> list) {
        this.areaLists = list;
        notifyDataSetChanged();
    }

    public List<AreaList> getData() {
        return areaLists;
    }

    /**
     * A null argument is ignored and causes no redraw. Otherwise a held list is created if needed
     * and the items are appended.
     */
    public void addAll(List<AreaList> list) {
        if (list != null) {
            if (areaLists == null) {
                areaLists = new ArrayList<>();
            }
            areaLists.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getSectionCount() {
        return CollectionUtil.getCount(areaLists);
    }

    /**
     * Only the open section yields rows. With `showPosition` 1 and area 1 having three locations,
     * section 1 gives 3 and every other section gives 0.
     */
    @Override
    protected int getItemCountForSection(int section) {
        if (showPosition == section) {
            return CollectionUtil.getCount(areaLists.get(section).getLocationList());
        } else {
            return 0;
        }
    }

    /**
     * No section has a footer; the footer create and bind methods below are empty to match.
     */
    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new ViewTopHolder(LayoutInflater.from(context).
                inflate(R.layout.item_area_loction_header, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ViewContentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewContentHolder(LayoutInflater.from(context).
                inflate(R.layout.item_area_loction_content, parent, false));
    }

    /**
     * Fills an area header from `areaLists`. The `section` index is captured by the click handlers
     * set here.
     */
    @Override
    protected void onBindSectionHeaderViewHolder(ViewTopHolder holder, final int section) {
        final AreaList areaList = areaLists.get(section);
        holder.tvAreaName.setText(StringUtils.valueWithEnd(areaList.getAreaName()));
        holder.tvAreaCode.setText(StringUtils.valueWithEnd(areaList.getAreaNumber()));
        holder.tvContactPerson.setText(StringUtils.valueWithEnd(areaList.getEmployeeName()));
        holder.tvContactPhone.setText(StringUtils.valueWithEnd(areaList.getMobilePhone()));
        // An open area shows the down arrow and hides its divider line. A closed one shows the
        // right arrow with the line visible.
        if (showPosition == section) {
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_down);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_right);
            holder.line.setVisibility(View.VISIBLE);
        }
        // Tapping the header opens this area, or closes it if already open. `setShowPosition`
        // redraws everything, so captured indices stay current.
        holder.parent.setOnClickListener(view -> setShowPosition(section));
        // The edit button is shown and wired only in edit mode. Otherwise it is hidden.
        if (showEdit) {
            holder.buttonBlue.setVisibility(View.VISIBLE);
            holder.buttonBlue.setOnClickListener(view -> {
                if (listener != null) {
                    listener.serviceFloderParentEditClick(areaList, section);
                }
            });
        } else {
            holder.buttonBlue.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    /**
     * `position` indexes into this section's own location list, not the whole adapter.
     */
    @Override
    protected void onBindItemViewHolder(ViewContentHolder holder, final int section, int position) {
        final LocationList locationList = areaLists.get(section).getLocationList().get(position);
        // The title puts 地点 before the location code using `String.format`.
        holder.icFloderTitle.setText(String.format("地点%s", StringUtils.valueWithEnd(locationList.getLocationCode())));
        holder.tvLocationName.setText(StringUtils.valueWithEnd(locationList.getLocationName()));
        holder.tvContentDes.setText(StringUtils.valueWithEnd(locationList.getContent()));
        if (showEdit) {
            holder.parent.setOnClickListener(view -> {
                if (listener != null) {
                    listener.serviceFloderChildEditClick(locationList, section);
                }
            });
        } else {
            // Rows are recycled, so the handler must be cleared. A row last bound in edit mode
            // would otherwise still react to taps.
            holder.parent.setOnClickListener(null);
        }
    }

    /**
     * Header row holder. `ButterKnife.bind` fills these package-private fields through the
     * matching `_ViewBinding` class.
     */
    static class ViewTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_floder_icon)
        ImageView icFloderIcon;
        @BindView(R.id.button_blue)
        TextView buttonBlue;
        @BindView(R.id.tv_area_name)
        TextView tvAreaName;
        @BindView(R.id.tv_area_code)
        TextView tvAreaCode;
        @BindView(R.id.tv_contact_person)
        TextView tvContactPerson;
        @BindView(R.id.tv_contact_phone)
        TextView tvContactPhone;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.parent)
        RelativeLayout parent;

        ViewTopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Location row holder, filled the same way. Its `container` and `parent` are LinearLayouts.
     */
    static class ViewContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_floder_title)
        TextView icFloderTitle;
        @BindView(R.id.tv_location_name)
        TextView tvLocationName;
        @BindView(R.id.tv_content_des)
        TextView tvContentDes;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.parent)
        LinearLayout parent;

        ViewContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
