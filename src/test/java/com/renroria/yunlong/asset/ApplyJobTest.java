package com.renroria.yunlong.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ApplyMenuActivity;
import com.renroria.yunlong.activity.AuditingApplyActivity;
import com.renroria.yunlong.activity.ChooseAssetActivity;
import com.renroria.yunlong.activity.CreateCommonApplyActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.ReturnApplyActivity;
import com.renroria.yunlong.activity.work.ApplyInformationActivity;
import com.renroria.yunlong.fragment.DealApplyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/** Jobs 44-45: raise an asset apply form, review it from the work desk. */
public class ApplyJobTest extends AssetSupport {

    @Test
    public void raiseUseFormForIdleAsset() {
        String id = registerAsset("会议室投影仪", "ZC-0301", "9102");
        MainActivity main = login("1");
        paidModules();
        ApplyMenuActivity menu = launch(ApplyMenuActivity.class, openDeskItem(main, "资产申请", ApplyMenuActivity.class));
        tap(waitText(root(menu), "领用"));
        CreateCommonApplyActivity form = launch(CreateCommonApplyActivity.class, nextStarted(menu, CreateCommonApplyActivity.class));
        waitUntil("apply form", () -> root(form).findViewWithTag("领用时间") != null);
        submitUseForm(form, "ZC-0301");

        JsonObject order = backend.store().find("apply", "assetIds", id);
        assertEquals("1", Store.str(order, "orderType"));
        assertEquals("1", Store.str(order, "orderStatus"));
        assertEquals("1001", Store.str(order, "applyUser"));
    }

    /** The use form turned (recreated) by the system still shows the rows of its order type, and 提交 saves them as a use form. */
    @Test
    public void useFormTurnedKeepsItsRows() {
        String id = registerAsset("会议室投影仪", "ZC-0307", "9102");
        MainActivity main = login("1");
        paidModules();
        ApplyMenuActivity menu = launch(ApplyMenuActivity.class, openDeskItem(main, "资产申请", ApplyMenuActivity.class));
        tap(waitText(root(menu), "领用"));
        ActivityController<CreateCommonApplyActivity> turned = Robolectric.buildActivity(CreateCommonApplyActivity.class,
                nextStarted(menu, CreateCommonApplyActivity.class)).setup();
        waitUntil("apply form", () -> root(turned.get()).findViewWithTag("领用时间") != null);
        turned.recreate();
        waitUntil("turned form", () -> root(turned.get()).findViewWithTag("领用时间") != null);
        CreateCommonApplyActivity form = turned.get();
        ((EditText) root(form).findViewWithTag("使用说明")).setText("培训使用");
        submitUseForm(form, "ZC-0307");
        JsonObject order = backend.store().find("apply", "assetIds", id);
        assertEquals("1", Store.str(order, "orderType"));
        assertEquals("培训使用", Store.str(order, "remark"));
        assertTrue(Store.str(order, "applyTime").matches("\\d{4}-\\d{2}-\\d{2}.*"));
    }

    /** A form's detail turned (recreated) by the system still shows the form's assets. */
    @Test
    public void formDetailTurnedKeepsItsAssets() {
        raiseApply("1", registerAsset("会议室投影仪", "ZC-0304", "9103"));
        MainActivity main = login("1");
        paidModules();
        DealApplyFragment list = deskTab(main, DealApplyFragment.class);
        tap(waitText(list.getView().findViewById(R.id.recyclerView), "张业主"));
        waitText(root(turned(main, ApplyInformationActivity.class)), "会议室投影仪");
    }

    @Test
    public void approveUseFormFromWorkDesk() {
        String id = registerAsset("财务部笔记本", "ZC-0302", "9103");
        String orderId = raiseApply("1", id);
        MainActivity main = login("1");
        paidModules();
        DealApplyFragment list = deskTab(main, DealApplyFragment.class);
        View rows = list.getView().findViewById(R.id.recyclerView);
        tap(waitText(rows, "张业主"));
        ApplyInformationActivity detail = launch(ApplyInformationActivity.class, nextStarted(main, ApplyInformationActivity.class));
        waitUntil("actions", () -> detail.findViewById(R.id.rl_button).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_work).performClick();
        tap(windowText("审核"));
        AuditingApplyActivity audit = launch(AuditingApplyActivity.class, nextStarted(detail, AuditingApplyActivity.class));
        audit.findViewById(R.id.rb_pass).performClick();
        audit.findViewById(R.id.btn_commit).performClick();
        waitUntil("approved", () -> "提交成功".equals(lastToast()));

        assertEquals("2", Store.str(backend.store().get("apply", orderId), "orderStatus"));
        JsonObject asset = backend.store().get("asset", id);
        assertEquals("1", Store.str(asset, "curStatus"));
        assertEquals("张业主", Store.str(asset, "associatesName"));
    }

    @Test
    public void finishRepairFromDetail() {
        String id = registerAsset("门禁控制器", "ZC-0303", "9105");
        String orderId = raiseApply("2", id);
        assertEquals(200, review(orderId, "2", "1001").getAsJsonObject("message").get("code").getAsInt());
        assertEquals("2", Store.str(backend.store().get("asset", id), "curStatus"));
        ReturnApplyActivity done = openFinish("门禁控制器");
        done.findViewById(R.id.include2).findViewById(R.id.tv_text).performClick();
        tap(windowText("确定"));
        done.findViewById(R.id.btn_work).performClick();
        waitUntil("finished", () -> "提交成功".equals(lastToast()));

        assertEquals("5", Store.str(backend.store().get("apply", orderId), "orderStatus"));
        assertEquals("0", Store.str(backend.store().get("asset", id), "curStatus"));
    }

    /** Fills 领用时间 on the use form, picks the asset of the code and taps 提交 until it is saved. */
    private static void submitUseForm(CreateCommonApplyActivity form, String code) {
        root(form).findViewWithTag("领用时间").performClick();
        tap(windowText("完成"));
        form.findViewById(R.id.tv_asset_count).performClick();
        pick(form, ChooseAssetActivity.class, p -> {
            tap(waitText(root(p), code));
            p.findViewById(R.id.btn_commit).performClick();
        });
        waitText(root(form), "包含资产(1)");
        form.findViewById(R.id.bt_do).performClick();
        waitUntil("saved", () -> "保存成功".equals(lastToast()));
    }

    /** The owner opens 完成 of the approved repair form of the asset from the forms raised. */
    private ReturnApplyActivity openFinish(String assetName) {
        MainActivity main = login("1");
        paidModules();
        DealApplyFragment list = deskTab(main, DealApplyFragment.class);
        // approved forms are no longer 待办: the user looks among the forms raised
        filter(list, "我的发起");
        tap(waitText(list.getView().findViewById(R.id.recyclerView), "张业主"));
        ApplyInformationActivity detail = launch(ApplyInformationActivity.class, nextStarted(main, ApplyInformationActivity.class));
        waitUntil("actions", () -> detail.findViewById(R.id.rl_button).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_work).performClick();
        tap(windowText("完成"));
        ReturnApplyActivity done = launch(ReturnApplyActivity.class, nextStarted(detail, ReturnApplyActivity.class));
        waitText(root(done), assetName);
        return done;
    }

    /** A whole-order repair amount typed with a trailing dot ("12.") is taken and sent with the finish. */
    @Test
    public void finishRepairWithWholeOrderAmount() {
        String id = registerAsset("机房空调", "ZC-0306", "9105");
        String orderId = raiseApply("2", id);
        assertEquals(200, review(orderId, "2", "1001").getAsJsonObject("message").get("code").getAsInt());
        ReturnApplyActivity done = openFinish("机房空调");
        done.findViewById(R.id.include3).findViewById(R.id.radio_c).performClick();
        done.findViewById(R.id.csl_waste_single).findViewById(R.id.et_money).performClick();
        input(done, "12.");
        done.findViewById(R.id.include2).findViewById(R.id.tv_text).performClick();
        tap(windowText("确定"));
        done.findViewById(R.id.btn_work).performClick();
        waitUntil("finished", () -> "提交成功".equals(lastToast()));

        JsonObject order = backend.store().get("apply", orderId);
        assertEquals("5", Store.str(order, "orderStatus"));
        assertEquals(12.0, Double.parseDouble(Store.str(order, "repairSums")), 0);
    }

    @Test
    public void pendingFormHoldsItsAssetsUntilReviewed() {
        String held = registerAsset("前台电脑", "ZC-0304", "9102");
        String free = registerAsset("备用电脑", "ZC-0305", "9102");
        String orderId = raiseApply("1", held);
        // a second form for the held asset is refused, and so is a review by the other side
        JsonObject again = post("/AppCloudServer/saveOrUpdateAssetOrder.htm", form("3", held));
        assertEquals(1037, again.getAsJsonObject("message").get("code").getAsInt());
        assertEquals(1008, review(orderId, "2", "2001").getAsJsonObject("message").get("code").getAsInt());
        // an in-use asset cannot be borrowed and a spare never goes on a form
        JsonObject spare = new JsonObject();
        spare.addProperty("typeStatus", "0");
        String spareId = registerAsset("硒鼓", "BJ-0301", "", spare);
        assertEquals(1036, post("/AppCloudServer/saveOrUpdateAssetOrder.htm", form("1", spareId))
                .getAsJsonObject("message").get("code").getAsInt());

        MainActivity main = login("1");
        paidModules();
        ApplyMenuActivity menu = launch(ApplyMenuActivity.class, openDeskItem(main, "资产申请", ApplyMenuActivity.class));
        tap(waitText(root(menu), "借用"));
        CreateCommonApplyActivity form = launch(CreateCommonApplyActivity.class, nextStarted(menu, CreateCommonApplyActivity.class));
        waitUntil("apply form", () -> form.findViewById(R.id.tv_asset_count) != null);
        form.findViewById(R.id.tv_asset_count).performClick();
        pick(form, ChooseAssetActivity.class, p -> {
            waitText(root(p), "备用电脑");
            assertEquals(null, withText(root(p), "前台电脑"));
            assertEquals(null, withText(root(p), "硒鼓"));
            p.findViewById(R.id.btn_commit).performClick();
        });

        // refused: the asset is free again and stays idle
        assertEquals(200, review(orderId, "3", "1001").getAsJsonObject("message").get("code").getAsInt());
        assertEquals("0", Store.str(backend.store().get("asset", held), "curStatus"));
        assertEquals(200, post("/AppCloudServer/saveOrUpdateAssetOrder.htm", form("3", held + "," + free))
                .getAsJsonObject("message").get("code").getAsInt());
    }

    private JsonObject form(String orderType, String assetIds) {
        JsonObject body = new JsonObject();
        body.addProperty("orderType", orderType);
        body.addProperty("applyTimes", "2024-05-06 09:00:00");
        body.addProperty("assetIds", assetIds);
        body.addProperty("applyUser", "1001");
        body.addProperty("currentUserId", "1001");
        return body;
    }

    /** Reviews a form (status 2 approve, 3 refuse) as the employee, over HTTP as AuditingApplyActivity does. */
    private JsonObject review(String orderId, String status, String employeeId) {
        JsonObject body = new JsonObject();
        body.addProperty("orderIds", orderId);
        body.addProperty("id", status);
        body.addProperty("currentUserId", employeeId);
        return post(("1001".equals(employeeId) ? "/AppCloudServer/" : "/AppServiceProvider/") + "updateOrderStatusAudit.htm", body);
    }
}
