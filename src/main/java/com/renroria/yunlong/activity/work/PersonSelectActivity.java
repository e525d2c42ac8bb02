/*
 * Lists people to pick for a work item (initiator, handler, contact, service desk or notification
 * target) and returns the tapped person's name and employee id. The openActivity overloads start
 * it for a result with a from code and optional extras. onCreate reads these, and initData chooses
 * the title, the search button's visibility and the server request from that code. onSuccess fills
 * the adapter from the reply, and either a tap handled in onItemClick or a forwarded search result
 * ends the screen.
 */
package com.renroria.yunlong.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.adapter.PersonSelectAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.SponsorBean;
import com.renroria.yunlong.bean.SysUser;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SearchImage;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;

/**
 * 选择发起人/处理人/联系人/服务台/通知对象
 */
public class PersonSelectActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    /**
     * Codes passed as the from extra, each choosing the title and request in initData. A code
     * without its own branch there falls to the handler-list request.
     */
    public static final int FROM_LAUNCH = 100;//选择发起人
    public static final int FROM_DEAL = 101;//选择处理人
    public static final int FROM_COMPLAIN_ASSIGN = 102;
    public static final int FROM_COMPLAIN_DEAL = 103;//选择服务台
    public static final int FROM_PROBLEM_ASSIGN = 104;
    public static final int FROM_ORDER_COMPLAIN_ASINGN = 105;
    public static final int FROM_ORDER_OTHER = 106;//选择联系人
    public static final int FROM_NOTICE = 107;//通知对象

    /**
     * @param sourceObject 上级对象
     * @param from         FROM_LAUNCH      FROM_DEAL
     */
    public static void openActivity(Object sourceObject, int from, String bindFlag, String companyCode, int requestCode) {
        // Puts bindFlag and the company code under ownerCompanyCode, which initData sends as
        // synCode for FROM_LAUNCH. The Context branch requires an Activity.
        Intent intent;
        if (sourceObject instanceof Context) {
            intent = new Intent((Context) sourceObject, PersonSelectActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("bindFlag", bindFlag);
            intent.putExtra("ownerCompanyCode", companyCode);
            ((Activity) sourceObject).startActivityForResult(intent, requestCode);
        } else if (sourceObject instanceof Fragment) {
            intent = new Intent(((Fragment) sourceObject).getContext(), PersonSelectActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("bindFlag", bindFlag);
            intent.putExtra("ownerCompanyCode", companyCode);
            ((Fragment) sourceObject).startActivityForResult(intent, requestCode);
        }
    }

    public static void openActivity(Object sourceObject, int from, int requestCode) {
        // Sends only the from code, so bindFlag and both company codes are null in onCreate.
        Intent intent;
        if (sourceObject instanceof Context) {
            intent = new Intent((Context) sourceObject, PersonSelectActivity.class);
            intent.putExtra("from", from);
            ((Activity) sourceObject).startActivityForResult(intent, requestCode);
        } else if (sourceObject instanceof Fragment) {
            intent = new Intent(((Fragment) sourceObject).getContext(), PersonSelectActivity.class);
            intent.putExtra("from", from);
            ((Fragment) sourceObject).startActivityForResult(intent, requestCode);
        }
    }

    public static void openActivity(Object sourceObject, int from, int requestCode, String companyCode) {
        // Stores the code under companyCode, which onCreate reads as serverCompanyCode. initData
        // sends it only for FROM_ORDER_COMPLAIN_ASINGN with company type 1.
        Intent intent;
        if (sourceObject instanceof Context) {
            intent = new Intent((Context) sourceObject, PersonSelectActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("companyCode", companyCode);
            ((Activity) sourceObject).startActivityForResult(intent, requestCode);
        } else if (sourceObject instanceof Fragment) {
            intent = new Intent(((Fragment) sourceObject).getContext(), PersonSelectActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("companyCode", companyCode);
            ((Fragment) sourceObject).startActivityForResult(intent, requestCode);
        }
    }


    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PersonSelectAdapter adapter;
    @BindView(R.id.search_image)
    SearchImage searchImage;
    /**
     * Sent only in the FROM_LAUNCH request.
     */
    private String bindFlag;

    private int from;

    private String ownerCompanyCode;//公司编码
    private String serverCompanyCode;//服务商公司编码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sponsor);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(com.renroria.yunlong.R.color.colorMain)  //统一设置状态栏颜色
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题
                .init();

        bindFlag = getIntent().getStringExtra("bindFlag");
        // A missing from extra reads as 0, which matches no code, so it takes the handler-list
        // branch.
        from = getIntent().getIntExtra("from", 0);
        ownerCompanyCode = getIntent().getStringExtra("ownerCompanyCode");
        serverCompanyCode = getIntent().getStringExtra("companyCode");


        searchImage.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonSelectAdapter(this);
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
        // FROM_DEAL turns on the adapter's show flag before the first load.
        if (from == FROM_DEAL) {
            adapter.setShow(true);
        }
        initData();
    }


    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // FROM_LAUNCH asks for initiators with the bind flag, the owner company code, the
        // logged-in provider code and an empty name filter.
        if (from == FROM_LAUNCH) {
            simpleTileView.setTitle("选择发起人");
            hashMap.put("bindFlag", bindFlag);
            hashMap.put("synCode", ownerCompanyCode);
            hashMap.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            hashMap.put("name", "");
            ServiceRequestManager.getManager().getWorkSendPerson(this, JsonMapListUtil.mapToJson(hashMap), this);
        } else if (from == FROM_COMPLAIN_DEAL) {
            simpleTileView.setTitle("选择服务台");
            // The service desk and notification lists hide the search button and are queried by
            // the current user id alone.
            searchImage.setVisibility(View.GONE);
            ServiceRequestManager.getManager().getComplainPerson(this, getCurrentUserId(), this);
        } else if (from == FROM_NOTICE) {
            simpleTileView.setTitle("选择通知对象");
            searchImage.setVisibility(View.GONE);
            ServiceRequestManager.getManager().getNoticePerson(this, getCurrentUserId(), this);
        } else {
            if (from == FROM_ORDER_OTHER) {
                simpleTileView.setTitle("选择联系人");
            } else {
                simpleTileView.setTitle("选择处理人");
            }
            // Owner and provider accounts send different codes. FROM_PROBLEM_ASSIGN adds the
            // current employee's id, and for owners FROM_ORDER_COMPLAIN_ASINGN also adds the
            // server company code. Any other company type sends an empty body.
            if ("1".equals(companyType)) {
                //业主
                hashMap.put("ownerCode", ownerBean.getRows().getOwnerCode());
                hashMap.put("name", "");
                if (from == FROM_PROBLEM_ASSIGN) {
                    hashMap.put("currentUserId", ownerBean.getRows().getEmployeeId());
                } else if (from == FROM_ORDER_COMPLAIN_ASINGN) {
                    hashMap.put("companyCode", serverCompanyCode);
                }
            } else if ("2".equals(companyType)) {
                //服务商
                hashMap.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
                hashMap.put("name", "");
                if (from == FROM_PROBLEM_ASSIGN) {
                    hashMap.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                }
            }
            ServiceRequestManager.getManager().getWorkDealPerson(this, JsonMapListUtil.mapToJson(hashMap), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An OK result under code 520 is passed back to the caller unchanged, and the screen
            // closes.
            if (520 == requestCode) {
                setResult(RESULT_OK, data);
                finish();
            }
        }

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Returns the person at the tapped position as name and employeeId.
        SysUser sysUser = adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("name", sysUser.getName());
        intent.putExtra("employeeId", sysUser.getEmployeeId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_image) {
            // Passes the from code and this screen's launch intent on to the search screen.
            CommonSearchActivity.OpenActivityForPerson(this, view, PersonSelectActivity.class, from, getIntent());
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Every request code is parsed as a SponsorBean. On code 200 the adapter gets the rows,
        // and a null or empty list shows the empty view; any other code leaves the list and the
        // state view unchanged.
        SponsorBean sponsorBean = new Gson().fromJson(result, SponsorBean.class);
        if (sponsorBean.getMessage().getCode() == 200) {
            adapter.setData(sponsorBean.getRows());
            if (sponsorBean.getRows() == null || sponsorBean.getRows().size() == 0) {
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
        }
    }

    @Override
    public void onException(int requestCode, String result) {
        // A failure only shows a network error message; the list keeps whatever it showed before.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }
}
