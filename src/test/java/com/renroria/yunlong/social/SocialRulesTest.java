package com.renroria.yunlong.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.contacts.CompanySendInvitationActivity;
import com.renroria.yunlong.activity.me.CompanyInfoActivity;
import com.renroria.yunlong.activity.me.DisplayEnterpriseInfoActivity;
import com.renroria.yunlong.activity.me.EnterpriseCertificationActivity;
import com.renroria.yunlong.activity.me.EnterpriseInformationActivity;
import com.renroria.yunlong.activity.news.ChatSettingActivity;
import com.renroria.yunlong.activity.news.ConversationActivity;
import com.renroria.yunlong.activity.news.MessageDealActivity;
import com.renroria.yunlong.activity.news.MsgCompanyDetailActivity;
import com.renroria.yunlong.activity.news.StartChatActivity;
import com.renroria.yunlong.activity.news.TranspaintActivity;
import com.renroria.yunlong.fragment.MeFragment;
import com.renroria.yunlong.fragment.NewsFragment;
import com.renroria.yunlong.global.AppHelper;

import org.junit.Test;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.Store;

/** The rules and error paths the social jobs rest on. */
public class SocialRulesTest extends SocialSupport {

    /** The summary's button toggles a category read/unread, the category list one notice, delete removes it. */
    @Test
    public void marksMessagesReadUnreadAndDeletes() {
        MainActivity main = login("1");
        NewsFragment news = mainTab(main, 0, NewsFragment.class);
        // The row's button names the action to take: "已读" while the category is unread.
        View read = inRow(waitContaining(news.getView(), "欢迎使用"), R.id.btn_read);
        assertEquals("已读", ((android.widget.TextView) read).getText().toString());
        read.performClick();
        waitUntil("read", () -> "1".equals(status("8001")));
        // Once read, the same button flips to "未读".
        waitContaining(news.getView(), "未读");
        // A second click toggles the notice back to unread, status "0".
        inRow(waitContaining(news.getView(), "欢迎使用"), R.id.btn_read).performClick();
        waitUntil("unread again", () -> "0".equals(status("8001")));

        tapText(news.getView(), "欢迎使用");
        MessageDealActivity deal = launch(MessageDealActivity.class, nextStarted(main, MessageDealActivity.class));
        // In the category list the button acts on a single notice.
        inRow(waitContaining(root(deal), "欢迎使用"), R.id.btn_read).performClick();
        waitUntil("notice read", () -> "1".equals(status("8001")));
        inRow(waitContaining(root(deal), "欢迎使用"), R.id.btn_delete).performClick();
        waitUntil("notice deleted", () -> backend.store().get("message", "8001") == null);
        // Notice 8002 belongs to another user; marking and deleting 8001 must leave it as it was.
        assertEquals("8002 of the other user stays", "0", status("8002"));
    }

    /** A refused invitation makes no partners, and once dealt with it offers no buttons again. */
    @Test
    public void refusedInvitationStaysClosed() {
        addCompany("SP0002", "2", "新锐运维有限公司", "2101", "赵新锐");
        // "rows" holds the new relation log's id as a string; it is parsed to int for the intent
        // extra below.
        String id = new com.google.gson.Gson().fromJson(post("/AppServiceProvider/saveAppRelationLog.htm",
                "{\"serviceProviderCode\":\"SP0002\",\"ownerCode\":\"OW0001\",\"relationDesc\":\"合作\",\"currentUserId\":\"2101\"}"),
                JsonObject.class).get("rows").getAsString();
        MainActivity main = login("1");
        MsgCompanyDetailActivity detail = launch(MsgCompanyDetailActivity.class,
                new android.content.Intent(app, MsgCompanyDetailActivity.class).putExtra("relationId", Integer.parseInt(id)).putExtra("isSend", true));
        // The accept and refuse buttons show only once the invitation has loaded.
        waitUntil("buttons", () -> detail.findViewById(R.id.bt_jujue).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.bt_jujue).performClick();
        waitUntil("refused", detail::isFinishing);
        // Refusing sets status "2" (accepting sets "1") and adds no friend record.
        assertEquals("2", Store.str(backend.store().get("relationLog", id), "status"));
        assertNull(backend.store().find("friend", "companyCode", "SP0002"));

        MsgCompanyDetailActivity again = launch(MsgCompanyDetailActivity.class,
                new android.content.Intent(app, MsgCompanyDetailActivity.class).putExtra("relationId", Integer.parseInt(id)).putExtra("isSend", true));
        waitContaining(root(again), "新锐运维有限公司");
        // A handled invitation hides its accept button.
        assertEquals(View.GONE, again.findViewById(R.id.btn_tongyi).getVisibility());
        // The server also rejects a second decision on it, with code 1027.
        assertEquals("{\"message\":{\"code\":1027,\"message\":\"邀请已处理\"}}", post("/AppCloudServer/saveAppRelationComfirm.htm",
                "{\"relationId\":\"" + id + "\",\"status\":\"1\",\"currentUserId\":\"1001\"}"));
    }

    /** A second invitation while one is pending is refused with the side's wording; only one is kept. */
    @Test
    public void repeatedInvitationIsRefused() {
        addCompany("OW0002", "1", "新建业主有限公司", "1101", "孙业主");
        // User 2 belongs to a service provider, so owners are the only companies it may invite.
        MainActivity main = login("2");
        MeFragment me = mainTab(main, 4, MeFragment.class);
        CompanyInfoActivity company = launch(CompanyInfoActivity.class, scan(main, me, "OW0002", CompanyInfoActivity.class));
        // The first round sends; the second, while the first is still pending, must be refused.
        for (int i = 0; i < 2; i++) {
            company.findViewById(R.id.btn_chat).performClick();
            CompanySendInvitationActivity send = launch(CompanySendInvitationActivity.class, nextStarted(company, CompanySendInvitationActivity.class));
            send.findViewById(R.id.bt_send).performClick();
            if (i == 0) {
                waitUntil("sent", send::isFinishing);
            } else {
                // The refused attempt leaves the send screen open and only shows a toast.
                waitUntil("refusal", () -> "已发过申请，请等待对方确认！".equals(lastToast()));
            }
        }
        assertEquals(1, backend.store().where("relationLog", "ownerCode", "OW0002").size());
        // With nothing typed, the stored description is the default text from the string resource.
        assertEquals(getString(R.string.invitation_company_input),
                Store.str(backend.store().find("relationLog", "ownerCode", "OW0002"), "relationDesc"));
    }

    /** A scanned company of the same type or not certified is refused; a partner opens its details. */
    @Test
    public void scannedCompanyRules() {
        addCompany("SP0002", "2", "新锐运维有限公司", "2101", "赵新锐");
        addCompany("OW0003", "1", "待审业主有限公司", "1201", "周业主");
        // checkFlag "1" makes OW0003 count as not certified.
        backend.store().get("company", "OW0003").addProperty("checkFlag", "1");
        MainActivity main = login("2");
        MeFragment me = mainTab(main, 4, MeFragment.class);
        // Refused scans open no screen, so none is expected.
        scan(main, me, "SP0002", null);
        waitUntil("same type refused", () -> "贵公司作为服务商,只能邀请业主成为好友企业".equals(lastToast()));
        scan(main, me, "OW0003", null);
        waitUntil("uncertified refused", () -> "对方还未认证,不能发送邀请".equals(lastToast()));
        // A partner company opens its details, passed by company code.
        assertEquals("OW0001", scan(main, me, "OW0001", DisplayEnterpriseInfoActivity.class).getStringExtra("companyCode"));
    }

    /** One picked colleague opens a private chat and makes no group; the group's creator dissolves it. */
    @Test
    public void onePickChatsPrivatelyAndOwnerDissolvesGroup() {
        addEmployee("OW0001", "1002", "王工程师", "13800000003");
        AppHelper.clearCheckList();
        MainActivity main = login("1");
        NewsFragment news = mainTab(main, 0, NewsFragment.class);
        tapText(news.getView(), "发起会话");
        StartChatActivity start = launch(StartChatActivity.class, nextStarted(main, StartChatActivity.class));
        tapText(root(start), "王工程师");
        start.findViewById(R.id.btn_commit).performClick();
        TranspaintActivity make = launch(TranspaintActivity.class, nextStarted(start, TranspaintActivity.class));
        android.content.Intent chat = nextStarted(make, ConversationActivity.class);
        // One pick opens a private chat with that colleague as target, not a group.
        assertEquals("private", chat.getData().getLastPathSegment());
        assertEquals("1002", chat.getData().getQueryParameter("targetId"));
        // No group is stored for a one-pick chat.
        assertEquals(0, backend.store().all("chatGroup").size());

        // This time 1001, the logged-in user, is the main employee, so settings offer dissolving.
        String groupId = new com.google.gson.Gson().fromJson(post("/saveAppMessageGroup.htm",
                "{\"employeeId\":\"1002,1001\",\"sourceFlag\":\"0,0\",\"groupName\":\"王工程师、张业主\",\"mainEmployeeId\":\"1001\"}"),
                JsonObject.class).getAsJsonObject("rows").get("groupId").getAsString();
        RongIM.getInstance().receiveMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP, TextMessage.obtain("收到")));
        ChatSettingActivity setting = launch(ChatSettingActivity.class, new android.content.Intent(app, ChatSettingActivity.class)
                .putExtra("mTargetId", groupId).putExtra("chatType", Conversation.ConversationType.GROUP).putExtra("outSourceFlag", "0"));
        waitContaining(root(setting), "解散群组");
        setting.findViewById(R.id.tv_jiesan).performClick();
        waitUntil("dissolved", setting::isFinishing);
        // Dissolving deletes the whole group record; leaving only removes one member.
        assertNull(backend.store().get("chatGroup", groupId));
    }

    /** Submitting the enterprise form with no certificate on file is refused, and nothing is sent. */
    @Test
    public void certificationNeedsCertificate() {
        // Removing affix 9801 leaves OW0001 with no certificate on file.
        backend.store().remove("affix", backend.store().get("affix", "9801"));
        MainActivity main = login("1");
        MeFragment me = mainTab(main, 4, MeFragment.class);
        me.getView().findViewById(R.id.tv_enterprise).performClick();
        EnterpriseInformationActivity info = launch(EnterpriseInformationActivity.class, nextStarted(main, EnterpriseInformationActivity.class));
        info.findViewById(R.id.tv_right).performClick();
        EnterpriseCertificationActivity cert = launch(EnterpriseCertificationActivity.class, nextStarted(info, EnterpriseCertificationActivity.class));
        waitContaining(root(cert), "张业主");
        cert.findViewById(R.id.tv_edit).performClick();
        waitUntil("refusal", () -> "企业证书不能为空".equals(lastToast()));
        // checkFlag is still "2", so no certification was submitted.
        assertEquals("2", Store.str(backend.store().get("company", "OW0001"), "checkFlag"));
    }

    /** Scans a code from the 我的 tab; returns the screen it opens (null: none expected). */
    private android.content.Intent scan(MainActivity main, MeFragment me, String code, Class<?> opens) {
        me.getView().findViewById(R.id.tv_scaner).performClick();
        scanCode(main, code);
        // Null when the scan is expected to open no screen.
        return opens == null ? null : nextStarted(main, opens);
    }

    private String status(String messageId) {
        return Store.str(backend.store().get("message", messageId), "status");
    }

    private String getString(int id) {
        return app.getString(id);
    }
}
