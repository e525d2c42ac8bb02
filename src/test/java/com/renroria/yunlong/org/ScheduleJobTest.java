package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.schedule.CreateScheduleActivity;
import com.renroria.yunlong.activity.schedule.ScheduleInfoActivity;
import com.renroria.yunlong.activity.schedule.ScheduleListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

/** Job 67: from the work desk's schedule line: create an all-day schedule, open it, delete it. */
public class ScheduleJobTest extends OrgSupport {

    @Test
    public void createOpenDelete() {
        MainActivity main = login("1");
        TextView line = desk(main).getView().findViewById(R.id.tv_top_schedule);
        // "暂无日程" shows the desk has loaded with no schedule, before the line is tapped.
        waitUntil("schedule line", () -> "暂无日程".contentEquals(line.getText()));
        line.performClick();
        // Started through start() so the list's controller is kept; the list is later paused and
        // resumed to reload.
        ActivityController<ScheduleListActivity> listCtl = start(ScheduleListActivity.class, nextStarted(main, ScheduleListActivity.class));
        ScheduleListActivity list = listCtl.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);

        list.findViewById(R.id.iv_top).performClick();
        CreateScheduleActivity create = launch(CreateScheduleActivity.class, nextStarted(list, CreateScheduleActivity.class));
        ((EditText) create.findViewById(R.id.et_instruction)).setText("部署新交换机");
        ((Switch) create.findViewById(R.id.sw_whole_day_schedule)).setChecked(true);
        // Whole-day is switched on, so the saved row is expected with the "[全天]" prefix.
        create.findViewById(R.id.bt_send_work).performClick();
        waitUntil("saved", create::isFinishing);
        assertEquals("操作成功", lastToast());

        // The create screen was not started for a result, so pause and resume is what makes the
        // list fetch again.
        listCtl.pause().resume();
        waitUntil("schedule row", () -> rowWith(rows, "[全天]部署新交换机") != null);
        // The participant defaults to the logged-in user, 张业主.
        assertTrue(hasText(rowWith(rows, "[全天]部署新交换机"), "参与人：张业主"));
        rowWith(rows, "[全天]部署新交换机").findViewById(R.id.parent).performClick();
        ScheduleInfoActivity info = launch(ScheduleInfoActivity.class, nextStarted(list, ScheduleInfoActivity.class));
        waitUntil("details", () -> "部署新交换机".equals(text(info, R.id.schedule_content)));
        assertEquals("日程提醒 来自张业主", text(info, R.id.schedule_title));

        // the month calendar marks the month's one scheduled day
        list.findViewById(R.id.iv_edit).performClick();
        // A marked calendar cell reads the day of month, a newline, then "假". Today's day is used
        // because the new schedule is expected on today.
        String today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) + "\n假";
        waitUntil("month marks", () -> shadowOf(app).getLatestPopupWindow() != null
                && withText(shadowOf(app).getLatestPopupWindow().getContentView(), today) != null);

        rowWith(rows, "[全天]部署新交换机").findViewById(R.id.btn_delete).performClick();
        // Both the stored record and the list row must go.
        waitUntil("deleted", () -> backend.store().all("schedule").isEmpty());
        waitUntil("row gone", () -> rowWith(rows, "[全天]部署新交换机") == null);
    }

    /** Job 67: editing a stored all-day schedule that spans several days keeps its days. */
    @Test
    public void editAllDayScheduleKeepsItsDays() {
        // The schedule runs from yesterday 00:00:00 to tomorrow 23:59:59, three whole days.
        LocalDate today = LocalDate.now();
        backend.store().put("schedule", record("scheduleText", "机房搬迁", "scheduleType", "4", "allDayStatus", "1",
                "startDateTime", today.minusDays(1) + " 00:00:00", "endDateTime", today.plusDays(1) + " 23:59:59",
                "currentUserId", "1001", "participant", "1001", "employeeName", "张业主", "name", "张业主"));
        MainActivity main = login("1");
        TextView line = desk(main).getView().findViewById(R.id.tv_top_schedule);
        // It spans today, so the desk line shows it.
        waitUntil("schedule line", () -> "机房搬迁".contentEquals(line.getText()));
        line.performClick();
        ScheduleListActivity list = launch(ScheduleListActivity.class, nextStarted(main, ScheduleListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("schedule row", () -> rowWith(rows, "[全天]机房搬迁") != null);

        rowWith(rows, "[全天]机房搬迁").findViewById(R.id.btn_edit).performClick();
        CreateScheduleActivity edit = launch(CreateScheduleActivity.class, nextStarted(list, CreateScheduleActivity.class));
        waitUntil("schedule loaded", () -> "机房搬迁".equals(text(edit, R.id.et_instruction)));
        // Saved unchanged, so start and end must come back exactly as stored and not be narrowed
        // to one day.
        edit.findViewById(R.id.bt_send_work).performClick();
        waitUntil("saved", edit::isFinishing);
        JsonObject saved = backend.store().find("schedule", "scheduleText", "机房搬迁");
        assertEquals(today.minusDays(1) + " 00:00:00", saved.get("startDateTime").getAsString());
        assertEquals(today.plusDays(1) + " 23:59:59", saved.get("endDateTime").getAsString());
    }
}
