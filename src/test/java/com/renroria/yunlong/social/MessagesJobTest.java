package com.renroria.yunlong.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.news.ChatSettingActivity;
import com.renroria.yunlong.activity.news.ConversationActivity;
import com.renroria.yunlong.activity.news.GroupMemberActivity;
import com.renroria.yunlong.activity.news.GroupNameSettingActivity;
import com.renroria.yunlong.activity.news.MessageDealActivity;
import com.renroria.yunlong.activity.news.MessageDetailActivity;
import com.renroria.yunlong.activity.news.MsgCompanyDetailActivity;
import com.renroria.yunlong.activity.news.StartChatActivity;
import com.renroria.yunlong.activity.news.TranspaintActivity;
import com.renroria.yunlong.fragment.DealInviteFragment;
import com.renroria.yunlong.fragment.NewsFragment;
import com.renroria.yunlong.fragment.WorkDeskFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.view.SimpleOptionView;

import org.junit.Test;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.Store;

/** Jobs 68-71: messages, partnership invitations, chats and groups. */
public class MessagesJobTest extends SocialSupport {

    /** Job 68: the summary row of a category opens its list, a notice opens its detail and is read. */
    @Test
    public void readsNoticeFromSummaryAndCategory() {
        MainActivity main = login("1");
        NewsFragment news = mainTab(main, 0, NewsFragment.class);
        tapText(news.getView(), "欢迎使用");
        MessageDealActivity deal = launch(MessageDealActivity.class, nextStarted(main, MessageDealActivity.class));
        assertEquals("项目", ((SimpleOptionView) deal.findViewById(R.id.simpleTileView)).getTitleView().getText().toString());
        tapText(root(deal), "欢迎使用");
        MessageDetailActivity detail = launch(MessageDetailActivity.class, nextStarted(deal, MessageDetailActivity.class));
        waitContaining(root(detail), "初始密码为您的账号");
        assertEquals("系统", text(detail, R.id.tv_people));
        // Opening the detail is what marks notice 8001 read: its stored status becomes "1".
        assertEquals("1", Store.str(backend.store().get("message", "8001"), "status"));
    }

    /** Job 69: an invitation another company sent shows on the work desk and is accepted. */
    @Test
    public void acceptsPartnershipInvitation() {
        addCompany("SP0002", "2", "新锐运维有限公司", "2101", "赵新锐");
        // The invitation is stored before login, sent by SP0002's user 2101 to OW0001, so it is
        // already pending when the work desk first loads.
        post("/AppServiceProvider/saveAppRelationLog.htm",
                "{\"serviceProviderCode\":\"SP0002\",\"ownerCode\":\"OW0001\",\"relationDesc\":\"希望成为贵司服务商\",\"currentUserId\":\"2101\"}");
        MainActivity main = login("1");
        mainTab(main, 2, WorkDeskFragment.class);
        DealInviteFragment invites = deskTab(main, DealInviteFragment.class);
        // Fires the tab's page-check hook directly so its list is fetched before the row is
        // tapped.
        invites.onPageCheck();
        tapText(invites.getView(), "希望成为贵司服务商");
        MsgCompanyDetailActivity detail = launch(MsgCompanyDetailActivity.class, nextStarted(main, MsgCompanyDetailActivity.class));
        waitContaining(root(detail), "新锐运维有限公司");
        assertEquals("赵新锐", text(detail, R.id.tv_name));
        detail.findViewById(R.id.btn_tongyi).performClick();
        // Accepting finishes the screen, so the store checks below run only after the acceptance
        // request has been handled.
        waitUntil("accepted", detail::isFinishing);
        JsonObject invite = backend.store().find("relationLog", "serviceProviderCode", "SP0002");
        assertEquals("1", Store.str(invite, "status"));
        // Acceptance sets the log's status to "1" and also adds a friend record for the inviting
        // company.
        assertNotNull(backend.store().find("friend", "companyCode", "SP0002"));
    }

    /** Job 70: a colleague's chat opens from the contacts row, a message is sent and the chat is listed. */
    @Test
    public void chatsOneToOne() {
        addEmployee("OW0001", "1002", "王工程师", "13800000003");
        MainActivity main = login("1");
        com.renroria.yunlong.fragment.ContactsFragment contacts = mainTab(main, 1, com.renroria.yunlong.fragment.ContactsFragment.class);
        inRow(waitContaining(contacts.getView(), "王工程师"), R.id.iv_msg).performClick();
        ConversationActivity chat = launch(ConversationActivity.class, nextStarted(main, ConversationActivity.class));
        assertEquals("王工程师", ((SimpleOptionView) chat.findViewById(R.id.simpleTileView)).getTitleView().getText().toString());
        sendText(chat, "明天上午来检修打印机");
        waitContaining(root(chat), "明天上午来检修打印机");
        ((SimpleOptionView) chat.findViewById(R.id.simpleTileView)).getRightView().performClick();
        ChatSettingActivity setting = launch(ChatSettingActivity.class, nextStarted(chat, ChatSettingActivity.class));
        assertEquals("王工程师", text(setting, R.id.tv_name));
        // A private chat counts two people: the logged-in user and the colleague.
        assertEquals("2人", text(setting, R.id.tv_member_count));

        NewsFragment news = mainTab(main, 0, NewsFragment.class);
        // The list is reloaded so the sent text shows as the chat's latest message.
        news.refresh(true);
        waitContaining(news.getView(), "明天上午来检修打印机");
    }

    /** Job 70: in a group a colleague started, the members are listed, the group renamed and then left. */
    @Test
    public void renamesAndLeavesGroup() {
        addEmployee("OW0001", "1002", "王工程师", "13800000003");
        addEmployee("OW0001", "1003", "陈工程师", "13800000004");
        // The group is made on the backend with 1002 as its main employee, so the logged-in user
        // 1001 is a plain member and is offered leaving, not dissolving.
        JsonObject made = new com.google.gson.Gson().fromJson(post("/saveAppMessageGroup.htm",
                "{\"employeeId\":\"1001,1003,1002\",\"sourceFlag\":\"0,0,0\",\"groupName\":\"张业主、陈工程师、王工程师\",\"mainEmployeeId\":\"1002\"}"),
                JsonObject.class).getAsJsonObject("rows");
        String groupId = made.get("groupId").getAsString();
        MainActivity main = login("1");
        TextMessage hello = TextMessage.obtain("机房巡检改到周五");
        hello.setExtra("张业主、陈工程师、王工程师");
        // The incoming group message is what puts the group in the news list, so the row can be
        // tapped.
        RongIM.getInstance().receiveMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP, hello));

        NewsFragment news = mainTab(main, 0, NewsFragment.class);
        tapText(news.getView(), "机房巡检改到周五");
        ConversationActivity chat = launch(ConversationActivity.class, nextStarted(main, ConversationActivity.class));
        ((SimpleOptionView) chat.findViewById(R.id.simpleTileView)).getRightView().performClick();
        ChatSettingActivity setting = launch(ChatSettingActivity.class, nextStarted(chat, ChatSettingActivity.class));
        // The number in brackets is the member count, 3 here.
        waitContaining(root(setting), "张业主、陈工程师、王工程师(3)");
        setting.findViewById(R.id.rl_group_member).performClick();
        GroupMemberActivity memberList = launch(GroupMemberActivity.class, nextStarted(setting, GroupMemberActivity.class));
        // Only the main employee, 1002, carries the owner mark.
        waitContaining(root(memberList), "王工程师（群主）");

        // The settings screen is still live under the member list, so the click goes to it.
        setting.findViewById(R.id.ll_group_info).performClick();
        GroupNameSettingActivity name = launch(GroupNameSettingActivity.class, nextStarted(setting, GroupNameSettingActivity.class));
        ((EditText) name.findViewById(R.id.et_group_name)).setText("机房小组");
        ((SimpleOptionView) name.findViewById(R.id.simpleTileView)).getRightView().performClick();
        waitUntil("renamed", name::isFinishing);
        // The new name shows on the settings screen and in the store once the rename screen
        // closes.
        assertEquals("机房小组", text(setting, R.id.tv_name));
        assertEquals("机房小组", Store.str(backend.store().get("chatGroup", groupId), "groupName"));

        assertEquals("退出群组", text(setting, R.id.tv_jiesan));
        setting.findViewById(R.id.tv_jiesan).performClick();
        waitUntil("left", setting::isFinishing);
        // Leaving closes the chat as well as its settings.
        assertTrue(chat.isFinishing());
        JsonArray members = backend.store().get("chatGroup", groupId).getAsJsonArray("members");
        assertEquals(2, members.size());
        // The group keeps its other two members; only 1001 is removed.
        assertNull(findText(members, "1001"));
    }

    /** Job 71: "发起会话" with two colleagues picked makes a group and opens its chat. */
    @Test
    public void startsGroupChat() {
        addEmployee("OW0001", "1002", "王工程师", "13800000003");
        addEmployee("OW0001", "1003", "陈工程师", "13800000004");
        // Picks are held in AppHelper; clearing them keeps picks left by another test out of the
        // count below.
        AppHelper.clearCheckList();
        MainActivity main = login("1");
        NewsFragment news = mainTab(main, 0, NewsFragment.class);
        tapText(news.getView(), "发起会话");
        StartChatActivity start = launch(StartChatActivity.class, nextStarted(main, StartChatActivity.class));
        tapText(root(start), "王工程师");
        tapText(root(start), "陈工程师");
        // The button shows how many colleagues are picked.
        assertEquals("确定(2)", text(start, R.id.btn_commit));
        start.findViewById(R.id.btn_commit).performClick();
        TranspaintActivity make = launch(TranspaintActivity.class, nextStarted(start, TranspaintActivity.class));
        ConversationActivity chat = launch(ConversationActivity.class, nextStarted(make, ConversationActivity.class));
        // The name joins the picked colleagues in pick order, then the creator's name last.
        assertEquals("王工程师、陈工程师、张业主", ((SimpleOptionView) chat.findViewById(R.id.simpleTileView)).getTitleView().getText().toString());
        waitContaining(root(chat), "张业主创建了群组");
        JsonObject group = backend.store().find("chatGroup", "groupName", "王工程师、陈工程师、张业主");
        assertEquals("1001", Store.str(group, "mainEmployeeId"));
        // Two picked colleagues plus the creator make 3 members.
        assertEquals(3, group.getAsJsonArray("members").size());
    }

    private static void sendText(ConversationActivity chat, String words) {
        // Takes the first EditText found in the chat's view tree.
        EditText box = findView(root(chat), EditText.class);
        box.setText(words);
        tapText(root(chat), "发送");
    }

    /**
     * Returns the id when a member has it, null otherwise; used only to test presence.
     */
    private static String findText(JsonArray members, String employeeId) {
        for (com.google.gson.JsonElement m : members) {
            if (employeeId.equals(Store.str(m.getAsJsonObject(), "employeeId"))) {
                return employeeId;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends android.view.View> T findView(android.view.View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = findView(((android.view.ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
