// Replaces NewbieGuide (com.app.hubert.guide.listener.OnHighlightDrewListener): draws extra marks over a highlight.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
