package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The replacement backend's service-area handlers (ops "svc.*" of endpoints.txt): the to-do lists
 * of problems, complaints, spare-part requests and knowledge, and the steps of their life cycles.
 * Each step is kept in the record and in its history ("history": relatId, model, operationName,
 * histroyContent, name, createTime); "_dealt" lists the employees who took a step (",id,").
 * <ul>
 * <li>question (questionId): questionTitle, content, responseUserId, nowStat 1 处理中, 2 待确认,
 * 3 未解决, 4 待申领, 6 已处理, -6 审核未通过, 7 已关闭.</li>
 * <li>complaint (complainId = newRequestId): requestId (the work order), complainContent,
 * responseUserId, complainUserId (责任人), nowStat/complainFlag -1/0 未处理, 0/1 处理中, 3/3 建议,
 * 4/4 已反馈.</li>
 * <li>spareRequest (sprId): requestId, applyerId, spareId, sprHardName, flag 1 待审核, 2 审核通过,
 * 3 审核不通过, receivState 1 received.</li>
 * <li>knowledge (knowledgeId): tagContent, content, categoryId, sourceId, detailId, createId,
 * reviewStatus 0 审核通过, 1 待审核, 2 审核不通过, 3 废止; comments "knowRecord", favourites
 * "knowFav", comment praises "knowPraise", the order or problem it came from "knowRelation".</li>
 * </ul>
 */
class ServiceOps {
    /** To-do kinds of the work lists: request kind, store kind, state field, title field, history model. */
    private static final String[][] KINDS = {
            {"2", "question", "nowStat", "questionTitle", "3"},
            {"3", "complaint", "nowStat", "complainContent", "5"},
            {"4", "spareRequest", "flag", "title", "2"},
            {"5", "knowledge", "reviewStatus", "tagContent", "7"},
    };

    static JsonObject handle(Backend b, Backend.Endpoint e, Req r) {
        switch (e.op) {
            case "svc.todo":
                return todo(b, r);
            case "svc.state":
                return state(b, r);
            case "svc.question":
                return question(b, r);
            case "svc.questionStep":
                return questionStep(b, r);
            case "svc.related":
                return related(b, r);
            case "svc.complain":
                return complain(b, r);
            case "svc.complainStep":
                return complainStep(b, r);
            case "svc.complainResult":
                return complainResult(b, r);
            case "svc.spares":
                return spares(b, r);
            case "svc.spare":
                return spare(b, r);
            case "svc.spareAudit":
                return spareAudit(b, r);
            case "svc.spareReceive":
                return spareReceive(b, r);
            case "svc.knowledge":
                return knowledge(b, r);
            case "svc.knowDetail":
                return knowDetail(b, r);
            case "svc.knowReview":
                return knowReview(b, r);
            case "svc.knowFav":
                return knowFav(b, r);
            case "svc.knowShareable":
                return knowShareable(b, r);
            case "svc.knowShare":
                return knowShare(b, r);
            case "svc.knowView":
                return knowView(b, r);
            case "svc.knowComments":
                return knowComments(b, r);
            case "svc.knowPraise":
                return knowPraise(b, r);
            default:
                throw new IllegalStateException("unknown operation " + e.op);
        }
    }

    // ---- work lists ----

    /**
     * The work lists (待办 queryBeDealtByPage, 经办 queryJinbanBeDealtByPage, 发起
     * queryBeDealtFaqiByPage, all queryWorkOrderAllByPage) of kinds 2-5 as UpcomingBean rows
     * (majorkey = the record's id) of the requester's company (发起: wherever they went); kind 1
     * (work orders) is WorkOps.list.
     */
    static JsonObject todo(Backend b, Req r) {
        String[] k = null;
        for (String[] c : KINDS) {
            if (c[0].equals(r.s("kind"))) {
                k = c;
            }
        }
        if (k == null) {
            return WorkOps.list(b, r);
        }
        String me = r.s("currentUserId");
        String co = b.company(r);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject rec : b.store.all(k[1])) {
            String state = Store.str(rec, k[2]);
            boolean mine;
            switch (r.name) {
                case "queryBeDealtByPage":
                    mine = isTodo(k[1], rec, state, me);
                    break;
                case "queryJinbanBeDealtByPage":
                    mine = Store.str(rec, "_dealt").contains("," + me + ",");
                    break;
                case "queryBeDealtFaqiByPage":
                    mine = me.equals(Store.str(rec, "spareRequest".equals(k[1]) ? "applyerId" : "createUserId"));
                    break;
                default:
                    mine = true;
            }
            String date = Store.str(rec, "createDate");
            if (mine && ("queryBeDealtFaqiByPage".equals(r.name) || co.equals(Store.str(rec, "_co")))
                    && (r.s("nowStat").isEmpty() || r.s("nowStat").equals(state))
                    && (r.s("content").isEmpty() || Store.str(rec, k[3]).contains(r.s("content")))
                    && same(rec, r, "ownerCode") && same(rec, r, "serviceProviderCode") && same(rec, r, "contractId")
                    && (r.s("startDate").isEmpty() || date.compareTo(r.s("startDate")) >= 0)
                    && (r.s("endDate").isEmpty() || date.compareTo(r.s("endDate") + " 23:59:59") <= 0)) {
                hits.add(rec);
            }
        }
        Collections.reverse(hits);
        int total = hits.size();
        hits = Backend.slice(r, hits);
        JsonArray rows = new JsonArray();
        for (JsonObject rec : hits) {
            JsonObject o = b.out(null, rec);
            o.addProperty("kind", k[0]);
            o.addProperty("majorkey", Store.str(rec, b.store.idField(k[1])));
            o.addProperty("nowStat", Store.str(rec, k[2]));
            o.addProperty("content", Store.str(rec, k[3]));
            if (Store.str(rec, "sendUserName").isEmpty()) {
                o.addProperty("sendUserName", name(b, Store.str(rec, "createUserId")));
            }
            if (Store.str(rec, "completeDate").isEmpty()) {
                o.addProperty("completeDate", Store.str(rec, "createDate"));
            }
            rows.add(o);
        }
        JsonObject a = Backend.ok(rows);
        a.addProperty("total", total);
        return a;
    }

    /** Whether the record waits for the employee: a step of his, or one for anyone with the right. */
    private static boolean isTodo(String kind, JsonObject rec, String state, String me) {
        String responder = Store.str(rec, "responseUserId");
        switch (kind) {
            case "question":
                return "1".equals(state) ? me.equals(responder) : in(state, "2", "3", "4", "-6");
            case "complaint":
                return "-1".equals(state) || in(state, "0", "3") && me.equals(responder);
            case "spareRequest":
                return "1".equals(state) || "2".equals(state) && !"1".equals(Store.str(rec, "receivState"))
                        && me.equals(Store.str(rec, "applyerId"));
            default:
                return "1".equals(state);
        }
    }

    /**
     * The state of a problem (type "0") or complaint (type "1") by id, for the actions it offers;
     * responseUserId is "" while nobody answers for it.
     */
    static JsonObject state(Backend b, Req r) {
        JsonObject rec = b.store.get("1".equals(r.s("type")) ? "complaint" : "question", r.s("id"));
        if (rec == null) {
            return Backend.fail(1004, "数据不存在");
        }
        JsonObject o = b.out(null, rec);
        o.addProperty("responseUserId", Store.str(rec, "responseUserId"));
        return Backend.ok(o);
    }

    // ---- problems ----

    /**
     * Creates a problem: assigned to responseUserId it is 处理中, else 待申领. From a work order
     * (requestId) the title comes as "title".
     */
    static JsonObject question(Backend b, Req r) {
        JsonObject q = record(b, r);
        q.addProperty("nowStat", r.s("responseUserId").isEmpty() ? "4" : "1");
        q.addProperty("questionTitle", r.any("questionTitle", "title"));
        for (String f : new String[]{"content", "responseUserId", "requestId"}) {
            q.addProperty(f, r.s(f));
        }
        b.store.put("question", q);
        step(b, r, q, "question", "创建", Store.str(q, "questionTitle"));
        return Backend.ok(new JsonPrimitive(Store.str(q, "questionId")));
    }

    /**
     * A step of a problem, by flag: 1 申领 (updatesQuestionApp), 2 指派 and 4 关闭
     * (updateAssignsApp), 3 处理 (updatesQuestionApp, eventState 2 solved / 3 not), or by
     * confirmState 1 确认通过 / 2 不通过 (updateConfirmStateApp). A step the state does not allow
     * answers 1004.
     */
    static JsonObject questionStep(Backend b, Req r) {
        JsonObject q = b.store.get("question", r.s("questionId"));
        if (q == null) {
            return Backend.fail(1004, "数据不存在");
        }
        String state = Store.str(q, "nowStat");
        String me = r.s("currentUserId");
        String flag = r.s("confirmState").isEmpty() ? r.s("flag") : "c" + r.s("confirmState");
        String op;
        switch (flag) {
            case "1":
            case "2":
            case "4":
                if (!in(state, "3", "4", "-6")) {
                    return Backend.fail(1004, "问题状态已变更");
                }
                op = "1".equals(flag) ? "申领" : "2".equals(flag) ? "指派" : "关闭";
                q.addProperty("nowStat", "4".equals(flag) ? "7" : "1");
                if (!"4".equals(flag)) {
                    q.addProperty("responseUserId", "1".equals(flag) ? me : r.s("responseUserId"));
                }
                break;
            case "3":
                if (!"1".equals(state) || !me.equals(Store.str(q, "responseUserId"))) {
                    return Backend.fail(1004, "问题状态已变更");
                }
                op = "处理";
                q.addProperty("nowStat", "3".equals(r.s("eventState")) ? "3" : "2");
                q.addProperty("result", r.s("result"));
                break;
            case "c1":
            case "c2":
                if (!"2".equals(state)) {
                    return Backend.fail(1004, "问题状态已变更");
                }
                op = "确认";
                q.addProperty("nowStat", "c1".equals(flag) ? "6" : "-6");
                break;
            default:
                return Backend.fail(202, "数据传输错误");
        }
        String text = r.s("result");
        if ("2".equals(flag)) {
            text = "指派给" + name(b, r.s("responseUserId")) + (text.isEmpty() ? "" : "：" + text);
        }
        step(b, r, q, "question", op, text);
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * 相关问题 of a problem (questionId) as ProblemRelateBean rows: the knowledge made from it
     * (associationType 1), each opening the problem.
     */
    static JsonObject related(Backend b, Req r) {
        JsonObject q = b.store.get("question", r.s("questionId"));
        JsonArray rows = new JsonArray();
        for (JsonObject k : q == null ? new ArrayList<JsonObject>() : b.store.where("knowledge", "associationId", r.s("questionId"))) {
            if ("1".equals(Store.str(k, "associationType"))) {
                JsonObject o = new JsonObject();
                o.addProperty("questionId", r.s("questionId"));
                if (!Store.str(q, "requestId").isEmpty()) {
                    o.addProperty("requestId", Store.str(q, "requestId"));
                }
                o.addProperty("content", Store.str(k, "tagContent"));
                o.addProperty("applyUserName", name(b, Store.str(k, "createUserId")));
                o.addProperty("questionDate", Store.str(k, "createDate"));
                rows.add(o);
            }
        }
        return Backend.ok(rows);
    }

    // ---- complaints ----

    /**
     * A complaint about a work order (requestId, complainContent) by the requester: handled by the
     * order's handling company (serviceProviderCode), else by the requester's company.
     */
    static JsonObject complain(Backend b, Req r) {
        if (r.s("complainContent").isEmpty()) {
            return Backend.fail(202, "数据传输错误");
        }
        JsonObject c = record(b, r);
        String id = b.store.newId();
        c.addProperty("complainId", id);
        c.addProperty("newRequestId", id);
        c.addProperty("requestId", r.s("requestId"));
        c.addProperty("complainContent", r.s("complainContent"));
        c.addProperty("nowStat", "-1");
        c.addProperty("complainFlag", "0");
        c.addProperty("outsourceFlag", "0");
        c.addProperty("sendUserName", name(b, r.s("currentUserId")));
        JsonObject order = b.store.get("workOrder", r.s("requestId"));
        for (String f : new String[]{"ownerCode", "serviceProviderCode", "serverName", "contractId"}) {
            if (order != null && !Store.str(order, f).isEmpty()) {
                c.addProperty(f, Store.str(order, f));
            }
        }
        if (order != null && !Store.str(order, "serviceProviderCode").isEmpty()) {
            c.addProperty("_co", Store.str(order, "serviceProviderCode"));
        }
        b.store.put("complaint", c);
        step(b, r, c, "complaint", "投诉", r.s("complainContent"));
        return Backend.ok(new JsonPrimitive(id));
    }

    /**
     * A step of a complaint: 指派 (saveComplainApp: assignUserId), 确认责任人 (saveCommitPrincipal:
     * complainUserId, commitSuggest), 建议 (updateComplainFeedbackApp with userids: the chosen
     * service desk answers next) or 反馈 (updateComplainFeedbackApp: dealDetail, final).
     */
    static JsonObject complainStep(Backend b, Req r) {
        JsonObject c = b.store.get("complaint", r.any("complainId", "newRequestId"));
        if (c == null) {
            return Backend.fail(1004, "数据不存在");
        }
        if ("4".equals(Store.str(c, "nowStat"))) {
            return Backend.fail(1004, "投诉已反馈");
        }
        String op;
        String text;
        switch (r.name) {
            case "saveComplainApp":
                op = "指派";
                c.addProperty("nowStat", "0");
                c.addProperty("complainFlag", "1");
                c.addProperty("responseUserId", r.s("assignUserId"));
                text = "指派给" + name(b, r.s("assignUserId")) + (r.s("result").isEmpty() ? "" : "：" + r.s("result"));
                break;
            case "saveCommitPrincipal":
                op = "确认责任人";
                c.addProperty("complainUserId", r.s("complainUserId"));
                c.addProperty("complainUserName", name(b, r.s("complainUserId")));
                text = "责任人：" + name(b, r.s("complainUserId")) + (r.s("commitSuggest").isEmpty() ? "" : "，" + r.s("commitSuggest"));
                break;
            default:
                if (r.s("userids").isEmpty()) {
                    op = "反馈";
                    c.addProperty("nowStat", "4");
                    c.addProperty("complainFlag", "4");
                    c.addProperty("feedback", r.s("dealDetail"));
                    c.addProperty("feedbackUserId", r.s("currentUserId"));
                    c.addProperty("feedbackTime", Backend.now());
                } else {
                    op = "建议";
                    c.addProperty("nowStat", "3");
                    c.addProperty("complainFlag", "3");
                    c.addProperty("responseUserId", r.s("userids"));
                }
                text = r.s("dealDetail");
        }
        step(b, r, c, "complaint", op, text);
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * By newRequestId: the complaint's responsible person (queryByCommitPricipal:
     * complainUserId, complainUserName) or its feedback as a history row
     * (getQueryAppComplainFeedBack; no rows before the feedback).
     */
    static JsonObject complainResult(Backend b, Req r) {
        JsonObject c = b.store.find("complaint", "newRequestId", r.s("newRequestId"));
        if (c == null) {
            return Backend.fail(1004, "数据不存在");
        }
        JsonObject o = new JsonObject();
        if ("queryByCommitPricipal".equals(r.name)) {
            o.addProperty("complainUserId", Store.str(c, "complainUserId"));
            o.addProperty("complainUserName", Store.str(c, "complainUserName"));
            return Backend.ok(o);
        }
        if (Store.str(c, "feedback").isEmpty()) {
            return Backend.ok(null);
        }
        o.addProperty("operationName", "反馈");
        o.addProperty("histroyContent", Store.str(c, "feedback"));
        o.addProperty("name", name(b, Store.str(c, "feedbackUserId")));
        o.addProperty("createTime", Store.str(c, "feedbackTime"));
        return Backend.ok(o);
    }

    // ---- spare parts ----

    /**
     * The spare parts to pick from: the requester's company's assets of type spare (typeStatus
     * "0"), storeId being the asset's id; searchName looks in the name and code.
     */
    static JsonObject spares(Backend b, Req r) {
        JsonArray rows = new JsonArray();
        String co = b.company(r);
        for (JsonObject a : b.store.all("asset")) {
            if ("0".equals(Store.str(a, "typeStatus")) && co.equals(Store.str(a, "_co"))
                    && (Store.str(a, "assetName") + Store.str(a, "assetCode")).contains(r.s("searchName"))) {
                JsonObject o = b.out(null, a);
                o.addProperty("storeId", Store.str(a, "assetId"));
                rows.add(o);
            }
        }
        JsonObject a = Backend.ok(rows);
        a.addProperty("total", rows.size());
        return a;
    }

    /**
     * A spare-part request of a work order (requestId; hardwareId the asset to repair, spareId the
     * spare wanted, title the reason, receiveUser, arriveTimeGet): waits for audit (flag 1).
     */
    static JsonObject spare(Backend b, Req r) {
        JsonObject spare = spareOf(b, r.s("spareId"));
        if (spare == null) {
            return Backend.fail(1004, "数据不存在");
        }
        JsonObject spr = record(b, r);
        for (String f : new String[]{"requestId", "spareId", "title", "typeFlag", "isTurnFlag", "relationId", "oldReturnFlag", "hardwareId"}) {
            spr.addProperty(f, r.s(f));
        }
        JsonObject emp = b.store.get("employee", r.s("currentUserId"));
        JsonObject asset = b.store.get("asset", r.s("hardwareId"));
        spr.addProperty("flag", "1");
        spr.addProperty("receivState", "0");
        spr.addProperty("applyerId", r.s("currentUserId"));
        spr.addProperty("applyer", Store.str(emp, "name"));
        spr.addProperty("mobilePhone", Store.str(emp, "mobilePhone"));
        spr.addProperty("companyName", Store.str(emp, "companyName"));
        spr.addProperty("assetName", Store.str(asset, "assetName"));
        spr.addProperty("assetCode", Store.str(asset, "assetCode"));
        spr.addProperty("arriveTime", r.s("arriveTimeGet"));
        spr.addProperty("receiveUserName", name(b, r.s("receiveUser")));
        spr.addProperty("sprHardName", Store.str(spare, "assetName"));
        spr.addProperty("sprHardSerial", Store.str(spare, "assetCode"));
        b.store.put("spareRequest", spr);
        files(b, r, Store.str(spr, "sprId"));
        step(b, r, spr, "spareRequest", "申请", r.s("title"));
        return Backend.ok(new JsonPrimitive(Store.str(spr, "sprId")));
    }

    /**
     * Audits a spare-part request (flag 2 pass, 3 refuse) with the spare (spareId); passing takes
     * an idle spare (curStatus 0) into use. 1020 when already audited, 1019 when the spare is not
     * idle.
     */
    static JsonObject spareAudit(Backend b, Req r) {
        JsonObject spr = b.store.get("spareRequest", r.s("sprId"));
        if (spr == null) {
            return Backend.fail(1004, "数据不存在");
        }
        if (!"1".equals(Store.str(spr, "flag"))) {
            return Backend.fail(1020, "备件申请已审核");
        }
        boolean pass = "2".equals(r.s("flag"));
        if (pass) {
            JsonObject spare = spareOf(b, r.s("spareId"));
            if (spare == null || !"0".equals(Store.str(spare, "curStatus"))) {
                return Backend.fail(1019, "申请的备件无库存");
            }
            spare.addProperty("curStatus", "1");
            spr.addProperty("spareId", r.s("spareId"));
            spr.addProperty("sprHardName", Store.str(spare, "assetName"));
            spr.addProperty("sprHardSerial", Store.str(spare, "assetCode"));
        }
        spr.addProperty("flag", pass ? "2" : "3");
        spr.addProperty("auditSay", r.s("auditSay"));
        spr.addProperty("auditUserId", r.s("currentUserId"));
        files(b, r, Store.str(spr, "sprId"));
        step(b, r, spr, "spareRequest", pass ? "审核通过" : "审核不通过", r.s("auditSay"));
        return Backend.ok(new JsonPrimitive(""));
    }

    /** The applicant confirms receipt of an approved spare part (receivState 1). */
    static JsonObject spareReceive(Backend b, Req r) {
        JsonObject spr = b.store.get("spareRequest", r.s("sprId"));
        if (spr == null) {
            return Backend.fail(1004, "数据不存在");
        }
        if (!"2".equals(Store.str(spr, "flag")) || !r.s("currentUserId").equals(Store.str(spr, "applyerId"))) {
            return Backend.fail(1008, "无权限访问");
        }
        spr.addProperty("receivState", "1");
        spr.addProperty("receiveUserName", name(b, r.s("currentUserId")));
        step(b, r, spr, "spareRequest", "确认收货", "");
        return Backend.ok(new JsonPrimitive(""));
    }

    // ---- knowledge ----

    /**
     * Saves knowledge (saveOrUpdateKnowledge; from a work order or problem insertAssociationKnowledge
     * with associationType 0/1 and associationId): new knowledge waits for review. The category,
     * source and service directory entry (a service provider's directoryDetail, an owner's
     * serviceDir) must exist (1011, 1012, 1013); attachments become files of the knowledge.
     */
    static JsonObject knowledge(Backend b, Req r) {
        JsonObject cate = b.store.get("knowledgeCate", r.s("categoryId"));
        if (cate == null) {
            return Backend.fail(1011, "知识分类不存在");
        }
        JsonObject source = b.store.get("knowledgeSource", r.s("sourceId"));
        if (source == null) {
            return Backend.fail(1012, "知识来源不存在");
        }
        JsonObject detail = r.s("detailId").isEmpty() ? null : b.store.get("directoryDetail", r.s("detailId"));
        if (detail == null && !r.s("detailId").isEmpty()) {
            detail = b.store.get("serviceDir", r.s("detailId"));
        }
        if (!r.s("detailId").isEmpty() && detail == null) {
            return Backend.fail(1013, "服务目录不存在");
        }
        JsonObject k = r.s("knowledgeId").isEmpty() ? null : b.store.get("knowledge", r.s("knowledgeId"));
        boolean created = k == null;
        if (created) {
            k = record(b, r);
            k.addProperty("reviewStatus", "1");
            k.addProperty("createId", r.s("currentUserId"));
            k.addProperty("content", r.s("content"));
            k.addProperty("associationType", r.s("associationType"));
            k.addProperty("associationId", r.s("associationId"));
        }
        k.addProperty("tagContent", r.s("tagContent"));
        k.addProperty("title", r.s("tagContent"));
        k.addProperty("categoryId", r.s("categoryId"));
        k.addProperty("categoryName", Store.str(cate, "categoryName"));
        k.addProperty("sourceId", r.s("sourceId"));
        k.addProperty("sourceName", Store.str(source, "sourceName"));
        k.addProperty("detailId", r.s("detailId"));
        k.addProperty("detailName", detail == null ? "" : Store.str(detail, detail.has("detailName") ? "detailName" : "servicesDirectoryName"));
        if (r.f.has("shareFlag")) {
            k.addProperty("shareFlag", r.s("shareFlag"));
        }
        b.store.put("knowledge", k);
        if (created && !r.s("associationId").isEmpty()) {
            relate(b, k, r.s("associationType"), r.s("associationId"));
        }
        files(b, r, Store.str(k, "knowledgeId"));
        step(b, r, k, "knowledge", created ? "创建" : "编辑", r.s("tagContent"));
        return Backend.ok(new JsonPrimitive(Store.str(k, "knowledgeId")));
    }

    /**
     * Relates knowledge to the work order (type 0) or problem (type 1) it was made from, for its
     * 相关 tab (getKnowledgeRelationList).
     */
    private static void relate(Backend b, JsonObject k, String type, String id) {
        JsonObject src = b.store.get("0".equals(type) ? "workOrder" : "question", id);
        JsonObject rel = new JsonObject();
        rel.addProperty("knowledgeId", Store.str(k, "knowledgeId"));
        rel.addProperty("type", type);
        rel.addProperty("relationId", id);
        rel.addProperty("requestId", Store.str(src, "requestId"));
        rel.addProperty("outsourceFlag", Store.str(src, "outsourceFlag"));
        rel.addProperty("title", Store.str(src, "0".equals(type) ? "title" : "questionTitle"));
        rel.addProperty("companyName", Store.str(src, "0".equals(type) ? "ownerName" : ""));
        rel.addProperty("sendUserName", "0".equals(type) ? Store.str(src, "sendUserName") : name(b, Store.str(src, "createUserId")));
        b.store.put("knowRelation", rel);
    }

    /**
     * Knowledge for one reader (createUserId): with its counts of comments (recordNum) and
     * favourites (favoriteNum) and whether the reader keeps it (favoritesType 1).
     */
    static JsonObject knowDetail(Backend b, Req r) {
        JsonObject k = b.store.get("knowledge", r.s("knowledgeId"));
        if (k == null) {
            return Backend.fail(1004, "数据不存在");
        }
        JsonObject o = b.out(null, k);
        o.addProperty("recordNum", String.valueOf(b.store.where("knowRecord", "knowledgeId", r.s("knowledgeId")).size()));
        List<JsonObject> favs = b.store.where("knowFav", "knowledgeId", r.s("knowledgeId"));
        o.addProperty("favoriteNum", String.valueOf(favs.size()));
        boolean mine = false;
        for (JsonObject f : favs) {
            mine |= r.s("createUserId").equals(Store.str(f, "createUserId"));
        }
        o.addProperty("favoritesType", mine ? "1" : "0");
        return Backend.ok(o);
    }

    /** Reviews pending knowledge: reviewStatus 0 pass or 2 refuse, with a remark. */
    static JsonObject knowReview(Backend b, Req r) {
        JsonObject k = b.store.get("knowledge", r.s("knowledgeId"));
        if (k == null) {
            return Backend.fail(1004, "数据不存在");
        }
        if (!"1".equals(Store.str(k, "reviewStatus"))) {
            return Backend.fail(1004, "知识已审核");
        }
        k.addProperty("reviewStatus", "0".equals(r.s("reviewStatus")) ? "0" : "2");
        k.addProperty("remark", r.s("remark"));
        step(b, r, k, "knowledge", "0".equals(r.s("reviewStatus")) ? "审核通过" : "审核不通过", r.s("remark"));
        return Backend.ok(new JsonPrimitive(""));
    }

    /** Keeps (flag 1) or drops (flag 2) the reader's favourite of a knowledge. */
    static JsonObject knowFav(Backend b, Req r) {
        if (b.store.get("knowledge", r.s("knowledgeId")) == null) {
            return Backend.fail(1004, "数据不存在");
        }
        for (JsonObject f : b.store.where("knowFav", "knowledgeId", r.s("knowledgeId"))) {
            if (r.s("createUserId").equals(Store.str(f, "createUserId"))) {
                b.store.remove("knowFav", f);
            }
        }
        if ("1".equals(r.s("flag"))) {
            JsonObject f = new JsonObject();
            f.addProperty("knowledgeId", r.s("knowledgeId"));
            f.addProperty("createUserId", r.s("createUserId"));
            b.store.put("knowFav", f);
        }
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * Whether a service provider's knowledge can go to an owner: made from a work order
     * (associationType 0) of another company's; answers that order's id, else "".
     */
    static JsonObject knowShareable(Backend b, Req r) {
        JsonObject order = sharedOrder(b, b.store.get("knowledge", r.s("knowledgeId")));
        return Backend.ok(new JsonPrimitive(order == null ? "" : Store.str(order, "requestId")));
    }

    /**
     * Shares knowledge with the owner of the work order it was made from (associationId): a copy
     * kept by the owner's company, already reviewed. 1004 when it cannot go there, 1050 when it
     * went before.
     */
    static JsonObject knowShare(Backend b, Req r) {
        JsonObject k = b.store.get("knowledge", r.s("knowledgeId"));
        JsonObject order = sharedOrder(b, k);
        if (order == null || !r.s("associationId").equals(Store.str(order, "requestId"))) {
            return Backend.fail(1004, "数据异常");
        }
        String owner = Store.str(order, "ownerCode");
        for (JsonObject o : b.store.where("knowledge", "sharedFrom", r.s("knowledgeId"))) {
            if (owner.equals(Store.str(o, "_co"))) {
                return Backend.fail(1050, "数据已存在");
            }
        }
        JsonObject copy = k.deepCopy();
        copy.remove("knowledgeId");
        copy.remove("_dealt");
        copy.addProperty("_co", owner);
        copy.addProperty("sharedFrom", r.s("knowledgeId"));
        copy.addProperty("reviewStatus", "0");
        copy.addProperty("createDate", Backend.now());
        b.store.put("knowledge", copy);
        step(b, r, k, "knowledge", "分享", Store.str(order, "ownerName"));
        return Backend.ok(new JsonPrimitive(""));
    }

    /** The work order a knowledge was made from when another company (its owner) holds it, else null. */
    private static JsonObject sharedOrder(Backend b, JsonObject k) {
        JsonObject order = k == null || !"0".equals(Store.str(k, "associationType")) ? null
                : b.store.get("workOrder", Store.str(k, "associationId"));
        String owner = Store.str(order, "ownerCode");
        return owner.isEmpty() || owner.equals(Store.str(k, "_co")) ? null : order;
    }

    /** Counts one more reading of a knowledge (viewNum). */
    static JsonObject knowView(Backend b, Req r) {
        JsonObject k = b.store.get("knowledge", r.s("knowledgeId"));
        if (k == null) {
            return Backend.fail(1004, "数据不存在");
        }
        k.addProperty("viewNum", Backend.num(Store.str(k, "viewNum")) + 1);
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * The comments of a knowledge as KnowCommentBean rows: author name, time, praises (upNum; udstate
     * "1" when the reader recordUserId praised it) and the comment replied to (recode). Flag 1 newest
     * first, 2 most praised first.
     */
    static JsonObject knowComments(Backend b, Req r) {
        List<JsonObject> hits = new ArrayList<>(b.store.where("knowRecord", "knowledgeId", r.s("knowledgeId")));
        Collections.reverse(hits);
        if ("2".equals(r.s("flag"))) {
            hits.sort((x, y) -> praises(b, y).size() - praises(b, x).size());
        }
        int total = hits.size();
        hits = Backend.slice(r, hits);
        JsonArray rows = new JsonArray();
        for (JsonObject c : hits) {
            JsonObject o = comment(b, c);
            List<JsonObject> ups = praises(b, c);
            o.addProperty("upNum", ups.size());
            boolean mine = false;
            for (JsonObject p : ups) {
                mine |= r.s("recordUserId").equals(Store.str(p, "recordUserId"));
            }
            o.addProperty("udstate", mine ? "1" : "");
            JsonObject parent = b.store.get("knowRecord", Store.str(c, "parentId"));
            if (parent != null) {
                JsonObject p = comment(b, parent);
                p.addProperty("isDelete", "0");
                o.add("recode", p);
            }
            rows.add(o);
        }
        JsonObject a = Backend.ok(rows);
        a.addProperty("total", total);
        return a;
    }

    /** Praises a comment (id) once per reader (recordUserId); 1050 when already praised. */
    static JsonObject knowPraise(Backend b, Req r) {
        JsonObject c = b.store.get("knowRecord", r.s("id"));
        if (c == null) {
            return Backend.fail(1004, "数据不存在");
        }
        for (JsonObject p : praises(b, c)) {
            if (r.s("recordUserId").equals(Store.str(p, "recordUserId"))) {
                return Backend.fail(1050, "数据已存在");
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("recordId", r.s("id"));
        p.addProperty("recordUserId", r.s("recordUserId"));
        b.store.put("knowPraise", p);
        return Backend.ok(new JsonPrimitive(""));
    }

    private static List<JsonObject> praises(Backend b, JsonObject comment) {
        return b.store.where("knowPraise", "recordId", Store.str(comment, "id"));
    }

    private static JsonObject comment(Backend b, JsonObject c) {
        JsonObject o = b.out(null, c);
        JsonObject emp = b.store.get("employee", Store.str(c, "recordUserId"));
        o.addProperty("recordUserName", Store.str(emp, "name"));
        o.addProperty("avatar", Store.str(emp, "avatar"));
        o.addProperty("recordTime", Store.str(c, "createDate"));
        return o;
    }

    // ---- helpers ----

    /** A new record of the requester: creator, company and creation time. */
    private static JsonObject record(Backend b, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("createDate", Backend.now());
        o.addProperty("createUserId", r.s("currentUserId"));
        o.addProperty("_co", b.company(r));
        return o;
    }

    /**
     * Keeps a step: the record (stored again) notes the employee among those who dealt with it,
     * and a history row tells who did what when.
     */
    private static void step(Backend b, Req r, JsonObject rec, String kind, String op, String text) {
        String me = r.s("currentUserId");
        String dealt = Store.str(rec, "_dealt");
        if (!dealt.contains("," + me + ",")) {
            rec.addProperty("_dealt", (dealt.isEmpty() ? "," : dealt) + me + ",");
        }
        b.store.put(kind, rec);
        JsonObject h = new JsonObject();
        h.addProperty("relatId", Store.str(rec, b.store.idField(kind)));
        for (String[] k : KINDS) {
            if (k[1].equals(kind)) {
                h.addProperty("model", k[4]);
            }
        }
        h.addProperty("operationName", op);
        h.addProperty("histroyContent", text);
        h.addProperty("name", name(b, me));
        h.addProperty("createTime", Backend.now());
        b.store.put("history", h);
    }

    /** Attachments sent with a step (filenames, attachPath, attachSize: comma lists) as files of the record. */
    private static void files(Backend b, Req r, String id) {
        String[] names = r.s("filenames").split(",");
        String[] paths = r.s("attachPath").split(",");
        String[] sizes = r.s("attachSize").split(",");
        for (int i = 0; i < paths.length; i++) {
            if (!paths[i].isEmpty()) {
                JsonObject f = new JsonObject();
                f.addProperty("correlationId", id);
                f.addProperty("name", i < names.length ? names[i] : "");
                f.addProperty("attachName", i < names.length ? names[i] : "");
                f.addProperty("path", paths[i]);
                f.addProperty("size", i < sizes.length ? sizes[i] : "");
                f.addProperty("fileTime", Backend.now());
                b.store.put("file", f);
            }
        }
    }

    /** A spare part: an asset of type spare by its id (the storeId of the spare list). */
    private static JsonObject spareOf(Backend b, String id) {
        JsonObject a = id.isEmpty() ? null : b.store.get("asset", id);
        return a != null && "0".equals(Store.str(a, "typeStatus")) ? a : null;
    }

    private static String name(Backend b, String employeeId) {
        return Store.str(b.store.get("employee", employeeId), "name");
    }

    private static boolean in(String v, String... values) {
        return Arrays.asList(values).contains(v);
    }

    /** A request field that, when given and held by the record, must be equal. */
    private static boolean same(JsonObject rec, Req r, String f) {
        return r.s(f).isEmpty() || !rec.has(f) || r.s(f).equals(Store.str(rec, f));
    }
}
