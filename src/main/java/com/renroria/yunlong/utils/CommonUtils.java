package com.renroria.yunlong.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * 界面小工具：取颜色、弹出软键盘、未读数角标、会话列表里最后一条消息的摘要。
 */
public class CommonUtils {

    private CommonUtils() {
    }

    public static int getColor(Context context, int colorId) {
        // Throws Resources.NotFoundException for an unknown colorId.
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * 让控件获得焦点并弹出软键盘。
     */
    public static void showKeyboard(Context context, View view) {
        // Focus comes first because the soft keyboard attaches to the focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case only the focus changes.
        if (manager != null) {
            // SHOW_IMPLICIT marks the request as not started by the user, so the system may
            // decline it.
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 角标：数量不大于 0 时隐藏，超过 99 显示 "99+"。
     */
    public static void setBarTextView(TextView textView, int count) {
        if (textView == null) {
            return;
        }
        // Zero and negative counts both hide the badge.
        if (count <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // 99 shows "99"; 100 shows "99+".
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    /**
     * 会话列表的消息摘要：文字消息显示内容，语音、图片、图文显示类型，小灰条显示其文字。
     */
    public static void setRongIMContent(TextView textView, MessageContent content) {
        // Null content and message types not listed below leave the text empty.
        String text = "";
        if (content instanceof TextMessage) {
            text = StringUtils.value(((TextMessage) content).getContent());
        } else if (content instanceof VoiceMessage) {
            text = "[语音]";
        } else if (content instanceof RichContentMessage) {
            text = "[图文] " + StringUtils.value(((RichContentMessage) content).getTitle());
        } else if (content instanceof MediaMessageContent) {
            text = "[图片]";
        } else if (content instanceof InformationNotificationMessage) {
            text = StringUtils.value(((InformationNotificationMessage) content).getMessage());
        }
        textView.setText(text);
    }
}
