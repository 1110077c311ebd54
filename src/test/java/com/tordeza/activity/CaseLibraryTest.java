/*
 * Robolectric tests that walk the case library screens against the replaced server data. The paths
 * covered are a specialty down to a treatment guide, the discover tab's special topic, expert and
 * boutique zones, a smaller batch of guesses, and the list of bought cases. Each test builds on
 * the activity started by the previous tap, fetched with next. Server tables such as case_views or
 * case_buys are rewritten with ServerReplacement.set before the action that reads them.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.tapRow;
import static com.tordeza.activity.AccountTesting.waitFor;
import static com.tordeza.activity.CaseTesting.caller;
import static com.tordeza.activity.CaseTesting.scrolledTo;
import static com.tordeza.activity.CaseTesting.signIn;
import static com.tordeza.activity.CaseTesting.tap;
import static com.tordeza.activity.CaseTesting.zoneLink;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.model.response.CaseSpecialListResModel;
import com.tordeza.testing.ServerReplacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browsing the case library: specialties and their diseases, special topics, experts, my cases. */
@RunWith(RobolectricTestRunner.class)
public class CaseLibraryTest {
    /**
     * CaseTesting.signIn resets the server replacement and then stores the seeded token and user
     * id 10001. Because of the reset, tables rewritten by one test do not carry over into the
     * next.
     */
    @Before
    public void setUp() {
        signIn();
    }

    /**
     * Depth-first, pre-order search that returns the first view matching the predicate that is
     * also shown, or null if none does. A matching view that is hidden is not returned, but its
     * children are still searched. A shown child of it still cannot pass, because isShown also
     * requires every ancestor to be visible.
     */
    private static View find(View view, java.util.function.Predicate<View> wanted) {
        // The isShown check keeps views in hidden pages or gone containers from being picked.
        if (wanted.test(view) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aSpecialtyLeadsToItsDiseasesTheirCasesAndATreatmentGuide() {
        // The starter needs an Activity, so a bare one built by caller() stands in as the
        // launcher.
        CaseCategoryActivity.start(caller());
        CaseCategoryActivity categories = next(CaseCategoryActivity.class);
        // The specialty row is tapped before its intro entry is looked up under the same list.
        tapRow(showing(categories.findViewById(R.id.elv_list), "心血管内科"));
        showing(categories.findViewById(R.id.elv_list), "专科介绍").performClick();

        CaseCategoryDetailActivity specialty = next(CaseCategoryDetailActivity.class);
        tapRow(showing(specialty.findViewById(R.id.id_stickynavlayout_viewpager), "急性心肌梗死"));
        DiseaseActivity disease = next(DiseaseActivity.class);
        showing(disease.findViewById(R.id.lv_list), "急性胸痛");
        click(disease, R.id.tv_treat_guide);

        TreatGuideActivity guides = next(TreatGuideActivity.class);
        tapRow(showing(guides.findViewById(R.id.lv_list), "急性ST段抬高型心肌梗死诊治指南"));
        DiseaseDetailActivity guide = next(DiseaseDetailActivity.class);
        showing(guide.findViewById(R.id.fl_layout), "发病12小时内首选直接PCI");
    }

    @Test
    public void aSpecialTopicTheBoutiqueListAndTheExpertOpenFromTheDiscoverTab() {
        NewMainActivity main = logIn(start(), "13800000001", "secret123");
        // The tab buttons are clicked only once the main pager has its adapter.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
        click(main, R.id.rb_discovery);
        RecyclerView discover = main.findViewById(R.id.recycler);
        // scrolledTo scrolls the discover list by half its height at a time until find sees a
        // shown view tagged with a special-topic list bean. tap then clicks that view, or its
        // nearest ancestor with a click listener.
        tap(scrolledTo(discover, list -> find(list, v -> v.getTag(R.id.model) instanceof CaseSpecialListResModel.DataBean.ListBean)));
        Activity topic = next(SpeciallyCaseActivity.class);
        showing(topic.findViewById(R.id.tv_title), "胸痛专题");
        showing(topic.findViewById(R.id.rv_list), "慢性心力衰竭");

        // The same discover list of the main activity is searched again. zoneLink takes the
        // tv_more view sitting in the zone title's parent.
        zoneLink(scrolledTo(discover, list -> HomeTesting.find(list, main.getString(R.string.zone_expert_column)))).performClick();
        Activity expert = next(SpecialistDetailActivity.class);
        showing(expert.findViewById(R.id.tv_case_detail), "陈明");
        // his period as the expert, and his introduction
        showing(expert.findViewById(R.id.rv_recycler), "03.01-03.31");
        showing(expert.findViewById(R.id.rv_recycler), "心内科主任医师，从事急性冠脉综合征救治二十余年，擅长胸痛的鉴别诊断。");
        // The expert's case row is tapped through its clickable ancestor, and the case detail
        // screen must follow.
        tap(showing(expert.findViewById(R.id.rv_recycler), "急性胸痛"));
        next(CaseDetailActivity.class);

        zoneLink(scrolledTo(discover, list -> HomeTesting.find(list, main.getString(R.string.zone_great_case)))).performClick();
        showing(next(BoutiqueOrHotCaseActivity.class).findViewById(R.id.rv_list), "小儿高热惊厥");
    }

    @Test
    public void aSmallerBatchOfGuessesOpensNoCaseFromItsEmptyCells() {
        NewMainActivity main = logIn(start(), "13800000001", "secret123");
        waitFor(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
        click(main, R.id.rb_discovery);
        RecyclerView discover = main.findViewById(R.id.recycler);
        // The change button is located before case_views is rewritten, so the tap below asks for a
        // new batch against the new views.
        View change = scrolledTo(discover, list -> HomeTesting.find(list, main.getString(R.string.change_guess)));
        // the user has seen every case but one meanwhile, so the next batch holds that one only
        ServerReplacement.set("case_views", "[{\"user_id\": 10001, \"case_id\": \"c601\"}, {\"user_id\": 10001, \"case_id\": \"101\"},"
                + " {\"user_id\": 10001, \"case_id\": \"102\"}, {\"user_id\": 10001, \"case_id\": \"103\"}]");
        tap(change);
        // The cell wanted is the guess whose model is case 104, the one case not listed in
        // case_views.
        View guess = scrolledTo(discover, list -> find(list, v -> v.getTag(R.id.model) instanceof CaseListInfoModel
                && ((CaseListInfoModel) v.getTag(R.id.model)).isGuess && "104".equals(((CaseListInfoModel) v.getTag(R.id.model)).getCase_id())));
        // the screens opened so far are left aside; the tap on the emptied cell opens none
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // rl_third is looked up in the guess cell's parent, so it is the matching cell of the same
        // batch row, which holds no case now.
        tap(((View) guess.getParent()).findViewById(R.id.rl_third));
        // A null here means the tap on the empty cell started no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myCasesListTheCasesIBought() {
        NewMainActivity main = logIn(start(), "13800000001", "secret123");
        // The purchase is written before the my tab is opened, so the my cases list loads with
        // case 103 bought.
        ServerReplacement.set("case_buys", "[{\"user_id\": 10001, \"case_id\": \"103\"}]");
        waitFor(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
        click(main, R.id.rb_my);
        tap(showing(main.findViewById(R.id.rv_menu), main.getString(R.string.my_case)));
        View mine = next(MyCaseActivity.class).findViewById(R.id.lv_list);
        showing(mine, "小儿高热惊厥");
        showing(mine, "患儿由母亲抱入急诊，精神稍差。"); // the scene the case opens with
    }
}
