/*
 * Lets the user record how a problem was handled: pick one of two outcome states, type a required
 * result of up to 100 characters, attach up to ten photos, and submit. Photos come from the
 * TakePhoto library by gallery or camera. Each compressed file is uploaded in takeSuccess, and a
 * successful upload reply (code 999 in onSuccess) adds it to photos, which feeds the request, and
 * to the grid adapter, which shows it. Submitting sends comma-joined attachment fields with
 * questionId and state. A code-1 reply closes the page on 200 and posts ProblemPageRefreshEvent.
 */
package com.renroria.yunlong.activity.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.adapter.ImageFileAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ReturnBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.event.ProblemPageRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.UploadManger;
import com.renroria.yunlong.view.SimpleOptionView;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题处理页面
 */
public class ProblemDealActivity extends BaseActivity implements View.OnClickListener,
        HttpTaskListener, InvokeListener, TakePhoto.TakeResultListener, AdapterView.OnItemClickListener,
        ImageFileAdapter.OnItemDeleteClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.rb_state_left)
    RadioButton rbStateLeft;
    @BindView(R.id.rb_state_right)
    RadioButton rbStateRight;
    @BindView(R.id.rg_state)
    RadioGroup rgState;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.btn_deal)
    Button btnDeal;

    /**
     * Shows the local compressed paths of uploaded photos. onItemClick treats the position just
     * past its list as the add-photo cell.
     */
    private ImageFileAdapter adapter;
    /**
     * Read from the extra set by openActivity and sent unchanged as questionId in the deal
     * request.
     */
    private String questionId;
    /**
     * initData checks the left button, whose change callback sets this to 2 again, so the default
     * value and the initial UI agree.
     */
    private String state = "2";// 左侧选项为2，右侧选项为3
    /**
     * Successful upload replies in arrival order. They are joined into the attachment fields on
     * submit and removed by index in onDeleteClick.
     */
    private List<UpdateUserIconBean> photos = new ArrayList<>();
    private File newFile = null;
    /**
     * Images from the latest takeSuccess result, replaced on every pick. onSuccess scans them to
     * find the local file whose name matches an upload reply.
     */
    private ArrayList<TImage> list;
    /**
     * Remaining photo slots, computed in onItemClick and read later by the gallery button's
     * listener.
     */
    private int limt;
    /**
     * Camera output Uri for a new file created before each add-photo dialog.
     */
    private Uri temmImageUrl;
    private PromptDialog promptDialog;
    private TakePhoto takePhoto;
    /**
     * Kept only when a permission check returns WAIT, so onRequestPermissionsResult can hand the
     * pending call back to PermissionManager.
     */
    private InvokeParam invokeParam;

    /**
     * 打开问题处理页面
     *
     * @param context
     */
    public static void openActivity(Context context, String questionId) {
        // onCreate reads the id back under the same questionId key.
        Intent intent = new Intent(context, ProblemDealActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_deal);
        // Must follow setContentView because the views are searched for in the window's decor
        // view. After this call every @BindView field is non-null.
        ButterKnife.bind(this);
        // Creates the TakePhoto instance early and passes savedInstanceState to it, so it can
        // restore its state before any pick result arrives through onActivityResult.
        getTakePhoto().onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true).init();
        questionId = getIntent().getStringExtra("questionId");
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves TakePhoto's state alongside the activity's, so a pick started before recreation
        // can still be completed.
        getTakePhoto().onSaveInstanceState(outState);
    }

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Created lazily once. Wrapping TakePhotoImpl through TakePhotoInvocationHandler routes
        // calls through invoke() below for the permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        // Compression is reapplied on every call, not only when the instance is first created.
        configCompress(takePhoto);
        return takePhoto;
    }

    /**
     * 配置压缩
     */
    private void configCompress(TakePhoto takePhoto) {
        CompressConfig config;
        // 设置压缩
        int maxSize = 1024000;
        // Uses Luban compression with a maximum size of 1024000. The compressed path is what
        // takeSuccess uploads and what the grid shows.
        config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxSize(maxSize).create());
        //是否保留原图
        config.enableReserveRaw(true);
        // 设置压缩配置
        takePhoto.onEnableCompress(config, false);
    }

    private void initData() {
        simpleTileView.setTitle("处理");
        rgState.setOnCheckedChangeListener(this);
        btnDeal.setOnClickListener(this);
        promptDialog = new PromptDialog(this);
        tvInputTitle.setText("处理结果(必填)");
        // Caps the text at 100 characters and applies AppHelper.emojiFilter, so the counter below
        // never shows more than 100.
        etInputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), AppHelper.emojiFilter});
        etInputContent.addTextChangedListener(new TextWatcher() {
            // 输入文字之后调用
            @Override
            public void afterTextChanged(Editable s) {
            }

            // 输入文字之前调用
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // 输入文字的时候调用
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                int length = s.length();
                // Updates on every change, deletions included, from the full current length. For
                // example, after 37 characters it shows "37".
                tvInputNumber.setText(length + "");
            }
        });
        adapter = new ImageFileAdapter(this);
        adapter.setOnItemDeleteClickListener(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Checking the left button fires onCheckedChanged, which sets state to 2 for the default
        // selection.
        rbStateLeft.toggle();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_deal:
                String content = etInputContent.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input is rejected and no request
                // is sent.
                if (TextUtils.isEmpty(content)) {
                    showCenterInfoMsg("请输入处理内容");
                    return;
                }

                String fileName = "";
                String fileUrl = "";
                String size = "";
                // Joins the fields in photo order, so the i-th name, path and size line up. For
                // example, names a.jpg and b.jpg become "a.jpg,b.jpg". With no photos all three
                // stay empty strings.
                for (int i = 0; i < photos.size(); i++) {
                    UpdateUserIconBean updateUserIconBean = photos.get(i);
                    if (i == 0) {
                        fileName = updateUserIconBean.getName();
                        fileUrl = updateUserIconBean.getPath();
                        size = updateUserIconBean.getSize();
                    } else {
                        fileName = fileName + "," + updateUserIconBean.getName();
                        fileUrl = fileUrl + "," + updateUserIconBean.getPath();
                        size = size + "," + updateUserIconBean.getSize();
                    }
                }
                //拼接数据
                Map<String, Object> keyValueMap = new HashMap<>();
                // The user id comes from ownerBean when companyType is 1 and from serviceLoginBean
                // when it is 2. For any other value the currentUserId key is left out.
                if ("1".equals(companyType)) {
                    keyValueMap.put("currentUserId", ownerBean.getRows().getEmployeeId());
                } else if ("2".equals(companyType)) {
                    keyValueMap.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                }
                keyValueMap.put("questionId", questionId);
                keyValueMap.put("attachment", fileUrl);
                keyValueMap.put("filename", fileName);
                keyValueMap.put("attachSize", size);
                keyValueMap.put("eventState", state);
                keyValueMap.put("result", content);
                keyValueMap.put("flag", "3");
                // The map is sent as JSON with this activity as the listener. onSuccess handles
                // request code 1 as the reply to this request.
                ServiceRequestManager.getManager().dealWorkProblem(this, JsonMapListUtil.mapToJson(keyValueMap), this);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves state unchanged.
        switch (checkedId) {
            case R.id.rb_state_left:
                state = "2";
                break;
            case R.id.rb_state_right:
                state = "3";
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String content) {
        switch (requestCode) {
            //上传文件
            case 999:
                Gson gson = new Gson();
                UpdateUserIconBean photoBean = gson.fromJson(content, UpdateUserIconBean.class);
                // Status 1 means the upload succeeded. Only then do photos and the grid gain
                // entries, and on any other status neither changes.
                if ("1".equals(photoBean.getStatus())) {
                    // 只显示文件名与上传结果相同的图片
                    photos.add(photoBean);
                    // The reply identifies the file only by name, so the local compressed file
                    // with the same name is looked up in list. If several files match, each one is
                    // added to the grid.
                    for (TImage tImage : list) {
                        File oldFile = new File(tImage.getCompressPath());
                        if (oldFile.getName().equals(photoBean.getName())) {
                            adapter.addItem(tImage.getCompressPath());
                        }
                    }
                } else {
                    showCenterInfoMsg("附件容量超限，不能上传附件，请购买升级包！");
                }
                break;
            //处理问题
            case 1:
                Gson gs = new Gson();
                ReturnBean arrayBean = gs.fromJson(content, ReturnBean.class);
                // Only code 200 closes the page. The refresh event below is posted whichever
                // branch ran.
                if (arrayBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("操作成功");
                    finish();
                } else {
                    showCenterInfoMsg(arrayBean.getMessage().getMessage());
                }
                //通知问题页面刷新
                EventBus.getDefault().post(new ProblemPageRefreshEvent());
                break;
        }
    }

    @Override
    public void onException(int requestCode, String errorMsg) {
        // Every failed request, upload or submit alike, shows the same network error message.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type and lets PermissionManager resume or
        // report the call stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called for each TakePhoto operation through the proxy. On WAIT the parameters are kept
        // for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards gallery and camera results to TakePhoto, which then reports back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        try {
            list = result.getImages();
            for (TImage tImage : list) {
                // Each image's compressed file is uploaded separately. A file that does not exist
                // is skipped without any message.
                newFile = new File(tImage.getCompressPath());
                if (newFile.exists()) {
                    //上传到服务器
                    UploadManger uploadManger = UploadManger.getManager();
                    // The version and company codes come from the same bean that supplies the user
                    // id on submit. With any other companyType nothing is uploaded.
                    if ("1".equals(companyType)) {
                        uploadManger.uploadImgWithControl(this, newFile, this,
                                ownerBean.getRows().getCompany().getVersionCode(),
                                ownerBean.getRows().getCompany().getCompanyCode());
                    } else if ("2".equals(companyType)) {
                        uploadManger.uploadImgWithControl(this, newFile, this,
                                serviceLoginBean.getRows().getCompany().getVersionCode(),
                                serviceLoginBean.getRows().getCompany().getCompanyCode());

                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the result or starting the uploads ends the loop early
            // and shows the file-not-found tip.
            e.printStackTrace();
            showCenterInfoMsg(getString(R.string.tip_file_is_not_exist));
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the list size (0 when the list is null) is the cell after the last
        // image and opens the add dialog. Any other position opens the viewer.
        if (position == (adapter.getmList() == null ? 0 : adapter.getmList().size())) {
            // Counts the slots left out of ten. For example, a getCount() of 4 gives 10 - 3 = 7.
            // At 0 or below, the limit message is shown instead.
            limt = 10 - (adapter.getCount() - 1);
            if (limt > 0) {
                PromptButton cancel = new PromptButton("取消", null);
                // A new timestamped file in the cache temp folder is made for each dialog, with
                // the folder created if missing, so each capture has its own target.
                final File file = new File(getApplication().getCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                temmImageUrl = Uri.fromFile(file);
                LogUtil.i("imageUri " + temmImageUrl.toString());
                promptDialog.showAlertSheet("", true, cancel,
                        new PromptButton("打开相册", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                // The gallery pick is capped at the remaining slot count computed
                                // above. takePhoto is non-null here because onCreate already
                                // called getTakePhoto().
                                takePhoto.onPickMultiple(limt);
                            }
                        }),
                        new PromptButton("拍照", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                takePhoto.onPickFromCapture(temmImageUrl);
                            }
                        }));
            } else {
                showTopWrongMsg("最多只能选择10张");
            }
        } else {
            // The viewer receives a copy of the adapter's path list and the tapped index.
            ArrayList<String> list = new ArrayList<>();
            list.addAll(adapter.getmList());
            PhotoDisplayActivity.openActivity(mContext, list, position);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // The same position is removed from both the grid and photos, so the deleted photo is also
        // left out of the next submit.
        adapter.deleteItem(position);
        photos.remove(position);
    }
}
