package com.renroria.yunlong.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ImageFileAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.bean.WorkAnnexBean;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.UploadManger;
import com.renroria.yunlong.view.SimpleOptionView;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 退单附件：显示已上传的文件，可删除、拍照或从相册添加（上传后加入列表）；
 * 点“确定”把全部文件以 "uploadedFiles"（WorkAnnexBean.Rows 列表）返回。
 */
public class UpdateFileActivity extends BaseActivity implements InvokeListener, TakePhoto.TakeResultListener {

    /**
     * The cap counts existing files and newly added ones together.
     */
    private static final int MAX_COUNT = 10;

    private ImageFileAdapter adapter;
    /**
     * Kept index-aligned with the adapter's items. Every add and delete must change both, or a
     * delete by position removes the wrong file.
     */
    private final ArrayList<WorkAnnexBean.Rows> files = new ArrayList<>();
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @SuppressWarnings("unchecked")
    public static void openActivity(Activity activity, int requestCode, List<WorkAnnexBean.Rows> files) {
        Intent intent = new Intent(activity, UpdateFileActivity.class);
        // Copied into an ArrayList so it can travel as a Serializable extra. A null list becomes
        // an empty one.
        intent.putExtra("files", files == null ? new ArrayList<WorkAnnexBean.Rows>() : new ArrayList<>(files));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_file);
        // Restores TakePhoto's saved state after the activity is recreated.
        getTakePhoto().onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        SimpleOptionView simpleTileView = findViewById(R.id.simpleTileView);
        simpleTileView.setTitle("附件");
        simpleTileView.setRightText("确定", v -> {
            setResult(RESULT_OK, new Intent().putExtra("uploadedFiles", files));
            finish();
        });
        GridView gridView = findViewById(R.id.grid_view);
        adapter = new ImageFileAdapter(this);
        adapter.setOnItemDeleteClickListener(position -> {
            adapter.deleteItem(position);
            files.remove(position);
        });
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the cell just after the last file opens the picker; this listener ignores taps
            // on file cells.
            if (position == files.size()) {
                pickPhoto();
            }
        });
        List<WorkAnnexBean.Rows> old = (List<WorkAnnexBean.Rows>) getIntent().getSerializableExtra("files");
        for (int i = 0; i < CollectionUtil.getCount(old); i++) {
            files.add(old.get(i));
            adapter.addItem(Api.$().OSS_FILE_URL + old.get(i).getAttachPath());
        }
    }

    private void pickPhoto() {
        // Room left for new files: 7 existing files leave 3, which also caps how many the album
        // may return.
        int left = MAX_COUNT - files.size();
        if (left <= 0) {
            showTopWrongMsg("最多只能选择" + MAX_COUNT + "个附件");
            return;
        }
        // Named by the current time so repeated captures do not overwrite each other. The parent
        // directory is created first because the capture is given this exact path.
        File file = new File(getCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        new PromptDialog(this).showAlertSheet("", true, new PromptButton("取消", null),
                new PromptButton("打开相册", button -> getTakePhoto().onPickMultiple(left)),
                new PromptButton("拍照", button -> getTakePhoto().onPickFromCapture(Uri.fromFile(file))));
    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so calls that need a permission
     * pass through invoke() first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so camera and album picks reach takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the call saved in invoke() once the permission answer arrives.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // Only a call that is waiting on a permission prompt is kept for resuming.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        for (TImage image : result.getImages()) {
            // Prefers the compressed file. An image whose file no longer exists is skipped
            // silently.
            String path = image.getCompressPath() != null ? image.getCompressPath() : image.getOriginalPath();
            File file = new File(path);
            if (!file.exists()) {
                continue;
            }
            // When companyType is "1", the version and company codes come from ownerBean;
            // otherwise they come from serviceLoginBean. Each image is uploaded on its own and
            // answered in its own onSuccess.
            if ("1".equals(companyType)) {
                UploadManger.getManager().uploadImgWithControl(this, file, this,
                        ownerBean.getRows().getCompany().getVersionCode(), ownerBean.getRows().getCompany().getCompanyCode());
            } else {
                UploadManger.getManager().uploadImgWithControl(this, file, this,
                        serviceLoginBean.getRows().getCompany().getVersionCode(), serviceLoginBean.getRows().getCompany().getCompanyCode());
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showCenterInfoMsg(msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        // 999 is the upload reply. A successful upload becomes both a Rows entry and an adapter
        // item, which keeps the two lists aligned.
        if (requestId == 999) {
            UpdateUserIconBean bean = new Gson().fromJson(data, UpdateUserIconBean.class);
            if (bean != null && "1".equals(bean.getStatus())) {
                // Built as JSON and parsed so Gson fills the Rows fields by name. A null fileTime
                // is stored as "".
                JsonObject row = new JsonObject();
                row.addProperty("attachName", bean.getName());
                row.addProperty("attachPath", bean.getPath());
                row.addProperty("attachSize", bean.getSize());
                row.addProperty("fileTime", bean.getFileTime() == null ? "" : bean.getFileTime());
                files.add(new Gson().fromJson(row, WorkAnnexBean.Rows.class));
                adapter.addItem(Api.$().OSS_FILE_URL + bean.getPath());
            } else {
                // Any failed or unparsed upload reply shows the capacity message.
                showCenterInfoMsg("附件容量超限，不能上传附件，请购买升级包！");
            }
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }
}
