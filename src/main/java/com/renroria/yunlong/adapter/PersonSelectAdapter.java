/*
 * Shows SysUser rows with an avatar, name, department, optional group, optional work number and
 * phone, reading items from the base adapter's mList. The constructor reads companyType from
 * ACache once. At bind time, that value picks which of two Api file URL bases goes in front of the
 * avatar path. setShow turns the work-number block on or off for rows bound after the call. Row
 * taps go to the base adapter's mOnItemClickLitener with the bound position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.SysUser;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.ACache;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

public class PersonSelectAdapter extends BaseRecyclerViewAdapter<SysUser> {

    private boolean isShow;
    /**
     * Read once in the constructor, so a later change in the cache is not seen by this adapter.
     */
    private String companyType;

    public PersonSelectAdapter(Context context) {
        super(context);
        companyType = ACache.get(context).getAsString("companyType");
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public SelectSponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_select_sponsor, parent, false);
        return new SelectSponsorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always returns a SelectSponsorViewHolder.
        SelectSponsorViewHolder viewHolder = (SelectSponsorViewHolder) holder;
        SysUser localUserVo = mList.get(position);
        // A companyType of "1" selects OSS_FILE_URL. Any other value, including null, selects
        // SERVICE_FILE_URL. The avatar path is then appended to that base, and the image is loaded
        // with the round option from GlideUtil.
        Glide.with(mContext)
                .load(("1".equals(companyType) ? Api.$().OSS_FILE_URL : Api.$().SERVICE_FILE_URL) + localUserVo.getAvatar())
                .apply(GlideUtil.$().getRoundOption())
                .into(viewHolder.ivHead);
        viewHolder.tvName.setText(localUserVo.getName());
        viewHolder.tvDepartment.setText(localUserVo.getDepartmentName());
        // The group text is shown only when a name exists and is cleared otherwise.
        if (!TextUtils.isEmpty(localUserVo.getUserGroupName())) {
            // The leading slash makes the group read as a continuation of the department text.
            viewHolder.tvUsergroup.setText("/" + localUserVo.getUserGroupName());
        } else {
            viewHolder.tvUsergroup.setText("");
        }
        if (isShow) {
            viewHolder.llNumber.setVisibility(View.VISIBLE);
            // Adding "" turns the value into a String, so the CharSequence overload of setText is
            // used and not setText(int), which would treat an int as a string resource id.
            viewHolder.tvNumber.setText(localUserVo.getWorkNum() + "");
        } else {
            // Both branches set the visibility, so a recycled row never keeps the state of its
            // previous item.
            viewHolder.llNumber.setVisibility(View.GONE);
        }
        viewHolder.tvPhone.setText(localUserVo.getMobilePhone());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so a click listener must be set on the base adapter
                // before any row is tapped.
                mOnItemClickLitener.onItemClick(view, position);
            }
        });
    }


    class SelectSponsorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view as the inherited itemView field, which this field hides.
         */
        private View itemView;
        private TextView tvName;
        private TextView tvDepartment;
        private TextView tvUsergroup;
        private TextView tvPhone;
        private ImageView ivHead;
        private LinearLayout llNumber;
        private TextView tvNumber;

        public SelectSponsorViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = this.itemView.findViewById(R.id.tv_name);
            tvDepartment = this.itemView.findViewById(R.id.tv_department);
            tvUsergroup = this.itemView.findViewById(R.id.tv_usergroup);
            tvPhone = this.itemView.findViewById(R.id.tv_phone);
            llNumber = this.itemView.findViewById(R.id.ll_number);
            tvNumber = this.itemView.findViewById(R.id.tv_number);
        }
    }

}
