package com.renroria.yunlong.global;

/**
 * 描述：公司客户信息通知Key
 */

public class EventKey {

    /**
     * 更新公司信息
     */
    public static final String UPDATE_COMPANY_INFO = "UPDATE_COMPANY_INFO";

    /**
     * 修改用户个人信息，比如：性别，简介
     */
    public static final String UPDATE_USER_INFO = "UPDATE_USER_INFO";

    /**
     * 修改用户证书信息
     */
    public static final String UPDATE_USER_CERTIFICATE = "UPDATE_USER_CERTIFICATE";

    /**
     * 修改用户标签信息
     */
    public static final String UPDATE_USER_SPECIAL = "UPDATE_USER_SPECIAL";

    /**
     * 修改公司资质信息
     */
    public static final String UPDATE_COMPANY_CERTIFICATE = "UPDATE_COMPANY_CERTIFICATE";

    /**
     * 要求消息列表更新
     */
    public static final String UPDATE_COMPANY_MSG = "UPDATE_COMPANY_MSG";
}
