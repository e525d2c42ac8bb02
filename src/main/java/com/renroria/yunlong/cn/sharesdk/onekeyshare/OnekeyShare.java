// One-key share panel of the ShareSDK share package; its one caller (SharePopupWindow) only creates it and shares through ShareSDK itself.
package com.renroria.yunlong.cn.sharesdk.onekeyshare;

/**
 * 一键分享
 */
public class OnekeyShare {
}
