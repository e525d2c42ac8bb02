/*
 * Runs the app's main screen: a five-tab bottom bar bound to a ViewPager of fragments, plus the
 * Rong IM hooks for connection status, received and sent messages, and conversation clicks.
 * onCreate registers on EventBus and calls initListener, which builds the tabs, connects IM,
 * registers the device for push, requests an update check, and starts and binds LocationService;
 * onDestroy undoes the registration and the service. Server replies sent to this activity come
 * back through onSuccess, keyed by response code. The replies chain the update dialog, the points
 * popup, the invite check and the guide popup. Incoming messages and EventBus events refresh the
 * message tab's badge, which is the IM unread count plus the count field. The inherited
 * companyType, ownerBean and serviceLoginBean choose which account's data each request uses.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.me.InvitationCompanyActivity;
import com.renroria.yunlong.activity.work.GuideListActivity;
import com.renroria.yunlong.adapter.ViewpagerFragmentAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AppUpdataBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.FriendEnterpriseBean;
import com.renroria.yunlong.bean.LoginGuideBean;
import com.renroria.yunlong.bean.module.ModuleInfoBean;
import com.renroria.yunlong.event.AppInformationEvent;
import com.renroria.yunlong.event.ChatNotGroupEvent;
import com.renroria.yunlong.event.MainRefreshEvent;
import com.renroria.yunlong.event.MessageRefreshEvent;
import com.renroria.yunlong.event.ModuleVersionRefresh;
import com.renroria.yunlong.event.WorkNumberEvent;
import com.renroria.yunlong.fragment.AllChatFragment;
import com.renroria.yunlong.fragment.ContactsFragment;
import com.renroria.yunlong.fragment.EmptyFragment;
import com.renroria.yunlong.fragment.MeFragment;
import com.renroria.yunlong.fragment.NewsFragment;
import com.renroria.yunlong.fragment.WorkDeskFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.service.LocationService;
import com.renroria.yunlong.utils.AppManager;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.PackageUtils;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.NoticeMessage;
import com.renroria.yunlong.view.NoticeMessageItemProvider;
import com.renroria.yunlong.view.WebBrowserActivity;
import com.zyf.fwms.commonlibrary.utils.SharedPreUtil;

import github.benjamin.bottombar.NavigationController;
import github.benjamin.bottombar.PageNavigationView;
import github.benjamin.bottombar.item.BaseTabItem;
import github.benjamin.bottombar.tabs.SpecialTab;
import github.benjamin.bottombar.tabs.SpecialTabRound;
import github.opensource.dialog.BeToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HttpTaskListener so that it can be passed as the callback to appUpdata and
 * checkLoginGuide. Those replies, and any other reply routed here, arrive in onSuccess and are
 * told apart by responseCode.
 */
public class MainActivity extends BaseActivity implements HttpTaskListener {
    /**
     * The tab order set in initBottomBar must match fragmentList index for index. tabsMessage
     * carries the unread number, and tabsWork carries the dot that WorkNumberEvent sets.
     */
    private BaseTabItem tabsMessage, tabsWork, tabsContact, tabsChart, tabsMine;
    private ViewPager viewPager;

    //消息
    private NewsFragment newsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating the activity. Instead of rebuilding the
        // screen, it relaunches WelcomeActivity with NEW_TASK|CLEAR_TASK, which removes the old
        // task along with this instance. In this branch no layout is set, and no subscriptions, IM
        // hooks or services are started.
        if (savedInstanceState != null) {
            //如果发现当前Activity已经被销毁,则跳转到启动页面,销毁当前Activity
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            setContentView(R.layout.activity_main);
            EventBus.getDefault().register(this);
            ImmersionBar.with(this)
                    .statusBarColor(R.color.colorMain)
                    .fitsSystemWindows(true)
                    .init();
            // initApi runs only when BASE_URL trims to an empty string. A non-blank value is left
            // as it is.
            if (StringUtils.value(YunLongApplication.BASE_URL).trim().length() < 1) {
                initApi();
            }
            initListener();
        }
    }

    /**
     * Called only from the fresh-start branch of onCreate. initBottomBar runs first so that the
     * tab items and newsFragment exist before IM callbacks and the update reply start using them.
     */
    private void initListener() {
        initBottomBar();
        initIMRong();
        initUmengPush();

        //APP版本更新
        ServiceRequestManager.getManager().appUpdata(this, "2", this);

        // The service is both started and bound. Starting it keeps it alive independently of the
        // binding, and onDestroy reverses both steps: it unbinds and then stops.
        locationService = new Intent(this, LocationService.class);
        startService(locationService);
        bindService(locationService, conn, Context.BIND_AUTO_CREATE);
    }

    private Intent locationService;
    /**
     * Only logs the connection changes. The IBinder is not kept, so the binding ties the service
     * to this activity's lifetime and exposes no calls.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.i("服务连接成功");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.i("服务断开连接");
        }
    };

    /**
     * Builds the five tabs and five pages, then links them with setupWithViewPager, so tab
     * position i selects page i. Page 0 is the message list. Page 1 is contacts, or an empty page.
     * Page 2 is the work desk. Page 3 is the charts page, and page 4 is the profile page.
     */
    private void initBottomBar() {
        //底部tab
        PageNavigationView tab = findViewById(R.id.tab);
        viewPager = findViewById(R.id.viewPager);

        // Four tabs use SpecialTab. The centre work tab uses SpecialTabRound, which is created by
        // newRoundItem with the same colours.
        tabsMessage = newItem(R.mipmap.ic_message_def, R.mipmap.ic_message_sel, "消息");
        tabsContact = newItem(R.mipmap.ic_contact_def, R.mipmap.ic_contact_sel, "通讯录");
        tabsWork = newRoundItem(R.mipmap.ic_center_def, R.mipmap.ic_center_sel, "工作台");
        tabsChart = newItem(R.mipmap.ic_chart_def, R.mipmap.ic_chart_sel, "报表");
        tabsMine = newItem(R.mipmap.ic_mine_def, R.mipmap.ic_mine_sel, "我的");

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(newsFragment = new NewsFragment());
        // External-engineer accounts get an EmptyFragment in the contacts slot, so the list keeps
        // its size of five. The contacts tab is still shown and still maps to index 1.
        if (AppHelper.isOutEngineer(getCurrentBean())) {
            fragmentList.add(new EmptyFragment());
        } else {
            fragmentList.add(new ContactsFragment());
        }
        fragmentList.add(new WorkDeskFragment());
        fragmentList.add(new AllChatFragment());
        fragmentList.add(new MeFragment());

        NavigationController navigationController =
                tab.custom()
                        .addItem(tabsMessage)
                        .addItem(tabsContact)
                        .addItem(tabsWork)
                        .addItem(tabsChart)
                        .addItem(tabsMine)
                        .build();

        ViewpagerFragmentAdapter adapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every fragment resident, so switching tabs never
        // tears a page down and rebuilds it.
        viewPager.setOffscreenPageLimit(5);
        navigationController.setupWithViewPager(viewPager);
        // Opens on index 2, the centre work-desk tab, rather than the message tab.
        viewPager.setCurrentItem(2);
    }

    /**
     * 初始化推送相关
     */
    private void initUmengPush() {
        //推送
        Map<String, String> maps = new HashMap<>();
        // Builds the push registration body. companyType "1" sends the owner's employee id and
        // ownerCode. Any other value sends the service provider's employee id and
        // serviceProviderCode.
        maps.put("deviceToken", YunLongApplication.getDeviceToken());
        maps.put("phoneFlag", "0");
        if ("1".equals(companyType)) {//甲方
            maps.put("userId", ownerBean.getRows().getEmployeeId());
            maps.put("ownerCode", ownerBean.getRows().getOwnerCode());
        } else {//乙方
            maps.put("userId", serviceLoginBean.getRows().getEmployeeId());
            maps.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
        }
        // The outcome is only logged. A failed registration is not retried and does not block the
        // rest of initListener.
        ServiceRequestManager.getManager().pushInit(this, JsonMapListUtil.mapToJson(maps), new HttpTaskListener() {
            @Override
            public void onSuccess(int responseCode, String message) {
                LogUtil.i("推送登录成功");
            }

            @Override
            public void onException(int responseCode, String errorMsg) {
                LogUtil.i("推送登录失败");
            }
        });
    }

    /**
     * 初始化融云
     */
    private void initIMRong() {
        // init, the custom NoticeMessage type, its item provider and the status listener are
        // registered only when running in the app's main process. The connect call and the three
        // listeners below run in every process.
        String packageName = getApplicationInfo().packageName;
        String curProcessName = PackageUtils.getCurProcessName(getApplicationContext());//得到当前进程名称
        if (packageName.equals(curProcessName)) {
            RongIM.init(this);
            RongIM.registerMessageType(NoticeMessage.class);
            RongIM.registerMessageTemplate(new NoticeMessageItemProvider(this));
            RongIM.setConnectionStatusListener(connectionStatusListener);
        }

        //1.连接IM服务器
        RongIM.connect(StringUtils.value(getCurrentToken()), connectCallback);
        //2.收到消息的监听接口
        RongIM.setOnReceiveMessageListener(onReceiveMessageListener);
        //3.发送消息监听接口
        RongIM.getInstance().setSendMessageListener(onSendMessageListener);
        //4.会话列表点击事件
        RongIM.setConversationListBehaviorListener(conversationListBehaviorListener);
    }

    /**
     * onSuccess publishes the logged-in user to IM. The id and name come from the owner bean when
     * companyType is "1", and from the service bean otherwise. The avatar URL is OSS_FILE_URL
     * followed by the stored avatar path. Token and other errors are only logged.
     */
    private RongIMClient.ConnectCallback connectCallback = new RongIMClient.ConnectCallback() {
        @Override
        public void onTokenIncorrect() {
            LogUtil.i("融云token错误");
        }

        @Override
        public void onSuccess(String userId) {//为当前用户设置用户信息
            if ("1".equals(companyType)) {//甲方
                String headImage = Api.$().OSS_FILE_URL + ownerBean.getRows().getAvatar();
                String userName = ownerBean.getRows().getName();
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(ownerBean.getRows().getEmployeeId(),
                        userName, Uri.parse(headImage)));
            } else {//乙方
                String headImage = Api.$().OSS_FILE_URL + serviceLoginBean.getRows().getAvatar();
                String userName = serviceLoginBean.getRows().getName();
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(serviceLoginBean.getRows().getEmployeeId(),
                        userName, Uri.parse(headImage)));
            }
            //在消息中携带当前用户信息
            RongIM.getInstance().setMessageAttachedUserInfo(true);
            //设置自定义的客服
            RongUserInfoManager.getInstance().setUserInfo(new UserInfo("1", "晨帆客服", Uri.parse(Api.$().MiDDLE_URL + "image/custom_service.png")));
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            LogUtil.i("融云登录失败" + errorCode);
        }
    };

    /**
     * Only CONNECTED and KICKED_OFFLINE_BY_OTHER_CLIENT are acted on; all other statuses fall
     * through silently. On a kick, the warning is shown on whatever activity AppManager reports as
     * current, and nothing is shown if there is none.
     */
    private RongIMClient.ConnectionStatusListener connectionStatusListener = connectionStatus -> {
        switch (connectionStatus) {
            case CONNECTED://连接成功。
                LogUtil.i("融云初始化成功");
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                Activity topActivity = AppManager.getAppManager().currentActivity();
                if (topActivity == null) {
                    return;
                }

                // Posting to the main looper builds the dialog on the UI thread whichever thread
                // delivers the status. The dialog is not cancelable, and cancel does nothing.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.showSingleDialog(topActivity, "您的账号已在其他设备上登录，如不是本人操作，请尽快修改密码。", false, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                // Confirming always dismisses the dialog. exitApp runs only when
                                // BASE_URL contains "156", and the cast requires the current
                                // activity to be a BaseActivity.
                                if (YunLongApplication.BASE_URL.contains("156")) {
                                    ((BaseActivity) topActivity).exitApp();
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        });
                    }
                });
                break;
        }
    };

    /**
     * An extra unread amount added to the IM unread count when the message badge is drawn. Only a
     * MessageRefreshEvent that carries a count string changes it.
     */
    private int count = 0;
    /**
     * 自定义接收消息监听
     */
    private RongIMClient.OnReceiveMessageListener onReceiveMessageListener = (message, i) -> {
        if (Conversation.ConversationType.GROUP == message.getConversationType()) {
            MessageContent messageContent = message.getContent();
            String targetId = "";
            if (messageContent instanceof TextMessage) {//文本消息
                TextMessage textMessage = (TextMessage) messageContent;
                targetId = textMessage.getExtra();

            } else if (messageContent instanceof VoiceMessage) {//语音消息
                VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                targetId = voiceMessage.getExtra();

            } else if (messageContent instanceof MediaMessageContent) {//图片消息
                MediaMessageContent mediaMessageContent = (MediaMessageContent) messageContent;
                targetId = mediaMessageContent.getExtra();

            } else if (messageContent instanceof InformationNotificationMessage) {//小灰条消息
                InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) messageContent;
                targetId = informationNotificationMessage.getExtra();

            } else if (messageContent instanceof NoticeMessage) {//通知消息
                NoticeMessage noticeMessage = (NoticeMessage) messageContent;
                targetId = noticeMessage.getExtra();
            }

            if (!TextUtils.isEmpty(targetId)) {
                Group group = new Group(message.getTargetId(), targetId, Uri.parse("xxx"));
                RongUserInfoManager.getInstance().setGroupInfo(group);
            }
        }


        refreshUIWithMessage(false);
        return false;
    };

    /**
     * 设置消息体的附加信息
     * 发送消息的监听接口
     */
    RongIM.OnSendMessageListener onSendMessageListener = new RongIM.OnSendMessageListener() {
        @Override
        public Message onSend(Message message) {
            MessageContent messageContent = message.getContent();

            // Group messages get the cached group name written into extra, which the receive
            // listener on the other side reads back. If the group is not cached yet, the message
            // goes out unchanged. RichContentMessage and NoticeMessage are not tagged in this
            // branch.
            if (Conversation.ConversationType.GROUP == message.getConversationType()) {
                //得到消息所属的群组
                io.rong.imlib.model.Group group = RongUserInfoManager.getInstance().getGroupInfo(message.getTargetId());
                if (group != null) {
                    if (messageContent instanceof TextMessage) {//文本消息
                        TextMessage textMessage = (TextMessage) messageContent;
                        textMessage.setExtra(group.getName());

                    } else if (messageContent instanceof VoiceMessage) {//语音消息
                        VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                        voiceMessage.setExtra(group.getName());

                    } else if (messageContent instanceof MediaMessageContent) {//图片消息
                        MediaMessageContent mediaMessageContent = (MediaMessageContent) messageContent;
                        mediaMessageContent.setExtra(group.getName());

                    } else if (messageContent instanceof InformationNotificationMessage) {//小灰条消息
                        InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) messageContent;
                        informationNotificationMessage.setExtra(group.getName());
                    }
                }
            } else if (Conversation.ConversationType.PRIVATE == message.getConversationType()) {
                // Private messages get extra "phone_1" when companyType is "1" and "phone_2"
                // otherwise, which tags the sender's side. The same message object is returned
                // after it is changed in place.
                String extraValue = "";
                if ("1".equals(companyType)) {
                    extraValue = "phone" + "_1";
                } else {
                    extraValue = "phone" + "_2";
                }
                if (messageContent instanceof TextMessage) {//文本消息
                    TextMessage textMessage = (TextMessage) messageContent;
                    textMessage.setExtra(extraValue);

                } else if (messageContent instanceof VoiceMessage) {//语音消息
                    VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                    voiceMessage.setExtra(extraValue);

                } else if (messageContent instanceof MediaMessageContent) {//图片消息
                    MediaMessageContent mediaMessageContent = (MediaMessageContent) messageContent;
                    mediaMessageContent.setExtra(extraValue);

                } else if (messageContent instanceof InformationNotificationMessage) {//小灰条消息
                    InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) messageContent;
                    informationNotificationMessage.setExtra(extraValue);

                } else if (messageContent instanceof RichContentMessage) {//图文消息
                    RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                    richContentMessage.setExtra(extraValue);

                } else if (messageContent instanceof NoticeMessage) {//通知消息
                    NoticeMessage noticeMessage = (NoticeMessage) messageContent;
                    noticeMessage.setExtra(extraValue);
                }
            }
            return message;
        }

        @Override
        public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
            if (message.getSentStatus() == Message.SentStatus.FAILED) {
                if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM || sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION) {
                    //不在聊天室或讨论组时不做处理
                } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP) {
                    EventBus.getDefault().post(new ChatNotGroupEvent());
                }
            }
            return true;
        }
    };

    /**
     * A tap on a conversation whose latest content is a RichContentMessage with a non-empty URL
     * opens that URL in WebBrowserActivity. Returning true consumes the tap. Every other tap, long
     * press and portrait click returns false, so the kit's default behaviour runs.
     */
    RongIM.ConversationListBehaviorListener conversationListBehaviorListener = new RongIM.ConversationListBehaviorListener() {
        @Override
        public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
            //自定义会话列表中item的点击事件
            MessageContent messageContent = uiConversation.getMessageContent();
            if (messageContent instanceof RichContentMessage) {
                String url = ((RichContentMessage) messageContent).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    WebBrowserActivity.openActivity(mContext, url);
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
            return false;
        }

        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }
    };

    /**
     * 获取融云未读消息
     */
    private void updateUnreadLabel() {
        // The count arrives asynchronously. The badge shows the IM unread total plus count; for
        // example, 3 unread plus count 2 shows 5. On error the badge keeps its last value.
        RongIM.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (tabsMessage != null) {
                    tabsMessage.setMessageNumber(integer + count);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 收到消息时刷新UI
     */
    private void refreshUIWithMessage(boolean isRefreshAll) {
        // Runs on the UI thread because it is also called from the IM receive listener.
        // isRefreshAll is passed unchanged to NewsFragment.refresh.
        runOnUiThread(() -> {
            //如果收到消息，则获取并显示融云的最新未读消息条数
            updateUnreadLabel();

            if (newsFragment != null) {
                newsFragment.refresh(isRefreshAll);
            }
        });
    }

    /**
     * Set by the first back press and cleared 2 seconds later. A second press inside that window
     * sends the task to the background instead of finishing the activity.
     */
    private boolean mIsExit = false;

    @Override
    public void onBackPressed() {
        if (mIsExit) {
            moveTaskToBack(true);
        } else {
            mIsExit = true;
            // new Handler() binds to the calling thread's looper, which is the main thread in
            // onBackPressed. The reset therefore runs on the UI thread.
            new Handler().postDelayed(() -> mIsExit = false, 2 * 1000);
            BeToastUtil.get().showCenterInfoMsg(getApplicationContext(), "再按一次回到桌面");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the unread count each time the screen returns to the foreground, so messages
        // read on other screens are reflected. It then calls the inherited refreshCompanyInfo.
        updateUnreadLabel();
        refreshCompanyInfo();
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab tab = new SpecialTab(this);
        tab.initialize(drawable, checkedDrawable, text);
        // The colours are ARGB values: grey for an unselected label and blue for a selected one.
        // newRoundItem uses the same pair so all five tabs match.
        tab.setTextDefaultColor(0xffb8bfcc);
        tab.setTextCheckedColor(0xff689df8);
        return tab;
    }

    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound tab = new SpecialTabRound(this);
        tab.initialize(drawable, checkedDrawable, text);
        tab.setTextDefaultColor(0xffb8bfcc);
        tab.setTextCheckedColor(0xff689df8);
        return tab;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind and stop sit in one try because
        // unbindService throws if the service was never bound, for example after the
        // recreated-state branch in onCreate skipped initListener.
        EventBus.getDefault().unregister(this);
        try {
            unbindService(conn);
            stopService(locationService);
        } catch (Exception e) {

        }
    }

    /**
     * A non-empty event.count replaces count and redraws only the badge; for example, "4" sets
     * count to 4. Integer.parseInt throws on non-numeric text. An empty count instead runs the
     * full refresh, with event.b as isRefreshAll.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MessageRefreshEvent event) {
        if (!TextUtils.isEmpty(event.count)) {
            count = Integer.parseInt(event.count);
            updateUnreadLabel();

        } else {
            refreshUIWithMessage(event.b);
        }
    }

    /**
     * Finishes this screen only on "LOAD_SUCCESS"; every other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AppInformationEvent event) {
        switch (event.getAppInfo()) {
            case "LOAD_SUCCESS":
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkNumberEvent event) {
        // Any non-zero total, negative included, shows the dot on the work tab. Only zero clears
        // it.
        if (event.total != 0) {
            tabsWork.setHasMessage(true);
        } else {
            tabsWork.setHasMessage(false);
        }
    }

    /**
     * Shows the tip only when the event asks for a popup. Both buttons just dismiss it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ModuleVersionRefresh event) {
        //版本模块可用状态刷新
        if (event.isShowPop()) {
            DialogUtils.showKonwDialog(this, event.getTipContent(), false, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Rebuilds the whole screen by starting a fresh MainActivity and finishing this one. The old
     * instance's onDestroy then unregisters it and unbinds the service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MainRefreshEvent event) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 请求服务器信息返回
     */
    @Override
    public void onSuccess(int responseCode, String message) {
        // Case 1 parses an AppUpdataBean. When the server code is 200, versionName is parsed as an
        // integer and compared with the installed version code. For example, installed 12 against
        // "13" shows the update dialog, while "12" or an empty value does not. With no update, the
        // points popup opens if isIntegral is "1"; otherwise the guide check runs. A non-200 code
        // also goes straight to the guide check.
        switch (responseCode) {
            case 1:
                //更新检测返回
                appUpdataBean = new Gson().fromJson(message, AppUpdataBean.class);
                if (appUpdataBean.getMessage().getCode() == 200) {
                    int currentVersionCode = PackageUtils.getVersionCode(this);
                    if (!TextUtils.isEmpty(StringUtils.value(appUpdataBean.getRows().getVersionName())) &&
                            currentVersionCode < Integer.parseInt(appUpdataBean.getRows().getVersionName())) {
                        showUpdataDialog();
                    } else {
                        if ("1".equals(StringUtils.value(appUpdataBean.getRows().getIsIntegral()))) {
                            showAticityView(appUpdataBean.getRows().getIntegralUrl());
                        } else {
                            checkFirstGuide();
                        }
                    }
                } else {
                    checkFirstGuide();
                }
                break;

            // Shows the first-login guide only when rows equals "1". Any other value leaves the
            // screen as it is.
            case 888:
                //检查是否需要显示导航页
                LoginGuideBean loginGuideBean = new Gson().fromJson(message, LoginGuideBean.class);
                if ("1".equals(StringUtils.value(loginGuideBean.getRows()))) {
                    showGuideView();
                }
                break;

            case 584:
                //检查模块是否可用
                ModuleInfoBean moduleInfoBean = new Gson().fromJson(message, ModuleInfoBean.class);
                // Stores the module rows in ModuleUtil before any of its checks below, since
                // isPaidVersion and the expiry helpers read what setInfo saved.
                ModuleUtil.setInfo(moduleInfoBean.getRows());

                String tipMsg = "";
                if (ModuleUtil.isPaidVersion()) {
                    //收费版
                    if (ModuleUtil.isAllModuleExpire()) {
                        if (Integer.valueOf(ModuleUtil.getExpireModuleCount()) > 0) {
                            tipMsg = "您有" + ModuleUtil.getExpireModuleCount() + "个模块已到期,<br/>";
                        }
                    } else {
                        // Otherwise moduleInfoFlag is a comma list of name@days. An empty flag
                        // returns from onSuccess, so no tip is shown at all.
                        String moduleFlag = moduleInfoBean.getRows().getModuleInfoFlag();
                        if (StringUtils.isEmpty(moduleFlag)) {
                            return;
                        }

                        String[] module = moduleFlag.split(",");
                        int expireCount = 0;
                        int expireSoon = 0;
                        if (module != null && module.length > 0) {
                            for (int i = 0; i < module.length; i++) {
                                // For example, "a@3,b@0,c@20,d@" counts a as expiring soon (1 to
                                // 15 days), b as expired, c as neither, and d as expired because
                                // an empty day becomes "0". That gives expireCount 2 and
                                // expireSoon 1, and both lines are added. An entry without "@" has
                                // no index 1.
                                String day = module[i].split("@")[1];
                                if (StringUtils.isEmpty(day)) {
                                    day = "0";
                                }
                                int thisDay = Integer.valueOf(day);
                                if (thisDay > 0 && thisDay <= 15) {
                                    expireSoon++;
                                } else if (thisDay <= 0) {
                                    expireCount++;
                                }
                            }

                            if (expireCount > 0) {
                                tipMsg = "您有" + StringUtils.value(expireCount) + "个模块已到期,<br/>";
                            }
                            if (expireSoon > 0) {
                                tipMsg += "您有" + StringUtils.value(expireSoon) + "个模块即将到期,<br/>";
                            }
                        }

                    }
                } else {
                    //体验版
                    int experienceDay = Integer.valueOf(ModuleUtil.getExperienceLeftDays());
                    if (experienceDay <= 7 && experienceDay > 0) {
                        tipMsg += "您的体验版本还剩" + experienceDay + "天到期,<br/>";
                    } else if (experienceDay <= 0) {
                        tipMsg += "您的体验版本已经到期,<br/>";
                    }
                }

                boolean isAdmin = false;
                if ("1".equals(companyType)) {
                    //甲方
                    isAdmin = AppHelper.isAdmin(ownerBean);
                } else {
                    //乙方
                    isAdmin = AppHelper.isAdmin(serviceLoginBean);
                }

                // The trimmed length test is true for any non-empty tip. Admins are told to renew
                // on PC, and everyone else is told to notify an admin.
                if (isAdmin && tipMsg.trim().length() > 1) {
                    tipMsg += "请在PC端购买续费。\n";
                } else if (tipMsg.trim().length() > 1) {
                    tipMsg += "请通知管理员购买续费。\n";
                }

                // The dialog appears only when the tip is non-empty and popupIsHint is "0". Both
                // buttons dismiss it.
                if (tipMsg.trim().length() > 1 && "0".equals(StringUtils.value(moduleInfoBean.getRows().getPopupIsHint()))) {
                    DialogUtils.showKonwDialog(this, tipMsg, false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
                break;

            case 879:
                //本公司绑定的友方机构
                FriendEnterpriseBean friendBean = new Gson().fromJson(message, FriendEnterpriseBean.class);
                if (friendBean != null) {
                    AppHelper.setMyCompanyInfo(friendBean);
                }
                break;
        }
    }

    /**
     * 检查是否第一次登陆
     */
    private void checkFirstGuide() {
        // Here only companyType "2" selects the service bean, and any other value selects the
        // owner bean. The reply comes back to this activity's onSuccess.
        String loginName;
        if ("2".equals(companyType)) {
            //乙方
            loginName = StringUtils.value(serviceLoginBean.getRows().getUserName());
        } else {
            //甲方
            loginName = StringUtils.value(ownerBean.getRows().getUserName());
        }
        ServiceRequestManager.getManager().checkLoginGuide(this, loginName, this);
    }

    /**
     * 是否有邀请的弹窗
     */
    private void checkInviteDialog() {
        // Runs the first-login guide check first, then asks whether to show the invite popup.
        // companyType is read from YunLongApplication rather than the inherited field. The popup
        // opens only when rows is "1"; errors are ignored.
        checkFirstGuide();
        Map<String, String> inviteMapParams = new HashMap<>();
        if ("2".equals(YunLongApplication.getCompanyType())) {
            //乙方
            inviteMapParams.put("serviceProviderCode", StringUtils.value(serviceLoginBean.getRows().getServiceProviderCode()));
            inviteMapParams.put("currentUserId", StringUtils.value(serviceLoginBean.getRows().getEmployeeId()));
        } else {
            //甲方
            inviteMapParams.put("ownerCode", StringUtils.value(ownerBean.getRows().getOwnerCode()));
            inviteMapParams.put("currentUserId", StringUtils.value(ownerBean.getRows().getEmployeeId()));
        }
        ServiceRequestManager.getManager().dialogInvite(this, JsonMapListUtil.mapToJson(inviteMapParams), new HttpTaskListener() {
            @Override
            public void onSuccess(int responseCode, String message) {
                CommonStrBean commonStrBean = new Gson().fromJson(message, CommonStrBean.class);

                if (commonStrBean != null &&
                        commonStrBean.getRows() != null &&
                        "1".equals(StringUtils.value(commonStrBean.getRows()))) {
                    showCooperationView();
                }
            }

            @Override
            public void onException(int responseCode, String errorMsg) {

            }
        });
    }

    /**
     * 显示引导页弹窗
     */
    private void showGuideView() {
        String[] textStr = {
                "欢迎使用",
                "“晨帆资产物联服务平台”",
                "初始密码为您的账号,'我的-设置'可修改密码"
        };
        // The popup is anchored on viewPager and its buttons are told apart by their text. "开始引导"
        // opens GuideListActivity without dismissing the popup, and "知道了" dismisses it.
        DialogUtils.showGuidePop(this, viewPager, R.mipmap.icon_guide_start, textStr, (popw, v) -> {
            switch (StringUtils.value(v.getText())) {
                case "开始引导":
                    GuideListActivity.openActivity(this);
                    break;

                case "知道了":
                    popw.dismiss();
                    break;
            }
        }, "知道了");
    }

    /**
     * 弹出合作邀请弹窗
     */
    private void showCooperationView() {
        // The case labels in the click handler must equal these texts exactly, because the handler
        // switches on the clicked button's text.
        String[] btnName = {"邀请已上线的合作伙伴", "邀请对方注册", "不用，谢谢"};
        String userName = "";
        String mobile = "";
        if ("2".equals(YunLongApplication.getCompanyType())) {
            //乙方
            userName = StringUtils.value(serviceLoginBean.getRows().getName());
            // The mobile number comes from a different SharedPreUtil key for each side, and
            // defaults to "" when none is stored.
            mobile = SharedPreUtil.getString(this, "service_mobile", "");
        } else {
            //甲方
            userName = StringUtils.value(ownerBean.getRows().getName());
            mobile = SharedPreUtil.getString(this, "owner_mobile", "");
        }

        String[] inviteStr = {
                "贵公司没有好友企业，你可以选择",
                "以下选项，尽快拥有合作伙伴，一",
                "起协同运维。"
        };

        // Copied into new locals because the lambda can capture only effectively final variables,
        // and userName and mobile are reassigned above.
        String finalUserName = userName;
        String finalMobile = mobile;
        DialogUtils.showGuidePop2(this, viewPager, R.mipmap.icon_guide_no_friend, inviteStr, (popw, v) -> {
            switch (StringUtils.value(v.getText())) {
                case "邀请已上线的合作伙伴":
                    InvitationCompanyActivity.openActivity(this);
                    break;

                case "不用，谢谢":
                    popw.dismiss();
                    break;

                case "邀请对方注册":
                    // Fills InviteUrl's format slots in order: company code, user name, mobile.
                    // The text is then placed on the clipboard so the user can paste and share it.
                    String msg = String.format(Api.$().InviteUrl,
                            getCompanyCode(), StringUtils.value(finalUserName), StringUtils.value(finalMobile));

                    //获取剪贴板管理器
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", msg);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    showCenterSuccessMsg("已经复制到粘贴板，快去分享吧");
                    popw.dismiss();
                    break;
            }
        }, btnName);
    }

    /**
     * 弹出积分活动弹窗
     */
    private void showAticityView(String url) {
        // The button texts must match the switch labels. Both buttons dismiss and then call
        // checkInviteDialog, so the invite and guide checks always follow this popup. "去体验" first
        // copies the url to the clipboard.
        String[] btnName = {"去体验", "已了解，谢谢"};
        String[] activityText = {
                "", "晨帆积分活动隆重上线", "参与领取30+元话费"
        };
        DialogUtils.showActivityPop(this, viewPager, R.mipmap.ic_activity, activityText, (popw, v) -> {
            switch (StringUtils.value(v.getText())) {
                case "去体验":
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", url);
                    cm.setPrimaryClip(mClipData);
                    showCenterSuccessMsg("已经复制到粘贴板，快去微信分享吧");
                    popw.dismiss();
                    checkInviteDialog();
                    break;

                case "已了解，谢谢":
                    popw.dismiss();
                    checkInviteDialog();
                    break;
            }
        }, btnName);
    }

    /**
     * 添加好友企业
     */
    private void addLianTaiFriend() {
        // Acts only for companyType "1" and reads the nested employee's id. Known server codes map
        // to fixed toasts, and any other code shows the server's own message. A reply without a
        // message object shows nothing, and a transport error is ignored.
        if ("1".equals(YunLongApplication.getCompanyType())) {
            ServiceRequestManager serviceRequestManager = ServiceRequestManager.getManager();
            Map<String, String> params = new HashMap<>();
            params.put("currentUserId", StringUtils.value(ownerBean.getRows().getEmployee().getEmployeeId()));
            serviceRequestManager.addLtsFriends(this, JsonMapListUtil.mapToJson(params), new HttpTaskListener() {
                @Override
                public void onSuccess(int responseCode, String message) {
                    CommonStrBean commonStrBean = new Gson().fromJson(message, CommonStrBean.class);
                    if (commonStrBean.getMessage() != null) {
                        String code = StringUtils.value(commonStrBean.getMessage().getCode());
                        switch (code) {
                            case "200":
                                showCenterSuccessMsg("添加成功！");
                                break;

                            case "1005":
                                //公司已绑定
                                showCenterInfoMsg("公司已绑定");
                                break;


                            case "1032":
                                //您的企业未通过认证
                                showCenterInfoMsg("您的企业未通过认证");
                                break;

                            case "1004":
                                //数据不存在
                                showCenterInfoMsg("数据不存在");
                                break;

                            case "1007":
                                //用户不存在
                                showCenterInfoMsg("用户不存在");
                                break;

                            case "201":
                                //系统执行异常
                                showCenterInfoMsg("系统执行异常");
                                break;

                            default:
                                showCenterInfoMsg(StringUtils.value(commonStrBean.getMessage().getMessage()));
                                break;
                        }
                    }
                }

                @Override
                public void onException(int responseCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * Set when the update reply is parsed in onSuccess case 1. It is read later by the update
     * popup's callbacks, so it must be assigned before showUpdataDialog runs.
     */
    private AppUpdataBean appUpdataBean;

    /**
     * 显示APP升级弹窗
     */
    private void showUpdataDialog() {
        // The description, version number and isUpdate flag are handed to
        // DialogUtils.showUpdatePop unchanged.
        DialogUtils.showUpdatePop(this, viewPager, appUpdataBean.getRows().getDescription(),
                appUpdataBean.getRows().getVersionNo(), appUpdataBean.getRows().getIsUpdate(), new DialogUtils.OnUpdateListener() {
                    @Override
                    public void onUpdate(PopupWindow popw) {
                        //跳转到下载地址
                        Intent intent = new Intent();
                        // Opens updateUrl in whatever app handles ACTION_VIEW, then clears all
                        // SharedPreUtil storage for this context. The popup is not dismissed in
                        // this path.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content = Uri.parse(appUpdataBean.getRows().getUpdateUrl());
                        intent.setData(content);
                        startActivity(intent);

                        //清除本地标记
                        SharedPreUtil.clearAll(MainActivity.this);
                    }

                    @Override
                    public void onCancel(PopupWindow popw) {
                        // Cancel dismisses the popup and shows the points popup only if isIntegral
                        // is "1". Unlike the no-update path in onSuccess, it does not run the
                        // guide check when that flag is not "1".
                        popw.dismiss();
                        if (appUpdataBean.getRows() != null &&
                                "1".equals(StringUtils.value(appUpdataBean.getRows().getIsIntegral()))) {
                            showAticityView(appUpdataBean.getRows().getIntegralUrl());
                        }
                    }
                });
    }

    /**
     * Failures of requests routed to this activity are ignored. For example, a failed update check
     * shows nothing and does not start the guide check.
     */
    @Override
    public void onException(int responseCode, String errorMsg) {

    }
}
