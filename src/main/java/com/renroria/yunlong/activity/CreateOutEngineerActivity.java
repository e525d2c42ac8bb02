/*
 * Shows a form for adding or editing either an external engineer or a contact, choosing the kind
 * by whether the inherited companyType equals "1" and the mode by whether an employeeId extra was
 * passed. Form rows are inflated at run time into llContainer and tagged with their titles; the
 * same tags drive click handling in onClick, value lookups in getText and setText, and the
 * write-back from CommonInputActivity. In add mode initView builds empty rows at once; in edit
 * mode it only requests the record, and onSuccess builds filled rows when the reply arrives.
 * Saving validates the rows in doCreate and sends one update request for both modes, and a server
 * code of 200 finishes with RESULT_OK. groupMap and groupArray hold the chosen function groups and
 * are shared by onSuccess, onActivityResult and doCreate.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.news.ChooseFunctionGroupActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.CompanyMan;
import com.renroria.yunlong.bean.CompanyManBean;
import com.renroria.yunlong.bean.OwnerEngineer;
import com.renroria.yunlong.bean.OwnerEngineerBean;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.utils.UtilArray;

import java.util.HashMap;

import org.xutils.common.util.DensityUtil;

/**
 * CreateOutEngineerActivity - 添加、编辑外部工程师或联系人
 */
public class CreateOutEngineerActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Holds every form row; all tag lookups search only this container and take the first view
     * whose tag matches, so each title used as a tag should occur once in it.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;

    /**
     * employeeId decides the mode: empty means add, anything else means edit; it is sent back as
     * employeeId for engineers or as manId for contacts. selfCompanyCode is forwarded as
     * selfCompanyCode or as companyCode.
     */
    private String employeeId,selfCompanyCode;
    /**
     * Function groups; when loaded in onSuccess each key is a group id and each value a group
     * name. onActivityResult replaces it with the map returned by the group picker, and it is
     * passed to that picker when the group row is clicked.
     */
    private HashMap<String, String> groupMap;
    /**
     * Array form of groupMap built by JsonMapListUtil.map2Array; doCreate sends element 0, while
     * onActivityResult shows element 1 in the group row. It stays null until a group is loaded or
     * chosen.
     */
    private String[] groupArray;

    /**
     * Starts this screen for a result, passing the record id and company code as extras; Type
     * becomes the request code the caller gets back after a successful save. An employeeId that
     * StringUtils.isEmpty treats as empty opens the add form.
     */
    public static void openActivity(Object object, int Type,String employeeId,String selfCompanyCode) {
        Intent intent = null;
        // A Context is cast to Activity so that activity receives the result; the Fragment branch
        // makes the fragment receive it instead.
        if (object instanceof Context) {
            intent = new Intent((Context) object,
                    CreateOutEngineerActivity.class);
            intent.putExtra("employeeId", employeeId);
            intent.putExtra("selfCompanyCode", selfCompanyCode);
            ((Activity) object).startActivityForResult(intent, Type);

        }else if (object instanceof Fragment) {
            intent = new Intent(((Fragment) object).getContext(),
                    CreateOutEngineerActivity.class);
            intent.putExtra("employeeId", employeeId);
            intent.putExtra("selfCompanyCode", selfCompanyCode);
            ((Fragment) object).startActivityForResult(intent, Type);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_self_build);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // Binding has to come before initView, which uses the bound tvTitle, llContainer,
        // btSendWork and ivBack.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        //关闭虚拟键盘自动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Both extras pass through StringUtils.value before use; the emptiness of employeeId then
        // selects add or edit mode.
        employeeId = StringUtils.value(getIntent().getStringExtra("employeeId"));
        selfCompanyCode = StringUtils.value(getIntent().getStringExtra("selfCompanyCode"));

        if(StringUtils.isEmpty(employeeId)) {
            // Add mode: rows are created now with hints only, so their text stays empty until the
            // user enters a value and doCreate's empty checks still catch missing fields. The
            // first row gets a 10 dp top margin, later rows 1 dp.
            if("1".equals(companyType)) {
                tvTitle.setText("添加外部工程师");
                addTextFiled1("工程师名称", true, "请输入(必填)", true, 10);
                addTextFiled1("员工工号", true, "请输入", true, 1);
                addTextFiled1("登录账号", true, "请输入(必填)", true, 1);
                addRadioButton("性别", "", true, 1);
                addTextFiled1("职能分组", true, "请选择(必选)", true, 1);
                // Role and status rows are read-only: isNormal false stores the fixed text as real
                // text, and isEdit false hides the arrow and attaches no click listener.
                addTextFiled1("关联角色", false, "外部工程师", false, 1);
                addTextFiled1("当前状态", false, "正常", false, 1);
            }else {
                tvTitle.setText("添加联系人");
                addTextFiled1("联系人名称", true, "请输入(必填)", true, 10);
                addTextFiled1("联系电话", true, "请输入(必填)", true, 1);
                addTextFiled1("所在部门", true, "请输入", true, 1);
                addTextFiled1("所属职能", true, "请选择", true, 1);
                // The remark row is a multi-line input capped at 50 characters, placed 10 dp below
                // the previous row.
                addTextInput("备注", "请在此输入", 10f, 50);
            }
        }else {
            // Edit mode: only the title is set here; the rows are added in onSuccess once the
            // record arrives, so llContainer stays empty until then.
            if("1".equals(companyType)) {
                tvTitle.setText("编辑外部工程师");
            }else {
                tvTitle.setText("编辑联系人");
            }

            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("currentUserId", getCurrentUserId());
            // Engineers are looked up by employeeId plus selfCompanyCode, contacts by manId alone;
            // this instance is passed as the callback that receives the reply.
            if("1".equals(companyType)) {
                paramsMap.put("employeeId", StringUtils.value(employeeId));
                paramsMap.put("selfCompanyCode", StringUtils.value(selfCompanyCode));
            }else {
                paramsMap.put("manId", employeeId);
            }
            ServiceRequestManager.getManager().queryOutEngineer(this,
                    JsonMapListUtil.mapToJson(paramsMap), this);
        }

        btSendWork.setText("保存");
        btSendWork.setOnClickListener(this);
        // Save and back get no tag here, so onClick handles them by id; back finishes without
        // setting a result.
        ivBack.setOnClickListener(this);
    }


    /**
     * The RadioGroup carries the title as its tag, which doCreate uses to find it. A non-empty
     * defaultValue is matched against the radio buttons' tags to pre-select one, and only in that
     * case can isEdit false disable the buttons; with an empty defaultValue nothing is checked.
     */
    private void addRadioButton(String title, String defaultValue, boolean isEdit, float margin) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_gender_type, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        //修改距离上方位置
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, DensityUtil.dip2px(margin), 0, 0);
        view.setLayoutParams(params);

        TextView tvTitle = view.findViewById(R.id.tv_text_name);
        RadioGroup rgRadio = view.findViewById(R.id.rg_radio);
        rgRadio.setTag(StringUtils.value(title));
        //设置标题
        tvTitle.setText(title);
        if(StringUtils.isNotEmpty(defaultValue)){
            int rbId = view.findViewWithTag(defaultValue).getId();
            if(rbId != 0) {
                rgRadio.check(rbId);
            }
            if(!isEdit) {//不可编辑，false，禁用RadioGroup
                disableRadioGroup(rgRadio);
            }
        }
        llContainer.addView(view);
    }

    /**
     * 禁用RadioGroup
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        // Disables each direct child so the buttons can no longer be tapped; the group's checked
        // id is left as it is.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    private void addTextFiled1(String title, boolean isNormal, String defaultValue, boolean isEdit, float margin) {
        // isNormal true shows defaultValue only as a hint, so getText reads an empty string; false
        // stores it as the value. isEdit true shows the arrow and makes the row clickable, routing
        // the click to onClick through the row's tag; false leaves the arrow INVISIBLE, keeping
        // its space, and adds no listener. margin is a top margin in dp.
        View view = LayoutInflater.from(this).inflate(R.layout.item_text_filed_choose, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        //修改距离上方位置
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, DensityUtil.dip2px(margin), 0, 0);
        view.setLayoutParams(params);

        TextView tvTitle = view.findViewById(R.id.tv_title_text_choose);
        TextView tvValue = view.findViewById(R.id.tv_text_choose);
        ImageView ivNext = view.findViewById(R.id.iv_text_choose);

        //设置标题
        tvTitle.setText(title);
        if (isNormal) {
            tvValue.setHint(defaultValue);
        } else {
            tvValue.setText(defaultValue);
        }
        if (isEdit) {
            ivNext.setVisibility(View.VISIBLE);
        } else {
            ivNext.setVisibility(View.INVISIBLE);
        }
        // The title tag sits on the row root, which is the view that setText, getText and onClick
        // look up.
        view.setTag(StringUtils.value(title));
        if (isEdit) {
            view.setOnClickListener(this);
        }
        llContainer.addView(view);
    }

    /**
     * 添加备注
     * @param title
     * @param hint
     * @param margin
     * @param maxSize
     */
    private void addTextInput(String title, String hint, Float margin, int maxSize) {
        // Unlike the other rows, the tag goes on the EditText itself, so getText reaches it
        // through its EditText branch and onSuccess fills it by looking the EditText up directly.
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        //修改距离上方位置
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, DensityUtil.dip2px(margin), 0, 0);
        view.setLayoutParams(params);

        View viewLine = view.findViewById(R.id.view_line);
        viewLine.setVisibility(View.GONE);

        TextView tvTitle = view.findViewById(R.id.tv_text_name);
        EditText etValue = view.findViewById(R.id.et_instruction);
        // The length filter limits input to maxSize chars, matching the counter limit.
        etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});//输入使用字符串长度
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        //设置标题
        tvTitle.setText(StringUtils.value(title));
        // The counter reads current over maximum: with maxSize 50 and 12 characters typed, the
        // left shows 12 and the right /50.
        tvRight.setText(String.format("/%d", maxSize));
        etValue.setHint(hint);
        etValue.setTag(StringUtils.value(title));
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also runs when text is set in code, so the count updates when
                // onSuccess fills in a saved remark.
                int len = s.toString().length();
                tvLeft.setText(StringUtils.value(len));
            }
        });
        llContainer.addView(view);
    }


    /**
     * 设置输入值 Tag查找
     */
    private void setText(String tag, String value) {
        // Writes into the value TextView of a row added by addTextFiled1; the row is found by its
        // title tag, so the tag passed must equal the row title exactly.
        View llItem = llContainer.findViewWithTag(tag);
        TextView tvValue = llItem.findViewById(R.id.tv_text_choose);
        tvValue.setText(StringUtils.value(value));
    }
    /**
     * 获取输入值 Tag查找
     */
    private String getText(String tag) {
        // Returns an empty string when no view has the tag or the view is of another kind, such as
        // the gender RadioGroup.
        View llItem = llContainer.findViewWithTag(tag);
        if(llItem==null) {
            return "";
        }
        // EditText is tested before TextView because an EditText is also a TextView; the remark
        // input lands here.
        if(llItem instanceof EditText){
            EditText etValue = (EditText) llItem;
            return etValue.getText().toString();
        }
        if(llItem instanceof TextView){
            TextView tvValue = (TextView) llItem;
            return tvValue.getText().toString();
        }
        // A row root from addTextFiled1 matches here when it is a RelativeLayout; its value
        // TextView is read, and a hint does not count as text.
        if(llItem instanceof RelativeLayout){
            RelativeLayout llValue = (RelativeLayout) llItem;
            TextView tvValue = llValue.findViewById(R.id.tv_text_choose);
            return tvValue.getText().toString();
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // Rows are recognised by their tag, which is their title; views without a tag fall through
        // to the id checks for save and back.
        if(v.getTag()!=null) {
            switch (v.getTag().toString()) {
                // Each text row opens CommonInputActivity with request code 100, passing its title
                // and current value; onActivityResult writes the result into the row whose tag
                // equals the returned type extra, so that extra has to match the title passed
                // here.
                case "联系人名称":
                    CommonInputActivity.openActivity(CreateOutEngineerActivity.this, 100, "联系人名称", getText("联系人名称"));
                    break;
                case "工程师名称":
                    CommonInputActivity.openActivity(CreateOutEngineerActivity.this, 100, "工程师名称", getText("工程师名称"));
                    break;
                case "员工工号":
                    CommonInputActivity.openActivity(CreateOutEngineerActivity.this, 100, "员工工号", getText("员工工号"));
                    break;
                case "登录账号":
                    CommonInputActivity.openActivity(CreateOutEngineerActivity.this, 100, "登录账号", getText("登录账号"));
                    break;
                case "联系电话":
                    CommonInputActivity.openActivity(CreateOutEngineerActivity.this, 100, "联系电话", getText("联系电话"));
                    break;
                case "所在部门":
                    CommonInputActivity.openActivity(CreateOutEngineerActivity.this, 100, "所在部门", getText("所在部门"));
                    break;
                case "所属职能":
                    CommonInputActivity.openActivity(CreateOutEngineerActivity.this, 100, "所属职能", getText("所属职能"));
                    break;
                case "职能分组":
                    // Request code 300 is handled in onActivityResult, which replaces groupMap and
                    // groupArray with the returned selection.
                    ChooseFunctionGroupActivity.openActivity(this, 300, false,groupMap);
                    break;


            }
        }else {
            int id = v.getId();
            if (id == R.id.bt_send_work) {
                doCreate();
            }else if(id == R.id.iv_back) {
                finish();
            }
        }
    }

    //提交-创建或编辑
    private void doCreate() {
        // Checks the rows in order, stops at the first failure with a centred message, and only
        // then builds the parameters and sends one update request used for both add and edit.
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Engineers need a name, a login account, a gender and a function group; the employee code
        // is optional and sent as read, possibly empty.
        if("1".equals(companyType)) {
            if(StringUtils.isEmpty(getText("工程师名称"))){
                showCenterInfoMsg("请输入工程师名称");
                return;
            }
            if(StringUtils.isEmpty(getText("登录账号"))){
                showCenterInfoMsg("请输入登录账号");
                return;
            }
            RadioGroup rgRadio = llContainer.findViewWithTag("性别");
            // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1)
            // returns null, so this detects a missing gender choice.
            if(llContainer.findViewById(rgRadio.getCheckedRadioButtonId())==null){
                showCenterInfoMsg("请选择性别");
                return;
            }
            if(StringUtils.isEmpty(getText("职能分组"))){
                showCenterInfoMsg("请输入职能分组");
                return;
            }
            // The group text can be non-empty while groupArray is empty or null, so the array is
            // checked separately; only its first element is sent as userGroupId.
            if(UtilArray.getCount(groupArray)==0){
                showCenterInfoMsg("请选择职能分组");
                return;
            }

            paramsMap.put("employeeId", StringUtils.value(employeeId));
            paramsMap.put("name", getText("工程师名称"));
            paramsMap.put("employeeCode", getText("员工工号"));
            paramsMap.put("userGroupId", UtilArray.getCount(groupArray) > 0 ? StringUtils.value(groupArray[0]): "");
            // The login account row's value is sent as the mobile phone.
            paramsMap.put("mobilePhone", getText("登录账号"));
            paramsMap.put("roleId", "3");//外部工程师的角色id是3
            paramsMap.put("engineerStatus", "1");
            // gender is the tag of the checked radio button, the same value addRadioButton matches
            // when pre-selecting.
            paramsMap.put("gender", llContainer.findViewById(rgRadio.getCheckedRadioButtonId()).getTag().toString());
            paramsMap.put("selfCompanyCode", selfCompanyCode);
        }else {
            // Contacts need only a name and a phone; department, function and remark are sent as
            // read, and getText gives an empty string for any tag it cannot find.
            if(StringUtils.isEmpty(getText("联系人名称"))){
                showCenterInfoMsg("请输入联系人名称");
                return;
            }
            if(StringUtils.isEmpty(getText("联系电话"))){
                showCenterInfoMsg("请输入联系电话");
                return;
            }

            paramsMap.put("name", getText("联系人名称"));
            paramsMap.put("telephone", getText("联系电话"));
            paramsMap.put("departmentName", getText("所在部门"));
            paramsMap.put("groupName", getText("所属职能"));
            paramsMap.put("remarkName", getText("备注"));
            paramsMap.put("companyCode", selfCompanyCode);
            // manId carries the id read at start: the contact id in edit mode, empty in add mode.
            paramsMap.put("manId", StringUtils.value(employeeId));
        }

        // currentUserId is added for both kinds; the reply comes back through this instance to
        // onSuccess.
        paramsMap.put("currentUserId", getCurrentUserId());
        ServiceRequestManager.getManager().updateOutEngineer(this,
                JsonMapListUtil.mapToJson(paramsMap), this);
    }


    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // The branch marked as initialisation builds the edit form from the loaded record; the
        // first row again gets a 10 dp margin and later ones 0.5 dp.
        if(requestCode == 1904241500) {//初始化
            if("1".equals(companyType)) {
                OwnerEngineerBean bean = new Gson().fromJson(result, OwnerEngineerBean.class);
                OwnerEngineer rows = bean.getRows();

                addTextFiled1("工程师名称", false, StringUtils.value(rows.getName()), true, 10);
                addTextFiled1("员工工号", false, StringUtils.value(rows.getEmployeeCode()), true, 0.5f);
                // The login account is shown but not editable, so its row gets no click listener.
                addTextFiled1("登录账号", false, StringUtils.value(rows.getMobilePhone()), false, 0.5f);
                // Gender is pre-selected by matching the stored value against the radio button
                // tags and stays editable.
                addRadioButton("性别", StringUtils.value(rows.getGender()), true, 0.5f);
                //设置所选分组
                groupMap = new HashMap<>();
                if(rows.getUserGroupId() != null) {
                    if(rows.getUserGroupId().endsWith(",")){
                        StringBuilder sb = new StringBuilder(rows.getUserGroupId().substring(0, rows.getUserGroupId().length() - 1));
                        rows.setUserGroupId(sb.toString());

                    }
                    // A blank id is skipped by this length check, so it leaves groupMap
                    // empty and groupArray unset.
                    if(StringUtils.value(rows.getUserGroupId()).trim().length()>0) {
                        //含逗号 分别取值
                        if(rows.getUserGroupId().split(",").length>1){
                            // Ids and names are paired by position: ids 12,15 with names A,B give
                            // 12 to A and 15 to B. groupArray is recomputed after each put, so its
                            // final value reflects the whole map.
                            for (int i = 0; i < rows.getUserGroupId().split(",").length; i++) {
                                groupMap.put(rows.getUserGroupId().split(",")[i], rows.getGroupName().split(",")[i]);
                                if(groupMap!=null && groupMap.size()>0) {
                                    groupArray = JsonMapListUtil.map2Array(groupMap);
                                }
                            }
                        }else {
                            //只有1个直接赋值
                            groupMap.put(rows.getUserGroupId(), rows.getGroupName());
                            groupArray = JsonMapListUtil.map2Array(groupMap);
                        }
                    }
                }

                // The group row is added after groupMap and groupArray are filled, so an immediate
                // save sends the ids already loaded.
                addTextFiled1("职能分组", false, StringUtils.value(rows.getGroupName()), true, 0.5f);
                addTextFiled1("关联角色", false, "外部工程师", false, 0.5f);
                // A state of 2 is shown as 禁用 and any other value as 正常.
                addTextFiled1("当前状态", false, "2".equals(StringUtils.value(rows.getState()))? "禁用":"正常", false, 0.5f);
            }else {
                // Contacts get four editable rows plus the remark input; the remark is filled only
                // after addTextInput has put its EditText into llContainer, since the tag lookup
                // needs it there.
                CompanyManBean bean = new Gson().fromJson(result, CompanyManBean.class);
                CompanyMan rows = bean.getRows();

                addTextFiled1("联系人名称", false, StringUtils.value(rows.getName()), true, 10);
                addTextFiled1("联系电话", false, StringUtils.value(rows.getTelephone()), true, 0.5f);
                addTextFiled1("所在部门", false, StringUtils.value(rows.getDepartmentName()), true, 0.5f);
                addTextFiled1("所属职能", false, StringUtils.value(rows.getGroupName()), true, 0.5f);
                addTextInput("备注", "请在此输入", 10f, 50);

                EditText etInput = llContainer.findViewWithTag("备注");
                etInput.setText(StringUtils.value(rows.getRemarkName()));
            }
        }else if(requestCode == 1904241535) {//更新、创建
            // Save reply: 200 returns RESULT_OK to the caller and closes; listed codes show fixed
            // messages and any other code shows the server's own message.
            CommonStrBean bean = new Gson().fromJson(result, CommonStrBean.class);
            if("1".equals(companyType)) {
                switch (bean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                    case 1003:
                        // Account-related messages include the login account value currently in
                        // its row.
                        showCenterInfoMsg(String.format("该账号(%s)在当前企业下已存在!", getText("登录账号")));
                        break;
                    case 1005:
                        showCenterInfoMsg(String.format("该账号(%s)在其它自建企业下已存在！", getText("登录账号")));
                        break;
                    case 1008:
                        showCenterInfoMsg("无权访问");
                        break;
                    case 1031:
                        showCenterInfoMsg("姓名只能是英文、数字、汉字和下划线，下划线不能放在最后，并且不能超过5个字符！");
                        break;
                    case 1033:
                        showCenterInfoMsg(String.format("登陆账号(%s)已存在", getText("登录账号")));
                        break;
                    case 1045:
                        showCenterInfoMsg("创建外部工程师超出限制，请配置升级");
                        break;
                    case 1065:
                        showCenterInfoMsg("自建企业已禁用，不允许添加外部工程师！");
                        break;
                    case 1131:
                        showCenterInfoMsg("当前用户角色不存在");
                        break;
                    case 201:
                        showCenterInfoMsg("系统执行异常");
                        break;
                    case 1004:
                        showCenterInfoMsg("初始化外部工程师数据不存在，请联系管理员核实！");
                        break;
                    default:
                        showCenterInfoMsg(bean.getMessage().getMessage());
                        break;
                }
            }else {
                // Contacts reuse some codes, but 1033 here means a duplicate phone number.
                switch (bean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                    case 1008:
                        showCenterInfoMsg("无权访问");
                        break;
                    case 1033:
                        showCenterInfoMsg("联系电话重复");
                        break;
                    case 1131:
                        showCenterInfoMsg("当前用户角色不存在");
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;
                    default:
                        showCenterInfoMsg(bean.getMessage().getMessage());
                        break;
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled input or picker leaves the rows and
        // groups unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.getExtras();
            }
            switch (requestCode) {
                case 100://输入返回
                    // Writes the returned text into the row tagged with the returned type.
                    setText(StringUtils.value(data.getStringExtra("type")), StringUtils.value(data.getStringExtra("result")));
                    break;
                // Code 200 falls through to the same group handling as 300.
                case 200:
                case 300://职能分组
                    // The returned map replaces groupMap entirely; a non-empty one rebuilds
                    // groupArray and shows its element 1 in the group row.
                    groupMap = (HashMap<String, String>) data.getSerializableExtra("groupMap");
                    if(groupMap!=null && groupMap.size()>0) {
                        groupArray = JsonMapListUtil.map2Array(groupMap);
                        setText("职能分组", String.valueOf(groupArray[1]));
                    }else {
                        // An empty or missing selection clears both, so the group row's text
                        // becomes empty and doCreate stops at its group check.
                        groupArray = new String[0];
                        setText("职能分组", "");
                    }
                    break;
            }

        }
    }


}
