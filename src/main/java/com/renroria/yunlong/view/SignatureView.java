package com.renroria.yunlong.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 手写签名板：画出手指划过的笔迹；clear 清空，save 把签名存成图片文件（.jpg 为白底JPEG，其余为PNG）。
 */
public class SignatureView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * The previous touch point, used as the control point of the next curve.
     */
    private float mLastX;
    private float mLastY;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** 清空签名 */
    public void clear() {
        mPath.reset();
        invalidate();
    }

    /** 把签名存到 path（父目录不存在时创建） */
    public void save(String path) throws IOException {
        File file = new File(path);
        // If the directories cannot be made, opening the stream fails and save throws the
        // IOException.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Case-insensitive, so "a.JPG" is saved as JPEG.
        boolean jpeg = path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".jpeg");
        // At least 1 × 1, so saving before layout does not throw. That case yields a 1 × 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha channel, so the background is filled white. PNG keeps a transparent
        // background.
        if (jpeg) {
            canvas.drawColor(Color.WHITE);
        }
        canvas.drawPath(mPath, mPaint);
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 affects only JPEG. PNG is lossless.
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        }
        bitmap.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                // 只点一下也留下一个点
                mPath.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point becomes the control point and the midpoint becomes the end,
                // which smooths the line. For example, last (0, 0) and now (10, 4) ends at (5, 2).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // Completes the stroke to the point where the finger lifted.
                mPath.lineTo(x, y);
                break;
            default:
                // Other actions, such as cancel or extra fingers, leave the path and the last
                // point unchanged.
                return true;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }
}
