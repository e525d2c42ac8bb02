/*
 * Shows the read-only details of one spare-part application identified by sprId, loading them only
 * once the page is first shown. onLazyLoad registers with EventBus, sets row visibility by company
 * type and requests the details. A SparePageRefreshEvent, delivered on the main thread, repeats
 * the request. onSuccess fills the views only for request code 1 with message code 200, and any
 * other response leaves them as they were. The EventBus registration is removed in onDestroyView.
 */
package com.renroria.yunlong.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.DetailsBean;
import com.renroria.yunlong.event.SparePageRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpareDetailsFragment extends BaseLazyFragment implements HttpTaskListener {

    @BindView(R.id.tv_application)
    TextView tvApplication;

    @BindView(R.id.tv_own_person)
    TextView tvOwnPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;

    @BindView(R.id.tv_service_new)
    TextView tvServiceNew;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_third_party)
    TextView tvThirdParty;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    @BindView(R.id.tv_select_spare)
    TextView tvSelectSpare;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.ll_service)
    RelativeLayout llService;
    @BindView(R.id.ll_thrid)
    RelativeLayout llThrid;

    /**
     * Identifier sent with the detail request; it stays null when the empty constructor is used.
     */
    private String sprId;

    public SpareDetailsFragment() {
    }

    public SpareDetailsFragment(String sprId) {
        this.sprId = sprId;
    }

    @Override
    public void onLazyLoad() {
        // Registration happens here rather than at creation, so refresh events are not received
        // until the page has been shown once.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(SparePageRefreshEvent event) {
        initData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void initView() {
        // companyType comes from the base fragment. 1 hides the service and third-party rows, 2
        // shows them, and any other value keeps the layout's own visibility.
        if ("1".equals(companyType)) {
            llService.setVisibility(View.GONE);
            llThrid.setVisibility(View.GONE);
        } else if ("2".equals(companyType)) {
            llService.setVisibility(View.VISIBLE);
            llThrid.setVisibility(View.VISIBLE);
        }
    }


    public void initData() {
        ServiceRequestManager.getManager().getSpareDetail(getContext(), sprId, this);
    }

    @Override
    public void onSuccess(int requestCode, String results) {
        if (requestCode == 1) {
            DetailsBean detailsBean = new Gson().fromJson(results, DetailsBean.class);
            if (detailsBean.getMessage().getCode() == 200) {
                tvApplication.setText(detailsBean.getRows().getApplyer());
                tvPhone.setText(detailsBean.getRows().getMobilePhone());
                tvEnterprise.setText(detailsBean.getRows().getCompanyName());
                // An empty asset name shows just 无 (none), whatever the code. Otherwise the name
                // is followed by slash-separated code fields, with 无 used when the code is empty.
                if (TextUtils.isEmpty(detailsBean.getRows().getAssetCode())) {
                    tvServiceNew.setText(TextUtils.isEmpty(detailsBean.getRows().getAssetName()) ? "无" : detailsBean.getRows().getAssetName() + "/" + "无" + "/" + "无");
                } else {
                    tvServiceNew.setText(TextUtils.isEmpty(detailsBean.getRows().getAssetName()) ? "无" : detailsBean.getRows().getAssetName() + "/" + detailsBean.getRows().getAssetCode() + "/" + detailsBean.getRows().getAssetCode());
                }
                tvService.setText(detailsBean.getRows().getIsBackUp());
                tvThirdParty.setText(detailsBean.getRows().getIsTurnFlag());
                if (!TextUtils.isEmpty(detailsBean.getRows().getArriveTime())) {
                    String arriveTime = detailsBean.getRows().getArriveTime();
                    // The arrival time is split at T, so a value of the form dateTtime is shown as
                    // the date and time separated by a space. An empty value leaves the previous
                    // text.
                    String[] arrTimes = arriveTime.split("T");
                    tvTime.setText(arrTimes[0] + " " + arrTimes[1]);
                }
                tvDescribe.setText(detailsBean.getRows().getTitle());
                // Name, serial and type each fall back to 无 separately, so a missing serial gives
                // name/无/type.
                tvSelectSpare.setText((TextUtils.isEmpty(detailsBean.getRows().getSprHardName()) ? "无" : detailsBean.getRows().getSprHardName()) + "/" + (TextUtils.isEmpty(detailsBean.getRows().getSprHardSerial()) ? "无" : detailsBean.getRows().getSprHardSerial()) + "/" + (TextUtils.isEmpty(detailsBean.getRows().getSprHardwareTypeName()) ? "无" : detailsBean.getRows().getSprHardwareTypeName()));
                tvOwnPerson.setText(StringUtils.value(detailsBean.getRows().getReceiveUserName()));
                // typeFlag 1 shows 新增 (add) and 2 shows 替换 (replace); any other value leaves the
                // text unchanged.
                if ("1".equals(detailsBean.getRows().getTypeFlag())) {
                    tvUse.setText("新增");
                } else if ("2".equals(detailsBean.getRows().getTypeFlag())) {
                    tvUse.setText("替换");
                }
                // oldReturnFlag maps 1 to 入库 (into stock), 2 to 不处理 (no action) and 3 to 原厂 (back
                // to the maker). Other values leave the previous text.
                if ("2".equals(detailsBean.getRows().getOldReturnFlag())) {
                    tvReplace.setText("不处理");
                } else if ("1".equals(detailsBean.getRows().getOldReturnFlag())) {
                    tvReplace.setText("入库");
                } else if ("3".equals(detailsBean.getRows().getOldReturnFlag())) {
                    tvReplace.setText("原厂");
                }
            }
        }
    }

    @Override
    public void onException(int requestCode, String description) {
        // Any failed request shows the same network-error message, whatever its request code.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spare_application_details;
    }
}
