package com.renroria.yunlong.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.work.PersonSelectActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.adapter.TabNumberAdapter;
import com.renroria.yunlong.bean.module.ModuleInfo;
import com.renroria.yunlong.fragment.DealWorkFragment;
import com.renroria.yunlong.fragment.WorkDeskFragment;
import com.renroria.yunlong.utils.ModuleUtil;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the work-desk and work-order job tests: log-in, the work desk, its tabs and grid, finding views by text. */
public abstract class DeskSupport extends JobTestBase {

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Starts the screen as JobTestBase.launch does, keeping it to be destroyed after the test. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /**
     * Destroys the screens of the test: finished but living ones stay subscribed to EventBus and
     * would answer the next test's events with requests of their own.
     */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : STARTED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed by the app itself
            }
        }
        STARTED.clear();
    }

    /**
     * Logs in as JobTestBase does, but checks the side once MainActivity is up: the app sets
     * YunLongApplication's companyType when a screen reads the cached session (BaseActivity), not
     * when the log-in answer arrives.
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

    /** Adds 王工程师 (1002), an engineer of the owner OW0001, to the backend. */
    protected void engineer() {
        JsonObject e = new JsonObject();
        e.addProperty("employeeId", "1002");
        e.addProperty("userId", "5002");
        e.addProperty("name", "王工程师");
        e.addProperty("mobilePhone", "13800000003");
        e.addProperty("companyCode", "OW0001");
        e.addProperty("ownerCode", "OW0001");
        e.addProperty("roleId", "11");
        e.addProperty("departmentName", "信息部");
        backend.store().put("employee", e);
    }

    /** Adds 赵工程师 (2002), an engineer of the service provider SP0001, to the backend. */
    protected void serviceEngineer() {
        JsonObject e = new JsonObject();
        e.addProperty("employeeId", "2002");
        e.addProperty("userId", "6002");
        e.addProperty("name", "赵工程师");
        e.addProperty("mobilePhone", "13900000003");
        e.addProperty("companyCode", "SP0001");
        e.addProperty("serviceProviderCode", "SP0001");
        e.addProperty("roleId", "11");
        backend.store().put("employee", e);
    }

    /**
     * Puts a work order of the owner OW0001, sent by its admin 张业主 (1001) and handled by OW0001
     * itself, in the backend as work.save keeps it (with its 发起工单 history entry): in the state
     * given, with the responder given ("" for none); more fields as name/value pairs.
     */
    protected JsonObject order(String requestId, String nowStat, String responder, String... fields) {
        engineer();
        JsonObject o = new JsonObject();
        String[] pairs = {"requestId", requestId, "eventId", requestId, "workOrder", "GD20240301" + requestId,
                "requestCode", "0", "requestType", "1", "isLeader", "1", "outsourceFlag", "0",
                "title", "打印机无法打印" + requestId, "requestContent", "三楼打印机卡纸", "urgentStatus", "0",
                "levelId", "9612", "levelName", "T2", "days", "1", "hours", "0",
                "ownerCode", "OW0001", "ownerName", "示例业主有限公司", "serviceProviderCode", "OW0001",
                "serverName", "示例业主有限公司", "serviceProviderName", "示例业主有限公司",
                "sendUser", "1001", "sendUserName", "张业主", "mobilePhone", "13800000001", "createUserId", "1001",
                "sendDate", "2024-03-01 09:00:00", "completeDate", "2024-03-02 09:00:00",
                "nowStat", nowStat, "treatment", "", "responseUserId", responder,
                "responseUserName", "1001".equals(responder) ? "张业主" : "1002".equals(responder) ? "王工程师"
                        : "2001".equals(responder) ? "李服务" : ""};
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        for (int i = 0; i + 1 < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        JsonObject h = new JsonObject();
        String[] history = {"relatId", requestId, "requestId", requestId, "model", "1", "operationName", "发起工单",
                "histroyContent", o.get("title").getAsString(), "operatorId", "1001", "name", "张业主",
                "createTime", "2024-03-01 09:00:00"};
        for (int i = 0; i < history.length; i += 2) {
            h.addProperty(history[i], history[i + 1]);
        }
        backend.store().put("history", h);
        return backend.store().put("workOrder", o);
    }

    protected static WorkDeskFragment desk(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkDeskFragment) {
                return (WorkDeskFragment) f;
            }
        }
        fail("no work desk");
        return null;
    }

    /** Selects the work desk tab whose fragment is of the class and returns that fragment. */
    protected static <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        WorkDeskFragment desk = desk(main);
        ViewPager pager = desk.getView().findViewById(R.id.viewpager);
        waitUntil(cls.getSimpleName() + " tab", () -> pager.getAdapter() != null && index(pager, cls) >= 0);
        TabLayout tabs = desk.getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(index(pager, cls)).select();
        settle(200);
        for (Fragment f : desk.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        fail("no " + cls.getSimpleName());
        return null;
    }

    private static int index(ViewPager pager, Class<?> cls) {
        TabNumberAdapter a = (TabNumberAdapter) pager.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (cls.isInstance(a.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Stands behind the purchase check: a paid version with the service (A), asset (B) and operation (C) modules. */
    protected static void paidModules() {
        ModuleInfo info = new ModuleInfo();
        info.setUserIsValidFlag("");
        info.setExpireAllWhetther("1");
        info.setModuleVersion("A,B,C");
        info.setModuleVersions("A,B,C");
        info.setModuleNum("0");
        ModuleUtil.setInfo(info);
    }

    /** The activity's fragment of the class (also inside its pager). */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        fail("no " + cls.getSimpleName());
        return null;
    }

    /** Picks the person in the PersonSelectActivity the activity (or its fragment) started, and hands the choice back. */
    protected static void pick(Activity from, String name) {
        Intent request = nextStarted(from, PersonSelectActivity.class);
        PersonSelectActivity persons = launch(PersonSelectActivity.class, request);
        tap(waitText(persons.findViewById(R.id.recyclerView), name));
        shadowOf(from).receiveResult(request, shadowOf(persons).getResultCode(), shadowOf(persons).getResultIntent());
        settle(100);
    }

    /** Taps the button with the text on the bottom sheet (PromptDialog) shown last. */
    protected static void tapSheet(String text) {
        tap(waitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Selects the work desk's 工单 tab, taps the row with the title and opens the order's detail. */
    protected static WorkInformationActivity openFromList(MainActivity main, String title) {
        DealWorkFragment list = tab(main, DealWorkFragment.class);
        tap(waitText(list.getView().findViewById(R.id.recyclerView), title));
        return launch(WorkInformationActivity.class, nextStarted(main, WorkInformationActivity.class));
    }

    /** Opens the detail's action sheet and taps the action, once the detail's latest reply offers it. */
    protected static void act(WorkInformationActivity detail, String action) {
        View[] button = new View[1];
        waitUntil("action " + action, () -> {
            if (detail.findViewById(R.id.rl_button).getVisibility() != View.VISIBLE) {
                return false;
            }
            detail.findViewById(R.id.btn_work).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            button[0] = withText(sheet.getWindow().getDecorView(), action);
            if (button[0] == null) {
                sheet.dismiss();
            }
            return button[0] != null;
        });
        tap(button[0]);
    }

    /** Waits for a shown TextView under root with the text and returns it. */
    protected static View waitText(View root, String text) {
        View[] found = new View[1];
        waitUntil("text " + text, () -> (found[0] = withText(root, text)) != null);
        return found[0];
    }

    /** The first shown TextView under root with the text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the view or the nearest clickable parent of it. */
    protected static void tap(View v) {
        assertNotNull(v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println("PROBE " + ind + v.getClass().getSimpleName() + " "
                + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + t + (v.isShown() ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), ind + "  ");
            }
        }
    }
}
