package com.renroria.yunlong.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.contacts.CompanyContactActivity;
import com.renroria.yunlong.activity.contacts.ContactDynamicActivity;
import com.renroria.yunlong.activity.contacts.ContactListActivity;
import com.renroria.yunlong.activity.contacts.SeeContactsByDepartmentActivity;
import com.renroria.yunlong.activity.contacts.SeeContactsByEnterpriseActivity;
import com.renroria.yunlong.activity.contacts.SeeContactsByFuctionActivity;
import com.renroria.yunlong.activity.me.DisplayUserInfoActivity;
import com.renroria.yunlong.activity.news.ConversationActivity;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.fragment.ContactsFragment;
import com.renroria.yunlong.view.SimpleOptionView;

import org.junit.Test;

/** Jobs 72-74: contacts A–Z, by department, function or partner company, and on a map. */
public class ContactsJobTest extends SocialSupport {

    /** Job 72: a colleague under its letter is called, and from the profile a chat starts. */
    @Test
    public void callsAndChatsWithColleague() {
        addEmployee("OW0001", "1002", "王工程师", "13800000003");
        MainActivity main = login("1");
        ContactsFragment contacts = mainTab(main, 1, ContactsFragment.class);
        View name = waitContaining(contacts.getView(), "王工程师");
        // The letter comes from the pinyin initial of the name, so 王 is listed under "W".
        assertEquals("W", ((android.widget.TextView) inRow(name, R.id.tv_letter)).getText().toString());
        // inRow looks in the row that holds the name, so the call button belongs to this
        // colleague.
        inRow(name, R.id.iv_call).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());

        tapText(contacts.getView(), "王工程师");
        DisplayUserInfoActivity info = launch(DisplayUserInfoActivity.class, nextStarted(main, DisplayUserInfoActivity.class));
        waitContaining(root(info), "13800000003");
        assertEquals("女", text(info, R.id.tv_sex));
        info.findViewById(R.id.bt_chat).performClick();
        ConversationActivity chat = launch(ConversationActivity.class, nextStarted(info, ConversationActivity.class));
        assertEquals("王工程师", ((SimpleOptionView) chat.findViewById(R.id.simpleTileView)).getTitleView().getText().toString());
    }

    /** Job 73: the same colleague is found by department and by function, a partner's staff by company. */
    @Test
    public void browsesByDepartmentFunctionAndPartner() {
        // The group id is what places the colleague in the function group that is browsed below.
        addEmployee("OW0001", "1002", "王工程师", "13800000003").addProperty("userGroupId", "4001");
        MainActivity main = login("1");
        ContactsFragment contacts = mainTab(main, 1, ContactsFragment.class);

        tapText(contacts.getView(), "按部门查看");
        SeeContactsByDepartmentActivity deps = launch(SeeContactsByDepartmentActivity.class, nextStarted(main, SeeContactsByDepartmentActivity.class));
        // Waits until the department counts have loaded before a department is tapped.
        waitContaining(root(deps), "2 人");
        tapText(root(deps), "信息部");
        ContactListActivity depList = launch(ContactListActivity.class, nextStarted(deps, ContactListActivity.class));
        waitContaining(root(depList), "王工程师");

        // Each browse page is opened from the contacts fragment, so its start is read from main's
        // queue, not from the previous page.
        tapText(contacts.getView(), "按职能查看");
        SeeContactsByFuctionActivity functions = launch(SeeContactsByFuctionActivity.class, nextStarted(main, SeeContactsByFuctionActivity.class));
        tapText(root(functions), "默认分组");
        ContactListActivity groupList = launch(ContactListActivity.class, nextStarted(functions, ContactListActivity.class));
        waitContaining(root(groupList), "王工程师");

        tapText(contacts.getView(), "合作伙伴");
        SeeContactsByEnterpriseActivity partners = launch(SeeContactsByEnterpriseActivity.class, nextStarted(main, SeeContactsByEnterpriseActivity.class));
        tapText(root(partners), "示例运维服务有限公司");
        CompanyContactActivity staff = launch(CompanyContactActivity.class, nextStarted(partners, CompanyContactActivity.class));
        waitContaining(root(staff), "李服务");
    }

    /** Job 73: a department set up while the page is open shows once the page is pulled to refresh again. */
    @Test
    public void departmentPageRefreshShowsNewDepartment() {
        MainActivity main = login("1");
        ContactsFragment contacts = mainTab(main, 1, ContactsFragment.class);
        tapText(contacts.getView(), "按部门查看");
        SeeContactsByDepartmentActivity deps = launch(SeeContactsByDepartmentActivity.class, nextStarted(main, SeeContactsByDepartmentActivity.class));
        waitContaining(root(deps), "信息部");

        // A top-level department ("0" as parentId) of the login's company OW0001. It is stored
        // only after the page has shown its first list.
        JsonObject dep = new JsonObject();
        dep.addProperty("departmentId", "3003");
        dep.addProperty("departmentName", "财务部");
        dep.addProperty("parentId", "0");
        dep.addProperty("enableFlag", "0");
        dep.addProperty("ownerCode", "OW0001");
        dep.addProperty("_co", "OW0001");
        backend.store().put("department", dep);
        // Calls the pull-to-refresh handler directly, as a pull would.
        deps.onRefresh();
        waitContaining(root(deps), "财务部");
    }

    /** Job 72: a colleague whose name is still empty is listed under "#" beside the named ones. */
    @Test
    public void colleagueWithoutNameListedUnderHash() {
        // An empty name cannot give a letter, so this colleague goes under "#".
        addEmployee("OW0001", "1002", "", "13800000003");
        addEmployee("OW0001", "1003", "王工程师", "13800000004");
        MainActivity main = login("1");
        ContactsFragment contacts = mainTab(main, 1, ContactsFragment.class);
        View name = waitContaining(contacts.getView(), "王工程师");
        assertEquals("W", ((android.widget.TextView) inRow(name, R.id.tv_letter)).getText().toString());
        // the "#" group comes after the letters, so the nameless colleague is the last row
        ListAdapter list = ((ListView) contacts.getView().findViewById(R.id.country_lvcountry)).getAdapter();
        // The adapter lists the "#" group after all letters, so the last item carries it.
        assertEquals("#", ((Contact) list.getItem(list.getCount() - 1)).getLetter());
    }

    /** Job 74: a colleague who reported a position shows as a marker; tapping it shows who it is. */
    @Test
    public void seesColleaguesOnMap() {
        addEmployee("OW0001", "1002", "王工程师", "13800000003");
        // The position is reported before login, so the map has it on its first load.
        post("/AppCloudServer/appSavePositionLocation.htm", "{\"currentUserId\":\"1002\",\"latitude\":\"30.27\",\"longitude\":\"120.15\"}");
        MainActivity main = login("1");
        ContactsFragment contacts = mainTab(main, 1, ContactsFragment.class);
        contacts.getView().findViewById(R.id.iv_cont).performClick();
        ContactDynamicActivity map = launch(ContactDynamicActivity.class, nextStarted(main, ContactDynamicActivity.class));
        BaiduMap baidu = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // The map may hold other overlays, so after the first one appears the loop picks the
        // marker at the reported latitude; the last match wins.
        waitUntil("a colleague's marker", () -> !baidu.getOverlays().isEmpty());
        Marker marker = null;
        for (Overlay o : baidu.getOverlays()) {
            if (o instanceof Marker && ((Marker) o).getPosition().latitude == 30.27) {
                marker = (Marker) o;
            }
        }
        assertNotNull(marker);
        baidu.performMarkerClick(marker);
        // Tapping the marker opens an info window with the colleague's name.
        assertEquals("王工程师", ((android.widget.TextView) baidu.getInfoWindow().view.findViewById(R.id.tv_name)).getText().toString());
    }
}
