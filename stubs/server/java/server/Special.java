package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
        if (e.op.startsWith("asset.") || e.op.startsWith("apply.") || e.op.startsWith("stock.")) {
            return AssetOps.handle(b, e, r);
        }
        if (e.op.startsWith("work.")) {
            return WorkOps.handle(b, e, r);
        }
        if (e.op.startsWith("step.")) {
            return WorkStepOps.handle(b, e, r);
        }
        if (e.op.startsWith("svc.")) {
            return ServiceOps.handle(b, e, r);
        }
        if (e.op.startsWith("inspect.")) {
            return InspectOps.handle(b, e, r);
        }
        if (e.op.startsWith("org.")) {
            return OrgOps.handle(b, e, r);
        }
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
            case "deleteFile":
                return deleteFile(b, e, r);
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
            case "register":
                return register(b, r);
            case "companies": {
                // the companies whose employee the current user's mobile is, on either side
                JsonObject me = s.find("account", "employeeId", r.s("currentUserId"));
                if (me == null) {
                    return Backend.fail(1004, "用户不存在");
                }
                JsonArray rows = new JsonArray();
                for (JsonObject a : s.where("account", "userName", Store.str(me, "userName"))) {
                    JsonObject co = s.find("company", "companyCode",
                            Store.str(s.find("employee", "employeeId", Store.str(a, "employeeId")), "companyCode"));
                    if (co != null) {
                        JsonObject row = new JsonObject();
                        row.addProperty("companyCode", Store.str(co, "companyCode"));
                        row.addProperty("companyName", Store.str(co, "companyName"));
                        row.addProperty("companyType", Store.str(a, "_side"));
                        rows.add(row);
                    }
                }
                return Backend.ok(rows);
            }
            case "switchCompany": {
                // the log-in answer of the same mobile's account in the company asked for (side of the URL)
                JsonObject me = s.find("account", "employeeId", r.s("currentUserId"));
                if (me == null) {
                    return Backend.fail(1004, "用户不存在");
                }
                for (JsonObject a : s.where("account", "userName", Store.str(me, "userName"))) {
                    JsonObject emp = s.find("employee", "employeeId", Store.str(a, "employeeId"));
                    if (r.side.equals(Store.str(a, "_side")) && r.s("companyCode").equals(Store.str(emp, "companyCode"))) {
                        return session(b, a, r.side);
                    }
                }
                return Backend.fail(1004, "数据不存在");
            }
            case "desk":
                return desk(b, r);
            case "allObject":
                return allObject(b, e, r);
            case "msgGroup":
                return msgGroup(s, r);
            case "msgFlag":
                return msgFlag(s, r);
            case "invite":
                return invite(b, r);
            case "inviteDeal":
                return inviteDeal(b, r);
            case "groupSave":
            case "groupMembers":
            case "groupExit":
            case "groupRename":
                return chatGroup(b, e.op, r);
            case "scanCompany":
                return scanCompany(b, r);
            case "depContacts":
                return depContacts(b, r);
            case "groupContacts":
                return groupContacts(b, r);
            case "located":
                return located(b, r);
            case "specialty":
                return specialty(b, r);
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
        return session(b, acct, r.side);
    }

    /** The log-in answer for an account of one side; its session (employee id) starts anew. */
    static JsonObject session(Backend b, JsonObject acct, String side) {
        Store s = b.store;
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
        rows.addProperty("1".equals(side) ? "ownerCode" : "serviceProviderCode", Store.str(co, "companyCode"));
        rows.add("employee", employee);
        rows.add("company", b.out(null, co));
        return Backend.ok(rows);
    }

    /**
     * Registers a company {companyType, companyName, registerName, userName, password, vercode}:
     * a company (not yet certified, checkFlag "0"), its first employee as administrator and the
     * account, which is shown the first-login guide.
     */
    static JsonObject register(Backend b, Req r) {
        Store s = b.store;
        String type = r.s("companyType");
        String mobile = r.s("userName");
        if (!"1".equals(type) && !"2".equals(type) || mobile.isEmpty() || r.s("password").isEmpty() || r.s("companyName").isEmpty()) {
            return Backend.fail(202, "数据传输错误");
        }
        if (account(s, type, mobile) != null) {
            return Backend.fail(1033, "手机号码已注册");
        }
        if (!codeOk(s, mobile, r.s("vercode"))) {
            return Backend.fail(1111, "验证码错误");
        }
        String code = ("1".equals(type) ? "OW" : "SP") + s.newId();
        JsonObject co = new JsonObject();
        co.addProperty("companyCode", code);
        co.addProperty("companyName", r.s("companyName"));
        co.addProperty("type", type);
        co.addProperty("checkFlag", "0");
        co.addProperty("registerName", r.s("registerName"));
        co.addProperty("customerPhone", mobile);
        co.addProperty("createDate", Backend.now());
        s.put("company", co);
        JsonObject emp = new JsonObject();
        emp.addProperty("userId", s.newId());
        emp.addProperty("name", r.s("registerName"));
        emp.addProperty("userName", mobile);
        emp.addProperty("mobilePhone", mobile);
        emp.addProperty("companyCode", code);
        emp.addProperty("1".equals(type) ? "ownerCode" : "serviceProviderCode", code);
        emp.addProperty("companyName", r.s("companyName"));
        emp.addProperty("companyType", type);
        emp.addProperty("roleId", "12");
        emp.addProperty("roleName", "管理员");
        emp.addProperty("state", "1");
        emp.addProperty("_co", code);
        s.put("employee", emp);
        JsonObject acct = new JsonObject();
        acct.addProperty("userId", Store.str(emp, "userId"));
        acct.addProperty("employeeId", Store.str(emp, "employeeId"));
        acct.addProperty("userName", mobile);
        acct.addProperty("password", r.s("password"));
        acct.addProperty("_side", type);
        acct.addProperty("guideFlag", "1");
        s.put("account", acct);
        return Backend.ok(new JsonPrimitive(""));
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
     * An uploaded file by its path (fileuploadFileName, the table's key), else the record the app
     * names by id among the attachments (affix: a personal certificate).
     */
    static JsonObject deleteFile(Backend b, Backend.Endpoint e, Req r) {
        if (!r.s("fileuploadFileName").isEmpty()) {
            return b.delete(e, r);
        }
        Backend.Endpoint affix = new Backend.Endpoint();
        affix.kind = "affix";
        return b.delete(affix, r);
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
            // work orders count by who must act on them (WorkOps.todo), the rest by countWhere
            boolean work = "workOrder".equals(Store.str(fn, "countKind"));
            n += work ? WorkOps.todoCount(b, r) : 0;
            for (JsonObject rec : work ? new ArrayList<JsonObject>() : b.store.all(Store.str(fn, "countKind"))) {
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
     * Message summary: the receiver's "message" records grouped by type, each with the latest
     * content and createDate and the number still unread (status "0").
     */
    static JsonObject msgGroup(Store s, Req r) {
        JsonObject rows = new JsonObject();
        for (JsonObject m : s.where("message", "receiverId", r.s("receiverId"))) {
            String type = Store.str(m, "type");
            JsonObject g = rows.has(type) ? rows.getAsJsonObject(type) : new JsonObject();
            if (Store.str(m, "createDate").compareTo(Store.str(g, "createDate")) >= 0) {
                g.addProperty("content", Store.str(m, "content"));
                g.addProperty("createDate", Store.str(m, "createDate"));
            }
            int unread = g.has("quantity") ? g.get("quantity").getAsInt() : 0;
            g.addProperty("quantity", unread + ("1".equals(Store.str(m, "status")) ? 0 : 1));
            rows.add(type, g);
        }
        return Backend.ok(rows);
    }

    // ---- social: messages, partnership invitations, chat groups ----

    /**
     * Marks messages by deleteFlag ("0" delete, "1" read, "2" unread): one message (messageId, of
     * the requester) or all of the receiver's messages of a type.
     */
    static JsonObject msgFlag(Store s, Req r) {
        String receiver = r.any("receiverId", "currentUserId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject m : s.where("message", "receiverId", receiver)) {
            if (r.s("messageId").isEmpty() ? r.s("type").equals(Store.str(m, "type")) : r.s("messageId").equals(Store.str(m, "messageId"))) {
                hits.add(m);
            }
        }
        if (hits.isEmpty()) {
            return Backend.fail(1004, "消息不存在");
        }
        for (JsonObject m : hits) {
            if ("0".equals(r.s("deleteFlag"))) {
                s.remove("message", m);
            } else {
                m.addProperty("status", "2".equals(r.s("deleteFlag")) ? "0" : "1");
            }
        }
        return Backend.ok(new JsonPrimitive(""));
    }

    /**
     * A partnership invitation between an owner and a service provider ("relationLog"): sourceFlag
     * "0" sent by the owner, "1" by the service provider; status "0" pending, "1" agreed, "2"
     * refused. Refused with 1005 when already partners, 1025/1026 when one is pending (sent by the
     * owner / by the service provider).
     */
    static JsonObject invite(Backend b, Req r) {
        Store s = b.store;
        String owner = r.s("ownerCode");
        String sp = r.s("serviceProviderCode");
        JsonObject ownerCo = s.get("company", owner);
        JsonObject spCo = s.get("company", sp);
        if (ownerCo == null || spCo == null || !"1".equals(Store.str(ownerCo, "type")) || !"2".equals(Store.str(spCo, "type"))) {
            return Backend.fail(1004, "企业不存在");
        }
        if (friend(s, owner, sp) != null) {
            return Backend.fail(1005, "此公司已绑定");
        }
        for (JsonObject old : s.where("relationLog", "ownerCode", owner)) {
            if (sp.equals(Store.str(old, "serviceProviderCode")) && "0".equals(Store.str(old, "status"))) {
                return "0".equals(Store.str(old, "sourceFlag")) ? Backend.fail(1025, "已发过申请") : Backend.fail(1026, "对方已发过申请");
            }
        }
        JsonObject emp = s.get("employee", r.s("currentUserId"));
        boolean byOwner = "1".equals(r.side);
        JsonObject rec = new JsonObject();
        rec.addProperty("ownerCode", owner);
        rec.addProperty("serviceProviderCode", sp);
        rec.addProperty("ownerName", Store.str(ownerCo, "companyName"));
        rec.addProperty("serverName", Store.str(spCo, "companyName"));
        rec.addProperty("relationDesc", r.s("relationDesc"));
        rec.addProperty("sourceFlag", byOwner ? "0" : "1");
        rec.addProperty("toCompanyCode", byOwner ? sp : owner);
        rec.addProperty("status", "0");
        rec.addProperty("isRead", "0");
        rec.addProperty("sendName", Store.str(emp, "name"));
        rec.addProperty("mobilePhone", Store.str(emp, "mobilePhone"));
        rec.addProperty("createUserId", r.s("currentUserId"));
        rec.addProperty("createTime", Backend.now().replace(' ', 'T'));
        s.put("relationLog", rec);
        return Backend.ok(new JsonPrimitive(Store.str(rec, "relationId")));
    }

    /** The receiving company agrees ("1": both become partners) or refuses ("2") a pending invitation. */
    static JsonObject inviteDeal(Backend b, Req r) {
        Store s = b.store;
        JsonObject rec = s.get("relationLog", r.s("relationId"));
        if (rec == null) {
            return Backend.fail(1004, "邀请不存在");
        }
        if (!Store.str(rec, "toCompanyCode").equals(b.company(r))) {
            return Backend.fail(1008, "无权限访问");
        }
        if (!"0".equals(Store.str(rec, "status"))) {
            return Backend.fail(1027, "邀请已处理");
        }
        String status = r.s("status");
        rec.addProperty("status", status);
        if ("1".equals(status)) {
            String owner = Store.str(rec, "ownerCode");
            String sp = Store.str(rec, "serviceProviderCode");
            s.put("friend", friendOf("1", "ownerCode", owner, s.get("company", sp)));
            s.put("friend", friendOf("2", "serviceProviderCode", sp, s.get("company", owner)));
        }
        return Backend.ok(new JsonPrimitive(""));
    }

    /** The owner side's partner record of the pair, or null. */
    static JsonObject friend(Store s, String owner, String sp) {
        for (JsonObject f : s.where("friend", "ownerCode", owner)) {
            if (sp.equals(Store.str(f, "companyCode"))) {
                return f;
            }
        }
        return null;
    }

    /** One side's record of a partner company (as in the seed). */
    private static JsonObject friendOf(String side, String codeField, String code, JsonObject other) {
        JsonObject f = new JsonObject();
        f.addProperty("_side", side);
        f.addProperty(codeField, code);
        for (String k : new String[]{"companyCode", "serverId"}) {
            f.addProperty(k, Store.str(other, "companyCode"));
        }
        for (String k : new String[]{"serverName", "companyName"}) {
            f.addProperty(k, Store.str(other, "companyName"));
        }
        f.addProperty("type", Store.str(other, "type"));
        f.addProperty("bindFlag", "1");
        return f;
    }

    /**
     * Chat groups ("chatGroup": groupName, mainEmployeeId, members [{employeeId, sourceFlag}]):
     * save creates one or, with a groupId, adds members (comma-separated employeeId / sourceFlag);
     * members answers one row per member (its employee record with groupId, groupName,
     * isMainGroup, sourceFlag); exit takes one member out; rename sets the name.
     */
    static JsonObject chatGroup(Backend b, String op, Req r) {
        Store s = b.store;
        JsonObject g = r.s("groupId").isEmpty() ? null : s.get("chatGroup", r.s("groupId"));
        if (g == null && !("groupSave".equals(op) && r.s("groupId").isEmpty())) {
            return Backend.fail(1004, "群组不存在");
        }
        switch (op) {
            case "groupSave": {
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("groupName", r.s("groupName"));
                    g.addProperty("mainEmployeeId", r.s("mainEmployeeId"));
                    g.addProperty("createDate", Backend.now());
                    g.add("members", new JsonArray());
                    s.put("chatGroup", g);
                }
                JsonArray members = g.getAsJsonArray("members");
                String[] ids = r.s("employeeId").split(",");
                String[] flags = r.s("sourceFlag").split(",");
                for (int i = 0; i < ids.length; i++) {
                    if (!ids[i].isEmpty() && member(g, ids[i]) == null) {
                        JsonObject m = new JsonObject();
                        m.addProperty("employeeId", ids[i]);
                        m.addProperty("sourceFlag", i < flags.length ? flags[i] : "");
                        members.add(m);
                    }
                }
                JsonObject rows = new JsonObject();
                rows.addProperty("groupId", Store.str(g, "groupId"));
                rows.addProperty("groupName", Store.str(g, "groupName"));
                return Backend.ok(rows);
            }
            case "groupMembers": {
                JsonArray rows = new JsonArray();
                for (JsonElement m : g.getAsJsonArray("members")) {
                    String id = Store.str(m.getAsJsonObject(), "employeeId");
                    JsonObject emp = s.get("employee", id);
                    JsonObject row = emp == null ? new JsonObject() : b.out(null, emp);
                    row.addProperty("employeeId", id);
                    row.addProperty("groupId", Store.str(g, "groupId"));
                    row.addProperty("groupName", Store.str(g, "groupName"));
                    row.addProperty("isMainGroup", id.equals(Store.str(g, "mainEmployeeId")) ? "1" : "0");
                    row.addProperty("sourceFlag", Store.str(m.getAsJsonObject(), "sourceFlag"));
                    rows.add(row);
                }
                return Backend.ok(rows);
            }
            case "groupExit": {
                JsonObject m = member(g, r.s("employeeId"));
                if (m == null) {
                    return Backend.fail(1004, "不在群组中");
                }
                g.getAsJsonArray("members").remove(m);
                return Backend.ok(new JsonPrimitive(""));
            }
            default:
                g.addProperty("groupName", r.s("groupName"));
                return Backend.ok(new JsonPrimitive(""));
        }
    }

    private static JsonObject member(JsonObject group, String employeeId) {
        for (JsonElement m : group.getAsJsonArray("members")) {
            if (employeeId.equals(Store.str(m.getAsJsonObject(), "employeeId"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A scanned company QR code (companyCode) seen by the scanning company (isBingCompanyCode):
     * answers {"company": the company with isBing "1" when the two are partners, else "0"}.
     */
    static JsonObject scanCompany(Backend b, Req r) {
        JsonObject co = b.store.get("company", r.s("companyCode"));
        JsonObject a = Backend.ok(new JsonPrimitive(""));
        if (co != null) {
            String mine = r.s("isBingCompanyCode");
            JsonObject c = b.out(null, co);
            boolean bound = "1".equals(Store.str(co, "type")) ? friend(b.store, Store.str(co, "companyCode"), mine) != null
                    : friend(b.store, mine, Store.str(co, "companyCode")) != null;
            c.addProperty("isBing", bound ? "1" : "0");
            a.add("company", c);
        }
        return a;
    }

    // ---- social: contacts ----

    /**
     * One level of the requester's departments (departmentId, else the top level "0"): its
     * sub-departments with conuntEmployee, then the employees right in it, marked as persons by
     * departmentId "0" (at the top level: the employees in no department).
     */
    static JsonObject depContacts(Backend b, Req r) {
        String co = b.company(r);
        String parent = r.s("departmentId").isEmpty() ? "0" : r.s("departmentId");
        JsonArray rows = new JsonArray();
        for (JsonObject d : b.store.where("department", "_co", co)) {
            String up = Store.str(d, "parentId").isEmpty() ? "0" : Store.str(d, "parentId");
            if (up.equals(parent)) {
                JsonObject row = b.out(null, d);
                row.addProperty("conuntEmployee", b.store.where("employee", "departmentId", Store.str(d, "departmentId")).size());
                rows.add(row);
            }
        }
        for (JsonObject emp : b.store.where("employee", "companyCode", co)) {
            String dep = Store.str(emp, "departmentId");
            if ("0".equals(parent) ? dep.isEmpty() || "0".equals(dep) : parent.equals(dep)) {
                JsonObject row = b.out(null, emp);
                row.addProperty("departmentId", "0");
                rows.add(row);
            }
        }
        return Backend.ok(rows);
    }

    /** The requester's functions (user groups), each with its employees (appEmployees) and their number. */
    static JsonObject groupContacts(Backend b, Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : b.store.where("userGroup", "_co", b.company(r))) {
            JsonObject row = b.out(null, g);
            JsonArray emps = new JsonArray();
            for (JsonObject emp : b.store.where("employee", "userGroupId", Store.str(g, "userGroupId"))) {
                emps.add(b.out(null, emp));
            }
            row.add("appEmployees", emps);
            row.addProperty("conuntEmployee", emps.size());
            rows.add(row);
        }
        return Backend.ok(rows);
    }

    /** The employees of a company (jsonBean: its code) that have reported a position. */
    static JsonObject located(Backend b, Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject emp : b.store.where("employee", "companyCode", r.s("jsonBean"))) {
            if (!Store.str(emp, "latitude").isEmpty()) {
                rows.add(b.out(null, emp));
            }
        }
        return Backend.ok(rows);
    }

    /** Saves a user's specialties (technicalQualif: expertise ids) with their names (technicalQualifName). */
    static JsonObject specialty(Backend b, Req r) {
        JsonObject emp = b.store.find("employee", "userId", r.s("userId"));
        if (emp == null) {
            return Backend.fail(1004, "用户不存在");
        }
        List<String> names = new ArrayList<>();
        for (String id : r.s("technicalQualif").split(",")) {
            for (JsonObject cate : b.store.all("specialty")) {
                for (JsonElement x : cate.getAsJsonArray("technicalExpertiseList")) {
                    if (id.equals(Store.str(x.getAsJsonObject(), "expertiseId"))) {
                        names.add(Store.str(x.getAsJsonObject(), "expertiseName"));
                    }
                }
            }
        }
        emp.addProperty("technicalQualif", r.s("technicalQualif"));
        emp.addProperty("technicalQualifName", String.join("、", names));
        return Backend.ok(new JsonPrimitive(""));
    }
}
