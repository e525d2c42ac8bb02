/*
 * Runs a search screen shared by several list pages, and the extras the caller sets decide how it
 * behaves. A static launcher records the on-screen bounds of the tapped search icon, its image id,
 * the caller class and mode codes. The icon then zooms out from where it was tapped before the
 * search box appears. The keyboard's search action calls searchData, which picks a request from
 * the caller's simple class name, or from the from code 999/998/997. Each HttpTaskListener then
 * parses the JSON with Gson, fills the matching adapter and switches stateLayout between its
 * content, empty and error views. Item clicks either return extras through setResult and finish,
 * or open another screen. initWidget must set tempClassName and from before any search runs.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.consume.CreateConsInventoryAct;
import com.renroria.yunlong.activity.consume.DetailConsInventoryAct;
import com.renroria.yunlong.activity.news.MessageDealActivity;
import com.renroria.yunlong.activity.news.TranspaintActivity;
import com.renroria.yunlong.activity.work.ApplyInformationActivity;
import com.renroria.yunlong.adapter.ApplyListAdapter;
import com.renroria.yunlong.adapter.CompanySelectAdapter;
import com.renroria.yunlong.adapter.DealConsInventoryAdapter;
import com.renroria.yunlong.adapter.FriendCompanyAdapter;
import com.renroria.yunlong.adapter.NewsMsgAdapter;
import com.renroria.yunlong.adapter.ObjectSelectAdapter;
import com.renroria.yunlong.adapter.PersonSelectAdapter;
import com.renroria.yunlong.adapter.SortContactAdapter;
import com.renroria.yunlong.adapter.SpareSelectAdapter;
import com.renroria.yunlong.adapter.StartChatListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ApplyListBean;
import com.renroria.yunlong.bean.AssetSearchBean;
import com.renroria.yunlong.bean.CommonListObjBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.CompanySelectBean;
import com.renroria.yunlong.bean.EmpInfoJsonBean;
import com.renroria.yunlong.bean.EnterpriseBean;
import com.renroria.yunlong.bean.EnterpriseOwnerBean;
import com.renroria.yunlong.bean.EnterpriseServiceBean;
import com.renroria.yunlong.bean.MsgBean;
import com.renroria.yunlong.bean.ScannerAsset;
import com.renroria.yunlong.bean.SpareSearchBean;
import com.renroria.yunlong.bean.SponsorBean;
import com.renroria.yunlong.bean.SysUser;
import com.renroria.yunlong.bean.consume.ConsInventoryItem;
import com.renroria.yunlong.bean.contacts.AllContactBean;
import com.renroria.yunlong.bean.contacts.CompanyContactBean;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.event.ChatListCloseEvent;
import com.renroria.yunlong.event.ContactCheckEvent;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.CommonUtils;
import com.renroria.yunlong.utils.ContactPingyinComparator;
import com.renroria.yunlong.utils.ContactPinyinComparator;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.PinyinUtils;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchImage;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用搜索页
 */
public class CommonSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    /**
     * Made visible by the MESSAGE_SHOW_EDIT step of mHandler and hidden again when the default
     * exit animation starts.
     */
    @BindView(R.id.activity_search_top)
    RelativeLayout searchTop;//顶部搜索布局
    @BindView(R.id.search_top_cancel)
    LinearLayout searchCancel;//搜索取消
    @BindView(R.id.search_content)
    EditText searchEdit;//搜索框
    @BindView(R.id.activity_search_line)
    TextView searchLine;//下划线
    /**
     * Placed over the caller's icon bounds in initial, scaled and moved by runEnterAnim, and
     * hidden once the search row is shown; the exit animation shows it again and returns it to
     * scale 1 and translation 0.
     */
    @BindView(R.id.activity_search_img)
    SearchImage mImageView;//中心图片

    /**
     * Shown only when from_type is 1 (see initBottomCheckPannel); holds the horizontal strip of
     * checked contacts and the confirm button.
     */
    @BindView(R.id.pannel_bottom)
    RelativeLayout pannelBottom;
    @BindView(R.id.rlv_bottom_contact)
    RecyclerView rlvBottomContact;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Used for results in contact modes 999 and 997, filled with a SortContactAdapter; all other
     * modes show results in recyclerView.
     */
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Each HTTP listener switches this between its content, search-empty and error views.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    /**
     * Read once in getScreenSize; getBundleInfo divides these by the thumbnail size to get the
     * enter-animation scale.
     */
    private int mScreenWidth;// 屏幕宽度
    private int mScreenHeight;// 屏幕高度
    /**
     * Width and height of the caller's icon bounds, set in initial; they stay 0 when no bounds or
     * image id were passed.
     */
    private int mOriginWidth;// 缩略图宽度
    private int mOriginHeight;// 缩略图高度
    /**
     * Also sets the timing of the handler steps: the search row appears after 300 ms and the
     * keyboard after 600 ms.
     */
    public static final int DURATION = 300; //动画时长

    /**
     * Keys into mScaleBundle and mTransitionBundle, which hold only the four floats used by
     * runEnterAnim; if getBundleInfo never ran, getFloat returns 0 for each of them.
     */
    private static final String SCALE_HEIGHT = "SCALE_HEIGHT";
    private static final String SCALE_WIDTH = "SCALE_WIDTH";
    private static final String TRANSITION_X = "TRANSITION_X";
    private static final String TRANSITION_Y = "TRANSITION_Y";
    private static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    /**
     * Screen bounds of the caller's icon from Intent.getSourceBounds; null when the launcher set
     * none, as with OpenActivityFromApply, and initial then skips all icon setup.
     */
    private Rect mRect = null;//缩略图位置信息
    private Bundle mScaleBundle = new Bundle();
    private Bundle mTransitionBundle = new Bundle();

    private Unbinder unBinder;
    /**
     * Mode code from the caller. Combined with tempClassName, it chooses the adapter in initWidget
     * and the request in searchData. Values handled here are 100 to 105, 107, 999, 998 and 997;
     * launchers that set no from give 0.
     */
    private int from;
    /**
     * tempClassName is the simple name of the Class in the "class" extra. It is compared with
     * literal class names in initWidget, searchData and runExitAnim, so renaming a calling class
     * changes which branch runs.
     */
    private String tempClassName, thisCompanyType, ownerCompanyCode, serverCompanyCode;
    private String synCode, bindFlag, contractId, companyCode;
    /**
     * Static, so every instance of this activity shares it and it keeps the last value read in
     * initWidget. A value of 1 turns on the multi-select bottom panel and is also passed to the
     * contact and company adapters.
     */
    private static int from_type;
    private CompanySelectAdapter companySelectAdapter;
    private PersonSelectAdapter personSelectAdapter;
    private ObjectSelectAdapter objectSelectAdapter;
    private SpareSelectAdapter spareSelectAdapter;
    private NewsMsgAdapter newsMsgAdapter;
    private ApplyListAdapter applyListAdapter;
    /**
     * editSearch keeps the last query given to searchData; the conversation filter, the message
     * click handler and MessageDealActivity all read it.
     */
    private String exeType, editSearch;
    /**
     * Recreated on every NewsFragment search and filled by two independent callbacks. IM
     * conversations are inserted at index 0 and server message groups are appended, so
     * conversations come first whichever callback returns first.
     */
    private List<MsgBean.RowsBean> msgList;
    private SortContactAdapter sortContactAdapter;
    private FriendCompanyAdapter friendCompanyAdapter;
    /**
     * Rows of the last mode-997 response, sorted in place before they are handed to the list
     * adapter.
     */
    private List<Contact> contactList;

    /**
     * What mHandler does for each message: MESSAGE_SHOW_EDIT swaps the icon for the search row,
     * and MESSAGE_SHOW_KEYBOARD opens the soft keyboard.
     */
    private static final int MESSAGE_SHOW_KEYBOARD = 1;
    private static final int MESSAGE_SHOW_EDIT = 2;
    /**
     * Two separate comparators: contactPinyinComparator is created in searchData for mode 997, and
     * contactPingyinComparator is created in contactListener for mode 999.
     */
    private ContactPinyinComparator contactPinyinComparator;
    private ContactPingyinComparator contactPingyinComparator;
    /**
     * Adapter for the checked-contact strip; it exists only after initBottomCheckPannel has run
     * with from_type equal to 1.
     */
    private StartChatListAdapter bottomListAdapter;

    /**
     * Read from the intent in initWidget; the asset-tree search sends it as ownerCode when
     * companyType is "2".
     */
    public String ownerCode;

    /**
     * Starts this screen for a result with request code 520. The view must be a SearchImage, or
     * the cast throws ClassCastException. Its global visible rect becomes the starting bounds of
     * the zoom, and overridePendingTransition(0, 0) turns off the system transition so only the
     * icon animation is seen. exeType is read later in searchData for the company modes.
     */
    public static void OpenActivityFroCompany(Activity activity, View view, String exeType, Class c, int from) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.setSourceBounds(rect);
        intent.putExtra("search_image", ((SearchImage) view).getImageId());
        intent.putExtra("class", c);//传递tag，用于区别是谁调用的
        intent.putExtra("from", from);
        intent.putExtra("exeType", exeType);
        activity.startActivityForResult(intent,520);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Unlike the other launchers, this one reuses the caller's Intent, so extras the caller
     * already put in it travel along; initWidget reads bindFlag, ownerCompanyCode and companyCode
     * from them. setClass points the intent at this activity.
     */
    public static void OpenActivityForPerson(Activity activity, View view, Class c, int from, Intent intent) {
        intent.setClass(activity, CommonSearchActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.setSourceBounds(rect);
        intent.putExtra("search_image", ((SearchImage) view).getImageId());
        intent.putExtra("class", c);//传递tag，用于区别是谁调用的
        intent.putExtra("from", from);
        activity.startActivityForResult(intent,520);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * ownerCode and contractId are sent with the asset-tree search when companyType is "2".
     */
    public static void OpenActivityForObject(Activity activity, View view, Class c, int from,String ownerCode,String contractId) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.setSourceBounds(rect);
        intent.putExtra("search_image", ((SearchImage) view).getImageId());
        intent.putExtra("class", c);//传递tag，用于区别是谁调用的
        intent.putExtra("from", from);
        intent.putExtra("ownerCode", ownerCode);
        intent.putExtra("contractId", contractId);
        activity.startActivityForResult(intent,520);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Uses startActivity, not startActivityForResult, so the caller gets no result. fromType
     * decides whether the multi-select bottom panel appears, and thisCompanyType is passed to the
     * contact adapter.
     */
    public static void OpenActivityFromContact(Activity activity, View view, Class c, int from,int fromType,String thisCompanyType) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.setSourceBounds(rect);
        intent.putExtra("search_image", ((SearchImage) view).getImageId());
        intent.putExtra("class", c);//传递tag，用于区别是谁调用的
        intent.putExtra("from", from);
        intent.putExtra("from_type", fromType);
        intent.putExtra("thisCompanyType", thisCompanyType);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Launches the spare-part search for a result with request code 520; the query is built in the
     * SpareSelectActivity branch of searchData.
     */
    public static void OpenActivityFromSpare(Activity activity, View view, Class c, int from) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.setSourceBounds(rect);
        intent.putExtra("search_image", ((SearchImage) view).getImageId());
        intent.putExtra("class", c);//传递tag，用于区别是谁调用的
        intent.putExtra("from", from);
        activity.startActivityForResult(intent,520);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * companyCode limits the mode-997 contact search to one partner company; the rest matches
     * OpenActivityFromContact, with no result returned.
     */
    public static void OpenActivityFromFriendCompanyContact(Activity activity, View view, Class c, int from, String companyCode,int fromType,String thisCompanyType) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.setSourceBounds(rect);
        intent.putExtra("search_image", ((SearchImage) view).getImageId());
        intent.putExtra("class", c);//传递tag，用于区别是谁调用的
        intent.putExtra("from", from);
        intent.putExtra("companyCode", companyCode);
        intent.putExtra("from_type", fromType);
        intent.putExtra("thisCompanyType", thisCompanyType);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);

    }

    /**
     * Sets no from extra, so initWidget reads from as 0, and the NewsFragment branch is picked by
     * class name alone.
     */
    public static void OpenActivityFromMessage(Activity activity, View view, Class c) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.setSourceBounds(rect);
        intent.putExtra("search_image", ((SearchImage) view).getImageId());
        intent.putExtra("class", c);//传递tag，用于区别是谁调用的
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Sets no source bounds and does not override the transition. mRect is null, so initial skips
     * the icon setup, and runExitAnim finishes at once for DealApplyFragment. The search image id
     * is still sent so initial finds a non-zero id.
     */
    public static void OpenActivityFromApply(Activity activity, View view, Class c) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        intent.putExtra("search_image", R.mipmap.icon_gray_search);
        intent.putExtra("class", c);
        activity.startActivity(intent);
    }

    /**
     * ButterKnife must bind before initView uses any view. The EventBus registration here is
     * undone in onDestroy, and it lets ContactCheckEvent and ChatListCloseEvent reach this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_search);
        unBinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .init();

        initView();
    }

    /**
     * The order matters. getScreenSize must run before initial, because getBundleInfo divides by
     * the screen size. initial fills the bundles that runEnterAnim reads. initWidget sets from and
     * tempClassName before its DealApplyFragment branch calls searchData.
     */
    protected void initView() {
        getScreenSize();
        initial();
        runEnterAnim();
        initWidget();
        showSearchResult();
    }

    /**
     * Requires a "class" extra holding a Class, because getSimpleName is called on it directly.
     */
    private void initWidget() {
        from = getIntent().getExtras().getInt("from");
        tempClassName = ((Class) getIntent().getExtras().getSerializable("class")).getSimpleName();
        synCode = getIntent().getStringExtra("synCode");
        bindFlag = getIntent().getStringExtra("bindFlag");
        ownerCode = getIntent().getStringExtra("ownerCode");
        contractId = getIntent().getStringExtra("contractId");
        companyCode = getIntent().getStringExtra("companyCode");
        from_type = getIntent().getIntExtra("from_type", 0);
        ownerCompanyCode = getIntent().getStringExtra("ownerCompanyCode");
        // companyCode and serverCompanyCode both come from the same "companyCode" extra: the first
        // feeds the mode-997 search, the second the from-105 person search.
        serverCompanyCode = getIntent().getStringExtra("companyCode");

        //recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only one branch runs. The named caller classes are checked first, and the contact modes
        // 999/998/997 are checked only when the class name matches none of them.
        if ("CompanySelectActivity".equals(tempClassName)) {
            companySelectAdapter = new CompanySelectAdapter(this, companyType);
            companySelectAdapter.setOnItemClickLitener(companyItemClickListener);
            recyclerView.setAdapter(companySelectAdapter);
        } else if ("PersonSelectActivity".equals(tempClassName)) {
            personSelectAdapter = new PersonSelectAdapter(this);
            personSelectAdapter.setOnItemClickLitener(personItemClickListener);
            recyclerView.setAdapter(personSelectAdapter);

            // Only mode 101 calls setShow(true) on the person adapter.
            if (from == 101) {
                personSelectAdapter.setShow(true);
            }
        } else if ("OwnerObjectTreeActivity".equals(tempClassName) || "ServiceObjectTreeActivity".equals(tempClassName)) {
            objectSelectAdapter = new ObjectSelectAdapter(this);
            objectSelectAdapter.setOnItemClickLitener(objectItemClickListener);
            recyclerView.setAdapter(objectSelectAdapter);
        } else if ("SpareSelectActivity".equals(tempClassName)) {
            spareSelectAdapter = new SpareSelectAdapter(this);
            spareSelectAdapter.setOnItemClickLitener(spareItemClickListener);
            recyclerView.setAdapter(spareSelectAdapter);
        } else if ("NewsFragment".equals(tempClassName)) {
            newsMsgAdapter = new NewsMsgAdapter(this);
            newsMsgAdapter.setSwipe(false);
            newsMsgAdapter.setOnItemClickLitener(messageItemClickListener);
            recyclerView.setAdapter(newsMsgAdapter);
        } else if ("DealConsInventoryFragment".equals(tempClassName)) {
            // The adapter gets the current user id, a flag from ModuleUtil.showButton("B", false)
            // and an admin flag from AppHelper.isAdmin. Its item clicks go to
            // consInventoryListener.
            boolean btnDeleteShow = ModuleUtil.showButton("B", false);
            boolean isAdmin = AppHelper.isAdmin(getCurrentBean());
            dealConsInventoryAdapter = new DealConsInventoryAdapter(this, getCurrentUserId(), btnDeleteShow, isAdmin);
            dealConsInventoryAdapter.setOnItemClickLitener(consInventoryListener);
            recyclerView.setAdapter(dealConsInventoryAdapter);
        } else if ("DealApplyFragment".equals(tempClassName)) {
            // This mode recolors the status bar and header, and then runs searchData("") right
            // away, so the full list appears before anything is typed.
            ImmersionBar.with(this)
                    .statusBarColor(R.color.colorMain)
                    .fitsSystemWindows(true)
                    .init();

            searchTop.setBackgroundColor(getResources().getColor(R.color.title_color));
            tvCancle.setTextColor(getResources().getColor(R.color.white));
            applyListAdapter = new ApplyListAdapter(this);
            applyListAdapter.setOnItemClickLitener(applyItemClickListener);
            recyclerView.setAdapter(applyListAdapter);
            searchData("");
        } else if (from == 999) {
            //一级联系人
            recyclerView.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);

            // Mode 999 lists first-level contacts in listview; the adapter is created later in
            // contactListener.
            initBottomCheckPannel();
        }else if (from == 998){
            //友司联系人（来自友司企业通讯录）
            thisCompanyType = StringUtils.value(getIntent().getStringExtra("thisCompanyType"));
            recyclerView.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);

            // Mode 998 keeps recyclerView, but friendcompany sets its adapter only after the first
            // response arrives.
            initBottomCheckPannel();
        }else if (from == 997){
            //友司联系人（来自友司企业搜索）
            thisCompanyType = StringUtils.value(getIntent().getStringExtra("thisCompanyType"));
            recyclerView.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);

            initBottomCheckPannel();
        }

        // Goes through onBackPressed so the cancel button also plays the exit animation.
        searchCancel.setOnClickListener((view) -> {
            onBackPressed();
        });
        // setFilters replaces the whole filter array, so the emoji filter is the only input filter
        // on the box.
        searchEdit.setFilters(new InputFilter[]{AppHelper.emojiFilter});//添加emoji表情过滤

        searchEdit.setOnEditorActionListener(this);
    }

    /**
     * Builds the checked-contact strip only when from_type is 1; otherwise it hides the panel. The
     * confirm button opens TranspaintActivity, and the strip is filled straight away from
     * AppHelper's checked list.
     */
    public void initBottomCheckPannel() {
        if (from_type == 1) {
            pannelBottom.setVisibility(View.VISIBLE);
            rlvBottomContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            bottomListAdapter = new StartChatListAdapter(this, companyType);
            rlvBottomContact.setAdapter(bottomListAdapter);
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //确认 发起聊天
                    TranspaintActivity.openActivity(CommonSearchActivity.this);
                }
            });

            initBottomContactList();
        } else {
            pannelBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread when a ContactCheckEvent is posted: it reloads the strip and the
     * button count, and redraws the list so the checkmarks match AppHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshName(ContactCheckEvent contactCheckEvent) {
        initBottomContactList();

        if (sortContactAdapter != null) {
            sortContactAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePage(ChatListCloseEvent chatListCloseEvent) {
        finish();
    }

    public void initBottomContactList() {
        // Reads AppHelper.getCheckContactList to fill the strip. The button shows the count: for
        // example, 3 checked contacts give "确定(3)", and none gives plain "确定".
        bottomListAdapter.setData(AppHelper.getCheckContactList());
        String btnStr = "确定";
        if (CollectionUtil.getCount(AppHelper.getCheckContactList()) != 0) {
            btnStr = "确定(" + CollectionUtil.getCount(AppHelper.getCheckContactList()) + ")";
        }

        btnCommit.setText(btnStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no event reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a query. It hides the keyboard, trims the text,
        // and returns true so the action is consumed; any other action returns false and is left
        // to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            searchData(searchEdit.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * 搜索
     */
    private void searchData(String edit) {
        // Every branch stores the query in editSearch first, so callbacks and click handlers see
        // the text of this search. The HashMap is serialized to JSON by JsonMapListUtil before it
        // is sent.
        editSearch = edit;
        HashMap<String, Object> map = new HashMap<>();
        if ("CompanySelectActivity".equals(tempClassName)) {
            // Mode 101 searches companies by serverName under the service provider of
            // serviceLoginBean, with useFlag and type fixed at "1".
            if (from == 101) {
                map.put("useFlag", "1");
                map.put("type", "1");
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                map.put("serverName", editSearch);
                ServiceRequestManager.getManager().getWorkSendCompany(this, JsonMapListUtil.mapToJson(map), companyHttpListener);
            } else {
                // exeType falls back to "1" when the extra is missing or empty.
                exeType = StringUtils.isEmpty(getIntent().getStringExtra("exeType")) ? "1" : getIntent().getStringExtra("exeType");
                // Only mode 102 sends the typed text as serverName. Mode 103 sends bindFlag "1"
                // with no name, so for 103 the results do not depend on the query.
                if (from == 102) {
                    map.put("exeType", exeType);
                    map.put("serverName", editSearch);
                } else if (from == 103) {
                    map.put("bindFlag", "1");
                }
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
                ServiceRequestManager.getManager().workOrderAssign(this, JsonMapListUtil.mapToJson(map), companyHttpListener);
            }
        } else if ("PersonSelectActivity".equals(tempClassName)) {
            // Mode 100 sends ownerCompanyCode as the synCode parameter, together with bindFlag
            // from the intent and the typed name.
            if (from == 100) {
                map.put("bindFlag", bindFlag);
                map.put("synCode", ownerCompanyCode);
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
                map.put("name", editSearch);
                ServiceRequestManager.getManager().getWorkSendPerson(this, JsonMapListUtil.mapToJson(map), personHttpListener);
            } else if (from == 103) {
                // Modes 103 and 107 fetch the person list by current user id alone, without the
                // typed text.
                ServiceRequestManager.getManager().getComplainPerson(this, getCurrentUserId(), personHttpListener);
            } else if (from == 107) {
                ServiceRequestManager.getManager().getComplainPerson(this, getCurrentUserId(), personHttpListener);
            } else {
                // Other person modes build the map from ownerBean when companyType is "1", or from
                // serviceLoginBean when it is "2". Mode 104 adds the current employee id, and in
                // the owner branch mode 105 adds serverCompanyCode. With any other companyType the
                // map stays empty.
                if ("1".equals(companyType)) {
                    map.put("ownerCode", ownerBean.getRows().getOwnerCode());
                    map.put("name", editSearch);
                    if (from == 104) {
                        map.put("currentUserId", ownerBean.getRows().getEmployeeId());
                    } else if (from == 105) {
                        map.put("companyCode", serverCompanyCode);
                    }
                } else if ("2".equals(companyType)) {
                    map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
                    map.put("name", editSearch);
                    if (from == 104) {
                        map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                    }
                }
                ServiceRequestManager.getManager().getWorkDealPerson(this, JsonMapListUtil.mapToJson(map), personHttpListener);
            }
        } else if ("OwnerObjectTreeActivity".equals(tempClassName) || "ServiceObjectTreeActivity".equals(tempClassName)) {
            // Both branches send typeStatus "1" and the name filter. The "2" branch also uses the
            // ownerCode and contractId passed in by OpenActivityForObject.
            if ("1".equals(companyType)) {
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
                map.put("assetName", editSearch);
                map.put("typeStatus","1");

            } else if ("2".equals(companyType)) {
                map.put("ownerCode", ownerCode);
                map.put("contractId", contractId);
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
                map.put("assetName", editSearch);
                map.put("typeStatus","1");
            }
            ServiceRequestManager.getManager().getWorkAssetTree(this, JsonMapListUtil.mapToJson(map), objectHttpListener);

        } else if ("SpareSelectActivity".equals(tempClassName)) {
            if ("1".equals(companyType)) {
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            } else if ("2".equals(companyType)) {
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            }

            // searchName is added whatever the companyType; currentUserId is sent only when
            // companyType is "1" or "2".
            map.put("searchName", editSearch);
            ServiceRequestManager.getManager().getSpareSelectList(this, JsonMapListUtil.mapToJson(map), spareListener);
        } else if ("NewsFragment".equals(tempClassName)) {
            // Two sources run in parallel: server message groups through messageListener, and IM
            // conversations from RongIM filtered here. Both write into the fresh msgList.
            msgList = new ArrayList<>();
            if ("1".equals(companyType)) {
                map.put("receiverCompanyCode", ownerBean.getRows().getOwnerCode());
                map.put("receiverId", ownerBean.getRows().getEmployeeId());
            } else if ("2".equals(companyType)) {
                map.put("receiverCompanyCode", serviceLoginBean.getRows().getServiceProviderCode());
                map.put("receiverId", serviceLoginBean.getRows().getEmployeeId());
            }
            map.put("content", editSearch);
            ServiceRequestManager.getManager().getUnreadMsg(this, JsonMapListUtil.mapToJson(map), messageListener);

            // 获取会话列表
            RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    // Clears the adapter and keeps only group or private conversations whose
                    // cached name contains editSearch. An empty query keeps all of them, because
                    // contains("") is true. Entries with no cached info are skipped, and other
                    // conversation types are never added.
                    newsMsgAdapter.clean();
                    List<MsgBean.RowsBean> tempList = new ArrayList<>();
                    if (conversations != null) {
                        for (Conversation conversation : conversations) {
                            if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                                Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
                                if (groupInfo != null && groupInfo.getName().contains(editSearch)) {
                                    MsgBean.RowsBean rowsBean = new MsgBean.RowsBean();
                                    rowsBean.setConversation(conversation);
                                    tempList.add(rowsBean);
                                }
                            } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                                if (userInfo != null && userInfo.getName().contains(editSearch)) {
                                    MsgBean.RowsBean rowsBean = new MsgBean.RowsBean();
                                    rowsBean.setConversation(conversation);
                                    tempList.add(rowsBean);
                                }
                            }
                        }
                    }

                    // Inserted at index 0, so conversations come before any server groups already
                    // appended to the shared list.
                    msgList.addAll(0, tempList);
                    newsMsgAdapter.setData(msgList);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });

        } else if ("DealApplyFragment".equals(tempClassName)) {
            // Asks for page 1 with up to 1000 rows, with type and status filters left empty, and
            // matches the query against titles.
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("currentUserId", getCurrentUserId());
            paramsMap.put("type", "");
            paramsMap.put("orderType", "");
            paramsMap.put("orderStatus", "");
            paramsMap.put("titles", editSearch);
            paramsMap.put("page", StringUtils.value(1));
            paramsMap.put("rows", "1000");
            ServiceRequestManager.getManager().getWorkList(this, "DealApplyFragment", JsonMapListUtil.mapToJson(paramsMap), applyListener);
        } else if ("DealConsInventoryFragment".equals(tempClassName)) {
            // The adapter is cleared before the request, because the list callback appends rows
            // with addAll; without this, repeated searches would pile up.
            dealConsInventoryAdapter.clean();
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("currentUserId", getCurrentUserId());// 当前登陆者编号
            map1.put("state", "");
            map1.put("title", editSearch);// 标题
            map1.put("page", StringUtils.value(1));
            map1.put("rows", "1000");
            ServiceRequestManager.getManager().queryConsumeInventoryList(this, JsonMapListUtil.mapToJson(map1), conInventoryListener);
        } else if (from == 999) {//一级联系人

            // The body is an EmpInfoJsonBean built from the current employee id, the query, 1 and
            // 100. When companyType is neither "1" nor "2", an empty string is sent.
            ServiceRequestManager.getManager().queryContactByCharacter(this, "1".equals(companyType)? (new Gson().toJson(new EmpInfoJsonBean(ownerBean.getRows().getEmployeeId(), edit, 1, 100)))
                            : "2".equals(companyType)? (new Gson().toJson(new EmpInfoJsonBean(serviceLoginBean.getRows().getEmployeeId(), edit, 1, 100))):""
                    , contactListener);
        }
        else if (from == 998){//友司联系人（来自友司企业通讯录）
            // Same pattern as mode 999: EnterpriseOwnerBean or EnterpriseServiceBean with the
            // query, 1 and 10000, or an empty string for any other companyType.
            ServiceRequestManager.getManager().queryFriendCompany(this,"1".equals(companyType)?(new Gson().toJson(new EnterpriseOwnerBean(ownerBean.getRows().getOwnerCode(),edit, 1, 10000))):
                    "2".equals(companyType)?(new Gson().toJson(new EnterpriseServiceBean(serviceLoginBean.getRows().getServiceProviderCode(), edit, 1, 10000))):""
            ,friendcompany);
        }
        else if (from == 997){
            //友司联系人（来自友司企业搜索）
            map.put("companyCode", companyCode);
            map.put("page", StringUtils.value(1));
            map.put("rows", "1000");
            map.put("name", editSearch);
            ServiceRequestManager.getManager().queryFriendCompanyContact(this, JsonMapListUtil.mapToJson(map), friendContact);
            // The comparator is created here and is used by friendContact when it sorts the
            // response.
            contactPinyinComparator = new ContactPinyinComparator();
        }
    }


    /**
     * Sets each contact's index letter from employeeName. The name is run through
     * PinyinUtils.getPingYin, and the first character is uppercased. If it is a letter A to Z it
     * becomes the letter; digits, symbols or an empty string give "#". Null entries are skipped,
     * and the same list is returned after being changed in place.
     */
    private List<Contact> fillContactPingYing(List<Contact> list) {
        for (int i = 0; i < list.size(); i++) {
            Contact contact = list.get(i);
            if (contact != null) {
                String pinyin = PinyinUtils.getPingYin(StringUtils.value(contact.getEmployeeName()));
                String firstLetter = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
                // 判断是否为字母A-z
                if (firstLetter.matches("[A-Z]")) {
                    contact.setLetter(firstLetter.toUpperCase()); // 转为大写并赋值
                } else {
                    contact.setLetter("#"); // 如果不是则为#
                }
            }
        }
        return list;
    }

    /**
     * Same letter rule as fillContactPingYing, but it reads getName and calls
     * PinyinUtils.getPingYins, with no StringUtils.value fallback on the name. Used for the
     * mode-999 results.
     */
    private List<Contact> filledPingYing(List<Contact> list) {
        for (int i = 0; i < list.size(); i++) {
            Contact contact = list.get(i);
            if (contact != null) {
                String pinyin = PinyinUtils.getPingYins(contact.getName());
                String firstLetter = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
                // 判断是否为字母A-z
                if (firstLetter.matches("[A-Z]")) {
                    contact.setLetter(firstLetter.toUpperCase()); // 转为大写并赋值
                } else {
                    contact.setLetter("#"); // 如果不是则为#
                }
            }
        }
        return list;
    }

    /**
     * Handles mode-999 responses. A non-empty list gets index letters and is sorted by
     * contactPingyinComparator before display; an empty or null list shows the empty view. In both
     * cases a new SortContactAdapter replaces the one in listview.
     */
    HttpTaskListener contactListener = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            contactPingyinComparator = new ContactPingyinComparator();
            AllContactBean allContactBean = new Gson().fromJson(jsonString,AllContactBean.class);
            // Raw List, because AllContactBean rows are handed to filledPingYing, which expects
            // List<Contact>.
            List contacts = allContactBean.getRows();
            if (contacts != null && contacts.size() != 0) {
                stateLayout.showContentView();

                contacts = filledPingYing(contacts);

                Collections.sort(contacts, contactPingyinComparator);
            } else {
                stateLayout.showSearchEmptView();
            }
            // 实例化适配器
            sortContactAdapter = new SortContactAdapter(CommonSearchActivity.this, from_type, companyType,contacts);
            listview.setAdapter(sortContactAdapter);
        }

        @Override
        public void onException(int requestCode, String error) {
            stateLayout.showErrorView();
        }
    };

    private void initial() {
        // Positions the icon view over the caller's icon only when both an image id and source
        // bounds were passed. Otherwise the sizes stay 0 and the bundles stay empty.
        mRect = getIntent().getSourceBounds();
        //取得传过来的图片
        int id = getIntent().getExtras().getInt("search_image");
        if (id != 0 && mRect != null) {
            mOriginWidth = mRect.right - mRect.left;
            mOriginHeight = mRect.bottom - mRect.top;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOriginWidth, mOriginHeight);
            // Source bounds are in screen coordinates, but this layout starts below the status
            // bar, so the top margin is reduced by its height. For example, bounds (40, 100, 120,
            // 160) with a 60 px status bar give an 80×60 view at left 40, top 40.
            params.setMargins(mRect.left, mRect.top - getStatusBarHeight(), mRect.right, mRect.bottom);
            mImageView.setLayoutParams(params);
            mImageView.setImageResource(id);
            // android:scaleType="centerInside"先保证图片的长和宽小于或等于ImageView的边界大小，然后再以中心点为基准居中
            mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // The drawable is cast to BitmapDrawable, so the image id must refer to a bitmap
            // resource; its pixel size then decides the scale in getBundleInfo.
            Drawable drawable = getResources().getDrawable(id);
            BitmapDrawable b = (BitmapDrawable) drawable;
            Bitmap bitmap = b.getBitmap();
            getBundleInfo(bitmap);
        }
    }

    /**
     * 判断图片宽高来确定Scale
     */
    private void getBundleInfo(Bitmap bitmap) {
        // A wide or square bitmap scales its width up to the screen width, and its height to the
        // bitmap's own height. A tall one does the reverse. Example: screen 1080×1920, thumbnail
        // 80×60, 48×48 bitmap gives SCALE_WIDTH 1080/80 = 13.5 and SCALE_HEIGHT 48/60 = 0.8.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            mScaleBundle.putFloat(SCALE_WIDTH, (float) mScreenWidth / mOriginWidth);
            mScaleBundle.putFloat(SCALE_HEIGHT, (float) bitmap.getHeight() / mOriginHeight);
        } else {
            mScaleBundle.putFloat(SCALE_WIDTH, (float) bitmap.getWidth() / mOriginWidth);
            mScaleBundle.putFloat(SCALE_HEIGHT, (float) mScreenHeight / mOriginHeight);
        }
        // Moves the icon's center to the screen's horizontal center, using integer division, and
        // its top up to the content top. With the bounds above: X = 540 − (40 + 40) = 460, and Y =
        // −(100 − 60) = −40.
        mTransitionBundle.putFloat(TRANSITION_X, mScreenWidth / 2 - (mRect.left + (mRect.right - mRect.left) / 2));
        mTransitionBundle.putFloat(TRANSITION_Y, -(mRect.top - getStatusBarHeight()));
    }

    /**
     * 执行扩大动画
     */
    private void runEnterAnim() {
        // The view animates from the bounds set in initial using the four bundle values. The two
        // delayed messages then run in order: the search row appears at DURATION, and the keyboard
        // opens at twice DURATION, once the row can take focus.
        mImageView.animate()
                .setInterpolator(DEFAULT_INTERPOLATOR)
                .setDuration(DURATION)
                .scaleX(mScaleBundle.getFloat(SCALE_WIDTH))
                .scaleY(mScaleBundle.getFloat(SCALE_HEIGHT))
                .translationX(mTransitionBundle.getFloat(TRANSITION_X))
                .translationY(mTransitionBundle.getFloat(TRANSITION_Y))
                .start();
        mImageView.setVisibility(View.VISIBLE);

        // 显示图标后，再显示文字
        mHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_EDIT, DURATION);

        // 显示文字后, 弹出键盘 模拟
        mHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_KEYBOARD, DURATION * 2);
    }

    /**
     * 执行缩小动画
     */
    private void runExitAnim() {
        // DealApplyFragment is launched without source bounds, so there is nothing to zoom back to
        // and the screen simply finishes. Every other caller hides the search row, shows the icon,
        // and animates it back to scale 1 at its starting spot before finishing.
        switch (tempClassName) {
            case "DealApplyFragment":
                finish();
                break;
            default:
                searchLine.setVisibility(View.GONE);//隐藏下划线
                searchTop.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);

                // 缩小动画
                mImageView.animate()
                        .setInterpolator(DEFAULT_INTERPOLATOR)
                        .setDuration(DURATION)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .translationX(0.0f)
                        .translationY(0.0f)
                        .withEndAction(() -> {
                            // finish waits for the animation's end action so the shrink is
                            // visible. overridePendingTransition(0, 0) stops a system close
                            // animation from playing on top.
                            CommonSearchActivity.this.finish();//操作完成之后finish掉Activity
                            CommonSearchActivity.this.overridePendingTransition(0, 0);//不需要系统按的默认动画
                        }).start();
                break;
        }
    }

    /**
     * Created while the activity is being constructed, so it handles messages on that thread's
     * looper; runEnterAnim posts both messages with delays.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case MESSAGE_SHOW_KEYBOARD:
                    CommonUtils.showKeyboard(mContext, searchEdit);
                    break;
                case MESSAGE_SHOW_EDIT:
                    // The icon is replaced by the search row and underline, and the box takes
                    // focus so the keyboard step that follows has a target.
                    mImageView.setVisibility(View.GONE);
                    searchTop.setVisibility(View.VISIBLE);
                    searchLine.setVisibility(View.VISIBLE);
                    searchEdit.requestFocus();
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // All back navigation, including the cancel button, goes through the exit animation
        // instead of the default finish.
        runExitAnim();
    }

    /**
     * 获取屏幕尺寸
     */
    private void getScreenSize() {
        // Fills mScreenWidth and mScreenHeight in pixels from the default display; getBundleInfo
        // uses them as the scale targets.
        Display display = getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);

        mScreenWidth = outPoint.x;
        mScreenHeight = outPoint.y;
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Looks up the platform dimension "status_bar_height" by name; returns -1 when that
        // resource is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    /**
     * 显示搜索结果
     */
    private void showSearchResult() {
        // The watcher only logs each change. Searches start only from the keyboard search action,
        // from onActivityResult, or from the automatic empty search in DealApplyFragment mode.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("SearchActivity", " afterTextChanged 调用了 s=" + s.toString());
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 公司列表
    ///////////////////////////////////////////////////////////////////////////
    BaseRecyclerViewAdapter.OnItemClickLitener companyItemClickListener = new BaseRecyclerViewAdapter.OnItemClickLitener() {
        @Override
        public void onItemClick(View view, int position) {
            CompanySelectBean.Rows rows = companySelectAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("companyName", rows.getServerName());
            intent.putExtra("serverId", rows.getServerId());
            intent.putExtra("serverName", rows.getServerName());
            intent.putExtra("bindFlag", rows.getBindFlag());
            intent.putExtra("companyCode", rows.getCompanyCode());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * 获取公司列表
     */
    HttpTaskListener companyHttpListener = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            CompanySelectBean bean = new Gson().fromJson(jsonString, CompanySelectBean.class);
            // Anything other than code 200 leaves both the list and the state view unchanged. A
            // 200 replaces the rows and shows the empty view when there are none.
            if (bean.getMessage().getCode() == 200) {
                companySelectAdapter.setData(bean.getRows());

                if (bean.getRows() != null && bean.getRows().size() != 0) {
                    stateLayout.showContentView();
                } else {
                    stateLayout.showSearchEmptView();
                }
            }
        }

        @Override
        public void onException(int requestCode, String errorString) {
            stateLayout.showErrorView();
        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // 人员列表
    ///////////////////////////////////////////////////////////////////////////
    BaseRecyclerViewAdapter.OnItemClickLitener personItemClickListener = new BaseRecyclerViewAdapter.OnItemClickLitener() {
        // Returns the chosen person's name and employeeId to the caller with RESULT_OK.
        @Override
        public void onItemClick(View view, int position) {
            SysUser rows = personSelectAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("name", rows.getName());
            intent.putExtra("employeeId", rows.getEmployeeId());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * 获取人员列表
     */
    HttpTaskListener personHttpListener = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            SponsorBean bean = new Gson().fromJson(jsonString, SponsorBean.class);
            // Same handling as companyHttpListener, but rows are parsed into a SponsorBean for the
            // person adapter.
            if (bean.getMessage().getCode() == 200) {
                personSelectAdapter.setData(bean.getRows());

                if (bean.getRows() != null && bean.getRows().size() != 0) {
                    stateLayout.showContentView();
                } else {
                    stateLayout.showSearchEmptView();
                }
            }
        }

        @Override
        public void onException(int requestCode, String errorString) {
            stateLayout.showErrorView();
        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // 工单执行标的
    ///////////////////////////////////////////////////////////////////////////
    BaseRecyclerViewAdapter.OnItemClickLitener objectItemClickListener = new BaseRecyclerViewAdapter.OnItemClickLitener() {
        // Returns the chosen asset. The assetId travels as "hardwareId", together with owner code,
        // server name and bindFlag.
        @Override
        public void onItemClick(View view, int position) {
            ScannerAsset rows = objectSelectAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("name", rows.getAssetName());
            intent.putExtra("hardwareId", rows.getAssetId());
            intent.putExtra("ownerCode", rows.getOwnerCode());
            intent.putExtra("serverName", rows.getServerName());
            intent.putExtra("bindFlag", rows.getBindFlag());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * 获取标的列表
     */
    HttpTaskListener objectHttpListener = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            AssetSearchBean bean = new Gson().fromJson(jsonString, AssetSearchBean.class);
            // Same flow as the other list listeners: rows replace the adapter data on code 200,
            // and the empty view is shown when there are none.
            if (bean.getMessage().getCode() == 200) {
                objectSelectAdapter.setData(bean.getRows());

                if (bean.getRows() != null && bean.getRows().size() != 0) {
                    stateLayout.showContentView();
                } else {
                    stateLayout.showSearchEmptView();
                }
            }
        }

        @Override
        public void onException(int requestCode, String errorString) {
            stateLayout.showErrorView();
        }
    };


    /**
     * Handles mode-998 responses. A new FriendCompanyAdapter is created and set on every response,
     * so old results are dropped. Null rows leave it empty, and the state view is changed only on
     * error.
     */
    HttpTaskListener friendcompany = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            friendCompanyAdapter = new FriendCompanyAdapter(mContext, from_type, thisCompanyType);
            recyclerView.setAdapter(friendCompanyAdapter);
            EnterpriseBean enterpriseBean = new Gson().fromJson(jsonString, EnterpriseBean.class);
            if (enterpriseBean.getRows() != null) {
                friendCompanyAdapter.addAll(enterpriseBean.getRows());
            }
        }

        @Override
        public void onException(int requestCode, String exceptionString) {
            stateLayout.showErrorView();
        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // 选择备件
    ///////////////////////////////////////////////////////////////////////////
    BaseRecyclerViewAdapter.OnItemClickLitener spareItemClickListener = new BaseRecyclerViewAdapter.OnItemClickLitener() {
        // Returns the chosen spare part: its assetName as "hardName" and its storeId as "spareId".
        @Override
        public void onItemClick(View view, int position) {
            SpareSearchBean.Rows rows = spareSelectAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("hardName", rows.getAssetName());
            intent.putExtra("spareId", rows.getStoreId());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * 获取备件列表
     */
    HttpTaskListener spareListener = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            SpareSearchBean bean = new Gson().fromJson(jsonString, SpareSearchBean.class);
            if (bean.getMessage().getCode() == 200) {
                // Rows replace the adapter data only when the list is non-empty; an empty result
                // shows the empty view without clearing the adapter.
                if (bean.getRows() != null && bean.getRows().size() != 0) {
                    stateLayout.showContentView();
                    spareSelectAdapter.setData(bean.getRows());
                } else {
                    stateLayout.showSearchEmptView();
                }
            }
        }

        @Override
        public void onException(int requestCode, String errorString) {
            stateLayout.showErrorView();
        }
    };

    /**
     * Handles mode-997 responses. Non-empty rows get index letters and are sorted by
     * contactPinyinComparator before display. A null contactBean changes nothing.
     */
    HttpTaskListener friendContact = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            CompanyContactBean contactBean = new Gson().fromJson(jsonString, CompanyContactBean.class);
            if (contactBean != null) {
                contactList = contactBean.getRows();
                // Empty results clear the previous rows and show the empty view.
                if (CollectionUtil.getCount(contactList) > 0) {
                    stateLayout.showContentView();
                    contactList = fillContactPingYing(contactList);
                    Collections.sort(contactList, contactPinyinComparator);
                    sortContactAdapter = new SortContactAdapter(CommonSearchActivity.this, from_type, thisCompanyType, contactList);
                    listview.setAdapter(sortContactAdapter);
                } else {
                    sortContactAdapter = new SortContactAdapter(CommonSearchActivity.this, from_type, thisCompanyType, new ArrayList<>());
                    listview.setAdapter(sortContactAdapter);
                    stateLayout.showSearchEmptView();
                }
            }
        }

        @Override
        public void onException(int requestCode, String exceptionString) {
            stateLayout.showErrorView();
        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // 消息
    ///////////////////////////////////////////////////////////////////////////
    BaseRecyclerViewAdapter.OnItemClickLitener messageItemClickListener = new BaseRecyclerViewAdapter.OnItemClickLitener() {
        @Override
        public void onItemClick(View view, int position) {
            // An empty type marks a conversation row added by the RongIM callback. The server rows
            // have their type set from the map key in messageListener.
            MsgBean.RowsBean rows = newsMsgAdapter.getItem(position);
            if (TextUtils.isEmpty(rows.getType())) {
                Conversation conversation = rows.getConversation();
                String targetId = conversation.getTargetId();
                // A conversation whose target is the current IM user is refused with a message
                // instead of being opened.
                if (targetId.equals(RongIM.getInstance().getCurrentUserId())) {
                    showCenterInfoMsg(getResources().getString(R.string.Cant_chat_with_yourself));
                } else {
                    Conversation.ConversationType conversationType = conversation.getConversationType();
                    String title;
                    if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                        title = "";
                    } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        // A private chat title comes from the cached user info, or "" when none is
                        // cached; group chats always get "".
                        title = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId()) != null ? RongUserInfoManager.getInstance().getUserInfo(targetId).getName() : "";
                    } else {
                        title = "";
                    }
                    RongIM.getInstance().startConversation(mContext, conversationType, targetId, title);
                }
            } else {
                // Server message groups open MessageDealActivity with their type and the current
                // query, except types whose first character is "7", which do nothing.
                if (!"7".equals(rows.getType().substring(0, 1))) {
                    MessageDealActivity.openActivity(CommonSearchActivity.this, rows.getType(), editSearch);
                }
            }
        }
    };

    HttpTaskListener messageListener = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            MsgBean bean = new Gson().fromJson(jsonString, MsgBean.class);
            if (bean.getMessage().getCode() == 200) {
                List<MsgBean.RowsBean> tempList = new ArrayList<>();
                // rows is a map keyed by message type. Each value is tagged with its key so that
                // messageItemClickListener can tell it apart from a conversation row.
                for (String key : bean.getRows().keySet()) {
                    MsgBean.RowsBean rowsBean = bean.getRows().get(key);
                    rowsBean.setType(key);
                    tempList.add(rowsBean);
                }

                // Appended after any conversations already inserted. The empty check counts both
                // sources, so conversations alone are enough to show content.
                msgList.addAll(tempList);
                newsMsgAdapter.setData(msgList);

                if (msgList.size() != 0) {
                    stateLayout.showContentView();
                } else {
                    stateLayout.showSearchEmptView();
                }

            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }

        @Override
        public void onException(int requestCode, String errorString) {
            stateLayout.showErrorView();
        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // 申请
    ///////////////////////////////////////////////////////////////////////////
    HttpTaskListener applyListener = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            // The adapter is cleared before parsing, so a failed status code leaves an empty list
            // and shows the server message.
            applyListAdapter.clean();

            ApplyListBean bean = new Gson().fromJson(jsonString, ApplyListBean.class);
            if (bean.getMessage().getCode() == 200) {
                applyListAdapter.setData(bean.getRows());
                if (applyListAdapter.getData().size() != 0) {
                    stateLayout.showContentView();
                } else {
                    stateLayout.showSearchEmptView();
                }
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }

        @Override
        public void onException(int requestCode, String errorString) {
            stateLayout.showErrorView();
        }
    };

    /**
     * Opens the application detail screen, passing orderId and orderType as strings.
     */
    BaseRecyclerViewAdapter.OnItemClickLitener applyItemClickListener = (view, position) -> {
        ApplyListBean.RowsBean rows = applyListAdapter.getItem(position);
        ApplyInformationActivity.openActivity(CommonSearchActivity.this, StringUtils.value(rows.getOrderId()), StringUtils.value(rows.getOrderType()));
    };

    /*--------------------------------
            盘点单
    ---------------------------------*/
    private DealConsInventoryAdapter dealConsInventoryAdapter;
    /**
     * Shared by the list request and the delete request, and told apart by requestCode. 6001
     * appends list rows and 6005 handles the result of a delete.
     */
    HttpTaskListener conInventoryListener = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            if (requestCode == 6001) {
                // The first parse is only for the status code. Gson cannot type the generic rows
                // from a raw class, so the "rows" array is parsed again below with a TypeToken for
                // ConsInventoryItem.
                CommonListObjBean<ConsInventoryItem> bean = new Gson().fromJson(jsonString, CommonListObjBean.class);
                if (bean.getMessage().getCode() == 200) {
                    try {
                        JSONObject object = new JSONObject(jsonString);
                        String rows = object.getString("rows");
                        List<ConsInventoryItem> list = new Gson().fromJson(rows, new TypeToken<ArrayList<ConsInventoryItem>>() {
                        }.getType());
                        dealConsInventoryAdapter.addAll(list);

                        if (dealConsInventoryAdapter.getItemCount() != 0) {
                            stateLayout.showContentView();
                        } else {
                            stateLayout.showSearchEmptView();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 6005) {
                CommonStrBean bean = new Gson().fromJson(jsonString, CommonStrBean.class);
                if (bean.getMessage().getCode() == 200) {
                    // After a delete succeeds, it posts WorkDeskFreshEvent(10012), shows a toast,
                    // and notifies the adapter at lastPosition, the row the delete button was on.
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10012));
                    showCenterSuccessMsg("删除成功");
                    dealConsInventoryAdapter.notifyItemRemoved(lastPosition);
                } else {
                    showCenterInfoMsg(StringUtils.value(bean.getMessage().getMessage()));
                }
            }
        }

        @Override
        public void onException(int requestCode, String exceptionString) {
            stateLayout.showErrorView();
        }
    };

    /**
     * -1 until an item is clicked. Every click sets it, and the 6005 branch of
     * conInventoryListener reads it.
     */
    private int lastPosition = -1;
    BaseRecyclerViewAdapter.OnItemClickLitener consInventoryListener = (view, position) -> {
        lastPosition = position;
        ConsInventoryItem bean = dealConsInventoryAdapter.getItem(position);
        int viewId = view.getId();
        // Dispatches by the clicked view's id: the edit button opens the editor with 999, the
        // delete button asks for confirmation first, and any other view opens the detail page.
        switch (viewId) {
            case R.id.btn_edit:
                CreateConsInventoryAct.openActivity(CommonSearchActivity.this, 999, bean);
                break;
            case R.id.btn_delete:
                new AlertDialog.Builder(CommonSearchActivity.this)
                        .setTitle("删除盘点单")
                        .setMessage("确定要删除“盘点单" + StringUtils.valueWithEnd(bean.getInventoryName()) + "”吗？")

                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // The delete request reuses conInventoryListener, whose 6005 branch
                            // handles the reply.
                            ServiceRequestManager.getManager().deleteConInventoryItem(CommonSearchActivity.this, StringUtils.value(bean.getInventoryId()), conInventoryListener);
                        })
                        .show();
                break;
            default:
                DetailConsInventoryAct.openActivity(CommonSearchActivity.this, StringUtils.value(bean.getInventoryId()));
                break;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen returning RESULT_OK re-runs the current query, whatever the request
        // code, so edits made elsewhere show up in the results.
        if(resultCode == RESULT_OK){
            searchData(StringUtils.value(searchEdit.getText().toString()));
        }
    }
}
