package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tordeza.application.MyApplication;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.TokenStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The case screens with the seeded user 李伟 (120 points) signed in, as the login screen leaves him. */
final class CaseTesting {
    private CaseTesting() {
    }

    static void signIn() {
        ServerReplacement.reset();
        TokenStore.saveToken("seeded-token-liwei");
        MyApplication.getInstance().setToken("seeded-token-liwei");
        MyApplication.getInstance().setUserId("10001");
    }

    /** A screen to start others from, as the app's starters want an activity. */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens a screen with the extras its own starter puts in. */
    static <A extends Activity> A open(Class<A> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view, or the nearest view around it that takes taps. */
    static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        HomeTesting.click(target);
    }

    /** Scrolls the list down until the finder finds a shown view under it, and gives that view. */
    static View scrolledTo(android.support.v7.widget.RecyclerView list, java.util.function.Function<View, View> finder) {
        return AccountTesting.waitFor(() -> {
            View found = finder.apply(list);
            if (found == null) list.scrollBy(0, list.getHeight() / 2);
            return found;
        });
    }

    /** The "more" link of the discover tab's zone with that title. */
    static View zoneLink(View zoneTitle) {
        return ((View) zoneTitle.getParent()).findViewById(com.tordeza.R.id.tv_more);
    }

    /** The user's points on the server. */
    static int points() {
        return AccountTesting.user("user_id", "10001").getIntValue("user_point");
    }
}
