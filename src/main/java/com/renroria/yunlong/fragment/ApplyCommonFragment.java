/*
 * Builds an asset application form whose rows depend on the order type, collects the user's
 * choices, and hands them to the hosting activity as a request map. The order type picks which
 * rows initView adds to a single container, and each row is tagged with its own title, so onClick,
 * setText and getApplyInfo all find rows by that tag. Clicking a row opens either a date pop-up or
 * a picker activity with a request code, and the answer comes back through onSelectDate or
 * onActivityResult. Those callbacks store the values in fields and write the text shown on the
 * row. Assets arrive from the chooser result or from scanned codes answered in onSuccess; all of
 * them land in the adapter, and setTabTitle refreshes the count header. The host finally calls
 * getApplyInfo, which either returns the filled map or shows a message and returns null.
 */
package com.renroria.yunlong.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ChooseAssetActivity;
import com.renroria.yunlong.activity.CreateCommonApplyActivity;
import com.renroria.yunlong.activity.contacts.DepartmentChooseActivity;
import com.renroria.yunlong.activity.me.AssetUsePersonActivity;
import com.renroria.yunlong.activity.me.BelongAreaActivity;
import com.renroria.yunlong.activity.me.BelongPlaceActivity;
import com.renroria.yunlong.adapter.ContainAssetAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.AssetInfoListBean;
import com.renroria.yunlong.bean.ScannerAssetItemBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.WorkDatePopWindow;

import java.util.HashMap;

public class ApplyCommonFragment extends BaseFragment implements View.OnClickListener, WorkDatePopWindow.onDataSelectListener,
        ContainAssetAdapter.DeleteListener, CreateCommonApplyActivity.ScannerClickListener, HttpTaskListener {

    /**
     * Count header that also opens the asset chooser when clicked; it has no tag, so onClick
     * reaches it only through its untagged branch.
     */
    private TextView tvAssetCount;
    private RecyclerView recyclerView;
    /**
     * Container for every form row; rows are found again only by their title tag, so a title must
     * appear once per order type.
     */
    private LinearLayout llTextfiled1;
    /**
     * Last map returned by the asset chooser, keyed by string; its values are turned into a list
     * before they are appended to the adapter.
     */
    private HashMap<String, AssetInfoListBean> checkAssetMap;
    private ContainAssetAdapter adapter;
    /**
     * Selects the form layout and validation; an order type that matches no case in initView
     * leaves the container empty and skips every per-type check in getApplyInfo.
     */
    private String orderType = "";
    /**
     * Replaced on every date click; each date row passes its own code (100, 101, 200 and so on)
     * that matches a case in onSelectDate.
     */
    private WorkDatePopWindow datePopWindow;
    /**
     * startTime holds the required time of the current order type and endTime the optional
     * expected end; both are stored with ":00" appended. The area, place and department values are
     * ids from pickers and stay null until something is picked.
     */
    private String areaCode, placeCode, startTime, endTime, department;
    //领用人，报修人，借用人，归还人，除此外的所有申请人
    private String currentUseEmployeeNames = "";
    /**
     * Applicant id: it starts as the current user in initView, person pickers replace it, and it
     * is sent as applyUser both on submit and with each scan.
     */
    private String currentUseEmployeeIds = "";

    /**
     * The type given here wins over any saved state, because initView restores from the bundle
     * only when the field is still empty.
     */
    public ApplyCommonFragment(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Used by the system when it recreates the fragment; the order type comes back from the saved
     * state.
     */
    public ApplyCommonFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderType", orderType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_common;
    }

    /**
     * Company type "1" takes the name from ownerBean and any other value takes it from
     * serviceLoginBean; both come from BaseFragment, and a missing row or employee there would
     * fail at once.
     */
    private String getCurrentUserName() {
        if ("1".equals(companyType)) {
            return StringUtils.value(ownerBean.getRows().getEmployee().getName());
        } else {
            return StringUtils.value(serviceLoginBean.getRows().getEmployee().getName());
        }
    }

    /**
     * Checks the per-type required values first and the assets last, showing the first failure and
     * returning null, so callers must treat null as "do not submit". For example, type "8" with
     * both department and time empty shows only the department message. On success, keys map
     * fields to server names: placeCode becomes locationId, department becomes callInDepartmentId
     * and the applicant id becomes applyUser. Values never picked go in as null, which HashMap
     * allows.
     */
    public HashMap<String, String> getApplyInfo() {
        String remark = "";
        if ("1".equals(orderType)) {
            // addTextInput put the tag on the EditText itself, so findViewWithTag returns the
            // input directly; the tag must equal the title that initView used for this type.
            remark = ((EditText) llTextfiled1.findViewWithTag("使用说明")).getText().toString();
            if (StringUtils.isEmpty(startTime)) {
                showCenterInfoMsg("领用时间不能为空！");
                return null;
            }
        } else if ("2".equals(orderType)) {
            remark = ((EditText) llTextfiled1.findViewWithTag("维修说明")).getText().toString();
            if (StringUtils.isEmpty(startTime)) {
                showCenterInfoMsg("报修时间不能为空！");
                return null;
            }
        } else if ("3".equals(orderType)) {
            remark = ((EditText) llTextfiled1.findViewWithTag("借用说明")).getText().toString();
            if (StringUtils.isEmpty(startTime)) {
                showCenterInfoMsg("借出时间不能为空！");
                return null;
            }
        } else if ("4".equals(orderType)) {
            remark = ((EditText) llTextfiled1.findViewWithTag("退库说明")).getText().toString();
            if (StringUtils.isEmpty(startTime)) {
                showCenterInfoMsg("实际退库时间不能为空！");
                return null;
            }
        } else if ("5".equals(orderType)) {
            remark = ((EditText) llTextfiled1.findViewWithTag("报废说明")).getText().toString();
            if (StringUtils.isEmpty(startTime)) {
                showCenterInfoMsg("清理时间不能为空！");
                return null;
            }
        } else if ("8".equals(orderType)) {
            remark = ((EditText) llTextfiled1.findViewWithTag("调拨说明")).getText().toString();
            // Transfer is the only type with two required values, and the department is checked
            // before the time.
            if (StringUtils.isEmpty(department)) {
                showCenterInfoMsg("调入部门不能为空！");
                return null;
            }
            if (StringUtils.isEmpty(startTime)) {
                showCenterInfoMsg("调拨时间不能为空！");
                return null;
            }
        } else if ("9".equals(orderType)) {
            remark = ((EditText) llTextfiled1.findViewWithTag("归还说明")).getText().toString();
            // Only the return type requires an applicant id here; the other types rely on the
            // current user id that initView set.
            if (StringUtils.isEmpty(currentUseEmployeeIds)) {
                showCenterInfoMsg("归还人不能为空！");
                return null;
            }
            if (StringUtils.isEmpty(startTime)) {
                showCenterInfoMsg("归还时间不能为空！");
                return null;
            }
        }

        // Either a null checked-asset map or an empty data list blocks submission, whatever the
        // order type.
        if (adapter.getCheckAssetMap() == null || CollectionUtil.getCount(adapter.getData()) == 0) {
            showCenterInfoMsg("资产不能为空！");
            return null;
        }

        HashMap<String, String> info = new HashMap<>();
        info.put("orderType", orderType);
        info.put("applyTimes", startTime);
        info.put("expectEndTimes", endTime);
        info.put("areaCode", areaCode);
        info.put("locationId", placeCode);
        info.put("remark", remark);
        info.put("currentUserId", getCurrentUserId());
        // The asset ids come from the adapter's own checked string, the same value passed to the
        // chooser and to scan requests.
        info.put("assetIds", adapter.getCheckedString());
        info.put("callInDepartmentId", department);
        info.put("applyUser", currentUseEmployeeIds);
        return info;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The constructor value takes precedence; the bundle is read only when the no-argument
        // constructor left the type empty.
        if (savedInstanceState != null && StringUtils.isEmpty(orderType)) {
            orderType = savedInstanceState.getString("orderType");
        }
        llTextfiled1 = view.findViewById(R.id.ll_textfiled1);
        tvAssetCount = view.findViewById(R.id.tv_asset_count);
        recyclerView = view.findViewById(R.id.recyclerView);

        // Registers this fragment as the host's scan listener, so scanned codes reach scanner();
        // under any other host, scanning never reaches this fragment.
        if (getActivity() instanceof CreateCommonApplyActivity) {
            ((CreateCommonApplyActivity) getActivity()).setListener(this);
        }

        tvAssetCount.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Deletions in the list come back through deleteItem, which keeps the count header in
        // step.
        adapter = new ContainAssetAdapter(getContext(), 3, true);
        adapter.setDeleteListener(this);
        recyclerView.setAdapter(adapter);

        //是否是管理员，能否修改申请人
        boolean isCanUpdateUser = false;
        // The applicant row becomes clickable only when the module flag AdminIsDrop is "1" and the
        // current user is an admin; otherwise it is shown read-only.
        if ("1".equals(StringUtils.value(ModuleUtil.getInfo().getAdminIsDrop()))
                && AppHelper.isAdmin(getCurrentBean())) {
            isCanUpdateUser = true;
        }
        // Each case first seeds the applicant id with the current user and then adds rows in
        // display order, always ending with the note input. The titles used here are the tags
        // matched in onClick, setText and getApplyInfo, so a title changed here must be changed in
        // all three places.
        switch (orderType) {
            case "1":
                currentUseEmployeeIds = getCurrentUserId();
                addTextFiled1("领用人", false, StringUtils.value(getCurrentUserName()), isCanUpdateUser);
                // A required row passes its prompt as a hint, so the text stays empty until a
                // value is picked and setText fills it.
                addTextFiled1("领用时间", true, "请选择(必选)", true);
                addTextFiled1("预计退库时间", true, "请选择", true);
                addTextFiled1("所在区域", true, "请选择", true);
                addTextFiled1("所在地点", true, "请选择", true);
                addTextInput("使用说明");
                break;

            case "2":
                currentUseEmployeeIds = getCurrentUserId();
                addTextFiled1("报修人", false, StringUtils.value(getCurrentUserName()), isCanUpdateUser);
                addTextFiled1("报修时间", true, "请选择(必选)", true);
                addTextFiled1("预计完成时间", true, "请选择", true);
                addTextInput("维修说明");
                break;

            case "3":
                currentUseEmployeeIds = getCurrentUserId();
                addTextFiled1("借用人", false, StringUtils.value(getCurrentUserName()), isCanUpdateUser);
                addTextFiled1("借出时间", true, "请选择(必选)", true);
                addTextFiled1("预计归还时间", true, "请选择", true);
                addTextInput("借用说明");
                break;

            case "4":
                currentUseEmployeeIds = getCurrentUserId();
                addTextFiled1("退库人", false, StringUtils.value(getCurrentUserName()), isCanUpdateUser);
                addTextFiled1("实际退库时间", true, "请选择(必选)", true);
                addTextFiled1("所在区域", true, "请选择", true);
                addTextFiled1("所在地点", true, "请选择", true);
                addTextInput("退库说明");
                break;

            case "5":
                currentUseEmployeeIds = getCurrentUserId();
                addTextFiled1("清理人", false, StringUtils.value(getCurrentUserName()), isCanUpdateUser);
                addTextFiled1("清理时间", true, "请选择(必选)", true);
                addTextInput("报废说明");
                break;

            case "8":
                currentUseEmployeeIds = getCurrentUserId();
                // The transfer row always passes false for isGet, so the applicant here cannot be
                // changed even by an admin.
                addTextFiled1("调拨人", false, StringUtils.value(getCurrentUserName()), false);
                addTextFiled1("调入部门", true, "请选择(必选)", true);
                addTextFiled1("调拨时间", true, "请选择(必选)", true);
                addTextInput("调拨说明");
                break;

            case "9":
                currentUseEmployeeIds = getCurrentUserId();
                addTextFiled1("归还人", false, StringUtils.value(getCurrentUserName()), isCanUpdateUser);
                addTextFiled1("归还时间", true, "请选择(必选)", true);
                addTextInput("归还说明");
                break;
        }
    }

    /**
     * Inflates one choice row. isShowHint decides whether contentText is a hint or real text.
     * isGet shows the arrow and attaches the click listener; INVISIBLE keeps the arrow's space so
     * rows stay aligned. The tag goes on the whole row, which is the view onClick receives.
     */
    private void addTextFiled1(String title, boolean isShowHint, String contentText, boolean isGet) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_text_filed_choose, llTextfiled1, false);
        TextView tvTitle = view.findViewById(R.id.tv_title_text_choose);
        TextView tvText = view.findViewById(R.id.tv_text_choose);
        ImageView ivGet = view.findViewById(R.id.iv_text_choose);

        tvTitle.setText(title);
        if (isShowHint) {
            tvText.setHint(contentText);
        } else {
            tvText.setText(contentText);
        }
        ivGet.setVisibility(isGet ? View.VISIBLE : View.INVISIBLE);
        // This tag is the lookup key for setText and the dispatch key for onClick.
        view.setTag(StringUtils.value(title));

        // Rows without isGet get no listener, so a read-only applicant row never reaches onClick.
        if (isGet) {
            view.setOnClickListener(this);
        }

        llTextfiled1.addView(view);
    }

    /**
     * Inflates a note block whose EditText, not the row, carries the title tag, because
     * getApplyInfo reads the text from the view found by that tag.
     */
    private void addTextInput(String title) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_view_mutil_input, llTextfiled1, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        TextView tvInstruction = view.findViewById(R.id.tv_text_name);
        EditText editText = view.findViewById(R.id.et_instruction);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        tvInstruction.setText(StringUtils.value(title));
        // The right counter shows a fixed "/200", and the left counter is kept current by the
        // watcher below.
        tvRight.setText("/200");
        editText.setTag(StringUtils.value(title));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after each edit; typing "abc" leaves the left counter at 3.
                int count = s.toString().length();
                tvLeft.setText(StringUtils.value(count));
            }
        });

        llTextfiled1.addView(view);
    }

    @Override
    public void onClick(View v) {
        // Tagged rows are dispatched first by order type and then by tag. A tag with no case under
        // the current type, such as the transfer applicant, does nothing.
        if (v.getTag() != null && StringUtils.isNotEmpty(v.getTag().toString())) {
            switch (orderType) {
                case "1":
                    switch (v.getTag().toString()) {
                        case "领用时间":
                            // Opens the date pop-up at the bottom of the fragment; the final
                            // argument is the code that onSelectDate and setText use to find this
                            // row again.
                            datePopWindow = new WorkDatePopWindow(getContext(), companyType, "", "", "领用时间", serviceLoginBean, ownerBean, 100);
                            datePopWindow.setListener(this);
                            datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                            break;
                        case "预计退库时间":
                            datePopWindow = new WorkDatePopWindow(getContext(), companyType, "", "", "预计退库时间", serviceLoginBean, ownerBean, 101);
                            datePopWindow.setListener(this);
                            datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                            break;
                        case "所在区域":
                            // The area picker gets request code 102 and the current area code; its
                            // answer is handled in onActivityResult.
                            BelongAreaActivity.openActivity(this, 102, areaCode, false);
                            break;
                        case "所在地点":
                            // The place picker needs an area code of at least two characters; a
                            // shorter or missing code shows a prompt to pick the area first.
                            if (StringUtils.value(areaCode).length() > 1) {
                                BelongPlaceActivity.openActivity(this, 103, areaCode, placeCode, false);
                            } else {
                                showCenterInfoMsg("请先选择所在区域");
                            }
                            break;
                        case "领用人":
                            // The person picker starts from the current applicant id; changing the
                            // person may clear the assets, as onActivityResult shows.
                            AssetUsePersonActivity.openActivity(this, 104, "领用人", currentUseEmployeeIds, "", false);
                            break;
                    }
                    break;

                case "2":
                    switch (v.getTag().toString()) {
                        case "报修时间":
                            datePopWindow = new WorkDatePopWindow(getContext(), companyType, "", "", "报修时间", serviceLoginBean, ownerBean, 200);
                            datePopWindow.setListener(this);
                            datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                            break;
                        case "预计完成时间":
                            datePopWindow = new WorkDatePopWindow(getContext(), companyType, "", "", "预计完成时间", serviceLoginBean, ownerBean, 201);
                            datePopWindow.setListener(this);
                            datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                            break;
                        case "报修人":
                            AssetUsePersonActivity.openActivity(this, 202, "报修人", currentUseEmployeeIds, "", false);
                            break;
                    }
                    break;

                case "3":
                    switch (v.getTag().toString()) {
                        case "借出时间":
                            datePopWindow = new WorkDatePopWindow(getContext(), companyType, "", "", "借出时间", serviceLoginBean, ownerBean, 300);
                            datePopWindow.setListener(this);
                            datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                            break;
                        case "预计归还时间":
                            datePopWindow = new WorkDatePopWindow(getContext(), companyType, "", "", "预计归还时间", serviceLoginBean, ownerBean, 301);
                            datePopWindow.setListener(this);
                            datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                            break;
                        case "借用人":
                            AssetUsePersonActivity.openActivity(this, 302, "借用人", currentUseEmployeeIds, "", false);
                            break;
                    }
                    break;

                case "4":
                    switch (v.getTag().toString()) {
                        case "实际退库时间":
                            datePopWindow = new WorkDatePopWindow(getContext(), companyType, "", "", "实际退库时间", serviceLoginBean, ownerBean, 400);
                            datePopWindow.setListener(this);
                            datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                            break;
                        case "所在区域":
                            BelongAreaActivity.openActivity(this, 401, areaCode, false);
                            break;
                        case "所在地点":
                            if (StringUtils.value(areaCode).length() > 1) {
                                BelongPlaceActivity.openActivity(this, 402, areaCode, placeCode, false);
                            } else {
                                showCenterInfoMsg("请先选择所在区域");
                            }
                            break;
                        case "退库人":
                            AssetUsePersonActivity.openActivity(this, 403, "退库人", currentUseEmployeeIds, "", false);
                            break;
                    }
                    break;

                case "5":
                    switch (v.getTag().toString()) {
                        case "清理时间":
                            datePopWindow = new WorkDatePopWindow(getContext(), companyType, "", "", "清理时间", serviceLoginBean, ownerBean, 500);
                            datePopWindow.setListener(this);
                            datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                            break;
                        case "清理人":
                            AssetUsePersonActivity.openActivity(this, 501, "清理人", currentUseEmployeeIds, "", false);
                            break;
                    }
                    break;

                case "8":
                    switch (v.getTag().toString()) {
                        case "调拨时间":
                            datePopWindow = new WorkDatePopWindow(getContext(), companyType, "", "", "调拨时间", serviceLoginBean, ownerBean, 600);
                            datePopWindow.setListener(this);
                            datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                            break;
                        case "调入部门":
                            // Department picker for transfers; its id and name come back under
                            // request code 601.
                            DepartmentChooseActivity.openActivity(this, 601, department, false);
                            break;
                    }
                    break;

                case "9":
                    switch (v.getTag().toString()) {
                        case "归还时间":
                            datePopWindow = new WorkDatePopWindow(getContext(), companyType, "", "", "归还时间", serviceLoginBean, ownerBean, 700);
                            datePopWindow.setListener(this);
                            datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                            break;
                        case "归还人":
                            AssetUsePersonActivity.openActivity(this, 701, "归还人", currentUseEmployeeIds, "", false);
                            break;
                    }
                    break;
            }
        } else {
            // Only the untagged count header ends up here, and any other untagged view is ignored.
            if (v.getId() == R.id.tv_asset_count) {
                //归还的时候，才有人为默认值
                String currentUseName = "", currentUseId = "";
                // A default person is passed only for returns; other types send empty strings for
                // the id and name.
                if ("9".equals(orderType)) {
                    currentUseId = currentUseEmployeeIds;
                    currentUseName = currentUseEmployeeNames;
                }

                // Request code 1000 brings the chosen assets back to onActivityResult, and the
                // current checked string is passed along with the order type and applicant.
                ChooseAssetActivity.openActivity(this, 1000, adapter.getCheckedString(), orderType, currentUseEmployeeIds, currentUseId, currentUseName);
            }
        }
    }

    /**
     * Maps a request code back to the tag of the row it fills. Codes that fill the same row in
     * different order types share a tag, for example 102 and 401 both give the area row. The row
     * must exist in the current form, because the lookup result is used without a check.
     */
    private void setText(int requestCode, String text) {
        String tag = "";
        switch (requestCode) {
            case 102:
            case 401:
                tag = "所在区域";
                break;
            case 103:
            case 402:
                tag = "所在地点";
                break;
            case 104:
                tag = "领用人";
                break;
            case 302:
                tag = "借用人";
                break;
            case 403:
                tag = "退库人";
                break;
            case 501:
                tag = "清理人";
                break;
            case 701:
                tag = "归还人";
                break;
            case 202:
                tag = "报修人";
                break;
            case 100:
                tag = "领用时间";
                break;
            case 101:
                tag = "预计退库时间";
                break;
            case 200:
                tag = "报修时间";
                break;
            case 201:
                tag = "预计完成时间";
                break;
            case 300:
                tag = "借出时间";
                break;
            case 301:
                tag = "预计归还时间";
                break;
            case 400:
                tag = "实际退库时间";
                break;
            case 500:
                tag = "清理时间";
                break;
            case 700:
                tag = "归还时间";
                break;
            //调拨部门获取
            case 601:
                tag = "调入部门";
                break;
            //调拨时间获取
            case 600:
                tag = "调拨时间";
                break;
        }
        ((TextView) llTextfiled1.findViewWithTag(tag).findViewById(R.id.tv_text_choose)).setText(StringUtils.value(text));
    }


    @Override
    public void onErrorMsg(String msg) {
        showTopWrongMsg(msg);
    }

    @Override
    public void onMsg(String msg) {
        showCenterInfoMsg(msg);
    }

    @Override
    public void onSuccessMsg(String msg) {
        showCenterSuccessMsg(msg);
    }

    @Override
    public void onSelectDate(Intent data, int requestCode) {
        String time = StringUtils.value(data.getStringExtra("time"));
        if (StringUtils.isNotEmpty(time)) {
            switch (requestCode) {
                case 100://领用时间
                    if (StringUtils.isNotEmpty(time)) {
                        if (StringUtils.isNotEmpty(endTime)) {
                            long begin = DateTimeUtils.compareTime(time);
                            long end = DateTimeUtils.compareTime(endTime);
                            if (begin > end) {
                                showCenterInfoMsg("领用时间不能大于预计退库时间");
                                return;
                            }
                        }
                        // Appends seconds before storing and showing, so a picked 10:30 is kept
                        // and displayed as 10:30:00.
                        startTime = String.format("%s:00", time);
                        setText(requestCode, startTime);
                    }
                    break;

                case 101:
                    if (StringUtils.isNotEmpty(time)) {
                        if (StringUtils.isNotEmpty(startTime)) {
                            long begin = DateTimeUtils.compareTime(time);
                            long end = DateTimeUtils.compareTime(startTime);
                            if (begin < end) {
                                showCenterInfoMsg("预计退库时间不能小于领用时间");
                                return;
                            }
                        }
                        endTime = String.format("%s:00", time);
                        setText(requestCode, endTime);
                    }
                    break;

                case 200://报修时间
                    if (StringUtils.isNotEmpty(time)) {
                        if (StringUtils.isNotEmpty(endTime)) {
                            long begin = DateTimeUtils.compareTime(time);
                            long end = DateTimeUtils.compareTime(endTime);
                            if (begin > end) {
                                showCenterInfoMsg("报修时间不能大于预计预计完成时间");
                                return;
                            }
                        }
                        startTime = String.format("%s:00", time);
                        setText(requestCode, startTime);
                    }
                    break;

                case 201:
                    if (StringUtils.isNotEmpty(time)) {
                        if (StringUtils.isNotEmpty(startTime)) {
                            long begin = DateTimeUtils.compareTime(time);
                            long end = DateTimeUtils.compareTime(startTime);
                            if (begin < end) {
                                showCenterInfoMsg("预计完成时间不能小于报修时间");
                                return;
                            }
                        }
                        endTime = String.format("%s:00", time);
                        setText(requestCode, endTime);
                    }
                    break;

                case 300://借出时间
                    if (StringUtils.isNotEmpty(time)) {
                        if (StringUtils.isNotEmpty(endTime)) {
                            long begin = DateTimeUtils.compareTime(time);
                            long end = DateTimeUtils.compareTime(endTime);
                            if (begin > end) {
                                showCenterInfoMsg("借出时间不能大于预计归还时间");
                                return;
                            }
                        }
                        startTime = String.format("%s:00", time);
                        setText(requestCode, startTime);
                    }
                    break;

                case 301:
                    if (StringUtils.isNotEmpty(time)) {
                        if (StringUtils.isNotEmpty(startTime)) {
                            long begin = DateTimeUtils.compareTime(time);
                            long end = DateTimeUtils.compareTime(startTime);
                            if (begin < end) {
                                showCenterInfoMsg("预计归还时间不能小于借出时间");
                                return;
                            }
                        }
                        endTime = String.format("%s:00", time);
                        setText(requestCode, endTime);
                    }
                    break;

                // Types with only one time have no end to compare with, so these codes just store
                // the value as startTime.
                case 400://实际退库时间
                    if (StringUtils.isNotEmpty(time)) {
                        startTime = String.format("%s:00", time);
                        setText(requestCode, startTime);
                    }
                    break;

                case 500://清理时间
                    if (StringUtils.isNotEmpty(time)) {
                        startTime = String.format("%s:00", time);
                        setText(requestCode, startTime);
                    }
                    break;

                case 700://归还时间
                    if (StringUtils.isNotEmpty(time)) {
                        startTime = String.format("%s:00", time);
                        setText(requestCode, startTime);
                    }
                    break;

                case 600://调拨时间
                    if (StringUtils.isNotEmpty(time)) {
                        startTime = String.format("%s:00", time);
                        setText(requestCode, startTime);
                    }
                    break;
                // Any other code is also treated as a start time, and setText must know the code
                // for the row update to find its row.
                default:
                    if (StringUtils.isNotEmpty(time)) {
                        startTime = String.format("%s:00", time);
                        setText(requestCode, startTime);
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 102://所在区域
                case 401://退库所在区域
                    areaCode = data.getStringExtra("areaCodes");
                    String areaName = data.getStringExtra("areaName");
                    // A new area clears the stored place and the place row's text, so a place
                    // chosen under an earlier area is not kept; both setText calls reach the same
                    // row tag.
                    placeCode = "";
                    setText(103, "");
                    setText(402, "");

                    // The area name is shown only when both the name and the code are non-empty,
                    // although areaCode is stored either way.
                    if (StringUtils.value(areaName).length() > 0 && !"".equals(StringUtils.value(areaCode))) {
                        setText(102, areaName);
                        setText(401, areaName);
                    }
                    break;

                case 103://所在地点
                case 402://退库所在地点
                    String locationName = data.getStringExtra("locationName");
                    // placeCode is stored before the check, so an empty location id still replaces
                    // the old one while the row keeps its previous text.
                    placeCode = data.getStringExtra("locationId");
                    if (StringUtils.value(placeCode).length() > 0 && StringUtils.value(locationName).length() > 0) {
                        setText(103, locationName);
                        setText(402, locationName);
                    }
                    break;

                case 601://部门
                    String departmentName = data.getStringExtra("name");
                    // Same pattern as the place: the id is stored first, and the name is shown
                    // only when both the id and the name are non-empty.
                    department = data.getStringExtra("id");
                    if (StringUtils.value(department).length() > 0 && StringUtils.value(departmentName).length() > 0) {
                        setText(601, departmentName);
                    }
                    break;

                case 104://领用人
                    // Changing the person when assets are already listed asks for confirmation.
                    // Confirm clears the adapter, resets the header and takes the new person.
                    // Cancel keeps both the person and the assets. With no assets, the new person
                    // is applied directly.
                    if (adapter.getItemCount() > 0) {
                        DialogUtils.showDialog(getContext(), "变更领用人将清空所选资产，是否继续？", "取消", "确定", false, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                showCenterInfoMsg("保持上次选择的领用人，资产不变。");
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                adapter.clean();
                                setTabTitle();
                                String name = data.getStringExtra("personName");
                                // The inner listener reads the same result intent later, when the
                                // dialog button is pressed, so the change happens only after
                                // confirmation.
                                currentUseEmployeeIds = data.getStringExtra("personId");
                                if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                                    setText(104, name);
                                }
                            }
                        });
                    } else {
                        String name = data.getStringExtra("personName");
                        // The id is replaced even if it is empty, while the row text changes only
                        // when both the id and the name are present.
                        currentUseEmployeeIds = data.getStringExtra("personId");
                        if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                            setText(104, name);
                        }
                    }
                    break;

                case 202://报修人
                    if (adapter.getItemCount() > 0) {
                        DialogUtils.showDialog(getContext(), "变更报修人将清空所选资产，是否继续？", "取消", "确定", false, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                showCenterInfoMsg("保持上次选择的报修人，资产不变。");
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                adapter.clean();
                                setTabTitle();
                                String name = data.getStringExtra("personName");
                                currentUseEmployeeIds = data.getStringExtra("personId");
                                if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                                    setText(202, name);
                                }
                            }
                        });
                    } else {
                        String name = data.getStringExtra("personName");
                        currentUseEmployeeIds = data.getStringExtra("personId");
                        if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                            setText(202, name);
                        }
                    }
                    break;

                case 302://借用人
                    if (adapter.getItemCount() > 0) {
                        DialogUtils.showDialog(getContext(), "变更借用人将清空所选资产，是否继续？", "取消", "确定", false, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                showCenterInfoMsg("保持上次选择的借用人，资产不变。");
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                adapter.clean();
                                setTabTitle();
                                String name = data.getStringExtra("personName");
                                currentUseEmployeeIds = data.getStringExtra("personId");
                                if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                                    setText(302, name);
                                }
                            }
                        });
                    } else {
                        String name = data.getStringExtra("personName");
                        currentUseEmployeeIds = data.getStringExtra("personId");
                        if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                            setText(302, name);
                        }
                    }
                    break;

                case 403://退库人
                    if (adapter.getItemCount() > 0) {
                        DialogUtils.showDialog(getContext(), "变更退库人将清空所选资产，是否继续？", "取消", "确定", false, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                showCenterInfoMsg("保持上次选择的退库人，资产不变。");
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                adapter.clean();
                                setTabTitle();
                                String name = data.getStringExtra("personName");
                                currentUseEmployeeIds = data.getStringExtra("personId");
                                if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                                    setText(403, name);
                                }
                            }
                        });
                    } else {
                        String name = data.getStringExtra("personName");
                        currentUseEmployeeIds = data.getStringExtra("personId");
                        if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                            setText(403, name);
                        }
                    }
                    break;

                case 501://清理人
                    if (adapter.getItemCount() > 0) {
                        DialogUtils.showDialog(getContext(), "变更清理人将清空所选资产，是否继续？", "取消", "确定", false, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                showCenterInfoMsg("保持上次选择的清理人，资产不变。");
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                adapter.clean();
                                setTabTitle();
                                String name = data.getStringExtra("personName");
                                currentUseEmployeeIds = data.getStringExtra("personId");
                                if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                                    setText(501, name);
                                }
                            }
                        });
                    } else {
                        String name = data.getStringExtra("personName");
                        currentUseEmployeeIds = data.getStringExtra("personId");
                        if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                            setText(501, name);
                        }
                    }
                    break;

                case 701://归还人
                    if (adapter.getItemCount() > 0) {
                        DialogUtils.showDialog(getContext(), "变更归还人将清空所选资产，是否继续？", "取消", "确定", false, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                showCenterInfoMsg("保持上次选择的归还人，资产不变。");
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                adapter.clean();
                                setTabTitle();
                                String name = data.getStringExtra("personName");
                                currentUseEmployeeIds = data.getStringExtra("personId");
                                if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                                    setText(701, name);
                                }
                            }
                        });
                    } else {
                        String name = data.getStringExtra("personName");
                        currentUseEmployeeIds = data.getStringExtra("personId");
                        if (StringUtils.value(currentUseEmployeeIds).length() > 0 && StringUtils.value(name).length() > 0) {
                            setText(701, name);
                        }
                    }
                    break;

                case 1000:
                    // The chooser returns its selection as a serializable map. It is appended to
                    // the existing list only when it is non-empty, but the header is refreshed in
                    // every case.
                    checkAssetMap = (HashMap<String, AssetInfoListBean>) data.getSerializableExtra("assetList");
                    if (checkAssetMap != null && checkAssetMap.size() > 0) {
                        adapter.addAll(JsonMapListUtil.map2List(checkAssetMap));
                    }
                    setTabTitle();
                    break;
            }
        }
    }

    @Override
    public void deleteItem(int position, AssetInfoListBean bean) {
        // Removes the first element equal to the given bean, refreshes the whole list, and updates
        // the count header.
        adapter.getData().remove(bean);
        adapter.notifyDataSetChanged();
        setTabTitle();
    }

    private void setTabTitle() {
        // With no assets the header shows the required prompt; with three it reads 包含资产(3).
        if (CollectionUtil.getCount(adapter.getData()) == 0) {
            tvAssetCount.setText("包含资产(必选)");
        } else {
            tvAssetCount.setText(String.format("包含资产(%d)", CollectionUtil.getCount(adapter.getData())));
        }
    }

    @Override
    public void scanner(String scannerString) {
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());

        if ("9".equals(orderType)) {
            map.put("associatesId", currentUseEmployeeIds);
        }

        map.put("applyUser", currentUseEmployeeIds);
        map.put("state", orderType);
        map.put("assetId", adapter.getCheckedString());
        map.put("assetCode", scannerString);

        ServiceRequestManager.getManager().scannerApplyAsset(getContext(), JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        switch (requestCode) {
            //资产扫码
            case 19040119:
                ScannerAssetItemBean bean = new Gson().fromJson(data, ScannerAssetItemBean.class);
                if (bean.getMessage().getCode() == 200) {
                    // A success response without rows adds nothing and tells the user that no
                    // matching asset was found.
                    if (bean.getRows() != null) {
                        adapter.addLastData(bean.getRows());
                        setTabTitle();
                    } else {
                        showCenterInfoMsg("未查询到相关资产信息");
                    }
                } else {
                    switch (bean.getMessage().getCode().intValue()) {
                        case 1004:
                            showCenterInfoMsg("数据不存在");
                            break;
                        case 1008:
                            showCenterInfoMsg("无权访问");
                            break;
                        case 1012:
                            showCenterInfoMsg("未查询到符合条件的资产信息");
                            break;
                        default:
                            showCenterInfoMsg(bean.getMessage().getMessage());
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onException(int requestCode, String data) {

    }
}
