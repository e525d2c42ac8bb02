/*
 * Shows the contact directory grouped by department. Each refresh posts the current user's
 * employee id to the department query. The response is split: rows with a department id other than
 * "0" become tappable header entries above the list, and the rest are tagged with a pinyin
 * initial, sorted and handed to SortContactAdapter. A from_type of 0 hides the bottom selection
 * panel; otherwise the panel mirrors the contact selection held by AppHelper, and the commit
 * button opens TranspaintActivity. EventBus refreshes the panel and list on a ContactCheckEvent
 * and closes the page on a ChatListCloseEvent, and view binding must finish in onCreate before the
 * first refresh touches any view.
 */
package com.renroria.yunlong.activity.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.news.TranspaintActivity;
import com.renroria.yunlong.adapter.SortContactAdapter;
import com.renroria.yunlong.adapter.StartChatListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.bean.contacts.DepartmentContactBean;
import com.renroria.yunlong.event.ChatListCloseEvent;
import com.renroria.yunlong.event.ContactCheckEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.ContactPingyinComparator;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.PinyinUtils;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchImage;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 功    能：部门查看
 */
public class SeeContactsByDepartmentActivity extends BaseActivity
        implements View.OnClickListener
        , HttpTaskListener
        , SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.simpleTileView) SimpleOptionView simpleTileView;
    @BindView(R.id.lv_function_list) ListView lvFunctionList;//请求的数据
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.search_image) SearchImage searchImage;//搜索
    @BindView(R.id.btn_commit) Button btnCommit;
    @BindView(R.id.rlv_bottom_contact) RecyclerView rlvBottomContact;//底部选人
    @BindView(R.id.pannel_bottom) RelativeLayout pannelBottom;//底部选人面板
    /**
     * Horizontal strip of the currently selected contacts; it is created in onCreate before the
     * first refresh because initData calls initBottomContactList, which feeds it.
     */
    private StartChatListAdapter bottomListAdapter;

    /**
     * Inflated once on the first refresh and then reused; headerContain is the container inside it
     * that initListData refills with one row per department.
     */
    View headerView;
    LinearLayout headerContain;

    private Unbinder unBinder;
    /**
     * Replaced on every refresh; initListData pushes the sorted contacts into whichever instance
     * is current at that moment.
     */
    private SortContactAdapter sortContactAdapter;

    //为 0 时只查看，不显示底部选人面板
    private static int from_type = 0;
    /**
     * Null until a response is parsed, so the first adapter is built with null; initListData
     * assigns a new list on each successful response.
     */
    List<Contact> contactList;
    private ContactPingyinComparator contactPingyinComparator;

    /**
     * Puts from_type into the intent; onCreate reads it back with a default of 0, the view-only
     * mode.
     */
    public static void openactivity(Context context , int from_type){
        Intent mIntent = new Intent(context,SeeContactsByDepartmentActivity.class);
        mIntent.putExtra("from_type",from_type);
        context.startActivity(mIntent);
    }

    public static void openactivity(Context context, int from_type, String companyId){
        Intent mIntent = new Intent(context,SeeContactsByDepartmentActivity.class);
        mIntent.putExtra("from_type",from_type);
        context.startActivity(mIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_contacts_by_department);
        unBinder = ButterKnife.bind(this);
        // Registered before the first refresh so events posted while the screen is open reach
        // onRefreshName and onClosePage; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        swipeRefresh.setOnRefreshListener(this);
        searchImage.setOnClickListener(this);

        // Horizontal, so the selected contacts line up in one scrolling row beside the commit
        // button.
        rlvBottomContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bottomListAdapter = new StartChatListAdapter(this,companyType);
        rlvBottomContact.setAdapter(bottomListAdapter);

        // Read before onRefresh because initData passes from_type to the new SortContactAdapter
        // and the panel visibility below depends on it; the field is static, so every instance of
        // this screen shares it and the last onCreate wins.
        from_type = getIntent().getIntExtra("from_type",0);

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranspaintActivity.openActivity(SeeContactsByDepartmentActivity.this);
            }
        });
        if (from_type==0){
            pannelBottom.setVisibility(View.GONE);
        }else {
            pannelBottom.setVisibility(View.VISIBLE);
        }

        // The first load goes through the same path as a swipe refresh.
        onRefresh();
    }

    /**
     * Runs on every refresh: it builds a fresh adapter and sends a new request each time.
     */
    private void initData(){
        simpleTileView.setTitle("按部门查看");
        //添加那个头部
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.item_function_header, null, false);
            headerContain = headerView.findViewById(R.id.container);
        }

        sortContactAdapter = new SortContactAdapter(this,from_type,companyType,contactList);
        // A ListView keeps its header views across setAdapter, so the header is added only once;
        // later refreshes reuse the same headerView.
        if(lvFunctionList.getHeaderViewsCount() == 0){
            lvFunctionList.addHeaderView(headerView);
        }
        lvFunctionList.setAdapter(sortContactAdapter);

        //请求网络
        ServiceRequestManager requestManager = ServiceRequestManager.getManager();
        Map<String, String> params = new HashMap<>();
        // Stays "0" unless companyType is "1", where the id comes from ownerBean, or "2", where it
        // comes from serviceLoginBean.
        String emplyeeId = "0";
        if ("1".equals(companyType)) {
            emplyeeId = ownerBean.getRows().getEmployeeId();
        }else if ("2".equals(companyType)) {
            emplyeeId = serviceLoginBean.getRows().getEmployeeId();
        }
        params.put("currentUserId", emplyeeId);

        // Shows the spinner for refreshes started from code; initListData turns it off once a
        // type-1 response has been parsed.
        swipeRefresh.setRefreshing(true);
        // The params map is serialized to JSON first; the answer comes back through onSuccess or
        // onException on this activity.
        requestManager.queryContactByDepartmentOne(this, JsonMapListUtil.mapToJson(params) , this);
        contactPingyinComparator=new ContactPingyinComparator();
        // Rebuilds the selection strip and the button label so they match AppHelper after each
        // refresh.
        initBottomContactList();
    }

    @Override
    public void onSuccess(int requestType, String result) {
        LogUtil.i("按部门查看 "+result);
        // Only request type 1 is parsed; any other type is ignored and leaves the spinner as it
        // is.
        switch (requestType) {
            case 1:
                Gson gson = new Gson();
                DepartmentContactBean resultBean = gson.fromJson(result, DepartmentContactBean.class);
                initListData(resultBean);
                break;
            default:
                break;
        }
    }

    private void initListData(DepartmentContactBean resultBean) {

        // A fresh list per response; on null or empty rows it stays empty, the header and adapter
        // keep what the last successful load showed, and only the spinner is stopped.
        contactList = new ArrayList<>();
        if (resultBean != null && resultBean.getRows() != null && CollectionUtil.getCount(resultBean.getRows())>0 ){
            headerContain.removeAllViews();
            for (int i = 0; i < resultBean.getRows().size(); i++) {
                Contact s = resultBean.getRows().get(i);
                // Rows whose department id is "0" go to the sorted contact list; any other row
                // becomes a department entry in the header.
                if("0".equals(s.getDepartmentId())){
                    contactList.add(s);
                }else{
                    // The header container is cleared before this loop, so each refresh shows
                    // every department row once.
                    headerContain.addView(getView(s));
                }
            }

            // Each contact gets its group letter before the sort below runs.
            contactList = filledPingYing(contactList);
            // 根据a-b-c-d...z排序
            Collections.sort(contactList, contactPingyinComparator);
            sortContactAdapter.refresh(contactList);
        }
        swipeRefresh.setRefreshing(false);

    }


    /**
     * 按拼音首字母设置分组字母
     */
    private List<Contact> filledPingYing(List<Contact> contact) {
        // Tags contacts in place and returns the same list; null entries are skipped and get no
        // letter.
        for (int i = 0; i < contact.size(); i++) {
            Contact bean = contact.get(i);
            if (bean != null) {
                // 汉字转换成拼音
                String pinyin = PinyinUtils.getPingYin(bean.getName());
                // Takes the first pinyin character in upper case, or "#" when the pinyin is empty;
                // pinyin starting with "z" yields "Z", while pinyin starting with "3" yields "3",
                // which fails the letter check below and becomes "#".
                String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    bean.setLetter(sortString.toUpperCase());
                } else {
                    bean.setLetter("#");
                }
            }
        }
        return contact;
    }

    /**
     * Builds one header row per department, showing its name through StringUtils.value and its
     * head count; a count of 12 is shown as "12 人".
     */
    private View getView(Contact s){
        //添加头部
        View childView = LayoutInflater.from(this).inflate(R.layout.item_function_group, null, false);
        TextView name = childView.findViewById(R.id.tv_function_name);
        TextView count = childView.findViewById(R.id.tv_function_fount);
        LinearLayout item_function = childView.findViewById(R.id.item_function);

        name.setText(StringUtils.value(s.getDepartmentName()));
        count.setText(s.getConuntEmployee()+" 人");
        item_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of 0 or below shows a message instead of opening an empty list;
                // otherwise ContactListActivity opens for this department's id and name, and
                // from_type is passed on.
                if(s.getConuntEmployee()>0){
                    ContactListActivity.openActivity(SeeContactsByDepartmentActivity.this, "2", null, s.getDepartmentId(), StringUtils.value(s.getDepartmentName()), from_type);
                }else{
                    showCenterInfoMsg("该部门没有人员");
                }
            }
        });
        return childView;
    }

    /**
     * 刷新名字数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshName(ContactCheckEvent event) {
        // Re-reads the shared selection into the strip and button, then rebinds the list rows
        // against it.
        initBottomContactList();
        if(null!=sortContactAdapter){
            sortContactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePage(ChatListCloseEvent event) {
        finish();
    }


    /**
     * The label is "确定" when nothing is selected and carries the count otherwise; three selected
     * contacts give "确定(3)".
     */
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
    public void onException(int requestType, String exception) {
        // Only shows the network error message; the list keeps its current contents.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }


    /**
     * Undoes both registrations made in onCreate; after unbind the bound view fields are null.
     */
    @Override
    protected void onDestroy() {
        if (unBinder !=null){
            unBinder.unbind();
        }

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }


    @Override
    public void onRefresh() {
        initData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_image: //点击搜索跳转通用搜索页面
                // Opens the shared search screen tagged with this class and request value 999,
                // passing the current mode and companyType.
                CommonSearchActivity.OpenActivityFromContact(this, v, SeeContactsByDepartmentActivity.class, 999,from_type,companyType);
                break;
            default:
                break;
        }
    }
}
