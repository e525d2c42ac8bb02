/*
 * Lets the user toggle permission groups in a list and hands the selected set back to the caller.
 * openActivity passes the current id-to-name map as a serializable extra and starts this screen
 * for a result. onCreate copies that map into the static groupAuthorityMap, builds the list, and
 * requests the group list for the logged-in company. The request's onSuccess fills the adapter,
 * each row selection goes through onSelect into addAuthorityGroup, and the title bar's right-hand
 * text action returns the map with RESULT_OK.
 */
package com.renroria.yunlong.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.SelectAuthorityAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AuthorityBean;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

public class AuthorityChooseActivity  extends BaseActivity implements SelectAuthorityAdapter.SelectListenter{
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Unbinder unBinder;
    private SelectAuthorityAdapter adapter;
    /**
     * Static, so it is shared by every instance and outlives the activity; onCreate replaces it
     * with the intent's map each time, which is null when the extra is missing.
     */
    public static HashMap<String, String> groupAuthorityMap;
    public static void openActivity(Activity activity, int requestCode, HashMap<String, String> groupAuthorityMap) {
        Intent intent = new Intent(activity, AuthorityChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupAuthorityMap", groupAuthorityMap);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_choose);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        groupAuthorityMap = (HashMap<String, String>) getIntent().getSerializableExtra("groupAuthorityMap");

        initView();
        initData();
    }

    private void initView() {
        simpleTileView.setTitle("选择权限分组");
        simpleTileView.setRightText("提交", view -> {
            // The returned map is the same static field the toggles changed, so the caller
            // receives every selection made on this screen.
            Intent returnIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("groupAuthorityMap", groupAuthorityMap);
            returnIntent.putExtras(bundle);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectAuthorityAdapter(mContext);
        adapter.setListenter(this);
        recyclerView.setAdapter(adapter);
    }

    private void addAuthorityGroup(String id, String name) {
        if (null != groupAuthorityMap) {
            // A stored name that is empty after StringUtils.value marks the id as unselected, so
            // the call is a toggle: with {"3":"Admin"}, selecting ("3","Admin") removes it and
            // selecting ("4","Ops") adds it.
            if (StringUtils.value(groupAuthorityMap.get(StringUtils.value(id))).length() == 0) {
                groupAuthorityMap.put(StringUtils.value(id), StringUtils.value(name));

            } else {
                groupAuthorityMap.remove(StringUtils.value(id));
            }
        } else {
            // When the screen was opened without a map, the first selection creates one holding
            // just that entry.
            groupAuthorityMap = new HashMap<String, String>();
            groupAuthorityMap.put(StringUtils.value(id), StringUtils.value(name));
        }

        // Asks the adapter to rebind every row after the toggle.
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // companyType, ownerBean and serviceLoginBean come from BaseActivity; type "1" filters by
        // owner code, "2" by service provider code, and any other value sends an empty filter.
        if ("1".equals(companyType)) {
            params.put("ownerCode", ownerBean.getRows().getOwnerCode());
        } else if ("2".equals(companyType)) {
            params.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
        }
        // The activity is passed as the request's listener, so the reply arrives in onSuccess or
        // onException below.
        ServiceRequestManager.getManager().queryAuthorityList(this, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        AuthorityBean authorityBean = new Gson().fromJson(result, AuthorityBean.class);
        // Only message code 200 refreshes the list; any other code shows the server's message text
        // and leaves the list as it was.
        if (authorityBean.getMessage().getCode() == 200) {
            adapter.refresh(authorityBean.getRows());
        } else {
            showCenterInfoMsg(authorityBean.getMessage().getMessage());
        }
    }

    @Override
    public void onException(int requestCode, String error) {

    }

    /**
     * 选择 权限
     */
    @Override
    public void onSelect(String id, String name) {
        addAuthorityGroup(id, name);
    }
}
