// Replaces the tbsreader library (github.benjamin.tbsreader.utils.DensityUtil): dp to px.
package github.benjamin.tbsreader.utils;

import android.content.res.Resources;

public class DensityUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
