/*
 * Runs the chat action for the contacts held in AppHelper's check list, inside a fully transparent
 * window so that only its effects show. The static groupId, set by StartChatActivity, picks the
 * branch: when it is empty, one contact opens a private conversation directly and several are sent
 * to the server as a new group; otherwise the selection is invited into that group. onSuccess
 * caches the returned group in RongUserInfoManager, opens its conversation, posts a notice message
 * and clears the selection, then after one second posts ChatListCloseEvent so the picker closes
 * before this activity finishes. An empty selection or a failed request shows a message and
 * finishes at once.
 */
package com.renroria.yunlong.activity.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ChatAddBean;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.event.ChatCloseEvent;
import com.renroria.yunlong.event.ChatListCloseEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Package: com.renroria.yunlong.activity.news
 * @ClassName: TranspaintActivity
 */
public class TranspaintActivity extends BaseActivity implements HttpTaskListener {
    /**
     * Shared by all instances and written from StartChatActivity.onCreate; onCommitAndAdd and
     * onSuccess both read it to tell create from invite.
     */
    public static String groupId = "";

    public static String getGroupId() {
        return groupId;
    }

    public static void setGroupId(String groupId) {
        TranspaintActivity.groupId = groupId;
    }

    /**
     * Takes no extras; everything it needs comes from groupId and AppHelper's check list.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, TranspaintActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transpaint);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Because this is an assignment rather than a bitwise OR, keep-screen-on replaces any
        // other window flags.
        lp.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        //透明度的范围应该是0~1之间，0是完全透明，1是完全不透明
        lp.alpha = 0f;
        // With alpha 0 the window stays invisible while the work runs.
        window.setAttributes(lp);

        // Work starts straight away, and the user has nothing to interact with.
        onCommitAndAdd();
    }

    /**
     * 创建或邀请好友
     */
    public void onCommitAndAdd() {
        // This empty check lets inviteToGroup and the invite message in onSuccess trim a trailing
        // separator without an index error.
        if (CollectionUtil.getCount(AppHelper.getCheckContactList()) == 0) {
            showCenterInfoMsg("请选择群组人员");
            TranspaintActivity.this.finish();
            return;
        }

        if (TextUtils.isEmpty(getGroupId())) {// 创建群组
            creatGroup();
        } else {// 群会话下   邀请好友
            inviteToGroup();
        }
    }

    /**
     * 创建群组
     */
    private void creatGroup() {
        String memb = "";
        String groupName = "";
        String sourceFlag = "";
        int size = CollectionUtil.getCount(AppHelper.getCheckContactList());
        // A single contact skips the server: the title falls back to employeeName when name is
        // empty, and the avatar goes into the bundle under "url".
        if (size == 1) {
            Contact contact = AppHelper.getCheckContactList().get(0);
            String receiverId = contact.getEmployeeId();
            String title = StringUtils.value("".equals(StringUtils.value(contact.getName())) ? contact.getEmployeeName() : contact.getName());
            Bundle bundle = new Bundle();
            bundle.putString("url", contact.getAvatar());
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, receiverId, title, bundle);
            // Clears the selection right after opening the conversation; one second later
            // ChatListCloseEvent closes the picker and this activity finishes.
            AppHelper.clearCheckList();
            //关闭界面
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ChatListCloseEvent());
                    TranspaintActivity.this.finish();
                }
            }, 1000);
        } else {
            // Builds comma lists with one entry per contact. For example, three contacts with ids
            // 11, 12 and 13, no sourceFlag and companyType "1" give memb "11,12,13," and
            // sourceFlag "0,0,0,"; the current user is appended below, so an owner id of 99 gives
            // "11,12,13,99".
            for (int i = 0; i < size; i++) {
                Contact contact = AppHelper.getCheckContactList().get(i);
                memb = memb + contact.getEmployeeId() + ",";
                // Only the first five names go into groupName, each followed by "、", and the
                // current user's name ends it, so A, B, C and owner O give "A、B、C、O".
                if (i < 5) {
                    groupName = groupName + StringUtils.value("".equals(StringUtils.value(contact.getName())) ? contact.getEmployeeName() : contact.getName()) + "、";
                }
                // A contact's own sourceFlag wins; when it is empty, "0" is used for companyType
                // "1" and "1" otherwise.
                sourceFlag = sourceFlag + (TextUtils.isEmpty(contact.getSourceFlag()) ? ("1".equals(companyType) ? "0" : "1") : contact.getSourceFlag()) + ",";
            }
            ServiceRequestManager manager = ServiceRequestManager.getManager();
            Map<String, Object> params = new HashMap<>();
            // The current user is added both as a member and as mainEmployeeId, with flag "0" for
            // companyType "1" and "1" for "2".
            if ("1".equals(companyType)) {
                memb = memb + ownerBean.getRows().getEmployeeId();
                sourceFlag = sourceFlag + "0";
                groupName = groupName + ownerBean.getRows().getName();
                params.put("mainEmployeeId", ownerBean.getRows().getEmployeeId());
            } else if ("2".equals(companyType)) {
                memb = memb + serviceLoginBean.getRows().getEmployeeId();
                sourceFlag = sourceFlag + "1";
                groupName = groupName + serviceLoginBean.getRows().getName();
                params.put("mainEmployeeId", serviceLoginBean.getRows().getEmployeeId());
            }
            params.put("employeeId", memb);
            params.put("groupName", groupName);
            params.put("sourceFlag", sourceFlag);
            String jsonStr = JsonMapListUtil.mapToJson(params);
            // onSuccess handles only request code 1 for the reply.
            manager.creatChatGroup(this, jsonStr, this);
        }
    }

    /**
     * 将数据添加进群组
     */
    private void inviteToGroup() {
        String memb = "";
        String sourceFlag = "";
        for (int i = 0; i < AppHelper.getCheckContactList().size(); i++) {
            Contact contact = AppHelper.getCheckContactList().get(i);
            memb = memb + contact.getEmployeeId() + ",";
            sourceFlag = sourceFlag + (TextUtils.isEmpty(contact.getSourceFlag()) ? ("1".equals(companyType) ? "0" : "1") : contact.getSourceFlag()) + ",";
        }
        // Drops the trailing comma, so ids 11 and 12 become "11,12"; onCommitAndAdd guarantees at
        // least one contact.
        String employeeId = memb.substring(0, memb.length() - 1);
        String sourceFlagAdd = sourceFlag.substring(0, sourceFlag.length() - 1);
        Map<String, Object> params = new HashMap<>();
        params.put("employeeId", employeeId);
        params.put("groupId", groupId);
        params.put("sourceFlag", sourceFlagAdd);
        // The existing group's name is read from Rong's group cache and sent along unchanged.
        Group oldGroup = RongUserInfoManager.getInstance().getGroupInfo(groupId);
        params.put("groupName", oldGroup.getName());
        String jsonStr = JsonMapListUtil.mapToJson(params);
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        // Uses the same creatChatGroup call as creation, with groupId included in the parameters,
        // so the reply goes through the same onSuccess.
        manager.creatChatGroup(TranspaintActivity.this, jsonStr, this);
    }

    @Override
    public void onSuccess(int requestCodes, String result) {
        if (1 == requestCodes) {
            ChatAddBean chatAddBean = new Gson().fromJson(result, ChatAddBean.class);
            if (200 == chatAddBean.getMessage().getCode()) {
                // The returned id and name are cached in RongUserInfoManager so the group
                // conversation opened next can show them.
                Group groupInfo = new Group(chatAddBean.getRows().getGroupId(),
                        chatAddBean.getRows().getGroupName(),
                        Uri.parse("xxx"));
                RongUserInfoManager.getInstance().setGroupInfo(groupInfo);
                RongIM.getInstance().startConversation(mContext,
                        Conversation.ConversationType.GROUP,
                        chatAddBean.getRows().getGroupId(),
                        chatAddBean.getRows().getGroupName());
                String name = "";
                if ("1".equals(companyType)) {
                    name = ownerBean.getRows().getName();
                } else if ("2".equals(companyType)) {
                    name = serviceLoginBean.getRows().getName();
                }
                // groupId still holds the static value here, so it picks the same branch as
                // onCommitAndAdd.
                if (TextUtils.isEmpty(groupId)) {// 创建群聊
                    sendMsg(chatAddBean.getRows(), name + "创建了群组");
                } else {
                    String employeeName = "";
                    // Names are read before clearCheckList below; once the last "、" is trimmed,
                    // inviting A and B produces name + "邀请A、B加入群组".
                    for (Contact contact : AppHelper.getCheckContactList()) {
                        employeeName = employeeName + StringUtils.value("".equals(StringUtils.value(contact.getName())) ? contact.getEmployeeName() : contact.getName()) + "、";
                    }
                    employeeName = employeeName.substring(0, employeeName.length() - 1);
                    sendMsg(chatAddBean.getRows(), name + "邀请" + employeeName + "加入群组");
                }
                // The selection is cleared and ChatCloseEvent is posted at once;
                // ChatListCloseEvent follows one second later so the picker also finishes.
                AppHelper.clearCheckList();
                EventBus.getDefault().post(new ChatCloseEvent());
                //关闭界面
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ChatListCloseEvent());
                        TranspaintActivity.this.finish();
                    }
                }, 1000);
            } else {
                // A non-200 code finishes without opening any conversation.
                showCenterInfoMsg("创建群组失败");
                TranspaintActivity.this.finish();
            }
        }
    }

    /**
     * 发送信息
     */
    private void sendMsg(ChatAddBean.RowsBean bean, String content) {
        // The text is posted into the new or updated group as an information notification.
        InformationNotificationMessage messageGroup = InformationNotificationMessage.obtain(content);

        Message message = Message.obtain(bean.getGroupId(),
                Conversation.ConversationType.GROUP, messageGroup);

        // All callbacks are empty, so the send result is not reported anywhere.
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onProgress(Message message, int i) {
            }

            @Override
            public void onCanceled(Message message) {
            }
        });
    }

    @Override
    public void onException(int requestCodes, String message) {
        // Any request failure shows the same message as a non-200 reply and closes this window.
        showCenterInfoMsg("创建群组失败");
        TranspaintActivity.this.finish();
    }
}
