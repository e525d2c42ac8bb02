/*
 * Drives a sectioned RecyclerView in which each header shows one SelfBuildItem and at most one
 * section is expanded at a time. showPosition holds the expanded index, with -1 meaning none.
 * getItemCountForSection gives zero rows for every other section, and tapping a header toggles it.
 * The company type read from YunLongApplication is checked on every count, create, remove and bind
 * call. Type "1" takes children from getEmployeeList and uses the owner row layout. Any other type
 * uses getCompanyManList and the service row layout. Each data change is followed by a full
 * notifyDataSetChanged, and clicks go out through ItemClickListener.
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
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.bean.CompanyManList;
import com.renroria.yunlong.bean.EmployeeList;
import com.renroria.yunlong.bean.SelfBuildItem;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @details  自建管理Adapter
 */
public class OwnerSelfBuildAdapter extends SectionedRecyclerViewAdapter<OwnerSelfBuildAdapter.ViewTopHolder,
        RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    /**
     * Used to inflate the row layouts and to load the disabled-tag drawable.
     */
    private Context context;
    /**
     * refresh stores the caller's list itself, not a copy. clean, addAll and the remove methods
     * then change that same list object.
     */
    private List<SelfBuildItem> sectionItemList;
    /**
     * Holds a section index, or -1 when every section is collapsed.
     */
    private int showPosition = -1;
    private ItemClickListener listener;

    public OwnerSelfBuildAdapter(Context ctx) {
        this.context = ctx;
    }

    public void setShowPosition(int position) {
        // Tapping the open section closes it: 2 with showPosition 2 gives -1. Tapping another
        // opens it and closes the old one: 3 with showPosition 2 gives 3.
        showPosition = showPosition == position ? -1 : position;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void clean() {
        // Clears the list in place, so a list that was non-null stays non-null but empty.
        if (sectionItemList != null) {
            sectionItemList.clear();
        }
        notifyDataSetChanged();
    }

    public void refresh(List<SelfBuildItem> beans) {
        // showPosition is not reset here, so whichever index was expanded stays expanded with the
        // new data.
        this.sectionItemList = beans;
        notifyDataSetChanged();
    }

    public List<SelfBuildItem> getData() {
        return sectionItemList;
    }


    public void addAll(List<SelfBuildItem> list) {
        // A null argument is ignored and causes no refresh. The backing list is only created when
        // data first arrives this way.
        if (list != null) {
            if (sectionItemList == null) {
                sectionItemList = new ArrayList<>();
            }
            sectionItemList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getSectionCount() {
        // Each SelfBuildItem becomes one section.
        return CollectionUtil.getCount(sectionItemList);
    }

    @Override
    protected int getItemCountForSection(int section) {
        // For example, with showPosition 1 and type "1", section 1 holding four employees gives
        // four rows, and section 0 gives none.
        if ("1".equals(YunLongApplication.getCompanyType())) {
            return showPosition == section ? CollectionUtil.getCount(sectionItemList.get(section).getEmployeeList()) : 0;
        }

        return showPosition == section ? CollectionUtil.getCount(sectionItemList.get(section).getCompanyManList()) : 0;
    }

    public void removeParent(int position) {
        // Indices after the removed one shift down by one.
        sectionItemList.remove(position);
        notifyDataSetChanged();
    }

    public void removeChild(int position, int childPosition) {
        // Uses the same type rule as the row counts, so childPosition refers to the same list the
        // rows were drawn from.
        if ("1".equals(YunLongApplication.getCompanyType())) {
            sectionItemList.get(position).getEmployeeList().remove(childPosition);
        } else {
            sectionItemList.get(position).getCompanyManList().remove(childPosition);
        }
        notifyDataSetChanged();
    }


    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_self_build_header, parent, false);
        return new ViewTopHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns null because hasFooterInSection reports no footer for any section.
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used; the company type alone decides which holder and layout are built.
        if ("1".equals(YunLongApplication.getCompanyType())) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_self_owner_build_child, parent, false);
            return new OwnerViewContentHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_self_service_build_child, parent, false);
            return new ServiceViewContentHolder(view);
        }
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ViewTopHolder holder, int section) {
        // Kept final so that the edit button's lambda passes this exact item.
        final SelfBuildItem sectionItem = sectionItemList.get(section);
        holder.tvCompanyName.setText(StringUtils.valueWithEnd(sectionItem.getServerName()));
        holder.tvCompanyCode.setText(String.format("企业编码  %s", StringUtils.valueWithEnd(sectionItem.getCompanyCode())));
        holder.tvCompanyPhone.setText(String.format("联系电话  %s", StringUtils.valueWithEnd(sectionItem.getCustomerPhone())));

        // An isValid of "0" hides the status label. Any other value shows "禁用" (disabled).
        if ("0".equals(StringUtils.value(sectionItem.getIsValid()))) {
            holder.tvCompanyStatus.setVisibility(View.GONE);
        } else {
            holder.tvCompanyStatus.setVisibility(View.VISIBLE);
            holder.tvCompanyStatus.setText("禁用");
        }

        // The expanded section shows the down arrow and hides its divider. A collapsed one shows
        // the right arrow and the divider.
        if (showPosition == section) {
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_down);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_right);
            holder.line.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on each bind because holders are reused across sections, and
        // each lambda captures this bind's section.
        holder.parent.setOnClickListener(v -> setShowPosition(section));

        holder.buttonBlue.setVisibility(View.VISIBLE);
        holder.buttonBlue.setOnClickListener(v -> {
            if (listener != null) {
                listener.selfBuildEditClick(sectionItem, section);
            }
        });
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, int offsetPosition) {
        // The holder's class follows the same company type rule used in onCreateItemViewHolder, so
        // it tells which child list to read.
        if (holder instanceof OwnerViewContentHolder) {
            // position is the section index and offsetPosition is the index inside that section's
            // list.
            final EmployeeList bean = sectionItemList.get(position).getEmployeeList().get(offsetPosition);
            OwnerViewContentHolder contentHolder = (OwnerViewContentHolder) holder;

            contentHolder.tvUserName.setText(StringUtils.value(bean.getName()));
            contentHolder.tvUserNum.setText(String.format("工号 %s", StringUtils.valueWithEnd(bean.getEmployeeCode())));
            contentHolder.tvFunctionGroup.setText(StringUtils.value(bean.getGroupName()));

            // Gender "1" shows "男" (male), "2" shows "女" (female), and anything else shows "未知"
            // (unknown).
            String gender = "1".equals(StringUtils.value(bean.getGender())) ? "男" : "2".equals(StringUtils.value(bean.getGender())) ? "女" : "未知";
            contentHolder.tvLoginGender.setText(StringUtils.value(gender));
            contentHolder.tvLoginAccount.setText(StringUtils.value(bean.getMobilePhone()));

            // State "2" shows the disabled tag with its grey corner background. The else branch
            // hides it again, because a reused row may still show it.
            if ("2".equals(StringUtils.value(bean.getState()))) {
                contentHolder.tvStatus.setVisibility(View.VISIBLE);
                contentHolder.tvStatus.setText("禁用");
                contentHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_card_corner_b8bfcc));
            } else {
                contentHolder.tvStatus.setVisibility(View.GONE);
            }

            // Passes the section and child indices in the form that removeChild expects.
            contentHolder.parent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.ownerEmployeeEditClick(bean, position, offsetPosition);
                }
            });
        } else if (holder instanceof ServiceViewContentHolder) {
            final CompanyManList bean = sectionItemList.get(position).getCompanyManList().get(offsetPosition);
            ServiceViewContentHolder contentHolder = (ServiceViewContentHolder) holder;

            contentHolder.tvUserName.setText(StringUtils.value(bean.getName()));
            contentHolder.tvFunctionGroup.setText(StringUtils.value(bean.getGroupName()));

            contentHolder.tvLoginAccount.setText(StringUtils.value(bean.getTelephone()));
            // Service rows have no status or gender views, so only name, group and phone are set
            // here.
            contentHolder.parent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.serviceEmployeeEditClick(bean, position, offsetPosition);
                }
            });
        }
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section reports no footer.
        return false;
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int sectionSection) {

    }

    /**
     * Callbacks carry the section index, plus the child offset for rows, matching the arguments of
     * removeParent and removeChild.
     */
    public interface ItemClickListener {
        void selfBuildEditClick(SelfBuildItem selfBuildItem, int sectionSection);

        void ownerEmployeeEditClick(EmployeeList bean, int sectionSection, int offsetPosition);

        void serviceEmployeeEditClick(CompanyManList bean, int sectionSection, int offsetPosition);
    }

    /**
     * Section header views, filled in by ButterKnife.bind in the constructor. Each field name must
     * match its binding class.
     */
    static class ViewTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_floder_icon)
        ImageView icFloderIcon;
        @BindView(R.id.button_blue)
        TextView buttonBlue;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_company_status)
        TextView tvCompanyStatus;
        @BindView(R.id.tv_company_code)
        TextView tvCompanyCode;
        @BindView(R.id.tv_company_phone)
        TextView tvCompanyPhone;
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
     * Owner child row views. This layout must contain all eight ids, or binding throws.
     */
    static class OwnerViewContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_user_num)
        TextView tvUserNum;
        @BindView(R.id.tv_login_account)
        TextView tvLoginAccount;
        @BindView(R.id.tv_login_gender)
        TextView tvLoginGender;
        @BindView(R.id.tv_function_group)
        TextView tvFunctionGroup;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.parent)
        LinearLayout parent;

        OwnerViewContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Service child row views, a smaller set than the owner row.
     */
    static class ServiceViewContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_login_account)
        TextView tvLoginAccount;
        @BindView(R.id.tv_function_group)
        TextView tvFunctionGroup;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.parent)
        LinearLayout parent;

        ServiceViewContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
