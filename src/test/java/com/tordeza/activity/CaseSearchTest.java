/*
 * Robolectric tests of the search screen, the organisation case filter and the filter's own
 * search, all run signed in through setUp. pickCategory opens the category menu, waits for
 * Robolectric's latest popup window and taps the named row in it. The filter tests first wait for
 * the case total to read 2 before filtering. After a filter or a speciality tap they wait for the
 * total to become 1.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.tapRow;
import static com.tordeza.activity.AccountTesting.text;
import static com.tordeza.activity.AccountTesting.type;
import static com.tordeza.activity.AccountTesting.waitFor;
import static com.tordeza.activity.CaseTesting.caller;
import static com.tordeza.activity.CaseTesting.signIn;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.data.local.OrgCaseSearchHistoryDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching cases, diseases and topics, and the organisation's case filter with its own search. */
@RunWith(RobolectricTestRunner.class)
public class CaseSearchTest {
    @Before
    public void setUp() {
        signIn();
    }

    private static void pickCategory(SearchActivity search, String category) {
        click(search, R.id.tv_category_result);
        // waitFor keeps asking until a popup has been shown and hands that window back.
        PopupWindow menu = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tapRow(showing(menu.getContentView(), category));
    }

    @Test
    public void oneWordFindsCasesThenDiseasesThenTopics() {
        SearchActivity.launch(caller(), 0);
        SearchActivity search = next(SearchActivity.class);
        View results = search.findViewById(R.id.lv_search_result);
        // The search runs on the btn_cancel_search click after typing, and the three categories
        // are then checked on the same results list.
        type(search, R.id.et_search_content, "心");
        click(search, R.id.btn_cancel_search);
        showing(results, "慢性心力衰竭");

        pickCategory(search, "搜疾病");
        showing(results, "急性心肌梗死");
        pickCategory(search, "搜讨论");
        showing(results, "心衰患者的利尿剂");
    }

    @Test
    public void tappingTheRightSpecialityOfARowUnchecksTheDefaultOne() {
        CaseFilterListActivity.launch(caller(), CaseFilterListActivity.typeFirst, true);
        CaseFilterListActivity filter = next(CaseFilterListActivity.class);
        // Waiting for the total of 2 ensures the list has loaded before the filter controls are
        // used.
        waitFor(() -> "2".equals(text(filter, R.id.tv_case_total)));
        click(filter, R.id.office_cb);
        View offices = filter.findViewById(R.id.filter_office_gl);
        RadioButton heart = (RadioButton) showing(offices, "心血管内科");
        View endocrine = showing(offices, "内分泌科");
        // A down and an up event, 50 ms apart at (5, 5) inside the view, go through the view's own
        // touch handling rather than performClick.
        long now = SystemClock.uptimeMillis();
        endocrine.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        endocrine.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor(() -> "1".equals(text(filter, R.id.tv_case_total)));
        // After the tap on the other speciality, the first one must no longer be checked.
        assertFalse(heart.isChecked());
    }

    @Test
    public void theOrganisationsCasesFilterBySymptomAndTheirSearchKeepsItsHistoryUntilCleared() {
        CaseFilterListActivity.launch(caller(), CaseFilterListActivity.typeFirst, true);
        CaseFilterListActivity filter = next(CaseFilterListActivity.class);
        waitFor(() -> "2".equals(text(filter, R.id.tv_case_total)));
        click(filter, R.id.symptom_cb);
        showing(filter.findViewById(R.id.filter_symptom_gl), "胸痛").performClick();
        // The symptom choice only takes effect on confirm_tv, after which the total drops to 1.
        click(filter, R.id.confirm_tv);
        waitFor(() -> "1".equals(text(filter, R.id.tv_case_total)));
        showing(filter.findViewById(R.id.recycler), "急性胸痛");

        filter.findViewById(R.id.et_search_org).performClick();
        OrgCaseSearchActivity search = next(OrgCaseSearchActivity.class);
        type(search, R.id.et_search_content, "心");
        click(search, R.id.btn_cancel_search);
        showing(search.findViewById(R.id.lv_search_result), "慢性心力衰竭");

        filter.findViewById(R.id.et_search_org).performClick();
        OrgCaseSearchActivity again = next(OrgCaseSearchActivity.class);
        // Reopening the search shows the earlier query as a history row.
        showing(again.findViewById(R.id.lv_search_result), "心");
        View clear = showing(again.findViewById(R.id.lv_search_result), again.getString(R.string.clear_search_history));
        clear.performClick();
        assertFalse(clear.isShown());
        // Clearing must both hide the clear row and remove the query from the local history table.
        assertFalse(new OrgCaseSearchHistoryDao(MyApplication.getInstance()).hasRecord("心"));
    }
}
