package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.contacts.AddEmployeeActivity;
import com.renroria.yunlong.activity.contacts.DepartmentChooseActivity;
import com.renroria.yunlong.activity.me.RoleChooseActivity;
import com.renroria.yunlong.view.SimpleOptionView;

import org.junit.Test;

import server.Store;

/** Job 65: add an employee with a department and a role; the backend gives the employee an account. */
public class AddEmployeeJobTest extends OrgSupport {

    @Test
    public void addEngineer() {
        // The add-employee screen is reached only through grid entry 30008, so that entry is given
        // to 1001 before login.
        addMyFunction("1001", "30008");
        MainActivity main = login("1");
        AddEmployeeActivity add = openGrid(main, "30008", AddEmployeeActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("陈工");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13600000005");

        add.findViewById(R.id.tv_department).performClick();
        // The captured intent is reused by launch and by returnResult, so the picker's answer goes
        // back to the request that started it.
        Intent started = nextStarted(add, DepartmentChooseActivity.class);
        DepartmentChooseActivity deps = launch(DepartmentChooseActivity.class, started);
        RecyclerView depRows = deps.findViewById(R.id.rlv_department);
        waitUntil("departments", () -> rowWith(depRows, "信息部") != null);
        rowWith(depRows, "信息部").performClick();
        returnResult(add, started, deps);
        assertEquals("信息部", text(add, R.id.tv_department));

        add.findViewById(R.id.tv_role).performClick();
        started = nextStarted(add, RoleChooseActivity.class);
        RoleChooseActivity roles = launch(RoleChooseActivity.class, started);
        RecyclerView roleRows = roles.findViewById(R.id.rec_area);
        waitUntil("roles", () -> rowWith(roleRows, "工程师") != null);
        // A role is selected on the row's parent view. It only takes effect once iv_right confirms
        // it, before the result is returned.
        rowWith(roleRows, "工程师").findViewById(R.id.parent).performClick();
        roles.findViewById(R.id.iv_right).performClick();
        returnResult(add, started, roles);
        assertEquals("工程师", text(add, R.id.tv_role));

        ((SimpleOptionView) add.findViewById(R.id.simpleTileView)).getRightView().performClick();
        // A successful save finishes the form, so isFinishing marks the end of the request.
        waitUntil("saved", add::isFinishing);
        assertEquals("添加成功", lastToast());
        JsonObject emp = backend.store().find("employee", "mobilePhone", "13600000005");
        assertEquals("OW0001", Store.str(emp, "companyCode"));
        // 3001 is the department id of 信息部, the same id DepartmentJobTest checks as a parent.
        assertEquals("3001", Store.str(emp, "departmentId"));
        assertEquals("11", Store.str(emp, "roleId"));
        // The account is keyed by the new employee's phone number as its user name.
        assertEquals("1", Store.str(backend.store().find("account", "userName", "13600000005"), "_side"));
    }
}
