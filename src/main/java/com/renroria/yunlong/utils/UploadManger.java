/*
 * Sends files to the server through HttpPresenter, building a fresh presenter per call on one
 * eagerly created instance. Most methods pick the owner or service endpoint from
 * YunLongApplication.getCompanyType() ("1" selects owner) and read versionCode and companyCode
 * from the first two varargs. They then attach the file under "fileupload", set a request id and
 * callback, and post. The methods differ in endpoint, isControl flag, file name sent and request
 * id. The enterprise-licence upload uses one fixed endpoint and sends no version or company code.
 */
package com.renroria.yunlong.utils;

import android.content.Context;

import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpPresenter;
import com.renroria.yunlong.http.HttpTaskListener;

import github.opensource.dialog.BeToastUtil;

import java.io.File;

/**
 * @desc 文件上传管理类
 */
public class UploadManger {
    /**
     * The instance is created when the class loads, and the private constructor leaves getManager
     * as the only way to reach it.
     */
    private static final UploadManger manager = new UploadManger();
    private UploadManger(){}
    public static UploadManger getManager() {
        return manager;
    }

    /**
     *
     * @param context 上下文
     * @param file 需要上传问件
     * @param httpListener 请求结果监听类
     * @param parameter-> 需要传的参数 0 : versionCode ,1 : companyCode,
     */
    public void uploadImgWithControl(Context context,File file, HttpTaskListener httpListener,String... parameter){
        // parameter must hold at least versionCode and companyCode. With fewer than two values,
        // reading parameter[1] below throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < parameter.length; i++) {
            LogUtil.i("parameter"+parameter[i]);
        }
        LogUtil.i("parameter"+file.getAbsolutePath());
        LogUtil.i("parameter"+file.getName());
        HttpPresenter httpPresenter = new HttpPresenter(context);
        if ("1".equals(YunLongApplication.getCompanyType())) {
            //业主app
            httpPresenter.setUrl(Api.$().OWNER_FILE_URL + "/appUploadFile.htm",60*1000);
        } else {
            //服务app
            httpPresenter.setUrl(Api.$().SERVICE_FILE_URL + "/appUploadFile.htm",60*1000);
        }
        httpPresenter.setshowDialogcontent("文件正在上传...");
        // Request id 999 is used only here. The image, licence and feedback uploads use 998, and
        // uploadMutilTypeFile takes its id from the caller.
        httpPresenter.setRequsetId(999);
        httpPresenter.putParam("tempPath","");
        // isControl is "1" here and in uploadMutilTypeFile, and "0" in the image and feedback
        // uploads.
        httpPresenter.putParam("isControl", "1");
        httpPresenter.putParam("versionCode", parameter[0]);
        httpPresenter.putParam("companyCode", parameter[1]);
        httpPresenter.putParam("fileuploadFileName", file.getName());
        httpPresenter.putFile("fileupload", file);
        httpPresenter.setCallBack(httpListener);
        httpPresenter.post();
    }

    /**
     * 无需控制版本
     *
     * @param context
     * @param file    需要上传的文件
     * @param listener
     * 0 : versionCode ,
     * 1 : companyCode,
     */
    public void uploadImageWithoutControl(Context context, File file, HttpTaskListener listener,String... parameter) {
        HttpPresenter httpPost = new HttpPresenter(context);
        if ("1".equals(YunLongApplication.getCompanyType())) {
            // Each upload passes 60*1000 as the second setUrl argument; uploadMutilTypeFile writes
            // the same value as 60000.
            httpPost.setUrl(Api.$().OWNER_FILE_UPLOAD_URL,60*1000);
            LogUtil.i("接口 uploadImageWithoutControl ------证件上传 \r\n Url :" + Api.$().OWNER_FILE_UPLOAD_URL + "\r\n 文件名称  :" + file.getName());
        } else {
            httpPost.setUrl(Api.$().SERVICE_FILE_UPLOAD_URL, 60*1000);
            LogUtil.i("接口 uploadImageWithoutControl ------证件上传 \r\n Url :" + Api.$().SERVICE_FILE_UPLOAD_URL + "\r\n 文件名称  :" + file.getName());
        }
        httpPost.putParam("versionCode", parameter[0]);
        httpPost.putParam("companyCode", parameter[1]);
        // The name sent is a fixed prefix plus the current time in milliseconds rather than the
        // file's own name.
        httpPost.putParam("fileuploadFileName", String.valueOf("个人证书"+System.currentTimeMillis()));
        httpPost.putParam("isControl", "0");
        httpPost.putFile("fileupload", file);
        httpPost.setshowDialogcontent("文件正在上传...");
        httpPost.setRequsetId(998);
        httpPost.setCallBack(listener);
        httpPost.post();
    }
    /**
     * 上传企业营业执照
     *
     * @param context
     * @param file
     * @param listener
     */
    public void upEnterpriseCertificate(Context context, File file, HttpTaskListener listener ){
        HttpPresenter httpPost = new HttpPresenter(context);
        // This method has no company-type branch, so the middle URL is used for every caller and
        // no versionCode, companyCode or isControl is sent.
        httpPost.setUrl(Api.$().MiDDLE_URL + "appUploadFile.htm",60*1000);
        LogUtil.i("文件上传Url"+Api.$().MiDDLE_URL + "appUploadFile.htm  ————————文件名称"+file.getName());
        httpPost.setshowDialogcontent("文件正在上传...");
        httpPost.setRequsetId(998);
        httpPost.putParam("fileuploadFileName", file.getName());
        httpPost.putFile("fileupload", file);
        httpPost.setCallBack(listener);
        httpPost.post();
    }

    /**
     *
     * @param context
     * @param file
     * @param listener
     * @param parameter
     * 0 : versionCode ,
     * 1 : companyCode,
     */
    public void uploadFeedBackImage(Context context, File file, HttpTaskListener listener,String... parameter){
        // Builds the same request as uploadImageWithoutControl, except that the file's real name
        // is sent as fileuploadFileName.
        HttpPresenter httpPost = new HttpPresenter(context);
        if ("1".equals(YunLongApplication.getCompanyType())) {
            httpPost.setUrl(Api.$().OWNER_FILE_UPLOAD_URL, 60*1000);
            LogUtil.i("接口 uploadFeedBackImage ------证件上传 \r\n Url :" + Api.$().OWNER_FILE_UPLOAD_URL + "\r\n 文件名称  :" + file.getName());
        } else {
            httpPost.setUrl(Api.$().SERVICE_FILE_UPLOAD_URL, 60*1000);
            LogUtil.i("接口 uploadFeedBackImage ------证件上传 \r\n Url :" + Api.$().SERVICE_FILE_UPLOAD_URL + "\r\n 文件名称  :" + file.getName());
        }
        httpPost.putParam("versionCode", parameter[0]);
        httpPost.putParam("companyCode", parameter[1]);
        httpPost.putParam("fileuploadFileName", file.getName());
        httpPost.putParam("isControl", "0");
        httpPost.putFile("fileupload", file);
        httpPost.setshowDialogcontent("文件正在上传...");
        httpPost.setRequsetId(998);
        httpPost.setCallBack(listener);
        httpPost.post();

    }

    /**
     *  多种类型文件上传
     * @param context
     * @param file
     * @param listener
     * @param code
     * @param parameter
     */
    public synchronized void uploadMutilTypeFile(Context context, File file, HttpTaskListener listener, int code, String... parameter) {
        // A missing file is caught before any request is built: the user sees a toast and nothing
        // is posted. The method is synchronized on the shared manager, so concurrent callers enter
        // one at a time.
        if(file.exists()){
            HttpPresenter presenter = new HttpPresenter(context);
            if ("1".equals(YunLongApplication.getCompanyType())) {
                presenter.setUrl(Api.$().OWNER_UPLOAD_MUTIL_TYPE_URL, 60000);
                LogUtil.i("接口 uploadMutilTypeFile ------文件上传 \r\n Url :" + Api.$()
                        .OWNER_UPLOAD_MUTIL_TYPE_URL + "\r\n 文件名称  :" + file.getName());
            } else {
                presenter.setUrl(Api.$().SERVICE_UPLOAD_MUTIL_TYPE_URL, 60000);
                LogUtil.i("接口 uploadMutilTypeFile ------文件上传 \r\n Url :" + Api.$()
                        .SERVICE_UPLOAD_MUTIL_TYPE_URL + "\r\n 文件名称  :" + file.getName());
            }
            LogUtil.i("入参: 文件名称  :" + file.getName());
            presenter.putParam("versionCode", parameter[0]);
            presenter.putParam("companyCode", parameter[1]);
            presenter.putParam("fileuploadFileName", file.getName());
            presenter.putParam("isControl", "1");
            presenter.putFile("fileupload", file);
            presenter.setshowDialogcontent("文件正在上传...");
            presenter.setRequsetId(code);
            presenter.setCallBack(listener);
            presenter.post();
         } else {
            BeToastUtil.get().showTopWrongMsg(context,"文件不存在上传失败");
      }
    }
}
