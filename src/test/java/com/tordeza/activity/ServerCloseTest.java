/*
 * Starts the app with no token against a server replacement whose config.server_status is false,
 * then runs UpdateService by hand. The test expects ServerCloseActivity to open, with the
 * server-down text in its content field.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.runService;
import static com.tordeza.activity.AccountTesting.text;
import static org.junit.Assert.assertEquals;

import com.tordeza.R;
import com.tordeza.support.update.UpdateService;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** When the server says it is closed, the app's start leads to the "server closed" screen. */
@RunWith(RobolectricTestRunner.class)
public class ServerCloseTest {

    @Test
    public void aClosedServerShowsTheServerClosedScreen() {
        // Reset first, so only the closed status set next differs from the default data.
        ServerReplacement.reset();
        ServerReplacement.set("config.server_status", "false");
        TokenStore.saveToken(null);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The update service is run by hand after the start; the closed screen is looked for only
        // after that.
        runService(UpdateService.class);
        ServerCloseActivity closed = next(ServerCloseActivity.class);
        assertEquals(closed.getString(R.string.server_down_contract), text(closed, R.id.tv_content));
    }
}
