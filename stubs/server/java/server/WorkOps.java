package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement backend's work-order handlers (ops "work.*" of endpoints.txt): sending a work
 * order, the work-order lists (pending, all, handled, sent), assigning, accepting and
 * choosing on-site or remote, each action leaving a "history" record; an order's SLA compliance
 * and what is related to it; and the usage guides.
 * The work-order record is described at the head of the work-desk block of endpoints.txt.
 */
class WorkOps {
    /** States that end a work order: closed, solved, cancelled. */
    static final List<String> ENDED = Arrays.asList("5", "10", "11");

    static JsonObject handle(Backend b, Backend.Endpoint e, Req r) {
        switch (e.op) {
            case "work.save":
                return save(b, r);
            case "work.assign":
                return assign(b, r);
            case "work.accept":
                return accept(b, r);
            case "work.mode":
                return mode(b, r);
            case "work.guides":
                return guides(b, r);
            case "work.guideRead":
                return guideRead(b, r);
            case "work.detail":
            case "work.sla":
                return sla(b, e, r);
            case "work.related":
                return related(b, r);
            default:
                throw new IllegalStateException("unknown operation " + e.op);
        }
    }

    /**
     * A new work order from SendWorkActivity: unassigned (nowStat 0) unless a handler
     * (processPeopleReq) was chosen, then assigned to them (3). The uploaded files named in
     * attachPath become its attachments. Answers WorkBean's rows: overLimit "0" and the ids.
     */
    static JsonObject save(Backend b, Req r) {
        Store s = b.store;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> m : r.f.entrySet()) {
            if (m.getValue().isJsonPrimitive()) {
                o.add(m.getKey(), m.getValue());
            }
        }
        String id = s.newId();
        String now = Backend.now();
        o.addProperty("requestId", id);
        o.addProperty("eventId", id);
        o.addProperty("workOrder", "GD" + now.substring(0, 10).replace("-", "") + id);
        o.addProperty("requestCode", "0");
        o.addProperty("requestType", "1");
        o.addProperty("isLeader", "1");
        o.addProperty("workNum", 1);
        o.addProperty("outsourceFlag", r.s("outsourceFlag").isEmpty() ? "0" : r.s("outsourceFlag"));
        String sender = r.s("sendUser").isEmpty() ? r.s("currentUserId") : r.s("sendUser");
        JsonObject emp = s.get("employee", sender);
        o.addProperty("sendUser", sender);
        o.addProperty("sendUserName", Store.str(emp, "name"));
        o.addProperty("mobilePhone", Store.str(emp, "mobilePhone"));
        o.addProperty("sendDate", now);
        o.addProperty("createDate", now);
        o.addProperty("createUserId", r.s("currentUserId"));
        o.addProperty("ownerName", Store.str(s.get("company", r.s("ownerCode")), "companyName"));
        String server = Store.str(s.get("company", r.s("serviceProviderCode")), "companyName");
        o.addProperty("serverName", server);
        o.addProperty("serviceProviderName", server);
        JsonObject level = s.get("slaTemplate", r.s("levelId"));
        if (level != null && r.s("levelName").isEmpty()) {
            o.addProperty("levelName", Store.str(level, "levelName"));
        }
        o.addProperty("completeDate", deadline(now, r.s("days"), r.s("hours")));
        o.addProperty("nowStat", "0");
        o.addProperty("treatment", "");
        if (!r.s("processPeopleReq").isEmpty()) {
            respond(s, o, r.s("processPeopleReq"));
        }
        s.put("workOrder", o);
        String[] paths = r.s("attachPath").split(",");
        for (String path : paths) {
            JsonObject f = path.isEmpty() ? null : s.find("file", "path", path);
            if (f != null) {
                f.addProperty("correlationId", id);
                f.addProperty("attachPath", path);
                f.addProperty("attachSize", Store.str(f, "size"));
            }
        }
        history(b, r, id, "发起工单", Store.str(o, "title"));
        if (!r.s("processPeopleReq").isEmpty()) {
            history(b, r, id, "指派", "指派给" + Store.str(o, "responseUserName"));
        }
        JsonObject rows = new JsonObject();
        rows.addProperty("overLimit", "0");
        rows.addProperty("requestId", id);
        rows.addProperty("workOrder", Store.str(o, "workOrder"));
        return Backend.ok(rows);
    }

    /** Makes the employee the order's responder: assigned (nowStat 3), waiting to be accepted. */
    static void respond(Store s, JsonObject o, String employeeId) {
        JsonObject emp = s.get("employee", employeeId);
        o.addProperty("responseUserId", employeeId);
        o.addProperty("responseUserName", Store.str(emp, "name"));
        o.addProperty("responseUserPhone", Store.str(emp, "mobilePhone"));
        o.addProperty("nowStat", "3");
        o.addProperty("treatment", "");
    }

    /** The SLA deadline: days and hours after the time; "" without an SLA (a simple user's order). */
    static String deadline(String from, String days, String hours) {
        if (days.isEmpty() && hours.isEmpty()) {
            return "";
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long at = f.parse(from).getTime() + (Backend.num(days) * 24L + Backend.num(hours)) * 3600_000L;
            return f.format(new Date(at));
        } catch (ParseException ex) {
            return from;
        }
    }

    /**
     * A work-order list (kind 1 of the lists ServiceOps.todo answers), by the URL: queryBeDealtByPage
     * = what the requester must act on (the responder's
     * open orders, unassigned ones for admins and service desks (roleId 12/10) of the handling
     * company, those waiting for the sender's confirmation), queryWorkOrderAllByPage = every order
     * of the requester's company, queryJinbanBeDealtByPage = those the requester has acted on after
     * sending, queryBeDealtFaqiByPage = those the requester sent. Filters: nowStat, content (title or description), contractId, ownerCode /
     * serviceProviderCode, startDate/endDate on sendDate; newest first, paged.
     */
    static JsonObject list(Backend b, Req r) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : visible(b, r)) {
            String stat = Store.str(o, "nowStat");
            boolean in = "queryWorkOrderAllByPage".equals(r.name) || ("queryBeDealtByPage".equals(r.name) && todo(b, r, o))
                    || ("queryBeDealtFaqiByPage".equals(r.name) && me(r).equals(Store.str(o, "sendUser")))
                    || ("queryJinbanBeDealtByPage".equals(r.name) && actedOn(b, r, o));
            in &= r.s("nowStat").isEmpty() || r.s("nowStat").equals(stat);
            in &= r.s("content").isEmpty() || Store.str(o, "title").contains(r.s("content"))
                    || Store.str(o, "requestContent").contains(r.s("content"));
            for (String k : new String[]{"contractId", "ownerCode", "serviceProviderCode"}) {
                in &= r.s(k).isEmpty() || r.s(k).equals(Store.str(o, k));
            }
            String day = Store.str(o, "sendDate");
            in &= r.s("startDate").isEmpty() || day.compareTo(r.s("startDate")) >= 0;
            in &= r.s("endDate").isEmpty() || day.substring(0, Math.min(10, day.length())).compareTo(r.s("endDate")) <= 0;
            if (in) {
                hits.add(0, o);
            }
        }
        int total = hits.size();
        hits = Backend.slice(r, hits);
        JsonArray rows = new JsonArray();
        String now = Backend.now();
        for (JsonObject o : hits) {
            JsonObject row = b.out(null, o);
            row.addProperty("kind", "1");
            row.addProperty("majorkey", Store.str(o, "requestId"));
            row.addProperty("content", Store.str(o, "title"));
            String due = Store.str(o, "completeDate");
            row.addProperty("isOverStat", !due.isEmpty() && !ENDED.contains(Store.str(o, "nowStat"))
                    && now.compareTo(due) > 0 ? "1" : "0");
            rows.add(row);
        }
        JsonObject a = Backend.ok(rows);
        a.addProperty("total", total);
        return a;
    }

    /** Pending count of the work desk's 工单 tab: the requester's todo orders. */
    static int todoCount(Backend b, Req r) {
        int n = 0;
        for (JsonObject o : visible(b, r)) {
            n += todo(b, r, o) ? 1 : 0;
        }
        return n;
    }

    private static String me(Req r) {
        return r.s("currentUserId");
    }

    /** Orders of the requester's company: as the owner (ownerCode) or the handling company (serviceProviderCode). */
    static List<JsonObject> visible(Backend b, Req r) {
        String co = b.company(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.store.all("workOrder")) {
            if (!co.isEmpty() && (co.equals(Store.str(o, "ownerCode")) || co.equals(Store.str(o, "serviceProviderCode")))) {
                out.add(o);
            }
        }
        return out;
    }

    static boolean todo(Backend b, Req r, JsonObject o) {
        String stat = Store.str(o, "nowStat");
        if (ENDED.contains(stat)) {
            return false;
        }
        if ("9".equals(stat)) {
            return me(r).equals(Store.str(o, "sendUser"));
        }
        if ("0".equals(stat) || "18".equals(stat)) {
            JsonObject emp = b.store.get("employee", me(r));
            String role = Store.str(emp, "roleId");
            return Store.str(emp, "companyCode").equals(Store.str(o, "serviceProviderCode"))
                    && (role.contains("12") || role.contains("10"));
        }
        return me(r).equals(Store.str(o, "responseUserId"));
    }

    private static boolean actedOn(Backend b, Req r, JsonObject o) {
        for (JsonObject h : b.store.where("history", "relatId", Store.str(o, "requestId"))) {
            if (me(r).equals(Store.str(h, "operatorId")) && !"发起工单".equals(Store.str(h, "operationName"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 指派 (WorkAssignedActivity): the main order goes to responseUserId; each designList entry
     * becomes a sub order (isLeader "3", leaderRequestId) assigned to its person, and the main
     * order then leads them (isLeader "2", workNum). Ended or waiting-for-confirmation orders
     * refuse (1009).
     */
    static JsonObject assign(Backend b, Req r) {
        Store s = b.store;
        JsonObject o = s.get("workOrder", r.s("requestId"));
        if (o == null) {
            return Backend.fail(1004, "工单不存在");
        }
        if (ENDED.contains(Store.str(o, "nowStat")) || "9".equals(Store.str(o, "nowStat"))) {
            return Backend.fail(1009, "此工单不允许指派");
        }
        if (r.s("responseUserId").isEmpty() || s.get("employee", r.s("responseUserId")) == null) {
            return Backend.fail(1004, "处理人不存在");
        }
        for (String k : new String[]{"urgentStatus", "responseDes", "chargeTypeId", "levelId", "days", "hours"}) {
            if (!r.s(k).isEmpty()) {
                o.addProperty(k, r.s(k));
            }
        }
        if (!r.s("serviceProviderCode").isEmpty() && !r.s("serviceProviderCode").equals(Store.str(o, "serviceProviderCode"))) {
            String server = Store.str(s.get("company", r.s("serviceProviderCode")), "companyName");
            o.addProperty("serviceProviderCode", r.s("serviceProviderCode"));
            o.addProperty("serverName", server);
            o.addProperty("serviceProviderName", server);
        }
        respond(s, o, r.s("responseUserId"));
        history(b, r, Store.str(o, "requestId"), "指派", "指派给" + Store.str(o, "responseUserName")
                + (r.s("responseDes").isEmpty() ? "" : "：" + r.s("responseDes")));
        JsonElement design = r.s("designList").isEmpty() ? new JsonArray() : JsonParser.parseString(r.s("designList"));
        JsonArray subs = o.has("designList") ? o.getAsJsonArray("designList") : new JsonArray();
        for (JsonElement d : design.getAsJsonArray()) {
            JsonObject want = d.getAsJsonObject();
            JsonObject sub = o.deepCopy();
            String id = s.newId();
            sub.addProperty("requestId", id);
            sub.addProperty("eventId", id);
            sub.addProperty("workOrder", Store.str(o, "workOrder") + "-" + (subs.size() + 1));
            sub.addProperty("isLeader", "3");
            sub.addProperty("leaderRequestId", Store.str(o, "requestId"));
            sub.remove("designList");
            sub.addProperty("responseDes", Store.str(want, "responseDes"));
            String co = Store.str(want, "serviceProviderCode");
            if (!co.isEmpty()) {
                sub.addProperty("serviceProviderCode", co);
                sub.addProperty("serverName", Store.str(s.get("company", co), "companyName"));
            }
            respond(s, sub, Store.str(want, "responseUserId"));
            s.put("workOrder", sub);
            history(b, r, id, "指派", "指派给" + Store.str(sub, "responseUserName"));
            JsonObject row = new JsonObject();
            row.addProperty("requestId", id);
            row.addProperty("workOrder", Store.str(sub, "workOrder"));
            row.addProperty("responseUserId", Store.str(sub, "responseUserId"));
            row.addProperty("responseUserName", Store.str(sub, "responseUserName"));
            row.addProperty("responseCompanyCode", Store.str(sub, "serviceProviderCode"));
            row.addProperty("responseCompanyName", Store.str(sub, "serverName"));
            row.addProperty("outsourceFlag", Store.str(sub, "outsourceFlag"));
            subs.add(row);
        }
        if (subs.size() > 0) {
            o.add("designList", subs);
            o.addProperty("isLeader", "2");
            o.addProperty("workNum", subs.size() + 1);
        }
        return Backend.ok(new JsonPrimitive(""));
    }

    /** The refusal of an accept / on-site request, or null: 1004 no such order, 1021 not the requester's to act on in this state. */
    private static JsonObject refuse(JsonObject o, Req r, String state) {
        if (o == null) {
            return Backend.fail(1004, "工单不存在");
        }
        if (!me(r).equals(Store.str(o, "responseUserId")) || !state.equals(Store.str(o, "nowStat"))) {
            return Backend.fail(1021, "此工单已被其他人操作，不能进行此操作");
        }
        return null;
    }

    /** 接单: the responder accepts an assigned order (3 -> 4, 处理中) with the expected completion time. */
    static JsonObject accept(Backend b, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        JsonObject refused = refuse(o, r, "3");
        if (refused != null) {
            return refused;
        }
        o.addProperty("nowStat", "4");
        o.addProperty("expectDate", r.s("expectDate"));
        o.addProperty("acceptDate", Backend.now());
        history(b, r, Store.str(o, "requestId"), "接单", "预计完成时间：" + r.s("expectDate"));
        return Backend.ok(new JsonPrimitive(""));
    }

    /** 去现场 / 非现场: the responder of an accepted order picks on-site (eventMode 1 -> treatment "1") or remote ("0"). */
    static JsonObject mode(Backend b, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        JsonObject refused = refuse(o, r, "4");
        if (refused != null) {
            return refused;
        }
        boolean onSite = "1".equals(r.s("eventMode"));
        o.addProperty("treatment", onSite ? "1" : "0");
        o.addProperty("expectDate", r.s("expectDate"));
        history(b, r, Store.str(o, "requestId"), onSite ? "去现场" : "非现场",
                (onSite ? "预计到达时间：" : "预计完成时间：") + r.s("expectDate"));
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * Adds a "history" record of a work order (model "1"), as the history tab lists them: the
     * operation, its text, the acting employee (operatorId, name) and the time.
     */
    static void history(Backend b, Req r, String requestId, String operation, String content) {
        JsonObject h = new JsonObject();
        h.addProperty("relatId", requestId);
        h.addProperty("requestId", requestId);
        h.addProperty("model", "1");
        h.addProperty("operationName", operation);
        h.addProperty("histroyContent", content);
        h.addProperty("operatorId", me(r));
        h.addProperty("name", Store.str(b.store.get("employee", me(r)), "name"));
        h.addProperty("createTime", Backend.now());
        b.store.put("history", h);
    }

    /**
     * The user (userName) has gone through the guide named modelName: a "guideRead" record, and
     * the first-login guide is no longer offered (guideFlag "0"). Answers "1" once every guide of
     * the side is read, else "0".
     */
    static JsonObject guideRead(Backend b, Req r) {
        String user = r.s("userName");
        if (!read(b, user, r.s("modelName"))) {
            JsonObject mark = new JsonObject();
            mark.addProperty("userName", user);
            mark.addProperty("modelName", r.s("modelName"));
            b.store.put("guideRead", mark);
        }
        JsonObject account = b.store.find("account", "userName", user);
        if (account != null) {
            account.addProperty("guideFlag", "0");
        }
        for (JsonObject g : b.store.all("guide")) {
            String side = Store.str(g, "_side");
            if ((side.isEmpty() || side.equals(r.side)) && !read(b, user, Store.str(g, "modelName"))) {
                return Backend.ok(new JsonPrimitive("0"));
            }
        }
        return Backend.ok(new JsonPrimitive("1"));
    }

    private static boolean read(Backend b, String user, String modelName) {
        for (JsonObject g : b.store.where("guideRead", "userName", user)) {
            if (modelName.equals(Store.str(g, "modelName"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The page of the stored guide whose modelUrl the path names under /guide/ (GuideWebActivity
     * loads GuideUri + modelUrl), or null: its name, and a button that tells the app's bridge the
     * guide is finished (finishCurrentPager, which the app answers with uploadGuideCheck).
     */
    static String guidePage(Backend b, String path) {
        JsonObject g = path.startsWith("/guide/") ? b.store.find("guide", "modelUrl", path.substring(6)) : null;
        if (g == null) {
            return null;
        }
        String name = Store.str(g, "modelName");
        JsonObject done = new JsonObject();
        done.addProperty("currentTag", name);
        done.addProperty("title1", "已完成：" + name);
        done.addProperty("title2", "继续了解其他功能");
        done.addProperty("message", "");
        return "<!DOCTYPE html>\n<html>\n<head><meta charset=\"utf-8\"><title>使用引导</title></head>\n<body>\n"
                + "<h3 id=\"name\"></h3>\n<button onclick=\"done()\">完成</button>\n<script>\n"
                + "var guide = " + new com.google.gson.Gson().toJson(done) + ";\n"
                + "document.getElementById('name').textContent = guide.currentTag;\n"
                + "function done() { TestJavascriptBridge.callHandler('finishCurrentPager', JSON.stringify(guide)); }\n"
                + "</script>\n</body>\n</html>\n";
    }

    /**
     * An order's SLA compliance (work.sla; work.detail answers the order with the same fields):
     * the limits of its SLA level (slaTemplate levelId) in minutes (slaResponses, slaArrival,
     * slaComplete), the minutes from sending to its first 接单, 到达 and 处理 history rows
     * (slaResponse, slaArrive, slaDealt) and isSlaResponse / isSlaArrive / isSlaDealt, "1" within
     * the limit, "0" over it; a step that has not happened, or an order without a level, has none.
     */
    static JsonObject sla(Backend b, Backend.Endpoint e, Req r) {
        JsonObject o = b.store.get("workOrder", r.s("requestId"));
        if (o == null) {
            return Backend.fail(1004, "数据不存在");
        }
        JsonObject rows = "work.detail".equals(e.op) ? b.out(null, o) : new JsonObject();
        JsonObject level = b.store.get("slaTemplate", Store.str(o, "levelId"));
        if (level == null) {
            return Backend.ok(rows);
        }
        String[][] steps = {{"接单", "response", "slaResponses", "slaResponse", "isSlaResponse"},
                {"到达", "arrival", "slaArrival", "slaArrive", "isSlaArrive"},
                {"处理", "complete", "slaComplete", "slaDealt", "isSlaDealt"}};
        for (String[] st : steps) {
            long limit = Backend.num(Store.str(level, st[1] + "Day")) * 1440L + Backend.num(Store.str(level, st[1] + "Hour")) * 60L
                    + Backend.num(Store.str(level, st[1] + "Minute"));
            rows.addProperty(st[2], limit);
            for (JsonObject h : b.store.where("history", "relatId", Store.str(o, "requestId"))) {
                long used = minutes(Store.str(o, "sendDate"), Store.str(h, "createTime"));
                if (st[0].equals(Store.str(h, "operationName")) && used >= 0) {
                    rows.addProperty(st[3], used);
                    rows.addProperty(st[4], used <= limit ? "1" : "0");
                    break;
                }
            }
        }
        return Backend.ok(rows);
    }

    /** Whole minutes from one time to a later one ("yyyy-MM-dd HH:mm:ss"), -1 when either is no such time. */
    static long minutes(String from, String to) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return (f.parse(to).getTime() - f.parse(from).getTime()) / 60000;
        } catch (ParseException ex) {
            return -1;
        }
    }

    /**
     * 相关 of a work order (requestId) or of a problem (questionId) as WorkRelatedBean rows: the
     * order's leader and the other orders it leads, and the problem and the knowledge made from
     * the order (rows that open the order); a problem's order.
     */
    static JsonObject related(Backend b, Req r) {
        Store s = b.store;
        JsonArray rows = new JsonArray();
        JsonObject q = s.get("question", r.s("questionId"));
        if (q != null) {
            JsonObject o = s.get("workOrder", Store.str(q, "requestId"));
            if (o != null) {
                rows.add(relation(o));
            }
            return Backend.ok(rows);
        }
        JsonObject x = s.get("workOrder", r.s("requestId"));
        if (x == null) {
            return Backend.ok(rows);
        }
        String id = Store.str(x, "requestId");
        String lead = Store.str(x, "leaderRequestId").isEmpty() ? id : Store.str(x, "leaderRequestId");
        for (JsonObject o : s.all("workOrder")) {
            if (o != x && (lead.equals(Store.str(o, "requestId")) || lead.equals(Store.str(o, "leaderRequestId")))) {
                rows.add(relation(o));
            }
        }
        List<JsonObject> made = new ArrayList<>(s.where("question", "requestId", id));
        for (JsonObject k : s.where("knowledge", "associationId", id)) {
            if ("0".equals(Store.str(k, "associationType"))) {
                made.add(k);
            }
        }
        for (JsonObject m : made) {
            JsonObject row = relation(x);
            row.addProperty("title", Store.str(m, m.has("questionTitle") ? "questionTitle" : "tagContent"));
            row.addProperty("sendUser", Store.str(m, "createUserId"));
            row.addProperty("sendUserName", Store.str(s.get("employee", Store.str(m, "createUserId")), "name"));
            row.addProperty("companyName", Store.str(s.get("company", Store.str(m, "_co")), "companyName"));
            row.addProperty("sendDate", Store.str(m, "createDate"));
            row.addProperty("isLeader", "");
            row.addProperty("nowStat", "");
            rows.add(row);
        }
        return Backend.ok(rows);
    }

    /** A WorkRelatedBean row of an order. */
    private static JsonObject relation(JsonObject o) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"requestId", "outsourceFlag", "sendUser", "title", "sendUserName", "sendDate", "isLeader", "nowStat"}) {
            row.addProperty(f, Store.str(o, f));
        }
        row.addProperty("relationId", Store.str(o, "requestId"));
        row.addProperty("companyName", Store.str(o, "ownerName"));
        return row;
    }

    /** Usage guides of the requester's side ("guide" records: cate "1"-"4", modelName, modelUrl), grouped by cate; modelFlag "1" once the user (userName) read it. */
    static JsonObject guides(Backend b, Req r) {
        Map<String, JsonArray> byCate = new LinkedHashMap<>();
        for (JsonObject g : b.store.all("guide")) {
            String side = Store.str(g, "_side");
            if (side.isEmpty() || side.equals(r.side)) {
                JsonObject o = b.out(null, g);
                o.addProperty("modelFlag", read(b, r.s("userName"), Store.str(g, "modelName")) ? "1" : "0");
                byCate.computeIfAbsent(Store.str(g, "cate"), k -> new JsonArray()).add(o);
            }
        }
        JsonObject rows = new JsonObject();
        byCate.forEach(rows::add);
        return Backend.ok(rows);
    }
}
