package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.SaveOrEditCategoryActivity;
import com.renroria.yunlong.activity.news.ChooseFunctionGroupActivity;
import com.renroria.yunlong.view.SimpleOptionView;

import org.junit.Test;

/** Job 59: customer (function) groups from the work-desk grid: add one, then delete it. */
public class FunctionGroupJobTest extends OrgSupport {

    @Test
    public void addAndDeleteGroup() {
        addMyFunction("1001", "30001");
        MainActivity main = login("1");
        ChooseFunctionGroupActivity groups = openGrid(main, "30001", ChooseFunctionGroupActivity.class);
        RecyclerView rows = groups.findViewById(R.id.recyclerView);
        // Waiting for the default group makes sure the list has loaded before the add button is
        // used.
        waitUntil("groups", () -> rowWith(rows, "默认分组") != null);

        ((SimpleOptionView) groups.findViewById(R.id.simpleTileView)).getRightView().performClick();
        Intent addIntent = nextStarted(groups, SaveOrEditCategoryActivity.class);
        SaveOrEditCategoryActivity add = launch(SaveOrEditCategoryActivity.class, addIntent);
        assertEquals("新增职能分组", text(add, R.id.tv_title));
        ((EditText) add.findViewById(R.id.et_input)).setText("网络组");
        add.findViewById(R.id.tv_right).performClick();
        waitUntil("saved", add::isFinishing);
        assertEquals("保存成功", lastToast());
        assertEquals("OW0001", server.Store.str(backend.store().find("userGroup", "userGroupName", "网络组"), "_co"));

        // The result comes back as RESULT_CANCELED with no data. The list must still show the new
        // group without relying on returned data.
        shadowOf(groups).receiveResult(addIntent, Activity.RESULT_CANCELED, null);
        waitUntil("new row", () -> rowWith(rows, "网络组") != null);
        rowWith(rows, "网络组").findViewById(R.id.parent).performClick();
        popupItem("删除");
        // Group deletion asks for confirmation before anything is sent.
        confirmDialog();
        waitUntil("row gone", () -> rowWith(rows, "网络组") == null);
        // The record must leave the store, not just the row leave the list.
        assertTrue(backend.store().where("userGroup", "userGroupName", "网络组").isEmpty());
    }
}
