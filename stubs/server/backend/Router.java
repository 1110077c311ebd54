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
 * reply, mostly ok(data) or error(code). The older screens' calls (olderGet/olderPost) come on their
 * own paths, outside the gateway; a page's handler returns its HTML text (ChallengeApi.page).
 */
public final class Router {
    public enum Auth { PUBLIC, USER }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final String GATEWAY = "/cfgateway";
    private static final String[] UNSIGNED = {"/access/login", "/login", "/logout", "/upload/token",
            "/StartCaptchaServlet", "/VerifyLoginServletForSendPhoneVcode"};

    private final Map<String, Object[]> routes = new HashMap<>();
    /** The older screens' calls, keyed like routes: their own paths on the API host. */
    private final Map<String, Handler> olderRoutes = new HashMap<>();

    public void get(String path, Auth auth, Handler handler) {
        routes.put("GET " + path, new Object[]{auth, handler});
    }

    public void post(String path, Auth auth, Handler handler) {
        routes.put("POST " + path, new Object[]{auth, handler});
    }

    /**
     * A call of the older screens' loopj client: straight to the path, without the gateway's sign
     * or token; the user is the one its "user_id" header names (Call.user(), "0001" when none).
     */
    public void olderGet(String path, Handler handler) {
        olderRoutes.put("GET " + path, handler);
    }

    public void olderPost(String path, Handler handler) {
        olderRoutes.put("POST " + path, handler);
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
    Object dispatch(Call call, String rawPath) throws Exception {
        if (!call.path.startsWith(GATEWAY + "/")) return older(call);
        String path = call.path.substring(GATEWAY.length());
        if (!unsigned(path) && !signed(call, rawPath)) return error("0002");
        Object[] route = route(routes, call, call.method + " " + path);
        if (route == null) return null;
        try {
            if (route[0] == Auth.USER) call.user = sessionUser(call);
            return ((Handler) route[1]).handle(call);
        } catch (Call.Refused refused) {
            return error(refused.code);
        }
    }

    private Object older(Call call) throws Exception {
        Handler handler = route(olderRoutes, call, call.method + " " + call.path);
        if (handler == null) return null;
        try {
            call.user = call.state.user(call.headers.getFirst("user_id"));
            return handler.handle(call);
        } catch (Call.Refused refused) {
            return error(refused.code);
        }
    }

    /** The route of the longest registered path that the key's path starts with; the rest become args. */
    private static <V> V route(Map<String, V> table, Call call, String key) {
        while (!table.containsKey(key) && key.lastIndexOf('/') > key.indexOf(' ')) {
            call.args.add(0, key.substring(key.lastIndexOf('/') + 1));
            key = key.substring(0, key.lastIndexOf('/'));
        }
        return table.get(key);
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

    static JSONObject sessionUser(Call call) {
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
