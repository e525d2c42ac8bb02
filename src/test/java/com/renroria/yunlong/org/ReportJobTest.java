package com.renroria.yunlong.org;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.fragment.AllChatFragment;

import org.junit.Test;

/** Job 81: the report tab draws work orders by state, and (asset module "B") assets by state, as the backend counts them. */
public class ReportJobTest extends OrgSupport {

    @Test
    public void workOrdersByState() {
        String[] states = {"0", "3", "4", "9", "10", "5", "10", "11"};
        for (String st : states) {
            backend.store().put("workOrder", record("ownerCode", "OW0001", "serviceProviderCode", "SP0001", "nowStat", st, "sendDate", "2024-03-01 10:00:00"));
        }
        backend.store().put("workOrder", record("ownerCode", "OW0009", "serviceProviderCode", "SP0001", "nowStat", "10", "sendDate", "2024-03-01 10:00:00"));
        MainActivity main = login("1");
        View tab = mainTab(main, 3, AllChatFragment.class).getView();
        TextView solved = tab.findViewById(R.id.tv_solve_count);
        waitUntil("resolution counts", () -> "3".contentEquals(solved.getText()));
        assertEquals("2", ((TextView) tab.findViewById(R.id.tv_receiver_count)).getText().toString());
        assertEquals("1", ((TextView) tab.findViewById(R.id.tv_dealing_count)).getText().toString());
        assertEquals("1", ((TextView) tab.findViewById(R.id.tv_sure_count)).getText().toString());
    }

    @Test
    public void assetsByStateBehindModule() {
        for (String st : new String[]{"0", "0", "1", "2", "3", "4", "1"}) {
            backend.store().put("asset", record("_co", "OW0001", "typeStatus", "1", "curStatus", st, "assetName", "PC"));
        }
        backend.store().put("asset", record("_co", "SP0001", "typeStatus", "1", "curStatus", "0", "assetName", "PC"));
        View tab = openAssetDashboard();
        waitUntil("asset counts", () -> {
            TextView idle = tab.findViewById(R.id.tv_idle);
            return idle != null && "2".contentEquals(idle.getText());
        });
        assertEquals("2", ((TextView) tab.findViewById(R.id.tv_using)).getText().toString());
        assertEquals("1", ((TextView) tab.findViewById(R.id.tv_repairing)).getText().toString());
        assertEquals("1", ((TextView) tab.findViewById(R.id.tv_brrown)).getText().toString());
        assertEquals("1", ((TextView) tab.findViewById(R.id.tv_scrapped)).getText().toString());
    }

    /** The asset dashboard turned (recreated) by the system still shows the assets by state. */
    @Test
    public void assetDashboardTurnedKeepsCounts() {
        for (String st : new String[]{"0", "0", "1"}) {
            backend.store().put("asset", record("_co", "OW0001", "typeStatus", "1", "curStatus", st, "assetName", "PC"));
        }
        View shown = openAssetDashboard();
        waitUntil("asset dashboard", () -> shown.findViewById(R.id.tv_idle) != null);
        mainController.recreate();
        View tab = fragment(mainController.get(), AllChatFragment.class).getView();
        waitUntil("asset counts after the turn", () -> {
            TextView idle = tab.findViewById(R.id.tv_idle);
            return idle != null && "2".contentEquals(idle.getText());
        });
    }

    /** Leaving the app after the asset dashboard was shown closes its chart pages without a crash. */
    @Test
    public void leaveAfterAssetDashboard() {
        View tab = openAssetDashboard();
        waitUntil("asset dashboard", () -> tab.findViewById(R.id.tv_idle) != null);
        mainController.pause().stop().destroy();
    }

    /** The owner with the report module picks 资产管理统计 on the reports tab. */
    private View openAssetDashboard() {
        MainActivity main = login("1");
        paidModules("B");
        View tab = mainTab(main, 3, AllChatFragment.class).getView();
        tab.findViewById(R.id.tv_title).performClick();
        RecyclerView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_type);
        waitUntil("asset dashboard offered", () -> rowWith(types, "资产管理统计") != null);
        rowWith(types, "资产管理统计").findViewById(R.id.parent).performClick();
        return tab;
    }
}
