/*
 * Shows service folders as an accordion list built on SectionedRecyclerViewAdapter. Each RowsBean
 * is a section header, and only the section at showPosition lists its children as item rows.
 * Tapping a header toggles showPosition and rebinds everything, so opening one folder closes any
 * other. Child rows show three yes/no flags, a description, an optional attachment link and a
 * highlight for the item whose detailId was given to setDefalutCheck. In edit mode, headers and
 * children report edit clicks to ItemClickListener; otherwise a child tap reports a selection.
 * setDefalutCheck needs a non-null id before any child row is bound.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.renroria.yunlong.bean.ServiceFloderBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要功能：选服务台-服务项目列表
 */

public class ChooseServiceFloderAdapter extends SectionedRecyclerViewAdapter<ChooseServiceFloderAdapter.ViewTopHolder
        , ChooseServiceFloderAdapter.ViewContentHolder, RecyclerView.ViewHolder> {

    private Context context;
    //全部数据
    private List<ServiceFloderBean.RowsBean> sectionItemList;

    /**
     * Index of the single expanded section, or -1 when all sections are collapsed.
     */
    private int showPosition = -1;

    public void setShowPosition(int position) {
        // Tapping the open section again closes it. For example, with showPosition 2, a tap on
        // section 2 gives -1, and a tap on section 3 gives 3, which also collapses section 2.
        showPosition = showPosition == position ? -1 : position;
        notifyDataSetChanged();
    }

    public ChooseServiceFloderAdapter(Context context) {
        super();
        this.context = context;
    }

    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    // 设置编辑效果
    private boolean editMode = false;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    private String detailId;

    public void setDefalutCheck(String detailId) {
        this.detailId = detailId;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place. A list handed in through refresh is therefore emptied for
     * its caller as well.
     */
    public void clean() {
        if (null != sectionItemList) {
            sectionItemList.clear();
        }
        notifyDataSetChanged();
    }

    public void refresh(List<ServiceFloderBean.RowsBean> sectionItemList) {
        // Stores the caller's list reference itself, so later addAll and clean calls change that
        // same list.
        this.sectionItemList = sectionItemList;
        notifyDataSetChanged();
    }

    public List<ServiceFloderBean.RowsBean> getData() {
        return sectionItemList;
    }

    /**
     * A null argument is ignored and causes no redraw. When nothing is held yet, a new list is
     * created before adding.
     */
    public void addAll(List<ServiceFloderBean.RowsBean> list) {
        if (null != list) {
            if (null == sectionItemList) {
                sectionItemList = new ArrayList<>();
            }
            sectionItemList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getSectionCount() {
        // There is one section for each folder row.
        int count = CollectionUtil.getCount(sectionItemList);
        return count;
    }

    @Override
    protected int getItemCountForSection(int section) {
        // 只有展开的分组显示子项
        if (showPosition == section) {
            // Only the expanded section reports its children, and every other section reports 0,
            // so collapsed folders show just their header.
            int itemCount = CollectionUtil.getCount(sectionItemList.get(section).getChildren());
            return itemCount;
        } else {
            return 0;
        }
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer. To match this, onCreateSectionFooterViewHolder returns null and
        // onBindSectionFooterViewHolder does nothing.
        return false;
    }

    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_floder_header, parent, false);
        return new ViewTopHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ViewContentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_floder_content, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(final ViewTopHolder holder, final int section) {
        final ServiceFloderBean.RowsBean bean = sectionItemList.get(section);
        holder.icFloderTitle.setText(bean.getDirectoryName());
        // The expanded header shows the down arrow and hides its divider, and a collapsed header
        // shows the right arrow and the divider. Both branches set the icon and the divider, so a
        // recycled header is reset.
        if (showPosition == section) {
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_down);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_right);
            holder.line.setVisibility(View.VISIBLE);
        }
        // The lambda captures this header's section index, so a tap toggles exactly that folder
        // through setShowPosition.
        holder.parent.setOnClickListener(view -> setShowPosition(section));

        // In edit mode the header's button is shown and reports this folder and its section index
        // as an edit click.
        if (editMode) {
            holder.buttonBlue.setVisibility(View.VISIBLE);
            holder.buttonBlue.setOnClickListener(view -> {
                if (listener != null) {
                    listener.serviceFloderParentEditClick(bean, section);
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
    protected void onBindItemViewHolder(final ViewContentHolder holder, final int section, final int relativePosition) {
        final ServiceFloderBean.RowsBean rowsBean = sectionItemList.get(section);
        List<ServiceFloderBean.RowsBean.ChildrenBean> children = rowsBean.getChildren();
        final ServiceFloderBean.RowsBean.ChildrenBean bean = children.get(relativePosition);
        holder.icFloderTitle.setText(StringUtils.value(bean.getDetailName()));
        // Each flag shows "是" only when its string value is exactly "1", and any other value shows
        // "否".
        holder.tvContent1.setText("1".equals(StringUtils.value(bean.getIsBackUp())) ? "是" : "否" );
        holder.tvContent2.setText("1".equals(StringUtils.value(bean.getIsInspection())) ? "是" : "否" );
        holder.tvContent3.setText("1".equals(StringUtils.value(bean.getIsDelivery())) ? "是" : "否" );
        holder.tvContentDes.setText(StringUtils.value(bean.getDetailDesc()));
        // The file icon and title click apply only to delivery items that have an attachment. In
        // the else branch the title listener is cleared, so a recycled holder does not keep an
        // earlier item's file click.
        if ("1".equals(StringUtils.value(bean.getIsDelivery())) && StringUtils.isNotEmpty(bean.getAttachPath())){
            holder.icFloderIcon.setVisibility(View.VISIBLE);
            holder.icFloderTitle.setOnClickListener(view -> {
                if (listener != null){
                    listener.fileItemClick(bean.getAttachPath());
                }
            });
        } else {
            holder.icFloderIcon.setVisibility(View.GONE);
            holder.icFloderTitle.setOnClickListener(null);
            // setOnClickListener makes the view clickable even when it is passed null, so
            // clickable is switched off afterwards to stop the title reacting to taps.
            holder.icFloderTitle.setClickable(false);
        }

        // Compares as text. For example, detailId "7" and getDetailId() 7 give "7", so the row
        // gets the light blue background, and any other row gets white. Both branches set a
        // colour, so a recycled row loses an old highlight.
        if (detailId.equals(String.valueOf(bean.getDetailId()))) {
            holder.parent.setBackgroundColor(Color.parseColor("#f0f8ff"));
        } else {
            holder.parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Edit mode reports an edit click with the section index. Normal mode reports a selection
        // with relativePosition, which is the index within this folder's children, not the
        // position in the whole list.
        if (editMode) {
            holder.parent.setOnClickListener(view -> {
                if (listener != null) {
                    listener.serviceFloderChildEditClick(bean, section);
                }
            });
        } else {
            holder.parent.setOnClickListener(view -> {
                if (listener != null) {
                    listener.checkItem(bean, relativePosition);
                }
            });
        }

    }

    static class ViewTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_floder_icon)
        ImageView icFloderIcon;
        @BindView(R.id.button_blue)
        TextView buttonBlue;
        @BindView(R.id.ic_floder_title)
        TextView icFloderTitle;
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

    static class ViewContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ic_floder_title)
        TextView icFloderTitle;
        @BindView(R.id.ic_floder_icon)
        ImageView icFloderIcon;
        @BindView(R.id.tv_content_1)
        TextView tvContent1;
        @BindView(R.id.tv_content_2)
        TextView tvContent2;
        @BindView(R.id.tv_content_3)
        TextView tvContent3;
        @BindView(R.id.tv_content_des)
        TextView tvContentDes;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.parent)
        LinearLayout parent;

        ViewContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * section arguments are folder indices. The position passed to checkItem is the child's index
     * inside its folder.
     */
    public interface ItemClickListener {
        void checkItem(ServiceFloderBean.RowsBean.ChildrenBean bean, int position);

        void serviceFloderParentEditClick(ServiceFloderBean.RowsBean bean, int section);

        void serviceFloderChildEditClick(ServiceFloderBean.RowsBean.ChildrenBean bean, int section);

        void fileItemClick(String filePath);
    }
}
