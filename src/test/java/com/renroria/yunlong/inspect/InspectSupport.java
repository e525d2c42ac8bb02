package com.renroria.yunlong.inspect;

import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the inspection and consumable job tests: module info, the owner's grid, list rows, picker wheels and list dialogs. */
public abstract class InspectSupport extends JobTestBase {

    /** Stands behind the purchase check: a paid version holding the asset (B) and inspection (F) modules, valuing materials. */
    protected static void paidModules() {
        paidModules("A,B,F").setMaterialValuation("1");
    }

    /**
     * Logs in as the owner whose work desk grid holds the given functions (in place of the seeded
     * ones, as the grid shows seven), then stands behind the purchase check.
     */
    protected MainActivity ownerWith(String... functionCodes) {
        // Every seeded row of user 1001 is dropped first, so the grid holds only the given codes.
        backend.store().all("myFunction").removeIf(f -> "1001".equals(f.get("currentUserId").getAsString()));
        for (String code : functionCodes) {
            addMyFunction("1001", code);
        }
        // The paid modules are set only after login. unpaidTrialOnlyLetsChoose logs in the same
        // way without them and gets the unpaid trial.
        MainActivity main = login("1");
        paidModules();
        return main;
    }

    /** The child of a list whose text view (by id) shows the text, or null. */
    protected static View row(ViewGroup list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView t = child.findViewById(textId);
            // getText returns a CharSequence, often not a String, so contentEquals compares
            // characters. Rows lacking the view are skipped, and the first match wins.
            if (t != null && text.contentEquals(t.getText())) {
                return child;
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) holding the view. */
    protected static View itemOf(View v) {
        // v must lie inside a RecyclerView; otherwise the climb runs out of View parents and the
        // cast or the next call throws.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Turns the wheels of the picker dialog last shown (TimePickerView) by the given steps, then takes it. */
    protected static void turnWheels(int... steps) {
        settle(100);
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered depth first in view order, and steps[i] turns the i-th one. Wheels
        // past the last step stay put, and more steps than wheels throws.
        collect(lastAlertDialog().getWindow().getDecorView(), wheels);
        for (int i = 0; i < steps.length; i++) {
            // setValue wraps a value past the range when the wheel wraps, and clamps it otherwise.
            wheels.get(i).setValue(wheels.get(i).getValue() + steps[i]);
        }
        confirmDialog();
    }

    private static AlertDialog lastAlertDialog() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Searches newest first and skips dialogs that were dismissed but are still in the shown
        // list.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i) instanceof AlertDialog && all.get(i).isShowing()) {
                return (AlertDialog) all.get(i);
            }
        }
        fail("no AlertDialog showing");
        return null;
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Chooses an entry of the list dialog shown (AlertDialog setItems, platform or androidx). */
    protected static void chooseItem(String entry) {
        settle(100);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Hidden dialogs and dialogs of other kinds give no list. Platform and androidx
            // AlertDialog are unrelated classes, so each needs its own cast.
            ListView list = !d.isShowing() ? null : d instanceof AlertDialog ? ((AlertDialog) d).getListView()
                    : d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView() : null;
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                // String.valueOf lets items that are not Strings match by their text.
                if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    list.performItemClick(null, i, i);
                    settle(100);
                    return;
                }
            }
        }
        fail("no list entry " + entry);
    }

    /** Adds a record of a kind to the backend for the owner's company (data made before the test). */
    protected JsonObject put(String kind, String json) {
        JsonObject rec = JsonParser.parseString(json).getAsJsonObject();
        // Ties the record to the owner's company. Tests later read fields the backend fills or
        // changes, such as patrolId and status, from the returned object.
        rec.addProperty("_co", "OW0001");
        return backend.store().put(kind, rec);
    }
}
