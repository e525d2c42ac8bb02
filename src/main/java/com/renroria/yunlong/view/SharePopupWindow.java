/*
 * Bottom popup offering four share targets plus cancel. Each target button builds a webpage share
 * from the same fixed title, text, link and icon fields. It then asks ShareSDK for that platform,
 * registers this object as the result listener and starts the share. ShareSDK then calls
 * onComplete, onError or onCancel, each of which shows a centred toast. Callers construct the
 * window, which inflates and wires the layout, then call show with an anchor view.
 */
package com.renroria.yunlong.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renroria.yunlong.R;
import com.renroria.yunlong.cn.sharesdk.onekeyshare.OnekeyShare;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.LogUtil;

import github.opensource.dialog.BeToastUtil;

import java.util.HashMap;

public class SharePopupWindow extends BasePopwindow implements View.OnClickListener, PlatformActionListener {
    private Context context;
    private final String title = "示例资产物联服务平台";
    /**
     * titleUtl, url and siteUrl all take the same ShareUrl from Api, read once when each
     * instance's fields initialize.
     */
    private final String titleUtl = Api.$().ShareUrl;
    private final String text = "值得信赖的IT服务管理专家";
    private final String shareIcon = "http://assets.example/index/img/logo4.png";
    private final String url = Api.$().ShareUrl;
    private final String comment = "值得信赖的IT服务管理专家";
    private final String site = "示例资产物联服务平台";
    private final String siteUrl = Api.$().ShareUrl;

    public SharePopupWindow(Context context) {
        // Spans the full width and only the content's height, using ActionSheetDialogAnimation for
        // show and dismiss transitions.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.ActionSheetDialogAnimation);
        this.context = context;
        new OnekeyShare();
        initView();
    }

    void initView() {
        // Inflated without a parent, so the layout root's own layout params are not applied here;
        // sizing comes from the popup dimensions passed to super.
        View view_pop = LayoutInflater.from(context).inflate(R.layout.layout_share_pop, null, false);

        // All five buttons route to onClick on this object, which tells them apart by view id.
        view_pop.findViewById(R.id.share_qq_friend).setOnClickListener(this);
        view_pop.findViewById(R.id.share_qq_space).setOnClickListener(this);
        view_pop.findViewById(R.id.share_wechat_friend).setOnClickListener(this);
        view_pop.findViewById(R.id.share_wechat_space).setOnClickListener(this);
        view_pop.findViewById(R.id.share_cancle).setOnClickListener(this);

        if (view_pop != null) {
            initUI(view_pop);
        } else {
            LogUtil.i("empty layout");
        }
    }

    public void show(View view) {
        // Pinned to the bottom of the window that holds view, with no offset.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses. Each of the four share cases builds its own ShareParams with
        // identical content and differs only in the platform named.
        switch (v.getId()) {
            case R.id.share_cancle:
                dismiss();
                break;
            case R.id.share_qq_friend:
                final Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(title);
                sp.setText(text);
                sp.setUrl(url);
                sp.setTitleUrl(titleUtl); // 标题的超链接
                sp.setSite(site);
                sp.setSiteUrl(siteUrl);
                sp.setImageUrl(shareIcon);
                sp.setComment(comment);

                // The platform is looked up by name on each click, and the listener is set before
                // share so results reach this object.
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // 设置分享事件回调
                qq.setPlatformActionListener(this);
                // 执行图文分享
                qq.share(sp);
                break;
            case R.id.share_qq_space:
                final Platform.ShareParams sp2 = new Platform.ShareParams();
                sp2.setShareType(Platform.SHARE_WEBPAGE);
                sp2.setTitle(title);
                sp2.setText(text);
                sp2.setUrl(url);
                sp2.setTitleUrl(titleUtl); // 标题的超链接
                sp2.setSite(site);
                sp2.setSiteUrl(siteUrl);
                sp2.setImageUrl(shareIcon);
                sp2.setComment(comment);
                sp2.setImageUrl(shareIcon);
                // QZone receives the same parameters as the QQ friend case.
                Platform mQzone = ShareSDK.getPlatform(QZone.NAME);
                // 设置分享事件回调
                mQzone.setPlatformActionListener(this);
                // 执行图文分享
                mQzone.share(sp2);
                break;
            case R.id.share_wechat_friend:
                final Platform.ShareParams sp3 = new Platform.ShareParams();
                sp3.setShareType(Platform.SHARE_WEBPAGE);
                sp3.setTitle(title);
                sp3.setText(text);
                sp3.setUrl(url);
                sp3.setTitleUrl(titleUtl); // 标题的超链接
                sp3.setSite(site);
                sp3.setSiteUrl(siteUrl);
                sp3.setImageUrl(shareIcon);
                sp3.setComment(comment);
                // Wechat here and WechatMoments below differ only in the platform class whose NAME
                // is looked up.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // 设置分享事件回调
                wechat.setPlatformActionListener(this);
                // 执行图文分享
                wechat.share(sp3);
                break;
            case R.id.share_wechat_space:
                final Platform.ShareParams sp4 = new Platform.ShareParams();
                sp4.setShareType(Platform.SHARE_WEBPAGE);
                sp4.setTitle(title);
                sp4.setText(text);
                sp4.setUrl(url);
                sp4.setTitleUrl(titleUtl); // 标题的超链接
                sp4.setSite(site);
                sp4.setSiteUrl(siteUrl);
                sp4.setImageUrl(shareIcon);
                sp4.setComment(comment);
                Platform mWechat = ShareSDK.getPlatform(WechatMoments.NAME);
                // 设置分享事件回调
                mWechat.setPlatformActionListener(this);
                // 执行图文分享
                mWechat.share(sp4);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
        // Fires after the platform reports success; the toast uses the popup's context, and this
        // callback does not dismiss the popup.
        BeToastUtil.get().showCenterSuccessMsg(context, "分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Shows the exception's message as the toast text, so the wording comes from the platform
        // error.
        BeToastUtil.get().showCenterInfoMsg(context, throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancelled share shows a fixed toast and, as in onComplete, leaves the popup open.
        BeToastUtil.get().showCenterInfoMsg(context, "取消分享");
    }
}
