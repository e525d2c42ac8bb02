// Replaces NewbieGuide (com.app.hubert.guide.core.GuideLayout): the cover for one guide page: a dark layer with its
// highlights cut out, the page's hint layout, and taps that close it and go on.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

public class GuideLayout extends FrameLayout {
    private static final int BACKGROUND = 0xb2000000;

    private final GuidePage mPage;
    private final Runnable mOnDismiss;
    private final Paint mClear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDismissed;

    GuideLayout(Context context, GuidePage page, Runnable onDismiss) {
        super(context);
        mPage = page;
        mOnDismiss = onDismiss;
        setWillNotDraw(false);
        setClickable(true);
        mClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LayoutInflater inflater = LayoutInflater.from(context);
        if (page.layoutResId != 0) {
            View hint = inflater.inflate(page.layoutResId, this, false);
            addView(hint);
            for (int id : page.clickToDismissIds) {
                View target = hint.findViewById(id);
                if (target != null) target.setOnClickListener(v -> dismiss());
            }
        }
        setOnClickListener(v -> {
            if (mPage.everywhereCancelable) dismiss();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hints beside highlights need the cover's place on screen, so they are added once it has one.
        post(this::addRelativeGuides);
    }

    private void addRelativeGuides() {
        for (HighLight highLight : mPage.highLights) {
            RelativeGuide guide = highLight.relativeGuide;
            if (guide == null) continue;
            RectF rect = highLight.getRectF(this);
            int pad = (int) (guide.padding * getResources().getDisplayMetrics().density);
            View hint = LayoutInflater.from(getContext()).inflate(guide.layout, this, false);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (guide.gravity) {
                case Gravity.TOP:
                    lp.gravity = Gravity.BOTTOM | Gravity.START;
                    lp.leftMargin = (int) rect.left;
                    lp.bottomMargin = (int) (getHeight() - rect.top) + pad;
                    break;
                case Gravity.LEFT:
                    lp.gravity = Gravity.END | Gravity.TOP;
                    lp.rightMargin = (int) (getWidth() - rect.left) + pad;
                    lp.topMargin = (int) rect.top;
                    break;
                case Gravity.RIGHT:
                    lp.leftMargin = (int) rect.right + pad;
                    lp.topMargin = (int) rect.top;
                    break;
                default: // below
                    lp.leftMargin = (int) rect.left;
                    lp.topMargin = (int) rect.bottom + pad;
                    break;
            }
            addView(hint, lp);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(BACKGROUND);
        for (HighLight highLight : mPage.highLights) {
            RectF rect = highLight.getRectF(this);
            switch (highLight.shape) {
                case CIRCLE:
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2f, mClear);
                    break;
                case OVAL:
                    canvas.drawOval(rect, mClear);
                    break;
                default:
                    canvas.drawRect(rect, mClear);
                    break;
            }
        }
        canvas.restoreToCount(save);
        for (HighLight highLight : mPage.highLights) {
            if (highLight.options != null && highLight.options.onHighlightDrewListener != null) {
                highLight.options.onHighlightDrewListener.onHighlightDrew(canvas, highLight.getRectF(this));
            }
        }
    }

    private void dismiss() {
        if (mDismissed) return;
        mDismissed = true;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        mOnDismiss.run();
    }
}
