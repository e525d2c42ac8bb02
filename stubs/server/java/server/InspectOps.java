package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * The replacement backend's inspection and consumable handlers (ops "inspect.*" of endpoints.txt):
 * groups listed with their members (index and point groups), records answered with the records
 * their id lists name (a point's indexes, a route's points), saves that keep a JSON text field
 * as JSON (an index's options), valid/stopped switches, plans, and carrying out orders. An order
 * (patrolOrder: status 1 to claim, 2 not started, 3 executing, 4 ended) has its objects
 * (patrolOrderObject: objectCode or sourceId is what its QR code holds, resultType 2 not yet
 * inspected, 1 normal, 0 exception; patrolOrderResultList: the items to check).
 */
class InspectOps {

    static JsonObject handle(Backend b, Backend.Endpoint e, Req r) {
        switch (e.op) {
            case "inspect.tree":
                return tree(b, e, r);
            case "inspect.nest": {
                JsonObject a = "get".equals(e.opt("of")) ? b.get(e, r) : b.list(e, r);
                JsonElement rows = a.get("rows");
                if (rows != null && rows.isJsonObject()) {
                    nest(b, rows.getAsJsonObject(), e.opt("nest"));
                } else if (rows != null && rows.isJsonArray()) {
                    for (JsonElement row : rows.getAsJsonArray()) {
                        nest(b, row.getAsJsonObject(), e.opt("nest"));
                    }
                }
                return a;
            }
            case "inspect.save": {
                // save; a duplicate (unique=) answers dupcode=; parse=text:field keeps the JSON
                // text of a request field as JSON; names=idField:kind:nameField,.. copies the name
                // of the record an id names
                JsonObject a = b.save(e, r);
                if (a.getAsJsonObject("message").get("code").getAsInt() == 1050 && e.opt.containsKey("dupcode")) {
                    return Backend.fail(Backend.num(e.opt("dupcode")), "编码重复");
                }
                JsonObject rec = a.has("rows") && a.get("rows").isJsonPrimitive() ? b.store.get(e.kind, a.get("rows").getAsString()) : null;
                for (String[] p : Backend.pairs(e.opt("parse"))) {
                    if (rec != null && !r.s(p[0]).isEmpty()) {
                        rec.add(p[1], JsonParser.parseString(r.s(p[0])));
                    }
                }
                for (String n : e.opt("names").split(",")) {
                    String[] p = n.split(":");
                    if (rec != null && p.length == 3) {
                        rec.addProperty(p[2], Store.str(b.store.get(p[1], Store.str(rec, p[0])), p[2]));
                    }
                }
                return a;
            }
            case "inspect.typetree":
                return typeTree(b, e, r);
            case "inspect.toggle": {
                // flips field (default validFlag) of the record named by the id between on and off
                JsonObject rec = b.one(e, r);
                if (rec == null) {
                    return Backend.fail(1004, "数据不存在");
                }
                String f = e.opt.containsKey("field") ? e.opt("field") : "validFlag";
                String on = e.opt.containsKey("on") ? e.opt("on") : "0";
                rec.addProperty(f, on.equals(Store.str(rec, f)) ? e.opt("off") : on);
                return Backend.ok(new JsonPrimitive(""));
            }
            case "inspect.plan":
                return plan(b, e, r);
            case "inspect.invalid": {
                // the plan's points or assets that are no longer valid
                JsonArray rows = new JsonArray();
                String kind = "0".equals(r.s("objectType")) ? "patrolPoint" : "2".equals(r.s("objectType")) ? "asset" : "";
                for (String id : r.s("objectIds").split(",")) {
                    JsonObject o = kind.isEmpty() || id.isEmpty() ? null : b.store.get(kind, id);
                    if (o != null && "2".equals(Store.str(o, "validFlag"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("objectId", id);
                        row.addProperty("validFlag", "2");
                        rows.add(row);
                    }
                }
                return Backend.ok(rows);
            }
            case "inspect.take": {
                // claim (the requester) or assign (patrolUserId) an order, which then has not started
                JsonObject order = b.store.get("patrolOrder", r.s("patrolId"));
                if (order == null) {
                    return Backend.fail(201, "巡检单不存在");
                }
                if ("4".equals(Store.str(order, "status"))) {
                    return Backend.fail(1022, "巡检单已结束");
                }
                String user = r.s("patrolUserId").isEmpty() ? r.s("currentUserId") : r.s("patrolUserId");
                if (r.s("patrolUserId").isEmpty() && !Store.str(order, "patrolUserId").isEmpty()) {
                    return Backend.fail(1066, "巡检单已经被申领");
                }
                order.addProperty("patrolUserId", user);
                order.addProperty("patrolUserName", Store.str(b.store.get("employee", user), "name"));
                order.addProperty("status", "2");
                return Backend.ok(new JsonPrimitive(""));
            }
            case "inspect.scan":
                return scan(b, r);
            case "inspect.result":
                return result(b, r);
            default:
                throw new IllegalStateException("unknown operation " + e.op);
        }
    }

    /**
     * Saves a plan (isDraft "1": status 4 draft, else 0 not started; a new plan is valid) with the
     * names of its company, inspector and creator and its objects (objectType 0 points, 1 a route,
     * 2 assets; objectIds) as {objectId, objectName, objectCode, validFlag}.
     */
    static JsonObject plan(Backend b, Backend.Endpoint e, Req r) {
        Store s = b.store;
        JsonObject a = b.save(e, r);
        JsonObject p = s.get("patrolPlan", a.get("rows").getAsString());
        p.addProperty("status", "1".equals(r.s("isDraft")) ? "4" : "0");
        if (!p.has("validFlag")) {
            p.addProperty("validFlag", "0");
            p.addProperty("planCode", "XJJH" + Store.str(p, "planId"));
            p.addProperty("createUserName", Store.str(s.get("employee", r.s("currentUserId")), "name"));
        }
        JsonObject co = s.find("friend", "serverId", r.s("serverId"));
        p.addProperty("serverName", co != null ? Store.str(co, "serverName") : Store.str(s.get("company", r.s("serverId")), "companyName"));
        p.addProperty("planUserName", Store.str(s.get("employee", r.s("planUserId")), "name"));
        String[] kind = {"patrolPoint", "patrolRoute", "asset"};
        String[][] names = {{"pointName", "pointCode"}, {"routeName", "routeId"}, {"assetName", "assetCode"}};
        int t = Backend.num(r.s("objectType"));
        JsonArray objects = new JsonArray();
        for (String id : r.s("objectIds").split(",")) {
            JsonObject o = id.isEmpty() ? null : s.get(kind[t], id);
            if (o != null) {
                JsonObject row = new JsonObject();
                row.addProperty("objectId", id);
                row.addProperty("objectName", Store.str(o, names[t][0]));
                row.addProperty("objectCode", Store.str(o, names[t][1]));
                row.addProperty("validFlag", Store.str(o, "validFlag"));
                objects.add(row);
            }
        }
        p.add("objects", objects);
        return a;
    }

    /**
     * A scanned code (param3: the object's code or id) in the order (patrolId) being carried out
     * by the requester: answers the order object's id.
     */
    static JsonObject scan(Backend b, Req r) {
        JsonObject order = b.store.get("patrolOrder", r.s("patrolId"));
        if (order == null) {
            return Backend.fail(1004, "数据不存在");
        }
        if (!r.s("currentUserId").equals(Store.str(order, "patrolUserId"))) {
            return Backend.fail(1008, "你无权访问");
        }
        for (JsonObject o : b.store.where("patrolOrderObject", "patrolId", r.s("patrolId"))) {
            if (r.s("param3").equals(Store.str(o, "objectCode")) || r.s("param3").equals(Store.str(o, "sourceId"))) {
                return Backend.ok(new JsonPrimitive(Store.str(o, "objectId")));
            }
        }
        return Backend.fail(1070, "巡检单中未查找到当前对象");
    }

    /**
     * The results of one order object (patrolOrderResultList, each resultType "1" normal / "0"
     * exception): the object becomes normal or exceptional (resultType 1 / 0, 2 = not yet), each
     * exception becomes a patrolResult (status 0 待修复), and the order counts its objects and
     * is executing (3) or, when none is left, ended (4).
     */
    static JsonObject result(Backend b, Req r) {
        Store s = b.store;
        JsonObject order = s.get("patrolOrder", r.s("patrolId"));
        JsonObject obj = s.get("patrolOrderObject", r.s("objectId"));
        if (order == null || obj == null || !r.f.has("patrolOrderResultList")) {
            return Backend.fail(1004, "数据不存在");
        }
        JsonArray results = r.f.getAsJsonArray("patrolOrderResultList");
        boolean normal = true;
        for (JsonElement el : results) {
            JsonObject res = el.getAsJsonObject();
            if ("0".equals(Store.str(res, "resultType"))) {
                normal = false;
                JsonObject err = new JsonObject();
                for (String f : new String[]{"itemName", "itemCode", "itemType", "resultNote", "exception", "attachPath"}) {
                    err.addProperty(f, Store.str(res, f));
                }
                for (String f : new String[]{"patrolId", "patrolName", "patrolCode", "serverId", "patrolUserId", "objectType"}) {
                    err.addProperty(f, Store.str(order, f));
                }
                for (String f : new String[]{"objectName", "objectCode", "location"}) {
                    err.addProperty(f, Store.str(obj, f));
                }
                err.addProperty("status", "0");
                err.addProperty("patrolTime", Backend.now().replace(' ', 'T'));
                err.addProperty("processTime", Backend.now().replace(' ', 'T'));
                err.addProperty("_co", Store.str(order, "_co"));
                s.put("patrolResult", err);
            }
        }
        obj.add("patrolOrderResultList", results);
        obj.addProperty("resultType", normal ? "1" : "0");
        int[] n = new int[3];
        for (JsonObject o : s.where("patrolOrderObject", "patrolId", r.s("patrolId"))) {
            n[Backend.num(Store.str(o, "resultType"))]++;
        }
        order.addProperty("exceptionPatrolNum", n[0]);
        order.addProperty("normalPatrolNum", n[1]);
        order.addProperty("notPatrolNum", n[2]);
        order.addProperty("status", n[2] == 0 ? "4" : "3");
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * The groups of the requester's company (kind of the row), paged, each with the list of its
     * members (children=kind:linkField:listName) that match the request (its like= and fields).
     */
    static JsonObject tree(Backend b, Backend.Endpoint e, Req r) {
        String[] c = e.opt("children").split(":");
        Backend.Endpoint members = new Backend.Endpoint();
        members.kind = c[0];
        members.opt.put("own", "");
        members.opt.put("nofilter", e.opt("nofilter"));
        members.opt.put("like", e.opt("like"));
        List<JsonObject> kids = b.select(members, r);
        Backend.Endpoint groups = new Backend.Endpoint();
        groups.kind = e.kind;
        groups.opt.put("own", "");
        groups.opt.put("match", c[1]);
        JsonObject a = b.list(groups, r);
        for (JsonElement g : a.getAsJsonArray("rows")) {
            JsonArray list = new JsonArray();
            for (JsonObject k : kids) {
                if (Store.str(k, c[1]).equals(Store.str(g.getAsJsonObject(), c[1]))) {
                    list.add(b.out(null, k));
                }
            }
            g.getAsJsonObject().add(c[2], list);
        }
        return a;
    }

    /**
     * The records of the requester's company as a tree of TreeNode rows (fields=id:name:code:parent
     * give assetId, assetName, icon and the parent link; children, isLeaf, add/edit/delete
     * allowed); with a title, the records whose name holds it, flat.
     */
    static JsonObject typeTree(Backend b, Backend.Endpoint e, Req r) {
        String[] f = e.opt("fields").split(":");
        Backend.Endpoint own = new Backend.Endpoint();
        own.kind = e.kind;
        own.opt.put("own", "");
        own.opt.put("match", f[0]);
        List<JsonObject> all = b.select(own, r);
        JsonArray rows = new JsonArray();
        for (JsonObject rec : all) {
            boolean top = Store.str(rec, f[3]).isEmpty() || b.store.get(e.kind, Store.str(rec, f[3])) == null;
            if (r.s("title").isEmpty() ? top : Store.str(rec, f[1]).contains(r.s("title"))) {
                rows.add(node(b, e.kind, rec, f, all, r.s("title").isEmpty()));
            }
        }
        return Backend.ok(rows);
    }

    private static JsonObject node(Backend b, String kind, JsonObject rec, String[] f, List<JsonObject> all, boolean deep) {
        JsonObject n = new JsonObject();
        n.addProperty("assetId", Store.str(rec, f[0]));
        n.addProperty("assetName", Store.str(rec, f[1]));
        n.addProperty("icon", Store.str(rec, f[2]));
        n.addProperty("addEnable", true);
        n.addProperty("editEnable", true);
        n.addProperty("delEnable", true);
        JsonArray children = new JsonArray();
        for (JsonObject c : all) {
            if (deep && Store.str(c, f[3]).equals(Store.str(rec, f[0]))) {
                children.add(node(b, kind, c, f, all, true));
            }
        }
        n.addProperty("isLeaf", children.size() == 0 ? "1" : "0");
        n.add("children", children);
        return n;
    }

    /** Adds to the record, for nest=idsField:kind:listName,.., the records of the kind its comma-separated ids name. */
    static void nest(Backend b, JsonObject row, String spec) {
        for (String n : spec.split(",")) {
            String[] p = n.split(":");
            JsonArray list = new JsonArray();
            for (String id : Store.str(row, p[0]).split(",")) {
                JsonObject rec = id.trim().isEmpty() ? null : b.store.get(p[1], id.trim());
                if (rec != null) {
                    list.add(b.out(null, rec));
                }
            }
            row.add(p[2], list);
        }
    }
}
