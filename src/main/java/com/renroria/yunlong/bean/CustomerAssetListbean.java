/*
 * Declares no members of its own and inherits everything from CommonStrBean.
 */
package com.renroria.yunlong.bean;

public class CustomerAssetListbean extends CommonStrBean{
}
