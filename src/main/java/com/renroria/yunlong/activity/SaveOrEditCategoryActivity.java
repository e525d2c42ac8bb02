/*
 * Shows one text field for renaming a kind of grouping and sends the new name to the server. A
 * caller starts it through openActivity with a title, the current name and an id, which onCreate
 * reads back from the extras. initView and onClick both pick a branch by which keyword the title
 * contains. The keywords are checked in a fixed order, so the first match wins. initView sets that
 * branch's length limit, and onClick checks the text and sends a JSON map to the matching
 * ServiceRequestManager call, with this activity as listener. onSuccess then handles the reply by
 * request code and finishes on success.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;

/**
 * If the title holds none of the six keywords, the input gets no limits and the save click does
 * nothing, because no branch matches.
 */
public class SaveOrEditCategoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 界面标题
     */
    private String title;
    /**
     * 分组名称
     */
    private String name;


    /**
     * Server id of the item being changed. When it is empty, onSuccess shows the save message;
     * otherwise it shows the edit message.
     */
    private String id;

    /**
     * 返回控件
     */
    private ImageView mBackIv;
    /**
     * 标题控件
     */
    private TextView mTitleTv;
    /**
     * 保存控件
     */
    private TextView mRightTv;
    /**
     * 输入命名框
     */
    private EditText mInputEt;

    /**
     * Accepts an Activity or a Fragment, so the result goes back to whichever one started the
     * screen. A Context argument is cast to Activity, so it must be one. Any other object starts
     * nothing. The three strings pass through StringUtils.value and are stored under the keys that
     * onCreate reads.
     */
    public static void openActivity(Object obj, int requestCode, String title, String name, String id) {
        Intent mainIntent;
        if (obj instanceof Context) {
            mainIntent = new Intent((Context) obj, SaveOrEditCategoryActivity.class);
            mainIntent.putExtra("title", StringUtils.value(title));
            mainIntent.putExtra("name", StringUtils.value(name));
            mainIntent.putExtra("id", StringUtils.value(id));
            Activity activity = (Activity) obj;
            activity.startActivityForResult(mainIntent, requestCode);
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            mainIntent = new Intent(fragment.getContext(), SaveOrEditCategoryActivity.class);
            mainIntent.putExtra("title", StringUtils.value(title));
            mainIntent.putExtra("name", StringUtils.value(name));
            mainIntent.putExtra("id", StringUtils.value(id));
            fragment.startActivityForResult(mainIntent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_input);
        // Read before initView because initView and onClick call contains on title and equals on
        // name.
        title = StringUtils.value(getIntent().getStringExtra("title"));
        name = StringUtils.value(getIntent().getStringExtra("name"));
        id = StringUtils.value(getIntent().getStringExtra("id"));
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        initView();
    }

    private void initView() {
        mBackIv = findViewById(R.id.iv_back);
        mBackIv.setOnClickListener(this);
        mTitleTv = findViewById(R.id.tv_title);
        mRightTv = findViewById(R.id.tv_right);
        // The right-hand text of the title bar is reused as the save button.
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setOnClickListener(this);
        mRightTv.setText("保存");
        mInputEt = findViewById(R.id.et_input);
        mTitleTv.setText(StringUtils.value(title));
        mInputEt.setText(name);
        // Puts the cursor after the existing name, so typing appends. For a five-character name
        // the cursor goes to 5.
        mInputEt.setSelection(StringUtils.value(name).length());

        // The branches are tried in this order, so a title holding two keywords gets the first
        // one's limit. LengthFilter drops characters typed past the limit, such as an 11th
        // character in the first branch. Every branch also sets single-line text with a Done
        // action key.
        if (title.contains("知识分类") || title.contains("知识来源") || title.contains("职能分组")) {
            mInputEt.setHint("最大长度10");
            mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (title.contains("服务目录")) {
            mInputEt.setHint("最大长度20");
            mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else if (title.contains("指标分组")) {
            mInputEt.setHint("最大长度50");
            mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        } else if (title.contains("点位分组")) {
            mInputEt.setHint("最大长度50");
            mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }
    }

    @Override
    public void onClick(View v) {
        // Only the right-hand text view runs the save logic. The back icon just closes the screen
        // without setting a result.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The text is not trimmed, so " A" differs from "A", and added spaces count as a
                // change that gets sent.
                String inputTxt = mInputEt.getText().toString();

                // Each branch takes the same three steps. An empty field shows a warning and keeps
                // the screen open. Text equal to the original name closes without a request.
                // Anything else is sent. For example, with name "Old", input "Old" just finishes,
                // while input "New" goes to the server.
                if (title.contains("知识分类")) {
                    if (StringUtils.isEmpty(inputTxt)) {
                        showCenterInfoMsg("知识分类不能为空");
                        return;
                    } else if (name.equals(inputTxt)) {
                        finish();
                    } else {
                        HashMap<String, String> reportMap = new HashMap<>();
                        reportMap.put("categoryId", StringUtils.value(id));
                        reportMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                        reportMap.put("categoryName", StringUtils.value(inputTxt));
                        // The activity is both the context and the listener, so the reply arrives
                        // in onSuccess. The screen stays open until that reply comes.
                        ServiceRequestManager.getManager().editKnowledgeCate(this, JsonMapListUtil.mapToJson(reportMap), this);
                    }

                } else if (title.contains("知识来源")) {
                    if (StringUtils.isEmpty(inputTxt)) {
                        showCenterInfoMsg("知识来源不能为空");
                        return;
                    } else if (name.equals(inputTxt)) {
                        finish();
                    } else {
                        HashMap<String, String> reportMap = new HashMap<>();
                        reportMap.put("id", StringUtils.value(id));
                        reportMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                        reportMap.put("sourceName", StringUtils.value(inputTxt));
                        ServiceRequestManager.getManager().editKnowledgeSource(this, JsonMapListUtil.mapToJson(reportMap), this);
                    }

                } else if (title.contains("服务目录")) {
                    if (StringUtils.isEmpty(inputTxt)) {
                        showCenterInfoMsg("服务目录不能为空");
                        return;
                    } else if (name.equals(inputTxt)) {
                        finish();
                    } else {
                        HashMap<String, String> reportMap = new HashMap<>();
                        // For this title the key names depend on companyType. A value of "1" uses
                        // "id" and "servicesDirectoryName"; any other value uses "directoryId" and
                        // "directoryName".
                        if ("1".equals(companyType)) {
                            reportMap.put("id", StringUtils.value(id));
                            reportMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                            reportMap.put("servicesDirectoryName", StringUtils.value(inputTxt));
                        } else {
                            reportMap.put("directoryId", StringUtils.value(id));
                            reportMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                            reportMap.put("directoryName", StringUtils.value(inputTxt));
                        }
                        ServiceRequestManager.getManager().editServiceFloderParent(this, JsonMapListUtil.mapToJson(reportMap), this);
                    }

                } else if (title.contains("职能分组")) {
                    if (StringUtils.isEmpty(inputTxt)) {
                        showCenterInfoMsg("职能分组不能为空");
                        return;
                    } else if (name.equals(inputTxt)) {
                        finish();
                    } else {
                        HashMap<String, String> reportMap = new HashMap<>();
                        if ("1".equals(companyType)) {
                            reportMap.put("userGroupId", StringUtils.value(id));
                            reportMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                            reportMap.put("userGroupName", StringUtils.value(inputTxt));
                        } else {
                            reportMap.put("userGroupId", StringUtils.value(id));
                            reportMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                            reportMap.put("userGroupName", StringUtils.value(inputTxt));
                        }
                        ServiceRequestManager.getManager().editFunctionGroup(this, JsonMapListUtil.mapToJson(reportMap), this);
                    }

                } else if (title.contains("指标分组")) {
                    if (StringUtils.isEmpty(inputTxt)) {
                        showCenterInfoMsg("指标分组名称不能为空");
                        return;
                    } else if (name.equals(inputTxt)) {
                        finish();
                    } else {
                        HashMap<String, String> reportMap = new HashMap<>();
                        if ("1".equals(companyType)) {
                            reportMap.put("typeName", StringUtils.value(inputTxt));
                            reportMap.put("typeId", StringUtils.value(id));
                        } else {
                            reportMap.put("typeName", StringUtils.value(inputTxt));
                            reportMap.put("typeId", StringUtils.value(id));
                        }
                        // Added after the companyType branch, so the user id is in the map in both
                        // cases.
                        reportMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                        ServiceRequestManager.getManager().createInspectionIndexParent(this, JsonMapListUtil.mapToJson(reportMap), this);
                    }
                } else if (title.contains("点位分组")) {
                    if (StringUtils.isEmpty(inputTxt)) {
                        showCenterInfoMsg("点位分组名称不能为空");
                        return;
                    } else if (name.equals(inputTxt)) {
                        finish();
                    } else {
                        HashMap<String, String> reportMap = new HashMap<>();
                        if ("1".equals(companyType)) {
                            reportMap.put("typeName", StringUtils.value(inputTxt));
                            reportMap.put("typeId", StringUtils.value(id));
                        } else {
                            reportMap.put("typeName", StringUtils.value(inputTxt));
                            reportMap.put("typeId", StringUtils.value(id));
                        }
                        reportMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                        ServiceRequestManager.getManager().createInspectionPointParent(this, JsonMapListUtil.mapToJson(reportMap), this);
                    }
                }
                break;
        }
    }

    /**
     * Request codes are matched as literal numbers and must equal the codes the request manager
     * uses for the edit calls above. A null bean fails the success check and no message is
     * shown.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        CommonStrBean bean;
        switch (requestCode) {
            // These four cases finish without setResult, so the caller gets a cancelled result
            // even on success; only 5001 and 6001 return RESULT_OK.
            case 1904231406:
                bean = new Gson().fromJson(json, CommonStrBean.class);
                // Only a message code of 200 counts as success. Any other code shows the server's
                // own message and keeps the screen open, so the name can be corrected.
                if (bean != null && bean.getMessage().getCode() == 200) {
                    showCenterInfoMsg(StringUtils.isEmpty(id) ? "保存成功" : "修改成功");
                    finish();
                } else if (bean != null) {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
                break;

            case 1904111406:
                bean = new Gson().fromJson(json, CommonStrBean.class);
                if (bean != null && bean.getMessage().getCode() == 200) {
                    showCenterInfoMsg(StringUtils.isEmpty(id) ? "保存成功" : "修改成功");
                    finish();
                } else if (bean != null) {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
                break;

            case 1904111409:
                bean = new Gson().fromJson(json, CommonStrBean.class);
                if (bean != null && bean.getMessage().getCode() == 200) {
                    showCenterInfoMsg(StringUtils.isEmpty(id) ? "保存成功" : "修改成功");
                    finish();
                } else if (bean != null) {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
                break;

            case 1904111403:
                bean = new Gson().fromJson(json, CommonStrBean.class);
                if (bean != null && bean.getMessage().getCode() == 200) {
                    showCenterInfoMsg(StringUtils.isEmpty(id) ? "保存成功" : "修改成功");
                    finish();
                } else if (bean != null) {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
                break;
            case 5001:
                bean = new Gson().fromJson(json, CommonStrBean.class);
                if (bean != null && bean.getMessage().getCode() == 200) {
                    showCenterInfoMsg(StringUtils.isEmpty(id) ? "保存成功" : "修改成功");
                    // The caller gets RESULT_OK before finish, which lets it tell a saved change
                    // apart from a back press.
                    setResult(RESULT_OK);
                    finish();
                } else if (bean != null) {
                    // Known server codes get fixed messages: 1004 for missing data, 1033 for a
                    // duplicate name, 202 for a transfer error and 1014 for a name over 50
                    // characters. Any other code shows the server's message.
                    switch (bean.getMessage().getCode()) {
                        case 1004:
                            showCenterInfoMsg("数据不存在");
                            break;
                        case 1033:
                            showCenterInfoMsg("名称重复");
                            break;
                        case 202:
                            showCenterInfoMsg("数据传输错误");
                            break;
                        case 1014:
                            showCenterInfoMsg("分组名称长度不超过50个字符");
                            break;
                        default:
                            showCenterInfoMsg(bean.getMessage().getMessage());
                            break;
                    }
                }
                break;
            case 6001:
                bean = new Gson().fromJson(json, CommonStrBean.class);
                if (bean != null && bean.getMessage().getCode() == 200) {
                    showCenterInfoMsg(StringUtils.isEmpty(id) ? "保存成功" : "修改成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (bean != null) {
                    // Same error-code mapping as in the 5001 case.
                    switch (bean.getMessage().getCode()) {
                        case 1004:
                            showCenterInfoMsg("数据不存在");
                            break;
                        case 1033:
                            showCenterInfoMsg("名称重复");
                            break;
                        case 202:
                            showCenterInfoMsg("数据传输错误");
                            break;
                        case 1014:
                            showCenterInfoMsg("分组名称长度不超过50个字符");
                            break;
                        default:
                            showCenterInfoMsg(bean.getMessage().getMessage());
                            break;
                    }
                }
                break;
        }
    }
}
