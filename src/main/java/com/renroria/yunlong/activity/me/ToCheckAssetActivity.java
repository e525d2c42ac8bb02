/*
 * Runs one inventory check of a single asset: it loads the asset's recorded and proposed
 * attributes, lets the user pick a new department, area, location and user, attach photos, and
 * submit. One of the two static openers puts the inventory id, plus either an asset id or a
 * scanned code and a type flag, into the intent. onCreate sets up TakePhoto and the image grid,
 * then initView and initData request the record, and its response (case 590 in onSuccess) fills
 * the views, decides between editable and read-only mode, and calls initFile for existing
 * attachments. Photos picked through the action sheet are uploaded in takeSuccess, come back as
 * case 999, and are appended to both photos and the grid. Deletions go through onDeleteClick and
 * case 585, which assume photos and the adapter list hold the same item at each position. saveData
 * sends the chosen ids, the attachment lists and the deleted ids.
 */
package com.renroria.yunlong.activity.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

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
import com.renroria.yunlong.activity.contacts.DepartmentChooseActivity;
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.adapter.ImageFileAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.TocheckAssetBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.bean.WorkAnnexBean;
import com.renroria.yunlong.event.MoncheckDetailChange;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.utils.UploadManger;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 进行盘点页面
 */
public class ToCheckAssetActivity extends BaseActivity implements HttpTaskListener, View.OnClickListener, ImageFileAdapter.OnItemDeleteClickListener, AdapterView.OnItemClickListener, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.asset_name_value)
    TextView assetNameValue;
    @BindView(R.id.asset_type_value)
    TextView assetTypeValue;
    @BindView(R.id.asset_code_value)
    TextView assetCodeValue;
    @BindView(R.id.et_old_belong_deart)
    EditText etOldBelongDeart;
    @BindView(R.id.et_old_belong_area)
    EditText etOldBelongArea;
    @BindView(R.id.et_old_belong_place)
    EditText etOldBelongPlace;
    @BindView(R.id.et_old_use_person)
    EditText etOldUsePerson;
    @BindView(R.id.et_old_belong_company)
    EditText etOldBelongCompany;
    @BindView(R.id.et_new_belong_deart)
    EditText etNewBelongDeart;
    @BindView(R.id.et_new_belong_area)
    EditText etNewBelongArea;
    @BindView(R.id.et_new_belong_place)
    EditText etNewBelongPlace;
    @BindView(R.id.et_new_use_person)
    EditText etNewUsePerson;
    @BindView(R.id.tv_instruction)
    TextView tvInstruction;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.et_new_instruction)
    EditText etNewInstruction;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.tv_two_number)
    TextView tvTwoNumber;
    @BindView(R.id.iv_cont)
    ImageView ivCont;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.asset_status)
    TextView assetStatus;
    @BindView(R.id.asset_name_title)
    TextView assetNameTitle;
    @BindView(R.id.asset_type_title)
    TextView assetTypeTitle;
    @BindView(R.id.asset_code_title)
    TextView assetCodeTitle;
    @BindView(R.id.tab_line)
    View tabLine;
    @BindView(R.id.base_info)
    TextView baseInfo;
    /**
     * type is "0" when opened from the list and "1" when opened from a scan; inventorySub is known
     * only after the check-data response arrives and links attachments and the save to this check.
     */
    private String type, inventoryId, state, assetId, inventorySub, assetCode;
    private int id;
    private Unbinder unBinder;
    /**
     * Ids of the currently chosen new department, user, location and area; seeded from the
     * check-data response, replaced by picker results in onActivityResult, and sent by saveData.
     */
    private String currentDepartmentId, currentEmployeeIds, currentLocationsId, currentAreaCode;
    private ImageFileAdapter adapter;
    private ServiceRequestManager manager;
    private PromptDialog promptDialog;
    /**
     * True when the response's status is "1"; the page is then read-only and the picker and submit
     * listeners are never attached.
     */
    private boolean isDetail;
    /**
     * Metadata of every attachment, existing and newly uploaded; saveData joins it, and deletion
     * indexes it with the same position as the grid.
     */
    private List<UpdateUserIconBean> photos = new ArrayList<>();
    @BindView(R.id.barrier)
    Barrier barrier;
    private String companyCode;
    /**
     * Number of images the user may still add, computed in onItemClick and read later by the album
     * lambda.
     */
    private int limt;
    /**
     * Target file for a camera capture, created fresh for each opening of the action sheet.
     */
    private Uri temmImageUrl;
    private int maxCount = 10;
    /**
     * Held only while TakePhoto waits for a runtime permission, so onRequestPermissionsResult can
     * resume the pending call.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Position of the attachment whose delete request is in flight; case 585 removes this position
     * once the response arrives.
     */
    private int lastFilePosition;
    /**
     * Last batch returned by TakePhoto; case 999 matches each uploaded file name against it to
     * find the local path to show.
     */
    private ArrayList<TImage> list;
    /**
     * Comma-terminated ids of deleted server attachments, for example "12,34,"; saveData trims the
     * trailing comma before sending.
     */
    private StringBuilder attachIds = new StringBuilder();

    /**
     * 盘点列表打开该页面
     *
     * @param context
     * @param inventoryId 盘点ID
     * @param assetId     资产ID
     */
    public static void openActivity(Context context, String inventoryId, String assetId) {
        // List mode passes the asset id and type "0", so initData looks the record up by id.
        Intent intent = new Intent(context, ToCheckAssetActivity.class);
        intent.putExtra("inventoryId", StringUtils.value(inventoryId));
        intent.putExtra("assetId", StringUtils.value(assetId));
        intent.putExtra("type", StringUtils.value("0"));

        // Starting an activity from an application context needs FLAG_ACTIVITY_NEW_TASK, because
        // no existing task is attached to it.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 扫一扫打开该页面
     *
     * @param context
     * @param inventoryId 盘点ID
     * @param assetCode   二维码编码
     */
    public static void scanerOpenActivity(Context context, String inventoryId, String assetCode) {
        // Scan mode passes the scanned code instead of an id, with type "1"; the id is filled in
        // later from the response.
        Intent intent = new Intent(context, ToCheckAssetActivity.class);
        intent.putExtra("inventoryId", StringUtils.value(inventoryId));
        intent.putExtra("assetCode", StringUtils.value(assetCode));
        intent.putExtra("type", StringUtils.value("1"));

        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto stores its pending state here; getTakePhoto().onCreate(savedInstanceState) in
        // onCreate restores it, so a camera result can still be handled after the activity is
        // recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_check_asset);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // The first call to getTakePhoto creates the TakePhoto instance, which must exist before
        // any photo action.
        getTakePhoto().onCreate(savedInstanceState);

        promptDialog = new PromptDialog(this);
        adapter = new ImageFileAdapter(this, true);
        companyCode = getCompanyCode();
        adapter.setOnItemDeleteClickListener(this);
        gridview.setOnItemClickListener(this);
        gridview.setAdapter(adapter);
        if (adapter != null) {
            for (int i = 0; i < CollectionUtil.getCount(photos); i++) {
                adapter.addItem(Api.$().OSS_FILE_URL + photos.get(i).getPath());
            }
        }
        // initView reads the extras and starts the check-data request; the views are filled only
        // when that response arrives.
        initView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //选照片
        if (position == (adapter.getmList() == null ? 0 : adapter.getmList().size()) && !isDetail) {
            // getCount() minus one is taken as the number of images shown. For example, with 3
            // images and a count of 4, limt = 10 - 3 = 7.
            limt = maxCount - (adapter.getCount() - 1);
            if (limt > 0) {
                PromptButton prompt = new PromptButton("取消", null);
                // A timestamped name gives each capture its own file under cache/temp; the parent
                // folder is created first so the camera can write there.
                String temFolderPath = getCacheDir().getPath() + "/temp/" + System.currentTimeMillis() + ".jpg";
                File temFile = new File(temFolderPath);
                if (!temFile.getParentFile().exists()) {
                    temFile.getParentFile().mkdirs();//注意：这里先创建temp文件夹
                }
                temmImageUrl = Uri.fromFile(temFile);
                LogUtil.i("imageUri " + temmImageUrl.toString());
                // The sheet offers the album, limited to limt images, or the camera writing to
                // temmImageUrl; both report back through takeSuccess.
                promptDialog.showAlertSheet("", true, prompt
                        , new PromptButton("打开相册", v -> {
                            takePhoto.onPickMultiple(limt);
                        })
                        , new PromptButton("拍照", v -> {
                            takePhoto.onPickFromCapture(temmImageUrl);
                        })
                );

            } else {
                showTopWrongMsg("最多只能选择" + maxCount + "张");
            }
        } else {//点照片
            // Opens the full-screen viewer on a copy of the grid's URL list, starting at the
            // clicked position.
            ArrayList<String> list = new ArrayList<>();
            list.addAll(adapter.getmList());
            PhotoDisplayActivity.openActivity(this, list, position);
        }
    }

    /**
     * 初始化TakePhoto
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Wrapping TakePhotoImpl with TakePhotoInvocationHandler routes each TakePhoto call
        // through invoke(), which checks permissions before the call proceeds.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        // Compression is reapplied on every call, not only when the instance is created.
        configCompress(takePhoto);
        return takePhoto;
    }

    //压缩
    private void configCompress(TakePhoto takePhoto) {
        // Luban compression with a 1024 * 1000 = 1,024,000 byte maximum; reserving the raw file
        // keeps the original image, while takeSuccess uploads the compressed path.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxSize(1024 * 1000).create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, false);
    }


    private void initView() {
        tvTitle.setText("进行盘点");

        // Each opener sets only one of assetCode and assetId, so the other is normalized through
        // StringUtils.value.
        inventoryId = StringUtils.value(getIntent().getStringExtra("inventoryId"));
        assetCode = StringUtils.value(getIntent().getStringExtra("assetCode"));
        assetId = StringUtils.value(getIntent().getStringExtra("assetId"));
        type = StringUtils.value(getIntent().getStringExtra("type"));

        ivEdit.setVisibility(View.GONE);
        ivCont.setVisibility(View.GONE);

        // manager must be set before initData, which uses it immediately.
        manager = ServiceRequestManager.getManager();

        ivBack.setOnClickListener(this);

        initData();

    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        // companyType, ownerBean and serviceLoginBean are inherited fields. Type "1" sends the
        // owner-side employee and owner code, type "2" sends the service-provider side, and any
        // other value sends neither.
        if ("1".equals(companyType)){//物业端
            if (ownerBean.getRows() != null) {
                map.put("createUserId", ownerBean.getRows().getEmployeeId());
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            }
        }else if ("2".equals(companyType)){//服务商
            if (serviceLoginBean.getRows() != null) {
                map.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
        }
        // Scan mode looks the asset up by code, list mode by id.
        if ("1".equals(type)) {
            map.put("assetCode", StringUtils.value(assetCode));
        } else {
            map.put("assetId", StringUtils.value(assetId));
        }
        map.put("inventoryId", StringUtils.value(inventoryId));
        map.put("type", type);//0-列表  1-扫一扫

        // The response is handled in onSuccess under the check-data case.
        manager.toCheck(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * 获取附件列表
     */
    public void initFile() {
        // Depends on inventorySub, which is why it is called only after the check-data response
        // has set that value.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("currentUserId", getCurrentUserId());
        hashMap.put("correlationId", StringUtils.value(inventorySub));
        hashMap.put("type", "99");//上传附件

        ServiceRequestManager.getManager().getWorkAnnex(this, "", "0", JsonMapListUtil.mapToJson(hashMap), new HttpTaskListener() {
            @Override
            public void onSuccess(int taskId, String result) {
                Gson gson = new Gson();
                WorkAnnexBean bean = gson.fromJson(result, WorkAnnexBean.class);
                // Only a code of 200 rebuilds the list; any other code and any exception leave the
                // grid unchanged.
                if (bean.getMessage().getCode() == 200) {
                    setDataList(bean.getRows());

                    // Attachments stay read-only in detail mode or when ModuleUtil.isAssetExpire()
                    // is true; otherwise they can be deleted and added.
                    if (isDetail) {
                        adapter.setDetail(true);
                    } else {
                        if (ModuleUtil.isAssetExpire()) {
                            adapter.setDetail(true);
                        } else {
                            adapter.setDetail(false);
                        }
                    }
                }
            }

            @Override
            public void onException(int taskId, String message) {

            }
        });
    }

    //再次转换成UpdateIconBean对象
    private void setDataList(List<WorkAnnexBean.Rows> datas) {
        // Every row is appended to photos, so saveData resends existing attachments together with
        // new ones; only the URLs collected in listImg reach the grid.
        ArrayList<String> listImg = new ArrayList<>();

        for (WorkAnnexBean.Rows content : datas) {//过滤前
            UpdateUserIconBean bean = new UpdateUserIconBean();
            bean.setPath(content.getAttachPath());
            bean.setId(StringUtils.value(content.getId()));
            bean.setName(content.getAttachName());
            bean.setFileTime(content.getFileTime());
            bean.setSize(content.getAttachSize());
            photos.add(bean);

            //过滤文件
            if (TextUtils.isEmpty(content.getIsInstead())) {
                if ("1".equals(companyType)) {//物业端全部允许显示
                    listImg.add(Api.$().OSS_FILE_URL + content.getAttachPath());
                } else if ("2".equals(companyType)) {//服务商全部显示替他人上传
                    listImg.add(Api.$().OSS_FILE_URL + content.getAttachPath());
                }
            } else {
                if ("0".equals(content.getIsInstead())) {//为代他人上传，全部显示
                    listImg.add(Api.$().OSS_FILE_URL + content.getAttachPath());
                } else if ("1".equals(content.getIsInstead())) {//不代他人上传
                    listImg.add(Api.$().OSS_FILE_URL + content.getAttachPath());
                }
            }
        }

        // Replaces the grid's contents with the full OSS URLs built above.
        adapter.refresh(listImg);
    }

    /**
     * 保存数据
     */
    private void saveData() {
        //附件信息
        StringBuilder fileNames = new StringBuilder();
        // Names, paths and sizes are joined in photos order, with commas only between items; two
        // photos give "a.jpg,b.jpg", and an empty list sends empty strings.
        StringBuilder filePaths = new StringBuilder();
        StringBuilder fileSizes = new StringBuilder();
        for (int i = 0; i < photos.size(); i++) {
            UpdateUserIconBean bean = photos.get(i);
            if (i == photos.size() - 1) {
                fileNames.append(bean.getName());
                filePaths.append(bean.getPath());
                fileSizes.append(bean.getSize());
            } else {
                fileNames.append(bean.getName());
                fileNames.append(",");
                filePaths.append(bean.getPath());
                filePaths.append(",");
                fileSizes.append(bean.getSize());
                fileSizes.append(",");
            }
        }

        HashMap<String, Object> map = new HashMap<String, Object>();

        if ("1".equals(companyType)){//物业端
            if (ownerBean.getRows() != null) {
                map.put("createUserId", ownerBean.getRows().getEmployeeId());
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            }
        }else if ("2".equals(companyType)){//服务商
            if (serviceLoginBean.getRows() != null) {
                map.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
        }
        map.put("assetId", StringUtils.value(assetId));
        map.put("inventorySubId", StringUtils.value(inventorySub));
        map.put("areaCode", StringUtils.value(currentAreaCode));
        map.put("locationId", StringUtils.value(currentLocationsId));
        map.put("associatesDepId", StringUtils.value(currentDepartmentId));
        map.put("assetNote", StringUtils.value(etNewInstruction.getText()));
        map.put("associatesId", StringUtils.value(currentEmployeeIds));
        map.put("attachPathDel", "");
        // Strips the comma that case 585 leaves after the last deleted id, turning "12,34," into
        // "12,34"; the builder is changed in place.
        if (StringUtils.value(attachIds).endsWith(",")) {
            attachIds = attachIds.replace(attachIds.lastIndexOf(","), attachIds.length(), "");
        }
        map.put("attachIds", StringUtils.value(attachIds.toString()));
        map.put("filenames", fileNames.toString());
        map.put("attachPath", filePaths.toString());
        map.put("attachSize", fileSizes.toString());
        map.put("currentUserId", getCurrentUserId());

        // The response is handled in onSuccess under the save case.
        manager.saveCheckAsset(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int taskId, String result) {
        // The base class sees every response before the cases below.
        super.onSuccess(taskId, result);
        switch (taskId) {
            case 590://进行盘点数据
                // A missing body or missing rows means the asset is not in this inventory, so the
                // page shows a message and closes.
                TocheckAssetBean bean = new Gson().fromJson(result, TocheckAssetBean.class);
                if (bean != null && bean.getRows() != null) {
                    TocheckAssetBean.RowsBean rows = bean.getRows();
                    //资产信息
                    assetNameValue.setText(StringUtils.value(rows.getAssetName()));
                    assetTypeValue.setText(StringUtils.value(rows.getTypeName()));
                    assetCodeValue.setText(StringUtils.value(rows.getAssetCode()));
                    //原来
                    etOldBelongDeart.setText(StringUtils.value(rows.getAssociatesDepName()));
                    etOldBelongArea.setText(StringUtils.value(rows.getAreaName()));
                    etOldBelongPlace.setText(StringUtils.value(rows.getLocationName()));
                    etOldUsePerson.setText(StringUtils.value(rows.getAssociatesName()));
                    etOldBelongCompany.setText(StringUtils.value(rows.getServerName()));
                    //现在
                    etNewBelongDeart.setText(StringUtils.value(rows.getNewAssociatesDepName()));
                    // Each new-value field pairs its displayed name with an id that is kept for
                    // saveData, because the text alone is never sent.
                    currentDepartmentId = StringUtils.value(rows.getNewAssociatesDepId());
                    etNewBelongArea.setText(StringUtils.value(rows.getNewAreaName()));
                    currentAreaCode = StringUtils.value(rows.getNewAreaCode());
                    etNewBelongPlace.setText(StringUtils.value(rows.getNewLocationName()));
                    currentLocationsId = StringUtils.value(rows.getNewLocationId());
                    etNewUsePerson.setText(StringUtils.value(rows.getNewAssociatesName()));
                    currentEmployeeIds = StringUtils.value(rows.getNewAssociatesId());
                    //备注
                    etNewInstruction.addTextChangedListener(etInstructionListener);
                    etNewInstruction.setText(StringUtils.value(rows.getAssetNote()));
                    etNewInstruction.setSelection(StringUtils.value(rows.getAssetNote()).length());
                    //状态
                    state = rows.getState();
                    // State "0" is shown as pending with the red badge; any other value is shown
                    // as checked.
                    if ("0".equals(state)) {
                        assetStatus.setText("待盘点");
                        assetStatus.setBackground(getResources().getDrawable(R.drawable.shape_card_e64545));
                    } else {
                        assetStatus.setText("已盘点");
                        assetStatus.setBackground(getResources().getDrawable(R.drawable.shape_card_3bbe7c));
                    }
                    //记录资产ID
                    assetId = rows.getAssetId();
                    assetCode = rows.getAssetCode();
                    inventorySub = StringUtils.value(rows.getInventorySubId());
                    //是否允许编辑
                    isDetail = "1".equals(rows.getStatus());
                    adapter.setDetail(isDetail);
                    if (isDetail) {
                        tvTitle.setText("盘点详情");
                        card.setVisibility(View.GONE);

                        etNewUsePerson.setCompoundDrawables(null, null, null, null);
                        etNewBelongPlace.setCompoundDrawables(null, null, null, null);
                        etNewBelongArea.setCompoundDrawables(null, null, null, null);
                        etNewBelongDeart.setCompoundDrawables(null, null, null, null);
                        etNewInstruction.setCompoundDrawables(null, null, null, null);
                        etOldBelongPlace.setCompoundDrawables(null, null, null, null);

                        etNewInstruction.setFocusable(false);

                        adapter.setDetail(true);
                    } else {
                        tvTitle.setText("进行盘点");

                        etNewUsePerson.setOnClickListener(this);
                        etNewBelongPlace.setOnClickListener(this);
                        etNewBelongArea.setOnClickListener(this);
                        etNewBelongDeart.setOnClickListener(this);
                        btSendWork.setOnClickListener(this);

                        //有效期处理
                        card.setVisibility(View.VISIBLE);
                        if (ModuleUtil.isAssetExpire()) {
                            findViewById(R.id.card).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.card).setVisibility(View.VISIBLE);
                        }
                    }
                    //获取附件
                    initFile();
                } else {
                    showTopWrongMsg("该资产不属于此盘点单");
                    finish();
                }
                break;
            case 589://保存盘点数据
                // 200 posts MoncheckDetailChange so listening screens can refresh, then closes.
                // 1004 and 202 get fixed messages, and any other code shows the server's own text.
                CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);
                int code = commonStrBean.getMessage().getCode();
                switch (code) {
                    case 200:
                        showCenterSuccessMsg("盘点成功");
                        EventBus.getDefault().post(new MoncheckDetailChange());
                        finish();
                        break;
                    case 1004:
                        showCenterInfoMsg("未接收到数据");
                        break;
                    case 202:
                        showCenterInfoMsg("使用人和使用部门必填一个");
                        break;
                    default:
                        showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                        break;
                }
                break;
            case 999:
                //添加文件
                UpdateUserIconBean fileBean = new Gson().fromJson(result, UpdateUserIconBean.class);
                if ("1".equals(fileBean.getStatus())) {
                    photos.add(fileBean);
                    for (TImage image : list) {
                        File file = new File(image.getCompressPath());
                        if (file.getName().equals(fileBean.getName())) {
                            adapter.addItem(image.getCompressPath());
                        }
                    }
                } else {
                    showCenterInfoMsg("附件容量超限，不能上传附件，请购买升级包！");
                }
                break;
            // Records the deleted id for saveData, then removes the same position from the grid
            // and from photos; the response body is not inspected.
            case 585://删除
                attachIds.append(photos.get(lastFilePosition).getId()).append(",");
                adapter.deleteItem(lastFilePosition);
                photos.remove(lastFilePosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void onException(int taskId, String message) {
        super.onException(taskId, message);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_new_use_person: //现使用人
                // The request codes 1111 to 4444 used by these pickers are matched in
                // onActivityResult.
                AssetUsePersonActivity.openActivity(ToCheckAssetActivity.this, 4444, "使用人", currentEmployeeIds, currentDepartmentId, false);
                break;
            case R.id.et_new_belong_place://现所属位置
                // A location can be picked only after an area code longer than one character is
                // set, because the location picker is scoped to that area.
                if (StringUtils.value(currentAreaCode).length() > 1) {
                    BelongPlaceActivity.openActivity(ToCheckAssetActivity.this, 3333, currentAreaCode, currentLocationsId, false);
                } else {
                    showCenterInfoMsg("请先选择所属区域");
                }
                break;
            case R.id.et_new_belong_area://现所属区域
                BelongAreaActivity.openActivity(ToCheckAssetActivity.this, 2222, currentAreaCode, false);
                break;
            case R.id.et_new_belong_deart://现所属部门
                DepartmentChooseActivity.openActivity(ToCheckAssetActivity.this, 1111, currentDepartmentId, false);
                break;
            case R.id.bt_send_work:
                saveData();
                break;
            default:
                break;
        }
    }

    // 备注信息编辑监听，实时设置字数
    private TextWatcher etInstructionListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Shows the note's current length as a plain count.
            tvInstruction.setText("" + sequence.toString().length());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees the result first, so its camera and album results are handled before the
        // picker cases below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a selection returns no data, and the current choices stay as
        // they are.
        if (data == null)
            return;

        switch (requestCode) {
            case 1111://选择部门
                currentDepartmentId = data.getStringExtra("id");
                String departName = data.getStringExtra("name");
                if (StringUtils.value(departName).length() > 0 && !"".equals(StringUtils.value(currentDepartmentId))) {
                    etNewBelongDeart.setText(StringUtils.value(departName));
                } else {
                    etNewBelongDeart.setText("请选择");
                }
                // A new department clears the chosen user, so a user from the previous department
                // is not saved with it.
                currentEmployeeIds = "";
                etNewUsePerson.setText("");
                break;
            case 2222://所属区域
                currentAreaCode = data.getStringExtra("areaCodes");
                String areaName = data.getStringExtra("areaName");
                // A new area clears the location, because the location belongs to an area.
                currentLocationsId = "";
                etNewBelongPlace.setText("");
                if (StringUtils.value(areaName).length() > 0 && !"".equals(StringUtils.value(currentAreaCode))) {
                    etNewBelongArea.setText(StringUtils.value(areaName));
                }
                break;
            case 3333://所属位置
                String locationName = data.getStringExtra("locationName");
                currentLocationsId = data.getStringExtra("locationId");
                if (StringUtils.value(currentLocationsId).length() > 0 && StringUtils.value(locationName).length() > 0) {
                    etNewBelongPlace.setText(StringUtils.value(locationName));
                }
                break;
            case 4444://现使用人
                String personName = data.getStringExtra("personName");
                currentEmployeeIds = data.getStringExtra("personId");
                String departName2 = data.getStringExtra("departName");
                // A user pick also sets the department id, and shows its name when both name and
                // id are non-empty.
                currentDepartmentId = data.getStringExtra("departId");
                if (StringUtils.value(currentEmployeeIds).length() > 0 && StringUtils.value(personName).length() > 0) {
                    etNewUsePerson.setText(StringUtils.value(personName));
                }
                if (StringUtils.value(departName2).length() > 0 && !"".equals(StringUtils.value(currentDepartmentId))) {
                    etNewBelongDeart.setText(StringUtils.value(departName2));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            // Releases the ButterKnife view bindings made in onCreate.
            unBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理动态权限结果
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called before each proxied TakePhoto method. WAIT means a permission request is pending,
        // so the call's parameters are kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onDeleteClick(int position) {
        // The delete response carries nothing that identifies the item, so the position is
        // remembered for case 585.
        lastFilePosition = position;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", StringUtils.value(photos.get(position).getId()));
        hashMap.put("companyCode", companyCode);
        hashMap.put("fileuploadFileName", photos.get(position).getPath());
        ServiceRequestManager.getManager().deleteFile(this, JsonMapListUtil.mapToJson(hashMap), this);
    }

    @Override
    public void takeSuccess(TResult result) {
        try {
            // Each compressed file that exists is uploaded with the company version and code of
            // the logged-in side; a companyType other than "1" or "2" uploads nothing. Results
            // come back as case 999.
            list = result.getImages();
            for (TImage image : list) {
                File pictureFile = new File(image.getCompressPath());
                if (pictureFile.exists()) {//文件存在才上传
                    UploadManger uploadManger = UploadManger.getManager();
                    if ("1".equals(companyType)) {//物业端
                        uploadManger.uploadImgWithControl(ToCheckAssetActivity.this, pictureFile, this, ownerBean.getRows().getCompany().getVersionCode(), ownerBean.getRows().getCompany().getCompanyCode());
                    } else if ("2".equals(companyType)) {//服务商端
                        uploadManger.uploadImgWithControl(ToCheckAssetActivity.this, pictureFile, this, serviceLoginBean.getRows().getCompany().getVersionCode(), serviceLoginBean.getRows().getCompany().getCompanyCode());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a missing compressed path, shows the file-not-found tip
            // instead of crashing.
            showCenterInfoMsg(getString(R.string.tip_file_is_not_exist));
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
}
