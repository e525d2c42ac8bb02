/*
 * Hosts a knowledge item's tabbed screen. On lazy load it builds four child fragments (details,
 * attachments, history and related items), passes each the same knowledge id, and binds them to a
 * ViewPager with matching tab titles. canShareKnowledge asks the server whether the item can be
 * shared. A non-empty association id in the reply adds a share action to the title bar, which asks
 * for confirmation in a dialog and then sends that id back. Destroying this fragment also finishes
 * its host activity.
 */
package com.renroria.yunlong.fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowInformationFragment extends BaseLazyFragment {
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;

    private CommonStrBean messageBean;

    private String knowledgeId;

    public KnowInformationFragment(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_know_infomation;
    }

    @Override
    public void onLazyLoad() {
        // The tabs are built in the lazy-load callback rather than when the view is created.
        initView();
    }

    private void initView() {
        simpleTileView.setTitle("知识详情");
        List<Fragment> fglist = new ArrayList<>();
        // The order of this list must match the order of the titles below.
        fglist.add(new KnowDetailsFragment(knowledgeId));
        fglist.add(new BaseAnnexFragment(knowledgeId, "know"));
        fglist.add(new BaseHistoryFragment( knowledgeId, "know", "0"));
        fglist.add(new KnowRelatedFragment(knowledgeId));
        // Titles line up with fglist by index: 0 details, 1 attachments, 2 history, 3 related.
        String[] strings = {"详情", "附件", "历史", "相关"};
        TablayoutAdapter adapter = new TablayoutAdapter(getChildFragmentManager(), fglist, strings);
        vPager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every tab within reach of the current one, so no tab
        // is destroyed and rebuilt on a swipe.
        vPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(vPager);
    }

    private void canShareKnowledge() {
        HashMap<String, String> param = new HashMap<>();
        param.put("knowledgeId", StringUtils.value(knowledgeId));
        param.put("currentUserId", getCurrentUserId());
        String json = JsonMapListUtil.mapToJson(param);
        ServiceRequestManager.getManager().canShareKnowledge(getContext(), json, new HttpTaskListener() {
            @Override
            public void onSuccess(int what, String result) {
                messageBean = new Gson().fromJson(result, CommonStrBean.class);
                // rows carries the association id that shareKnowledge sends later. An empty value
                // means no share action is shown.
                if (StringUtils.isNotEmpty(messageBean.getRows())) {
                    simpleTileView.setRightText("分享", v -> shareKnowledge());
                }
            }

            @Override
            public void onException(int what, String message) {

            }
        });
    }

    private void shareKnowledge() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示").setMessage("是否将该知识分享给业主端？").setCancelable(true)
                .setPositiveButton("确认", (dialog, which) -> {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("knowledgeId", StringUtils.value(knowledgeId));
                    // messageBean comes from the canShareKnowledge reply. The share action exists
                    // only after that reply, so the bean is already set here.
                    param.put("associationId", StringUtils.value(messageBean.getRows()));
                    param.put("currentUserId", getCurrentUserId());
                    String json = JsonMapListUtil.mapToJson(param);
                    ServiceRequestManager.getManager().shareKnowledge(getContext(), json, new HttpTaskListener() {
                        @Override
                        public void onSuccess(int what, String result) {
                            CommonStrBean bean = new Gson().fromJson(result, CommonStrBean.class);
                            // The code is compared as a string. "200" shows success and dismisses
                            // the dialog, "1004" shows a fixed message, and any other code shows
                            // the server's own message.
                            switch (StringUtils.value(bean.getMessage().getCode())) {
                                case"200":
                                    showCenterSuccessMsg("保存成功");
                                    dialog.dismiss();
                                    break;
                                case"1004":
                                    showCenterInfoMsg("数据异常");
                                    break;
                                default:
                                    showCenterInfoMsg(StringUtils.value(bean.getMessage().getMessage()));
                                    break;
                            }
                        }

                        @Override
                        public void onException(int what, String message) {

                        }
                    });
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ties the host activity's lifetime to this fragment.
        getActivity().finish();
    }
}
