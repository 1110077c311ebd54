/*
 * Exercises the server replacement's gateway over real HTTP and its broker over MQTT. Each call
 * goes through signed, which builds a URL the way the app does, and call, which sends it and
 * parses the JSON reply so a test can read its message code or data. seed resets the server before
 * every test, so the seeded users, tokens and counts are the same whatever ran before, and the
 * login test hands the token it gets to a later signed call.
 */
package backend;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tordeza.testing.ServerReplacement;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Test;

/** The server replacement's gateway and login rules, called the way the app's TokenStore calls it. */
public class BackendTest {
    /**
     * The gateway's host; the broker test reaches the same host name on port 1883.
     */
    private static final String HOST = "http://www.app-server.example";

    @Before
    public void seed() {
        // Every test starts from the seeded state, so a login or token from one test cannot change
        // another's result.
        ServerReplacement.reset();
    }

    /** A URL as TokenStore.assembleSignedUrl builds it. */
    private static String signed(String path, String token) {
        // The timestamp enters the sign in hex and the query in decimal; the token and device_type
        // are not part of the sign, so a URL with an empty or expired token still passes the sign
        // check and is judged by its own rule.
        long t = System.currentTimeMillis();
        String sign = Router.md5Hex("YOUR_SIGN_SALT" + Long.toHexString(t) + "/cfgateway" + path);
        return HOST + "/cfgateway" + path + "?sign=" + sign + "&device_type=1&t=" + t + "&token=" + token;
    }

    /**
     * With a body, setDoOutput makes HttpURLConnection send a POST carrying that JSON; without one
     * it sends a GET. The reply is read whole as UTF-8 and parsed as one JSON object; an HTTP
     * error status makes getInputStream throw, so the test fails instead of reading a code.
     */
    private static JSONObject call(String url, String jsonBody) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        if (jsonBody != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = conn.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * The password travels Base64-encoded, and the URL carries an empty token because no one is
     * logged in yet.
     */
    private static JSONObject login(String account, String password) throws Exception {
        String psw = Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8));
        return call(signed("/login/loginByAccount", ""), "{\"account\":\"" + account + "\",\"user_psw\":\"" + psw + "\"}");
    }

    @Test
    public void loginChecksThePasswordAndItsTokenOpensTheUsersData() throws Exception {
        assertEquals("3001", login("13800000001", "wrong-password").getString("message"));
        JSONObject ok = login("13800000001", "secret123");
        assertEquals("0000", ok.getString("message"));
        String token = ok.getJSONObject("data").getString("token");
        JSONObject finance = call(signed("/curefunfinance/getUserFinanceInfo", token), null);
        assertEquals(120, finance.getJSONObject("data").getIntValue("user_point"));
    }

    @Test
    public void badSignMissingOrExpiredTokenAreRefusedWithTheAppsLogoutCodes() throws Exception {
        // Prefixing a 0 to the hex digest makes the sign wrong while t and the path stay valid.
        String tampered = signed("/msg/getMyUnReadCount/10001", "seeded-token-liwei").replace("sign=", "sign=0");
        assertEquals("0002", call(tampered, null).getString("message"));
        assertEquals("0001", call(signed("/msg/getMyUnReadCount/10001", ""), null).getString("message"));
        assertEquals("0003", call(signed("/msg/getMyUnReadCount/10002", "expired-token-zhangmin"), null).getString("message"));
        assertEquals(2, call(signed("/msg/getMyUnReadCount/10001", "seeded-token-liwei"), null).getJSONObject("data").getIntValue("num"));
    }

    @Test
    public void brokerDeliversWhatTheBackendPublishesToTheAppsTopic() throws Exception {
        // One slot is enough for the single message; poll returns null if nothing arrives within
        // ten seconds, and the equality check then fails.
        BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        MqttClient client = new MqttClient("tcp://www.app-server.example:1883", "MOBILE_10001", new MemoryPersistence());
        client.connect();
        client.subscribe("MOBILE/10001", 1, (topic, message) -> received.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
        // The client subscribed before this publish, so it is listening when the message goes out.
        Backend.startOnce().publish("MOBILE/10001", "{\"msg_id\":4}");
        assertEquals("{\"msg_id\":4}", received.poll(10, TimeUnit.SECONDS));
        client.disconnect();
        client.close();
    }
}
