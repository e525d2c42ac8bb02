/*
 * Shows the work orders related to one question in a list. On lazy load it builds the list, posts
 * the question id and the current employee id, and fills the list from the JSON reply. A tap on a
 * row opens the question information screen for that row's request and question ids. The question
 * id survives recreation through the saved-state bundle under the key "questionId". initView must
 * run before initData, because the reply handler writes to the adapter that initView creates.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.news.ProblemInformationActivity;
import com.renroria.yunlong.adapter.ProblemRelateAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.ProblemRelateBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;

/**
 * @ProjectsName: YunLong
 * @Description: 问题-相关工单
 */
public class ProblemRelatedFragment extends BaseLazyFragment implements HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private ProblemRelateAdapter adapter;

    /**
     * Set through the one-argument constructor; after the system recreates the fragment with the
     * empty constructor it comes back from the saved state.
     */
    private String questionId;

    /**
     * Used by the system when it recreates the fragment; the question id comes back from the saved
     * state.
     */
    public ProblemRelatedFragment() {
    }

    public ProblemRelatedFragment(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructor's value takes priority; the bundle is read only when the empty
        // constructor left the id null.
        if (questionId == null && savedInstanceState != null) {
            questionId = savedInstanceState.getString("questionId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This uses the same key that onCreate reads, so the two must change together.
        outState.putString("questionId", questionId);
    }

    @Override
    public void onLazyLoad() {

        initView();

        initData();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_work_related;
    }

    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProblemRelateAdapter(getContext());
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {

        HashMap params = new HashMap<>();

        // companyType "1" takes the employee id from ownerBean and any other value takes it from
        // serviceLoginBean, so the matching bean must already hold its rows when this runs.
        if ("1".equals(companyType)) {
            params.put("currentUserId", ownerBean.getRows().getEmployeeId());
        } else {
            params.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        params.put("questionId", questionId);
        // This fragment is passed as the listener, so the reply arrives in onSuccess or
        // onException.
        ServiceRequestManager.getManager().getProblemRelate(getContext(), JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onSuccess(int url, String result) {

        // The request code is not checked, so any successful reply is parsed as a related-order
        // list.
        ProblemRelateBean problemCenterListBean = new Gson().fromJson(result, ProblemRelateBean.class);
        if (problemCenterListBean.getMessage().getCode() == 200) {
            // The rows are given to the adapter even when they are null or empty, so old rows are
            // replaced before the empty view or the list is chosen.
            adapter.setData(problemCenterListBean.getRows());
            if (problemCenterListBean.getRows() == null || problemCenterListBean.getRows().size() == 0) {
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
        }
    }

    @Override
    public void onException(int url, String msg) {

        // Any request failure replaces the whole list with the error view.
        stateLayout.showErrorView();
    }

    @Override
    public void onItemClick(View view, int position) {

        ProblemRelateBean.RowsBean bean = adapter.getItem(position);
        // The ids are turned into strings by concatenation, and this screen always passes "0" as
        // the last argument.
        ProblemInformationActivity.openActivity(getContext(), bean.getRequestId() + "", bean.getQuestionId() + "", "0");
    }
}
