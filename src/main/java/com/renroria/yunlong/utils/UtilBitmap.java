/*
 * Samples one pixel of a drawable resource and returns it as a "#"-prefixed hex colour string.
 */
package com.renroria.yunlong.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

/**
 * @Description: <Bitmap工具类>
 */
public class UtilBitmap {

    /**
     * 获取图片指定像素的颜色
     * @param context
     * @param vRes
     * @param resId
     * @return
     */
    public static String getPixColor(Context context, Resources vRes, int resId){
        int pixel = 0;
        // 将一个资源id对应的图片转换成一个Bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(vRes, resId);
        String color = "";
        // 得到该位图对应位置的像素颜色
        if (bitmap != null) {
            // The decoded bitmap must be at least 201 px wide and 6 px tall, or getPixel throws.
            // toHexString keeps the alpha byte and drops leading zeros, so opaque 0xFF112233 gives
            // "#FF112233".
            pixel = bitmap.getPixel(200,5);
            // 返回各部分的颜色值
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);

            // 将十进制的颜色值转成16进制
            color = "#"+Integer.toHexString(pixel).toUpperCase();
            // 内存回收
            bitmap.recycle();
        }
        // color stays empty only when the resource could not be decoded, and then the fixed
        // fallback is returned.
        if(color.length() == 0){
            color = "#689DF8";
        }
        return color;
    }

}
