package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The replacement backend: a small HTTP server on 127.0.0.1 that answers the app's endpoints from
 * one generic Store, driven by the endpoint table endpoints.txt (its header tells the format) and
 * seeded from seed.json, both read from the classpath. Answers use the app's envelope
 * {"message":{"code":..,"message":..},"rows":..,"total":..}.
 * Run: java -cp gson.jar:classes:stubs/server/resources server.Backend [port]   (default 8080).
 * Tests: Backend b = new Backend(); int port = b.start(0); ... b.store() ...; b.stop();
 */
public class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Request fields that never filter a list. */
    static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("page", "rows", "currentUserId", "channel",
            "moduleVersion", "moduleVersions", "userIsValidFlag", "versionCode", "loginType", "jsonBean"));

    final Store store = new Store();
    final Map<String, Endpoint> table = new HashMap<>();
    /** Employee ids whose session ended (logged out); their requests get 1098 until they log in. */
    final Set<String> ended = new HashSet<>();
    final Path upDir;
    /** Prints every request and answer (main sets it). */
    public boolean verbose;
    private HttpServer server;

    /** One row of the endpoint table. */
    static class Endpoint {
        String op;
        String kind;
        final Map<String, String> opt = new LinkedHashMap<>();

        String opt(String key) {
            return opt.getOrDefault(key, "");
        }
    }

    public Backend() {
        try {
            upDir = Files.createTempDirectory("backend-upload");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        loadTable(resource("/endpoints.txt"));
        store.load(JsonParser.parseString(resource("/seed.json")).getAsJsonObject());
    }

    public Store store() {
        return store;
    }

    /** Binds 127.0.0.1 on the port (0 for a free one), starts answering and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend b = new Backend();
        b.verbose = true;
        int port = b.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on http://127.0.0.1:" + port);
    }

    private static String resource(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException(name + " is not on the classpath");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void loadTable(String text) {
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] t = line.split("\\s+");
            if ("kind".equals(t[0])) {
                store.idField(t[1], t[2]);
                continue;
            }
            Endpoint e = new Endpoint();
            e.op = t[1];
            int i = 2;
            if (t.length > 2 && !t[2].contains("=")) {
                e.kind = t[2];
                i = 3;
            }
            for (; i < t.length; i++) {
                int eq = t[i].indexOf('=');
                if (t[i].startsWith("rows=")) {
                    e.opt.put("rows", line.substring(line.indexOf("rows=") + 5));
                    break;
                }
                e.opt.put(eq < 0 ? t[i] : t[i].substring(0, eq), eq < 0 ? "" : t[i].substring(eq + 1));
            }
            for (String path : t[0].split(",")) {
                table.put(path, e);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        // pages the app shows in its web views (resources/web; a stored guide's page, WorkOps.guidePage)
        String guide = WorkOps.guidePage(this, ex.getRequestURI().getPath());
        InputStream page = guide != null ? new ByteArrayInputStream(guide.getBytes(StandardCharsets.UTF_8))
                : ex.getRequestURI().getPath().endsWith(".html")
                ? Backend.class.getResourceAsStream("/web" + ex.getRequestURI().getPath()) : null;
        if (page != null) {
            byte[] html = page.readAllBytes();
            page.close();
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            ex.sendResponseHeaders(200, html.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(html);
            }
            return;
        }
        JsonObject answer;
        int status = 200;
        try {
            Req r = Req.parse(ex, upDir);
            Endpoint e = table.getOrDefault(r.dir + "/" + r.name, table.get(r.name));
            if (e == null) {
                status = 404;
                answer = fail(404, "未实现的接口 " + ex.getRequestURI().getPath());
                System.err.println("backend: no table row for " + ex.getRequestURI().getPath());
            } else {
                synchronized (store) {
                    answer = answer(e, r);
                }
            }
            if (verbose) {
                System.out.println(ex.getRequestURI().getPath() + " " + r.f + " -> " + answer);
            }
        } catch (RuntimeException bad) {
            bad.printStackTrace();
            answer = fail(201, "系统执行异常");
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    JsonObject answer(Endpoint e, Req r) {
        if (ended.contains(r.s("currentUserId")) && !"login".equals(e.op)) {
            return fail(1098, "登录已失效，请重新登录");
        }
        switch (e.op) {
            case "list":
                return list(e, r);
            case "get":
                return get(e, r);
            case "save":
            case "update":
                return save(e, r);
            case "delete":
                return delete(e, r);
            case "count":
                int n = select(e, r).size();
                return ok(new JsonPrimitive(e.opt.containsKey("none") ? (n == 0 ? "1" : "0") : String.valueOf(n)));
            case "const":
                return ok(e.opt.containsKey("rows") ? JsonParser.parseString(e.opt("rows")) : new JsonPrimitive(""));
            default:
                return Special.handle(this, e, r);
        }
    }

    // ---- generic operations ----

    /** The part of the hits that the request's page and rows ask for; all of them when it names no page. */
    static List<JsonObject> slice(Req r, List<JsonObject> hits) {
        int total = hits.size();
        int page = num(r.s("page"));
        int size = num(r.s("rows"));
        return page > 0 && size > 0 ? hits.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size)) : hits;
    }

    JsonObject list(Endpoint e, Req r) {
        List<JsonObject> hits = select(e, r);
        int total = hits.size();
        hits = slice(r, hits);
        JsonArray rows = new JsonArray();
        for (JsonObject h : hits) {
            rows.add(out(e, h));
        }
        JsonObject a = ok(rows);
        a.addProperty("total", total);
        return a;
    }

    JsonObject get(Endpoint e, Req r) {
        JsonObject rec = one(e, r);
        if (rec == null) {
            return fail(1004, "数据不存在");
        }
        return ok(e.opt.containsKey("pick") ? new JsonPrimitive(Store.str(rec, e.opt("pick"))) : out(e, rec));
    }

    JsonObject save(Endpoint e, Req r) {
        String idf = store.idField(e.kind);
        String[] key = pair(e.opt.containsKey("key") ? e.opt("key") : idf);
        String id = r.s(key[0]);
        JsonObject rec = id.isEmpty() ? null : store.find(e.kind, key[1], id);
        if (rec == null && "update".equals(e.op) || rec != null && e.opt.containsKey("own")
                && !company(r).equals(Store.str(rec, e.opt("own").isEmpty() ? "_co" : e.opt("own")))) {
            return fail(1004, "数据不存在");
        }
        if (!e.opt("unique").isEmpty()) {
            for (JsonObject o : store.all(e.kind)) {
                if (o != rec && same(o, r, e.opt("unique"))) {
                    return fail(1050, "数据已存在");
                }
            }
        }
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("createDate", now());
            rec.addProperty("createUserId", r.s("currentUserId"));
            rec.addProperty("_co", company(r));
            if (!id.isEmpty()) {
                rec.addProperty(key[1], id);
            }
        }
        for (Map.Entry<String, JsonElement> m : r.f.entrySet()) {
            if (!"page".equals(m.getKey()) && !"rows".equals(m.getKey()) && !m.getKey().startsWith("_")) {
                rec.add(m.getKey(), m.getValue());
            }
        }
        for (String[] kv : pairs(e.opt("set"))) {
            rec.addProperty(kv[0], kv[1].replace("$user", r.s("currentUserId")).replace("$co", company(r)));
        }
        store.put(e.kind, rec);
        String outKind = e.opt.containsKey("out") ? e.opt("out") : "id";
        return ok("record".equals(outKind) ? out(e, rec)
                : new JsonPrimitive("id".equals(outKind) ? Store.str(rec, idf) : ""));
    }

    JsonObject delete(Endpoint e, Req r) {
        List<JsonObject> gone = new ArrayList<>();
        if (e.opt.containsKey("match")) {
            for (String[] kv : pairs(e.opt("match"))) {
                if (r.s(kv[0]).isEmpty()) {
                    return fail(1004, "数据不存在");
                }
            }
            gone.addAll(select(e, r));
        } else {
            String[] key = pair(e.opt.containsKey("key") ? e.opt("key") : store.idField(e.kind));
            for (String id : r.s(key[0]).split(",")) {
                JsonObject rec = id.isEmpty() ? null : store.find(e.kind, key[1], id.trim());
                if (rec != null) {
                    gone.add(rec);
                }
            }
        }
        if (gone.isEmpty()) {
            return fail(1004, "数据不存在");
        }
        for (JsonObject g : gone) {
            store.remove(e.kind, g);
        }
        return ok(new JsonPrimitive(""));
    }

    /** The record a get-like request names: by the id (key option) if given, else the first match. */
    JsonObject one(Endpoint e, Req r) {
        String[] key = pair(e.opt.containsKey("key") ? e.opt("key") : store.idField(e.kind));
        if (!r.s(key[0]).isEmpty()) {
            return store.find(e.kind, key[1], r.s(key[0]));
        }
        List<JsonObject> hits = select(e, r);
        return hits.isEmpty() ? null : hits.get(0);
    }

    /**
     * The records of the endpoint's kind that the request asks for: only those of the request's
     * side (_side), of the requester's company when it names none (option own[=field], default field _co), equal on
     * the match fields (option match=req[:rec],..; without it every request field that the record
     * also has, except NOT_FILTERS and option nofilter=a,b) and containing the like texts
     * (like=req:rec|rec2,..). Option desc lists newest first.
     */
    List<JsonObject> select(Endpoint e, Req r) {
        List<JsonObject> out = new ArrayList<>();
        String co = e.opt.containsKey("own") && r.any("ownerCode", "serviceProviderCode", "companyCode").isEmpty() ? company(r) : null;
        String ownField = e.opt("own").isEmpty() ? "_co" : e.opt("own");
        Set<String> skip = new HashSet<>(NOT_FILTERS);
        skip.addAll(Arrays.asList(e.opt("nofilter").split(",")));
        List<String[]> like = pairs(e.opt("like"));
        for (String[] l : like) {
            skip.add(l[0]);
        }
        for (JsonObject rec : store.all(e.kind)) {
            String side = Store.str(rec, "_side");
            if (!side.isEmpty() && !r.side.isEmpty() && !side.equals(r.side)) {
                continue;
            }
            if (co != null && !co.equals(Store.str(rec, ownField))) {
                continue;
            }
            boolean ok = true;
            if (e.opt.containsKey("match")) {
                for (String[] kv : pairs(e.opt("match"))) {
                    ok &= r.s(kv[0]).isEmpty() || r.s(kv[0]).equals(Store.str(rec, kv[1]));
                }
            } else {
                for (Map.Entry<String, JsonElement> m : r.f.entrySet()) {
                    String k = m.getKey();
                    if (!skip.contains(k) && m.getValue().isJsonPrimitive() && !m.getValue().getAsString().isEmpty()
                            && rec.has(k) && rec.get(k).isJsonPrimitive()) {
                        ok &= m.getValue().getAsString().equals(rec.get(k).getAsString());
                    }
                }
            }
            for (String[] l : like) {
                String want = r.s(l[0]);
                if (!want.isEmpty()) {
                    boolean found = false;
                    for (String f : l[1].split("\\|")) {
                        found |= Store.str(rec, f).contains(want);
                    }
                    ok &= found;
                }
            }
            if (ok) {
                out.add(rec);
            }
        }
        if (e.opt.containsKey("desc")) {
            Collections.reverse(out);
        }
        return out;
    }

    /** A copy of the record for the app: without "_" fields, joined (join=kind:field) with its entry in another kind. */
    JsonObject out(Endpoint e, JsonObject rec) {
        JsonObject o = rec.deepCopy();
        if (e != null && !e.opt("join").isEmpty()) {
            String[] j = pair(e.opt("join"));
            JsonObject other = store.find(j[0], j[1], Store.str(rec, j[1]));
            if (other != null) {
                for (Map.Entry<String, JsonElement> m : other.entrySet()) {
                    if (!o.has(m.getKey())) {
                        o.add(m.getKey(), m.getValue().deepCopy());
                    }
                }
            }
        }
        for (String k : new ArrayList<>(o.keySet())) {
            if (k.startsWith("_")) {
                o.remove(k);
            }
        }
        return o;
    }

    // ---- helpers ----

    /** The requester's company code: from its employee record, else from the code fields sent. */
    String company(Req r) {
        for (String k : new String[]{"currentUserId", "employeeId", "userId"}) {
            JsonObject emp = store.find("employee", "employeeId", r.s(k));
            if (emp == null) {
                emp = store.find("employee", "userId", r.s(k));
            }
            if (emp != null) {
                return Store.str(emp, "companyCode");
            }
        }
        return "1".equals(r.side) ? r.any("ownerCode", "companyCode") : r.any("serviceProviderCode", "companyCode", "ownerCode");
    }

    private static boolean same(JsonObject rec, Req r, String fields) {
        for (String[] kv : pairs(fields)) {
            if (!r.s(kv[0]).equals(Store.str(rec, kv[1]))) {
                return false;
            }
        }
        return true;
    }

    /** "a:b" -> {a, b}; "a" -> {a, a}. */
    static String[] pair(String s) {
        int i = s.indexOf(':');
        return i < 0 ? new String[]{s, s} : new String[]{s.substring(0, i), s.substring(i + 1)};
    }

    static List<String[]> pairs(String s) {
        List<String[]> l = new ArrayList<>();
        for (String p : s.split(",")) {
            if (!p.isEmpty()) {
                l.add(pair(p));
            }
        }
        return l;
    }

    static int num(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject ok(JsonElement rows) {
        JsonObject a = fail(200, "成功");
        a.add("rows", rows == null ? JsonNull.INSTANCE : rows);
        return a;
    }

    static JsonObject fail(int code, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("message", message);
        JsonObject a = new JsonObject();
        a.add("message", m);
        return a;
    }
}
