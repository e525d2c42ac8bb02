package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The replacement backend's organisation-setup and schedule handlers (ops "org.*" of
 * endpoints.txt): lists answered with each record's members (areas with their places, self-built
 * companies with their engineers) or as a parentId tree (departments); saves and deletes that
 * first check the rules the app reports by code (a name taken in the company, a record still in
 * use); a new employee with its account; the companies one can partner with; schedules by the
 * days they span. The report figures are in Charts.
 */
class OrgOps {

    static JsonObject handle(Backend b, Backend.Endpoint e, Req r) {
        switch (e.op) {
            case "org.nest":
                return nest(b, e, r);
            case "org.guard":
                return guard(b, e, r);
            case "org.employee":
                return employee(b, r);
            case "org.companies":
                return companies(b, r);
            case "org.scheduleSave":
                return scheduleSave(b, e, r);
            case "org.scheduleDay":
                return scheduleDay(b, r);
            case "org.scheduleDays":
                return scheduleDays(b, r);
            case "org.chart":
                return Charts.chart(b, e.opt("of"), r);
            default:
                throw new IllegalStateException("unknown operation " + e.op);
        }
    }

    /**
     * list, then for child=kind:field:childField:listName|.. each row gets the records of the kind
     * whose childField equals the row's field, and with tree=parentField the rows are nested under
     * the row whose id their parentField names (in "children").
     */
    static JsonObject nest(Backend b, Backend.Endpoint e, Req r) {
        JsonObject a = b.list(e, r);
        JsonArray rows = a.getAsJsonArray("rows");
        for (String spec : e.opt("child").split("\\|")) {
            String[] c = spec.split(":");
            if (c.length < 4) {
                continue;
            }
            for (JsonElement row : rows) {
                JsonArray list = new JsonArray();
                for (JsonObject k : b.store.where(c[0], c[2], Store.str(row.getAsJsonObject(), c[1]))) {
                    list.add(b.out(null, k));
                }
                row.getAsJsonObject().add(c[3], list);
            }
        }
        if (!e.opt("tree").isEmpty()) {
            String idf = b.store.idField(e.kind);
            Map<String, JsonObject> byId = new LinkedHashMap<>();
            for (JsonElement row : rows) {
                byId.put(Store.str(row.getAsJsonObject(), idf), row.getAsJsonObject());
            }
            JsonArray roots = new JsonArray();
            for (JsonObject row : byId.values()) {
                JsonObject parent = byId.get(Store.str(row, e.opt("tree")));
                if (parent == null || parent == row) {
                    roots.add(row);
                } else {
                    if (!parent.has("children")) {
                        parent.add("children", new JsonArray());
                    }
                    parent.getAsJsonArray("children").add(row);
                }
            }
            a.add("rows", roots);
        }
        return a;
    }

    /**
     * Runs the base=op (save, update, delete) after the checks: refs=kind.field[.recField]:code|..
     * answers the code when a record of the kind still names the record's id (or recField) in the
     * field; dup=field:code|..
     * answers the code when another record of the company has the same non-empty value; keep=f,..
     * leaves those fields as they are when the request sends them empty; idcopy=field gives a new
     * record its id in that field too (a self-built company's code).
     */
    static JsonObject guard(Backend b, Backend.Endpoint e, Req r) {
        Store s = b.store;
        String idf = s.idField(e.kind);
        String[] key = Backend.pair(e.opt.containsKey("key") ? e.opt("key") : idf);
        JsonObject rec = r.s(key[0]).isEmpty() ? null : s.find(e.kind, key[1], r.s(key[0]));
        for (String ref : e.opt("refs").split("\\|")) {
            String[] c = ref.split("[.:]");
            if (c.length >= 3 && rec != null
                    && !s.where(c[0], c[1], Store.str(rec, c.length == 4 ? c[2] : idf)).isEmpty()) {
                return Backend.fail(Integer.parseInt(c[c.length - 1]), "数据已被使用，不能删除");
            }
        }
        String co = b.company(r);
        for (String dup : e.opt("dup").split("\\|")) {
            String[] c = dup.split(":");
            String[] f = c[0].split("\\+");
            if (c.length < 2 || r.s(f[0]).isEmpty()) {
                continue;
            }
            for (JsonObject o : s.where(e.kind, f[0], r.s(f[0]))) {
                boolean same = o != rec && !(rec != null && Store.str(o, idf).equals(Store.str(rec, idf)))
                        && co.equals(Store.str(o, "_co"));
                for (int i = 1; i < f.length; i++) {
                    same &= r.s(f[i]).equals(Store.str(o, f[i]));
                }
                if (same) {
                    return Backend.fail(Integer.parseInt(c[1]), "名称重复");
                }
            }
        }
        for (String f : e.opt("keep").split(",")) {
            if (rec != null && !f.isEmpty() && r.s(f).isEmpty()) {
                r.f.remove(f);
            }
        }
        Backend.Endpoint base = new Backend.Endpoint();
        base.op = e.opt("base");
        base.kind = e.kind;
        base.opt.putAll(e.opt);
        JsonObject a = b.answer(base, r);
        JsonElement id = a.get("rows");
        if (!e.opt("idcopy").isEmpty() && id != null && id.isJsonPrimitive() && s.get(e.kind, id.getAsString()) != null) {
            JsonObject saved = s.get(e.kind, id.getAsString());
            if (Store.str(saved, e.opt("idcopy")).isEmpty()) {
                saved.addProperty(e.opt("idcopy"), id.getAsString());
            }
        }
        return a;
    }

    /**
     * Adds an employee to the requester's company with an account on its side whose first
     * password is the mobile (as the welcome notice says); 1033 when the mobile already has one.
     */
    static JsonObject employee(Backend b, Req r) {
        Store s = b.store;
        JsonObject me = s.find("employee", "employeeId", r.s("currentUserId"));
        String side = Store.str(me, "companyType");
        String mobile = r.s("mobilePhone");
        if (me == null || mobile.isEmpty()) {
            return Backend.fail(202, "数据传输错误");
        }
        if (Special.account(s, side, mobile) != null) {
            return Backend.fail(1033, "手机号码已注册");
        }
        StringBuilder roleNames = new StringBuilder();
        for (String roleId : r.s("roleId").split(",")) {
            JsonObject role = s.get("role", roleId);
            if (role != null) {
                roleNames.append(roleNames.length() > 0 ? "," : "").append(Store.str(role, "roleName"));
            }
        }
        JsonObject emp = new JsonObject();
        for (String f : new String[]{"companyCode", "ownerCode", "serviceProviderCode", "companyName", "companyType"}) {
            if (me.has(f)) {
                emp.add(f, me.get(f));
            }
        }
        emp.addProperty("name", r.s("name"));
        emp.addProperty("userName", mobile);
        emp.addProperty("mobilePhone", mobile);
        emp.addProperty("departmentId", r.s("departmentId"));
        emp.addProperty("departmentName", Store.str(s.get("department", r.s("departmentId")), "departmentName"));
        emp.addProperty("roleId", r.s("roleId"));
        emp.addProperty("roleName", roleNames.toString());
        emp.addProperty("state", "1");
        emp.addProperty("engineerStatus", "1");
        emp.addProperty("avatar", "");
        emp.addProperty("createDate", Backend.now());
        emp.addProperty("_co", Store.str(me, "companyCode"));
        s.put("employee", emp);
        JsonObject acct = new JsonObject();
        acct.addProperty("employeeId", Store.str(emp, "employeeId"));
        acct.addProperty("userName", mobile);
        acct.addProperty("password", mobile);
        acct.addProperty("guideFlag", "0");
        acct.addProperty("_side", side);
        s.put("account", acct);
        emp.addProperty("userId", Store.str(acct, "userId"));
        return Backend.ok(new JsonPrimitive(Store.str(emp, "employeeId")));
    }

    /**
     * Platform companies a company (companyCode) can partner with: by companyName when given (any
     * type), else those of the other type; each with isBing "1" when the two are partners already.
     */
    static JsonObject companies(Backend b, Req r) {
        String mine = r.s("companyCode");
        String myType = Store.str(b.store.get("company", mine), "type");
        JsonArray rows = new JsonArray();
        for (JsonObject co : b.store.all("company")) {
            String code = Store.str(co, "companyCode");
            boolean wanted = r.s("companyName").isEmpty() ? !myType.equals(Store.str(co, "type"))
                    : Store.str(co, "companyName").contains(r.s("companyName"));
            if (code.equals(mine) || !wanted) {
                continue;
            }
            boolean bound = "1".equals(myType) ? Special.friend(b.store, mine, code) != null
                    : Special.friend(b.store, code, mine) != null;
            JsonObject c = b.out(null, co);
            c.addProperty("isBing", bound ? "1" : "0");
            rows.add(c);
        }
        JsonObject a = Backend.ok(rows);
        a.addProperty("total", rows.size());
        return a;
    }

    /**
     * Saves a schedule: a new one is the user's own (scheduleType "4"), stamped with createDateTime
     * and its creator's name; employeeName holds the participants' names.
     */
    static JsonObject scheduleSave(Backend b, Backend.Endpoint e, Req r) {
        StringBuilder names = new StringBuilder();
        for (String id : r.s("participant").split(",")) {
            JsonObject emp = b.store.find("employee", "employeeId", id.trim());
            if (emp != null) {
                names.append(names.length() > 0 ? "," : "").append(Store.str(emp, "name"));
            }
        }
        r.f.addProperty("employeeName", names.toString());
        r.f.addProperty("participantUserId", r.s("participant"));
        JsonObject a = b.save(e, r);
        JsonObject rec = b.store.get("schedule", a.get("rows").getAsString());
        if (Store.str(rec, "scheduleType").isEmpty()) {
            rec.addProperty("scheduleType", "4");
            rec.addProperty("createDateTime", Backend.now());
            rec.addProperty("name", Store.str(b.store.find("employee", "employeeId", r.s("currentUserId")), "name"));
        }
        return a;
    }

    /** The user's schedules (made by or with them) whose start..end days take in the day, paged. */
    static JsonObject scheduleDay(Backend b, Req r) {
        LocalDate day = day(r.s("dateTimes"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject rec : mine(b, r)) {
            LocalDate from = day(Store.str(rec, "startDateTime"));
            LocalDate to = day(Store.str(rec, "endDateTime"));
            if (day != null && from != null && to != null && !day.isBefore(from) && !day.isAfter(to)) {
                hits.add(rec);
            }
        }
        hits.sort((x, y) -> Store.str(x, "startDateTime").compareTo(Store.str(y, "startDateTime")));
        int total = hits.size();
        hits = Backend.slice(r, hits);
        JsonArray rows = new JsonArray();
        for (JsonObject h : hits) {
            rows.add(b.out(null, h));
        }
        JsonObject a = Backend.ok(rows);
        a.addProperty("total", total);
        return a;
    }

    /** The days (yyyy-MM-dd, comma-separated) on which the user has a schedule. */
    static JsonObject scheduleDays(Backend b, Req r) {
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject rec : mine(b, r)) {
            LocalDate from = day(Store.str(rec, "startDateTime"));
            LocalDate to = day(Store.str(rec, "endDateTime"));
            for (int i = 0; from != null && to != null && !from.isAfter(to) && i < 366; i++, from = from.plusDays(1)) {
                days.add(from.toString());
            }
        }
        return Backend.ok(new JsonPrimitive(String.join(",", days)));
    }

    private static List<JsonObject> mine(Backend b, Req r) {
        String me = r.s("currentUserId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : b.store.all("schedule")) {
            if (me.equals(Store.str(rec, "currentUserId"))
                    || Arrays.asList(Store.str(rec, "participant").split(",")).contains(me)) {
                out.add(rec);
            }
        }
        return out;
    }

    /** The day of "yyyy-M-d[ HH:mm:ss]" (month and day with or without a leading 0), or null. */
    private static LocalDate day(String text) {
        String[] p = text.trim().split("[ T]")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException bad) {
            return null;
        }
    }
}
