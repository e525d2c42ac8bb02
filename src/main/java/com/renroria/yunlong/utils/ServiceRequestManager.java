package com.renroria.yunlong.utils;

import android.content.Context;

import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpPresenter;
import com.renroria.yunlong.http.HttpTaskListener;

/**
 * @desc 接口请求管理类：每个方法对应 Api 中的一个接口。成对的接口按登录类型选择企业用户(OWNER_)或服务商(SERVICE_)地址；
 * 传入 outsourceFlag 的方法在其为"1"时查询对方类型的数据。请求体为调用方给出的 json，单个参数的方法以表单提交。
 */
public class ServiceRequestManager {
    /**
     * Holds no state. The address choice reads the login type on every call, so a company switch
     * applies to the next request.
     */
    private static final ServiceRequestManager manager = new ServiceRequestManager();

    private ServiceRequestManager() {
    }

    public static ServiceRequestManager getManager() {
        return manager;
    }

    /** 当前登录人是否为企业用户 */
    private static boolean isOwner() {
        // Only "1" means owner; null or any other value means service provider.
        return "1".equals(YunLongApplication.getCompanyType());
    }

    /** 按登录类型选择地址 */
    private static String url(String ownerUrl, String serviceUrl) {
        // Chosen on each call, never cached.
        return isOwner() ? ownerUrl : serviceUrl;
    }

    /** outsourceFlag 为"1"时数据在对方一侧（企业用户查服务商，服务商查企业用户），否则按登录类型 */
    private static String url(String outsourceFlag, String ownerUrl, String serviceUrl) {
        // Flag "1" flips the choice: an owner gets serviceUrl and a provider gets ownerUrl. Any
        // other flag, null included, follows the login type.
        return isOwner() != "1".equals(outsourceFlag) ? ownerUrl : serviceUrl;
    }

    private static HttpPresenter presenter(Context context, String url, int requestId, HttpTaskListener listener) {
        // A new presenter for every request; nothing carries over between calls.
        HttpPresenter httpPresenter = new HttpPresenter(context);
        httpPresenter.setUrl(url);
        httpPresenter.setRequsetId(requestId);
        httpPresenter.setCallBack(listener);
        // 没有监听的后台请求（如推送点击后的已读标记）不弹加载框
        if (listener == null) {
            httpPresenter.setShowDialog(false);
        }
        return httpPresenter;
    }

    /** 以 json 为请求体提交 */
    private static void postJson(Context context, String url, int requestId, String json, HttpTaskListener listener) {
        // The body is the caller's json string as given.
        presenter(context, url, requestId, listener).putjson(json).post();
    }

    /** 以单个表单参数提交 */
    private static void postParam(Context context, String url, int requestId, String key, String value, HttpTaskListener listener) {
        // One form field only; queryApplyDeatil builds a two-field form itself.
        presenter(context, url, requestId, listener).putParam(key, value).post();
    }

    /** 发送合作邀请 */
    public void addComapnyFriend(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; request id 1.
        postJson(context, url(Api.$().OWNER_SEND_INVITATION, Api.$().SERVICE_SEND_INVITATION), 1, json, listener);
    }

    /** 添加好友服务商 */
    public void addLtsFriends(Context context, String json, HttpTaskListener listener) {
        // Always the owner address, whatever the login type.
        postJson(context, Api.$().OWNER_ADD_LTS_FRIENDS, 1, json, listener);
    }

    /** 盘盈资产添加 */
    public void addMoreAsset(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 588.
        postJson(context, url(Api.$().OWNER_ADD_MORE_MONCHECK_URL, Api.$().SERVICE_ADD_MORE_MONCHECK_URL), 588, json, listener);
    }

    /** 添加常用功能 */
    public void addToMyObject(Context context, String json, HttpTaskListener listener) {
        // Shares request id 49996 with deleteMyObject.
        postJson(context, url(Api.$().OWNER_ADD_TO_MY_OBJECT, Api.$().SERVICE_ADD_TO_MY_OBJECT), 49996, json, listener);
    }

    /** 申领巡检任务 */
    public void applyInspectionPlan(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1004 is also used by validRepository.
        postJson(context, Api.$().APPLY_INSPECTION_OBJECT, 1004, json, listener);
    }

    /** 申领问题 */
    public void applyProblems(Context context, String json, HttpTaskListener listener) {
        // Same address and id as dealWorkProblem, so the two requests differ only in their json.
        postJson(context, url(Api.$().OWNER_SHENLING_URL, Api.$().SERVICE_SHENLING_URL), 1, json, listener);
    }

    /** 版本更新检测 */
    public void appUpdata(Context context, String type, HttpTaskListener listener) {
        // Sent as form field "type"; one address for both login types.
        postParam(context, Api.$().APP_UPDATA, 1, "type", type, listener);
    }

    /** 是否可以共享知识 */
    public void canShareKnowledge(Context context, String json, HttpTaskListener listener) {
        // Always the service-provider address, even for owners.
        postJson(context, Api.$().SERVICE_CAN_SHARE_KNOWLEDGE, 1, json, listener);
    }

    /** 修改登录手机号 */
    public void changeMoblie(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_CHANGE_MOBILE_URL, Api.$().SERVICE_CHANGE_MOBILE_URL), 2, json, listener);
    }

    /** 账户设置修改密码 */
    public void changPassword(Context context, String json, HttpTaskListener listener) {
        // Owner and provider use different ids, 5 and 6, as well as different addresses.
        if (isOwner()) {
            postJson(context, Api.$().OWNER_UPDATEPWD_URL, 5, json, listener);
        } else {
            postJson(context, Api.$().SERVICE_UPDATEPWD_URL, 6, json, listener);
        }
    }

    /** 查询是否显示首次登录指南 */
    public void checkLoginGuide(Context context, String userName, HttpTaskListener listener) {
        // Form field "userName"; id 888 is also used by updateUserInfo.
        postParam(context, url(Api.$().OWNER_GUIDE_LOGIN, Api.$().SERVICE_GUIDE_LOGIN), 888, "userName", userName, listener);
    }

    /** 耗材库存数量检验 */
    public void checkMaterialCount(Context context, String json, HttpTaskListener listener) {
        // Owner address only; id 40023.
        postJson(context, Api.$().OWNER_CHECK_MATERIAL_COUNT, 40023, json, listener);
    }

    /** 耗材盘点状态检验 */
    public void checkMaterialStatus(Context context, String json, HttpTaskListener listener) {
        // Owner address only; id 40022.
        postJson(context, Api.$().OWNER_CHECK_MATERIAL_STATUS, 40022, json, listener);
    }

    /** 工单到达 */
    public void commitArrivedPosition(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_DAODA_URL, Api.$().SERVICE_DAODA_URL), 1, json, listener);
    }

    /** 提交耗材盘点结果 */
    public void commitConInventoryObject(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 6008.
        postJson(context, Api.$().CONSUME_INVENTORY_COMMIT_OBJECT, 6008, json, listener);
    }

    /** 新建群聊 */
    public void creatChatGroup(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().MESSAGE_CREAT_GROUP, 1, json, listener);
    }

    /** 巡检指标分组编辑 */
    public void createInspectionIndexParent(Context context, String json, HttpTaskListener listener) {
        // Id 5001 is also used by queryConsumeApplyList.
        postJson(context, url(Api.$().OWNER_CREATE_INSPECTION_INDEX_PARENT_GROUP, Api.$().SERVICE_CREATE_INSPECTION_INDEX_PARENT_GROUP), 5001, json, listener);
    }

    /** 巡检点位编辑 */
    public void createInspectionPoint(Context context, String json, HttpTaskListener listener) {
        // Id 6004 is also used by saveMoreConInventoryItem.
        postJson(context, url(Api.$().OWNER_CREATE_INSPECTION_POTINT, Api.$().SERVICE_CREATE_INSPECTION_POTINT), 6004, json, listener);
    }

    /** 巡检点位分组编辑 */
    public void createInspectionPointParent(Context context, String json, HttpTaskListener listener) {
        // Id 6001 is also used by queryConsumeInventoryList.
        postJson(context, url(Api.$().OWNER_CREATE_INSPECTION_POTINT_PARENT_GROUP, Api.$().SERVICE_CREATE_INSPECTION_POTINT_PARENT_GROUP), 6001, json, listener);
    }

    /** 巡检路线编辑 */
    public void createInspectionRoute(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 7004.
        postJson(context, url(Api.$().OWNER_CREATE_INSPECTION_ROUTE, Api.$().SERVICE_CREATE_INSPECTION_ROUTE), 7004, json, listener);
    }

    /** 创建月度盘点计划 */
    public void createMoncheck(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 591.
        postJson(context, url(Api.$().OWNER_CREATE_MONCHECK_URL, Api.$().SERVICE_CREATE_MONCHECK_URL), 591, json, listener);
    }

    /** 创建问题 */
    public void createQuestion(Context context, String json, HttpTaskListener listener) {
        // Id 19032815 is also used by orderToQuestion.
        postJson(context, url(Api.$().OWNER_CREATE_QUESTION, Api.$().SERVICE_CREATE_QUESTION), 19032815, json, listener);
    }

    /** 处理问题 */
    public void dealWorkProblem(Context context, String json, HttpTaskListener listener) {
        // Same address and id as applyProblems.
        postJson(context, url(Api.$().OWNER_SHENLING_URL, Api.$().SERVICE_SHENLING_URL), 1, json, listener);
    }

    /** 地点删除 */
    public void deleteArea(Context context, String json, HttpTaskListener listener) {
        // Id 1904300002, next to the other area and location ids 1904300000 to 1904300004.
        postJson(context, url(Api.$().OWNER_AREA_DELETE, Api.$().SERVICE_AREA_DELETE), 1904300002, json, listener);
    }

    /** 资产删除 */
    public void deleteAsset(Context context, String json, HttpTaskListener listener) {
        // Id 1000 is also used by queryInspectionErrorList and queryInspectionList.
        postJson(context, url(Api.$().OWNER_ASSET_DELETE, Api.$().SERVICE_ASSET_DELETE), 1000, json, listener);
    }

    /** 解散群聊 */
    public void deleteChatGroup(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 2.
        postJson(context, Api.$().MESSAGE_DELETE_GROUP, 2, json, listener);
    }

    /** 删除耗材盘点计划 */
    public void deleteConInventoryItem(Context context, String inventoryId, HttpTaskListener listener) {
        // Form field "inventoryId"; id 6005 is also used by deleteInspectionPoint.
        postParam(context, Api.$().DELETE_CONSUME_INVENTORY, 6005, "inventoryId", inventoryId, listener);
    }

    /** 删除耗材盘盈物品 */
    public void deleteConInventoryObject(Context context, String detailTempId, HttpTaskListener listener) {
        // One address; form field "detailTempId"; id 6006.
        postParam(context, Api.$().DELETE_CONSUME_OBJECT, 6006, "detailTempId", detailTempId, listener);
    }

    /** 耗材删除 */
    public void deleteConsume(Context context, String materialId, HttpTaskListener listener) {
        // Owner address only; form field "materialId"; id 3003.
        postParam(context, Api.$().OWNER_DELETE_CONSUME, 3003, "materialId", materialId, listener);
    }

    /** 删除耗材申请单 */
    public void deleteConsumeApplyDetail(Context context, String json, HttpTaskListener listener) {
        // One address; id 5003 is also used by queryInspectionIndex.
        postJson(context, Api.$().DELETE_APPLY_CONSUME_DETAIL, 5003, json, listener);
    }

    /** 耗材分类删除 */
    public void deleteConsumeType(Context context, String typeId, HttpTaskListener listener) {
        // Owner address only; form field "typeId"; id 2003.
        postParam(context, Api.$().OWNER_DELETE_CONSUME_TYPE, 2003, "typeId", typeId, listener);
    }

    /** 删除部门 */
    public void deleteDepartment(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_DELETE_DEPARTMENT, Api.$().SERVICE_DELETE_DEPARTMENT), 2, json, listener);
    }

    /** 文件删除 */
    public void deleteFile(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 585.
        postJson(context, url(Api.$().OWNER_DELETE_FILE_URL, Api.$().SERVICE_DELETE_FILE_URL), 585, json, listener);
    }

    /** 职能分组删除 */
    public void deleteFunctionGroup(Context context, String userGroupId, HttpTaskListener listener) {
        // Form field "userGroupId"; owner or provider address by login type.
        postParam(context, url(Api.$().OWNER_GROUP_DELETE, Api.$().SERVICE_GROUP_DELETE), 1904231405, "userGroupId", userGroupId, listener);
    }

    /** 巡检指标删除 */
    public void deleteInspectionIndex(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 5005.
        postJson(context, url(Api.$().OWNER_DELETE_INSPECTION_INDEX, Api.$().SERVICE_DELETE_INSPECTION_INDEX), 5005, json, listener);
    }

    /** 巡检指标分组删除 */
    public void deleteInspectionIndexParent(Context context, String json, HttpTaskListener listener) {
        // Id 5002 is also used by queryConsumeApplyDetail.
        postJson(context, url(Api.$().OWNER_DELELTE_INSPECTION_INDEX_PARENT_GROUP, Api.$().SERVICE_DELELTE_INSPECTION_INDEX_PARENT_GROUP), 5002, json, listener);
    }

    /** 删除巡检任务 */
    public void deleteInspectionPlan(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1005.
        postJson(context, Api.$().DELETE_INSPECTION_OBJECT, 1005, json, listener);
    }

    /** 巡检点位删除 */
    public void deleteInspectionPoint(Context context, String json, HttpTaskListener listener) {
        // Id 6005 is also used by deleteConInventoryItem.
        postJson(context, url(Api.$().OWNER_DELETE_INSPECTION_POTINT, Api.$().SERVICE_DELETE_INSPECTION_POTINT), 6005, json, listener);
    }

    /** 巡检点位分组删除 */
    public void deleteInspectionPointParent(Context context, String json, HttpTaskListener listener) {
        // Id 6002 is also used by queryConsumeInventoryDetail.
        postJson(context, url(Api.$().OWNER_DELELTE_INSPECTION_POTINT_PARENT_GROUP, Api.$().SERVICE_DELELTE_INSPECTION_POTINT_PARENT_GROUP), 6002, json, listener);
    }

    /** 巡检路线删除 */
    public void deleteInspectionRoute(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 7005.
        postJson(context, url(Api.$().OWNER_DELETE_INSPECTION_ROUTE, Api.$().SERVICE_DELETE_INSPECTION_ROUTE), 7005, json, listener);
    }

    /** 知识分类删除 */
    public void deleteKnowledgeCate(Context context, String categoryId, HttpTaskListener listener) {
        // Form field "categoryId"; owner or provider address by login type.
        postParam(context, url(Api.$().OWNER_DELETE_KNOWLEDGE_CATE, Api.$().SERVICE_DELETE_KNOWLEDGE_CATE), 1904111402, "categoryId", categoryId, listener);
    }

    /** 知识来源删除 */
    public void deleteKnowledgeSource(Context context, String id, HttpTaskListener listener) {
        // Form field "id"; owner or provider address by login type.
        postParam(context, url(Api.$().OWNER_DELETE_KNOWLEDGE_SOURCE, Api.$().SERVICE_DELETE_KNOWLEDGE_SOURCE), 1904111405, "id", id, listener);
    }

    /** 位置删除 */
    public void deleteLocation(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904300004.
        postJson(context, url(Api.$().OWNER_LOCTION_DELETE, Api.$().SERVICE_LOCTION_DELETE), 1904300004, json, listener);
    }

    /** 删除月度盘点计划 */
    public void deleteMoncheckItem(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 5981.
        postJson(context, url(Api.$().OWNER_DELETE_MON_CHECK_URL, Api.$().SERVICE_delete_MON_CHECK_URL), 5981, json, listener);
    }

    /** 删除盘盈资产 */
    public void deleteMoreAsset(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 586.
        postJson(context, url(Api.$().OWNER_DELETE_MORE_MONCHECK_URL, Api.$().SERVICE_DELETE_MORE_MONCHECK_URL), 586, json, listener);
    }

    /** 删除常用功能 */
    public void deleteMyObject(Context context, String json, HttpTaskListener listener) {
        // Shares id 49996 with addToMyObject.
        postJson(context, url(Api.$().OWNER_DELETE_MY_OBJECT, Api.$().SERVICE_DELETE__MY_OBJECT), 49996, json, listener);
    }

    /** 删除巡检计划 */
    public void deletePlan(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 9003.
        postJson(context, Api.$().DELETE_PLAN, 9003, json, listener);
    }

    /** 仓库删除 */
    public void deleteRepository(Context context, String houseId, HttpTaskListener listener) {
        // Owner address only; form field "houseId"; id 1003 is also used by scanInspectionObject.
        postParam(context, Api.$().OWNER_DELETE_REPOSITORY, 1003, "houseId", houseId, listener);
    }

    /** 删除日程 */
    public void deleteScheduleInfo(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 50001.
        postJson(context, url(Api.$().OWNER_DELETE_SCHEDULE, Api.$().SERVICE_DELETE_SCHEDULE), 50001, json, listener);
    }

    /** 删除自建企业 */
    public void deleteSelfBuild(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904241533.
        postJson(context, url(Api.$().OWNER_SELF_BUILD_DELETE, Api.$().SERVICE_SELF_BUILD_DELETE), 1904241533, json, listener);
    }

    /** 服务项删除 */
    public void deleteServiceFloderChild(Context context, String detailId, HttpTaskListener listener) {
        // Service-provider address only; form field "detailId".
        postParam(context, Api.$().SERVICE_DELETE_SERVICE_FLODER_CHILD, 1904111411, "detailId", detailId, listener);
    }

    /** 服务目录删除（企业用户传id，服务商传directoryId） */
    public void deleteServiceFloderParent(Context context, String id, HttpTaskListener listener) {
        // Both branches use id 1904111410; only the address and the form key differ.
        if (isOwner()) {
            postParam(context, Api.$().OWNER_DELETE_SERVICE_FLODER, 1904111410, "id", id, listener);
        } else {
            postParam(context, Api.$().SERVICE_DELETE_SERVICE_FLODER, 1904111410, "directoryId", id, listener);
        }
    }

    /** SLA模板删除 */
    public void deleteSlaCategoryItem(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904290001.
        postJson(context, url(Api.$().OWNER_SLA_CATEGORY_DELETE, Api.$().SERVICE_SLA_CATEGORY_DELETE), 1904290001, json, listener);
    }

    /** 外部工程师删除 */
    public void deleteutEngineer(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904241536.
        postJson(context, url(Api.$().OWNER_DELETE_OUT_ENGINEER, Api.$().SERVICE_DELETE_OUT_ENGINEER), 1904241536, json, listener);
    }

    /** 查询邀请好友弹窗 */
    public void dialogInvite(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_INVITE_DIALOG_URL, Api.$().SERVICE_INVITE_DIALOG_URL), 1, json, listener);
    }

    /** 地点编辑 */
    public void editArea(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904300001.
        postJson(context, url(Api.$().OWNER_AREA_EDIT, Api.$().SERVICE_AREA_EDIT), 1904300001, json, listener);
    }

    /** 耗材编辑 */
    public void editConsume(Context context, String json, HttpTaskListener listener) {
        // Owner address only; id 3002.
        postJson(context, Api.$().OWNER_EDIT_CONSUME, 3002, json, listener);
    }

    /** 耗材分类编辑 */
    public void editConsumeType(Context context, String json, HttpTaskListener listener) {
        // Owner address only; id 2002.
        postJson(context, Api.$().OWNER_EDIT_CONSUME_TYPE, 2002, json, listener);
    }

    /** 职能分组编辑 */
    public void editFunctionGroup(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904231406.
        postJson(context, url(Api.$().OWNER_GROUP_EDIT, Api.$().SERVICE_GROUP_EDIT), 1904231406, json, listener);
    }

    /** 知识分类编辑 */
    public void editKnowledgeCate(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904111403.
        postJson(context, url(Api.$().OWNER_EDIT_KNOWLEDGE_CATE, Api.$().SERVICE_EDIT_KNOWLEDGE_CATE), 1904111403, json, listener);
    }

    /** 知识来源编辑 */
    public void editKnowledgeSource(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904111406.
        postJson(context, url(Api.$().OWNER_EDIT_KNOWLEDGE_SOURCE, Api.$().SERVICE_EDIT_KNOWLEDGE_SOURCE), 1904111406, json, listener);
    }

    /** 位置编辑 */
    public void editLocation(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904300003.
        postJson(context, url(Api.$().OWNER_LOCTION_EDIT, Api.$().SERVICE_LOCTION_EDIT), 1904300003, json, listener);
    }

    /** 仓库编辑 */
    public void editRepository(Context context, String json, HttpTaskListener listener) {
        // Owner address only; id 1002 is also used by queryInspectionDetailObject and
        // updateInspectionErrorStatus.
        postJson(context, Api.$().OWNER_EDIT_REPOSITORY, 1002, json, listener);
    }

    /** 服务项编辑 */
    public void editServiceFloderChild(Context context, String json, HttpTaskListener listener) {
        // Service-provider address only; id 1904111408.
        postJson(context, Api.$().SERVICE_EDIT_SERVICE_FLODER_CHILD, 1904111408, json, listener);
    }

    /** 服务目录编辑 */
    public void editServiceFloderParent(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904111409.
        postJson(context, url(Api.$().OWNER_EDIT_SERVICE_FLODER, Api.$().SERVICE_EDIT_SERVICE_FLODER_PARENT), 1904111409, json, listener);
    }

    /** SLA模板名称编辑 */
    public void editSlaCategoryItem(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904290002.
        postJson(context, url(Api.$().OWNER_SLA_CATEGORY_EDIT, Api.$().SERVICE_SLA_CATEGORY_EDIT), 1904290002, json, listener);
    }

    /** SLA模板级别编辑 */
    public void editSlaChildItem(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904290003.
        postJson(context, url(Api.$().OWNER_SLA_ITEM_EDIT, Api.$().SERVICE_SLA_ITEM_EDIT), 1904290003, json, listener);
    }

    /** 更新工单附件 */
    public void editWorkOrderFile(Context context, String json, HttpTaskListener listener) {
        // Owner address only, even for provider logins.
        postJson(context, Api.$().OWNER_ORDER_FILE_UPDATE_URL, 1, json, listener);
    }

    /** 退出群聊 */
    public void exitChatGroup(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 2.
        postJson(context, Api.$().MESSAGE_REMOVE_EMP, 2, json, listener);
    }

    /** 忘记密码修改，companyType为登录页所选类型 */
    public void forgetPassword(Context context, String companyType, String json, HttpTaskListener listener) {
        // Chosen by the companyType passed in, not by the login type that isOwner() reads.
        // Anything but "1" goes to the provider address. Ids 7 and 8.
        if ("1".equals(companyType)) {
            postJson(context, Api.$().OWNER_FORGETPWD_URL, 7, json, listener);
        } else {
            postJson(context, Api.$().SERVICE_FORGETPWD_URL, 8, json, listener);
        }
    }

    /** 修改手机号验证码 */
    public void getChangeMoblieCode(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_CHANGE_MOBILE_CODE_URL, Api.$().SERVICE_CHANGE_MOBILE_CODE_URL), 1, json, listener);
    }

    /** 仪表盘服务目录筛选 */
    public void getChartService(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_CHART_SERVICE_URL, Api.$().SERVICE_CHART_SERVICE_URL), 1, json, listener);
    }

    /** 群成员信息 */
    public void getChatGroupMember(Context context, String groupId, HttpTaskListener listener) {
        // One address; form field "groupId".
        postParam(context, Api.$().MESSAGE_GROUP_INFO, 1, "groupId", groupId, listener);
    }

    /** 企业列表选择 */
    public void getCompanyChoose(Context context, String json, HttpTaskListener listener) {
        // Same address and id as getWorkSendCompany and workOrderAssign; queryMoncheckCompany uses
        // the same address with id 594.
        postJson(context, url(Api.$().OWNER_MONCHECK_COMPANY_URL, Api.$().SERVICE_MONCHECK_COMPANY_URL), 1, json, listener);
    }

    /** 企业消息详情 */
    public void getcompanyMsgDetail(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_MESSAGE_COMPANY_DETAIL, Api.$().SERVICE_MESSAGE_COMPANY_DETAIL), 1, json, listener);
    }

    /** 投诉确认信息 */
    public void getComplainDealPerson(Context context, String newRequestId, HttpTaskListener listener) {
        // Form field "newRequestId"; owner or provider address by login type.
        postParam(context, url(Api.$().OWNER_COMPLAIN_DEAL_URL, Api.$().SERVICE_COMPLAIN_DEAL_URL), 1, "newRequestId", newRequestId, listener);
    }

    /** 投诉处理服务台人员 */
    public void getComplainPerson(Context context, String currentUserId, HttpTaskListener listener) {
        // Form field "currentUserId"; owner or provider address by login type.
        postParam(context, url(Api.$().OWNER_COMPLAIN_PERSON_URL, Api.$().SERVICE_COMPLAIN_PERSON_URL), 1, "currentUserId", currentUserId, listener);
    }

    /** 投诉结果 */
    public void getComplainResult(Context context, String outsourceFlag, String json, HttpTaskListener listener) {
        // The address follows outsourceFlag as in url(flag, ...).
        postJson(context, url(outsourceFlag, Api.$().OWNER_COMPLAIN_RESULT, Api.$().SERVICE_COMPLAIN_RESULT), 1, json, listener);
    }

    /** 忘记密码获取验证码，companyType为登录页所选类型 */
    public void getForgetPwdCode(Context context, String companyType, String json, HttpTaskListener listener) {
        // As in forgetPassword, chosen by companyType; ids 9 and 10.
        if ("1".equals(companyType)) {
            postJson(context, Api.$().OWNER_VERIFICATION_URL, 9, json, listener);
        } else {
            postJson(context, Api.$().SERVICE_VERIFICATION_URL, 10, json, listener);
        }
    }

    /** 首页指南列表 */
    public void getGuideList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_GUIDE_LIST, Api.$().SERVICE_GUIDE_LIST), 1, json, listener);
    }

    /** 知识评论列表 */
    public void getKnowCommentList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_KNOW_COMMENT_LIST_URL, Api.$().SERVICE_KNOW_COMMENT_LIST_URL), 1, json, listener);
    }

    /** 知识详情 */
    public void getKnowDetails(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_KNOW_DETAILS_URL, Api.$().SERVICE_KNOW_DETAILS_URL), 1, json, listener);
    }

    /** 知识列表 */
    public void getKnowList(Context context, String json, HttpTaskListener listener) {
        // Id 4 is also used by the provider branch of queryInfomationByEmployeeId.
        postJson(context, url(Api.$().OWNER_QUERYKNOW_URL, Api.$().SERVICE_QUERYKNOW_URL), 4, json, listener);
    }

    /** 知识关联列表 */
    public void getKnowRelate(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_KNOW_RELATE_URL, Api.$().SERVICE_KNOW_RELATE_UP_URL), 1, json, listener);
    }

    /** 通知消息详情 */
    public void getMessageDetail(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_MESSAGE_NOTICE_DETAIL, Api.$().SERVICE_MESSAGE_NOTICE_DETAIL), 2, json, listener);
    }

    /** 通知对象人员 */
    public void getNoticePerson(Context context, String currentUserId, HttpTaskListener listener) {
        // Form field "currentUserId"; owner or provider address by login type.
        postParam(context, url(Api.$().OWNER_NOTICE_PERSON_URL, Api.$().SERVICE_NOTICE_PERSON_URL), 1, "currentUserId", currentUserId, listener);
    }

    /** 资产附件 */
    public void getObjectAnnex(Context context, String outsourceFlag, String json, HttpTaskListener listener) {
        // The address follows outsourceFlag.
        postJson(context, url(outsourceFlag, Api.$().OWNER_APPLIST_URL, Api.$().SERVICE_APPLIST_URL), 1, json, listener);
    }

    /** 资产详情（requestCode为工单的来源标识，不参与地址选择） */
    public void getObjectDetail(Context context, String requestCode, String outsourceFlag, String json, HttpTaskListener listener) {
        // Only outsourceFlag affects the address.
        postJson(context, url(outsourceFlag, Api.$().OWNER_NEWDETAILS_URL, Api.$().SERVICE_NEWDETAILS_URL), 1, json, listener);
    }

    /** 资产查询 */
    public void getObjectList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_QUERYHARDWARE_URL, Api.$().SERVICE_QUERYHARDWARE_URL), 1, json, listener);
    }

    /** 关联资产 */
    public void getObjectRelated(Context context, String outsourceFlag, String json, HttpTaskListener listener) {
        // The address follows outsourceFlag.
        postJson(context, url(outsourceFlag, Api.$().OWNER_WARECORR_URL, Api.$().SERVICE_WARECORR_URL), 1, json, listener);
    }

    /** 资产相关服务 */
    public void getObjectService(Context context, String json, HttpTaskListener listener) {
        // Login type only; unlike the neighbouring asset calls, there is no outsourceFlag here.
        postJson(context, url(Api.$().OWNER_WARESERVER_URL, Api.$().SERVICE_WARESERVER_URL), 1, json, listener);
    }

    /** 资产类型信息 */
    public void getObjectType(Context context, String outsourceFlag, String json, HttpTaskListener listener) {
        // The address follows outsourceFlag.
        postJson(context, url(outsourceFlag, Api.$().OWNER_WARETYPE_URL, Api.$().SERVICE_WARETYPE_URL), 1, json, listener);
    }

    /** 个人资产 */
    public void getPersonObjectList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 999.
        postJson(context, url(Api.$().OWNER_PERSON_OBJECT_URL, Api.$().SERVICE_PERSON_OBJECT_URL), 999, json, listener);
    }

    /** 问题、投诉当前状态 */
    public void getProbCompState(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_POBLCOMP_STATE_URL, Api.$().SERVICE_POBLCOMP_STATE_URL), 1, json, listener);
    }

    /** 问题关联 */
    public void getProblemRelate(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_PROBLEM_RELATE, Api.$().SERVICE_PROBLEM_RELATE), 1, json, listener);
    }

    /** 通过人员查询项目 */
    public void getProjectChoose(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_WORK_SCREEN_PROJECT, Api.$().SERVICE_WORK_SCREEN_PROJECT), 1, json, listener);
    }

    /** 问题查询 */
    public void getQuestionList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 3.
        postJson(context, url(Api.$().OWNER_QUERYPROBLEM_URL, Api.$().SERVICE_QUERYPROBLEM_URL), 3, json, listener);
    }

    /** 合同硬件列表 */
    public void getSendWorkHandware(Context context, String json, HttpTaskListener listener) {
        // Service-provider address only; id 2.
        postJson(context, Api.$().SERVICE_HANDWARE_LIST_URL, 2, json, listener);
    }

    /** SLA级别时间 */
    public void getSendWorkSLA(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 111.
        postJson(context, url(Api.$().OWNER_MINUTE_URL, Api.$().SERVICE_MINUTE_URL), 111, json, listener);
    }

    /** 工单SLA */
    public void getSlaCompliacRate(Context context, String outsourceFlag, String json, HttpTaskListener listener) {
        // The address follows outsourceFlag.
        postJson(context, url(outsourceFlag, Api.$().OWNER_WORK_SLA, Api.$().SERVICE_WORK_SLA), 1, json, listener);
    }

    /** 备件申请详情 */
    public void getSpareDetail(Context context, String sprId, HttpTaskListener listener) {
        // Form field "sprId"; owner or provider address by login type.
        postParam(context, url(Api.$().OWNER_SPAREPAR_URL, Api.$().SERVICE_SPAREPAR_URL), 1, "sprId", sprId, listener);
    }

    /** 备件查询 */
    public void getSpareList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_BEISHEN_URL, Api.$().SERVICE_BEISHEN_URL), 2, json, listener);
    }

    /** 备件选择列表 */
    public void getSpareSelectList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_BEIXUAN_URL, Api.$().SERVICE_BEIXUAN_URL), 1, json, listener);
    }

    /** 备件申请状态 */
    public void getSpareState(Context context, String requestId, HttpTaskListener listener) {
        // Form field "requestId"; id 3.
        postParam(context, url(Api.$().OWNER_BEIJIAN_URL, Api.$().SERVICE_BEIJIAN_URL), 3, "requestId", requestId, listener);
    }

    /** 消息分组列表 */
    public void getUnreadMsg(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_MESSAGE_LIST, Api.$().SERVICE_MESSAGE_LIST), 1, json, listener);
    }

    /** 附件列表，from为"apply666"（信息变更单）时查询资产变更附件 */
    public void getWorkAnnex(Context context, String from, String outsourceFlag, String json, HttpTaskListener listener) {
        // Exact match on "apply666". Any other from, null included, queries work-order
        // attachments. Both branches follow outsourceFlag.
        if ("apply666".equals(from)) {
            postJson(context, url(outsourceFlag, Api.$().OWNER_QUERY_ASSET_AFFIX, Api.$().SERVICE_QUERY_ASSET_AFFIX), 1, json, listener);
        } else {
            postJson(context, url(outsourceFlag, Api.$().OWNER_ANNEX_URL, Api.$().SERVICE_ANNEX_URL), 1, json, listener);
        }
    }

    /** 资产树 */
    public void getWorkAssetTree(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_QUERY_ASSET_TREE, Api.$().SERVICE_QUERY_ASSET_TREE), 1, json, listener);
    }

    /** 工单指派信息 */
    public void getWorkAssigned(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_ZHIPAI_INFO_URL, Api.$().SERVICE_ZHIPAI_INFO_URL), 1, json, listener);
    }

    /** 仪表盘投诉率 */
    public void getWorkComplain(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_COMPLAINT_RATE_URL, Api.$().SERVICE_COMPLAINT_RATE_URL), 1, json, listener);
    }

    /** 公司人员列表 */
    public void getWorkDealPerson(Context context, String json, HttpTaskListener listener) {
        // Same address and id as queryContactByCharacter.
        postJson(context, url(Api.$().OWNER_ALL_EMPINFO, Api.$().SERVICE_ALL_EMPINFO), 1, json, listener);
    }

    /** 工单详情 */
    public void getWorkDetail(Context context, String outsourceFlag, boolean showDialog, String json, HttpTaskListener listener) {
        HttpPresenter httpPresenter = presenter(context, url(outsourceFlag, Api.$().OWNER_DETAIL_URL, Api.$().SERVICE_DETAIL_URL), 1, listener);
        // presenter() may already have turned the dialog off for a null listener; this call
        // overrides it, so showDialog always decides here.
        httpPresenter.setShowDialog(showDialog);
        httpPresenter.putjson(json).post();
    }

    /** 处理过程信息 */
    public void getWorkHandler(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_HANDLE_URL, Api.$().SERVICE_HANDLE_URL), 1, json, listener);
    }

    /** 历史记录 */
    public void getWorkHistory(Context context, String outsourceFlag, String json, HttpTaskListener listener) {
        // The address follows outsourceFlag.
        postJson(context, url(outsourceFlag, Api.$().OWNER_HISTORY_URL, Api.$().SERVICE_HISTORY_URL), 1, json, listener);
    }

    /** 工单轨迹 */
    public void getWorkLatLng(Context context, String outsourceFlag, String json, HttpTaskListener listener) {
        // The address follows outsourceFlag; id 2.
        postJson(context, url(outsourceFlag, Api.$().OWNER_TRACK_URL, Api.$().SERVICE_TRACK_URL), 2, json, listener);
    }

    /** 列表查询：type 0全部工单 1我的待办 2我的经办 3我的发起，DealApplyFragment为资产申请单列表 */
    public void getWorkList(Context context, String type, String json, HttpTaskListener listener) {
        // Checked before the switch. endsWith lets callers pass a longer name that ends in
        // "DealApplyFragment". This list uses id 3; the lists below use id 1.
        if (type != null && type.endsWith("DealApplyFragment")) {
            postJson(context, url(Api.$().OWNER_QUERY_APPLY_ORDER, Api.$().SERVICE_QUERY_APPLY_ORDER), 3, json, listener);
            return;
        }
        String url;
        switch (type == null ? "" : type) {
            case "0":
                url = url(Api.$().OWNER_WORK_ALL_URL, Api.$().SERVICE_WORK_ALL_URL);
                break;
            case "2":
                url = url(Api.$().OWNER_JINBAN_URL, Api.$().SERVICE_JINBAN_URL);
                break;
            case "3":
                url = url(Api.$().OWNER_FAQI_URL, Api.$().SERVICE_FAQI_URL);
                break;
            default:
                // "1", null and any unknown type all fall through to the to-do list.
                url = url(Api.$().OWNER_UPCOMING_URL, Api.$().SERVICE_UPCOMING_URL);
                break;
        }
        postJson(context, url, 1, json, listener);
    }

    /** 工作台待办数 */
    public void getWorkNumber(Context context, String json, HttpTaskListener listener) {
        // Id 6 is also used by the provider branch of changPassword.
        postJson(context, url(Api.$().OWNER_QUERY_WORK_DESK_LIST, Api.$().SERVICE_QUERY_WORK_DESK_LIST), 6, json, listener);
    }

    /** 合同（项目）查询 */
    public void getWorkProject(Context context, String json, HttpTaskListener listener) {
        // Service-provider address only; id 1.
        postJson(context, Api.$().SERVICE_QUERYCONTRACT_URL, 1, json, listener);
    }

    /** 处理过程 */
    public void getWorkRecording(Context context, String outsourceFlag, String json, HttpTaskListener listener) {
        // The address follows outsourceFlag.
        postJson(context, url(outsourceFlag, Api.$().OWNER_PROCESS_URL, Api.$().SERVICE_PROCESS_URL), 1, json, listener);
    }

    /** 相关工单，from为"problem"时查询问题的关联工单 */
    public void getWorkRelate(Context context, String from, String outsourceFlag, String requestId, HttpTaskListener listener) {
        // Exact match on "problem". The same value is sent as "questionId" in that case and as
        // "requestId" otherwise; both follow outsourceFlag.
        if ("problem".equals(from)) {
            postParam(context, url(outsourceFlag, Api.$().OWNER_PROBLEM_RELATION_URL, Api.$().SERVICE_PROBLEM_RELATION_URL), 1, "questionId", requestId, listener);
        } else {
            postParam(context, url(outsourceFlag, Api.$().OWNER_RELATION_URL, Api.$().SERVICE_RELATION_URL), 1, "requestId", requestId, listener);
        }
    }

    /** 仪表盘用户满意度 */
    public void getWorkSatisfied(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_SATISFACTION_URL, Api.$().SERVICE_SATISFACTION_URL), 1, json, listener);
    }

    /** 发起企业选择 */
    public void getWorkSendCompany(Context context, String json, HttpTaskListener listener) {
        // Same address and id as getCompanyChoose.
        postJson(context, url(Api.$().OWNER_MONCHECK_COMPANY_URL, Api.$().SERVICE_MONCHECK_COMPANY_URL), 1, json, listener);
    }

    /** 发起人选择 */
    public void getWorkSendPerson(Context context, String json, HttpTaskListener listener) {
        // Service-provider address only; id 1.
        postJson(context, Api.$().SERVICE_QUERYSYNEMPLOyYEE_URL, 1, json, listener);
    }

    /** 服务目录（合同详情） */
    public void getWorkService(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_QUERYDETAIL_URL, Api.$().SERVICE_QUERYDETAIL_URL), 1, json, listener);
    }

    /** 仪表盘SLA达成度 */
    public void getWorkSLA(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_SLA_URL, Api.$().SERVICE_SLA_URL), 1, json, listener);
    }

    /** 仪表盘服务响应率 */
    public void getWorkSolution(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_RESOLUTION_RATE_URL, Api.$().SERVICE_RESOLUTION_RATE_URL), 1, json, listener);
    }

    /** 根据硬件查询服务详情 */
    public void getWorkSpareServer(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_WORK_SPARE_SERVER, Api.$().SERVICE_WORK_SPARE_SERVER), 1, json, listener);
    }

    /** 多个资产维修状态 */
    public void initManyOrderStatus(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_QUERY_MANY_ORDER_STATUS, Api.$().SERVICE_QUERY_MANY_ORDER_STATUS), 1, json, listener);
    }

    /** 登录，companyType为登录页所选类型 */
    public void loginAndQueryInfo(Context context, String companyType, String json, HttpTaskListener listener) {
        // Chosen by companyType because isOwner() reflects the logged-in type. The owner uses id 2
        // and the provider id 1.
        if ("1".equals(companyType)) {
            postJson(context, Api.$().OWNER_LOGIN_URL, 2, json, listener);
        } else {
            postJson(context, Api.$().SERVICE_LOGIN_URL, 1, json, listener);
        }
    }

    /** 意见反馈 */
    public void middleFeedBack(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 887.
        postJson(context, Api.$().MIDDLE_TICKLING_URL, 887, json, listener);
    }

    /** 工单、问题转知识 */
    public void orderOrProblemToKnowledge(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_ORDER_TO_PROBLEM, Api.$().SERVICE_ORDER_TO_PROBLEM), 1, json, listener);
    }

    /** 工单转问题 */
    public void orderToQuestion(Context context, String json, HttpTaskListener listener) {
        // Id 19032815 is also used by createQuestion.
        postJson(context, url(Api.$().OWNER_ORDER_TO_QUESTION, Api.$().SERVICE_ORDER_TO_QUESTION), 19032815, json, listener);
    }

    /** 保存推送token */
    public void pushInit(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_PUSH_URL, Api.$().SERVICE_PUSH_URL), 1, json, listener);
    }

    /** 查询全部功能 */
    public void queryAllObject(Context context, String json, HttpTaskListener listener) {
        // Shares id 49997 with queryMyObject.
        postJson(context, url(Api.$().OWNER_ALL_OBJECT, Api.$().SERVICE_ALL_OBJECT), 49997, json, listener);
    }

    /** 资产状态统计 */
    public void queryAppAssetStatus(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_QUERY_ASSET_STATUS, Api.$().SERVICE_QUERY_ASSET_STATUS), 1, json, listener);
    }

    /** 申请单详情，信息变更单(orderType 6)传json，其余传申请单ID */
    public void queryApplyDeatil(Context context, String orderType, String data, String currentUserId, HttpTaskListener listener) {
        // Exact "6" sends data as the json body. Otherwise data goes as form field "orderId" next
        // to "currentUserId". Both use id 49999.
        if ("6".equals(orderType)) {
            postJson(context, url(Api.$().OWNER_QUERY_INFO_DETAIL, Api.$().SERVICE_QUERY_INFO_DETAIL), 49999, data, listener);
        } else {
            presenter(context, url(Api.$().OWNER_QUERY_APPLY_DETAIL, Api.$().SERVICE_QUERY_APPLY_DETAIL), 49999, listener)
                    .putParam("orderId", data)
                    .putParam("currentUserId", currentUserId)
                    .post();
        }
    }

    /** 查询地点位置 */
    public void queryAreaLoction(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904300000.
        postJson(context, url(Api.$().OWNER_AREA_LOCATION_CHOOSE, Api.$().SERVICE_AREA_LOCATION_CHOOSE), 1904300000, json, listener);
    }

    /** 资产文件夹 */
    public void queryAssetFlofer(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 595.
        postJson(context, url(Api.$().OWNER_QUERY_ASSET_FLODER_URL, Api.$().SERVICE_QUERY_ASSET_FLODER_URL), 595, json, listener);
    }

    /** 资产指标关联列表 */
    public void queryAssetIndexContactList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_ASSET_INDEX_CONTACT_LIST, Api.$().SERVICE_ASSET_INDEX_CONTACT_LIST), 1, json, listener);
    }

    /** 资产指标关联详情 */
    public void queryAssetIndexDetail(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 8001.
        postJson(context, url(Api.$().OWNER_ASSET_CONTACT_INFO, Api.$().SERVICE_ASSET_CONTACT_INFO), 8001, json, listener);
    }

    /** 资产分组树 */
    public void queryAssetList(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().QUERY_ASSET_URL, 1, json, listener);
    }

    /** 资产类型指标关联详情 */
    public void queryAssetTypeIndexDetail(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 8003.
        postJson(context, url(Api.$().OWNER_ASSET_TYPE_CONTACT_INFO, Api.$().SERVICE_ASSET_TYPE_CONTACT_INFO), 8003, json, listener);
    }

    /** 可授权人员 */
    public void queryAuthorityList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_QUERY_AUTHORITY, Api.$().SERVICE_QUERY_AUTHORITY), 1, json, listener);
    }

    /** 所有部门 */
    public void queryBelongDepartmentList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 49994.
        postJson(context, url(Api.$().OWNER_QUERY_BELONG_DEPARTMENT, Api.$().SERVICE_QUERY_BELONG_DEPARTMENT), 49994, json, listener);
    }

    /** 工单是否可以外派 */
    public void queryCanSendOrder(Context context, String hardwareId, HttpTaskListener listener) {
        // Form field "hardwareId"; owner or provider address by login type.
        postParam(context, url(Api.$().OWNER_CAN_SEND_ORDER, Api.$().SERVICE_CAN_SEND_ORDER), 1, "hardwareId", hardwareId, listener);
    }

    /** 自定义字段联级选择 */
    public void queryCascadeSelectionList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 49988.
        postJson(context, url(Api.$().OWNER_CASCADE_SELECTION_LIST, Api.$().SERVICE_CASCADE_SELECTION_LIST), 49988, json, listener);
    }

    /** 问题工单统计 */
    public void queryChartOperation(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_QUERY_CHART_OPERATION, Api.$().SERVICE_QUERY_CHART_OPERATION), 1, json, listener);
    }

    /** 查询企业资质 */
    public void queryCompanyCertificate(Context context, String json, HttpTaskListener listener) {
        // Id 880 is also used by queryUserCompany, scanCompanyQRcode and queryUserCertificate.
        postJson(context, url(Api.$().OWNER_SELF_QUERY_CERTIFICATE, Api.$().SERVICE_SELF_QUERY_CERTIFICATE), 880, json, listener);
    }

    /** 企业邀请消息列表 */
    public void queryCompanyInviteMsg(Context context, String json, HttpTaskListener listener) {
        // The owner and provider addresses are named differently (COMPANY_SEND and
        // COMPANY_RECEIVED); id 666.
        postJson(context, url(Api.$().OWNER_MESSAGE_COMPANY_SEND, Api.$().SERVICE_MESSAGE_COMPANY_RECEIVED), 666, json, listener);
    }

    /** 耗材盘点管理人员 */
    public void queryConsParticipatePerson(Context context, String json, HttpTaskListener listener) {
        // Owner address only; id 4004.
        postJson(context, Api.$().OWNER_CONSUME_INVENTORY_PERSON, 4004, json, listener);
    }

    /** 耗材申请单详情 */
    public void queryConsumeApplyDetail(Context context, String json, HttpTaskListener listener) {
        // One address; id 5002 is also used by deleteInspectionIndexParent.
        postJson(context, Api.$().APPLY_CONSUME_DETAIL, 5002, json, listener);
    }

    /** 耗材申请单列表 */
    public void queryConsumeApplyList(Context context, String json, HttpTaskListener listener) {
        // One address; id 5001 is also used by createInspectionIndexParent.
        postJson(context, Api.$().APPLY_CONSUME_LIST, 5001, json, listener);
    }

    /** 耗材盘点计划详情 */
    public void queryConsumeInventoryDetail(Context context, String inventoryId, HttpTaskListener listener) {
        // Form field "inventoryId"; id 6002 is also used by deleteInspectionPointParent.
        postParam(context, Api.$().CONSUME_INVENTORY_DETAIL, 6002, "inventoryId", inventoryId, listener);
    }

    /** 耗材盘点清单 */
    public void queryConsumeInventoryDetailList(Context context, String json, HttpTaskListener listener) {
        // One address; id 6003 is also used by queryInspectionPoint.
        postJson(context, Api.$().CONSUME_INVENTORY_DETAIL_LIST, 6003, json, listener);
    }

    /** 耗材盘点计划列表 */
    public void queryConsumeInventoryList(Context context, String json, HttpTaskListener listener) {
        // One address; id 6001 is also used by createInspectionPointParent.
        postJson(context, Api.$().CONSUME_INVENTORY_LIST, 6001, json, listener);
    }

    /** 耗材列表：出库页面按仓库查询，盘点页面查询盘点物品，其余为管理及入库列表 */
    public void queryConsumeList(Context context, int page, String json, HttpTaskListener listener) {
        String url;
        // Page 2 is stock-out and 3 is inventory; any other page value uses the edit and stock-in
        // list. All three share id 3001.
        if (page == 2) {
            url = Api.$().OWNER_CONSUME_LIST_OUT_PUT;
        } else if (page == 3) {
            url = Api.$().SELECT_INVENTORY_CON_LIST;
        } else {
            url = Api.$().OWNER_CONSUME_LIST_EDIT_INPUT;
        }
        postJson(context, url, 3001, json, listener);
    }

    /** 库存明细 */
    public void queryConsumeStockList(Context context, String json, HttpTaskListener listener) {
        // Owner address only; id 4001.
        postJson(context, Api.$().OWNER_CONSUME_STOCK_LIST, 4001, json, listener);
    }

    /** 耗材分类 */
    public void queryConsumeTypeList(Context context, String json, HttpTaskListener listener) {
        // Owner address only; id 2001.
        postJson(context, Api.$().OWNER_CONSUME_TYPE_LIST, 2001, json, listener);
    }

    /** 通讯录人员 */
    public void queryContactByCharacter(Context context, String json, HttpTaskListener listener) {
        // Same address and id as getWorkDealPerson.
        postJson(context, url(Api.$().OWNER_ALL_EMPINFO, Api.$().SERVICE_ALL_EMPINFO), 1, json, listener);
    }

    /** 一级联系人 */
    public void queryContactByDepartmentOne(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_QUERY_CONTACT_DEPARTMENT_ONE, Api.$().SERVICE_QUERY_CONTACT_DEPARTMENT_ONE), 1, json, listener);
    }

    /** 二级联系人 */
    public void queryContactByDepartmentTwo(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_QUERY_CONTACT_DEPARTMENT_TWO, Api.$().SERVICE_QUERY_CONTACT_DEPARTMENT_TWO), 1, json, listener);
    }

    /** 资产自定义字段 */
    public void queryCostomValue(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 49990.
        postJson(context, url(Api.$().OWNER_CUSTOMER_VALUE, Api.$().SERVICE_CUSTOMER_VALUE), 49990, json, listener);
    }

    /** 部门列表 */
    public void queryDepartment(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_DEP_CHOOSE, Api.$().SERVICE_DEP_CHOOSE), 1, json, listener);
    }

    /** 盘盈资产详情 */
    public void queryDetailMoreAsset(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 587.
        postJson(context, url(Api.$().OWNER_DETAIL_MORE_MONCHECK_URL, Api.$().SERVICE_DETAIL_MORE_MONCHECK_URL), 587, json, listener);
    }

    /** 查询好友企业信息 */
    public void queryFirendCompany(Context context, String companyCode, HttpTaskListener listener) {
        // Form field "companyCode"; one address for both login types; id 879.
        postParam(context, Api.$().MIDDLE_QUERY_FIREND_COMPANY, 879, "companyCode", companyCode, listener);
    }

    /** 好友企业列表 */
    public void queryFriendCompany(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_COMPANY_EMPINFO, Api.$().SERVICE_COMPANY_EMPINFO), 1, json, listener);
    }

    /** 好友企业联系人 */
    public void queryFriendCompanyContact(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_FRIEND_COMPANY_CONTACT_URL, Api.$().SERVICE_FRIEND_COMPANY_CONTACT_URL), 1, json, listener);
    }

    /** 职能分组列表 */
    public void queryFunctionGroup(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904231404.
        postJson(context, url(Api.$().OWNER_GROUP_CHOOSE, Api.$().SERVICE_GROUP_CHOOSE), 1904231404, json, listener);
    }

    /** 根据员工ID查询员工信息，companyType为查询的用户类型 */
    public void queryInfomationByEmployeeId(Context context, String companyType, String json, HttpTaskListener listener) {
        // Chosen by companyType, not by the login type. The owner uses id 3 and the provider id 4.
        if ("1".equals(companyType)) {
            postJson(context, Api.$().OWNER_EMPLOYEE_URL, 3, json, listener);
        } else {
            postJson(context, Api.$().SERVICE_EMPLOYEE_URL, 4, json, listener);
        }
    }

    /** 巡检任务详情 */
    public void queryInspectionDetail(Context context, String json, HttpTaskListener listener) {
        // One address; id 1001 is also used by queryInspectionErrorDetail and queryRepositoryList.
        postJson(context, Api.$().QUERY_INSPCTION_DETAIL_BY_ID, 1001, json, listener);
    }

    /** 巡检任务对象列表 */
    public void queryInspectionDetailObject(Context context, String json, HttpTaskListener listener) {
        // One address; id 1002 is also used by updateInspectionErrorStatus and editRepository.
        postJson(context, Api.$().QUERY_INSPCTION_DETAIL_OBJECT, 1002, json, listener);
    }

    /** 巡检异常详情 */
    public void queryInspectionErrorDetail(Context context, String json, HttpTaskListener listener) {
        // One address; id 1001 is also used by queryInspectionDetail.
        postJson(context, Api.$().QUERY_INSPCTION_ERROR_DETAIL, 1001, json, listener);
    }

    /** 巡检异常列表 */
    public void queryInspectionErrorList(Context context, String json, HttpTaskListener listener) {
        // One address; id 1000 is also used by queryInspectionList and deleteAsset.
        postJson(context, Api.$().QUERY_INSPCTION_ERROR_LIST, 1000, json, listener);
    }

    /** 巡检指标详情 */
    public void queryInspectionIndex(Context context, String json, HttpTaskListener listener) {
        // Id 5003 is also used by deleteConsumeApplyDetail.
        postJson(context, url(Api.$().OWNER_QUERY_INSPECTION_INDEX, Api.$().SERVICE_QUERY_INSPECTION_INDEX), 5003, json, listener);
    }

    /** 巡检指标列表 */
    public void queryInspectionIndexList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 5000.
        postJson(context, url(Api.$().OWNER_INSPECTION_INDEX, Api.$().SERVICE_INSPECTION_INDEX), 5000, json, listener);
    }

    /** 巡检任务列表 */
    public void queryInspectionList(Context context, String json, HttpTaskListener listener) {
        // One address; id 1000 is shared with queryInspectionErrorList.
        postJson(context, Api.$().QUERY_INSPCTION_LIST, 1000, json, listener);
    }

    /** 巡检点位详情 */
    public void queryInspectionPoint(Context context, String json, HttpTaskListener listener) {
        // Id 6003 is also used by queryConsumeInventoryDetailList.
        postJson(context, url(Api.$().OWNER_QUERY_INSPECTION_POTINT, Api.$().SERVICE_QUERY_INSPECTION_POTINT), 6003, json, listener);
    }

    /** 巡检点位列表 */
    public void queryInspectionPointList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 6000.
        postJson(context, url(Api.$().OWNER_INSPECTION_POTINT, Api.$().SERVICE_INSPECTION_POTINT), 6000, json, listener);
    }

    /** 巡检路线详情 */
    public void queryInspectionRoute(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 7003.
        postJson(context, url(Api.$().OWNER_QUERY_INSPECTION_ROUTE, Api.$().SERVICE_QUERY_INSPECTION_ROUTE), 7003, json, listener);
    }

    /** 巡检路线列表 */
    public void queryInspectionRouteList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 7000.
        postJson(context, url(Api.$().OWNER_INSPECTION_ROUTE, Api.$().SERVICE_INSPECTION_ROUTE), 7000, json, listener);
    }

    /** 知识分类列表 */
    public void queryKnowledgeCateList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904111401.
        postJson(context, url(Api.$().OWNER_QUERY_KNOWLEDGE_CATE, Api.$().SERVICE_QUERY_KNOWLEDGE_CATE), 1904111401, json, listener);
    }

    /** 知识来源列表 */
    public void queryKnowledgeSource(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904111404.
        postJson(context, url(Api.$().OWNER_QUERY_KNOWLEDGE_SOURCE, Api.$().SERVICE_QUERY_KNOWLEDGE_SOURCE), 1904111404, json, listener);
    }

    /** 查询模块是否过期 */
    public void queryModuleInfo(Context context, String currentUserId, HttpTaskListener listener) {
        // Form field "currentUserId"; id 584.
        postParam(context, url(Api.$().OWNER_MOUDLE_QUERY, Api.$().SERVICE_MOUDLE_QUERY), 584, "currentUserId", currentUserId, listener);
    }

    /** 根据企业查询区域 */
    public void queryMoncheckArea(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 593.
        postJson(context, url(Api.$().OWNER_AREA_URL, Api.$().SERVICE_AREA_URL), 593, json, listener);
    }

    /** 月度盘点清单 */
    public void queryMoncheckAssetDetail(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 5983.
        postJson(context, url(Api.$().OWNER_MON_CHECK_ASSET_LIST_URL, Api.$().SERVICE_MON_CHECK_ASSET_LIST_URL), 5983, json, listener);
    }

    /** 企业列表选择 */
    public void queryMoncheckCompany(Context context, String json, HttpTaskListener listener) {
        // Same address as getCompanyChoose, but with id 594.
        postJson(context, url(Api.$().OWNER_MONCHECK_COMPANY_URL, Api.$().SERVICE_MONCHECK_COMPANY_URL), 594, json, listener);
    }

    /** 月度盘点详情 */
    public void queryMoncheckDetail(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 597.
        postJson(context, url(Api.$().OWNER_MON_CHECK_DETAIL_URL, Api.$().SERVICE_MON_CHECK_DETAIL_URL), 597, json, listener);
    }

    /** 月度盘点列表 */
    public void queryMoncheckList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 598.
        postJson(context, url(Api.$().OWNER_MON_CHECK_LIST_URL, Api.$().SERVICE_MON_CHECK_LIST_URL), 598, json, listener);
    }

    /** 根据区域查询地点 */
    public void queryMoncheckPlace(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 592.
        postJson(context, url(Api.$().OWNER_PLACE_URL, Api.$().SERVICE_PLACE_URL), 592, json, listener);
    }

    /** 一个月的日程 */
    public void queryMonthSchedule(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 50000.
        postJson(context, url(Api.$().OWNER_QUERY_MONTH_SCHEDULE, Api.$().SERVICE_QUERY_MONTH_SCHEDULE), 50000, json, listener);
    }

    /** 我的常用功能 */
    public void queryMyObject(Context context, String json, HttpTaskListener listener) {
        // Shares id 49997 with queryAllObject.
        postJson(context, url(Api.$().OWNER_MY_OBJECT, Api.$().SERVICE_MY_OBJECT), 49997, json, listener);
    }

    /** 外部工程师详情 */
    public void queryOutEngineer(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904241500.
        postJson(context, url(Api.$().OWNER_QUERY_OUT_ENGINEER, Api.$().SERVICE_QUERY_OUT_ENGINEER), 1904241500, json, listener);
    }

    /** 盘点管理人员 */
    public void queryParticipatePerson(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 5982.
        postJson(context, url(Api.$().OWNER_QUERY_PARTICIPATE_URL, Api.$().SERVICE_QUERY_PARTICIPATE_URL), 5982, json, listener);
    }

    /** 巡检计划详情 */
    public void queryPlanDetailById(Context context, String json, HttpTaskListener listener) {
        // One address; id 9001.
        postJson(context, Api.$().QUERY_PLAN_DETAIL_BY_ID, 9001, json, listener);
    }

    /** 巡检计划列表 */
    public void queryPlanList(Context context, String json, HttpTaskListener listener) {
        // One address; id 9000.
        postJson(context, Api.$().QUERY_PLAN_LIST, 9000, json, listener);
    }

    /** 仓库列表，非编辑时查询仓库下拉列表 */
    public void queryRepositoryList(Context context, boolean isEdit, String json, HttpTaskListener listener) {
        // Owner addresses only; both lists use id 1001.
        postJson(context, isEdit ? Api.$().OWNER_REPOSITORY_LIST : Api.$().OWNER_REPOSITORY_SELECT_LIST, 1001, json, listener);
    }

    /** 数据字典（仓库类型等） */
    public void queryRepositoryTypeList(Context context, String json, HttpTaskListener listener) {
        // Owner address only; id 1006 is also used by assignInspectionPlan.
        postJson(context, Api.$().OWNER_REPOSITORY_TYPE_LIST, 1006, json, listener);
    }

    /** 岗位列表 */
    public void queryRole(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_PERSON_CHOOSE, Api.$().SERVICE_PERSON_CHOOSE), 1, json, listener);
    }

    /** 日程详情 */
    public void queryScheduleInfo(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 50003.
        postJson(context, url(Api.$().OWNER_SCHEDULE_INFO, Api.$().SERVICE_SCHEDULE_INFO), 50003, json, listener);
    }

    /** 日程列表 */
    public void queryScheduleList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 50004.
        postJson(context, url(Api.$().OWNER_SCHEDULE_LIST, Api.$().SERVICE_SCHEDULE_LIST), 50004, json, listener);
    }

    /** 自建企业列表 */
    public void querySelfBuild(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904241531.
        postJson(context, url(Api.$().OWNER_SELF_BUILD_QUERY, Api.$().SERVICE_SELF_BUILD_QUERY), 1904241531, json, listener);
    }

    /** 自建企业详情 */
    public void querySelfBuildDetail(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904241530.
        postJson(context, url(Api.$().OWNER_SELF_BUILD_QUERY_DETAIL, Api.$().SERVICE_SELF_BUILD_QUERY_DETAIL), 1904241530, json, listener);
    }

    /** 服务台列表 */
    public void queryServiceDesk(Context context, String companyCode, HttpTaskListener listener) {
        // Form field "companyCode"; owner or provider address by login type.
        postParam(context, url(Api.$().OWNER_SERVICE_DESK, Api.$().SERVICE_SERVICE_DESK), 1, "companyCode", companyCode, listener);
    }

    /** 服务目录列表 */
    public void queryServiceFloder(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904111407.
        postJson(context, url(Api.$().OWNER_QUERY_SERVICE_FLODER, Api.$().SERVICE_QUERY_SERVICE_FLODER), 1904111407, json, listener);
    }

    /** SLA模板列表 */
    public void querySlaCategoryItem(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904290000.
        postJson(context, url(Api.$().OWNER_SLA_CATEGORY_CHOOSE, Api.$().SERVICE_SLA_CATEGORY_CHOOSE), 1904290000, json, listener);
    }

    /** 备件去向统计 */
    public void querySpareGo(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_QUERY_SPARE_GO, Api.$().SERVICE_QUERY_SPARE_GO), 1, json, listener);
    }

    /** 技术资质列表 */
    public void querySpecialty(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 885.
        postJson(context, url(Api.$().OWNER_QUERY_SPECIALTY, Api.$().SERVICE_QUERY_SPECIALTY), 885, json, listener);
    }

    /** 查询企业 */
    public void queryUserCompany(Context context, String json, HttpTaskListener listener) {
        // Id 880 is shared with the certificate and QR-code queries.
        postJson(context, url(Api.$().OWNER_COMPANY_URL, Api.$().SERVICE_COMPANY_URL), 880, json, listener);
    }

    /** 根据资产过滤工单流程 */
    public void queryWorkAssetInfo(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_WORK_ASSET, Api.$().SERVICE_WORK_ASSET), 1, json, listener);
    }

    /** 工单类型 */
    public void queryWorkOrderType(Context context, String companyCode, HttpTaskListener listener) {
        // Form field "companyCode"; owner or provider address by login type.
        postParam(context, url(Api.$().OWNER_WORK_TYPE, Api.$().SERVICE_WORK_TYPE), 1, "companyCode", companyCode, listener);
    }

    /** 工单收费类型 */
    public void queryWorkSign(Context context, String serviceProviderCode, HttpTaskListener listener) {
        // One address; form field "serviceProviderCode"; id 108.
        postParam(context, Api.$().QUERY_WORK_SIGN, 108, "serviceProviderCode", serviceProviderCode, listener);
    }

    /** 保存资产申请单（orderType已在json中） */
    public void saveApplyInfo(Context context, String orderType, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 49991.
        postJson(context, url(Api.$().OWNER_SAVE_APPLY, Api.$().SERVICE_SAVE_APPLY), 49991, json, listener);
    }

    /** 注册资产，isUpdate时修改资产 */
    public void saveAsset(Context context, boolean isUpdate, String json, HttpTaskListener listener) {
        // Save and update share id 1; only the address differs.
        if (isUpdate) {
            postJson(context, url(Api.$().OWNER_UPDATE_ASSET, Api.$().SERVICE_UPDATE_ASSET), 1, json, listener);
        } else {
            postJson(context, url(Api.$().OWNER_SAVE_ASSET, Api.$().SERVICE_SAVE_ASSET), 1, json, listener);
        }
    }

    /** 保存资产指标关联 */
    public void saveAssetIndexDetail(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 8002.
        postJson(context, url(Api.$().OWNER_SAVE_CONTACT, Api.$().SERVICE_SAVE_CONTACT), 8002, json, listener);
    }

    /** 保存资产类型指标关联 */
    public void saveAssetTypeIndexDetail(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 8004.
        postJson(context, url(Api.$().OWNER_SAVE_ASSET_TYPE_CONTACT, Api.$().SERVICE_SAVE_ASSET_TYPE_CONTACT), 8004, json, listener);
    }

    /** 确认盘点资产 */
    public void saveCheckAsset(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 589.
        postJson(context, url(Api.$().OWNER_SAVE_MONCHECK_URL, Api.$().SERVICE_SAVE_MONCHECK_URL), 589, json, listener);
    }

    /** 确认耗材盘点物品 */
    public void saveConInventoryItem(Context context, String json, HttpTaskListener listener) {
        // One address; id 6007.
        postJson(context, Api.$().UPDATE_CONSUME_OBJECT, 6007, json, listener);
    }

    /** 耗材盘点计划保存 */
    public void saveConsumeInventory(Context context, String json, HttpTaskListener listener) {
        // Owner address only; id 4003.
        postJson(context, Api.$().OWNER_CONSUME_INVENTORY_SAVE, 4003, json, listener);
    }

    /** 耗材申请单保存 */
    public void saveConsumePlan(Context context, String json, HttpTaskListener listener) {
        // Owner address only; id 40021.
        postJson(context, Api.$().OWNER_CONSUME_PLAN_SAVE, 40021, json, listener);
    }

    /** 保存部门 */
    public void saveDepartment(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_SAVE_DEPARTMENT, Api.$().SERVICE_SAVE_DEPARTMENT), 1, json, listener);
    }

    /** 保存盘盈资产 */
    public void saveMoreAsset(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 5881.
        postJson(context, url(Api.$().OWNER_SAVE_MORE_MONCHECK_URL, Api.$().SERVICE_SAVE_MORE_MONCHECK_URL), 5881, json, listener);
    }

    /** 耗材盘盈物品保存 */
    public void saveMoreConInventoryItem(Context context, String json, HttpTaskListener listener) {
        // One address; id 6004 is also used by createInspectionPoint.
        postJson(context, Api.$().UPDATE_MORE_CONSUME_OBJECT, 6004, json, listener);
    }

    /** 发布知识 */
    public void saveOrUpdateKnowledge(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_SAVE_UPDATE_KNOWLEDGE, Api.$().SERVICE_SAVE_UPDATE_KNOWLEDGE), 1, json, listener);
    }

    /** 保存日程 */
    public void saveScheduleInfo(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 50002.
        postJson(context, url(Api.$().OWNER_SAVE_SCHEDULE, Api.$().SERVICE_SAVE_SCHEDULE), 50002, json, listener);
    }

    /** 扫码查询企业 */
    public void scanCompanyQRcode(Context context, String json, HttpTaskListener listener) {
        // Owner address only, whatever the login type; id 880 is shared.
        postJson(context, Api.$().OWNER_SCANNER_COMPANY_URL, 880, json, listener);
    }

    /** 扫码巡检对象 */
    public void scanInspectionObject(Context context, String json, HttpTaskListener listener) {
        // One address; id 1003 is also used by deleteRepository.
        postJson(context, Api.$().SCAN_INSPCTION_OBJECT, 1003, json, listener);
    }

    /** 扫码获取申请单资产 */
    public void scannerApplyAsset(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 19040119.
        postJson(context, url(Api.$().OWNER_SCANNER_APPLY_ASSET, Api.$().SERVICE_SCANNER_APPLY_ASSET), 19040119, json, listener);
    }

    /** 扫码查询资产 */
    public void scannerObject(Context context, String json, HttpTaskListener listener) {
        // Id 889 is also used by uploadGuideCheck.
        postJson(context, url(Api.$().OWNER_SCANNER_OBJECT, Api.$().SERVICE_SCANNER_OBJECT), 889, json, listener);
    }

    /** 知识评论 */
    public void sendComment(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 3.
        postJson(context, url(Api.$().OWNER_KNOW_SEND_COMMENT_URL, Api.$().SERVICE_KNOW_SEND_COMMENT_URL), 3, json, listener);
    }

    /** 发起工单，企业普通用户走简单工单 */
    public void sendWorkOrder(Context context, boolean isSimple, String json, HttpTaskListener listener) {
        String url;
        // Providers always use the normal save address; isSimple matters only for owners.
        if (isOwner()) {
            url = isSimple ? Api.$().OWNER_SIMPLE_SAVE_URL : Api.$().OWNER_SAVE_URL;
        } else {
            url = Api.$().SERVICE_SAVE_URL;
        }
        postJson(context, url, 1, json, listener);
    }

    /** 保存投诉确认 */
    public void setComplainDealPerson(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_COMPLAIN_SAVE_DEAL_URL, Api.$().SERVICE_COMPLAIN_SAVE_DEAL_URL), 2, json, listener);
    }

    /** 知识评论点赞 */
    public void setKnowCommentUp(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_KNOW_COMMENT_UP_URL, Api.$().SERVICE_KNOW_COMMENT_UP_URL), 2, json, listener);
    }

    /** 知识收藏 */
    public void setKnowLike(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_KNOW_LIKE_URL, Api.$().SERVICE_KNOW_LIKE_URL), 2, json, listener);
    }

    /** 知识点击量 */
    public void setKnowNumView(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_KNOW_NUM_VIEW_URL, Api.$().SERVICE_KNOW_NUM_VIEW_URL), 1, json, listener);
    }

    /** 备件申请审核 */
    public void setSpareAudit(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_AUDIT_URL, Api.$().SERVICE_AUDIT_URL), 1, json, listener);
    }

    /** 备件确认收货 */
    public void setSpareGoods(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_GOODS_URL, Api.$().SERVICE_GOODS_URL), 2, json, listener);
    }

    /** 工单指派：orderType 1简单单指派 2退单转发，outsourceFlag为"1"时为简单单指派 */
    public void setWorkAssigned(Context context, int orderType, String outsourceFlag, String json, HttpTaskListener listener) {
        String url;
        // The order of checks matters. Providers always get one address. For owners, orderType 2
        // wins over outsourceFlag, and flag "1" here selects the simple address instead of
        // flipping the side as url(flag, ...) does. All branches use id 2.
        if (!isOwner()) {
            url = Api.$().SERVICE_ZHIPAI_URL;
        } else if (orderType == 2) {
            url = Api.$().OWNER_BACK_ORDER_ZHIPAIGEI_URL;
        } else if (orderType == 1 || "1".equals(outsourceFlag)) {
            url = Api.$().OWNER_SIMPLE_ZHIPAI_URL;
        } else {
            url = Api.$().OWNER_ZHIPAI_URL;
        }
        postJson(context, url, 2, json, listener);
    }

    /** 工单出发 */
    public void setWorkChufa(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_CHUFA_URL, Api.$().SERVICE_CHUFA_URL), 1, json, listener);
    }

    /** 关闭、取消工单 */
    public void setWorkClose(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_CLOSE_URL, Api.$().SERVICE_CLOSE_URL), 1, json, listener);
    }

    /** 处理工单 */
    public void setWorkHandler(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_HANDLEWORK_URL, Api.$().SERVICE_HANDLEWORK_URL), 2, json, listener);
    }

    /** 工单转回 */
    public void setWorkReturn(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_ZHUAN_URL, Api.$().SERVICE_ZHUAN_URL), 2, json, listener);
    }

    /** 提交备件申请 */
    public void setWorkSpare(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_BEIJIAN_NEXT_URL, Api.$().SERVICE_BEIJIAN_NEXT_URL), 1, json, listener);
    }

    /** 工单挂起、启动 */
    public void setWorkStart(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_GUAQI_URL, Api.$().SERVICE_GUAQI_URL), 2, json, listener);
    }

    /** 共享知识 */
    public void shareKnowledge(Context context, String json, HttpTaskListener listener) {
        // Service-provider address only; id 1.
        postJson(context, Api.$().SERVICE_SHARE_KNOWLEDGE, 1, json, listener);
    }

    /** 切换巡检任务 */
    public void switchInspectionList(Context context, String json, HttpTaskListener listener) {
        // One address; id 10001.
        postJson(context, Api.$().SWITCH_QUERY_INSPCTION_LIST, 10001, json, listener);
    }

    /** 扫码盘点资产 */
    public void toCheck(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 590.
        postJson(context, url(Api.$().OWNER_CHECK_MONCHECK_URL, Api.$().SERVICE_CHECK_MONCHECK_URL), 590, json, listener);
    }

    /** 保存企业信息 */
    public void updateCompanyInfo(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 886.
        postJson(context, Api.$().UPDATE_COMPANY_INFO, 886, json, listener);
    }

    /** 巡检异常状态更新 */
    public void updateInspectionErrorStatus(Context context, String json, HttpTaskListener listener) {
        // One address; id 1002 is shared with queryInspectionDetailObject.
        postJson(context, Api.$().UPDATE_INSPCTION_ERROR_STATUS, 1002, json, listener);
    }

    /** 多个资产归还、维修完成 */
    public void updateManyOrderStatus(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_UPDATE_MANY_ORDER_STATUS, Api.$().SERVICE_UPDATE_MANY_ORDER_STATUS), 1, json, listener);
    }

    /** 设置消息已读、未读、删除 */
    public void updateMessageFlag(Context context, String json, HttpTaskListener listener) {
        // Id 2. updateMessageById uses differently named addresses with id 3.
        postJson(context, url(Api.$().OWNER_UPDATE_MSG, Api.$().SERVICE_UPDATE_MSG), 2, json, listener);
    }

    /** 修改月度盘点 */
    public void updateMoncheckDetail(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 596.
        postJson(context, url(Api.$().OWNER_UPDATE_MON_CHECK_DETAIL_URL, Api.$().SERVICE_UPDATE_MON_CHECK_DETAIL_URL), 596, json, listener);
    }

    /** 申请单状态更新 */
    public void updateOrderStatus(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 49998.
        postJson(context, url(Api.$().OWNER_UPDATE_ORDER_STATUS, Api.$().SERVICE_UPDATE_ORDER_STATUS), 49998, json, listener);
    }

    /** 外部工程师保存 */
    public void updateOutEngineer(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904241535.
        postJson(context, url(Api.$().OWNER_UPDATE_OUT_ENGINEER, Api.$().SERVICE_UPDATE_OUT_ENGINEER), 1904241535, json, listener);
    }

    /** 外部工程师启用 */
    public void updateOutEngineerStatus(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904241537.
        postJson(context, url(Api.$().OWNER_UPDATE_OUT_ENGINEER_STATUS, Api.$().SERVICE_UPDATE_OUT_ENGINEER_STATUS), 1904241537, json, listener);
    }

    /** 自建企业保存 */
    public void updateSelfBuild(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904241532.
        postJson(context, url(Api.$().OWNER_SELF_BUILD_EIDT, Api.$().SERVICE_SELF_BUILD_EIDT), 1904241532, json, listener);
    }

    /** 自建企业启用 */
    public void updateSelfBuildStatus(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1904241534.
        postJson(context, url(Api.$().OWNER_SELF_BUILD_STATUS_UPDATE, Api.$().SERVICE_SELF_BUILD_STATUS_UPDATE), 1904241534, json, listener);
    }

    /** 保存技术资质 */
    public void updateSpecialty(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 884.
        postJson(context, url(Api.$().OWNER_UPDATE_SPECIALTY, Api.$().SERVICE_UPDATE_SPECIALTY), 884, json, listener);
    }

    /** 修改用户信息 */
    public void updateUserInfo(Context context, String json, HttpTaskListener listener) {
        // Id 888 is also used by checkLoginGuide.
        postJson(context, url(Api.$().OWNER_UPDATE_USER_INFO, Api.$().SERVICE_UPDATE_USER_INFO), 888, json, listener);
    }

    /** 指南修改模式 */
    public void uploadGuideCheck(Context context, String json, HttpTaskListener listener) {
        // Id 889 is also used by scannerObject.
        postJson(context, url(Api.$().OWNER_GUIDE_CHECK, Api.$().SERVICE_GUIDE_CHECK), 889, json, listener);
    }

    /** 耗材启用、停用 */
    public void validConsume(Context context, String materialId, HttpTaskListener listener) {
        // Owner address only; form field "materialId"; id 3004.
        postParam(context, Api.$().OWNER_VALID_CONSUME, 3004, "materialId", materialId, listener);
    }

    /** 巡检计划启用、停用 */
    public void validPlan(Context context, String json, HttpTaskListener listener) {
        // One address; id 9002.
        postJson(context, Api.$().VALID_PLAN, 9002, json, listener);
    }

    /** 仓库启用、停用 */
    public void validRepository(Context context, String houseId, HttpTaskListener listener) {
        // Owner address only; form field "houseId"; id 1004 is also used by applyInspectionPlan.
        postParam(context, Api.$().OWNER_VALID_REPOSITORY, 1004, "houseId", houseId, listener);
    }

    /** 处理企业选择 */
    public void workOrderAssign(Context context, String json, HttpTaskListener listener) {
        // Same address and id as getCompanyChoose.
        postJson(context, url(Api.$().OWNER_MONCHECK_COMPANY_URL, Api.$().SERVICE_MONCHECK_COMPANY_URL), 1, json, listener);
    }

    /** 可切换的企业列表 */
    public void checkCompany(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_CHECK_COMPANY, Api.$().SERVICE_CHECK_COMPANY), 1, json, listener);
    }

    /** 申请单选择资产 */
    public void chooseAsset(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_CHOOSE_ASSET, Api.$().SERVICE_CHOOSE_ASSET), 1, json, listener);
    }

    /** 提交企业证书 */
    public void commitCompanyCertificate(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_SELF_COMMIT_CERTIFICATE, Api.$().SERVICE_SELF_COMMIT_CERTIFICATE), 1, json, listener);
    }

    /** 删除企业证书 */
    public void deleteCompanyCertificate(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().MIDDLE_DELETE_COMPANY_CERTIFICATE, 1, json, listener);
    }

    /** 企业注册 */
    public void middleRegister(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().MiDDLE_REGISTER_URL, 1, json, listener);
    }

    /** 注册验证码 */
    public void middleRegisterVerification(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().MiDDLE_REGISTER_VERIFICATION_URL, 1, json, listener);
    }

    /** 按名称查询企业 */
    public void queryCompanyByName(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 2.
        postJson(context, Api.$().QUERY_COMPANY_URL, 2, json, listener);
    }

    /** 自定义字段可选值 */
    public void queryCustomerValueList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_CUSTOMER_VALUE_LIST, Api.$().SERVICE_CUSTOMER_VALUE_LIST), 1, json, listener);
    }

    /** 合作企业证书 */
    public void queryFriendCompanyCertificate(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().COMPANY_MIDDLE_QUERY_CERTIFICATE, 1, json, listener);
    }

    /** 按职能查看通讯录 */
    public void queryGroupEmpInfo(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_GROUP_EMPINFO, Api.$().SERVICE_GROUP_EMPINFO), 1, json, listener);
    }

    /** 巡检对象详情 */
    public void queryInspectionObjectDetail(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().QUERY_INSPCTION_OBJECT_DETAIL, 1, json, listener);
    }

    /** 可邀请的企业 */
    public void queryInvitationCompany(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().MIDDLE_INVITATION_COMPANY, 1, json, listener);
    }

    /** 分类消息列表 */
    public void queryMessageList(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_MESSAGE_NOTICE_LIST, Api.$().SERVICE_MESSAGE_NOTICE_LIST), 1, json, listener);
    }

    /** 添加员工 */
    public void saveEmployee(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_EMP_SAVE, Api.$().SERVICE_EMP_SAVE), 1, json, listener);
    }

    /** 保存巡检结果 */
    public void saveInspectionObject(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().SAVE_INSPECTION_OBJECT, 1, json, listener);
    }

    /** 保存巡检计划 */
    public void savePlan(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().SAVE_PLAN, 1, json, listener);
    }

    /** 巡检计划无效对象检查 */
    public void savePlanCheck(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().SAVE_PLAN_CHECK, 1, json, listener);
    }

    /** 扫码登录 */
    public void scannerLogin(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_SCANNER_LOGIN, Api.$().SERVICE_SCANNER_LOGIN), 1, json, listener);
    }

    /** 投诉指派 */
    public void setComplainAssign(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_COMP_ZHIPAIGEI_URL, Api.$().SERVICE_COMP_ZHIPAIGEI_URL), 1, json, listener);
    }

    /** 问题指派 */
    public void setProblemAssign(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_ZHIPAIGEI_URL, Api.$().SERVICE_ZHIPAIGEI_URL), 1, json, listener);
    }

    /** 问题关闭 */
    public void setProblemClose(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_PROBLEM_GUANBI_URL, Api.$().SERVICE_PROBLEM_GUANBI_URL), 1, json, listener);
    }

    /** 问题确认 */
    public void setProblemConfirm(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_WENTIQUE_URL, Api.$().SERVICE_WENTIQUE_URL), 1, json, listener);
    }

    /** 工单投诉 */
    public void setWorkComplaint(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_WORKTOUSU_URL, Api.$().SERVICE_WORKTOUSU_URL), 1, json, listener);
    }

    /** 工单确认完成 */
    public void setWorkConfirm(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_WANCHENG_URL, Api.$().SERVICE_WANCHENG_URL), 1, json, listener);
    }

    /** 接单 */
    public void setWorkJiedan(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_JIEDAN_URL, Api.$().SERVICE_JIEDAN_URL), 1, json, listener);
    }

    /** 去现场/非现场 */
    public void setWorkXianchang(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 2.
        postJson(context, url(Api.$().OWNER_XIANCHANG_URL, Api.$().SERVICE_XIANCHANG_URL), 2, json, listener);
    }

    /** 修改群名称 */
    public void updateChatGroupName(Context context, String json, HttpTaskListener listener) {
        // One address for both login types; id 1.
        postJson(context, Api.$().UPDATE_GROUP, 1, json, listener);
    }

    /** 消息已读、未读、删除 */
    public void updateMessageById(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 3.
        postJson(context, url(Api.$().OWNER_MESSAGE_STATE_SETTING, Api.$().SERVICE_MESSAGE_STATE_SETTING), 3, json, listener);
    }

    /** 切换企业（companyType 为要切换到的企业类型） */
    public void switchCompany(Context context, String companyType, String json, HttpTaskListener listener) {
        // Chosen by the target type, not by the current login; anything but "1" goes to the
        // provider address.
        postJson(context, "1".equals(companyType) ? Api.$().OWNER_SWITCH_COMPANY : Api.$().SERVICE_SWITCH_COMPANY, 1, json, listener);
    }

    /** 个人证书（companyType 为所查员工的企业类型） */
    public void queryUserCertificate(Context context, String companyType, String json, HttpTaskListener listener) {
        // Same addresses as queryCompanyCertificate, but chosen by companyType instead of the
        // login type; id 880.
        postJson(context, "1".equals(companyType) ? Api.$().OWNER_SELF_QUERY_CERTIFICATE : Api.$().SERVICE_SELF_QUERY_CERTIFICATE, 880, json, listener);
    }

    /** 新建/编辑巡检指标 */
    public void createInspectionIndex(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 5004.
        postJson(context, url(Api.$().OWNER_CREATE_INSPECTION_INDEX, Api.$().SERVICE_CREATE_INSPECTION_INDEX), 5004, json, listener);
    }

    /** 知识审核（通过/不通过） */
    public void dealKnowledge(Context context, String json, HttpTaskListener listener) {
        // Owner or provider address by login type; id 1.
        postJson(context, url(Api.$().OWNER_DEAL_KNOWLEDGE_URL, Api.$().SERVICE_DEAL_KNOWLEDGE_URL), 1, json, listener);
    }

    /** 指派巡检任务 */
    public void assignInspectionPlan(Context context, String json, HttpTaskListener listener) {
        // One address; id 1006 is also used by queryRepositoryTypeList.
        postJson(context, Api.$().ASSIGN_INSPECTION_OBJECT, 1006, json, listener);
    }
}
