package com.renroria.yunlong.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.work.SendWorkActivity;
import com.renroria.yunlong.activity.work.WorkAssignedActivity;
import com.renroria.yunlong.activity.work.WorkDateSelecterActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.adapter.DealWorkAdapter;
import com.renroria.yunlong.bean.UpcomingBean;
import com.renroria.yunlong.fragment.DealWorkFragment;
import com.renroria.yunlong.fragment.SendWorkDetailFragment;
import com.renroria.yunlong.wheelview.WheelView;

import org.junit.Test;

import java.time.Duration;

/** The rules the work-order jobs rest on: the send form's checks, who may act, the pending list, sub orders, the time wheels. */
public class WorkOrderRulesTest extends DeskSupport {

    /** The send form wants a level, an SLA no shorter than the level's and a description before it sends. */
    @Test
    public void sendFormChecksLevelSlaAndDescription() {
        MainActivity main = login("1");
        tap(waitText(desk(main).getView().findViewById(R.id.recyclerview), "发起工单"));
        SendWorkActivity send = launch(SendWorkActivity.class, nextStarted(main, SendWorkActivity.class));
        View form = fragment(send, SendWorkDetailFragment.class).getView();
        View submit = send.findViewById(R.id.bt_send_work);
        submit.performClick();
        assertEquals("请选择故障等级", lastToast());
        waitUntil("SLA levels", () -> {
            form.findViewById(R.id.rb_t2).performClick();
            return ((EditText) form.findViewById(R.id.et_sla_day)).getText().length() > 0;
        });
        ((EditText) form.findViewById(R.id.et_sla_day)).setText("0");
        ((EditText) form.findViewById(R.id.et_sla_hour)).setText("5");
        settle(1000); // a second tap within 1 s is taken as a double tap (ClickUtil)
        submit.performClick();
        assertEquals("处理SLA要求不能小于1天0小时", lastToast());
        ((EditText) form.findViewById(R.id.et_sla_day)).setText("1");
        settle(1000);
        submit.performClick();
        assertEquals("请输入简要描述", lastToast());
        settle(300);
        assertTrue(backend.store().all("workOrder").isEmpty());
        assertFalse(send.isFinishing());
    }

    /** An order handed to someone else after the detail was opened can no longer be accepted by the viewer. */
    @Test
    public void acceptRefusedOnceReassigned() {
        serviceEngineer();
        order("9005", "3", "2001", "serviceProviderCode", "SP0001");
        MainActivity main = login("2");
        paidModules();
        WorkInformationActivity detail = openFromList(main, "打印机无法打印9005");
        backend.store().get("workOrder", "9005").addProperty("responseUserId", "2002");
        act(detail, "接单");
        WorkDateSelecterActivity date = launch(WorkDateSelecterActivity.class, nextStarted(detail, WorkDateSelecterActivity.class));
        date.findViewById(R.id.button_determine).performClick();
        waitUntil("refusal", () -> "此工单已被其他人操作，不能进行此操作".equals(lastToast()));
        assertEquals("3", backend.store().get("workOrder", "9005").get("nowStat").getAsString());
        assertFalse(date.isFinishing());
    }

    /**
     * 我的待办 holds what the user must act on: unassigned orders of their company for an admin,
     * orders waiting for their confirmation; not others' orders, ended ones or other companies'.
     */
    @Test
    public void pendingListFollowsWhoMustAct() {
        serviceEngineer();
        order("9101", "0", "", "serviceProviderCode", "SP0001");
        order("9102", "3", "2002", "serviceProviderCode", "SP0001");
        order("9103", "9", "2002", "serviceProviderCode", "SP0001", "sendUser", "2001");
        order("9104", "5", "2001", "serviceProviderCode", "SP0001");
        order("9105", "0", "");
        MainActivity main = login("2");
        DealWorkFragment list = deskTab(main, DealWorkFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        waitText(rows, "打印机无法打印9104");
        assertEquals(4, rows.getAdapter().getItemCount());
        filter(list, "我的待办");
        waitUntil("pending", () -> rows.getAdapter().getItemCount() == 2);
        // newest first; the short test screen lays out the first row only
        waitText(rows, "打印机无法打印9103");
        assertEquals("9101", ((UpcomingBean.Rows) ((DealWorkAdapter) rows.getAdapter()).getData().get(1)).getRequestId());
    }

    /** 指派 wants a person for every row; a second row becomes a sub order led by the main one. */
    @Test
    public void assignWantsPersonsAndSplitsSubOrders() {
        serviceEngineer();
        order("9201", "0", "", "serviceProviderCode", "SP0001");
        MainActivity main = login("2");
        paidModules();
        WorkInformationActivity detail = openFromList(main, "打印机无法打印9201");
        act(detail, "指派给");
        WorkAssignedActivity assign = launch(WorkAssignedActivity.class, nextStarted(detail, WorkAssignedActivity.class));
        RecyclerView rows = assign.findViewById(R.id.recyclerView);
        tap(waitText(rows, "添加副工单"));
        settle(100);
        assign.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择处理人", lastToast());
        rows.getChildAt(0).findViewById(R.id.rl_person).performClick();
        pickPerson(assign, "赵工程师");
        rows.getChildAt(1).findViewById(R.id.rl_person).performClick();
        pickPerson(assign, "李服务");
        assign.findViewById(R.id.btn_confirm).performClick();
        waitUntil("assigned", () -> assign.isFinishing());
        JsonObject lead = backend.store().get("workOrder", "9201");
        assertEquals("2002", lead.get("responseUserId").getAsString());
        assertEquals("2", lead.get("isLeader").getAsString());
        JsonObject sub = backend.store().find("workOrder", "leaderRequestId", "9201");
        assertEquals("2001", sub.get("responseUserId").getAsString());
        assertEquals("3", sub.get("nowStat").getAsString());
    }

    /** The time screen opens with its hour and minute wheels on the time its line shows. */
    @Test
    public void timeWheelsOpenOnTheShownTime() {
        WorkDateSelecterActivity date = openAccept();
        String shown = text(date, R.id.tv_complete);
        assertEquals(shown.substring(shown.length() - 5),
                centreRow(date.findViewById(R.id.wl_hour)) + ":" + centreRow(date.findViewById(R.id.wl_min)));
    }

    /** A quick fling of the minute wheel comes to rest on a row, and that row is the minute shown. */
    @Test
    public void flungWheelRestsOnTheShownMinute() {
        WorkDateSelecterActivity date = openAccept();
        WheelView minutes = date.findViewById(R.id.wl_min);
        long t = SystemClock.uptimeMillis();
        float x = minutes.getWidth() / 2f;
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            minutes.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, 110 - i * 20, 0));
        }
        showFrames(date, 3000);
        String shown = text(date, R.id.tv_complete);
        assertEquals(shown.substring(shown.length() - 2), centreRow(minutes));
        assertEquals(0, minutes.getScrollY() % (minutes.getHeight() / 3));
    }

    private WorkDateSelecterActivity openAccept() {
        serviceEngineer();
        order("9005", "3", "2001", "serviceProviderCode", "SP0001");
        MainActivity main = login("2");
        paidModules();
        WorkInformationActivity detail = openFromList(main, "打印机无法打印9005");
        act(detail, "接单");
        WorkDateSelecterActivity date = launch(WorkDateSelecterActivity.class, nextStarted(detail, WorkDateSelecterActivity.class));
        settle(300);
        return date;
    }

    /** The text of the wheel's row that its middle line crosses. */
    private static String centreRow(WheelView wheel) {
        LinearLayout rows = (LinearLayout) wheel.getChildAt(0);
        int middle = wheel.getScrollY() + wheel.getHeight() / 2;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.getTop() <= middle && middle < row.getBottom()) {
                return ((TextView) row).getText().toString();
            }
        }
        return null;
    }

    /**
     * Runs the main looper for a while and draws the screen every 16 ms, as the display does: a
     * fling moves on only as its view is drawn, and Robolectric draws no frames of its own.
     */
    private static void showFrames(Activity screen, long millis) {
        View window = root(screen);
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }
}
