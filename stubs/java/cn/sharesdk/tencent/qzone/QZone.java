// Stand-in for ShareSDK's QZone (share to Qzone): its platform name.
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
