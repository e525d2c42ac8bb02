package com.renroria.yunlong.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.AllObjectActivity;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.adapter.TabNumberAdapter;
import com.renroria.yunlong.bean.module.ModuleInfo;
import com.renroria.yunlong.fragment.WorkDeskFragment;
import com.renroria.yunlong.utils.ModuleUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;

/** Helpers of the asset job tests: the work-desk grid, pickers opened for a result, views found by text or tag. */
public abstract class AssetSupport extends JobTestBase {

    /**
     * Logs in as JobTestBase does, checking the side once MainActivity is up: the app sets
     * YunLongApplication's companyType when a screen reads the cached session.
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

    /**
     * Taps the work-desk grid item with the name (through "更多功能" when it is not among the
     * user's favourites) and returns the intent of the screen it starts.
     */
    protected static Intent openDeskItem(MainActivity main, String name, Class<? extends Activity> expected) {
        WorkDeskFragment desk = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkDeskFragment) {
                desk = (WorkDeskFragment) f;
            }
        }
        assertNotNull(desk);
        View grid = desk.getView().findViewById(R.id.recyclerview);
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

    /** Selects the work desk tab whose fragment is of the class and returns that fragment. */
    protected static <T extends Fragment> T deskTab(MainActivity main, Class<T> cls) {
        WorkDeskFragment desk = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkDeskFragment) {
                desk = (WorkDeskFragment) f;
            }
        }
        ViewPager pager = desk.getView().findViewById(R.id.viewpager);
        int[] at = {-1};
        waitUntil(cls.getSimpleName() + " tab", () -> {
            for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
                if (cls.isInstance(((TabNumberAdapter) pager.getAdapter()).getItem(i))) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        ((TabLayout) desk.getView().findViewById(R.id.tab_layout)).getTabAt(at[0]).select();
        settle(200);
        for (Fragment f : desk.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        fail("no " + cls.getSimpleName());
        return null;
    }

    /** Starts the picker the caller opened for a result, lets the action choose, and hands its result back. */
    protected static <T extends Activity> T pick(Activity caller, Class<T> picker, Consumer<T> choose) {
        Intent request = nextStarted(caller, picker);
        T p = launch(picker, request);
        choose.accept(p);
        waitUntil(picker.getSimpleName() + " to finish", p::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        settle(100);
        return p;
    }

    /** Opens the asset, service and inspection modules as a paid version would (tests that need them). */
    protected static void paidModules() {
        ModuleInfo info = new ModuleInfo();
        info.setUserIsValidFlag("");
        info.setExpireAllWhetther("1");
        info.setModuleVersion("A,B,C,D,F,G,H");
        info.setModuleVersions("A,B,C,D,F,G,H");
        info.setModuleNum("0");
        info.setModuleConfig("0");
        ModuleUtil.setInfo(info);
    }

    /** Registers an asset of the seeded owner over HTTP as the asset form does; returns its id. */
    protected String registerAsset(String name, String code, String typeId) {
        return registerAsset(name, code, typeId, new JsonObject());
    }

    /** Registers an asset with more fields (body) of the asset form. */
    protected String registerAsset(String name, String code, String typeId, JsonObject body) {
        body.addProperty("assetName", name);
        body.addProperty("assetCode", code);
        body.addProperty("typeId", typeId);
        body.addProperty("typeStatus", "1");
        body.addProperty("currentUserId", "1001");
        return post("/AppCloudServer/saveAppAsset.htm", body).get("rows").getAsString();
    }

    /** Raises an apply form of the seeded owner over HTTP as the apply screen does; returns its id. */
    protected String raiseApply(String orderType, String assetIds) {
        JsonObject body = new JsonObject();
        body.addProperty("orderType", orderType);
        body.addProperty("applyTimes", "2024-05-06 09:00:00");
        body.addProperty("remark", "办公使用");
        body.addProperty("assetIds", assetIds);
        body.addProperty("applyUser", "1001");
        body.addProperty("currentUserId", "1001");
        return post("/AppCloudServer/saveOrUpdateAssetOrder.htm", body).get("rows").getAsString();
    }

    /** Posts a JSON body to the backend and returns its answer. */
    protected JsonObject post(String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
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

    /** Waits for a shown TextView with the text in any window (popups and dialogs included). */
    protected static View windowText(String text) {
        View[] found = new View[1];
        waitUntil("text " + text + " in a window", () -> {
            List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
            for (int i = roots.size() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = withText(roots.get(i), text);
            }
            return found[0] != null;
        });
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

    /** Types into a text picker (CustomerInputActivity) opened from a form field and saves it. */
    protected static void input(Activity form, String tag, String value) {
        View field = root(form).findViewWithTag(tag);
        if (field == null) {
            fail("no field " + tag);
        }
        field.performClick();
        pick(form, com.renroria.yunlong.activity.CustomerInputActivity.class, p -> {
            ((TextView) p.findViewById(R.id.et_input)).setText(value);
            tap(withText(root(p), "保存"));
        });
    }
}
