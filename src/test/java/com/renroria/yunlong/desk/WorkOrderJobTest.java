package com.renroria.yunlong.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.work.CompanySelectActivity;
import com.renroria.yunlong.activity.me.ObjectInformationtActivity;
import com.renroria.yunlong.activity.work.OwnerObjectTreeActivity;
import com.renroria.yunlong.activity.work.SendWorkActivity;
import com.renroria.yunlong.activity.work.ServiceObjectTreeActivity;
import com.renroria.yunlong.activity.work.WorkAssignedActivity;
import com.renroria.yunlong.activity.work.WorkDateSelecterActivity;
import com.renroria.yunlong.activity.work.WorkDetailSlaActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.fragment.DealWorkFragment;
import com.renroria.yunlong.fragment.FileUploadFragment;
import com.renroria.yunlong.fragment.SendWorkDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** Jobs 21-25: send a work order, list it, open it, assign it, accept it and go on-site. */
public class WorkOrderJobTest extends DeskSupport {

    /** Job 21: 发起工单 from the grid with an SLA level, a handler and a picture sends an assigned order. */
    @Test
    public void sendWorkOrder() throws Exception {
        engineer();
        MainActivity main = login("1");
        RecyclerView grid = desk(main).getView().findViewById(R.id.recyclerview);
        tap(waitText(grid, "发起工单"));
        SendWorkActivity send = launch(SendWorkActivity.class, nextStarted(main, SendWorkActivity.class));
        View form = fragment(send, SendWorkDetailFragment.class).getView();
        waitUntil("SLA levels", () -> {
            form.findViewById(R.id.rb_t2).performClick();
            return ((EditText) form.findViewById(R.id.et_sla_day)).getText().length() > 0;
        });
        ((EditText) form.findViewById(R.id.et_describe)).setText("打印机无法打印");
        form.findViewById(R.id.rl_deal_person).performClick();
        pickPerson(send, "王工程师");
        assertEquals("王工程师", text(send, R.id.tv_deal_person));

        ((ViewPager) send.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle(200);
        FileUploadFragment upload = fragment(send, FileUploadFragment.class);
        upload.getView().findViewById(R.id.upload_file).performClick();
        tapInDialog("上传图片");
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath()));
        Intent gallery = shadowOf(send).getNextStartedActivity();
        shadowOf(send).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        waitUntil("uploaded", () -> upload.getPhotoInfo().size() == 1);

        send.findViewById(R.id.bt_send_work).performClick();
        waitUntil("sent", () -> send.isFinishing());
        JsonObject o = backend.store().find("workOrder", "title", "打印机无法打印");
        assertEquals("3", o.get("nowStat").getAsString());
        assertEquals("1002", o.get("responseUserId").getAsString());
        assertEquals("T2", o.get("levelName").getAsString());
        assertEquals("1001", o.get("sendUser").getAsString());
        assertEquals(o.get("requestId").getAsString(), backend.store().all("file").get(0).get("correlationId").getAsString());
    }

    /** Job 21, service side: with 业主单位, 发起人 and a level chosen the order is sent (no 工单类别 or 子服务台 row asked for). */
    @Test
    public void sendWorkOrderFromServiceSide() {
        MainActivity main = login("2");
        tap(waitText(desk(main).getView().findViewById(R.id.recyclerview), "发起工单"));
        SendWorkActivity send = launch(SendWorkActivity.class, nextStarted(main, SendWorkActivity.class));
        View form = fragment(send, SendWorkDetailFragment.class).getView();
        form.findViewById(R.id.rl_send_company).performClick();
        pick(send, CompanySelectActivity.class, c -> tap(waitText(c.findViewById(R.id.recyclerView), "示例业主有限公司")));
        form.findViewById(R.id.rl_send_person).performClick();
        pickPerson(send, "张业主");
        waitUntil("SLA levels", () -> {
            form.findViewById(R.id.rb_t2).performClick();
            return ((EditText) form.findViewById(R.id.et_sla_day)).getText().length() > 0;
        });
        ((EditText) form.findViewById(R.id.et_describe)).setText("服务器无法启动");
        send.findViewById(R.id.bt_send_work).performClick();
        waitUntil("sent", () -> send.isFinishing());
        JsonObject o = backend.store().find("workOrder", "title", "服务器无法启动");
        assertEquals("OW0001", o.get("ownerCode").getAsString());
        assertEquals("1001", o.get("sendUser").getAsString());
        assertEquals("SP0001", o.get("serviceProviderCode").getAsString());
    }

    /** Job 22: the 工单 tab lists all orders for the admin, and 我的待办 only those waiting for them. */
    @Test
    public void listMyWorkOrders() {
        order("9001", "3", "1002");
        order("9002", "0", "");
        order("9003", "10", "1002");
        MainActivity main = login("1");
        DealWorkFragment list = deskTab(main, DealWorkFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        waitText(rows, "打印机无法打印9003");
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("全部工单", ((TextView) list.getView().findViewById(R.id.tv_filter_tab1)).getText().toString());
        filter(list, "我的待办");
        waitUntil("pending only", () -> rows.getAdapter().getItemCount() == 1);
        assertNotNull(waitText(rows, "打印机无法打印9002"));
    }

    /** Job 23: a list row opens the order with its detail and history tabs. */
    @Test
    public void viewWorkOrderDetail() {
        order("9001", "3", "1002");
        MainActivity main = login("1");
        WorkInformationActivity detail = openFromList(main, "打印机无法打印9001");
        View root = detail.getWindow().getDecorView();
        waitText(root, "已指派");
        assertEquals("打印机无法打印9001", text(detail, R.id.tv_description));
        assertEquals("王工程师", text(detail, R.id.tv_deal_person));
        ((ViewPager) detail.findViewById(R.id.v_pager)).setCurrentItem(3);
        assertNotNull(waitText(root, "发起工单"));
    }

    /** Job 23: a solved order not yet rated opens with its whole detail. */
    @Test
    public void viewSolvedOrderNotYetRated() {
        order("9003", "10", "1002");
        MainActivity main = login("1");
        WorkInformationActivity detail = openFromList(main, "打印机无法打印9003");
        waitText(detail.getWindow().getDecorView(), "已解决");
        assertEquals("打印机无法打印9003", text(detail, R.id.tv_description));
    }

    /** Job 23: an order's detail that was turned (and so re-created) still shows the order. */
    @Test
    public void detailTurnedKeepsItsOrder() {
        order("9001", "3", "1002");
        MainActivity main = login("1");
        tap(waitText(deskTab(main, DealWorkFragment.class).getView().findViewById(R.id.recyclerView), "打印机无法打印9001"));
        WorkInformationActivity detail = turned(main, WorkInformationActivity.class);
        waitUntil("description", () -> "打印机无法打印9001".equals(text(detail, R.id.tv_description)));
    }

    /** Job 23: an order's detail left before its answer came closes quietly. */
    @Test
    public void detailLeftBeforeItIsAnswered() {
        order("9001", "3", "1002");
        MainActivity main = login("1");
        tap(waitText(deskTab(main, DealWorkFragment.class).getView().findViewById(R.id.recyclerView), "打印机无法打印9001"));
        Intent open = nextStarted(main, WorkInformationActivity.class);
        synchronized (backend.store()) {
            Robolectric.buildActivity(WorkInformationActivity.class, open).setup().pause().stop().destroy();
        }
        settle(500);
    }

    /** Job 24: 指派给 an engineer makes the unassigned order theirs. */
    @Test
    public void assignWorkOrder() {
        order("9002", "0", "");
        MainActivity main = login("1");
        paidModules();
        WorkInformationActivity detail = openFromList(main, "打印机无法打印9002");
        act(detail, "指派给");
        WorkAssignedActivity assign = launch(WorkAssignedActivity.class, nextStarted(detail, WorkAssignedActivity.class));
        RecyclerView rows = assign.findViewById(R.id.recyclerView);
        waitUntil("main order row", () -> rows.findViewById(R.id.rl_person) != null);
        rows.findViewById(R.id.rl_person).performClick();
        pickPerson(assign, "王工程师");
        assign.findViewById(R.id.btn_confirm).performClick();
        waitUntil("assigned", () -> assign.isFinishing());
        assertTrue(ShadowToast.showedToast("指派成功!"));
        JsonObject o = backend.store().get("workOrder", "9002");
        assertEquals("3", o.get("nowStat").getAsString());
        assertEquals("王工程师", o.get("responseUserName").getAsString());
    }

    /** Job 25: the service provider's engineer accepts the order (接单), then goes on-site (去现场). */
    @Test
    public void acceptThenGoOnSite() {
        order("9005", "3", "2001", "serviceProviderCode", "SP0001", "serverName", "示例运维服务有限公司");
        MainActivity main = login("2");
        paidModules();
        WorkInformationActivity detail = openFromList(main, "打印机无法打印9005");
        act(detail, "接单");
        WorkDateSelecterActivity date = launch(WorkDateSelecterActivity.class, nextStarted(detail, WorkDateSelecterActivity.class));
        date.findViewById(R.id.button_determine).performClick();
        waitUntil("accepted", () -> date.isFinishing());
        JsonObject o = backend.store().get("workOrder", "9005");
        assertEquals("4", o.get("nowStat").getAsString());
        assertTrue(o.get("expectDate").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        waitText(detail.getWindow().getDecorView(), "处理中");
        act(detail, "去现场");
        WorkDateSelecterActivity site = launch(WorkDateSelecterActivity.class, nextStarted(detail, WorkDateSelecterActivity.class));
        assertTrue(text(site, R.id.tv_complete).startsWith("预计到达时间："));
        site.findViewById(R.id.button_determine).performClick();
        waitUntil("on-site", () -> "1".equals(backend.store().get("workOrder", "9005").get("treatment").getAsString()));
        assertEquals("操作成功", lastToast());
    }

    /** Job 23: a solved order's SLA row opens the limits of its level (T2) and what each step took. */
    @Test
    public void solvedOrderShowsSla() {
        String sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 7_200_000L));
        order("9006", "3", "1001", "sendDate", sent);
        // the handler accepts and finishes it, the sender confirms it, two hours after sending
        post("/AppCloudServer/appUpdateEventEetails.htm", "{'requestId':'9006','currentUserId':'1001','expectDate':'2030-01-01 09:00'}");
        post("/AppCloudServer/updateAppEventSove.htm", "{'requestId':'9006','currentUserId':'1001','type':'2','result':'更换硒鼓'}");
        post("/AppCloudServer/updateAppComfirReqServer.htm", "{'requestId':'9006','currentUserId':'1001','confirmFlag':'1','evaluate':'5'}");
        MainActivity main = login("1");
        WorkInformationActivity detail = openFromList(main, "打印机无法打印9006");
        View row = detail.findViewById(R.id.rl_iv_sla);
        waitUntil("SLA row", row::isShown);
        row.performClick();
        WorkDetailSlaActivity sla = launch(WorkDetailSlaActivity.class, nextStarted(detail, WorkDetailSlaActivity.class));
        waitText(root(sla), "响应未达标");
        assertEquals("1小时0分钟", text(sla, R.id.tv_response_time));
        assertEquals("2小时0分钟", text(sla, R.id.tv_response_use));
        assertEquals("处理达标", text(sla, R.id.tv_deal_state));
        assertEquals("24小时0分钟", text(sla, R.id.tv_deal_time));
        assertEquals(View.GONE, sla.findViewById(R.id.rl_arrive).getVisibility());
    }

    /** Job 21: 选择服务资产 holds the company's assets under their types; the picked asset goes on the form. */
    @Test
    public void pickServiceAssetFromTree() {
        post("/AppCloudServer/saveAppAsset.htm", "{'assetName':'财务部打印机','assetCode':'ZC-0301','typeId':'9102','currentUserId':'1001'}");
        MainActivity main = login("1");
        paidModules();
        tap(waitText(desk(main).getView().findViewById(R.id.recyclerview), "发起工单"));
        SendWorkActivity send = launch(SendWorkActivity.class, nextStarted(main, SendWorkActivity.class));
        View form = fragment(send, SendWorkDetailFragment.class).getView();
        waitUntil("asset row", () -> form.findViewById(R.id.rl_object) != null);
        form.findViewById(R.id.rl_object).performClick();
        pick(send, OwnerObjectTreeActivity.class, tree -> {
            assertNotNull(waitText(root(tree), "台式机"));
            tap(waitText(root(tree), "财务部打印机"));
        });
        assertNotNull(waitText(form, "财务部打印机"));
    }

    /** Job 21, service side: the search of 选择服务资产 finds the asset by name and puts it on the form. */
    @Test
    public void searchServiceAssetFromServiceSide() {
        post("/AppCloudServer/saveAppAsset.htm", "{'assetName':'财务部打印机','assetCode':'ZC-0301','typeId':'9102','currentUserId':'1001'}");
        MainActivity main = login("2");
        paidModules();
        tap(waitText(desk(main).getView().findViewById(R.id.recyclerview), "发起工单"));
        SendWorkActivity send = launch(SendWorkActivity.class, nextStarted(main, SendWorkActivity.class));
        View form = fragment(send, SendWorkDetailFragment.class).getView();
        form.findViewById(R.id.rl_send_company).performClick();
        pick(send, CompanySelectActivity.class, c -> tap(waitText(c.findViewById(R.id.recyclerView), "示例业主有限公司")));
        waitUntil("asset row", () -> form.findViewById(R.id.rl_object) != null);
        form.findViewById(R.id.rl_object).performClick();
        pick(send, ServiceObjectTreeActivity.class, tree -> {
            tree.findViewById(R.id.search_image).performClick();
            pick(tree, CommonSearchActivity.class, search -> {
                settle(800);
                EditText words = search.findViewById(R.id.search_content);
                words.setText("打印机");
                shadowOf(search).setCurrentFocus(words);
                words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                tap(waitText(search.findViewById(R.id.recyclerView), "财务部打印机"));
            });
        });
        assertNotNull(waitText(form, "财务部打印机"));
    }

    /**
     * Job 21: the owner company's 跨服务台转交 setting (isWander "2" on its record) makes 发起工单
     * for an asset ask for the asset's service desk before sending (none here: 数据不存在).
     */
    @Test
    public void wanderSettingAsksForAssetDesk() {
        backend.store().get("company", "OW0001").addProperty("isWander", "2");
        post("/AppCloudServer/saveAppAsset.htm", "{'assetName':'机房交换机','assetCode':'ZC-0401','typeId':'9105','currentUserId':'1001'}");
        MainActivity main = login("1");
        paidModules();
        main.findViewById(R.id.iv_edit).performClick();
        tap(windowText("资产扫码"));
        scanCode(main, "ZC-0401");
        ObjectInformationtActivity card = launch(ObjectInformationtActivity.class, nextStarted(main, ObjectInformationtActivity.class));
        waitText(root(card), "闲置");
        tap(waitText(root(card), "发工单"));
        SendWorkActivity send = launch(SendWorkActivity.class, nextStarted(card, SendWorkActivity.class));
        View form = fragment(send, SendWorkDetailFragment.class).getView();
        waitUntil("SLA levels", () -> {
            form.findViewById(R.id.rb_t2).performClick();
            return ((EditText) form.findViewById(R.id.et_sla_day)).getText().length() > 0;
        });
        ((EditText) form.findViewById(R.id.et_describe)).setText("交换机端口不通");
        send.findViewById(R.id.bt_send_work).performClick();
        waitUntil("order sent after the desk check", () -> backend.store().find("workOrder", "title", "交换机端口不通") != null);
    }
}
