package com.tordeza.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tordeza.R;
import com.tordeza.base.network.NetworkManager;
import com.tordeza.support.update.UpdateService;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.TokenStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

/** The account screens as a new user meets them: the app's start, typing, clicks and the server. */
final class AccountTesting {
    private AccountTesting() {
    }

    /** Polls (running the main looper) until the supplier gives a non-null, non-false value. */
    static <T> T waitFor(Supplier<T> what) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = what.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Waits until the app has no network call in flight and the main looper has run their answers:
     * a screen that loads in parallel (answers in any order) is then ready for the user's next tap.
     */
    static void settle() {
        waitFor(() -> {
            okhttp3.Dispatcher calls = NetworkManager.getInstance().getClient().dispatcher();
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    /** The next activity the app starts, opened the way Android would open it. */
    static <A extends Activity> A next(Class<A> screen) {
        Intent intent = waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (started != null && (started.getComponent() == null || !screen.getName().equals(started.getComponent().getClassName()))) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return started;
        });
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The app from its launcher with a fresh server: welcome screen, server check, then login. */
    static LoginActivity start() {
        launch(null);
        return next(LoginActivity.class);
    }

    /** A fresh install and server, the welcome screen opened with the intent (null: from the launcher) and its server check. */
    static void launch(Intent intent) {
        ServerReplacement.reset();
        // a new install: no session token left in memory by an earlier test of this JVM
        TokenStore.saveToken(null);
        Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
        runService(UpdateService.class);
    }

    /** Types into a text field of the screen. */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks a view as a user can: it must be shown and enabled. */
    static void click(Activity screen, int id) {
        HomeTesting.click(screen.findViewById(id));
    }

    /** Logs in with a password on the login screen and opens the main screen it leads to. */
    static NewMainActivity logIn(LoginActivity login, String account, String password) {
        type(login, R.id.et_login_account, account);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login);
        return next(NewMainActivity.class);
    }

    /** The first shown view under the screen's window whose tag under the key equals the value. */
    static View tagged(Activity screen, int key, Object value) {
        return waitFor(() -> find(screen.getWindow().getDecorView(), key, value));
    }

    private static View find(View view, int key, Object value) {
        if (value.equals(view.getTag(key)) && view.isShown()) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, value);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown text view under the root that shows the text. */
    static View showing(View root, String text) {
        return waitFor(() -> findText(root, text));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that holds the view, as the list handles a tap on one of its rows. */
    static void tapRow(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen the caller starts for a result, opened; result() hands its answer back. */
    static <A extends Activity> A nextForResult(Activity caller, Class<A> screen) {
        ShadowActivity.IntentForResult started = waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
            while (next != null && !screen.getName().equals(String.valueOf(next.intent.getComponent() == null ? null : next.intent.getComponent().getClassName()))) {
                next = shadowOf(caller).getNextStartedActivityForResult();
            }
            return next;
        });
        A opened = Robolectric.buildActivity(screen, started.intent).setup().get();
        FOR_RESULT.put(opened, started);
        return opened;
    }

    /** Hands the finished screen's result back to the caller, as Android does. */
    static void result(Activity caller, Activity finished) {
        waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(FOR_RESULT.remove(finished).intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static final java.util.Map<Activity, ShadowActivity.IntentForResult> FOR_RESULT = new java.util.HashMap<>();

    /** Runs the next start of the app's service as Android would. */
    static void runService(Class<? extends android.app.IntentService> service) {
        Intent intent = waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (started != null && (started.getComponent() == null || !service.getName().equals(started.getComponent().getClassName()))) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            return started;
        });
        Robolectric.buildIntentService(service, intent).handleIntent();
    }

    /** Waits until the latest toast shows the text. */
    static void toastShows(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The code the server last texted to the phone, once the app has the server's answer to its request. */
    static String smsCode(String phone) {
        return codeSent("sms_codes", "phone", phone);
    }

    /** The code the server last e-mailed to the address, once the app has the server's answer to its request. */
    static String mailedCode(String email) {
        return codeSent("email_codes", "email", email);
    }

    private static String codeSent(String table, String field, String to) {
        settle();
        return waitFor(() -> {
            JSONArray codes = JSON.parseArray(ServerReplacement.get(table));
            String code = null;
            for (int i = 0; i < codes.size(); i++) {
                if (to.equals(codes.getJSONObject(i).getString(field))) code = codes.getJSONObject(i).getString("code");
            }
            return code;
        });
    }

    /** A user row of the server's state. */
    static JSONObject user(String field, String value) {
        JSONArray users = JSON.parseArray(ServerReplacement.get("users"));
        for (int i = 0; i < users.size(); i++) {
            if (value.equals(users.getJSONObject(i).getString(field))) return users.getJSONObject(i);
        }
        return null;
    }
}
