package com.renroria.yunlong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.LocationClient;
import com.czt.mp3recorder.Mp3Recorder;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jph.takephoto.app.TakePhotoImpl;
import com.umeng.message.PushAgent;

import com.renroria.yunlong.activity.AllObjectActivity;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.work.PersonSelectActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.adapter.TabNumberAdapter;
import com.renroria.yunlong.bean.FriendEnterpriseBean;
import com.renroria.yunlong.bean.ServerInfo;
import com.renroria.yunlong.bean.module.ModuleInfo;
import com.renroria.yunlong.fragment.WorkDeskFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpPresenter;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.AppManager;
import com.renroria.yunlong.utils.ClickUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.yanzhenjie.permission.Permission;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import github.benjamin.bottombar.PageNavigationView;

import server.Backend;

/**
 * Base of the job tests: the real YunLongApplication under Robolectric, the replacement backend
 * (stubs/server) on a free loopback port reached through the app's own server setting, and the
 * helpers that drive screens and wait for the backend's replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    /** Seeded accounts of stubs/server/resources/seed.json. */
    public static final String OWNER_MOBILE = "13800000001";
    public static final String SERVICE_MOBILE = "13900000002";
    public static final String PASSWORD = "123456";

    protected Backend backend;
    protected int port;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        if (Boolean.getBoolean("yunlong.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        backend = new Backend();
        port = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Permission.STORAGE);
        shadowOf(app).grantPermissions(Permission.LOCATION);
        shadowOf(app).grantPermissions(Permission.MICROPHONE);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
    }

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
     * Lets the requests still on their way be answered in this test, to the screens that sent
     * them, instead of in the next one; then closes the screens and the backend, and ends the
     * app's "process".
     */
    @After
    public void stopBackend() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (requestsDone() < 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        AppManager.getAppManager().finishAllActivity();
        backend.stop();
        resetProcessState();
    }

    /**
     * What the app and the host stand-ins keep in static fields lives as long as the app's
     * process; here one JVM runs a "process" a test, so the next test's app starts from what a new
     * process holds: no server, session, module info, push token or selected contacts, no hand-ins
     * left unused, no times of a session-ended notice or a tap (which would swallow the next
     * test's as repeats).
     */
    private static void resetProcessState() throws ReflectiveOperationException {
        YunLongApplication.BASE_URL = null;
        Api.clean();
        YunLongApplication.setCompanyType(null);
        YunLongApplication.lastExitTime = 0;
        HttpPresenter.lastExitTime = 0;
        setStatic(YunLongApplication.class, "deviceToken", null);
        ModuleUtil.setInfo(null);
        AppHelper.setMyCompanyInfo(new FriendEnterpriseBean());
        AppHelper.clearCheckList();
        setStatic(ClickUtil.class, "lastClickTime", 0L);
        setStatic(ClickUtil.class, "lastViewId", View.NO_ID);
        SimpleCaptureActivity.setScanResult(null);
        LocationClient.setMockLocation(null);
        TakePhotoImpl.setPickedFiles();
        Mp3Recorder.setRecordedFile(null);
        PushAgent.setDeviceToken(null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The number of requests xUtils has taken so far (its HTTP pool's tasks) once every one of
     * them is answered and its answer handed to the main looper; -1 while one is still on its way.
     */
    protected static long requestsDone() {
        try {
            Field field = HttpTask.class.getDeclaredField("HTTP_EXECUTOR");
            field.setAccessible(true);
            ThreadPoolExecutor pool = ((PriorityExecutor) field.get(null)).getThreadPoolExecutor();
            return pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? pool.getTaskCount() : -1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves the loopback backend as the current server row, as ServerEditActivity and ServerListActivity do. */
    protected void useLocalServer() {
        ServerInfo none = new ServerInfo();
        none.setCurrent("0");
        none.updateAll("current=?", "1");
        ServerInfo info = new ServerInfo();
        info.setServerName("本机");
        info.setType("http://");
        info.setAddress("127.0.0.1");
        info.setPort(String.valueOf(port));
        info.setEditable("0");
        info.setCurrent("1");
        info.saveOrUpdate("serverName=?", "本机");
    }

    /**
     * Runs the main looper (xUtils answers on it), its clock 50 ms a step, until the condition
     * holds. The condition is looked at only after a step that began with every request of the app
     * answered and started none, i.e. once the screen has taken in all its answers, as a user looks
     * at a screen that has loaded: a tap before would race the answers still coming (a sheet of
     * actions built before the rights came in, a list refresh refused while one runs).
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            long done = requestsDone();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done >= 0 && requestsDone() == done && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + (requestsDone() < 0 ? " (a request is still unanswered)" : "")
                        + "; last message: " + lastToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets posted work (delays included) and replies of the backend run for a while. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the activity to start the next screen and returns that intent. */
    protected static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent[] found = new Intent[1];
        waitUntil(expected.getSimpleName() + " to start", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getClassName().equals(expected.getName()))) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }

    /** Starts the screen an intent names, the way the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** Starts the screen that {@code from} started, lets it load, then turns it; the screen the system re-created. */
    protected static <T extends Activity> T turned(Activity from, Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, nextStarted(from, cls)).setup();
        settle(300);
        controller.recreate();
        return controller.get();
    }

    protected static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The MainActivity that the last log-in opened, to move it through its life cycle. */
    protected ActivityController<MainActivity> mainController;

    /**
     * Logs in through LoginActivity as the seeded user of one side ("1" owner, "2" service
     * provider) against the loopback backend, and returns the MainActivity that log-in opens.
     */
    protected MainActivity login(String companyType) {
        return login(companyType, "1".equals(companyType) ? OWNER_MOBILE : SERVICE_MOBILE);
    }

    /** Logs in with an account of one side (password PASSWORD) and returns the MainActivity it opens. */
    protected MainActivity login(String companyType, String mobile) {
        useLocalServer();
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        typeLogin(login, companyType, mobile, PASSWORD);
        login.findViewById(R.id.login_do_login).performClick();
        Intent main = nextStarted(login, MainActivity.class);
        // the work desk asks for the module info at main start; tests that need a paid module set
        // their own only after that answer (ModuleUtil.setInfo), so it can't overwrite theirs
        ModuleInfo before = new ModuleInfo();
        ModuleUtil.setInfo(before);
        mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        waitUntil("the module query", () -> ModuleUtil.getInfo() != before);
        // the app takes the company type from the session cache in BaseActivity.onCreate
        assertEquals(companyType, YunLongApplication.getCompanyType());
        settle(300);
        return mainController.get();
    }

    /**
     * Picks the tab of a side on LoginActivity (0 服务商 "2", 1 业主 "1") and types the account and
     * password; both pages get them, the screen reads the page of the chosen tab.
     */
    protected static void typeLogin(LoginActivity login, String companyType, String account, String password) {
        SlidingTabLayout tabs = login.findViewById(R.id.login_tab);
        tabs.setCurrentTab("2".equals(companyType) ? 0 : 1);
        ViewPager pager = login.findViewById(R.id.login_pager);
        settle(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ((EditText) page.findViewById(R.id.et_user_name)).setText(account);
            ((EditText) page.findViewById(R.id.et_user_pwd)).setText(password);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---- helpers the areas' tests share: views by text, lists, dialogs, results, the work desk, the backend ----

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first shown TextView (a Button too) under root with exactly the text, or null. */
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

    /** Waits for a shown TextView under root with exactly the text and returns it. */
    protected static View waitText(View root, String text) {
        View[] found = new View[1];
        waitUntil("text " + text, () -> (found[0] = withText(root, text)) != null);
        return found[0];
    }

    /** Whether a TextView under the view shows exactly the text. */
    protected static boolean hasText(View v, String text) {
        return withText(v, text) != null;
    }

    /** The shown TextView with exactly the text in any window (screens, dialogs, popups; the newest first), or null. */
    protected static View inWindows(String text) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = withText(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a shown TextView with exactly the text in any window and returns it. */
    protected static View windowText(String text) {
        View[] found = new View[1];
        waitUntil("text " + text + " in a window", () -> (found[0] = inWindows(text)) != null);
        return found[0];
    }

    /** Clicks the view or the nearest clickable parent of it. */
    protected static void tap(View v) {
        assertNotNull(v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The row (a direct child) of the list that shows the text, once the list has laid out its rows, or null. */
    protected static View rowWith(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for a row with the text in the list and taps it: the row itself, or the first view in it that answers taps. */
    protected static void tapRow(RecyclerView list, String text) {
        waitUntil("row " + text, () -> rowWith(list, text) != null);
        listening(rowWith(list, text)).performClick();
    }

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

    /** The view with the text in the newest showing dialog that has one, or null. */
    protected static View inDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View hit = shown.get(i).isShowing() ? withText(shown.get(i).getWindow().getDecorView(), text) : null;
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Waits for the text in a showing dialog (action sheets, confirmations) and taps it. */
    protected static void tapInDialog(String text) {
        waitUntil("dialog with " + text, () -> inDialog(text) != null);
        tap(inDialog(text));
    }

    /** Presses the positive button of the newest AlertDialog still showing (framework or androidx). */
    protected static void confirmDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d instanceof android.app.AlertDialog) {
                ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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

    /** Taps the entry with the text in the popup shown last (drop-down filters, CenterButtonsPrompt and the like). */
    protected static void popupItem(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("popup", popup);
        tap(waitText(popup.getContentView(), text));
        settle(100);
    }

    /** Picks an entry of a work-desk list's first filter (我的待办, 我的经办, 我的发起 ...). */
    protected static void filter(Fragment list, String entry) {
        list.getView().findViewById(R.id.tv_filter_tab1).performClick();
        popupItem(entry);
    }

    /**
     * Opens the action sheet of a screen (its button, once shown) and taps the action, once the
     * screen has learnt from its answers that the record allows it.
     */
    protected static void act(Activity screen, int button, String action) {
        View opener = screen.findViewById(button);
        waitUntil("action " + action + " offered", () -> {
            if (inDialog(action) == null && opener.isShown()) {
                opener.performClick();
            }
            return inDialog(action) != null;
        });
        tap(inDialog(action));
    }

    /** Opens the action sheet of a work order's detail and taps the action. */
    protected static void act(WorkInformationActivity detail, String action) {
        act(detail, R.id.btn_work, action);
    }

    /** Waits for a screen to close after its save; a timeout tells the last message it showed. */
    protected static void finished(Activity screen) {
        long end = System.currentTimeMillis() + 15000;
        while (!screen.isFinishing()) {
            settle(50);
            if (System.currentTimeMillis() > end) {
                fail(screen.getClass().getSimpleName() + " stayed open; last message: " + lastToast());
            }
        }
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle(100);
    }

    /**
     * Starts the picker (or form) the caller opened for a result, lets the choice do what the user
     * does there (ending with its save), and hands its result back to the caller.
     */
    protected static <T extends Activity> T pick(Activity caller, Class<T> picker, Consumer<T> choice) {
        Intent started = nextStarted(caller, picker);
        T screen = launch(picker, started);
        choice.accept(screen);
        finished(screen);
        returnResult(caller, started, screen);
        return screen;
    }

    /** Picks the person in the PersonSelectActivity the activity (or its fragment) started, and hands the choice back. */
    protected static void pickPerson(Activity from, String name) {
        Intent request = nextStarted(from, PersonSelectActivity.class);
        PersonSelectActivity persons = launch(PersonSelectActivity.class, request);
        tap(waitText(persons.findViewById(R.id.recyclerView), name));
        returnResult(from, request, persons);
    }

    /** Lets the QR scanner the caller started read the code, and hands what it read back to the caller. */
    protected static void scanCode(Activity caller, String code) {
        SimpleCaptureActivity.setScanResult(code);
        Intent scan = nextStarted(caller, SimpleCaptureActivity.class);
        returnResult(caller, scan, launch(SimpleCaptureActivity.class, scan));
    }

    /** Types the text in the CommonInputActivity the caller opened, saves it and hands it back. */
    protected static void input(Activity caller, String text) {
        pick(caller, CommonInputActivity.class, in -> {
            ((EditText) in.findViewById(R.id.et_input)).setText(text);
            in.findViewById(R.id.tv_right).performClick();
        });
    }

    /**
     * Starts a screen and lets it lay out (its pager's fragments come into being) before the
     * backend answers the requests it sent on creation, as on a device, where an answer takes
     * longer than a frame: the backend answers only while it can take the store's lock.
     */
    protected <T extends Activity> T launchBeforeAnswers(Class<T> cls, Intent intent) {
        synchronized (backend.store()) {
            T screen = launch(cls, intent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen;
        }
    }

    /** The activity's fragment of the class, or a failure. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        fail("no " + cls.getSimpleName());
        return null;
    }

    /** Taps the bottom tab of the main screen (0 消息, 1 通讯录, 2 工作台, 3 报表, 4 我的) and returns its page's fragment. */
    protected static <T extends Fragment> T mainTab(MainActivity main, int index, Class<T> cls) {
        PageNavigationView bar = main.findViewById(R.id.tab);
        bar.getChildAt(index).performClick();
        settle(300);
        return fragment(main, cls);
    }

    protected static WorkDeskFragment desk(MainActivity main) {
        return fragment(main, WorkDeskFragment.class);
    }

    /** Selects the work desk tab whose page is of the class and returns that page once its view is made. */
    protected static <T extends Fragment> T deskTab(MainActivity main, Class<T> cls) {
        WorkDeskFragment desk = desk(main);
        ViewPager pager = desk.getView().findViewById(R.id.viewpager);
        int[] at = {-1};
        waitUntil(cls.getSimpleName() + " tab", () -> {
            for (int i = 0; pager.getAdapter() instanceof TabNumberAdapter && i < pager.getAdapter().getCount(); i++) {
                if (cls.isInstance(((TabNumberAdapter) pager.getAdapter()).getItem(i))) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        ((TabLayout) desk.getView().findViewById(R.id.tab_layout)).getTabAt(at[0]).select();
        Fragment[] page = new Fragment[1];
        waitUntil(cls.getSimpleName() + " page", () -> {
            for (Fragment f : desk.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return cls.cast(page[0]);
    }

    /**
     * Taps the work desk grid item with the name (through "更多功能" when it is not among the
     * user's favourites) and returns the intent of the screen it starts.
     */
    protected static Intent openDeskItem(MainActivity main, String name, Class<? extends Activity> expected) {
        View grid = desk(main).getView().findViewById(R.id.recyclerview);
        waitUntil("work desk grid", () -> withText(grid, "更多功能") != null || withText(grid, name) != null);
        if (withText(grid, name) != null) {
            tap(withText(grid, name));
            return nextStarted(main, expected);
        }
        tap(withText(grid, "更多功能"));
        AllObjectActivity all = launch(AllObjectActivity.class, nextStarted(main, AllObjectActivity.class));
        RecyclerView list = all.findViewById(R.id.recyclerView);
        waitUntil(name + " among all functions", () -> {
            if (withText(list, name) == null) {
                list.scrollBy(0, 400);
            }
            return withText(list, name) != null;
        });
        tap(withText(list, name));
        return nextStarted(all, expected);
    }

    /**
     * The test's own module info, as a paid version holding the modules ("A,B,C": A service, B
     * asset, C operation, F inspection ...): the backend answers an unpaid trial with no days
     * left, so a job behind a module starts here. Returned for the fields a job reads besides.
     */
    protected static ModuleInfo paidModules(String versions) {
        ModuleInfo info = new ModuleInfo();
        info.setUserIsValidFlag("");
        info.setExpireAllWhetther("1");
        info.setModuleVersion(versions);
        info.setModuleVersions(versions);
        info.setModuleNum("0");
        ModuleUtil.setInfo(info);
        return info;
    }

    /** A record made of name/value pairs. */
    protected static JsonObject record(String... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        return o;
    }

    /** Adds a function to the user's "my functions" (the work desk grid, as AllObjectEditActivity does) before log-in. */
    protected void addMyFunction(String employeeId, String functionCode) {
        backend.store().put("myFunction", record("currentUserId", employeeId, "functionCode", functionCode));
    }

    /** Puts a record the test starts from (given as JSON) into the backend's store and returns it as stored. */
    protected JsonObject seed(String kind, String json) {
        return backend.store().put(kind, JsonParser.parseString(json).getAsJsonObject());
    }

    /** What another user's app would send: a JSON body posted to the backend, answered as text. */
    protected String post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts a JSON body to the backend and returns its answer as JSON. */
    protected JsonObject post(String path, JsonObject body) {
        return JsonParser.parseString(post(path, body.toString())).getAsJsonObject();
    }
}
