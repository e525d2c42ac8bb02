package com.renroria.yunlong.org;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/** Helpers of the organisation-setup, schedule and report tests: grid items by function code, form fields, screens kept to pause. */
public abstract class OrgSupport extends JobTestBase {

    /** Starts a screen as launch does but keeps its controller, to pause and resume it later. */
    protected static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // setup() drives the screen through create, start and resume. The controller is returned
        // so the caller can pause and resume the same instance later.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Taps the work-desk grid item of a function code and returns the screen it starts. */
    protected <T extends Activity> T openGrid(MainActivity main, String functionCode, Class<T> screen) {
        // The grid labels items by function name, not code, so the name is looked up in the
        // store's "function" records first.
        String name = Store.str(backend.store().find("function", "functionCode", functionCode), "functionName");
        return launch(screen, openDeskItem(main, name, screen));
    }

    /** Taps a field that opens CommonInputActivity, types the text there and saves it back to the field's screen. */
    protected static void input(Activity from, View field, String text) {
        // The click must come first: it starts the input screen that the text is typed into.
        field.performClick();
        input(from, text);
    }
}
