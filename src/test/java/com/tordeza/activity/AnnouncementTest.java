/*
 * Logs in with an announcement configured on the fresh server, runs the announcement service the
 * app started, and checks that it opens the announcement page; a second run of the service then
 * opens nothing.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.runService;
import static com.tordeza.activity.AccountTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tordeza.R;
import com.tordeza.service.AnnouncementService;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An announcement the portal publishes is shown once, when the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    @Test
    public void anAnnouncementIsShownOnce() {
        LoginActivity login = start();
        String page = "http://www.app-portal.example/resource/announcement/maintenance.html";
        // Set after start, because start resets the server, and before the login that leads to the
        // service's check.
        ServerReplacement.set("config.announcement", "{\"version\":2,\"show\":true,\"address\":\"" + page + "\"}");
        logIn(login, "13800000001", "secret123");
        runService(AnnouncementService.class);
        AnnouncementActivity shown = next(AnnouncementActivity.class);
        // The page is loaded in a WebView placed as the first child of the layout.
        WebView web = (WebView) ((ViewGroup) shown.findViewById(R.id.rl_layout)).getChildAt(0);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the next check finds the same announcement and shows nothing
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // With the started activities drained just before, any activity this run starts would be
        // the next one read.
        Robolectric.buildIntentService(AnnouncementService.class, new Intent()).handleIntent();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
