/*
 * Backs a letter-indexed contact list in which each row shows a contact's name, department, group
 * and avatar, plus buttons to open a private chat or the dialer. Rows are grouped by the first
 * character of each contact's letter. getView uses getSectionForPosition and getPositionForSection
 * to decide whether a row starts a group and so shows the letter header. The type field chooses
 * between two modes. In browse mode a row click opens the contact's profile. In select mode a
 * check icon reflects AppHelper state and a click hands the contact to AppHelper.setCheck. refresh
 * swaps the whole list.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.DisplayUserInfoActivity;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.RoundView;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 联系人列表Adapter
 */

public class SortContactAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private List<Contact> mPersonBeans;

    /**
     * Compared with "1" and "2" to decide whether a relative avatar path gets the OSS file prefix,
     * and, for outside friends in select mode, which source flag is written.
     */
    private String companyType = "";
    /**
     * 0 不显示选择框，其他显示选择框
     */
    private int type = 0;
    /**
     * Set only by the five-argument constructor. In browse mode it makes the profile screen open
     * with "1"; in select mode it causes a source flag to be written before the contact is
     * checked.
     */
    private boolean isOutFriend = false;

    public SortContactAdapter(Context context,int type,String companyType, List<Contact> persons) {
        this.companyType = companyType;
        this.type = type;
        this.mContext = context;
        this.mPersonBeans = persons;
    }

    public SortContactAdapter(Context context,int type,String companyType, List<Contact> persons,boolean isOutFriend) {
        this.companyType = companyType;
        this.type = type;
        this.mContext = context;
        this.mPersonBeans = persons;
        this.isOutFriend = isOutFriend;
    }

    /**
     * Keeps the caller's list reference rather than copying items, so later changes to that list
     * show up on the next redraw.
     */
    public void refresh(List<Contact> persons) {
        this.mPersonBeans = persons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CollectionUtil.getCount(mPersonBeans);
    }

    @Override
    public Contact getItem(int position) {
        return mPersonBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Contact mContent = mPersonBeans.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, null);

            viewHolder.tvTitle = convertView.findViewById(R.id.tv_name);
            viewHolder.tvLetter = convertView.findViewById(R.id.tv_letter);
            viewHolder.tvDepartment = convertView.findViewById(R.id.tv_department);
            viewHolder.tvGroup = convertView.findViewById(R.id.tv_group);
            viewHolder.ivCall = convertView.findViewById(R.id.iv_call);
            viewHolder.ivMsg = convertView.findViewById(R.id.iv_msg);
            viewHolder.rvPic = convertView.findViewById(R.id.rv_header);
            viewHolder.rlParent = convertView.findViewById(R.id.contact_parent);
            viewHolder.ivCheck = convertView.findViewById(R.id.iv_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The header letter shows only on the first row whose letter starts with this row's
        // character. For example, with letters A, A, B, rows 0 and 2 show a header and row 1 hides
        // it, which relies on the list being sorted by letter.
        final int section = getSectionForPosition(position);

        if(position == getPositionForSection(section)){
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getLetter());
        }else{
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        // Prefers the contact's name and falls back to the employee name when the name comes back
        // empty.
        String employeeName;
        String name = StringUtils.value(mContent.getName());
        if("".equals(name)){
            employeeName = StringUtils.value(mContent.getEmployeeName());
        }else{
            employeeName = StringUtils.value(mContent.getName());
        }

        final String title = StringUtils.value(employeeName);
        viewHolder.tvTitle.setText(title);

        // A missing department or group shows a placeholder. The group text always starts with "/"
        // so it reads as a suffix to the department, e.g. "Sales" then "/Support".
        if(TextUtils.isEmpty(StringUtils.value(mContent.getDepartmentName()))){
            viewHolder.tvDepartment.setText("未分配部门");
        }else{
            viewHolder.tvDepartment.setText(StringUtils.value(mContent.getDepartmentName()));
        }

        if(TextUtils.isEmpty(StringUtils.value(mContent.getGroupName()))){
            viewHolder.tvGroup.setText("/未分配职能");
        }else{
            viewHolder.tvGroup.setText(String.format("/%s",mContent.getGroupName()));
        }

        // A value starting with "http" is used as is. Otherwise the path is prefixed with the OSS
        // file URL when companyType is "1" or "2", and any other type leaves avatar as an empty
        // string.
        String avatar = "";
        if(!StringUtils.value(mContent.getAvatar()).startsWith("http")){
            if("1".equals(companyType)){
                avatar = Api.$().OSS_FILE_URL + StringUtils.value(mContent.getAvatar());
            }else if("2".equals(companyType)){
                avatar = Api.$().OSS_FILE_URL + StringUtils.value(mContent.getAvatar());
            }
        }else{
            avatar = mContent.getAvatar();
        }

        // Opens a private RongIM conversation keyed by the employee id and titled with the
        // displayed name, passing the prefixed avatar URL in the bundle under "url".
        viewHolder.ivMsg.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            if("1".equals(companyType)){
                bundle.putString("url",Api.$().OSS_FILE_URL + mContent.getAvatar());
            }else{
                bundle.putString("url",Api.$().OSS_FILE_URL + mContent.getAvatar());
            }
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, mContent.getEmployeeId(), title, bundle);
        });

        viewHolder.ivCall.setOnClickListener(view -> {
            Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtils.value(mContent.getMobilePhone())));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
            // Activity. ACTION_DIAL only fills in the dialer and does not place the call.
            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(dialIntent);
        });

        Glide.with(mContext).load(avatar).apply(GlideUtil.$().getHeaderOption()).into(viewHolder.rvPic);

        // Listeners are set on every bind because rows are recycled; leaving one out would keep
        // the listener of whichever contact the row showed before.
        if(type == 0){
            viewHolder.ivCheck.setVisibility(View.GONE);
            viewHolder.rlParent.setOnClickListener(v -> {
                if(isOutFriend){
                    DisplayUserInfoActivity.openActivity(mContext, StringUtils.value(mContent.getEmployeeId()),"1");
                }else{
                    DisplayUserInfoActivity.openActivity(mContext, StringUtils.value(mContent.getEmployeeId()),"");
                }
            });
        }else{
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
            // Existing group members get the first icon and have their click listener cleared, so
            // they cannot be toggled. The clearing matters because a recycled row may still carry
            // a listener from a selectable contact.
            if (AppHelper.hasGroupMember(mContent)) {// 如果已经是群成员了
                viewHolder.ivCheck.setImageResource(R.mipmap.check01);
                viewHolder.rlParent.setOnClickListener(null);
            }else{
                // For everyone else the icon reflects whether AppHelper already holds the contact.
                if (AppHelper.hasContact(mContent)) {//添加联系人的
                    viewHolder.ivCheck.setImageResource(R.mipmap.check02);
                } else {
                    viewHolder.ivCheck.setImageResource(R.mipmap.check03);
                }
                // Copied into a local so the lambda can capture it. On click, the resolved URL is
                // written back onto the contact before the contact is handed to AppHelper.
                String finalAvatar = avatar;
                viewHolder.rlParent.setOnClickListener(v -> {
                    mContent.setAvatar(finalAvatar);
                    // For outside friends the source flag is "0" when companyType is "1" and "1"
                    // for any other type.
                    if(isOutFriend){
                        if("1".equals(companyType)){
                            mContent.setSourceFlag("0");
                        }else{
                            mContent.setSourceFlag("1");
                        }
                    }
                    AppHelper.setCheck(mContent);
                });
            }
        }

        return convertView;
    }

    final static class ViewHolder {
        TextView tvTitle;
        ConstraintLayout rlParent;
        TextView tvLetter;
        TextView tvDepartment;
        TextView tvGroup;
        ImageView ivCall;
        ImageView ivMsg;
        RoundView rvPic;
        ImageView ivCheck;
    }

    /**
     * Returns the numeric code of the letter's first character, e.g. "A" gives 65, and this is the
     * section id that getPositionForSection matches. The letter must be non-empty.
     */
    @Override
    public int getSectionForPosition(int position) {
        return mPersonBeans.get(position).getLetter().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top for the first row whose upper-cased first letter equals section, and
        // returns -1 when none does. The scan is linear in the list size and runs for every bound
        // row.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mPersonBeans.get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}
