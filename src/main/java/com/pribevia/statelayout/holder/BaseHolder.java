package com.pribevia.statelayout.holder;

import android.widget.TextView;

/**
 * Both views may be left null by a subclass; LoadingViewHolder sets only tvTip.
 */
public class BaseHolder {
    public TextView tvTip; //提示语
    public TextView tvRetry; //重试按钮
}
