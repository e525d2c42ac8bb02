package com.renroria.yunlong.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.bean.module.ModuleInfo;
import com.renroria.yunlong.fragment.WorkDeskFragment;
import com.renroria.yunlong.utils.ModuleUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;

/** Helpers of the service-area job tests: work-desk tabs and grid, list rows, dialogs, pickers. */
public abstract class ServiceSupport extends JobTestBase {

    /**
     * Logs in as JobTestBase does, checking the side once MainActivity runs: the app takes the
     * logged-in side from its cache only when the next screen starts.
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

    protected static WorkDeskFragment desk(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkDeskFragment) {
                return (WorkDeskFragment) f;
            }
        }
        throw new AssertionError("no work desk");
    }

    /** Taps the work-desk tab with this title and returns its page fragment once its view is made. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T deskTab(MainActivity main, String title, Class<T> cls) {
        WorkDeskFragment desk = desk(main);
        TabLayout tabs = desk.getView().findViewById(R.id.tab_layout);
        waitUntil("desk tab " + title, () -> indexOf(tabs, title) >= 0);
        tabs.getTabAt(indexOf(tabs, title)).select();
        Fragment[] page = new Fragment[1];
        waitUntil(title + " page", () -> {
            for (Fragment f : desk.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return (T) page[0];
    }

    private static int indexOf(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View v = tabs.getTabAt(i).getCustomView();
            if (v != null && title.contentEquals(((TextView) v.findViewById(R.id.tv_title)).getText())) {
                return i;
            }
        }
        return -1;
    }

    /** Picks an entry of a work-desk list's first filter (我的待办, 我的经办, 我的发起). */
    protected static void filter(Fragment tab, String entry) {
        tab.getView().findViewById(R.id.tv_filter_tab1).performClick();
        tapRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recycler_filter), entry);
    }

    /** Taps the work-desk grid item with this name (发布知识, 创建问题 ...). */
    protected static void clickGrid(MainActivity main, String name) {
        RecyclerView grid = desk(main).getView().findViewById(R.id.recyclerview);
        waitUntil("grid item " + name, () -> findRow(grid, name) != null);
        findRow(grid, name).performClick();
    }

    /** The shown row of a list whose texts include the text, or null. */
    protected static View findRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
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

    /** Waits for a row with the text in the list and taps it. */
    protected static void tapRow(RecyclerView list, String text) {
        waitUntil("row " + text, () -> findRow(list, text) != null);
        listening(findRow(list, text)).performClick();
    }

    /** The row itself or the first view in it that answers taps. */
    private static View listening(View v) {
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) {
            return v;
        }
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = listening(((ViewGroup) v).getChildAt(i));
            if (hit.hasOnClickListeners()) {
                return hit;
            }
        }
        return v;
    }

    /** Puts a record the test starts from into the backend's store, given as JSON. */
    protected JsonObject seed(String kind, String json) {
        return backend.store().put(kind, JsonParser.parseString(json).getAsJsonObject());
    }

    /** A solved work order (9501) of the owner, handled by the service provider's 李服务. */
    protected JsonObject workOrder() {
        return seed("workOrder", "{'requestId':'9501','eventId':'9501','title':'电脑无法开机','requestContent':'按电源键无反应',"
                + "'nowStat':'10','outsourceFlag':'0','isLeader':'1','ownerCode':'OW0001','ownerName':'示例业主有限公司',"
                + "'serviceProviderCode':'SP0001','serverName':'示例运维服务有限公司','sendUser':'1001','sendUserName':'张业主',"
                + "'sendDate':'2024-03-01 09:00:00','createUserId':'1001','responseUserId':'2001'}");
    }

    /**
     * The test's own module info: the service, asset and operation modules run, as in a paid
     * version holding them.
     */
    protected static void paidModules() {
        ModuleInfo info = new ModuleInfo();
        info.setUserIsValidFlag("");
        info.setExpireAllWhetther("1");
        info.setModuleVersion("A,B,C,D,E,F,G,H,I");
        info.setModuleVersions("A,B,C,D,E,F,G,H,I");
        info.setModuleNum("0");
        info.setModuleConfig("0");
        ModuleUtil.setInfo(info);
    }

    /** Taps the button with this text in a dialog on screen (action sheets, confirmations). */
    protected static void tapInDialog(String text) {
        waitUntil("dialog with " + text, () -> inDialog(text) != null);
        inDialog(text).performClick();
    }

    /** The view with this text in the newest showing dialog that has one, or null. */
    protected static View inDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View hit = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), text) : null;
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /**
     * Opens the action sheet of a detail screen (its btn_next, once the screen has learnt which
     * actions the record allows) and taps the action.
     */
    protected static void act(Activity screen, String action) {
        act(screen, R.id.btn_next, action);
    }

    protected static void act(Activity screen, int button, String action) {
        waitUntil("action " + action, () -> {
            if (inDialog(action) != null) {
                return true;
            }
            screen.findViewById(button).performClick();
            return false;
        });
        tapInDialog(action);
    }

    /** The view showing exactly this text under the root, or null. */
    protected static View find(View v, String text) {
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

    /** Waits for the screen to start the next one for a result (a picker) and returns that start. */
    protected static IntentForResult picker(Activity activity, Class<?> expected) {
        Intent intent = nextStarted(activity, expected);
        IntentForResult[] found = new IntentForResult[1];
        waitUntil(expected.getSimpleName() + " for a result", () -> {
            IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            while (next != null && !intent.filterEquals(next.intent)) {
                next = shadowOf(activity).getNextStartedActivityForResult();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }

    /** Hands the result a finished picker set back to the screen (or its fragment) that started it. */
    protected static void returnResult(Activity caller, IntentForResult started, Activity picker) {
        if (!picker.isFinishing()) {
            fail(picker.getClass().getSimpleName() + " did not finish");
        }
        try {
            Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            result.setAccessible(true);
            result.invoke(caller, started.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle(100);
    }
}
