package com.renroria.yunlong.session;

import com.renroria.yunlong.JobTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.me.EnterpriseInformationActivity;
import com.renroria.yunlong.activity.me.KnowInformationActivity;
import com.renroria.yunlong.activity.me.ObjectInformationtActivity;
import com.renroria.yunlong.activity.news.MessageDetailActivity;
import com.renroria.yunlong.activity.news.MsgCompanyDetailActivity;
import com.renroria.yunlong.activity.work.ComplaintsInformationActivity;
import com.renroria.yunlong.activity.work.SpareInformationActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.bean.module.ModuleInfo;
import com.renroria.yunlong.event.MessageRefreshEvent;
import com.renroria.yunlong.fragment.AllChatFragment;
import com.renroria.yunlong.fragment.ContactsFragment;
import com.renroria.yunlong.fragment.EmptyFragment;
import com.renroria.yunlong.fragment.MeFragment;
import com.renroria.yunlong.fragment.NewsFragment;
import com.renroria.yunlong.fragment.WorkDeskFragment;
import com.renroria.yunlong.service.LocationService;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.view.WebBrowserActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.zyf.fwms.commonlibrary.utils.SharedPreUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import server.Store;

/**
 * Jobs 1, 2, 4, 5, 6, 7, 8: process start-up and push taps, the main shell, IM and its badge, the
 * push token, the popups chained at main start, the module/licence check and the forced logout.
 */
public class StartUpJobTest extends JobTestBase {

    /** The badge of a bottom tab ("" when hidden). */
    private static String badge(MainActivity main, int tab) {
        // Each child of R.id.tab is one bottom tab, and its second child, at index 1, is the
        // badge. The tab argument runs from 0 to 4, in the order of the pager's pages.
        TextView badge = (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(tab)).getChildAt(1);
        // A hidden badge reads as "", so waitUntil can compare plain strings without a separate
        // visibility check.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The texts of the notice dialogs showing. */
    private static String dialogText() {
        StringBuilder texts = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView content = dialog.findViewById(R.id.tv_content);
            // getShownDialogs also keeps dialogs that were dismissed, hence the isShowing check.
            // Dialogs without a tv_content view are not notice dialogs and are skipped.
            if (dialog.isShowing() && content != null) {
                texts.append(content.getText()).append('\n');
            }
        }
        return texts.toString();
    }

    @Test
    public void processStartUpRegistersForPush() {
        assertSame(app, YunLongApplication.getInstance());
        assertNotNull(PushAgent.getInstance(app).getNotificationClickHandler());
        PushAgent.setDeviceToken("Aq9-device-01");
        // The token reaches the application asynchronously, so it is polled for instead of
        // asserted at once.
        waitUntil("device token", () -> "Aq9-device-01".equals(YunLongApplication.getDeviceToken()));
    }

    @Test
    public void pushTapOpensTheScreenOfItsType() {
        login("1");
        // Each row holds the push type, the screen it must open and the extra that carries the id.
        // A null extra means only the screen is checked.
        Object[][] routes = {
                {"3", ObjectInformationtActivity.class, "assetId"},
                {"0", WorkInformationActivity.class, "requestId"},
                {"61", EnterpriseInformationActivity.class, null},
                {"16", KnowInformationActivity.class, "knowledgeId"},
                {"7", MsgCompanyDetailActivity.class, null},
                {"2", ComplaintsInformationActivity.class, "requestId"},
                {"41", SpareInformationActivity.class, "sprId"},
                {"54", MessageDetailActivity.class, null},
        };
        for (Object[] route : routes) {
            UMessage msg = new UMessage();
            msg.extra.put("type", (String) route[0]);
            // relationId and requestId both carry 501, so whichever of them a screen reads, the
            // extra under route[2] equals "501".
            msg.extra.put("relationId", "501");
            msg.extra.put("requestId", "501");
            msg.extra.put("messageId", "8001");
            PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, msg);
            // getNextStartedActivity removes the intent it returns, so each tap is checked against
            // the intent it started, in order.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), opened.getComponent().getClassName());
            if (route[2] != null) {
                assertEquals("501", opened.getStringExtra((String) route[2]));
            }
            // Only the message detail is launched, to see that the seeded welcome message actually
            // loads from messageId 8001.
            if ("54".equals(route[0])) {
                MessageDetailActivity detail = launch(MessageDetailActivity.class, opened);
                waitUntil("message shown", () -> text(detail, R.id.tv_content).startsWith("欢迎使用"));
            }
        }
        // every tap marks the message read
        assertEquals("1", Store.str(backend.store().get("message", "8001"), "status"));
    }

    @Test
    public void mainShellOpensOnTheWorkDeskWithFiveTabs() {
        MainActivity main = login("1");
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Index 2 is the work desk in the page order below.
        assertEquals(2, pager.getCurrentItem());
        Class<?>[] pages = {NewsFragment.class, ContactsFragment.class, WorkDeskFragment.class, AllChatFragment.class, MeFragment.class};
        for (int i = 0; i < pages.length; i++) {
            // instantiateItem returns the fragment the adapter builds for that position, so its
            // class shows which page sits where.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(pages[i], page.getClass());
        }
        // Main start launches the location service; this is the first service started after login.
        assertEquals(LocationService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());

        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        // The first back press only warns with a toast. The second one moves the task to the back
        // instead of finishing main.
        main.onBackPressed();
        assertEquals("再按一次回到桌面", lastToast());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void imConnectsAndTheBadgeCountsChatsAndNotices() {
        MainActivity main = login("2");
        assertEquals("2001", RongIM.getInstance().getCurrentUserId());
        assertEquals("李服务", RongUserInfoManager.getInstance().getUserInfo("2001").getName());
        // the seeded welcome notice is unread
        waitUntil("notice count", () -> "1".equals(badge(main, 0)));

        // The badge adds unread chats to unread notices: 1 seeded notice plus this 1 chat gives
        // "2".
        RongIM.getInstance().receiveMessage(Message.obtain("1001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")));
        waitUntil("chat counted", () -> "2".equals(badge(main, 0)));
        // The event carries a new notice count of 3, so the badge becomes 3 notices plus 1 chat,
        // which is "4".
        EventBus.getDefault().post(new MessageRefreshEvent("3"));
        waitUntil("notices recounted", () -> "4".equals(badge(main, 0)));

        // a group message names its group; a private one sent from here carries the sender's side
        TextMessage inGroup = TextMessage.obtain("巡检已完成");
        // The group's name travels in the message's extra, and the group info is filled from it.
        inGroup.setExtra("机房运维群");
        RongIM.getInstance().receiveMessage(Message.obtain("g-77", Conversation.ConversationType.GROUP, inGroup));
        waitUntil("group named", () -> RongUserInfoManager.getInstance().getGroupInfo("g-77") != null);
        assertEquals("机房运维群", RongUserInfoManager.getInstance().getGroupInfo("g-77").getName());
        TextMessage reply = TextMessage.obtain("马上到");
        RongIM.getInstance().sendMessage(Message.obtain("1001", Conversation.ConversationType.PRIVATE, reply), null, null, null);
        // The stamp is added while sending. For a side-2 login it reads "phone_2".
        assertEquals("phone_2", reply.getExtra());
        // a rich-content chat opens its page in the app's browser
        Conversation news = new Conversation();
        news.setConversationType(Conversation.ConversationType.PRIVATE);
        news.setTargetId("1");
        news.setLatestMessage(RichContentMessage.obtain("新版说明", "新功能上线", "", "https://www.app.example/news/1"));
        RongIM.getInstance().performConversationClick(main, null, news);
        assertEquals("https://www.app.example/news/1", nextStarted(main, WebBrowserActivity.class).getStringExtra("url"));
    }

    @Test
    public void mainStartSavesThePushTokenForTheUser() {
        PushAgent.setDeviceToken("Aq9-device-02");
        // Lets the token arrive before login, so main start has a token to save.
        settle(100);
        login("2");
        // The token is saved by a request after main start, so it is polled for in the store.
        waitUntil("token saved", () -> backend.store().find("phoneToken", "userId", "2001") != null);
        JsonObject token = backend.store().find("phoneToken", "userId", "2001");
        assertEquals("Aq9-device-02", Store.str(token, "deviceToken"));
        assertEquals("SP0001", Store.str(token, "serviceProviderCode"));
    }

    @Test
    public void mainStartChainsUpdatePointsGuideAndInvitePopups() {
        // Each edit sets up one popup of the chain: a newer version for the update notice, a
        // points activity, the guide flag of account 5001, and no partner for OW0001 so that the
        // invite is offered.
        JsonObject version = backend.store().find("appVersion", "type", "2");
        version.addProperty("versionName", "2");
        version.addProperty("versionNo", "1.1");
        version.addProperty("description", "修复已知问题");
        version.addProperty("isIntegral", "1");
        version.addProperty("integralUrl", "https://points.example/act");
        backend.store().find("account", "userId", "5001").addProperty("guideFlag", "1");
        backend.store().remove("friend", backend.store().find("friend", "ownerCode", "OW0001"));

        MainActivity main = login("1");
        waitUntil("update popup", () -> inWindows("V1.1") != null);
        assertNotNull(inWindows("修复已知问题"));
        // Closing the update popup is what lets the points popup show next. Its "已了解，谢谢" button
        // then ends that step.
        inWindows("V1.1").getRootView().findViewById(R.id.iv_close).performClick();
        tap(inWindows("已了解，谢谢"));
        // The guide and the invite popups come up together after the points popup, so both are
        // waited for at once.
        waitUntil("guide and invite popups", () -> inWindows("知道了") != null
                && inWindows("邀请对方注册") != null);
        tap(inWindows("邀请对方注册"));
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String invite = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied invite link must carry the owner's company code, name and mobile as query
        // parameters.
        assertTrue(invite, invite.contains("inviteCompanyCode=OW0001&inviteName=张业主&invitePhone=" + OWNER_MOBILE));
    }

    @Test
    public void expiredTrialWarnsAndLimitsTheReports() {
        MainActivity main = login("1");
        // The side-1 seed is an expired trial. The warning arrives once the licence check answers.
        waitUntil("trial warning", () -> dialogText().contains("您的体验版本已经到期"));
        assertTrue(dialogText().contains("请在PC端购买续费"));
        assertTrue(ModuleUtil.isOperationExpire() && ModuleUtil.isAssetExpire());
        // the reports offer only the service statistics
        mainTab(main, 3, AllChatFragment.class).getView().findViewById(R.id.tv_title).performClick();
        // Gives the report-type picker time to show. It opens in its own window, so only
        // SessionSupport.byId can reach it.
        settle(200);
        RecyclerView types = SessionSupport.byId(main, R.id.recycler_type);
        // With both operations and assets expired, only the service statistics remain, so there is
        // a single row.
        assertEquals(1, types.getAdapter().getItemCount());
    }

    @Test
    public void endedSessionForcesBackToLogin() throws Exception {
        MainActivity main = login("1");
        // the same account logs out on another device
        assertTrue(post("/AppCloudServer/appLoginOut.htm", "{\"userId\":\"1001\"}").contains("200"));
        // back to the app: the work desk asks again
        mainController.pause().resume();
        waitUntil("refusal dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录已失效，请重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog must start the login screen.
        nextStarted(main, LoginActivity.class);
    }
    // ---- rules the start-up jobs rest on ----

    @Test
    public void forcedUpdateOffersOnlyTheDownloadAndForgetsTheSavedLogIn() {
        JsonObject version = backend.store().find("appVersion", "type", "2");
        version.addProperty("versionName", "3");
        version.addProperty("versionNo", "1.2");
        version.addProperty("isUpdate", "1");
        version.addProperty("updateUrl", "https://download.example/yunlong-1.2.apk");
        MainActivity main = login("1");
        waitUntil("update popup", () -> inWindows("V1.2") != null);
        View popup = inWindows("V1.2").getRootView();
        // On a forced update the close button is gone, so the download is the only way out of the
        // popup.
        assertEquals(View.GONE, popup.findViewById(R.id.iv_close).getVisibility());
        popup.findViewById(R.id.bt_update).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example/yunlong-1.2.apk", download.getDataString());
        // The saved mobile is cleared, so the next start does not log in again on its own.
        assertEquals("", SharedPreUtil.getString(app, "owner_mobile", ""));
    }

    @Test
    public void paidModulesDecideWhichReportsAreOffered() {
        MainActivity main = login("2");
        // The licence answer arrives asynchronously. It is waited for first so that it cannot
        // overwrite the info set below.
        waitUntil("trial answer", () -> "0".equals(ModuleUtil.getInfo().getUserIsValidFlag()));
        // behind the licence check: a paid company with operations (C) bought, assets (B) not
        ModuleInfo paid = new ModuleInfo();
        // An empty valid flag with expireAllWhetther "1" stands for a paid company. Modules "A,C"
        // give two report types: service statistics and operations, without assets.
        paid.setUserIsValidFlag("");
        paid.setExpireAllWhetther("1");
        paid.setModuleVersion("A,C");
        ModuleUtil.setInfo(paid);
        mainTab(main, 3, AllChatFragment.class).getView().findViewById(R.id.tv_title).performClick();
        settle(200);
        RecyclerView types = SessionSupport.byId(main, R.id.recycler_type);
        assertEquals(2, types.getAdapter().getItemCount());
        assertNotNull(inWindows("运维管理统计"));
        assertNull(inWindows("资产管理统计"));
    }

    @Test
    public void outsideEngineerGetsNoContactsNorCompanyScan() {
        JsonObject employee = new JsonObject();
        employee.addProperty("name", "钱外来");
        employee.addProperty("mobilePhone", "13600000005");
        employee.addProperty("companyCode", "OW0001");
        employee.addProperty("ownerCode", "OW0001");
        // roleId "3" makes this employee an outside engineer of OW0001.
        employee.addProperty("roleId", "3");
        backend.store().put("employee", employee);
        JsonObject account = new JsonObject();
        account.addProperty("userId", "5003");
        // The employeeId exists only after the put above, so the account must be built after the
        // employee is stored.
        account.addProperty("employeeId", Store.str(employee, "employeeId"));
        account.addProperty("userName", "13600000005");
        account.addProperty("password", PASSWORD);
        account.addProperty("_side", "1");
        backend.store().put("account", account);

        MainActivity main = login("1", "13600000005");
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Page 1, contacts, is replaced by an empty page for this role.
        assertEquals(EmptyFragment.class, pager.getAdapter().instantiateItem(pager, 1).getClass());
        MeFragment me = mainTab(main, 4, MeFragment.class);
        assertEquals(View.GONE, me.getView().findViewById(R.id.tv_scaner).getVisibility());
    }
}
