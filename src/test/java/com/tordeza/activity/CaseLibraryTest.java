package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.tapRow;
import static com.tordeza.activity.CaseTesting.caller;
import static com.tordeza.activity.CaseTesting.open;
import static com.tordeza.activity.CaseTesting.signIn;
import static com.tordeza.activity.CaseTesting.tap;

import android.app.Activity;

import com.tordeza.R;
import com.tordeza.testing.ServerReplacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing the case library: specialties and their diseases, special topics, experts, my cases. */
@RunWith(RobolectricTestRunner.class)
public class CaseLibraryTest {
    @Before
    public void setUp() {
        signIn();
    }

    @Test
    public void aSpecialtyLeadsToItsDiseasesTheirCasesAndATreatmentGuide() {
        CaseCategoryActivity.start(caller());
        CaseCategoryActivity categories = next(CaseCategoryActivity.class);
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
    public void aSpecialTopicTheBoutiqueListAndTheExpertShowTheirCases() {
        SpeciallyCaseActivity.start(caller(), "1");
        Activity topic = next(SpeciallyCaseActivity.class);
        showing(topic.findViewById(R.id.tv_title), "胸痛专题");
        showing(topic.findViewById(R.id.rv_list), "慢性心力衰竭");

        BoutiqueOrHotCaseActivity.start(caller(), 2);
        showing(next(BoutiqueOrHotCaseActivity.class).findViewById(R.id.rv_list), "小儿高热惊厥");

        SpecialistDetailActivity.start(caller());
        Activity expert = next(SpecialistDetailActivity.class);
        showing(expert.findViewById(R.id.tv_case_detail), "陈明");
        tap(showing(expert.findViewById(R.id.rv_recycler), "急性胸痛"));
        next(CaseDetailActivity.class);
    }

    @Test
    public void myCasesListTheCasesIBought() {
        ServerReplacement.set("case_buys", "[{\"user_id\": 10001, \"case_id\": \"103\"}]");
        MyCaseActivity mine = open(MyCaseActivity.class, null);
        showing(mine.findViewById(R.id.lv_list), "小儿高热惊厥");
    }
}
