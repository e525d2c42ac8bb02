/*
 * Renames an SLA template category on the server and returns the entered name to the caller.
 * openActivity puts a title, the current value and an SLA id into the intent. It can be called
 * from an Activity or a Fragment, and uses startActivityForResult so the result goes back to that
 * caller. Tapping save checks for empty input and calls saveData1, which posts the id, the new
 * name and the current user id as JSON. The reply arrives in onSuccess, and only a 200 code leads
 * to saveData, which sets RESULT_OK and finishes.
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
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;

public class SlaCategoryEditActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    private ImageView mBackIv;
    private TextView mTitleTv, mRightTv;
    private EditText mInputEt;
    private String title;
    private String value;
    private String slaId;

    /**
     * obj decides who receives the result: the Context branch casts it to Activity, and the
     * Fragment branch starts from the fragment itself. Any other type starts nothing.
     */
    public static void openActivity(Object obj, int reqCode, String title, String value, String slaId) {
        Intent intent = null;
        if (obj instanceof Context) {
            intent = new Intent((Context) obj, SlaCategoryEditActivity.class);
            intent.putExtra("title", StringUtils.value(title));
            intent.putExtra("value", StringUtils.value(value));
            intent.putExtra("slaId", StringUtils.value(slaId));
            ((Activity) obj).startActivityForResult(intent, reqCode);
        } else if (obj instanceof Fragment) {
            intent = new Intent(((Fragment) obj).getContext(), SlaCategoryEditActivity.class);
            intent.putExtra("title", StringUtils.value(title));
            intent.putExtra("value", StringUtils.value(value));
            intent.putExtra("slaId", StringUtils.value(slaId));
            ((Fragment) obj).startActivityForResult(intent, reqCode);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_input);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    private void initView() {

        mBackIv = (ImageView) findViewById(R.id.iv_back);
        mBackIv.setOnClickListener(this);

        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mRightTv = (TextView) findViewById(R.id.tv_right);
        mRightTv.setText("保存");
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setOnClickListener(this);

        mInputEt = (EditText) findViewById(R.id.et_input);
        // setMaxEms limits the field's width in ems, not the number of characters.
        mInputEt.setMaxEms(30);

        title = StringUtils.value(getIntent().getStringExtra("title"));
        value = StringUtils.value(getIntent().getStringExtra("value"));
        slaId = StringUtils.value(getIntent().getStringExtra("slaId"));
        // The title also acts as a mode switch. When it contains the template-name label, input
        // becomes single-line text with a Done action and a hard 25-character limit; other titles
        // keep the layout's defaults.
        if (title.contains("SLA模板名称")){
            mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mInputEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(25) });
        }

        mTitleTv.setText(title);
        mInputEt.setText(value);
        // Puts the cursor at the end of the prefilled value.
        mInputEt.setSelection(StringUtils.value(value).length());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Empty input stops here, before any request is made.
                if (StringUtils.isEmpty(mInputEt.getText().toString())) {
                    showCenterInfoMsg("模板名称不能为空！");
                    return;
                }
                saveData1();
                break;
        }
    }

    private void saveData() {
        // The returned result is trimmed, while saveData1 sends the untrimmed text to the server.
        String content = StringUtils.value(mInputEt.getText()).trim();
        Intent intent = new Intent();
        intent.putExtra("result", content);
        // The title is sent under both from and type, so the caller can tell which field this edit
        // was for.
        intent.putExtra("from", title);
        intent.putExtra("type", title);
        // Runs only after the server accepted the change, so the caller gets RESULT_OK only for a
        // saved name.
        setResult(RESULT_OK, intent);
        finish();
    }


    private void saveData1() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tempCategoryId", StringUtils.value(slaId));
        params.put("tempCategoryName", StringUtils.value(mInputEt.getText().toString()));
        params.put("currentUserId", getCurrentUserId());
        // The request is asynchronous; this activity is passed as the listener, so the reply comes
        // back through onSuccess.
        ServiceRequestManager.getManager().editSlaCategoryItem(this, JsonMapListUtil.mapToJson(params),this);
    }


    @Override
    public void onSuccess(int requestCode, String jsonData) {
        super.onSuccess(requestCode, jsonData);

        switch (requestCode) {
            case 1904290002://编辑SLA模板名称
                CommonStrBean commonStrBean = new Gson().fromJson(jsonData, CommonStrBean.class);
                // Each code maps to a fixed message: 1004 to invalid data and 1033 to a duplicate
                // category name. Any other code shows the server's own message. The screen stays
                // open in all of these cases.
                switch (commonStrBean.getMessage().getCode()) {
                    case 200:
                        // The toast wording depends on whether the title mentions editing a
                        // template.
                        showCenterSuccessMsg(title.contains("编辑SLA模板") ? "编辑成功" : "保存成功");
                        saveData();
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不正确");
                        break;
                    case 1033:
                        showCenterInfoMsg("分类名称不允许重复");
                        break;
                    default:
                        showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                        break;
                }
                break;
        }
    }
}
