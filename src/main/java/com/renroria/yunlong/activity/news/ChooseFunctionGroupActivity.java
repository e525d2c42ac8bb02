/*
 * Lets the user pick up to three function groups from a list loaded from the server. Admin or
 * service-desk users can also add, rename and delete groups. openActivity starts the screen for a
 * result and passes the current selection. onCreate reads that selection and the mode, initView
 * builds the title-bar actions for that mode, and initData sends the list query, whose reply
 * arrives in onSuccess. Row taps come back from the adapter through checkItem or editClick, and
 * every return from a child screen under request code 1111 reloads the list.
 */
package com.renroria.yunlong.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.SaveOrEditCategoryActivity;
import com.renroria.yunlong.adapter.SelectGroupAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.GroupChooseBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CenterButtonsPrompt;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

public class ChooseFunctionGroupActivity extends BaseActivity implements SelectGroupAdapter.SelectGroupListenter {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SelectGroupAdapter adapter;

    /**
     * Selected groups, keyed by group id with the group name as value. Because the field is
     * static, every instance shares it, so an edit-mode instance opened from this screen replaces
     * it in its own onCreate, and the launching instance then returns whatever that instance left
     * here.
     */
    public static HashMap<String, String> groupMap;

    /**
     * When true, the title bar offers adding a group and the adapter is put in edit mode;
     * otherwise the title bar offers manage and save actions.
     */
    private boolean editMode = false;

    /**
     * Accepts either an Activity or a Fragment so the result comes back to whichever one called;
     * any other object starts nothing. The selection and mode travel as the extras groupMap and
     * editMode, which onCreate reads back.
     */
    public static void openActivity(Object mActivity, int requestCode, boolean editMode, HashMap<String, String> groupMap) {
        if (mActivity instanceof Activity) {
            Intent intent = new Intent(((Activity) mActivity), ChooseFunctionGroupActivity.class);
            intent.putExtra("groupMap", groupMap);
            intent.putExtra("editMode", editMode);
            ((Activity) mActivity).startActivityForResult(intent, requestCode);
        } else if (mActivity instanceof Fragment) {
            Intent intent = new Intent(((Fragment) mActivity).getContext(), ChooseFunctionGroupActivity.class);
            intent.putExtra("groupMap", groupMap);
            intent.putExtra("editMode", editMode);
            ((Fragment) mActivity).startActivityForResult(intent, requestCode);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_choose);

        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // Replaces the shared selection with the one passed in; it is null when the caller passed
        // none, and addGroup then creates a new map on the first tap.
        groupMap = (HashMap<String, String>) getIntent().getSerializableExtra("groupMap");

        editMode = getIntent().getBooleanExtra("editMode", false);

        initView();

        initData();
    }

    private void initView() {
        simpleTileView.setTitle("选择职能");


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectGroupAdapter(mContext);
        // Only admin or service-desk users get the title-bar actions and the popup; other users
        // only see the list.
        if (AppHelper.isAdminOrServerDesk(getCurrentBean())) {

            if (editMode) {
                ImageView addView = new ImageView(this);
                addView.setImageResource(R.mipmap.icon_add);
                // Adding a group opens the category editor with an empty name and id, under
                // request code 1111, so onActivityResult reloads the list afterwards.
                simpleTileView.setRightCustomeView(addView, (v) -> SaveOrEditCategoryActivity.openActivity(ChooseFunctionGroupActivity.this,
                        1111,
                        "新增职能分组",
                        "",
                        ""));

                adapter.setEditMode(true);

                prompt = new CenterButtonsPrompt(ChooseFunctionGroupActivity.this);
            } else {
                View v = LayoutInflater.from(this).inflate(R.layout.item_view_text_two, null, false);
                TextView tvEdit = v.findViewById(R.id.tv_manage);
                TextView tvSave = v.findViewById(R.id.tv_save);

                tvEdit.setOnClickListener(v1 -> {
                    // Manage reopens this same screen in edit mode with the current selection,
                    // also under 1111, so the list is reloaded when that screen closes.
                    openActivity(ChooseFunctionGroupActivity.this, 1111, true, groupMap);
                });


                // Save hands the current selection back to the caller as the groupMap extra with
                // RESULT_OK.
                tvSave.setOnClickListener(v1 -> {
                    Intent intent = new Intent();
                    intent.putExtra("groupMap", groupMap);
                    setResult(RESULT_OK, intent);
                    finish();
                });

                simpleTileView.setRightCustomeView(v);

                prompt = new CenterButtonsPrompt(ChooseFunctionGroupActivity.this);
            }

        }

        adapter.setListenter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Toggles one group in the selection. An id whose stored name is missing or empty counts as
     * unselected and is added, but only while fewer than three are held; a selected id is removed.
     * Example: with ids 4, 7 and 9 selected, tapping 12 shows the three-function limit message and
     * leaves the map unchanged, while tapping 7 removes it and leaves two.
     */
    private void addGroup(String groupId, String groupName) {
        if (null != groupMap) {
            if (StringUtils.value(groupMap.get(StringUtils.value(groupId))).length() == 0) {
                if (groupMap.size() < 3) {
                    groupMap.put(StringUtils.value(groupId), StringUtils.value(groupName));
                } else {
                    showCenterInfoMsg("最多只能选择三个职能");
                }
            } else {
                groupMap.remove(StringUtils.value(groupId));
            }
        } else {
            // With no selection passed in, the first tap starts a fresh map holding just that
            // group.
            groupMap = new HashMap<>();
            groupMap.put(StringUtils.value(groupId), StringUtils.value(groupName));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the query body from the inherited company type: type 1 sends the owner code, type 2
     * sends the service provider code, and any other value sends an empty JSON object. This
     * activity is passed as the callback, so the reply reaches onSuccess.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        if ("1".equals(companyType)) {
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
        } else if ("2".equals(companyType)) {
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
        }
        ServiceRequestManager.getManager().queryFunctionGroup(this,
                JsonMapListUtil.mapToJson(map),
                this);
    }


    @Override
    public void onSuccess(int what, String result) {
        // Replies are routed by their request code; each body is parsed with Gson, and a message
        // code of 200 means success.
        switch (what) {
            case 1904231404: {
                // This reply carries the group list, which replaces the adapter's rows; on failure
                // the server's own message is shown.
                GroupChooseBean bean = new Gson().fromJson(result, GroupChooseBean.class);
                if (bean.getMessage().getCode() == 200) {
                    adapter.refresh(bean.getRows());
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }
            break;

            case 1904231405: {
                CommonStrBean bean = new Gson().fromJson(result, CommonStrBean.class);
                // This reply follows a change such as a deletion. On success the server message is
                // shown and the list is queried again so the change appears. Code 1008 is reported
                // as no access permission, and 1050 as the group still having members, so it
                // cannot be deleted.
                if (bean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg(bean.getMessage().getMessage());
                    initData();
                } else if (bean.getMessage().getCode() == 1008) {
                    showCenterInfoMsg("无权限访问");
                } else if (bean.getMessage().getCode() == 1050) {
                    showCenterInfoMsg("职能分组下已有人员，不能删除!");
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onException(int what, String result) {

    }

    /**
     * Tapping a row toggles that group's id and name through addGroup.
     */
    @Override
    public void checkItem(GroupChooseBean.RowsBean bean, int position) {
        addGroup(StringUtils.value(bean.getUserGroupId()), bean.getUserGroupName());
    }

    CenterButtonsPrompt prompt;

    /**
     * Opens a centered popup, titled with the group's name, that offers to edit or delete that
     * group.
     */
    @Override
    public void editClick(GroupChooseBean.RowsBean bean, int position) {
        String array[] = {"编辑", "删除"};
        prompt.initItems(StringUtils.value(bean.getUserGroupName()), array);
        if (prompt != null) {
            prompt.setListener(item -> {

                prompt.dismiss();
                switch (item) {
                    case "编辑": {
                        // Editing passes the current name and id to the category editor under
                        // request code 1111, so the list reloads on return.
                        SaveOrEditCategoryActivity.openActivity(this,
                                1111,
                                "编辑职能分组",
                                StringUtils.value(bean.getUserGroupName()),
                                StringUtils.value(bean.getUserGroupId()));
                    }
                    break;

                    case "删除": {
                        // Deletion asks for confirmation first; only the confirm button sends the
                        // delete request, whose reply is handled in onSuccess.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("删除职能分组").setMessage("确定要删除" + bean.getUserGroupName() + "吗？").setCancelable(true)
                                .setPositiveButton("确认", (dialog, which) -> {

                                    ServiceRequestManager.getManager().deleteFunctionGroup(this,
                                            StringUtils.value(bean.getUserGroupId()),
                                            this);

                                }).setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();

                        });
                        builder.create().show();
                    }
                    break;

                    default:
                        break;
                }

            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Any return under request code 1111 reloads the list, whatever the result code. This covers
     * both the category editor and a nested edit-mode instance of this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111) {
            initData();
        }
    }
}
