/*
 * Shows a selectable tree of service assets fetched from the server. A search box filters the
 * tree, and for the asset type a QR scanner looks an asset up by its serial. openActivity starts
 * the screen for a result, and onCreate reads the extras and calls initData; onSuccess passes the
 * tree reply to buildSingleTree, which draws it through the recursive getView. A tap on a leaf, an
 * accepted scan lookup or a forwarded search result ends the screen through setResult and finish.
 * The search, type and selectedId fields are shared between the request builder and the tree
 * renderer.
 */
package com.renroria.yunlong.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AssetFloderBean;
import com.renroria.yunlong.bean.ScannerObjectBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchEditText;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

import me.texy.treeview.TreeNode;

/**
 * 资产/目录树
 */
public class OwnerObjectTreeActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, TextView.OnEditorActionListener {

    /**
     * Values for the type extra. onCreate treats a missing extra as type_asset. The type decides
     * the title, whether the scan option is shown, whether initData sends a request, and which
     * result extras setCurrentResult writes.
     */
    public static final int type_asset = 1;//资产
    public static final int type_service_floder = 2;//服务目录

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.et_search)
    SearchEditText etSearch;
    @BindView(R.id.rl_serch_bar)
    RelativeLayout rlSerchBar;
    /**
     * Replaced in onCreate by the intent extra. It is sent with scan lookups only when the company
     * type is 2.
     */
    private String contractId = "";
    @BindView(R.id.container)
    LinearLayout rootContainer;//根布局
    /**
     * Filter text sent as titles in initData. It is set from the box when the search key is
     * pressed and reset to an empty string when the box is cleared.
     */
    private String search = "";
    private int type = 0;
    private String ownerCompanyCode;//业主编码
    /**
     * Compared in getView against each node's asset id to pre-check the matching checkbox.
     */
    private String selectedId;//已选项Id

    /**
     * 跳转到资产树选择
     */
    public static void openActivity(Object sourceObject, String ownerCompanyCode, String selectedId, String contractId, int type, int requestCode) {
        // The Context branch casts to Activity, so the caller must be an Activity. A Fragment
        // caller gets the result in its own onActivityResult, and any other object starts nothing.
        Intent intent;
        if (sourceObject instanceof Context) {
            intent = new Intent((Context) sourceObject, OwnerObjectTreeActivity.class);
            intent.putExtra("contractId", contractId);
            intent.putExtra("ownerCompanyCode", ownerCompanyCode);
            intent.putExtra("selectedId", selectedId);
            intent.putExtra("type", type);
            ((Activity) sourceObject).startActivityForResult(intent, requestCode);
        } else if (sourceObject instanceof Fragment) {
            intent = new Intent(((Fragment) sourceObject).getContext(), OwnerObjectTreeActivity.class);
            intent.putExtra("contractId", contractId);
            intent.putExtra("ownerCompanyCode", ownerCompanyCode);
            intent.putExtra("selectedId", selectedId);
            intent.putExtra("type", type);
            ((Fragment) sourceObject).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_object_service);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(com.renroria.yunlong.R.color.colorMain)  //统一设置状态栏颜色
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题
                .init();

        contractId = getIntent().getStringExtra("contractId");
        ownerCompanyCode = getIntent().getStringExtra("ownerCompanyCode");
        selectedId = getIntent().getStringExtra("selectedId");
        // A missing type extra falls back to type_asset.
        type = getIntent().getIntExtra("type", type_asset);
        if (type == type_asset) {
            simpleTileView.setTitle("选择服务资产");
            // Only the asset type gets the right-side scan option, with this activity as its click
            // listener.
            simpleTileView.setRightOption(R.mipmap.scroll, this);
        } else {
            simpleTileView.setTitle("选择服务目录");
        }
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the box resets the filter and reloads the unfiltered tree at once,
                // without waiting for the search key.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    search = "";
                    initData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Initial load, with the filter still empty.
        initData();
    }


    private void initData() {
        // Builds the JSON body from the current user id and the filter. Only the asset type sends
        // a request, and onSuccess draws a reply that arrives under request code 1 as the tree.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("currentUserId", getCurrentUserId());
        hashMap.put("titles", StringUtils.value(search));
        if (type == type_asset) {
            ServiceRequestManager.getManager().getWorkAssetTree(this, JsonMapListUtil.mapToJson(hashMap), this);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; returning false leaves every other action
        // to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager inputMethodManager = (InputMethodManager) etSearch.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Hides the keyboard, then takes the box text as the new filter and reloads.
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            search = etSearch.getText().toString();
            initData();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_parent://扫码
                // The scanner's answer is handled in onActivityResult under request code 1001.
                startActivityForResult(new Intent(mContext, SimpleCaptureActivity.class), 1001);
                break;
            case R.id.search_image:
                // Opens the shared search screen with the owner code and contract id.
                CommonSearchActivity.OpenActivityForObject(this, view, OwnerObjectTreeActivity.class, 0, ownerCompanyCode, contractId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An OK result under code 520 is handed straight back to this screen's caller with the
            // same data, and the screen closes.
            if (520 == requestCode) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            // The 1001 scanner result is read in the branch for result codes other than RESULT_OK,
            // and only when a result extra is present.
            if (requestCode == 1001) {
                if (data != null) {
                    if (data.getStringExtra("result") != null) {
                        String result = StringUtils.value(data.getStringExtra("result"));
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("assetSerial", result);
                        // The body depends on the company type. Type 1 sends this user's company
                        // code as ownerCode; type 2 sends the contract, the owner code from the
                        // extras and the logged-in provider code. Any other type sends only the
                        // serial.
                        if ("1".equals(YunLongApplication.getCompanyType())) {
                            hashMap.put("ownerCode", getCompanyCode());
                        } else if ("2".equals(YunLongApplication.getCompanyType())) {
                            hashMap.put("contractId", StringUtils.value(contractId));
                            hashMap.put("ownerCode", ownerCompanyCode);
                            hashMap.put("serviceProviderCode", StringUtils.value(serviceLoginBean.getRows().getServiceProviderCode()));
                        }

                        // onSuccess treats a reply under request code 889 as this lookup.
                        ServiceRequestManager.getManager().scannerObject(this, JsonMapListUtil.mapToJson(hashMap), this);
                    }
                }
            }
        }
    }

    /**
     * 统一结果并且返回
     *
     * @param node 选中的节点
     */
    private void setCurrentResult(TreeNode node, boolean isScreen) {
        // The asset type returns name, hardwareId, ownerCode and isScreen, which is true for a
        // scanned node and false for a tree tap. The folder type returns selectedName and
        // selectedId instead, so callers must read the keys that match the type they passed.
        if (type == type_asset) {
            Intent intent = new Intent();
            intent.putExtra("name", node.getAssetName());
            intent.putExtra("hardwareId", node.getAssetId());
            intent.putExtra("ownerCode", node.getOwnerCode());
            intent.putExtra("isScreen", isScreen);
            setResult(RESULT_OK, intent);//Activity.RESULT_OK
        } else {
            Intent intent = new Intent();//活动结果返回Intent
            String name = StringUtils.value(node.getAssetName());//当前节点元素内容
            String id = StringUtils.value(node.getAssetId());//要选择出的元素id
            intent.putExtra("selectedName", name);
            intent.putExtra("selectedId", id);
            setResult(Activity.RESULT_OK, intent);//Activity.RESULT_OK
        }
        finish();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        if (requestCode == 1) {
            // Clears the old rows first, so a reload or filtered search replaces the tree instead
            // of appending to it.
            rootContainer.removeAllViews();
            buildSingleTree(result);
        } else if (requestCode == 889) {
            ScannerObjectBean scannerObjectBean = new Gson().fromJson(result, ScannerObjectBean.class);
            // A null parse, as Gson gives for an empty body, is reported as nothing found.
            if (scannerObjectBean == null) {
                showCenterInfoMsg("未查询到相关对象");
                return;
            }
            int code = scannerObjectBean.getmMessage().getCode();
            switch (code) {
                case 200:
                    //扫码结果
                    Log.d("123", "onSuccess:");
                    if (scannerObjectBean.getRows() != null) {
                        // A current status of 4 blocks selection with the scrapped-asset message.
                        // Any other status is wrapped in a TreeNode and returned as a scanned
                        // result.
                        if ("4".equals(StringUtils.value(scannerObjectBean.getRows().getCurStatus()))) {
                            showCenterInfoMsg("报废资产不允许发工单");
                        } else {
                            TreeNode treeNode = new TreeNode();
                            treeNode.setAssetId(scannerObjectBean.getRows().getAssetId());
                            treeNode.setAssetName(scannerObjectBean.getRows().getAssetName());
                            treeNode.setOwnerCode(scannerObjectBean.getRows().getOwnerCode());
                            setCurrentResult(treeNode, true);
                        }
                    } else {
                        showCenterInfoMsg("未查询到相关资产");
                    }
                    break;
                case 1004:
                    showCenterInfoMsg("未查询到相关资产");
                    break;
                case 1002:
                    showCenterInfoMsg("数据异常");
                    break;
                case 1048:
                    showCenterInfoMsg("该资产不属于当前所属项目");
                    break;
                case 1049:
                    showCenterInfoMsg("该资产不属于当前工单的请求企业");
                    break;
                // Codes without a fixed message show the server's own message text.
                default:
                    showCenterInfoMsg(scannerObjectBean.getmMessage().getMessage());
                    break;
            }
        }
    }

    @Override
    public void onException(int requestCode, String result) {
        // A failed request, whether the tree or a scan, shows the same network error.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
        Log.d("123", "onException: " + result);
    }

    /**
     * 根据json数据，生成树的view，以及每个view对应节点的node
     */
    private void buildSingleTree(String s) {
        AssetFloderBean assetFloderBean = new Gson().fromJson(s, AssetFloderBean.class);
        // Only a 200 code with non-null rows is drawn; otherwise the container stays empty, since
        // onSuccess has already cleared it.
        if (assetFloderBean.getMessage().getCode() == 200) {
            if (assetFloderBean.getRows() != null) {
                getView(rootContainer, assetFloderBean.getRows(), 1);
            }
        }
    }

    /**
     * 获取单个的treeview
     */
    private void getView(LinearLayout container, List<TreeNode> childList, int level) {
        // Renders nodes depth first. Each row's icon is indented by level times 15 dp, so level 1
        // gives 15 dp and level 3 gives 45 dp. Children are drawn into that row's own nested
        // ll_child_parent layout, so each subtree sits under its parent row.
        for (TreeNode cChild : childList) {
            final View subView = LayoutInflater.from(this).inflate(R.layout.item_treeview, container, false);
            final TextView textView = subView.findViewById(R.id.child);
            LinearLayout linearLayout = subView.findViewById(R.id.ll_child_parent);
            ImageView imageView = subView.findViewById(R.id.icon);
            final AppCompatCheckBox appCompatCheckBox = subView.findViewById(R.id.checkBox);
            textView.setText(String.valueOf(cChild.getAssetName()));
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
            layoutParam.setMargins(DensityUtil.dp2px(level * 15), 0, 0, 0);
            imageView.setLayoutParams(layoutParam);
            textView.setText(String.valueOf(cChild.getAssetName()));
            // Leaves show a yellow icon and a checkbox; inner nodes show a gray icon and no
            // checkbox, so only leaves can be picked.
            if (cChild.isLeaf()) {
                imageView.setImageResource(R.mipmap.yellow_square);
                appCompatCheckBox.setVisibility(View.VISIBLE);
            } else {
                imageView.setImageResource(R.mipmap.gray_square);
                appCompatCheckBox.setVisibility(View.GONE);
            }
            // A tap on an inner node does nothing. A tap on a leaf checks its box and returns the
            // node at once, with isScreen false.
            subView.setOnClickListener(v -> {//相当于点击了选择框
                if (cChild.isLeaf()) {
                    appCompatCheckBox.setChecked(true);
                    setCurrentResult(cChild, false);
                }
            });

            // Pre-checks the row whose asset id equals the caller's selectedId, with both sides
            // passed through StringUtils.value.
            if (StringUtils.value(cChild.getAssetId()).equals(StringUtils.value(selectedId))) {
                appCompatCheckBox.setChecked(true);
            }
            // Recurses before adding the row, so the row is attached with its subtree already
            // built.
            getView(linearLayout, cChild.getChildren(), level + 1);
            container.addView(subView);
        }
    }
}
