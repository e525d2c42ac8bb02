/*
 * Shows one knowledge item, picked by the knowledgeId extra, in a two-page ViewPager: the details
 * fragment first and the comment list second. A bottom bar holds the comment input and the collect
 * control. onCreate records a view, builds the pages and requests the details, and onSuccess then
 * fills the comment count, the collection count and state, and decides whether the bar is visible.
 * Tapping the input card, or receiving a KnowCommentReplyEvent, plays a short animation that swaps
 * the bar for the send row and opens the keyboard. The window growing back through onResize swaps
 * them back. LIKE_CHECK, recodeNum and parentId are shared between the click handlers and the
 * result callback.
 */
package com.renroria.yunlong.activity.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ViewpagerFragmentAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.KnowDetailsBean;
import com.renroria.yunlong.event.KnowCommentRefreshEvent;
import com.renroria.yunlong.event.KnowCommentReplyEvent;
import com.renroria.yunlong.fragment.KnowCommentFrament;
import com.renroria.yunlong.fragment.KnowInformationFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.CommonUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.CheckSoftInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click, resize and text listener, and is passed as the callback argument to
 * ServiceRequestManager requests, whose outcomes reach onSuccess or onException with an int
 * request type.
 */
public class KnowInformationActivity extends BaseActivity
        implements View.OnClickListener, CheckSoftInputLayout.OnResizeListener, TextWatcher {

    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.card_input)
    CardView cardInput;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_animation)
    TextView tvAnimation;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.card_send)
    CardView cardSend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.root_layout)
    CheckSoftInputLayout rootLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private Unbinder unBinder;

    /**
     * Id of the shown item, read once from the intent in onCreate and sent with every request this
     * class makes.
     */
    private String knowledgeId;
    /**
     * Id of the comment being replied to; set by onCommentReplyEvent, sent by sendComment, and
     * reset to an empty string after a comment succeeds.
     */
    private String parentId;
    /**
     * Whether the current user has collected the item; changed only by the details result and by a
     * confirmed collection toggle, never by the click itself.
     */
    private boolean LIKE_CHECK;
    /**
     * Comment count shown in tvBar; taken from the details result and raised by one per successful
     * comment, so the bar updates without reloading the details.
     */
    private int recodeNum;


    /**
     * An Application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is added there; an
     * Activity context starts the screen in the caller's task.
     */
    public static void openActivity(Context context, String knowledgeId) {
        Intent intent = new Intent(context, KnowInformationActivity.class);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("knowledgeId", knowledgeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_information);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        // Views must be bound before initView and the listeners use them; the bus registration
        // lets onCommentReplyEvent receive reply events.
        unBinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        showInput = false;
        // knowledgeId must be read before the three calls below, which all send it.
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        addNumView();
        initView();
        initData();
    }

    /**
     * Reports one view of this item; unlike the other requests it passes null rather than this as
     * the callback argument.
     */
    private void addNumView() {
        Map<String, String> map = new HashMap<>();
        map.put("knowledgeId", "" + knowledgeId);
        ServiceRequestManager.getManager().setKnowNumView(mContext, JsonMapListUtil.mapToJson(map), null);
    }

    private void initView() {
        // Page order matters: index 0 is the details fragment and index 1 the comment list, which
        // rl_comment, onBackPressed and the comment result all rely on.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new KnowInformationFragment(knowledgeId));
        fragmentList.add(new KnowCommentFrament(knowledgeId));
        ViewpagerFragmentAdapter adapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        rootLayout.setOnResizeListener(this);
        // Input is capped at 200 characters and passed through the shared emoji filter; the text
        // watcher recolours the send card as the text empties or fills.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200), AppHelper.emojiFilter});
        etInput.addTextChangedListener(this);
        cardInput.setOnClickListener(this);
        rlComment.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        btSend.setOnClickListener(this);
    }

    /**
     * createUserId comes from ownerBean when companyType is "1" and from serviceLoginBean when it
     * is "2"; any other type sends the request without it. sendComment and setCollection repeat
     * the same choice.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("knowledgeId", knowledgeId);
        if ("1".equals(companyType)) {
            map.put("createUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            map.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        ServiceRequestManager.getManager().getKnowDetails(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_input:
                // A plain tap resets the hint to the default prompt, replacing a reply hint left
                // by onCommentReplyEvent, but parentId itself is kept.
                etInput.setHint("请文明措辞，可能会红哦~");
                showInputAnimation();
                break;
            case R.id.rl_comment:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_collection:
                // LIKE_CHECK is not changed here: flag 2 is sent when the item is already
                // collected and flag 1 when it is not, and the state flips in onSuccess once the
                // server answers.
                if (LIKE_CHECK) {
                    setCollection(2);
                } else {
                    setCollection(1);
                }
                break;
            case R.id.bt_send:
                sendComment();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the typed text as a comment, or as a reply when parentId holds a target. Empty text
     * stops with a message before any request is made, and recordUserId follows the companyType
     * choice used in initData.
     */
    private void sendComment() {
        String string = etInput.getText().toString();
        if (TextUtils.isEmpty(string)) {
            showCenterInfoMsg("评论内容不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        if ("1".equals(companyType)) {
            map.put("recordUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            map.put("recordUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        map.put("knowledgeId", knowledgeId);
        map.put("recordContent", string);
        map.put("parentId", parentId);
        ServiceRequestManager.getManager().sendComment(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Stretches the input card to 1.4 times its width over 200 ms, anchored at its left edge since
     * no pivot is given, then drops the stretch. Only when it ends is the bar swapped for the send
     * row and the keyboard opened.
     */
    private void showInputAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.4f,
                1f, 1f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llShow.setVisibility(View.GONE);
                llSend.setVisibility(View.VISIBLE);
                // The field is made focusable before requestFocus, so it can take focus even if
                // the layout left it unfocusable.
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
                CommonUtils.showKeyboard(mContext, etInput);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        cardInput.startAnimation(scaleAnimation);
    }

    /**
     * Going by how onClick picks it, type 1 collects and type 2 removes the collection. The result
     * is handled in onSuccess, where LIKE_CHECK still holds the state from before the request.
     */
    private void setCollection(int type) {
        Map<String, String> map = new HashMap<>();
        if ("1".equals(companyType)) {
            map.put("createUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            map.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        map.put("knowledgeId", knowledgeId);
        map.put("flag", "" + type);
        ServiceRequestManager.getManager().setKnowLike(mContext, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * tvAnimation fades out while rising by its own height over 500 ms, and fillAfter keeps it at
     * that faded, raised end. The state change sits in onAnimationStart, so the count and icon
     * update as the effect begins.
     */
    private void collectionAnimation() {
        tvAnimation.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        animationSet.addAnimation(alphaAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, -1);
        translateAnimation.setDuration(500);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LIKE_CHECK = true;
                tvCollection.setTextColor(getResources().getColor(R.color.color_f2ae47));
                // The count is re-read from the label rather than a field, so it follows the value
                // set by the details result and earlier toggles; for example 12 becomes 13.
                int count = Integer.parseInt(tvCollection.getText().toString()) + 1;
                tvCollection.setText("" + count);
                ivCollection.setImageResource(R.mipmap.icon_know_collection_pre);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        tvAnimation.startAnimation(animationSet);
    }

    /**
     * Runs on the main thread because it touches views; storing parentId before opening the input
     * makes the next send a reply to that comment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentReplyEvent(KnowCommentReplyEvent event) {
        parentId = event.getParentId();
        etInput.setHint("你正在回复 " + event.getUserName());
        showInputAnimation();
    }

    /**
     * Each case acts only when the decoded message code is 200; any other code leaves the screen
     * as it was.
     */
    @Override
    public void onSuccess(int requestType, String result) {
        switch (requestType) {
            case 1:
                KnowDetailsBean detailsBean = new Gson().fromJson(result, KnowDetailsBean.class);
                if (detailsBean.getMessage().getCode() == 200) {
                    KnowDetailsBean.RowsBean rowsBean = detailsBean.getRows();
                    // recordNum arrives as text and is parsed into recodeNum so later comments can
                    // add to it.
                    recodeNum = Integer.parseInt(rowsBean.getRecordNum());
                    CommonUtils.setBarTextView(tvBar, recodeNum);
                    tvCollection.setText("" + rowsBean.getFavoriteNum());
                    // A favoritesType other than "0" or "1" leaves the icon, colour and LIKE_CHECK
                    // as they were.
                    if ("0".equals(rowsBean.getFavoritesType())) {
                        LIKE_CHECK = false;
                        tvCollection.setTextColor(getResources().getColor(R.color.color_808080));
                        ivCollection.setImageResource(R.mipmap.icon_know_collection_nor);
                    } else if ("1".equals(rowsBean.getFavoritesType())) {
                        LIKE_CHECK = true;
                        tvCollection.setTextColor(getResources().getColor(R.color.color_f2ae47));
                        ivCollection.setImageResource(R.mipmap.icon_know_collection_pre);
                    }
                    // The bar is shown for companyType "1" only when ModuleUtil.showButton allows
                    // "C,I", and for every other type only while isOperationExpire reports false.
                    if ("1".equals(companyType)) {
                        if (ModuleUtil.showButton("C,I", false)) {
                            llShow.setVisibility(View.VISIBLE);
                        } else {
                            llShow.setVisibility(View.GONE);
                        }
                    } else {
                        if (!ModuleUtil.isOperationExpire()) {
                            llShow.setVisibility(View.VISIBLE);
                        } else {
                            llShow.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 2:
                CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);
                if (commonStrBean.getMessage().getCode() == 200) {
                    // LIKE_CHECK still holds the pre-request state. True means an uncollect just
                    // succeeded, so the count drops by one, for example 13 to 12. False means a
                    // collect succeeded, and collectionAnimation raises the count and sets the
                    // flag.
                    if (LIKE_CHECK) {
                        LIKE_CHECK = false;
                        tvCollection.setTextColor(getResources().getColor(R.color.color_808080));
                        int num = Integer.parseInt(tvCollection.getText().toString()) - 1;
                        tvCollection.setText("" + num);
                        ivCollection.setImageResource(R.mipmap.icon_know_collection_nor);
                    } else {
                        collectionAnimation();
                    }
                }
                break;
            case 3:
                CommonStrBean strBean = new Gson().fromJson(result, CommonStrBean.class);
                if (strBean.getMessage().getCode() == 200) {
                    // The count is raised locally instead of reloading the details, and clearing
                    // parentId makes the next send a top-level comment.
                    recodeNum = recodeNum + 1;
                    CommonUtils.setBarTextView(tvBar, recodeNum);
                    showCenterInfoMsg("评论成功");
                    etInput.setText("");
                    parentId = "";
                    // On the details page the user is taken to the comments; if the comments are
                    // already showing, a KnowCommentRefreshEvent is posted instead.
                    if (viewPager.getCurrentItem() == 0) {
                        viewPager.setCurrentItem(1);
                    } else if (viewPager.getCurrentItem() == 1) {
                        EventBus.getDefault().post(new KnowCommentRefreshEvent());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onException(int requestType, String result) {

    }

    /**
     * Back from the comments page returns to the details page instead of leaving; only from page 0
     * does it finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 0) {
            finish();
        } else if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Restores the bar when the window grows back with an unchanged width. The first measure (old
     * height 0) and width changes such as rotation are ignored. For example, 1200 to 1800 at the
     * same width hides llSend and shows llShow, while a shrink or an equal height does nothing.
     */
    @Override
    public void onResize(int widthMeasureSpec, int heightMeasureSpec, int oldWidthMeasureSpec, int oldHeightMeasureSpec) {
        if (oldHeightMeasureSpec == 0)
            return;
        if (widthMeasureSpec != oldWidthMeasureSpec) {
            return;
        }
        if (heightMeasureSpec >= oldHeightMeasureSpec) {
            if (heightMeasureSpec > oldHeightMeasureSpec) {
                llSend.setVisibility(View.GONE);
                llShow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The colour is only a cue: sendComment checks for empty text on its own.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s.toString())) {
            cardSend.setCardBackgroundColor(getResources().getColor(R.color.color_ced5e0));
        } else {
            cardSend.setCardBackgroundColor(getResources().getColor(R.color.colorMain));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Releases the view bindings and the bus registration made in onCreate, so no later event
     * reaches views that are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unBinder != null)
            unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
