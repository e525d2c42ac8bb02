package com.renroria.yunlong.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

/** Helpers of the inspection and consumable job tests: module info, the work desk grid and tabs, list rows. */
public abstract class InspectSupport extends JobTestBase {

    /** Stands behind the purchase check: a paid version holding the asset (B) and inspection (F) modules. */
    protected static void paidModules() {
        ModuleInfo info = new ModuleInfo();
        info.setUserIsValidFlag("");
        info.setExpireAllWhetther("1");
        info.setModuleVersion("A,B,F");
        info.setModuleVersions("A,B,F");
        info.setModuleNum("0");
        info.setMaterialValuation("1");
        ModuleUtil.setInfo(info);
    }

    /** Puts the function in the owner's common functions (the work desk grid) before log-in. */
    protected void favourite(String functionCode) {
        JsonObject my = new JsonObject();
        my.addProperty("currentUserId", "1001");
        my.addProperty("functionCode", functionCode);
        backend.store().put("myFunction", my);
    }

    /**
     * Logs in as the owner whose work desk grid holds the given functions (in place of the seeded
     * ones, as the grid shows seven), then stands behind the purchase check.
     */
    protected MainActivity ownerWith(String... functionCodes) {
        backend.store().all("myFunction").removeIf(f -> "1001".equals(f.get("currentUserId").getAsString()));
        for (String code : functionCodes) {
            favourite(code);
        }
        MainActivity main = ownerLogin();
        paidModules();
        return main;
    }

    /**
     * JobTestBase.login checks the company type before MainActivity is created, but only a new
     * BaseActivity reads it from the cache: this logs in the same way and checks it afterwards.
     */
    protected MainActivity ownerLogin() {
        useLocalServer();
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        typeLogin(login, "1", OWNER_MOBILE, PASSWORD);
        login.findViewById(R.id.login_do_login).performClick();
        MainActivity main = launch(MainActivity.class, nextStarted(login, MainActivity.class));
        assertEquals("1", YunLongApplication.getCompanyType());
        settle(500);
        return main;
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

    /** Taps the work desk grid cell with this name. */
    protected static void tapGrid(MainActivity main, String name) {
        RecyclerView grid = desk(main).getView().findViewById(R.id.recyclerview);
        waitUntil("grid item " + name, () -> row(grid, R.id.item_text, name) != null);
        row(grid, R.id.item_text, name).performClick();
    }

    /** Selects the work desk tab with this title and returns its fragment. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        WorkDeskFragment desk = desk(main);
        waitUntil(cls.getSimpleName() + " tab", () -> find(desk, cls) != null);
        TabLayout tabs = desk.getView().findViewById(R.id.tab_layout);
        androidx.viewpager.widget.ViewPager pager = desk.getView().findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (cls.isInstance(((com.renroria.yunlong.adapter.TabNumberAdapter) pager.getAdapter()).getItem(i))) {
                tabs.getTabAt(i).select();
            }
        }
        settle(200);
        T f = find(desk, cls);
        assertNotNull(f);
        return f;
    }

    private static <T extends Fragment> T find(WorkDeskFragment desk, Class<T> cls) {
        for (Fragment f : desk.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** The child of a list whose text view (by id) shows the text, or null. */
    protected static View row(ViewGroup list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView t = child.findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Starts a screen and lets it lay out (its pager fragments come into being) before the backend
     * answers the requests it sent on creation, as on a device, where a reply takes longer than a
     * frame: the backend answers only while it can take the store's lock.
     */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        synchronized (backend.store()) {
            T screen = launch(cls, intent);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return screen;
        }
    }

    /**
     * Runs the screen a caller started (fill does what the user does there, ending with its save)
     * and hands its result back to the caller.
     */
    protected static <T extends Activity> T answer(Activity caller, Intent started, Class<T> cls, Consumer<T> fill) {
        T screen = launch(cls, started);
        fill.accept(screen);
        finished(screen);
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle(100);
        return screen;
    }

    /** Waits for a screen to close after its save; a timeout tells the last message it showed. */
    protected static void finished(Activity screen) {
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing()) {
            settle(50);
            if (System.currentTimeMillis() > end) {
                fail(screen.getClass().getSimpleName() + " stayed open; last message: " + lastToast());
            }
        }
    }

    /** Types a text in CommonInputActivity, started by the caller, and saves it. */
    protected static void input(Activity caller, String text) {
        answer(caller, nextStarted(caller, CommonInputActivity.class), CommonInputActivity.class, a -> {
            ((EditText) a.findViewById(R.id.et_input)).setText(text);
            a.findViewById(R.id.tv_right).performClick();
        });
    }

    /** Taps the entry of the menu popup last shown (CenterButtonsPrompt and the like). */
    protected void menu(String entry) {
        View v = withText(shadowOf(app).getLatestPopupWindow().getContentView(), entry);
        assertNotNull("menu entry " + entry, v);
        v.performClick();
    }

    /** The dialog of the class shown last and still showing. */
    protected static android.app.Dialog shown(Class<?> cls) {
        java.util.List<android.app.Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (cls.isInstance(all.get(i)) && all.get(i).isShowing()) {
                return all.get(i);
            }
        }
        fail("no " + cls.getSimpleName() + " showing");
        return null;
    }

    /** Taps the positive button of the alert dialog last shown (confirmations, the date picker's 确定). */
    protected static void confirm() {
        settle(100);
        ((AlertDialog) shown(AlertDialog.class)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
    }

    /** Turns the wheels of the picker dialog last shown (TimePickerView) by the given steps, then takes it. */
    protected static void pick(int... steps) {
        settle(100);
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        collect(shown(AlertDialog.class).getWindow().getDecorView(), wheels);
        for (int i = 0; i < steps.length; i++) {
            wheels.get(i).setValue(wheels.get(i).getValue() + steps[i]);
        }
        confirm();
    }

    private static void collect(View v, java.util.List<android.widget.NumberPicker> out) {
        if (v instanceof android.widget.NumberPicker) {
            out.add((android.widget.NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Chooses an entry of the list dialog shown (AlertDialog setItems, platform or androidx). */
    protected static void chooseItem(String entry) {
        settle(100);
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            android.widget.ListView list = !d.isShowing() ? null : d instanceof AlertDialog ? ((AlertDialog) d).getListView()
                    : d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView() : null;
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    list.performItemClick(null, i, i);
                    settle(100);
                    return;
                }
            }
        }
        fail("no list entry " + entry);
    }

    /** Taps the entry of a dialog shown (PromptDialog sheets and the like). */
    protected static void sheet(String entry) {
        settle(100);
        java.util.List<android.app.Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            android.app.Dialog d = all.get(i);
            View v = withText(d.getWindow().getDecorView(), entry);
            if (v != null) {
                v.performClick();
                return;
            }
        }
        StringBuilder seen = new StringBuilder();
        for (android.app.Dialog d : all) {
            seen.append(d.getClass().getSimpleName()).append(d.isShowing()).append(' ');
        }
        fail("no dialog entry " + entry + " among " + seen + ShadowDialog.getLatestDialog());
    }

    /** Adds a record of a kind to the backend for the owner's company (data made before the test). */
    protected JsonObject put(String kind, String json) {
        JsonObject rec = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        rec.addProperty("_co", "OW0001");
        return backend.store().put(kind, rec);
    }

    /** The first view under root that is a TextView showing the text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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
}
