package com.renroria.yunlong.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AllObjectActivity;
import com.renroria.yunlong.activity.AllObjectEditActivity;
import com.renroria.yunlong.activity.contacts.DepartmentChooseActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.me.ObjectInformationtActivity;
import com.renroria.yunlong.activity.work.GuideListActivity;
import com.renroria.yunlong.activity.work.HelpActivity;
import com.renroria.yunlong.fragment.DealComplaintsFragment;
import com.renroria.yunlong.fragment.MeFragment;
import com.renroria.yunlong.fragment.WorkDeskFragment;

import org.junit.Test;

/** Jobs 17-20: the work desk's to-do tabs, the common-function grid, the asset scan and the usage guides. */
public class WorkDeskJobTest extends DeskSupport {

    /** Job 17: the 工单 tab counts the orders waiting for the user; other tabs open their lists. */
    @Test
    public void todoTabsShowCounts() {
        // States and responders cover three cases: assigned to me, unassigned, and assigned to
        // someone else.
        order("9001", "3", "1001");
        order("9002", "0", "");
        order("9003", "3", "1002");
        MainActivity main = login("1");
        WorkDeskFragment desk = desk(main);
        TabLayout tabs = desk.getView().findViewById(R.id.tab_layout);
        // Tabs are added after loading. Waiting keeps getTabAt(0) from failing on an empty layout.
        waitUntil("tabs", () -> tabs.getTabCount() > 0);
        View work = tabs.getTabAt(0).getCustomView();
        assertEquals("工单", ((TextView) work.findViewById(R.id.tv_title)).getText().toString());
        // assigned to me, and unassigned for me as the admin; not the one assigned to 1002
        assertEquals("2", ((TextView) work.findViewById(R.id.tv_bar)).getText().toString());
        // The other tab is only checked to build its view.
        assertNotNull(deskTab(main, DealComplaintsFragment.class).getView());
    }

    /** Job 18: 更多功能 lists all functions, 添加 edits my functions, and a function opens its screen. */
    @Test
    public void commonFunctionsAreCustomised() {
        MainActivity main = login("1");
        RecyclerView grid = desk(main).getView().findViewById(R.id.recyclerview);
        tap(waitText(grid, "更多功能"));
        AllObjectActivity all = launch(AllObjectActivity.class, nextStarted(main, AllObjectActivity.class));
        RecyclerView list = all.findViewById(R.id.recyclerView);
        tap(waitText(list, "部门管理"));
        // Only the start of the department screen is checked. It is not launched.
        nextStarted(all, DepartmentChooseActivity.class);
        tap(waitText(list, "添加"));
        AllObjectEditActivity edit = launch(AllObjectEditActivity.class, nextStarted(all, AllObjectEditActivity.class));
        RecyclerView items = edit.findViewById(R.id.recyclerView);
        tap(waitText(items, "资产盘点"));
        // Each tap in the editor reaches the backend at once, before 保存. This one adds 20003, the
        // next removes 30002.
        waitUntil("added", () -> backend.store().where("myFunction", "currentUserId", "1001").stream()
                .anyMatch(f -> "20003".equals(f.get("functionCode").getAsString())));
        tap(withText(items, "部门管理"));
        waitUntil("removed", () -> backend.store().where("myFunction", "currentUserId", "1001").stream()
                .noneMatch(f -> "30002".equals(f.get("functionCode").getAsString())));
        tap(withText(edit.getWindow().getDecorView(), "保存"));
        assertTrue(edit.isFinishing());
    }

    /** Job 19: 资产扫码 reads the asset's code and opens its card. */
    @Test
    public void scanOpensTheAsset() {
        // The asset is put straight in the store, under the code the scan will return.
        backend.store().put("asset", record("assetId", "9801", "assetCode", "ZC-0001", "assetName", "三楼打印机", "_co", "OW0001"));
        MainActivity main = login("1");
        WorkDeskFragment desk = desk(main);
        // 资产扫码 is an item of the popup opened by iv_edit.
        desk.getView().findViewById(R.id.iv_edit).performClick();
        popupItem("资产扫码");
        scanCode(main, "ZC-0001");
        // The card is checked through its intent extras. It is never launched.
        Intent card = nextStarted(main, ObjectInformationtActivity.class);
        assertEquals("9801", card.getStringExtra("assetId"));
        assertEquals("三楼打印机", card.getStringExtra("hardwareName"));
    }

    /** Job 20: 我的 > 帮助中心 > 使用引导 lists the guides by category. */
    @Test
    public void usageGuidesAreListed() {
        MainActivity main = login("2");
        // 4 is the position of the 我的 tab.
        MeFragment me = mainTab(main, 4, MeFragment.class);
        me.getView().findViewById(R.id.tv_help).performClick();
        HelpActivity help = launch(HelpActivity.class, nextStarted(main, HelpActivity.class));
        help.findViewById(R.id.rl_guide).performClick();
        GuideListActivity guides = launch(GuideListActivity.class, nextStarted(help, GuideListActivity.class));
        RecyclerView list = guides.findViewById(R.id.recyclerView);
        waitText(list, "报障工单");
        assertNotNull(withText(list, "如何发起工单"));
        assertNotNull(withText(list, "了解资产"));
        // The counter header is searched in the whole window, since it sits outside the list.
        assertNotNull(withText(guides.getWindow().getDecorView(), "使用引导（0/5）"));
    }
}
