package com.renroria.yunlong.inspect;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.consume.ChooseConsAct;
import com.renroria.yunlong.activity.consume.ChooseConsTypeAct;
import com.renroria.yunlong.activity.consume.ChooseDataTypeAct;
import com.renroria.yunlong.activity.consume.ChooseRepoAct;
import com.renroria.yunlong.activity.consume.UpdateConsInfoAct;
import com.renroria.yunlong.activity.consume.UpdateConsTypeInfoAct;
import com.renroria.yunlong.activity.consume.UpdateRepoInfoAct;

import org.junit.Test;

/** Jobs 53-58: consumable master data, stock, requests and stock-takes. */
public class ConsumableJobTest extends InspectSupport {

    @Test
    public void maintainMasterData() {
        MainActivity main = ownerWith("30014", "30015", "30016");

        // a warehouse of a type from the dictionary
        tapGrid(main, "仓库");
        ChooseRepoAct repos = launch(ChooseRepoAct.class, nextStarted(main, ChooseRepoAct.class));
        repos.findViewById(R.id.right_parent).performClick();
        answer(repos, nextStarted(repos, UpdateRepoInfoAct.class), UpdateRepoInfoAct.class, a -> {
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
        tapGrid(main, "耗材分类");
        ChooseConsTypeAct types = launch(ChooseConsTypeAct.class, nextStarted(main, ChooseConsTypeAct.class));
        types.findViewById(R.id.right_parent).performClick();
        answer(types, nextStarted(types, UpdateConsTypeInfoAct.class), UpdateConsTypeInfoAct.class, a -> {
            field(a, "分类编码");
            input(a, "HC01");
            field(a, "分类名称");
            input(a, "办公耗材");
            a.findViewById(R.id.bt_send_work).performClick();
        });
        waitUntil("category node", () -> withText(types.findViewById(R.id.container), "办公耗材") != null);

        // a consumable of that category, counted in 个
        tapGrid(main, "耗材");
        ChooseConsAct items = launch(ChooseConsAct.class, nextStarted(main, ChooseConsAct.class));
        items.findViewById(R.id.iv_add).performClick();
        answer(items, nextStarted(items, UpdateConsInfoAct.class), UpdateConsInfoAct.class, a -> {
            field(a, "耗材编码");
            input(a, "HC0001");
            field(a, "耗材名称");
            input(a, "A4纸");
            field(a, "计量单位");
            dictionary(a, "个");
            field(a, "耗材分类");
            answer(a, nextStarted(a, ChooseConsTypeAct.class), ChooseConsTypeAct.class, t -> {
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

    /** Taps a row of the forms built from tagged rows (UpdateRepoInfoAct and the like). */
    private static void field(android.app.Activity form, String title) {
        ((ViewGroup) form.findViewById(R.id.ll_container)).findViewWithTag(title).performClick();
    }

    /** Picks an entry in ChooseDataTypeAct, started by the caller. */
    private static void dictionary(android.app.Activity caller, String name) {
        answer(caller, nextStarted(caller, ChooseDataTypeAct.class), ChooseDataTypeAct.class, a -> {
            RecyclerView rv = a.findViewById(R.id.rec_area);
            waitUntil("dictionary " + name, () -> row(rv, R.id.name, name) != null);
            row(rv, R.id.name, name).performClick();
        });
    }
}
