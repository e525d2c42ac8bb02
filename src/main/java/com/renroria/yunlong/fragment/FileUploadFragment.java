/*
 * Manages the attachment list of a work order. It shows existing attachments, picks images or
 * videos from the gallery or camera, records MP3 audio in a bottom popup and uploads everything
 * through UploadManger. Picker results come back in onActivityResult. Videos go through
 * VideoCompress first, and a shared pendingCompress counter delays their upload until every
 * compression has reported back. Each upload reply is parsed in onSuccess and appended to the
 * adapter, which is the single list that getPhotoInfo and the count limit read. EventBus
 * registration in initView must stay paired with unregistration in onDestroyView.
 */
package com.renroria.yunlong.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.czt.mp3recorder.Mp3Recorder;
import com.czt.mp3recorder.Mp3RecorderUtil;
import com.google.gson.Gson;
import com.iceteck.silicompressorr.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.adapter.MutilTypeFileAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.AppAffix;
import com.renroria.yunlong.bean.HandleWorkBean;
import com.renroria.yunlong.bean.MutilTypeFileBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.event.RecordPlayEvent;
import com.renroria.yunlong.event.WorkHandlerEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileUploadFragment extends BaseFragment implements View.OnClickListener, PromptButtonListener, PressImageButton.OnGestureListener
        , RationaleListener, PermissionListener, Mp3Recorder.Callback, HttpTaskListener, MutilTypeFileAdapter.ItemClickListener
        , DownloadUtils.DownloadLisener, VideoCompress.CompressListener {

    /**
     * Chooses the branch in doAction: the upload_file button sets it to true, and the upload_image
     * button sets it to false.
     */
    private boolean fromGallery = false;
    private LinearLayout mFileUpload;
    private LinearLayout mImageUpload;
    private LinearLayout mAudioUpload;
    private RecyclerView mRecyclerView;
    private MutilTypeFileAdapter adapter;
    private PromptButton[] buttons;
    private PromptDialog promptDialog;
    /**
     * Set by the prompt-button handler just before doAction, which passes it to openGallery or
     * openCamera to choose the media kind.
     */
    private int optType;//选择的媒体类型
    private int totalCount = 10;       //最大上传附件数
    /**
     * leftCanUpload recomputes this from totalCount. doAction recomputes it from a literal 10 and
     * passes it to the picker as the selection maximum.
     */
    private int leftCount = 10;       //在最大上传附件数量的基础上减去当前上传的附件数量
    /**
     * Passed to the recorder's setMaxDuration on every startRecord.
     */
    private int voiceSecond = 60;       //录音最大时长

    private List<LocalMedia> selectImageList;
    private List<LocalMedia> selectVideoList;
    private List<LocalMedia> selectVoiceList;

    /**
     * Permission request codes; onSucceed matches permission_mp3 to open the recording popup.
     */
    private static final int permission_mp3 = 10000;
    private static final int permission_voice = 10001;
    private static final int permission_came = 10002;
    private static final int permission_file = 10003;

    /**
     * These codes serve both as picker request codes in onActivityResult and as upload dataTags in
     * onSuccess, so each value must stay distinct from the others and from the 585 delete tag.
     */
    private static final int type_mp3 = 9000;
    private static final int type_voice = 9001;
    private static final int type_image = 9002;
    private static final int type_video = 9003;

    private BasePopwindow recordPop;
    private ImageView mCloseBtn;
    private TextView mTime;
    private PressImageButton mVoiceGet;
    private ClickImageView mVoicePlay;
    private ClickImageView mVoiceUpload;
    private TextView mTvPressAudio;
    /**
     * Created in initRecordPop, so it stays null until the first microphone grant; onDestroyView
     * checks for that.
     */
    private Mp3Recorder mRecorder;
    /**
     * Path of the current recording in the app cache. It is replaced by each startRecord and
     * deleted on start, on close and after a successful upload, so at most one recording file is
     * kept.
     */
    private String recordFilePath;
    private RelativeLayout rootLayout;

    /**
     * Set to -1 by indexOf when the deleted entry is no longer in the list, which makes the delete
     * reply remove nothing.
     */
    private int lastFilePosition;

    private String companyCode;
    /**
     * Output path of the most recent compression started; clickItem reuses the field to look for a
     * cached video by name.
     */
    private String videoZipPath;
    /**
     * Number of compressions still running. It is reset per video selection, incremented per
     * started compression and decremented by onSuccess(int) and onFail.
     */
    private int pendingCompress;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_updata;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binds the list, wires the three upload buttons and the adapter's item callback, and
        // subscribes to EventBus.
        mFileUpload = view.findViewById(R.id.upload_file);
        mImageUpload = view.findViewById(R.id.upload_image);
        mAudioUpload = view.findViewById(R.id.upload_audio);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        rootLayout = view.findViewById(R.id.root_layout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MutilTypeFileAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(this);

        mFileUpload.setOnClickListener(this);
        mImageUpload.setOnClickListener(this);
        mAudioUpload.setOnClickListener(this);

        companyCode = getCompanyCode();

        promptDialog = new PromptDialog(getActivity());

        // EventBus throws if the same subscriber registers twice, so this must stay matched by the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkHandlerEvent event) {
        setData(event.handleWorkBean);
    }

    /*将处理工单的数据显示到列表上面*/
    public void setData(HandleWorkBean bean) {
        // Only replies with code 200 are shown. Names, paths and sizes are comma-separated lists
        // aligned by index: paths "a.jpg,b.mp3", names "x,y" and sizes "10,20" give two entries.
        // Names and sizes need at least as many items as paths. Entries are appended, so a second
        // call adds them again.
        if (bean.getMessage().getCode() == 200) {
            HandleWorkBean.RowsBean rows = bean.getRows();
            if (rows != null && !TextUtils.isEmpty(rows.getAttachPath())) {
                String[] names = rows.getAttachName().split(",");
                String[] paths = rows.getAttachPath().split(",");
                String[] sizes = rows.getAttachSize().split(",");
                for (int ii = 0; ii < paths.length; ii++) {
                    MutilTypeFileBean ba = new MutilTypeFileBean();
                    ba.setPath(paths[ii]);
                    ba.setName(names[ii]);
                    ba.setSize(sizes[ii]);
                    adapter.addLastData(ba);
                }
            }
        }
    }

    //初始化展示数据
    public void setData(List<AppAffix> attachPath) {
        // Appends one adapter entry per AppAffix, with each field passed through
        // StringUtils.value. Existing entries are kept, and a null or empty list adds nothing.
        if (attachPath != null && CollectionUtil.getCount(attachPath) > 0) {
            for (int ii = 0; ii < CollectionUtil.getCount(attachPath); ii++) {
                MutilTypeFileBean bean = new MutilTypeFileBean();
                bean.setPath(StringUtils.value(attachPath.get(ii).getAttachPath()));
                bean.setName(StringUtils.value(attachPath.get(ii).getFilename()));
                bean.setFileTime(StringUtils.value(attachPath.get(ii).getFileTime()));
                bean.setSize(StringUtils.value(attachPath.get(ii).getAttachSize()));
                bean.setId(StringUtils.value(attachPath.get(ii).getId()));
                bean.setCorrelationId(StringUtils.value(attachPath.get(ii).getCorrelationId()));
                adapter.addLastData(bean);
            }
        }
    }

    private void initRecordPop() {
        // Builds a fresh popup and recorder each time the microphone permission is granted,
        // because closing the popup sets recordPop to null.
        View mPopView = LayoutInflater.from(getContext()).inflate(R.layout.pop_record_view, null, false);
        mCloseBtn = mPopView.findViewById(R.id.btn_close);
        mTime = mPopView.findViewById(R.id.time);
        mTvPressAudio = mPopView.findViewById(R.id.tvPressAudio);
        mVoiceGet = mPopView.findViewById(R.id.get_voice);
        mVoicePlay = mPopView.findViewById(R.id.get_play);
        mVoiceUpload = mPopView.findViewById(R.id.get_upload);

        mCloseBtn.setOnClickListener(this);
        mVoiceGet.setListener(this);
        mVoicePlay.setOnClickListener(this);
        mVoiceUpload.setOnClickListener(this);

        recordPop = new BasePopwindow(getContext(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                R.style.ActionSheetDialogAnimation);
        recordPop.initUI(mPopView);
        Mp3RecorderUtil.init(YunLongApplication.getInstance(), true);
        mRecorder = new Mp3Recorder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecordPlayEvent event) {
        promptDialog.dismissImmediately();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any recording still in progress before the view goes away; mRecorder is null if
        // the popup was never opened.
        if (mRecorder != null)
            mRecorder.stop(3);
        EventBus.getDefault().unregister(this);
    }

    public List<UpdateUserIconBean> getPhotoInfo() {
        // Converts each adapter entry into an UpdateUserIconBean. The bean's id is taken from
        // correlationId, not from the entry's own id. An empty list comes back when there are no
        // attachments.
        List<UpdateUserIconBean> photos = new ArrayList<>();
        if (CollectionUtil.getCount(adapter.getData()) > 0) {
            for (MutilTypeFileBean bean : adapter.getData()) {
                UpdateUserIconBean iconBean = new UpdateUserIconBean();
                iconBean.setPath(StringUtils.value(bean.getPath()));
                iconBean.setName(StringUtils.value(bean.getName()));
                iconBean.setSize(StringUtils.value(bean.getSize()));
                iconBean.setFileTime(StringUtils.value(bean.getFileTime()));
                iconBean.setId(StringUtils.value(bean.getCorrelationId()));
                photos.add(iconBean);
            }
        }
        return photos;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // Close: stops recording, deletes the unsent file, then drops the popup so the
                // next grant builds a new one.
                finishRecord();
                if (StringUtils.value(recordFilePath).length() > 0 && new File(recordFilePath).exists()) {
                    new File(recordFilePath).delete();
                }
                recordPop.dismiss();
                recordPop = null;
                break;
            case R.id.get_play:
                playAudio(recordFilePath);
                break;
            case R.id.get_upload:
                File recordFile = new File(recordFilePath);
                if (recordFile.exists()) {
                    // Tagged type_voice, so onSuccess also resets the popup through
                    // finishUoloadRecord.
                    UploadManger.getManager().uploadMutilTypeFile(getContext(), recordFile, this, type_voice, getVersionCode(), companyCode);
                }
                break;
            case R.id.upload_audio:
                if (leftCanUpload()) {
                    // Recording needs both storage and microphone; the popup opens only from
                    // onSucceed after both are granted.
                    PermissionUtil.checkMorePermission(getContext(), permission_mp3, this, this, Permission.STORAGE, Permission.MICROPHONE);
                } else {
                    showCenterInfoMsg("最多上传" + totalCount + "个附件");
                }
                break;
            case R.id.upload_file:
                if (leftCanUpload()) {
                    // fromGallery true opens the gallery with multiple selection; false opens the
                    // camera with single capture.
                    fromGallery = true;
                    buttons = new PromptButton[3];
                    buttons[0] = new PromptButton("取消", this);
                    buttons[1] = new PromptButton("上传视频", this);
                    buttons[2] = new PromptButton("上传图片", this);
                    // The chosen button label comes back to onClick(PromptButton), which sets
                    // optType and calls doAction.
                    promptDialog.showBottomAlert("", true, buttons);
                } else {
                    showCenterInfoMsg("最多上传" + totalCount + "个附件");
                }
                break;
            case R.id.upload_image:
                if (leftCanUpload()) {
                    fromGallery = false;
                    // Replaces the shared dialog, so later dismiss and showLoading calls act on
                    // this new instance.
                    promptDialog = new PromptDialog(getActivity());
                    buttons = new PromptButton[3];
                    buttons[0] = new PromptButton("取消", this);
                    buttons[1] = new PromptButton("录视频", this);
                    buttons[2] = new PromptButton("拍照", this);

                    promptDialog.showBottomAlert("", true, buttons);
                } else {
                    showCenterInfoMsg("最多上传" + totalCount + "个附件");
                }
                break;
        }
    }

    private boolean leftCanUpload() {
        // Example: 7 attachments give leftCount 3 and true, and 10 give 0 and false. Only exactly
        // 0 blocks, so a list that setData filled past 10 gives a negative count and returns true.
        leftCount = totalCount - CollectionUtil.getCount(adapter.getData());
        if (leftCount == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 打开相册或相机选择媒体文件
     *
     * @param type       结果回调的请求码
     * @param selectList 已选择的文件列表
     */
    private void doAction(int type, List<LocalMedia> selectList) {
        // The result arrives in onActivityResult with the given type as the request code.
        leftCount = 10 - CollectionUtil.getCount(adapter.getData());
        if (fromGallery) {
            // Gallery: multiple selection up to leftCount, no camera button, GIFs allowed.
            PictureSelector.create(FileUploadFragment.this)
                    .openGallery(optType)
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(leftCount)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .compressGrade(4)
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .compress(true)// 是否压缩
                    .compressMode(1)//压缩模式
                    .glideOverride(160, 160)// glide 加载宽高
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                    .compressMaxKB(0)//压缩最大值kb
                    .previewImage(true)
                    .previewVideo(true)
                    .isGif(true)
                    .openClickSound(false)// 是否开启点击声音
                    .forResult(type);

        } else {
            // Camera: captures a single item; compressed images are capped at 20000 KB.
            PictureSelector.create(FileUploadFragment.this)
                    .openCamera(optType)
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(leftCount)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .previewImage(true)
                    .previewVideo(true)
                    .compressGrade(4)
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .compress(true)// 是否压缩
                    .compressMaxKB(20000)  //压缩最大值kb
                    .compressMode(1)
                    .glideOverride(160, 160)// glide 加载宽高
                    .isGif(false)
                    .openClickSound(false)// 是否开启点击声音
                    .forResult(type);//结果回调onActivityResult code
        }

    }

    private void startRecord() {
        // Deletes the previous recording so only one file is kept in the cache.
        if (StringUtils.value(recordFilePath).length() > 0 && new File(recordFilePath).exists()) {
            new File(recordFilePath).delete();
        }

        // The name comes from the current milliseconds, so each press gets a new file.
        File recordFile = new File(this.getContext().getCacheDir(), StringUtils.value(System.currentTimeMillis()) + ".mp3");
        recordFilePath = recordFile.getAbsolutePath();
        mRecorder.setOutputFile(recordFilePath)
                .setMaxDuration(voiceSecond)
                .setCallback(this);
        mRecorder.start();
        mTvPressAudio.setText("正在录制");
        // Play and upload stay hidden until finishRecord finds a finished file.
        if (mVoicePlay.getVisibility() == View.VISIBLE || mVoiceUpload.getVisibility() == View.VISIBLE) {
            mVoicePlay.setVisibility(View.GONE);
            mVoiceUpload.setVisibility(View.GONE);
        }
    }

    private void finishRecord() {
        // Stops first, then decides by whether the output file exists. A missing file shows a
        // cancelled label, which resets to the idle prompt after 500 ms.
        mRecorder.stop(3);
        if (StringUtils.value(recordFilePath).length() > 0 && new File(recordFilePath).exists()) {
            mTvPressAudio.setText("录制完成");
            if (mVoicePlay.getVisibility() == View.GONE || mVoiceUpload.getVisibility() == View.GONE) {
                mVoicePlay.setVisibility(View.VISIBLE);
                mVoiceUpload.setVisibility(View.VISIBLE);
            }
        } else {
            mTvPressAudio.setText("取消录制");
            new Handler().postDelayed(() -> {
                mTvPressAudio.setText("按下录制");
            }, 500);
        }
    }

    private void playAudio(String path) {
        // A local file plays through AudioPlayService. An http path is downloaded into the media
        // cache, and onDownFinished then calls back here with the local file. Anything else
        // reports a missing file.
        File file = new File(path);
        if (file.exists()) {
            promptDialog.showVoice("正在播放...", true);
            AudioPlayService.startPlay(getContext(), path, "play");
        } else {
            if (file.getPath().startsWith("http")) {
                String videoDir = getCurrentCacheDir();
                DownloadUtils.getInstance().setDownloadLisener(this).showDownLoadDialog(getContext(), true).downloadFile(path, videoDir);
            } else {
                showTopWrongMsg("音频文件不存在");
            }
        }
    }

    /*录音上传音频完成后重置界面*/
    private void finishUoloadRecord() {
        // Resets the popup for another recording only while it is still open and the uploaded file
        // exists; otherwise it shows a message.
        if (recordPop != null && recordPop.isShowing() && new File(recordFilePath).exists()) {
            //删除音频文件
            new File(recordFilePath).delete();
            mVoicePlay.setVisibility(View.GONE);
            mVoiceUpload.setVisibility(View.GONE);
            mTvPressAudio.setText("按住说话");
            mTime.setVisibility(View.GONE);
        } else {
            showCenterInfoMsg("文件不存在");
        }
    }


    @Override
    public void onClick(PromptButton button) {
        // Dispatches on the button's label text, so the labels here must match those built in
        // onClick(View). Any other label, including cancel, just dismisses the dialog.
        switch (StringUtils.value(button.getText())) {
            case "上传图片":
                optType = PictureMimeType.ofImage();
                doAction(type_image, selectImageList);
                break;
            case "上传视频":
                optType = PictureMimeType.ofVideo();
                doAction(type_video, selectVideoList);
                break;
            case "上传音频":
                optType = PictureMimeType.ofAudio();
                doAction(type_mp3, selectVoiceList);
                break;
            case "拍照":
                optType = PictureMimeType.ofImage();
                doAction(type_image, selectImageList);
                break;
            case "录视频":
                optType = PictureMimeType.ofVideo();
                doAction(type_video, selectVideoList);
                break;
            default:
                promptDialog.dismiss();
                break;
        }
    }

    /*录音*/
    @Override
    public void longClick() {
        // Holding the press button starts recording, and releasing it (actionUp) stops it.
        startRecord();
    }

    @Override
    public void actionUp() {
        LogUtil.i("print--end");
        finishRecord();
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
        // Shows the library's explanation dialog before asking again.
        AndPermission.rationaleDialog(getContext(), rationale).show();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // Only the audio request opens the recording popup.
        if (requestCode == permission_mp3) {
            //显示自定义弹框
            initRecordPop();
            recordPop.showFrromBottom(rootLayout);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // Acts only when a permission is permanently denied, offering the app's system settings
        // page; other denials do nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            DialogUtils.showDialog(getContext(), "应用权限申请失败", false, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
        }
    }

    /*录音*/
    @Override
    public void onMaxDurationReached() {

    }

    @Override
    public void onStop(int statusCode) {
        // Applies the same end-of-recording UI update for stops reported by the recorder itself.
        finishRecord();
    }

    @Override
    public void onReset() {
        LogUtil.i("录音重置");
    }

    @Override
    public void onRecording(double totalMs, double duration) {
        // Rounds the elapsed time up to whole seconds: 1500 ms gives "2″". The time label is shown
        // on the first tick.
        String time = String.format("%d″", (int) Math.ceil(totalMs / 1000));
        mTime.setText(time);
        if (mTime.getVisibility() == View.INVISIBLE || mTime.getVisibility() == View.GONE)
            mTime.setVisibility(View.VISIBLE);
    }

    /*选择图片、视频或音频后上传文件*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            UploadManger manager = UploadManger.getManager();
            switch (requestCode) {
                case type_image:
                    // 图片选择结果回调
                    selectImageList = PictureSelector.obtainMultipleResult(data);
                    if (CollectionUtil.getCount(selectImageList) > 0) {
                        for (LocalMedia selectImage : selectImageList) {
                            // Uploads the compressed copy when the picker made one, otherwise the
                            // original. Image uploads carry the type_video tag, which onSuccess
                            // handles the same way as images.
                            File imageFile = new File(selectImage.getCompressPath() == null ? selectImage.getPath() : selectImage.getCompressPath());
                            manager.uploadMutilTypeFile(getContext(), imageFile, this, type_video, getVersionCode(), companyCode);
                        }
                    }
                    break;
                case type_mp3:
                    selectVoiceList = PictureSelector.obtainMultipleResult(data);
                    if (CollectionUtil.getCount(selectVoiceList) > 0) {
                        for (LocalMedia selectImage : selectVoiceList) {
                            File file = new File(selectImage.getCompressPath() == null ? selectImage.getPath() : selectImage.getCompressPath());
                            manager.uploadMutilTypeFile(getContext(), file, this, type_mp3, getVersionCode(), companyCode);
                        }
                    }
                    break;
                case type_video:
                    selectVideoList = PictureSelector.obtainMultipleResult(data);
                    // If no selected file exists, the counter stays 0 and nothing is uploaded for
                    // this selection.
                    pendingCompress = 0;
                    for (int i = 0; i < CollectionUtil.getCount(selectVideoList); i++) {
                        LocalMedia selectImage = selectVideoList.get(i);
                        File file = new File(selectImage.getCompressPath() == null ? selectImage.getPath() : selectImage.getCompressPath());
                        if (file.exists()) {
                            int index = i + 1;
                            // The cache dir ends in "/Media/", so VID_1.mp4 compresses to
                            // .../cache/Media/zipVID_1.mp4.
                            videoZipPath = getCurrentCacheDir() + "zip" + file.getName();
                            // index starts at 1 for the progress display; the upload starts only
                            // when every started compression has reported back.
                            pendingCompress++;
                            VideoCompress.compressVideoRang(file.getAbsolutePath(), videoZipPath, index, this);
                            // Pointing compressPath at the output lets uploadAllVideo send the
                            // compressed file.
                            selectImage.setCompressPath(videoZipPath);
                        } else {
                            BeToastUtil.get().showTopWrongMsg(getContext(), "文件不存在");
                        }
                    }
                    break;
            }
        }
    }

    private String getVersionCode() {
        // Company type "1" takes the version code from ownerBean, and any other type from
        // serviceLoginBean; both are inherited fields.
        if ("1".equals(YunLongApplication.getCompanyType())) {
            return ownerBean.getRows().getCompany().getVersionCode();
        } else {
            return serviceLoginBean.getRows().getCompany().getVersionCode();
        }
    }

    @Override
    public void onSuccess(int dataTag, String responseData) {
        MutilTypeFileBean bean;
        //解析数据
        if ("1".equals(new Gson().fromJson(responseData, MutilTypeFileBean.class).getStatus()) && !"585".equals(StringUtils.value(dataTag))) {
            switch (dataTag) {
                case type_mp3:
                    bean = new Gson().fromJson(responseData, MutilTypeFileBean.class);
                    adapter.addLastData(bean);
                    break;
                case type_image:
                    bean = new Gson().fromJson(responseData, MutilTypeFileBean.class);
                    adapter.addLastData(bean);
                    break;
                case type_video:
                    bean = new Gson().fromJson(responseData, MutilTypeFileBean.class);
                    adapter.addLastData(bean);
                    break;
                case type_voice:
                    bean = new Gson().fromJson(responseData, MutilTypeFileBean.class);
                    adapter.addLastData(bean);
                    // Only recorded voice uploads reset the recording popup.
                    finishUoloadRecord();
                    break;
            }
        } else {
            if ("585".equals(StringUtils.value(dataTag))) {
                MutilTypeFileBean bean1 = new Gson().fromJson(responseData, MutilTypeFileBean.class);
                // Status "1" removes the entry and "0" reports a failed delete; other statuses do
                // nothing.
                switch (bean1.getStatus()) {
                    case "1":
                        // lastFilePosition is the current position of the deleted item, looked
                        // up when its reply arrives.
                        if (lastFilePosition >= 0) {
                            adapter.removeData(lastFilePosition);
                        }
                        break;
                    case "0":
                        showTopWrongMsg("删除失败");
                        break;
                }
            } else {
                showCenterInfoMsg("附件容量超限，不能上传附件，请购买升级包！");
            }

        }
    }

    @Override
    public void clickItem(View view, MutilTypeFileBean bean, int position) {
        switch (view.getId()) {
            case R.id.parent: //预览
                // The preview URL is the OSS base plus the stored path. fileToType judges the type
                // from that name, and unmatched types open as images.
                File file = new File(Api.$().OSS_FILE_URL + bean.getPath());
                String fileUrl = Api.$().OSS_FILE_URL + bean.getPath();
                ArrayList<String> photo = new ArrayList<>();
                photo.add(fileUrl);
                switch (PictureMimeType.fileToType(file)) {
                    default: //图片
                        PhotoDisplayActivity.openActivity(getContext(), photo, 0);
                        break;
                    case "audio/mpeg": //音频
                        playAudio(fileUrl);
                        break;
                    case "video/mp4": //视频
                        //判断是否存在
                        videoZipPath = getCurrentCacheDir() + bean.getName();
                        if (new File(videoZipPath).exists()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("screenMode", 102);
                            bundle.putBoolean("supportLiteWnd", false);
                            TbsVideo.openVideo(getContext(), videoZipPath, bundle);
                        } else {
                            PhotoDisplayActivity.openActivity(getContext(), photo, 0);
                        }
                        break;
                    case "image/jpeg":
                        PhotoDisplayActivity.openActivity(getContext(), photo, 0);
                        break;
                }
                break;
            case R.id.file_delete: //删除
                final MutilTypeFileBean deleteBean = bean;
                HashMap<String, String> mapDelete = new HashMap<>();
                // The delete request identifies the file by correlationId, company code and stored
                // path.
                mapDelete.put("id", StringUtils.value(bean.getCorrelationId()));
                mapDelete.put("companyCode", companyCode);
                mapDelete.put("fileuploadFileName", bean.getPath());
                ServiceRequestManager.getManager().deleteFile(getContext(), JsonMapListUtil.mapToJson(mapDelete), new HttpTaskListener() {
                    @Override
                    public void onSuccess(int dataTag, String responseData) {
                        // The position is looked up when the reply arrives, not when the click
                        // happens, so earlier removals cannot shift it onto the wrong row.
                        lastFilePosition = adapter.getData().indexOf(deleteBean);
                        FileUploadFragment.this.onSuccess(dataTag, responseData);
                    }

                    @Override
                    public void onException(int dataTag, String errorMsg) {
                        FileUploadFragment.this.onException(dataTag, errorMsg);
                    }
                });
                break;
        }

    }

    /*获取媒体缓存地址, 如果文件夹不存在 创建文件夹*/
    private String getCurrentCacheDir() {
        // Returns the path with a trailing slash so callers can append file names. mkdir creates
        // only the last level, which is enough because the cache dir already exists.
        String dir = StringUtils.value(getContext().getCacheDir().getAbsolutePath() + "/Media/");
        if (!new File(dir).exists()) {
            new File(dir).mkdir();
        }
        return dir;
    }

    @Override
    public void onStartedDown() {
        promptDialog.showLoading("正在加载音频");
    }

    @Override
    public void onDownError(Throwable e, boolean isNetworkError) {
        showTopWrongMsg("音频下载失败");
    }

    @Override
    public void onDownFinished(File file) {
        // The second playAudio call finds the downloaded local file and plays it.
        promptDialog.dismissImmediately();
        playAudio(file.getPath());
    }

    @Override
    public void onSuccess(int position) {
        promptDialog.dismissImmediately();
        // Uploads start only after every started compression has reported back.
        if (--pendingCompress == 0) {
            uploadAllVideo();
        }
    }

    private void uploadAllVideo() {
        UploadManger manager = UploadManger.getManager();
        // Uploads every selected video whose compressed output exists, so failed compressions with
        // no output file are skipped.
        for (int i = 0; i < CollectionUtil.getCount(selectVideoList); i++) {
            LocalMedia selectImage = selectVideoList.get(i);
            File file = new File(selectImage.getCompressPath());
            if (file.exists()) {
                manager.uploadMutilTypeFile(getContext(), file, this, type_video, getVersionCode(), companyCode);
            }
        }
    }

    @Override
    public void onFail() {
        // A failure still counts as a report, so the remaining videos upload once all compressions
        // have finished.
        promptDialog.dismissImmediately();
        BeToastUtil.get().showTopWrongMsg(getContext(), "文件压缩失败");
        if (--pendingCompress == 0) {
            uploadAllVideo();
        }
    }

    @Override
    public void onProgress(float percent, int position) {
        // Shows the rounded-up percent and the 1-based index given at start, out of the selection
        // size; for example 42.3 for the second of three videos shows "43% (2/3)".
        promptDialog.showLoading(String.format("文件正在压缩 %s (%d/%d)", StringUtils.value((int) Math.ceil(percent / 1)) + "%", (position), CollectionUtil.getCount(selectVideoList)));
    }

    @Override
    public void onException(int dataTag, String errorMsg) {

    }
}
