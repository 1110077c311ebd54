package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.Router.Auth.PUBLIC;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the portal and CDN hosts.
 * - GET /cfgateway/upload/token/{QN|AL}/{count} (CDNResourceService): an upload token
 *   ak:sign:policy (HMAC-SHA1 with the configured secret, policy with scope and deadline, the form
 *   the Qiniu upload client parses) and count fresh file names: data {token, file_names, domain}.
 * - POST / on a CDN host, multipart token, key, file, x:* (the Qiniu form upload): checks the token
 *   and that key is one of its file names (plus an extension), stores the file and answers
 *   {key, hash, x:*} with an X-Reqid header; GET /{key} on a CDN host returns the stored file, else
 *   the row of the table "cdn_files" under that key: its text {key, text} (the app's APK, Robust
 *   patches, guide PDFs) or its picture {key, picture}, a plain placeholder image of stubs/server/pictures
 *   (one solid colour for each kind of picture that the seed names: banners, messages, news, cases...).
 * - GET /resource/announcement/announcement.xml on the portal host (AnnouncementService): the
 *   config "announcement" (version, show, address) as XML.
 */
final class CdnApi {
    private CdnApi() {
    }

    static void register(Router r) {
        r.get("/upload/token", PUBLIC, CdnApi::uploadToken);
    }

    static JSONObject uploadToken(Call c) {
        String mark = String.valueOf(c.arg(0));
        int count = c.number(String.valueOf(c.arg(1)));
        if (!mark.equals("QN") && !mark.equals("AL") || count < 1 || count > 9) throw new Call.Refused("1000");
        JSONObject config = c.state.config();
        JSONObject policy = new JSONObject();
        policy.put("scope", config.getString("cdn_bucket"));
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = base64(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        String token = config.getString("cdn_access_key") + ":" + sign(config, encoded) + ":" + encoded;
        JSONArray names = new JSONArray();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int i = 0; i < count; i++) names.add("upload/" + day + "/" + UUID.randomUUID().toString().replace("-", ""));
        JSONObject grant = new JSONObject();
        grant.put("token", token);
        grant.put("file_names", names);
        grant.put("domain", config.getString("cdn_prefix"));
        c.state.insert("upload_tokens", null, grant);
        return ok(grant);
    }

    static Object cdn(Call c, Headers replyHeaders) throws Exception {
        if (c.method.equals("GET")) {
            byte[] stored = c.state.cdnFiles.get(c.path.substring(1));
            JSONObject seeded = c.state.find("cdn_files", "key", c.path.substring(1));
            if (stored != null || seeded == null) return stored;
            return seeded.containsKey("picture") ? c.state.read("pictures/" + seeded.getString("picture"))
                    : seeded.getString("text").getBytes(StandardCharsets.UTF_8);
        }
        if (!c.method.equals("POST") || !c.path.equals("/")) return null;
        replyHeaders.set("X-Reqid", UUID.randomUUID().toString());
        String token = c.fields.getString("token");
        String key = c.fields.getString("key");
        byte[] file = c.files.get("file");
        JSONObject grant = c.state.find("upload_tokens", "token", token);
        if (grant == null || file == null || key == null || !validToken(c.state.config(), token) || !issued(grant, key)) {
            c.status = 401;
            return JSON.parseObject("{\"error\":\"invalid upload\"}");
        }
        c.state.cdnFiles.put(key, file);
        JSONObject reply = new JSONObject();
        reply.put("key", key);
        reply.put("hash", base64(MessageDigest.getInstance("SHA-1").digest(file)));
        for (String field : c.fields.keySet()) if (field.startsWith("x:")) reply.put(field, c.fields.get(field));
        return reply;
    }

    private static boolean issued(JSONObject grant, String key) {
        for (Object name : grant.getJSONArray("file_names")) {
            if (key.equals(name) || key.startsWith(name + ".")) return true;
        }
        return false;
    }

    private static boolean validToken(JSONObject config, String token) {
        String[] parts = token.split(":");
        if (parts.length != 3 || !parts[1].equals(sign(config, parts[2]))) return false;
        JSONObject policy = JSON.parseObject(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8));
        return policy.getLongValue("deadline") >= System.currentTimeMillis() / 1000;
    }

    private static String sign(JSONObject config, String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(config.getString("cdn_secret_key").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    static Object portal(Call c) {
        if (!c.path.equals("/resource/announcement/announcement.xml")) return null;
        JSONObject a = c.state.config().getJSONObject("announcement");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<announcement><version>" + a.getIntValue("version")
                + "</version><show>" + a.getBooleanValue("show") + "</show><address>" + a.getString("address")
                + "</address></announcement>";
    }
}
