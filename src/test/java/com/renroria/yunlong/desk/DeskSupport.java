package com.renroria.yunlong.desk;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.fragment.DealWorkFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the work-desk and work-order job tests: screens destroyed after the test, work orders and engineers, the person picker. */
public abstract class DeskSupport extends JobTestBase {

    /**
     * The list is static because launch is static. It is shared by the class's tests and emptied
     * after each one.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Starts the screen as JobTestBase.launch does, keeping it to be destroyed after the test. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /**
     * Destroys the screens of the test: finished but living ones stay subscribed to EventBus and
     * would answer the next test's events with requests of their own.
     */
    @After
    public void destroyScreens() {
        // Screens are taken down in lifecycle order. One the app already destroyed throws, and is
        // skipped so the rest still go down.
        for (ActivityController<?> c : STARTED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed by the app itself
            }
        }
        // Emptied so the next test does not destroy these screens again.
        STARTED.clear();
    }

    /** Adds 王工程师 (1002), an engineer of the owner OW0001, to the backend. */
    protected void engineer() {
        backend.store().put("employee", record("employeeId", "1002", "userId", "5002", "name", "王工程师",
                "mobilePhone", "13800000003", "companyCode", "OW0001", "ownerCode", "OW0001", "roleId", "11",
                "departmentName", "信息部"));
    }

    /** Adds 赵工程师 (2002), an engineer of the service provider SP0001, to the backend. */
    protected void serviceEngineer() {
        backend.store().put("employee", record("employeeId", "2002", "userId", "6002", "name", "赵工程师",
                "mobilePhone", "13900000003", "companyCode", "SP0001", "serviceProviderCode", "SP0001", "roleId", "11"));
    }

    /**
     * Puts a work order of the owner OW0001, sent by its admin 张业主 (1001) and handled by OW0001
     * itself, in the backend as work.save keeps it (with its 发起工单 history entry): in the state
     * given, with the responder given ("" for none); more fields as name/value pairs.
     */
    protected JsonObject order(String requestId, String nowStat, String responder, String... fields) {
        // Each call adds 王工程师 again, so a responder of 1002 always has an employee record.
        engineer();
        // requestId also makes eventId, the order number and the title ("9001" gives
        // GD202403019001 and 打印机无法打印9001), so rows can be found by title. responseUserName is
        // taken from the responder: 1001, 1002 and 2001 get a name, anything else "".
        JsonObject o = record("requestId", requestId, "eventId", requestId, "workOrder", "GD20240301" + requestId,
                "requestCode", "0", "requestType", "1", "isLeader", "1", "outsourceFlag", "0",
                "title", "打印机无法打印" + requestId, "requestContent", "三楼打印机卡纸", "urgentStatus", "0",
                "levelId", "9612", "levelName", "T2", "days", "1", "hours", "0",
                "ownerCode", "OW0001", "ownerName", "示例业主有限公司", "serviceProviderCode", "OW0001",
                "serverName", "示例业主有限公司", "serviceProviderName", "示例业主有限公司",
                "sendUser", "1001", "sendUserName", "张业主", "mobilePhone", "13800000001", "createUserId", "1001",
                "sendDate", "2024-03-01 09:00:00", "completeDate", "2024-03-02 09:00:00",
                "nowStat", nowStat, "treatment", "", "responseUserId", responder,
                "responseUserName", "1001".equals(responder) ? "张业主" : "1002".equals(responder) ? "王工程师"
                        : "2001".equals(responder) ? "李服务" : "");
        // Pairs overwrite the fields above. A trailing name without a value is ignored.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        // The history is added after the extra fields, so its content carries the final title.
        backend.store().put("history", record("relatId", requestId, "requestId", requestId, "model", "1", "operationName", "发起工单",
                "histroyContent", o.get("title").getAsString(), "operatorId", "1001", "name", "张业主",
                "createTime", "2024-03-01 09:00:00"));
        return backend.store().put("workOrder", o);
    }

    /** Stands behind the purchase check: a paid version with the service (A), asset (B) and operation (C) modules. */
    protected static void paidModules() {
        // A narrower module list than AssetSupport's.
        paidModules("A,B,C");
    }

    /** Selects the work desk's 工单 tab, taps the row with the title and opens the order's detail. */
    protected static WorkInformationActivity openFromList(MainActivity main, String title) {
        DealWorkFragment list = deskTab(main, DealWorkFragment.class);
        tap(waitText(list.getView().findViewById(R.id.recyclerView), title));
        return launch(WorkInformationActivity.class, nextStarted(main, WorkInformationActivity.class));
    }
}
