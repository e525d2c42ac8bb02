/*
 * Shows the details of one work order. When the lazy fragment first loads, initView wires the
 * lists and click rows, then initData asks ServiceRequestManager for the order by requestId; the
 * same request runs again each time a WorkPageRefreshEvent arrives. The reply reaches onSuccess,
 * is parsed into workInformationBean, and setData fills the badges, texts, two asset lists, the
 * SLA section and the contact rows from it. Click handlers read that stored bean to open company,
 * user, asset and SLA screens and to switch both lists between collapsed and expanded.
 * companyType, ownerBean, serviceLoginBean and showTopWrongMsg are not declared here; they come
 * from BaseLazyFragment.
 */
package com.renroria.yunlong.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.me.CompanyInfoActivity;
import com.renroria.yunlong.activity.me.DisplayEnterpriseInfoActivity;
import com.renroria.yunlong.activity.me.DisplayUserInfoActivity;
import com.renroria.yunlong.activity.me.ObjectInformationtActivity;
import com.renroria.yunlong.activity.work.WorkDetailSlaActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.adapter.WorkDetailAssetAdapter;
import com.renroria.yunlong.adapter.WorkDetailObjectAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.AssetCateBean;
import com.renroria.yunlong.bean.MuchAssetBean;
import com.renroria.yunlong.bean.WorkInformationBean;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单详情
 */
@SuppressLint("ValidFragment")
public class WorkDetailsFragment extends BaseLazyFragment implements HttpTaskListener, View.OnClickListener, WorkDetailAssetAdapter.ItemClickListener {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_isOut)
    TextView tvIsOut;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_worry)
    TextView tvWorry;
    @BindView(R.id.tv_leader)
    TextView tvLeader;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.rl_order_type)
    RelativeLayout rlOrderType;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_detailed)
    TextView tvDetailed;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.tv_asset_expand)
    TextView tvAssetExpand;
    @BindView(R.id.tv_sla)
    TextView tvSla;
    @BindView(R.id.tv_sla1)
    TextView tvSla1;
    @BindView(R.id.tv_sla2)
    TextView tvSla2;
    @BindView(R.id.tv_sla3)
    TextView tvSla3;
    @BindView(R.id.rl_expand)
    RelativeLayout rlExpand;
    @BindView(R.id.ll_project)
    RelativeLayout llProject;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.rl_worry)
    RelativeLayout rlWorry;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.ll_complete)
    LinearLayout llComplete;
    @BindView(R.id.rtb_star_fives)
    RatingBar rtbStarFives;
    @BindView(R.id.recyclerView_asset)
    RecyclerView recyclerViewAsset;
    @BindView(R.id.ll_asset_header)
    LinearLayout llAssetHeader;
    @BindView(R.id.tv_asset_name)
    TextView tvAssetName;
    @BindView(R.id.rl_asset_expand)
    RelativeLayout rlAssetExpand;
    @BindView(R.id.ll_sla)
    LinearLayout llSla;
    /**
     * The rl_iv_* rows are stored in fields whose names start with iv but hold RelativeLayouts;
     * setData shows them only when the text beside them is not empty and, except for the SLA row,
     * usually only when isWork is true.
     */
    @BindView(R.id.rl_iv_send_company)
    RelativeLayout ivSendCompany;
    @BindView(R.id.tv_send_person)
    TextView tvSendPerson;
    @BindView(R.id.rl_iv_send_person)
    RelativeLayout ivSendPerson;
    @BindView(R.id.tv_deal_company)
    TextView tvDealCompany;
    @BindView(R.id.rl_iv_deal_company)
    RelativeLayout ivDealCompany;
    @BindView(R.id.tv_deal_person)
    TextView tvDealPerson;
    @BindView(R.id.rl_iv_deal_person)
    RelativeLayout ivDealPerson;
    @BindView(R.id.rl_iv_sla)
    RelativeLayout ivSla;
    @BindView(R.id.tv_send_company)
    TextView tvSendCompany;
    @BindView(R.id.rl_iv_work)
    RelativeLayout ivWork;
    /**
     * Holds the ButterKnife binding; it is never assigned or released in this class.
     */
    Unbinder unbinder;
    private String outsourceFlag;
    /**
     * Adapter for the hardware list parsed from hardWareIds; when there are several items it shows
     * either the first item or all of them.
     */
    private WorkDetailObjectAdapter objectAdapter;
    private WorkDetailAssetAdapter assetAdapter;
    /**
     * Full parsed hardware list, kept so the rl_expand toggle can switch between the first item
     * and the whole list; it is replaced on every setData that has hardware data.
     */
    private List<MuchAssetBean> objectList;
    /**
     * Parsed asset groups, read by setAssetExpandStatus; if parsing fails, the value from the
     * previous load stays.
     */
    private List<AssetCateBean> assetList;
    private String requestId;
    /**
     * Latest successful response; the click handlers and the item listener built in initView
     * dereference it, so they rely on onSuccess having run first.
     */
    private WorkInformationBean workInformationBean;
    /**
     * True hides the rl_iv_work row and shows the state badge; false does the reverse, and setData
     * then hides the company and person arrows as well.
     */
    private boolean isWork;

    /**
     * Values are kept only in fields, not in arguments, which is why the lint check is suppressed
     * on the class. A fragment the system recreates gets requestId, outsourceFlag and isWork back
     * from the saved state.
     */
    public WorkDetailsFragment(String requestId, String outsourceFlag, boolean isWork) {
        super();
        this.requestId = requestId;
        this.outsourceFlag = outsourceFlag;
        this.isWork = isWork;
    }

    /**
     * Used by the system when it recreates the fragment; the values come back from the saved
     * state.
     */
    public WorkDetailsFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when requestId is still null, so values given to the constructor are never
        // overwritten by an older saved state.
        if (requestId == null && savedInstanceState != null) {
            requestId = savedInstanceState.getString("requestId");
            outsourceFlag = savedInstanceState.getString("outsourceFlag");
            isWork = savedInstanceState.getBoolean("isWork");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("requestId", requestId);
        outState.putString("outsourceFlag", outsourceFlag);
        outState.putBoolean("isWork", isWork);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_details;
    }

    @Override
    public void onLazyLoad() {
        // initView must run before initData, because the response handler writes into the adapters
        // created there.
        initView();
        initData();
    }

    public void initView() {
        // Registration is what lets onRefresh reload the order; onDestroy removes it.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        objectAdapter = new WorkDetailObjectAdapter(getContext(), isWork);
        recyclerView.setAdapter(objectAdapter);
        // Row clicks send the order's requestCode and its own outsourceFlag from the loaded bean,
        // unlike ontemClick, which uses the fragment's outsourceFlag.
        objectAdapter.setOnItemClickLitener((view, position) -> {
            ObjectInformationtActivity.openActivity(getContext(), "资产详情", workInformationBean.getRows().getRequestCode(), workInformationBean.getRows().getOutsourceFlag(), objectAdapter.getItem(position).getAssetId(), objectAdapter.getItem(position).getAssetName());
        });

        recyclerViewAsset.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAsset.setNestedScrollingEnabled(false);
        assetAdapter = new WorkDetailAssetAdapter(getContext());
        recyclerViewAsset.setAdapter(assetAdapter);
        assetAdapter.setItemClickListener(this);
        // The internal case also covers an empty or null outsourceFlag, so a fragment built
        // without a flag by a companyType "1" user hides the progress column, the project row and
        // the billing row.
        if ("1".equals(companyType) && ("0".equals(outsourceFlag)||TextUtils.isEmpty(outsourceFlag))) {  //内部工单
            objectAdapter.setShowProgress(false);
            llProject.setVisibility(View.GONE);
            rlSign.setVisibility(View.GONE);
        } else {
            objectAdapter.setShowProgress(true);
            llProject.setVisibility(View.VISIBLE);
            rlSign.setVisibility(View.VISIBLE);
        }

        if (isWork) {
            ivWork.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
        } else {
            ivWork.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
        }

        // Every clickable row funnels into onClick, which branches on the view id.
        ivWork.setOnClickListener(this);
        ivSendCompany.setOnClickListener(this);
        ivSla.setOnClickListener(this);
        ivSendPerson.setOnClickListener(this);
        ivDealCompany.setOnClickListener(this);
        ivDealPerson.setOnClickListener(this);
        rlExpand.setOnClickListener(this);
        rlAssetExpand.setOnClickListener(this);
    }

    public void initData() {
        //查询工单信息
        String currentUserId = "";
        // The employee ID sent as currentUserId comes from ownerBean for companyType "1" and from
        // serviceLoginBean for any other value.
        if ("1".equals(companyType)) {  //甲方
            currentUserId = ownerBean.getRows().getEmployeeId();
        } else {
            currentUserId = serviceLoginBean.getRows().getEmployeeId();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("requestId", requestId);
        map.put("currentUserId", currentUserId);
        // The reply arrives on this fragment through onSuccess or onException, because the
        // fragment passes itself as the HttpTaskListener.
        ServiceRequestManager.getManager().getWorkDetail(getContext(), StringUtils.value(outsourceFlag), true, JsonMapListUtil.mapToJson(map), this);
    }

    private void setData() {
        // Only the rows object is used; when it is missing, every view keeps what an earlier load
        // put there.
        WorkInformationBean.RowsBean bean = workInformationBean.getRows();
        if (null == bean) {
            return;
        }
        //工单号
        tvNumber.setText(StringUtils.value(bean.getWorkOrder()));

        //处理是否外部工单
        if ("1".equals(StringUtils.value(bean.getOutsourceFlag()))) {
            tvIsOut.setBackgroundResource(R.drawable.shape_card_ff7d8c);
            tvIsOut.setText("外");
        } else {
            tvIsOut.setBackgroundResource(R.drawable.shape_card_76c56d);
            tvIsOut.setText("内");
        }

        //是否加急
        if (null != bean.getUrgentStatus() && !"".equals(StringUtils.value(bean.getUrgentStatus()))) {
            if ("1".equals(bean.getUrgentStatus())) {
                rlWorry.setVisibility(View.VISIBLE);
                tvWorry.setText("是");
            } else {
                rlWorry.setVisibility(View.VISIBLE);
                tvWorry.setText("否");
            }
        } else {
            rlWorry.setVisibility(View.GONE);
        }

        //2 主签人 3 副签人
        if ("3".equals(bean.getIsLeader())) {
            tvLeader.setVisibility(View.VISIBLE);
            tvLeader.setBackgroundResource(R.drawable.shape_card_5cc9ff);
            tvLeader.setText("副");
        } else if ("2".equals(bean.getIsLeader())) {
            tvLeader.setVisibility(View.VISIBLE);
            tvLeader.setBackgroundResource(R.drawable.shape_card_e9981f);
            tvLeader.setText("主");
        } else {
            tvLeader.setVisibility(View.GONE);
        }

        //nowStat 工单状态  （0：未指派 3：已指派 4：处理中 5：已关闭 7：挂起 9：待确认 10：已解决 11：已取消 16：出发中 17：已到达 18：未指派）
        if ("0".equals(bean.getNowStat())) {
            tvState.setBackgroundResource(R.drawable.shape_card_e64545);
            tvState.setText("未指派");
        } else if ("3".equals(bean.getNowStat())) {
            tvState.setBackgroundResource(R.drawable.shape_card_76c56d);
            tvState.setText("已指派");
        } else if ("4".equals(bean.getNowStat())) {
            tvState.setBackgroundResource(R.drawable.shape_card_e9981f);
            tvState.setText("处理中");
        } else if ("5".equals(bean.getNowStat())) {
            tvState.setBackgroundResource(R.drawable.shape_card_999691);
            tvState.setText("已关闭");
        } else if ("7".equals(bean.getNowStat())) {
            tvState.setBackgroundResource(R.drawable.shape_card_e64545);
            tvState.setText("挂起");
        } else if ("9".equals(bean.getNowStat())) {
            tvState.setBackgroundResource(R.drawable.shape_card_e64545);
            tvState.setText("待确认");
        } else if ("10".equals(bean.getNowStat())) {
            tvState.setBackgroundResource(R.drawable.shape_card_76c56d);
            tvState.setText("已解决");
            llComplete.setVisibility(View.VISIBLE);
            // A grade that is missing or fails to parse shows zero stars. The evaluation text is
            // set after the parse, so it is skipped in that case.
            try {
                // For example, a grade of "4.5" gives 4.5 stars, while a non-number such as ""
                // throws before the evaluation text is set.
                rtbStarFives.setStar(Float.valueOf(StringUtils.value(bean.getServerGrade())));
                tvEvaluate.setText(bean.getEvaluateView());
            } catch (NumberFormatException e) {
                rtbStarFives.setStar(0);
            }
        } else if ("11".equals(bean.getNowStat())) {
            tvState.setBackgroundResource(R.drawable.shape_card_999691);
            tvState.setText("已取消");
        } else if ("16".equals(bean.getNowStat())) {
            tvState.setBackgroundResource(R.drawable.shape_card_e64545);
            tvState.setText("出发中");
        } else if ("17".equals(bean.getNowStat())) {
            tvState.setBackgroundResource(R.drawable.shape_card_76c56d);
            tvState.setText("已到达");
        } else if ("18".equals(bean.getNowStat())) {
            tvState.setBackgroundResource(R.drawable.shape_card_e64545);
            tvState.setText("未指派");
        }

        // Only a WorkInformationActivity host receives the charge type id and name; the call is
        // skipped under any other activity.
        if (getActivity() instanceof WorkInformationActivity) {
            ((WorkInformationActivity) getActivity()).setChargeInfo(StringUtils.value(bean.getChargeTypeId()), StringUtils.value(bean.getChargename()));
        }

        //计费项目
        tvSign.setText(StringUtils.value(bean.getChargename()));

        //工单类型
        tvOrderType.setText(StringUtils.value(bean.getWorkOrderTypeName()));

        //工单等级
        tvLevel.setText(bean.getLevelName());

        //发送时间
        tvSendTime.setText(StringUtils.value(bean.getSendDate()).replace("T", " "));

        tvCompleteTime.setTextColor(Color.parseColor("#333333"));
        //完成时间
        tvCompleteTime.setText(StringUtils.value(bean.getCompleteDate()).replace("T", " "));

        //标题
        tvDescription.setText(StringUtils.value(bean.getTitle()));

        //详述
        tvDetailed.setText(StringUtils.value(bean.getRequestContent()));

        //项目
        tvProject.setText(StringUtils.value(bean.getContractName()));
//        判断设备信息
        String hardWareIds = StringUtils.value(bean.getHardWareIds());
        // Empty hardware data hides both the list and its toggle; otherwise the JSON decides
        // between three layouts.
        if (StringUtils.value(hardWareIds).length() == 0) {
            recyclerView.setVisibility(View.GONE);
            rlExpand.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            rlExpand.setVisibility(View.VISIBLE);
            objectList = new Gson().fromJson(hardWareIds, new TypeToken<List<MuchAssetBean>>() {
            }.getType());
            // An empty parsed list still shows one blank MuchAssetBean row, keeping the
            // single-item list style, with no toggle.
            if (null == objectList || objectList.size() == 0) {
                //只有一个默认参数，延用以前的列表和展示样式
                objectList = new ArrayList<>();
                objectList.add(new MuchAssetBean());
                objectAdapter.setData(objectList);
                rlExpand.setVisibility(View.GONE);
            } else if (objectList.size() == 1) {
                objectAdapter.setData(objectList);
                rlExpand.setVisibility(View.GONE);
            } else if (CollectionUtil.getCount(objectList) > 1) {
                List<MuchAssetBean> firstObject = new ArrayList<>();
                firstObject.add(objectList.get(0));
                objectAdapter.setData(firstObject);
                rlExpand.setVisibility(View.VISIBLE);
                tvExpand.setText(String.format("展开资产(%d)", objectList.size()));
            }
        }

//        判断资产分组信息
        String assetGroupIds = bean.getAssetGroupIds();
        // The asset group section starts visible and is then narrowed by
        // setAssetExpandStatus(true), which is the collapsed state when there are two or more
        // groups.
        if (StringUtils.value(assetGroupIds).length() == 0) {
            recyclerViewAsset.setVisibility(View.GONE);
            rlAssetExpand.setVisibility(View.GONE);
        } else {
            recyclerViewAsset.setVisibility(View.VISIBLE);
            rlAssetExpand.setVisibility(View.VISIBLE);
            try {
                assetList = new Gson().fromJson(assetGroupIds, new TypeToken<List<AssetCateBean>>() {
                }.getType());
                setAssetExpandStatus(true);
            } catch (Exception e) {
                // A parse failure is only logged, and the section stays visible with whatever
                // assetList held before.
                LogUtil.i(WorkDetailsFragment.class.getName(), e.getMessage());
            }
        }

        //甲方是否可以看资产详情
        if ("1".equals(YunLongApplication.getCompanyType())   //甲方
                && "1".equals(StringUtils.value(workInformationBean.getRows().getRequestCode()))
                && "0".equals(workInformationBean.getRows().getOutsourceFlag())
        ) {
            objectAdapter.setOutSee(false);  //不能看并不能点开
            assetAdapter.setOutSee(false);
        } else {
            objectAdapter.setOutSee(true);
            assetAdapter.setOutSee(true);
        }

        // The three SLA tags appear only for a resolved order (status "10") that has at least one
        // SLA flag; otherwise the plain duration text is shown instead.
        if ("10".equals(bean.getNowStat()) && (!TextUtils.isEmpty(bean.getIsSlaResponse()) || !TextUtils.isEmpty(bean.getIsSlaArrive()) || !TextUtils.isEmpty(bean.getIsSlaDealt()))) {
            ivSla.setVisibility(View.VISIBLE);
            llSla.setVisibility(View.VISIBLE);
            tvSla.setVisibility(View.GONE);
            if ("1".equals(bean.getIsSlaResponse())) {  //响应达标
                tvSla1.setText("响应达标");
                tvSla1.setBackgroundResource(R.drawable.shape_card_76c56d);
            } else if ("0".equals(bean.getIsSlaResponse())) {
                tvSla1.setText("响应未达标");
                tvSla1.setBackgroundResource(R.drawable.shape_card_e64545);
            } else {
                // A flag that is neither "1" nor "0" hides its tag, and nothing in the SLA branch
                // makes that tag visible again.
                tvSla1.setVisibility(View.GONE);
            }
            if ("1".equals(bean.getIsSlaArrive())) {  //到场达标
                tvSla2.setText("到场达标");
                tvSla2.setBackgroundResource(R.drawable.shape_card_76c56d);
            } else if ("0".equals(bean.getIsSlaArrive())) {
                tvSla2.setText("到场未达标");
                tvSla2.setBackgroundResource(R.drawable.shape_card_e64545);
            } else {
                tvSla2.setVisibility(View.GONE);
            }
            if ("1".equals(bean.getIsSlaDealt())) {  //处理达标
                tvSla3.setText("处理达标");
                tvSla3.setBackgroundResource(R.drawable.shape_card_76c56d);
            } else if ("0".equals(bean.getIsSlaDealt())) {
                tvSla3.setText("处理未达标");
                tvSla3.setBackgroundResource(R.drawable.shape_card_e64545);
            } else {
                tvSla3.setVisibility(View.GONE);
            }
        } else {
            ivSla.setVisibility(View.GONE);
            llSla.setVisibility(View.GONE);
            tvSla.setVisibility(View.VISIBLE);
            // Empty parts fall back to "0": days "2" with empty hours gives "2天0小时", and both
            // empty gives "0天0小时".
            tvSla.setText(String.format("%s天%s小时", TextUtils.isEmpty(bean.getDays()) ? "0" : bean.getDays(), TextUtils.isEmpty(bean.getHours()) ? "0" : bean.getHours()));
        }

        //内外工单
        if ("0".equals(bean.getOutsourceFlag())) {
            tvType.setText("内部工单");
        } else if ("1".equals(bean.getOutsourceFlag())) {
            tvType.setText("外部工单");
        }

        // Only an internal order with requestCode "0", seen by a companyType "1" user, shows the
        // owner as sender and the server as handler; every other case shows the server as sender
        // and the service provider as handler.
        if ("1".equals(companyType) && "0".equals(bean.getOutsourceFlag()) && "0".equals(bean.getRequestCode())) {
            tvSendCompany.setText(bean.getOwnerName());
            tvDealCompany.setText(bean.getServerName());
        } else {
            tvSendCompany.setText(bean.getServerName());
            tvDealCompany.setText(bean.getServiceProviderName());
        }

        if (TextUtils.isEmpty(bean.getMobilePhone())) {
            tvSendPerson.setText(bean.getSendUserName());
        } else {
            // A phone number is joined to the name with a full-width comma, giving "name，phone";
            // with no phone only the name is shown.
            tvSendPerson.setText(String.format("%s，%s", bean.getSendUserName(), bean.getMobilePhone()));
        }

        if (TextUtils.isEmpty(bean.getResponseUserPhone())) {
            tvDealPerson.setText(bean.getResponseUserName());
        } else {
            tvDealPerson.setText(String.format("%s，%s", bean.getResponseUserName(), bean.getResponseUserPhone()));
        }

        // These checks read the text just written into the views, so they must stay after the
        // assignments above.
        if (!TextUtils.isEmpty(tvSendCompany.getText().toString()) && isWork) {
            ivSendCompany.setVisibility(View.VISIBLE);
        } else {
            ivSendCompany.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tvSendPerson.getText().toString())) {
            // This test uses the fragment's outsourceFlag, not the bean's, and hides the sender
            // arrow for companyType "2" on internal or unflagged orders, whatever isWork is.
            if ("2".equals(companyType) && ("0".equals(outsourceFlag) || TextUtils.isEmpty(outsourceFlag))) {
                ivSendPerson.setVisibility(View.GONE);
            } else {
                if (isWork) {
                    ivSendPerson.setVisibility(View.VISIBLE);
                } else {
                    ivSendPerson.setVisibility(View.GONE);
                }
            }
        } else {
            ivSendPerson.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tvDealCompany.getText().toString()) && isWork) {
            ivDealCompany.setVisibility(View.VISIBLE);
        } else {
            ivDealCompany.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tvDealPerson.getText().toString()) && isWork) {
            ivDealPerson.setVisibility(View.VISIBLE);
        } else {
            ivDealPerson.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because initData starts a request tied to the fragment's context and
     * the reply updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkPageRefreshEvent refresh) {
        initData();
    }

    @Override
    public void onDestroy() {
        // The check guards against unregistering when onLazyLoad never ran, since registration
        // happens only in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_asset_expand: //资产
                // The label decides the direction: a label containing "展开" means the list is
                // collapsed, so false is passed to expand. With three groups: collapsed "展开资产(3)"
                // → click → all three shown with "收起资产" → click → collapsed again.
                if (tvAssetExpand.getText().toString().contains("展开")) {
                    setAssetExpandStatus(false);
                } else {
                    setAssetExpandStatus(true);
                }
                break;
            case R.id.rl_expand:   //资产
                // One visible item means the list is collapsed; this toggle is visible only when
                // objectList has more than one item, so objectList.get(0) below exists.
                if (objectAdapter.getItemCount() == 1) {
                    objectAdapter.setData(objectList);
                    tvExpand.setText("收起资产");
                } else {
                    List<MuchAssetBean> objectListOne = new ArrayList<>();
                    objectListOne.add(objectList.get(0));
                    objectAdapter.setData(objectListOne);
                    tvExpand.setText(String.format("展开资产(%d)", objectList.size()));
                }
                break;
            case R.id.rl_iv_sla:
                WorkDetailSlaActivity.openActivity(getContext(), requestId, outsourceFlag);
                break;
            case R.id.rl_iv_send_company:
                // A companyType "1" user always gets the enterprise display for the owner; other
                // users get the editable-style CompanyInfoActivity only for internal orders.
                if ("1".equals(companyType)) {  //甲方
                    DisplayEnterpriseInfoActivity.openActivity(getContext(), workInformationBean.getRows().getOwnerCode());
                } else {
                    if ("0".equals(workInformationBean.getRows().getOutsourceFlag())) {
                        CompanyInfoActivity.openActivity(getContext(), null, workInformationBean.getRows().getOwnerCode());
                    } else {
                        DisplayEnterpriseInfoActivity.openActivity(getContext(), workInformationBean.getRows().getOwnerCode());
                    }
                }
                break;
            case R.id.rl_iv_send_person:
                // The outsourceFlag goes along only when companyType is not "1"; the handler row
                // below drops it for companyType "2" instead.
                DisplayUserInfoActivity.openActivity(getContext(), workInformationBean.getRows().getSendUser(), !"1".equals(companyType) ? outsourceFlag : "");
                break;
            case R.id.rl_iv_deal_company:
                // For a companyType "1" user on an internal order, isSelfFlag "1" opens the
                // service provider in CompanyInfoActivity; otherwise the owner's enterprise
                // display opens. External orders and other company types show the service
                // provider.
                if ("1".equals(companyType)) {
                    if ("0".equals(workInformationBean.getRows().getOutsourceFlag())) {
                        if ("1".equals(workInformationBean.getRows().getIsSelfFlag())) {
                            CompanyInfoActivity.openActivity(getContext(), null, workInformationBean.getRows().getServiceProviderCode());
                        } else {
                            DisplayEnterpriseInfoActivity.openActivity(getContext(), workInformationBean.getRows().getOwnerCode());
                        }
                    } else {
                        DisplayEnterpriseInfoActivity.openActivity(getContext(), workInformationBean.getRows().getServiceProviderCode());
                    }
                } else {
                    DisplayEnterpriseInfoActivity.openActivity(getContext(), workInformationBean.getRows().getServiceProviderCode());
                }
                break;
            case R.id.rl_iv_deal_person:
                DisplayUserInfoActivity.openActivity(getContext(), workInformationBean.getRows().getResponseUserId(), !"2".equals(companyType) ? outsourceFlag : "");
                break;
            case R.id.rl_iv_work:
                // requestId is passed for both of the first two parameters.
                WorkInformationActivity.openActivity(getContext(), requestId, requestId, outsourceFlag);
                break;
            default:
                break;
        }
    }

    /**
     * True means collapsed when there are two or more groups. Zero groups hide the header and
     * toggle without refreshing the adapter; one group is shown in the list directly with no
     * header or toggle; more than one either shows a header with the first group's name or the
     * full list.
     */
    private void setAssetExpandStatus(Boolean expandStatus) {
        if (CollectionUtil.getCount(assetList) == 0) {
            llAssetHeader.setVisibility(View.GONE);
            rlAssetExpand.setVisibility(View.GONE);
        } else if (CollectionUtil.getCount(assetList) == 1) {
            llAssetHeader.setVisibility(View.GONE);
            assetAdapter.refresh(assetList);
            rlAssetExpand.setVisibility(View.GONE);
        } else if (CollectionUtil.getCount(assetList) > 1 && expandStatus) {
            llAssetHeader.setVisibility(View.VISIBLE);
            tvAssetName.setText(StringUtils.value(assetList.get(0).getGroupName()));
            recyclerViewAsset.setVisibility(View.GONE);
            rlAssetExpand.setVisibility(View.VISIBLE);
            // For example, four groups show the first group's name and "展开资产(4)" while the list
            // itself is hidden.
            tvAssetExpand.setText(String.format("展开资产(%d)", CollectionUtil.getCount(assetList)));
        } else {
            llAssetHeader.setVisibility(View.GONE);
            recyclerViewAsset.setVisibility(View.VISIBLE);
            rlAssetExpand.setVisibility(View.VISIBLE);
            assetAdapter.refresh(assetList);
            tvAssetExpand.setText("收起资产");
        }
    }

    @Override
    public void onSuccess(int flag, String result) {
        // Only flag 1 is handled; replies with other flags, or with a message code other than 200,
        // leave the views as they were.
        if (flag == 1) {
            workInformationBean = new Gson().fromJson(result, WorkInformationBean.class);
            if (workInformationBean.getMessage().getCode().longValue() == 200) {
                setData();
            }
        }
    }

    @Override
    public void onException(int flag, String str) {
        // An error that arrives after the fragment has lost its activity shows nothing.
        if (getActivity() != null) {
            // The message is the fixed network-error string; flag and str are not shown.
            showTopWrongMsg(getActivity().getString(R.string.net_work_error));
        }
    }

    @Override
    public void ontemClick(AssetCateBean.ChildrenBean bean) {
        // Opens the detail screen for a child asset of a group, using the shorter openActivity
        // overload with the fragment's outsourceFlag rather than the order's requestCode.
        ObjectInformationtActivity.openActivity(getContext(), "资产详情", outsourceFlag, bean.getAssetId(), bean.getAssetName());
    }
}
