/*
 * Runs the contacts tab: on first display it builds the header, toolbar icons and list, then loads
 * the whole contact list in one request. Each contact in the reply gets an index letter, the list
 * is sorted with ContactPingyinComparator, and the result is handed to the adapter. The same
 * request runs again on pull-to-refresh and on every ContactsRefreshEvent from EventBus. Taps on
 * header rows, toolbar icons and contacts open other screens, and a first-time guide highlights
 * the toolbar icons. The fragment is registered with EventBus in getLayoutId and unregistered in
 * onDestroyView.
 */
package com.renroria.yunlong.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.contacts.AddEmployeeActivity;
import com.renroria.yunlong.activity.contacts.ContactDynamicActivity;
import com.renroria.yunlong.activity.contacts.SeeContactsByDepartmentActivity;
import com.renroria.yunlong.activity.contacts.SeeContactsByEnterpriseActivity;
import com.renroria.yunlong.activity.contacts.SeeContactsByFuctionActivity;
import com.renroria.yunlong.activity.me.DisplayUserInfoActivity;
import com.renroria.yunlong.adapter.SortContactAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.EmpInfoJsonBean;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.bean.contacts.ContactsBean;
import com.renroria.yunlong.event.ContactsRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.ContactPingyinComparator;
import com.renroria.yunlong.utils.PinyinUtils;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SearchImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsFragment extends BaseLazyFragment implements View.OnClickListener, HttpTaskListener, AdapterView.OnItemClickListener {
    /**
     * Fixed type 0, handed to both the adapter and the search screen.
     */
    private static final int from_type = 0;
    private View HeaderView;
    private SearchImage mSearchImage;
    private SortContactAdapter contactAdapter;
    private ListView sortListView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds the sorted list last shown. onItemClick indexes into it, so it must stay the same list
     * the adapter displays.
     */
    private List<Contact> contactList;
    private ContactPingyinComparator contactPingyinComparator;
    private ImageView ivEdit;
    private ImageView ivCont;
    /**
     * Sent as the page number, with a page size of 100, in each contact request.
     */
    private int page = 1;
    private RelativeLayout rlRight;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ContactsRefreshEvent event) {
        // Before the tab is first shown (onLazyLoad) there is no list to fill; that first show loads it.
        if (contactAdapter != null) {
            this.requestAllContactInfo();
        }
    }

    /**
     * Registering here pairs with the unregister in onDestroyView, so events can arrive before
     * onLazyLoad has built the list.
     */
    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_contacts;
    }

    /**
     * Runs on first display of the tab and builds everything the other methods use. contactAdapter
     * stays null until then, which onRefresh and onItemClick check. Views come from getView(), so
     * this needs the fragment's view to exist.
     */
    @Override
    public void onLazyLoad() {
        mSearchImage = getView().findViewById(R.id.search_image);
        mSearchImage.setOnClickListener(this);
        HeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.contact_head, null);

        getView().findViewById(R.id.iv_back).setVisibility(View.GONE);
        TextView tv_title = getView().findViewById(R.id.tv_title);
        rlRight = getView().findViewById(R.id.rl_right);
        ivCont = getView().findViewById(R.id.iv_cont);
        ivEdit = getView().findViewById(R.id.iv_edit);

        RelativeLayout rl_department = HeaderView.findViewById(R.id.rl_department);
        RelativeLayout rl_function = HeaderView.findViewById(R.id.rl_function);
        RelativeLayout rl_friends = HeaderView.findViewById(R.id.rl_friends);

        refreshLayout = getView().findViewById(R.id.refreshLayout);
        contactPingyinComparator = new ContactPingyinComparator();

        sortListView = getView().findViewById(R.id.country_lvcountry);
        // The header sits at list position 0, above the contacts; onItemClick subtracts it before
        // indexing contactList.
        sortListView.addHeaderView(HeaderView);
        contactAdapter = new SortContactAdapter(this.getContext(), from_type, companyType, contactList);
        sortListView.setAdapter(contactAdapter);

        // The adapter receives the loaded list through refresh in onSuccess. Until then this empty
        // list is what item clicks see, so every click is rejected by the range check.
        contactList = new ArrayList<>();

        // Load-more is off because the list comes from a single request; a pull only reloads it.
        refreshLayout.setEnableLoadmore(false);

        refreshLayout.setOnRefreshListener(refresh -> {
            requestAllContactInfo();
        });

        tv_title.setText("通讯录");
        ivCont.setVisibility(View.VISIBLE);
        ivCont.setOnClickListener(this);
        ivEdit.setVisibility(View.VISIBLE);
        ivEdit.setOnClickListener(this);
        rl_department.setOnClickListener(this);
        rl_function.setOnClickListener(this);
        rl_friends.setOnClickListener(this);
        sortListView.setOnItemClickListener(this);

        // Sets the layout of the two toolbar icons. For admins or service desk users, the edit
        // icon is pinned right with the contact icon to its left. For everyone else, the edit icon
        // is hidden and the contact icon takes the right edge. Both company types follow this same
        // rule.
        if ("1".equals(companyType)) {

            if (AppHelper.isAdminOrServerDesk(this.getCurrentBean())) {
                ivEdit.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) ivEdit.getLayoutParams();
                mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//添加属性
                ivEdit.setLayoutParams(mLayoutParams);

                RelativeLayout.LayoutParams mLayoutParams1 = (RelativeLayout.LayoutParams) ivCont.getLayoutParams();
                mLayoutParams1.addRule(RelativeLayout.LEFT_OF, R.id.iv_edit);
                ivCont.setLayoutParams(mLayoutParams1);
            } else {
                ivEdit.setVisibility(View.GONE);
                RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) ivCont.getLayoutParams();
                mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//添加属性
                ivCont.setLayoutParams(mLayoutParams);
            }
        } else {
            if (AppHelper.isAdminOrServerDesk(this.getCurrentBean())) {
                ivEdit.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) ivEdit.getLayoutParams();
                mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//添加属性
                ivEdit.setLayoutParams(mLayoutParams);

                RelativeLayout.LayoutParams mLayoutParams1 = (RelativeLayout.LayoutParams) ivCont.getLayoutParams();
                mLayoutParams1.addRule(RelativeLayout.LEFT_OF, R.id.iv_edit);
                ivCont.setLayoutParams(mLayoutParams1);
            } else {
                ivEdit.setVisibility(View.GONE);
                RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) ivCont.getLayoutParams();
                mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//添加属性
                ivCont.setLayoutParams(mLayoutParams);
            }
        }

        requestAllContactInfo();
    }

    /**
     * Builds the request from the employee id of the logged-in account: companyType "1" reads it
     * from ownerBean, "2" reads it from serviceLoginBean, and any other value sends an empty
     * string as the parameter. The reply comes back to onSuccess or onException.
     */
    private void requestAllContactInfo() {
        String param = "";
        if ("1".equals(companyType)) {
            param = new Gson().toJson(new EmpInfoJsonBean(
                    ownerBean.getRows().getEmployeeId(),
                    "", page, 100));
        } else if ("2".equals(companyType)) {
            param = new Gson().toJson(new EmpInfoJsonBean(
                    serviceLoginBean.getRows().getEmployeeId(),
                    "", page, 100));
        }
        ServiceRequestManager.getManager().queryContactByCharacter(getActivity(), param, this);
    }

    // 成功数据返回
    @Override
    public void onSuccess(int requestCode, String jsonObj) {
        // Only request code 1 is handled. On message code 200 the rows get letters, are sorted and
        // replace the adapter's list; otherwise the server message is shown and the old list
        // stays.
        switch (requestCode) {
            case 1: {
                ContactsBean async = new Gson().fromJson(jsonObj, ContactsBean.class);
                if (async.getMessage().getCode() == 200) {
                    contactList = filledPingYing(async.getRows());
                    Collections.sort(contactList, contactPingyinComparator);
                    contactAdapter.refresh(contactList);
                } else {
                    this.showCenterInfoMsg(async.getMessage().getMessage());
                }

                // Stops the pull-to-refresh animation whatever the message code was.
                refreshLayout.finishRefresh();

                // The guide is offered only while the tab is visible, and its show count of 1
                // limits how often it appears.
                if (this.getUserVisibleHint()) {
                    this.showGuide();
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onException(int requestCode, String errorMsg) {
        // A failure only ends the refresh animation; the list keeps its previous contents and no
        // message is shown.
        refreshLayout.finishRefresh();
    }

    private void showGuide() {
        // Draws a dashed white ring around each highlighted icon, with dashes of 20 on and 20 off
        // and a radius of half the highlight width plus 10. For example, a 48-wide highlight gets
        // a ring of radius 34.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> {
                    Paint mPaintRect = new Paint();
                    //paint的颜色
                    mPaintRect.setColor(Color.WHITE);
                    //paint的类型，这里是画笔模式
                    mPaintRect.setStyle(Paint.Style.STROKE);
                    //设置paint的粗细
                    mPaintRect.setStrokeWidth(0.01f);
                    //设置一个虚线画笔
                    PathEffect effects = new DashPathEffect(new float[]{20, 20}, 0);
                    mPaintRect.setPathEffect(effects);
                    //画虚线圆
                    canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2 + 10, mPaintRect);
                }).build();

        // The class name is the guide's label, so the show count of 1 is tracked for this screen.
        Builder builder = NewbieGuide.with(this)
                .setLabel(this.getClass().getSimpleName())       //设置引导页标识
                .setShowCounts(1)          //设置引导页显示次数
                .alwaysShow(false)         //是否每次进入应用都显示引导页
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)//触摸背景不消失
                        .addHighLightWithOptions(ivCont, HighLight.Shape.CIRCLE, options)  //添加高亮的控件，放入控件，显示形状，高亮选项
                        .setLayoutRes(R.layout.view_guide_contact_1, R.id.iv_guide_image1)
                );

        // The second page points at the edit icon, which only admins or service desk users see, so
        // everyone else gets just the first page.
        if (AppHelper.isAdminOrServerDesk(this.getCurrentBean())) {
            builder.addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(false)//触摸背景不消失
                            .addHighLightWithOptions(ivEdit, HighLight.Shape.CIRCLE, options)  //添加高亮的控件，放入控件，显示形状，高亮选项
                            .setLayoutRes(R.layout.view_guide_contact_2, R.id.iv_guide_image2)
            );
        }

        builder.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_department:
                intent = new Intent(getActivity(), SeeContactsByDepartmentActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_function:
                intent = new Intent(getActivity(), SeeContactsByFuctionActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_friends:
                intent = new Intent(getActivity(), SeeContactsByEnterpriseActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_cont: {
                ContactDynamicActivity.openActivity(this.getContext());
            }
            break;

            case R.id.iv_edit: {
                AddEmployeeActivity.openActivity(this.getActivity());
            }
            break;

            // 点击搜索
            case R.id.search_image: {
                // Search opens with request code 999 and the same fixed type the adapter gets.
                CommonSearchActivity.OpenActivityFromContact(this.getActivity(), v,
                        ContactsFragment.class, 999, from_type, companyType);
            }
            break;
        }
    }


    /**
     * Sets each contact's index letter in place: the uppercase first pinyin character when it is A
     * to Z, otherwise "#". Null entries are skipped, and an empty pinyin also gets "#".
     */
    private List<Contact> filledPingYing(List<Contact> contacts) {
        for (int i = 0; i < contacts.size(); i++) {
            Contact contact = contacts.get(i);
            if (contact != null) {
                String pingyin = PinyinUtils.getPingYin(contact.getName());
                // Only the first character counts: a pinyin starting with "z" becomes "Z" and
                // matches, while one starting with a digit such as "1" falls to "#".
                pingyin = pingyin.isEmpty() ? "" : pingyin.substring(0, 1).toUpperCase();
                if (pingyin.matches("[A-Z]")) {
                    contact.setLetter(pingyin.toUpperCase());
                } else {
                    contact.setLetter("#");
                }
            }
        }
        return contacts;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (contactAdapter == null) {
            return;
        }
        // the list position includes the header view
        int index = position - sortListView.getHeaderViewsCount();
        // With one header, position 0 gives index -1 and is ignored, while position 3 opens the
        // contact at index 2. Any out-of-range value returns without opening anything.
        if (index < 0 || index >= contactList.size()) {
            return;
        }
        DisplayUserInfoActivity.openActivity(this.getContext(), contactList.get(index).getEmployeeId(), "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters what getLayoutId registered, so no refresh event reaches this fragment after
        // its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
