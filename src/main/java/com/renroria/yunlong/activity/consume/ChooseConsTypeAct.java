/*
 * Shows the consumable category tree loaded from the server and lets the user either pick
 * categories or manage them. initView reads the launch extras, sets up the node factory for the
 * chosen mode and calls initData. The response arrives in onSuccess, where buildMultipleTree and
 * the recursive buildTree turn it into TreeNodes that are shown in a new TreeView inside
 * container. Every reload (search, cleared search, edit result, deletion) resets root and empties
 * container before requesting again. In select mode the checked categories are kept in checkMap
 * across reloads; in edit mode a node click opens a menu that launches UpdateConsTypeInfoAct or
 * deletes the category.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ConsumeChkNodeViewBinder;
import com.renroria.yunlong.adapter.ConsumeNodeViewBinder;
import com.renroria.yunlong.adapter.NodeViewFactory;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AssetFloderBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CenterButtonsPrompt;
import com.renroria.yunlong.view.SearchEditText;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

/**
 * 选择耗材分类
 */
public class ChooseConsTypeAct extends BaseActivity implements View.OnClickListener, HttpTaskListener, ConsumeNodeViewBinder.NodeClick, TextView.OnEditorActionListener, ConsumeChkNodeViewBinder.NodeSelected {
    @BindView(R.id.rl_serch_bar)
    RelativeLayout rlSerchBar;
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.et_search)
    SearchEditText etSearch;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    /**
     * Created only in edit mode, which is also the only mode where nodeClick is registered, so
     * nodeClick relies on it being set.
     */
    CenterButtonsPrompt prompt;

    private NodeViewFactory factory;
    private TreeView treeView;

    // texy.treeview 树形列表
    TreeNode root;

    /**
     * Comma-separated ids of the categories to preselect, taken from the launch intent. It is
     * emptied once the first tree is built, so later reloads rely on checkMap alone.
     */
    private String chkIds;
    /**
     * Maps each interned category id to its category name for the current selection. It is created
     * lazily at the first checked node, so it may be null.
     */
    private IdentityHashMap<String, String> checkMap;
    /**
     * 当前模式
     */
    public static int MODE_SELECT = 1;
    public static int MODE_EDIT = 2;
    /**
     * Replaced in initView by the "currentMode" extra, which falls back to MODE_SELECT when
     * absent.
     */
    private int currentMode = 0;
    private boolean multiple;
    /**
     * Search text sent as the "title" filter in initData; an empty value requests the full tree.
     */
    String title = "";
    boolean showButton = false;
    boolean isAdminOrAssetMgr = false;

    /**
     * Accepts either an Activity or a Fragment, so the result returns to whichever one started the
     * screen; any other object starts nothing. Results come back under the extras "assetName" and
     * "assetId".
     */
    public static void openActivity(Object obj, int requestCode, int currentMode, String chkIds, boolean multiple) {
        if (obj instanceof Context) {
            Intent intent = new Intent((Context) obj, ChooseConsTypeAct.class);
            intent.putExtra("currentMode", currentMode);
            intent.putExtra("multiple", multiple);
            // The preselected ids travel under the key "checkedAssetId"; they are read back in
            // initView and matched against node ids in buildMultipleTree and buildTree.
            intent.putExtra("checkedAssetId", chkIds);
            ((Activity) obj).startActivityForResult(intent, requestCode);
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            Intent intent = new Intent(fragment.getContext(), ChooseConsTypeAct.class);
            intent.putExtra("currentMode", currentMode);
            intent.putExtra("multiple", multiple);
            intent.putExtra("checkedAssetId", chkIds);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_consume_type);
        // Must follow setContentView so that the annotated fields can be found in the layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    private void initView() {
        container = findViewById(R.id.container);
        simpleTileView.setTitle("耗材分类");

        // The add button in the title bar, and in edit mode the node menu, both require this
        // module flag and a user who is an administrator or asset manager.
        showButton = ModuleUtil.showButton("B", false);
        isAdminOrAssetMgr = AppHelper.isAdminOrAssetMgr(getCurrentBean());
        if (showButton && isAdminOrAssetMgr) {
            // 显示添加按钮
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.mipmap.icon_add);
            simpleTileView.setRightCustomeView(iv, v -> {
                // Request code 100 makes onActivityResult reload the tree once a category is
                // saved; a new empty TreeNode is passed as the node.
                UpdateConsTypeInfoAct.openActivity(this, 100, true, true, new TreeNode());
            });
        }

        root = TreeNode.root();

        // The extras are read before the mode branch below, which depends on them.
        currentMode = getIntent().getIntExtra("currentMode", MODE_SELECT);
        multiple = getIntent().getBooleanExtra("multiple", false);
        factory = new NodeViewFactory("consume");
        chkIds = StringUtils.value(getIntent().getStringExtra("checkedAssetId"));

        // Edit mode hides the search bar and the confirm button; nodes then open the management
        // menu instead of being selectable.
        if (currentMode == MODE_EDIT) {
            rlSerchBar.setVisibility(View.GONE);
            rlButton.setVisibility(View.GONE);
            factory.setEdit(true);
            // 设置点击事件 - 弹出创建的菜单弹窗
            if (showButton && isAdminOrAssetMgr) {
                factory.setNodeListener(this);
            }
            prompt = new CenterButtonsPrompt(this);
        } else {
            rlSerchBar.setVisibility(View.VISIBLE);
            factory.setEdit(false);
            // 节点选中回调
            factory.setNodeSelectedListener(this);
            //软键盘搜索监听
            etSearch.setOnEditorActionListener(this);
            // Only multiple selection needs the confirm button, because single selection returns
            // as soon as a node is checked, in onNodeSelectedChanged.
            if (multiple) {
                rlButton.setVisibility(View.VISIBLE);
                btnNext.setOnClickListener(this);
            } else {
                rlButton.setVisibility(View.GONE);
            }
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the search box reloads the unfiltered tree; typed text does nothing
                    // until the keyboard's search action fires onEditorAction.
                    if (TextUtils.isEmpty(s.toString())) {
                        root = TreeNode.root();
                        container.removeAllViews();
                        title = "";
                        initData();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        initData();
    }

    final void initData() {
        // Sends the current filter and the user id; the response is handled in onSuccess.
        HashMap map = new HashMap<>();
        map.put("title", StringUtils.value(title));
        map.put("currentUserId", getCurrentUserId());
        ServiceRequestManager.getManager().queryConsumeTypeList(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                Intent intent_next = new Intent();
                // With nothing checked, both extras are empty strings. Otherwise element 0 of
                // JsonMapListUtil.map2Array(checkMap) is returned as the name and element 1 as the
                // id.
                boolean empty = checkMap == null || checkMap.isEmpty();
                String assetName = empty ? "" : JsonMapListUtil.map2Array(checkMap)[0];
                String assetId = empty ? "" : JsonMapListUtil.map2Array(checkMap)[1];
                intent_next.putExtra("assetName", assetName);
                intent_next.putExtra("assetId", assetId);
                setResult(RESULT_OK, intent_next);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onSuccess(int taskKey, String bean) {
        super.onSuccess(taskKey, bean);

        LogUtil.i("查询资产目录信息");
        LogUtil.i(bean);
        // Only task 2001 rebuilds the tree; treeView is created inside buildMultipleTree, so
        // expandAll is skipped while no tree has been built.
        if (taskKey == 2001) {
            buildMultipleTree(bean);
            // 展开全部节点
            if (treeView != null) {
                treeView.expandAll();
            }
        }
    }

    private void buildMultipleTree(String bean) {
        Gson gson = new Gson();
        AssetFloderBean objectBean = gson.fromJson(bean, AssetFloderBean.class);
        // Only a response with code 200 and a non-null rows list builds a tree; in any other case
        // container stays empty.
        if (objectBean.getMessage().getCode() == 200 && objectBean.getRows() != null) {
            List<TreeNode> l = objectBean.getRows();
            // Top-level rows get level 0, and their children start at level 1 in buildTree.
            for (int i = 0; i < CollectionUtil.getCount(l); i++) {
                TreeNode r = l.get(i);
                // Each server row is copied into a new node, so root holds only nodes built here.
                TreeNode node = new TreeNode(r.getAssetName(), r.getAssetId());
                if (currentMode != MODE_EDIT) {
                    // 匹配 chkIds 进行选择
                    if (getDefaultCheckeds() != null && getDefaultCheckeds().contains(node.getAssetId())) {
                        if (checkMap == null) {
                            checkMap = new IdentityHashMap<>();
                        }
                        checkMap.put(idKey(node.getAssetId()), node.getAssetName());
                    }
                    if (checkMap != null && checkMap.containsKey(idKey(node.getAssetId()))) {
                        node.setSelected(true);
                    }
                }
                node.setLevel(0);
                node.setAddEnable(r.isAddEnable());
                node.setEditEnable(r.isEditEnable());
                node.setDelEnable(r.isDelEnable());
                node.setCanon(r.isCanon());
                node.setIsLeaf(r.getIsLeaf());
                node.setIcon(r.getIcon());
                buildTree(r.getChildren(), node, 1);
                root.addChild(node);
            }

            // A new TreeView is created on every rebuild and replaces the previous reference.
            treeView = new TreeView(root, this, factory);
            treeView.setCheckOnlySelf(true);
            View view = treeView.getView();
            treeView.setItemAnimator(new FadeInDownAnimator());
            // Clearing chkIds stops later rebuilds from re-adding preselected ids that the user
            // has since unchecked; from here on checkMap alone carries the selection.
            chkIds = "";
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The reloading paths have already emptied container, so only one tree is shown at a
            // time.
            container.addView(view);
        }
    }

    /**
     * Splits chkIds on commas: "5,8" gives [5, 8] and "5" gives [5]. An empty value gives null,
     * which callers treat as no preselection. The list from the comma branch is fixed-size.
     */
    private List<String> getDefaultCheckeds() {
        // chkIds结构一般为 id,id,id,id
        if (StringUtils.isNotEmpty(chkIds)) {
            List<String> list = null;
            if (chkIds.contains(",")) {
                list = Arrays.asList(chkIds.split(","));
            } else {
                list = new ArrayList<>();
                list.add(chkIds);
            }
            return list;
        }
        return null;
    }

    /**
     * Recursively copies the server nodes into fresh TreeNodes, one level deeper per call; level 0
     * rows get the same preselection check in buildMultipleTree.
     */
    private void buildTree(List<TreeNode> l, TreeNode parent, int level) {
        // Recursion stops at nodes whose children CollectionUtil.getCount reports as zero.
        for (int i = 0; i < CollectionUtil.getCount(l); i++) {
            TreeNode r = l.get(i);
            TreeNode node = new TreeNode(r.getAssetName(), r.getAssetId());
            if (currentMode != MODE_EDIT) {
                // 匹配 chkIds 进行选择
                for (int x = 0; x < CollectionUtil.getCount(getDefaultCheckeds()); x++) {
                    if (node.getAssetId().equals(getDefaultCheckeds().get(x))) {
                        // checkMap is keyed by identity, so ids are interned to make equal id
                        // strings share one instance.
                        if (checkMap == null) {
                            checkMap = new IdentityHashMap<>();
                        }
                        checkMap.put(idKey(node.getAssetId()), node.getAssetName());
                        break;
                    }
                }
                // Same rule as at the top level: membership in checkMap, not in chkIds, decides
                // whether the node is shown as selected.
                if (checkMap != null && checkMap.containsKey(idKey(node.getAssetId()))) {
                    node.setSelected(true);
                }
            }
            node.setLevel(level);
            node.setAddEnable(r.isAddEnable());
            node.setEditEnable(r.isEditEnable());
            node.setDelEnable(r.isDelEnable());
            node.setCanon(r.isCanon());
            node.setIsLeaf(r.getIsLeaf());
            node.setIcon(r.getIcon());
            // Children are built before the node is added to parent, so each subtree is complete
            // when it is attached.
            buildTree(r.getChildren(), node, level + 1);
            parent.addChild(node);
        }
    }

    @Override
    public void nodeClick(TreeNode node) {
        ArrayList<String> items = new ArrayList<>();
        if (node.getLevel() == 0) {
            items.add("添加子分类");
            if (node.isEditEnable()) {
                items.add("编辑");
            }
            if (node.isDelEnable()) {
                items.add("删除");
            }
        } else {
            if (node.isAddEnable()) {
                items.add("添加平级分类");
                items.add("添加子分类");
            }
            if (node.isEditEnable()) {
                items.add("编辑");
            }
            if (node.isDelEnable()) {
                items.add("删除");
            }
        }

        // A node with no permitted action shows no menu.
        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        prompt.initItems(StringUtils.value(node.getAssetName()), CollectionUtil.list2arry(items));
        if (prompt != null) {
            prompt.setListener(option -> {
                prompt.dismiss();
                // The case labels must match the item texts added above exactly, because the
                // switch compares the chosen text.
                switch (option) {
                    case "添加平级分类":
                        // The two booleans select the operation: true, true adds a sibling; true,
                        // false adds a child; false, false edits the node. All three use request
                        // code 100, so a saved change reloads the tree.
                        UpdateConsTypeInfoAct.openActivity(ChooseConsTypeAct.this, 100, true, true, node);
                        break;
                    case "添加子分类":
                        UpdateConsTypeInfoAct.openActivity(ChooseConsTypeAct.this, 100, true, false, node);
                        break;
                    case "编辑":
                        UpdateConsTypeInfoAct.openActivity(ChooseConsTypeAct.this, 100, false, false, node);
                        break;
                    case "删除":
                        HttpTaskListener listener = new HttpTaskListener() {
                            @Override
                            public void onSuccess(int requestType, String result) {
                                Gson gson = new Gson();
                                CommonStrBean objectBean = gson.fromJson(result, CommonStrBean.class);
                                // Code 200 reloads the whole tree with an empty filter; 1003
                                // reports that the category still has subcategories; any other
                                // code shows the server's own message.
                                switch (objectBean.getMessage().getCode()) {
                                    case 200:
                                        showCenterSuccessMsg("删除成功");
                                        root = TreeNode.root();
                                        container.removeAllViews();
                                        title = "";
                                        initData();
                                        break;
                                    case 1003:
                                        showCenterInfoMsg("分类下含有子分类，不能删除！");
                                        break;
                                    default:
                                        showCenterInfoMsg(objectBean.getMessage().getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void onException(int requestType, String error) {
                                showTopWrongMsg(getString(R.string.net_work_error));
                            }
                        };
                        // Inside the lambda, this refers to the activity.
                        ServiceRequestManager.getManager().deleteConsumeType(this, node.getAssetId(), listener);
                        break;
                }
            });
        }

        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 100 reloads. Unlike deletion, this keeps
        // title, so the current search filter still applies.
        if (resultCode == RESULT_OK) {
            Bundle bundle = null;
            if (data != null) {
                bundle = data.getExtras();
            }
            if (requestCode == 100) {
                root = TreeNode.root();
                container.removeAllViews();
                initData();
            }
            return;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false, so the editor handles them normally.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            root = TreeNode.root();
            container.removeAllViews();
            // The box's current text becomes the filter, and returning true marks the action as
            // handled.
            title = etSearch.getText().toString();
            initData();
            return true;
        }
        return false;
    }

    // 节点选中状态变化：多选时记录选中项，单选时直接返回结果
    @Override
    public void onNodeSelectedChanged(TreeNode node, boolean selected) {
        // In multiple mode a check adds the interned id and an uncheck removes it; the confirm
        // button returns the result later.
        if (multiple) {
            if (checkMap == null) {
                checkMap = new IdentityHashMap<>();
            }
            if (selected) {
                checkMap.put(idKey(node.getAssetId()), node.getAssetName());
            } else {
                checkMap.remove(idKey(node.getAssetId()));
            }
        } else {
            // In single mode only a check matters: it returns the node's name and id at once and
            // closes the screen. An uncheck is ignored.
            if (selected) {
                Intent intent_next = new Intent();
                String assetName = StringUtils.value(node.getAssetName());
                String assetId = StringUtils.value(node.getAssetId());
                intent_next.putExtra("assetName", assetName);
                intent_next.putExtra("assetId", assetId);
                setResult(RESULT_OK, intent_next);
                finish();
            }
        }
    }

    /**
     * Two parsed copies of the same id, such as "12", are different objects, and intern returns
     * one shared instance for both. That lets containsKey on the identity-keyed checkMap find
     * them; null passes through unchanged.
     */
    private static String idKey(String id) {
        return id == null ? null : id.intern();
    }
}
