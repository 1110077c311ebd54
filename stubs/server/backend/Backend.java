package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

/**
 * Server replacement (stand-in for the app's backend, which can't be had): an HTTP server on port 80
 * and an MQTT broker on 1883 of the loopback address, with in-memory state seeded from
 * stubs/server/data.json. The JVM that runs the app finds it through the hosts file
 * stubs/server/hosts (-Djdk.net.hosts.file). Requests are told apart by their Host: the portal host
 * (announcement), the CDN hosts (uploads and stored files) and the API (every other name, also the
 * bare address the app resolves at start), which goes through the Router.
 *
 * Areas add endpoints in a class of their own with a static register(Router) (see AccountApi) and
 * one line in routes() below.
 */
public final class Backend {
    public static final int HTTP_PORT = 80;
    public static final int MQTT_PORT = 1883;

    private static Backend running;

    public final State state;
    private final Router router = new Router();
    private final HttpServer http;
    private final Broker broker = new Broker();
    private final boolean log = Boolean.getBoolean("backend.log");

    private static void routes(Router r) {
        StartApi.register(r);
        AccountApi.register(r);
        ProfileApi.register(r);
        MessageApi.register(r);
        HomeApi.register(r);
        ChallengeApi.register(r);
        CdnApi.register(r);
        QuestionBankApi.register(r);
        MqbApi.register(r);
        ClinicApi.register(r);
        ExamApi.register(r);
        CourseApi.register(r);
        CaseApi.register(r);
        KnowledgeApi.register(r);
        ReportApi.register(r);
        SelfTestApi.register(r);
        StudyApi.register(r);
        DiscussionApi.register(r);
        OlderScreensApi.register(r);
        OrderApi.register(r);
    }

    private Backend(Path dir, InetAddress address, int httpPort, int mqttPort) throws IOException {
        state = new State(dir.resolve("data.json"));
        routes(router);
        broker.start(address.getHostAddress(), mqttPort);
        http = HttpServer.create(new InetSocketAddress(address, httpPort), 50);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-http");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts server and broker on the loopback address once for this JVM; later calls return it. */
    public static synchronized Backend startOnce() throws IOException {
        if (running == null) {
            Path dir = Paths.get(System.getProperty("backend.dir", "stubs/server"));
            running = new Backend(dir, InetAddress.getLoopbackAddress(), HTTP_PORT, MQTT_PORT);
        }
        return running;
    }

    /** Back to the seeded state (data file read again, sessions and uploads dropped). */
    public static synchronized void reset() throws IOException {
        startOnce().state.reset();
    }

    /**
     * Replaces one value of the state: a table ("users") or a config entry ("config.server_status"),
     * given as JSON text. Strings only, so a test in any class loader can call it by reflection.
     */
    public static synchronized void set(String key, String json) throws IOException {
        State state = startOnce().state;
        synchronized (state) {
            Object value = com.alibaba.fastjson.JSON.parse(json);
            if (key.startsWith("config.")) {
                state.config().put(key.substring(7), value);
            } else {
                state.table(key).clear();
                state.table(key).addAll((JSONArray) value);
            }
        }
    }

    /** One value of the state as JSON text: a table ("sms_codes") or a config entry ("config.x"). */
    public static synchronized String get(String key) throws IOException {
        State state = startOnce().state;
        synchronized (state) {
            return com.alibaba.fastjson.JSON.toJSONString(key.startsWith("config.") ? state.config().get(key.substring(7)) : state.table(key));
        }
    }

    /** Puts a file on the CDN hosts under the key (its path there), as one uploaded; base64 text. */
    public static synchronized void putFile(String key, String base64) throws IOException {
        startOnce().state.cdnFiles.put(key, java.util.Base64.getDecoder().decode(base64));
    }

    /** Publishes a message through the broker, as the backend pushes to MOBILE or MOBILE/<userId>. */
    public void publish(String topic, String payload) {
        broker.publish(topic, payload);
    }

    public void stop() {
        http.stop(0);
        broker.stop();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), in.readAllBytes(), state);
            Object reply;
            synchronized (state) {
                if (listed("portal_hosts", host)) reply = CdnApi.portal(call);
                else if (listed("cdn_hosts", host)) reply = CdnApi.cdn(call, exchange.getResponseHeaders());
                else reply = router.dispatch(call, exchange.getRequestURI().getRawPath());
            }
            if (call.cookie != null) exchange.getResponseHeaders().add("Set-Cookie", call.cookie);
            if (log) System.out.println("backend: " + call.method + " " + host + call.path + " -> " + summary(reply));
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes;
            if (reply instanceof byte[]) {
                bytes = (byte[]) reply;
            } else {
                // no "$ref" for a row that a reply holds twice: the app's models can't follow one
                bytes = (reply instanceof JSONObject ? com.alibaba.fastjson.JSON.toJSONString(reply,
                        com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect) : reply.toString())
                        .getBytes(StandardCharsets.UTF_8);
                String type = reply instanceof JSONObject ? "application/json" : call.path.endsWith(".html") ? "text/html" : "text/xml";
                exchange.getResponseHeaders().set("Content-Type", type + ";charset=UTF-8");
            }
            exchange.sendResponseHeaders(call.status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private boolean listed(String key, String host) {
        JSONArray hosts = state.config().getJSONArray(key);
        return hosts != null && hosts.contains(host);
    }

    private static String summary(Object reply) {
        if (reply == null) return "404";
        return reply instanceof JSONObject ? String.valueOf(((JSONObject) reply).get("message")) : "200";
    }

    /** Runs server and broker until the process is stopped (README: "Server replacement"). */
    public static void main(String[] args) throws Exception {
        System.setProperty("backend.log", "true");
        startOnce();
        System.out.println("backend: serving HTTP on port " + HTTP_PORT + " and MQTT on port " + MQTT_PORT
                + " of the loopback address; names in stubs/server/hosts");
        Thread.currentThread().join();
    }
}
