/*
 * Feedback screen where the user enters a message of up to 200 characters and a phone number,
 * attaches up to five images, and submits. Images come from TakePhoto, by gallery multi-pick or
 * camera capture. Each existing compressed file is uploaded as soon as it is picked, and each
 * upload reply of request type 998 is appended to photos while the matching image path is added to
 * the grid adapter. Submitting validates the input, joins the uploaded photos' names, paths and
 * sizes with commas, and posts everything through ServiceRequestManager. A reply of type 887 with
 * code 200 closes the screen. For permissions, invoke() stores the waiting TakePhoto call, and
 * onRequestPermissionsResult hands it back to PermissionManager.
 */
package com.renroria.yunlong.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.adapter.ImageSmallFileAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.utils.UploadManger;
import com.zyf.fwms.commonlibrary.utils.FormatUtil;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 留言建议
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener, TextWatcher,
        ImageSmallFileAdapter.OnItemDeleteClickListener, AdapterView.OnItemClickListener,
        InvokeListener, TakePhoto.TakeResultListener, HttpTaskListener {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate through
     * FeedbackActivity_ViewBinding, and they are null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_cont)
    ImageView ivCont;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_contacts)
    ImageView ivContacts;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_scroll)
    ImageView ivScroll;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.gridview)
    GridView gridview;

    /**
     * onItemClick treats the grid position equal to the number of stored paths as the add cell,
     * and treats getCount() as those paths plus that cell.
     */
    private ImageSmallFileAdapter adapter;
    /**
     * 相机
     */
    private TakePhoto takePhoto;

    /**
     * How many more images the gallery may return. onItemClick sets it, and the "打开相册" button
     * reads it later when the user taps it.
     */
    private int limt;

    /**
     * 拍照图片的临时Uri
     */
    private Uri temmImageUrl;

    /**
     * Upload replies in the order they arrive. onDeleteClick removes from this list and from the
     * adapter at the same index, so it relies on both lists growing in the same order.
     */
    private List<UpdateUserIconBean> photos = new ArrayList<>();

    /**
     * A TakePhoto call that is waiting for permission. invoke() stores it and
     * onRequestPermissionsResult passes it back.
     */
    private InvokeParam invokeParam;
    /**
     * The images from the latest takeSuccess. Upload replies are matched against it by file name
     * to find the path to show.
     */
    private ArrayList<TImage> list;
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before any use of gridview, etTextContent or the other views
        // below, since those fields are null until it runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // Creates the TakePhoto instance and restores its saved state before the grid can start a
        // pick. The dialog buttons use the takePhoto field directly, so it has to exist from here
        // on.
        getTakePhoto().onCreate(savedInstanceState);
        promptDialog = new PromptDialog(this);
        adapter = new ImageSmallFileAdapter(this);
        adapter.setOnItemDeleteClickListener(this);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(this);

        initView();
    }

    /**
     * Creates the instance lazily, wrapped by TakePhotoInvocationHandler so that its calls pass
     * through invoke() for permission checks. The compression config is applied again on every
     * call, not only on creation.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        configCompress(takePhoto);
        return takePhoto;
    }

    private void configCompress(TakePhoto takePhoto) {
        // Luban compression with a max size of 1000 * 1024, which is 1,024,000.
        // enableReserveRaw(true) keeps the raw file alongside the compressed one.
        CompressConfig config = CompressConfig
                .ofLuban(new LubanOptions.Builder()
                        .setMaxSize(1000 * 1024)
                        .create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, false);
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        tvTitle.setText("留言建议");
        tvEdit.setText("提交");
        ivBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        etContent.addTextChangedListener(this);
        // LengthFilter(200) matches the "/200" counter and the length check at submit. The emoji
        // filter from AppHelper is applied after it.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200), AppHelper.emojiFilter});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:

                // Checks run in this order: empty content, then the phone format, then length. The
                // first failure shows a message and returns before any request is built.
                String content = etContent.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showCenterInfoMsg("内容不能为空");
                    return;
                }

                if (!FormatUtil.isMobileNO(phone)) {
                    showCenterInfoMsg("手机号不正确");
                    return;
                }

                if (content.length() > 200) {
                    showCenterInfoMsg("内容字数超过限制");
                    return;
                }

                // Uses the inherited companyType. "1" reads the owner bean and "2" reads the
                // service login bean, and any other value leaves the code as an empty string.
                String companyCode = "";
                if ("1".equals(companyType)) {
                    companyCode = ownerBean.getRows().getCompany().getCompanyCode();
                } else if ("2".equals(companyType)) {
                    companyCode = serviceLoginBean.getRows().getCompany().getCompanyCode();
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("ticklIntro", content);
                map.put("companyCode", companyCode);
                map.put("userName", phone);

                // The attachment keys are sent only when at least one upload has succeeded. For
                // example, uploads a.jpg/p1/10 and b.jpg/p2/20 give "a.jpg,b.jpg", "p1,p2" and
                // "10,20".
                if (CollectionUtil.getCount(photos) != 0) {
                    StringBuilder filenames = new StringBuilder();
                    StringBuilder attachPath = new StringBuilder();
                    StringBuilder attachSize = new StringBuilder();
                    for (UpdateUserIconBean photo : photos) {
                        filenames.append(photo.getName());
                        filenames.append(",");
                        attachPath.append(photo.getPath());
                        attachPath.append(",");
                        attachSize.append(photo.getSize());
                        attachSize.append(",");
                    }

                    // The loop leaves one trailing comma on each builder, and these checks strip
                    // it.
                    if (filenames.toString().endsWith(",")) {
                        filenames = new StringBuilder(filenames.substring(0, filenames.length() - 1));
                    }

                    if (attachPath.toString().endsWith(",")) {
                        attachPath = new StringBuilder(attachPath.substring(0, attachPath.length() - 1));
                    }

                    if (attachSize.toString().endsWith(",")) {
                        attachSize = new StringBuilder(attachSize.substring(0, attachSize.length() - 1));
                    }

                    map.put("filenames", filenames.toString());
                    map.put("attachPath", attachPath.toString());
                    map.put("attachSize", attachSize.toString());
                }

                // This value comes from YunLongApplication, which is a different source from the
                // inherited companyType used for companyCode above.
                map.put("companyType", YunLongApplication.getCompanyType());


                // This activity is passed as the listener, so the reply comes back through
                // onSuccess or onException with its request type.
                ServiceRequestManager.getManager().middleFeedBack(this, JsonMapListUtil.mapToJson(map), this);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to TakePhoto, which then calls takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(int aqueryType, String result) {
        LogUtil.d("请求结果：" + result);
        switch (aqueryType) {
            case 887:
                CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);
                // Only code 200 shows the success message and finishes the screen. Any other code
                // leaves the screen as it is.
                if (commonStrBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("提交成功");
                    finish();
                }
                break;
            case 998:

                // The reply is appended to photos first. Then each picked image whose compressed
                // file name equals the reply's name has its compressed path added as a thumbnail.
                UpdateUserIconBean bean = new Gson().fromJson(result, UpdateUserIconBean.class);

                photos.add(bean);

                for (TImage image : list) {
                    if (new File(image.getCompressPath()).getName().equals(bean.getName())) {
                        adapter.addItem(image.getCompressPath());
                    }
                }


                break;
        }
    }

    @Override
    public void onException(int aqueryType, String result) {
        LogUtil.d("请求结果：" + result);
        // Only request type 1 shows a failure message. Exceptions for any other type are only
        // logged.
        switch (aqueryType) {
            case 1:
                LogUtil.d("请求结果：" + result);
                showCenterInfoMsg("提交失败");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        // The counter shows the current length, for example 37 characters gives "37/200".
        String contString = s.toString();
        int length = contString.length();
        tvInputNumber.setText(StringUtils.value(length) + "/200");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // A null path list counts as zero, so with no images the first cell (position 0) is the
        // add cell.
        if (position == (adapter.getmList() == null ? 0 : adapter.getmList().size())) {

            // For example, with 2 images getCount() is 3, so limt = 5 - 2 = 3. With 5 images limt
            // is 0 and the else branch shows the limit message.
            limt = 5 - (adapter.getCount() - 1);

            if (limt > 0) {

                PromptButton cancel = new PromptButton("取消", null);
                // The file sits in cache/temp and is named after the current milliseconds. Its
                // parent folder is created if missing, and the Uri is prepared before the user has
                // chosen gallery or camera.
                File file = new File(getApplication().getCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                temmImageUrl = Uri.fromFile(file);

                promptDialog.showAlertSheet(""
                        , true //can cancel
                        , cancel
                        , new PromptButton("打开相册", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                takePhoto.onPickMultiple(limt);
                            }
                        })
                        , new PromptButton("拍照", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                takePhoto.onPickFromCapture(temmImageUrl);
                            }
                        })
                );

            } else {
                showTopWrongMsg("最多只能选择5张");
            }

        } else {
            // Any other cell opens PhotoDisplayActivity with a copy of the stored paths, starting
            // at the tapped position.
            ArrayList<String> list = new ArrayList<>();
            list.addAll(adapter.getmList());
            PhotoDisplayActivity.openActivity(this, list, position);
        }
    }

    @Override
    public void takeSuccess(TResult result) {

        // Files that don't exist are skipped without any message, and companyType values other
        // than "1" and "2" upload nothing. Any exception, for example from a null login bean, is
        // caught and shown as the file-not-exist tip.
        try {
            list = result.getImages();
            for (TImage image : list) {
                final File file = new File(image.getCompressPath());

                if (file.exists()) {
                    UploadManger manager = UploadManger.getManager();

                    if ("1".equals(companyType)) {
                        manager.uploadFeedBackImage(this, file, this, "",
                                StringUtils.value(ownerBean.getRows().getOwnerCode()));
                    } else if ("2".equals(companyType)) {
                        manager.uploadFeedBackImage(this, file, this, "",
                                StringUtils.value(serviceLoginBean.getRows().getServiceProviderCode()));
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

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the stored invokeParam back so that PermissionManager can continue the TakePhoto
        // call that was waiting for this permission.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called through the proxy before a TakePhoto method runs. WAIT means permission has been
        // requested, so the call is kept until the result arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onDeleteClick(int position) {
        // Removes the same index from both lists to keep the shown thumbnails and the uploaded
        // attachments in step.
        adapter.deleteItem(position);
        photos.remove(position);
    }
}
