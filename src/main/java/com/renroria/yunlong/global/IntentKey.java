package com.renroria.yunlong.global;

/**
 * 描述: 关于IntentKey，这里是写对应的KEY
 */
public class IntentKey {

    /*************************Register Company*******************************/

    /**
     * 标题
     */
    public static final String TITLE = "TITLE";

    /**
     * 公司名称
     */
    public static final String COMPANY_NAME = "companyName";

    /**
     * 公司名称
     */
    public static final int COMPANY_NAME_KEY = 1001;


    /**
     * 联系人，成员姓名
     */
    public static final String COMPANY_LINK_MAN = "registerName";

    /**
     * 联系人，成员姓名
     */
    public static final int COMPANY_LINK_MAN_KEY = 1002;

    /**
     * 联系方式
     */
    public static final String COMPANY_LINK_PHONE = "customerPhone";

    /**
     * 联系方式
     */
    public static final int COMPANY_LINK_PHONE_KEY = 1003;

    /**
     * 证件编号
     */
    public static final String COMPANY_CARD_NUM = "certificateNumber";

    /**
     * 证件编号
     */
    public static final int COMPANY_CARD_NUM_KEY = 1004;

    /**
     * 经营年限
     */
    public static final String COMPANY_YEARS = "effectiveAge";

    /**
     * 经营年限
     */
    public static final int COMPANY_YEARS_KEY = 1005;

    /**
     * 证件类型
     */
    public static final String CERTIFICATET_TYPE = "certificateType";

    /**
     * 证件类型
     */
    public static final int CERTIFICATET_TYPE_KEY = 1006;

    /**
     * 公司电话
     */
    public static final String OFFICE_PHONE = "customerPhone";

    /**
     * 公司电话event
     */
    public static final int OFFICE_PHONE_KEY = 12345;

    /**
     * 公司通信邮箱
     */
    public static final String OFFICE_EMAIL = "mail";

    /**
     * 公司通信邮箱event
     */
    public static final int OFFICE_EMAIL_KEY = 23456;

    /**
     * 公司信息类型
     */
    public static final String COMPANY_INFO_TYPE = "COMPANY_INFO_TYPE";

    /**
     * 内容
     */
    public static final String CONTENT = "CONTENT";

    /**
     * 要进行工作扫描
     */
    public static final String WHERE_TO_SCANNER = "WHERE_TO_SCANNER";

    /**
     * 扫描会议
     */
    public static final int MONCHECK = 90009;

    /**
     * 扫描二维码
     */
    public static final int QR_SANNER = 9999;

    /**
     * 扫描个人名片二维码
     */
    public static final int ME_SANNER = 9999;

    /**
     * 扫描工件二维码
     */
    public static final int WORK_SCANNER = 9998;
}
