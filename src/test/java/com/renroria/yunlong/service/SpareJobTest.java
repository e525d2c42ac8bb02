package com.renroria.yunlong.service;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.work.SpareAuditActivity;
import com.renroria.yunlong.activity.work.SpareInformationActivity;
import com.renroria.yunlong.activity.work.SpareSelectActivity;
import com.renroria.yunlong.fragment.DealSpareFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import server.Store;

/** Job 36: approve and receive a spare-part request. */
public class SpareJobTest extends ServiceSupport {

    /** Two idle spares, and 李服务's request for the first one for work order 9501. */
    private JsonObject request() {
        workOrder();
        // Both spares start idle (curStatus 0), so either one can be given.
        seed("asset", "{'assetId':'9701','assetName':'内存条8G','assetCode':'BJ-001','typeStatus':'0','curStatus':'0','_co':'SP0001'}");
        seed("asset", "{'assetId':'9702','assetName':'内存条16G','assetCode':'BJ-002','typeStatus':'0','curStatus':'0','_co':'SP0001'}");
        // flag 1 marks the request as awaiting audit and receivState 0 as not yet received. The
        // tests read both from this live row.
        return seed("spareRequest", "{'sprId':'9801','requestId':'9501','spareId':'9701','sprHardName':'内存条8G',"
                + "'title':'内存故障需更换','flag':'1','receivState':'0','applyerId':'2001','applyer':'李服务',"
                + "'createUserId':'2001','createDate':'2024-03-01 11:00:00','_co':'SP0001'}");
    }

    @Test
    public void approveWithOtherSpareAndReceive() {
        JsonObject spr = request();
        MainActivity main = login("2");
        paidModules();
        DealSpareFragment tab = deskTab(main, DealSpareFragment.class);
        tapRow(tab.getView().findViewById(R.id.recyclerView), "内存故障需更换");
        SpareInformationActivity info = launch(SpareInformationActivity.class, nextStarted(main, SpareInformationActivity.class));
        act(info, R.id.btn_next, "审核");
        SpareAuditActivity audit = launch(SpareAuditActivity.class, nextStarted(info, SpareAuditActivity.class));
        // The audit screen opens with the requested spare already chosen.
        assertEquals("内存条8G", text(audit, R.id.tv_spare));
        audit.findViewById(R.id.rl_spare).performClick();
        // The spare chooser is started for a result, and its recorded start carries the request
        // code that returnResult hands back.
        IntentForResult toSpare = picker(audit, SpareSelectActivity.class);
        SpareSelectActivity select = launch(SpareSelectActivity.class, toSpare.intent);
        tapRow(select.findViewById(R.id.recyclerView), "内存条16G");
        // Picking 内存条16G and returning it replaces the requested spare before approval.
        returnResult(audit, toSpare, select);
        ((EditText) audit.findViewById(R.id.et_input_content)).setText("8G无货，改发16G");
        audit.findViewById(R.id.button_through).performClick();
        waitUntil("audited", audit::isFinishing);
        // Approval sets flag 2, moves the request to spare 9702 and marks that spare in use
        // (curStatus 1).
        assertEquals("2", Store.str(spr, "flag"));
        assertEquals("9702", Store.str(spr, "spareId"));
        assertEquals("1", Store.str(backend.store().get("asset", "9702"), "curStatus"));

        // the applicant, back on the request, confirms the goods arrived
        act(info, R.id.btn_next, "确认收货");
        // Receipt asks for a confirmation, and receivState turns 1 once the backend records it.
        tapInDialog("确定");
        waitUntil("received", () -> "1".equals(Store.str(spr, "receivState")));
    }

    @Test
    public void spareInUseCannotBeGivenAndRefusedRequestEnds() {
        JsonObject spr = request();
        // The requested spare is marked in use before log-in, so approval must be refused.
        backend.store().get("asset", "9701").addProperty("curStatus", "1");
        MainActivity main = login("2");
        paidModules();
        DealSpareFragment tab = deskTab(main, DealSpareFragment.class);
        tapRow(tab.getView().findViewById(R.id.recyclerView), "内存故障需更换");
        SpareInformationActivity info = launch(SpareInformationActivity.class, nextStarted(main, SpareInformationActivity.class));
        act(info, R.id.btn_next, "审核");
        SpareAuditActivity audit = launch(SpareAuditActivity.class, nextStarted(info, SpareAuditActivity.class));
        audit.findViewById(R.id.button_through).performClick();
        // Approval is refused with a toast, and the request stays at flag 1.
        waitUntil("no stock", () -> "申请的备件无库存".equals(lastToast()));
        assertEquals("1", Store.str(spr, "flag"));

        // Refusal (flag 3) ends the request, and the information screen then hides its action bar.
        audit.findViewById(R.id.button_not_through).performClick();
        waitUntil("refused", audit::isFinishing);
        assertEquals("3", Store.str(spr, "flag"));
        waitUntil("no more actions", () -> info.findViewById(R.id.rl_button).getVisibility() == View.GONE);
    }
}
