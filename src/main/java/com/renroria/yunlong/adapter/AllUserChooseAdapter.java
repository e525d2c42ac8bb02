/*
 * Shows a list of users that can be checked. The checked set is kept in sysUsers, separate from
 * the displayed data, and rows are matched to it by employee id. setSysUsers seeds the selection,
 * either with a list or with a comma-separated id string. setCheck toggles one row and refreshes
 * the list, and onBindViewHolder draws the check state from containUser. Row taps go first to the
 * local ItemClickListener and then to the base adapter's item click listener.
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

import com.bumptech.glide.Glide;
import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.SysUser;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class AllUserChooseAdapter extends BaseRecyclerViewAdapter<SysUser> {
    private Context mContext;
    /**
     * The currently checked users. The list may be null until setSysUsers or setCheck assigns it,
     * and entries are compared only by employee id.
     */
    private ArrayList<SysUser> sysUsers;
    private boolean isShow;
    private ItemClickListener listener;

    public ArrayList<SysUser> getSysUsers() {
        return sysUsers;
    }

    public void setSysUsers(ArrayList<SysUser> sysUsers) {
        this.sysUsers = sysUsers;
    }

    /**
     * Replaces the selection with one SysUser per id, each carrying only an employee id. For
     * example, "7,9" gives two entries with ids 7 and 9, which is enough for containUser to match
     * those rows. The method does not notify the list, so rows already on screen keep their old
     * check marks until they are rebound.
     */
    public void setSysUsers(String checkIds) {
        sysUsers = new ArrayList<>();
        List<String> ids = StringUtils.splitWith(checkIds, ",");
        for (int i = 0; i < CollectionUtil.getCount(ids); i++) {
            SysUser sysUser = new SysUser();
            sysUser.setEmployeeId(ids.get(i));
            sysUsers.add(sysUser);
        }
    }

    public AllUserChooseAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Scans the selection in order and returns true at the first entry whose employee id equals
     * the given one. It returns false when the selection has no entries.
     */
    private boolean containUser(String employeeId) {
        for (int i = 0; i < CollectionUtil.getCount(sysUsers); i++) {
            if (sysUsers.get(i).getEmployeeId().equals(StringUtils.value(employeeId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles the row at position in or out of the selection. If the row is already selected, the
     * first entry with the same employee id is removed; otherwise the row's SysUser is added. For
     * example, with selection [7], tapping the row with id 9 gives [7, 9], and tapping 7 again
     * then gives [9].
     */
    public void setCheck(int position) {
        SysUser sysUser = getItem(position);
        if (CollectionUtil.isEmpty(sysUsers)) {
            sysUsers = new ArrayList<>();
        }
        if (containUser(sysUser.getEmployeeId())) {
            for (int i = 0; i < sysUsers.size(); i++) {
                if (sysUsers.get(i).getEmployeeId().equals(sysUser.getEmployeeId())) {
                    sysUsers.remove(i);
                    break;
                }
            }
        } else {
            sysUsers.add(sysUser);
        }
        // All rows are redrawn because each row's check mark depends on the selection, not on the
        // item itself.
        notifyDataSetChanged();
    }


    /**
     * Receives the tapped row's user and its bind-time position. It is called before the base
     * adapter's item click listener.
     */
    public interface ItemClickListener {
        void checkItem(SysUser sysUser, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the row's root are not applied, so the
        // layout manager gives the row default layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_sponsor, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final SysUser sysUser = getData().get(position);
        // The avatar URL is the OSS_FILE_URL prefix followed by the user's avatar path, loaded
        // into ivHead with the rounding option.
        Glide.with(mContext).load(Api.$().OSS_FILE_URL + sysUser.getAvatar()).apply(GlideUtil.$().getRoundOption()).into(viewHolder.ivHead);
        viewHolder.tvName.setText(sysUser.getName());
        viewHolder.tvDepartment.setText(sysUser.getDepartmentName());
        // The group label is set when present and cleared otherwise, so a recycled row never keeps
        // an earlier user's group.
        if (StringUtils.isNotEmpty(sysUser.getUserGroupName())) {
            // The leading slash joins the group to the department text; for example, group Ops
            // shows as /Ops.
            viewHolder.tvUsergroup.setText(String.format("/%s", sysUser.getUserGroupName()));
        } else {
            viewHolder.tvUsergroup.setText("");
        }
        // The work-number row is shown only while isShow is true and is hidden otherwise, so
        // recycled rows follow the current flag.
        if (isShow) {
            viewHolder.llNumber.setVisibility(View.VISIBLE);
            viewHolder.tvNumber.setText(StringUtils.value(sysUser.getWorkNum()));
        } else {
            viewHolder.llNumber.setVisibility(View.GONE);
        }
        // Selected rows get a light blue background and the check02 icon. The else branch restores
        // white and check03, so a recycled row loses any earlier highlight.
        if (containUser(sysUser.getEmployeeId())) {
            viewHolder.parent.setBackgroundColor(Color.parseColor("#f0f8ff"));
            viewHolder.ivCheck.setImageResource(R.mipmap.check02);
        } else {
            viewHolder.parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
            viewHolder.ivCheck.setImageResource(R.mipmap.check03);
        }
        viewHolder.tvPhone.setText(sysUser.getMobilePhone());

        // The position is captured when the row is bound, and both listeners receive the same
        // value.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.checkItem(sysUser, position);
            }
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(view, position);
            }
        });
    }

    /**
     * Holds the row views found by id when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_number)
        LinearLayout llNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.tv_usergroup)
        TextView tvUsergroup;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.parent)
        RelativeLayout parent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
