package com.renroria.yunlong.social;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.JobTestBase;

/** Helpers of the social area's tests: finding and tapping a shown text by words it contains, colleagues and companies as fixtures. */
public abstract class SocialSupport extends JobTestBase {

    /** The shown TextView under root whose text contains the words, or null. */
    protected static TextView findContaining(View root, String words) {
        // Only shown TextViews match, so a hidden copy of the same words (on another page, say) is
        // passed over. The search is depth-first in child order, and the first hit wins.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(words)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findContaining(group.getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a text with the words shows under the root. */
    protected static TextView waitContaining(View root, String words) {
        // The words go into the wait's label so that a timeout names the text that never showed.
        waitUntil("\"" + words + "\" to show", () -> findContaining(root, words) != null);
        // Searches again because the wait only reports that a match exists. If the tree changed in
        // between, this may return a different view or null.
        return findContaining(root, words);
    }

    /**
     * Taps the text the way a finger would: the nearest clicking view around it, or the list row
     * that holds it.
     */
    protected static void tapText(View root, String words) {
        View v = waitContaining(root, words);
        while (v != null) {
            ViewParent parent = v.getParent();
            // A list row is tapped through performItemClick, so the list's item listener runs as
            // it would on a real tap. A plain performClick on a row view would bypass it.
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            // Views without a listener are skipped, which lets the tap land on the nearest
            // ancestor that handles clicks.
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            // The climb ends at the first parent that is not a View, the root of the tree, and
            // then the method fails.
            v = parent instanceof View ? (View) parent : null;
        }
        throw new AssertionError("nothing to tap around \"" + words + "\"");
    }

    /** The view with the id in the same list row as the view (its nearest ancestor holding one). */
    protected static View inRow(View inside, int id) {
        // Each ancestor's whole subtree is searched, nearest first, so the row's own view with the
        // id is found before a same-id view in another row.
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
        // The user id is the employee id with "9" in front, e.g. "501" gives "9501".
        emp.addProperty("userId", "9" + id);
        emp.addProperty("name", name);
        emp.addProperty("mobilePhone", mobile);
        emp.addProperty("userName", mobile);
        emp.addProperty("companyCode", companyCode);
        // A company of type "1" files the employee under ownerCode; any other type files it under
        // serviceProviderCode.
        emp.addProperty("1".equals(co.get("type").getAsString()) ? "ownerCode" : "serviceProviderCode", companyCode);
        emp.addProperty("companyName", co.get("companyName").getAsString());
        emp.addProperty("companyType", co.get("type").getAsString());
        emp.addProperty("roleId", "11");
        emp.addProperty("roleName", "工程师");
        emp.addProperty("state", "1");
        emp.addProperty("engineerStatus", "1");
        emp.addProperty("gender", "0");
        emp.addProperty("avatar", "");
        // Each department of the company overwrites the one before, so the employee ends up in the
        // last one listed. With no departments, no department fields are set.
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
        // The one user's mobile equals customerPhone, so two companies added here share the same
        // mobile and userName.
        addEmployee(code, employeeId, person, "13700000009");
    }
}
