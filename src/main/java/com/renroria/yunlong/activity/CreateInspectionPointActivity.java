/*
 * Runs the screen that creates, edits or clones an inspection point, keeping the point, the chosen
 * location and the index list in shared fields. The launching intent supplies a point and a clone
 * flag. A point with neither name nor id opens an empty form; otherwise a detail request is sent
 * and its reply fills the form. Clicks on the name, area and index fields open child screens whose
 * results come back through onActivityResult. Submit validates the form, builds a parameter map
 * and sends it, and a successful reply posts an event and closes the screen.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.InspectionIndexAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.InspectionIndex;
import com.renroria.yunlong.bean.InspectionPoint;
import com.renroria.yunlong.bean.InspectionPointDetail;
import com.renroria.yunlong.bean.WorkBean;
import com.renroria.yunlong.event.InspectionComponentEvent;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for its own views and for the index list's delete buttons. It also
 * receives the server replies, because this is passed to ServiceRequestManager and the replies are
 * handled in onSuccess.
 */
public class CreateInspectionPointActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.tv_point_group)
    TextView tvPointGroup;
    @BindView(R.id.rg_radio)
    RadioGroup rgRadio;
    @BindView(R.id.tv_place_area)
    TextView tvPlaceArea;
    @BindView(R.id.et_place_detail)
    EditText etPlaceDetail;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_instruction)
    TextView tvInstruction;
    @BindView(R.id.tv_two_number)
    TextView tvTwoNumber;
    @BindView(R.id.tv_index_count)
    TextView tvIndexCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Holds the indices shown in the list; its makeIds() result is both submitted as itemIds and
     * handed to the chooser screen.
     */
    private InspectionIndexAdapter adapter;
    /**
     * Starts as the point from the intent and is replaced by the server's detail on a 6003 reply;
     * submit reads its pointId and typeId.
     */
    private InspectionPoint item;
    /**
     * Stays null until a location comes back from the picker or is rebuilt from the stored lonlat;
     * submit refuses to send without a location on it.
     */
    private PoiInfo selectedPoi;//选中的地址信息

    /**
     * When true, the fetched point loses its pointId so that submitting saves a copy.
     */
    boolean isClone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_inspection_point);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//不要默认弹出键盘
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();//改变状态栏的颜色
        initView();
    }

    private void initView() {
        // The point must be non-null, because its type name is read a few lines below with no
        // check.
        item = (InspectionPoint) getIntent().getSerializableExtra("item");
        isClone = getIntent().getBooleanExtra("isClone", false);
        btSendWork.setOnClickListener(this);
        tvPointName.setOnClickListener(this);
        tvPointGroup.setOnClickListener(this);

        tvPlaceArea.setOnClickListener(this);
        tvIndexCount.setOnClickListener(this);
        //描述输入框，字数显示在 tvInstruction
        etDescribe.setMaxEms(200);
        // Keeps tvInstruction showing the current length of the description as the user types.
        etDescribe.addTextChangedListener(etInstructionListener);
        // Fixed suffix shown after the live character count.
        tvTwoNumber.setText("/200");

        tvPointGroup.setText(StringUtils.value(item.getTypeName()));

        adapter = new InspectionIndexAdapter(this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);

        //如果点位名称和点位ID 都是空 那么是新建
        if (StringUtils.isEmpty(item.getPointName()) && StringUtils.isEmpty(item.getPointId())) {
            simpleTileView.setTitle("新增点位");

        } else {
            //不是创建那么就是编辑或克隆
            HashMap<String, Object> map = new HashMap<>();
            // The detail request only needs the user and point ids; its reply arrives in onSuccess
            // as request type 6003.
            map.put("currentUserId", getCurrentUserId());
            map.put("pointId", StringUtils.value(item.getPointId()));
            ServiceRequestManager.getManager().queryInspectionPoint(this, JsonMapListUtil.mapToJson(map), this);
            // Only the title differs here; the clone itself happens when the detail reply clears
            // pointId.
            if (isClone) {
                simpleTileView.setTitle("克隆点位");
            } else {
                simpleTileView.setTitle("编辑点位");
            }

        }
    }


    /**
     * Only onTextChanged does anything: typing "abc" sets the counter to "3".
     */
    private TextWatcher etInstructionListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //在文本改变之前进行的操作
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //在文字改变时进行的操作
            tvInstruction.setText(StringUtils.value(s.toString().length()));
        }

        @Override
        public void afterTextChanged(Editable s) {
            //在文字改变之后进行的操作
        }
    };

    /**
     * 打开点位新增/编辑/克隆界面
     *
     * @param object      Activity 或 Fragment
     * @param requestCode 请求码
     */
    public static void openActivityForResult(Object object, int requestCode, InspectionPoint point, boolean isClone) {
        // A Context passed here must also be an Activity, since it is cast to one to start the
        // screen; an object that is neither a Context nor a Fragment starts nothing.
        if (object instanceof Context) {
            Intent intent = new Intent(((Context) object), CreateInspectionPointActivity.class);
            intent.putExtra("item", point);
            intent.putExtra("isClone", isClone);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).startActivityForResult(
                    new Intent(((Fragment) object).getContext(), CreateInspectionPointActivity.class)
                            .putExtra("item", point)
                            .putExtra("isClone", isClone)
                    , requestCode);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch either validates and submits, or opens a child screen with its own request
        // code (100, 200 or 300) that onActivityResult matches.
        switch (v.getId()) {
            //提交点位
            case R.id.bt_send_work: {
                // Holds whatever CommonInputActivity returned or the detail reply filled in.
                String name = tvPointName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    showCenterInfoMsg("点位名称不能为空!");
                    return;
                }
                //点位状态
                String isOpen = "";//是否开启
                // With nothing checked the group reports -1, the lookup returns null and isOpen
                // stays empty, which triggers the message below. Each radio button's tag carries
                // the validFlag value that is sent.
                if (parent.findViewById(rgRadio.getCheckedRadioButtonId()) != null) {
                    isOpen = parent.findViewById(rgRadio.getCheckedRadioButtonId()).getTag().toString();
                }
                if (StringUtils.isEmpty(isOpen)) {
                    showCenterInfoMsg("点位状态必选!");
                    return;
                }
                // Built as "longitude,latitude", for example 116.4 and 39.9 give "116.4,39.9", the
                // same order onSuccess splits when restoring a point.
                String address = "";//经纬度
                if (selectedPoi != null && selectedPoi.location != null) {
                    String longitudeStr = StringUtils.value(selectedPoi.location.longitude);//经度
                    String latitudeStr = StringUtils.value(selectedPoi.location.latitude);//纬度

                    if (StringUtils.isNotEmpty(longitudeStr) && StringUtils.isNotEmpty(latitudeStr)) {
                        address = longitudeStr + "," + latitudeStr;
                    }
                }
                if (StringUtils.isEmpty(address)) {
                    showCenterInfoMsg("请选择地址范围");
                    return;
                }
                // The remark is trimmed but the detailed address is sent exactly as typed.
                String remark = etDescribe.getText().toString().trim();
                String placeDetailName = this.etPlaceDetail.getText().toString();
                HashMap<String, Object> map = new HashMap<>();
                map.put("currentUserId", getCurrentUserId());
                // Empty both for a new point and for a clone, whose id was cleared in onSuccess.
                map.put("pointId", StringUtils.value(item.getPointId()));
                map.put("pointName", StringUtils.value(name));
                map.put("location", selectedPoi.getAddress());//点位位置
                map.put("address", placeDetailName);//详细地址
                map.put("lonlat", address);//经纬度
                map.put("remark", remark);
                map.put("typeId", StringUtils.value(item.getTypeId()));//点位组ID
                map.put("validFlag", isOpen);
                map.put("itemIds", adapter.makeIds());
                // The reply comes back in onSuccess as request type 6004.
                ServiceRequestManager.getManager().createInspectionPoint(this, JsonMapListUtil.mapToJson(map), this);
            }
            break;

            // The edited name returns under request code 100.
            case R.id.tv_point_name: {
                //点位名称
                CommonInputActivity.openActivity(this, 100, "点位名称", tvPointName.getText().toString());
            }
            break;

            // The current selection is passed so the picker can start from it; the result returns
            // under 200.
            case R.id.tv_place_area: {
                //选择范围
                SelectLocationActivity.openActivity(this, 200, selectedPoi);
            }
            break;

            // The chooser gets the ids already in the list; what it returns under 300 is appended.
            case R.id.tv_index_count: {
                //点位指标
                ChooseInspectionIndexActivity.openActivity(this, 300, adapter.makeIds(), ChooseInspectionIndexActivity.MODE_SELECT);
            }
            break;
        }
    }

    @Override
    public void onSuccess(int requestType, String response) {
        // The base handler runs first, and then this switch on the request type.
        super.onSuccess(requestType, response);
        switch (requestType) {
            case 6003:
                //获取点位详情
                InspectionPointDetail bean = new Gson().fromJson(response, InspectionPointDetail.class);
                // Any other code leaves the form untouched.
                if (bean.getMessage().getCode() == 200) {
                    item = bean.getRows();
                    //是不是克隆
                    if (isClone) {
                        // With an empty pointId the submit map matches a new point's, while the
                        // other fields are kept as copies.
                        item.setPointId("");
                    }

                    tvPointName.setText(StringUtils.valueWithEnd(item.getPointName()));

                    // Only "2" and "0" preselect a radio button; any other value leaves none
                    // checked, so submit will demand a choice.
                    switch (item.getValidFlag()) {
                        case "2":
                            rgRadio.check(R.id.radio_tingyong);
                            break;
                        case "0":
                            rgRadio.check(R.id.radio_qiyong);
                            break;
                        default:
                            break;
                    }

                    //展示点位所在范围和具体地址
                    tvPlaceArea.setText(StringUtils.valueWithEnd(item.getLocation()));
                    etPlaceDetail.setText(StringUtils.valueWithEnd(item.getAddress()));
                    // Places the cursor after the restored text.
                    etPlaceDetail.setSelection(etPlaceDetail.getText().toString().length());


                    etDescribe.setText(StringUtils.value(item.getRemark()));
                    tvPointGroup.setText(StringUtils.value(item.getTypeName()));

                    //获取到之前选择的地址
                    //这样是表示选择过
                    if (StringUtils.isNotEmpty(item.getLonlat()) && item.getLonlat().contains(",")) {
                        // A PoiInfo is created whenever lonlat has a comma. If either coordinate
                        // is 0, for example "0,0", no location is set on it and submit still asks
                        // for an address.
                        selectedPoi = new PoiInfo();
                        double longitude = Double.valueOf(item.getLonlat().split(",")[0]);
                        double latitude = Double.valueOf(item.getLonlat().split(",")[1]);
                        if (longitude != 0 && latitude != 0) {
                            //添加地址
                            selectedPoi.setLocation(new LatLng(latitude, longitude));
                            selectedPoi.setAddress(item.getLocation());
                        }
                    }

                    // Indices from the detail replace the list only when there are some.
                    List<InspectionIndex> someList = item.getItems();
                    if (CollectionUtil.isNotEmpty(someList)) {
                        adapter.setData(someList);
                    }
                    // The label shows the count, for example three indices give "包含指标（3）", and
                    // falls back to the bare text when the list is empty.
                    if (CollectionUtil.isNotEmpty(adapter.getData())) {
                        tvIndexCount.setText(String.format("包含指标（%d）", CollectionUtil.getCount(adapter.getData())));
                    } else {
                        tvIndexCount.setText(String.format("包含指标"));
                    }
                }
                break;

            case 6004: {
                //创建点位
                WorkBean saveBean = new Gson().fromJson(response, WorkBean.class);
                if (saveBean.getMessage().getCode() == 200) {
                    // overLimit "1" shows the limit message filled with version name, version
                    // number and current number. "2" maps message codes 1008 and 1004 to fixed
                    // texts and shows the server message for any other code. Any other value
                    // counts as success.
                    if ("1".equals(saveBean.getRows().getOverLimit())) {
                        showCenterInfoMsg(String.format(getResources().getString(R.string.send_point_fail),
                                saveBean.getRows().getVersionName(), saveBean.getRows().getVersionNumber(), saveBean.getRows().getCurrentNumber()));
                    } else if ("2".equals(saveBean.getRows().getOverLimit())) {
                        switch (StringUtils.value(saveBean.getRows().getMessageCode())) {
                            case "1008":
                                showCenterInfoMsg("你无权访问");
                                break;

                            case "1004":
                                showCenterInfoMsg("数据不存在");
                                break;

                            default:
                                showCenterInfoMsg(saveBean.getMessage().getMessage());
                                break;
                        }
                    } else {
                        showCenterSuccessMsg("成功");
                        // Posted before finish so that EventBus subscribers learn a point changed.
                        EventBus.getDefault().post(new InspectionComponentEvent(InspectionComponentEvent.POINT, false));
                        finish();
                    }
                }
            }
            break;

            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.getExtras();
            }
            switch (requestCode) {
                case 100: {
                    //点位名称
                    String result = StringUtils.value(data.getStringExtra("result"));
                    tvPointName.setText(result);
                }
                break;

                case 200: {
                    //选择 范围地址
                    selectedPoi = data.getParcelableExtra("poiInfo");
                    if (selectedPoi != null) {
                        tvPlaceArea.setText(selectedPoi.getAddress());
                    }
                }
                break;

                case 300: {
                    //点位指标
                    List<InspectionIndex> someList = (List<InspectionIndex>) data.getSerializableExtra("indexs");
                    if (CollectionUtil.isNotEmpty(someList)) {
                        // Returned indices are added to the current list rather than replacing it,
                        // and the label is then recounted.
                        adapter.addAll(someList);
                    }
                    if (CollectionUtil.isNotEmpty(adapter.getData())) {
                        tvIndexCount.setText(String.format("包含指标（%d）", CollectionUtil.getCount(adapter.getData())));
                    } else {
                        tvIndexCount.setText(String.format("包含指标"));
                    }

                }
                break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete: {
                //删除
                adapter.removeData(position);
                if (CollectionUtil.isNotEmpty(adapter.getData())) {
                    tvIndexCount.setText(String.format("包含指标（%d）", CollectionUtil.getCount(adapter.getData())));
                } else {
                    tvIndexCount.setText(String.format("包含指标"));
                }
            }
            break;
        }
    }
}
