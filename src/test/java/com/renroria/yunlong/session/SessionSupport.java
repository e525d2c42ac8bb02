package com.renroria.yunlong.session;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Helpers of the session area's tests: typing into a field, views by id in any window. */
final class SessionSupport {
    private SessionSupport() {
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The view with this id in any shown window, or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T byId(Activity activity, int id) {
        // Every root the window manager holds is searched, so views in dialogs and popups are
        // found, which activity.findViewById would miss. The first root holding the id wins.
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getWindowManager());
        for (View root : wm.getViews()) {
            if (root.findViewById(id) != null) {
                return (T) root.findViewById(id);
            }
        }
        return null;
    }
}
