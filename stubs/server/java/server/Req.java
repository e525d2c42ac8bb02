package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One request to the replacement backend, as the app's xUtils sends it: the query string, then a
 * JSON body (setAsJsonContent), form fields (a "jsonBean" field holding a JSON object is opened
 * into fields), or a multipart body whose files are kept in the upload dir. All fields end up in
 * one JSON object; a JSON body that is not an object is kept whole in body.
 */
public class Req {
    /** Directory part of the path ("AppCloudServer", "ServiceProvider", "" for the shared root). */
    public final String dir;
    /** File name of the path without ".htm". */
    public final String name;
    /** "1" owner side, "2" service-provider side, "" shared. */
    public final String side;
    public final JsonObject f = new JsonObject();
    public final List<JsonObject> files = new ArrayList<>();
    public JsonElement body;

    Req(String path) {
        String p = path.replaceAll("^/+", "").replaceAll("\\.htm$", "");
        int i = p.lastIndexOf('/');
        dir = i < 0 ? "" : p.substring(0, i);
        name = p.substring(i + 1);
        side = dir.endsWith("CloudServer") ? "1" : dir.endsWith("ServiceProvider") ? "2" : "";
    }

    /** A field as text, "" when absent. */
    public String s(String key) {
        return Store.str(f, key);
    }

    /** The first of the keys that has a value, or "". */
    public String any(String... keys) {
        for (String k : keys) {
            if (!s(k).isEmpty()) {
                return s(k);
            }
        }
        return "";
    }

    static Req parse(HttpExchange ex, Path upDir) throws IOException {
        Req r = new Req(ex.getRequestURI().getPath());
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            r.form(q);
        }
        byte[] data = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            r.multipart(data, type.replaceAll("(?s).*boundary=\"?([^\";]+).*", "$1"), upDir);
        } else if (type.contains("x-www-form-urlencoded")) {
            r.form(new String(data, StandardCharsets.UTF_8));
        } else if (data.length > 0) {
            r.json(new String(data, StandardCharsets.UTF_8));
        }
        return r;
    }

    private void form(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            field(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void field(String k, String v) {
        if ("jsonBean".equals(k) && v.trim().startsWith("{")) {
            json(v);
        } else {
            f.addProperty(k, v);
        }
    }

    private void json(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                    f.add(m.getKey(), m.getValue());
                }
            } else {
                body = e;
            }
        } catch (RuntimeException bad) {
            body = null;
        }
    }

    private void multipart(byte[] data, String boundary, Path upDir) throws IOException {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(data, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(data, sep, start);
            if (next < 0 || start > data.length) {
                break;
            }
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4;
            int to = next - 2;
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                Path p = upDir.resolve(System.nanoTime() + "_" + fileName.replaceAll("[/\\\\]", "_"));
                Files.write(p, java.util.Arrays.copyOfRange(data, from, to));
                JsonObject file = new JsonObject();
                file.addProperty("field", name);
                file.addProperty("fileName", fileName);
                file.addProperty("file", p.toString());
                file.addProperty("size", String.valueOf(to - from));
                files.add(file);
            } else {
                field(name, new String(data, from, to - from, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
