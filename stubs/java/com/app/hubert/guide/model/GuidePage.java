// Replaces NewbieGuide (com.app.hubert.guide.model.GuidePage): one page of the guide: its highlights and hint layout.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<HighLight> highLights = new ArrayList<>();
    public int layoutResId;
    public int[] clickToDismissIds = new int[0];
    public boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        return addHighLight(view, (RelativeGuide) null);
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        highLights.add(new HighLight(view, null, HighLight.Shape.RECTANGLE, null, relativeGuide));
        return this;
    }

    public GuidePage addHighLight(RectF rectF) {
        return addHighLight(rectF, null);
    }

    /** rectF in window coordinates. */
    public GuidePage addHighLight(RectF rectF, RelativeGuide relativeGuide) {
        highLights.add(new HighLight(null, rectF, HighLight.Shape.RECTANGLE, null, relativeGuide));
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, HighlightOptions options) {
        highLights.add(new HighLight(view, null, shape, options, null));
        return this;
    }

    /** The hint layout over the page; a tap on a view with one of the ids goes on to the next page. */
    public GuidePage setLayoutRes(int resId, int... id) {
        layoutResId = resId;
        clickToDismissIds = id;
        return this;
    }

    /** Whether a tap anywhere goes on to the next page. */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }
}
