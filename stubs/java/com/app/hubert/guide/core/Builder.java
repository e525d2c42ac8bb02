// Replaces NewbieGuide (com.app.hubert.guide.core.Builder): collects the guide's pages and shows them one after
// another over the activity, at most showCounts times per label (kept in shared preferences) unless alwaysShow.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private static final String PREFS = "NewbieGuide";

    private final Activity mActivity;
    private final List<GuidePage> mPages = new ArrayList<>();
    private String mLabel;
    private int mShowCounts = 1;
    private boolean mAlwaysShow;

    public Builder(Activity activity) {
        mActivity = activity;
    }

    /** The name the guide's show count is kept under. */
    public Builder setLabel(String label) {
        mLabel = label;
        return this;
    }

    public Builder setShowCounts(int count) {
        mShowCounts = count;
        return this;
    }

    /** Show every time, whatever the count. */
    public Builder alwaysShow(boolean alwaysShow) {
        mAlwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        mPages.add(page);
        return this;
    }

    public void show() {
        if (mLabel == null || mLabel.isEmpty()) throw new IllegalArgumentException("the guide needs a label: call setLabel()");
        if (mActivity == null || mPages.isEmpty()) return;
        SharedPreferences prefs = mActivity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        int shown = prefs.getInt(mLabel, 0);
        if (!mAlwaysShow && shown >= mShowCounts) return;
        prefs.edit().putInt(mLabel, shown + 1).apply();
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        // After layout, so the highlighted views have their places.
        decor.post(() -> showPage(decor, 0));
    }

    private void showPage(ViewGroup decor, int index) {
        if (index >= mPages.size() || mActivity.isFinishing()) return;
        GuideLayout layout = new GuideLayout(mActivity, mPages.get(index), () -> showPage(decor, index + 1));
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
