package com.renroria.yunlong.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.renroria.yunlong.JobTestBase;

import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Method;

/** Helpers of the service-area job tests: module info, the work order the records hang on, pickers started for a result. */
public abstract class ServiceSupport extends JobTestBase {

    /** A solved work order (9501) of the owner, handled by the service provider's 李服务. */
    protected JsonObject workOrder() {
        // 9501 serves as both requestId and eventId, and the problem and spare tests link their
        // records by that id.
        return seed("workOrder", "{'requestId':'9501','eventId':'9501','title':'电脑无法开机','requestContent':'按电源键无反应',"
                + "'nowStat':'10','outsourceFlag':'0','isLeader':'1','ownerCode':'OW0001','ownerName':'示例业主有限公司',"
                + "'serviceProviderCode':'SP0001','serverName':'示例运维服务有限公司','sendUser':'1001','sendUserName':'张业主',"
                + "'sendDate':'2024-03-01 09:00:00','createUserId':'1001','responseUserId':'2001'}");
    }

    /**
     * The test's own module info: the service, asset and operation modules run, as in a paid
     * version holding them.
     */
    protected static void paidModules() {
        paidModules("A,B,C,D,E,F,G,H,I");
    }

    /** Waits for the screen to start the next one for a result (a picker) and returns that start. */
    protected static IntentForResult picker(Activity activity, Class<?> expected) {
        // The plain start of the expected screen is waited for first, and its intent is then
        // matched among the starts-for-result.
        Intent intent = nextStarted(activity, expected);
        // A one-slot array is used because the lambda cannot assign a local.
        IntentForResult[] found = new IntentForResult[1];
        waitUntil(expected.getSimpleName() + " for a result", () -> {
            IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            // Starts-for-result of other screens are skipped. filterEquals compares action, data,
            // type, class and categories, not extras.
            while (next != null && !intent.filterEquals(next.intent)) {
                next = shadowOf(activity).getNextStartedActivityForResult();
            }
            found[0] = next;
            // The wait keeps polling until a matching start-for-result has been recorded.
            return next != null;
        });
        return found[0];
    }

    /**
     * Hands the result a finished picker set back to the screen (or its fragment) that started it,
     * under the request code of this start: the shadow's receiveResult finds a start by its
     * intent, and a chooser started again from itself (its management page) would take the code
     * and the target of that later start.
     */
    protected static void returnResult(Activity caller, IntentForResult started, Activity picker) {
        // The picker is finished first so its result code and intent are final before they are
        // handed on.
        finished(picker);
        try {
            // onActivityResult is protected, so it is looked up on Activity and made accessible.
            // The call still runs the caller's own override.
            Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            result.setAccessible(true);
            // started.requestCode is the code of this start, not of any later start made from the
            // picker.
            result.invoke(caller, started.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // This lets the caller act on the result before the test goes on.
        settle(100);
    }
}
