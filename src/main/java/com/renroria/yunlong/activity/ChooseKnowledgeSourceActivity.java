/*
 * Lists knowledge sources fetched from the server and lets the user pick one, which returns its id
 * and name to the caller as the activity result. Callers start it through openActivity and pass
 * the chosen id, so the adapter can pre-check that row once the rows load. Admin or service-desk
 * users of a matching company type get a manage link. It reopens this screen in edit mode, where
 * an add icon and per-row edit and delete actions appear. Every return from a child screen reloads
 * the list, and so does a delete the server confirms.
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
import com.renroria.yunlong.adapter.ChooseKnowledgeSourceAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.KnowledgeSourceBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CenterButtonsPrompt;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择知识来源
 */
public class ChooseKnowledgeSourceActivity extends BaseActivity implements ChooseKnowledgeSourceAdapter.ItemClickListener {
    private Unbinder unBinder;
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.rlv_department)
    RecyclerView recyclerView;
    ChooseKnowledgeSourceAdapter adapter;

    private String sourceId;
    private boolean editMode = false;

    CenterButtonsPrompt prompt;

    /**
     * Only Activity or Fragment callers start anything; any other object is ignored without error.
     * The pick comes back to the caller's onActivityResult under requestCode.
     */
    public static void openActivity(Object obj, int requestCode, String sourceId, boolean editMode) {
        if (obj instanceof Activity) {//activity
            Intent it = new Intent(((Activity) obj), ChooseKnowledgeSourceActivity.class);
            it.putExtra("sourceId", sourceId);
            it.putExtra("editMode", editMode);
            ((Activity) obj).startActivityForResult(it, requestCode);
        } else if (obj instanceof Fragment) {//fragment
            Intent it = new Intent(((Fragment) obj).getContext(), ChooseKnowledgeSourceActivity.class);
            it.putExtra("sourceId", sourceId);
            it.putExtra("editMode", editMode);
            ((Fragment) obj).startActivityForResult(it, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        sourceId = StringUtils.value(getIntent().getStringExtra("sourceId"));
        editMode = getIntent().getBooleanExtra("editMode",false);
        // initView must run before initData, because it creates the adapter that initData clears
        // and onSuccess fills.
        initView();
        initData();
    }

    private void initView() {
        simpleTileView.setTitle("知识来源");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseKnowledgeSourceAdapter(this);
        // The right-side control is added only for admin or service-desk users. The company type
        // then decides whether it shows, and type "1" also needs ModuleUtil.showButton to allow
        // it.
        if(AppHelper.isAdminOrServerDesk(getCurrentBean())) {
            if ("1".equals(companyType) && ModuleUtil.showButton("C,I", false)) {
                // In edit mode the title bar shows an add icon that opens the category editor with
                // empty name and id, and the adapter switches rows to edit actions. Otherwise a
                // manage link reopens this screen in edit mode with the same request code.
                if (editMode) {
                    ImageView img = new ImageView(this);
                    img.setImageResource(R.mipmap.icon_add);
                    simpleTileView.setRightCustomeView(img, view ->
                            SaveOrEditCategoryActivity.openActivity(ChooseKnowledgeSourceActivity.this, 1111, "新增知识来源", "", ""));
                    adapter.setEditMode(true);
                    // prompt is created only on these branches, so for other users it stays null.
                    prompt = new CenterButtonsPrompt(this);

                } else {
                    simpleTileView.setRightText("管理", view -> {
                        ChooseKnowledgeSourceActivity.openActivity(ChooseKnowledgeSourceActivity.this, 1111, sourceId, true);
                    });
                    prompt = new CenterButtonsPrompt(this);
                }
            } else if ("2".equals(companyType)) {
                if (editMode) {
                    ImageView img = new ImageView(this);
                    img.setImageResource(R.mipmap.icon_add);
                    simpleTileView.setRightCustomeView(img, view ->
                            SaveOrEditCategoryActivity.openActivity(ChooseKnowledgeSourceActivity.this, 1111, "新增知识来源", "", ""));
                    adapter.setEditMode(true);
                    prompt = new CenterButtonsPrompt(this);

                } else {
                    simpleTileView.setRightText("管理", view -> {
                        ChooseKnowledgeSourceActivity.openActivity(ChooseKnowledgeSourceActivity.this, 1111, sourceId, true);
                    });
                    prompt = new CenterButtonsPrompt(this);
                }
            }
        }
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // adapter.clean runs before each query, including reloads after a delete or a child
        // screen.
        adapter.clean();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("currentUserId", getCurrentUserId());
        // The request body is the parameter map serialized to JSON, and the reply is delivered to
        // onSuccess with this activity as listener.
        ServiceRequestManager.getManager().queryKnowledgeSource(this, JsonMapListUtil.mapToJson(paramsMap), this);
    }

    @Override
    public void onSuccess(int request, String json) {
        // The request code tells which call answered. One branch parses a KnowledgeSourceBean and
        // fills the list, and the other parses a CommonStrBean as the delete reply.
        switch (request){
            case 1904111404:
                KnowledgeSourceBean bean = new Gson().fromJson(json,KnowledgeSourceBean.class);
                if(bean != null && bean.getRows() != null){
                    adapter.setData(bean.getRows());
                    // The default check is applied after setData, so the incoming sourceId can be
                    // matched against the new rows.
                    adapter.setDefalutCheck(sourceId);
                }
                break;
            case 1904111405:
                CommonStrBean commonStrBean = new Gson().fromJson(json, CommonStrBean.class);
                // Only a message code of 200 counts as success and triggers a reload; a null bean
                // or any other code shows the failure message.
                if (commonStrBean != null && commonStrBean.getMessage().getCode() == 200) {
                    showCenterInfoMsg("删除成功");
                    initData();
                } else {
                    showCenterInfoMsg("删除失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // unBinder stays null if onCreate never reached binding; unbinding releases the bound view
        // fields.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads on every child result, whatever the request or result code, so adds,
        // edits and a nested manage screen all show up here.
        initData();
    }

    @Override
    public void checkItem(KnowledgeSourceBean.KnowledgeSource knowledgeSource, int position) {
        // The check mark moves to the tapped row before its id and name are returned with
        // RESULT_OK and the screen closes.
        adapter.setDefalutCheck(StringUtils.value(knowledgeSource.getId()));
        Intent it = new Intent();
        adapter.notifyMyItemChanged(position);
        it.putExtra("sourceId", StringUtils.value(knowledgeSource.getId()));
        it.putExtra("sourceName", StringUtils.value(knowledgeSource.getSourceName()));
        setResult(RESULT_OK, it);
        finish();
    }

    @Override
    public void editClick(KnowledgeSourceBean.KnowledgeSource knowledgeSource, int position) {
        String[] editDelete = new String[]{"编辑", "删除"};
        // The menu is titled with the source name and offers the edit and delete labels; the
        // listener switches on the same label strings, so they must stay identical.
        prompt.initItems(StringUtils.value(knowledgeSource.getSourceName()), editDelete);
        if (null != prompt) {
            prompt.setListener(item -> {
                prompt.dismiss();
                switch (item) {
                    case "编辑":
                        SaveOrEditCategoryActivity.openActivity(ChooseKnowledgeSourceActivity.this, 1111, "编辑知识来源", knowledgeSource.getSourceName(), StringUtils.value(knowledgeSource.getId()));
                        break;
                    case "删除":
                        // Deleting asks for confirmation first; only the positive button sends the
                        // delete request, whose reply is handled in onSuccess.
                        AlertDialog.Builder builder = new AlertDialog.Builder(ChooseKnowledgeSourceActivity.this);
                        builder.setTitle("删除知识来源")
                                .setMessage("确定要删除" + knowledgeSource.getSourceName() + "吗")
                                .setCancelable(true)
                                .setPositiveButton("确认", (dialog, which) -> ServiceRequestManager.getManager()
                                        .deleteKnowledgeSource(ChooseKnowledgeSourceActivity.this, StringUtils.value(knowledgeSource.getId()), ChooseKnowledgeSourceActivity.this))
                                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                        builder.create().show();
                        break;
                    default:
                        break;
                }
            });
        }
        // The menu is shown centered over the window's decor view with no offset.
        prompt.showAtLocation(this.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }
}
