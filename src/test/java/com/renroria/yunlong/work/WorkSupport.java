package com.renroria.yunlong.work;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.bean.module.ModuleInfo;
import com.renroria.yunlong.utils.ModuleUtil;

import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the work-order handling tests (jobs 26-34): log-in, a work order put in the backend
 * the way the detail screen reads it, the detail screen and its action sheet.
 */
public abstract class WorkSupport extends JobTestBase {

    /** Seeded users: the owner's employee and the service provider's employee. */
    static final String OWNER_USER = "1001";
    static final String SERVICE_USER = "2001";

    /** Logs in as JobTestBase does, checking the side once MainActivity (a BaseActivity) has read the session. */
    @Override
    protected MainActivity login(String companyType) {
        useLocalServer();
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        typeLogin(login, companyType, "1".equals(companyType) ? OWNER_MOBILE : SERVICE_MOBILE, PASSWORD);
        login.findViewById(R.id.login_do_login).performClick();
        MainActivity main = launch(MainActivity.class, nextStarted(login, MainActivity.class));
        assertEquals(companyType, YunLongApplication.getCompanyType());
        settle(300);
        return main;
    }

    /** Stands behind the purchase check: a paid version with the service (A), asset (B) and operation (C) modules. */
    protected static void paidModules() {
        ModuleInfo info = new ModuleInfo();
        info.setUserIsValidFlag("");
        info.setExpireAllWhetther("1");
        info.setModuleVersion("A,B,C,I");
        info.setModuleVersions("A,B,C,I");
        info.setModuleNum("0");
        info.setSendParam("1");
        ModuleUtil.setInfo(info);
    }

    /**
     * Puts a work order of the owner OW0001 served by SP0001 in the backend, sent by the owner's
     * user and answered by the service provider's user, in the state given; more fields as pairs.
     */
    protected JsonObject order(String nowStat, String... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("requestId", "9001");
        o.addProperty("eventId", "9101");
        o.addProperty("workOrder", "GD20240001");
        o.addProperty("title", "打印机无法打印");
        o.addProperty("requestContent", "三楼打印机卡纸");
        o.addProperty("nowStat", nowStat);
        o.addProperty("treatment", "1");
        o.addProperty("outsourceFlag", "0");
        o.addProperty("requestCode", "0");
        o.addProperty("requestType", "1");
        o.addProperty("ownerCode", "OW0001");
        o.addProperty("ownerName", "示例业主有限公司");
        o.addProperty("serviceProviderCode", "SP0001");
        o.addProperty("serviceProviderName", "示例运维服务有限公司");
        o.addProperty("sendUser", OWNER_USER);
        o.addProperty("sendUserName", "张业主");
        o.addProperty("responseUserId", SERVICE_USER);
        o.addProperty("responseUserName", "李服务");
        o.addProperty("sendDate", "2024-03-01 09:00:00");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        return backend.store().put("workOrder", o);
    }

    /** The stored work order. */
    protected JsonObject stored(String requestId) {
        return backend.store().get("workOrder", requestId);
    }

    /** Opens the work order's detail from the main screen, as a list row does, and waits for its actions. */
    protected WorkInformationActivity openDetail(MainActivity main, String requestId) {
        paidModules();
        WorkInformationActivity.openActivity(main, requestId, "", "0");
        return launch(WorkInformationActivity.class, nextStarted(main, WorkInformationActivity.class));
    }

    /**
     * Opens the action sheet of the detail and taps the action, once the detail (reloaded after a
     * step) offers it.
     */
    protected static void act(WorkInformationActivity detail, String action) {
        View button = detail.findViewById(R.id.btn_work);
        View[] found = new View[1];
        waitUntil("action " + action + " offered", () -> {
            if (!button.isShown()) {
                return false;
            }
            button.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            found[0] = sheet != null && sheet.isShowing() ? withText(sheet.getWindow().getDecorView(), action) : null;
            if (found[0] == null && sheet != null) {
                sheet.dismiss();
            }
            return found[0] != null;
        });
        found[0].performClick();
    }

    /** The first TextView (a Button too) under root showing the text, or null. */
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

    /**
     * Waits until the screen started the next screen of the class and starts it. The backend
     * answers only once the screen is up, as over a real network: a screen whose pages are made
     * at its first layout (WorkHandlerActivity) hands its first answer to them by EventBus.
     */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        android.content.Intent intent = nextStarted(from, cls);
        synchronized (backend.store()) {
            return launch(cls, intent);
        }
    }
}
