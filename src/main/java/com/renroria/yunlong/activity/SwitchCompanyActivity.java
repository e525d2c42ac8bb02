package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.SwitchCompanyAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.LoginBean;
import com.renroria.yunlong.bean.ServiceLoginBean;
import com.renroria.yunlong.bean.SwitchCompanyBean;
import com.renroria.yunlong.event.MainRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.utils.SharedPreUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 切换公司：列出当前账号所在的公司（业主或服务商），选中后换成该公司的登录信息并重建主页
 */
public class SwitchCompanyActivity extends BaseActivity implements HttpTaskListener {

    private SwitchCompanyAdapter adapter;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, SwitchCompanyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_company);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("切换公司");
        RecyclerView rlvCompany = findViewById(R.id.rlv_company);
        rlvCompany.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SwitchCompanyAdapter(this, StringUtils.value(getCurrentServerName()));
        adapter.setOnItemClickLitener((view, position) -> switchCompany(adapter.getItem(position)));
        rlvCompany.setAdapter(adapter);

        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        ServiceRequestManager.getManager().checkCompany(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        SwitchCompanyBean bean = new Gson().fromJson(data, SwitchCompanyBean.class);
        if (bean.getMessage().getCode() == 200) {
            adapter.setData(bean.getRows());
        } else {
            showCenterInfoMsg(bean.getMessage().getMessage());
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    /**
     * 当前公司不再切换；其他公司按它的类型取得新的登录信息
     */
    private void switchCompany(SwitchCompanyBean.RowsBean row) {
        // Companies are matched by name. A row named like the current company closes the screen
        // without a request.
        if (StringUtils.value(getCurrentServerName()).equals(StringUtils.value(row.getCompanyName()))) {
            finish();
            return;
        }
        // Type "1" is parsed as LoginBean, and any other value as ServiceLoginBean.
        String type = StringUtils.value(row.getCompanyType());
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("companyCode", StringUtils.value(row.getCompanyCode()));
        ServiceRequestManager.getManager().switchCompany(this, type, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestId, String data) {
                if ("1".equals(type)) {
                    LoginBean loginBean = new Gson().fromJson(data, LoginBean.class);
                    // On a non-200 code nothing in the cache or preferences is changed, so the
                    // current company stays active.
                    if (loginBean.getMessage().getCode() != 200) {
                        showCenterInfoMsg(loginBean.getMessage().getMessage());
                        return;
                    }
                    // Only the bean for the new type is replaced. The other type's cached bean is
                    // left as it was.
                    mCache.put("loginBean", loginBean);
                } else {
                    ServiceLoginBean serviceBean = new Gson().fromJson(data, ServiceLoginBean.class);
                    if (serviceBean.getMessage().getCode() != 200) {
                        showCenterInfoMsg(serviceBean.getMessage().getMessage());
                        return;
                    }
                    mCache.put("serviceLoginBean", serviceBean);
                }
                // The type is written to both the cache and the preferences, and only after the
                // new login data is stored, so the two stay in step.
                mCache.put("companyType", type);
                SharedPreUtil.saveString(SwitchCompanyActivity.this, "default_company_type", type);
                showCenterSuccessMsg("切换成功");
                // 主页收到后重建，各页面重新读取缓存的登录信息
                EventBus.getDefault().post(new MainRefreshEvent());
                finish();
            }

            @Override
            public void onException(int requestId, String ex) {
                showTopWrongMsg(getString(R.string.net_work_error));
            }
        });
    }
}
