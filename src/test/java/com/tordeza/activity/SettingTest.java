package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.settle;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.tagged;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.tordeza.R;
import com.tordeza.tools.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings from the "me" tab: logging out ends the session on the server, drops the token and the
 * cache and comes back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void logOutDropsTheTokenAndShowsTheLoginScreen() {
        NewMainActivity main = logIn(start(), "13800000001", "secret123");
        String token = TokenStore.getToken();
        assertFalse(android.text.TextUtils.isEmpty(token));
        com.tordeza.tools.ACache.get(main).put("caseList", "cached cases");
        waitFor(() -> ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).getAdapter());
        click(main, R.id.rb_my);
        RecyclerView menu = waitFor(() -> main.findViewById(R.id.rv_menu));
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        HomeTesting.click(tagged(main, R.id.tv_menu, SettingActivity.class));
        SettingActivity settings = next(SettingActivity.class);
        // the main screen's calls answered first: one that reaches the server after the session has
        // ended is answered "log in", and the app's interceptor logs out on it, closing every screen
        settle();
        click(settings, R.id.btn_logout);
        next(LoginActivity.class);
        assertTrue(android.text.TextUtils.isEmpty(TokenStore.getToken()));
        // the cache is cleared, and the server has ended the session
        assertNull(com.tordeza.tools.ACache.get(main).getAsString("caseList"));
        assertFalse(com.tordeza.testing.ServerReplacement.get("sessions").contains(token));
    }
}
