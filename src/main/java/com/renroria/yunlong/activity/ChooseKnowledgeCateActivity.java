/*
 * Shows the knowledge categories, marks the one whose id came in the intent, and returns the
 * tapped category's id and name to the caller. onCreate fetches the list once through initData,
 * which clears the adapter and sends the request; onSuccess then fills the adapter and reapplies
 * the checked id. Admin or service-desk users of an allowed company type get management controls:
 * a manage link that reopens this screen in edit mode, or, in edit mode, an add icon plus an
 * edit/delete prompt per row. Any return from a child screen reloads the list.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ChooseKnowledgeCategAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.KnowledgeCateBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CenterButtonsPrompt;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;
import java.util.Map;

public class ChooseKnowledgeCateActivity extends BaseActivity implements ChooseKnowledgeCategAdapter.ItemClickListener {
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;//title
    @BindView(R.id.rlv_department)
    RecyclerView recyclerView;
    ChooseKnowledgeCategAdapter adapter;
    private Unbinder unBinder;
    private String categoryId;
    /**
     * Set by the caller. In edit mode the adapter switches to edit rows and an add icon replaces
     * the manage link.
     */
    private boolean editMode = false;
    /**
     * Created only in the privileged branches of initView.
     */
    CenterButtonsPrompt prompt;

    /**
     * Starts this screen for a result from an Activity or a Fragment; any other object starts
     * nothing. categoryId marks the current choice, and editMode selects which title-bar action is
     * shown.
     */
    public static void openActivity(Object object, int requestCode, String categoryId, boolean editMode) {
        if (object instanceof Activity) {
            Intent mIntent = new Intent(((Activity) object), ChooseKnowledgeCateActivity.class);
            mIntent.putExtra("categoryId", categoryId);
            mIntent.putExtra("editMode", editMode);
            ((Activity) object).startActivityForResult(mIntent, requestCode);
        } else if (object instanceof Fragment) {
            Intent mIntent = new Intent(((Fragment) object).getContext(), ChooseKnowledgeCateActivity.class);
            mIntent.putExtra("categoryId", categoryId);
            mIntent.putExtra("editMode", editMode);
            ((Fragment) object).startActivityForResult(mIntent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        categoryId = StringUtils.value(getIntent().getStringExtra("categoryId"));
        editMode = getIntent().getBooleanExtra("editMode", false);
        initView();
        initData();
    }

    private void initView() {
        simpleTileView.setTitle("知识分类");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseKnowledgeCategAdapter(this);
        // Two company types unlock management: type "1" only when ModuleUtil.showButton("C,I",
        // false) agrees, and type "2" without that check. Other users get no title-bar action and
        // no prompt; the two branches build identical controls.
        if (AppHelper.isAdminOrServerDesk(getCurrentBean())) {
            if ("1".equals(companyType) && ModuleUtil.showButton("C,I", false)) {
                if (editMode) {
                    ImageView imageView = new ImageView(this);
                    imageView.setImageResource(R.mipmap.icon_add);
                    simpleTileView.setRightCustomeView(imageView, v -> {
                        // Opens the category editor in add mode, with an empty name and id, under
                        // request 1111; onActivityResult then reloads.
                        SaveOrEditCategoryActivity.openActivity(this, 1111, "新增知识分类", "", "");
                    });
                    adapter.setEditMode(true);
                    prompt = new CenterButtonsPrompt(this);
                } else {
                    simpleTileView.setRightText("管理", v -> {
                        // Opens a second instance of this screen in edit mode, keeping the current
                        // categoryId marked there.
                        ChooseKnowledgeCateActivity.openActivity(this, 1111, categoryId, true);
                    });
                    prompt = new CenterButtonsPrompt(this);
                }
            } else if ("2".equals(companyType)) {
                if (editMode) {
                    ImageView imageView = new ImageView(this);
                    imageView.setImageResource(R.mipmap.icon_add);
                    simpleTileView.setRightCustomeView(imageView, v -> {
                        SaveOrEditCategoryActivity.openActivity(this, 1111, "新增知识分类", "", "");
                    });
                    adapter.setEditMode(true);
                    prompt = new CenterButtonsPrompt(this);
                } else {
                    simpleTileView.setRightText("管理", v -> {
                        ChooseKnowledgeCateActivity.openActivity(this, 1111, categoryId, true);
                    });
                    prompt = new CenterButtonsPrompt(this);
                }
            }
        }
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Clearing before the request keeps the list empty until the response arrives and stops
        // repeated reloads from stacking rows.
        adapter.clean();
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        ServiceRequestManager.getManager().queryKnowledgeCateList(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            // The checked id is reapplied after each setData so the mark survives reloads; a null
            // bean or null rows leave the cleared list empty.
            case 1904111401:
                KnowledgeCateBean bean = new Gson().fromJson(response, KnowledgeCateBean.class);
                if (null != bean && null != bean.getRows()) {
                    adapter.setData(bean.getRows());
                    adapter.setDefalutCheck(categoryId);
                }
                break;
            // After a successful delete the list reloads; code 1008 shows a message, and any other
            // code passes without feedback.
            case 1904111402:
                CommonStrBean commonStrBean = new Gson().fromJson(response, CommonStrBean.class);
                switch (commonStrBean.getMessage().getCode()) {
                    case 200:
                        showCenterInfoMsg("删除成功");
                        initData();
                        break;
                    case 1008:
                        showCenterInfoMsg("无权限访问");
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        //解绑
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, cancels included, so returning from the editor or the
        // nested edit-mode instance always refetches.
        initData();
    }

    @Override
    public void checkItem(KnowledgeCateBean.KnowledgeCate knowledgeCate, int position) {
        adapter.setDefalutCheck(StringUtils.value(knowledgeCate.getCategoryId()));
        Intent intent = new Intent();
        adapter.notifyMyItemChanged(position);
        intent.putExtra("categoryId", StringUtils.value(knowledgeCate.getCategoryId()));
        intent.putExtra("categoryName", StringUtils.value(knowledgeCate.getCategoryName()));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void editClick(KnowledgeCateBean.KnowledgeCate knowledgeCate, int position) {
        // The listener compares action labels as strings, so this array must match the switch
        // cases exactly.
        String[] items = {"编辑", "删除"};
        prompt.initItems(StringUtils.value(knowledgeCate.getCategoryName()), items);
        if (null != prompt) {
            prompt.setListener(action -> {
                prompt.dismiss();
                switch (action) {
                    case "编辑":
                        SaveOrEditCategoryActivity.openActivity(this, 1111, "编辑知识分类", knowledgeCate.getCategoryName(), StringUtils.value(knowledgeCate.getCategoryId()));
                        break;
                    case "删除":
                        // Deleting asks for confirmation first; only the positive button sends the
                        // request, and its reply is handled in onSuccess.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("删除知识分类")
                                .setMessage("确定要删除" + knowledgeCate.getCategoryName() + "吗?")
                                .setCancelable(true)
                                .setPositiveButton("确认", (dialog, which) -> {
                                    ServiceRequestManager.getManager().deleteKnowledgeCate(this, StringUtils.value(knowledgeCate.getCategoryId()), this);
                                })
                                .setNegativeButton("取消", (dialog, which) -> {
                                    dialog.dismiss();
                                });
                        builder.create().show();
                        break;
                }
            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
