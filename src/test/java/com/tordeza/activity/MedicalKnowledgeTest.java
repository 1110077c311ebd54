/*
 * Signs in before each test, then opens the discover tab's knowledge lists directly through their
 * `start` methods, with `CaseTesting.caller` as the caller. Each test taps an entry found by its
 * title and checks which id the detail screen's web page loads. `page` reads the URL last loaded
 * into the `WebView` that the detail screen holds as the first child of `fl_container`.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.text;
import static com.tordeza.activity.AccountTesting.type;
import static com.tordeza.activity.AccountTesting.waitFor;
import static com.tordeza.activity.CaseTesting.caller;
import static com.tordeza.activity.CaseTesting.signIn;
import static com.tordeza.activity.CaseTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.tordeza.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The medical knowledge of the discover tab: disease articles, drug help and treatment guides. */
@RunWith(RobolectricTestRunner.class)
public class MedicalKnowledgeTest {
    @Before
    public void setUp() {
        signIn();
    }

    private static String page(MedicineDetailWebActivity detail) {
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.fl_container)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void aDiseaseArticleADrugAndAGuideOpenFromTheirLists() {
        // List type 1 holds diseases and type 2 drugs, as the entries found and the ids in the
        // loaded URLs show: `knowledge_id` for the first, `drug_helper_id` for the second.
        MedicineAboutListActivity.start(caller(), 1);
        tap(showing(next(MedicineAboutListActivity.class).findViewById(R.id.viewpager), "急性心肌梗死"));
        assertTrue(page(next(MedicineDetailWebActivity.class)).contains("knowledge_id=k1"));

        MedicineAboutListActivity.start(caller(), 2);
        tap(showing(next(MedicineAboutListActivity.class).findViewById(R.id.viewpager), "阿司匹林"));
        assertTrue(page(next(MedicineDetailWebActivity.class)).contains("drug_helper_id=d1"));

        MedicineGuideListActivity.start(caller());
        tap(showing(next(MedicineGuideListActivity.class).findViewById(R.id.viewpager), "胸痛诊疗指南"));
        MedicineDetailWebActivity guide = next(MedicineDetailWebActivity.class);
        assertTrue(page(guide).contains("guide_id=g1"));
        // For the seeded guide, the download button reads `medicine_download_article` formatted
        // with "0KB" and "303bytes".
        assertEquals(guide.getString(R.string.medicine_download_article, "0KB", "303bytes"), text(guide, R.id.btn_download_article));
    }

    @Test
    public void aDiseaseIsFoundBySearchingPartOfItsName() {
        MedicineAboutListActivity.start(caller(), 1);
        MedicineAboutListActivity list = next(MedicineAboutListActivity.class);
        click(list, R.id.ib_search);
        MedicineAboutSearchActivity search = next(MedicineAboutSearchActivity.class);
        // nothing typed yet: the button reads cancel and leaves the search
        click(search, R.id.btn_cancel_search);
        assertTrue(search.isFinishing());

        // The first search screen has finished, so tapping search on the same list opens a new
        // search screen.
        click(list, R.id.ib_search);
        MedicineAboutSearchActivity searching = next(MedicineAboutSearchActivity.class);
        type(searching, R.id.et_search_content, "心肌");
        // With text typed, the same button runs the search instead of leaving, and the partial
        // name "心肌" matches 急性心肌梗死.
        click(searching, R.id.btn_cancel_search);
        tap(showing(searching.findViewById(R.id.rv), "急性心肌梗死"));
        assertTrue(page(next(MedicineDetailWebActivity.class)).contains("knowledge_id=k1"));
        // a search without a match leaves no earlier result on the list
        type(searching, R.id.et_search_content, "无此疾病");
        click(searching, R.id.btn_cancel_search);
        // Waiting for an empty list shows the earlier match was removed rather than kept when the
        // new search found nothing.
        waitFor(() -> ((ViewGroup) searching.findViewById(R.id.rv)).getChildCount() == 0);
    }
}
