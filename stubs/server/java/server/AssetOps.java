package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * The replacement backend's asset handlers (ops "asset.*" of endpoints.txt): the asset form built
 * from the field definitions (kind "customValue": customName, customType, customValue = the asset
 * field, emptyFlag, typeId "" for every type), saving an asset with its display names, and the
 * asset card as label/value pairs with what relates to it and its 记录 (history rows of model 4,
 * written where the asset changes), the asset tree to pick from, what apply forms may take, links
 * to inspection indexes; the apply forms and stock-takes go on to ApplyOps and StockOps. Assets
 * (kind "asset") carry typeStatus "1" asset / "0" spare and curStatus 0 闲置, 1 在用, 2 维修中,
 * 3 借用, 4 报废.
 */
class AssetOps {
    static final String[] CUR_STATUS = {"闲置", "在用", "维修中", "借用", "报废"};

    static JsonObject handle(Backend b, Backend.Endpoint e, Req r) {
        if (e.op.startsWith("stock.")) {
            return StockOps.handle(b, e, r);
        }
        switch (e.op) {
            case "asset.form":
                return form(b, r);
            case "asset.save":
                return save(b, e, r);
            case "asset.detail":
                return detail(b, r);
            case "asset.delete":
                return delete(b, r);
            case "asset.choose":
                return choose(b, r);
            case "asset.scanApply":
                return scanApply(b, r);
            case "asset.indexList":
                return indexList(b, r);
            case "asset.indexes":
                return indexes(b, e, r);
            case "asset.related":
                return related(b, r);
            case "asset.tree":
                return tree(b, r);
            case "asset.change":
                return ApplyOps.change(b, r);
            case "apply.save":
                return ApplyOps.save(b, r);
            case "apply.list":
                return ApplyOps.list(b, r);
            case "apply.detail":
                return ApplyOps.detail(b, r);
            case "apply.status":
                return ApplyOps.status(b, r);
            case "apply.repairItems":
                return ApplyOps.repairItems(b, r);
            case "apply.repairDone":
                return ApplyOps.repairDone(b, r);
            default:
                throw new IllegalStateException("unknown operation " + e.op);
        }
    }

    /**
     * The form of an asset type: the common fields and those of the type (typeId). For a new
     * asset the type field holds the chosen type; with assetId every field holds the asset's value
     * (defaultId the stored value, defaultValue its display name).
     */
    static JsonObject form(Backend b, Req r) {
        Store s = b.store;
        JsonObject asset = null;
        if (!r.s("assetId").isEmpty()) {
            asset = s.get("asset", r.s("assetId"));
            if (asset == null) {
                return Backend.fail(1004, "数据不存在");
            }
        }
        String typeId = r.s("typeId").isEmpty() ? Store.str(asset, "typeId") : r.s("typeId");
        String co = asset == null ? b.company(r) : Store.str(asset, "_co");
        JsonArray rows = new JsonArray();
        for (JsonObject def : s.all("customValue")) {
            String defType = Store.str(def, "typeId");
            if (!defType.isEmpty() && !defType.equals(typeId)) {
                continue;
            }
            JsonObject row = def.deepCopy();
            String field = Store.str(def, "customValue");
            String value = asset != null ? Store.str(asset, field) : "typeId".equals(field) ? typeId : "";
            if (!value.isEmpty()) {
                row.addProperty("defaultId", value);
                row.addProperty("defaultValue", display(s, co, field, value));
            }
            rows.add(b.out(null, row));
        }
        return Backend.ok(rows);
    }

    /** Saves an asset (assetCode unique in the company, else 1033) with the names of what it refers to. */
    static JsonObject save(Backend b, Backend.Endpoint e, Req r) {
        Store s = b.store;
        String co = b.company(r);
        for (JsonObject o : s.where("asset", "assetCode", r.s("assetCode"))) {
            if (!r.s("assetCode").isEmpty() && co.equals(Store.str(o, "_co")) && !Store.str(o, "assetId").equals(r.s("assetId"))) {
                return Backend.fail(1033, "资产编码重复");
            }
        }
        JsonObject a = b.save(e, r);
        if (a.getAsJsonObject("message").get("code").getAsInt() != 200) {
            return a;
        }
        JsonObject rec = s.get("asset", a.get("rows").getAsString());
        if (Store.str(rec, "curStatus").isEmpty()) {
            rec.addProperty("curStatus", Store.str(rec, "associatesId").isEmpty() ? "0" : "1");
        }
        if (Store.str(rec, "typeStatus").isEmpty()) {
            rec.addProperty("typeStatus", "1");
        }
        rec.addProperty("1".equals(r.side) ? "ownerCode" : "serviceProviderCode", co);
        names(s, rec);
        linkFiles(s, Store.str(rec, "attachPath"), Store.str(rec, "assetId"));
        history(b, r, Store.str(rec, "assetId"), "4", r.s("assetId").isEmpty() ? "登记资产" : "编辑资产", Store.str(rec, "assetName"));
        return a;
    }

    /** Adds a "history" record of a change by the requester (model 4: a row of the asset's 记录 tab). */
    static void history(Backend b, Req r, String relatId, String model, String operation, String content) {
        JsonObject h = new JsonObject();
        h.addProperty("relatId", relatId);
        h.addProperty("model", model);
        h.addProperty("operationName", operation);
        h.addProperty("histroyContent", content);
        h.addProperty("operatorId", r.s("currentUserId"));
        h.addProperty("name", display(b.store, "", "associatesId", r.s("currentUserId")));
        h.addProperty("createTime", Backend.now());
        b.store.put("history", h);
    }

    /** Makes the uploaded files of a comma-separated path list the attachments of a record. */
    static void linkFiles(Store s, String paths, String correlationId) {
        for (String p : paths.split(",")) {
            JsonObject f = p.isEmpty() ? null : s.find("file", "path", p);
            if (f != null) {
                f.addProperty("correlationId", correlationId);
            }
        }
    }

    /** Fills the display names (typeName, serverName, ..) of the ids an asset holds. */
    static void names(Store s, JsonObject rec) {
        String co = Store.str(rec, "_co");
        String[][] pairs = {{"typeId", "typeName"}, {"serverId", "serverName"}, {"departmentId", "departmentName"},
                {"areaCode", "areaName"}, {"locationId", "locationName"}, {"associatesDepId", "associatesDepName"},
                {"associatesId", "associatesName"}};
        for (String[] p : pairs) {
            String id = Store.str(rec, p[0]);
            rec.addProperty(p[1], id.isEmpty() ? "" : display(s, co, p[0], id));
        }
    }

    /**
     * The asset card: each form field's name with the asset's value as shown, then the state, and
     * the keys the screens read (assetId, typeName, serverName, ownerCode, curStatusVal, dataAuth).
     */
    static JsonObject detail(Backend b, Req r) {
        Store s = b.store;
        JsonObject asset = s.get("asset", r.s("assetId"));
        if (asset == null) {
            return Backend.fail(1004, "数据不存在");
        }
        String co = Store.str(asset, "_co");
        JsonObject rows = new JsonObject();
        for (JsonObject def : s.all("customValue")) {
            String defType = Store.str(def, "typeId");
            if (defType.isEmpty() || defType.equals(Store.str(asset, "typeId"))) {
                String field = Store.str(def, "customValue");
                String value = Store.str(asset, field);
                rows.addProperty(Store.str(def, "customName"), value.isEmpty() ? "" : display(s, co, field, value));
            }
        }
        rows.addProperty("当前状态", display(s, co, "curStatus", Store.str(asset, "curStatus")));
        for (String k : new String[]{"assetId", "typeName", "serverName", "bindFlag"}) {
            rows.addProperty(k, Store.str(asset, k));
        }
        rows.addProperty("ownerCode", Store.str(asset, "ownerCode"));
        rows.addProperty("curStatusVal", Store.str(asset, "curStatus"));
        // the requester may manage the asset when it belongs to the requester's company
        rows.addProperty("dataAuth", co.equals(b.company(r)) ? "1" : "0");
        return Backend.ok(rows);
    }

    /**
     * Deletes an asset that nothing refers to: an apply form (1001), a stock-take (1002), a
     * spare-part request (1009) or an inspection plan (1023) keeps it.
     */
    static JsonObject delete(Backend b, Req r) {
        Store s = b.store;
        String id = r.s("assetId");
        JsonObject asset = s.get("asset", id);
        if (asset == null) {
            return Backend.fail(1004, "数据不存在");
        }
        for (JsonObject o : s.all("apply")) {
            if (listed(Store.str(o, "assetIds"), id)) {
                return Backend.fail(1001, "此资产已被申请单引用");
            }
        }
        if (!s.where("inventorySub", "assetId", id).isEmpty()) {
            return Backend.fail(1002, "此资产已被盘点单引用");
        }
        for (JsonObject o : s.all("spareRequest")) {
            if (o.toString().contains("\"" + id + "\"")) {
                return Backend.fail(1009, "此资产已被备件申请单引用");
            }
        }
        for (JsonObject o : s.all("patrolPlan")) {
            if (listed(Store.str(o, "objectIds"), id) || o.toString().contains("\"objectId\":\"" + id + "\"")) {
                return Backend.fail(1023, "此资产已被巡检计划引用");
            }
        }
        s.remove("asset", asset);
        return Backend.ok(new JsonPrimitive(""));
    }

    /** Whether a comma-separated id list holds the id. */
    static boolean listed(String ids, String id) {
        return ("," + ids + ",").contains("," + id + ",");
    }

    /**
     * Whether an asset may go on an apply form of the type (state) for the person: 领用/借用/报废
     * take idle assets, 维修/调拨 idle or used ones, 退库 and 归还 the person's used or borrowed
     * ones, 信息变更 and inspection plans ("0") any that is not scrapped; spares never.
     */
    static boolean eligible(JsonObject asset, String state, String user) {
        String cur = Store.str(asset, "curStatus");
        boolean mine = user.isEmpty() || user.equals(Store.str(asset, "associatesId"));
        if ("0".equals(Store.str(asset, "typeStatus"))) {
            return false;
        }
        switch (state) {
            case "1":
            case "3":
            case "5":
                return "0".equals(cur);
            case "2":
            case "8":
                return "0".equals(cur) || "1".equals(cur);
            case "4":
                return "1".equals(cur) && mine;
            case "9":
                return ("1".equals(cur) || "3".equals(cur)) && mine;
            default:
                return !"4".equals(cur);
        }
    }

    /** The pending (待审核) apply form that holds the asset, or null. */
    static JsonObject pendingOrder(Store s, String assetId) {
        for (JsonObject o : s.all("apply")) {
            if ("1".equals(Store.str(o, "orderStatus")) && listed(Store.str(o, "assetIds"), assetId)) {
                return o;
            }
        }
        return null;
    }

    /**
     * The assets of the requester's company that an apply form of the type (state) may take, not
     * already chosen (assetId list) nor on a pending form; named like assetName; paged.
     */
    static JsonObject choose(Backend b, Req r) {
        Store s = b.store;
        String co = b.company(r);
        String user = r.any("associatesId", "4".equals(r.s("state")) ? "applyUser" : "associatesId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : s.all("asset")) {
            if (co.equals(Store.str(a, "_co")) && eligible(a, r.s("state"), user) && !listed(r.s("assetId"), Store.str(a, "assetId"))
                    && pendingOrder(s, Store.str(a, "assetId")) == null
                    && (Store.str(a, "assetName") + Store.str(a, "assetCode")).contains(r.s("assetName"))) {
                hits.add(a);
            }
        }
        hits.replaceAll(a -> b.out(null, a));
        return page(r, hits);
    }

    /** The scanned asset (by assetCode) when an apply form of the type may take it, else 1012. */
    static JsonObject scanApply(Backend b, Req r) {
        Store s = b.store;
        String user = r.any("associatesId", "4".equals(r.s("state")) ? "applyUser" : "associatesId");
        for (JsonObject a : s.where("asset", "assetCode", r.s("assetCode"))) {
            if (b.company(r).equals(Store.str(a, "_co"))) {
                if (!eligible(a, r.s("state"), user) || listed(r.s("assetId"), Store.str(a, "assetId"))
                        || pendingOrder(s, Store.str(a, "assetId")) != null) {
                    return Backend.fail(1012, "未查询到符合条件的资产信息");
                }
                return Backend.ok(b.out(null, a));
            }
        }
        return Backend.fail(1004, "数据不存在");
    }

    /**
     * What inspection indexes can be linked to (getAppAssetItemList): itemType 0 the company's
     * assets (like assetName), 1 its asset types (assetId/assetName of each type node, like
     * typeName); paged.
     */
    static JsonObject indexList(Backend b, Req r) {
        Store s = b.store;
        String co = b.company(r);
        List<JsonObject> hits = new ArrayList<>();
        if ("1".equals(r.s("itemType"))) {
            for (JsonObject t : s.all("assetType")) {
                if (co.equals(Store.str(t, "_co"))) {
                    flatten(t, r.s("typeName"), hits);
                }
            }
        } else {
            for (JsonObject a : s.all("asset")) {
                if (co.equals(Store.str(a, "_co")) && (Store.str(a, "assetName") + Store.str(a, "assetCode")).contains(r.s("assetName"))) {
                    hits.add(b.out(null, a));
                }
            }
        }
        return page(r, hits);
    }

    private static void flatten(JsonObject node, String like, List<JsonObject> out) {
        if (Store.str(node, "assetName").contains(like)) {
            JsonObject o = new JsonObject();
            o.addProperty("assetId", Store.str(node, "assetId"));
            o.addProperty("assetName", Store.str(node, "assetName"));
            o.addProperty("typeId", Store.str(node, "assetId"));
            o.addProperty("typeName", Store.str(node, "assetName"));
            out.add(o);
        }
        if (node.has("children") && node.get("children").isJsonArray()) {
            for (JsonElement c : node.getAsJsonArray("children")) {
                flatten(c.getAsJsonObject(), like, out);
            }
        }
    }

    /** The inspection indexes (patrolItem) linked to an asset or an asset type (option key=assetId|typeId of the "assetItem" record). */
    static JsonObject indexes(Backend b, Backend.Endpoint e, Req r) {
        String key = e.opt("key");
        JsonArray rows = new JsonArray();
        for (JsonObject link : b.store.where("assetItem", key, r.s(key))) {
            if ("typeId".equals(key) && !Store.str(link, "assetId").isEmpty()) {
                continue;
            }
            for (String id : Store.str(link, "itemIds").split(",")) {
                JsonObject item = id.isEmpty() ? null : b.store.get("patrolItem", id);
                if (item != null) {
                    rows.add(b.out(null, item));
                }
            }
        }
        return Backend.ok(rows);
    }

    /**
     * 相关 of an asset card (assetId) as NewDetailsRelatedBean rows: the work orders (hardWareIds)
     * and apply forms (assetIds) that hold the asset, their title and number as the row's name
     * and code; paged.
     */
    static JsonObject related(Backend b, Req r) {
        String id = r.s("assetId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : b.store.all("workOrder")) {
            if (WorkStepOps.assetIds(Store.str(o, "hardWareIds")).contains(id)) {
                hits.add(relation(id, Store.str(o, "title"), Store.str(o, "workOrder")));
            }
        }
        for (JsonObject o : b.store.all("apply")) {
            if (listed(Store.str(o, "assetIds"), id)) {
                hits.add(relation(id, ApplyOps.typeName(o) + "申请", Store.str(o, "orderNumber")));
            }
        }
        return page(r, hits);
    }

    private static JsonObject relation(String assetId, String name, String code) {
        JsonObject row = new JsonObject();
        row.addProperty("assetId", assetId);
        row.addProperty("assetName", name);
        row.addProperty("assetCode", code);
        return row;
    }

    /**
     * The asset tree of 选择服务资产 (getAssetTree): the requester's company's asset types holding
     * their sub-types and, as leaves, the company's assets of the type (assetId, assetName,
     * ownerCode) whose name holds titles; types without such assets are left out.
     */
    static JsonObject tree(Backend b, Req r) {
        String co = b.company(r);
        JsonArray rows = new JsonArray();
        for (JsonObject t : b.store.all("assetType")) {
            JsonObject n = co.equals(Store.str(t, "_co")) ? typeNode(b.store, t, co, r.s("titles")) : null;
            if (n != null) {
                rows.add(n);
            }
        }
        return Backend.ok(rows);
    }

    private static JsonObject typeNode(Store s, JsonObject type, String co, String like) {
        JsonArray children = new JsonArray();
        if (type.has("children") && type.get("children").isJsonArray()) {
            for (JsonElement c : type.getAsJsonArray("children")) {
                JsonObject n = typeNode(s, c.getAsJsonObject(), co, like);
                if (n != null) {
                    children.add(n);
                }
            }
        }
        for (JsonObject a : s.where("asset", "typeId", Store.str(type, "assetId"))) {
            if (co.equals(Store.str(a, "_co")) && "1".equals(Store.str(a, "typeStatus")) && Store.str(a, "assetName").contains(like)) {
                JsonObject leaf = new JsonObject();
                leaf.addProperty("assetId", Store.str(a, "assetId"));
                leaf.addProperty("assetName", Store.str(a, "assetName"));
                leaf.addProperty("ownerCode", co);
                leaf.addProperty("isLeaf", "1");
                leaf.add("children", new JsonArray());
                children.add(leaf);
            }
        }
        if (children.size() == 0) {
            return null;
        }
        JsonObject node = new JsonObject();
        node.addProperty("assetId", Store.str(type, "assetId"));
        node.addProperty("assetName", Store.str(type, "assetName"));
        node.addProperty("isLeaf", "0");
        node.add("children", children);
        return node;
    }

    /** The page of the records that the request's page and rows ask for, with the total of all. */
    static JsonObject page(Req r, List<JsonObject> hits) {
        int total = hits.size();
        hits = Backend.slice(r, hits);
        JsonArray rows = new JsonArray();
        hits.forEach(rows::add);
        JsonObject answer = Backend.ok(rows);
        answer.addProperty("total", total);
        return answer;
    }

    /** The text shown for a stored field value: the name of the record an id names, else the value. */
    static String display(Store s, String co, String field, String value) {
        switch (field) {
            case "typeId":
                for (JsonObject t : s.all("assetType")) {
                    String n = treeName(t, value);
                    if (n != null) {
                        return n;
                    }
                }
                return value;
            case "serverId":
                JsonObject f = s.find("friend", "serverId", value);
                JsonObject c = s.find("company", "companyCode", value);
                return f != null ? Store.str(f, "serverName") : c != null ? Store.str(c, "companyName") : value;
            case "departmentId":
            case "associatesDepId":
                return orValue(s.find("department", "departmentId", value), "departmentName", value);
            case "areaCode":
                return orValue(s.find("area", "areaCode", value), "areaName", value);
            case "locationId":
                return orValue(s.find("location", "locationId", value), "locationName", value);
            case "associatesId":
                return orValue(s.find("employee", "employeeId", value), "name", value);
            case "curStatus":
                int i = Backend.num(value);
                return value.isEmpty() || i < 0 || i >= CUR_STATUS.length ? value : CUR_STATUS[i];
            case "typeStatus":
                return "0".equals(value) ? "备件" : "1".equals(value) ? "资产" : value;
            default:
                return value;
        }
    }

    private static String orValue(JsonObject rec, String field, String value) {
        return rec == null ? value : Store.str(rec, field);
    }

    /** The name of the node with this assetId in an asset type tree, or null. */
    static String treeName(JsonObject node, String id) {
        if (id.equals(Store.str(node, "assetId"))) {
            return Store.str(node, "assetName");
        }
        if (node.has("children") && node.get("children").isJsonArray()) {
            for (JsonElement c : node.getAsJsonArray("children")) {
                String n = treeName(c.getAsJsonObject(), id);
                if (n != null) {
                    return n;
                }
            }
        }
        return null;
    }
}
