/*
 * Robolectric tests of the case report screen, run at a tall screen so every report row lays out.
 * report() resolves the implicit report intent, checks it lands on CaseReportActivity, and builds
 * that activity with the visit and source extras. answerButton waits for the rows, scrolls to the
 * last one and clicks the answer button. The tests then buy or reopen the answer against the
 * replaced users, answer_purchases, clinic_cases and patients tables, and check the points read
 * back with CaseTesting.points. One test reaches the report from the exam list instead. contrast
 * and luminance check the answer button's text against its drawn background.
 */
package com.tordeza.activity;

import static com.tordeza.activity.CaseTesting.points;
import static com.tordeza.activity.CaseTesting.signIn;
import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.dialogShows;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tordeza.R;
import com.tordeza.exam.activity.NewMyExamActivity;
import com.tordeza.questionbank.activity.AnswerSheetActivity;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The report of a finished clinic visit, as the clinic hands on to it when the visit ends, and an exam's report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // tall enough for every row of the report
public class CaseReportTest {

    /** What the clinic starts when the seeded visit 4 of case 101 (李伟, 85 health points) ends. */
    private static CaseReportActivity report() {
        // The extras name visit 4 as a string and the source as the int 1, the forms the report
        // reads.
        Intent end = new Intent("com.tordeza.report").putExtra("learning_patient_id", "4").putExtra("patient_source", 1);
        // resolveActivity with no flags asks the package manager which activity the manifest maps
        // this action to. The assertion below proves the intent filter sends it to the report
        // screen.
        String screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(end, 0).activityInfo.name;
        assertEquals(CaseReportActivity.class.getName(), screen);
        // setup() drives the activity through create, start and resume, so its views exist before
        // the test reads them.
        return Robolectric.buildActivity(CaseReportActivity.class, end).setup().get();
    }

    /** Taps the answer button at the end of the report. */
    private static void answerButton(CaseReportActivity report) {
        RecyclerView rows = report.findViewById(R.id.rv_recycler);
        // More than three items is taken as the rows having loaded. Scrolling earlier would aim at
        // a shorter list.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 3);
        // RecyclerView only lays out rows near the visible area, so the last row holding the
        // button must be scrolled in before findViewById can return it.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // waitFor keeps asking until the button is found and hands that view to click.
        click(waitFor(() -> report.findViewById(R.id.btn_result_analysis)));
    }

    /** The contrast ratio of two colours (WCAG: 1 for the same colour, 21 for black on white). */
    private static double contrast(int one, int two) {
        // Adding 0.05 to both luminances bounds the ratio. Black on white gives 1.05 / 0.05 = 21,
        // and one colour against itself gives 1.
        double a = luminance(one) + 0.05, b = luminance(two) + 0.05;
        // Dividing the larger by the smaller makes the result independent of argument order.
        return Math.max(a, b) / Math.min(a, b);
    }

    private static double luminance(int color) {
        double[] c = {Color.red(color), Color.green(color), Color.blue(color)};
        // Each channel is scaled to 0..1 and linearised: a linear segment below 0.03928, a 2.4
        // power above it. For example 128 → 0.502 → ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216, and 255
        // → 1.
        for (int i = 0; i < 3; i++) c[i] = c[i] / 255 <= 0.03928 ? c[i] / 255 / 12.92 : Math.pow((c[i] / 255 + 0.055) / 1.055, 2.4);
        // The three weights sum to 1, so white gives luminance 1 and black gives 0.
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the button drawn as under the start command (LaunchApp)
    public void theAnswerOfAFinishedCaseIsBoughtWithPointsAndShowsTheAnalysis() {
        signIn();
        CaseReportActivity report = report();
        showing(report, R.id.rv_recycler, "90分");
        // a clinic visit's report is no self-test, and its score stands outside the circle
        for (int id : new int[]{R.id.tv_self_test, R.id.pb_self_test, R.id.tv_circle_score}) assertFalse(report.findViewById(id).isShown());
        // the score analysis shows its grade, and the rows after it are laid out without scrolling
        showing(report, R.id.rv_recycler, report.getString(R.string.case_report_score_analysis_grade, "A"));
        assertNotNull(report.findViewById(R.id.btn_result_analysis));
        // the management chart spans its row, so its column labels stand apart (at the chart's own 200dp they ran together)
        View management = (View) report.findViewById(R.id.btn_result_analysis).getParent();
        // Equal widths mean the chart fills the whole management row.
        assertEquals(management.getWidth(), management.findViewById(R.id.chart).getWidth());
        // the reference-answer button's words stand out from the button drawn under them
        Button answer = management.findViewById(R.id.btn_result_analysis);
        Bitmap drawn = Bitmap.createBitmap(answer.getWidth(), answer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        // Filling white first makes any transparent part of the button read as white in the
        // sampled pixel.
        canvas.drawColor(Color.WHITE);
        answer.draw(canvas);
        // Pixel (2, 2), near the corner, is taken as the button's background. The text colour must
        // reach a ratio of at least 3 against it.
        assertTrue(contrast(answer.getCurrentTextColor(), drawn.getPixel(2, 2)) >= 3);
        click(showing(report, R.id.rv_recycler, report.getString(R.string.case_report_patient_info)));
        PatientInfoActivity patient = next(PatientInfoActivity.class);
        showing(patient, patient.getString(R.string.patient_info_complaint) + "反复胸痛3天，加重2小时");

        answerButton(report);
        // The dialog is identified by its message formatted with a price of 10. btn_buy is looked
        // up from that dialog's root view.
        click(dialogShows(report.getString(R.string.buy_case_answer_content, 10)).getRootView().findViewById(R.id.btn_buy));
        ThinkingAnalysisActivity analysis = next(ThinkingAnalysisActivity.class);
        // The seeded 120 points less the price of 10 give 110.
        assertEquals(110, points());

        ViewPager tabs = analysis.findViewById(R.id.tab_viewpager);
        showing(analysis, R.id.tab_viewpager, "急性下壁心肌梗死");
        // Each page is checked after switching to it, since the pager's other pages may not be
        // shown.
        tabs.setCurrentItem(1);
        showing(analysis, R.id.tab_viewpager, "1.出院后应长期服用的药物是");
        tabs.setCurrentItem(2);
        showing(analysis, R.id.tab_viewpager, "反复胸痛3天，加重2小时");
    }

    @Test
    public void tooFewPointsLeaveTheAnswerLocked() {
        signIn();
        // The first user record's points are lowered to 5 before the report is opened.
        JSONArray users = JSON.parseArray(ServerReplacement.get("users"));
        users.getJSONObject(0).put("user_point", 5);
        ServerReplacement.set("users", users.toJSONString());
        CaseReportActivity report = report();
        answerButton(report);
        // With too few points the dialog's message is last_score formatted with the 5 remaining
        // points.
        click(dialogShows(report.getString(R.string.last_score, 5)).getRootView().findViewById(R.id.btn_buy));
        toastShows("用户积分不够");
        assertEquals(5, points());
        // Besides the toast and unchanged points, no screen may have been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aBoughtAnswerOpensWithoutPayingAgain() {
        signIn();
        // A purchase row for case 101 by user 10001 makes the answer button open the analysis
        // without the buy dialog. The points therefore stay at the seeded 120.
        ServerReplacement.set("answer_purchases", "[{\"user_id\": 10001, \"case_id\": 101}]");
        answerButton(report());
        next(ThinkingAnalysisActivity.class);
        assertEquals(120, points());
    }

    @Test
    public void aHandedInExamsReportShowsThePlaceAndOpensTheAnswerSheet() {
        signIn();
        NewMyExamActivity exams = Robolectric.buildActivity(NewMyExamActivity.class).setup().get();
        View row = showing(exams, "诊断学期末");
        while (row.findViewById(R.id.tv_detail) == null) row = (View) row.getParent();
        click(row.findViewById(R.id.tv_detail));
        CaseReportActivity report = next(CaseReportActivity.class);
        showing(report, R.id.rv_recycler, "第2名/2人");
        assertFalse(report.findViewById(R.id.tv_self_test).isShown());
        CaseTesting.tap(showing(report, R.id.rv_recycler, "诊断学选择题"));
        AnswerSheetActivity sheet = next(AnswerSheetActivity.class);
        // The answer sheet must get paper 302 as its paperId extra.
        assertEquals("302", sheet.getIntent().getStringExtra("paperId"));
    }

    @Test
    public void aWrongTreatmentKeepsItsPlaceInTheAnalysisCatalog() {
        signIn();
        ServerReplacement.set("answer_purchases", "[{\"user_id\": 10001, \"case_id\": 101}]");
        // visit 4 also gave a drug that does the patient no good
        JSONArray cases = JSON.parseArray(ServerReplacement.get("clinic_cases"));
        // Only case 101 gets the extra treatment item, added to the first treat group of its first
        // status, with an effect of -5.
        for (int i = 0; i < cases.size(); i++) {
            if (!"101".equals(cases.getJSONObject(i).getString("case_id"))) continue;
            cases.getJSONObject(i).getJSONArray("statuses").getJSONObject(0).getJSONArray("treat").getJSONObject(0).getJSONArray("items")
                    .add(JSON.parseObject("{\"id\": \"t1014\", \"name\": \"吗啡10mg静注\", \"answer\": \"已给药\", \"effect\": -5}"));
        }
        ServerReplacement.set("clinic_cases", cases.toJSONString());
        JSONArray patients = JSON.parseArray(ServerReplacement.get("patients"));
        // Patient 4 is visit 4 of the report; adding "1:t1014" to its done list marks the new item
        // as given.
        for (int i = 0; i < patients.size(); i++) {
            if (patients.getJSONObject(i).getIntValue("patient_id") == 4) patients.getJSONObject(i).getJSONArray("done").add("1:t1014");
        }
        ServerReplacement.set("patients", patients.toJSONString());
        answerButton(report());
        ThinkingAnalysisActivity analysis = next(ThinkingAnalysisActivity.class);
        showing(analysis, R.id.tab_viewpager, "急性下壁心肌梗死");

        // the catalog names the wrong-treatment section and, after it, the case's reflection
        click(analysis.findViewById(R.id.ib_catalog));
        showing(analysis, R.id.rv_catalog, "错误诊疗项目");
        showing(analysis, R.id.rv_catalog, "经验分享");
    }
}
