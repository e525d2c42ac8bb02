package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The replacement backend's asset stock-takes (ops "stock.*"): a plan ("inventory": status 0
 * 未完成 / 1 已完成, employeeId = the people who take it) holds one "inventorySub" per asset it
 * covers (state 0 待盘 / 1 已盘, with the checked place and user in new* fields) and the surplus
 * assets found ("inventoryProfit", relationId). The plan is finished when no asset is left to
 * check; the checked places and users then become the assets' own.
 */
class StockOps {

    static JsonObject handle(Backend b, Backend.Endpoint e, Req r) {
        switch (e.op) {
            case "stock.create":
                return create(b, r);
            case "stock.list":
                return list(b, r);
            case "stock.detail":
                return detail(b, r);
            case "stock.delete":
                return delete(b, r);
            case "stock.items":
                return items(b, r);
            case "stock.toCheck":
                return toCheck(b, r);
            case "stock.check":
                return check(b, r);
            case "stock.profit":
                return profit(b, r);
            case "stock.profitSave":
                return profitSave(b, e, r);
            default:
                throw new IllegalStateException("unknown operation " + e.op);
        }
    }

    /**
     * Plans a stock-take of the company's assets that match its filters (typeId with the types
     * under it, serverId, departmentId, areaCode, locationId: comma lists; buyTimeBegin/End on
     * serverStartTime); 1004 when none does.
     */
    static JsonObject create(Backend b, Req r) {
        Store s = b.store;
        String co = co(b, r);
        Set<String> types = new HashSet<>();
        for (String t : r.s("typeId").split(",")) {
            for (JsonObject root : s.all("assetType")) {
                collect(root, t, false, types);
            }
        }
        List<JsonObject> assets = new ArrayList<>();
        for (JsonObject a : s.all("asset")) {
            String buy = Store.str(a, "serverStartTime");
            if (co.equals(Store.str(a, "_co")) && !"4".equals(Store.str(a, "curStatus"))
                    && (r.s("typeId").isEmpty() || types.contains(Store.str(a, "typeId")))
                    && in(r, a, "serverId") && in(r, a, "departmentId") && in(r, a, "areaCode") && in(r, a, "locationId")
                    && (r.s("buyTimeBegin").isEmpty() || buy.compareTo(r.s("buyTimeBegin")) >= 0)
                    && (r.s("buyTimeEnd").isEmpty() || !buy.isEmpty() && buy.substring(0, Math.min(10, buy.length())).compareTo(r.s("buyTimeEnd")) <= 0)) {
                assets.add(a);
            }
        }
        if (assets.isEmpty()) {
            return Backend.fail(1004, "未查询到要盘点的资产");
        }
        JsonObject inv = new JsonObject();
        String id = s.newId();
        inv.addProperty("inventoryId", id);
        inv.addProperty("inventoryCode", "PD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        for (String f : new String[]{"inventoryName", "employeeId", "remark", "buyTimeBegin", "buyTimeEnd", "typeId", "serverId",
                "areaCode", "locationId", "departmentId"}) {
            inv.addProperty(f, r.s(f));
        }
        inv.addProperty("status", "0");
        inv.addProperty("createUserId", r.any("createUserId", "currentUserId"));
        inv.addProperty("createTime", Backend.now());
        inv.addProperty("_co", co);
        s.put("inventory", inv);
        for (JsonObject a : assets) {
            JsonObject sub = new JsonObject();
            sub.addProperty("inventoryId", id);
            sub.addProperty("assetId", Store.str(a, "assetId"));
            sub.addProperty("state", "0");
            for (String f : new String[]{"associatesDepId", "areaCode", "locationId", "associatesId"}) {
                sub.addProperty("new" + Character.toUpperCase(f.charAt(0)) + f.substring(1), Store.str(a, f));
            }
            s.put("inventorySub", sub);
        }
        return Backend.ok(new JsonPrimitive(id));
    }

    /** Adds the id and, when under is set or the node is the id, the ids of the nodes below it. */
    private static void collect(JsonObject node, String id, boolean under, Set<String> out) {
        boolean hit = under || id.equals(Store.str(node, "assetId"));
        if (hit) {
            out.add(Store.str(node, "assetId"));
        }
        if (node.has("children") && node.get("children").isJsonArray()) {
            for (JsonElement c : node.getAsJsonArray("children")) {
                collect(c.getAsJsonObject(), id, hit, out);
            }
        }
    }

    /** The requester's company: the stock-take screens name the user as createUserId. */
    private static String co(Backend b, Req r) {
        JsonObject emp = b.store.get("employee", r.any("currentUserId", "createUserId"));
        return emp != null ? Store.str(emp, "companyCode") : b.company(r);
    }

    private static boolean in(Req r, JsonObject a, String field) {
        return r.s(field).isEmpty() || AssetOps.listed(r.s(field), Store.str(a, field));
    }

    /**
     * The requester's stock-takes (created by or taken by createUserId) in its company, by status
     * and inventoryName, newest first, paged; subCountOne is the number of assets, subCountTwo
     * the number checked.
     */
    static JsonObject list(Backend b, Req r) {
        String me = r.any("createUserId", "currentUserId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject inv : b.store.all("inventory")) {
            if (co(b, r).equals(Store.str(inv, "_co"))
                    && (me.equals(Store.str(inv, "createUserId")) || AssetOps.listed(Store.str(inv, "employeeId"), me))
                    && (r.s("status").isEmpty() || r.s("status").equals(Store.str(inv, "status")))
                    && Store.str(inv, "inventoryName").contains(r.s("inventoryName"))) {
                hits.add(inv);
            }
        }
        Collections.reverse(hits);
        hits.replaceAll(inv -> out(b, inv));
        return AssetOps.page(r, hits);
    }

    /** A plan as the app reads it: names of its creator and takers, and its counts. */
    private static JsonObject out(Backend b, JsonObject inv) {
        Store s = b.store;
        JsonObject o = b.out(null, inv);
        int all = 0;
        int done = 0;
        for (JsonObject sub : s.where("inventorySub", "inventoryId", Store.str(inv, "inventoryId"))) {
            all++;
            done += "1".equals(Store.str(sub, "state")) ? 1 : 0;
        }
        int profit = s.where("inventoryProfit", "inventoryId", Store.str(inv, "inventoryId")).size();
        StringBuilder names = new StringBuilder();
        for (String id : Store.str(inv, "employeeId").split(",")) {
            names.append(names.length() > 0 ? "," : "").append(AssetOps.display(s, "", "associatesId", id));
        }
        o.addProperty("employeeName", Store.str(inv, "employeeId").isEmpty() ? "" : names.toString());
        o.addProperty("createUserName", AssetOps.display(s, "", "associatesId", Store.str(inv, "createUserId")));
        o.addProperty("count", String.valueOf(all));
        o.addProperty("pendingCount", String.valueOf(all - done));
        o.addProperty("disksCount", String.valueOf(done));
        o.addProperty("profitCount", String.valueOf(profit));
        o.addProperty("subCountOne", String.valueOf(all));
        o.addProperty("subCountTwo", String.valueOf(done));
        return o;
    }

    static JsonObject detail(Backend b, Req r) {
        JsonObject inv = b.store.get("inventory", r.s("inventoryId"));
        return inv == null ? Backend.fail(1004, "数据不存在") : Backend.ok(out(b, inv));
    }

    /** Deletes unfinished stock-takes (inventoryIds) with their assets and surpluses; 1005 for a finished one. */
    static JsonObject delete(Backend b, Req r) {
        Store s = b.store;
        List<JsonObject> gone = new ArrayList<>();
        for (String id : r.s("inventoryIds").split(",")) {
            JsonObject inv = s.get("inventory", id.trim());
            if (inv == null) {
                return Backend.fail(1004, "数据不存在");
            }
            if (!"0".equals(Store.str(inv, "status"))) {
                return Backend.fail(1005, "盘点单已完成");
            }
            gone.add(inv);
        }
        for (JsonObject inv : gone) {
            for (String kind : new String[]{"inventorySub", "inventoryProfit"}) {
                for (JsonObject o : s.where(kind, "inventoryId", Store.str(inv, "inventoryId"))) {
                    s.remove(kind, o);
                }
            }
            s.remove("inventory", inv);
        }
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * The assets of a stock-take by status (0 待盘, 1 已盘, 2 盘盈 = the surpluses, with assetTempId)
     * as the asset list shows them, narrowed by the list filters, paged.
     */
    static JsonObject items(Backend b, Req r) {
        Store s = b.store;
        List<JsonObject> hits = new ArrayList<>();
        if ("2".equals(r.s("status"))) {
            for (JsonObject p : s.where("inventoryProfit", "inventoryId", r.s("inventoryId"))) {
                JsonObject o = b.out(null, p);
                AssetOps.names(s, o);
                o.addProperty("assetTempId", Store.str(p, "relationId"));
                o.addProperty("departmentName", AssetOps.display(s, "", "departmentId", Store.str(p, "departmentId")));
                hits.add(o);
            }
        } else {
            for (JsonObject sub : s.where("inventorySub", "inventoryId", r.s("inventoryId"))) {
                JsonObject a = s.get("asset", Store.str(sub, "assetId"));
                if (a == null || !Store.str(sub, "state").equals(r.s("status").isEmpty() ? Store.str(sub, "state") : r.s("status"))
                        || !in(r, a, "typeId") || !in(r, a, "serverId") || !in(r, a, "areaCode") || !in(r, a, "locationId")
                        || !in(r, a, "departmentId") || !r.s("employeeId").isEmpty() && !r.s("employeeId").equals(Store.str(a, "associatesId"))) {
                    continue;
                }
                JsonObject o = b.out(null, a);
                o.addProperty("departmentName", AssetOps.display(s, "", "departmentId", Store.str(a, "departmentId")));
                o.addProperty("inventoryId", Store.str(sub, "inventoryId"));
                o.addProperty("inventorySubId", Store.str(sub, "inventorySubId"));
                hits.add(o);
            }
        }
        return AssetOps.page(r, hits);
    }

    /**
     * One asset of a stock-take (by assetId, or the scanned assetCode): its record, the values
     * checked so far (new*), state and the plan's status; no rows when the plan does not hold it.
     */
    static JsonObject toCheck(Backend b, Req r) {
        Store s = b.store;
        JsonObject inv = s.get("inventory", r.s("inventoryId"));
        for (JsonObject sub : s.where("inventorySub", "inventoryId", r.s("inventoryId"))) {
            JsonObject a = s.get("asset", Store.str(sub, "assetId"));
            if (a != null && (Store.str(a, "assetId").equals(r.s("assetId"))
                    || !r.s("assetCode").isEmpty() && Store.str(a, "assetCode").equals(r.s("assetCode")))) {
                JsonObject o = b.out(null, a);
                for (String f : new String[]{"newAssociatesDepId", "newAreaCode", "newLocationId", "newAssociatesId", "assetNote", "state", "inventorySubId"}) {
                    o.addProperty(f, Store.str(sub, f));
                }
                String co = Store.str(a, "_co");
                o.addProperty("newAssociatesDepName", AssetOps.display(s, co, "associatesDepId", Store.str(sub, "newAssociatesDepId")));
                o.addProperty("newAreaName", AssetOps.display(s, co, "areaCode", Store.str(sub, "newAreaCode")));
                o.addProperty("newLocationName", AssetOps.display(s, co, "locationId", Store.str(sub, "newLocationId")));
                o.addProperty("newAssociatesName", AssetOps.display(s, co, "associatesId", Store.str(sub, "newAssociatesId")));
                o.addProperty("status", Store.str(inv, "status"));
                return Backend.ok(o);
            }
        }
        return Backend.ok(null);
    }

    /**
     * Records the check of one asset (inventorySubId): where it is and who uses it (a user or a
     * department is needed, 202), a note and photos, also kept in the asset's 记录. The last check
     * finishes the plan.
     */
    static JsonObject check(Backend b, Req r) {
        Store s = b.store;
        JsonObject sub = s.get("inventorySub", r.s("inventorySubId"));
        if (sub == null) {
            return Backend.fail(1004, "未接收到数据");
        }
        JsonObject inv = s.get("inventory", Store.str(sub, "inventoryId"));
        if (!"0".equals(Store.str(inv, "status"))) {
            return Backend.fail(1005, "盘点单已完成");
        }
        if (r.s("associatesId").isEmpty() && r.s("associatesDepId").isEmpty()) {
            return Backend.fail(202, "使用人和使用部门必填一个");
        }
        sub.addProperty("newAssociatesDepId", r.s("associatesDepId"));
        sub.addProperty("newAreaCode", r.s("areaCode"));
        sub.addProperty("newLocationId", r.s("locationId"));
        sub.addProperty("newAssociatesId", r.s("associatesId"));
        sub.addProperty("assetNote", r.s("assetNote"));
        sub.addProperty("state", "1");
        sub.addProperty("checkUserId", r.s("currentUserId"));
        sub.addProperty("checkTime", Backend.now());
        AssetOps.linkFiles(s, r.s("attachPath"), Store.str(sub, "inventorySubId"));
        AssetOps.history(b, r, Store.str(sub, "assetId"), "4", "盘点", Store.str(inv, "inventoryName"));
        List<JsonObject> subs = s.where("inventorySub", "inventoryId", Store.str(inv, "inventoryId"));
        for (JsonObject o : subs) {
            if (!"1".equals(Store.str(o, "state"))) {
                return Backend.ok(new JsonPrimitive(""));
            }
        }
        inv.addProperty("status", "1");
        for (JsonObject o : subs) {
            JsonObject a = s.get("asset", Store.str(o, "assetId"));
            if (a != null) {
                a.addProperty("associatesDepId", Store.str(o, "newAssociatesDepId"));
                a.addProperty("areaCode", Store.str(o, "newAreaCode"));
                a.addProperty("locationId", Store.str(o, "newLocationId"));
                a.addProperty("associatesId", Store.str(o, "newAssociatesId"));
                AssetOps.names(s, a);
            }
        }
        return Backend.ok(new JsonPrimitive(""));
    }

    /** Saves a surplus asset of a stock-take; its code may not be a spare's (1001) or an asset's (1002) of the company. */
    static JsonObject profitSave(Backend b, Backend.Endpoint e, Req r) {
        for (JsonObject a : b.store.where("asset", "assetCode", r.s("assetCode"))) {
            if (!r.s("assetCode").isEmpty() && co(b, r).equals(Store.str(a, "_co"))) {
                return "0".equals(Store.str(a, "typeStatus")) ? Backend.fail(1001, "编码在备件中已存在") : Backend.fail(1002, "编码在资产中已存在");
            }
        }
        return b.save(e, r);
    }

    /** A surplus asset of a stock-take (relationId) with the names of what it refers to. */
    static JsonObject profit(Backend b, Req r) {
        JsonObject p = b.store.get("inventoryProfit", r.s("relationId"));
        if (p == null) {
            return Backend.fail(1004, "数据不存在");
        }
        JsonObject o = b.out(null, p);
        AssetOps.names(b.store, o);
        o.addProperty("departmentName", AssetOps.display(b.store, "", "departmentId", Store.str(p, "departmentId")));
        return Backend.ok(o);
    }
}
