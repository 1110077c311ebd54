/*
 * Drives the app's older activities under Robolectric against the in-process server replacement,
 * checking that each screen opens, loads its lists and handles its forms. Each test builds its
 * screens with Robolectric.buildActivity(...).setup(), then polls through AccountTesting.waitFor
 * or settles the main looper, because the screens' requests answer asynchronously. Every screen
 * shares the server replacement and the application's static signed-in user, so freshServer resets
 * both before each test. Some tests sign in through a screen's request helper, and one sets the
 * model directly. The helpers at the end build screens in bulk and find fragments in an activity's
 * support fragment manager.
 */
package com.tordeza.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tordeza.R;
import com.tordeza.TestActivity;
import com.tordeza.activity.fragment.CaseFragment;
import com.tordeza.activity.fragment.DiscoveryFragment;
import com.tordeza.activity.fragment.HomeFragment;
import com.tordeza.activity.fragment.MyCaseCollectionFragment;
import com.tordeza.activity.fragment.MyCaseHadStudyFragment;
import com.tordeza.activity.fragment.SelfFragment;
import com.tordeza.application.MyApplication;
import com.tordeza.net.response.LoginResModel;
import com.tordeza.testing.ServerReplacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The older screens that nothing in the app starts any more: each opens when started by its own
 * intent and loads from the server replacement (the older ones through their loopj client, on the
 * older paths), and the older main screen switches between its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Before
    public void freshServer() {
        // Restores the seeded server data, so counts such as the five store cases hold whatever an
        // earlier test added or changed.
        ServerReplacement.reset();
        // the older screens' signed-in user is a static of the application: none from an earlier test
        MyApplication.setLoginModel(null);
    }

    @Test
    public void theOlderMainScreenShowsEachOfItsFourTabs() {
        // setup() runs create, start and resume, so the screen is resumed before the first check.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(main, HomeFragment.class);
        // the home tab recommends the store's cases: the five seeded ones
        RecyclerView recommended = (RecyclerView) main.findViewById(R.id.rl_recommend_case);
        // The adapter fills once the recommendation request answers, so its count is polled rather
        // than read once.
        AccountTesting.waitFor(() -> recommended.getAdapter().getItemCount() == 5);
        // Each radio button switches the shown fragment, and assertShown idles the looper so that
        // the switch is committed before the fragment is checked.
        main.findViewById(R.id.rb_case).performClick();
        assertShown(main, CaseFragment.class);
        main.findViewById(R.id.rb_discovery).performClick();
        assertShown(main, DiscoveryFragment.class);
        main.findViewById(R.id.rb_self).performClick();
        assertShown(main, SelfFragment.class);
    }

    @Test
    public void theOlderCaseTabListsTheStoreAndALogoutEmptiesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_case).performClick();
        // Lets the tab switch commit. Without this, find would not yet see the CaseFragment and
        // would fail with "was never added".
        shadowOf(Looper.getMainLooper()).idle();
        CaseFragment cases = find(main, CaseFragment.class);
        ListView store = (ListView) cases.getView().findViewById(R.id.lv_case_store);
        // signed out: the store tab, with the five seeded cases
        AccountTesting.waitFor(() -> store.getAdapter().getCount() == 5);
        // the receiver the tab registers for the logout broadcast
        main.sendBroadcast(new Intent("com.tordeza.logout"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, store.getAdapter().getCount());
    }

    @Test
    public void theOlderLoginRefusesAWrongPasswordAndTheSignedInUsersTabsShowHisData() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // the screen's own request helper logs in after a registration
        register.requestHelper.login("13800000001", "wrong-password");
        AccountTesting.toastShows("账号或密码输入不正确");
        assertEquals(null, MyApplication.getLoginModel());
        register.requestHelper.login("13800000001", "secret123");
        // The screen closes itself on a successful login, which is what this wait detects; after
        // that, the application holds the logged-in model.
        AccountTesting.waitFor(register::isFinishing);
        assertEquals("李伟", MyApplication.getLoginModel().getUser_name());

        // A new main screen is built after the login, so its tabs read the now signed-in user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_self).performClick();
        assertShown(main, SelfFragment.class);
        // Only the level is polled. Once it shows, the score and organisation fields are read
        // without further waiting.
        AccountTesting.waitFor(() -> "Lv.3".equals(AccountTesting.text(main, R.id.tv_level)));
        assertEquals("120", AccountTesting.text(main, R.id.tv_usr_score));
        assertEquals("协和医学院", AccountTesting.text(main, R.id.tv_usr_org));
        // his cases: the one he studied
        main.findViewById(R.id.rb_case).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CaseFragment cases = find(main, CaseFragment.class);
        ListView mine = (ListView) cases.getView().findViewById(R.id.lv_my_case);
        AccountTesting.waitFor(() -> mine.getAdapter().getCount() == 2); // the header and the case
        // getView(0, null, mine) inflates the header row afresh from the adapter; it holds the
        // total of his cases, here one.
        TextView total = (TextView) mine.getAdapter().getView(0, null, mine).findViewById(R.id.tv_my_case_total);
        assertEquals("1", total.getText().toString());
    }

    @Test
    public void theOlderRegistrationTextsACodeThenCreatesTheAccountAndSignsItIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // one form: the header above it holds the back button and the title only
        View header = ((ViewGroup) ((ViewGroup) register.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(register.getString(R.string.register), ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        assertNull(header.findViewById(R.id.et_phone_num));
        AccountTesting.type(register, R.id.et_phone_num, "13900000009");
        // Asks the server for a texted code; smsCode then reads the code the server replacement
        // stored for that number, so the typed code is the right one.
        AccountTesting.click(register, R.id.btn_get_captcha);
        AccountTesting.type(register, R.id.et_captcha, AccountTesting.smsCode("13900000009"));
        AccountTesting.type(register, R.id.et_password, "secret999");
        AccountTesting.type(register, R.id.et_nickname, "Older");
        AccountTesting.click(register, R.id.cb_agree_protocol);
        // The protocol box must end up ticked before commit, and this checks that the click took.
        assertTrue(((android.widget.CheckBox) register.findViewById(R.id.cb_agree_protocol)).isChecked());
        AccountTesting.click(register, R.id.btn_commit);
        AccountTesting.waitFor(register::isFinishing);
        assertEquals("Older", MyApplication.getLoginModel().getUser_name());
        // The account the server replacement created keeps the password exactly as it was typed.
        assertEquals("secret999", AccountTesting.user("user_phone", "13900000009").getString("password"));
    }

    @Test
    public void theOlderPasswordRecoveryChecksTheTextedCodeOrMailsTheAddress() {
        FindPasswodActivity find = Robolectric.buildActivity(FindPasswodActivity.class).setup().get();
        AccountTesting.type(find, R.id.et_phone_num, "13800000001");
        AccountTesting.click(find, R.id.btn_get_captcha);
        String code = AccountTesting.smsCode("13800000001");
        // Types a code sure to differ from the texted one: a texted "000000" gets "111111", and
        // any other code gets "000000". The first commit must therefore fail with the wrong-code
        // toast.
        AccountTesting.type(find, R.id.et_captcha, code.equals("000000") ? "111111" : "000000");
        AccountTesting.click(find, R.id.btn_commit);
        AccountTesting.toastShows("验证码输入错误");
        AccountTesting.type(find, R.id.et_captcha, code);
        AccountTesting.click(find, R.id.btn_commit);
        // With the right code, the reset screen starts and carries the phone number in its
        // phone_num extra.
        assertEquals("13800000001", AccountTesting.next(ResetPwdActivity.class).getIntent().getStringExtra("phone_num"));

        EmailFindPwdActivity mail = Robolectric.buildActivity(EmailFindPwdActivity.class).setup().get();
        AccountTesting.type(mail, R.id.et_email, "nobody@tordeza.example");
        // An address with no account is refused with a toast, and the screen stays open for a
        // second try.
        AccountTesting.click(mail, R.id.btn_send);
        AccountTesting.toastShows("该邮箱未注册不能用于找回密码");
        AccountTesting.type(mail, R.id.et_email, "liwei@tordeza.example");
        AccountTesting.click(mail, R.id.btn_send);
        AccountTesting.waitFor(mail::isFinishing);
        // For a known address the screen finishes, and the server replacement's email_codes table
        // then mentions that address.
        assertTrue(ServerReplacement.get("email_codes").contains("liwei@tordeza.example"));
    }

    @Test
    public void theOlderAccountScreensOpen() {
        // Each screen, built with no extras, must come up without finishing itself; see
        // assertOpen.
        assertOpen(RegisterActivity.class, CompleteInfoActivity.class, FindPasswodActivity.class,
                FindPasswordActivity.class, EmailFindPwdActivity.class, ResetPwdActivity.class,
                ProtocolActivity.class, RegisterOfSetPwdActivity.class, ValidateActivity.class);
    }

    @Test
    public void theOlderCaseStoreLeaseAndOtherScreensOpen() {
        HomeTesting.mainScreen();
        assertOpen(CasePreviewActivity.class, NewCasePreviewActivity.class, LimitTimeFreeActivity.class,
                HotRecommendActivity.class, CaseFilterPickActivity.class,
                ExpertColumnActivity.class, DiscussionZoneSearchActivity.class,
                SplashActivity.class, TestActivity.class, EstimateShareActivity.class);
    }

    @Test
    public void theOlderCasePreviewShowsTheSceneOfACaseAndTheStageOfAVisitInProgress() {
        HomeTesting.mainScreen();
        // case 101: the user's visit of it is finished, so the scene the case opens with
        NewCasePreviewActivity preview = preview("101").get();
        assertEquals("患者由家属陪同步入急诊，表情痛苦，大汗。", AccountTesting.text(preview, R.id.tv_act_info));
        assertEquals(preview.getString(R.string.start_cure), AccountTesting.text(preview, R.id.tv_play));

        // a visit of it left at its second stage: the stage and what happens in it
        JSONArray patients = JSON.parseArray(ServerReplacement.get("patients"));
        // The clone copies the row at index 3 with its other fields, gets the fresh id 5 and state
        // 0, and is appended last. That way, the later removal of the last row drops exactly this
        // row.
        patients.add(patients.getJSONObject(3).clone().fluentPut("patient_id", 5).fluentPut("state", 0));
        ServerReplacement.set("patients", patients.toJSONString());
        // A second preview of the same case is built after the change, so its load sees the added
        // row. Its controller is kept so it can be paused and resumed below.
        ActivityController<NewCasePreviewActivity> back = preview("101");
        NewCasePreviewActivity again = back.get();
        // The stage label is now_act_num formatted with "2", and it must be visible rather than
        // hidden.
        assertEquals(again.getString(R.string.now_act_num, "2"), AccountTesting.text(again, R.id.tv_act_name));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_act_name).getVisibility());
        assertEquals("介入治疗后转入观察室，胸痛明显缓解。", AccountTesting.text(again, R.id.tv_act_info));
        assertEquals(again.getString(R.string.continue_cure), AccountTesting.text(again, R.id.tv_play));

        // that visit finished elsewhere: back on the preview, the case's row is asked for again
        ServerReplacement.set("patients", patients.fluentRemove(patients.size() - 1).toJSONString());
        // Pausing and resuming the same screen makes it ask for the case's row again. The play
        // button is polled back to start_cure because that answer arrives asynchronously.
        back.pause().resume();
        AccountTesting.waitFor(() -> again.getString(R.string.start_cure).equals(AccountTesting.text(again, R.id.tv_play)));
        assertEquals("患者由家属陪同步入急诊，表情痛苦，大汗。", AccountTesting.text(again, R.id.tv_act_info));
    }

    @Test
    public void theOlderCasePreviewOpenedAtNoCaseSwipesToTheNextCaseOfTheKeptList() {
        HomeTesting.mainScreen();
        // the user's cases as the app keeps them in its cache
        com.tordeza.tools.ACache.get(RuntimeEnvironment.getApplication()).put("caseList",
                "[{\"case_id\":\"101\",\"display_name\":\"急性胸痛\",\"current_status\":\"0\"},"
                        + "{\"case_id\":\"102\",\"display_name\":\"慢性心力衰竭\",\"current_status\":\"0\"}]");
        // Clears the list the application holds in memory, so the preview depends on the cached
        // list written just above.
        MyApplication.getInstance().setCaseList(null);
        // opened with no case: it shows the first one
        CasePreviewActivity preview = Robolectric.buildActivity(CasePreviewActivity.class).setup().get();
        AccountTesting.waitFor(() -> "急性胸痛".equals(AccountTesting.text(preview, R.id.tv_case_name)));
        // a swipe to the left: the next case
        long now = android.os.SystemClock.uptimeMillis();
        preview.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 400, 300, 0));
        preview.onTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 325, 300, 0));
        preview.onTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 250, 300, 0));
        AccountTesting.waitFor(() -> "慢性心力衰竭".equals(AccountTesting.text(preview, R.id.tv_case_name)));
    }

    /** The older preview of the user's cases, opened at a case as its caller opens it, once loaded. */
    private static ActivityController<NewCasePreviewActivity> preview(String caseId) {
        // Builds the preview with the case id in its caseId extra and runs setup. It then polls
        // until the case name shows, so callers read loaded views. The name checked is case 101's,
        // the case every caller passes.
        ActivityController<NewCasePreviewActivity> preview = Robolectric.buildActivity(NewCasePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCasePreviewActivity.class).putExtra("caseId", caseId)).setup();
        AccountTesting.waitFor(() -> "急性胸痛".equals(AccountTesting.text(preview.get(), R.id.tv_case_name)));
        return preview;
    }

    @Test
    public void theOlderOrganisationFreeHotMyCaseAndNewsScreensLoadTheirListsFromTheServer() {
        HomeTesting.mainScreen();
        OrganizationCaseActivity cases = Robolectric.buildActivity(OrganizationCaseActivity.class).setup().get();
        AccountTesting.settle();
        // "all" and the three specialties of the seeded organisation's cases, then all its cases
        assertEquals(4, ((RecyclerView) cases.findViewById(R.id.rv_department)).getAdapter().getItemCount());
        assertEquals(cases.getString(R.string.all_speciality), AccountTesting.text(cases, R.id.tv_current_department));
        // Checks only that more than one row is shown, not an exact count of the organisation's
        // cases.
        assertTrue(((RecyclerView) cases.findViewById(R.id.rv_case)).getAdapter().getItemCount() > 1);

        LimitTimeFreeActivity free = Robolectric.buildActivity(LimitTimeFreeActivity.class).setup().get();
        AccountTesting.settle();
        // a header, then the two seeded cases that are free for a limited time
        assertEquals(3, ((RecyclerView) free.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        HotRecommendActivity hot = Robolectric.buildActivity(HotRecommendActivity.class).setup().get();
        AccountTesting.settle();
        // a header, then the five seeded cases
        assertEquals(6, ((RecyclerView) hot.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        NewMyCaseActivity mine = Robolectric.buildActivity(NewMyCaseActivity.class).setup().get();
        AccountTesting.settle();
        // the seeded user's one case, studied; and the one he collected
        assertEquals("1", AccountTesting.text(mine, R.id.tv_my_case_total));
        assertEquals("1", AccountTesting.text(mine, R.id.tv_study_total));
        TabLayout tabs = (TabLayout) mine.findViewById(R.id.id_stickynavlayout_tab);
        // Tab 0 holds the studied cases and tab 2 the collected ones. Each tab is selected and
        // settled before its fragment's inner list is read.
        tabs.getTabAt(0).select();
        AccountTesting.settle();
        assertEquals(1, ((ListView) find(mine, MyCaseHadStudyFragment.class).getView()
                .findViewById(R.id.id_stickynavlayout_innerscrollview)).getAdapter().getCount());
        tabs.getTabAt(2).select();
        AccountTesting.settle();
        assertEquals(1, ((RecyclerView) find(mine, MyCaseCollectionFragment.class).getView()
                .findViewById(R.id.id_stickynavlayout_innerscrollview)).getAdapter().getItemCount());

        TordeZaNewsActivity news = Robolectric.buildActivity(TordeZaNewsActivity.class).setup().get();
        AccountTesting.settle();
        // the two seeded news of the articles (the third is medical knowledge)
        assertEquals(2, news.getListView().getAdapter().getCount());
    }

    @Test
    public void theOlderEstimateFilterReturnsTheSwitchesTheUserTurnedOff() {
        // Both arrays start with every switch on: three type switches and five rec_type switches,
        // eight in all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EstimateFilterActivity.class)
                .putExtra("type", new boolean[]{true, true, true})
                .putExtra("rec_type", new boolean[]{true, true, true, true, true});
        EstimateFilterActivity filter = Robolectric.buildActivity(EstimateFilterActivity.class, intent).setup().get();
        GridView grid = (GridView) filter.findViewById(R.id.gv_list);
        // the second switch is the forbidden disposals, the last the diagnoses
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 7, 7);
        // Back hands the switches over as the result intent. Position 1 turned off the third type
        // entry and position 7 the fifth rec_type entry, and every other switch stays on.
        filter.onBackPressed();
        Intent result = shadowOf(filter).getResultIntent();
        assertArrayEquals(new boolean[]{true, true, false}, result.getBooleanArrayExtra("type"));
        assertArrayEquals(new boolean[]{true, true, true, true, false}, result.getBooleanArrayExtra("rec_type"));
    }

    @Test
    public void theOlderVirtualClinicAndItsEstimatePageOpenByTheirOwnIntents() {
        // A signed-in user is set directly on the application, as a model with only the id 10001.
        LoginResModel user = new LoginResModel();
        user.setUser_id("10001");
        MyApplication.setLoginModel(user);
        // The two ids are put as ints, learning_patient_id 7 and case_id 1. The display name goes
        // as a string, and the clinic shows it as its symptom text.
        Intent visit = new Intent(RuntimeEnvironment.getApplication(), VirtualClinicActivity.class)
                .putExtra("learning_patient_id", 7).putExtra("case_id", 1).putExtra("display_name", "Fever");
        VirtualClinicActivity clinic = Robolectric.buildActivity(VirtualClinicActivity.class, visit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After its first load has run on the main looper, the screen must not have closed itself.
        assertFalse(clinic.isFinishing());
        assertEquals("Fever", AccountTesting.text(clinic, R.id.tv_symptom));
        Intent estimate = new Intent(RuntimeEnvironment.getApplication(), EstimateInfoActivity.class)
                .putExtra("learning_patient_id", 7).putExtra("case_id", 1);
        EstimateInfoActivity page = Robolectric.buildActivity(EstimateInfoActivity.class, estimate).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
    }

    /**
     * Builds each given screen with no intent extras, settles, and fails with a message naming the
     * screen if it has started finishing. The screens are built one after another and each is left
     * open.
     */
    @SafeVarargs
    private static void assertOpen(Class<? extends Activity>... screens) {
        for (Class<? extends Activity> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            AccountTesting.settle();
            assertFalse(screen.getSimpleName() + " stays open", activity.isFinishing());
        }
    }

    /**
     * Passes only if the fragment of the given class is added, not hidden and has created its
     * view. Idling the main looper first commits any pending tab switch.
     */
    private static void assertShown(MainActivity main, Class<? extends Fragment> tab) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = find(main, tab);
        assertTrue(tab.getSimpleName() + " is shown", fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null);
    }

    /**
     * Returns the first fragment of the given class among the activity's support fragments, cast
     * to that class. If none is there, the test fails with an AssertionError naming the class;
     * nested child fragments are not searched.
     */
    private static <F extends Fragment> F find(android.support.v4.app.FragmentActivity main, Class<F> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return tab.cast(fragment);
        }
        throw new AssertionError(tab.getSimpleName() + " was never added");
    }
}
