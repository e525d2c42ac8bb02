package com.renroria.yunlong.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.ConsInventorySearchAct;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.consume.AddConsInventoryObjectAct;
import com.renroria.yunlong.activity.consume.ChooseConsAct;
import com.renroria.yunlong.activity.consume.ChooseConsTypeAct;
import com.renroria.yunlong.activity.consume.ChooseDataTypeAct;
import com.renroria.yunlong.activity.consume.ChooseRepoAct;
import com.renroria.yunlong.activity.consume.CreateConsApplyAct;
import com.renroria.yunlong.activity.consume.CreateConsInventoryAct;
import com.renroria.yunlong.activity.consume.DetailConsApplyAct;
import com.renroria.yunlong.activity.consume.DetailConsInventoryAct;
import com.renroria.yunlong.activity.consume.DetailConsInventoryObjectAct;
import com.renroria.yunlong.activity.consume.InStoreConsAct;
import com.renroria.yunlong.activity.consume.UpdateConsInfoAct;
import com.renroria.yunlong.activity.consume.UpdateConsTypeInfoAct;
import com.renroria.yunlong.activity.consume.UpdateRepoInfoAct;
import com.renroria.yunlong.activity.me.ParticipatePersonActivity;
import com.renroria.yunlong.fragment.DealConsApplyFragment;
import com.renroria.yunlong.fragment.DealConsInventoryFragment;

import org.junit.Test;

/** Jobs 53-58: consumable master data, stock, requests and stock-takes. */
public class ConsumableJobTest extends InspectSupport {

    @Test
    public void maintainMasterData() {
        MainActivity main = ownerWith("30014", "30015", "30016");

        // a warehouse of a type from the dictionary
        ChooseRepoAct repos = launch(ChooseRepoAct.class, openDeskItem(main, "仓库", ChooseRepoAct.class));
        repos.findViewById(R.id.right_parent).performClick();
        pick(repos, UpdateRepoInfoAct.class, a -> {
            field(a, "仓库编码");
            input(a, "CK01");
            field(a, "仓库名称");
            input(a, "一号仓库");
            field(a, "仓库类型");
            dictionary(a, "自建仓库");
            a.findViewById(R.id.bt_send_work).performClick();
        });
        JsonObject house = backend.store().find("wareHouse", "houseCode", "CK01");
        assertEquals("自建仓库", house.get("dataName").getAsString());
        assertEquals("0", house.get("enableFlag").getAsString());
        RecyclerView houses = repos.findViewById(R.id.recyclerView);
        waitUntil("warehouse row", () -> row(houses, R.id.tv_rep_name, "一号仓库") != null);

        // a top category
        ChooseConsTypeAct types = launch(ChooseConsTypeAct.class, openDeskItem(main, "耗材分类", ChooseConsTypeAct.class));
        types.findViewById(R.id.right_parent).performClick();
        pick(types, UpdateConsTypeInfoAct.class, a -> {
            field(a, "分类编码");
            input(a, "HC01");
            field(a, "分类名称");
            input(a, "办公耗材");
            a.findViewById(R.id.bt_send_work).performClick();
        });
        waitUntil("category node", () -> withText(types.findViewById(R.id.container), "办公耗材") != null);

        // a consumable of that category, counted in 个
        ChooseConsAct items = launch(ChooseConsAct.class, openDeskItem(main, "耗材", ChooseConsAct.class));
        items.findViewById(R.id.iv_add).performClick();
        pick(items, UpdateConsInfoAct.class, a -> {
            field(a, "耗材编码");
            input(a, "HC0001");
            field(a, "耗材名称");
            input(a, "A4纸");
            field(a, "计量单位");
            dictionary(a, "个");
            field(a, "耗材分类");
            pick(a, ChooseConsTypeAct.class, t -> {
                waitUntil("categories to pick from", () -> withText(t.findViewById(R.id.container), "办公耗材") != null);
                View node = (View) withText(t.findViewById(R.id.container), "办公耗材").getParent();
                node.findViewById(R.id.checkBox).performClick();
            });
            a.findViewById(R.id.bt_send_work).performClick();
        });
        JsonObject paper = backend.store().find("material", "materialCode", "HC0001");
        assertEquals("办公耗材", paper.get("typeName").getAsString());
        assertEquals("个", paper.get("dataName").getAsString());
        RecyclerView list = items.findViewById(R.id.recyclerView);
        waitUntil("consumable row", () -> row(list, R.id.tv_cons_name, "A4纸") != null);
    }

    @Test
    public void viewStock() {
        JsonObject one = put("wareHouse", "{\"houseName\":\"一号仓库\",\"houseCode\":\"CK01\",\"enableFlag\":\"0\"}");
        put("materialStock", "{\"houseId\":\"" + one.get("houseId").getAsString() + "\",\"houseName\":\"一号仓库\","
                + "\"materialName\":\"A4纸\",\"materialCode\":\"HC0001\",\"batchNo\":\"RK1\",\"quantity\":\"10\",\"price\":\"5\",\"money\":\"50\"}");
        put("materialStock", "{\"houseId\":\"" + one.get("houseId").getAsString() + "\",\"houseName\":\"一号仓库\","
                + "\"materialName\":\"墨盒\",\"materialCode\":\"HC0002\",\"batchNo\":\"RK2\",\"quantity\":\"2\",\"price\":\"80\",\"money\":\"160\"}");
        put("materialStock", "{\"houseId\":\"" + one.get("houseId").getAsString() + "\",\"houseName\":\"一号仓库\","
                + "\"materialName\":\"订书钉\",\"materialCode\":\"HC0003\",\"batchNo\":\"RK3\",\"quantity\":\"0\",\"price\":\"3\",\"money\":\"0\"}");
        MainActivity main = ownerWith("20015");
        InStoreConsAct stock = launch(InStoreConsAct.class, openDeskItem(main, "耗材库存", InStoreConsAct.class));
        RecyclerView rows = stock.findViewById(R.id.recyclerView);
        waitUntil("stock rows", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(null, row(rows, R.id.tv_cons_name, "订书钉"));

        // searched by name
        stock.findViewById(R.id.iv_edit).performClick();
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.et_query)).setText("墨盒");
        filter.findViewById(R.id.bt_confirm).performClick();
        waitUntil("search result", () -> rows.getAdapter().getItemCount() == 1 && row(rows, R.id.tv_cons_name, "墨盒") != null);

        // and an inbound request from here
        stock.findViewById(R.id.btn_next).performClick();
        tapInDialog("新增入库单");
        assertEquals("1", nextStarted(stock, CreateConsApplyAct.class).getStringExtra("orderType"));
    }

    /** Job 55: the warehouse picker reopened on the chosen warehouse and given the other one shows only the new one checked. */
    @Test
    public void repickedWarehouseAloneShowsChecked() {
        put("wareHouse", "{\"houseName\":\"一号仓库\",\"houseCode\":\"CK01\",\"enableFlag\":\"0\"}");
        put("wareHouse", "{\"houseName\":\"二号仓库\",\"houseCode\":\"CK02\",\"enableFlag\":\"0\"}");
        MainActivity main = ownerWith("10001");
        CreateConsApplyAct in = launch(CreateConsApplyAct.class, openDeskItem(main, "耗材入库", CreateConsApplyAct.class));
        formRow(in, 2);
        pickRepo(in, "一号仓库", false);
        formRow(in, 2);
        ChooseRepoAct repos = pick(in, ChooseRepoAct.class, a -> {
            RecyclerView rv = a.findViewById(R.id.recyclerView);
            waitUntil("warehouses", () -> row(rv, R.id.tv_rep_name, "二号仓库") != null);
            row(rv, R.id.tv_rep_name, "二号仓库").performClick();
        });
        settle(100);
        View old = row(repos.findViewById(R.id.recyclerView), R.id.tv_rep_name, "一号仓库");
        assertEquals(R.mipmap.check03, shadowOf(((ImageView) old.findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void requestInOutAndTransfer() {
        JsonObject one = put("wareHouse", "{\"houseName\":\"一号仓库\",\"houseCode\":\"CK01\",\"enableFlag\":\"0\"}");
        put("wareHouse", "{\"houseName\":\"二号仓库\",\"houseCode\":\"CK02\",\"enableFlag\":\"0\"}");
        JsonObject paper = put("materialType", "{\"typeName\":\"办公耗材\",\"typeCode\":\"BG\"}");
        put("material", "{\"materialName\":\"A4纸\",\"materialCode\":\"HC0001\",\"state\":\"0\",\"dataId\":\"9011\","
                + "\"dataName\":\"个\",\"dataValue\":\"0\",\"typeId\":\"" + paper.get("typeId").getAsString() + "\"}");
        MainActivity main = ownerWith("10001", "10002", "10003");

        // in: 10 for 50 into warehouse one
        CreateConsApplyAct in = launch(CreateConsApplyAct.class, openDeskItem(main, "耗材入库", CreateConsApplyAct.class));
        formRow(in, 2);
        pickRepo(in, "一号仓库", false);
        formRow(in, 3);
        dictionary(in, "采购入库");
        in.findViewById(R.id.iv_add).performClick();
        pickConsumable(in, "A4纸");
        enter(in, R.id.tv_total_count, "10");
        enter(in, R.id.tv_total_money, "50");
        in.findViewById(R.id.bt_send_work).performClick();
        finished(in);
        JsonObject batch = backend.store().find("materialStock", "materialName", "A4纸");
        assertEquals(one.get("houseId").getAsString(), batch.get("houseId").getAsString());
        assertEquals("10", batch.get("quantity").getAsString());
        assertEquals("5.00", batch.get("price").getAsString());
        assertEquals("办公耗材", batch.get("typeName").getAsString());

        // out: 4 of them from warehouse one
        CreateConsApplyAct out = takeOut(main, "4");
        finished(out);
        assertEquals("6", batch.get("quantity").getAsString());
        JsonObject outNote = backend.store().find("requestNote", "type", "2");
        assertEquals(one.get("houseId").getAsString(), outNote.get("houseId").getAsString());
        assertEquals("20.00", outNote.get("totalMoney").getAsString());

        // transfer: 6 from warehouse one to two
        CreateConsApplyAct move = launch(CreateConsApplyAct.class, openDeskItem(main, "耗材调拨", CreateConsApplyAct.class));
        formRow(move, 2);
        pickRepo(move, "一号仓库", false);
        formRow(move, 3);
        pickRepo(move, "二号仓库", false);
        formRow(move, 4);
        dictionary(move, "仓库调拨");
        move.findViewById(R.id.iv_add).performClick();
        pickConsumable(move, "A4纸");
        enter(move, R.id.tv_total_count, "6");
        move.findViewById(R.id.bt_send_work).performClick();
        finished(move);
        assertEquals("0", batch.get("quantity").getAsString());
        JsonObject moved = backend.store().find("materialStock", "houseName", "二号仓库");
        assertEquals("6", moved.get("quantity").getAsString());
        assertEquals("30.00", moved.get("money").getAsString());
    }

    @Test
    public void reviewAndDeleteRequest() {
        JsonObject stock = put("materialStock", "{\"houseName\":\"一号仓库\",\"materialName\":\"A4纸\",\"batchNo\":\"RK9\","
                + "\"quantity\":\"10\",\"price\":\"5\",\"money\":\"50\"}");
        JsonObject note = put("requestNote", "{\"type\":\"1\",\"noteCode\":\"RK9\",\"houseName\":\"一号仓库\",\"dataTypeName\":\"采购入库\","
                + "\"createUserId\":\"1001\",\"createUserName\":\"张业主\",\"totalQuantity\":\"10\",\"totalMoney\":\"50\","
                + "\"realBusinessDate\":\"2026-01-05T00:00:00\",\"businessDate\":\"2026-01-05\",\"state\":\"0\","
                + "\"materialDetailList\":[{\"stockId\":\"" + stock.get("stockId").getAsString() + "\",\"materialName\":\"A4纸\","
                + "\"quantity\":\"10\",\"price\":\"5\",\"money\":\"50\"}]}");
        MainActivity main = ownerWith();
        DealConsApplyFragment tab = deskTab(main, DealConsApplyFragment.class);
        RecyclerView notes = tab.getView().findViewById(R.id.recyclerView);
        waitUntil("request row", () -> row(notes, R.id.tv_name, "入库单RK9") != null);
        row(notes, R.id.tv_name, "入库单RK9").performClick();
        DetailConsApplyAct detail = launch(DetailConsApplyAct.class, nextStarted(main, DetailConsApplyAct.class));
        waitUntil("its items", () -> "包含耗材(1)".equals(text(detail, R.id.tv_consume_count)));
        detail.findViewById(R.id.bt_send_work).performClick();
        tapInDialog("删除");
        confirmDialog();
        finished(detail);
        assertEquals(null, backend.store().get("requestNote", note.get("requestId").getAsString()));
        assertEquals(null, backend.store().get("materialStock", stock.get("stockId").getAsString()));
    }

    @Test
    public void createStockTake() {
        JsonObject one = put("wareHouse", "{\"houseName\":\"一号仓库\",\"houseCode\":\"CK01\",\"enableFlag\":\"0\"}");
        put("materialStock", "{\"houseId\":\"" + one.get("houseId").getAsString() + "\",\"houseName\":\"一号仓库\","
                + "\"materialName\":\"A4纸\",\"batchNo\":\"RK1\",\"quantity\":\"10\",\"price\":\"5\",\"money\":\"50\"}");
        MainActivity main = ownerWith("20017");
        CreateConsInventoryAct plan = launch(CreateConsInventoryAct.class, openDeskItem(main, "耗材盘点", CreateConsInventoryAct.class));
        field(plan, "盘点单名称");
        input(plan, "月末盘点");
        field(plan, "盘点仓库");
        pickRepo(plan, "一号仓库", true);
        field(plan, "参与人");
        pick(plan, ParticipatePersonActivity.class, a -> {
            RecyclerView rv = a.findViewById(R.id.rec_participate_person);
            waitUntil("people", () -> row(rv, R.id.et_user_name, "张业主") != null);
            a.findViewById(R.id.iv_right).performClick();
        });
        plan.findViewById(R.id.bt_send_work).performClick();
        finished(plan);
        JsonObject take = backend.store().find("materialInventory", "inventoryName", "月末盘点");
        assertEquals("1001", take.get("participantUserId").getAsString());
        assertEquals("一号仓库", take.get("houseName").getAsString());
        assertEquals("1", take.get("pendingCount").getAsString());
        assertEquals("A4纸", backend.store().find("materialInventorySub", "inventoryId",
                take.get("inventoryId").getAsString()).get("materialName").getAsString());
    }

    @Test
    public void carryOutStockTake() {
        JsonObject stock = put("materialStock", "{\"houseName\":\"一号仓库\",\"materialName\":\"A4纸\",\"batchNo\":\"RK1\","
                + "\"quantity\":\"10\",\"price\":\"5\",\"money\":\"50\",\"dataValue\":\"0\"}");
        JsonObject take = put("materialInventory", "{\"inventoryName\":\"月末盘点\",\"inventoryCode\":\"PD1\",\"houseName\":\"一号仓库\","
                + "\"participantUserId\":\"1001\",\"participantUserName\":\"张业主\",\"createUserId\":\"1001\",\"createUserName\":\"张业主\","
                + "\"state\":\"0\",\"pendingCount\":\"1\",\"disksCount\":\"0\",\"profitCount\":\"0\",\"lossesCount\":\"0\"}");
        JsonObject sub = stock.deepCopy();
        sub.addProperty("inventoryId", take.get("inventoryId").getAsString());
        sub.addProperty("state", "0");
        backend.store().put("materialInventorySub", sub);
        MainActivity main = ownerWith();
        DetailConsInventoryAct detail = openStockTake(main);

        // 8 found where 10 were booked
        waitUntil("row to count", () -> withText(detail.findViewById(R.id.viewpager), "A4纸") != null);
        itemOf(withText(detail.findViewById(R.id.viewpager), "A4纸")).performClick();
        DetailConsInventoryObjectAct count = launch(DetailConsInventoryObjectAct.class,
                nextStarted(detail, DetailConsInventoryObjectAct.class));
        field(count, "实盘数量");
        input(count, "8");
        count.findViewById(R.id.bt_send_work).performClick();
        finished(count);
        assertEquals("3", sub.get("state").getAsString());

        // closed, booking the loss out
        waitUntil("loss counted", () -> "1".equals(take.get("lossesCount").getAsString()));
        commitStockTake(detail, "自动生成盘亏出库单");
        finished(detail);
        assertEquals("1", take.get("state").getAsString());
        assertEquals("8", stock.get("quantity").getAsString());
        assertEquals("2", backend.store().find("requestNote", "remark", "月末盘点").get("type").getAsString());
    }

    @Test
    public void requestsRefuseSameWarehouseAndShortStock() {
        JsonObject one = put("wareHouse", "{\"houseName\":\"一号仓库\",\"houseCode\":\"CK01\",\"enableFlag\":\"0\"}");
        JsonObject stock = put("materialStock", "{\"houseId\":\"" + one.get("houseId").getAsString() + "\",\"houseName\":\"一号仓库\","
                + "\"materialName\":\"A4纸\",\"materialCode\":\"HC0001\",\"batchNo\":\"RK1\",\"quantity\":\"10\",\"price\":\"5\","
                + "\"money\":\"50\",\"dataValue\":\"0\"}");
        MainActivity main = ownerWith("10002", "10003");

        // a transfer within one warehouse
        CreateConsApplyAct move = launch(CreateConsApplyAct.class, openDeskItem(main, "耗材调拨", CreateConsApplyAct.class));
        formRow(move, 2);
        pickRepo(move, "一号仓库", false);
        formRow(move, 3);
        pickRepo(move, "一号仓库", false);
        assertEquals("\u8c03\u51fa\u4ed3\u5e93\u548c\u8c03\u5165\u4ed3\u5e93\u4e0d\u80fd\u76f8\u540c", lastToast());

        // taking out more than there is: warned, and refused when saved anyway
        CreateConsApplyAct out = takeOut(main, "12");
        waitUntil("warning", () -> inDialog("A4纸库存不足") != null);
        inDialog("A4纸库存不足").getRootView().findViewById(R.id.btn_confirm).performClick();
        waitUntil("refusal", () -> "A4纸库存不足".equals(lastToast()));
        assertEquals(false, out.isFinishing());
        assertEquals("10", stock.get("quantity").getAsString());
        assertEquals(0, backend.store().all("requestNote").size());
    }

    @Test
    public void stockTakeDeletedFromSearch() {
        JsonObject take = put("materialInventory", "{\"inventoryName\":\"月末盘点\",\"inventoryCode\":\"PD1\",\"houseName\":\"一号仓库\","
                + "\"participantUserId\":\"1001\",\"createUserId\":\"1001\",\"state\":\"0\"}");
        MainActivity main = ownerWith();
        DealConsInventoryFragment tab = deskTab(main, DealConsInventoryFragment.class);
        tab.getView().findViewById(R.id.ic_filter).performClick();
        CommonSearchActivity search = launch(CommonSearchActivity.class, nextStarted(main, CommonSearchActivity.class));
        settle(800);
        EditText words = search.findViewById(R.id.search_content);
        words.setText("月末");
        shadowOf(search).setCurrentFocus(words);
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView takes = search.findViewById(R.id.recyclerView);
        waitUntil("stock-take found", () -> row(takes, R.id.tv_name, "月末盘点") != null);
        row(takes, R.id.tv_name, "月末盘点").findViewById(R.id.btn_delete).performClick();
        confirmDialog();
        waitUntil("deleted", () -> "删除成功".equals(lastToast()));
        assertEquals(null, backend.store().get("materialInventory", take.get("inventoryId").getAsString()));
    }

    @Test
    public void selectAllOnEmptyConsumablePicker() {
        put("wareHouse", "{\"houseName\":\"一号仓库\",\"houseCode\":\"CK01\",\"enableFlag\":\"0\"}");
        MainActivity main = ownerWith("10002", "10003");
        CreateConsApplyAct out = launch(CreateConsApplyAct.class, openDeskItem(main, "耗材出库", CreateConsApplyAct.class));
        formRow(out, 2);
        pickRepo(out, "一号仓库", true);
        out.findViewById(R.id.iv_add).performClick();

        // nothing in stock there: 全选 selects nothing
        ChooseConsAct picker = launch(ChooseConsAct.class, nextStarted(out, ChooseConsAct.class));
        RecyclerView rv = picker.findViewById(R.id.recyclerView);
        waitUntil("empty list", () -> rv.getAdapter().getItemCount() == 0);
        picker.findViewById(R.id.ll_all_select).performClick();
        settle(100);
        assertEquals("选择耗材(0)", text(picker, R.id.tv_title));
        assertEquals("全选", text(picker, R.id.tv_select));
    }

    // ---- faults of the backend's answers (issue 17) and of the layouts (issue 19) ----

    @Test
    public void surplusAddedListedAndBooked() {
        JsonObject one = put("wareHouse", "{\"houseName\":\"一号仓库\",\"houseCode\":\"CK01\",\"enableFlag\":\"0\"}");
        put("material", "{\"materialName\":\"A4纸\",\"materialCode\":\"HC0001\",\"state\":\"0\",\"dataName\":\"个\",\"dataValue\":\"0\"}");
        put("materialInventory", "{\"inventoryName\":\"月末盘点\",\"inventoryCode\":\"PD1\",\"houseName\":\"一号仓库\","
                + "\"houseId\":\"" + one.get("houseId").getAsString() + "\",\"participantUserId\":\"1001\",\"createUserId\":\"1001\","
                + "\"state\":\"0\",\"pendingCount\":\"0\",\"disksCount\":\"0\",\"profitCount\":\"0\",\"lossesCount\":\"0\"}");
        MainActivity main = ownerWith();
        DetailConsInventoryAct detail = openStockTake(main);

        // 3 found for 15 that the books don't hold
        act(detail, R.id.bt_send_work, "新增盘盈");
        AddConsInventoryObjectAct add = launch(AddConsInventoryObjectAct.class, nextStarted(detail, AddConsInventoryObjectAct.class));
        field(add, "仓库");
        pickRepo(add, "一号仓库", false);
        field(add, "耗材");
        pickConsumable(add, "A4纸", false);
        field(add, "实盘数量");
        input(add, "3");
        field(add, "实盘金额");
        input(add, "15");
        add.findViewById(R.id.bt_send_work).performClick();
        finished(add);

        // listed under 盘盈, then booked in by the commit
        ViewGroup tabs = detail.findViewById(R.id.ll_tab);
        tabs.getChildAt(2).findViewById(R.id.parent).performClick();
        waitUntil("surplus row", () -> "1".equals(((TextView) tabs.getChildAt(2).findViewById(R.id.tab_count)).getText().toString())
                && withText(detail.findViewById(R.id.viewpager), "A4纸") != null);
        commitStockTake(detail, "自动生成盘盈入库单");
        finished(detail);
        JsonObject batch = backend.store().find("materialStock", "materialName", "A4纸");
        assertEquals(one.get("houseId").getAsString(), batch.get("houseId").getAsString());
        assertEquals("3", batch.get("quantity").getAsString());
        assertEquals("5.00", batch.get("price").getAsString());
        JsonObject in = backend.store().find("requestNote", "remark", "月末盘点");
        assertEquals("1", in.get("type").getAsString());
        assertEquals(in.get("noteCode").getAsString(), batch.get("batchNo").getAsString());
    }

    @Test
    public void editConsumableName() {
        JsonObject paper = put("materialType", "{\"typeName\":\"办公耗材\",\"typeCode\":\"BG\"}");
        put("material", "{\"materialName\":\"A4纸\",\"materialCode\":\"HC0001\",\"state\":\"0\",\"dataId\":\"9011\","
                + "\"dataName\":\"个\",\"dataValue\":\"0\",\"typeId\":\"" + paper.get("typeId").getAsString() + "\",\"typeName\":\"办公耗材\"}");
        MainActivity main = ownerWith("30016");
        ChooseConsAct items = launch(ChooseConsAct.class, openDeskItem(main, "耗材", ChooseConsAct.class));
        RecyclerView list = items.findViewById(R.id.recyclerView);
        waitUntil("consumable row", () -> row(list, R.id.tv_cons_name, "A4纸") != null);
        row(list, R.id.tv_cons_name, "A4纸").performClick();
        popupItem("编辑");
        pick(items, UpdateConsInfoAct.class, a -> {
            field(a, "耗材名称");
            input(a, "A4复印纸");
            a.findViewById(R.id.bt_send_work).performClick();
        });
        assertEquals("A4复印纸", backend.store().find("material", "materialCode", "HC0001").get("materialName").getAsString());
    }

    // ---- faults of the screens (issue 27) ----

    @Test
    public void dictionaryPickerSearchesTypedText() {
        MainActivity main = ownerWith("30014");
        ChooseRepoAct repos = launch(ChooseRepoAct.class, openDeskItem(main, "仓库", ChooseRepoAct.class));
        repos.findViewById(R.id.right_parent).performClick();
        UpdateRepoInfoAct form = launch(UpdateRepoInfoAct.class, nextStarted(repos, UpdateRepoInfoAct.class));
        field(form, "仓库类型");
        ChooseDataTypeAct picker = launch(ChooseDataTypeAct.class, nextStarted(form, ChooseDataTypeAct.class));
        RecyclerView rv = picker.findViewById(R.id.rec_area);
        waitUntil("both types", () -> rv.getAdapter().getItemCount() == 2);
        EditText words = picker.findViewById(R.id.et_search);
        words.setText("通用");
        shadowOf(picker).setCurrentFocus(words);
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the one found", () -> rv.getAdapter().getItemCount() == 1 && row(rv, R.id.name, "通用仓库") != null);
    }

    @Test
    public void stockTakeOfAnotherOpensItsRowsToView() {
        JsonObject take = put("materialInventory", "{\"inventoryName\":\"月末盘点\",\"inventoryCode\":\"PD1\",\"houseName\":\"一号仓库\","
                + "\"participantUserId\":\"10012\",\"createUserId\":\"10012\",\"state\":\"0\",\"profitCount\":\"1\"}");
        put("materialInventorySub", "{\"inventoryId\":\"" + take.get("inventoryId").getAsString() + "\",\"state\":\"2\","
                + "\"materialName\":\"A4纸\",\"quantity\":\"3\",\"money\":\"15\"}");
        MainActivity main = ownerWith();
        DetailConsInventoryAct detail = openStockTake(main);
        waitUntil("plan", () -> ((ViewGroup) detail.findViewById(R.id.ll_tab)).getChildCount() == 4);
        assertEquals(View.GONE, detail.findViewById(R.id.card).getVisibility());
        detail.findViewById(R.id.iv_cont).performClick();
        ConsInventorySearchAct search = launch(ConsInventorySearchAct.class, nextStarted(detail, ConsInventorySearchAct.class));
        ViewGroup tabs = search.findViewById(R.id.ll_tab);
        waitUntil("tabs", () -> tabs.getChildCount() == 4);
        tabs.getChildAt(2).findViewById(R.id.parent).performClick();
        waitUntil("surplus row", () -> withText(search.findViewById(R.id.viewpager), "A4纸") != null);
        itemOf(withText(search.findViewById(R.id.viewpager), "A4纸")).performClick();
        nextStarted(search, DetailConsInventoryObjectAct.class);
    }

    /** Job 53: the category picker reopened on a chosen top category shows that category checked. */
    @Test
    public void categoryPickerReopenedShowsTopCategoryChecked() {
        put("materialType", "{\"typeName\":\"办公耗材\",\"typeCode\":\"BG\"}");
        MainActivity main = ownerWith("30016");
        ChooseConsAct items = launch(ChooseConsAct.class, openDeskItem(main, "耗材", ChooseConsAct.class));
        items.findViewById(R.id.iv_add).performClick();
        UpdateConsInfoAct form = launch(UpdateConsInfoAct.class, nextStarted(items, UpdateConsInfoAct.class));
        field(form, "耗材分类");
        pick(form, ChooseConsTypeAct.class, t -> {
            waitUntil("categories to pick from", () -> withText(t.findViewById(R.id.container), "办公耗材") != null);
            ((View) withText(t.findViewById(R.id.container), "办公耗材").getParent()).findViewById(R.id.checkBox).performClick();
        });
        field(form, "耗材分类");
        ChooseConsTypeAct types = launch(ChooseConsTypeAct.class, nextStarted(form, ChooseConsTypeAct.class));
        waitUntil("categories", () -> withText(types.findViewById(R.id.container), "办公耗材") != null);
        View node = (View) withText(types.findViewById(R.id.container), "办公耗材").getParent();
        assertTrue(((CheckBox) node.findViewById(R.id.checkBox)).isChecked());
    }

    /** Taps the row at the index of CreateConsApplyAct's form. */
    /** Opens the stock-take 月末盘点 from the work desk's list. */
    private DetailConsInventoryAct openStockTake(MainActivity main) {
        DealConsInventoryFragment tab = deskTab(main, DealConsInventoryFragment.class);
        RecyclerView takes = tab.getView().findViewById(R.id.recyclerView);
        waitUntil("stock-take row", () -> row(takes, R.id.tv_name, "月末盘点") != null);
        row(takes, R.id.tv_name, "月末盘点").performClick();
        return launchBeforeAnswers(DetailConsInventoryAct.class, nextStarted(main, DetailConsInventoryAct.class));
    }

    /** 提交确认 on the stock-take, ticking the choice to make the request it names. */
    private static void commitStockTake(DetailConsInventoryAct detail, String choice) {
        detail.findViewById(R.id.bt_send_work).performClick();
        tapInDialog("提交确认");
        waitUntil(choice, () -> inDialog(choice) != null);
        View row = (View) inDialog(choice).getParent();
        ((android.widget.CheckBox) row.findViewById(R.id.checkBox)).setChecked(true);
        row.getRootView().findViewById(R.id.btn_confirm).performClick();
    }

    /** Fills 耗材出库 (领用出库 of A4纸 from 一号仓库) with the count and saves it. */
    private static CreateConsApplyAct takeOut(MainActivity main, String count) {
        CreateConsApplyAct out = launch(CreateConsApplyAct.class, openDeskItem(main, "耗材出库", CreateConsApplyAct.class));
        formRow(out, 2);
        pickRepo(out, "一号仓库", true);
        formRow(out, 3);
        dictionary(out, "领用出库");
        out.findViewById(R.id.iv_add).performClick();
        pickConsumable(out, "A4纸");
        enter(out, R.id.tv_total_count, count);
        out.findViewById(R.id.bt_send_work).performClick();
        return out;
    }

    private static void formRow(android.app.Activity form, int index) {
        ((ViewGroup) form.findViewById(R.id.ll_textfiled1)).getChildAt(index).performClick();
    }

    /** Picks a warehouse in ChooseRepoAct (select mode), started by the caller. */
    private static void pickRepo(android.app.Activity caller, String name, boolean multiple) {
        pick(caller, ChooseRepoAct.class, a -> {
            RecyclerView rv = a.findViewById(R.id.recyclerView);
            waitUntil("warehouse " + name, () -> row(rv, R.id.tv_rep_name, name) != null);
            row(rv, R.id.tv_rep_name, name).performClick();
            if (multiple) {
                a.findViewById(R.id.btn_work).performClick();
            }
        });
    }

    /** Picks a consumable in ChooseConsAct (select mode, several allowed), started by the caller. */
    private static void pickConsumable(android.app.Activity caller, String name) {
        pickConsumable(caller, name, true);
    }

    /** Picks a consumable in ChooseConsAct (select mode), started by the caller. */
    private static void pickConsumable(android.app.Activity caller, String name, boolean multiple) {
        pick(caller, ChooseConsAct.class, a -> {
            RecyclerView rv = a.findViewById(R.id.recyclerView);
            waitUntil("consumable " + name, () -> row(rv, R.id.tv_cons_name, name) != null);
            row(rv, R.id.tv_cons_name, name).performClick();
            if (multiple) {
                a.findViewById(R.id.btn_work).performClick();
            }
        });
    }

    /** Types a number into the quantity or amount of the first item of CreateConsApplyAct. */
    private static void enter(android.app.Activity form, int field, String value) {
        RecyclerView items = form.findViewById(R.id.recyclerView);
        waitUntil("item", () -> items.getChildCount() > 0);
        items.getChildAt(0).findViewById(field).performClick();
        input(form, value);
    }

    /** Taps a row of the forms built from tagged rows (UpdateRepoInfoAct and the like). */
    private static void field(android.app.Activity form, String title) {
        ((ViewGroup) form.findViewById(R.id.ll_container)).findViewWithTag(title).performClick();
    }

    /** Picks an entry in ChooseDataTypeAct, started by the caller. */
    private static void dictionary(android.app.Activity caller, String name) {
        pick(caller, ChooseDataTypeAct.class, a -> {
            RecyclerView rv = a.findViewById(R.id.rec_area);
            waitUntil("dictionary " + name, () -> row(rv, R.id.name, name) != null);
            row(rv, R.id.name, name).findViewById(R.id.parent).performClick();
        });
    }
}
