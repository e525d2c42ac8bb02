package com.renroria.yunlong.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ChooseKnowledgeCateActivity;
import com.renroria.yunlong.activity.ChooseKnowledgeSourceActivity;
import com.renroria.yunlong.activity.ChooseServiceFloderActivity;
import com.renroria.yunlong.activity.CreateKnowledgeActivity;
import com.renroria.yunlong.activity.CreateProbleActivity;
import com.renroria.yunlong.activity.FileUploadActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.work.PersonSelectActivity;
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.activity.work.ProjectSelectActivity;
import com.renroria.yunlong.activity.work.SignConfirmActivity;
import com.renroria.yunlong.activity.work.SpareSelectActivity;
import com.renroria.yunlong.activity.work.WorkCancelActivity;
import com.renroria.yunlong.activity.work.WorkCloseActivity;
import com.renroria.yunlong.activity.work.WorkComplaintsActivity;
import com.renroria.yunlong.activity.work.WorkConfirmActivity;
import com.renroria.yunlong.activity.work.WorkHandleDesignActivity;
import com.renroria.yunlong.activity.work.WorkHandlerActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.activity.work.WorkMapActivity;
import com.renroria.yunlong.activity.work.WorkSpareActivity;
import com.renroria.yunlong.activity.work.WorkSpareObjectSelectActivity;
import com.renroria.yunlong.activity.work.WorkTrackMapActivity;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.service.LocationService;
import com.renroria.yunlong.view.RatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Jobs 26-34: the steps of a work order after it was accepted, from its detail screen. */
public class WorkStepJobTest extends WorkSupport {

    /** Job 26: the engineer departs and arrives; each step sends the device's position. */
    @Test
    public void departAndArriveWithLocation() {
        order("4");
        MainActivity main = login("2");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "出发");
        WorkMapActivity map = next(detail, WorkMapActivity.class);
        assertEquals("确认出发", text(map, R.id.btn_confirm));
        map.findViewById(R.id.btn_confirm).performClick();
        assertEquals("未开启定位权限或者网络状态较差", lastToast());
        BDLocation here = new BDLocation();
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setAddrStr("杭州市西湖区文三路1号");
        LocationClient.setMockLocation(here);
        waitUntil("address", () -> text(map, R.id.tv_address).length() > 0);
        map.findViewById(R.id.btn_confirm).performClick();
        waitUntil("departed", map::isFinishing);
        assertEquals("操作成功", lastToast());

        act(detail, "到达");
        WorkMapActivity arrive = next(detail, WorkMapActivity.class);
        waitUntil("address", () -> text(arrive, R.id.tv_address).length() > 0);
        arrive.findViewById(R.id.btn_confirm).performClick();
        waitUntil("arrived", arrive::isFinishing);
        JsonObject o = stored("9001");
        assertEquals("17", o.get("nowStat").getAsString());
        assertEquals(2, backend.store().where("position", "requestId", "9001").size());
        assertEquals("杭州市西湖区文三路1号", backend.store().where("position", "requestId", "9001").get(1).get("placeName").getAsString());
    }

    /** Job 27: the engineer records the solution, the customer signs, the order waits for confirmation. */
    @Test
    public void handleAndRecordSolutionWithSignature() {
        order("17");
        MainActivity main = login("2");
        WorkHandlerActivity handler = submitSolution(main, "更换硒鼓后打印正常");

        WorkHandleDesignActivity sign = next(handler, WorkHandleDesignActivity.class);
        sign.findViewById(R.id.rl_confirm).performClick();
        assertEquals("请保证定位权限是否打开", lastToast());
        sign.findViewById(R.id.ll_go_address).performClick();
        SignConfirmActivity address = next(sign, SignConfirmActivity.class);
        ((EditText) address.findViewById(R.id.et_address)).setText("文三路1号三楼");
        address.findViewById(R.id.btn_confirm).performClick();
        back(sign, address);
        assertEquals("文三路1号三楼", text(sign, R.id.tv_address));
        sign.findViewById(R.id.rl_confirm).performClick();
        waitUntil("handled", sign::isFinishing);
        assertTrue(handler.isFinishing());

        JsonObject o = stored("9001");
        assertEquals("9", o.get("nowStat").getAsString());
        JsonObject record = backend.store().find("handle", "requestId", "9001");
        assertEquals("更换硒鼓后打印正常", record.get("content").getAsString());
        JsonObject step = backend.store().find("history", "operationName", "处理");
        assertTrue(step.get("attachmentPath").getAsString().endsWith(".jpg"));
    }

    /** Job 27: the signing screen shows the address of the location service's last fix, one without nearby places. */
    @Test
    public void signWithLocatedAddress() {
        order("17");
        MainActivity main = login("2");
        ServiceController<LocationService> location = Robolectric.buildService(LocationService.class,
                shadowOf(main).getNextStartedService()).create();
        BDLocation here = new BDLocation();
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setAddrStr("杭州市西湖区文三路1号");
        LocationClient.setMockLocation(here);
        WorkHandlerActivity handler = submitSolution(main, "重启后恢复");

        WorkHandleDesignActivity sign = next(handler, WorkHandleDesignActivity.class);
        waitUntil("located address", () -> "杭州市西湖区文三路1号".equals(text(sign, R.id.tv_address)));
        sign.findViewById(R.id.rl_confirm).performClick();
        waitUntil("handled", sign::isFinishing);
        assertEquals("9", stored("9001").get("nowStat").getAsString());
        location.destroy();
    }

    /** Job 28: the sender confirms the handled order as done and rates the service. */
    @Test
    public void confirmCompletionAndRate() {
        order("9");
        MainActivity main = login("1");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "确认");
        WorkConfirmActivity confirm = next(detail, WorkConfirmActivity.class);
        RatingBar stars = confirm.findViewById(R.id.rtb_star_fives);
        for (int x = 0; x < stars.getWidth() && stars.getStar() != 4; x += 4) {
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        }
        assertEquals("满意", text(confirm, R.id.tv_level));
        ((EditText) confirm.findViewById(R.id.et_input_content)).setText("响应及时");
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitUntil("confirmed", confirm::isFinishing);
        assertEquals("确认成功", lastToast());
        JsonObject o = stored("9001");
        assertEquals("10", o.get("nowStat").getAsString());
        assertEquals("4", o.get("serverGrade").getAsString());
        assertEquals("响应及时", o.get("evaluateView").getAsString());
    }

    /** Job 29: the engineer suspends and resumes the order and hands it back; the admin closes it. */
    @Test
    public void suspendResumeHandBackAndClose() {
        order("4");
        MainActivity main = login("2");
        WorkInformationActivity detail = openDetail(main, "9001");
        reason(detail, "挂起", WorkCancelActivity.class, "等待备件");
        assertEquals("7", stored("9001").get("nowStat").getAsString());
        reason(detail, "启动", WorkCancelActivity.class, "备件已到");
        assertEquals("4", stored("9001").get("nowStat").getAsString());
        reason(detail, "转回", WorkCloseActivity.class, "不在服务范围");
        assertEquals("转回成功", lastToast());
        assertEquals("18", stored("9001").get("nowStat").getAsString());
        assertEquals("", stored("9001").get("responseUserId").getAsString());
        reason(detail, "关闭工单", WorkCloseActivity.class, "重复报修");
        assertEquals("关闭成功", lastToast());
        assertEquals("5", stored("9001").get("nowStat").getAsString());
        assertEquals("重复报修", backend.store().find("history", "operationName", "关闭").get("histroyContent").getAsString());
    }

    /** Takes the action that opens a reason screen, types the reason and sends it. */
    private <T extends Activity> T reason(WorkInformationActivity detail, String action, Class<T> screen, String text) {
        act(detail, action);
        T form = next(detail, screen);
        ((EditText) form.findViewById(R.id.et_input_content)).setText(text);
        form.findViewById(R.id.btn_confirm).performClick();
        waitUntil(action + " sent", form::isFinishing);
        settle(200);
        return form;
    }

    /** Job 30: the sender complains about the order; the complaint is kept and not offered again. */
    @Test
    public void complainAboutWorkOrder() {
        order("9");
        MainActivity main = login("1");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "投诉");
        WorkComplaintsActivity complain = next(detail, WorkComplaintsActivity.class);
        complain.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入投诉内容", lastToast());
        ((EditText) complain.findViewById(R.id.et_input_content)).setText("工程师迟到两小时");
        complain.findViewById(R.id.btn_confirm).performClick();
        waitUntil("complained", complain::isFinishing);
        assertEquals("投诉成功", lastToast());
        JsonObject c = backend.store().find("complaint", "requestId", "9001");
        assertEquals("工程师迟到两小时", c.get("complainContent").getAsString());
        assertEquals("1", stored("9001").get("complainFlag").getAsString());
    }

    /** Job 31: the engineer asks for a spare part to replace a part of the order's asset. */
    @Test
    public void requestSparePartsForWorkOrder() {
        WorkInformationActivity detail = openSpareRequest();
        WorkSpareActivity form = next(detail, WorkSpareActivity.class);
        settle(300);
        requestSpare(form);
        assertEquals("惠普打印机", text(form, R.id.tv_object));
        assertEquals("申请成功", lastToast());
        JsonObject request = backend.store().find("spareRequest", "requestId", "9001");
        assertEquals("5201", request.get("spareId").getAsString());
        assertEquals("5101", request.get("hardwareId").getAsString());
    }

    /** A spare request made on a form that was turned (and so re-created) still goes with its order. */
    @Test
    public void spareFormTurnedKeepsItsOrder() {
        WorkInformationActivity detail = openSpareRequest();
        ActivityController<WorkSpareActivity> turned = Robolectric.buildActivity(WorkSpareActivity.class,
                nextStarted(detail, WorkSpareActivity.class)).setup();
        settle(300);
        turned.recreate();
        WorkSpareActivity form = turned.get();
        settle(300);
        requestSpare(form);
        assertEquals("5201", backend.store().find("spareRequest", "requestId", "9001").get("spareId").getAsString());
    }

    /** Opens 处理 of order 9001, records the solution with its times and sends it as 处理完成. */
    private WorkHandlerActivity submitSolution(MainActivity main, String solution) {
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "处理");
        WorkHandlerActivity handler = next(detail, WorkHandlerActivity.class);
        settle(300);
        ((EditText) handler.findViewById(R.id.et_result_content)).setText(solution);
        pickTime(handler, R.id.rl_start_time, 9);
        pickTime(handler, R.id.rl_end_time, 10);
        handler.findViewById(R.id.bt_send_work).performClick();
        tapInDialog("处理完成");
        return handler;
    }

    /** Order 9001 of a printer whose toner is a spare of the provider: its engineer taps 备件申请. */
    private WorkInformationActivity openSpareRequest() {
        backend.store().put("asset", record("assetId", "5101", "assetName", "惠普打印机", "curStatus", "1"));
        backend.store().put("asset", record("assetId", "5201", "assetName", "硒鼓", "typeStatus", "0", "curStatus", "0", "_co", "SP0001"));
        order("17", "hardWareIds", "[{\"assetId\":\"5101\",\"relationId\":\"5301\",\"directoryId\":\"\"}]", "relationIds", "5301");
        MainActivity main = login("2");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "备件申请");
        return detail;
    }

    /** Picks the order's first asset and the first spare, gives the purpose and sends the request. */
    private void requestSpare(WorkSpareActivity form) {
        form.findViewById(R.id.rl_object).performClick();
        WorkSpareObjectSelectActivity assets = next(form, WorkSpareObjectSelectActivity.class);
        RecyclerView rows = assets.findViewById(R.id.recyclerView);
        waitUntil("assets", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        back(form, assets);
        form.findViewById(R.id.rl_spare).performClick();
        SpareSelectActivity spares = next(form, SpareSelectActivity.class);
        RecyclerView list = spares.findViewById(R.id.recyclerView);
        waitUntil("spares", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        back(form, spares);
        form.findViewById(R.id.rb_purpose_right).performClick();
        ((EditText) form.findViewById(R.id.et_input_content)).setText("硒鼓损坏");
        form.findViewById(R.id.bt_send_work).performClick();
        tapInDialog("确定");
        waitUntil("requested", form::isFinishing);
    }

    /** The owner opens 编辑附件 of order 9001, which holds one stored picture, old.jpg. */
    private FileUploadActivity openStoredAttachment() {
        order("4");
        JsonObject old = new JsonObject();
        old.addProperty("correlationId", "9001");
        old.addProperty("type", "1");
        old.addProperty("attachPath", "/upload/OW0001/old.jpg");
        old.addProperty("filename", "old.jpg");
        old.addProperty("attachSize", "100");
        backend.store().put("file", old);
        MainActivity main = login("1");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "编辑附件");
        FileUploadActivity files = next(detail, FileUploadActivity.class);
        RecyclerView rows = files.findViewById(R.id.recyclerView);
        waitUntil("attachments", () -> rows.getChildCount() == 1);
        return files;
    }

    /** Hands the picker's result back to the fragment or activity that started it. */
    private static void back(Activity to, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(100);
    }

    /** Job 32: the sender replaces an attachment of the order with a newly picked picture. */
    @Test
    public void editWorkOrderAttachments() throws Exception {
        FileUploadActivity files = openStoredAttachment();
        RecyclerView rows = files.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.file_delete).performClick();
        files.findViewById(R.id.upload_file).performClick();
        tapInDialog("上传图片");
        File picture = new File(app.getCacheDir(), "new.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(picture.getPath()));
        shadowOf(files).receiveResult(shadowOf(files).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        waitUntil("uploaded", () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        files.findViewById(R.id.tv_right).performClick();
        waitUntil("saved", files::isFinishing);
        List<JsonObject> now = backend.store().where("file", "correlationId", "9001");
        assertEquals(1, now.size());
        assertEquals("new.jpg", now.get(0).get("filename").getAsString());
    }

    /** Job 32: a stored attachment of the order opens in the preview by its full address. */
    @Test
    public void previewWorkOrderAttachment() {
        FileUploadActivity files = openStoredAttachment();
        RecyclerView rows = files.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.parent).performClick();
        Intent preview = nextStarted(files, PhotoDisplayActivity.class);
        assertEquals(Api.$().OSS_FILE_URL + "/upload/OW0001/old.jpg", preview.getStringArrayListExtra("paths").get(0));
    }

    /** Job 33: from the history tab the engineer's way to the customer is shown on the map. */
    @Test
    public void replayEngineerTrack() {
        order("17", "outTime", "2024-03-01 10:00:00", "enterTime", "2024-03-01 10:35:00");
        double[][] way = {{30.20, 120.10}, {30.24, 120.12}, {30.27, 120.15}};
        for (double[] p : way) {
            JsonObject pos = new JsonObject();
            pos.addProperty("requestId", "9001");
            pos.addProperty("latitude", String.valueOf(p[0]));
            pos.addProperty("longitude", String.valueOf(p[1]));
            backend.store().put("position", pos);
        }
        JsonObject arrived = new JsonObject();
        arrived.addProperty("relatId", "9001");
        arrived.addProperty("operationName", "到达");
        arrived.addProperty("histroyContent", "杭州市西湖区文三路1号");
        arrived.addProperty("name", "李服务");
        arrived.addProperty("createTime", "2024-03-01 10:35:00");
        arrived.addProperty("isLast", "1");
        backend.store().put("history", arrived);
        MainActivity main = login("2");
        WorkInformationActivity detail = openDetail(main, "9001");
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(3).select();
        View[] link = new View[1];
        waitUntil("history", () -> (link[0] = withText(detail.findViewById(R.id.v_pager), "查看轨迹")) != null);
        link[0].performClick();
        WorkTrackMapActivity track = next(detail, WorkTrackMapActivity.class);
        waitUntil("track", () -> text(track, R.id.tv_time).length() > 0);
        assertEquals("35分钟", text(track, R.id.tv_time));
        assertEquals("GD20240001", text(track, R.id.tv_work_order));
        assertEquals("客户：示例业主有限公司", text(track, R.id.tv_company));
    }

    /** Job 34: the engineer turns the handled order into a problem for the service desk. */
    @Test
    public void turnWorkOrderIntoProblem() {
        order("9");
        MainActivity main = login("2");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "转问题");
        CreateProbleActivity problem = next(detail, CreateProbleActivity.class);
        assertEquals("转问题", text(problem, R.id.tv_title));
        ViewGroup fields = problem.findViewById(R.id.ll_container);
        fields.findViewWithTag("通知对象(必填)").performClick();
        PersonSelectActivity people = next(problem, PersonSelectActivity.class);
        RecyclerView list = people.findViewById(R.id.recyclerView);
        waitUntil("people", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        back(problem, people);
        ((EditText) fields.findViewWithTag("简要描述")).setText("打印机硒鼓寿命短");
        ((EditText) fields.findViewWithTag("问题描述")).setText("同型号硒鼓一月内损坏两次");
        problem.findViewById(R.id.bt_send_work).performClick();
        waitUntil("problem made", problem::isFinishing);
        JsonObject q = backend.store().find("question", "requestId", "9001");
        assertEquals("打印机硒鼓寿命短", q.get("questionTitle").getAsString());
        assertEquals(SERVICE_USER, q.get("responseUserId").getAsString());
        assertEquals("1", stored("9001").get("toQuestion").getAsString());
        // the detail takes the result back and stays open: the order did not change side
        back(detail, problem);
        settle(600);
        assertFalse(detail.isFinishing());
    }

    /** Job 34 (knowledge): the owner's admin turns the solved order into knowledge to be reviewed. */
    @Test
    public void turnWorkOrderIntoKnowledge() {
        backend.store().put("knowledgeCate", record("categoryId", "9401", "categoryName", "打印机", "_co", "OW0001"));
        backend.store().put("knowledgeSource", record("id", "9402", "sourceName", "工单", "_co", "OW0001"));
        backend.store().put("serviceDir", record("id", "9403", "servicesDirectoryName", "桌面运维", "_co", "OW0001"));
        order("10");
        MainActivity main = login("1");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "转知识");
        CreateKnowledgeActivity create = next(detail, CreateKnowledgeActivity.class);
        View form = create.getWindow().getDecorView();
        pick(create, form.findViewWithTag("知识分类"), ChooseKnowledgeCateActivity.class, R.id.rlv_department, "打印机");
        pick(create, form.findViewWithTag("知识来源"), ChooseKnowledgeSourceActivity.class, R.id.rlv_department, "工单");
        pick(create, form.findViewWithTag("服务目录"), ChooseServiceFloderActivity.class, R.id.recyclerView, "桌面运维");
        ((EditText) form.findViewWithTag("标题")).setText("硒鼓更换步骤");
        ((EditText) form.findViewWithTag("内容")).setText("关机后打开前盖取出旧硒鼓");
        create.findViewById(R.id.bt_send_work).performClick();
        waitUntil("knowledge made", create::isFinishing);
        JsonObject k = backend.store().find("knowledge", "associationId", "9001");
        assertEquals("硒鼓更换步骤", k.get("tagContent").getAsString());
        assertEquals("0", k.get("associationType").getAsString());
    }

    /** Opens a picker from the form's row, taps the entry with the text and hands the choice back. */
    private void pick(Activity form, View row, Class<? extends Activity> picker, int listId, String text) {
        row.performClick();
        Activity p = next(form, picker);
        View[] hit = new View[1];
        waitUntil(text + " listed", () -> (hit[0] = withText(p.findViewById(listId), text)) != null);
        View v = hit[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && v != p.findViewById(listId)) {
            v = (View) v.getParent();
        }
        v.performClick();
        back(form, p);
    }

    /** A step sent on a stale screen is refused: the owner cancels an order the service desk assigned meanwhile. */
    @Test
    public void cancelRefusedOnceTheOrderWasAssigned() {
        order("0", "responseUserId", "", "responseUserName", "");
        MainActivity main = login("1");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "取消工单");
        WorkCancelActivity cancel = next(detail, WorkCancelActivity.class);
        stored("9001").addProperty("nowStat", "3");
        ((EditText) cancel.findViewById(R.id.et_input_content)).setText("已自行解决");
        cancel.findViewById(R.id.btn_confirm).performClick();
        waitUntil("refusal", () -> "此工单已被其他人操作，不能进行此操作!".equals(lastToast()));
        assertFalse(cancel.isFinishing());
        assertEquals("3", stored("9001").get("nowStat").getAsString());
        assertEquals(0, backend.store().where("history", "operationName", "取消").size());
    }

    /**
     * The handling form checks its fields before sending; a draft keeps the order where it is and
     * comes back when the handling screen is opened again.
     */
    @Test
    public void handlingFormChecksAndKeepsDraft() {
        order("17");
        MainActivity main = login("2");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "处理");
        WorkHandlerActivity handler = next(detail, WorkHandlerActivity.class);
        settle(300);
        handler.findViewById(R.id.bt_send_work).performClick();
        tapInDialog("暂存草稿");
        assertEquals("请输入处理结果", lastToast());
        ((EditText) handler.findViewById(R.id.et_result_content)).setText("已更换硒鼓，待观察");
        pickTime(handler, R.id.rl_start_time, 10);
        pickTime(handler, R.id.rl_end_time, 9);
        handler.findViewById(R.id.bt_send_work).performClick();
        tapInDialog("暂存草稿");
        assertEquals("请选择正确的处理时间", lastToast());
        pickTime(handler, R.id.rl_end_time, 11);
        handler.findViewById(R.id.bt_send_work).performClick();
        tapInDialog("暂存草稿");
        waitUntil("draft kept", handler::isFinishing);
        assertEquals("17", stored("9001").get("nowStat").getAsString());

        act(detail, "处理");
        WorkHandlerActivity again = next(detail, WorkHandlerActivity.class);
        waitUntil("draft shown", () -> text(again, R.id.et_result_content).equals("已更换硒鼓，待观察"));
        assertTrue(text(again, R.id.tv_end_time).endsWith("11:00"));
    }

    /** Turned, the handling form's 项目 picker still lists only the projects of the order's owner, and its draft is kept. */
    @Test
    public void turnedHandlingFormKeepsItsOwner() {
        seed("contract", "{'contractId':'7101','contractName':'示例业主维保合同','ownerCode':'OW0001','serviceProviderCode':'SP0001'}");
        seed("contract", "{'contractId':'7102','contractName':'他司维保合同','ownerCode':'OW0002','serviceProviderCode':'SP0001'}");
        order("17");
        MainActivity main = login("2");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "处理");
        WorkHandlerActivity handler = turned(detail, WorkHandlerActivity.class);
        settle(300);
        handler.findViewById(R.id.rl_project).performClick();
        ProjectSelectActivity projects = next(handler, ProjectSelectActivity.class);
        waitText(root(projects), "示例业主维保合同");
        assertNull(withText(root(projects), "他司维保合同"));
        projects.finish();
        ((EditText) handler.findViewById(R.id.et_result_content)).setText("已更换硒鼓，待观察");
        pickTime(handler, R.id.rl_start_time, 10);
        pickTime(handler, R.id.rl_end_time, 11);
        handler.findViewById(R.id.bt_send_work).performClick();
        tapInDialog("暂存草稿");
        waitUntil("draft kept", handler::isFinishing);
    }

    /** A spare-part request still in its course blocks a new one for the order. */
    @Test
    public void spareRequestBlockedWhileOneIsPending() {
        JsonObject pending = record("requestId", "9001", "spareId", "5201", "flag", "1", "receivState", "0");
        backend.store().put("spareRequest", pending);
        order("17", "hardWareIds", "[{\"assetId\":\"5101\",\"relationId\":\"5301\",\"directoryId\":\"\"}]", "relationIds", "5301");
        MainActivity main = login("2");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "备件申请");
        waitUntil("notice", () -> "此工单服务资产正在备件申请流程中或不可以备件申请！".equals(lastToast()));
        settle(200);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** The sender finds the handled order not done: it goes back to the state it was handled in. */
    @Test
    public void confirmNotDoneSendsOrderBack() {
        order("9", "_handledFrom", "17");
        MainActivity main = login("1");
        WorkInformationActivity detail = openDetail(main, "9001");
        act(detail, "确认");
        WorkConfirmActivity confirm = next(detail, WorkConfirmActivity.class);
        confirm.findViewById(R.id.rb_comfirm_right).performClick();
        assertEquals("未完成原因", text(confirm, R.id.tv_input_title));
        assertEquals(View.GONE, confirm.findViewById(R.id.rl_level).getVisibility());
        ((EditText) confirm.findViewById(R.id.et_input_content)).setText("打印仍有条纹");
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitUntil("sent back", confirm::isFinishing);
        JsonObject o = stored("9001");
        assertEquals("17", o.get("nowStat").getAsString());
        assertFalse(o.has("serverGrade"));
        assertEquals("打印仍有条纹", backend.store().find("history", "operationName", "确认未完成").get("histroyContent").getAsString());
    }

    /** Taps a time row of the handling form and picks that hour today in the pop-up. */
    private void pickTime(WorkHandlerActivity handler, int row, int hour) {
        handler.findViewById(row).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        TimePicker time = pop.findViewById(R.id.view_time_picker);
        time.setCurrentHour(hour);
        time.setCurrentMinute(0);
        pop.findViewById(R.id.view_date_ok).performClick();
    }

    /** Job 34: the problem made from the order is listed on the order's 相关 tab. */
    @Test
    public void problemMadeFromOrderIsRelated() {
        order("9");
        post("/AppServiceProvider/updateEventQuestion.htm", "{'requestId':'9001','currentUserId':'2001','title':'打印机硒鼓寿命短','responseUserId':'2001'}");
        MainActivity main = login("2");
        WorkInformationActivity detail = openDetail(main, "9001");
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(4).select();
        assertNotNull(waitText(detail.findViewById(R.id.v_pager), "打印机硒鼓寿命短"));
    }
}
