package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class EnterpriseServiceBean {
}
