package com.renroria.yunlong.social;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;

import github.benjamin.bottombar.PageNavigationView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Helpers of the social area's tests: bottom tabs, finding and tapping a shown text, fixture records. */
public abstract class SocialSupport extends JobTestBase {

    /**
     * As JobTestBase.login, but checks the side once MainActivity is up: the app sets the company
     * type when a screen reads the cached session (BaseActivity.onCreate), not on the log-in answer.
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

    /** Taps the bottom tab (0 消息, 1 通讯录, 2 工作台, 3 报表, 4 我的) and returns its page's fragment. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(MainActivity main, int index, Class<T> cls) {
        PageNavigationView bar = main.findViewById(R.id.tab);
        bar.getChildAt(index).performClick();
        settle(300);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in the main tabs");
    }

    /** The shown TextView under root whose text contains the words, or null. */
    protected static TextView findText(View root, String words) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(words)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a text with the words shows under the root. */
    protected static TextView waitText(View root, String words) {
        waitUntil("\"" + words + "\" to show", () -> findText(root, words) != null);
        return findText(root, words);
    }

    /**
     * Taps the text the way a finger would: the nearest clicking view around it, or the list row
     * that holds it.
     */
    protected static void tapText(View root, String words) {
        View v = waitText(root, words);
        while (v != null) {
            ViewParent parent = v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            v = parent instanceof View ? (View) parent : null;
        }
        throw new AssertionError("nothing to tap around \"" + words + "\"");
    }

    /** The view with the id in the same list row as the view (its nearest ancestor holding one). */
    protected static View inRow(View inside, int id) {
        for (View v = inside; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View found = v.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view " + id + " around " + inside);
    }

    /** Adds a colleague to a company in the backend, as an admin would have. */
    protected JsonObject addEmployee(String companyCode, String id, String name, String mobile) {
        JsonObject co = backend.store().get("company", companyCode);
        JsonObject emp = new JsonObject();
        emp.addProperty("employeeId", id);
        emp.addProperty("userId", "9" + id);
        emp.addProperty("name", name);
        emp.addProperty("mobilePhone", mobile);
        emp.addProperty("userName", mobile);
        emp.addProperty("companyCode", companyCode);
        emp.addProperty("1".equals(co.get("type").getAsString()) ? "ownerCode" : "serviceProviderCode", companyCode);
        emp.addProperty("companyName", co.get("companyName").getAsString());
        emp.addProperty("companyType", co.get("type").getAsString());
        emp.addProperty("roleId", "11");
        emp.addProperty("roleName", "工程师");
        emp.addProperty("state", "1");
        emp.addProperty("engineerStatus", "1");
        emp.addProperty("gender", "0");
        emp.addProperty("avatar", "");
        for (JsonObject dep : backend.store().where("department", "_co", companyCode)) {
            emp.addProperty("departmentId", dep.get("departmentId").getAsString());
            emp.addProperty("departmentName", dep.get("departmentName").getAsString());
        }
        return backend.store().put("employee", emp);
    }

    /** A company besides the seeded two (as registered and certified elsewhere), with one user. */
    protected void addCompany(String code, String type, String name, String employeeId, String person) {
        JsonObject co = new JsonObject();
        co.addProperty("companyCode", code);
        co.addProperty("companyName", name);
        co.addProperty("type", type);
        co.addProperty("checkFlag", "2");
        co.addProperty("registerName", person);
        co.addProperty("customerPhone", "13700000009");
        backend.store().put("company", co);
        addEmployee(code, employeeId, person, "13700000009");
    }

    /** What another user's app would send: a JSON request to the backend, answered as text. */
    protected String call(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    protected static void deliverResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle(100);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
