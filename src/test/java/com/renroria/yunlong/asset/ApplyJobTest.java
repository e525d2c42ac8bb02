package com.renroria.yunlong.asset;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ApplyMenuActivity;
import com.renroria.yunlong.activity.AuditingApplyActivity;
import com.renroria.yunlong.activity.ChooseAssetActivity;
import com.renroria.yunlong.activity.CreateCommonApplyActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.work.ApplyInformationActivity;
import com.renroria.yunlong.fragment.DealApplyFragment;

import org.junit.Test;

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
        root(form).findViewWithTag("领用时间").performClick();
        tap(windowText("完成"));
        form.findViewById(R.id.tv_asset_count).performClick();
        pick(form, ChooseAssetActivity.class, p -> {
            tap(waitText(root(p), "ZC-0301"));
            p.findViewById(R.id.btn_commit).performClick();
        });
        waitText(root(form), "包含资产(1)");
        form.findViewById(R.id.bt_do).performClick();
        waitUntil("saved", () -> "保存成功".equals(lastToast()));

        JsonObject order = backend.store().find("apply", "assetIds", id);
        assertEquals("1", Store.str(order, "orderType"));
        assertEquals("1", Store.str(order, "orderStatus"));
        assertEquals("1001", Store.str(order, "applyUser"));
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
}
