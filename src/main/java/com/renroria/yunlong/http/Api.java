/*
 * Holds, on one lazily created shared instance, the full request addresses the app calls. Each
 * address is built once, by string concatenation, when that instance is constructed. Four roots
 * come from YunLongApplication.BASE_URL. OWNER_URL and SERVICE_URL add a role segment plus a
 * trailing slash, MiDDLE_URL adds only a slash, and the two *_FILE_URL roots add a segment with no
 * trailing slash. Every other derived field appends a fixed path to one of these roots. Callers
 * read the values through $(), and clean() discards the instance so the next $() recomputes
 * everything from BASE_URL as it then stands.
 */
package com.renroria.yunlong.http;

import com.renroria.yunlong.YunLongApplication;

/**
 * The endpoints are instance fields, not static constants, so none of them exists until an Api
 * object is built. Many come as a pair: an OWNER_ field on OWNER_URL and a SERVICE_ field on
 * SERVICE_URL that append the same path, and the caller picks one by role. Fields that break this
 * pattern are noted where they occur, whether by a differing path, a missing twin, an unusual root
 * or an odd spelling. Because the fields are public and not final, a value a caller assigns stays
 * on the shared object for every other caller.
 */
public class Api {
    /**
     * Cached instance handed out by $(). It is null before the first $() call and again after
     * clean(). Only $() and clean() touch this private field, so those two methods make up the
     * whole lifecycle of the shared object.
     */
    private static Api api;

    /**
     * Field initializers run top to bottom during construction, and Java rejects a simple-name
     * read of a later-declared instance field inside an initializer. Every root must therefore
     * stay above the fields built on it; moving GuideUri below GUIDE_SEND_WORK_URI, for example,
     * would stop compilation. The trailing slash here means paths appended to OWNER_URL carry no
     * leading slash. With BASE_URL "B", OWNER_LOGIN_URL becomes
     * "B/AppCloudServer/appUserCheckLogin.htm".
     */
    public String OWNER_URL = YunLongApplication.BASE_URL + "/AppCloudServer/";
    /**
     * Same shape as OWNER_URL with a different segment. Where a SERVICE_ field and an OWNER_ field
     * append the same path, the two addresses differ only here. With BASE_URL "B",
     * SERVICE_LOGIN_URL is "B/AppServiceProvider/appUserCheckLogin.htm" while OWNER_LOGIN_URL is
     * "B/AppCloudServer/appUserCheckLogin.htm".
     */
    public String SERVICE_URL = YunLongApplication.BASE_URL + "/AppServiceProvider/";
    /**
     * Root with no role segment, so every field built on it gives one address whichever role the
     * caller has. Examples are registration, version lookup, feedback and the message-group
     * fields. With BASE_URL "B", MiDDLE_REGISTER_URL is "B/insertAppCompanyReg.htm".
     */
    public String MiDDLE_URL = YunLongApplication.BASE_URL + "/";
    /**
     * The file roots end without a slash, so every path appended to them starts with one.
     * OWNER_FILE_UPLOAD_URL thus becomes BASE_URL + "/CloudServer/appUploadFile.htm". Appending a
     * path without the leading slash would run the two segments together into
     * "CloudServerappUploadFile.htm".
     */
    public String OWNER_FILE_URL = YunLongApplication.BASE_URL + "/CloudServer";
    /**
     * Service-side file root. The same leading-slash rule holds for SERVICE_FILE_UPLOAD_URL,
     * SERVICE_DELETE_FILE_URL, SERVICE_UPLOAD_MUTIL_TYPE_URL and SERVICE_DELETE_USER_CERTIFICATE,
     * which are all built on it.
     */
    public String SERVICE_FILE_URL = YunLongApplication.BASE_URL + "/ServiceProvider";
    /**
     * Fixed literal that is not derived from BASE_URL. Calling clean() and then $() yields the
     * same value whatever BASE_URL holds, and no field in this class is built on it.
     */
    public String OSS_FILE_URL = "https://storage.example";
    /**
     * Also a fixed literal, ending in a slash and independent of BASE_URL like OSS_FILE_URL. A
     * rebuild through clean() leaves it unchanged.
     */
    public String ShareUrl = "https://www.app.example/";
    /**
     * A format template, not a ready address. Its three %s slots follow the query keys
     * inviteCompanyCode, inviteName and invitePhone, so String.format must receive the arguments
     * in that order. With "C1", "N", "P" the query ends
     * modelFlag=1&inviteCompanyCode=C1&inviteName=N&invitePhone=P. This string does no encoding:
     * any escaping the values need, for instance for & or spaces, has to happen before they are
     * formatted in.
     */
    public String InviteUrl = MiDDLE_URL + "index1.jsp?modelFlag=1&inviteCompanyCode=%s&inviteName=%s&invitePhone=%s";
    /**
     * Built on MiDDLE_URL, so the page has no role segment: BASE_URL +
     * "/knowledge/knowledge.html". GuideUri below likewise extends MiDDLE_URL but ends without a
     * slash, which is why every GUIDE_ path that follows starts with "/html/".
     */
    public String KNOWLEDGE_URL = MiDDLE_URL + "knowledge/knowledge.html";
    //首页指南
    public String GuideUri = MiDDLE_URL + "guide";
    //发起工单
    public String GUIDE_SEND_WORK_URI = GuideUri + "/html/faqi/faqiIndex.html";
    //指派工单
    public String GUIDE_ASSIGN_WORK_URI = GuideUri + "/html/zhipai/zhipaiIndex.html";
    //接受工单
    public String GUIDE_ACCEPT_WORK_URI = GuideUri + "/html/jieshou/jieshouIndex.html";
    //处理工单
    public String GUIDE_DEAL_WORK_URI = GuideUri + "/html/chuli/chuliIndex.html";
    //确认完成
    public String GUIDE_CONFIRM_WORK_URI = GuideUri + "/html/queren/querenIndex.html";
    //认证企业
    public String GUIDE_IDENT_COMP_URI = GuideUri + "/html/qiye/qiyeIndex.html";
    //邀请企业
    public String GUIDE_INVITATION_COMP_URI = GuideUri + "/html/yaoqin/yaoqinIndex.html";
    //添加员工
    public String GUIDE_ADD_EMP_URI = GuideUri + "/html/yuangong/yuangongIndex.html";
    //添加对象
    public String GUIDE_OBJECT_URI = GuideUri + "/html/duixiang/duixiangIndex.html";
    //备件申请
    public String GUIDE_SPARE_URI = GuideUri + "/html/beijian/beijianIndex.html";
    //服务SLA
    public String GUIDE_SLA_URI = GuideUri + "/html/sla/slaIndex.html";
    //添加服务
    public String GUIDE_SERVICE_URI = GuideUri + "/html/fuwu/fuwuIndex.html";
    //我的项目
    public String GUIDE_PROJECT_URI = GuideUri + "/html/xiangmu/xiangmuIndex.html";

    /**
     * Version lookup sits on the shared MiDDLE_URL root; with BASE_URL "B" it reads
     * "B/queryByVersionApp.htm". It depends only on MiDDLE_URL, so it can move anywhere below that
     * root without changing its value.
     */
    public String APP_UPDATA = MiDDLE_URL + "queryByVersionApp.htm";

    //保存推送token
    public String OWNER_PUSH_URL = OWNER_URL + "appSavePhoneToken.htm";
    /**
     * Push-token saving is split by role with an identical trailing path, as logout is below. The
     * chosen root alone decides which server side receives the token: with BASE_URL "B" this field
     * gives "B/AppServiceProvider/appSavePhoneToken.htm".
     */
    public String SERVICE_PUSH_URL = SERVICE_URL + "appSavePhoneToken.htm";
    //注销登录
    public String OWNER_PUSH_LOGOUT_URL = OWNER_URL + "appLoginOut.htm";
    public String SERVICE_PUSH_LOGOUT_URL = SERVICE_URL + "appLoginOut.htm";
    //服务商文件上传
    public String SERVICE_FILE_UPLOAD_URL = SERVICE_FILE_URL + "/appUploadFile.htm";
    //企业用户文件上传
    public String OWNER_FILE_UPLOAD_URL = OWNER_FILE_URL + "/appUploadFile.htm";


    //服务商登录
    public String SERVICE_LOGIN_URL = SERVICE_URL + "appUserCheckLogin.htm";
    //企业用户登录
    public String OWNER_LOGIN_URL = OWNER_URL + "appUserCheckLogin.htm";
    //企业注册
    public String MiDDLE_REGISTER_URL = MiDDLE_URL + "insertAppCompanyReg.htm";
    //获取验证码
    public String MiDDLE_REGISTER_VERIFICATION_URL = MiDDLE_URL + "sendVercode.htm";
    //企业用户获取修改密码验证码
    public String OWNER_VERIFICATION_URL = OWNER_URL + "sendVercode.htm";
    //企业用户修改密码
    public String OWNER_FORGETPWD_URL = OWNER_URL + "forgetUserPwd.htm";
    //服务商获取修改密码验证码
    public String SERVICE_VERIFICATION_URL = SERVICE_URL + "sendVercode.htm";
    //服务商修改密码
    public String SERVICE_FORGETPWD_URL = SERVICE_URL + "forgetUserPwd.htm";
    //服务商账户设置修改密码
    public String SERVICE_UPDATEPWD_URL = SERVICE_URL + "appUpdateUserPwd.htm";
    //企业用户账户设置修改密码
    public String OWNER_UPDATEPWD_URL = OWNER_URL + "appUpdateUserPwd.htm";



    //意见反馈
    public String OWNER_FEEDBACK_URL = MiDDLE_URL + "saveOrUpdateTickling.htm";
    /**
     * Both feedback fields, and MIDDLE_TICKLING_URL further down, resolve to the same MiDDLE_URL
     * address, even though this one carries the SERVICE_ prefix. Changing the path on one of the
     * three leaves the other two as they are.
     */
    public String SERVICE_FEEDBACK_URL = MiDDLE_URL + "saveOrUpdateTickling.htm";



    //根据员工ID查询员工信息
    public String OWNER_EMPLOYEE_URL = OWNER_URL + "appQueryByEmployeeId.htm";
    public String SERVICE_EMPLOYEE_URL = SERVICE_URL + "appQueryByEmployeeId.htm";


    //不需要用登录成功后返回的数据  企业用户基本信息
    public String OWNER_QUERYSERVERINFO_URL = OWNER_URL + "queryAppServerInfo.htm";

    //不需要用登录成功后返回的数据  服务商基本信息
    public String SERVICE_QUERYSERVERINFO_URL = SERVICE_URL + "queryAppServerInfo.htm";

    //不需要用登录成功后返回的数据  服务商员工查询页面左侧数据
    public String SERVICE_QUERYEMPLOYEE_URL = SERVICE_URL + "queryAppSynEmployee.htm";

    //同步员工信息
    public String SERVICE_QUERYSYNEMPLOyYEE_URL = SERVICE_URL + "queryAppSynEmployee.htm";


    //获取员工部门权限跟岗位权限
    public String OWNER_QUERYASSIGN_URL = OWNER_URL + "appQueryUserAssign.htm";

    //服务商用户合同查询
    public String SERVICE_QUERYCONTRACT_URL = SERVICE_URL + "queryAppContract.htm";

    //企业用户硬件模糊搜索
    public String OWNER_QUERYSEARCH_URL = OWNER_URL + "queryAppHardWareSearch.htm";

    //服务商用户合同硬件装传递id获得当前层级树结构
    //企业用户硬件
    public String SERVICE_QUERYHARD_URL = SERVICE_URL + "queryAppContractHard.htm";

    //服务商企业与企业用户服务企业根据硬件ID查询服务记录
    public String OWNER_QUERYWARE_URL = OWNER_URL + "queryByAppHardWare.htm";
    /**
     * Between the employee pair and here, several fields exist for one role only:
     * SERVICE_QUERYEMPLOYEE_URL, SERVICE_QUERYSYNEMPLOyYEE_URL, SERVICE_QUERYCONTRACT_URL,
     * SERVICE_QUERYHARD_URL, OWNER_QUERYASSIGN_URL and OWNER_QUERYSEARCH_URL. The first two append
     * the same queryAppSynEmployee path, so they hold equal strings.
     */
    public String SERVICE_QUERYWARE_URL = SERVICE_URL + "queryByAppHardWare.htm";

    //服务商 个人资产详情
    public String OWNER_PERSON_OBJECT_URL = OWNER_URL + "getPersonalAssets.htm";
    public String SERVICE_PERSON_OBJECT_URL = SERVICE_URL + "getPersonalAssets.htm";


    //企业用户硬件查询
    public String OWNER_QUERYHARDWARE_URL = OWNER_URL + "queryPagingStoreAndHardWare.htm";
    public String SERVICE_QUERYHARDWARE_URL = SERVICE_URL + "queryPagingStoreAndHardWare.htm";

    //服务商用户常见问题
    //企业用户常见问题
    public String OWNER_QUERYPROBLEM_URL = OWNER_URL + "queryAppQuestion.htm";
    public String SERVICE_QUERYPROBLEM_URL = SERVICE_URL + "queryAppQuestion.htm";

    //服务商用户合同详情
    //企业用户详情
    public String OWNER_QUERYDETAIL_URL = OWNER_URL + "queryAppServiceDir.htm";
    /**
     * Unlike the pairs around it, the two detail fields append different paths. The owner side
     * uses queryAppServiceDir, the same path later reused by OWNER_QUERY_SERVICE_FLODER, while
     * this side uses queryAppContractDetail. Swapping the root alone does not turn one into the
     * other.
     */
    public String SERVICE_QUERYDETAIL_URL = SERVICE_URL + "queryAppContractDetail.htm";


    //企业用户剩余分钟数
    public String OWNER_MINUTE_URL = OWNER_URL + "appGetTotalMinute.htm";
    //服务商用户剩余分钟数
    public String SERVICE_MINUTE_URL = SERVICE_URL + "getAppTotalMinute.htm";


    //服务商首页硬件列表
    public String SERVICE_HANDWARE_LIST_URL = SERVICE_URL + "checkContractByHardsApp.htm";
    //企业获取发起工单位置
    public String OWNER_SAVE_URL = OWNER_URL + "appRequestServerLimit.htm";
    /**
     * Owner work-order creation has two addresses, OWNER_SAVE_URL above and this one, and neither
     * has a SERVICE_ twin. The service side saves through SERVICE_SAVE_URL with a different path.
     * Two more fields around here exist for one role only: SERVICE_HANDWARE_LIST_URL and
     * OWNER_ORDER_FILE_UPDATE_URL.
     */
    public String OWNER_SIMPLE_SAVE_URL = OWNER_URL + "appInsertRequestServerGeneral.htm";
    //服务商保存工单
    public String SERVICE_SAVE_URL = SERVICE_URL + "saveAppRequestServer.htm";
    //更新工单附件
    public String OWNER_ORDER_FILE_UPDATE_URL = OWNER_URL + "updateWorkOrderFile.htm";


    //服务商，企业用户待办工单
    public String OWNER_UPCOMING_URL = OWNER_URL + "queryBeDealtByPage.htm";
    public String SERVICE_UPCOMING_URL = SERVICE_URL + "queryBeDealtByPage.htm";
    //服务商，企业用户工单详情
    public String OWNER_DETAIL_URL = OWNER_URL + "getAppRequestDetail.htm";
    public String SERVICE_DETAIL_URL = SERVICE_URL + "getAppRequestDetail.htm";
    //服务商，企业用户附件列表
    public String OWNER_ANNEX_URL = OWNER_URL + "queryAppAffixList.htm";
    /**
     * The attachment-list path appended here is appended again by OWNER_APPLIST_URL and
     * SERVICE_APPLIST_URL further down. Each role therefore has two names for one address.
     */
    public String SERVICE_ANNEX_URL = SERVICE_URL + "queryAppAffixList.htm";
    //服务商，企业用户关联工单
    public String OWNER_RELATION_URL = OWNER_URL + "getAppRequestRelationList.htm";
    public String SERVICE_RELATION_URL = SERVICE_URL + "getAppRequestRelationList.htm";
    //服务商，企业用户关联问题
    public String OWNER_PROBLEM_RELATION_URL = OWNER_URL + "getAppQuestionRelationList.htm";
    public String SERVICE_PROBLEM_RELATION_URL = SERVICE_URL + "getAppQuestionRelationList.htm";
    //服务商，企业用户处理过程
    public String OWNER_PROCESS_URL = OWNER_URL + "queryAppProcessList.htm";
    public String SERVICE_PROCESS_URL = SERVICE_URL + "queryAppProcessList.htm";
    //服务商，企业用户历史记录
    public String OWNER_HISTORY_URL = OWNER_URL + "getAppHistoryRecord.htm";
    public String SERVICE_HISTORY_URL = SERVICE_URL + "getAppHistoryRecord.htm";
    //服务商，企业用户机构补件
    public String OWNER_SPAREPAR_URL = OWNER_URL + "queryBySparepartsRequestIdApp.htm";
    public String SERVICE_SPAREPAR_URL = SERVICE_URL + "queryBySparepartsRequestIdApp.htm";
    public String OWNER_NEWDETAILS_URL = OWNER_URL + "queryByAppHardWarePro.htm";
    public String SERVICE_NEWDETAILS_URL = SERVICE_URL + "queryByAppHardWarePro.htm";

    //服务商企业与企业用户机构补件内联服务商名称与部门名字
    public String OWNER_WARETYPE_URL = OWNER_URL + "queryByAppHardWareType.htm";
    public String SERVICE_WARETYPE_URL = SERVICE_URL + "queryByAppHardWareType.htm";

    //服务商仪表盘服务响应率
    public String SERVICE_RESOLUTION_RATE_URL = SERVICE_URL + "countRequestByEmpApp.htm";
    //服务商仪表盘SLA达成度
    public String SERVICE_SLA_URL = SERVICE_URL + "queryAppSlaChar.htm";
    //服务商仪表盘用户满意度
    public String SERVICE_SATISFACTION_URL = SERVICE_URL + "queryAppEvalChar.htm";
    //服务商仪表盘投诉率
    public String SERVICE_COMPLAINT_RATE_URL = SERVICE_URL + "appCountRequestByComplaint.htm";

    //企业用户仪表盘服务响应率
    public String OWNER_RESOLUTION_RATE_URL = OWNER_URL + "countRequestByEmpApp.htm";
    //企业用户仪表盘SLA达成度
    public String OWNER_SLA_URL = OWNER_URL + "queryAppSlaChar.htm";
    //企业用户仪表盘用户满意度
    public String OWNER_SATISFACTION_URL = OWNER_URL + "queryAppEvalChar.htm";
    //企业用户仪表盘投诉率
    public String OWNER_COMPLAINT_RATE_URL = OWNER_URL + "appCountRequestByComplaint.htm";
    //服务商查询维保金额/维保时间
    public String OWNER_CHART_SERVICE_URL = OWNER_URL + "queryAppContractDetailSearch.htm";
    public String SERVICE_CHART_SERVICE_URL = SERVICE_URL + "queryAppContractDetailSearch.htm";
    //服务商关联资产
    public String OWNER_WARECORR_URL = OWNER_URL + "queryByAppHardWareCorrelation.htm";
    public String SERVICE_WARECORR_URL = SERVICE_URL + "queryByAppHardWareCorrelation.htm";
    //服务商附件资料
    public String OWNER_APPLIST_URL = OWNER_URL + "queryAppAffixList.htm";
    /**
     * These hold the same addresses as OWNER_ANNEX_URL and SERVICE_ANNEX_URL, since all four
     * append queryAppAffixList to a role root. Editing the path here does not move the ANNEX
     * fields.
     */
    public String SERVICE_APPLIST_URL = SERVICE_URL + "queryAppAffixList.htm";
    //服务商相关服务
    public String OWNER_WARESERVER_URL = OWNER_URL + "queryByAppHardWareServer.htm";
    public String SERVICE_WARESERVER_URL = SERVICE_URL + "queryByAppHardWareServer.htm";
    //服务商 企业用户投诉人访问
    public String OWNER_COMPLAIN_PERSON_URL = OWNER_URL + "queryEmployeeDeskApp.htm";
    public String SERVICE_COMPLAIN_PERSON_URL = SERVICE_URL + "queryEmployeeDeskApp.htm";
    //服务商 企业用户投诉人 通知对象访问
    public String OWNER_NOTICE_PERSON_URL = OWNER_URL + "queryAppAdminAndDesk.htm";
    public String SERVICE_NOTICE_PERSON_URL = SERVICE_URL + "queryAppAdminAndDesk.htm";
    //服务商 企业用户查询认领维修返回金额
    public String OWNER_COMPLAIN_DEAL_URL = OWNER_URL + "queryByCommitPricipal.htm";
    public String SERVICE_COMPLAIN_DEAL_URL = SERVICE_URL + "queryByCommitPricipal.htm";
    //服务商 企业用户保存投诉
    public String OWNER_COMPLAIN_SAVE_DEAL_URL = OWNER_URL + "saveCommitPrincipal.htm";
    public String SERVICE_COMPLAIN_SAVE_DEAL_URL = SERVICE_URL + "saveCommitPrincipal.htm";
    //服务商  企业用户查询企业
    public String OWNER_COMPANY_URL = OWNER_URL + "appQueryByCompanyCode.htm";
    public String SERVICE_COMPANY_URL = SERVICE_URL + "appQueryByCompanyCode.htm";
    //服务商  企业用户近半工单
    public String OWNER_JINBAN_URL = OWNER_URL + "queryJinbanBeDealtByPage.htm";
    public String SERVICE_JINBAN_URL = SERVICE_URL + "queryJinbanBeDealtByPage.htm";
    //服务商  企业用户发起工单
    public String OWNER_FAQI_URL = OWNER_URL + "queryBeDealtFaqiByPage.htm";
    public String SERVICE_FAQI_URL = SERVICE_URL + "queryBeDealtFaqiByPage.htm";
    //服务商  企业用户工单列表查询
    public String OWNER_WORK_ALL_URL = OWNER_URL + "queryWorkOrderAllByPage.htm";
    public String SERVICE_WORK_ALL_URL = SERVICE_URL + "queryWorkOrderAllByPage.htm";
    //服务商  企业用户工单完成
    public String OWNER_WANCHENG_URL = OWNER_URL + "updateAppComfirReqServer.htm";
    public String SERVICE_WANCHENG_URL = SERVICE_URL + "updateAppComfirReqServer.htm";
    //服务商  企业用户工单指派
    public String OWNER_ZHIPAI_URL = OWNER_URL + "appDesignate.htm";
    /**
     * Owner assignment has two variants, OWNER_ZHIPAI_URL and this appUpdateDesignateOrdinary one.
     * The service side has only SERVICE_ZHIPAI_URL below, whose path matches the first variant.
     * OWNER_BACK_ORDER_ZHIPAIGEI_URL also has no service twin.
     */
    public String OWNER_SIMPLE_ZHIPAI_URL = OWNER_URL + "appUpdateDesignateOrdinary.htm";
    //服务商  企业用户工单转发回原单
    public String OWNER_BACK_ORDER_ZHIPAIGEI_URL = OWNER_URL + "designateTurnBack.htm";
    //服务商  指派
    public String SERVICE_ZHIPAI_URL = SERVICE_URL + "appDesignate.htm";
    //服务商  企业用户工单指派信息
    public String OWNER_ZHIPAI_INFO_URL = OWNER_URL + "appCheckDesignate.htm";
    public String SERVICE_ZHIPAI_INFO_URL = SERVICE_URL + "appCheckDesignate.htm";
    //服务商  接单
    public String OWNER_JIEDAN_URL = OWNER_URL + "appUpdateEventEetails.htm";
    public String SERVICE_JIEDAN_URL = SERVICE_URL + "appUpdateEventEetails.htm";
    //服务商  在线与现场
    public String OWNER_XIANCHANG_URL = OWNER_URL + "appUpdateEventMode.htm";
    public String SERVICE_XIANCHANG_URL = SERVICE_URL + "appUpdateEventMode.htm";
    //服务商  转投诉
    public String OWNER_WORKTOUSU_URL = OWNER_URL + "saveOrUpdateAllComplainApp.htm";
    public String SERVICE_WORKTOUSU_URL = SERVICE_URL + "saveOrUpdateAllComplainApp.htm";
    //服务商  到达
    public String OWNER_DAODA_URL = OWNER_URL + "appUpdateEventArr.htm";
    public String SERVICE_DAODA_URL = SERVICE_URL + "appUpdateEventArr.htm";
    //服务商  轨迹
    public String OWNER_TRACK_URL = OWNER_URL + "appPositionLocationList.htm";
    public String SERVICE_TRACK_URL = SERVICE_URL + "appPositionLocationList.htm";
    //服务商  升臻
    public String OWNER_SHENLING_URL = OWNER_URL + "updatesQuestionApp.htm";
    public String SERVICE_SHENLING_URL = SERVICE_URL + "updatesQuestionApp.htm";
    //服务商  提交备件
    public String OWNER_GOODS_URL = OWNER_URL + "updateSparepartsRequestApp.htm";
    public String SERVICE_GOODS_URL = SERVICE_URL + "updateSparepartsRequestApp.htm";
    //服务商  投诉人
    public String OWNER_TOUSUUSER_URL = OWNER_URL + "queryByinformationDeskApp.htm";
    /**
     * Same paths as OWNER_COMPLAINTSUSER_URL and SERVICE_COMPLAINTSUSER_URL below: both pairs
     * append queryByinformationDeskApp. Each role thus has two names for one address.
     */
    public String SERVICE_TOUSUUSER_URL = SERVICE_URL + "queryByinformationDeskApp.htm";
    //服务商  指派
    public String OWNER_ZHIPAIGEI_URL = OWNER_URL + "updateAssignsApp.htm";
    /**
     * updateAssignsApp is also what OWNER_PROBLEM_GUANBI_URL and SERVICE_PROBLEM_GUANBI_URL
     * append, so the two pairs resolve to identical addresses per role. Editing one pair does not
     * carry over to the other.
     */
    public String SERVICE_ZHIPAIGEI_URL = SERVICE_URL + "updateAssignsApp.htm";

    //服务商  保存投诉
    public String OWNER_COMP_ZHIPAIGEI_URL = OWNER_URL + "saveComplainApp.htm";
    public String SERVICE_COMP_ZHIPAIGEI_URL = SERVICE_URL + "saveComplainApp.htm";
    //服务商  指派给谁
    public String OWNER_COMPLAINTSUSER_URL = OWNER_URL + "queryByinformationDeskApp.htm";
    public String SERVICE_COMPLAINTSUSER_URL = SERVICE_URL + "queryByinformationDeskApp.htm";
    //服务商  问题确认
    public String OWNER_WENTIQUE_URL = OWNER_URL + "updateConfirmStateApp.htm";
    public String SERVICE_WENTIQUE_URL = SERVICE_URL + "updateConfirmStateApp.htm";
    //服务商  关闭
    public String OWNER_CLOSE_URL = OWNER_URL + "closeAllRequestServerApp.htm";
    public String SERVICE_CLOSE_URL = SERVICE_URL + "closeAllRequestServerApp.htm";
    //服务商  投诉反馈
    public String OWNER_FANKUI_URL = OWNER_URL + "updateComplainFeedbackApp.htm";
    public String SERVICE_FANKUI_URL = SERVICE_URL + "updateComplainFeedbackApp.htm";
    //服务商  机构补件审核
    public String OWNER_AUDIT_URL = OWNER_URL + "saveUpdateSparepartsRequestTwoApp.htm";
    public String SERVICE_AUDIT_URL = SERVICE_URL + "saveUpdateSparepartsRequestTwoApp.htm";
    //服务商  问题关闭
    public String OWNER_PROBLEM_GUANBI_URL = OWNER_URL + "updateAssignsApp.htm";
    /**
     * Identical to the ZHIPAIGEI pair above; with BASE_URL "B" both SERVICE_ names give
     * "B/AppServiceProvider/updateAssignsApp.htm".
     */
    public String SERVICE_PROBLEM_GUANBI_URL = SERVICE_URL + "updateAssignsApp.htm";
    //服务商  转
    public String OWNER_ZHUAN_URL = OWNER_URL + "appUpdateEventReversal.htm";
    public String SERVICE_ZHUAN_URL = SERVICE_URL + "appUpdateEventReversal.htm";
    //服务商  出发
    public String OWNER_CHUFA_URL = OWNER_URL + "appUpdateEventOut.htm";
    public String SERVICE_CHUFA_URL = SERVICE_URL + "appUpdateEventOut.htm";
    //服务商 备选
    public String OWNER_BEISHEN_URL = OWNER_URL + "queryHardwaPagingCountApp.htm";
    /**
     * The BEISHEN pair and the BEIXUAN pair further down carry the same comment text but append
     * different paths: queryHardwaPagingCountApp here, getStoreListAllApp there.
     */
    public String SERVICE_BEISHEN_URL = SERVICE_URL + "queryHardwaPagingCountApp.htm";
    //服务商 挂起
    public String OWNER_GUAQI_URL = OWNER_URL + "appUpdateEventHang.htm";
    public String SERVICE_GUAQI_URL = SERVICE_URL + "appUpdateEventHang.htm";
    //服务商 变更
    public String OWNER_BIANGENG_URL = OWNER_URL + "saveAppResponse.htm";
    /**
     * The BIANGENG and BEIJIAN pairs both append saveAppResponse. For each role the two names
     * therefore hold one address, while BEIJIAN_NEXT moves on to a distinct path.
     */
    public String SERVICE_BIANGENG_URL = SERVICE_URL + "saveAppResponse.htm";
    //服务商 备件
    public String OWNER_BEIJIAN_URL = OWNER_URL + "saveAppResponse.htm";
    public String SERVICE_BEIJIAN_URL = SERVICE_URL + "saveAppResponse.htm";
    //服务商 备件下一步
    public String OWNER_BEIJIAN_NEXT_URL = OWNER_URL + "saveUpdateSparepartsRequestApp.htm";
    public String SERVICE_BEIJIAN_NEXT_URL = SERVICE_URL + "saveUpdateSparepartsRequestApp.htm";
    //服务商 备选
    public String OWNER_BEIXUAN_URL = OWNER_URL + "getStoreListAllApp.htm";
    public String SERVICE_BEIXUAN_URL = SERVICE_URL + "getStoreListAllApp.htm";
    //服务商切换服务商 切换以后的用户信息
    public String OWNER_SWITCH_COMPANY = OWNER_URL + "appSwitchCompany.htm";
    public String SERVICE_SWITCH_COMPANY = SERVICE_URL + "appSwitchCompany.htm";
    //企业用户与服务商验证公司code
    public String OWNER_CHECK_COMPANY = OWNER_URL + "appChangeLogin.htm";
    public String SERVICE_CHECK_COMPANY = SERVICE_URL + "appChangeLogin.htm";
    //企业用户与服务商公司所有人员的信息
    public String OWNER_ALL_EMPINFO = OWNER_URL + "getEmployeeListApp.htm";
    public String SERVICE_ALL_EMPINFO = SERVICE_URL + "getEmployeeListApp.htm";
    //企业用户与服务商处理过程信息
    public String OWNER_HANDLE_URL = OWNER_URL + "queryAppProcessDetail.htm";
    public String SERVICE_HANDLE_URL = SERVICE_URL + "queryAppProcessDetail.htm";
    //企业用户与服务商立即处理工单
    public String OWNER_HANDLEWORK_URL = OWNER_URL + "updateAppEventSove.htm";
    public String SERVICE_HANDLEWORK_URL = SERVICE_URL + "updateAppEventSove.htm";
    //企业用户与服务商查询当前状态
    public String OWNER_POBLCOMP_STATE_URL = OWNER_URL + "getCurrentStat.htm";
    public String SERVICE_POBLCOMP_STATE_URL = SERVICE_URL + "getCurrentStat.htm";
    //查询投诉结果
    public String OWNER_COMPLAIN_RESULT = OWNER_URL + "getQueryAppComplainFeedBack.htm";
    public String SERVICE_COMPLAIN_RESULT = SERVICE_URL + "getQueryAppComplainFeedBack.htm";
    //根据硬件ID查询服务详情
    public String OWNER_WORK_SPARE_SERVER = OWNER_URL + "queryServiceDetailByHardwareId.htm";
    public String SERVICE_WORK_SPARE_SERVER = SERVICE_URL + "queryServiceDetailByHardwareId.htm";
    //判断是否有SLA
    public String OWNER_WORK_SLA = OWNER_URL + "appSlaCompliaceRate.htm";
    public String SERVICE_WORK_SLA = SERVICE_URL + "appSlaCompliaceRate.htm";
    //查询关联问题
    public String SERVICE_PROBLEM_RELATE = SERVICE_URL + "getQueryAppQuestionRelation.htm";
    /**
     * Declared service-first, unlike the neighbouring pairs. Declaration order has no effect on
     * the values here, because both fields read only root fields declared near the top.
     */
    public String OWNER_PROBLEM_RELATE = OWNER_URL + "getQueryAppQuestionRelation.htm";

    //次公司 部门人员
    public String OWNER_DEP_EMPINFO = OWNER_URL + "getEmployeeListDepApp.htm";
    public String SERVICE_DEP_EMPINFO = SERVICE_URL + "getEmployeeListDepApp.htm";
    //次公司 组人员
    public String OWNER_GROUP_EMPINFO = OWNER_URL + "getEmployeeListGroupApp.htm";
    public String SERVICE_GROUP_EMPINFO = SERVICE_URL + "getEmployeeListGroupApp.htm";
    //联系人查询好友列表
    public String OWNER_COMPANY_EMPINFO = OWNER_URL + "appQueryByFriendCompany.htm";
    public String SERVICE_COMPANY_EMPINFO = SERVICE_URL + "appQueryByFriendCompany.htm";
    //服务商 服务的企业
    public String MIDDLE_INVITATION_COMPANY = MiDDLE_URL + "queryAppCompanyByServer.htm";
    //企业用户与服务商发送邀请
    public String OWNER_SEND_INVITATION = OWNER_URL + "saveAppRelationLog.htm";
    /**
     * MIDDLE_INVITATION_COMPANY just above sits on MiDDLE_URL without a role segment. The
     * invitation-sending pair here, by contrast, is role-specific and appends saveAppRelationLog
     * to each role root.
     */
    public String SERVICE_SEND_INVITATION = SERVICE_URL + "saveAppRelationLog.htm";
    //企业用户与服务商部门列表
    public String OWNER_DEP_CHOOSE = OWNER_URL + "queryDepartment.htm";
    public String SERVICE_DEP_CHOOSE = SERVICE_URL + "queryDepartment.htm";
    //企业用户与服务商岗位列表
    public String OWNER_PERSON_CHOOSE = OWNER_URL + "queryRoleList.htm";
    public String SERVICE_PERSON_CHOOSE = SERVICE_URL + "queryRoleList.htm";
    //企业用户与服务商保存员工信息
    public String OWNER_EMP_SAVE = OWNER_URL + "saveAppEmployee.htm";
    public String SERVICE_EMP_SAVE = SERVICE_URL + "saveAppEmployee.htm";
    //企业用户与服务商 员工消息列表
    public String OWNER_MESSAGE_LIST = OWNER_URL + "queryGroupByAlertMessage.htm";
    public String SERVICE_MESSAGE_LIST = SERVICE_URL + "queryGroupByAlertMessage.htm";
    //企业用户与服务商 企业信息列表统计个数
    public String OWNER_MESSAGE_COMPANY_COUNT = OWNER_URL + "getQueryAppReceiverCompanyCount.htm";
    public String SERVICE_MESSAGE_COMPANY_COUNT = SERVICE_URL + "getQueryAppReceiverCompanyCount.htm";
    //企业用户与服务商 企业信息列表企业列表
    public String OWNER_MESSAGE_COMPANY_SEND = OWNER_URL + "appQueryByRelationLog.htm";
    /**
     * The names differ in suffix, OWNER_MESSAGE_COMPANY_SEND against
     * SERVICE_MESSAGE_COMPANY_RECEIVED, yet both append appQueryByRelationLog to their role root.
     * A search for one name will not find its twin.
     */
    public String SERVICE_MESSAGE_COMPANY_RECEIVED = SERVICE_URL + "appQueryByRelationLog.htm";
    //企业用户与服务商 企业信息列表详情
    public String OWNER_MESSAGE_COMPANY_DETAIL = OWNER_URL + "appGetRelationLogDetail.htm";
    public String SERVICE_MESSAGE_COMPANY_DETAIL = SERVICE_URL + "appGetRelationLogDetail.htm";
    //企业用户与服务商 企业信息列表认证处理
    public String OWNER_MESSAGE_COMPANY_DETAIL_DEAL = OWNER_URL + "saveAppRelationComfirm.htm";
    public String SERVICE_MESSAGE_COMPANY_DETAIL_DEAL = SERVICE_URL + "saveAppRelationComfirm.htm";
    //企业用户与服务商 通知信息列表
    public String OWNER_MESSAGE_NOTICE_LIST = OWNER_URL + "appQueryAlertMessagePage.htm";
    public String SERVICE_MESSAGE_NOTICE_LIST = SERVICE_URL + "appQueryAlertMessagePage.htm";
    //企业用户与服务商 企业信息通知信息详情
    public String OWNER_MESSAGE_NOTICE_DETAIL = OWNER_URL + "appQueryAlertMessage.htm";
    public String SERVICE_MESSAGE_NOTICE_DETAIL = SERVICE_URL + "appQueryAlertMessage.htm";
    //企业用户与服务商 通知信息设置已读
    public String OWNER_MESSAGE_STATE_SETTING = OWNER_URL + "updateMessageById.htm";
    public String SERVICE_MESSAGE_STATE_SETTING = SERVICE_URL + "updateMessageById.htm";
    //消息分组的上峰信息
    public String MESSAGE_GROUP_INFO = MiDDLE_URL + "queryByGroupId.htm";
    //消息分组的删除
    public String MESSAGE_DELETE_GROUP = MiDDLE_URL + "deleteMessageGroup.htm";
    //消息分组的移除
    public String MESSAGE_REMOVE_EMP = MiDDLE_URL + "deleteOutGroup.htm";
    //消息分组的新建群
    public String MESSAGE_CREAT_GROUP = MiDDLE_URL + "saveAppMessageGroup.htm";
    //消息分组的更新
    public String UPDATE_GROUP = MiDDLE_URL + "updateGroupName.htm";
    //保存定位信息（服务商 企业用户）
    public String OWNER_SAVE_LOCATION = OWNER_URL + "appSavePositionLocation.htm";
    /**
     * The five message-group fields just above have no role prefix and sit on MiDDLE_URL, so both
     * roles reach one address for each. The location pair here returns to the role-split scheme.
     */
    public String SERVICE_SAVE_LOCATION = SERVICE_URL + "appSavePositionLocation.htm";
    //获取定位信息（服务商 企业用户）
    public String OWNER_LOCATION = OWNER_URL + "queryAppEmpLocation.htm";
    public String SERVICE_LOCATION = SERVICE_URL + "queryAppEmpLocation.htm";
    //设置未读信息（服务商 企业用户）
    public String OWNER_UPDATE_MSG = OWNER_URL + "updateMessageFlag.htm";
    public String SERVICE_UPDATE_MSG = SERVICE_URL + "updateMessageFlag.htm";
    //通过人员查询项目(服务商 企业用户)
    public String OWNER_WORK_SCREEN_PROJECT = OWNER_URL + "queryAppContractSearch.htm";
    public String SERVICE_WORK_SCREEN_PROJECT = SERVICE_URL + "queryAppContractSearch.htm";
    //修改用户信息(服务商 企业用户)
    public String OWNER_UPDATE_USER_INFO = OWNER_URL + "appUpdateEmployee.htm";
    public String SERVICE_UPDATE_USER_INFO = SERVICE_URL + "appUpdateEmployee.htm";

    //保存企业信息(注册使用)
    public String UPDATE_COMPANY_INFO = MiDDLE_URL + "appSaveOrUpdateCompanyReg.htm";
    //意见反馈
    public String MIDDLE_TICKLING_URL = MiDDLE_URL + "saveOrUpdateTickling.htm";

    //服务商技术资质(企业用户)
    public String OWNER_QUERY_SPECIALTY = OWNER_URL + "appGetTechnicalQualifList.htm";
    /**
     * UPDATE_COMPANY_INFO and MIDDLE_TICKLING_URL just above are MiDDLE_URL fields.
     * MIDDLE_TICKLING_URL equals OWNER_FEEDBACK_URL and SERVICE_FEEDBACK_URL. The qualification
     * pairs that follow are role-split again.
     */
    public String SERVICE_QUERY_SPECIALTY = SERVICE_URL + "appGetTechnicalQualifList.htm";
    //服务商技术资质(企业用户)
    public String OWNER_UPDATE_SPECIALTY = OWNER_URL + "appSaveTechnicalQualif.htm";
    public String SERVICE_UPDATE_SPECIALTY = SERVICE_URL + "appSaveTechnicalQualif.htm";

    //企业用户与服务商 查询自己资质信息
    public String OWNER_SELF_QUERY_CERTIFICATE = OWNER_URL + "appQueryAffixByType.htm";
    public String SERVICE_SELF_QUERY_CERTIFICATE = SERVICE_URL + "appQueryAffixByType.htm";
    //企业用户与服务商 查询好友公司资质信息
    public String COMPANY_MIDDLE_QUERY_CERTIFICATE = MiDDLE_URL + "getAppAffixByCode.htm";
    //企业用户与服务商 提交资质信息
    public String OWNER_SELF_COMMIT_CERTIFICATE = OWNER_URL + "appSaveAffix.htm";
    public String SERVICE_SELF_COMMIT_CERTIFICATE = SERVICE_URL + "appSaveAffix.htm";
    /**
     * Certificate submission has three addresses that all end in appSaveAffix: the two
     * role-specific ones and this MiDDLE_URL one, which has no role segment. With BASE_URL "B"
     * this one is "B/appSaveAffix.htm".
     */
    public String COMPANY_MIDDLE_COMMIT_CERTIFICATE = MiDDLE_URL + "appSaveAffix.htm";
    //企业用户与服务商 查询好看企业信息
    public String MIDDLE_QUERY_FIREND_COMPANY = MiDDLE_URL + "queryAppCompanyByCode.htm";
    //企业用户与服务商 删除附件信息
    public String MIDDLE_DELETE_COMPANY_CERTIFICATE = MiDDLE_URL + "appDeleteAffix.htm";

    //删除个人证书资质 企业
    public String OWNER_DELETE_USER_CERTIFICATE = OWNER_FILE_URL + "/deleteFile.htm";
    //删除个人证书资质 服务商
    public String SERVICE_DELETE_USER_CERTIFICATE = SERVICE_FILE_URL + "/deleteFile.htm";

    //查询一级联系人(企业用户与服务商)
    public String OWNER_QUERY_CONTACT_DEPARTMENT_ONE = OWNER_URL + "getQueryAppEmployeeOneClass.htm";
    public String SERVICE_QUERY_CONTACT_DEPARTMENT_ONE = SERVICE_URL + "getQueryAppEmployeeOneClass.htm";

    //查询二级联系人(企业用户与服务商)
    public String OWNER_QUERY_CONTACT_DEPARTMENT_TWO = OWNER_URL + "getQueryAppEmployeeTwoClass.htm";
    public String SERVICE_QUERY_CONTACT_DEPARTMENT_TWO = SERVICE_URL + "getQueryAppEmployeeTwoClass.htm";

    //扫码查询企业
    public String OWNER_SCANNER_COMPANY_URL = MiDDLE_URL + "queryAppUnixCode.htm";

    //查询好友（企业用户与服务商）
    public String OWNER_FRIEND_COMPANY_CONTACT_URL = OWNER_URL + "getSFEmployee.htm";
    /**
     * The friend-contact pair differs in path, not just in root: getSFEmployee on the owner side,
     * getOFEmployee here. OWNER_SCANNER_COMPANY_URL just above is built on MiDDLE_URL despite its
     * OWNER_ prefix.
     */
    public String SERVICE_FRIEND_COMPANY_CONTACT_URL = SERVICE_URL + "getOFEmployee.htm";
    //首页指南列表
    public String OWNER_GUIDE_LIST = OWNER_URL + "queryAllGuide.htm";
    public String SERVICE_GUIDE_LIST = SERVICE_URL + "queryAllGuide.htm";
    //用户指南查询用户信息
    public String OWNER_GUIDE_LOGIN = OWNER_URL + "checkGuideByUserName.htm";
    public String SERVICE_GUIDE_LOGIN = SERVICE_URL + "checkGuideByUserName.htm";
    //首页指南修改模式
    public String OWNER_GUIDE_CHECK = OWNER_URL + "updateModelFlag.htm";
    public String SERVICE_GUIDE_CHECK = SERVICE_URL + "updateModelFlag.htm";
    //通过二维码扫码获取服务信息（企业用户与服务商）
    public String OWNER_SCANNER_OBJECT = OWNER_URL + "queryAppHardBySerial.htm";
    public String SERVICE_SCANNER_OBJECT = SERVICE_URL + "queryAppHardBySerial.htm";
    //搜索好友服务商（企业用户）
    public String OWNER_ADD_LTS_FRIENDS = OWNER_URL + "getAppServiceProviderList.htm";

    //知识分享列表
    public String OWNER_QUERYKNOW_URL = OWNER_URL + "queryKnowledgeInfo.htm";
    /**
     * OWNER_ADD_LTS_FRIENDS just above has no service twin. The knowledge fields from here on come
     * in matching role pairs.
     */
    public String SERVICE_QUERYKNOW_URL = SERVICE_URL + "queryKnowledgeInfo.htm";
    //知识详情
    public String OWNER_KNOW_DETAILS_URL = OWNER_URL + "queryKnowledgeDetail.htm";
    public String SERVICE_KNOW_DETAILS_URL = SERVICE_URL + "queryKnowledgeDetail.htm";
    //知识点赞
    public String OWNER_KNOW_LIKE_URL = OWNER_URL + "saveOrDelKnowledgeFav.htm";
    public String SERVICE_KNOW_LIKE_URL = SERVICE_URL + "saveOrDelKnowledgeFav.htm";
    //知识详情发评论
    public String OWNER_KNOW_SEND_COMMENT_URL = OWNER_URL + "appSaveKnowledgeRecord.htm";
    public String SERVICE_KNOW_SEND_COMMENT_URL = SERVICE_URL + "appSaveKnowledgeRecord.htm";
    //知识评论列表
    public String OWNER_KNOW_COMMENT_LIST_URL = OWNER_URL + "appKnowledgeRecordList.htm";
    public String SERVICE_KNOW_COMMENT_LIST_URL = SERVICE_URL + "appKnowledgeRecordList.htm";
    //知识点击量
    public String OWNER_KNOW_NUM_VIEW_URL = OWNER_URL + "appAddKnowledgeViewNum.htm";
    public String SERVICE_KNOW_NUM_VIEW_URL = SERVICE_URL + "appAddKnowledgeViewNum.htm";
    //知识评论点赞
    public String OWNER_KNOW_COMMENT_UP_URL = OWNER_URL + "appKnowledgeRecordPraise.htm";
    public String SERVICE_KNOW_COMMENT_UP_URL = SERVICE_URL + "appKnowledgeRecordPraise.htm";
    //知识关联列表
    public String OWNER_KNOW_RELATE_URL = OWNER_URL + "getKnowledgeRelationList.htm";
    /**
     * The twins are named unevenly, OWNER_KNOW_RELATE_URL and SERVICE_KNOW_RELATE_UP_URL, yet both
     * append getKnowledgeRelationList.
     */
    public String SERVICE_KNOW_RELATE_UP_URL = SERVICE_URL + "getKnowledgeRelationList.htm";
    //用户中心修改手机号
    public String OWNER_CHANGE_MOBILE_URL = OWNER_URL + "appUpdateUserName.htm";
    public String SERVICE_CHANGE_MOBILE_URL = SERVICE_URL + "appUpdateUserName.htm";
    //用户中心修改手机号验证码发送
    public String OWNER_CHANGE_MOBILE_CODE_URL = OWNER_URL + "appSendVercodeUserName.htm";
    public String SERVICE_CHANGE_MOBILE_CODE_URL = SERVICE_URL + "appSendVercodeUserName.htm";
    //查询邀请好友的弹窗
    public String OWNER_INVITE_DIALOG_URL = OWNER_URL + "appCheckFriendCompany.htm";
    public String SERVICE_INVITE_DIALOG_URL = SERVICE_URL + "appCheckFriendCompany.htm";
    //工作桌面待办工单数
    public String OWNER_WORK_DESK_NUM_URL = OWNER_URL + "queryWorkDeskNum.htm";
    public String SERVICE_WORK_DESK_NUM_URL = SERVICE_URL + "queryWorkDeskNum.htm";
    //知识共享与取消共享
    public String OWNER_DEAL_KNOWLEDGE_URL = OWNER_URL + "appUpdateReviewStatus.htm";
    public String SERVICE_DEAL_KNOWLEDGE_URL = SERVICE_URL + "appUpdateReviewStatus.htm";
    /**
     * These three fields have no role prefix. QUERY_COMPANY_URL sits on MiDDLE_URL, while
     * QUERY_ASSET_URL and QUERY_WORK_SIGN are built on SERVICE_URL only, so they always address
     * the service-provider side.
     */
    public String QUERY_COMPANY_URL = MiDDLE_URL + "queryAppCompanyByName.htm";
    public String QUERY_ASSET_URL = SERVICE_URL + "getBySelectAssetGroupTree.htm";
    //工单是否收费，是临时单，还是有客户
    public String QUERY_WORK_SIGN = SERVICE_URL + "appQueryChargeType.htm";
    //获取盘点任务数
    public String OWNER_MON_CHECK_COUNT_URL = OWNER_URL + "getQueryInventoryUnfinishid.htm";
    public String SERVICE_MON_CHECK_COUNT_URL = SERVICE_URL + "getQueryInventoryUnfinishid.htm";
    //资产月度盘点列表
    public String OWNER_MON_CHECK_LIST_URL = OWNER_URL + "getQueryByAssetInventoryList.htm";
    public String SERVICE_MON_CHECK_LIST_URL = SERVICE_URL + "getQueryByAssetInventoryList.htm";
    //资产月度盘点详情基础
    public String OWNER_MON_CHECK_DETAIL_URL = OWNER_URL + "queryByAssetInventoryId.htm";
    public String SERVICE_MON_CHECK_DETAIL_URL = SERVICE_URL + "queryByAssetInventoryId.htm";
    //资产月度盘点详情 计划清单列表
    public String OWNER_MON_CHECK_ASSET_LIST_URL = OWNER_URL + "getInventorySubList.htm";
    public String SERVICE_MON_CHECK_ASSET_LIST_URL = SERVICE_URL + "getInventorySubList.htm";
    //删除月度盘点计划
    public String OWNER_DELETE_MON_CHECK_URL = OWNER_URL + "deleteByAssetInventory.htm";
    /**
     * The service twin is spelled SERVICE_delete_MON_CHECK_URL, with lower-case letters in the
     * middle, and any reference to it must use that exact spelling. Its path matches
     * OWNER_DELETE_MON_CHECK_URL.
     */
    public String SERVICE_delete_MON_CHECK_URL = SERVICE_URL + "deleteByAssetInventory.htm";
    //查询月度盘点管理人员
    public String OWNER_QUERY_PARTICIPATE_URL = OWNER_URL + "queryEmployee.htm";
    public String SERVICE_QUERY_PARTICIPATE_URL = SERVICE_URL + "queryEmployee.htm";
    //修改月度盘点详情
    public String OWNER_UPDATE_MON_CHECK_DETAIL_URL = OWNER_URL + "updateInventory.htm";
    public String SERVICE_UPDATE_MON_CHECK_DETAIL_URL = SERVICE_URL + "updateInventory.htm";
    //资产文件夹选择
    public String OWNER_QUERY_ASSET_FLODER_URL = OWNER_URL + "getAssetTypeTrees.htm";
    public String SERVICE_QUERY_ASSET_FLODER_URL = SERVICE_URL + "getAssetTypeTrees.htm";
    //企业列表选择
    public String OWNER_MONCHECK_COMPANY_URL = OWNER_URL + "queryAppInvServer.htm";
    public String SERVICE_MONCHECK_COMPANY_URL = SERVICE_URL + "queryAppInvServer.htm";
    //根据企业查询区域
    public String OWNER_AREA_URL = OWNER_URL + "getAreaLists.htm";
    public String SERVICE_AREA_URL = SERVICE_URL + "getAreaLists.htm";
    //根据企业和区域查询地点
    public String OWNER_PLACE_URL = OWNER_URL + "getByAreaCodeList.htm";
    public String SERVICE_PLACE_URL = SERVICE_URL + "getByAreaCodeList.htm";
    //创建盘点计划
    public String OWNER_CREATE_MONCHECK_URL = OWNER_URL + "saveNewInventory.htm";
    public String SERVICE_CREATE_MONCHECK_URL = SERVICE_URL + "saveNewInventory.htm";
    //声码器扫码和点击扫码
    public String OWNER_CHECK_MONCHECK_URL = OWNER_URL + "getInfoByAssetId.htm";
    public String SERVICE_CHECK_MONCHECK_URL = SERVICE_URL + "getInfoByAssetId.htm";
    //确认资产
    public String OWNER_SAVE_MONCHECK_URL = OWNER_URL + "updateInventorySub.htm";
    public String SERVICE_SAVE_MONCHECK_URL = SERVICE_URL + "updateInventorySub.htm";
    //点击盘盈获取基础数据
    public String OWNER_ADD_MORE_MONCHECK_URL = OWNER_URL + "addInventoryProfit.htm";
    public String SERVICE_ADD_MORE_MONCHECK_URL = SERVICE_URL + "addInventoryProfit.htm";
    //点击保存盘盈
    public String OWNER_SAVE_MORE_MONCHECK_URL = OWNER_URL + "updateInventoryProfit.htm";
    public String SERVICE_SAVE_MORE_MONCHECK_URL = SERVICE_URL + "updateInventoryProfit.htm";
    //获取盘盈资产的详情
    public String OWNER_DETAIL_MORE_MONCHECK_URL = OWNER_URL + "getQueryByAssetTempRelationId.htm";
    public String SERVICE_DETAIL_MORE_MONCHECK_URL = SERVICE_URL + "getQueryByAssetTempRelationId.htm";
    //删除盘盈的资产
    public String OWNER_DELETE_MORE_MONCHECK_URL = OWNER_URL + "deleteInventoryProfit.htm";
    public String SERVICE_DELETE_MORE_MONCHECK_URL = SERVICE_URL + "deleteInventoryProfit.htm";

    //多类型文件上传
    public String OWNER_UPLOAD_MUTIL_TYPE_URL = OWNER_FILE_URL + "/appUploadFileVideoOrAudio.htm";
    /**
     * Multi-type upload sits on the file roots, so the appended path starts with a slash. With
     * BASE_URL "B" this is "B/ServiceProvider/appUploadFileVideoOrAudio.htm".
     */
    public String SERVICE_UPLOAD_MUTIL_TYPE_URL = SERVICE_FILE_URL + "/appUploadFileVideoOrAudio.htm";
    //文件删除
    public String OWNER_DELETE_FILE_URL = OWNER_FILE_URL + "/deleteFile.htm";
    /**
     * The delete-file paths equal OWNER_DELETE_USER_CERTIFICATE and
     * SERVICE_DELETE_USER_CERTIFICATE above, so each role has two names for the same file-root
     * address.
     */
    public String SERVICE_DELETE_FILE_URL = SERVICE_FILE_URL + "/deleteFile.htm";

    //查询模块是否过期
    public String OWNER_MOUDLE_QUERY = OWNER_URL + "getCompanyModuleIsExpireInfo.htm";
    /**
     * Module expiry and the order-dispatch, work-type, service-desk and asset pairs that follow
     * each read only OWNER_URL and SERVICE_URL. Any of them can be reordered below those roots
     * without changing a value.
     */
    public String SERVICE_MOUDLE_QUERY = SERVICE_URL + "getCompanyModuleIsExpireInfo.htm";

    //查询工单是否可以外派
    public String OWNER_CAN_SEND_ORDER = OWNER_URL + "getIsWanderByWorkOrder.htm";
    public String SERVICE_CAN_SEND_ORDER = SERVICE_URL + "getIsWanderByWorkOrder.htm";
    //根据工单类型过滤工单流程选择
    public String OWNER_WORK_TYPE = OWNER_URL + "getWordOrderType.htm";
    public String SERVICE_WORK_TYPE = SERVICE_URL + "getWordOrderType.htm";
    //服务台列表
    public String OWNER_SERVICE_DESK = OWNER_URL + "getServiceDeskList.htm";
    public String SERVICE_SERVICE_DESK = SERVICE_URL + "getServiceDeskList.htm";
    //根据资产过滤工单流程选择
    public String OWNER_WORK_ASSET = OWNER_URL + "getAssetDesk.htm";
    public String SERVICE_WORK_ASSET = SERVICE_URL + "getAssetDesk.htm";

    //日程安排列表
    public String OWNER_SCHEDULE_LIST = OWNER_URL + "queryScheduleRemindList.htm";
    public String SERVICE_SCHEDULE_LIST = SERVICE_URL + "queryScheduleRemindList.htm";
    //日程详情
    public String OWNER_SCHEDULE_INFO = OWNER_URL + "queryScheduleRemindById.htm";
    public String SERVICE_SCHEDULE_INFO = SERVICE_URL + "queryScheduleRemindById.htm";
    //保存日程
    public String OWNER_SAVE_SCHEDULE = OWNER_URL + "saveOrUpdateScheduleRemind.htm";
    public String SERVICE_SAVE_SCHEDULE = SERVICE_URL + "saveOrUpdateScheduleRemind.htm";
    //删除日程
    public String OWNER_DELETE_SCHEDULE = OWNER_URL + "deleteScheduleById.htm";
    public String SERVICE_DELETE_SCHEDULE = SERVICE_URL + "deleteScheduleById.htm";
    //查询一个月的日程安排
    public String OWNER_QUERY_MONTH_SCHEDULE = OWNER_URL + "queryScheduleRemindDateStyle.htm";
    public String SERVICE_QUERY_MONTH_SCHEDULE = SERVICE_URL + "queryScheduleRemindDateStyle.htm";

    //资产申请单列表查询
    public String OWNER_QUERY_APPLY_ORDER = OWNER_URL + "getAssetOrderList.htm";
    public String SERVICE_QUERY_APPLY_ORDER = SERVICE_URL + "getAssetOrderList.htm";
    //申请单详情
    public String OWNER_QUERY_APPLY_DETAIL = OWNER_URL + "getOrderDetailById.htm";
    public String SERVICE_QUERY_APPLY_DETAIL = SERVICE_URL + "getOrderDetailById.htm";
    //获取资产相关单据
    public String OWNER_QUERY_INFO_DETAIL = OWNER_URL + "getQueryByAssetChangeDetail.htm";
    public String SERVICE_QUERY_INFO_DETAIL = SERVICE_URL + "getQueryByAssetChangeDetail.htm";
    //一个资产
    public String OWNER_UPDATE_ORDER_STATUS = OWNER_URL + "updateOrderStatusAudit.htm";
    public String SERVICE_UPDATE_ORDER_STATUS = SERVICE_URL + "updateOrderStatusAudit.htm";
    //多个资产
    public String OWNER_QUERY_MANY_ORDER_STATUS = OWNER_URL + "queryOrderAssetRepairStatus.htm";
    public String SERVICE_QUERY_MANY_ORDER_STATUS = SERVICE_URL + "queryOrderAssetRepairStatus.htm";
    public String OWNER_UPDATE_MANY_ORDER_STATUS = OWNER_URL + "updateOrderByAssetInfo.htm";
    /**
     * For several assets each role has a query address (queryOrderAssetRepairStatus) and an update
     * address (updateOrderByAssetInfo). The single-asset case above has only an update address.
     */
    public String SERVICE_UPDATE_MANY_ORDER_STATUS = SERVICE_URL + "updateOrderByAssetInfo.htm";


    //工作桌面列表
    public String OWNER_QUERY_WORK_DESK_LIST = OWNER_URL + "queryDealtFunctionCount.htm";
    public String SERVICE_QUERY_WORK_DESK_LIST = SERVICE_URL + "queryDealtFunctionCount.htm";
    //我的工作台
    public String OWNER_MY_OBJECT = OWNER_URL + "queryEmployeeCommonFunctions.htm";
    public String SERVICE_MY_OBJECT = SERVICE_URL + "queryEmployeeCommonFunctions.htm";
    ///查询全部模块
    public String OWNER_ALL_OBJECT = OWNER_URL + "queryEmployeeAllFunction.htm";
    public String SERVICE_ALL_OBJECT = SERVICE_URL + "queryEmployeeAllFunction.htm";
    //添加自己的功能
    public String OWNER_ADD_TO_MY_OBJECT = OWNER_URL + "saveEmployeeCommonFunction.htm";
    public String SERVICE_ADD_TO_MY_OBJECT = SERVICE_URL + "saveEmployeeCommonFunction.htm";
    //删除自己的功能
    public String OWNER_DELETE_MY_OBJECT = OWNER_URL + "deleteEmployeeCommonFunction.htm";
    /**
     * Spelled with a double underscore, SERVICE_DELETE__MY_OBJECT, unlike its owner twin
     * OWNER_DELETE_MY_OBJECT; the paths match.
     */
    public String SERVICE_DELETE__MY_OBJECT = SERVICE_URL + "deleteEmployeeCommonFunction.htm";
    //查询可授权的人员
    public String OWNER_QUERY_AUTHORITY = OWNER_URL + "queryDataAuthList.htm";
    public String SERVICE_QUERY_AUTHORITY = SERVICE_URL + "queryDataAuthList.htm";
    //查询所有部门
    public String OWNER_QUERY_BELONG_DEPARTMENT = OWNER_URL + "getRangeDepartmentListSearch.htm";
    public String SERVICE_QUERY_BELONG_DEPARTMENT = SERVICE_URL + "getRangeDepartmentListSearch.htm";
    //查询附件
    public String OWNER_QUERY_ASSET_AFFIX = OWNER_URL + "queryByAssetChangeDetailAffix.htm";
    public String SERVICE_QUERY_ASSET_AFFIX = SERVICE_URL + "queryByAssetChangeDetailAffix.htm";
    //发起申请单选择资产
    public String OWNER_CHOOSE_ASSET = OWNER_URL + "queryOrderSearch.htm";
    public String SERVICE_CHOOSE_ASSET = SERVICE_URL + "queryOrderSearch.htm";
    //申请单保存草稿
    public String OWNER_SAVE_APPLY = OWNER_URL + "saveOrUpdateAssetOrder.htm";
    public String SERVICE_SAVE_APPLY = SERVICE_URL + "saveOrUpdateAssetOrder.htm";
    //查询资产价值
    public String OWNER_CUSTOMER_VALUE = OWNER_URL + "querySelTypeRelation.htm";
    public String SERVICE_CUSTOMER_VALUE = SERVICE_URL + "querySelTypeRelation.htm";
    //查询联级选择框
    public String OWNER_CUSTOMER_VALUE_LIST = OWNER_URL + "queryExtendCustom.htm";
    public String SERVICE_CUSTOMER_VALUE_LIST = SERVICE_URL + "queryExtendCustom.htm";
    //客户自定义字段联级封装
    public String OWNER_CASCADE_SELECTION_LIST = OWNER_URL + "getExtendTrees.htm";
    public String SERVICE_CASCADE_SELECTION_LIST = SERVICE_URL + "getExtendTrees.htm";
    //保存注册资产
    public String OWNER_SAVE_ASSET = OWNER_URL + "saveAppAsset.htm";
    public String SERVICE_SAVE_ASSET = SERVICE_URL + "saveAppAsset.htm";
    //修改资产
    public String OWNER_UPDATE_ASSET = OWNER_URL + "updateAssetChange.htm";
    public String SERVICE_UPDATE_ASSET = SERVICE_URL + "updateAssetChange.htm";
    //问题工单统计-仪表盘
    public String OWNER_QUERY_CHART_OPERATION = OWNER_URL + "queryAppQuestionRate.htm";
    /**
     * The dashboard pairs here, like the resolution-rate, SLA, satisfaction and complaint pairs
     * near the top, append one identical path to both role roots.
     */
    public String SERVICE_QUERY_CHART_OPERATION = SERVICE_URL + "queryAppQuestionRate.htm";
    //资产状态统计-仪表盘
    public String OWNER_QUERY_ASSET_STATUS = OWNER_URL + "queryAppAssetStatus.htm";
    public String SERVICE_QUERY_ASSET_STATUS = SERVICE_URL + "queryAppAssetStatus.htm";
    //备件去向-仪表盘
    public String OWNER_QUERY_SPARE_GO = OWNER_URL + "queryAppSparePartsToGo.htm";
    public String SERVICE_QUERY_SPARE_GO = SERVICE_URL + "queryAppSparePartsToGo.htm";

    //知识共享点赞
    public String OWNER_DEAL_KNOWLEGE = OWNER_URL + "addOrDeleteKnowledge.htm";
    public String SERVICE_DEAL_KNOWLEGE = SERVICE_URL + "addOrDeleteKnowledge.htm";

    //二维码生产链接后登录
    public String OWNER_SCANNER_LOGIN = OWNER_URL + "landingImgLoin.htm";
    public String SERVICE_SCANNER_LOGIN = SERVICE_URL + "landingImgLoin.htm";

    //工单关联问题
    public String OWNER_CREATE_QUESTION = OWNER_URL + "saveOrUpdateQuestion.htm";
    public String SERVICE_CREATE_QUESTION = SERVICE_URL + "saveOrUpdateQuestion.htm";

    //工单转问题
    public String OWNER_ORDER_TO_QUESTION = OWNER_URL + "updateEventQuestion.htm";
    public String SERVICE_ORDER_TO_QUESTION = SERVICE_URL + "updateEventQuestion.htm";


    //扫码获取资产ID
    public String OWNER_SCANNER_APPLY_ASSET = OWNER_URL + "queryOrderCodeSearch.htm";
    public String SERVICE_SCANNER_APPLY_ASSET = SERVICE_URL + "queryOrderCodeSearch.htm";

    //知识共享列表
    public String OWNER_QUERY_KNOWLEDGE_CATE = OWNER_URL + "getCatetgoryList.htm";
    public String SERVICE_QUERY_KNOWLEDGE_CATE = SERVICE_URL + "getCatetgoryList.htm";
    //知识共享删除
    public String OWNER_DELETE_KNOWLEDGE_CATE = OWNER_URL + "deleteCatetgoryById.htm";
    public String SERVICE_DELETE_KNOWLEDGE_CATE = SERVICE_URL + "deleteCatetgoryById.htm";
    //知识共享编辑
    public String OWNER_EDIT_KNOWLEDGE_CATE = OWNER_URL + "saveOrEditKnowledgeCategory.htm";
    public String SERVICE_EDIT_KNOWLEDGE_CATE = SERVICE_URL + "saveOrEditKnowledgeCategory.htm";

    //知识来源列表
    public String OWNER_QUERY_KNOWLEDGE_SOURCE = OWNER_URL + "getKnowledgeSourceList.htm";
    public String SERVICE_QUERY_KNOWLEDGE_SOURCE = SERVICE_URL + "getKnowledgeSourceList.htm";
    //知识来源删除
    public String OWNER_DELETE_KNOWLEDGE_SOURCE = OWNER_URL + "deleteKnowledgeSourceById.htm";
    public String SERVICE_DELETE_KNOWLEDGE_SOURCE = SERVICE_URL + "deleteKnowledgeSourceById.htm";
    //知识来源编辑
    public String OWNER_EDIT_KNOWLEDGE_SOURCE = OWNER_URL + "saveOrEditKnowledgeSource.htm";
    public String SERVICE_EDIT_KNOWLEDGE_SOURCE = SERVICE_URL + "saveOrEditKnowledgeSource.htm";

    //服务文件夹列表
    public String OWNER_QUERY_SERVICE_FLODER = OWNER_URL + "queryAppServiceDir.htm";
    /**
     * The service-folder pair diverges. The owner side appends queryAppServiceDir, identical to
     * OWNER_QUERYDETAIL_URL, and this side appends queryAppDirectoryDetail.
     */
    public String SERVICE_QUERY_SERVICE_FLODER = SERVICE_URL + "queryAppDirectoryDetail.htm";
    //服务文件夹删除
    public String OWNER_DELETE_SERVICE_FLODER = OWNER_URL + "deleteByServicesDirId.htm";
    /**
     * Delete paths differ by role as well: deleteByServicesDirId for owners,
     * deleteByServiceDirectoryId here.
     */
    public String SERVICE_DELETE_SERVICE_FLODER = SERVICE_URL + "deleteByServiceDirectoryId.htm";
    //服务文件夹编辑
    public String OWNER_EDIT_SERVICE_FLODER = OWNER_URL + "saveOrEditServicesDir.htm";
    /**
     * The owner side edits folders through a single address, while the service side has separate
     * parent and child edit addresses. SERVICE_DELETE_SERVICE_FLODER_CHILD and
     * SERVICE_QUERY_SERVICE_FLODER_ITEM further down have no owner twin.
     */
    public String SERVICE_EDIT_SERVICE_FLODER_PARENT = SERVICE_URL + "saveOrEditServiceDirectory.htm";
    public String SERVICE_EDIT_SERVICE_FLODER_CHILD = SERVICE_URL + "saveOrEditDirectoryDetail.htm";
    //服务文件夹删除
    public String SERVICE_DELETE_SERVICE_FLODER_CHILD = SERVICE_URL + "deleteDirectoryDetail.htm";
    //服务文件夹项详情
    public String SERVICE_QUERY_SERVICE_FLODER_ITEM = SERVICE_URL + "findDirectoryDetailById.htm";

    //发布知识
    public String OWNER_SAVE_UPDATE_KNOWLEDGE = OWNER_URL + "saveOrUpdateKnowledge.htm";
    public String SERVICE_SAVE_UPDATE_KNOWLEDGE = SERVICE_URL + "saveOrUpdateKnowledge.htm";
    //转知识
    public String OWNER_ORDER_TO_PROBLEM = OWNER_URL + "insertAssociationKnowledge.htm";
    public String SERVICE_ORDER_TO_PROBLEM = SERVICE_URL + "insertAssociationKnowledge.htm";

    //资产分组
    ///客户群组显示
    public String OWNER_GROUP_CHOOSE = OWNER_URL + "queryGrouping.htm";
    public String SERVICE_GROUP_CHOOSE = SERVICE_URL + "queryGrouping.htm";
    ///客户群组删除
    public String OWNER_GROUP_DELETE = OWNER_URL + "deleteByUserGroupId.htm";
    public String SERVICE_GROUP_DELETE = SERVICE_URL + "deleteByUserGroupId.htm";
    ///客户群组编辑
    public String OWNER_GROUP_EDIT = OWNER_URL + "saveOrEditUserGroup.htm";
    public String SERVICE_GROUP_EDIT = SERVICE_URL + "saveOrEditUserGroup.htm";

    //服务商查询服务器
    ///查询列表
    public String OWNER_SELF_BUILD_QUERY = OWNER_URL + "queryServerInfoByPage.htm";
    public String SERVICE_SELF_BUILD_QUERY = SERVICE_URL + "queryServerInfoByPage.htm";
    ///查询详情
    public String OWNER_SELF_BUILD_QUERY_DETAIL = OWNER_URL + "getServerInfoById.htm";
    public String SERVICE_SELF_BUILD_QUERY_DETAIL = SERVICE_URL + "getServerInfoById.htm";
    ///保存和修改编辑
    public String OWNER_SELF_BUILD_EIDT = OWNER_URL + "saveOrUpdateServerInfo.htm";
    public String SERVICE_SELF_BUILD_EIDT = SERVICE_URL + "saveOrUpdateServerInfo.htm";
    ///删除
    public String OWNER_SELF_BUILD_DELETE = OWNER_URL + "deleteServerInfoByCode.htm";
    public String SERVICE_SELF_BUILD_DELETE = SERVICE_URL + "deleteServerInfoByCode.htm";
    ///保存自建企业默认服务商
    public String OWNER_SELF_BUILD_STATUS_UPDATE = OWNER_URL + "updateSelfCompanyStart.htm";
    public String SERVICE_SELF_BUILD_STATUS_UPDATE = SERVICE_URL + "updateSelfCompanyStart.htm";

    //企业员工
    ///企业员工查询
    public String OWNER_QUERY_OUT_ENGINEER = OWNER_URL + "getEnternalEngineerOverrunById.htm";
    /**
     * In this group each owner field and its SERVICE_ twin append different paths, for example
     * getEnternalEngineerOverrunById against getCompanyManById and updateEmployeeInfos against
     * deleteCompanyMan. The exception is the status pair, which shares updateEmployeeInfoStart.
     */
    public String SERVICE_QUERY_OUT_ENGINEER = SERVICE_URL + "getCompanyManById.htm";
    ///企业员工保存编辑
    public String OWNER_UPDATE_OUT_ENGINEER = OWNER_URL + "saveOrUpdateEmployeeInfo.htm";
    public String SERVICE_UPDATE_OUT_ENGINEER = SERVICE_URL + "saveOrUpdateCompanyMan.htm";
    ///企业员工删除
    public String OWNER_DELETE_OUT_ENGINEER = OWNER_URL + "updateEmployeeInfos.htm";
    public String SERVICE_DELETE_OUT_ENGINEER = SERVICE_URL + "deleteCompanyMan.htm";
    ///企业员工启用
    public String OWNER_UPDATE_OUT_ENGINEER_STATUS = OWNER_URL + "updateEmployeeInfoStart.htm";
    public String SERVICE_UPDATE_OUT_ENGINEER_STATUS = SERVICE_URL + "updateEmployeeInfoStart.htm";


    //SLA模板分组
    ///SLA分组和时间单
    public String OWNER_SLA_CATEGORY_CHOOSE = OWNER_URL + "appGetTotalMinute.htm";
    /**
     * OWNER_SLA_CATEGORY_CHOOSE appends appGetTotalMinute, the same path as OWNER_MINUTE_URL,
     * while this twin appends queryAppTemplate. SERVICE_MINUTE_URL uses getAppTotalMinute, so the
     * minute pair itself differs by role. The SLA pairs below share paths across roles.
     */
    public String SERVICE_SLA_CATEGORY_CHOOSE = SERVICE_URL + "queryAppTemplate.htm";
    ///SLA模板分组删除
    public String OWNER_SLA_CATEGORY_DELETE = OWNER_URL + "deleteTempCate.htm";
    public String SERVICE_SLA_CATEGORY_DELETE = SERVICE_URL + "deleteTempCate.htm";
    ///SLA模板分组编辑
    public String OWNER_SLA_CATEGORY_EDIT = OWNER_URL + "saveOrUpdateTempCategory.htm";
    public String SERVICE_SLA_CATEGORY_EDIT = SERVICE_URL + "saveOrUpdateTempCategory.htm";

    ///SLA模板清单
    public String OWNER_SLA_ITEM_EDIT = OWNER_URL + "updateAppTemplate.htm";
    public String SERVICE_SLA_ITEM_EDIT = SERVICE_URL + "updateAppTemplate.htm";


    ///查询地点
    public String OWNER_AREA_LOCATION_CHOOSE = OWNER_URL + "getAreaLists.htm";
    /**
     * OWNER_AREA_URL and this pair's owner field both append getAreaLists, as do their SERVICE_
     * twins. The two names hold one address per role.
     */
    public String SERVICE_AREA_LOCATION_CHOOSE = SERVICE_URL + "getAreaLists.htm";
    ///地点编辑
    public String OWNER_AREA_EDIT = OWNER_URL + "saveOrUpdateArea.htm";
    public String SERVICE_AREA_EDIT = SERVICE_URL + "saveOrUpdateArea.htm";
    ///地点删除
    public String OWNER_AREA_DELETE = OWNER_URL + "deleteArea.htm";
    public String SERVICE_AREA_DELETE = SERVICE_URL + "deleteArea.htm";

    ///位置编辑
    public String OWNER_LOCTION_EDIT = OWNER_URL + "saveOrUpdateAreaLocation.htm";
    public String SERVICE_LOCTION_EDIT = SERVICE_URL + "saveOrUpdateAreaLocation.htm";
    ///位置删除
    public String OWNER_LOCTION_DELETE = OWNER_URL + "deleteAreaLocation.htm";
    public String SERVICE_LOCTION_DELETE = SERVICE_URL + "deleteAreaLocation.htm";

    //正常资产删除
    public String OWNER_ASSET_DELETE = OWNER_URL + "deleteAsset.htm";
    public String SERVICE_ASSET_DELETE = SERVICE_URL + "deleteAsset.htm";

    //是否可以发送知识共享，共享知识
    public String SERVICE_CAN_SHARE_KNOWLEDGE = SERVICE_URL + "getRelationByRquestId.htm";
    /**
     * Knowledge sharing here exists on the service side only; both fields are built on SERVICE_URL
     * and have no owner twins.
     */
    public String SERVICE_SHARE_KNOWLEDGE = SERVICE_URL + "addSharingKnowledgeOwner.htm";


    //添加部门
    ///保存部门
    public String OWNER_SAVE_DEPARTMENT = OWNER_URL + "saveOrUpdateDepartment.htm";
    public String SERVICE_SAVE_DEPARTMENT = SERVICE_URL + "saveOrUpdateDepartment.htm";

    ///删除部门
    public String OWNER_DELETE_DEPARTMENT = OWNER_URL + "deleteDepartment.htm";
    public String SERVICE_DELETE_DEPARTMENT = SERVICE_URL + "deleteDepartment.htm";

    ///巡检任务及指令
    ///巡检点
    //巡检计划配置
    ///巡检指项列表
    public String OWNER_INSPECTION_INDEX = OWNER_URL + "queryPatrolItemList.htm";
    /**
     * The patrol item, point and route fields come in role pairs with matching paths. The plan and
     * task fields further down have no service twins.
     */
    public String SERVICE_INSPECTION_INDEX = SERVICE_URL + "queryPatrolItemList.htm";
    ///巡检指项列表父节点编辑
    public String OWNER_CREATE_INSPECTION_INDEX_PARENT_GROUP = OWNER_URL + "saveOrUpdatePatrolItemType.htm";
    public String SERVICE_CREATE_INSPECTION_INDEX_PARENT_GROUP = SERVICE_URL + "saveOrUpdatePatrolItemType.htm";
    ///巡检指项列表父节点删除
    public String OWNER_DELELTE_INSPECTION_INDEX_PARENT_GROUP = OWNER_URL + "deletePatrolItemTypeById.htm";
    public String SERVICE_DELELTE_INSPECTION_INDEX_PARENT_GROUP = SERVICE_URL + "deletePatrolItemTypeById.htm";
    ///巡检指项详情
    public String OWNER_QUERY_INSPECTION_INDEX = OWNER_URL + "getPatrolItemDetailById.htm";
    public String SERVICE_QUERY_INSPECTION_INDEX = SERVICE_URL + "getPatrolItemDetailById.htm";
    ///巡检指项编辑
    public String OWNER_CREATE_INSPECTION_INDEX = OWNER_URL + "saveOrUpdatePatrolItem.htm";
    public String SERVICE_CREATE_INSPECTION_INDEX = SERVICE_URL + "saveOrUpdatePatrolItem.htm";
    ///巡检指项删除
    public String OWNER_DELETE_INSPECTION_INDEX = OWNER_URL + "deletePatrolItemById.htm";
    public String SERVICE_DELETE_INSPECTION_INDEX = SERVICE_URL + "deletePatrolItemById.htm";


    ///巡检点列表
    public String OWNER_INSPECTION_POTINT = OWNER_URL + "getPatrolPointList.htm";
    public String SERVICE_INSPECTION_POTINT = SERVICE_URL + "getPatrolPointList.htm";
    ///巡检点列表父节点编辑
    public String OWNER_CREATE_INSPECTION_POTINT_PARENT_GROUP = OWNER_URL + "savePatrolPointType.htm";
    public String SERVICE_CREATE_INSPECTION_POTINT_PARENT_GROUP = SERVICE_URL + "savePatrolPointType.htm";
    ///巡检指点列表父节点删除
    public String OWNER_DELELTE_INSPECTION_POTINT_PARENT_GROUP = OWNER_URL + "deletePatrolPointType.htm";
    public String SERVICE_DELELTE_INSPECTION_POTINT_PARENT_GROUP = SERVICE_URL + "deletePatrolPointType.htm";
    ///巡检指点详情
    public String OWNER_QUERY_INSPECTION_POTINT = OWNER_URL + "getPatrolPointById.htm";
    public String SERVICE_QUERY_INSPECTION_POTINT = SERVICE_URL + "getPatrolPointById.htm";
    ///巡检指点编辑
    public String OWNER_CREATE_INSPECTION_POTINT = OWNER_URL + "savePatrolPoint.htm";
    public String SERVICE_CREATE_INSPECTION_POTINT = SERVICE_URL + "savePatrolPoint.htm";
    ///巡检指点删除
    public String OWNER_DELETE_INSPECTION_POTINT = OWNER_URL + "deletePatrolPoint.htm";
    public String SERVICE_DELETE_INSPECTION_POTINT = SERVICE_URL + "deletePatrolPoint.htm";
    ///巡检指点有效
    public String OWNER_VALID_INSPECTION_POTINT = OWNER_URL + "validPatrolPoint.htm";
    public String SERVICE_VALID_INSPECTION_POTINT = SERVICE_URL + "validPatrolPoint.htm";

    ///巡检路线列表
    public String OWNER_INSPECTION_ROUTE = OWNER_URL + "getPatrolRouteList.htm";
    public String SERVICE_INSPECTION_ROUTE = SERVICE_URL + "getPatrolRouteList.htm";
    ///巡检路线详情
    public String OWNER_QUERY_INSPECTION_ROUTE = OWNER_URL + "getPatrolRouteById.htm";
    public String SERVICE_QUERY_INSPECTION_ROUTE = SERVICE_URL + "getPatrolRouteById.htm";
    ///巡检路线编辑
    public String OWNER_CREATE_INSPECTION_ROUTE = OWNER_URL + "saveOrUpdatePatrolRoute.htm";
    public String SERVICE_CREATE_INSPECTION_ROUTE = SERVICE_URL + "saveOrUpdatePatrolRoute.htm";
    ///巡检路线删除
    public String OWNER_DELETE_INSPECTION_ROUTE = OWNER_URL + "deletePatrolRoute.htm";
    public String SERVICE_DELETE_INSPECTION_ROUTE = SERVICE_URL + "deletePatrolRoute.htm";


    //服务合作伙伴
    ///列表查询
    public String OWNER_ASSET_INDEX_CONTACT_LIST = OWNER_URL + "getAppAssetItemList.htm";
    public String SERVICE_ASSET_INDEX_CONTACT_LIST = SERVICE_URL + "getAppAssetItemList.htm";
    ///联系人详情查询
    public String OWNER_ASSET_CONTACT_INFO = OWNER_URL + "getAssetItemDetail.htm";
    public String SERVICE_ASSET_CONTACT_INFO = SERVICE_URL + "getAssetItemDetail.htm";
    ///联系人保存
    public String OWNER_SAVE_CONTACT = OWNER_URL + "saveAssetItem.htm";
    public String SERVICE_SAVE_CONTACT = SERVICE_URL + "saveAssetItem.htm";
    ///资产类型联系人查询
    public String OWNER_ASSET_TYPE_CONTACT_INFO = OWNER_URL + "getAssetTypeItemDetail.htm";
    public String SERVICE_ASSET_TYPE_CONTACT_INFO = SERVICE_URL + "getAssetTypeItemDetail.htm";
    ///联系人保存
    public String OWNER_SAVE_ASSET_TYPE_CONTACT = OWNER_URL + "saveAssetTypeItem.htm";
    /**
     * The two owner save fields differ only slightly in name: OWNER_SAVE_CONTACT appends
     * saveAssetItem and OWNER_SAVE_ASSET_TYPE_CONTACT appends saveAssetTypeItem. Picking the wrong
     * name posts to the other path.
     */
    public String SERVICE_SAVE_ASSET_TYPE_CONTACT = SERVICE_URL + "saveAssetTypeItem.htm";


    ///巡检计划列表查询
    public String QUERY_PLAN_LIST = OWNER_URL + "getPatrolPlanList.htm";
    ///巡检计划详情查询
    public String QUERY_PLAN_DETAIL_BY_ID = OWNER_URL + "getPatrolPlanById.htm";
    /**
     * The patrol-plan and patrol-task fields from QUERY_PLAN_LIST through
     * UPDATE_INSPCTION_ERROR_STATUS carry no role prefix, yet every one of them is built on
     * OWNER_URL. They always address the AppCloudServer side whichever role uses them.
     */
    public String SAVE_PLAN = OWNER_URL + "savePatrolPlan.htm";
    public String SAVE_PLAN_CHECK = OWNER_URL + "queryInvalidObject.htm";
    public String VALID_PLAN = OWNER_URL + "validPatrolPlan.htm";

    ///删除巡检计划
    public String DELETE_PLAN = OWNER_URL + "deletePatrolPlan.htm";
    ///巡检任务列表
    public String QUERY_INSPCTION_LIST = OWNER_URL + "queryPatrolOrderList.htm";
    ///切换查询巡检任务列表
    public String SWITCH_QUERY_INSPCTION_LIST = OWNER_URL + "queryExecutePatrolOrderList.htm";
    ///查询巡检任务详情
    public String QUERY_INSPCTION_DETAIL_BY_ID = OWNER_URL + "queryPatrolOrderDetailById.htm";
    ///查询巡检任务巡检对象列表
    public String QUERY_INSPCTION_DETAIL_OBJECT = OWNER_URL + "queryPatrolOrderObjectList.htm";
    ///查询巡检巡检对象列表
    public String SCAN_INSPCTION_OBJECT = OWNER_URL + "scanCodePatrolObject.htm";
    ///查询巡检巡检详情
    public String QUERY_INSPCTION_OBJECT_DETAIL = OWNER_URL + "queryPatrolOrderObjectDetail.htm";
    ///开始巡检巡检
    public String APPLY_INSPECTION_OBJECT = OWNER_URL + "applyPatrolOrder.htm";
    ///删除巡检任务巡检对象
    public String DELETE_INSPECTION_OBJECT = OWNER_URL + "deletePatrolOrder.htm";
    ///转派巡检对象巡检
    public String ASSIGN_INSPECTION_OBJECT = OWNER_URL + "designatePatrolOrder.htm";
    ///巡检对象巡检保存
    public String SAVE_INSPECTION_OBJECT = OWNER_URL + "savePatrolItemResult.htm";
    ///巡检异常列表
    public String QUERY_INSPCTION_ERROR_LIST = OWNER_URL + "getPatrolResultList.htm";
    ///巡检异常详情
    public String QUERY_INSPCTION_ERROR_DETAIL = OWNER_URL + "getPatrolResultById.htm";
    ///巡检异常状态更新
    public String UPDATE_INSPCTION_ERROR_STATUS = OWNER_URL + "alterStatus.htm";

    //企业用户自建仓库
    ///企业资产树
    public String OWNER_QUERY_ASSET_TREE = OWNER_URL + "getAssetTree.htm";
    /**
     * The owner asset tree uses getAssetTree, while this twin appends queryAppContractHard, the
     * same path as SERVICE_QUERYHARD_URL. The warehouse and material fields that follow exist for
     * the owner side only, each built on OWNER_URL.
     */
    public String SERVICE_QUERY_ASSET_TREE = SERVICE_URL + "queryAppContractHard.htm";

    ///仓库获取
    public String OWNER_REPOSITORY_LIST = OWNER_URL + "getWareHouseList.htm";
    ///仓库下拉列表
    public String OWNER_REPOSITORY_SELECT_LIST = OWNER_URL + "getWareHouseSelectList.htm";
    ///仓库编辑
    public String OWNER_EDIT_REPOSITORY = OWNER_URL + "savaOrUpdateWareHouse.htm";
    ///仓库删除
    public String OWNER_DELETE_REPOSITORY = OWNER_URL + "deleteWareHouseByIds.htm";
    ///仓库详情
    public String OWNER_REPOSITORY_DETAIL = OWNER_URL + "getWareHouseById.htm";
    ///仓库有效停用
    public String OWNER_VALID_REPOSITORY = OWNER_URL + "validOrStopWareHouse.htm";
    ///仓库类型
    public String OWNER_REPOSITORY_TYPE_LIST = OWNER_URL + "getDataDictionaryList.htm";


    //企业用户自建仓库 余料管理
    ///余料分类获取
    public String OWNER_CONSUME_TYPE_LIST = OWNER_URL + "getMaterialTypeTree.htm";
    ///余料分类编辑
    public String OWNER_EDIT_CONSUME_TYPE = OWNER_URL + "saveOrUpdateMaterialType.htm";
    ///余料分类删除
    public String OWNER_DELETE_CONSUME_TYPE = OWNER_URL + "deleteMaterialTypeById.htm";
    ///余料分类详情
    public String OWNER_CONSUME_TYPE_DETAIL = OWNER_URL + "getMaterialTypeDetailById.htm";
    ///余料管理列表
    public String OWNER_CONSUME_LIST_EDIT_INPUT = OWNER_URL + "getMaterialInfoList.htm";
    ///余料管理查询仓库并导出
    public String OWNER_CONSUME_LIST_OUT_PUT = OWNER_URL + "getSelectMaterialInfoList.htm";
    ///余料管理编辑以及入库
    public String OWNER_EDIT_CONSUME = OWNER_URL + "saveOrUpdateMaterialInfo.htm";
    ///余料管理删除
    public String OWNER_DELETE_CONSUME = OWNER_URL + "deleteMaterialInfoById.htm";
    ///余料管理有效和停用
    public String OWNER_VALID_CONSUME = OWNER_URL + "validOrStopMaterialInfo.htm";
    ///余料管理详情
    public String OWNER_CONSUME_DETAIL = OWNER_URL + "getMaterialInfoById.htm";
    ///库存明细列表
    public String OWNER_CONSUME_STOCK_LIST = OWNER_URL + "queryMaterialStockDetailList.htm";
    ///备件申请
    public String OWNER_CONSUME_PLAN_SAVE = OWNER_URL + "saveRequestNote.htm";
    ///盘点保存前状态检验
    public String OWNER_CHECK_MATERIAL_STATUS = OWNER_URL + "checkMaterialStatus.htm";
    ///盘点保存前 如果是自建仓库没有盘点计划就直接判断能不能创建盘点计划  如果是企业通用仓库 判断给分公司有没有盘点计划
    public String OWNER_CHECK_MATERIAL_COUNT = OWNER_URL + "checkMaterialCount.htm";
    ///盘点计划保存
    public String OWNER_CONSUME_INVENTORY_SAVE = OWNER_URL + "saveOrUpdateMaterialInventory.htm";
    ///分公司管理人员列表查询
    public String OWNER_CONSUME_INVENTORY_PERSON = OWNER_URL + "getAssetManagerAndAdmin.htm";
    ///申请单列表查询
    public String APPLY_CONSUME_LIST = OWNER_URL + "queryPageRequestNoteList.htm";
    ///申请单详情
    public String APPLY_CONSUME_DETAIL = OWNER_URL + "getRequestNoteDetailById.htm";
    ///删除申请单详情
    public String DELETE_APPLY_CONSUME_DETAIL = OWNER_URL + "deleteRequestNoteById.htm";
    ///缓存盘点物品列表
    public String SELECT_INVENTORY_CON_LIST = OWNER_URL + "getInvenMaterialInfoList.htm";
    ///盘点计划列表
    public String CONSUME_INVENTORY_LIST = OWNER_URL + "getMaterialInventoryList.htm";
    ///盘点计划详情
    public String CONSUME_INVENTORY_DETAIL = OWNER_URL + "getMaterialInventoryByInveId.htm";
    ///盘点计划详情 计划清单列表
    public String CONSUME_INVENTORY_DETAIL_LIST = OWNER_URL + "getMaterialInventorySub.htm";
    ///确认资产
    public String UPDATE_CONSUME_OBJECT = OWNER_URL + "updateMaterialInventorySub.htm";
    ///新增资产
    public String UPDATE_MORE_CONSUME_OBJECT = OWNER_URL + "saveOrUpdateRequestDetailTemp.htm";
    ///删除盘点计划
    public String DELETE_CONSUME_INVENTORY = OWNER_URL + "deleteMaterialInventoryById.htm";
    ///删除盘点资产
    public String DELETE_CONSUME_OBJECT = OWNER_URL + "deleteRequestDetailTemp.htm";
    ///提交盘点结果
    public String CONSUME_INVENTORY_COMMIT_OBJECT = OWNER_URL + "updateInventoryDetail.htm";


    /**
     * Returns the cached instance, creating it on the first call or on the first call after
     * clean(). Every string field is computed at that moment from YunLongApplication.BASE_URL and
     * is not recomputed on later calls.
     */
    public static Api $() {
        // Null means either no call yet or a clean() since the last build. In both cases a fresh
        // Api is made.
        if (api == null) {
            // Construction runs every field initializer in declaration order, and that is where
            // all the concatenation happens.
            api = new Api();
        }
        // Later calls return this same object, so a value a caller writes into one of its public
        // fields is seen by every other caller until clean().
        return api;
    }

    /**
     * Drops the cached instance. An existing instance keeps the strings concatenated at its
     * construction, so a change to BASE_URL reaches callers only after clean() and a new $().
     * References to the old instance that callers still hold keep the old values.
     */
    public static void clean() {
        // Only the static reference is cleared. OSS_FILE_URL and ShareUrl come out the same on the
        // next build, while every BASE_URL-derived field is recomputed.
        api = null;
    }


}
