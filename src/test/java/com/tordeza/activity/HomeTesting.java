package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.support.update.UpdateService;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.TokenStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The main screen's jobs as a user meets them: the app's start, login, clicks and the server. */
public final class HomeTesting {
    private HomeTesting() {
    }

    /** The next activity the app starts, opened the way Android would open it. */
    static <A extends Activity> A next(Class<A> screen) {
        Intent intent = waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (started != null && !screen.getName().equals(target(started))) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return started;
        });
        org.robolectric.android.controller.ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> CONTROLLERS = new java.util.HashMap<>();

    /** The user comes back to the screen from the screens opened over it. */
    static void back(Activity screen) {
        CONTROLLERS.get(screen).pause().stop().restart().start().resume();
    }

    /** The activity an intent opens: its component, or the app's activity for its action. */
    private static String target(Intent intent) {
        if (intent.getComponent() != null) return intent.getComponent().getClassName();
        android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    /** The app from its launcher with a fresh server, logged in as the seeded user 10001. */
    static NewMainActivity mainScreen() {
        ServerReplacement.reset();
        TokenStore.saveToken(null);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent update = waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (started != null && !UpdateService.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            return started;
        });
        Robolectric.buildIntentService(UpdateService.class, update).handleIntent();
        LoginActivity login = next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_login_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("secret123");
        click(login.findViewById(R.id.btn_login));
        NewMainActivity main = next(NewMainActivity.class);
        // the tabs are set up a moment after the screen opens
        waitFor(() -> ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).getAdapter());
        return main;
    }

    /** The screen's shown view of that id, once there. */
    static View view(Activity screen, int id) {
        return waitFor(() -> {
            View view = screen.findViewById(id);
            return view != null && view.isShown() ? view : null;
        });
    }

    /** Clicks a view as a user can: it must be shown, enabled and touchable. */
    public static void click(View view) {
        touchable(view);
        shadowOf(view).checkedPerformClick();
    }

    /** Fails on a view with no width or height, as a finger finds nothing there to tap. */
    public static void touchable(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(view + " is " + view.getWidth() + "x" + view.getHeight() + " px: nothing to tap");
        }
    }

    /** The first shown text view under the screen that shows the text. */
    static TextView showing(Activity screen, String text) {
        return showing(screen, android.R.id.content, text);
    }

    /** The first shown text view under the screen's view of that id (once there) that shows the text. */
    static TextView showing(Activity screen, int id, String text) {
        try {
            return waitFor(() -> find(screen.findViewById(id), text));
        } catch (AssertionError timedOut) {
            throw new AssertionError("'" + text + "' not shown; shown: " + texts(screen.findViewById(id), new StringBuilder()));
        }
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) out.append('\'').append(((TextView) view).getText()).append("' ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Drags the pull-to-refresh layout down from its top edge and lets go. */
    static void pull(View layout) {
        long now = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 5, 0));
        for (int y = 25; y <= 400; y += 25) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 500, android.view.MotionEvent.ACTION_UP, 100, 400, 0));
        // The layout calls its listener when the spinner's settle animation ends; Robolectric does
        // not draw, so that animation never ends: hand over to the listener as the layout would.
        android.support.v4.widget.SwipeRefreshLayout swipe = (android.support.v4.widget.SwipeRefreshLayout) layout;
        if (!swipe.isRefreshing()) throw new AssertionError("the pull did not start a refresh");
        try {
            java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view of a shown dialog that shows the text. */
    static TextView dialogShows(String text) {
        return inShownDialog(root -> find(root, text));
    }

    /** The view with that id in a shown dialog. */
    static View dialogWith(int id) {
        return inShownDialog(root -> root.findViewById(id));
    }

    private static <T extends View> T inShownDialog(java.util.function.Function<View, T> finder) {
        return waitFor(() -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                T found = dialog.isShowing() ? finder.apply(dialog.getWindow().getDecorView()) : null;
                if (found != null) return found;
            }
            return null;
        });
    }

    /** The nearest view around the view (itself included) with that id. */
    static View around(View view, int id) {
        while (view.getId() != id) view = (View) view.getParent();
        return view;
    }
}
