// Stand-in for RongCloud's RongIM (IM kit): there is no IM server, so users, conversations and messages are kept in memory on this device; connect answers with the token's user id and chats open the app's ConversationActivity.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface OnSendMessageListener {
        /** May change the message before it is sent; null cancels the send. */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public enum SentMessageErrorCode {
        NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationClick(Context context, View view, UIConversation conversation);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);
    }

    /** The app's chat screen, which reads the target, type and title from the intent's data URI. */
    private static final String CONVERSATION_ACTIVITY = "com.renroria.yunlong.activity.news.ConversationActivity";

    private static RongIM instance = new RongIM();
    private static Context appContext;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    private final List<IContainerItemProvider.MessageProvider<?>> messageTemplates = new ArrayList<>();
    /** Conversations by user id, then by type and target. */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** Messages by user id, then by type and target, oldest first. */
    private final Map<String, Map<String, List<Message>>> histories = new HashMap<>();
    private RongIMClient.ConnectionStatusListener statusListener;
    private RongIMClient.OnReceiveMessageListener receiveListener;
    private ConversationListBehaviorListener listBehaviorListener;
    private OnSendMessageListener sendListener;
    private String currentUserId = "";

    public static RongIM getInstance() {
        return instance;
    }

    /** What was kept lives as long as the application: a new application starts empty. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (appContext != app) {
            appContext = app;
            instance = new RongIM();
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        instance.messageTypes.add(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> template) {
        instance.messageTemplates.add(template);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        instance.statusListener = listener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        instance.receiveListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        instance.listBehaviorListener = listener;
    }

    /**
     * The token is the user's id (as the app's backend issues it): an empty token is refused
     * through onTokenIncorrect, any other connects as that user. Answers on the main thread after
     * the current task.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIM im = instance;
        if (token == null || token.isEmpty()) {
            im.handler.post(callback::onTokenIncorrect);
            return;
        }
        im.currentUserId = token;
        im.handler.post(() -> {
            if (im.statusListener != null) {
                im.statusListener.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
            }
            callback.onSuccess(token);
        });
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    /** Messages never leave this device, so there is no receiver to show the sender's info to. */
    public void setMessageAttachedUserInfo(boolean attach) {
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendListener = listener;
    }

    /** Keeps the message as the conversation's latest and reports it sent. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        Message toSend = sendListener != null ? sendListener.onSend(message) : message;
        if (toSend == null) {
            if (callback != null) {
                callback.onCanceled(message);
            }
            return;
        }
        toSend.setSentStatus(Message.SentStatus.SENDING);
        if (callback != null) {
            callback.onAttached(toSend);
        }
        keep(toSend, false);
        toSend.setSentStatus(Message.SentStatus.SENT);
        if (callback != null) {
            callback.onSuccess(toSend);
        }
        if (sendListener != null) {
            sendListener.onSent(toSend, null);
        }
    }

    /**
     * A message arriving for the current user, as the IM server would push it (there is none
     * here): for tests and tries. It counts as unread and reaches the receive listener.
     */
    public void receiveMessage(Message message) {
        message.setSentStatus(Message.SentStatus.SENT);
        keep(message, true);
        if (receiveListener != null) {
            receiveListener.onReceived(message, 0);
        }
    }

    private synchronized void keep(Message message, boolean unread) {
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = mine().get(key);
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setConversationType(message.getConversationType());
            conversation.setTargetId(message.getTargetId());
        }
        mine().remove(key);
        mine().put(key, conversation);
        histories.computeIfAbsent(currentUserId, id -> new HashMap<>()).computeIfAbsent(key, k -> new ArrayList<>()).add(message);
        conversation.setLatestMessage(message.getContent());
        conversation.setSentTime(message.getSentTime());
        if (unread) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    /** Copies of the current user's conversations, latest first. */
    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            for (Conversation kept : mine().values()) {
                Conversation copy = new Conversation();
                copy.setConversationType(kept.getConversationType());
                copy.setTargetId(kept.getTargetId());
                copy.setUnreadMessageCount(kept.getUnreadMessageCount());
                copy.setLatestMessage(kept.getLatestMessage());
                copy.setSentTime(kept.getSentTime());
                list.add(0, copy);
            }
        }
        callback.onSuccess(list);
    }

    /** Up to count of the conversation's messages, newest first (oldestMessageId -1: from the newest). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        synchronized (this) {
            List<Message> kept = histories.computeIfAbsent(currentUserId, id -> new HashMap<>()).get(key(type, targetId));
            for (int i = kept == null ? -1 : kept.size() - 1; i >= 0 && list.size() < count; i--) {
                list.add(kept.get(i));
            }
        }
        callback.onSuccess(list);
    }

    public void getUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (this) {
            for (Conversation kept : mine().values()) {
                count += kept.getUnreadMessageCount();
            }
        }
        callback.onSuccess(count);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId) {
        removeConversation(type, targetId, null);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = mine().remove(key(type, targetId)) != null;
            // Unlike RongIM, where removeConversation only takes the chat off the list and keeps
            // its messages, this stub also drops the chat's stored messages.
            histories.computeIfAbsent(currentUserId, id -> new HashMap<>()).remove(key(type, targetId));
        }
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (this) {
            Conversation kept = mine().get(key(type, targetId));
            if (kept != null) {
                kept.setUnreadMessageCount(0);
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    /** Opens the app's chat screen; the chat counts as read once opened. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle extras) {
        clearMessagesUnreadStatus(type, targetId, null);
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setClassName(context, CONVERSATION_ACTIVITY);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A tap on a row of the kit's conversation list (the stand-in shows no such list): for tests
     * and tries. The app's list listener is asked first; unless it takes the tap, the chat opens
     * under the cached user or group name.
     */
    public void performConversationClick(Context context, View view, Conversation conversation) {
        if (listBehaviorListener != null && listBehaviorListener.onConversationClick(context, view, new UIConversation(conversation))) {
            return;
        }
        String id = conversation.getTargetId();
        String title;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(id);
            title = group != null ? group.getName() : "";
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(id);
            title = user != null ? user.getName() : "";
        }
        startConversation(context, conversation.getConversationType(), id, title);
    }

    private Map<String, Conversation> mine() {
        return conversations.computeIfAbsent(currentUserId, id -> new LinkedHashMap<>());
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }
}
