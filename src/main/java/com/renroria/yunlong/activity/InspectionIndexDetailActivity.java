/*
 * Shows one inspection index in two tabs, details and attachments, and offers edit and delete from
 * a bottom sheet. The work button builds the PromptButton array on its first click and reuses it
 * afterwards. onClick dispatches on the pressed button's text: edit opens
 * CreateInspectionIndexActivity, and delete sends a request. In the 5005 branch of onSuccess, a
 * code of 200 returns RESULT_OK, closes the screen and posts an index refresh event.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.InspectionIndex;
import com.renroria.yunlong.event.InspectionComponentEvent;
import com.renroria.yunlong.fragment.BaseAnnexFragment;
import com.renroria.yunlong.fragment.InspectionIndexDetailsFragment;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SetList;
import com.renroria.yunlong.view.SimpleOptionView;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InspectionIndexDetailActivity extends BaseActivity implements PromptButtonListener {
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    @BindView(R.id.btn_work)
    Button btnWork;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    private SetList<String> powerSet;
    private PromptButton[] buttons;
    private TablayoutAdapter adapter;
    private String id;
    private PromptDialog promptDialog;

    /**
     * Passes id as the "id" extra. A Fragment caller receives the result in its own callback.
     * Other object types start nothing.
     */
    public static void openActivityForResult(Object object, int requestCode, String id){
        if (object instanceof Context) {
            Intent intent = new Intent((Context) object,InspectionIndexDetailActivity.class);
            intent.putExtra("id",id);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Intent intent = new Intent(((Fragment) object).getContext(), InspectionIndexDetailActivity.class);
            intent.putExtra("id",id);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_index_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    private void initView() {
        // Read before the fragments are created, because both tabs are constructed with it.
        id = this.getIntent().getStringExtra("id");

        simpleTileView.setTitle("指标详情");

        promptDialog = new PromptDialog(this);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new InspectionIndexDetailsFragment(id));
        fragmentList.add(new BaseAnnexFragment(id, "inspectionIndex"));
        String[] title = {"详情", "附件"};
        adapter = new TablayoutAdapter(getSupportFragmentManager(), fragmentList, title);

        vPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // tabs.
        vPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(vPager);

        powerSet = new SetList<>();
        powerSet.add("编辑");
        powerSet.add("删除");
        btnWork.setOnClickListener(view -> {
            if (CollectionUtil.isNotEmpty(powerSet)) {
                // The array is built only on the first click. Later clicks reuse it, so powerSet
                // is reversed only once.
                if (null == buttons) {
                    // One extra slot holds the cancel entry. With two permissions the array has 3
                    // entries: 取消, 删除, 编辑 after the reverse.
                    buttons = new PromptButton[powerSet.size() + 1];
                    // Cancel has no listener, so it never reaches onClick below.
                    buttons[0] = new PromptButton("取消", null);
                    Collections.reverse(powerSet);
                    int index = 0;
                    for (String item : powerSet) {
                        // Pre-incrementing the index puts the first item in slot 1 and keeps slot
                        // 0 for cancel.
                        buttons[++index] = new PromptButton(item, InspectionIndexDetailActivity.this);
                    }
                }
                promptDialog.showBottomAlert("", true, buttons);
            }
        });

    }


    @Override
    public void onClick(PromptButton button) {
        // Dispatch goes by the visible label, so these cases must match the strings added to
        // powerSet.
        switch (button.getText()) {
            case "编辑":
                CreateInspectionIndexActivity.openActivityForResult(this, 100, new InspectionIndex(id));
                break;

            case "删除":
                Map<String, String> objectMap = new HashMap<>();
                objectMap.put("currentUserId", getCurrentUserId());
                // The delete request sends the id under "itemId".
                objectMap.put("itemId", StringUtils.value(id));
                ServiceRequestManager.getManager().deleteInspectionIndex(this, JsonMapListUtil.mapToJson(objectMap), this);
                break;
        }
    }

    @Override
    public void onSuccess(int requestNo, String result) {

        super.onSuccess(requestNo, result);

        CommonStrBean commonStrBean;

        switch (requestNo) {
            case 5005:
                Gson gson = new Gson();
                commonStrBean = gson.fromJson(result, CommonStrBean.class);
                // 200 is success, 1004 reports that the data does not exist, and 1008 reports that
                // access is denied. Any other code shows nothing.
                int code = commonStrBean.getMessage().getCode();
                switch (code) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        // The result is set before finish so the caller receives RESULT_OK. finish
                        // only schedules teardown, so the event post after it still runs.
                        setResult(Activity.RESULT_OK);
                        finish();
                        // 刷新指标列表
                        EventBus.getDefault().post(new InspectionComponentEvent(InspectionComponentEvent.INDEX, true));
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;
                    case 1008:
                        showCenterInfoMsg("你无权访问");
                }
                break;
        }
    }
}
