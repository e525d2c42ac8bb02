/*
 * Lists the friend companies of the logged-in company or service provider, twenty per page, in an
 * XRecyclerView with pull-to-refresh and load-more. Each request builds a paging bean from the
 * current login, and onSuccess parses the response and appends it to FriendCompanyAdapter, while a
 * StateLayout switches between the empty and content views. The page counter is shared state:
 * onRefresh resets it and clears the adapter, onLoadMore advances it, and onException steps it
 * back. A from_type of 0 hides the bottom selection panel; otherwise the panel reflects
 * AppHelper's selected contacts and commits through TranspaintActivity.
 */
package com.renroria.yunlong.activity.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.news.TranspaintActivity;
import com.renroria.yunlong.adapter.FriendCompanyAdapter;
import com.renroria.yunlong.adapter.StartChatListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.EnterpriseBean;
import com.renroria.yunlong.bean.EnterpriseOwnerBean;
import com.renroria.yunlong.bean.EnterpriseServiceBean;
import com.renroria.yunlong.event.ChatListCloseEvent;
import com.renroria.yunlong.event.ContactCheckEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SearchImage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 功    能：按企业查看
 */
public class SeeContactsByEnterpriseActivity extends BaseActivity
        implements  View.OnClickListener,
                    XRecyclerView.LoadingListener
        ,HttpTaskListener
{

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_edit) TextView tvEdit;
    @BindView(R.id.iv_cont) ImageView ivCont;
    @BindView(R.id.iv_edit) ImageView ivEdit;
    @BindView(R.id.iv_contacts) ImageView ivContacts;
    @BindView(R.id.iv_more) ImageView ivMore;
    @BindView(R.id.iv_scroll) ImageView ivScroll;
    @BindView(R.id.top_bar) RelativeLayout topBar;
    @BindView(R.id.search_image) SearchImage searchImage;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;//请求的数据
    @BindView(R.id.state_layout) StateLayout stateLayout;
    @BindView(R.id.btn_commit) Button btnCommit;
    @BindView(R.id.rlv_bottom_contact) RecyclerView rlvBottomContact;//底部选人
    @BindView(R.id.pannel_bottom) RelativeLayout pannelBottom;//底部选人面板
    private StartChatListAdapter bottomListAdapter;

    /**
     * The opposite side of companyType, set in initData and passed to the adapter and the search
     * screen.
     */
    private String thisCompanyType;

    /**
     * Page number starting at 1, sent with each request; every request asks for 20 rows.
     */
    private int page = 1;
    //为 0 时只查看，不显示底部选人面板
    private static int from_type = 0;
    private Unbinder unBinder;
    private FriendCompanyAdapter adapter;


    public static void openActivity(Context context , int from_type){
        Intent mIntent = new Intent(context,SeeContactsByEnterpriseActivity.class);
        mIntent.putExtra("from_type",from_type);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_contact_by_enterprise);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        EventBus.getDefault().register(this);

        // Read before initData because the adapter and the search screen receive from_type; it is
        // static, so every instance of this screen shares it.
        from_type = getIntent().getIntExtra("from_type",0);

        if (from_type==0){
            pannelBottom.setVisibility(View.GONE);
        }else {
            pannelBottom.setVisibility(View.VISIBLE);
            // The commit listener is attached only in selection mode; with from_type 0 the panel
            // is hidden and the button gets no listener.
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TranspaintActivity.openActivity(SeeContactsByEnterpriseActivity.this);
                }
            });
        }

        initData();
    }

    @Override
    protected void onDestroy() {
        if (unBinder!=null){
            unBinder.unbind();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData(){

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        ivEdit.setVisibility(View.GONE);

        tvTitle.setText("按好友企业查看");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLoadingListener(this);

        //1:公司；2：服务商
        if ("1".equals(companyType)) {
            // A companyType of "1" lists type "2" companies and any other value lists type "1"; a
            // login of type "2" gives thisCompanyType "1".
            thisCompanyType = "2";
        }else {
            thisCompanyType = "1";
        }
        //好友企业列表
        adapter = new FriendCompanyAdapter(mContext,from_type,thisCompanyType);
        recyclerView.setAdapter(adapter);

        searchImage.setOnClickListener(this);

        rlvBottomContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bottomListAdapter = new StartChatListAdapter(this,companyType);
        rlvBottomContact.setAdapter(bottomListAdapter);

        // Fills the selection strip before the first request so the button label is right straight
        // away.
        initBottomContactList();

        netWork();
    }


    /**
     * 好友企业列表
     */
    private void netWork() {

        ServiceRequestManager serviceRequestManager = ServiceRequestManager.getManager();
        String params="";
        // Only companyType "1" or "2" builds a request body, and any other value sends an empty
        // string; both beans carry the caller's code, an empty second argument, the current page
        // and a page size of 20.
        if ("1".equals(companyType)) {

            EnterpriseOwnerBean enterpriseOwnerBean = new EnterpriseOwnerBean(ownerBean.getRows().getOwnerCode(),"", page,20);
            Gson gson =new Gson();
            params = gson.toJson(enterpriseOwnerBean);
        }else if ("2".equals(companyType)){
            EnterpriseServiceBean enterpriseServiceBean = new EnterpriseServiceBean(serviceLoginBean.getRows().getServiceProviderCode(),"", page,20);
            Gson gson =new Gson();
            params = gson.toJson(enterpriseServiceBean);
        }
        serviceRequestManager.queryFriendCompany(this,params,this);
    }

    private void setData(List<EnterpriseBean.RowsBean> rows){
        // A short page marks the end: a page of 7 rows turns load-more off, while a full page of
        // 20 leaves it on until a later page comes back short.
        if(rows!=null && rows.size()<20){
            recyclerView.setLoadingMoreEnabled(false);
        }
        adapter.addAll(rows);
        // Checks the adapter's running total rather than this page, so an empty last page after
        // earlier pages still shows content.
        if(adapter.getItemCount()==0){
            stateLayout.showEmptyView();
        }else{
            stateLayout.showContentView();
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_image: //点击搜索跳转通用搜索页面
                // Unlike the department screen, this passes thisCompanyType and request value 998.
                CommonSearchActivity.OpenActivityFromContact(this, v, SeeContactsByEnterpriseActivity.class, 998,from_type,thisCompanyType);
                break;
            default:

                break;
        }
    }

    /**
     * 刷新名字数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshName(ContactCheckEvent event) {
        initBottomContactList();
    }

    /**
     * 关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePage(ChatListCloseEvent event) {
        finish();
    }

    public void initBottomContactList(){
        bottomListAdapter.setData(AppHelper.getCheckContactList());
        String s;
        if(CollectionUtil.getCount(AppHelper.getCheckContactList())==0){
            s = "确定";
        }else{
            s = "确定("+CollectionUtil.getCount(AppHelper.getCheckContactList())+")";
        }
        btnCommit.setText(s);
    }

    @Override
    public void onRefresh() {
        // A short page or code 1004 may have switched load-more off, so a refresh turns it back on
        // before starting again at page 1 with an empty adapter.
        recyclerView.setLoadingMoreEnabled(true);
        page = 1;
        adapter.clean();
        netWork();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request is sent; onException steps it back so the next scroll asks
        // for the same page again.
        page++;
        netWork();
    }


    @Override
    public void onSuccess(int requestType, String result) {
        //请求加载完毕
        recyclerView.loadMoreComplete();
        // Both indicators are stopped whatever the request was, since one handler serves refresh
        // and load-more.
        recyclerView.refreshComplete();

        Gson gson = new Gson();
        EnterpriseBean resultBean = gson.fromJson(result,EnterpriseBean.class);
        int code = resultBean.getMessage().getCode();
        // Code 200 appends the rows; 1004 ends paging and shows the empty view only when nothing
        // has loaded yet; any other code changes nothing beyond the stopped indicators.
        if (code == 200) {
            setData(resultBean.getRows());
        }else if (code==1004){
            recyclerView.setLoadingMoreEnabled(false);
            if(adapter.getItemCount()==0){
                stateLayout.showEmptyView();
            }
        }
    }

    @Override
    public void onException(int requestType, String exception) {
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        // Undoes the increment from onLoadMore; a failed page 3 leaves the counter at 2.
        page--;
    }
}
