package com.tordeza.testing;

/**
 * Starts the server replacement (stubs/server: HTTP on port 80, MQTT on 1883 of the loopback
 * address) once for the test JVM, and puts its state back to the seed data. The class is loaded
 * through the system class loader, so every Robolectric sandbox talks to the one running server.
 * Tests reach it by the app's own host names through the hosts file that surefire's argLine gives.
 */
public final class ServerReplacement {
    private ServerReplacement() {
    }

    /** Starts server and broker if they don't run yet. */
    public static void start() {
        call("startOnce");
    }

    /**
     * Starts them if needed and drops every change since the seed (sessions, uploads, new rows). A
     * call an earlier test left on its way ends first, and its answer is handled while that test's
     * session still stands (the earlier test's screens may call again on it): on a reset server
     * such a call would log the next test out. A call is on its way while a thread is in it
     * (OkHttp's, queued or running, sync or async, and the older screens' loopj ones) or in a
     * loader's work, which may make one call after another.
     */
    public static void reset() {
        for (int i = 0; i < 500 && (callOnItsWay() || answerHandled()); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        call("reset");
    }

    private static boolean callOnItsWay() {
        // a queued OkHttp call waits for one of its host's running calls, whose thread is in it
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> java.util.Arrays.stream(stack).anyMatch(frame ->
                frame.getClassName().startsWith("okhttp3.RealCall") || frame.getClassName().equals("com.loopj.android.http.AsyncHttpRequest")
                        || frame.getClassName().equals("android.support.v4.content.AsyncTaskLoader$LoadTask")));
    }

    /** Runs what is due on the main looper (none outside Robolectric); false if nothing was. */
    private static boolean answerHandled() {
        android.os.Looper main = android.os.Looper.getMainLooper();
        if (main == null || org.robolectric.Shadows.shadowOf(main).isIdle()) return false;
        org.robolectric.Shadows.shadowOf(main).idle();
        return true;
    }

    /**
     * Replaces a table (key "users", JSON array) or a config value (key "config.server_status") of
     * the running server's state until the next reset().
     */
    public static void set(String key, String json) {
        call("set", key, json);
    }

    /**
     * A table (key "sms_codes", the codes the server has texted) or a config value of the running
     * server's state, as JSON text.
     */
    public static String get(String key) {
        return (String) call("get", key);
    }

    /** Puts a file on the CDN hosts under the key (its path there), as if uploaded, until reset(). */
    public static void putFile(String key, byte[] content) {
        call("putFile", key, java.util.Base64.getEncoder().encodeToString(content));
    }

    /** Publishes a message through the running broker, as the backend pushes to MOBILE or MOBILE/<userId>. */
    public static void publish(String topic, String payload) {
        try {
            Object backend = call("startOnce");
            backend.getClass().getMethod("publish", String.class, String.class).invoke(backend, topic, payload);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("server replacement did not publish", e);
        }
    }

    private static Object call(String method, String... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            return ClassLoader.getSystemClassLoader().loadClass("backend.Backend").getMethod(method, types).invoke(null, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("server replacement did not start", e);
        }
    }
}
