package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Server replacement (stand-in for the app's backend): the API gateway. The app's TokenStore sends
 * every call as /cfgateway{path}?sign=md5(salt + hex(t) + "/cfgateway" + path)&device_type=1&t=&token=
 * except the paths it leaves unsigned (/cfgateway/access/login, /cfgateway/login..., /cfgateway/logout;
 * CDNResourceService also fetches /cfgateway/upload/token unsigned, and the captcha dialog its two
 * calls). The router checks the sign
 * ("0002" when wrong), finds the handler registered for the path (the longest registered path that
 * the request path starts with, by segments; the rest become Call.args), and for a USER route the
 * session of the token ("0001" no token, "0003" unknown or expired token). A handler returns the whole
 * reply, mostly ok(data) or error(code).
 */
public final class Router {
    public enum Auth { PUBLIC, USER }

    public interface Handler {
        JSONObject handle(Call call) throws Exception;
    }

    private static final String GATEWAY = "/cfgateway";
    private static final String[] UNSIGNED = {"/access/login", "/login", "/logout", "/upload/token",
            "/StartCaptchaServlet", "/VerifyLoginServletForSendPhoneVcode"};

    private final Map<String, Object[]> routes = new HashMap<>();

    public void get(String path, Auth auth, Handler handler) {
        routes.put("GET " + path, new Object[]{auth, handler});
    }

    public void post(String path, Auth auth, Handler handler) {
        routes.put("POST " + path, new Object[]{auth, handler});
    }

    public static JSONObject ok(Object data) {
        JSONObject reply = ok();
        reply.put("data", data);
        return reply;
    }

    public static JSONObject ok() {
        return error("0000");
    }

    public static JSONObject error(String code) {
        JSONObject reply = new JSONObject();
        reply.put("message", code);
        return reply;
    }

    /** The reply to a request on the API host; null when no route has the path (HTTP 404). */
    JSONObject dispatch(Call call, String rawPath) throws Exception {
        if (!call.path.startsWith(GATEWAY + "/")) return null;
        String path = call.path.substring(GATEWAY.length());
        if (!unsigned(path) && !signed(call, rawPath)) return error("0002");
        String key = call.method + " " + path;
        while (!routes.containsKey(key) && key.lastIndexOf('/') > key.indexOf(' ')) {
            call.args.add(0, key.substring(key.lastIndexOf('/') + 1));
            key = key.substring(0, key.lastIndexOf('/'));
        }
        Object[] route = routes.get(key);
        if (route == null) return null;
        try {
            if (route[0] == Auth.USER) call.user = sessionUser(call);
            return ((Handler) route[1]).handle(call);
        } catch (Call.Refused refused) {
            return error(refused.code);
        }
    }

    private static boolean unsigned(String path) {
        for (String free : UNSIGNED) if (path.equals(free) || path.startsWith(free + "/")) return true;
        return false;
    }

    private static boolean signed(Call call, String rawPath) {
        String sign = call.query.get("sign");
        long t;
        try {
            t = Long.parseLong(call.query.get("t"));
        } catch (RuntimeException e) {
            return false;
        }
        String prefix = call.state.config().getString("sign_salt") + Long.toHexString(t);
        return sign != null && (sign.equals(md5Hex(prefix + rawPath)) || sign.equals(md5Hex(prefix + call.path)));
    }

    /** The token's user: from the query (signed calls), else a "token" header. */
    static String token(Call call) {
        String token = call.query.get("token");
        return token == null || token.isEmpty() ? call.headers.getFirst("token") : token;
    }

    private static JSONObject sessionUser(Call call) {
        String token = token(call);
        if (token == null || token.isEmpty()) throw new Call.Refused("0001");
        JSONObject session = call.state.find("sessions", "token", token);
        if (session == null || session.getLongValue("expires") < System.currentTimeMillis()) {
            throw new Call.Refused("0003");
        }
        JSONObject user = call.state.user(session.get("user_id"));
        if (user == null) throw new Call.Refused("0003");
        return user;
    }

    public static String md5Hex(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
