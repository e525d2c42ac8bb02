package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.EditSlaItemLevelActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.SlaModeActivity;

import org.junit.Test;

import server.Store;

/** Job 63: SLA templates (service module "A"): each side changes a level's response time of its own template. */
public class SlaJobTest extends OrgSupport {

    @Test
    public void editLevelTimes() {
        addMyFunction("1001", "30006");
        MainActivity main = login("1");
        paidModules("A");
        SlaModeActivity sla = openGrid(main, "30006", SlaModeActivity.class);
        RecyclerView rows = sla.findViewById(R.id.recyclerView);
        // Level rows are labelled by response time in hours and minutes. "0小时30分" is 30 minutes.
        waitUntil("levels", () -> rowWith(rows, "0小时30分") != null);

        rowWith(rows, "0小时30分").findViewById(R.id.parent).performClick();
        popupItem("编辑");
        Intent started = nextStarted(sla, EditSlaItemLevelActivity.class);
        EditSlaItemLevelActivity edit = launch(EditSlaItemLevelActivity.class, started);
        // The 30-minute level opened here is the 紧急 one.
        assertEquals("紧急", ((EditText) edit.findViewById(R.id.et_text_choose)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_response_min)).setText("75");
        edit.findViewById(R.id.bt_send_work).performClick();
        assertEquals("响应时间分钟不能大于59!", lastToast());
        ((EditText) edit.findViewById(R.id.et_response_min)).setText("15");
        edit.findViewById(R.id.bt_send_work).performClick();
        waitUntil("saved", edit::isFinishing);
        // Record 9611 is the owner's level that was edited.
        assertEquals("15", Store.str(backend.store().get("slaTemplate", "9611"), "responseMinute"));

        returnResult(sla, started, edit);
        // The list shows the new time only after the result is handed back.
        waitUntil("list shows the new time", () -> rowWith(rows, "0小时15分") != null);
    }

    /** The service provider lists only its own template and edits its own level; another company's is refused. */
    @Test
    public void providerEditsOnlyOwnLevels() {
        addMyFunction("2001", "30006");
        MainActivity main = login("2");
        paidModules("A");
        SlaModeActivity sla = openGrid(main, "30006", SlaModeActivity.class);
        RecyclerView rows = sla.findViewById(R.id.recyclerView);
        waitUntil("templates", () -> rowWith(rows, "默认SLA") != null);
        // Each template header carries its name. Exactly one "默认SLA" header means no other
        // company's template is listed.
        int headers = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            headers += hasText(rows.getChildAt(i), "默认SLA") ? 1 : 0;
        }
        assertEquals(1, headers);

        rowWith(rows, "默认SLA").findViewById(R.id.parent).performClick();
        waitUntil("levels", () -> rowWith(rows, "0小时30分") != null);
        // On the provider's list the level row is tapped through container, not parent.
        rowWith(rows, "0小时30分").findViewById(R.id.container).performClick();
        popupItem("编辑");
        EditSlaItemLevelActivity edit = launch(EditSlaItemLevelActivity.class, nextStarted(sla, EditSlaItemLevelActivity.class));
        ((EditText) edit.findViewById(R.id.et_response_min)).setText("20");
        edit.findViewById(R.id.bt_send_work).performClick();
        waitUntil("saved", edit::isFinishing);
        assertEquals("20", Store.str(backend.store().get("slaTemplate", "9621"), "responseMinute"));

        // User 2001 tries to change 9611, which belongs to the owner's template, without going
        // through the screen.
        JsonObject other = post("/AppServiceProvider/updateAppTemplate.htm", record("tempId", "9611", "currentUserId", "2001", "responseMinute", "5"));
        assertEquals(1004, other.getAsJsonObject("message").get("code").getAsInt());
        // Refused with code 1004, and 9611 keeps its 30 minutes.
        assertEquals("30", Store.str(backend.store().get("slaTemplate", "9611"), "responseMinute"));
    }
}
