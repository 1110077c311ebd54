package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Server replacement (stand-in for the app's backend): its in-memory state. Every table of the data
 * file (stubs/server/data.json) is a JSON array of rows; "config" holds settings. reset() reads the
 * file again. Handlers run one at a time (Router locks the state), so nothing here locks itself.
 */
public final class State {
    private final Path dataFile;
    private JSONObject data;
    /** Files stored on the CDN host: key → bytes. */
    final Map<String, byte[]> cdnFiles = new ConcurrentHashMap<>();

    State(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
    }

    /** Drops every change and reads the data file again. */
    public synchronized void reset() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        cdnFiles.clear();
    }

    /** A file beside the data file, by its path from there (e.g. "pictures/case.png"). */
    byte[] read(String name) throws IOException {
        return Files.readAllBytes(dataFile.resolveSibling(name));
    }

    public JSONObject config() {
        return data.getJSONObject("config");
    }

    /** The rows of a table; a table that the data file lacks starts empty. */
    public JSONArray table(String name) {
        JSONArray rows = data.getJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            data.put(name, rows);
        }
        return rows;
    }

    /** Rows of a table that pass the filter, in stored order. */
    public List<JSONObject> where(String table, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (filter.test(row)) out.add(row);
        }
        return out;
    }

    /** The first row whose field equals the value (compared as text, so 10001 matches "10001"). */
    public JSONObject find(String table, String field, Object value) {
        List<JSONObject> rows = where(table, r -> same(r.get(field), value));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row; when it has no value under idField it gets the next id of the table. */
    public JSONObject insert(String table, String idField, JSONObject row) {
        if (idField != null && row.get(idField) == null) {
            long max = 0;
            for (JSONObject r : where(table, r -> true)) max = Math.max(max, r.getLongValue(idField));
            row.put(idField, max + 1);
        }
        table(table).add(row);
        return row;
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && Objects.equals(String.valueOf(a), String.valueOf(b));
    }

    /** The user with this id, or null. */
    public JSONObject user(Object userId) {
        return find("users", "user_id", userId);
    }

    /** Opens a session for the user and returns its token. */
    public String openSession(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long ttl = config().getLongValue("token_ttl_hours") * 3600_000L;
        JSONObject session = new JSONObject();
        session.put("token", token);
        session.put("user_id", user.get("user_id"));
        session.put("expires", System.currentTimeMillis() + ttl);
        insert("sessions", null, session);
        return token;
    }

    public void closeSession(String token) {
        table("sessions").removeIf(s -> same(((JSONObject) s).get("token"), token));
    }
}
