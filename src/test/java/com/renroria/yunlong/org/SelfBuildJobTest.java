package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CreateOutEngineerActivity;
import com.renroria.yunlong.activity.CreateSelfBuildActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.SelfBuildCompanyActivity;
import com.renroria.yunlong.activity.news.ChooseFunctionGroupActivity;
import com.renroria.yunlong.view.SimpleOptionView;

import org.junit.Test;

import server.Store;

/** Job 61: the owner builds a client company of its own and adds an outside engineer to it. */
public class SelfBuildJobTest extends OrgSupport {

    @Test
    public void createCompanyThenEngineer() {
        // Puts function 30003 on user 1001's work desk so its grid item exists.
        addMyFunction("1001", "30003");
        MainActivity main = login("1");
        SelfBuildCompanyActivity list = openGrid(main, "30003", SelfBuildCompanyActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);

        ((SimpleOptionView) list.findViewById(R.id.simpleTileView)).getRightView().performClick();
        // The intent is kept so the company screen's result can be handed back to the list.
        Intent started = nextStarted(list, CreateSelfBuildActivity.class);
        CreateSelfBuildActivity company = launch(CreateSelfBuildActivity.class, started);
        LinearLayout form = company.findViewById(R.id.ll_container);
        input(company, form.findViewWithTag("企业名称"), "华东网络服务");
        input(company, form.findViewWithTag("联系人"), "王工");
        company.findViewById(R.id.bt_send_work).performClick();
        waitUntil("company saved", company::isFinishing);
        JsonObject saved = backend.store().find("selfCompany", "serverName", "华东网络服务");
        // A company built this way is stored with type "2".
        assertEquals("2", Store.str(saved, "type"));
        // The list reloads only when the result comes back, so the row is awaited after this.
        returnResult(list, started, company);
        waitUntil("company row", () -> rowWith(rows, "华东网络服务") != null);

        // button_blue opens the row's action popup.
        rowWith(rows, "华东网络服务").findViewById(R.id.button_blue).performClick();
        popupItem("添加外部工程师");
        started = nextStarted(list, CreateOutEngineerActivity.class);
        CreateOutEngineerActivity engineer = launch(CreateOutEngineerActivity.class, started);
        form = engineer.findViewById(R.id.ll_container);
        input(engineer, form.findViewWithTag("工程师名称"), "赵师傅");
        input(engineer, form.findViewWithTag("登录账号"), "13700000003");
        ((RadioButton) ((RadioGroup) form.findViewWithTag("性别")).findViewWithTag("1")).setChecked(true);
        form.findViewWithTag("职能分组").performClick();
        Intent chooseIntent = nextStarted(engineer, ChooseFunctionGroupActivity.class);
        ChooseFunctionGroupActivity choose = launch(ChooseFunctionGroupActivity.class, chooseIntent);
        RecyclerView groups = choose.findViewById(R.id.recyclerView);
        waitUntil("groups", () -> rowWith(groups, "默认分组") != null);
        rowWith(groups, "默认分组").findViewById(R.id.parent).performClick();
        choose.findViewById(R.id.tv_save).performClick();
        // The chosen group must reach the engineer form before it is saved.
        returnResult(engineer, chooseIntent, choose);
        engineer.findViewById(R.id.bt_send_work).performClick();
        waitUntil("engineer saved", engineer::isFinishing);
        JsonObject man = backend.store().find("outEngineer", "name", "赵师傅");
        // The engineer is tied to the new company through its companyCode.
        assertEquals(Store.str(saved, "companyCode"), Store.str(man, "selfCompanyCode"));
        // "默认分组" is group 4001. The engineer role is stored as "3".
        assertEquals("4001", Store.str(man, "userGroupId"));
        assertEquals("3", Store.str(man, "roleId"));

        // `started` now holds the engineer screen's intent, the one that screen was started from
        // the list with.
        returnResult(list, started, engineer);
        waitUntil("company row again", () -> rowWith(rows, "华东网络服务") != null);
        // Tapping the company row expands it to list its engineers.
        rowWith(rows, "华东网络服务").findViewById(R.id.parent).performClick();
        waitUntil("engineer row", () -> rowWith(rows, "赵师傅") != null);
    }

    @Test
    public void longRemarkKeptOnEdit() {
        addMyFunction("1001", "30003");
        // 13 characters repeated 6 times is 78 characters. The edit form must keep all of it, not
        // a shortened remark.
        String remark = "机房网络设备每周巡检一次，".repeat(6);
        JsonObject saved = seed("selfCompany", "{\"serverName\":\"华东网络服务\",\"registerName\":\"王工\",\"companyCode\":\"SC0001\","
                + "\"type\":\"2\",\"businessScope\":\"" + remark + "\",\"_co\":\"OW0001\"}");
        MainActivity main = login("1");
        SelfBuildCompanyActivity list = openGrid(main, "30003", SelfBuildCompanyActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("company row", () -> rowWith(rows, "华东网络服务") != null);

        rowWith(rows, "华东网络服务").findViewById(R.id.button_blue).performClick();
        popupItem("编辑");
        CreateSelfBuildActivity company = launch(CreateSelfBuildActivity.class, nextStarted(list, CreateSelfBuildActivity.class));
        LinearLayout form = company.findViewById(R.id.ll_container);
        waitUntil("form", () -> form.findViewWithTag("备注") != null);
        // Saved without touching the remark field.
        company.findViewById(R.id.bt_send_work).performClick();
        finished(company);
        assertEquals(remark, Store.str(saved, "businessScope"));
    }

    @Test
    public void engineerOfOneDigitGroupSaved() {
        addMyFunction("1001", "30003");
        seed("selfCompany", "{\"serverName\":\"华东网络服务\",\"registerName\":\"王工\",\"companyCode\":\"SC0001\",\"type\":\"2\",\"_co\":\"OW0001\"}");
        // The group id is a single digit, "7". There is no engineerStatus in the seed.
        JsonObject man = seed("outEngineer", "{\"name\":\"赵师傅\",\"mobilePhone\":\"13700000003\",\"gender\":\"1\",\"selfCompanyCode\":\"SC0001\","
                + "\"userGroupId\":\"7\",\"groupName\":\"巡检组\",\"roleId\":\"3\",\"state\":\"1\",\"_co\":\"OW0001\"}");
        MainActivity main = login("1");
        SelfBuildCompanyActivity list = openGrid(main, "30003", SelfBuildCompanyActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("company row", () -> rowWith(rows, "华东网络服务") != null);
        // The company row is expanded so its engineer row appears.
        rowWith(rows, "华东网络服务").findViewById(R.id.parent).performClick();
        waitUntil("engineer row", () -> rowWith(rows, "赵师傅") != null);

        rowWith(rows, "赵师傅").findViewById(R.id.parent).performClick();
        popupItem("编辑");
        CreateOutEngineerActivity engineer = launch(CreateOutEngineerActivity.class, nextStarted(list, CreateOutEngineerActivity.class));
        LinearLayout form = engineer.findViewById(R.id.ll_container);
        waitUntil("form", () -> form.findViewWithTag("职能分组") != null);
        engineer.findViewById(R.id.bt_send_work).performClick();
        finished(engineer);
        // Saving unchanged must keep "7" and set engineerStatus to "1".
        assertEquals("7", Store.str(man, "userGroupId"));
        assertEquals("1", Store.str(man, "engineerStatus"));
    }
}
