package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AddDepartmentActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.ManageAreaPlaceActivity;
import com.renroria.yunlong.activity.UpdateAreaActivity;
import com.renroria.yunlong.activity.contacts.DepartmentChooseActivity;
import com.renroria.yunlong.activity.news.ChooseFunctionGroupActivity;
import com.renroria.yunlong.activity.schedule.ScheduleListActivity;
import com.renroria.yunlong.fragment.AllChatFragment;
import com.renroria.yunlong.view.SimpleOptionView;

import org.junit.Test;

import java.time.LocalDate;

/** The rules the organisation, schedule and report jobs rest on: refusals, the module gate, date spans and periods. */
public class OrgRulesTest extends OrgSupport {

    /** A department or a function group that still has staff is not deleted, and the user is told why. */
    @Test
    public void inUseIsNotDeleted() {
        // Only entry 30001 is added. Entry 30002 opens without it in every test here.
        addMyFunction("1001", "30001");
        MainActivity main = login("1");
        DepartmentChooseActivity deps = openGrid(main, "30002", DepartmentChooseActivity.class);
        RecyclerView depRows = deps.findViewById(R.id.rlv_department);
        waitUntil("departments", () -> rowWith(depRows, "信息部") != null);
        rowWith(depRows, "信息部").performClick();
        // A department delete is refused straight away, with no confirmation dialog. A group
        // delete (below) confirms first.
        popupItem("删除");
        waitUntil("refusal", () -> "此部门下包含员工信息，不能删除！".equals(lastToast()));
        // The refused department 3001 must still be stored.
        assertNotNull(backend.store().get("department", "3001"));

        ChooseFunctionGroupActivity groups = openGrid(main, "30001", ChooseFunctionGroupActivity.class);
        RecyclerView groupRows = groups.findViewById(R.id.recyclerView);
        waitUntil("groups", () -> rowWith(groupRows, "默认分组") != null);
        rowWith(groupRows, "默认分组").findViewById(R.id.parent).performClick();
        popupItem("删除");
        confirmDialog();
        waitUntil("refusal", () -> "职能分组下已有人员，不能删除!".equals(lastToast()));
        // 4001 is the group whose deletion was just refused.
        assertNotNull(backend.store().get("userGroup", "4001"));
    }

    /** A department code or an area name already taken in the company is refused and the form stays open. */
    @Test
    public void takenCodeAndNameAreRefused() {
        // NET01 is already taken in OW0001. The new department reuses only the code, with a
        // different name, so the clash is on code alone.
        backend.store().put("department", record("departmentName", "网络科", "departmentCode", "NET01", "parentId", "0", "_co", "OW0001"));
        backend.store().put("area", record("areaName", "一号楼", "_co", "OW0001"));
        addMyFunction("1001", "30005");
        MainActivity main = login("1");
        DepartmentChooseActivity deps = openGrid(main, "30002", DepartmentChooseActivity.class);
        RecyclerView rows = deps.findViewById(R.id.rlv_department);
        waitUntil("departments", () -> rowWith(rows, "信息部") != null);
        rowWith(rows, "信息部").performClick();
        popupItem("添加平级部门");
        AddDepartmentActivity add = launch(AddDepartmentActivity.class, nextStarted(deps, AddDepartmentActivity.class));
        input(add, add.findViewById(R.id.tv_text_choose1), "NET01");
        input(add, add.findViewById(R.id.tv_text_choose2), "网络二科");
        ((SimpleOptionView) add.findViewById(R.id.simpleTileView)).getRightView().performClick();
        waitUntil("refusal", () -> "部门编码已存在！".equals(lastToast()));
        // On refusal the form stays open so the user can correct the input.
        assertFalse(add.isFinishing());
        assertNull(backend.store().find("department", "departmentName", "网络二科"));

        // The area half needs module B, or the add button is empty.
        paidModules("B");
        ManageAreaPlaceActivity areas = openGrid(main, "30005", ManageAreaPlaceActivity.class);
        ((SimpleOptionView) areas.findViewById(R.id.simpleTileView)).getRightView().performClick();
        UpdateAreaActivity area = launch(UpdateAreaActivity.class, nextStarted(areas, UpdateAreaActivity.class));
        // Only a name is entered, so the refusal rests on the name alone.
        input(area, ((LinearLayout) area.findViewById(R.id.ll_container)).findViewWithTag("区域名称"), "一号楼");
        area.findViewById(R.id.bt_send_work).performClick();
        waitUntil("refusal", () -> "名称重复".equals(lastToast()));
        assertFalse(area.isFinishing());
        // Still exactly one 一号楼: the refused save wrote nothing.
        assertEquals(1, backend.store().where("area", "areaName", "一号楼").size());
    }

    /** Without a purchased module (the backend's trial has no days left) the areas screen offers no adding. */
    @Test
    public void noModuleNoEditing() {
        // No paidModules call here, so no module is bought.
        addMyFunction("1001", "30005");
        MainActivity main = login("1");
        ManageAreaPlaceActivity areas = openGrid(main, "30005", ManageAreaPlaceActivity.class);
        View right = ((SimpleOptionView) areas.findViewById(R.id.simpleTileView)).getRightView();
        // The right view exists but holds no children, which means there is no add button.
        assertEquals(0, ((ViewGroup) right).getChildCount());
    }

    /** A schedule shows on every day it spans, to its participants, and not to others. */
    @Test
    public void scheduleShowsOnEachDayItSpans() {
        // Dates are built relative to today, so the test holds on any day. LocalDate prints them
        // as yyyy-MM-dd.
        LocalDate today = LocalDate.now();
        // This schedule spans from two days ago to two days ahead and lists 1001 among its
        // participants. It must show today.
        backend.store().put("schedule", record("scheduleText", "机房巡检周", "currentUserId", "1002", "participant", "1002,1001",
                "employeeName", "王五,张业主", "name", "王五", "scheduleType", "4", "allDayStatus", "0",
                "createDateTime", today + " 08:00:00",
                "startDateTime", today.minusDays(2) + " 09:00:00", "endDateTime", today.plusDays(2) + " 18:00:00"));
        // This one lists only 1002 as participant, so it must not show.
        backend.store().put("schedule", record("scheduleText", "别人的会议", "currentUserId", "1002", "participant", "1002",
                "employeeName", "王五", "name", "王五", "scheduleType", "4", "createDateTime", today + " 08:00:00",
                "startDateTime", today + " 09:00:00", "endDateTime", today + " 10:00:00"));
        MainActivity main = login("1");
        TextView top = desk(main).getView().findViewById(R.id.tv_top_schedule);
        // getText returns a CharSequence, hence contentEquals.
        waitUntil("work desk line", () -> "机房巡检周".contentEquals(top.getText()));
        top.performClick();
        ScheduleListActivity list = launch(ScheduleListActivity.class, nextStarted(main, ScheduleListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("schedule row", () -> rowWith(rows, "机房巡检周") != null);
        assertNull(rowWith(rows, "别人的会议"));
    }

    /** The report's 今日 period counts only today's work orders and names the day. */
    @Test
    public void reportCountsThePeriodAsked() {
        String now = LocalDate.now() + " 09:00:00";
        // One order is sent today and one on a fixed date that is not today. The default period
        // counts both (2) and 今日 counts one.
        backend.store().put("workOrder", record("ownerCode", "OW0001", "serviceProviderCode", "SP0001", "nowStat", "10", "sendDate", now));
        backend.store().put("workOrder", record("ownerCode", "OW0001", "serviceProviderCode", "SP0001", "nowStat", "10", "sendDate", "2024-03-01 09:00:00"));
        MainActivity main = login("1");
        // The report is main tab index 3.
        View charts = mainTab(main, 3, AllChatFragment.class).getView();
        TextView solved = charts.findViewById(R.id.tv_solve_count);
        // Before a period is chosen, every order is counted.
        waitUntil("all", () -> "2".contentEquals(solved.getText()));
        ((RadioButton) charts.findViewById(R.id.rb_day)).setChecked(true);
        // Choosing rb_day narrows the count to today's orders.
        waitUntil("today", () -> "1".contentEquals(solved.getText()));
        // The day label is the ISO date yyyy-MM-dd.
        assertEquals(LocalDate.now().toString(), ((TextView) charts.findViewById(R.id.tv_time)).getText().toString());
    }
}
