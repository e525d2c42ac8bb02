// Stand-in for ShareSDK's QQ (share to a QQ chat): its platform name.
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
