package com.renroria.yunlong.work;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;

/**
 * Helpers of the work-order handling tests (jobs 26-34): a work order put in the backend the way
 * the detail screen reads it, the detail screen, the next screens started before the answers.
 */
public abstract class WorkSupport extends JobTestBase {

    /** Seeded users: the owner's employee and the service provider's employee. */
    static final String OWNER_USER = "1001";
    static final String SERVICE_USER = "2001";

    /** Stands behind the purchase check: a paid version with the service (A), asset (B) and operation (C) modules. */
    protected static void paidModules() {
        paidModules("A,B,C,I").setSendParam("1");
    }

    /**
     * Puts a work order of the owner OW0001 served by SP0001 in the backend, sent by the owner's
     * user and answered by the service provider's user, in the state given; more fields as pairs.
     */
    protected JsonObject order(String nowStat, String... fields) {
        // The owner's user sends and the service provider's user answers, so a test can act as
        // either side of the same order.
        JsonObject o = record("requestId", "9001", "eventId", "9101", "workOrder", "GD20240001", "title", "打印机无法打印",
                "requestContent", "三楼打印机卡纸", "nowStat", nowStat, "treatment", "1", "outsourceFlag", "0",
                "requestCode", "0", "requestType", "1", "ownerCode", "OW0001", "ownerName", "示例业主有限公司",
                "serviceProviderCode", "SP0001", "serviceProviderName", "示例运维服务有限公司", "sendUser", OWNER_USER,
                "sendUserName", "张业主", "responseUserId", SERVICE_USER, "responseUserName", "李服务",
                "sendDate", "2024-03-01 09:00:00");
        // Later pairs override the defaults, as in order("2", "treatment", "2"), which replaces
        // treatment "1"; an odd last name with no value is dropped.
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
        // The purchase check runs when the detail screen opens, so the paid modules are set up
        // before it starts.
        paidModules();
        // This only starts the screen from main; the intent it started is then taken and the
        // screen is launched with it.
        WorkInformationActivity.openActivity(main, requestId, "", "0");
        // Unlike next(), which uses launchBeforeAnswers, this uses launch, so the backend answers
        // as the screen comes up and its actions are there when this returns.
        return launch(WorkInformationActivity.class, nextStarted(main, WorkInformationActivity.class));
    }

    /**
     * Waits until the screen started the next screen of the class and starts it. The backend
     * answers only once the screen is up, as over a real network: a screen whose pages are made
     * at its first layout (WorkHandlerActivity) hands its first answer to them by EventBus.
     */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        return launchBeforeAnswers(cls, nextStarted(from, cls));
    }
}
