package com.tordeza.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;

import com.tordeza.R;
import com.tordeza.TestActivity;
import com.tordeza.activity.fragment.CaseFragment;
import com.tordeza.activity.fragment.DiscoveryFragment;
import com.tordeza.activity.fragment.HomeFragment;
import com.tordeza.activity.fragment.SelfFragment;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.tordeza.testing.ServerReplacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The older screens that nothing in the app starts any more: each opens when started by its own
 * intent, and the older main screen switches between its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Before
    public void freshServer() {
        ServerReplacement.reset();
    }

    @Test
    public void theOlderMainScreenShowsEachOfItsFourTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(main, HomeFragment.class);
        main.findViewById(R.id.rb_case).performClick();
        assertShown(main, CaseFragment.class);
        main.findViewById(R.id.rb_discovery).performClick();
        assertShown(main, DiscoveryFragment.class);
        main.findViewById(R.id.rb_self).performClick();
        assertShown(main, SelfFragment.class);
    }

    @Test
    public void aLogoutEmptiesTheOlderCaseTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_case).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CaseFragment cases = find(main, CaseFragment.class);
        CaseInfoFromCaseStore shown = new CaseInfoFromCaseStore();
        shown.setDisplay_name("Chest pain");
        cases.showStoreCases(Collections.singletonList(shown));
        ListView store = (ListView) cases.getView().findViewById(R.id.lv_case_store);
        assertEquals(1, store.getAdapter().getCount());
        // the receiver the tab registers for the logout broadcast
        main.sendBroadcast(new Intent("com.tordeza.logout"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, store.getAdapter().getCount());
    }

    @Test
    public void theOlderAccountScreensOpen() {
        assertOpen(RegisterActivity.class, CompleteInfoActivity.class, FindPasswodActivity.class,
                FindPasswordActivity.class, EmailFindPwdActivity.class, ResetPwdActivity.class,
                ProtocolActivity.class, RegisterOfSetPwdActivity.class, ValidateActivity.class);
    }

    @Test
    public void theOlderCaseStoreLeaseAndOtherScreensOpen() {
        HomeTesting.mainScreen();
        assertOpen(CasePreviewActivity.class, NewCasePreviewActivity.class, LimitTimeFreeActivity.class,
                NewMyCaseActivity.class, HotRecommendActivity.class, CaseFilterPickActivity.class,
                ExpertColumnActivity.class, TordeZaNewsActivity.class, DiscussionZoneSearchActivity.class,
                SplashActivity.class, TestActivity.class, EstimateShareActivity.class);
    }

    @Test
    public void theOlderOrganisationFreeAndHotCaseScreensLoadTheirListsFromTheServer() {
        HomeTesting.mainScreen();
        OrganizationCaseActivity cases = Robolectric.buildActivity(OrganizationCaseActivity.class).setup().get();
        AccountTesting.settle();
        // "all" and the three specialties of the seeded organisation's cases, then all its cases
        assertEquals(4, ((RecyclerView) cases.findViewById(R.id.rv_department)).getAdapter().getItemCount());
        assertEquals("All speciality", AccountTesting.text(cases, R.id.tv_current_department));
        assertTrue(((RecyclerView) cases.findViewById(R.id.rv_case)).getAdapter().getItemCount() > 1);

        LimitTimeFreeActivity free = Robolectric.buildActivity(LimitTimeFreeActivity.class).setup().get();
        AccountTesting.settle();
        // a header, then the two seeded cases that are free for a limited time
        assertEquals(3, ((RecyclerView) free.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        HotRecommendActivity hot = Robolectric.buildActivity(HotRecommendActivity.class).setup().get();
        AccountTesting.settle();
        // a header, then the five seeded cases
        assertEquals(6, ((RecyclerView) hot.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void theOlderEstimateFilterReturnsTheSwitchesTheUserTurnedOff() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EstimateFilterActivity.class)
                .putExtra("type", new boolean[]{true, true, true})
                .putExtra("rec_type", new boolean[]{true, true, true, true, true});
        EstimateFilterActivity filter = Robolectric.buildActivity(EstimateFilterActivity.class, intent).setup().get();
        GridView grid = (GridView) filter.findViewById(R.id.gv_list);
        // the second switch is the forbidden disposals, the last the diagnoses
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 7, 7);
        filter.onBackPressed();
        Intent result = shadowOf(filter).getResultIntent();
        assertArrayEquals(new boolean[]{true, true, false}, result.getBooleanArrayExtra("type"));
        assertArrayEquals(new boolean[]{true, true, true, true, false}, result.getBooleanArrayExtra("rec_type"));
    }

    @SafeVarargs
    private static void assertOpen(Class<? extends Activity>... screens) {
        for (Class<? extends Activity> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            AccountTesting.settle();
            assertFalse(screen.getSimpleName() + " stays open", activity.isFinishing());
        }
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> tab) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = find(main, tab);
        assertTrue(tab.getSimpleName() + " is shown", fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null);
    }

    private static <F extends Fragment> F find(MainActivity main, Class<F> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return tab.cast(fragment);
        }
        throw new AssertionError(tab.getSimpleName() + " was never added");
    }
}
