/*
 * Part of the backend stand-in (stubs/server): the in-memory store, seeded from seed.json. Each
 * top-level key of the seed is a list of records (JSON objects with an int "id" where they have one).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public final JsonObject root;
    private final Map<String, byte[]> files = new HashMap<>();

    Store(InputStream seed) {
        root = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The list under this name (created empty when missing). */
    public JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The record of this list whose field equals the value, or null. */
    public JsonObject find(String list, String field, Object value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** Every record of this list whose field equals the value. */
    public List<JsonObject> where(String list, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject byId(String list, Object id) {
        return find(list, "id", id);
    }

    /** Adds the record with the next free id and returns it. */
    public JsonObject insert(String list, JsonObject record) {
        int max = 0;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                max = Math.max(max, o.get("id").getAsInt());
            }
        }
        record.addProperty("id", max + 1);
        list(list).add(record);
        return record;
    }

    public boolean remove(String list, Object id) {
        JsonObject o = byId(list, id);
        return o != null && list(list).remove(o);
    }

    public byte[] file(String path) {
        return files.get(path);
    }

    public void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The course's kind: MINI for type 2, else its courseFeatures modelType (SPOC when it has none). */
    String modelType(JsonObject course) {
        JsonObject feature = find("courseFeatures", "courseId", id(course));
        return num(course, "type") == 2 ? "MINI" : feature == null ? "SPOC" : feature.get("modelType").getAsString();
    }

    /** The record's id. */
    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    /** The field as text, "" when missing or null. */
    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /** The field as a whole number, 0 when missing or null. */
    static int num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Whether the course's studentIds hold the user. */
    static boolean joined(JsonObject course, int userId) {
        for (JsonElement e : course.getAsJsonArray("studentIds")) {
            if (e.getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    /** The rows of the request's page (currentPage from 1, pageSize or the default). */
    static JsonArray page(Iterable<? extends JsonElement> rows, BackendServer.Request r, int defaultSize) {
        int size = Math.max(1, r.getInt("pageSize", defaultSize));
        int from = (Math.max(1, r.getInt("currentPage", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement row : rows) {
            if (i >= from && i < from + size) {
                out.add(row);
            }
            i++;
        }
        return out;
    }
}
