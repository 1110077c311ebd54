package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server replacement (stand-in for the app's backend): one request as a handler sees it. args are
 * the path segments after the route's path (/msg/getHomeMsg/10001 gives args [10001]); fields holds
 * a JSON object body, form fields or multipart text fields; files the multipart file parts.
 */
public final class Call {
    public final String method;
    public final String path;
    public final List<String> args = new ArrayList<>();
    public final Map<String, String> query = new HashMap<>();
    public final JSONObject fields = new JSONObject();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Headers headers;
    public final String bodyText;
    public final State state;
    /** The signed-in user; set by the router for a USER route. */
    JSONObject user;
    /** HTTP status of the reply (the app's API answers 200 with its own code; the CDN upload may not). */
    int status = 200;
    /** A Set-Cookie header for the reply, or null. */
    String cookie;

    Call(String method, String path, String rawQuery, Headers headers, byte[] body, State state) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.state = state;
        parseForm(rawQuery, query);
        this.bodyText = new String(body, StandardCharsets.UTF_8);
        String type = String.valueOf(headers.getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            parseForm(bodyText, form);
            fields.putAll(form);
        } else if (bodyText.trim().startsWith("{")) {
            fields.putAll(JSON.parseObject(bodyText));
        }
    }

    /** The signed-in user of a USER route. */
    public JSONObject user() {
        if (user == null) throw new Refused("0001");
        return user;
    }

    /** Path segment i after the route path, or null. */
    public String arg(int i) {
        return i < args.size() ? args.get(i) : null;
    }

    /** A query parameter, else a body field, else null. */
    public String param(String name) {
        return query.containsKey(name) ? query.get(name) : fields.getString(name);
    }

    /** A required integer parameter or path segment; "1000" when missing or not a number. */
    public int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw new Refused("1000");
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, mark, 0);
        while (pos >= 0) {
            int start = pos + mark.length + 2; // skip CRLF after the boundary
            int next = indexOf(body, mark, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headEnd + 4, next - 2 - (headEnd + 4)); // drop the CRLF before the boundary
            String name = attribute(head, "name");
            if (attribute(head, "filename") != null) files.put(name, content.toByteArray());
            else fields.put(name, new String(content.toByteArray(), StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Ends a handler with one of the app's error codes (ResponseCode). */
    public static final class Refused extends RuntimeException {
        public final String code;

        public Refused(String code) {
            super(code, null, false, false);
            this.code = code;
        }
    }
}
