package com.renroria.yunlong.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.renroria.yunlong.activity.AssetFloderActivity;
import com.renroria.yunlong.activity.ApplyMenuActivity;
import com.renroria.yunlong.activity.AssetInfoUpdateActivity;
import com.renroria.yunlong.activity.CascadeSelectionActivity;
import com.renroria.yunlong.activity.ChooseAssetToChangeActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.R;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.renroria.yunlong.activity.me.MeSearchActivity;
import com.renroria.yunlong.activity.me.ObjectInformationtActivity;
import com.renroria.yunlong.activity.work.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/** Jobs 41-43: register an asset, open and delete its card, find it by search. */
public class AssetCardJobTest extends AssetSupport {

    @Test
    public void registerAssetFromWorkDesk() {
        MainActivity main = login("1");
        AssetInfoUpdateActivity form = launch(AssetInfoUpdateActivity.class,
                openDeskItem(main, "资产登记", AssetInfoUpdateActivity.class));
        waitUntil("asset form", () -> root(form).findViewWithTag("assetName") != null);

        // the type first: choosing it reloads the form with the type's own fields
        root(form).findViewWithTag("typeId").performClick();
        pick(form, AssetFloderActivity.class, p -> tap(waitText(root(p), "台式机")));
        waitUntil("form of the type", () -> root(form).findViewWithTag("cpu") != null);
        input(form, "assetName", "财务部台式机");
        input(form, "assetCode", "ZC-0001");
        input(form, "cpu", "i5");
        form.findViewById(R.id.bt_send_work).performClick();
        waitUntil("saved", () -> "保存成功".equals(lastToast()));

        JsonObject asset = backend.store().find("asset", "assetCode", "ZC-0001");
        assertEquals("财务部台式机", Store.str(asset, "assetName"));
        assertEquals("台式机", Store.str(asset, "typeName"));
        assertEquals("1", Store.str(asset, "typeStatus"));
        assertEquals("0", Store.str(asset, "curStatus"));
        assertEquals("i5", Store.str(asset, "cpu"));
        assertEquals("OW0001", Store.str(asset, "ownerCode"));
    }

    @Test
    public void searchFindsRegisteredAssetsNotSpares() {
        registerAsset("前台打印机", "ZC-0101", "9102");
        JsonObject spare = new JsonObject();
        spare.addProperty("assetName", "打印机硒鼓");
        spare.addProperty("assetCode", "BJ-0001");
        spare.addProperty("typeStatus", "0");
        spare.addProperty("currentUserId", "1001");
        post("/AppCloudServer/saveAppAsset.htm", spare);
        MeSearchActivity search = openSearch("资产查询");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitUntil("first page", () -> list.getAdapter().getItemCount() > 0);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("打印");
        search(search, box);
        waitUntil("asset row", () -> withText(list, "前台打印机") != null);
        assertNull(withText(list, "打印机硒鼓"));
        assertEquals(1, list.getAdapter().getItemCount());
        tap(withText(list, "前台打印机"));
        nextStarted(search, ObjectInformationtActivity.class);
    }

    /** The owner opens a search of the 我的 tab's 搜索 menu. */
    private MeSearchActivity openSearch(String entry) {
        MainActivity main = login("1");
        paidModules();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(4);
        settle(200);
        tap(waitText(root(main), "搜索"));
        SearchActivity menu = launch(SearchActivity.class, nextStarted(main, SearchActivity.class));
        tap(waitText(root(menu), entry));
        MeSearchActivity search = launch(MeSearchActivity.class, nextStarted(menu, MeSearchActivity.class));
        return search;
    }

    /** Sends the box's text as the keyboard's search action. */
    private static void search(MeSearchActivity search, EditText box) {
        box.requestFocus();
        shadowOf(search).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Clearing the box of the personal asset search lists the own assets again, each once. */
    @Test
    public void clearedPersonalSearchListsEachAssetOnce() {
        JsonObject mine = new JsonObject();
        mine.addProperty("associatesId", "1001");
        registerAsset("办公笔记本", "ZC-0111", "9101", mine);
        mine = new JsonObject();
        mine.addProperty("associatesId", "1001");
        registerAsset("办公显示器", "ZC-0112", "9102", mine);
        MeSearchActivity search = openSearch("个人资产查询");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitUntil("own assets", () -> list.getAdapter().getItemCount() == 2);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("笔记本");
        search(search, box);
        waitUntil("found", () -> list.getAdapter().getItemCount() == 1);
        box.setText("");
        waitUntil("listed again", () -> withText(list, "办公显示器") != null);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void assetCardShowsFieldsAndDeletes() {
        String id = registerAsset("机房交换机", "ZC-0201", "9105");
        MainActivity main = login("1");
        paidModules();
        // the work desk's scan button, "资产扫码", and the asset's code as the scanned text
        main.findViewById(R.id.iv_edit).performClick();
        tap(windowText("资产扫码"));
        scanCode(main, "ZC-0201");
        ObjectInformationtActivity card = launch(ObjectInformationtActivity.class, nextStarted(main, ObjectInformationtActivity.class));
        waitText(root(card), "机房交换机");
        assertNotNull(withText(root(card), "交换机"));
        assertNotNull(withText(root(card), "闲置"));
        card.findViewById(R.id.btn_work).performClick();
        tap(windowText("删除资产"));
        waitUntil("deleted", () -> "删除成功".equals(lastToast()));
        assertNull(backend.store().get("asset", id));
        assertTrue(card.isFinishing());
    }

    /** The asset card turned (recreated) by the system still shows the asset's fields, and its 发工单 opens the work-order form for the asset. */
    @Test
    public void assetCardTurnedKeepsItsFields() {
        registerAsset("机房路由器", "ZC-0202", "9105");
        ObjectInformationtActivity card = turned(scan("ZC-0202"), ObjectInformationtActivity.class);
        waitText(root(card), "机房路由器");
        tap(waitText(root(card), "发工单"));
        Class<com.renroria.yunlong.activity.work.SendWorkActivity> form = com.renroria.yunlong.activity.work.SendWorkActivity.class;
        assertNotNull(waitText(root(launch(form, nextStarted(card, form))), "机房路由器"));
    }

    @Test
    public void editGoesThroughApproval() {
        String id = registerAsset("工位显示器", "ZC-0601", "9102");
        MainActivity main = login("1");
        paidModules();
        ApplyMenuActivity menu = launch(ApplyMenuActivity.class, openDeskItem(main, "资产申请", ApplyMenuActivity.class));
        tap(waitText(root(menu), "信息变更"));
        ChooseAssetToChangeActivity choose = launch(ChooseAssetToChangeActivity.class, nextStarted(menu, ChooseAssetToChangeActivity.class));
        tap(waitText(root(choose), "工位显示器"));
        AssetInfoUpdateActivity form = launch(AssetInfoUpdateActivity.class, nextStarted(choose, AssetInfoUpdateActivity.class));
        waitText(root(form), "工位显示器");
        input(form, "assetName", "会议室显示器");
        form.findViewById(R.id.bt_send_work).performClick();
        waitUntil("saved", () -> "保存成功".equals(lastToast()));

        // the change waits on a 信息变更 form; approving it changes the asset
        JsonObject order = backend.store().find("apply", "assetIds", id);
        assertEquals("6", Store.str(order, "orderType"));
        assertEquals("工位显示器", Store.str(backend.store().get("asset", id), "assetName"));
        JsonObject review = new JsonObject();
        review.addProperty("orderIds", Store.str(order, "orderId"));
        review.addProperty("id", "2");
        review.addProperty("currentUserId", "1001");
        post("/AppCloudServer/updateOrderStatusAudit.htm", review);
        assertEquals("会议室显示器", Store.str(backend.store().get("asset", id), "assetName"));
        assertEquals("ZC-0601", Store.str(backend.store().get("asset", id), "assetCode"));
    }

    /** The change form turned (recreated) by the system still shows the asset it changes, and 保存 sends the change typed after the turn. */
    @Test
    public void changeFormTurnedShowsTheAsset() {
        String id = registerAsset("工位显示器", "ZC-0611", "9102");
        MainActivity main = login("1");
        paidModules();
        ActivityController<AssetInfoUpdateActivity> turned = openChange(main, "工位显示器");
        waitText(root(turned.get()), "ZC-0611");
        turned.recreate();
        waitText(root(turned.get()), "ZC-0611");
        input(turned.get(), "assetName", "会议室显示器");
        turned.get().findViewById(R.id.bt_send_work).performClick();
        waitUntil("saved", () -> "保存成功".equals(lastToast()));
        JsonObject order = backend.store().find("apply", "assetIds", id);
        assertEquals("6", Store.str(order, "orderType"));
        assertEquals("会议室显示器", Store.str(order.getAsJsonObject("_changes"), "assetName"));
    }

    /** An asset saved with only the start of its optional 保修期 range opens again for a change. */
    @Test
    public void rangeWithOnlyItsStartOpensForChange() {
        MainActivity main = formWith("保修期", "8", "warranty");
        String range = registerInForm(main, "前台台式机", "ZC-0621", "warranty");
        assertTrue(range.length() > 1 && range.endsWith("/"));
        AssetInfoUpdateActivity change = openChange(main, "前台台式机").get();
        waitText(root(change), "ZC-0621");
        assertEquals(range.substring(0, range.length() - 1), text(change, R.id.tv_text_choose1));
    }

    /** An asset saved with its optional 保修期 range left empty opens again for a change. */
    @Test
    public void emptyRangeOpensForChange() {
        MainActivity main = formWith("保修期", "8", "warranty");
        assertEquals("/", registerInForm(main, "后台台式机", "ZC-0622", null));
        AssetInfoUpdateActivity change = openChange(main, "后台台式机").get();
        waitText(root(change), "ZC-0622");
        assertEquals("", text(change, R.id.tv_text_choose1));
    }

    /** An asset whose optional radio field (customType 16) is left unchosen is saved. */
    @Test
    public void unchosenOptionalRadioSaves() {
        MainActivity main = formWith("是否涉密", "16", "secret");
        registerInForm(main, "档案室电脑", "ZC-0631", null);
        assertEquals("", Store.str(backend.store().find("asset", "assetCode", "ZC-0631"), "secret"));
    }

    /** On a form with two date ranges, the date picked in the second one is stored in the second. */
    @Test
    public void secondRangeKeepsItsDate() {
        MainActivity main = formWith("保修期", "8", "warranty");
        backend.store().put("customValue", record("customName", "租期", "customType", "8",
                "customValue", "lease", "emptyFlag", "1", "typeId", ""));
        assertEquals("/", registerInForm(main, "会议室台式机", "ZC-0641", "lease"));
        assertTrue(Store.str(backend.store().find("asset", "assetCode", "ZC-0641"), "lease").matches("\\d{4}-\\d{2}-\\d{2}/"));
    }

    /** A date to the second (a field of customType 7) is stored with the time picked. */
    @Test
    public void dateToSecondKeepsItsTime() {
        MainActivity main = formWith("入库时间", "7", "inTime");
        registerInForm(main, "库房台式机", "ZC-0651", "inTime");
        assertTrue(Store.str(backend.store().find("asset", "assetCode", "ZC-0651"), "inTime").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    /** A multiselect field (customType 17) opens the picker of its choices, one that takes several. */
    @Test
    public void multiselectFieldOpensItsPicker() {
        MainActivity main = formWith("适用设备", "17", "fits");
        AssetInfoUpdateActivity form = launch(AssetInfoUpdateActivity.class,
                openDeskItem(main, "资产登记", AssetInfoUpdateActivity.class));
        waitUntil("asset form", () -> root(form).findViewWithTag("fits") != null);
        root(form).findViewWithTag("fits").performClick();
        Intent started = nextStarted(form, CascadeSelectionActivity.class);
        assertTrue(started.getBooleanExtra("multiple", false));
        waitText(root(launch(CascadeSelectionActivity.class, started)), "选择适用设备");
    }

    /** Asset forms with an optional field of the name, customType and tag given; the owner logged in. */
    private MainActivity formWith(String name, String customType, String tag) {
        backend.store().put("customValue", record("customName", name, "customType", customType,
                "customValue", tag, "emptyFlag", "1", "typeId", ""));
        MainActivity main = login("1");
        paidModules();
        return main;
    }

    /** Registers a 台式机 on the 资产登记 form, the date or range field tagged start (if any) given a date; returns the 保修期 stored. */
    private String registerInForm(MainActivity main, String name, String code, String start) {
        AssetInfoUpdateActivity form = launch(AssetInfoUpdateActivity.class,
                openDeskItem(main, "资产登记", AssetInfoUpdateActivity.class));
        waitUntil("asset form", () -> root(form).findViewWithTag("assetName") != null);
        root(form).findViewWithTag("typeId").performClick();
        pick(form, AssetFloderActivity.class, p -> tap(waitText(root(p), "台式机")));
        waitUntil("form of the type", () -> root(form).findViewWithTag("cpu") != null);
        input(form, "assetName", name);
        input(form, "assetCode", code);
        if (start != null) {
            root(form).findViewWithTag(start).performClick();
            confirmDialog();
        }
        form.findViewById(R.id.bt_send_work).performClick();
        waitUntil("saved", () -> "保存成功".equals(lastToast()));
        return Store.str(backend.store().find("asset", "assetCode", code), "warranty");
    }

    /** Opens 信息变更 of the asset from the work desk's 资产申请. */
    private ActivityController<AssetInfoUpdateActivity> openChange(MainActivity main, String name) {
        ApplyMenuActivity menu = launch(ApplyMenuActivity.class, openDeskItem(main, "资产申请", ApplyMenuActivity.class));
        tap(waitText(root(menu), "信息变更"));
        ChooseAssetToChangeActivity choose = launch(ChooseAssetToChangeActivity.class, nextStarted(menu, ChooseAssetToChangeActivity.class));
        tap(waitText(root(choose), name));
        return Robolectric.buildActivity(AssetInfoUpdateActivity.class, nextStarted(choose, AssetInfoUpdateActivity.class)).setup();
    }

    @Test
    public void duplicateCodeAndReferencedAssetAreRefused() {
        String id = registerAsset("档案室扫描仪", "ZC-0701", "9102");
        JsonObject again = new JsonObject();
        again.addProperty("assetName", "另一台扫描仪");
        again.addProperty("assetCode", "ZC-0701");
        again.addProperty("currentUserId", "1001");
        assertEquals(1033, post("/AppCloudServer/saveAppAsset.htm", again).getAsJsonObject("message").get("code").getAsInt());
        raiseApply("1", id);
        MainActivity main = login("1");
        paidModules();
        Intent open = openDeskItem(main, "资产查询", MeSearchActivity.class);
        MeSearchActivity search = launch(MeSearchActivity.class, open);
        tap(waitText(search.findViewById(R.id.recyclerView), "档案室扫描仪"));
        ObjectInformationtActivity card = launch(ObjectInformationtActivity.class, nextStarted(search, ObjectInformationtActivity.class));
        waitUntil("actions", () -> card.findViewById(R.id.rl_button).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.btn_work).performClick();
        tap(windowText("删除资产"));
        waitUntil("refused", () -> "此资产已被申请单引用，不可删除！".equals(lastToast()));
        assertNotNull(backend.store().get("asset", id));
    }

    /** The asset card's 相关 tab lists the work orders and apply forms that hold the asset. */
    @Test
    public void relatedTabListsOrdersAndApplyForms() {
        String id = registerAsset("会议室投影仪", "ZC-0801", "9102");
        raiseApply("1", id);
        JsonObject order = new JsonObject();
        order.addProperty("title", "投影仪不亮");
        order.addProperty("ownerCode", "OW0001");
        order.addProperty("serviceProviderCode", "OW0001");
        order.addProperty("hardWareIds", "[{\"assetId\":\"" + id + "\",\"relationId\":\"\",\"directoryId\":\"\"}]");
        order.addProperty("currentUserId", "1001");
        post("/AppCloudServer/appInsertRequestServerGeneral.htm", order);
        ObjectInformationtActivity card = openCard("ZC-0801");
        ((TabLayout) card.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertNotNull(waitText(card.findViewById(R.id.v_pager), "领用申请"));
        assertNotNull(waitText(card.findViewById(R.id.v_pager), "投影仪不亮"));
    }

    /** The asset card's 记录 tab tells what changed the asset: its registration and the apply form raised for it. */
    @Test
    public void recordTabShowsAssetChanges() {
        raiseApply("1", registerAsset("前台电话", "ZC-0901", "9102"));
        ObjectInformationtActivity card = openCard("ZC-0901");
        ((TabLayout) card.findViewById(R.id.tab_layout)).getTabAt(3).select();
        assertNotNull(waitText(card.findViewById(R.id.v_pager), "登记资产"));
        assertNotNull(waitText(card.findViewById(R.id.v_pager), "提交申请"));
    }

    /** Logs in as the owner and opens the asset's card by scanning its code from the work desk. */
    private ObjectInformationtActivity openCard(String code) {
        MainActivity main = scan(code);
        return launch(ObjectInformationtActivity.class, nextStarted(main, ObjectInformationtActivity.class));
    }

    /** Scans the asset's code from the owner's work desk, which then opens its card. */
    private MainActivity scan(String code) {
        MainActivity main = login("1");
        paidModules();
        main.findViewById(R.id.iv_edit).performClick();
        tap(windowText("资产扫码"));
        scanCode(main, code);
        return main;
    }
}
