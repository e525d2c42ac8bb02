/*
 * Lets the user choose one or more asset categories from a tree fetched from the server and
 * returns the chosen names and ids. initView reads the flags from the intent and calls initData,
 * and the response arrives in onSuccess. In single mode onSuccess builds nested row views, and a
 * tap on a row returns at once. In multiple mode it builds a checkbox TreeView whose selection the
 * save button returns. Preselected ids come from the "checkedAssetId" extra: single mode matches
 * the whole string, and multiple mode matches each comma-separated part.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.NodeViewFactory;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AssetFloderBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

/**
 * description:  选择资产类型
 */
public class AssetFloderActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    private TextView mBackIv;
    private TextView mTitleTv;
    private TextView mRightIv;
    private RelativeLayout mBarTop;
    private LinearLayout rootContainer;

    /**
     * Hidden root of the multiple-choice tree; buildMultipleTree adds the top-level categories
     * under it.
     */
    private TreeNode root;
    /**
     * Created only in multiple mode, so in single mode getCheckedAsset finds no selection.
     */
    private TreeView treeView;

    private boolean multiple;
    /**
     * When true, a category with children (isLeaf "0") cannot be picked in single mode.
     */
    private boolean chooseChild;

    private boolean dataFlagPermission;//是否附加 dataFlag 查询条件


    /**
     * description:
     *
     * @param multiple      是否支持多选,true允许多选,false不支持多选,默认值为false
     * @param chooseChild   是否仅支持子级选定，true是,false不是（只要有下级就不让选定）
     * @param checkedAssetId 默认选中的ID，多个以逗号分隔
     */
    public static void openActivity(Object object, int requestCode, String checkedAssetId, boolean multiple, boolean chooseChild, boolean dataFlagPermission) {
        // A Context is cast to Activity, and a Fragment starts the screen itself so the fragment
        // receives the result; any other object starts nothing. The checked id passes through
        // StringUtils.value before it is stored.
        if (object instanceof Context) {
            Activity activity = (Activity) object;
            Intent intent = new Intent(activity, AssetFloderActivity.class);
            intent.putExtra("checkedAssetId", StringUtils.value(checkedAssetId));
            intent.putExtra("multiple", multiple);
            intent.putExtra("chooseChild", chooseChild);
            intent.putExtra("dataFlagPermission", dataFlagPermission);
            activity.startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            Intent intent = new Intent(fragment.getContext(), AssetFloderActivity.class);
            intent.putExtra("checkedAssetId", StringUtils.value(checkedAssetId));
            intent.putExtra("multiple", multiple);
            intent.putExtra("chooseChild", chooseChild);
            intent.putExtra("dataFlagPermission", dataFlagPermission);
            fragment.startActivityForResult(intent, requestCode);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_floder);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    private void initView() {
        mBackIv = (TextView) findViewById(R.id.iv_back);
        mBackIv.setOnClickListener(AssetFloderActivity.this);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mRightIv = (TextView) findViewById(R.id.iv_right);
        mRightIv.setOnClickListener(AssetFloderActivity.this);
        mBarTop = (RelativeLayout) findViewById(R.id.top_bar);
        rootContainer = (LinearLayout) findViewById(R.id.container);

        mTitleTv.setText("选择资产类型");
        root = TreeNode.root();
        // The flags must be read before initData, because the request and onSuccess both depend on
        // them.
        multiple = getIntent().getBooleanExtra("multiple", false);
        chooseChild = getIntent().getBooleanExtra("chooseChild", false);
        dataFlagPermission = getIntent().getBooleanExtra("dataFlagPermission", false);
        initData();
    }

    private void initData() {
        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        // The dataFlag condition is added only when the caller asked for it; otherwise the request
        // carries only the user id.
        if (dataFlagPermission) {
            map.put("dataFlag", "1");
        }
        ServiceRequestManager.getManager().queryAssetFlofer(this
                , JsonMapListUtil.mapToJson(map), this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.iv_right:// 保存
                Intent intent = new Intent();
                String assetName = "";// 资产名称
                String assetId = ""; // 资产ID
                // With nothing selected, both extras are empty strings. Element 0 of map2Array is
                // used as the name text and element 1 as the id text.
                if (getCheckedAsset() != null && getCheckedAsset().size() > 0) {
                    assetName = JsonMapListUtil.map2Array(getCheckedAsset())[0]; // 资产名称
                    assetId = JsonMapListUtil.map2Array(getCheckedAsset())[1];// 资产ID
                }
                intent.putExtra("assetName", assetName);
                intent.putExtra("assetId", assetId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Collects the tree view's selected nodes as name-to-id pairs and builds a new map on each
     * call. IdentityHashMap compares keys by reference, so two nodes with equal names but distinct
     * string objects stay separate entries, where a HashMap would keep one.
     */
    private IdentityHashMap<String, String> getCheckedAsset() {
        if (treeView != null && CollectionUtil.getCount(treeView.getSelectedNodes()) > 0) {
            IdentityHashMap<String, String> checkedAsset = new IdentityHashMap<>();
            for (TreeNode node : treeView.getSelectedNodes()) {
                String assetName = node.getAssetName();
                String value = node.getAssetId();
                checkedAsset.put(assetName, value);
            }
            return checkedAsset;
        }
        // Returns an empty map rather than null when there is no tree or no selection.
        return new IdentityHashMap<>();
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        switch (requestId) {
            // Only request id 595 is handled; responses with other ids are ignored.
            case 595:
                // Multiple mode labels the right button as save and builds the checkbox tree.
                // Single mode hides the button, because tapping a row returns directly.
                if (multiple) {
                    mRightIv.setText("保存");
                    buildMultipleTree(result);
                } else {
                    mRightIv.setVisibility(View.GONE);
                    buildSingleTree(result);
                }
                break;
        }
    }

    private void buildSingleTree(String result) {
        AssetFloderBean bean = new Gson().fromJson(result, AssetFloderBean.class);
        // Rows are shown only for code 200 with a non-null list; otherwise the container stays
        // empty.
        if (bean.getMessage().getCode() == 200 && bean.getRows() != null) {
            getView(rootContainer, bean.getRows(), 1);
        }
    }

    /**
     * Inflates one row per node into parent, then recurses into the node's children using that
     * row's child container, so the view nesting follows the data. The icon is indented 15 dp per
     * level: level 1 gives 15 dp, and level 3 gives 45 dp.
     */
    private void getView(LinearLayout parent, List<TreeNode> data, int level) {
        for (TreeNode node : data) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_treeview, parent, false);
            LinearLayout ll_child_parent = inflate.findViewById(R.id.ll_child_parent);
            AppCompatCheckBox checkBox = inflate.findViewById(R.id.checkBox);
            TextView childName = inflate.findViewById(R.id.child);
            ImageView icon = inflate.findViewById(R.id.icon);
            childName.setText(String.valueOf(node.getAssetName()));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(icon.getLayoutParams());
            params.setMargins(DensityUtil.dp2px(15 * level), 0, 0, 0);
            icon.setLayoutParams(params);
            // With chooseChild set, a non-leaf row gets a hidden checkbox and no click handler, so
            // only leaves can be chosen.
            if (chooseChild && "0".equals(StringUtils.value(node.getIsLeaf()))) {
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                // A tap returns this node's name and id and closes the screen.
                inflate.setOnClickListener(v -> {
                    checkBox.setVisibility(View.VISIBLE);
                    Intent intent = new Intent();
                    String assetName = StringUtils.value(node.getAssetName()); // 资产名称
                    String assetId = StringUtils.value(node.getAssetId()); // 资产ID
                    intent.putExtra("assetName", assetName);
                    intent.putExtra("assetId", assetId);
                    setResult(RESULT_OK, intent);
                    finish();
                    checkBox.setChecked(true);
                });
            }
            // Compares the id with the whole checkedAssetId string, so a comma-separated value
            // matches no node here.
            if (node.getAssetId().equals(getDefaultChecked()))
                checkBox.setChecked(true);
            // The row's children are built before the row itself is added to parent.
            getView(ll_child_parent, node.getChildren(), level + 1);
            parent.addView(inflate);
        }
    }

    /**
     * Copies each server node into a new TreeNode with its name and id at level 0. It marks the
     * node selected if its id is among the preselected ids, builds its subtree with buildTree and
     * attaches it to root. The TreeView is created only after all top-level nodes are attached.
     */
    private void buildMultipleTree(String result) {
        AssetFloderBean bean = new Gson().fromJson(result, AssetFloderBean.class);
        if (bean.getMessage().getCode() == 200) {
            if (bean.getRows() != null) {
                for (int i = 0; i < CollectionUtil.getCount(bean.getRows()); i++) {
                    TreeNode temp = bean.getRows().get(i);
                    TreeNode parent = new TreeNode(temp.getAssetName(), temp.getAssetId());
                    for (int k = 0; k < CollectionUtil.getCount(getDefaultCheckeds()); k++) {
                        if (parent.getAssetId().equals(getDefaultCheckeds().get(k))) {
                            parent.setSelected(true);
                            break;
                        }
                    }
                    parent.setLevel(0);
                    buildTree(temp.getChildren(), parent, 1);
                    root.addChild(parent);
                }
                // NodeViewFactory supplies the row views, and the tree's view is sized to fill the
                // container.
                treeView = new TreeView(root, this, new NodeViewFactory());
                View view = treeView.getView();
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                rootContainer.addView(view);
            }
        }
    }

    /**
     * Splits checkedAssetId on commas only when the value contains one. "12,15" gives [12, 15],
     * while a single id such as "12" gives null rather than a one-item list.
     */
    private List<String> getDefaultCheckeds() {
        String value = StringUtils.value(getIntent().getStringExtra("checkedAssetId"));
        List<String> items = null;
        if (value.contains(","))
            items = Arrays.asList(value.split(","));
        return items;
    }

    private String getDefaultChecked() {
        return StringUtils.value(getIntent().getStringExtra("checkedAssetId"));
    }

    /**
     * Copies each child the same way as the top level: name, id, selection from the preselected
     * ids, and its level. The level rises by one per depth, and each child is added to parent only
     * after its own children are built.
     */
    private void buildTree(List<TreeNode> data, TreeNode parent, int level) {
        for (int i = 0; i < CollectionUtil.getCount(data); i++) {
            TreeNode temp = data.get(i);
            TreeNode child = new TreeNode(temp.getAssetName(), temp.getAssetId());
            for (int k = 0; k < CollectionUtil.getCount(getDefaultCheckeds()); k++) {
                if (child.getAssetId().equals(getDefaultCheckeds().get(k))) {
                    child.setSelected(true);
                    break;
                }
            }
            child.setLevel(level);
            buildTree(temp.getChildren(), child, level + 1);
            parent.addChild(child);
        }
    }
}
