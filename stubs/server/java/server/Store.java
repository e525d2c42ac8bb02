package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement backend's one data store: records by kind, each a JSON object whose id sits in
 * the kind's id field ("id" unless the endpoint table names another). Fields starting with "_"
 * are the backend's own marks (_co: owning company, _side: "1"/"2" for one side only) and are
 * never sent to the app. Tests read it through Backend.store().
 */
public class Store {
    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    private final Map<String, String> idFields = new HashMap<>();
    private long lastId = 10000;

    public synchronized void idField(String kind, String field) {
        idFields.put(kind, field);
    }

    public synchronized String idField(String kind) {
        return idFields.getOrDefault(kind, "id");
    }

    /** The live records of a kind, oldest first (an empty list for an unknown kind). */
    public synchronized List<JsonObject> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Records of a kind whose field holds the value. */
    public synchronized List<JsonObject> where(String kind, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(kind)) {
            if (value != null && value.equals(str(r, field))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The first record of a kind whose field holds the value, or null. */
    public synchronized JsonObject find(String kind, String field, String value) {
        List<JsonObject> l = where(kind, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public synchronized JsonObject get(String kind, String id) {
        return find(kind, idField(kind), id);
    }

    /** Adds the record (giving it a new id when it has none) or replaces the one with its id. */
    public synchronized JsonObject put(String kind, JsonObject rec) {
        String idf = idField(kind);
        if (str(rec, idf).isEmpty()) {
            rec.addProperty(idf, newId());
        }
        List<JsonObject> l = all(kind);
        JsonObject old = get(kind, str(rec, idf));
        if (old != null) {
            l.set(l.indexOf(old), rec);
        } else {
            l.add(rec);
        }
        return rec;
    }

    public synchronized boolean remove(String kind, JsonObject rec) {
        return all(kind).remove(rec);
    }

    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** Loads {"kind": [records..]} as given (seed data). */
    public synchronized void load(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                put(e.getKey(), r.getAsJsonObject());
            }
        }
    }

    /** A field as text: "" when absent or null, the JSON text for arrays and objects. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
