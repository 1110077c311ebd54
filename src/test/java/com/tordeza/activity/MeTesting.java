/*
 * Helpers that log the seeded user 13800000001 in from the start screen and open a screen from the
 * "me" tab's menu. `fromMe` waits for the main pager's adapter, switches to the tab and waits for
 * menu rows. It then scrolls position by position, idling the main looper so rows bind, until
 * `shown` finds a visible view tagged with the wanted screen class. It clicks that row and returns
 * the activity started next.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.tordeza.R;

/** The "me" tab of the seeded user 李伟, logged in from the app's start, and the screens its menu opens. */
final class MeTesting {
    private MeTesting() {
    }

    static NewMainActivity main() {
        return logIn(start(), "13800000001", "secret123");
    }

    /** Taps the menu row of the "me" tab that opens the screen, and opens it. */
    static <A extends Activity> A fromMe(NewMainActivity main, Class<A> screen) {
        waitFor(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter());
        click(main, R.id.rb_my);
        RecyclerView menu = waitFor(() -> main.findViewById(R.id.rv_menu));
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        android.view.View row = null;
        // A `RecyclerView` binds only rows near the visible area, so each position is scrolled to
        // and the looper idled before searching. The loop stops at the first match.
        for (int i = 0; row == null && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            row = shown(menu, screen);
        }
        HomeTesting.click(row);
        return next(screen);
    }

    private static android.view.View shown(android.view.View view, Class<?> screen) {
        // A depth-first search matches a view whose tag under the `R.id.tv_menu` key equals the
        // screen class and that is shown. It returns the first match in child order, or null.
        if (screen.equals(view.getTag(R.id.tv_menu)) && view.isShown()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = shown(((android.view.ViewGroup) view).getChildAt(i), screen);
                if (found != null) return found;
            }
        }
        return null;
    }
}
