package com.renroria.yunlong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.bean.ServerInfo;
import com.renroria.yunlong.utils.AppManager;
import com.yanzhenjie.permission.Permission;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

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

    @After
    public void stopBackend() {
        AppManager.getAppManager().finishAllActivity();
        YunLongApplication.BASE_URL = null;
        YunLongApplication.setCompanyType(null);
        backend.stop();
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

    /** Runs the main looper (xUtils answers on it), its clock 50 ms a step, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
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

    protected static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /**
     * Logs in through LoginActivity as the seeded user of one side ("1" owner, "2" service
     * provider) against the loopback backend, and returns the MainActivity that log-in opens.
     */
    protected MainActivity login(String companyType) {
        useLocalServer();
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        typeLogin(login, companyType, "1".equals(companyType) ? OWNER_MOBILE : SERVICE_MOBILE, PASSWORD);
        login.findViewById(R.id.login_do_login).performClick();
        MainActivity activity = launch(MainActivity.class, nextStarted(login, MainActivity.class));
        // the app takes the company type from the session cache in BaseActivity.onCreate
        assertEquals(companyType, YunLongApplication.getCompanyType());
        settle(500);
        return activity;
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
}
