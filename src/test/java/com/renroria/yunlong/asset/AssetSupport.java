package com.renroria.yunlong.asset;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CustomerInputActivity;

/** Helpers of the asset job tests: the asset and apply records they start from, the text picker of the forms. */
public abstract class AssetSupport extends JobTestBase {

    /** Opens the asset, service and inspection modules as a paid version would (tests that need them). */
    protected static void paidModules() {
        // This is a wider module list than DeskSupport's "A,B,C".
        paidModules("A,B,C,D,F,G,H");
    }

    /** Registers an asset of the seeded owner over HTTP as the asset form does; returns its id. */
    protected String registerAsset(String name, String code, String typeId) {
        return registerAsset(name, code, typeId, new JsonObject());
    }

    /** Registers an asset with more fields (body) of the asset form. */
    protected String registerAsset(String name, String code, String typeId, JsonObject body) {
        // The body is changed in place. Name, code and type always overwrite what the caller put
        // in it.
        body.addProperty("assetName", name);
        body.addProperty("assetCode", code);
        body.addProperty("typeId", typeId);
        // typeStatus is only defaulted, so a caller's own value is kept.
        if (!body.has("typeStatus")) {
            body.addProperty("typeStatus", "1");
        }
        // The same user, 1001, raises applies and plans stock-takes in these tests.
        body.addProperty("currentUserId", "1001");
        // The answer's rows carries the new id. A save that answers without rows fails here.
        return post("/AppCloudServer/saveAppAsset.htm", body).get("rows").getAsString();
    }

    /** Raises an apply form of the seeded owner over HTTP as the apply screen does; returns its id. */
    protected String raiseApply(String orderType, String assetIds) {
        JsonObject body = new JsonObject();
        body.addProperty("orderType", orderType);
        // A fixed apply time keeps the stored record the same on every run.
        body.addProperty("applyTimes", "2024-05-06 09:00:00");
        body.addProperty("remark", "办公使用");
        body.addProperty("assetIds", assetIds);
        body.addProperty("applyUser", "1001");
        body.addProperty("currentUserId", "1001");
        return post("/AppCloudServer/saveOrUpdateAssetOrder.htm", body).get("rows").getAsString();
    }

    /** Types into a text picker (CustomerInputActivity) opened from a form field and saves it. */
    protected static void input(Activity form, String tag, String value) {
        // The field is found by tag anywhere in the window. A missing one fails with its tag
        // named, rather than on the click.
        View field = root(form).findViewWithTag(tag);
        if (field == null) {
            fail("no field " + tag);
        }
        field.performClick();
        pick(form, CustomerInputActivity.class, p -> {
            ((TextView) p.findViewById(R.id.et_input)).setText(value);
            tap(withText(root(p), "保存"));
        });
    }
}
