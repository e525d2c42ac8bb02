/*
 * Captures a customer signature, uploads it as an image, then submits a work-handling form that
 * carries the uploaded path. The caller supplies the form fields as a map. onCreate also asks for
 * the device location over EventBus, and the answer fills the address label, which must be
 * non-empty before confirming. Confirming snapshots the signature area into a JPEG in the cache
 * directory and uploads it. The upload reply, id 999, triggers the form submission, and the
 * submission reply, id 2, refreshes the work list and closes the screen.
 */
package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.finalteam.toolsfinal.BitmapUtils;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.ImageUploadBean;
import com.renroria.yunlong.event.ReceiveLocationEvent;
import com.renroria.yunlong.event.SendLocationEvent;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.utils.UploadManger;
import com.renroria.yunlong.view.SignatureView;
import com.renroria.yunlong.view.SimpleOptionView;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处理  设计中
 */
public class WorkHandleDesignActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    /**
     * 标题
     */
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;

    /**
     * 跳过
     */
    @BindView(R.id.rl_skip)
    RelativeLayout rlSkip;

    /**
     * 客户名称
     */
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * 时间
     */
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Tapping this opens SignConfirmActivity.
     */
    @BindView(R.id.ll_go_address)
    LinearLayout llGoAddress;

    /**
     * Filled from a location event or an activity result; its text gates the confirm action.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * 清除签字
     */
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;

    /**
     * 确定
     */
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;

    @BindView(R.id.signa_view)
    SignatureView signaView;

    /**
     * Container whose drawn content, including the signature, becomes the uploaded image.
     */
    @BindView(R.id.ll_signa)
    LinearLayout llSigna;


    private Unbinder unBinder;

    /**
     * Form fields from the caller; the annex path is added to it before submission.
     */
    private HashMap<String, String> map;

    /**
     * File URI of the latest saved snapshot, replaced on each confirm.
     */
    private Uri imageUri;

    /**
     * The map travels as a Serializable extra, which HashMap is.
     */
    public static void openActivity(Context mContext, HashMap<String, String> map) {
        Intent intent = new Intent(mContext, WorkHandleDesignActivity.class);
        intent.putExtra("map", map);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle);
        unBinder = ButterKnife.bind(this); //绑定黄油刀
        // Registered here and unregistered in onDestroy; location answers arrive in
        // onReceiveLocationEvent.
        EventBus.getDefault().register(this);//绑定eventbus
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // The cast is unchecked; submitWithSignature writes into this map, so it must not be null.
        map = (HashMap<String, String>) getIntent().getSerializableExtra("map");

        // Posted after register, so a reply delivered to subscribers can reach this activity.
        EventBus.getDefault().post(new SendLocationEvent());

        initView();
    }

    private void initView() {
        simpleTileView.setTitle("客户确认签字");

        // A companyType of "1" shows the owner login's name; any other value uses the service
        // login's name.
        tvName.setText("1".equals(companyType) ? ownerBean.getRows().getName() : serviceLoginBean.getRows().getName());
        // Formats the current time with date, hours, minutes and weekday name.
        tvDate.setText(DateTimeUtils.date2String(new Date(), "yyyy/MM/dd HH:mm EEEE"));

        llGoAddress.setOnClickListener(this);
        rlSkip.setOnClickListener(this);
        rlClear.setOnClickListener(this);
        rlConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_go_address:
                SignConfirmActivity.openActivity(this);
                break;
            case R.id.rl_clear:
                signaView.clear();
                break;
            case R.id.rl_confirm:
                // An empty address means no location has arrived yet. The user is then asked to
                // check location permission, and nothing is uploaded.
                if (!TextUtils.isEmpty(tvAddress.getText().toString())) {
                    uploadSignature();
                    //提交（同时保存照片上传）
                } else {
                    showCenterInfoMsg("请保证定位权限是否打开");
                }
                break;
            case R.id.rl_skip:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 0 are ignored outright, as are results without data.
        if (requestCode == 0) return;
        if (data == null) return;
        // Request code 999 carries the chosen address in the "address" extra. StringUtils.value
        // wraps it before display.
        if (requestCode == 999) {  //签字地址
            String address = data.getStringExtra("address");
            tvAddress.setText(StringUtils.value(address));
        }
    }

    /**
     * 获取文件
     */
    private void uploadSignature() {
        // The millisecond timestamp gives each snapshot its own file name. The temp folder is
        // created on first use.
        File file = new File(getApplication().getCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The drawing cache is enabled only long enough to build it and make a bitmap from it.
        // Disabling it afterwards drops the cache, so the bitmap must be created first.
        llSigna.setDrawingCacheEnabled(true);
        llSigna.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(llSigna.getDrawingCache());//这里就是截屏的关键，得到bitmap再去保存即可
        llSigna.setDrawingCacheEnabled(false);
        BitmapUtils.saveBitmap(bitmap, file);
        // The Uri is turned back into a File through java.net.URI. The existence check skips the
        // upload if saving produced no file.
        imageUri = Uri.fromFile(file);
        try {
            File fileImage = new File(new URI(imageUri + ""));
            if (fileImage.exists()) {
                UploadManger manger = UploadManger.getManager();
                // The version and company codes come from whichever login matches companyType "1"
                // or "2". For any other value, nothing is uploaded and no message is shown.
                if ("1".equals(companyType))
                    manger.uploadImgWithControl(mContext, fileImage, this, ownerBean.getRows().getCompany().getVersionCode(), ownerBean.getRows().getCompany().getCompanyCode());
                else if ("2".equals(companyType))
                    manger.uploadImgWithControl(mContext, fileImage, this, serviceLoginBean.getRows().getCompany().getVersionCode(), serviceLoginBean.getRows().getCompany().getCompanyCode());
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // Shown when the saved file's Uri cannot be parsed as a URI.
            showCenterInfoMsg(getString(R.string.tip_file_is_not_exist));
        }
    }

    /**
     * 获取上传的文件路径，提交到服务器
     *
     * @param bean
     */
    private void submitWithSignature(ImageUploadBean bean) {
        // Adds the server path of the uploaded signature to the caller's map under "annex".
        // Submitting again overwrites it.
        map.put("annex", bean.getPath());
        ServiceRequestManager.getManager().setWorkHandler(
                this,
                JsonMapListUtil.mapToJson(map),
                this);
    }
    @Override
    public void onSuccess(int id, String successMsg) {
        switch (id) {
            case 999:
                Gson gsonImage = new Gson();
                ImageUploadBean bean = gsonImage.fromJson(successMsg, ImageUploadBean.class);
                // A status other than "1" stops the flow before submission.
                if ("1".equals(bean.getStatus())) submitWithSignature(bean);
                else showCenterInfoMsg("上传失败！");
                break;
            case 2:
                Gson gson = new Gson();
                CommonStrBean commonStrBean = gson.fromJson(successMsg, CommonStrBean.class);
                // Code 200 means the handling was accepted. The refresh event is posted before
                // this screen closes; any other code shows the server's message instead.
                if (commonStrBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("操作成功");
                    EventBus.getDefault().post(new WorkPageRefreshEvent(true));
                    finish();
                } else showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                break;
        }
    }

    @Override
    public void onException(int id, String errorMsg) {
        // Any failed request, whether upload or submission, shows the same network error.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLocationEvent(ReceiveLocationEvent event) {
        BDLocation location = event.location;
        // A null location is answered by asking again. This repeats for as long as null locations
        // come back.
        if (null != location) {
            // Joins the street address with the name of the first nearby place, when there is
            // one.
            String poiName = (location.getPoiList() == null || location.getPoiList().isEmpty()) ? "" : location.getPoiList().get(0).getName();
            // The first nearby place's name is appended directly after the street address, with no
            // separator between them.
            tvAddress.setText(StringUtils.value(location.getAddress().address + poiName));
        } else EventBus.getDefault().post(new SendLocationEvent());
    }

    @Override
    protected void onDestroy() {
        // Views are unbound and the subscriber removed on destroy, so later location events no
        // longer reach this activity.
        super.onDestroy();
        if (unBinder != null) unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
