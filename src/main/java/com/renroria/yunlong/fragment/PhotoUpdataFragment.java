/*
 * Shows a work item's attachments in a grid and keeps the list photos index-aligned with the
 * adapter's items, so a grid position also selects the matching metadata. Existing attachments
 * arrive through setImage, setData or a WorkHandlerEvent delivered on the main thread. New ones
 * are picked from the album or camera through a TakePhoto proxy, compressed, uploaded one file at
 * a time, and added to both lists only when an upload reply reports success. Deleting sends a
 * request and removes the entry only after the reply comes back. initView must run before
 * setImage(List) or setData, because both write to the adapter that initView creates.
 */
package com.renroria.yunlong.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.google.gson.Gson;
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
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.HandleWorkBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.bean.WorkAnnexBean;
import com.renroria.yunlong.event.WorkHandlerEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.utils.UploadManger;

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

/**
 * 附件类
 */
public class PhotoUpdataFragment extends BaseFragment implements ImageFileAdapter.OnItemDeleteClickListener,
        AdapterView.OnItemClickListener, InvokeListener, TakePhoto.TakeResultListener, HttpTaskListener  {
    @BindView(R.id.gridview)
    GridView gridview;

    private ImageFileAdapter adapter;
    private PromptDialog promptDialog;
    private int id;
    /**
     * Attachment metadata, one entry per image in the adapter and in the same order; deletion
     * relies on this alignment.
     */
    private List<UpdateUserIconBean> photos = new ArrayList<>();
    /**
     * Index that the delete reply removes; indexOf can make it -1 when the bean is already gone.
     */
    private int lastFilePosition;
    private String companyCode;
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    private int maxCount;//最多上传附件数
    /**
     * Camera output target, set before the action sheet is shown so the capture button has a file
     * to write to.
     */
    private Uri temmImageUrl;
    /**
     * How many more images may be picked, computed on each click of the add cell.
     */
    private int limt;
    private ArrayList<TImage> pickedImages;//裁剪拍照返回值


    public PhotoUpdataFragment() {
        this.maxCount=10;
    }

    /**
     * A zero limit falls back to 10, so PhotoUpdataFragment(0) behaves like the no-argument
     * constructor; other values are kept as given.
     */
    public PhotoUpdataFragment(int maxCount) {
        if (maxCount!=0){
            this.maxCount=maxCount;
        }else{
            this.maxCount=10;
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the live list rather than a copy, so any change a caller makes also changes what
     * deletion indexes into.
     */
    public List<UpdateUserIconBean> getPhotoInfo(){
        return photos;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getTakePhoto().onCreate(savedInstanceState);
        promptDialog = new PromptDialog(getActivity());
        adapter = new ImageFileAdapter(getContext());
        companyCode = getCompanyCode();
        adapter.setOnItemDeleteClickListener(this);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(this);
        // Entries loaded by setImage(HandleWorkBean) before the view existed only reached photos,
        // so they are pushed into the grid here.
        if (adapter != null) {
            for (int i = 0; i < CollectionUtil.getCount(photos); i++) {
                adapter.addItem(Api.$().OSS_FILE_URL + photos.get(i).getPath());
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_updata;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkHandlerEvent event) {
        setData(event.handleWorkBean);
    }

    /**
     * Fills only photos, not the adapter, so it is meant to run before initView copies the list
     * into the grid. attachName and attachSize must hold at least as many comma-separated parts as
     * attachPath; for example "a.jpg,b.jpg" yields two beans.
     */
    public void setImage(HandleWorkBean handleWorkBean) {
        if (handleWorkBean.getMessage().getCode() != 200) {
            return;
        }
        HandleWorkBean.RowsBean rowsBean = handleWorkBean.getRows();
        if (rowsBean == null || TextUtils.isEmpty(rowsBean.getAttachPath())) {
        } else {
            String[] names = rowsBean.getAttachName().split(",");
            String[] paths = rowsBean.getAttachPath().split(",");
            String[] sizes = rowsBean.getAttachSize().split(",");
            for (int i = 0; i < paths.length; i++) {
                UpdateUserIconBean bean = new UpdateUserIconBean();
                bean.setPath(paths[i]);
                bean.setName(names[i]);
                bean.setSize(sizes[i]);
                photos.add(bean);
            }
        }
    }
    /**
     * Writes to the adapter directly, so it needs initView to have run first. Null fields become
     * strings through StringUtils.value.
     */
    public void setImage(List<WorkAnnexBean.Rows> rows){
        if (rows != null && CollectionUtil.getCount(rows)>0){
            for (int i=0;i<CollectionUtil.getCount(rows);i++) {
                UpdateUserIconBean bean = new UpdateUserIconBean();
                bean.setPath(StringUtils.value(rows.get(i).getAttachPath()));
                bean.setName(StringUtils.value(rows.get(i).getAttachName()));
                bean.setSize(StringUtils.value(rows.get(i).getAttachSize()));
                bean.setId(StringUtils.value(rows.get(i).getId()));
                photos.add(bean);
                adapter.addItem(Api.$().OSS_FILE_URL + rows.get(i).getAttachPath());
            }
        }
    }
    /**
     * Same parsing as setImage(HandleWorkBean), but each path is also shown at once as the OSS
     * base URL plus the path. Replies whose code is not 200 are ignored.
     */
    public void setData(HandleWorkBean handleWorkBean) {
        if (handleWorkBean.getMessage().getCode() != 200) {
            return;
        }
        HandleWorkBean.RowsBean rowsBean = handleWorkBean.getRows();
        if (rowsBean == null || TextUtils.isEmpty(rowsBean.getAttachPath())) {
        } else {
            String[] names = rowsBean.getAttachName().split(",");
            String[] paths = rowsBean.getAttachPath().split(",");
            String[] sizes = rowsBean.getAttachSize().split(",");
            for (int i = 0; i < paths.length; i++) {
                UpdateUserIconBean bean = new UpdateUserIconBean();
                bean.setPath(paths[i]);
                bean.setName(names[i]);
                bean.setSize(sizes[i]);
                photos.add(bean);
                adapter.addItem(Api.$().OSS_FILE_URL + paths[i]);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in initView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards album and camera results to TakePhoto, which reports them back through
        // takeSuccess, takeCancel or takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes each TakePhoto call through invoke() for a permission check before
            // it reaches TakePhotoImpl. The instance is created once and reused.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Compression is set again on every call, so any caller of getTakePhoto gets the same
        // Luban settings.
        configCompress(takePhoto);
        return takePhoto;
    }
    private void configCompress(TakePhoto takePhoto) {
        CompressConfig config;
        // Luban compression with a max size of 1024000; takeSuccess uploads the compressed copy,
        // not the original.
        config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxSize(1024000).create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, false);
    }


    @Override
    public void onDeleteClick(int position) {
        // The attachment itself is kept with its request, so each reply removes the attachment it
        // was sent for.
        final UpdateUserIconBean deleteBean = photos.get(position);
        HashMap map = new HashMap();
        // The server identifies the file by id, company code and stored path.
        map.put("id", StringUtils.value(photos.get(position).getId()));
        map.put("companyCode", companyCode);
        map.put("fileuploadFileName", photos.get(position).getPath());
        ServiceRequestManager.getManager().deleteFile(getContext(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestId, String jsonStringResult) {
                lastFilePosition = photos.indexOf(deleteBean);
                PhotoUpdataFragment.this.onSuccess(requestId, jsonStringResult);
            }

            @Override
            public void onException(int type, String message) {
                PhotoUpdataFragment.this.onException(type, message);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click on the position just past the last image is the add cell; any other position
        // opens the viewer.
        if (position == (adapter.getmList() == null ? 0 : adapter.getmList().size())) {
            // For example, with maxCount 10 and getCount() returning 4, limt is 10 - 3 = 7 more
            // images.
            limt =maxCount - (adapter.getCount() - 1);
            if (limt > 0) {
                //未添加过，则选择要上传的图片
                PromptButton cancle = new PromptButton("取消", null);
                // The millisecond timestamp gives each capture its own file name, and the temp
                // directory is created if it is missing.
                String path=getActivity().getCacheDir().getPath()+"/temp/"+System.currentTimeMillis()+".jpg";
                //缓存目录
                File file = new File(path);
                if (!file.getParentFile().exists()){
                    file.getParentFile().mkdirs();
                }
                temmImageUrl = Uri.fromFile(file);
                promptDialog.showAlertSheet("",  true, cancle,
                        new PromptButton("打开相册", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                // Reads limt when the button is pressed, which is the value
                                // computed on this click.
                                takePhoto.onPickMultiple(limt);
                            }
                        }) , new PromptButton("拍照", promptButton -> takePhoto.onPickFromCapture(temmImageUrl)));
            } else {
                showTopWrongMsg("最多只能选择" + maxCount + "张");
            }
        } else {
            ArrayList<String> imageList = new ArrayList<>();
            imageList.addAll(adapter.getmList());
            PhotoDisplayActivity.openActivity(getContext(), imageList, position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the call saved in invoke() once the user has answered the permission prompt.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    //==============上传附件接口=============================
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission prompt is pending, so the call is stored for
        // onRequestPermissionsResult to resume.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    @Override
    public void takeSuccess(TResult result) {
        try {
            if (pickedImages == null) {
                pickedImages = new ArrayList<>();
            }
            // Batches are appended rather than replacing earlier ones, so upload replies can still
            // be matched by file name.
            pickedImages.addAll(result.getImages());
            for (TImage image : result.getImages()) {
                // Each compressed file is uploaded on its own, with this fragment as the listener
                // for the reply. A missing file is skipped without any message.
                File file = new File(image.getCompressPath());
                if (file.exists()) {
                    UploadManger uploadManger = UploadManger.getManager();
                    // companyType decides which login bean supplies the version and company code;
                    // any value other than "1" or "2" uploads nothing.
                    if ("1".equals(companyType)) {
                        uploadManger.uploadImgWithControl(getContext(), file, this, ownerBean.getRows().getCompany().getVersionCode(), ownerBean.getRows().getCompany().getCompanyCode());
                    } else if ("2".equals(companyType)) {
                        uploadManger.uploadImgWithControl(getContext(), file, this, serviceLoginBean.getRows().getCompany().getVersionCode(), serviceLoginBean.getRows().getCompany().getCompanyCode());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a null compress path, ends the whole batch with the
            // file-not-exist message.
            showCenterInfoMsg(getString(R.string.tip_file_is_not_exist));
        }

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void onSuccess(int requestId, String jsonStringResult) {
        switch (requestId) {
            case 999:
                // Status "1" marks a successful upload; any other status is shown as the
                // storage-capacity message.
                UpdateUserIconBean updateBean = new Gson().fromJson(jsonStringResult, UpdateUserIconBean.class);
                if ("1".equals(updateBean.getStatus())) {
                    photos.add(updateBean);
                    // pickedImages holds every picked batch, so uploads that finish after a newer
                    // pick still find their image.
                    for (TImage image : pickedImages) {
                        String name = new File(image.getCompressPath()).getName();
                        // Matches the reply's name against the compressed file's name, and the
                        // local compressed path, not the server URL, is what the grid shows.
                        if (name.equals(updateBean.getName())) {
                            adapter.addItem(image.getCompressPath());
                            break;
                        }
                    }
                } else {
                    showCenterInfoMsg("附件容量超限，不能上传附件，请购买升级包！");
                }
                break;
            // Delete reply. It removes the attachment's current position, looked up when the reply
            // arrives, so both lists have to stay index-aligned with the grid.
            case 585:
                if (lastFilePosition >= 0) {
                    adapter.deleteItem(lastFilePosition);
                    photos.remove(lastFilePosition);
                }
                break;
        }
    }
    @Override
    public void onException(int type, String message) {
        // Every failed request, upload or delete alike, shows the same network error and changes
        // no list.
        showTopWrongMsg(getContext().getResources().getString(R.string.net_work_error));
    }

}
