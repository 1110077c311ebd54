/*
 * Walks from the settings screen to About and checks its version line, then opens the introduction
 * and the partner list from the same About screen.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.text;
import static com.tordeza.activity.MeTesting.fromMe;
import static com.tordeza.activity.MeTesting.main;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.tordeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings → About shows the app's version and opens its introduction and partner list. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheVersionTheIntroductionAndThePartners() {
        SettingActivity settings = fromMe(main(), SettingActivity.class);
        click(settings, R.id.tv_about);
        AboutActivity about = next(AboutActivity.class);
        // The expected line is the version_name format filled with 2.4.0, so the check follows the
        // format string.
        assertEquals(about.getString(R.string.version_name, "2.4.0"), text(about, R.id.tv_version_number));

        click(about, R.id.tv_introduction);
        next(IntroductionActivity.class);
        click(about, R.id.tv_cooperation);
        CooperationActivity partners = next(CooperationActivity.class);
        RecyclerView list = partners.findViewById(R.id.rl_list);
        // The partner list's adapter holds 17 rows, and showing waits until one named row is on
        // screen.
        assertEquals(17, list.getAdapter().getItemCount());
        showing(list, "北京协和医学院");
    }
}
