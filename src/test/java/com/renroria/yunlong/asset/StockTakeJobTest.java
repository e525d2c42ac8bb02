package com.renroria.yunlong.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.me.MoncheckDetailActivity;
import com.renroria.yunlong.activity.me.NewMoncheckActivity;
import com.renroria.yunlong.activity.me.ParticipatePersonActivity;
import com.renroria.yunlong.activity.me.ToCheckAssetActivity;
import com.renroria.yunlong.fragment.DealInventoryFragment;

import org.junit.Test;

import server.Store;

/** Jobs 46-47: plan a monthly stock-take, carry it out by scanning. */
public class StockTakeJobTest extends AssetSupport {

    @Test
    public void planStockTakeFromWorkDesk() {
        // The asset must exist before the plan is saved, so the plan takes it as an inventorySub
        // row.
        String id = registerAsset("二楼打印机", "ZC-0401", "9102");
        MainActivity main = login("1");
        paidModules();
        NewMoncheckActivity plan = launch(NewMoncheckActivity.class, openDeskItem(main, "资产盘点", NewMoncheckActivity.class));
        plan.findViewById(R.id.et_moncheck_name).performClick();
        pick(plan, CommonInputActivity.class, p -> {
            ((EditText) p.findViewById(R.id.et_input)).setText("五月资产盘点");
            p.findViewById(R.id.tv_right).performClick();
        });
        // iv_right on the plan screen submits it.
        plan.findViewById(R.id.iv_right).performClick();
        waitUntil("created", () -> "盘点单创建成功".equals(lastToast()));

        JsonObject inv = backend.store().find("inventory", "inventoryName", "五月资产盘点");
        // No participant was picked, so employeeId holds only the planner.
        assertEquals("1001", Store.str(inv, "employeeId"));
        // The plan's first sub row must point at the one asset registered here.
        assertEquals(id, Store.str(backend.store().find("inventorySub", "inventoryId", Store.str(inv, "inventoryId")), "assetId"));
        DealInventoryFragment list = deskTab(main, DealInventoryFragment.class);
        waitText(list.getView().findViewById(R.id.recyclerView), "五月资产盘点");
    }

    /** 分配参与人 lists the company's employees, so a colleague can take part. */
    @Test
    public void planStockTakeWithColleague() {
        registerAsset("三楼打印机", "ZC-0405", "9102");
        // The colleague shares the owner's companyCode, so the participant list offers him.
        seed("employee", "{'employeeId':'1002','userId':'5002','name':'王盘点','mobilePhone':'13800000003','companyCode':'OW0001',"
                + "'ownerCode':'OW0001','companyType':'1','roleId':'4','state':'1'}");
        MainActivity main = login("1");
        paidModules();
        NewMoncheckActivity plan = launch(NewMoncheckActivity.class, openDeskItem(main, "资产盘点", NewMoncheckActivity.class));
        plan.findViewById(R.id.et_moncheck_name).performClick();
        pick(plan, CommonInputActivity.class, p -> {
            ((EditText) p.findViewById(R.id.et_input)).setText("七月资产盘点");
            p.findViewById(R.id.tv_right).performClick();
        });
        plan.findViewById(R.id.et_moncheck_person).performClick();
        pick(plan, ParticipatePersonActivity.class, p -> {
            tapRow(p.findViewById(R.id.rec_participate_person), "王盘点");
            p.findViewById(R.id.iv_right).performClick();
        });
        plan.findViewById(R.id.iv_right).performClick();
        waitUntil("created", () -> "盘点单创建成功".equals(lastToast()));
        // contains rather than equals, because employeeId may list more ids than the picked
        // colleague.
        assertTrue(Store.str(backend.store().find("inventory", "inventoryName", "七月资产盘点"), "employeeId").contains("1002"));
    }

    @Test
    public void carryOutStockTakeByScanning() {
        // The department is needed because a check refuses an asset with neither user nor
        // department, as the last test shows.
        JsonObject dept = new JsonObject();
        dept.addProperty("associatesDepId", "3001");
        registerAsset("机房服务器", "ZC-0402", "9102", dept);
        // The plan is saved over HTTP before login, so the desk list has it on first load.
        String inventoryId = planStockTake("六月资产盘点");
        MainActivity main = login("1");
        paidModules();
        DealInventoryFragment list = deskTab(main, DealInventoryFragment.class);
        View rows = list.getView().findViewById(R.id.recyclerView);
        waitText(rows, "六月资产盘点");
        tap(withText(rows, "盘点"));
        MoncheckDetailActivity detail = launch(MoncheckDetailActivity.class, nextStarted(main, MoncheckDetailActivity.class));
        waitText(root(detail), "六月资产盘点");
        detail.findViewById(R.id.bt_send_work).performClick();
        // 扫码盘点 is looked up as window text, not in the detail screen's views.
        tap(windowText("扫码盘点"));
        scanCode(detail, "ZC-0402");
        ToCheckAssetActivity check = launch(ToCheckAssetActivity.class, nextStarted(detail, ToCheckAssetActivity.class));
        waitText(root(check), "机房服务器");
        check.findViewById(R.id.bt_send_work).performClick();
        waitUntil("checked", () -> "盘点成功".equals(lastToast()));

        // The plan holds only this asset, so one checked scan marks both the plan and its sub row
        // with status 1.
        assertEquals("1", Store.str(backend.store().get("inventory", inventoryId), "status"));
        assertEquals("1", Store.str(backend.store().find("inventorySub", "inventoryId", inventoryId), "state"));
    }

    @Test
    public void checkTakesOnlyPlannedAssetsWithUserOrDepartment() {
        registerAsset("财务笔记本", "ZC-0403", "9103");
        registerAsset("核心交换机", "ZC-0404", "9105");
        JsonObject none = new JsonObject();
        none.addProperty("typeId", "9102");
        // Neither asset registered here has type 9102, so the plan is refused with code 1004.
        assertEquals(1004, plan("无资产盘点", none).getAsJsonObject("message").get("code").getAsInt());
        JsonObject laptops = new JsonObject();
        // Per the comment below, a 9101 plan takes the laptop (9103) but not the switch (9105).
        laptops.addProperty("typeId", "9101");
        plan("笔记本盘点", laptops);
        MainActivity main = login("1");
        paidModules();
        DealInventoryFragment list = deskTab(main, DealInventoryFragment.class);
        View rows = list.getView().findViewById(R.id.recyclerView);
        waitText(rows, "笔记本盘点");
        tap(withText(rows, "盘点"));
        MoncheckDetailActivity detail = launch(MoncheckDetailActivity.class, nextStarted(main, MoncheckDetailActivity.class));
        waitText(root(detail), "笔记本盘点");

        // the switch is not in this plan (its type is not under 计算机设备)
        ToCheckAssetActivity other = scan(detail, "ZC-0404");
        waitUntil("not in plan", () -> "该资产不属于此盘点单".equals(lastToast()));
        // The screen opened for an asset outside the plan closes itself.
        assertTrue(other.isFinishing());
        // the laptop is, but has neither user nor department yet
        ToCheckAssetActivity check = scan(detail, "ZC-0403");
        waitText(root(check), "财务笔记本");
        check.findViewById(R.id.bt_send_work).performClick();
        waitUntil("refused", () -> "使用人和使用部门必填一个".equals(lastToast()));
        // The refused check left no sub row marked 1.
        assertNull(backend.store().find("inventorySub", "state", "1"));
    }

    /**
     * Each scan reopens the action menu. The opened screen is returned even when it closes at
     * once.
     */
    private ToCheckAssetActivity scan(MoncheckDetailActivity detail, String code) {
        detail.findViewById(R.id.bt_send_work).performClick();
        tap(windowText("扫码盘点"));
        scanCode(detail, code);
        return launch(ToCheckAssetActivity.class, nextStarted(detail, ToCheckAssetActivity.class));
    }

    /** Plans a stock-take of all the owner's assets over HTTP, taken by the owner; returns its id. */
    private String planStockTake(String name) {
        return plan(name, new JsonObject()).get("rows").getAsString();
    }

    /** Plans a stock-take of the owner's assets that match the filters in body; returns the answer. */
    private JsonObject plan(String name, JsonObject body) {
        // Name and people always overwrite the body's values. Filters already in the body are
        // kept.
        body.addProperty("inventoryName", name);
        body.addProperty("employeeId", "1001");
        body.addProperty("createUserId", "1001");
        body.addProperty("ownerCode", "OW0001");
        return post("/AppCloudServer/saveNewInventory.htm", body);
    }
}
