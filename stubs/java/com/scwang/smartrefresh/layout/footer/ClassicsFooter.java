// Replaces SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter): a one-line "loading" bar.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final TextView mTitleText;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(48));
        mTitleText = new TextView(context);
        mTitleText.setText("正在加载...");
        addView(mTitleText);
    }

    /** Size in dp of the progress drawable beside the text; the text bar here has none to size. */
    public ClassicsFooter setDrawableSize(float size) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) mTitleText.setTextColor(colors[1]);
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        mTitleText.setText(finished ? "全部加载完成" : "正在加载...");
    }
}
