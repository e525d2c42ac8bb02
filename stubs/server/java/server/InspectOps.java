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
 * inspected, 1 normal, 0 exception; patrolOrderResultList: the items to check). Consumables:
 * stock rows per inbound batch (materialStock), requests that move them (requestNote) and
 * stock-takes (materialInventory with rows to count and surpluses found outside the books,
 * materialInventorySub).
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
            case "inspect.stock":
                return stock(b, r);
            case "inspect.frozen": {
                // outbound or transfer items whose warehouse is in an open stock-take: their ids
                String ids = frozen(b, r);
                return ids.isEmpty() ? Backend.ok(new JsonPrimitive("")) : Backend.fail(1048, ids);
            }
            case "inspect.count": {
                // stock check of an outbound (2) or transfer (3) request
                String short_ = shortStock(b, r);
                return short_.isEmpty() ? Backend.ok(new JsonArray()) : Backend.fail(1001, short_);
            }
            case "inspect.note":
                return note(b, e, r);
            case "inspect.unnote":
                return unnote(b, r);
            case "inspect.stocktake":
                return stocktake(b, e, r);
            case "inspect.counted":
                return counted(b, r);
            case "inspect.surplus":
                return surplus(b, r);
            case "inspect.unsurplus": {
                // deletes a surplus row (detailTempId) and recounts its stock-take
                JsonObject sub = b.store.find("materialInventorySub", "detailTempId", r.s("detailTempId"));
                if (sub == null) {
                    return Backend.fail(1004, "数据不存在");
                }
                b.store.remove("materialInventorySub", sub);
                counts(b.store, b.store.get("materialInventory", Store.str(sub, "inventoryId")));
                return Backend.ok(new JsonPrimitive(""));
            }
            case "inspect.close":
                return close(b, r);
            case "inspect.scan":
                return scan(b, r);
            case "inspect.result":
                return result(b, r);
            default:
                throw new IllegalStateException("unknown operation " + e.op);
        }
    }

    /**
     * Stock rows (materialStock: one per inbound batch, batchNo the inbound note's code) of the
     * requester's company that still hold some: in the warehouses houseId names (comma list), of
     * the type typeId, with the title in the name or code, paged.
     */
    static JsonObject stock(Backend b, Req r) {
        Backend.Endpoint own = new Backend.Endpoint();
        own.kind = "materialStock";
        own.opt.put("own", "");
        own.opt.put("match", "typeId");
        own.opt.put("like", "title:materialName|materialCode");
        java.util.List<String> houses = java.util.Arrays.asList(r.s("houseId").split(","));
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject st : b.select(own, r)) {
            if (num(st, "quantity").signum() > 0 && (r.s("houseId").isEmpty() || houses.contains(Store.str(st, "houseId")))) {
                rows.add(b.out(null, st));
            }
        }
        return AssetOps.page(r, rows);
    }

    static java.math.BigDecimal num(JsonObject o, String f) {
        try {
            return new java.math.BigDecimal(Store.str(o, f).trim());
        } catch (NumberFormatException e) {
            return java.math.BigDecimal.ZERO;
        }
    }

    /** The names of the items of an outbound or transfer request that ask more than their stock holds, or "". */
    static String shortStock(Backend b, Req r) {
        StringBuilder out = new StringBuilder();
        if (("2".equals(r.s("type")) || "3".equals(r.s("type"))) && r.f.has("materialDetailList")) {
            for (JsonElement el : r.f.getAsJsonArray("materialDetailList")) {
                JsonObject d = el.getAsJsonObject();
                JsonObject st = b.store.get("materialStock", Store.str(d, "stockId"));
                if (st == null || num(st, "quantity").compareTo(num(d, "quantity")) < 0) {
                    out.append(out.length() == 0 ? "" : ",").append(Store.str(d, "materialName"));
                }
            }
        }
        return out.length() == 0 ? "" : out + "库存不足";
    }

    /** The stock ids (comma list) of an outbound or transfer request's items whose warehouse is being counted, or "". */
    static String frozen(Backend b, Req r) {
        StringBuilder out = new StringBuilder();
        if (("2".equals(r.s("type")) || "3".equals(r.s("type"))) && r.f.has("materialDetailList")) {
            for (JsonElement el : r.f.getAsJsonArray("materialDetailList")) {
                JsonObject st = b.store.get("materialStock", Store.str(el.getAsJsonObject(), "stockId"));
                for (JsonObject inv : b.store.where("materialInventory", "state", "0")) {
                    if (st != null && java.util.Arrays.asList(Store.str(inv, "houseId").split(",")).contains(Store.str(st, "houseId"))) {
                        out.append(out.length() == 0 ? "" : ",").append(Store.str(st, "stockId"));
                        break;
                    }
                }
            }
        }
        return out.toString();
    }

    /**
     * Saves a consumable request (requestNote, type 1 inbound, 2 outbound, 3 transfer, items in
     * materialDetailList) with its code, type name and maker, and moves the stock: an inbound item
     * becomes a stock row of its warehouse, outbound takes the quantity from the item's stock row,
     * a transfer moves it into a stock row of the receiving warehouse (inHouseId).
     */
    static JsonObject note(Backend b, Backend.Endpoint e, Req r) {
        Store s = b.store;
        if (!r.f.has("materialDetailList") || r.f.getAsJsonArray("materialDetailList").size() == 0) {
            return Backend.fail(202, "数据传输错误");
        }
        String lack = shortStock(b, r);
        if (!lack.isEmpty()) {
            return Backend.fail(1001, lack);
        }
        if (!frozen(b, r).isEmpty()) {
            return Backend.fail(1048, "盘点中的仓库不能出库或调拨");
        }
        JsonObject a = b.save(e, r);
        JsonObject n = s.get("requestNote", a.get("rows").getAsString());
        String type = r.s("type");
        String code = ("1".equals(type) ? "RK" : "2".equals(type) ? "CK" : "DB") + Store.str(n, "requestId");
        JsonObject dict = s.get("dict", r.s("dataId"));
        n.addProperty("noteCode", code);
        n.addProperty("dataTypeName", Store.str(dict, "dataName"));
        n.addProperty("dataCode", Store.str(dict, "dataCode"));
        n.addProperty("createUserName", Store.str(s.get("employee", r.s("currentUserId")), "name"));
        n.addProperty("createTime", Backend.now().replace(' ', 'T'));
        n.addProperty("realBusinessDate", r.s("businessDate") + "T00:00:00");
        for (JsonElement el : n.getAsJsonArray("materialDetailList")) {
            JsonObject d = el.getAsJsonObject();
            if ("1".equals(type)) {
                JsonObject st = d.deepCopy();
                st.remove("stockId");
                st.addProperty("batchNo", code);
                st.addProperty("houseId", r.s("houseId"));
                st.addProperty("houseName", r.s("houseName"));
                st.addProperty("_co", Store.str(n, "_co"));
                JsonObject category = s.get("materialType", Store.str(s.get("material", Store.str(d, "materialId")), "typeId"));
                if (category != null) {
                    st.addProperty("typeName", Store.str(category, "typeName"));
                }
                d.addProperty("stockId", Store.str(s.put("materialStock", st), "stockId"));
            } else {
                JsonObject st = s.get("materialStock", Store.str(d, "stockId"));
                move(st, num(d, "quantity").negate());
                if ("3".equals(type)) {
                    JsonObject in = st.deepCopy();
                    in.remove("stockId");
                    in.addProperty("houseId", r.s("inHouseId"));
                    in.addProperty("houseName", r.s("inHouseName"));
                    in.addProperty("quantity", "0");
                    in.addProperty("money", "0");
                    move(in, num(d, "quantity"));
                    s.put("materialStock", in);
                }
            }
        }
        return a;
    }

    /** Adds the quantity (negative: takes it) to a stock row, its money following the price. */
    static void move(JsonObject st, java.math.BigDecimal quantity) {
        java.math.BigDecimal q = num(st, "quantity").add(quantity);
        st.addProperty("quantity", q.toPlainString());
        st.addProperty("money", q.multiply(num(st, "price")).toPlainString());
    }

    /** Deletes a request (requestId) and undoes its stock moves; an inbound one whose stock has moved stays. */
    static JsonObject unnote(Backend b, Req r) {
        Store s = b.store;
        JsonObject n = s.get("requestNote", r.s("requestId"));
        if (n == null) {
            return Backend.fail(1004, "数据不存在");
        }
        String type = Store.str(n, "type");
        for (JsonElement el : n.getAsJsonArray("materialDetailList")) {
            JsonObject d = el.getAsJsonObject();
            JsonObject st = s.get("materialStock", Store.str(d, "stockId"));
            if ("1".equals(type) && st != null && num(st, "quantity").compareTo(num(d, "quantity")) != 0) {
                return Backend.fail(1046, "入库耗材已出库，不能删除");
            }
        }
        for (JsonElement el : n.getAsJsonArray("materialDetailList")) {
            JsonObject d = el.getAsJsonObject();
            JsonObject st = s.get("materialStock", Store.str(d, "stockId"));
            if ("1".equals(type)) {
                s.remove("materialStock", st);
            } else if (st != null) {
                move(st, num(d, "quantity"));
            }
        }
        s.remove("requestNote", n);
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * Saves a stock-take (materialInventory: houseId and participantUserId comma lists, state 0
     * open, 1 done) with its code and names; a new one (or one given other warehouses) gets a
     * row to count (materialInventorySub, state 0 not counted, 1 counted, 2 surplus, 3 loss) for
     * each stock row of its warehouses that holds some.
     */
    static JsonObject stocktake(Backend b, Backend.Endpoint e, Req r) {
        Store s = b.store;
        JsonObject old = r.s("inventoryId").isEmpty() ? null : s.get("materialInventory", r.s("inventoryId"));
        boolean recount = old == null || !Store.str(old, "houseId").equals(r.s("houseId"));
        JsonObject a = b.save(e, r);
        JsonObject inv = s.get("materialInventory", a.get("rows").getAsString());
        String id = Store.str(inv, "inventoryId");
        inv.addProperty("inventoryCode", "PD" + id);
        inv.addProperty("createUserName", Store.str(s.get("employee", Store.str(inv, "createUserId")), "name"));
        inv.addProperty("houseName", names(s, "wareHouse", r.s("houseId"), "houseName"));
        inv.addProperty("participantUserName", names(s, "employee", r.s("participantUserId"), "name"));
        if (recount) {
            s.all("materialInventorySub").removeIf(x -> id.equals(Store.str(x, "inventoryId")));
            java.util.List<String> houses = java.util.Arrays.asList(r.s("houseId").split(","));
            for (JsonObject st : new java.util.ArrayList<>(s.all("materialStock"))) {
                if (houses.contains(Store.str(st, "houseId")) && num(st, "quantity").signum() > 0) {
                    JsonObject sub = st.deepCopy();
                    sub.addProperty("inventoryId", id);
                    sub.addProperty("state", "0");
                    s.put("materialInventorySub", sub);
                }
            }
        }
        counts(s, inv);
        return a;
    }

    static String names(Store s, String kind, String ids, String field) {
        StringBuilder out = new StringBuilder();
        for (String id : ids.split(",")) {
            JsonObject o = id.isEmpty() ? null : s.get(kind, id);
            if (o != null) {
                out.append(out.length() == 0 ? "" : ",").append(Store.str(o, field));
            }
        }
        return out.toString();
    }

    /** The stock-take's numbers of rows not counted, counted, surplus and loss. */
    static void counts(Store s, JsonObject inv) {
        int[] n = new int[4];
        for (JsonObject sub : s.where("materialInventorySub", "inventoryId", Store.str(inv, "inventoryId"))) {
            n[Backend.num(Store.str(sub, "state"))]++;
        }
        inv.addProperty("pendingCount", String.valueOf(n[0]));
        inv.addProperty("disksCount", String.valueOf(n[1]));
        inv.addProperty("profitCount", String.valueOf(n[2]));
        inv.addProperty("lossesCount", String.valueOf(n[3]));
    }

    /** A row counted (realQuantity, realMoney, remark): as booked (1), more (2) or less (3). */
    static JsonObject counted(Backend b, Req r) {
        JsonObject sub = b.store.get("materialInventorySub", r.s("inventorySubId"));
        JsonObject inv = sub == null ? null : b.store.get("materialInventory", Store.str(sub, "inventoryId"));
        if (inv == null) {
            return Backend.fail(1004, "数据不存在");
        }
        if ("1".equals(Store.str(inv, "state"))) {
            return Backend.fail(1022, "盘点已完成");
        }
        for (String f : new String[]{"realQuantity", "realMoney", "remark"}) {
            sub.addProperty(f, r.s(f));
        }
        int c = num(sub, "realQuantity").compareTo(num(sub, "quantity"));
        sub.addProperty("state", c == 0 ? "1" : c > 0 ? "2" : "3");
        counts(b.store, inv);
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * Saves a surplus found outside the books (detailTempId: new when empty): a row of the
     * stock-take (state 2, surplus) with no stock row behind it, carrying the consumable's fields,
     * its warehouse (houseId) and what was counted (realQuantity, realMoney, remark).
     */
    static JsonObject surplus(Backend b, Req r) {
        Store s = b.store;
        JsonObject inv = s.get("materialInventory", r.s("inventoryId"));
        JsonObject mat = s.get("material", r.s("materialId"));
        JsonObject old = r.s("detailTempId").isEmpty() ? null : s.find("materialInventorySub", "detailTempId", r.s("detailTempId"));
        if (inv == null || mat == null) {
            return Backend.fail(1004, "数据不存在");
        }
        JsonObject sub = mat.deepCopy();
        String id = old == null ? s.newId() : Store.str(old, "inventorySubId");
        sub.addProperty("inventorySubId", id);
        sub.addProperty("detailTempId", id);
        sub.addProperty("inventoryId", Store.str(inv, "inventoryId"));
        sub.addProperty("houseId", r.s("houseId"));
        sub.addProperty("houseName", names(s, "wareHouse", r.s("houseId"), "houseName"));
        for (String f : new String[]{"realQuantity", "realMoney", "remark"}) {
            sub.addProperty(f, r.s(f));
        }
        java.math.BigDecimal q = num(sub, "realQuantity");
        sub.addProperty("price", q.signum() == 0 ? "0" : num(sub, "realMoney").divide(q, 2, java.math.RoundingMode.HALF_UP).toPlainString());
        sub.addProperty("state", "2");
        s.put("materialInventorySub", sub);
        counts(s, inv);
        return Backend.ok(new JsonPrimitive(id));
    }

    /**
     * Closes a stock-take (state 1). confirmState "1" books the surpluses in, "2" books the
     * losses out: the stock row takes the counted quantity (a surplus with no stock row becomes
     * a new one, batchNo the inbound's code) and an inbound or outbound request records the
     * difference.
     */
    static JsonObject close(Backend b, Req r) {
        Store s = b.store;
        JsonObject inv = s.get("materialInventory", r.s("inventoryId"));
        if (inv == null) {
            return Backend.fail(1004, "数据不存在");
        }
        java.util.List<String> confirm = java.util.Arrays.asList(r.s("confirmState").split(","));
        for (String[] book : new String[][]{{"2", "1", "RK"}, {"3", "2", "CK"}}) {
            if (!confirm.contains(book[1])) {
                continue;
            }
            JsonArray items = new JsonArray();
            String noteId = s.newId();
            for (JsonObject sub : s.where("materialInventorySub", "inventoryId", r.s("inventoryId"))) {
                JsonObject st = s.get("materialStock", Store.str(sub, "stockId"));
                if ("2".equals(book[0]) && "2".equals(Store.str(sub, "state")) && st == null) {
                    st = sub.deepCopy();
                    for (String f : new String[]{"inventoryId", "inventorySubId", "detailTempId", "state", "realQuantity", "realMoney", "remark"}) {
                        st.remove(f);
                    }
                    st.addProperty("quantity", "0");
                    st.addProperty("batchNo", book[2] + noteId);
                    s.put("materialStock", st);
                }
                if (book[0].equals(Store.str(sub, "state")) && st != null) {
                    java.math.BigDecimal diff = num(sub, "realQuantity").subtract(num(st, "quantity"));
                    move(st, diff);
                    JsonObject d = st.deepCopy();
                    d.addProperty("quantity", diff.abs().toPlainString());
                    d.addProperty("money", diff.abs().multiply(num(st, "price")).toPlainString());
                    items.add(d);
                }
            }
            if (items.size() > 0) {
                JsonObject note = new JsonObject();
                note.addProperty("type", book[1]);
                note.addProperty("houseId", Store.str(inv, "houseId"));
                note.addProperty("houseName", Store.str(inv, "houseName"));
                note.addProperty("remark", Store.str(inv, "inventoryName"));
                note.addProperty("createUserId", r.s("currentUserId"));
                note.addProperty("createUserName", Store.str(s.get("employee", r.s("currentUserId")), "name"));
                note.addProperty("createTime", Backend.now().replace(' ', 'T'));
                note.addProperty("realBusinessDate", Backend.now().replace(' ', 'T'));
                note.addProperty("state", "0");
                note.addProperty("_co", Store.str(inv, "_co"));
                note.add("materialDetailList", items);
                note.addProperty("requestId", noteId);
                s.put("requestNote", note);
                note.addProperty("noteCode", book[2] + Store.str(note, "requestId"));
            }
        }
        inv.addProperty("state", "1");
        return Backend.ok(new JsonPrimitive(""));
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
        // the dates as the form reads them back ("yyyy-MM-ddT.."), the time rows of patrolTimes
        // ("08:00-18:00,..") as times and the days of a custom plan (patrolDates) as dates
        for (String f : new String[]{"planDateBegin", "planDateEnd"}) {
            if (!r.s(f).isEmpty()) {
                p.addProperty(f, r.s(f) + "T00:00:00");
            }
        }
        JsonArray times = new JsonArray();
        for (String span : r.s("patrolTimes").split(",")) {
            if (span.contains("-")) {
                JsonObject row = new JsonObject();
                row.addProperty("patrolTimeBegin", span.split("-")[0].trim());
                row.addProperty("patrolTimeEnd", span.split("-")[1].trim());
                times.add(row);
            }
        }
        p.add("times", times);
        JsonArray dates = new JsonArray();
        for (String d : r.s("patrolDates").split(",")) {
            if (!d.trim().isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("patrolDate", d.trim() + "T00:00:00");
                dates.add(row);
            }
        }
        p.add("dates", dates);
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
