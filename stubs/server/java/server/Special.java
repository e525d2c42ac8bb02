package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The replacement backend's few handlers that are more than list/get/save/delete: log-in and the
 * account (accounts are records of kind "account": userName (mobile), password,
 * userId, employeeId, _side; the employee and company records give the rest), the module query, uploads,
 * verification codes, the work-desk counts, the function catalogue and the message summary.
 */
class Special {
    private static final SecureRandom RANDOM = new SecureRandom();

    static JsonObject handle(Backend b, Backend.Endpoint e, Req r) {
        Store s = b.store;
        switch (e.op) {
            case "ok":
                return Backend.ok(new JsonPrimitive(""));
            case "login":
                return login(b, r);
            case "logout":
                b.ended.add(r.any("userId", "currentUserId"));
                return Backend.ok(new JsonPrimitive(""));
            case "module":
                return module(b, r);
            case "upload":
                return upload(b, r);
            case "vercode":
                return vercode(s, r);
            case "forgetPwd": {
                JsonObject acct = account(s, r.side, r.any("mobilePhone", "userName"));
                if (acct == null) {
                    return Backend.fail(1004, "用户不存在");
                }
                if (!codeOk(s, Store.str(acct, "userName"), r.s("vercode"))) {
                    return Backend.fail(1111, "验证码错误");
                }
                acct.addProperty("password", r.s("newPwd"));
                return Backend.ok(new JsonPrimitive(""));
            }
            case "changePwd": {
                JsonObject acct = s.find("account", "userId", r.s("userId"));
                if (acct == null) {
                    return Backend.fail(1004, "用户不存在");
                }
                if (!Store.str(acct, "password").equals(r.s("oldpassword"))) {
                    return Backend.fail(1002, "密码错误");
                }
                acct.addProperty("password", r.s("userPwd"));
                return Backend.ok(new JsonPrimitive(""));
            }
            case "changeMobile": {
                JsonObject acct = s.find("account", "employeeId", r.s("currentUserId"));
                String mobile = r.s("mobilePhone");
                if (acct == null || !Store.str(acct, "password").equals(r.s("userPwd"))) {
                    return Backend.fail(1002, "密码错误");
                }
                if (account(s, Store.str(acct, "_side"), mobile) != null) {
                    return Backend.fail(1033, "手机号码已注册");
                }
                if (!codeOk(s, mobile, r.s("vercode"))) {
                    return Backend.fail(1111, "验证码错误");
                }
                acct.addProperty("userName", mobile);
                JsonObject emp = s.find("employee", "employeeId", r.s("currentUserId"));
                if (emp != null) {
                    emp.addProperty("mobilePhone", mobile);
                    emp.addProperty("userName", mobile);
                }
                return Backend.ok(new JsonPrimitive(""));
            }
            case "desk":
                return desk(b, r);
            case "allObject":
                return allObject(b, e, r);
            case "msgGroup":
                return msgGroup(s, r);
            case "msgFlag":
                for (JsonObject m : s.where("message", "receiverId", r.s("receiverId"))) {
                    if (r.s("type").equals(Store.str(m, "type"))) {
                        String flag = r.s("deleteFlag");
                        m.addProperty("0".equals(flag) ? "deleteFlag" : "readFlag", "2".equals(flag) ? "0" : "1");
                    }
                }
                return Backend.ok(new JsonPrimitive(""));
            default:
                throw new IllegalStateException("unknown operation " + e.op);
        }
    }

    /** The account with this log-in name on one side ("1" owner, "2" service provider). */
    static JsonObject account(Store s, String side, String userName) {
        for (JsonObject a : s.where("account", "userName", userName)) {
            if (side.equals(Store.str(a, "_side"))) {
                return a;
            }
        }
        return null;
    }

    /**
     * {userName, password, loginType "1"} or {userName, vercode, loginType "2"}. The answer's
     * token is the employee id: the IM stand-in takes the token as the user id.
     */
    static JsonObject login(Backend b, Req r) {
        Store s = b.store;
        String userName = r.s("userName");
        boolean byCode = "2".equals(r.s("loginType"));
        if (userName.isEmpty() || (!byCode && r.s("password").isEmpty())) {
            return Backend.fail(1001, "账号或密码为空");
        }
        JsonObject acct = account(s, r.side, userName);
        if (acct == null) {
            return Backend.fail(1004, "用户不存在");
        }
        if (byCode ? !codeOk(s, userName, r.s("vercode")) : !Store.str(acct, "password").equals(r.s("password"))) {
            return byCode ? Backend.fail(1111, "验证码错误") : Backend.fail(1015, "用户密码错误");
        }
        JsonObject emp = s.find("employee", "employeeId", Store.str(acct, "employeeId"));
        JsonObject co = s.find("company", "companyCode", Store.str(emp, "companyCode"));
        String empId = Store.str(emp, "employeeId");
        b.ended.remove(empId);
        JsonObject employee = new JsonObject();
        employee.addProperty("employeeId", empId);
        employee.addProperty("name", Store.str(emp, "name"));
        employee.addProperty("roleId", Store.str(emp, "roleId"));
        JsonObject rows = new JsonObject();
        rows.addProperty("employeeId", empId);
        rows.addProperty("userId", Store.str(acct, "userId"));
        rows.addProperty("name", Store.str(emp, "name"));
        rows.addProperty("avatar", Store.str(emp, "avatar"));
        rows.addProperty("userName", Store.str(acct, "userName"));
        rows.addProperty("token", empId);
        rows.addProperty("1".equals(r.side) ? "ownerCode" : "serviceProviderCode", Store.str(co, "companyCode"));
        rows.add("employee", employee);
        rows.add("company", b.out(null, co));
        return Backend.ok(rows);
    }

    /** The purchase/trial check: always an unpaid trial with no days left. */
    static JsonObject module(Backend b, Req r) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("userIsValidFlag", "0");
        m.put("expireAllWhetther", "0");
        m.put("moduleVersion", "");
        m.put("moduleVersions", "");
        m.put("moduleVersionExpire", "");
        m.put("moduleInfoFlag", "");
        m.put("moduleNum", "0");
        m.put("moduleConfig", "0");
        m.put("popupIsHint", "0");
        m.put("adminIsDrop", "1");
        m.put("materialValuation", "1");
        m.put("sendParam", "0");
        m.put("notifyParam", "");
        m.put("patrolParam", "");
        m.put("ownerCode", b.company(r));
        JsonObject a = Backend.ok(Backend.GSON.toJsonTree(m));
        a.addProperty("total", "0");
        return a;
    }

    /**
     * Multipart "fileupload" (+ "fileuploadFileName"): the file stays in the upload dir, a "file"
     * record holds it, and the answer carries status "1", path, name, size, id both at the top
     * (UpdateUserIconBean, MutilTypeFileBean, ImageUploadBean) and as rows.
     */
    static JsonObject upload(Backend b, Req r) {
        if (r.files.isEmpty()) {
            return Backend.fail(202, "数据传输错误");
        }
        JsonObject f = r.files.get(0);
        String name = r.s("fileuploadFileName").isEmpty() ? Store.str(f, "fileName") : r.s("fileuploadFileName");
        JsonObject rec = new JsonObject();
        rec.addProperty("id", b.store.newId());
        String dir = b.company(r).isEmpty() ? "common" : b.company(r);
        rec.addProperty("path", "/upload/" + dir + "/" + Path.of(Store.str(f, "file")).getFileName());
        rec.addProperty("name", name);
        rec.addProperty("attachName", name);
        rec.addProperty("size", Store.str(f, "size"));
        rec.addProperty("fileTime", Backend.now());
        rec.addProperty("correlationId", r.s("correlationId"));
        rec.addProperty("status", "1");
        rec.addProperty("_file", Store.str(f, "file"));
        b.store.put("file", rec);
        JsonObject a = Backend.ok(b.out(null, rec));
        for (Map.Entry<String, JsonElement> m : b.out(null, rec).entrySet()) {
            a.add(m.getKey(), m.getValue());
        }
        return a;
    }

    /**
     * Sends a code by "SMS": it is kept as a "vercode" record {mobilePhone, vercode} (tests read it
     * there) and printed. Forget-password / code log-in give userName; change-mobile gives
     * currentUserId, mobilePhone and userPwd.
     */
    static JsonObject vercode(Store s, Req r) {
        String mobile = r.any("userName", "mobilePhone");
        if (!r.s("currentUserId").isEmpty()) {
            JsonObject acct = s.find("account", "employeeId", r.s("currentUserId"));
            if (acct == null || !Store.str(acct, "password").equals(r.s("userPwd"))) {
                return Backend.fail(1002, "密码错误");
            }
            if (account(s, Store.str(acct, "_side"), mobile) != null) {
                return Backend.fail(1033, "手机号码已注册");
            }
        } else if (!r.side.isEmpty() && account(s, r.side, mobile) == null) {
            return Backend.fail(1004, "用户不存在");
        }
        for (JsonObject old : s.where("vercode", "mobilePhone", mobile)) {
            s.remove("vercode", old);
        }
        JsonObject code = new JsonObject();
        code.addProperty("mobilePhone", mobile);
        code.addProperty("vercode", String.format("%06d", RANDOM.nextInt(1000000)));
        s.put("vercode", code);
        System.out.println("短信验证码 " + mobile + ": " + Store.str(code, "vercode"));
        return Backend.ok(new JsonPrimitive(""));
    }

    /** Whether the code is the one last sent to the mobile; a right code is used up. */
    static boolean codeOk(Store s, String mobile, String code) {
        for (JsonObject c : s.where("vercode", "mobilePhone", mobile)) {
            if (!code.isEmpty() && code.equals(Store.str(c, "vercode"))) {
                s.remove("vercode", c);
                return true;
            }
        }
        return false;
    }

    /**
     * Work-desk tabs: each "deskFunction" record of the request's side, with dealtNum = the
     * number of its countKind records whose fields equal countWhere ("$user" is the requester's
     * employee id, "$co" its company code).
     */
    static JsonObject desk(Backend b, Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject fn : b.store.all("deskFunction")) {
            String side = Store.str(fn, "_side");
            if (!side.isEmpty() && !side.equals(r.side)) {
                continue;
            }
            int n = 0;
            JsonObject where = fn.has("countWhere") ? fn.getAsJsonObject("countWhere") : new JsonObject();
            for (JsonObject rec : b.store.all(Store.str(fn, "countKind"))) {
                boolean hit = true;
                for (Map.Entry<String, JsonElement> w : where.entrySet()) {
                    String want = w.getValue().getAsString().replace("$user", r.s("currentUserId")).replace("$co", b.company(r));
                    hit &= want.equals(Store.str(rec, w.getKey()));
                }
                n += hit ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("functionCode", Store.str(fn, "functionCode"));
            row.addProperty("functionName", Store.str(fn, "functionName"));
            row.addProperty("dealtNum", n);
            rows.add(row);
        }
        return Backend.ok(rows);
    }

    /** All functions of the side: the requester's favourites ("myFunction") as type "4", then the "function" catalogue. */
    static JsonObject allObject(Backend b, Backend.Endpoint e, Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject my : b.store.where("myFunction", "currentUserId", r.s("currentUserId"))) {
            JsonObject o = b.out(e, my);
            o.addProperty("type", "4");
            rows.add(o);
        }
        for (JsonObject fn : b.store.all("function")) {
            String side = Store.str(fn, "_side");
            if (side.isEmpty() || side.equals(r.side)) {
                rows.add(b.out(null, fn));
            }
        }
        JsonObject a = Backend.ok(rows);
        a.addProperty("total", rows.size());
        return a;
    }

    /**
     * Message summary: the receiver's undeleted "message" records grouped by type, each with the
     * latest content and createDate and the number still unread (readFlag "0").
     */
    static JsonObject msgGroup(Store s, Req r) {
        JsonObject rows = new JsonObject();
        for (JsonObject m : s.where("message", "receiverId", r.s("receiverId"))) {
            if ("1".equals(Store.str(m, "deleteFlag"))) {
                continue;
            }
            String type = Store.str(m, "type");
            JsonObject g = rows.has(type) ? rows.getAsJsonObject(type) : new JsonObject();
            if (Store.str(m, "createDate").compareTo(Store.str(g, "createDate")) >= 0) {
                g.addProperty("content", Store.str(m, "content"));
                g.addProperty("createDate", Store.str(m, "createDate"));
            }
            int unread = g.has("quantity") ? g.get("quantity").getAsInt() : 0;
            g.addProperty("quantity", unread + ("1".equals(Store.str(m, "readFlag")) ? 0 : 1));
            rows.add(type, g);
        }
        return Backend.ok(rows);
    }
}
