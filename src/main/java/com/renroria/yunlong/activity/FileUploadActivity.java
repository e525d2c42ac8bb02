/*
 * Lets the user edit the attachment list of a record identified by the "id" extra: it loads the
 * existing attachments for the "from" module, lets the user add photos, videos and recorded audio,
 * remove entries, and then saves the whole list back. Picked images and audio, and recordings, are
 * uploaded at once through UploadManger, and each successful upload response is parsed into an
 * item and appended to the MutilTypeFileAdapter, whose data is what saveData serializes. Videos
 * are first compressed into the cache directory, and the compression callback starts their uploads
 * once the reported count matches the selection size. Recording needs storage and microphone
 * permission; the permission callback builds the bottom popup and the Mp3Recorder, whose press and
 * release gestures start and stop recording. EventBus registration in initView is paired with
 * unregistration in onDestroy, and a successful save posts a WorkPageRefreshEvent and finishes.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.czt.mp3recorder.Mp3Recorder;
import com.czt.mp3recorder.Mp3RecorderUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.iceteck.silicompressorr.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.adapter.MutilTypeFileAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AppAffix;
import com.renroria.yunlong.bean.AppAffixBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.MutilTypeFileBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.event.RecordPlayEvent;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.DownloadUtils;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.service.AudioPlayService;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.utils.UploadManger;
import com.renroria.yunlong.view.BasePopwindow;
import com.renroria.yunlong.view.ClickImageView;
import com.renroria.yunlong.view.PressImageButton;
import com.tencent.smtt.sdk.TbsVideo;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.PermissionUtil;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import github.opensource.dialog.BeToastUtil;
import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:上传附件 用于工单添加附件  上传类型 音频 图片 视频
 */
public class FileUploadActivity extends BaseActivity implements View.OnClickListener,
        PromptButtonListener, PressImageButton.OnGestureListener,
        RationaleListener, PermissionListener,
        HttpTaskListener, MutilTypeFileAdapter.ItemClickListener,
        DownloadUtils.DownloadLisener, VideoCompress.CompressListener, Mp3Recorder.Callback {

    /**
     * Anchor view that the recording popup is shown from when audio permission is granted.
     */
    private RelativeLayout rootLayout;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private RecyclerView mRecyclerView;
    private MutilTypeFileAdapter adapter;

    /**
     * Chooses the picker in doAction: true opens the gallery (set by the "upload file" entry),
     * false opens the camera (set by the "upload image" entry).
     */
    private boolean mode = false;
    private LinearLayout mFileUpload;
    private LinearLayout mImageUpload;
    private LinearLayout mAudioUpload;
    /**
     * Bottom-sheet buttons; their label text is what onClick(PromptButton) switches on, so labels
     * and case strings must match exactly.
     */
    private PromptButton[] buttons;
    /**
     * Media kind from PictureMimeType, set by the prompt button handler just before doAction reads
     * it.
     */
    private int optType;

    /**
     * Request codes reused twice: as PictureSelector result codes in onActivityResult and as the
     * requestCode echoed back to onSuccess by the uploads.
     */
    private static final int type_mp3 = 9000;
    private static final int type_voice = 9001;
    private static final int type_image = 9002;
    private static final int type_video = 9003;


    /**
     * Permission request codes; onSucceed acts when the code is permission_mp3, which the audio
     * entry passes.
     */
    private static final int permission_mp3 = 10000;
    private static final int permission_voice = 10001;
    private static final int permission_came = 10002;
    private static final int permission_file = 10003;


    /**
     * Attachment cap; leftCount is recomputed from the adapter size before each check or pick, so
     * its initial value is only a default.
     */
    private int totalCount = 10;
    private int leftCount = 10;

    /**
     * Built lazily by initRecordPop after permission is granted, and set back to null when the
     * close button dismisses it, so a later audio tap builds a fresh popup.
     */
    private BasePopwindow recordPop;
    private ImageView mCloseBtn;
    private PromptDialog promptDialog;
    private PressImageButton mVoiceGet;
    private ClickImageView mVoicePlay;
    private ClickImageView mVoiceUpload;
    /**
     * Absolute path of the current recording in the cache directory; each new recording deletes
     * the previous file and replaces this path.
     */
    private String recordFilePath;

    /**
     * Created together with the popup, so it stays null until audio permission is first granted;
     * onDestroy checks for that.
     */
    private Mp3Recorder mRecorder;
    private TextView mTvPressAudio;

    /**
     * Passed to setMaxDuration when a recording starts.
     */
    private int voiceSecond = 60;
    private TextView mTime;

    /**
     * selectVideoList is kept after onActivityResult because the compression callbacks, the
     * progress text and uploadAllVideo all read it later.
     */
    private List<LocalMedia> selectImageList;
    private List<LocalMedia> selectVideoList;
    private List<LocalMedia> selectVoiceList;
    private String companyCode;
    /**
     * Last computed video path in the media cache; onActivityResult writes the compression target
     * here and clickItem reuses it to look up a cached copy for playback.
     */
    private String videoZipPath;
    private String id;
    private String from;
    /**
     * Sent as a string with the attachment query in initData.
     */
    private String outsourceFlag = "0";
    private boolean isAssign;

    /**
     * Server ids of items the user removed, each followed by a comma, e.g. removing ids 12 then 15
     * gives "12,15,"; sent with the save request.
     */
    private StringBuilder deleteFileId = new StringBuilder();

    /**
     * Precondition: a Context argument must be an Activity, because it is cast to Activity to
     * start for a result; a Fragment starts the screen itself so the result returns to that
     * Fragment; any other object does nothing.
     */
    public static void OpenActivityForResult(Object context, int RequestCode, String id, String from, boolean isAssign) {
        if (context instanceof Context) {
            Intent intent = new Intent((Context) context, FileUploadActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("from", from);
            // These three extras are read back in initView; "from" selects the attachment type in
            // initData and must not be null there.
            intent.putExtra("isAssign", isAssign);
            ((Activity) context).startActivityForResult(intent, RequestCode);
        } else if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            Intent intent = new Intent(fragment.getContext(), FileUploadActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("from", from);
            intent.putExtra("isAssign", isAssign);
            fragment.startActivityForResult(intent, RequestCode);
        }
    }


    /**
     * Layout is set before initView, which looks up its views by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_updata);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题
                .init();
        initView();
    }

    /**
     * Extras are read first because the adapter (isAssign) and initData (id, from) depend on them.
     */
    protected void initView() {
        id = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        isAssign = getIntent().getBooleanExtra("isAssign", false);
        rootLayout = findViewById(R.id.root_layout);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        mFileUpload = findViewById(R.id.upload_file);
        mImageUpload = findViewById(R.id.upload_image);
        mAudioUpload = findViewById(R.id.upload_audio);
        mRecyclerView = findViewById(R.id.recyclerView);

        tvTitle.setText("编辑附件");
        ivBack.setOnClickListener(this);
        tvRight.setText("保存");
        tvRight.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MutilTypeFileAdapter(this);
        // Set before the adapter is attached so items bind with the correct mode from the first
        // layout.
        adapter.setAssign(isAssign);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(this);

        mFileUpload.setOnClickListener(this);
        mImageUpload.setOnClickListener(this);
        mAudioUpload.setOnClickListener(this);
        companyCode = getCompanyCode();
        // Shared dialog for prompts, loading and playback; the RecordPlayEvent handler dismisses
        // whichever instance this field holds.
        promptDialog = new PromptDialog(this);
        // Paired with unregister in onDestroy; required for the RecordPlayEvent subscriber to
        // receive events.
        EventBus.getDefault().register(this);
        initData();
    }


    /**
     * 查询工单附件
     */
    public void initData() {

        // Maps the calling module to the attachment type, e.g. from "problem" gives "6" and from
        // "know" gives "0,7"; the later checks use contains, so any "from" containing "apply" gets
        // "8", and an unmatched value leaves type empty.
        String type = "";
        Map<String, String> ivParaMap = new HashMap<>();
        if ("work".equals(from)) {
            type = "1";
        } else if ("problem".equals(from)) {
            type = "6";
        } else if ("complain".equals(from)) {
            type = "1";//投诉工单
        } else if ("spare".equals(from)) {
            //备件模块
            type = "30";
        } else if ("know".equals(from)) {
            //知识库
            type = "0,7";
        } else if ("inspectionIndex".equals(from)) {
            //巡检
            type = "51";
        } else if (from.contains("inspcetionPlan")) {
            //巡检计划
            type = "53";
        } else if ("inspectionOrder".equals(from)) {
            //巡检任务
            type = "52";
        } else if ("inspectionError".equals(from)) {
            //巡检消缺
            type = "54";
        } else if (from.contains("apply")) {
            // Only the apply branch adds the order id and current user id on top of the common
            // correlationId and type.
            ivParaMap.put("orderId", id);
            ivParaMap.put("currentUserId", getCurrentUserId());
            type = "8";
        }
        ivParaMap.put("correlationId", id);
        ivParaMap.put("type", type);

        // Queries existing attachments; "from" and outsourceFlag go to the request manager
        // alongside the JSON body.
        ServiceRequestManager.getManager().getWorkAnnex(FileUploadActivity.this,
                from, StringUtils.value(outsourceFlag),
                JsonMapListUtil.mapToJson(ivParaMap),
                new HttpTaskListener() {
                    @Override
                    public void onSuccess(int requestCode, String body) {
                        AppAffixBean bean = new Gson().fromJson(body, AppAffixBean.class);
                        // Only a response code of 200 fills the list; other codes and the empty
                        // exception handler leave it unchanged.
                        if (bean.getMessage().getCode() == 200) {
                            setData(bean.getRows());
                        }
                    }

                    @Override
                    public void onException(int requestCode, String error) {

                    }
                });
    }

    /**
     * Converts each server attachment into a list item and appends it; the adapter is not cleared
     * first, so repeated calls add the rows again.
     */
    public void setData(List<AppAffix> files) {
        if (files != null && CollectionUtil.getCount(files) > 0) {
            for (int i = 0; i < CollectionUtil.getCount(files); i++) {
                MutilTypeFileBean fileBean = new MutilTypeFileBean();
                fileBean.setPath(StringUtils.value(files.get(i).getAttachPath()));
                fileBean.setName(StringUtils.value(files.get(i).getFilename()));
                fileBean.setFileTime(StringUtils.value(files.get(i).getFileTime()));
                fileBean.setSize(StringUtils.value(files.get(i).getAttachSize()));
                fileBean.setId(StringUtils.value(files.get(i).getId()));
                fileBean.setCorrelationId(StringUtils.value(files.get(i).getCorrelationId()));
                adapter.addLastData(fileBean);
            }
        }
    }

    /**
     * 初始化录音popwindow
     */
    private void initRecordPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_record_view, null, false);
        mCloseBtn = popView.findViewById(R.id.btn_close);
        mTime = popView.findViewById(R.id.time);
        mTvPressAudio = popView.findViewById(R.id.tvPressAudio);
        mVoiceGet = popView.findViewById(R.id.get_voice);
        mVoicePlay = popView.findViewById(R.id.get_play);
        mVoiceUpload = popView.findViewById(R.id.get_upload);

        mCloseBtn.setOnClickListener(this);
        mVoiceGet.setListener(this);
        mVoicePlay.setOnClickListener(this);
        mVoiceUpload.setOnClickListener(this);
        recordPop = new BasePopwindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.ActionSheetDialogAnimation);
        recordPop.initUI(popView);
        //初始化语音录制工具类
        Mp3RecorderUtil.init(YunLongApplication.getInstance(), true);
        mRecorder = new Mp3Recorder();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //运行在主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecordPlayEvent event) {
        promptDialog.dismissImmediately();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecorder != null) {
            mRecorder.stop(3);
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取上传附件信息
     *
     * @return UpdateUserIconBean 附件信息
     */
    public List<UpdateUserIconBean> getPhotoInfo() {
        // Builds upload info from the current adapter items; note the item's correlationId, not
        // its own id, is copied into the result's id, and an empty adapter yields an empty list.
        List<UpdateUserIconBean> bean = new ArrayList<>();
        if (CollectionUtil.getCount(adapter.getData()) > 0) {
            for (MutilTypeFileBean fileBean : adapter.getData()) {
                UpdateUserIconBean iconBean = new UpdateUserIconBean();
                iconBean.setPath(StringUtils.value(fileBean.getPath()));
                iconBean.setName(StringUtils.value(fileBean.getName()));
                iconBean.setSize(StringUtils.value(fileBean.getSize()));
                iconBean.setFileTime(StringUtils.value(fileBean.getFileTime()));
                iconBean.setId(StringUtils.value(fileBean.getCorrelationId()));
                bean.add(iconBean);
            }
        }
        return bean;
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks for the title bar, the three add entries and the controls inside the
        // recording popup.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right://保存修改内容
                saveData();
                break;
            case R.id.upload_file:
                // Each add entry first checks the cap so no picker or popup opens once the list
                // holds totalCount items.
                if (!leftCanUpload()) {
                    showCenterInfoMsg("最多上传" + totalCount + "个附件");
                } else {
                    //文件上传
                    mode = true;
                    // Gallery options; labels must match the cases in onClick(PromptButton).
                    buttons = new PromptButton[3];
                    buttons[0] = new PromptButton("取消", this);
                    buttons[1] = new PromptButton("上传视频", this);
                    buttons[2] = new PromptButton("上传图片", this);
                    promptDialog.showBottomAlert("", true, buttons);
                }
                break;
            case R.id.upload_image:
                if (!leftCanUpload()) {
                    showCenterInfoMsg("最多上传" + totalCount + "个附件");
                } else {
                    // Camera mode, so doAction opens the camera rather than the gallery.
                    mode = false;
                    // Replaces the shared dialog, so later dismissals in the event and download
                    // handlers act on this new instance.
                    promptDialog = new PromptDialog(this);
                    buttons = new PromptButton[3];
                    buttons[0] = new PromptButton("取消", this);
                    buttons[1] = new PromptButton("录视频", this);
                    buttons[2] = new PromptButton("拍照", this);
                    promptDialog.showBottomAlert("", true, buttons);
                }
                break;
            case R.id.upload_audio:
                if (!leftCanUpload()) {
                    showCenterInfoMsg("最多上传" + totalCount + "个附件");
                } else {
                    // Both storage and microphone are requested; the recording popup opens only
                    // from onSucceed.
                    PermissionUtil.checkMorePermission(this, permission_mp3, this, this, Permission.STORAGE, Permission.MICROPHONE);
                }
                break;
            case R.id.btn_close:
                // Stops recording, discards the recorded file and drops the popup so it is rebuilt
                // next time.
                finishRecord();
                if (StringUtils.value(recordFilePath).length() > 0 && new File(recordFilePath).exists()) {
                    new File(recordFilePath).delete();
                }
                recordPop.dismiss();
                recordPop = null;
                break;
            case R.id.get_play:
                // Plays the local recording; playAudio reports a missing file instead of playing.
                playAudio(recordFilePath);
                break;
            case R.id.get_upload:

                // Uploads the recording with type_voice, so onSuccess appends it and resets the
                // popup through finishUploadRecord.
                File file = new File(recordFilePath);

                if (file.exists()) {
                    UploadManger.getManager().uploadMutilTypeFile(FileUploadActivity.this, file,
                            this, type_voice, getVersionCode(), companyCode);
                }
                break;
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Sends the full current list, not just changes: each field is a comma-joined string in
        // list order, so position i of every field belongs to the same file.
        Map<String, String> params = new HashMap<>();
        StringBuilder filenames = new StringBuilder();
        StringBuilder attachPath = new StringBuilder();
        StringBuilder attachSize = new StringBuilder();
        StringBuilder fileTime = new StringBuilder();
        // Joins without a trailing comma, e.g. items named a.jpg and b.mp3 give filenames
        // "a.jpg,b.mp3"; an empty list sends empty strings.
        for (int i = 0; i < adapter.getData().size(); i++) {
            MutilTypeFileBean bean = adapter.getData().get(i);
            if (i == adapter.getData().size() - 1) {
                filenames.append(bean.getName());
                attachPath.append(bean.getPath());
                attachSize.append(bean.getSize());
                fileTime.append(bean.getFileTime());
            } else {
                filenames.append(bean.getName());
                filenames.append(",");
                attachPath.append(bean.getPath());
                attachPath.append(",");
                attachSize.append(bean.getSize());
                attachSize.append(",");
                fileTime.append(bean.getFileTime());
                fileTime.append(",");
            }
        }
        // Deleted ids are sent with their trailing comma, as accumulated by clickItem.
        params.put("deleteFileId",deleteFileId.toString());
        params.put("filenames", filenames.toString());
        params.put("attachPath", attachPath.toString());
        params.put("attachSize", attachSize.toString());
        params.put("fileTime", fileTime.toString());
        params.put("currentUserId", StringUtils.value(getCurrentUserId()));
        params.put("requestId", StringUtils.value(id)); //源工单Id
        ServiceRequestManager.getManager().editWorkOrderFile(FileUploadActivity.this,
                JsonMapListUtil.mapToJson(params),
                new HttpTaskListener() {
                    @Override
                    public void onSuccess(int requestCode, String body) {
                        CommonStrBean bean=new Gson().fromJson(body,CommonStrBean.class);
                        // On code 200 the refresh event is posted before finishing so the
                        // listening pages reload; other codes keep the screen open.
                        if (bean.getMessage().getCode() == 200){
                            showCenterInfoMsg("保存成功");
                            EventBus.getDefault().post(new WorkPageRefreshEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onException(int requestCode, String error) {

                    }
                });

    }

    /**
     * 判断是否还能上传
     *
     * @return boolean true - 能 false - 不能
     */
    private boolean leftCanUpload() {
        // Remaining slots are the cap minus current items, e.g. 3 items give leftCount 7 and true;
        // exactly 10 items gives false.
        leftCount = totalCount - CollectionUtil.getCount(adapter.getData());
        return leftCount != 0;
    }

    /**
     * Opens the picker chosen by mode for the kind in optType; requestMode comes back as the
     * requestCode in onActivityResult.
     */
    private void doAction(int requestMode, List<LocalMedia> selectList) {
        // Recomputed with the literal 10, the same value as totalCount, so the picker cannot
        // select more than the free slots.
        leftCount = 10 - CollectionUtil.getCount(adapter.getData());
        // Gallery mode allows multiple selection with preview and GIFs; camera mode uses single
        // selection and no GIFs.
        if (mode) {
            //选择视频或者图片
            PictureSelector.create(FileUploadActivity.this)
                    .openGallery(optType)
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(leftCount)
                    .minSelectNum(1)
                    .selectionMode(2)
                    .compressGrade(4)
                    .isCamera(false)
                    .compress(true)
                    .compressMode(1)
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .previewEggs(true)
                    .compressMaxKB(0) //压缩值
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .isGif(true)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .forResult(requestMode);
        } else {
            //拍照或录视频
            PictureSelector.create(FileUploadActivity.this)
                    .openCamera(optType)
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(leftCount)
                    .minSelectNum(1)
                    .selectionMode(1)
                    .previewImage(true)
                    .previewVideo(true)
                    .compressGrade(4)
                    .isCamera(false)
                    .compress(true)
                    .compressMaxKB(20000) //压缩值
                    .compressMode(1)
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .forResult(requestMode);
        }
    }

    /**
     * Must run after initRecordPop, since it uses mRecorder and the popup views.
     */
    private void startRecord() {
        // Removes the previous recording so only one recording file exists in the cache at a time.
        if (StringUtils.value(recordFilePath).length() > 0 && new File(recordFilePath).exists()) {
            new File(recordFilePath).delete();
        }
        //开始录音
        recordFilePath = new File(FileUploadActivity.this.getCacheDir(), StringUtils.value(System.currentTimeMillis()) + ".mp3").getAbsolutePath();
        // File name is the current time in milliseconds plus ".mp3" in the cache directory; this
        // activity is the callback for progress and stop events.
        mRecorder.setOutputFile(recordFilePath)
                .setMaxDuration(voiceSecond)//设置录音最长时间
                .setCallback(this);
        mRecorder.start();
        mTvPressAudio.setText("正在录制");
        // Play and upload are hidden while recording so an unfinished file cannot be played or
        // uploaded.
        if (mVoicePlay.getVisibility() == View.VISIBLE || mVoiceUpload.getVisibility() == View.VISIBLE) {
            mVoicePlay.setVisibility(View.GONE);
            mVoiceUpload.setVisibility(View.GONE);
        }
    }


    /**
     * Called on release, on the recorder's stop callback and on closing the popup, so it can run
     * more than once for one recording.
     */
    private void finishRecord() {
        mRecorder.stop(3);
        // Result depends on whether the file exists: if it does, play and upload are offered,
        // otherwise a cancelled message is shown.
        if (StringUtils.value(recordFilePath).length() > 0 && new File(recordFilePath).exists()) {
            mTvPressAudio.setText("录制完成");
            if (mVoicePlay.getVisibility() == View.GONE || mVoiceUpload.getVisibility() == View.GONE) {
                mVoicePlay.setVisibility(View.VISIBLE);
                mVoiceUpload.setVisibility(View.VISIBLE);
            }
        } else {
            mTvPressAudio.setText("取消录制");
            // After 500 ms the label returns to its idle text.
            new Handler().postDelayed(() -> mTvPressAudio.setText("按下录制"), 500);

        }
    }

    /**
     * 播放音频
     *
     * @param path 音频本地路径
     */
    private void playAudio(String path) {
        // Plays a local file through AudioPlayService with a playing dialog; remote URLs are
        // downloaded first and onDownFinished calls back here with the local path.
        File file = new File(path);
        if (file.exists()) {
            promptDialog.showVoice("正在播放...", true);
            AudioPlayService.startPlay(this, path, "play");
        } else {
            // Any path starting with "http" counts as remote and is saved into the media cache
            // directory.
            if (file.getPath().startsWith("http")) {
                //网络文件则下载到缓存目录
                String downPath = getCurrentCacheDir();
                DownloadUtils.getInstance().setDownloadLisener(this)
                        .showDownLoadDialog(this, true).downloadFile(path, downPath);
            } else {
                showTopWrongMsg("音频文件不存在");
            }

        }
    }


    @Override
    public void onClick(PromptButton button) {
        // Matches on the button text; "取消" and any unknown label just dismiss the dialog.
        switch (StringUtils.value(button.getText())) {
            case "上传视频":
                optType = PictureMimeType.ofVideo();
                doAction(type_video, selectVideoList);
                break;
            case "上传音频":
                //音频
                optType = PictureMimeType.ofAudio();
                doAction(type_mp3, selectVoiceList);
                break;
            case "上传图片":
                //图片
                optType = PictureMimeType.ofImage();
                doAction(type_image, selectImageList);
                break;
            case "录视频":
                //录视频
                optType = PictureMimeType.ofVideo();
                doAction(type_video, selectVideoList);
                break;
            case "拍照":
                //拍照
                optType = PictureMimeType.ofImage();
                doAction(type_image, selectImageList);
                break;
            case "取消":
            default:
                promptDialog.dismiss();
                break;
        }
    }

    /**
     * Press-and-hold on the record button starts recording; releasing it ends recording.
     */
    @Override
    public void longClick() {
        //按下开始录制
        startRecord();
    }

    @Override
    public void actionUp() {
        //松开结束录制
        finishRecord();
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {

        // Shows the library's rationale dialog, whose buttons continue or cancel the request.
        AndPermission.rationaleDialog(this, rationale).show();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // Only the audio request opens the recording popup, which is built here so the recorder
        // exists before first use.
        if (requestCode == permission_mp3) {
            //音频
            initRecordPop();
            recordPop.showFrromBottom(rootLayout);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // The settings dialog appears only when a permission is permanently denied; an ordinary
        // denial shows nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            DialogUtils.showDialog(FileUploadActivity.this, "应用权限申请失败", false, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    // Opens this app's system details page where permissions can be granted by
                    // hand.
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop(int i) {
        // Recorder stop callback, e.g. on reaching the maximum duration; updates the popup the
        // same way as a manual release.
        finishRecord();
    }

    @Override
    public void onReset() {
        LogUtil.i("录音重置");

    }

    @Override
    public void onRecording(double timeSecond, double v1) {
        // The value is divided by 1000 and rounded up, e.g. 1500 gives "2″" and 2000 gives "2″".
        String time = String.format("%d″", (int) Math.ceil(timeSecond / 1000.0));
        mTime.setText(time);
        // The timer label is hidden after an upload, so it is made visible again on the first
        // progress tick.
        if (mTime.getVisibility() == View.INVISIBLE || mTime.getVisibility() == View.GONE) {
            mTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and upload nothing.
        if (resultCode == RESULT_OK) {
            UploadManger manager = UploadManger.getManager();
            // 图片、视频、音频选择结果回调
            switch (requestCode) {
                case type_mp3:
                    // 音频选择结果回调
                    selectVoiceList = PictureSelector.obtainMultipleResult(data);
                    if (CollectionUtil.getCount(selectVoiceList) > 0) {
                        for (LocalMedia voice :
                                selectVoiceList) {
                            // The compressed file is preferred when the picker produced one,
                            // otherwise the original path is used.
                            File file = new File(voice.getCompressPath() == null ? voice.getPath() : voice.getCompressPath());
                            manager.uploadMutilTypeFile(FileUploadActivity.this, file, this, type_mp3, getVersionCode(), companyCode);
                        }
                    }
                    break;
                case type_image:
                    //图片 ---回调结果
                    selectImageList = PictureSelector.obtainMultipleResult(data);
                    if (CollectionUtil.getCount(selectImageList) > 0) {
                        for (LocalMedia media :
                                selectImageList) {
                            File file = new File(media.getCompressPath() == null ? media.getPath() : media.getCompressPath());
                            manager.uploadMutilTypeFile(FileUploadActivity.this, file, this, type_video, getVersionCode(), companyCode);
                        }
                    }
                    break;
                case type_video:
                    //视频 ----回调结果
                    selectVideoList = PictureSelector.obtainMultipleResult(data);
                    // Videos are not uploaded here; each existing file is compressed and its
                    // upload waits for the compression callback.
                    for (int i = 0; i < CollectionUtil.getCount(selectVideoList); i++) {
                        LocalMedia video = selectVideoList.get(i);
                        File file = new File(video.getCompressPath() == null ? video.getPath() : video.getCompressPath());
                        if (file.exists()) {
                            // Target is the media cache directory plus "zip" plus the source name,
                            // e.g. clip.mp4 becomes ".../Media/zipclip.mp4".
                            videoZipPath = getCurrentCacheDir() + "zip" + file.getName();
                            //视频压缩
                            VideoCompress.compressVideoRang(file.getAbsolutePath(), videoZipPath, i + 1,
                                    FileUploadActivity.this);
                            // Stores the target as the compress path so uploadAllVideo later
                            // uploads the compressed file.
                            video.setCompressPath(videoZipPath);
                        } else {
                            // A missing file is skipped with a message; no compression starts for
                            // it.
                            BeToastUtil.get().showTopWrongMsg(FileUploadActivity.this, "文件不存在");
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 获取当前公司版本编码
     *
     * @return 版本编码
     */
    private String getVersionCode() {
        // Company type "1" takes the version code from the owner login data, any other type from
        // the service login data.
        String versionCode = "";
        if ("1".equals(YunLongApplication.getCompanyType())) {
            versionCode = ownerBean.getRows().getCompany().getVersionCode();
        } else {
            versionCode = serviceLoginBean.getRows().getCompany().getVersionCode();
        }
        return versionCode;
    }

    @Override
    public void onSuccess(int requestCode, String body) {
        // An upload response with status "1" is itself a list item and is appended; request code
        // 585 is handled as a delete result; any other status shows the capacity message.
        if ("1".equals(new Gson().fromJson(body, MutilTypeFileBean.class).getStatus())
                && !"585".equals(StringUtils.value(requestCode))) {
            switch (requestCode) {
                case type_mp3:
                    MutilTypeFileBean bean = new Gson().fromJson(body, MutilTypeFileBean.class);
                    adapter.addLastData(bean);
                    break;
                case type_voice:
                    MutilTypeFileBean bean1 = new Gson().fromJson(body, MutilTypeFileBean.class);
                    adapter.addLastData(bean1);
                    // A recording upload also resets the popup so a new recording can start.
                    finishUploadRecord();
                    break;
                case type_image:
                    MutilTypeFileBean bean2 = new Gson().fromJson(body, MutilTypeFileBean.class);
                    adapter.addLastData(bean2);
                    break;
                case type_video:
                    MutilTypeFileBean bean3 = new Gson().fromJson(body, MutilTypeFileBean.class);
                    adapter.addLastData(bean3);
                    break;
            }
        } else if ("585".equals(StringUtils.value(requestCode))) {
            // Status "0" reports failure; status "1" removes the item at lastFilePosition, the
            // index saved by the last delete click.
            MutilTypeFileBean bean2 = new Gson().fromJson(body, MutilTypeFileBean.class);
            switch (bean2.getStatus()) {
                case "0":
                    showTopWrongMsg("删除失败");
                    break;
                case "1":
                    adapter.removeData(lastFilePosition);
                    break;
            }
        } else {
            showCenterInfoMsg("附件容量超限，不能上传附件，请购买升级包！");
        }
    }

    private void finishUploadRecord() {

        // Requires the popup to be showing and the recording file to exist; it deletes the file
        // and returns the popup to its idle state, otherwise it shows a missing-file message.
        if (recordPop != null && recordPop.isShowing() && new File(recordFilePath).exists()) {
            new File(recordFilePath).delete();
            mVoicePlay.setVisibility(View.GONE);
            mVoiceUpload.setVisibility(View.GONE);
            mTvPressAudio.setText("按住说话");
            mTime.setVisibility(View.GONE);
        } else {
            showCenterInfoMsg("文件不存在");

        }

    }

    /**
     * Index of the last item the user chose to delete, set in clickItem and read by the
     * delete-result branch of onSuccess.
     */
    private int lastFilePosition;

    @Override
    public void onException(int requestCode, String error) {

    }

    @Override
    public void clickItem(View v, MutilTypeFileBean bean, int position) {
        // The delete button removes the item from the list at once and records its id for
        // saveData; tapping the row opens the attachment by its file type.
        switch (v.getId()) {
            case R.id.file_delete:
                //删除文件
                lastFilePosition = position;
                // The id is read before removal because removeData shifts later items down.
                deleteFileId.append(adapter.getItem(lastFilePosition).getId()).append(",");
                adapter.removeData(lastFilePosition);
                break;
            case R.id.parent:
                //显示内容
                String fileUrl = Api.$().OSS_FILE_URL + bean.getPath();
                // The type is taken from the full remote URL, so remote audio goes through
                // playAudio's download path.
                File file = new File(fileUrl);
                ArrayList<String> fileList = new ArrayList<>();
                fileList.add(fileUrl);
                switch (PictureMimeType.fileToType(file)) {
                    case "audio/mpeg":
                        //语音播放
                        playAudio(fileUrl);
                        break;
                    case "video/mp4":
                        // A video is played directly only if a file with the item's name already
                        // exists in the media cache; otherwise it opens in PhotoDisplayActivity.
                        videoZipPath = getCurrentCacheDir() + bean.getName();
                        File zipFile = new File(videoZipPath);
                        if (zipFile.exists()) {
                            // 播放视频
                            Bundle bundle = new Bundle();
                            // Options passed to the video player; the screen mode value is sent as
                            // given.
                            bundle.putInt("screenMode", 102);
                            bundle.putBoolean("supportLiteWnd", false);
                            TbsVideo.openVideo(this, videoZipPath, bundle);
                        } else {
                            //视频展示
                            PhotoDisplayActivity.openActivity(this, fileList, 0);
                        }

                        break;
                    case "image/jpeg":
                    default:
                        //图片展示
                        PhotoDisplayActivity.openActivity(this, fileList, 0);
                        break;
                }
                break;
        }
    }


    /**
     * Returns the cache directory plus "/Media/" with a trailing slash, so callers append file
     * names directly; mkdir creates only this last level.
     */
    private String getCurrentCacheDir() {
        String path = StringUtils.value(getCacheDir().getAbsolutePath() + "/Media/");
        if (!new File(path).exists()) {
            new File(path).mkdir();
        }
        return path;
    }

    @Override
    public void onStartedDown() {
        // Shown when the download starts and dismissed in onDownFinished before playback.
        promptDialog.showLoading("正在加载音频");
    }

    @Override
    public void onDownError(Throwable e, boolean isNetError) {
        // Shows an error message for a failed audio download; no playback is attempted.
        showTopWrongMsg("音频下载失败");
    }

    @Override
    public void onDownFinished(File file) {
        // The loading dialog is dismissed before playAudio opens its playback dialog on the same
        // field.
        promptDialog.dismissImmediately();
        playAudio(file.getPath());
    }

    @Override
    public void onMaxDurationReached() {
        /**录音达到最大值*/
    }

    /**
     * Uploads begin only when the reported count equals the number of selected videos, e.g. with 3
     * videos only a callback reporting 3 starts them.
     */
    @Override
    public void onSuccess(int count) {
        promptDialog.dismissImmediately();
        if (count == CollectionUtil.getCount(selectVideoList)) {
            //上传所有视频文件
            uploadAllVideo();
        }
    }

    /**
     * 上传所有压缩后的视频文件
     */
    private void uploadAllVideo() {
        // Uploads each video whose compressed file exists, using the compress path set in
        // onActivityResult.
        UploadManger manager = UploadManger.getManager();
        for (int i = 0; i < CollectionUtil.getCount(selectVideoList); i++) {
            LocalMedia media = selectVideoList.get(i);
            File file = new File(media.getCompressPath());
            if (file.exists()) {
                manager.uploadMutilTypeFile(FileUploadActivity.this, file, this, type_video, getVersionCode(), companyCode);
            }
        }
    }

    @Override
    public void onFail() {
        // On failure the progress dialog is closed and no uploads start.
        promptDialog.dismissImmediately();
        BeToastUtil.get().showTopWrongMsg(this, "文件压缩失败");
    }

    @Override
    public void onProgress(float percent, int index) {
        // Percent is rounded up and shown with the index and total, e.g. 42.3 for index 1 of 3
        // gives "43% (1/3)".
        String progress = StringUtils.value((int) Math.ceil(percent / 1.0F)) + "%";
        promptDialog.showLoading(String.format("文件正在压缩 %s (%d/%d)", progress, index, CollectionUtil.getCount(selectVideoList)));
    }
}
