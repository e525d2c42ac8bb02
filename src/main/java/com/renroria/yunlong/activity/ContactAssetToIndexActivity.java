/*
 * Lets the user link an asset to indicators through two tabs, one for the asset and one for its
 * asset type, and saves the asset tab's choices. The caller starts it for a result with the asset
 * and type IDs and names; onCreate hands all four to both fragments and joins them to a TabLayout
 * through TablayoutAdapter. The send button asks only the asset fragment for its data and posts it
 * as JSON through ServiceRequestManager. On a 200 reply it returns RESULT_OK to the caller and
 * closes.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.fragment.ContactAssetToIndexFragment;
import com.renroria.yunlong.fragment.ContactAssetTypeToIndexFragment;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactAssetToIndexActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    //资产ID
    private String assetId;
    //资产名称
    private String assetName;
    //资产类型ID
    private String typeId;
    //资产类型名称
    private String typeName;
    /**
     * Always the asset-tab fragment; the button handler reads the data to save from it.
     */
    private ContactAssetToIndexFragment fragment;

    /**
     * object must be an Activity or a Fragment: the Context branch casts to Activity, and any
     * other object starts nothing. With a Fragment the result is delivered to that fragment's
     * onActivityResult under requestCode.
     */
    public static void openActivityForResult(Object object, int requestCode, String assetId, String assetName, String typeId, String typeName) {
        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, ContactAssetToIndexActivity.class);
            intent.putExtra("assetId", assetId);
            intent.putExtra("assetName", assetName);
            intent.putExtra("typeId", typeId);
            intent.putExtra("typeName", typeName);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Intent intent = new Intent(((Fragment) object).getContext(), ContactAssetToIndexActivity.class);
            intent.putExtra("assetId", assetId);
            intent.putExtra("assetName", assetName);
            intent.putExtra("typeId", typeId);
            intent.putExtra("typeName", typeName);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_asset_to_index);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        // Each extra is passed through StringUtils.value before it reaches the fragments.
        assetId = StringUtils.value(getIntent().getStringExtra("assetId"));
        assetName = StringUtils.value(getIntent().getStringExtra("assetName"));
        typeId = StringUtils.value(getIntent().getStringExtra("typeId"));
        typeName = StringUtils.value(getIntent().getStringExtra("typeName"));

        simpleTileView.setTitle("关联指标");
        btSendWork.setOnClickListener(this);

        String[] mTitles = new String[2];
        List<Fragment> mFragment = new ArrayList<>();

        // Titles pair with fragments by index, so 资产 labels the asset fragment and 资产类型 the type
        // fragment.
        mTitles[0] = "资产";
        mTitles[1] = "资产类型";
        fragment = new ContactAssetToIndexFragment(assetId, assetName, typeId, typeName);
        mFragment.add(fragment);
        // This local shadows the field, which therefore keeps the asset fragment that onClick
        // reads.
        ContactAssetTypeToIndexFragment fragment = new ContactAssetTypeToIndexFragment(assetId, assetName, typeId, typeName);
        mFragment.add(fragment);

        TablayoutAdapter adapter = new TablayoutAdapter(getSupportFragmentManager(), mFragment, mTitles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_work:
                // A null map skips the request entirely.
                HashMap<String, String> hashMap = fragment.getSendWorkInfo();
                if (hashMap != null) {
                    ServiceRequestManager.getManager().saveAssetIndexDetail(this, JsonMapListUtil.mapToJson(hashMap), new HttpTaskListener() {
                        @Override
                        public void onSuccess(int requestCode, String strJson) {
                            // Only the reply tagged 8002 is handled; other request codes are
                            // ignored.
                            if (requestCode == 8002) {
                                CommonStrBean bean = new Gson().fromJson(strJson, CommonStrBean.class);
                                if (bean != null && bean.getMessage() != null) {
                                    // The code is compared as text; any code other than 200 and
                                    // 2001 gives no feedback and leaves the screen open.
                                    switch (StringUtils.value(bean.getMessage().getCode())) {
                                        case "200":
                                            showCenterSuccessMsg("保存成功");
                                            // The starting Activity or Fragment receives RESULT_OK
                                            // under the requestCode it passed to
                                            // openActivityForResult.
                                            ContactAssetToIndexActivity.this.setResult(RESULT_OK);
                                            ContactAssetToIndexActivity.this.finish();
                                            break;
                                        case "2001":
                                            showCenterInfoMsg("系统执行异常");
                                            break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onException(int requestCode, String strJson) {

                        }
                    });
                }

                break;
        }
    }


}
