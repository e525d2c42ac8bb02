/*
 * Shows roles as a multi-select list in which the checked state lives on each
 * RoleChooseBean.RowsBean rather than in the adapter. setCheckList marks the roles whose ids
 * appear in a given list. Row taps pass the bound bean and its position to an ItemClickListener.
 * setCheckCompany toggles one role by position while keeping role 12 exclusive of all others.
 * onBindViewHolder draws the check icon from each bean's flag.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.RoleChooseBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import github.opensource.dialog.BeToastUtil;

import java.util.List;

public class RoleChooseAdapter extends BaseRecyclerViewAdapter<RoleChooseBean.RowsBean> {

    private Context mContext;
    /**
     * Receives row taps together with the bound bean, in place of the base adapter's item
     * listener; when it is null, taps do nothing.
     */
    private ItemClickListener listener;

    public RoleChooseAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each given id is compared with StringUtils.value of every role id, and matches are only ever
     * set to true, so roles already checked stay checked. A null list still triggers a full
     * refresh.
     */
    public void setCheckList(List<String> roleList) {
        if (roleList != null) {
            for (String item : roleList) {
                for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
                    RoleChooseBean.RowsBean bean = getData().get(i);
                    if (item.equals(StringUtils.value(bean.getRoleId()))) {
                        bean.setChecked(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * For example, with roles 3 and 5 checked, tapping 12 shows the toast and leaves it unchecked;
     * with 12 checked, tapping 3 is refused the same way. Unchecking skips these rules, so any
     * checked role can be cleared.
     */
    public void setCheckCompany(int position) {
        RoleChooseBean.RowsBean bean = getData().get(position);
        if (bean.isChecked()) {
            bean.setChecked(false);
        } else if (bean.getRoleId() == 12) {
            // role 12 is the administrator and cannot be combined with other roles
            if (getCheckedRoleCount() >= 1) {
                BeToastUtil.get().showCenterInfoMsg(mContext, "管理员为最高权限,无需与其他权限同时选择");
            } else {
                bean.setChecked(true);
            }
        } else if (containAdmin()) {
            BeToastUtil.get().showCenterInfoMsg(mContext, "管理员为最高权限,无需与其他权限同时选择");
        } else {
            bean.setChecked(true);
        }
        notifyMyItemChanged(position);
    }

    /**
     * Counts checked beans across the whole list; any count of one or more blocks selecting role
     * 12.
     */
    private int getCheckedRoleCount() {
        int count = 0;
        for (RoleChooseBean.RowsBean bean : getData()) {
            if (bean.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns true when any checked bean has role id 12; the loop keeps scanning after a match,
     * but the result is the same.
     */
    private boolean containAdmin() {
        boolean containAdmin = false;
        for (RoleChooseBean.RowsBean bean : getData()) {
            if (bean.isChecked()) {
                if (bean.getRoleId() == 12) {
                    containAdmin = true;
                }
            }
        }
        return containAdmin;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;

        // The bean and position are captured at bind time, so the listener gets the item this row
        // showed when it was last bound.
        final RoleChooseBean.RowsBean bean = getData().get(position);

        holder1.name.setText(bean.getRoleName());
        holder1.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.checkItem(bean, position);
                }
            }
        });

        if (bean.isChecked()) {
            holder1.checkStatus.setImageResource(R.mipmap.check02);
        } else {
            holder1.checkStatus.setImageResource(R.mipmap.check03);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_status)
        ImageView checkStatus;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.parent)
        RelativeLayout parent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void checkItem(RoleChooseBean.RowsBean bean, int position);
    }
}
