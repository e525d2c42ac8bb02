package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ChooseServiceFloderActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.SaveOrEditCategoryActivity;
import com.renroria.yunlong.activity.SaveOrUpdateServiceItemActivity;
import com.renroria.yunlong.view.SimpleOptionView;

import org.junit.Test;

import server.Store;

/** Job 64: the service catalogue (operation module "C"): the provider adds a folder, then a service item in it; the owner lists its own folders. */
public class ServiceFolderJobTest extends OrgSupport {

    @Test
    public void addFolderThenItem() {
        addMyFunction("2001", "30007");
        MainActivity main = login("2");
        paidModules("A,C");
        ChooseServiceFloderActivity folders = openGrid(main, "30007", ChooseServiceFloderActivity.class);
        RecyclerView rows = folders.findViewById(R.id.recyclerView);

        ((SimpleOptionView) folders.findViewById(R.id.simpleTileView)).getRightView().performClick();
        Intent started = nextStarted(folders, SaveOrEditCategoryActivity.class);
        SaveOrEditCategoryActivity add = launch(SaveOrEditCategoryActivity.class, started);
        ((EditText) add.findViewById(R.id.et_input)).setText("桌面运维");
        add.findViewById(R.id.tv_right).performClick();
        waitUntil("folder saved", add::isFinishing);
        assertEquals("保存成功", lastToast());
        JsonObject folder = backend.store().find("directory", "directoryName", "桌面运维");
        returnResult(folders, started, add);
        waitUntil("folder row", () -> rowWith(rows, "桌面运维") != null);

        rowWith(rows, "桌面运维").findViewById(R.id.button_blue).performClick();
        popupItem("添加服务项");
        started = nextStarted(folders, SaveOrUpdateServiceItemActivity.class);
        SaveOrUpdateServiceItemActivity item = launch(SaveOrUpdateServiceItemActivity.class, started);
        settle(200);
        LinearLayout form = item.findViewById(R.id.parent);
        input(item, form.findViewWithTag("服务名称"), "打印机维修");
        ((EditText) form.findViewWithTag("服务描述")).setText("上门维修打印机");
        item.findViewById(R.id.bt_send_work).performClick();
        waitUntil("item saved", () -> backend.store().find("directoryDetail", "detailName", "打印机维修") != null);
        assertEquals(Store.str(folder, "directoryId"),
                Store.str(backend.store().find("directoryDetail", "detailName", "打印机维修"), "directoryId"));
        settle(300);
        returnResult(folders, started, item);
        waitUntil("folder row again", () -> rowWith(rows, "桌面运维") != null);
        rowWith(rows, "桌面运维").findViewById(R.id.parent).performClick();
        waitUntil("item row", () -> rowWith(rows, "打印机维修") != null);
    }

    /** The owner's catalogue lists its own company's folders, not another owner's. */
    @Test
    public void ownerListsOwnFoldersOnly() {
        seed("serviceDir", "{'id':'9401','servicesDirectoryName':'桌面运维','_co':'OW0001'}");
        seed("serviceDir", "{'id':'9402','servicesDirectoryName':'他司机房','_co':'OW0002'}");
        addMyFunction("1001", "30007");
        MainActivity main = login("1");
        paidModules("A,C");
        ChooseServiceFloderActivity folders = openGrid(main, "30007", ChooseServiceFloderActivity.class);
        RecyclerView rows = folders.findViewById(R.id.recyclerView);
        waitUntil("own folder", () -> rowWith(rows, "桌面运维") != null);
        assertNull(rowWith(rows, "他司机房"));
    }

    /** Turned, the form of a service item being edited still shows the item, and saving it changes that item. */
    @Test
    public void turnedItemFormKeepsTheItem() {
        seed("directory", "{'directoryId':'9401','directoryName':'桌面运维','_co':'SP0001'}");
        seed("directoryDetail", "{'detailId':'9411','directoryId':'9401','detailName':'打印机维修','_co':'SP0001'}");
        addMyFunction("2001", "30007");
        MainActivity main = login("2");
        paidModules("A,C");
        ChooseServiceFloderActivity folders = openGrid(main, "30007", ChooseServiceFloderActivity.class);
        RecyclerView rows = folders.findViewById(R.id.recyclerView);
        waitUntil("folder row", () -> rowWith(rows, "桌面运维") != null);
        rowWith(rows, "桌面运维").findViewById(R.id.parent).performClick();
        waitUntil("item row", () -> rowWith(rows, "打印机维修") != null);
        rowWith(rows, "打印机维修").findViewById(R.id.parent).performClick();
        popupItem("编辑");
        SaveOrUpdateServiceItemActivity form = turned(folders, SaveOrUpdateServiceItemActivity.class);
        waitText(root(form), "打印机维修");
        ((EditText) root(form).findViewWithTag("服务描述")).setText("上门维修打印机");
        form.findViewById(R.id.bt_send_work).performClick();
        waitUntil("item saved", () -> "上门维修打印机".equals(Store.str(backend.store().get("directoryDetail", "9411"), "detailDesc")));
        assertEquals("打印机维修", Store.str(backend.store().get("directoryDetail", "9411"), "detailName"));
    }
}
