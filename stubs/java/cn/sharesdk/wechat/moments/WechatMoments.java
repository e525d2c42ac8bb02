// Stand-in for ShareSDK's WechatMoments (share to the WeChat Moments feed): its platform name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
