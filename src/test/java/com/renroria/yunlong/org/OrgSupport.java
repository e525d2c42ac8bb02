package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.bean.module.ModuleInfo;
import com.renroria.yunlong.fragment.WorkDeskFragment;
import com.renroria.yunlong.utils.ModuleUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import server.Store;

/** Helpers of the organisation-setup, schedule and report tests: the work-desk grid, list rows, popups and dialogs. */
public abstract class OrgSupport extends JobTestBase {

    /**
     * EventBus is one static instance for the whole test JVM: screens of earlier tests (never
     * destroyed) stay subscribed and would answer this test's events against a stopped backend.
     */
    @Before
    public void dropStaleSubscribers() throws Exception {
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            if (subscriber instanceof Fragment || subscriber instanceof Activity) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /**
     * As JobTestBase.login, but checks the company type once MainActivity is up: the app takes it
     * from the cache in BaseActivity.onCreate, so it is not set before the next screen is created.
     */
    @Override
    protected MainActivity login(String companyType) {
        useLocalServer();
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        typeLogin(login, companyType, "1".equals(companyType) ? OWNER_MOBILE : SERVICE_MOBILE, PASSWORD);
        login.findViewById(R.id.login_do_login).performClick();
        MainActivity main = launch(MainActivity.class, nextStarted(login, MainActivity.class));
        assertEquals(companyType, YunLongApplication.getCompanyType());
        settle(500);
        return main;
    }

    /** Adds a function to the user's "my functions" (as AllObjectEditActivity does) before log-in. */
    protected void addMyFunction(String employeeId, String functionCode) {
        JsonObject my = new JsonObject();
        my.addProperty("currentUserId", employeeId);
        my.addProperty("functionCode", functionCode);
        backend.store().put("myFunction", my);
    }

    /**
     * The test's own module info for a paid user of the given module versions ("A,B"): the
     * backend answers an unpaid trial with no days left, so a job behind a module starts here.
     */
    protected static void paidModules(String versions) {
        ModuleInfo info = new ModuleInfo();
        info.setUserIsValidFlag("");
        info.setExpireAllWhetther("1");
        info.setModuleVersion(versions);
        info.setModuleVersions(versions);
        info.setModuleNum("0");
        ModuleUtil.setInfo(info);
    }

    /** Starts a screen as launch does but keeps its controller, to pause and resume it later. */
    protected static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Taps the work-desk grid item of a function code and returns the screen it starts. */
    protected <T extends Activity> T openGrid(MainActivity main, String functionCode, Class<T> screen) {
        String name = Store.str(backend.store().find("function", "functionCode", functionCode), "functionName");
        View grid = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkDeskFragment) {
                grid = f.getView().findViewById(R.id.recyclerview);
            }
        }
        assertNotNull("work desk", grid);
        RecyclerView rv = (RecyclerView) grid;
        waitUntil("grid item " + name, () -> rowWith(rv, name) != null);
        rowWith(rv, name).performClick();
        return launch(screen, nextStarted(main, screen));
    }

    /** The list row (a direct child) that shows the text somewhere inside it, or null. */
    protected static View rowWith(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (hasText(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    protected static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps a field that opens CommonInputActivity, types the text there, saves, and hands the
     * result back to the screen the field is on.
     */
    protected static void input(Activity from, View field, String text) {
        field.performClick();
        Intent start = nextStarted(from, CommonInputActivity.class);
        CommonInputActivity in = launch(CommonInputActivity.class, start);
        ((EditText) in.findViewById(R.id.et_input)).setText(text);
        in.findViewById(R.id.tv_right).performClick();
        assertTrue(String.valueOf(lastToast()), in.isFinishing());
        returnResult(from, start, in);
    }

    /** Delivers the result a finished screen set to the screen that started it. */
    protected static void returnResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle(100);
    }

    /** Taps the line of the latest popup (CenterButtonsPrompt and the like) that shows the text. */
    protected static void popupItem(String text) {
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("popup", popup);
        View item = find(popup.getContentView(), text);
        if (item == null) {
            fail("no popup item " + text);
        }
        item.performClick();
        settle(100);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Presses the positive button of the latest AlertDialog still showing (framework or androidx). */
    protected static void confirmDialog() {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            if (d.isShowing() && d instanceof AlertDialog) {
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                settle(100);
                return;
            }
            if (d.isShowing() && d instanceof androidx.appcompat.app.AlertDialog) {
                ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                settle(100);
                return;
            }
        }
        fail("no dialog open");
    }
}
