package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AddDepartmentActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.contacts.DepartmentChooseActivity;
import com.renroria.yunlong.view.SimpleOptionView;

import org.junit.Test;

import server.Store;

/** Job 60: departments from the work-desk grid: add a sub-department, which then shows one level in. */
public class DepartmentJobTest extends OrgSupport {

    @Test
    public void addSubDepartment() {
        MainActivity main = login("1");
        DepartmentChooseActivity deps = openGrid(main, "30002", DepartmentChooseActivity.class);
        RecyclerView rows = deps.findViewById(R.id.rlv_department);
        waitUntil("departments", () -> rowWith(rows, "信息部") != null);

        // A click on a department row opens a popup of actions rather than descending into it.
        rowWith(rows, "信息部").performClick();
        popupItem("添加子部门");
        Intent started = nextStarted(deps, AddDepartmentActivity.class);
        AddDepartmentActivity add = launch(AddDepartmentActivity.class, started);
        // The form names the parent it adds under, so a wrong parent shows up before saving.
        assertEquals("您正在添加信息部的子级", text(add, R.id.tv_department_parent_name));
        input(add, add.findViewById(R.id.tv_text_choose1), "NET01");
        input(add, add.findViewById(R.id.tv_text_choose2), "网络科");
        ((SimpleOptionView) add.findViewById(R.id.simpleTileView)).getRightView().performClick();
        waitUntil("saved", add::isFinishing);
        assertEquals("添加成功", lastToast());
        JsonObject saved = backend.store().find("department", "departmentName", "网络科");
        // 3001 is 信息部, so the new department is its direct child.
        assertEquals("3001", Store.str(saved, "parentId"));
        assertEquals("NET01", Store.str(saved, "departmentCode"));

        returnResult(deps, started, add);
        waitUntil("new row", () -> rowWith(rows, "网络科") != null);
        // Depth is drawn as the left margin of item_function. A positive margin means one level
        // in.
        ViewGroup.MarginLayoutParams indent = (ViewGroup.MarginLayoutParams)
                rowWith(rows, "网络科").findViewById(R.id.item_function).getLayoutParams();
        assertTrue("sub-department is indented", indent.leftMargin > 0);
    }
}
