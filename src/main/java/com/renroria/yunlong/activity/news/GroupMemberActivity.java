package com.renroria.yunlong.activity.news;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.DisplayUserInfoActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.GroupChatBean;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.event.ChatMemberRefreshEvent;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 群成员列表：点成员看资料，“添加”邀请新成员；群主长按其他成员可将其移出群组。
 */
public class GroupMemberActivity extends BaseActivity {

    private String groupId;
    private ArrayAdapter<String> adapter;
    /**
     * Kept in step with the adapter's strings, so list positions index into members. Both are
     * cleared and refilled together on each load.
     */
    private final List<Contact> members = new ArrayList<>();
    /**
     * True only when the current user is marked as group owner in the latest member list. It stays
     * false until the first load returns, so long-press does nothing before then.
     */
    private boolean isMainGroup;

    public static void openActivity(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        groupId = getIntent().getStringExtra("groupId");
        SimpleOptionView simpleTileView = findViewById(R.id.simpleTileView);
        simpleTileView.setTitle("群成员");
        simpleTileView.setRightText("添加", v -> StartChatActivity.openActivity(this, groupId));
        ListView lvMember = findViewById(R.id.lv_member);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvMember.setAdapter(adapter);
        lvMember.setOnItemClickListener((parent, view, position, id) -> DisplayUserInfoActivity.openActivity(this,
                members.get(position).getEmployeeId(), members.get(position).getSourceFlag()));
        lvMember.setOnItemLongClickListener((parent, view, position, id) -> {
            Contact contact = members.get(position);
            // Returning false leaves the long press unhandled. This happens for non-owners and for
            // the owner's own row, so the owner cannot remove themself here.
            if (!isMainGroup || getCurrentUserId().equals(contact.getEmployeeId())) {
                return false;
            }
            DialogUtils.showDialog(this, "确定将" + StringUtils.value(contact.getName()) + "移出群组？", true,
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            Map<String, String> map = new HashMap<>();
                            map.put("groupId", groupId);
                            // Removal reuses exitChatGroup with the chosen member's id rather than
                            // the current user's.
                            map.put("employeeId", contact.getEmployeeId());
                            ServiceRequestManager.getManager().exitChatGroup(GroupMemberActivity.this,
                                    JsonMapListUtil.mapToJson(map), GroupMemberActivity.this);
                        }
                    });
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从发起会话页添加成员回来后也重新查询
        ServiceRequestManager.getManager().getChatGroupMember(this, groupId, this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        if (requestId == 1) {
            GroupChatBean bean = new Gson().fromJson(data, GroupChatBean.class);
            if (bean.getMessage().getCode() != 200) {
                showCenterInfoMsg(bean.getMessage().getMessage());
                return;
            }
            members.clear();
            adapter.clear();
            // Reset before the loop so ownership from an earlier list does not carry over.
            isMainGroup = false;
            if (bean.getRows() != null) {
                for (Contact contact : bean.getRows()) {
                    members.add(contact);
                    // isMainGroup "1" marks the owner, both for the label and for the current
                    // user's rights.
                    boolean main = "1".equals(contact.getIsMainGroup());
                    adapter.add(StringUtils.value(contact.getName()) + (main ? "（群主）" : ""));
                    if (main && getCurrentUserId().equals(contact.getEmployeeId())) {
                        isMainGroup = true;
                    }
                }
            }
        } else if (requestId == 2) {
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            if (bean.getMessage().getCode() == 200) {
                showCenterSuccessMsg("操作成功");
                // Notify other screens first, then reload this list so the removed member
                // disappears.
                EventBus.getDefault().post(new ChatMemberRefreshEvent());
                ServiceRequestManager.getManager().getChatGroupMember(this, groupId, this);
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }
}
