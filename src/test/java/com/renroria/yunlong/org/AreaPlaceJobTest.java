package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.ManageAreaPlaceActivity;
import com.renroria.yunlong.activity.UpdateAreaActivity;
import com.renroria.yunlong.activity.UpdateLocationActivity;
import com.renroria.yunlong.view.SimpleOptionView;

import org.junit.Test;

import server.Store;

/** Job 62: areas and places (asset module "B"): add an area, then a place in it. */
public class AreaPlaceJobTest extends OrgSupport {

    @Test
    public void addAreaThenPlace() {
        addMyFunction("1001", "30005");
        MainActivity main = login("1");
        paidModules("B");
        ManageAreaPlaceActivity areas = openGrid(main, "30005", ManageAreaPlaceActivity.class);
        RecyclerView rows = areas.findViewById(R.id.recyclerView);

        ((SimpleOptionView) areas.findViewById(R.id.simpleTileView)).getRightView().performClick();
        Intent started = nextStarted(areas, UpdateAreaActivity.class);
        UpdateAreaActivity area = launch(UpdateAreaActivity.class, started);
        LinearLayout form = area.findViewById(R.id.ll_container);
        input(area, form.findViewWithTag("区域编号"), "A01");
        input(area, form.findViewWithTag("区域名称"), "一号楼");
        area.findViewById(R.id.bt_send_work).performClick();
        waitUntil("area saved", area::isFinishing);
        JsonObject saved = backend.store().find("area", "areaName", "一号楼");
        assertEquals("OW0001", Store.str(saved, "_co"));
        returnResult(areas, started, area);
        waitUntil("area row", () -> rowWith(rows, "一号楼") != null);

        rowWith(rows, "一号楼").findViewById(R.id.button_blue).performClick();
        popupItem("添加地点");
        started = nextStarted(areas, UpdateLocationActivity.class);
        UpdateLocationActivity place = launch(UpdateLocationActivity.class, started);
        View name = ((LinearLayout) place.findViewById(R.id.ll_container)).findViewWithTag("地点名称");
        input(place, name, "101机房");
        place.findViewById(R.id.bt_send_work).performClick();
        waitUntil("place saved", place::isFinishing);
        assertEquals(Store.str(saved, "areaCode"),
                Store.str(backend.store().find("location", "locationName", "101机房"), "areaCode"));
        returnResult(areas, started, place);
        waitUntil("area row again", () -> rowWith(rows, "一号楼") != null);
        rowWith(rows, "一号楼").findViewById(R.id.parent).performClick();
        waitUntil("place row", () -> rowWith(rows, "101机房") != null);
    }

    /** Editing an area's name alone keeps the contact it already has. */
    @Test
    public void editAreaKeepsContact() {
        addMyFunction("1001", "30005");
        post("/AppCloudServer/saveOrUpdateArea.htm", "{'areaName':'一号楼','contactsId':'1002','employeeName':'王工程师','currentUserId':'1001'}");
        MainActivity main = login("1");
        paidModules("B");
        ManageAreaPlaceActivity areas = openGrid(main, "30005", ManageAreaPlaceActivity.class);
        RecyclerView rows = areas.findViewById(R.id.recyclerView);
        waitUntil("area row", () -> rowWith(rows, "一号楼") != null);
        rowWith(rows, "一号楼").findViewById(R.id.button_blue).performClick();
        popupItem("编辑");
        UpdateAreaActivity area = launch(UpdateAreaActivity.class, nextStarted(areas, UpdateAreaActivity.class));
        input(area, ((LinearLayout) area.findViewById(R.id.ll_container)).findViewWithTag("区域名称"), "二号楼");
        area.findViewById(R.id.bt_send_work).performClick();
        waitUntil("area saved", area::isFinishing);
        assertEquals("1002", Store.str(backend.store().find("area", "areaName", "二号楼"), "contactsId"));
    }
}
