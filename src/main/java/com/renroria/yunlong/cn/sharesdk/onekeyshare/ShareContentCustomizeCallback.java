/*
 * Lets a caller adjust the share parameters for a given platform before sharing.
 */
package com.renroria.yunlong.cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 分享内容定制回调
 * 
 */
public interface ShareContentCustomizeCallback {

	void onShare(Platform platform, Platform.ShareParams paramsToShare);
	
}
