package com.renroria.yunlong.activity.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.news.TranspaintActivity;
import com.renroria.yunlong.adapter.SortContactAdapter;
import com.renroria.yunlong.adapter.StartChatListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.contacts.CompanyContactBean;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.event.ChatListCloseEvent;
import com.renroria.yunlong.event.ContactCheckEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.ContactPinyinComparator;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.PinyinUtils;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 合作企业的联系人：按拼音排序列出；from_type 不为 0 时可勾选联系人发起会话
 */
public class CompanyContactActivity extends BaseActivity implements HttpTaskListener {

    private ListView lvContactList;
    private Button btnCommit;
    private StartChatListAdapter bottomListAdapter;
    private String companyCode;
    private String thisCompanyType;
    private int fromType;

    public static void openActivity(Context context, String companyCode, String thisCompanyType, String serverName, int fromType) {
        Intent intent = new Intent(context, CompanyContactActivity.class);
        intent.putExtra("companyCode", companyCode);
        intent.putExtra("thisCompanyType", thisCompanyType);
        intent.putExtra("serverName", serverName);
        intent.putExtra("from_type", fromType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // Registered here and unregistered in onDestroy. It receives selection changes and the
        // close event.
        EventBus.getDefault().register(this);
        companyCode = StringUtils.value(getIntent().getStringExtra("companyCode"));
        thisCompanyType = StringUtils.value(getIntent().getStringExtra("thisCompanyType"));
        fromType = getIntent().getIntExtra("from_type", 0);
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle(StringUtils.value(getIntent().getStringExtra("serverName")));
        lvContactList = findViewById(R.id.lv_contact_list);
        btnCommit = findViewById(R.id.btn_commit);
        findViewById(R.id.search_image).setOnClickListener(v -> CommonSearchActivity.OpenActivityFromFriendCompanyContact(this, v,
                CompanyContactActivity.class, 997, companyCode, fromType, thisCompanyType));
        // A fromType of 0 is view-only: the bottom selection panel is hidden and bottomListAdapter
        // stays null.
        if (fromType == 0) {
            findViewById(R.id.pannel_bottom).setVisibility(View.GONE);
        } else {
            RecyclerView rlvBottomContact = findViewById(R.id.rlv_bottom_contact);
            rlvBottomContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            bottomListAdapter = new StartChatListAdapter(this, companyType);
            rlvBottomContact.setAdapter(bottomListAdapter);
            // The selection lives in AppHelper's checked-contact list, not in this screen, so
            // confirming only opens the next page.
            btnCommit.setOnClickListener(v -> TranspaintActivity.openActivity(this));
            initBottomContactList();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("companyCode", companyCode);
        // Loads a single page of up to 1000 contacts with an empty name filter. Contacts beyond
        // that are never fetched.
        map.put("page", "1");
        map.put("rows", "1000");
        map.put("name", "");
        ServiceRequestManager.getManager().queryFriendCompanyContact(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        CompanyContactBean bean = new Gson().fromJson(data, CompanyContactBean.class);
        // A missing or empty result shows a message and leaves the list untouched.
        if (bean == null || CollectionUtil.isEmpty(bean.getRows())) {
            showCenterInfoMsg("该企业暂无联系人");
            return;
        }
        List<Contact> contacts = bean.getRows();
        for (Contact contact : contacts) {
            String pinyin = PinyinUtils.getPingYin(StringUtils.value(contact.getName()));
            // The letter is the first pinyin character, uppercased. Pinyin starting with "z" gives
            // "Z", while an empty pinyin or any non A-Z character is grouped under "#".
            String letter = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
            contact.setLetter(letter.matches("[A-Z]") ? letter : "#");
        }
        Collections.sort(contacts, new ContactPinyinComparator());
        lvContactList.setAdapter(new SortContactAdapter(this, fromType, thisCompanyType, contacts, true));
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    /**
     * Shows the number of checked contacts on the button: 3 selected gives "确定(3)", none gives
     * "确定".
     */
    private void initBottomContactList() {
        bottomListAdapter.setData(AppHelper.getCheckContactList());
        int count = CollectionUtil.getCount(AppHelper.getCheckContactList());
        btnCommit.setText(count == 0 ? "确定" : "确定(" + count + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshName(ContactCheckEvent event) {
        // bottomListAdapter is null in view-only mode, so only the rows are refreshed there.
        if (bottomListAdapter != null) {
            initBottomContactList();
        }
        // Rows re-render so their check marks follow the shared selection. The list has no adapter
        // until the first load succeeds.
        if (lvContactList.getAdapter() instanceof SortContactAdapter) {
            ((SortContactAdapter) lvContactList.getAdapter()).notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePage(ChatListCloseEvent event) {
        // Closes this screen whenever a ChatListCloseEvent is posted.
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
