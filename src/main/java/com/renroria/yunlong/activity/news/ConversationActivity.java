/*
 * Hosts a single chat conversation opened through a URI. initView reads the target id,
 * conversation type and title from the intent data, may cache the peer's avatar, and adds a
 * title-bar button that leads to chat or service settings. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy. While registered, it closes, renames or removes the
 * conversation in response to events posted elsewhere.
 */
package com.renroria.yunlong.activity.news;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.event.ChatCloseEvent;
import com.renroria.yunlong.event.ChatDeleteEvent;
import com.renroria.yunlong.event.ChatNameRefreshEvent;
import com.renroria.yunlong.event.ChatNotGroupEvent;
import com.renroria.yunlong.event.MessageRefreshEvent;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationActivity extends BaseActivity {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;


    /**
     * 会话类型
     */
    private Conversation.ConversationType mConversationType;
    /**
     * 目标 Id
     */
    private String mTargetId;
    /**
     * Passed to the chat settings screen; it is set on each tap of the private-chat button from
     * the company type and the peer's avatar URL.
     */
    private String outSourceFlag;
    private Unbinder unBinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        EventBus.getDefault().register(this);

        showInput = false;

        initView();


    }


    private void initView() {

        Intent intent = getIntent();
        // Without a data URI there is nothing to show, so the title and the title-bar button are
        // never set.
        if (intent == null || intent.getData() == null) {
            return;
        }

        // The target id comes from the URI query. The conversation type comes from the URI's last
        // path segment, uppercased with Locale.US so the device locale cannot change the letters.
        // A segment such as private becomes PRIVATE, and a segment that names no type makes
        // valueOf throw.
        mTargetId = intent.getData().getQueryParameter("targetId");
        if (mTargetId != null && "10000".equals(mTargetId)) {
            //目标 Id 为 10000 时不做处理
            return;
        }

        //构建会话消息的类型
        mConversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment()
                .toUpperCase(Locale.US));

        //设置聊天界面标题
        String title = intent.getData()
                .getQueryParameter("title");
        // The title comes from the title query parameter and is null when that parameter is
        // absent.
        simpleTileView.setTitle(title);
        //扩展信息
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // An avatar URL passed as an extra is stored for the target in the IM kit's user
            // cache, together with the title, so the chat can show it; a null or empty URL is
            // skipped.
            String url = bundle.getString("url");
            CSCustomServiceInfo csInfo = bundle.getParcelable("customServiceInfo");
            //设置用户头像
            if (url != null && url.length() > 0) {
                RongUserInfoManager.getInstance()
                        .setUserInfo(new UserInfo(mTargetId, title, Uri.parse(url)));
            }
        }

        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            simpleTileView.setRightOption(R.mipmap.icon_chat_single, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Target id 1 opens the fixed customer-service page instead of the chat
                    // settings.
                    if ("1".equals(mTargetId)) {
                        CustomServiceInfoActivity.openActivity(ConversationActivity.this);
                    } else {
                        UserInfo userInfo = RongUserInfoManager.getInstance()
                                .getUserInfo(mTargetId);
                        Uri uri = userInfo == null ? null : userInfo.getPortraitUri();
                        String url = uri == null ? null : uri.toString();
                        // The flag depends on whether the peer's avatar URL contains CloudServer.
                        // Example: with company type 1 the flag is 0 for such a peer and 1
                        // otherwise; with any other company type it is 1 and 0. A peer missing
                        // from the cache has no URL and takes the second branch.
                        if (!TextUtils.isEmpty(url) && url.contains("CloudServer")) {
                            outSourceFlag = "1".equals(companyType) ? "0" : "1";
                        } else {
                            outSourceFlag = "1".equals(companyType) ? "1" : "0";
                        }
                        ChatSettingActivity.openActivity(ConversationActivity.this, mConversationType, mTargetId, outSourceFlag);
                    }
                }
            });
        } else if (mConversationType == Conversation.ConversationType.GROUP) {
            // Group chats get a settings button that passes an empty flag.
            simpleTileView.setRightOption(R.mipmap.icon_chat_group, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatSettingActivity.openActivity(ConversationActivity.this, mConversationType, mTargetId, "");

                }
            });
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(ChatDeleteEvent event) {
        // Removes the conversation from the IM kit's list before closing, using the type and id
        // read in initView.
        RongIM.getInstance().removeConversation(mConversationType, mTargetId);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(ChatCloseEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameRefreshEvent(ChatNameRefreshEvent event) {
        simpleTileView.setTitle(event.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameRefreshEvent(ChatNotGroupEvent event) {
        // Tells the user they are no longer in the group; confirming removes the conversation and
        // closes the screen, and cancelling does nothing.
        DialogUtils.showSingleDialog(mContext, "您已不在群组", false, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                RongIM.getInstance().removeConversation(mConversationType, mTargetId);
                finish();
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each close of this screen posts a MessageRefreshEvent for other subscribers, then
        // unregisters this activity and releases its view bindings.
        EventBus.getDefault().post(new MessageRefreshEvent(false));
        EventBus.getDefault().unregister(this);
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
