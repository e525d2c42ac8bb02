/*
 * Lists the records related to one knowledge item. On lazy load it builds the adapter and requests
 * the related list once, and the answer arrives in this fragment's onSuccess. A successful answer
 * replaces the adapter's data and shows either the empty view or the content. Tapping a row opens
 * a detail screen chosen by the row's type: "0" opens the work detail, "1" opens the problem
 * detail, and any other type does nothing. There is no paging or refresh.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.news.ProblemInformationActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.adapter.KnowRealtedAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.KnowRelatedBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;

public class KnowRelatedFragment extends BaseLazyFragment implements HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener {
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private KnowRealtedAdapter adapter;

    private String knowledgeId;

    public KnowRelatedFragment(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    @Override
    public void onLazyLoad() {
        initView();
        initData();
    }

    private void initView() {
        adapter = new KnowRealtedAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
    }

    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("knowledgeId", knowledgeId);
        String json = JsonMapListUtil.mapToJson(param);
        // The whole list comes back in one request and is handled in onSuccess under request code
        // 1.
        ServiceRequestManager.getManager().getKnowRelate(getContext(), json, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        KnowRelatedBean.RowsBean item = adapter.getItem(position);
        if (item != null) {
            // The type decides both the screen and the argument order. The work screen gets the
            // relation id first and then the server request id; the problem screen gets the
            // request id first and then the relation id.
            if ("0".equals(item.getType())) {
                WorkInformationActivity.openActivity(getContext(), item.getRelationId() + "", item.getServerRequestId(), item.getOutsourceFlag());
            } else if ("1".equals(item.getType())) {
                ProblemInformationActivity.openActivity(getContext(), item.getRequestId(), item.getRelationId() + "", item.getOutsourceFlag());
            }
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        switch (what) {
            case 1:
                KnowRelatedBean bean = new Gson().fromJson(result, KnowRelatedBean.class);
                if (bean.getMessage().getCode() == 200) {
                    // setData replaces rather than appends, because the list is fetched whole.
                    adapter.setData(bean.getRows());
                    // A reply with zero rows shows the empty view. Any rows switch to the content
                    // view.
                    if (bean.getRows().size() == 0) {
                        stateLayout.showEmptyView();
                    } else {
                        stateLayout.showContentView();
                    }
                }
                break;
        }
    }

    @Override
    public void onException(int what, String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_know_relate;
    }
}
