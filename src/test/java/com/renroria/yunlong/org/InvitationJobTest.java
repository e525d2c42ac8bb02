package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.me.CompanyInfoActivity;
import com.renroria.yunlong.activity.me.InvitationCompanyActivity;

import org.junit.Test;

/** Job 66: the owner finds a certified service company on the platform by name and opens it to invite it. */
public class InvitationJobTest extends OrgSupport {

    @Test
    public void findCompanyToInvite() {
        // This second company is what the search should find. With it added, the partner list
        // holds two entries.
        JsonObject other = new JsonObject();
        other.addProperty("companyCode", "SP0002");
        other.addProperty("companyName", "远景信息技术有限公司");
        other.addProperty("type", "2");
        other.addProperty("checkFlag", "2");
        backend.store().put("company", other);
        addMyFunction("1001", "30009");
        MainActivity main = login("1");
        InvitationCompanyActivity invite = openGrid(main, "30009", InvitationCompanyActivity.class);
        ListView list = invite.findViewById(R.id.lv_company);
        waitUntil("partner list", () -> list.getCount() == 2);
        // Each list item is a "name / label" string, and the company present before this test
        // comes first.
        assertEquals("示例运维服务有限公司 / 服务商", list.getItemAtPosition(0));

        EditText search = invite.findViewById(R.id.et_search);
        search.setText("远景");
        // Searching runs on the keyboard's search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("search result", () -> list.getCount() == 1);
        assertEquals("远景信息技术有限公司 / 服务商", list.getItemAtPosition(0));
        // performItemClick needs a row view, so one is built from the adapter for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        CompanyInfoActivity info = launch(CompanyInfoActivity.class, nextStarted(invite, CompanyInfoActivity.class));
        assertNotNull(info);
        waitUntil("company shown", () -> "远景信息技术有限公司".equals(text(info, R.id.tv_company_name)));
    }
}
