package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.schedule.CreateScheduleActivity;
import com.renroria.yunlong.activity.schedule.ScheduleInfoActivity;
import com.renroria.yunlong.activity.schedule.ScheduleListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Job 67: from the work desk's schedule line: create an all-day schedule, open it, delete it. */
public class ScheduleJobTest extends OrgSupport {

    @Test
    public void createOpenDelete() {
        MainActivity main = login("1");
        TextView line = desk(main).getView().findViewById(R.id.tv_top_schedule);
        waitUntil("schedule line", () -> "暂无日程".contentEquals(line.getText()));
        line.performClick();
        ActivityController<ScheduleListActivity> listCtl = start(ScheduleListActivity.class, nextStarted(main, ScheduleListActivity.class));
        ScheduleListActivity list = listCtl.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);

        list.findViewById(R.id.iv_top).performClick();
        CreateScheduleActivity create = launch(CreateScheduleActivity.class, nextStarted(list, CreateScheduleActivity.class));
        ((EditText) create.findViewById(R.id.et_instruction)).setText("部署新交换机");
        ((Switch) create.findViewById(R.id.sw_whole_day_schedule)).setChecked(true);
        create.findViewById(R.id.bt_send_work).performClick();
        waitUntil("saved", create::isFinishing);
        assertEquals("操作成功", lastToast());

        listCtl.pause().resume();
        waitUntil("schedule row", () -> rowWith(rows, "[全天]部署新交换机") != null);
        assertTrue(hasText(rowWith(rows, "[全天]部署新交换机"), "参与人：张业主"));
        rowWith(rows, "[全天]部署新交换机").findViewById(R.id.parent).performClick();
        ScheduleInfoActivity info = launch(ScheduleInfoActivity.class, nextStarted(list, ScheduleInfoActivity.class));
        waitUntil("details", () -> "部署新交换机".equals(text(info, R.id.schedule_content)));
        assertEquals("日程提醒 来自张业主", text(info, R.id.schedule_title));

        // the month calendar marks the month's one scheduled day
        list.findViewById(R.id.iv_edit).performClick();
        String today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) + "\n假";
        waitUntil("month marks", () -> shadowOf(app).getLatestPopupWindow() != null
                && withText(shadowOf(app).getLatestPopupWindow().getContentView(), today) != null);

        rowWith(rows, "[全天]部署新交换机").findViewById(R.id.btn_delete).performClick();
        waitUntil("deleted", () -> backend.store().all("schedule").isEmpty());
        waitUntil("row gone", () -> rowWith(rows, "[全天]部署新交换机") == null);
    }
}
