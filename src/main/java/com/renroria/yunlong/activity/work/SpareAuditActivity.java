/*
 * Runs the audit screen for a spare-part transfer request: the reviewer can change the spare part,
 * type an opinion of up to 100 characters and attach up to 10 photos, then approve or reject.
 * Photos come from the TakePhoto library through takeSuccess, each file is uploaded on its own,
 * and each upload reply in onSuccess (action 999) adds the server record to photos and the local
 * path to the grid adapter. The two lists must stay index-aligned, because a delete removes the
 * same position from both. spareNext joins the uploaded photo records with the form fields into
 * one JSON request, and an action 1 reply with code 200 posts a refresh event and closes the
 * screen.
 */
package com.renroria.yunlong.activity.work;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.renroria.yunlong.adapter.ImageFileAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ReturnBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.event.SparePageRefreshEvent;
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

import org.greenrobot.eventbus.EventBus;

/** 审核
 */
public class SpareAuditActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, InvokeListener, TakePhoto.TakeResultListener, ImageFileAdapter.OnItemDeleteClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "SpareAuditActivity";

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_spare)
    TextView tvSpare;
    @BindView(R.id.rl_spare)
    RelativeLayout rlSpare;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.button_through)
    Button buttonThrough;
    @BindView(R.id.button_not_through)
    Button buttonNotThrough;
    @BindView(R.id.button_cancel)
    Button buttonCancel;

    private Unbinder unBinder;

    private PromptDialog promptDialog;//点击对话框

    // 摄像头和相册
    private TakePhoto takePhoto;
    /**
     * Target file for a camera capture; it is fixed before the picker sheet opens, so the capture
     * writes to that file.
     */
    private Uri imageUri;
    /**
     * Held only while a permission request is pending, so onRequestPermissionsResult can resume
     * the same TakePhoto call.
     */
    private InvokeParam invokeParam;

    private ImageFileAdapter adapter;

    /**
     * Server records of uploaded images, kept in the same order as the image paths in the adapter.
     */
    private List<UpdateUserIconBean> photos = new ArrayList<>();
    private File newFile = null;

    /**
     * Starts from the launching Intent and is replaced when another part is picked on the
     * selection screen.
     */
    private String sprId;//移库申请id
    private String spareId;//移库或备件id
    private String auditSay;//审核意见
    private String sprName;//备件名称

    /**
     * Last batch returned by the picker; upload replies are matched back to it by file name to
     * find the local path to show.
     */
    private ArrayList<TImage> list;
    /**
     * How many more images the album picker may return, computed on each click of the add cell.
     */
    private int limt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_spare_audit);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // Gives TakePhoto any state it saved before the Activity was recreated, before any pick
        // result can arrive.
        getTakePhoto().onCreate(savedInstanceState);

        sprId = getIntent().getStringExtra("sprId");
        spareId = getIntent().getStringExtra("spareId");
        sprName = getIntent().getStringExtra("sprName");

        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    /**
     * Creates the TakePhoto instance once, wrapped by TakePhotoInvocationHandler so its calls go
     * through invoke() for permission checks. The compression settings are set again on every
     * call, including each time a result is forwarded.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        configCompress(takePhoto);

        return takePhoto;
    }

    private void configCompress(TakePhoto takePhoto) {
        // Luban size cap in bytes, used to produce the compressed copy that is later uploaded;
        // enableReserveRaw keeps the raw file as well.
        int maxSize = 1024000;
        LubanOptions option=new LubanOptions.Builder()
                .setMaxSize(maxSize)
                .create();
        CompressConfig config=CompressConfig.ofLuban(option);
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config,false);
    }

    private void initData() {
        simpleTileView.setTitle("审核");

        tvSpare.setText(sprName);


        //事件
        rlSpare.setOnClickListener(this);
        buttonThrough.setOnClickListener(this);
        buttonNotThrough.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);

        promptDialog = new PromptDialog(this);

        tvInputTitle.setText("审核意见");

        InputFilter[] filters = {
                new InputFilter.LengthFilter(100),//限制长度
                AppHelper.emojiFilter,//限制表情
        };
        etInputContent.setFilters(filters);

        // Keeps the counter equal to the current text length; the length filter keeps it at 100 or
        // below.
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int number = s.length();
                tvInputNumber.setText(number + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter = new ImageFileAdapter(mContext);
        adapter.setOnItemDeleteClickListener(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed to TakePhoto first, so camera and album results still reach takeSuccess whatever
        // request code they use.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = null;
            if (data != null) {
                bundle = data.getExtras();
            }
            // Result from SpareSelectActivity. The label is only updated when a name comes back,
            // but spareId is replaced either way.
            if (requestCode == 111) {//选择备件

                if (!TextUtils.isEmpty(bundle.getString("hardName"))) {
                    tvSpare.setText(bundle.getString("hardName"));
                }

                spareId = bundle.getString("spareId");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // No listener for this id is set in this class, so this case only fires if the click
            // reaches here from elsewhere.
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_spare://选择移出备件
                Intent intentSpareSelect = new Intent(SpareAuditActivity.this, SpareSelectActivity.class);
                startActivityForResult(intentSpareSelect, 111);
                break;
            case R.id.button_cancel:
                finish();
                break;
            case R.id.button_not_through:
                spareNext("3");
                break;
            case R.id.button_through:
                spareNext("2");
                break;
        }
    }

    /**
     * 审核 flag 审核标志：2->agree,3->disagree
     * */
    private void spareNext(String flag) {
        // Whitespace is trimmed and an empty opinion is still sent.
        auditSay = etInputContent.getText().toString().trim();

        String filenames;//上传的每张图片名称

        String attachPaths;//上传的每张图片的路径
        String attachSizes;//上传的每张图片的大小

        filenames = "";
        attachPaths = "";
        attachSizes = "";

        // Builds comma-separated lists in upload order. For example, photos a.jpg and b.jpg give
        // "a.jpg,b.jpg", with paths and sizes in the same order; with no photos, all three stay
        // empty strings.
        for (int i = 0; i < photos.size(); i++) {
            UpdateUserIconBean updateUserIconBean = photos.get(i);
            if (i == 0) {
                filenames = updateUserIconBean.getName();
                attachPaths = updateUserIconBean.getPath();
                attachSizes = updateUserIconBean.getSize();
            } else {

                filenames = filenames + "," + updateUserIconBean.getName();
                attachPaths = attachPaths + "," + updateUserIconBean.getPath();
                attachSizes = attachSizes + "," + updateUserIconBean.getSize();
            }
        }

        //上传数据
        HashMap params = new HashMap<>();
        // companyType chooses which login record supplies the user id; any value other than "1" or
        // "2" leaves currentUserId out of the request.
        if ("1".equals(companyType)) {
            params.put("currentUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            params.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        params.put("attachPath", attachPaths);
        params.put("attachSize", attachSizes);
        params.put("filenames", filenames);
        params.put("auditSay", auditSay);
        params.put("flag", flag);
        params.put("sprId",sprId);//移库申请id
        params.put("spareId",spareId);//备件id

        // The reply comes back through onSuccess or onException with this Activity as the
        // listener.
        ServiceRequestManager.getManager().setSpareAudit(SpareAuditActivity.this, JsonMapListUtil.mapToJson(params), SpareAuditActivity.this);
    }

    @Override
    public void onSuccess(int actionId, String result) {
        // Action 1 is handled as the audit reply. Only code 200 closes the screen; every other
        // code shows a message and the form stays open for another try.
        if (actionId == 1) {
            ReturnBean returnBean = new Gson().fromJson(result, ReturnBean.class);
            if (returnBean.getMessage().getCode() == 200) {
                showCenterSuccessMsg("操作成功");

                //发送刷新备件界面列表事件
                EventBus.getDefault().post(new SparePageRefreshEvent());
                finish();
            } else if (returnBean.getMessage().getCode() == 1008) {//无权限
                showCenterInfoMsg("无权限访问");
            }else if (returnBean.getMessage().getCode() == 1019) {//申请的备件无库存
                showCenterInfoMsg("申请的备件无库存");
            }else if (returnBean.getMessage().getCode() == 1020) {//备件申请已审核
                showCenterInfoMsg("备件申请已审核");
            }else if (returnBean.getMessage().getCode() == 1034) {//备件移库资产状态已变更
                showCenterInfoMsg("资产状态已变更，请联系相关发起人");
            } else {
                showCenterInfoMsg(returnBean.getMessage().getMessage());
            }

        } else if (actionId == 999) {//图片上传
            UpdateUserIconBean updateUserIconBean = new Gson().fromJson(result, UpdateUserIconBean.class);
            if ("1".equals(updateUserIconBean.getStatus())) {
                photos.add(updateUserIconBean);

                //适配器显示图片
                for (TImage tImage : list) {
                    File file = new File(tImage.getCompressPath());
                    if (file.getName().equals(updateUserIconBean.getName())) {
                        adapter.addItem(tImage.getCompressPath());
                    }
                }

            } else {
                showCenterInfoMsg("附件容量超限，不能上传附件，请购买升级包！");
            }
        }
    }

    @Override
    public void onException(int actionId, String result) {
        // Both the audit request and image uploads use this handler, so a failed upload only shows
        // the generic network error.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the TakePhoto call that invoke() stored while the permission was
        // pending.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission dialog is showing; the call is kept so it can run after the user
        // answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        try {
            // Kept in a field because upload replies arrive later and need these local paths.
            list = result.getImages();
            for (TImage i : list) {
                // Each compressed file is uploaded separately; files missing on disk are skipped
                // without a message.
                newFile = new File(i.getCompressPath());
                if (newFile.exists()) {
                    //图片上传
                    if ("1".equals(companyType)) {
                        // The version code and company code come from the same login record that
                        // companyType selects for the audit request.
                        UploadManger.getManager().uploadImgWithControl(mContext, newFile, this, ownerBean.getRows().getCompany().getVersionCode(), ownerBean.getRows().getCompany().getCompanyCode());
                    } else if ("2".equals(companyType)) {
                        UploadManger.getManager().uploadImgWithControl(mContext, newFile, this, serviceLoginBean.getRows().getCompany().getVersionCode(), serviceLoginBean.getRows().getCompany().getCompanyCode());
                    }


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showCenterInfoMsg(getString(R.string.tip_file_is_not_exist));
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtil.i(TAG + "takeFail：" + result);

    }

    @Override
    public void takeCancel() {
        LogUtil.i(TAG + "takeCancel：");

    }

    @Override
    public void onDeleteClick(int position) {
        adapter.deleteItem(position);
        // Removes the same index from both lists, which relies on the order built in onSuccess.
        photos.remove(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the number of image paths is the cell after the last image, which
        // opens the picker. Any smaller position opens the viewer.
        if (position == (adapter.getmList() == null ? 0 : adapter.getmList().size())) {

            // The count minus one is taken as the number of images already shown. For example, a
            // count of 4 allows 10 - 3 = 7 more.
            limt = 10 - (adapter.getCount() - 1);
            if (limt > 0) {
                PromptButton cancel = new PromptButton("取消", null);
                // A timestamped name gives each capture its own cache file, and the parent
                // directory is created first so the camera can write there.
                File file = new File(getApplication().getCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                imageUri = Uri.fromFile(file);
                promptDialog.showAlertSheet("", true, cancel, //
                        new PromptButton("打开相册", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                takePhoto.onPickMultiple(limt);
                            }
                        }), new PromptButton("拍照", new PromptButtonListener() {

                            @Override
                            public void onClick(PromptButton button) {
                                //拍照
                                takePhoto.onPickFromCapture(imageUri);
                            }
                        }));
            } else {
                showTopWrongMsg("最多只能选择10张");
            }

        } else {
            // The viewer gets a copy of the paths, starting at the tapped image.
            List<String> imgArry = new ArrayList<>();
            imgArry.addAll(adapter.getmList());
            PhotoDisplayActivity.openActivity(mContext, (ArrayList<String>) imgArry, position);
        }
    }

    @Override
    protected void onDestroy() {
        // Views are released before the Activity finishes being destroyed.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
