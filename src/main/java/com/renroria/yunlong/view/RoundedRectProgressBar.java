/*
 * Draws a rounded progress bar showing the current count and its percentage, and animates that
 * count. showProgress sets the maximum and starts a Timer thread that steps progress up by one
 * every 5 ms through setProgress. setProgress clamps the value and calls postInvalidate, so onDraw
 * reruns on the UI thread. onMeasure sets the corner radius from the height.
 */
package com.renroria.yunlong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class RoundedRectProgressBar extends View {

    int progress = 0;
    int maxProgress = 0;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int barColor = Color.parseColor("#689DF8");
    private int backColor = Color.parseColor("#CED5E0");
    private int textColor = Color.WHITE;
    private int textBgColor = Color.parseColor("#333333");
    private float radius;

    public RoundedRectProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectProgressBar(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The division is done on ints before widening to float, so a height of 45 gives radius 4,
        // not 4.5.
        radius = getMeasuredHeight() / 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(backColor);
        mPaint.setStyle(Paint.Style.FILL);//设置画笔模式为填充
        RectF backRectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(backRectF, radius, radius, mPaint);//绘制圆角矩形

        // 前面圆角矩形
        mPaint.setColor(barColor);
        mPaint.setStyle(Paint.Style.FILL);//设置画笔模式为填充
        // Filled width scales with progress in integer math: width 300, progress 50 and max 200
        // give 75. A zero max draws nothing instead of dividing by zero.
        RectF nextRectF = new RectF(0, 0, maxProgress == 0 ? 0 : getMeasuredWidth() * progress / maxProgress, getMeasuredHeight());
        canvas.drawRoundRect(nextRectF, radius, radius, mPaint);//绘制圆角矩形

        // 当前进度数值
        mPaint.setColor(textColor);
        mPaint.setTextSize(getMeasuredHeight() / 1.5f);
        float x = maxProgress == 0 ? 0 : getMeasuredWidth() * progress / maxProgress - 10;
        // ascent is negative, so subtracting the mean of ascent and descent puts the text's
        // vertical middle on the bar's middle.
        float y = getMeasuredHeight() / 2f - mPaint.getFontMetrics().ascent / 2 - mPaint.getFontMetrics().descent / 2;
        // Above half the max the number sits at three quarters of the width, below a tenth it sits
        // near the left edge, and otherwise it sits 10 px before the bar's end.
        if (progress > maxProgress / 2) {
            canvas.drawText("" + progress, getMeasuredWidth() * 3 / 4 - 10, y,
                    mPaint);
        } else if (progress < maxProgress / 10) {
            canvas.drawText("" + progress, getMeasuredWidth() / 10 - 10, y,
                    mPaint);
        } else {
            canvas.drawText("" + progress, x,
                    y,
                    mPaint);
        }

        // 后面的百分比
        mPaint.setColor(textBgColor);
        // This alignment stays set on the shared paint, so later draws also right-align the
        // progress number.
        mPaint.setTextAlign(Paint.Align.RIGHT);
        mPaint.setTextSize(getMeasuredHeight() / 1.5f);
        if (progress != 0)
            canvas.drawText((maxProgress == 0 ? "0" : new DecimalFormat(".0").format((float) (progress * 100) / maxProgress)) + "%", getMeasuredWidth(), y,
                    mPaint);
    }


    private void setProgress(int progress) {
        if (progress > maxProgress)
            this.progress = maxProgress;
        else if (progress < 0)
            this.progress = 0;
        else
            this.progress = progress;
        postInvalidate();
    }

    public void showProgress(final int count, int maxProgress) {
        progress = 0;
        this.maxProgress = maxProgress;
        final Timer timer = new Timer();
        // With count 100 the task runs 101 times, for steps 0 to 100, taking about half a second,
        // then cancels itself.
        timer.schedule(new TimerTask() {
            int step = 0;

            @Override
            public void run() {
                setProgress(step);
                if (step >= count) timer.cancel();
                else
                    step++;
            }
        }, 0, 5);
    }

}
