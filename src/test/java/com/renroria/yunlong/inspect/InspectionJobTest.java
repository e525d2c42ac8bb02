package com.renroria.yunlong.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayout;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ChooseInspectionIndexActivity;
import com.renroria.yunlong.activity.ChooseInspectionPointActivity;
import com.renroria.yunlong.activity.ChooseInspectionRouteActivity;
import com.renroria.yunlong.activity.CreateInspectionIndexActivity;
import com.renroria.yunlong.activity.CreateInspectionPlanActivity;
import com.renroria.yunlong.activity.InspectionDetailActivity;
import com.renroria.yunlong.activity.InspectionErrorDetailActivity;
import com.renroria.yunlong.activity.InspectionIndexDetailActivity;
import com.renroria.yunlong.activity.InspectionPlanDetailActivity;
import com.renroria.yunlong.activity.InspectionPointDetailActivity;
import com.renroria.yunlong.activity.StartInspectionActivity;
import com.renroria.yunlong.activity.ToAssignActivity;
import com.renroria.yunlong.activity.CreateInspectionPointActivity;
import com.renroria.yunlong.activity.CreateInspectionRouteActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.SaveOrEditCategoryActivity;
import com.renroria.yunlong.activity.SelectLocationActivity;
import com.renroria.yunlong.activity.me.MeSearchActivity;
import com.renroria.yunlong.activity.work.CompanySelectActivity;
import com.renroria.yunlong.activity.work.PersonSelectActivity;
import com.renroria.yunlong.fragment.DealInspectionErrorFragment;
import com.renroria.yunlong.fragment.DealInspectionFragment;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;

import org.junit.Test;

/** Jobs 49-52: the inspection catalogue, plans, tasks and exceptions. */
public class InspectionJobTest extends InspectSupport {

    @Test
    public void maintainCatalogue() {
        MainActivity main = ownerWith("30010", "30011", "30013");
        Intent i = openDeskItem(main, "巡检指标", ChooseInspectionIndexActivity.class);
        assertEquals(ChooseInspectionIndexActivity.MODE_EDIT, i.getIntExtra("currentMode", 0));
        ChooseInspectionIndexActivity indexes = launch(ChooseInspectionIndexActivity.class, i);
        RecyclerView groups = indexes.findViewById(R.id.recyclerView);
        waitUntil("default group", () -> row(groups, R.id.ic_floder_title, "默认分组") != null);

        // a new group, then an index in it
        indexes.findViewById(R.id.right_parent).performClick();
        pick(indexes, SaveOrEditCategoryActivity.class, a -> {
            ((EditText) a.findViewById(R.id.et_input)).setText("机房");
            a.findViewById(R.id.tv_right).performClick();
        });
        waitUntil("new group", () -> row(groups, R.id.ic_floder_title, "机房") != null);
        row(groups, R.id.ic_floder_title, "机房").findViewById(R.id.button_blue).performClick();
        popupItem("添加指标");
        CreateInspectionIndexActivity create = launch(CreateInspectionIndexActivity.class,
                nextStarted(indexes, CreateInspectionIndexActivity.class));
        settle(200);
        create.findViewById(R.id.tv_index_name).performClick();
        input(create, "温度是否正常");
        ((RadioButton) create.findViewById(R.id.radio_panduanti)).setChecked(true);
        ((RadioButton) create.findViewById(R.id.radio_qiyong)).setChecked(true);
        create.findViewById(R.id.btn_commit).performClick();
        finished(create);
        JsonObject group = backend.store().find("patrolItemType", "typeName", "机房");
        JsonObject index = backend.store().find("patrolItem", "itemName", "温度是否正常");
        assertEquals(group.get("typeId").getAsString(), index.get("typeId").getAsString());
        assertEquals("1", index.get("itemType").getAsString());

        // the list shows it under its group
        waitUntil("list reloaded", () -> row(groups, R.id.ic_floder_title, "机房") != null);
        row(groups, R.id.ic_floder_title, "机房").findViewById(R.id.parent).performClick();
        waitUntil("index row", () -> row(groups, R.id.tv_name, "温度是否正常") != null);

        // a point in the default group, at a place picked on the map, checking that index
        ChooseInspectionPointActivity points = launch(ChooseInspectionPointActivity.class, openDeskItem(main, "巡检点位", ChooseInspectionPointActivity.class));
        RecyclerView pointGroups = points.findViewById(R.id.recyclerView);
        waitUntil("point groups", () -> row(pointGroups, R.id.ic_floder_title, "默认分组") != null);
        row(pointGroups, R.id.ic_floder_title, "默认分组").findViewById(R.id.button_blue).performClick();
        CreateInspectionPointActivity point = launch(CreateInspectionPointActivity.class,
                nextStarted(points, CreateInspectionPointActivity.class));
        point.findViewById(R.id.tv_point_name).performClick();
        input(point, "一号机房");
        ((RadioButton) point.findViewById(R.id.radio_qiyong)).setChecked(true);
        BDLocation here = new BDLocation();
        here.setLatitude(30.27);
        here.setLongitude(120.13);
        LocationClient.setMockLocation(here);
        point.findViewById(R.id.tv_place_area).performClick();
        pick(point, SelectLocationActivity.class, a -> tapRow(a.findViewById(R.id.recyclerView), "当前定位地址"));
        point.findViewById(R.id.tv_index_count).performClick();
        pick(point, ChooseInspectionIndexActivity.class, a -> checkGroup(a, "机房"));
        assertEquals("包含指标（1）", text(point, R.id.tv_index_count));
        point.findViewById(R.id.bt_send_work).performClick();
        finished(point);
        JsonObject saved = backend.store().find("patrolPoint", "pointName", "一号机房");
        assertEquals(index.get("itemId").getAsString(), saved.get("itemIds").getAsString());
        assertEquals("120.13,30.27", saved.get("lonlat").getAsString());
        assertEquals("纬度30.270000 经度120.130000", saved.get("location").getAsString());

        // a route through that point
        ChooseInspectionRouteActivity routes = launch(ChooseInspectionRouteActivity.class, openDeskItem(main, "巡检路线", ChooseInspectionRouteActivity.class));
        routes.findViewById(R.id.right_parent).performClick();
        CreateInspectionRouteActivity route = launch(CreateInspectionRouteActivity.class,
                nextStarted(routes, CreateInspectionRouteActivity.class));
        route.findViewById(R.id.tv_route_name).performClick();
        input(route, "日常巡检线");
        route.findViewById(R.id.tv_index_count).performClick();
        pick(route, ChooseInspectionPointActivity.class, a -> checkGroup(a, "默认分组"));
        route.findViewById(R.id.bt_send_work).performClick();
        finished(route);
        assertEquals(saved.get("pointId").getAsString(),
                backend.store().find("patrolRoute", "routeName", "日常巡检线").get("points").getAsString());
        RecyclerView routeList = routes.findViewById(R.id.recyclerView);
        waitUntil("route row", () -> row(routeList, R.id.ic_floder_title, "日常巡检线") != null);
        row(routeList, R.id.ic_floder_title, "日常巡检线").findViewById(R.id.parent).performClick();
        waitUntil("its point", () -> row(routeList, R.id.tv_name, "一号机房") != null);
    }

    /** Opens a new index form in the default group of 巡检指标 and names the index. */
    private CreateInspectionIndexActivity newIndex(MainActivity main, String name) {
        ChooseInspectionIndexActivity indexes = launch(ChooseInspectionIndexActivity.class,
                openDeskItem(main, "巡检指标", ChooseInspectionIndexActivity.class));
        RecyclerView groups = indexes.findViewById(R.id.recyclerView);
        waitUntil("default group", () -> row(groups, R.id.ic_floder_title, "默认分组") != null);
        row(groups, R.id.ic_floder_title, "默认分组").findViewById(R.id.button_blue).performClick();
        CreateInspectionIndexActivity create = launch(CreateInspectionIndexActivity.class,
                nextStarted(indexes, CreateInspectionIndexActivity.class));
        settle(200);
        create.findViewById(R.id.tv_index_name).performClick();
        input(create, name);
        return create;
    }

    /** Saving a new index with no type chosen asks for the type instead of failing. */
    @Test
    public void newIndexWithoutTypeAsksForIt() {
        MainActivity main = ownerWith("30010", "30011", "30013");
        CreateInspectionIndexActivity create = newIndex(main, "湿度是否正常");
        ((RadioButton) create.findViewById(R.id.radio_qiyong)).setChecked(true);
        create.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择指标类型!", lastToast());
        assertFalse(create.isFinishing());
        assertNull(backend.store().find("patrolItem", "itemName", "湿度是否正常"));
    }

    @Test
    public void choiceIndexWithAddedOption() {
        MainActivity main = ownerWith("30010");
        CreateInspectionIndexActivity create = newIndex(main, "机柜门状态");
        ((RadioButton) create.findViewById(R.id.radio_xuanzeti)).setChecked(true);
        ((RadioButton) create.findViewById(R.id.radio_qiyong)).setChecked(true);

        // a third option beside the normal and abnormal one a new index starts with
        create.findViewById(R.id.rl_index_add).performClick();
        RecyclerView options = create.findViewById(R.id.index_recyclerview);
        waitUntil("third option", () -> options.getChildCount() == 3);
        String[] names = {"关闭", "打开", "半开"};
        for (int i = 0; i < names.length; i++) {
            options.getChildAt(i).findViewById(R.id.tv_question_name).performClick();
            input(create, names[i]);
        }
        ((RadioButton) options.getChildAt(2).findViewById(R.id.radio_error)).setChecked(true);
        create.findViewById(R.id.btn_commit).performClick();
        finished(create);
        JsonObject index = backend.store().find("patrolItem", "itemName", "机柜门状态");
        assertEquals(3, index.getAsJsonArray("options").size());
        assertEquals("半开", index.getAsJsonArray("options").get(2).getAsJsonObject().get("optionName").getAsString());
        assertEquals("0", index.getAsJsonArray("options").get(2).getAsJsonObject().get("optionType").getAsString());
    }

    /** An index's detail that was turned (and so re-created) still lists the index's attachment. */
    @Test
    public void indexDetailTurnedKeepsItsAttachment() {
        MainActivity main = ownerWith("30010");
        CreateInspectionIndexActivity create = newIndex(main, "温度是否正常");
        ((RadioButton) create.findViewById(R.id.radio_panduanti)).setChecked(true);
        ((RadioButton) create.findViewById(R.id.radio_qiyong)).setChecked(true);
        create.findViewById(R.id.btn_commit).performClick();
        finished(create);
        JsonObject file = new JsonObject();
        file.addProperty("correlationId", backend.store().find("patrolItem", "itemName", "温度是否正常").get("itemId").getAsString());
        file.addProperty("attachName", "机房.jpg");
        backend.store().put("file", file);
        ChooseInspectionIndexActivity indexes = launch(ChooseInspectionIndexActivity.class, openDeskItem(main, "巡检指标", ChooseInspectionIndexActivity.class));
        RecyclerView groups = indexes.findViewById(R.id.recyclerView);
        waitUntil("default group", () -> row(groups, R.id.ic_floder_title, "默认分组") != null);
        row(groups, R.id.ic_floder_title, "默认分组").findViewById(R.id.parent).performClick();
        waitUntil("index row", () -> row(groups, R.id.tv_name, "温度是否正常") != null);
        row(groups, R.id.tv_name, "温度是否正常").findViewById(R.id.parent).performClick();
        popupItem("查看详情");
        InspectionIndexDetailActivity detail = turned(indexes, InspectionIndexDetailActivity.class);
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitUntil("attachment", () -> withText(detail.findViewById(R.id.v_pager), "机房.jpg") != null);
    }

    @Test
    public void createAndManagePlan() {
        JsonObject room = put("patrolPoint", "{\"pointName\":\"二号机房\",\"pointCode\":\"P002\",\"typeId\":\"8101\",\"validFlag\":\"0\"}");
        MainActivity main = ownerWith("20008", "20014");
        JsonObject saved = dailyPlan(main);
        assertEquals(room.get("pointId").getAsString(), saved.get("objectIds").getAsString());
        assertEquals("SP0001", saved.get("serverId").getAsString());
        assertEquals("0", saved.get("status").getAsString());
        assertEquals("0", saved.get("periodic").getAsString());
        assertEquals(true, saved.get("patrolTimes").getAsString().startsWith("08:"));

        // found among the plans, then stopped from its detail
        InspectionPlanDetailActivity detail = planDetail(main);
        detail.findViewById(R.id.btn_work).performClick();
        tapInDialog("停用");
        waitUntil("stopped", () -> "停用成功".equals(lastToast()));
        assertEquals("2", saved.get("validFlag").getAsString());
    }

    /** A new periodic plan kept as a draft before its dates are chosen is saved as a draft. */
    @Test
    public void planDraftWithoutDatesIsKept() {
        MainActivity main = ownerWith("20008", "20014");
        CreateInspectionPlanActivity plan = newPlanForm(main);
        plan.findViewById(R.id.btn_draft).performClick();
        finished(plan);
        assertEquals("4", backend.store().find("patrolPlan", "planName", "机房日巡").get("status").getAsString());
    }

    /** A periodic draft kept before its unit was chosen opens again for editing, with its remark. */
    @Test
    public void planDraftWithoutUnitOpensAgain() {
        MainActivity main = ownerWith("20008", "20014");
        CreateInspectionPlanActivity plan = newPlanForm(main);
        ((EditText) plan.findViewById(R.id.et_instruction)).setText("先看空调");
        plan.findViewById(R.id.btn_draft).performClick();
        finished(plan);
        InspectionPlanDetailActivity detail = editPlan(main);
        CreateInspectionPlanActivity edit = launch(CreateInspectionPlanActivity.class, nextStarted(detail, CreateInspectionPlanActivity.class));
        waitUntil("remark refilled", () -> "先看空调".equals(text(edit, R.id.et_instruction)));
    }

    /** A plan's edit form that was turned (and so re-created) still shows the plan and saves what it shows. */
    @Test
    public void planEditTurnedKeepsThePlan() {
        MainActivity main = ownerWith("20008", "20014");
        CreateInspectionPlanActivity plan = newPlanForm(main);
        plan.findViewById(R.id.btn_draft).performClick();
        finished(plan);
        InspectionPlanDetailActivity detail = editPlan(main);
        CreateInspectionPlanActivity edit = turned(detail, CreateInspectionPlanActivity.class);
        waitUntil("form refilled", () -> "机房日巡".equals(text(edit, R.id.tv_plan_name)));
        edit.findViewById(R.id.tv_plan_name).performClick();
        input(edit, "机房周巡");
        edit.findViewById(R.id.btn_draft).performClick();
        finished(edit);
        assertNotNull(backend.store().find("patrolPlan", "planName", "机房周巡"));
    }

    /** A point's detail that was turned (and so re-created) still shows the point. */
    @Test
    public void pointDetailTurnedKeepsThePoint() {
        put("patrolPoint", "{\"pointName\":\"二号机房\",\"pointCode\":\"P002\",\"typeId\":\"8101\",\"validFlag\":\"0\"}");
        MainActivity main = ownerWith("30011");
        ChooseInspectionPointActivity points = launch(ChooseInspectionPointActivity.class, openDeskItem(main, "巡检点位", ChooseInspectionPointActivity.class));
        RecyclerView groups = points.findViewById(R.id.recyclerView);
        waitUntil("default group", () -> row(groups, R.id.ic_floder_title, "默认分组") != null);
        row(groups, R.id.ic_floder_title, "默认分组").findViewById(R.id.parent).performClick();
        waitUntil("point row", () -> row(groups, R.id.tv_name, "二号机房") != null);
        row(groups, R.id.tv_name, "二号机房").findViewById(R.id.parent).performClick();
        popupItem("查看详情");
        InspectionPointDetailActivity detail = turned(points, InspectionPointDetailActivity.class);
        waitUntil("point name", () -> withText(root(detail), "二号机房") != null);
    }

    @Test
    public void carryOutTask() {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        JsonObject order = put("patrolOrder", "{\"patrolName\":\"机房日巡\",\"patrolCode\":\"XJ0001\",\"status\":\"1\","
                + "\"serverId\":\"0\",\"objectType\":\"0\",\"patrolTimeBegin\":\"" + today + "T00:00:00\","
                + "\"patrolTimeEnd\":\"" + today + "T23:59:59\",\"notPatrolNum\":1}");
        String patrolId = order.get("patrolId").getAsString();
        put("patrolOrderObject", "{\"patrolId\":\"" + patrolId + "\",\"objectName\":\"二号机房\",\"objectCode\":\"P002\","
                + "\"resultType\":\"2\",\"patrolOrderResultList\":[{\"itemId\":\"1\",\"itemName\":\"温度是否正常\",\"itemType\":\"1\"},"
                + "{\"itemId\":\"2\",\"itemName\":\"记录湿度\",\"itemType\":\"2\"}]}");
        BDLocation here = new BDLocation();
        here.setLatitude(30.27);
        here.setLongitude(120.13);
        LocationClient.setMockLocation(here);
        MainActivity main = ownerWith();
        DealInspectionFragment tab = deskTab(main, DealInspectionFragment.class);
        RecyclerView orders = tab.getView().findViewById(R.id.recyclerView);
        waitUntil("order row", () -> row(orders, R.id.tv_name, "机房日巡") != null);
        row(orders, R.id.tv_name, "机房日巡").performClick();
        InspectionDetailActivity detail = launchBeforeAnswers(InspectionDetailActivity.class, nextStarted(main, InspectionDetailActivity.class));

        // assigned to the owner himself
        waitUntil("actions", () -> detail.findViewById(R.id.right_parent).hasOnClickListeners());
        detail.findViewById(R.id.right_parent).performClick();
        tapInDialog("指派给");
        ToAssignActivity assign = launch(ToAssignActivity.class, nextStarted(detail, ToAssignActivity.class));
        assign.findViewById(R.id.rl_person).performClick();
        pick(assign, PersonSelectActivity.class, a -> {
            RecyclerView rv = a.findViewById(R.id.recyclerView);
            waitUntil("people", () -> row(rv, R.id.tv_name, "张业主") != null);
            row(rv, R.id.tv_name, "张业主").performClick();
        });
        assign.findViewById(R.id.btn_confirm).performClick();
        finished(assign);
        assertEquals("1001", order.get("patrolUserId").getAsString());

        // scan the object's code, find the temperature wrong and note the humidity
        waitUntil("scan offered", () -> Integer.valueOf(R.mipmap.ic_do_scan).equals(detail.findViewById(R.id.iv_do_action).getTag()));
        SimpleCaptureActivity.setScanResult("P002");
        detail.findViewById(R.id.iv_do_action).performClick();
        pick(detail, SimpleCaptureActivity.class, a -> { });
        StartInspectionActivity start = launch(StartInspectionActivity.class, nextStarted(detail, StartInspectionActivity.class));
        RecyclerView items = start.findViewById(R.id.rlv_items);
        waitUntil("items", () -> items.getChildCount() == 2);
        items.getChildAt(0).findViewById(R.id.tv_error).performClick();
        ((EditText) items.getChildAt(1).findViewById(R.id.et_result)).setText("45%");
        start.findViewById(R.id.btn_commit).performClick();
        finished(start);
        assertEquals("4", order.get("status").getAsString());
        assertEquals(1, order.get("exceptionPatrolNum").getAsInt());
        JsonObject error = backend.store().find("patrolResult", "itemName", "温度是否正常");
        assertEquals("二号机房", error.get("objectName").getAsString());
    }

    /** A patrol's detail that was turned (and so re-created) still shows the patrol. */
    @Test
    public void patrolDetailTurnedKeepsItsPatrol() {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        put("patrolOrder", "{\"patrolName\":\"机房日巡\",\"patrolCode\":\"XJ0001\",\"status\":\"1\",\"serverId\":\"0\","
                + "\"objectType\":\"0\",\"patrolTimeBegin\":\"" + today + "T00:00:00\",\"patrolTimeEnd\":\"" + today + "T23:59:59\"}");
        MainActivity main = ownerWith();
        RecyclerView orders = deskTab(main, DealInspectionFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil("order row", () -> row(orders, R.id.tv_name, "机房日巡") != null);
        row(orders, R.id.tv_name, "机房日巡").performClick();
        InspectionDetailActivity detail = turned(main, InspectionDetailActivity.class);
        waitUntil("patrol code", () -> "XJ0001".equals(text(detail, R.id.tv_inspection_code)));
    }

    @Test
    public void handleException() {
        JsonObject error = put("patrolResult", "{\"patrolName\":\"机房日巡\",\"patrolCode\":\"XJ0001\",\"itemName\":\"温度是否正常\","
                + "\"itemType\":\"1\",\"objectName\":\"二号机房\",\"status\":\"0\",\"objectType\":\"0\","
                + "\"patrolTime\":\"2026-01-05T09:30:00\",\"processTime\":\"2026-01-05T09:30:00\"}");
        MainActivity main = ownerWith();
        DealInspectionErrorFragment tab = deskTab(main, DealInspectionErrorFragment.class);
        RecyclerView errors = tab.getView().findViewById(R.id.recyclerView);
        waitUntil("exception row", () -> row(errors, R.id.tv_name, "机房日巡") != null);
        row(errors, R.id.tv_name, "机房日巡").performClick();
        InspectionErrorDetailActivity detail = launchBeforeAnswers(InspectionErrorDetailActivity.class,
                nextStarted(main, InspectionErrorDetailActivity.class));
        waitUntil("status button", () -> detail.findViewById(R.id.rl_button).isShown());
        detail.findViewById(R.id.btn_work).performClick();
        chooseItem("修复中");
        waitUntil("status changed", () -> "1".equals(error.get("status").getAsString()));
    }

    /** An exception's detail that was turned (and so re-created) still shows the exception. */
    @Test
    public void exceptionDetailTurnedKeepsItsException() {
        put("patrolResult", "{\"patrolName\":\"机房日巡\",\"itemName\":\"温度是否正常\",\"itemType\":\"1\",\"status\":\"0\","
                + "\"objectType\":\"0\",\"patrolTime\":\"2026-01-05T09:30:00\",\"processTime\":\"2026-01-05T09:30:00\"}");
        MainActivity main = ownerWith();
        RecyclerView errors = deskTab(main, DealInspectionErrorFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil("exception row", () -> row(errors, R.id.tv_name, "机房日巡") != null);
        row(errors, R.id.tv_name, "机房日巡").performClick();
        InspectionErrorDetailActivity detail = turned(main, InspectionErrorDetailActivity.class);
        waitUntil("index name", () -> "温度是否正常".equals(text(detail, R.id.tv_index_name)));
    }

    @Test
    public void unpaidTrialOnlyLetsChoose() {
        backend.store().all("myFunction").removeIf(f -> "1001".equals(f.get("currentUserId").getAsString()));
        addMyFunction("1001", "30010");
        addMyFunction("1001", "30014");
        MainActivity main = login("1");
        // the module query answered an unpaid trial with no days left: indexes open for choosing only
        Intent i = openDeskItem(main, "巡检指标", ChooseInspectionIndexActivity.class);
        assertEquals(ChooseInspectionIndexActivity.MODE_SELECT, i.getIntExtra("currentMode", 0));
        ChooseInspectionIndexActivity indexes = launch(ChooseInspectionIndexActivity.class, i);
        assertEquals(false, indexes.findViewById(R.id.right_parent).hasOnClickListeners());
        // and warehouses can't be added
        com.renroria.yunlong.activity.consume.ChooseRepoAct repos = launch(com.renroria.yunlong.activity.consume.ChooseRepoAct.class,
                openDeskItem(main, "仓库", com.renroria.yunlong.activity.consume.ChooseRepoAct.class));
        assertEquals(false, repos.findViewById(R.id.right_parent).hasOnClickListeners());
    }

    @Test
    public void taskRefusesUnknownCodeAndUnfinishedResults() {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        JsonObject order = put("patrolOrder", "{\"patrolName\":\"机房日巡\",\"status\":\"2\",\"serverId\":\"0\",\"patrolUserId\":\"1001\","
                + "\"objectType\":\"0\",\"patrolTimeBegin\":\"" + today + "T00:00:00\",\"patrolTimeEnd\":\"" + today + "T23:59:59\"}");
        put("patrolOrderObject", "{\"patrolId\":\"" + order.get("patrolId").getAsString() + "\",\"objectName\":\"二号机房\","
                + "\"objectCode\":\"P002\",\"resultType\":\"2\",\"patrolOrderResultList\":[{\"itemName\":\"记录湿度\",\"itemType\":\"2\"}]}");
        BDLocation here = new BDLocation();
        LocationClient.setMockLocation(here);
        MainActivity main = ownerWith();
        DealInspectionFragment tab = deskTab(main, DealInspectionFragment.class);
        RecyclerView orders = tab.getView().findViewById(R.id.recyclerView);
        waitUntil("order row", () -> row(orders, R.id.tv_name, "机房日巡") != null);
        row(orders, R.id.tv_name, "机房日巡").performClick();
        InspectionDetailActivity detail = launchBeforeAnswers(InspectionDetailActivity.class, nextStarted(main, InspectionDetailActivity.class));
        waitUntil("scan offered", () -> detail.findViewById(R.id.iv_do_action).getTag() != null);

        // a code the order does not hold
        SimpleCaptureActivity.setScanResult("P999");
        detail.findViewById(R.id.iv_do_action).performClick();
        pick(detail, SimpleCaptureActivity.class, a -> { });
        waitUntil("refusal", () -> "巡检单中未查找到当前对象！".equals(lastToast()));

        // the right one, but a fill-in item left empty
        SimpleCaptureActivity.setScanResult("P002");
        detail.findViewById(R.id.iv_do_action).performClick();
        pick(detail, SimpleCaptureActivity.class, a -> { });
        StartInspectionActivity start = launch(StartInspectionActivity.class, nextStarted(detail, StartInspectionActivity.class));
        RecyclerView items = start.findViewById(R.id.rlv_items);
        waitUntil("items", () -> items.getChildCount() == 1);
        start.findViewById(R.id.btn_commit).performClick();
        settle(300);
        assertEquals("请完成第1项检查", lastToast());
        assertEquals(false, start.isFinishing());
        assertEquals("2", order.get("status").getAsString());
    }

    // ---- faults of the backend's answers (issue 17) ----

    @Test
    public void editedPlanComesBackFilled() {
        put("patrolPoint", "{\"pointName\":\"二号机房\",\"pointCode\":\"P002\",\"typeId\":\"8101\",\"validFlag\":\"0\"}");
        MainActivity main = ownerWith("20008", "20014");
        JsonObject saved = dailyPlan(main);
        String begin = saved.get("planDateBegin").getAsString();
        InspectionPlanDetailActivity detail = editPlan(main);
        CreateInspectionPlanActivity edit = launch(CreateInspectionPlanActivity.class, nextStarted(detail, CreateInspectionPlanActivity.class));
        waitUntil("form refilled", () -> "机房日巡".equals(text(edit, R.id.tv_plan_name)));
        assertEquals(begin.split("T")[0], text(edit, R.id.tv_title_plan_start));
        RecyclerView times = edit.findViewById(R.id.rv_day_start_end);
        assertEquals(true, ((TextView) times.getChildAt(0).findViewById(R.id.tv_time_item_start)).getText().toString().startsWith("08:"));
        edit.findViewById(R.id.btn_commit).performClick();
        finished(edit);
        assertEquals(1, backend.store().all("patrolPlan").size());
        assertEquals(begin, backend.store().find("patrolPlan", "planName", "机房日巡").get("planDateBegin").getAsString());
    }

    /** Checks the group in a chooser of indexes or points and confirms the choice. */
    private static void checkGroup(Activity chooser, String group) {
        RecyclerView rv = chooser.findViewById(R.id.recyclerView);
        waitUntil(group + " to pick", () -> row(rv, R.id.ic_floder_title, group) != null);
        row(rv, R.id.ic_floder_title, group).findViewById(R.id.iv_check).performClick();
        chooser.findViewById(R.id.btn_work).performClick();
    }

    /** Opens a new plan form from 巡检计划, its name 机房日巡 typed. */
    private CreateInspectionPlanActivity newPlanForm(MainActivity main) {
        CreateInspectionPlanActivity plan = launch(CreateInspectionPlanActivity.class, openDeskItem(main, "巡检计划", CreateInspectionPlanActivity.class));
        settle(200);
        plan.findViewById(R.id.tv_plan_name).performClick();
        input(plan, "机房日巡");
        return plan;
    }

    /** Taps 编辑 on the detail of 机房日巡; returns the detail, which starts the form. */
    private InspectionPlanDetailActivity editPlan(MainActivity main) {
        InspectionPlanDetailActivity detail = planDetail(main);
        detail.findViewById(R.id.btn_work).performClick();
        tapInDialog("编辑");
        return detail;
    }

    /** Makes a daily plan (机房日巡) of the default point group through the form, from next year on, 08:00-18:00. */
    private JsonObject dailyPlan(MainActivity main) {
        CreateInspectionPlanActivity plan = newPlanForm(main);
        plan.findViewById(R.id.tv_plan_company).performClick();
        pick(plan, CompanySelectActivity.class, a -> {
            RecyclerView rv = a.findViewById(R.id.recyclerView);
            waitUntil("companies", () -> row(rv, R.id.tv_name, "示例运维服务有限公司") != null);
            row(rv, R.id.tv_name, "示例运维服务有限公司").performClick();
        });
        plan.findViewById(R.id.tv_point_count).performClick();
        pick(plan, ChooseInspectionPointActivity.class, a -> checkGroup(a, "默认分组"));
        // from next year on (no start today, so no warning of missed rounds), daily 08:00-18:00
        plan.findViewById(R.id.tv_title_plan_start).performClick();
        turnWheels(1);
        plan.findViewById(R.id.tv_title_plan_end).performClick();
        turnWheels(2);
        ((RadioButton) plan.findViewById(R.id.radio_tian)).setChecked(true);
        ((EditText) plan.findViewById(R.id.et_day_which_day)).setText("1");
        RecyclerView times = plan.findViewById(R.id.rv_day_start_end);
        times.getChildAt(0).findViewById(R.id.tv_time_item_start).performClick();
        turnWheels(8 - java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY));
        times.getChildAt(0).findViewById(R.id.tv_time_item_end).performClick();
        turnWheels(18 - java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY));
        ((RadioButton) plan.findViewById(R.id.radio_check_gps_false)).setChecked(true);
        plan.findViewById(R.id.btn_commit).performClick();
        finished(plan);
        return backend.store().find("patrolPlan", "planName", "机房日巡");
    }

    /** Opens the detail of 机房日巡 from 巡检计划查询. */
    private InspectionPlanDetailActivity planDetail(MainActivity main) {
        MeSearchActivity search = launch(MeSearchActivity.class, openDeskItem(main, "巡检计划查询", MeSearchActivity.class));
        RecyclerView plans = search.findViewById(R.id.recyclerView);
        waitUntil("plan row", () -> row(plans, R.id.tv_plan_name, "机房日巡") != null);
        row(plans, R.id.tv_plan_name, "机房日巡").performClick();
        InspectionPlanDetailActivity detail = launchBeforeAnswers(InspectionPlanDetailActivity.class,
                nextStarted(search, InspectionPlanDetailActivity.class));
        waitUntil("detail", () -> "机房日巡".equals(text(detail, R.id.tv_plan_name)));
        return detail;
    }
}
