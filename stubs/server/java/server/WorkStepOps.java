package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The replacement backend's work-order steps after acceptance (ops "step.*" of endpoints.txt):
 * depart and arrive with the position, suspend and resume, handle, confirm, close, cancel and
 * hand back, the spare-part state, editing the attachments, the engineer's track, and the
 * complaint and problem made of an order. Each step checks the order's nowStat (0/18 未指派,
 * 3 已指派, 4 处理中, 16 出发中, 17 已到达, 7 挂起, 9 待确认, 10 已解决, 5 已关闭, 11 已取消),
 * moves it and leaves a history row (WorkOps.history). Positions are "position" records {requestId, latitude,
 * longitude, placeName, createDate}; the handling record is a "handle" record by requestId
 * (HandleWorkBean's fields), its saved steps "process" rows of the record tab.
 */
class WorkStepOps {
    static final String BUSY = "此工单已被其他人操作，不能进行此操作";

    static JsonObject handle(Backend b, Backend.Endpoint e, Req r) {
        switch (e.op) {
            case "step.move":
                return move(b, e, r);
            case "step.hang":
                return hang(b, r);
            case "step.close":
                return close(b, r);
            case "step.handle":
                return handleWork(b, r);
            case "step.confirm":
                return confirm(b, r);
            case "step.spareState":
                return spareState(b, r);
            case "step.files":
                return files(b, r);
            case "step.track":
                return track(b, r);
            case "step.location":
                return location(b, r);
            case "step.complain":
                return complain(b, r);
            case "step.question":
                return question(b, r);
            default:
                throw new IllegalStateException("unknown operation " + e.op);
        }
    }

    /**
     * A step of the responder (option name) from the states of option from to state to: 出发 and
     * 到达 keep the position (option pos: the time field set), 转回 gives the order back
     * unassigned (option clear: fields emptied). Text of the history row: request field text.
     */
    static JsonObject move(Backend b, Backend.Endpoint e, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        if (o == null) {
            return Backend.fail(1004, "工单不存在");
        }
        if (!Arrays.asList(e.opt("from").split("\\|")).contains(Store.str(o, "nowStat"))
                || !r.s("currentUserId").equals(Store.str(o, "responseUserId"))) {
            return Backend.fail(1021, BUSY);
        }
        o.addProperty("nowStat", e.opt("to"));
        if (!e.opt("pos").isEmpty()) {
            o.addProperty(e.opt("pos"), Backend.now());
            JsonObject p = new JsonObject();
            p.addProperty("requestId", Store.str(o, "requestId"));
            p.addProperty("latitude", r.s("latitude"));
            p.addProperty("longitude", r.s("longitude"));
            p.addProperty("placeName", r.s("placeName"));
            p.addProperty("createDate", Backend.now());
            b.store.put("position", p);
        }
        for (String f : e.opt("clear").split(",")) {
            if (!f.isEmpty()) {
                o.addProperty(f, "");
            }
        }
        step(b, r, o, e.opt("name"), r.s(e.opt("text")));
        return Backend.ok(new JsonPrimitive(""));
    }

    /** The history row of a step; a 出发 or 到达 row is the last one with the track link (isLast). */
    private static void step(Backend b, Req r, JsonObject o, String name, String text) {
        String id = Store.str(o, "requestId");
        boolean way = "出发".equals(name) || "到达".equals(name);
        for (JsonObject h : way ? b.store.where("history", "relatId", id) : new ArrayList<JsonObject>()) {
            h.addProperty("isLast", "0");
        }
        WorkOps.history(b, r, id, name, text);
        if (way) {
            lastStep(b, id).addProperty("isLast", "1");
        }
    }

    /** The order's newest history row. */
    private static JsonObject lastStep(Backend b, String id) {
        List<JsonObject> rows = b.store.where("history", "relatId", id);
        return rows.get(rows.size() - 1);
    }

    /** 挂起 (eventState 7) an order in hand, on the way or arrived; 启动 (8) takes a suspended one back to where it was. */
    static JsonObject hang(Backend b, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        if (o == null) {
            return Backend.fail(1004, "工单不存在");
        }
        String stat = Store.str(o, "nowStat");
        boolean suspend = "7".equals(r.s("eventState"));
        if (suspend ? !Arrays.asList("4", "16", "17").contains(stat) : !"7".equals(stat)) {
            return Backend.fail(1021, BUSY);
        }
        if (suspend) {
            o.addProperty("_hangFrom", stat);
        }
        o.addProperty("nowStat", suspend ? "7" : Store.str(o, "_hangFrom").isEmpty() ? "4" : Store.str(o, "_hangFrom"));
        step(b, r, o, suspend ? "挂起" : "启动", r.s("note"));
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * 关闭 (nowStat 5) any order not ended (else 1021), 取消 (11) an unassigned one (0/18) by its
     * sender (else 1029); requestIds may name several orders.
     */
    static JsonObject close(Backend b, Req r) {
        boolean cancel = "11".equals(r.s("nowStat"));
        for (String id : r.s("requestIds").split(",")) {
            JsonObject o = b.store.get("workOrder", id.trim());
            if (o == null) {
                return Backend.fail(1004, "工单不存在");
            }
            String stat = Store.str(o, "nowStat");
            if (cancel && (!Arrays.asList("0", "18").contains(stat) || !r.s("currentUserId").equals(Store.str(o, "sendUser")))) {
                return Backend.fail(1029, BUSY);
            }
            if (!cancel && WorkOps.ENDED.contains(stat)) {
                return Backend.fail(1021, BUSY);
            }
        }
        for (String id : r.s("requestIds").split(",")) {
            JsonObject o = b.store.get("workOrder", id.trim());
            o.addProperty("nowStat", cancel ? "11" : "5");
            step(b, r, o, cancel ? "取消" : "关闭", r.s("reponseDesc"));
        }
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * The responder's handling record (type 0 draft, 1 saved record, 2 finished) of an order in
     * hand (4) or arrived (17): kept as the order's "handle" record; a saved or finished one also
     * becomes a row of the record tab, and finishing sends the order to be confirmed (9), with the
     * signature (annex) on its history row and the attachments as files of the order.
     */
    static JsonObject handleWork(Backend b, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        if (o == null) {
            return Backend.fail(1004, "工单不存在");
        }
        String stat = Store.str(o, "nowStat");
        if (!Arrays.asList("4", "17").contains(stat) || !r.s("currentUserId").equals(Store.str(o, "responseUserId"))) {
            return Backend.fail(1021, BUSY);
        }
        JsonObject h = b.store.find("handle", "requestId", Store.str(o, "requestId"));
        if (h == null) {
            h = new JsonObject();
            h.addProperty("id", b.store.newId());
            h.addProperty("requestId", Store.str(o, "requestId"));
        }
        h.addProperty("content", r.s("result"));
        h.addProperty("hardwareId", r.s("hardIds"));
        h.addProperty("attachName", r.s("attachName"));
        for (String f : new String[]{"eventId", "startTime", "endTime", "legacyContent", "followContent", "contractId",
                "assetGroupIds", "attachPath", "attachSize"}) {
            h.addProperty(f, r.s(f));
        }
        b.store.put("handle", h);
        String type = r.s("type");
        if ("1".equals(type) || "2".equals(type)) {
            JsonObject p = new JsonObject();
            p.addProperty("relatId", Store.str(o, "requestId"));
            p.addProperty("operationName", "2".equals(type) ? "处理完成" : "处理记录");
            p.addProperty("histroyContent", r.s("result"));
            p.addProperty("name", Store.str(b.store.get("employee", r.s("currentUserId")), "name"));
            p.addProperty("createTime", Backend.now());
            p.addProperty("attachmentPath", r.s("attachPath"));
            b.store.put("process", p);
        }
        if ("2".equals(type)) {
            o.addProperty("_handledFrom", stat);
            o.addProperty("nowStat", "9");
            o.addProperty("solveDate", Backend.now());
            addFiles(b, Store.str(o, "requestId"), r.s("attachName"), r.s("attachPath"), r.s("attachSize"), "");
            step(b, r, o, "处理", r.s("result"));
            JsonObject last = lastStep(b, Store.str(o, "requestId"));
            last.addProperty("attachmentPath", r.s("annex"));
            last.addProperty("isInstead", r.s("annex").isEmpty() ? "" : "0");
        }
        return Backend.ok(new JsonPrimitive(Store.str(h, "id")));
    }

    /**
     * The sender confirms a handled order (9): done (confirmFlag 1) solves it (10) with the rating
     * (serverGrade) and comment; not done takes it back to the state it was handled in.
     */
    static JsonObject confirm(Backend b, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        if (o == null) {
            return Backend.fail(1004, "工单不存在");
        }
        if (!"9".equals(Store.str(o, "nowStat")) || !r.s("currentUserId").equals(Store.str(o, "sendUser"))) {
            return Backend.fail(1021, BUSY);
        }
        boolean done = "1".equals(r.s("confirmFlag"));
        if (done) {
            o.addProperty("nowStat", "10");
            o.addProperty("serverGrade", r.s("evaluate"));
            o.addProperty("evaluateView", r.s("evaluateView"));
            o.addProperty("chargeTypeId", r.s("chargeTypeId"));
        } else {
            o.addProperty("nowStat", Store.str(o, "_handledFrom").isEmpty() ? "4" : Store.str(o, "_handledFrom"));
        }
        step(b, r, o, done ? "确认完成" : "确认未完成", r.s("evaluateView"));
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * 备件申请 state of an order (WorkSpareBean): its service assets (hardWareIds) as rows; total 1
     * while a spare-part request of the order is not yet received, else 0.
     */
    static JsonObject spareState(Backend b, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        if (o == null) {
            return Backend.fail(1004, "工单不存在");
        }
        JsonArray rows = new JsonArray();
        for (String id : assetIds(Store.str(o, "hardWareIds"))) {
            JsonObject a = b.store.get("asset", id);
            if (a != null) {
                JsonObject row = new JsonObject();
                row.addProperty("assetId", Store.str(a, "assetId"));
                row.addProperty("assetName", Store.str(a, "assetName"));
                row.addProperty("curStatus", Store.str(a, "curStatus"));
                rows.add(row);
            }
        }
        int busy = 0;
        for (JsonObject s : b.store.where("spareRequest", "requestId", Store.str(o, "requestId"))) {
            busy |= "1".equals(Store.str(s, "receivState")) ? 0 : 1;
        }
        JsonObject a = Backend.ok(rows);
        a.addProperty("total", busy);
        return a;
    }

    /** The asset ids of hardWareIds: SendWorkActivity's JSON list of {assetId, relationId, directoryId}, or ids with commas. */
    static List<String> assetIds(String hardWareIds) {
        List<String> ids = new ArrayList<>();
        if (hardWareIds.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(hardWareIds).getAsJsonArray()) {
                ids.add(Store.str(e.getAsJsonObject(), "assetId"));
            }
        } else {
            for (String id : hardWareIds.split(",")) {
                ids.add(id.trim());
            }
        }
        ids.removeIf(String::isEmpty);
        return ids;
    }

    /**
     * 编辑附件 of an order: the files named in deleteFileId go, those of the lists (filenames,
     * attachPath, attachSize, fileTime) that the order does not hold yet are added.
     */
    static JsonObject files(Backend b, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        if (o == null) {
            return Backend.fail(1004, "工单不存在");
        }
        for (String id : r.s("deleteFileId").split(",")) {
            JsonObject f = id.isEmpty() ? null : b.store.get("file", id.trim());
            if (f != null && r.s("requestId").equals(Store.str(f, "correlationId"))) {
                b.store.remove("file", f);
            }
        }
        addFiles(b, r.s("requestId"), r.s("filenames"), r.s("attachPath"), r.s("attachSize"), r.s("fileTime"));
        return Backend.ok(new JsonPrimitive(""));
    }

    /** Files (comma lists of names, paths, sizes, times) as attachments of the record, each path once. */
    static void addFiles(Backend b, String id, String names, String paths, String sizes, String times) {
        String[] n = names.split(","), p = paths.split(","), s = sizes.split(","), t = times.split(",");
        for (int i = 0; i < p.length; i++) {
            boolean held = false;
            for (JsonObject f : b.store.where("file", "correlationId", id)) {
                held |= p[i].equals(Store.str(f, "attachPath"));
            }
            if (p[i].isEmpty() || held) {
                continue;
            }
            JsonObject f = new JsonObject();
            f.addProperty("correlationId", id);
            f.addProperty("type", "1");
            f.addProperty("attachPath", p[i]);
            f.addProperty("filename", i < n.length ? n[i] : "");
            f.addProperty("attachName", i < n.length ? n[i] : "");
            f.addProperty("attachSize", i < s.length ? s[i] : "");
            f.addProperty("fileTime", i < t.length && !t[i].isEmpty() ? t[i] : Backend.now());
            b.store.put("file", f);
        }
    }

    /**
     * The responder's way to the order (WorkTrackBean's rows): who, the order and customer, the
     * departure and arrival times and the time between, and the positions kept, oldest first.
     */
    static JsonObject track(Backend b, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        if (o == null) {
            return Backend.fail(1004, "工单不存在");
        }
        JsonObject emp = b.store.get("employee", Store.str(o, "responseUserId"));
        JsonObject rows = new JsonObject();
        rows.addProperty("name", Store.str(o, "responseUserName"));
        rows.addProperty("departmentName", Store.str(emp, "departmentName"));
        rows.addProperty("groupUserNames", "");
        rows.addProperty("workOrder", Store.str(o, "workOrder"));
        rows.addProperty("customer", Store.str(o, "ownerName"));
        rows.addProperty("outTime", Store.str(o, "outTime"));
        rows.addProperty("enterTime", Store.str(o, "enterTime"));
        rows.addProperty("distanceTime", minutes(Store.str(o, "outTime"), Store.str(o, "enterTime")));
        JsonArray points = new JsonArray();
        for (JsonObject p : b.store.where("position", "requestId", Store.str(o, "requestId"))) {
            JsonObject pt = new JsonObject();
            pt.addProperty("latitude", Store.str(p, "latitude"));
            pt.addProperty("longitude", Store.str(p, "longitude"));
            points.add(pt);
        }
        rows.add("appPositionLocationList", points);
        return Backend.ok(rows);
    }

    /** "N分钟" between two times, "" unless both are given. */
    private static String minutes(String from, String to) {
        long m = WorkOps.minutes(from, to);
        return from.isEmpty() || to.isEmpty() || m < 0 ? "" : m + "分钟";
    }

    /**
     * The device's position report (LocationService): kept on the employee, and as a point of the
     * track of each order the employee is on the way to (16).
     */
    static JsonObject location(Backend b, Req r) {
        JsonObject emp = b.store.get("employee", r.s("currentUserId"));
        if (emp == null) {
            return Backend.fail(1004, "数据不存在");
        }
        for (String f : new String[]{"longitude", "latitude", "address"}) {
            emp.addProperty(f, r.s(f));
        }
        for (JsonObject o : b.store.where("workOrder", "responseUserId", r.s("currentUserId"))) {
            if ("16".equals(Store.str(o, "nowStat"))) {
                JsonObject p = new JsonObject();
                p.addProperty("requestId", Store.str(o, "requestId"));
                p.addProperty("latitude", r.s("latitude"));
                p.addProperty("longitude", r.s("longitude"));
                p.addProperty("placeName", r.s("address"));
                p.addProperty("createDate", Backend.now());
                b.store.put("position", p);
            }
        }
        return Backend.ok(new JsonPrimitive(""));
    }

    /** 投诉: the sender's complaint about an order (ServiceOps.complain), once (complainFlag; again 1050). */
    static JsonObject complain(Backend b, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        if (o == null) {
            return Backend.fail(1004, "工单不存在");
        }
        if (!Store.str(o, "complainFlag").isEmpty()) {
            return Backend.fail(1050, "此工单已投诉");
        }
        JsonObject a = ServiceOps.complain(b, r);
        if (a.getAsJsonObject("message").get("code").getAsInt() == 200) {
            o.addProperty("complainFlag", "1");
            WorkOps.history(b, r, Store.str(o, "requestId"), "投诉", r.s("complainContent"));
        }
        return a;
    }

    /**
     * 转问题: a handled or solved order (9/10) becomes a problem once (toQuestion "1"; again
     * answers 1050), made as the problem screens make one (ServiceOps.question).
     */
    static JsonObject question(Backend b, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        if (o == null) {
            return Backend.fail(1004, "工单不存在");
        }
        if ("1".equals(Store.str(o, "toQuestion"))) {
            return Backend.fail(1050, "数据已存在");
        }
        if (!Arrays.asList("9", "10").contains(Store.str(o, "nowStat"))) {
            return Backend.fail(1021, BUSY);
        }
        JsonObject a = ServiceOps.question(b, r);
        o.addProperty("toQuestion", "1");
        WorkOps.history(b, r, Store.str(o, "requestId"), "转问题", r.s("title"));
        return a;
    }
}
