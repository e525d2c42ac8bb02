package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The replacement backend's asset apply forms (kind "apply", ops "apply.*" and "asset.change"):
 * orderType 1 领用, 2 维修, 3 借用, 4 退库, 5 报废, 6 信息变更, 8 调拨, 9 归还; orderStatus 1 待审核,
 * 2 审核通过, 3 审核不通过, 4 已归还, 5 完成, 6 还原. A form holds assetIds; approving it puts its
 * assets in their new state (AssetOps.CUR_STATUS), and each step adds a history row (model 7/8)
 * and one to each of its assets' 记录.
 */
class ApplyOps {
    /** Order number prefixes by orderType. */
    private static final String[] PREFIX = {"SQ", "LY", "WX", "JY", "TK", "BF", "BG", "SQ", "DB", "GH"};
    /** Names of the orderTypes. */
    private static final String[] TYPES = {"", "领用", "维修", "借用", "退库", "报废", "信息变更", "", "调拨", "归还"};

    /** The name of a form's orderType. */
    static String typeName(JsonObject o) {
        return TYPES[Math.max(0, Math.min(9, Backend.num(Store.str(o, "orderType"))))];
    }

    /** Raises a form (saveOrUpdateAssetOrder): every asset must exist (1038), be free of pending forms (1037) and fit the type (1036). */
    static JsonObject save(Backend b, Req r) {
        Store s = b.store;
        String type = r.s("orderType");
        String user = r.s("applyUser").isEmpty() ? r.s("currentUserId") : r.s("applyUser");
        if (r.s("assetIds").isEmpty()) {
            return Backend.fail(1004, "申请单资产信息不存在");
        }
        for (String id : r.s("assetIds").split(",")) {
            JsonObject a = s.get("asset", id);
            if (a == null || !b.company(r).equals(Store.str(a, "_co"))) {
                return Backend.fail(1038, "资产数据信息不存在");
            }
            if (AssetOps.pendingOrder(s, id) != null) {
                return Backend.fail(1037, "资产已被引用，处于待审核状态");
            }
            if (!AssetOps.eligible(a, type, "4".equals(type) || "9".equals(type) ? user : "")) {
                return Backend.fail(1036, "资产已被占用");
            }
        }
        JsonObject o = newOrder(b, r, type, user, r.s("assetIds"));
        o.addProperty("applyTime", r.s("applyTimes"));
        o.addProperty("expectEndTime", r.s("expectEndTimes"));
        o.addProperty("remark", r.s("remark"));
        for (String[] f : new String[][]{{"areaCode", "areaName"}, {"locationId", "locationName"}, {"callInDepartmentId", "callInDepartmentName"}}) {
            o.addProperty(f[0], r.s(f[0]));
            o.addProperty(f[1], r.s(f[0]).isEmpty() ? "" : AssetOps.display(s, b.company(r), f[0].startsWith("callIn") ? "departmentId" : f[0], r.s(f[0])));
        }
        s.put("apply", o);
        AssetOps.linkFiles(s, r.s("attachPath"), Store.str(o, "orderId"));
        history(b, r, o, "提交申请", Store.str(o, "remark"));
        return Backend.ok(new JsonPrimitive(Store.str(o, "orderId")));
    }

    /**
     * 信息变更 (updateAssetChange): keeps the asset form's new values on a pending type 6 form; they
     * reach the asset when the form is approved. 1005 while another form holds the asset.
     */
    static JsonObject change(Backend b, Req r) {
        Store s = b.store;
        JsonObject a = s.get("asset", r.s("assetId"));
        if (a == null) {
            return Backend.fail(1004, "数据不存在");
        }
        if (AssetOps.pendingOrder(s, r.s("assetId")) != null) {
            return Backend.fail(1005, "此资产正在申请中");
        }
        JsonObject o = newOrder(b, r, "6", r.s("currentUserId"), r.s("assetId"));
        JsonObject changes = new JsonObject();
        for (JsonObject def : s.all("customValue")) {
            String f = Store.str(def, "customValue");
            if (r.f.has(f) && !r.s(f).equals(Store.str(a, f))) {
                changes.addProperty(f, r.s(f));
            }
        }
        o.add("_changes", changes);
        o.addProperty("expectEndTime", Backend.now());
        s.put("apply", o);
        AssetOps.linkFiles(s, r.s("attachPath"), Store.str(o, "orderId"));
        history(b, r, o, "提交申请", "资产信息变更");
        return Backend.ok(new JsonPrimitive(Store.str(o, "orderId")));
    }

    private static JsonObject newOrder(Backend b, Req r, String type, String user, String assetIds) {
        Store s = b.store;
        JsonObject o = new JsonObject();
        String id = s.newId();
        int t = Math.max(0, Math.min(9, Backend.num(type)));
        o.addProperty("orderId", id);
        o.addProperty("orderNumber", PREFIX[t] + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.addProperty("orderType", type);
        o.addProperty("orderStatus", "1");
        o.addProperty("applyUser", user);
        o.addProperty("applyUserName", AssetOps.display(s, "", "associatesId", user));
        o.addProperty("assetIds", assetIds);
        o.addProperty("assetNum", String.valueOf(assetIds.split(",").length));
        o.addProperty("createTime", Backend.now());
        o.addProperty("createUserId", r.s("currentUserId"));
        o.addProperty("_co", b.company(r));
        return o;
    }

    /**
     * The forms of the requester's company: type 1 待办 (pending, for an approver), 2 发起 (raised by
     * the requester), 3 经办 (handled by the requester); filtered by orderType, orderStatus and the
     * text titles; newest first, paged.
     */
    static JsonObject list(Backend b, Req r) {
        String me = r.s("currentUserId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : b.store.all("apply")) {
            boolean mine;
            switch (r.s("type")) {
                case "1":
                    mine = "1".equals(Store.str(o, "orderStatus")) && approver(b, r, o);
                    break;
                case "2":
                    mine = me.equals(Store.str(o, "createUserId")) || me.equals(Store.str(o, "applyUser"));
                    break;
                default:
                    mine = AssetOps.listed(Store.str(o, "_handlers"), me);
                    break;
            }
            if (mine && b.company(r).equals(Store.str(o, "_co"))
                    && (r.s("orderType").isEmpty() || r.s("orderType").equals(Store.str(o, "orderType")))
                    && (r.s("orderStatus").isEmpty() || r.s("orderStatus").equals(Store.str(o, "orderStatus")))
                    && (Store.str(o, "orderNumber") + Store.str(o, "remark") + Store.str(o, "applyUserName")).contains(r.s("titles"))) {
                hits.add(o);
            }
        }
        Collections.reverse(hits);
        hits.replaceAll(o -> b.out(null, o));
        return AssetOps.page(r, hits);
    }

    /**
     * A form (orderId) with isApproval ("1" when the requester may approve or finish it), its
     * assets (assetInfoList) and the other forms of those assets (assetOrderList); a type 6 form
     * lists each changed field's value before and after (assetName).
     */
    static JsonObject detail(Backend b, Req r) {
        Store s = b.store;
        JsonObject o = s.get("apply", r.s("orderId"));
        if (o == null) {
            return Backend.fail(1004, "数据不存在");
        }
        JsonObject rows = b.out(null, o);
        rows.addProperty("isApproval", approver(b, r, o) ? "1" : "0");
        if ("6".equals(Store.str(o, "orderType"))) {
            JsonObject a = s.get("asset", Store.str(o, "assetIds"));
            JsonObject changes = o.getAsJsonObject("_changes");
            JsonObject before = o.has("_before") ? o.getAsJsonObject("_before") : a;
            JsonArray names = new JsonArray();
            for (JsonObject def : s.all("customValue")) {
                String f = Store.str(def, "customValue");
                if (a == null || !(Store.str(def, "typeId").isEmpty() || Store.str(def, "typeId").equals(Store.str(a, "typeId")))) {
                    continue;
                }
                JsonObject n = new JsonObject();
                n.addProperty("customName", Store.str(def, "customName"));
                n.addProperty("changeValue1", AssetOps.display(s, Store.str(o, "_co"), f, Store.str(before, f)));
                n.addProperty("toChange", changes.has(f) ? "1" : "0");
                n.addProperty("changeValue2", AssetOps.display(s, Store.str(o, "_co"), f, Store.str(changes, f)));
                names.add(n);
            }
            rows.add("assetName", names);
            return Backend.ok(rows);
        }
        JsonArray assets = new JsonArray();
        JsonArray related = new JsonArray();
        for (String id : Store.str(o, "assetIds").split(",")) {
            JsonObject a = s.get("asset", id);
            if (a != null) {
                assets.add(b.out(null, a));
            }
            for (JsonObject other : s.all("apply")) {
                if (other != o && AssetOps.listed(Store.str(other, "assetIds"), id) && !related.contains(b.out(null, other))) {
                    related.add(b.out(null, other));
                }
            }
        }
        rows.add("assetInfoList", assets);
        rows.add("assetOrderList", related);
        return Backend.ok(rows);
    }

    /** Whether the requester is an administrator or asset manager (roles 12, 4) of the form's company. */
    static boolean approver(Backend b, Req r, JsonObject o) {
        JsonObject emp = b.store.get("employee", r.s("currentUserId"));
        String roles = "," + Store.str(emp, "roleId") + ",";
        return emp != null && Store.str(o, "_co").equals(Store.str(emp, "companyCode"))
                && (roles.contains(",12,") || roles.contains(",4,"));
    }

    /**
     * Moves forms (orderIds) to status id: 2 approve / 3 refuse a pending form (approvers only,
     * 1008), 4 a borrowing given back, 5 a repair finished, 6 a scrapping undone (approved forms of
     * those types only, 1005 otherwise). Approving puts the assets in the state the form asks for.
     */
    static JsonObject status(Backend b, Req r) {
        Store s = b.store;
        String to = r.s("id");
        List<JsonObject> orders = new ArrayList<>();
        for (String id : r.s("orderIds").split(",")) {
            JsonObject o = s.get("apply", id.trim());
            if (o == null) {
                return Backend.fail(1004, "数据不存在");
            }
            String type = Store.str(o, "orderType");
            String from = Store.str(o, "orderStatus");
            boolean ok = "2".equals(to) || "3".equals(to) ? "1".equals(from)
                    : "2".equals(from) && ("4".equals(to) && "3".equals(type) || "5".equals(to) && "2".equals(type)
                    || "6".equals(to) && "5".equals(type));
            if (!approver(b, r, o)) {
                return Backend.fail(1008, "无权访问");
            }
            if (!ok) {
                return Backend.fail(1005, "单据状态已变更");
            }
            orders.add(o);
        }
        for (JsonObject o : orders) {
            o.addProperty("orderStatus", to);
            o.addProperty("_handlers", Store.str(o, "_handlers") + "," + r.s("currentUserId"));
            String op;
            switch (to) {
                case "2":
                    op = "审核通过";
                    o.addProperty("auditUserId", r.s("currentUserId"));
                    o.addProperty("auditRemark", r.s("remark"));
                    approve(b, o);
                    break;
                case "3":
                    op = "审核不通过";
                    o.addProperty("auditUserId", r.s("currentUserId"));
                    o.addProperty("auditRemark", r.s("remark"));
                    break;
                case "4":
                    op = "借用归还";
                    o.addProperty("backTime", r.s("backTimes"));
                    o.addProperty("backUserName", AssetOps.display(s, "", "associatesId", r.s("backUser")));
                    setAssets(b, o, "0", true);
                    break;
                case "5":
                    op = "维修完成";
                    o.addProperty("repairEndTime", r.s("repairEndTimes"));
                    o.addProperty("repairSums", r.s("repairSums"));
                    for (String id : Store.str(o, "assetIds").split(",")) {
                        repaired(s, id);
                    }
                    break;
                default:
                    op = "报废还原";
                    setAssets(b, o, "0", false);
                    break;
            }
            history(b, r, o, op, r.s("remark"));
        }
        return Backend.ok(new JsonPrimitive(""));
    }

    /** Puts the assets of an approved form in the state its type asks for. */
    private static void approve(Backend b, JsonObject o) {
        Store s = b.store;
        String user = Store.str(o, "applyUser");
        String dept = Store.str(s.get("employee", user), "departmentId");
        for (String id : Store.str(o, "assetIds").split(",")) {
            JsonObject a = s.get("asset", id);
            if (a == null) {
                continue;
            }
            switch (Store.str(o, "orderType")) {
                case "1":
                case "3":
                    a.addProperty("curStatus", "1".equals(Store.str(o, "orderType")) ? "1" : "3");
                    a.addProperty("associatesId", user);
                    a.addProperty("associatesDepId", dept);
                    break;
                case "2":
                    a.addProperty("curStatus", "2");
                    break;
                case "4":
                case "9":
                    a.addProperty("curStatus", "0");
                    a.addProperty("associatesId", "");
                    a.addProperty("associatesDepId", "");
                    break;
                case "5":
                    a.addProperty("curStatus", "4");
                    break;
                case "6":
                    o.add("_before", a.deepCopy());
                    for (Map.Entry<String, JsonElement> c : o.getAsJsonObject("_changes").entrySet()) {
                        a.add(c.getKey(), c.getValue());
                    }
                    break;
                case "8":
                    a.addProperty("associatesDepId", Store.str(o, "callInDepartmentId"));
                    a.addProperty("departmentId", Store.str(o, "callInDepartmentId"));
                    break;
                default:
                    break;
            }
            for (String f : new String[]{"areaCode", "locationId"}) {
                if (!Store.str(o, f).isEmpty()) {
                    a.addProperty(f, Store.str(o, f));
                }
            }
            AssetOps.names(s, a);
        }
    }

    private static void setAssets(Backend b, JsonObject o, String cur, boolean free) {
        for (String id : Store.str(o, "assetIds").split(",")) {
            JsonObject a = b.store.get("asset", id);
            if (a != null) {
                a.addProperty("curStatus", cur);
                if (free) {
                    a.addProperty("associatesId", "");
                    a.addProperty("associatesDepId", "");
                }
                AssetOps.names(b.store, a);
            }
        }
    }

    /** A repaired asset goes back to use when someone uses it, else to stock. */
    private static void repaired(Store s, String id) {
        JsonObject a = s.get("asset", id);
        if (a != null && "2".equals(Store.str(a, "curStatus"))) {
            a.addProperty("curStatus", Store.str(a, "associatesId").isEmpty() ? "0" : "1");
        }
    }

    /** The assets of a repair form (orderId), each with flag "1" once finished and its cost; total 1 when some are finished. */
    static JsonObject repairItems(Backend b, Req r) {
        JsonObject o = b.store.get("apply", r.s("orderId"));
        if (o == null) {
            return Backend.fail(1004, "数据不存在");
        }
        JsonObject done = o.has("_repaired") ? o.getAsJsonObject("_repaired") : new JsonObject();
        JsonArray rows = new JsonArray();
        for (String id : Store.str(o, "assetIds").split(",")) {
            JsonObject a = b.store.get("asset", id);
            JsonObject row = new JsonObject();
            row.addProperty("assetId", id);
            row.addProperty("assetCode", Store.str(a, "assetCode"));
            row.addProperty("assetName", Store.str(a, "assetName"));
            row.addProperty("flag", done.has(id) ? "1" : "0");
            row.addProperty("wasteMoney", Store.str(done, id));
            rows.add(row);
        }
        JsonObject answer = Backend.ok(rows);
        answer.addProperty("total", done.size() > 0 ? 1 : 0);
        return answer;
    }

    /** Finishes the repair of single assets (arrayJson [{assetId, repairSum}]); the form is 完成 once all are. */
    static JsonObject repairDone(Backend b, Req r) {
        JsonObject o = b.store.get("apply", r.any("orderId", "orderIds"));
        if (o == null) {
            return Backend.fail(1004, "数据不存在");
        }
        if (!approver(b, r, o)) {
            return Backend.fail(1008, "无权访问");
        }
        if (!"2".equals(Store.str(o, "orderType")) || !"2".equals(Store.str(o, "orderStatus"))) {
            return Backend.fail(1005, "单据状态已变更");
        }
        JsonObject done = o.has("_repaired") ? o.getAsJsonObject("_repaired") : new JsonObject();
        for (JsonElement e : JsonParser.parseString(r.s("arrayJson")).getAsJsonArray()) {
            String id = Store.str(e.getAsJsonObject(), "assetId");
            if (AssetOps.listed(Store.str(o, "assetIds"), id)) {
                done.addProperty(id, Store.str(e.getAsJsonObject(), "repairSum"));
                repaired(b.store, id);
            }
        }
        o.add("_repaired", done);
        o.addProperty("_handlers", Store.str(o, "_handlers") + "," + r.s("currentUserId"));
        if (done.size() == Store.str(o, "assetIds").split(",").length) {
            o.addProperty("orderStatus", "5");
            o.addProperty("repairEndTime", r.s("repairEndTimes"));
        }
        history(b, r, o, "维修完成", "");
        return Backend.ok(new JsonPrimitive(""));
    }

    private static void history(Backend b, Req r, JsonObject o, String operation, String content) {
        AssetOps.history(b, r, Store.str(o, "orderId"), "1".equals(r.side) ? "7" : "8", operation, content);
        for (String id : Store.str(o, "assetIds").split(",")) {
            AssetOps.history(b, r, id, "4", operation, typeName(o) + "单" + Store.str(o, "orderNumber"));
        }
    }
}
