/*
 * Lets the user pick assets from a tree that the server returns for the given CustomerAsset, and
 * returns the choice as customerViewName, customerViewId and customTag. It is started for result
 * from an activity or a fragment. The multiple flag selects between a tree-view widget with a save
 * button, where checked nodes are collected, and a hand-built nested layout, where tapping a row
 * returns that row at once. In the single layout, chooseChild turns off rows marked as non-leaf,
 * and defaultId pre-checks nodes in both modes.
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
import com.renroria.yunlong.bean.CascadeSectionBean;
import com.renroria.yunlong.bean.CustomerAsset;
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
import java.util.Map;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

public class CascadeSelectionActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {
    private TextView ivBack;
    private TextView ivRight;
    private TextView tvTitle;
    private RelativeLayout topBar;
    private LinearLayout container;
    private boolean multiple;
    private boolean chooseChild;
    private TreeView treeView;
    private CustomerAsset asset;
    private TreeNode root;

    /**
     * Accepts a Context or a Fragment. With a Fragment, the result arrives in that fragment's
     * onActivityResult. Any other object starts nothing.
     */
    public static void openActivity(Object context, int requestCode, CustomerAsset asset, boolean multiple, boolean chooseChild) {
        if (context instanceof Context) {
            Intent intent = new Intent((Context) context, CascadeSelectionActivity.class);
            intent.putExtra("multiple", multiple);
            intent.putExtra("chooseChild", chooseChild);
            intent.putExtra("asset", asset);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            Intent intent = new Intent(fragment.getContext(), CascadeSelectionActivity.class);
            intent.putExtra("multiple", multiple);
            intent.putExtra("asset", asset);
            intent.putExtra("chooseChild", chooseChild);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_floder);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
        initData();
    }

    private void initView() {
        topBar = findViewById(R.id.top_bar);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivRight = findViewById(R.id.iv_right);
        container = findViewById(R.id.container);
        ivRight.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // Both flags default to false, so a caller that omits them gets the single-choice tree
        // with every row selectable. asset must be present, because initData reads it without a
        // check.
        multiple = getIntent().getBooleanExtra("multiple", false);
        chooseChild = getIntent().getBooleanExtra("chooseChild", false);
        asset = (CustomerAsset) getIntent().getSerializableExtra("asset");
        // Invisible root under which buildMultipleTree attaches the copied top-level nodes.
        root = TreeNode.root();
    }


    private void initData() {
        tvTitle.setText("选择" + StringUtils.value(asset.getCustomName()));
        Map<String, String> map = new HashMap<>();
        map.put("customId", StringUtils.value(asset.getCustomId()));
        map.put("typeId", StringUtils.value(asset.getTypeId()));
        map.put("currentUserId", StringUtils.value(getCurrentUserId()));
        // The activity is its own listener, and onSuccess reacts only to request code 49988.
        ServiceRequestManager.getManager().queryCascadeSelectionList(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                //多选逻辑
                Intent intent = new Intent();
                String customerViewName = "";
                String customerViewId = "";
                // With nothing selected, both name and id stay empty strings. Otherwise
                // getCheckedAsset is called again for each index, rebuilding the map every time.
                if (getCheckedAsset() == null || getCheckedAsset().size() <= 0) {
                    customerViewId = "";
                } else {
                    // Index 0 of map2Array's result is taken as the name and index 1 as the id.
                    customerViewName = JsonMapListUtil.map2Array(getCheckedAsset())[0];
                    customerViewId = JsonMapListUtil.map2Array(getCheckedAsset())[1];
                }

                intent.putExtra("customerViewName", customerViewName);
                intent.putExtra("customerViewId", customerViewId);
                intent.putExtra("customTag", StringUtils.value(asset.getCustomValue()));

                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * IdentityHashMap compares keys by reference and not by equals, so two selected nodes with
     * equal names are merged only when they share the same String object.
     */
    private IdentityHashMap<String, String> getCheckedAsset() {
        // the tree only exists once the multiple-choice list has loaded
        if (treeView != null && CollectionUtil.getCount(treeView.getSelectedNodes()) > 0) {
            IdentityHashMap<String, String> map = new IdentityHashMap<>();
            for (TreeNode node : treeView.getSelectedNodes()) {
                map.put(node.getAssetName(), node.getAssetId());
            }
            return map;
        } else {
            return new IdentityHashMap<>();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Results with any other request code are passed to the superclass only.
        if (requestCode == 49988) {
            if (multiple) {
                ivRight.setText("\u4fdd\u5b58");
                buildMultipleTree(result);
            } else {
                // Single mode has no save step, because tapping a row returns it at once.
                ivRight.setVisibility(View.GONE);
                buildSingleTree(result);
            }
        }
    }

    //创建单选目录树
    private void buildSingleTree(String result) {
        CascadeSectionBean messageBean = new Gson().fromJson(result, CascadeSectionBean.class);
        // The tree is drawn only for code 200 with non-null rows and data. Otherwise the container
        // stays empty.
        if (messageBean.getMessage().getCode() == 200 && messageBean.getRows() != null && messageBean.getRows().getData() != null) {
            getView(container, messageBean.getRows().getData(), 1);
        }
    }

    /**
     * Inflates one row per node, indents its icon by 15 dp per level, fills the row's child
     * container recursively, then adds the row to parent. For example, a top-level node at level 1
     * is indented 15 dp and its grandchildren 45 dp.
     */
    private void getView(LinearLayout parent, List<TreeNode> treeNodes, int level) {
        for (TreeNode treeNode : treeNodes) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_treeview, parent, false);
            LinearLayout llChild = view.findViewById(R.id.ll_child_parent);
            AppCompatCheckBox checkBox = view.findViewById(R.id.checkBox);
            TextView name = view.findViewById(R.id.child);
            ImageView icon = view.findViewById(R.id.icon);
            name.setText(String.valueOf(treeNode.getAssetName()));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(icon.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dp2px(15 * level), 0, 0, 0);
            icon.setLayoutParams(layoutParams);
            // With chooseChild, a node whose isLeaf is "0" gets an invisible checkbox and no click
            // listener, so it cannot be chosen. Any other isLeaf value stays selectable.
            if (chooseChild && "0".equals(StringUtils.value(treeNode.getIsLeaf()))) {
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                view.setOnClickListener(v -> {
                    checkBox.setVisibility(View.VISIBLE);
                    // The tapped row's name and id become the result, and the activity finishes
                    // immediately.
                    Intent intent = new Intent();
                    String customerViewName = StringUtils.value(treeNode.getAssetName());
                    String customerViewId = StringUtils.value(treeNode.getAssetId());
                    intent.putExtra("customerViewName", customerViewName);
                    intent.putExtra("customerViewId", customerViewId);
                    intent.putExtra("customTag", StringUtils.value(asset.getCustomValue()));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    checkBox.setChecked(true);
                });
            }
            // The whole defaultId is compared with each node id, so only a single default id
            // checks a row here.
            if (treeNode.getAssetId().equals(getDefaultChecked())) {
                checkBox.setChecked(true);
            }
            getView(llChild, treeNode.getChildren(), level + 1);
            parent.addView(view);
        }
    }

    //创建多选目录树
    private void buildMultipleTree(String response) {
        // Copies each server node into a new TreeNode with only its name and id at level 0, marks
        // it selected if its id is among the defaults, copies its subtree, and finally wraps root
        // in a TreeView filling the container.
        CascadeSectionBean messageBean = new Gson().fromJson(response, CascadeSectionBean.class);
        if (messageBean.getMessage().getCode() == 200 && messageBean.getRows() != null && messageBean.getRows().getData() != null) {
            for (int i = 0; i < CollectionUtil.getCount(messageBean.getRows().getData()); i++) {
                TreeNode treeNode1 = messageBean.getRows().getData().get(i);
                TreeNode treeNode2 = new TreeNode(treeNode1.getAssetName(), treeNode1.getAssetId());
                // getDefaultCheckeds rebuilds its list on each call. A defaultId of "a,b" gives
                // [a, b], which pre-selects the nodes with ids a and b.
                for (int j = 0; j < CollectionUtil.getCount(getDefaultCheckeds()); j++) {
                    if (treeNode2.getAssetId().equals(getDefaultCheckeds().get(j))) {
                        treeNode2.setSelected(true);
                        break;
                    }
                }
                treeNode2.setLevel(0);
                buildTree(treeNode1.getChildren(), treeNode2, 1);
                root.addChild(treeNode2);
            }
            treeView = new TreeView(root, this, new NodeViewFactory());
            View view = treeView.getView();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(view);
        }
    }

    private List<String> getDefaultCheckeds() {
        String defaultId = StringUtils.value(asset.getDefaultId());
        // Without a comma there is no list and null is returned, so a lone default id pre-selects
        // nothing in multiple mode.
        if (defaultId.contains(",")) {
            return Arrays.asList(defaultId.split(","));
        }
        return null;
    }

    private String getDefaultChecked() {
        return StringUtils.value(StringUtils.value(asset.getDefaultId()));
    }

    /**
     * Recursive counterpart of the top-level copy in buildMultipleTree. Each depth adds one to
     * level, so the root's children are level 1 and their children level 2.
     */
    private void buildTree(List<TreeNode> treeNodes, TreeNode treeNode, int level) {
        for (int i = 0; i < CollectionUtil.getCount(treeNodes); i++) {
            TreeNode treeNode1 = treeNodes.get(i);
            TreeNode treeNode2 = new TreeNode(treeNode1.getAssetName(), treeNode1.getAssetId());
            for (int j = 0; j < CollectionUtil.getCount(getDefaultCheckeds()); j++) {
                if (treeNode2.getAssetId().equals(getDefaultCheckeds().get(j))) {
                    treeNode2.setSelected(true);
                    break;
                }
            }
            treeNode2.setLevel(level);
            buildTree(treeNode1.getChildren(), treeNode2, 1 + level);
            treeNode.addChild(treeNode2);
        }
    }
}
