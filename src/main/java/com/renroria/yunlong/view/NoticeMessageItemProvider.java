package com.renroria.yunlong.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 通知消息（NoticeMessage）在会话里的显示：一个灰底的文字块。
 */
public class NoticeMessageItemProvider extends IContainerItemProvider.MessageProvider<NoticeMessage> {

    private final Context mContext;

    public NoticeMessageItemProvider(Context context) {
        mContext = context;
    }

    public View newView(ViewGroup parent, NoticeMessage message) {
        // Falls back to the constructor's context when no parent is given.
        TextView textView = new TextView(parent != null ? parent.getContext() : mContext);
        float density = textView.getResources().getDisplayMetrics().density;
        // 10 dp truncated to whole pixels, for example 30 px at density 3.
        int padding = (int) (10 * density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(message.getContent());
        // A new view is built on every call, and nothing is reused.
        return textView;
    }
}
