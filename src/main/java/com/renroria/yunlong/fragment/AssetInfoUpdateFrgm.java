/*
 * Builds an asset add-or-edit form at run time from field definitions fetched for an asset
 * category, and turns the user's entries back into a flat map for submission. initView restores
 * the mode and ids, then initData sends the query; when task 49990 succeeds, onSuccess stores the
 * rows in assetsList and addItemView inflates one row per field into parent. Most input views are
 * tagged with their field's customValue and also carry the CustomerAsset itself, so onClick,
 * onActivityResult and onTimeSelect can find a field's view and record the picked id or text on
 * its CustomerAsset. getSendWorkInfo reads those stored values, or reads some views directly, so
 * it needs the rows to exist first.
 */
package com.renroria.yunlong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AssetFloderActivity;
import com.renroria.yunlong.activity.CascadeSelectionActivity;
import com.renroria.yunlong.activity.CusomerSelectActivity;
import com.renroria.yunlong.activity.CustomerInputActivity;
import com.renroria.yunlong.activity.contacts.DepartmentChooseActivity;
import com.renroria.yunlong.activity.me.AssetUsePersonActivity;
import com.renroria.yunlong.activity.me.BelongAreaActivity;
import com.renroria.yunlong.activity.me.BelongCompanyActivity;
import com.renroria.yunlong.activity.me.BelongDepartmentActivity;
import com.renroria.yunlong.activity.me.BelongPlaceActivity;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.CustomerAsset;
import com.renroria.yunlong.bean.CustomerViewBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.CustomUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：资产新增/修改界面
 */
public class AssetInfoUpdateFrgm extends BaseFragment implements HttpTaskListener, View.OnClickListener, TimePickerView.OnTimeSelectListener {

    /**
     * Container that holds every generated row; it is also the root for all findViewWithTag
     * lookups, and it is emptied each time task 49990 succeeds.
     */
    private LinearLayoutCompat parent;
    /**
     * Field definitions from the last successful load, in display order. Besides driving the
     * layout, each entry stores the user's current choice in defaultId or defaultValue, which
     * getSendWorkInfo later submits.
     */
    private List<CustomerAsset> assetsList;
    /**
     * Sent with every load; it is replaced when a new category comes back under request 8888,
     * after which the whole form is reloaded.
     */
    private String typeId = "";//资产分类
    /**
     * Sent when loading in update mode and added to the submit map. When it is non-empty, the
     * typeStatus radio group is locked.
     */
    private String assetId = "";//资产Id
    /**
     * Holds the most recently built picker; selectTime replaces it on every date tap.
     */
    private TimePickerView pvTime;
    /**
     * Chooses the request parameters in initData, makes some fields read-only in onSuccess, and
     * makes getSendWorkInfo add assetId.
     */
    private boolean isUpdate = false;//是否是更新操作

    /**
     * Layout that supplies the parent container looked up in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.frgm_asset_info_update;
    }

    /**
     * Sets the mode and ids used by the first load. A fragment built this way keeps these values,
     * even when the system restores it with saved state.
     */
    public AssetInfoUpdateFrgm(boolean isUpdate, String assetId, String typeId) {
        this.isUpdate = isUpdate;
        this.typeId = typeId;
        this.assetId = assetId;
    }

    /**
     * Used by the system when it recreates the fragment; the mode and ids come back from the saved
     * state.
     */
    public AssetInfoUpdateFrgm() {
    }

    /**
     * Saves the three values that initView reads back when the fragment was recreated through the
     * no-argument constructor.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isUpdate", isUpdate);
        outState.putString("assetId", assetId);
        outState.putString("typeId", typeId);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Restores only when typeId is still empty, which is the case after the no-argument
        // constructor. Values given to the other constructor win over saved state.
        if (savedInstanceState != null && StringUtils.isEmpty(typeId)) {
            isUpdate = savedInstanceState.getBoolean("isUpdate");
            assetId = savedInstanceState.getString("assetId");
            typeId = savedInstanceState.getString("typeId");
        }
        // parent must be assigned before initData runs, because onSuccess clears and fills it when
        // the reply arrives.
        parent = view.findViewById(R.id.parent);
        initData();
    }

    /**
     * Builds the query for the field list. Update mode sends assetId, typeId and the current user
     * id. Add mode sends typeId, the user id and dataFlag "1". The map goes out as JSON with this
     * fragment as the listener. It is called again after a category change, so the form is rebuilt
     * from scratch.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        if (isUpdate) {
            params.put("assetId", StringUtils.value(assetId));//资产Id
            params.put("typeId", StringUtils.value(typeId));
            params.put("currentUserId", getCurrentUserId());// 当前用户Id
        } else {
            params.put("typeId", StringUtils.value(typeId));
            params.put("currentUserId", getCurrentUserId());// 当前用户Id
            params.put("dataFlag", "1");
        }
        ServiceRequestManager.getManager().queryCostomValue(getContext(), JsonMapListUtil.mapToJson(params), this);
    }

    /**
     * Inflates one row for a field according to customType and appends it to parent. The plain tag
     * of the input view is the field's customValue, which is the key that setViewText and
     * getSendWorkInfo search by. The keyed tag holds the CustomerAsset, which onClick reads. A
     * type with no branch here leaves view null, so nothing is added.
     */
    private void addItemView(CustomerAsset customerAsset) {
        if (customerAsset == null) return;
        View view = null;
        String customType = StringUtils.value(customerAsset.getCustomType());//自定义类型：0文本 1多行文本  2搜索  3下拉框 4树下拉  6日期到天 7日期到秒  8时间段 9其他 10单位 11邮政编码，12身份证号，13组织代码，14信用代码，15纳税人识别号,16radio , 17 multiselect
        final String customName = StringUtils.value(customerAsset.getCustomName());//自定义名称
        String customValue = StringUtils.value(customerAsset.getCustomValue());//自定义字段
        String defaultValue = StringUtils.value(customerAsset.getDefaultValue());//默认名称
        String defaultId = StringUtils.value(customerAsset.getDefaultId());//默认Id
        String unit = StringUtils.value(customerAsset.getUnit());//单位
        int maxLength;//最大输入长度
        // Values at or above Integer.MAX_VALUE are clamped so they never reach parseInt. Otherwise
        // the number's decimal text is parsed; an integral 200 gives "200" and then 200. The
        // result limits only the multiline input.
        if (customerAsset.getMaxNum() >= Integer.MAX_VALUE) {
            maxLength = Integer.MAX_VALUE;
        } else {
            maxLength = Integer.parseInt(String.valueOf(customerAsset.getMaxNum()));
        }


        boolean isClick = customerAsset.isClickAble();//是否可以点击
        // Required fields get a suffix on their title; for example "名称" is shown as "名称(必填)".
        boolean isMust = CustomUtil.mustNotNull(customerAsset.getEmptyFlag());//是否必填
        String customNameNew = null;
        if (isMust) {
            customNameNew = String.format("%s(必填)", customName);
        } else {
            customNameNew = customName;
        }


        //0 文本 9 其他 10.单位 11邮政编码，12身份证号，13组织代码，14信用代码，15纳税人识别号
        if ("0".equals(customType) || "9".equals(customType) || "10".equals(customType) || "11".equals(customType) || "12".equals(customType) || "13".equals(customType) || "14".equals(customType) || "15".equals(customType)) {
            // Text-like types show the current value in a tappable row. Editing happens in a
            // separate input activity opened by onClick under request 7777. The submitted value is
            // the asset's defaultValue, not the shown text.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_text_filed_choose, parent, false);
            TextView tvTitle = view.findViewById(R.id.tv_title_text_choose);
            TextView tvContent = view.findViewById(R.id.tv_text_choose);
            ImageView ivIcon = view.findViewById(R.id.iv_text_choose);
            tvTitle.setText(StringUtils.value(customNameNew));
            tvContent.setTag(StringUtils.value(customValue));
            tvContent.setTag(R.id.customer_view_tag_object, customerAsset);
            // With no stored value the row shows only a hint, so the text stays empty.
            if (StringUtils.isEmpty(defaultValue)) {
                tvContent.setHint("请输入");
            } else {
                tvContent.setText(defaultValue);
            }
            // isClickAble is set by onSuccess. Rows that cannot be clicked get no listener, and
            // their arrow icon is hidden but still takes up space.
            if (customerAsset.isClickAble()) {
                tvContent.setOnClickListener(this);
            } else {
                ivIcon.setVisibility(View.INVISIBLE);
            }
        } else if ("2".equals(customType) || "3".equals(customType) || "4".equals(customType) || "6".equals(customType) || "7".equals(customType) || "17".equals(customType)) {
            //4树下拉 3下拉框  2搜索  6日期到天 7.日期到秒 17多选
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_text_filed_choose, parent, false);
            // Chooser and date types use the same row layout as the text types, and only the hint
            // differs. For these types getSendWorkInfo submits defaultId, which onActivityResult
            // or onTimeSelect fill in after a choice.
            TextView tvTitle = view.findViewById(R.id.tv_title_text_choose);
            TextView tvContent = view.findViewById(R.id.tv_text_choose);
            ImageView ivIcon = view.findViewById(R.id.iv_text_choose);
            tvTitle.setText(StringUtils.value(customNameNew));
            tvContent.setTag(StringUtils.value(customValue));
            tvContent.setTag(R.id.customer_view_tag_object, customerAsset);
            if (StringUtils.isEmpty(defaultValue)) {
                tvContent.setHint("请选择");
            } else {
                tvContent.setText(defaultValue);
            }
            if (customerAsset.isClickAble()) {
                tvContent.setOnClickListener(this);
            } else {
                ivIcon.setVisibility(View.INVISIBLE);
            }
        } else if ("8".equals(customType)) {
            //8.到天起始时间-到天截止时间
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_view_two_time, parent, false);
            // Both halves of a range carry the same customValue tag and the same asset. onClick
            // tells them apart by view id, and onTimeSelect pairs them through their shared parent
            // row.
            TextView tvTitle1 = view.findViewById(R.id.tv_title_text_choose1);
            TextView tvContent1 = view.findViewById(R.id.tv_text_choose1);
            ImageView ivIcon1 = view.findViewById(R.id.iv_text_choose1);
            TextView tvTitle2 = view.findViewById(R.id.tv_title_text_choose2);
            TextView tvContent2 = view.findViewById(R.id.tv_text_choose2);
            ImageView ivIcon2 = view.findViewById(R.id.iv_text_choose2);
            tvTitle1.setText(String.format("开始%s", StringUtils.value(customNameNew)));
            tvContent1.setTag(StringUtils.value(customValue));
            tvContent1.setTag(R.id.customer_view_tag_object, customerAsset);
            tvContent2.setTag(R.id.customer_view_tag_object, customerAsset);
            tvContent2.setTag(StringUtils.value(customValue));
            tvTitle2.setText(String.format("结束%s", StringUtils.value(customNameNew)));
            // A stored range "A/B" shows A as the start and B as the end. A value with no "/" is
            // shown whole in both halves.
            if (StringUtils.isEmpty(defaultValue)) {
                tvContent1.setHint("请选择");
            } else {
                String[] str = null;
                if (defaultValue.contains("/")) {
                    // The -1 limit keeps empty sides, so a range saved with no date ("/") still
                    // gives str[0].
                    str = defaultValue.split("/", -1);
                    tvContent1.setText(str[0]);
                } else {
                    tvContent1.setText(defaultValue);
                }
            }

            if (StringUtils.isEmpty(defaultValue)) {
                tvContent2.setHint("请选择");
            } else {
                String[] str = null;
                if (defaultValue.contains("/")) {
                    // A value holding a "/" but nothing after it, such as "2020-01-01/" (an
                    // optional range given only its start), keeps its empty end with the -1
                    // limit, so str[1] is "".
                    str = defaultValue.split("/", -1);
                    tvContent2.setText(str[1]);
                } else {
                    tvContent2.setText(defaultValue);
                }
            }
            if (customerAsset.isClickAble()) {
                tvContent2.setOnClickListener(this);
                tvContent1.setOnClickListener(this);
            } else {
                ivIcon1.setVisibility(View.INVISIBLE);
                ivIcon2.setVisibility(View.INVISIBLE);
            }
        } else if ("1".equals(customType)) {
            //多行文本
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_view_mutil_input, parent, false);
            // Multiline text is typed in place rather than picked. The EditText carries only the
            // customValue tag, with no asset and no click listener, and getSendWorkInfo reads its
            // text directly.
            view.setBackgroundColor(getResources().getColor(R.color.white));
            TextView tvTitle = view.findViewById(R.id.tv_text_name);
            final EditText etInput = view.findViewById(R.id.et_instruction);
            final TextView tvLeft = view.findViewById(R.id.tv_left);
            TextView tvRight = view.findViewById(R.id.tv_right);
            tvTitle.setText(StringUtils.value(customNameNew));
            etInput.setTag(StringUtils.value(customValue));
            // The length filter and the "/max" label both use maxLength; for example, 200 shows
            // "/200" and stops input at 200 characters.
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            tvRight.setText("/" + maxLength);
            // The watcher is attached before the default text is set, so setting a default also
            // runs afterTextChanged and the counter starts at the default's length instead of
            // staying blank.
            etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter shows the current character count, for example "12" for twelve
                    // characters typed.
                    int num = s.toString().length();
                    tvLeft.setText(StringUtils.value(num));
                }
            });
            if (StringUtils.isEmpty(defaultValue)) {
                etInput.setHint("请输入");
            } else {
                etInput.setText(defaultValue);
            }
        } else if ("5".equals(customType)) {//是否
            //开关
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_view_switch, parent, false);
            // The switch gets no listener; its checked state is read directly at submit time and
            // sent as "1" or "0".
            TextView tvTitle = view.findViewById(R.id.tv_text_name);
            Switch switchContent = view.findViewById(R.id.sw_switch);
            switchContent.setTag(StringUtils.value(customValue));
            switchContent.setTag(R.id.customer_view_tag_object, customerAsset);
            tvTitle.setText(customNameNew);
            // A switch is on unless defaultId is empty or "0"; for example "1" turns it on.
            boolean isCheck = "0".equals(StringUtils.value(defaultId)) || StringUtils.isEmpty(defaultId) ? false : true;
            switchContent.setChecked(isCheck);
        } else if ("16".equals(customType)) {// Radio
            if ("curStatus".equals(customValue)) { //当前状态(特殊处理的部分)
                // curStatus is shown as a plain text row instead of radio buttons, and its stored
                // defaultId is submitted unchanged.
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_text_filed_choose, parent, false);
                TextView tvTitle = view.findViewById(R.id.tv_title_text_choose);
                TextView tvContent = view.findViewById(R.id.tv_text_choose);
                ImageView ivIcon = view.findViewById(R.id.iv_text_choose);
                tvTitle.setText(StringUtils.value(customNameNew));
                tvContent.setTag(StringUtils.value(customValue));
                tvContent.setTag(R.id.customer_view_tag_object, customerAsset);
                if (StringUtils.isEmpty(defaultValue)) {
                    tvContent.setHint("请输入");
                } else {
                    tvContent.setText(defaultValue);
                }
                if (customerAsset.isClickAble()) {
                    tvContent.setOnClickListener(this);
                } else {
                    ivIcon.setVisibility(View.INVISIBLE);
                }
            } else if ("typeStatus".equals(customValue)) { //资产状态
                // Asset status radios come from a fixed layout. The button to check is the one
                // inside this row whose tag equals the stored defaultId.
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_view_type_status, parent, false);
                TextView textView = view.findViewById(R.id.tv_text_name);
                RadioGroup rv = view.findViewById(R.id.rg_radio);
                rv.setTag(StringUtils.value(customValue));
                rv.setTag(R.id.customer_view_tag_object, customerAsset);
                textView.setText(customNameNew);
                if (StringUtils.isNotEmpty(defaultId)) {
                    // findViewWithTag searches only this row's view, so buttons in other rows
                    // cannot match.
                    int checkId = view.findViewWithTag(defaultId).getId();
                    if (checkId != 0) {
                        rv.check(checkId);
                    }
                    // For an existing asset the chosen status is locked after it has been checked.
                    if (StringUtils.isNotEmpty(assetId)) {
                        disableRadioGroup(rv);
                    }
                }
                //企业类型为1且缺少任一相关权限时，隐藏备件选项
                if ("1".equals(companyType) && (!ModuleUtil.showPaidButton("A", false) || !ModuleUtil.showButton("B,G,H", false))) {
                    rv.findViewById(R.id.radio_beijian).setVisibility(View.GONE);
                }
            } else {//其他单选项
                // Generic radio groups also select their default by matching a button tag against
                // defaultId. At submit time the fixed ids radio_a, radio_b and radio_c map to
                // letters, and any other button sends its tag.
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_view_radio, parent, false);
                TextView textView = view.findViewById(R.id.tv_text_name);
                RadioGroup rv = view.findViewById(R.id.rg_radio);
                rv.setTag(StringUtils.value(customValue));
                rv.setTag(R.id.customer_view_tag_object, customerAsset);
                textView.setText(customNameNew);
                if (StringUtils.isNotEmpty(defaultId)) {
                    int checkId = view.findViewWithTag(defaultId).getId();
                    if (checkId != 0) {
                        rv.check(checkId);
                    }
                }
            }
        }
        if (view != null) {
            parent.addView(view);
        }
    }

    /**
     * Disables every child so the checked button can no longer be changed, and hides the
     * radio_beijian option. Hiding it again on each pass has the same effect as hiding it once.
     */
    public void disableRadioGroup(RadioGroup rw) {
        for (int i = 0; i < rw.getChildCount(); i++) {
            rw.getChildAt(i).setEnabled(false);
            rw.findViewById(R.id.radio_beijian).setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent changes nothing. Each request code matches one launch in
        // onClick, writes the chosen id into the matching asset and shows the name in the view
        // tagged with the same key.
        if (null != data) {
            switch (requestCode) {
                case 1111://所属企业
                    String serverName = data.getStringExtra("serverName");
                    String serverId = data.getStringExtra("serverId");
                    //设置id
                    setAssetCheckId("serverId", serverId);
                    //名字显示
                    setViewText("serverId", serverName);
                    break;
                case 2222://所属部门
                    String departmentName = data.getStringExtra("departmentName");
                    String departmentId = data.getStringExtra("departmentId");
                    setAssetCheckId("departmentId", departmentId);
                    setViewText("departmentId", departmentName);
                    break;
                // Changing the area clears the chosen location, because a location is picked
                // within an area and onClick asks for a location only after an area id is stored.
                case 3333://所属区域
                    String areaName = data.getStringExtra("areaName");
                    String provinceId = data.getStringExtra("areaCodes");
                    //设置id
                    setAssetCheckId("areaCode", provinceId);
                    //名字显示
                    setViewText("areaCode", areaName);
                    //设置所属地点id
                    setAssetCheckId("locationId", "");
                    //名字显示
                    setViewText("locationId", "");
                    break;
                case 4444://所属地点
                    String locationName = data.getStringExtra("locationName");
                    String locationId = data.getStringExtra("locationId");
                    //设置id
                    setAssetCheckId("locationId", locationId);
                    //名字显示
                    setViewText("locationId", locationName);
                    break;
                // Changing the using department clears the using person, because the person picker
                // is opened with the department id from findId.
                case 5555://使用部门
                    String name = data.getStringExtra("name");
                    //id
                    String id = data.getStringExtra("id");
                    setAssetCheckId("associatesDepId", id);
                    //名字显示
                    setViewText("associatesDepId", name);

                    //清空所选择的人员
                    setAssetCheckId("associatesId", "");
                    //名字显示
                    setViewText("associatesId", "");
                    break;
                // Picking a person also sets the department returned with that person, so the two
                // fields stay consistent.
                case 6666://使用人
                    String personName = data.getStringExtra("personName");
                    String departName = data.getStringExtra("departName");
                    //id
                    String personId = data.getStringExtra("personId");
                    String departId = data.getStringExtra("departId");
                    setAssetCheckId("associatesId", personId);
                    //名字显示
                    setViewText("associatesId", personName);
                    //部门id
                    setAssetCheckId("associatesDepId", departId);
                    //名字显示
                    setViewText("associatesDepId", departName);
                    break;
                // Free-text results are stored as defaultValue rather than defaultId, because text
                // types submit defaultValue. customTag from the result names the field.
                case 7777://其他
                    String result = data.getStringExtra("result");
                    String customTag = data.getStringExtra("customTag");
                    //名字显示
                    setViewText(customTag, result);
                    //设置值
                    setAssetInputName(customTag, result);
                    break;
                case 8888://选择资产分类
                    String assetName = data.getStringExtra("assetName");
                    // typeId is overwritten before the emptiness check, so it takes the returned
                    // value even when the form is not reloaded.
                    typeId = data.getStringExtra("assetId");
                    //名字显示
                    if (StringUtils.value(assetName).length() > 0 &&
                            StringUtils.value(typeId).length() > 0) {
                        setViewText("typeId", assetName);
                        setAssetCheckId("typeId", typeId);
                        //在初始化一次数据
                        initData();
                    }
                    break;
                // 9001, 9002 and 9003 carry the field key in customTag and change nothing unless
                // both the name and the id are non-empty.
                case 9001:
                    //自定义下拉框
                    String customerAssetName = data.getStringExtra("customerAssetName");
                    String customerAssetId = data.getStringExtra("customerAssetId");
                    String customTagResource = data.getStringExtra("customTag");
                    if (StringUtils.value(customerAssetName).length() > 0 &&
                            StringUtils.value(customerAssetId).length() > 0) {
                        setAssetCheckId(customTagResource, customerAssetId);
                        setViewText(customTagResource, customerAssetName);
                    }
                    break;
                case 9002:
                    //自定义搜索框
                    String customerAssetName1 = data.getStringExtra("customerAssetName");
                    String customerAssetId1 = data.getStringExtra("customerAssetId");
                    String customTagPerson = data.getStringExtra("customTag");
                    if (StringUtils.value(customerAssetName1).length() > 0 &&
                            StringUtils.value(customerAssetId1).length() > 0) {
                        setAssetCheckId(customTagPerson, customerAssetId1);
                        setViewText(customTagPerson, customerAssetName1);
                    }
                    break;
                case 9003:
                    String custumViewName = data.getStringExtra("customerViewName");
                    String custumViewId = data.getStringExtra("customerViewId");
                    String customTagGroup = data.getStringExtra("customTag");
                    if (StringUtils.value(custumViewName).length() > 0 &&
                            StringUtils.value(custumViewId).length() > 0) {
                        setAssetCheckId(customTagGroup, custumViewId);
                        setViewText(customTagGroup, custumViewName);
                    }
                    break;
            }
        }
    }

    /**
     * 通过GrandChild的View取得TextView
     *
     * @param tag
     * @param resourceId
     * @return
     */
    private TextView getHisGrandChild(String tag, int resourceId) {
        // Finds the first view in the form tagged with tag, then the view with resourceId beneath
        // it.
        TextView textView = (TextView) parent.findViewWithTag(tag).findViewById(resourceId);
        return textView;
    }


    /**
     * //设置选择的ID
     *
     * @param customValue 自定义字段
     * @param defaultId   默认Id
     */
    private void setAssetCheckId(String customValue, String defaultId) {
        // Every definition whose customValue matches is updated, not only the first one.
        for (int i = 0; i < CollectionUtil.getCount(assetsList); i++) {
            CustomerAsset ca = assetsList.get(i);
            if (StringUtils.value(ca.getCustomValue()).equals(customValue)) {
                ca.setDefaultId(defaultId);
            }
        }
    }

    /**
     * 设置选择的其他的值
     *
     * @param customValue 自定义字段
     * @param defaultId   默认名称
     */
    private void setAssetInputName(String customValue, String defaultId) {
        // Same matching as setAssetCheckId, but it writes the display value that text-like fields
        // submit.
        for (int i = 0; i < CollectionUtil.getCount(assetsList); i++) {
            CustomerAsset ca = assetsList.get(i);
            if (StringUtils.value(ca.getCustomValue()).equals(customValue)) {
                ca.setDefaultValue(defaultId);
            }
        }
    }

    //给View设置值
    private void setViewText(String value, String name) {
        // findViewWithTag returns the first match in tree order. For a range field this is the
        // start half, which is why onTimeSelect fills range halves through their row instead of
        // through this method.
        TextView textView = parent.findViewWithTag(value);
        textView.setText(name);
    }

    //取得View的值
    private String getViewText(String value) {
        // Reads the shown text of the first view tagged with value.
        TextView textView = parent.findViewWithTag(value);
        return StringUtils.value(textView.getText());
    }

    //通过自定义取得defaultId
    private String findId(String customValue) {
        // If several definitions share customValue, the last one's defaultId is returned.
        String defaultId = null;
        for (int i = 0; i < CollectionUtil.getCount(assetsList); i++) {
            CustomerAsset ca = assetsList.get(i);
            if (StringUtils.value(ca.getCustomValue()).equals(customValue)) {
                defaultId = ca.getDefaultId();
            }
        }
        return StringUtils.value(defaultId);
    }

    //取得提交用的Map，必填项为空时返回null
    public HashMap<String, String> getSendWorkInfo() {
        // Walks the fields in display order. At the first required field that is empty, it shows a
        // message and returns null, and the partly filled map is discarded.
        HashMap<String, String> params = new HashMap<String, String>();
        for (int i = 0; i < CollectionUtil.getCount(assetsList); i++) {
            CustomerAsset customerAsset = assetsList.get(i);
            String customType = StringUtils.value(customerAsset.getCustomType());//自定义类型：0文本 1多行文本  2搜索  3下拉框 4树下拉  6日期到天 7日期到秒  8时间段 9其他 10单位 11邮政编码，12身份证号，13组织代码，14信用代码，15纳税人识别号,16radio
            String customName = StringUtils.value(customerAsset.getCustomName());//自定义名称
            String customValue = StringUtils.value(customerAsset.getCustomValue());//自定义字段
            String defaultValue = StringUtils.value(customerAsset.getDefaultValue());//默认名称
            String defaultId = StringUtils.value(customerAsset.getDefaultId());//默认Id

            //0文本 9 其他 10.单位 11邮政编码，12身份证号，13组织代码，14信用代码，15纳税人识别号
            if ("0".equals(customType) || "9".equals(customType) || "10".equals(customType) || "11".equals(customType) || "12".equals(customType) || "13".equals(customType) || "14".equals(customType) || "15".equals(customType)) {
                if (CustomUtil.mustNotNull(customerAsset.getEmptyFlag()) && StringUtils.isEmpty(defaultValue)) {
                    showCenterInfoMsg(customName + "不能为空！");
                    return null;
                } else {
                    //typeStatus
                    if ("typeStatus".equals(customValue)) {
                        params.put(customValue, defaultId);
                    } else {
                        params.put(customValue, defaultValue);
                    }
                }
            } else if ("2".equals(customType) || "3".equals(customType) || "4".equals(customType) || "6".equals(customType) || "7".equals(customType) || "17".equals(customType)) {
                //4树下拉 3下拉框  2搜索  6日期到天 7.日期到秒 17多选
                if (CustomUtil.mustNotNull(customerAsset.getEmptyFlag()) && StringUtils.isEmpty(defaultId)) {
                    showCenterInfoMsg(customName + "不能为空！");
                    return null;
                } else {
                    //选择后返回id
                    params.put(customValue, defaultId);
                }
            } else if ("8".equals(customType)) {
                //8.到天起始时间-到天截止时间
                // The first view tagged with customValue is the start of this field's own row.
                View row = (View) parent.findViewWithTag(customValue).getParent();
                String startTime = ((TextView) row.findViewById(R.id.tv_text_choose1)).getText().toString();
                String endTime = ((TextView) row.findViewById(R.id.tv_text_choose2)).getText().toString();
                if (CustomUtil.mustNotNull(customerAsset.getEmptyFlag()) && StringUtils.isEmpty(startTime)) {
                    showCenterInfoMsg(customName + "不能为空！");
                    return null;
                } else if (CustomUtil.mustNotNull(customerAsset.getEmptyFlag()) && StringUtils.isEmpty(endTime)) {
                    showCenterInfoMsg(customName + "不能为空！");
                    return null;
                } else {
                    // Halves are joined with "/", the same form that addItemView splits; for
                    // example start "A" with an empty optional end sends "A/".
                    params.put(customValue, startTime + "/" + endTime);
                }
            } else if ("1".equals(customType)) {
                //多行文本
                EditText editText = parent.findViewWithTag(customValue);
                String value = editText.getText().toString();
                if (CustomUtil.mustNotNull(customerAsset.getEmptyFlag()) && StringUtils.isEmpty(value)) {
                    showCenterInfoMsg(customName + "不能为空！");
                    return null;
                } else {
                    params.put(customValue, value);
                }
            } else if ("5".equals(customType)) {//是否
                //开关
                Switch switchButton = parent.findViewWithTag(customValue);
                String value = "0";
                if (switchButton.isChecked()) {
                    value = "1";
                } else {
                    value = "0";
                }
                params.put(customValue, value);
            } else if ("16".equals(customType)) {// Radio
                if ("curStatus".equals(customerAsset.getCustomValue())) { //当前状态
                    params.put(customValue, defaultId);
                } else {
                    RadioGroup rv_group = parent.findViewWithTag(customValue);
                    if (CustomUtil.mustNotNull(customerAsset.getEmptyFlag())) {
                        // With nothing checked the group reports -1, findViewById(-1) returns
                        // null, and a required group stops here with the "请选择" message.
                        RadioButton rb = (RadioButton) parent.findViewById(rv_group.getCheckedRadioButtonId());
                        if (rb == null) {
                            showCenterInfoMsg("请选择" + customName);
                            return null;
                        }
                    }
                    String value;
                    switch (rv_group.getCheckedRadioButtonId()) {
                        case R.id.radio_a:
                            value = "A";
                            params.put(customValue, value);
                            break;
                        case R.id.radio_b:
                            value = "B";
                            params.put(customValue, value);
                            break;
                        case R.id.radio_c:
                            value = "C";
                            params.put(customValue, value);
                            break;
                        default:
                            // With no choice on an optional group the id is -1 and radioButton is
                            // null, which sends an empty value; the other buttons must carry their
                            // submit value in their tag.
                            RadioButton radioButton = (RadioButton) parent.findViewById(rv_group.getCheckedRadioButtonId());
                            value = radioButton == null ? "" : StringUtils.value(radioButton.getTag());
                            params.put(customValue, value);
                            break;
                    }
                }
            }
        }
        // Added after all fields, so it replaces any field value stored under the same key.
        if (isUpdate) {
            params.put("assetId", assetId);
        }
        return params;
    }


    @Override
    public void onSuccess(int taskId, String responseInfo) {
        switch (taskId) {
            case 49990:
                // Rows are removed before the reply is checked, so a reload never stacks rows; on
                // an error code the form stays empty while assetsList keeps its previous contents.
                parent.removeAllViews();
                CustomerViewBean customerViewBean = new Gson().fromJson(responseInfo, CustomerViewBean.class);
                switch (customerViewBean.getMessage().getCode()) {
                    case 200:
                        assetsList = customerViewBean.getRows();
                        String allType = "";
                        for (int i = 0; i < CollectionUtil.getCount(assetsList); i++) {
                            String customValue = assetsList.get(i).getCustomValue();
                            // In update mode, fields whose customValue appears in this
                            // comma-joined text become read-only; all other fields, and every
                            // field when adding, stay tappable.
                            if (isUpdate && "assetCode,typeStatus,curStatus,associatesDepId,associatesId".contains(customValue)) {// 更新时这些字段不可修改
                                assetsList.get(i).setClickAble(false);
                            } else {
                                assetsList.get(i).setClickAble(true);
                            }
                            // Clickability is set before the row is built, because addItemView
                            // decides from it whether to attach a listener.
                            addItemView(assetsList.get(i));
                            allType = allType + "," + assetsList.get(i).getCustomType();
                        }
                        break;
                    case 1004:
                        showCenterInfoMsg("数据异常");
                        break;
                    case 1006:
                        showCenterInfoMsg("资产数量超限");
                        break;
                    case 1033:
                        showCenterInfoMsg("资产编码重复");
                        break;
                    default:
                        showCenterInfoMsg(customerViewBean.getMessage().getMessage());
                        break;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onException(int taskId, String responseInfo) {
    }

    @Override
    public void onClick(View view) {
        String tag = StringUtils.value(view.getTag());
        CustomerAsset customerAsset = (CustomerAsset) view.getTag(R.id.customer_view_tag_object);
        if (customerAsset != null) {
            switch (tag) {
                case "serverId":
                    //所属公司
                    BelongCompanyActivity.openActivity(AssetInfoUpdateFrgm.this, 1111, customerAsset.getDefaultId(), false);
                    break;
                case "departmentId":
                    //所属部门
                    BelongDepartmentActivity.openActivity(AssetInfoUpdateFrgm.this, 2222, customerAsset.getDefaultId(), false, getCurrentUserId());
                    break;
                case "areaCode":
                    //所属区域
                    BelongAreaActivity.openActivity(AssetInfoUpdateFrgm.this, 3333, customerAsset.getDefaultId(), false);
                    break;
                case "locationId":
                    //所属地点
                    String areaCode = findId("areaCode");
                    // A location can be picked only after an area id is stored, because the
                    // location picker is given that area code.
                    if (StringUtils.isEmpty(areaCode)) {
                        showCenterInfoMsg("请先选择区域！");
                        return;
                    }
                    BelongPlaceActivity.openActivity(AssetInfoUpdateFrgm.this, 4444, areaCode, customerAsset.getDefaultId(), false);
                    break;
                case "associatesDepId":
                    //使用部门
                    DepartmentChooseActivity.openActivity(AssetInfoUpdateFrgm.this, 5555, customerAsset.getDefaultId(), false);
                    break;
                case "associatesId":
                    //使用人
                    AssetUsePersonActivity.openActivity(AssetInfoUpdateFrgm.this, 6666, "使用人", customerAsset.getDefaultId(), findId("associatesDepId"), false);
                    break;
                case "typeId":
                    //资产分类
                    AssetFloderActivity.openActivity(AssetInfoUpdateFrgm.this, 8888, customerAsset.getDefaultId(), false, true,true);
                    break;
                default:
                    switch (customerAsset.getCustomType()) {
                        case "0":
                        case "9":
                        case "10":
                        case "11":
                        case "12":
                        case "13":
                        case "14":
                        case "15":
                            //0文本 9 其他 10.单位 11邮政编码，12身份证号，13组织代码，14信用代码，15纳税人识别号
                            CustomerInputActivity.openActivity(AssetInfoUpdateFrgm.this, 7777, customerAsset);
                            break;
                        case "2":
                            //自定义下拉框
                            CusomerSelectActivity.openActivity(AssetInfoUpdateFrgm.this, 9001, customerAsset, false);
                            break;
                        case "3":
                            //自定义搜索框
                            CusomerSelectActivity.openActivity(AssetInfoUpdateFrgm.this, 9002, customerAsset, true);
                            break;
                        case "4":
                            //自定义成树形的树形列表图
                            CascadeSelectionActivity.openActivity(AssetInfoUpdateFrgm.this, 9003, customerAsset, false, true);
                            break;
                        case "17":
                            //17多选
                            CascadeSelectionActivity.openActivity(AssetInfoUpdateFrgm.this, 9003, customerAsset, true, false);
                            break;
                        case "6":
                            //6.到天
                            selectTime(customerAsset.getCustomName(), view, new boolean[]{true, true, true, false, false, false});
                            break;
                        case "7":
                            //7.到秒
                            selectTime(customerAsset.getCustomName(), view, new boolean[]{true, true, true, true, true, true});
                            break;
                        case "8":
                            //到天起始时间-到天截止时间
                            if (view.getId() == R.id.tv_text_choose1) {
                                selectTime(customerAsset.getCustomName() + "起", view, new boolean[]{true, true, true, false, false, false});
                            } else {
                                selectTime(customerAsset.getCustomName() + "止", view, new boolean[]{true, true, true, false, false, false});
                            }
                            break;
                    }

            }
        }
    }

    /**
     * 弹出时间选择器
     *
     * @param title
     * @param view
     * @param type
     */
    private void selectTime(String title, View view, boolean[] type) {
        //时间选择器
        pvTime = new TimePickerView.Builder(getContext(), title, this)
                .setType(type)
                .build();
        pvTime.show(view);
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // The range views are matched by fixed id within the tapped view's own row, so each range
        // field checks and fills its own pair.
        View row = (View) view.getParent();
        // Range halves store nothing in assetsList; getSendWorkInfo reads their text directly. A
        // new date for one half is compared with the other half only when that half already has
        // text.
        switch (view.getId()) {
            case R.id.tv_text_choose1:
                if ("".equals(((TextView) row.findViewById(R.id.tv_text_choose2)).getText().toString())) {
                    ((TextView) row.findViewById(R.id.tv_text_choose1)).setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    //结束时间早于所选开始时间时提示
                    if (DateTimeUtils.compareTime(((TextView) row.findViewById(R.id.tv_text_choose2)).getText().toString()) < DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd"))) {
                        showCenterInfoMsg("结束时间不能小于开始时间");
                    } else {
                        ((TextView) row.findViewById(R.id.tv_text_choose1)).setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                    }
                }
                break;
            case R.id.tv_text_choose2:
                if ("".equals(((TextView) row.findViewById(R.id.tv_text_choose1)).getText().toString())) {
                    ((TextView) row.findViewById(R.id.tv_text_choose2)).setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    // Same check from the other side: an end that compares lower than the existing
                    // start is refused.
                    if (DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd")) < DateTimeUtils.compareTime(((TextView) row.findViewById(R.id.tv_text_choose1)).getText().toString())) {
                        showCenterInfoMsg("结束时间不能小于开始时间");
                    } else {
                        ((TextView) row.findViewById(R.id.tv_text_choose2)).setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                    }
                }
                break;
            default:
                // Single dates are stored as both the display text and the id, because
                // getSendWorkInfo submits the id for types 6 and 7; type 7 keeps the time to the
                // second.
                String pattern = "7".equals(((CustomerAsset) view.getTag(R.id.customer_view_tag_object)).getCustomType()) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
                setViewText(StringUtils.value(view.getTag()), DateTimeUtils.date2String(date, pattern));
                //设置显示id
                setAssetCheckId(StringUtils.value(view.getTag()), DateTimeUtils.date2String(date, pattern));
                break;
        }
    }
}
