/*
 * Holds a custom share entry: text label, Bitmap icon and click listener.
 */
package com.renroria.yunlong.cn.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 标志
 * 
 */
public class CustomerLogo {
	public String label;
	public Bitmap logo;
	public View.OnClickListener listener;
}
