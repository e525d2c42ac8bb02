/*
 * Shows a two-tab form for one feedback entry and hands the filled entry back to the caller; one
 * tab holds the basic fields and the other the attachments. OpenActivityForResult passes a
 * FeedbackInfo in the Intent, and initView builds the tabs around it. If the entry already has an
 * id, initView requests its attachments, and fileListener fills the upload tab from the entry's
 * comma-separated attachment fields. On submit, onClick joins the upload tab's files into the same
 * comma-separated form, stores them on the entry taken from the basic-info tab, and returns it as
 * an OK result without making any save request here.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AppAffix;
import com.renroria.yunlong.bean.FeedbackInfo;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.fragment.AddObjectFeedBackFragment;
import com.renroria.yunlong.fragment.FileUploadFragment;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:反馈内容的填写与提交
 */
public class AddObjectFeedBackActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private Unbinder unBinder;
    private AddObjectFeedBackFragment feedBackFragment;
    private FileUploadFragment fileUploadFragment;
    private FeedbackInfo info;

    /**
     * A Context must be an Activity. A Fragment starts the screen through its own
     * startActivityForResult, so the result returns to that Fragment. Anything else does nothing,
     * and info may be null.
     */
    public static void OpenActivityForResult(Object activityOrFragment, int requestCode, FeedbackInfo info) {
        Intent intent = null;
        if (activityOrFragment instanceof Context) {
            intent = new Intent((Context) activityOrFragment, AddObjectFeedBackActivity.class);
            intent.putExtra("feedbackInfo", info);
            ((Activity) activityOrFragment).startActivityForResult(intent, requestCode);
        } else if (activityOrFragment instanceof Fragment) {
            intent = new Intent(((Fragment) activityOrFragment).getContext(), AddObjectFeedBackActivity.class);
            intent.putExtra("feedbackInfo", info);
            ((Fragment) activityOrFragment).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_work);
        // The Unbinder is kept so that onDestroy can clear the view fields.
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        initView();
    }

    private void initView() {
        info = (FeedbackInfo) getIntent().getSerializableExtra("feedbackInfo");
        simpleTileView.setTitle("反馈内容");
        btSendWork.setText("提交");
        btSendWork.setOnClickListener(this);

        // Titles and fragments match by index: tab 0 holds the basic-info fragment built with
        // info, and tab 1 holds the upload fragment. Both fragments are also kept in fields
        // because onClick and fileListener read from them directly.
        String[] title = {"基本信息", "添加附件"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(feedBackFragment = new AddObjectFeedBackFragment(info));
        fragmentList.add(fileUploadFragment = new FileUploadFragment());

        TablayoutAdapter adapter = new TablayoutAdapter(getSupportFragmentManager(), fragmentList, title);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager); // 与 tabLayout 绑定

        //对附件的特殊处理
        if (info != null) {
            if (StringUtils.isNotEmpty(info.getId())) {
                //已经保存了，可以获取附件了
                initFile();
            }
        }
    }

    /**
     * 描述:初始化附件
     */
    private void initFile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("correlationId", StringUtils.value(info.getId()));
        params.put("type", "54");
        // The parameter map is turned into a JSON string before it is sent, and the reply goes to
        // fileListener rather than to this activity.
        ServiceRequestManager.getManager().getWorkAnnex(this, "inspectionObject", "0",
                JsonMapListUtil.mapToJson(params), fileListener);
    }

    /**
     * 描述:获取附件
     */
    HttpTaskListener fileListener = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestId, String json) {
            //根据反馈信息中以逗号分隔的附件字段组装附件列表
            List<AppAffix> annexList = new ArrayList<>();
            // The reply json is not read; the list is rebuilt from info. info is non-null here
            // because initFile runs only for an entry with an id. An empty attachPath gives an
            // empty list, which is still passed to the upload tab.
            if (StringUtils.isNotEmpty(info.getAttachPath())) {
                if (info.getAttachPath().contains(",")) {
                    // Fields are matched by position, so filenames, attachSize and fileTime must
                    // each split into at least as many parts as attachPath. Example: attachPath
                    // "a.jpg,b.jpg" with filenames "a,b" gives two AppAffix entries, (a, a.jpg)
                    // and (b, b.jpg).
                    for (int i = 0; i < info.getAttachPath().split(",").length; i++) {
                        AppAffix files = new AppAffix();
                        files.setFilename(StringUtils.value(info.getFilenames().split(",")[i]));
                        files.setAttachPath(StringUtils.value(info.getAttachPath().split(",")[i]));
                        files.setAttachSize(StringUtils.value(info.getAttachSize().split(",")[i]));
                        files.setFileTime(StringUtils.value(info.getFileTime().split(",")[i]));
                        annexList.add(files);
                    }
                } else {
                    // Without a comma, each whole field value forms one attachment.
                    AppAffix files = new AppAffix();
                    files.setFilename(StringUtils.value(info.getFilenames()));
                    files.setAttachPath(StringUtils.value(info.getAttachPath()));
                    files.setAttachSize(StringUtils.value(info.getAttachSize()));
                    files.setFileTime(StringUtils.value(info.getFileTime()));
                    annexList.add(files);
                }
            }
            fileUploadFragment.setData(annexList);
        }

        // A failed request leaves the upload tab as it was.
        @Override
        public void onException(int requestId, String json) {

        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_send_work) {
            List<UpdateUserIconBean> bean = fileUploadFragment.getPhotoInfo();

            //获取拍摄的附件
            StringBuffer filenames = new StringBuffer();
            StringBuffer attachPath = new StringBuffer();
            StringBuffer size = new StringBuffer();
            StringBuffer filetimes = new StringBuffer();

            // The last file gets no trailing comma, so two files named x and y give "x,y". The
            // four strings keep the same part count that fileListener relies on when the entry is
            // reopened. An empty list gives four empty strings.
            for (int i = 0; i < bean.size(); i++) {
                UpdateUserIconBean updateUserIconBean = bean.get(i);
                if (i == bean.size() - 1) {
                    filenames.append(updateUserIconBean.getName());
                    attachPath.append(updateUserIconBean.getPath());
                    size.append(updateUserIconBean.getSize());
                    filetimes.append(updateUserIconBean.getFileTime());
                } else {
                    filenames.append(updateUserIconBean.getName()).append(",");
                    attachPath.append(updateUserIconBean.getPath()).append(",");
                    size.append(updateUserIconBean.getSize()).append(",");
                    filetimes.append(updateUserIconBean.getFileTime()).append(",");
                }
            }

            // The basic-info fragment supplies the entry. If it returns null, a new FeedbackInfo
            // is used so that the attachment fields still have somewhere to go.
            info = feedBackFragment.getInfo();
            if (info == null) {
                info = new FeedbackInfo();
            }
            //赋值
            info.setFilenames(filenames.toString());
            info.setAttachPath(attachPath.toString());
            info.setAttachSize(size.toString());
            info.setFileTime(filetimes.toString());
            // The caller gets the entry back under the same "feedbackInfo" key used to open this
            // screen.
            Intent intent = new Intent();
            intent.putExtra("feedbackInfo", info);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the activity is torn down.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
