/*
 * Runs the clinic visit screens under Robolectric against the server replacement, as user 10001.
 * Each test starts the loading screen with a case id and waits for the clinic main screen, then
 * opens stage screens by clicking and checks their text and the visit row the server keeps.
 * Robolectric only records activity starts, so waitForController takes each recorded intent for
 * the wanted class and builds that screen itself; screens must therefore be awaited in the order
 * the app starts them. waitFor advances the main looper in 100 ms steps and polls until its
 * supplier returns non-null, and most helpers build on it. arrange and visit reach the server
 * directly, through PatientApi and the patients table.
 */
package com.tordeza.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tordeza.activity.HomeTesting;
import com.tordeza.application.MyApplication;
import com.tordeza.clinic.activity.ClinicAccessoryCheckActivity;
import com.tordeza.clinic.activity.ClinicAccessoryCheckResultActivity;
import com.tordeza.clinic.activity.ClinicCheckActivity;
import com.tordeza.clinic.activity.ClinicCheckReportActivity;
import com.tordeza.clinic.activity.ClinicHandleActivity;
import com.tordeza.clinic.activity.ClinicHealthGuidanceActivity;
import com.tordeza.clinic.activity.ClinicInquiryActivity;
import com.tordeza.clinic.activity.ClinicLoadingActivity;
import com.tordeza.clinic.activity.ClinicMainActivity;
import com.tordeza.clinic.activity.ClinicMultipleImageActivity;
import com.tordeza.clinic.activity.ClinicRecordActivity;
import com.tordeza.clinic.activity.ClinicStatusActivity;
import com.tordeza.clinic.activity.ClinicTreatActivity;
import com.tordeza.clinic.activity.ClinicTreatResultActivity;
import com.tordeza.clinic.activity.ClinicWarningDialogActivity;
import com.tordeza.clinic.activity.NewClinicChooseReasonActivity;
import com.tordeza.clinic.activity.NewClinicChooseReasonNoAccordActivity;
import com.tordeza.clinic.activity.NewClinicSeeReasonActivity;
import com.tordeza.clinic.fragment.ChooseDiagnoseReasonFragment;
import com.tordeza.clinic.fragment.DiagnosticFragment;
import com.tordeza.clinic.fragment.ModifyDiagnosticFragment;
import com.tordeza.clinic.manager.PatientApi;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;
import java.util.regex.Pattern;

/** The clinic visit as a signed-in user runs it from a case's start button, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ClinicVisitTest {

    /**
     * Each test starts from a fresh server. The token is set both in TokenStore and on the
     * application instance, and user 10001 is given cases 101 and 102.
     */
    @Before
    public void signIn() {
        ServerReplacement.reset();
        TokenStore.saveToken("seeded-token-liwei");
        MyApplication.getInstance().setToken("seeded-token-liwei");
        MyApplication.getInstance().setUserId("10001");
        ServerReplacement.set("case_buys", "[{\"user_id\": 10001, \"case_id\": \"101\"}, {\"user_id\": 10001, \"case_id\": \"102\"}]");
    }

    // ---- jobs ----

    @Test
    public void aCaseStartLoadsThePatient() throws Exception {
        Activity main = startVisit("101");
        // A new visit of case 101 starts on the inquiry tab, with its status formatted from 2 and
        // 1.
        assertEquals("问诊", text(main, R.id.tv_inquiry));
        assertEquals(main.getString(R.string.status_num_info, 2, 1), text(main, R.id.tv_status_info));
        // the health-guidance tip waits for the last stage
        assertFalse(main.findViewById(R.id.tv_health_guide_tip).isShown());
    }

    @Test
    public void anUnknownCaseShowsTheServersReasonAndCloses() throws Exception {
        // Case 999 has no match on the server.
        Intent start = new Intent("com.tordeza.clinic").putExtra("caseId", "999").putExtra("patient_source", 1);
        Activity loading = Robolectric.buildActivity(ClinicLoadingActivity.class, start).setup().get();
        // The supplier gives true or null, because null is what keeps waitFor polling.
        waitFor(() -> loading.isFinishing() ? true : null);
        // The toast shows the server's own error text for the bad id.
        assertEquals("病例id错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInquiryQuestionGetsItsAnswer() throws Exception {
        Activity main = startVisit("101");
        Activity inquiry = open(main, R.id.tv_inquiry, ClinicInquiryActivity.class);
        // Tapping the question asks it; the answer then shows in the dialogue area.
        click(waitForText(inquiry, "胸痛持续多久了？"));
        waitFor(() -> text(inquiry, R.id.tv_dialogue_content).startsWith("3天前开始") ? true : null);
    }

    @Test
    public void theInquiryOpensOnItsLatestAnswer() throws Exception {
        // Two inquiry items are done before the visit opens, so the inquiry screen opens on the
        // answer to the later one, i1012.
        arrange("101", "i1011", "i1012");
        Activity main = startVisit("101");
        Activity inquiry = open(main, R.id.tv_inquiry, ClinicInquiryActivity.class);
        waitFor(() -> text(inquiry, R.id.tv_dialogue_content).startsWith("放射到左肩和左臂") ? true : null);
    }

    @Test
    public void checksLabAndImagingShowTheirResults() throws Exception {
        Activity main = startVisit("101");
        Activity check = open(main, R.id.tv_check, ClinicCheckActivity.class);
        click(waitForText(check, "生命体征"));
        View pressure = waitForText(check, "血压");
        // The count is read before the tap, so the loop below can tell when the result has
        // arrived.
        String count = text(check, R.id.tv_title_count);
        // Robolectric lets an infinite animator repeat once only: the scan loop is held still until the result is in,
        // the frames paused (else idle() runs them and moves the clock past the loop's one repeat).
        ShadowChoreographer.setPaused(true);
        click(pressure);
        // Waits up to 500 rounds of 20 ms, about 10 s of real time, idling the looper each round,
        // until the count text changes.
        for (int i = 0; i < 500 && count.equals(text(check, R.id.tv_title_count)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The frames are resumed, so that later idles run the animations again.
        ShadowChoreographer.setPaused(false);
        waitFor(() -> "160/95 mmHg".equals(text(check, R.id.tv_check_result)) ? true : null);

        Activity accessory = open(main, R.id.tv_access_check, ClinicAccessoryCheckActivity.class);
        click(waitForText(accessory, "心肌酶谱"));
        click(waitForText(accessory, "心电图"));
        // Executes the two picked tests together.
        accessory.findViewById(R.id.rl_execute).performClick();
        Activity results = waitForStarted(ClinicAccessoryCheckResultActivity.class);
        waitForText(results, "II、III、aVF导联ST段抬高");
        // both of the stage's tests are done: "add more" tips so in a banner, and the results stay open
        results.findViewById(R.id.rl_execute).performClick();
        // The banner's text is built from entries 2, 4 and 3 of the names the visit's entry
        // carries.
        String[] names = ((PatientInfoEntry) results.getIntent().getParcelableExtra("entry")).getDisposeName();
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals(results.getString(R.string.warning_dispose_count_beyond_max, names[2], names[4], names[3]), ((TextView) tip.getContentView()).getText().toString());
        // The banner is only a tip: the results screen stays open.
        assertFalse(results.isFinishing());
        click(waitForText(results, results.getString(R.string.clinic_view_report)));
        Activity report = waitForStarted(ClinicCheckReportActivity.class);
        waitForText(report, report.getString(R.string.report_value_higher, "68"));
        AdapterView<?> images = (AdapterView<?>) results.findViewById(R.id.gv_lise);
        // Tapping the first image opens the gallery with the image addresses as an array.
        images.performItemClick(images.getChildAt(0), 0, 0);
        Activity gallery = waitForStarted(ClinicMultipleImageActivity.class);
        assertEquals("http://cdn.medcase.example/clinic/ecg-1012.png", gallery.getIntent().getStringArrayExtra("addressArray")[0]);
    }

    @Test
    public void aResultsDiagnosisButtonOpensTheClinicStatusWhereADiagnosisIsSaved() throws Exception {
        Activity main = startVisit("101");
        // The ECG is executed from the accessory checks, so its result screen offers the diagnosis
        // button.
        Activity results = executed(main, R.id.tv_access_check, ClinicAccessoryCheckActivity.class, "心电图", ClinicAccessoryCheckResultActivity.class);
        waitForText(results, "II、III、aVF导联ST段抬高");
        assertEquals("诊断", text(results, R.id.btn_change_diagnose));
        click(results.findViewById(R.id.btn_change_diagnose));
        ClinicStatusActivity status = waitForStarted(ClinicStatusActivity.class);
        // The status screen opens on the diagnosis list, then steps through the add, pick and
        // reason fragments.
        shows(status, ModifyDiagnosticFragment.class);
        click(waitForText(status, "添加诊断"));
        shows(status, DiagnosticFragment.class);
        click(waitForText(status, "急性下壁心肌梗死"));
        shows(status, ChooseDiagnoseReasonFragment.class);
        click(waitForText(status, "心电图"));
        click(status.findViewById(R.id.btn_add_complete));
        shows(status, ModifyDiagnosticFragment.class);
        // The list shows one supporting reason for the new diagnosis.
        waitForText(status, "支持依据:1");
        click(status.findViewById(R.id.btn_add_diagnosis));
        String patient = patientOf(main);
        // Polls the server's visit until its diagnoses list has a first entry.
        JSONObject diagnosis = waitFor(() -> visit(patient).getJSONArray("diags").isEmpty() ? null : visit(patient).getJSONArray("diags").getJSONObject(0));
        assertEquals("d1011", diagnosis.getString("diag_id"));
        // The ECG, a1012, is the saved supporting reason.
        assertEquals("a1012", diagnosis.getJSONArray("basis").getJSONObject(0).getString("dispose_id"));
    }

    @Test
    public void aSecondTapOnCompleteSavesTheReasonOnce() throws Exception {
        Activity main = startVisit("101");
        Activity results = executed(main, R.id.tv_access_check, ClinicAccessoryCheckActivity.class, "心电图", ClinicAccessoryCheckResultActivity.class);
        click(waitForText(results, "II、III、aVF导联ST段抬高").getRootView().findViewById(R.id.btn_change_diagnose));
        ClinicStatusActivity status = waitForStarted(ClinicStatusActivity.class);
        click(waitForText(status, "添加诊断"));
        click(waitForText(status, "急性下壁心肌梗死"));
        shows(status, ChooseDiagnoseReasonFragment.class);
        click(waitForText(status, "心电图"));
        View complete = status.findViewById(R.id.btn_add_complete);
        // The second tap follows the first at once, without click()'s pause, so both land before
        // the fragment changes.
        click(complete);
        complete.performClick();
        shows(status, ModifyDiagnosticFragment.class);
        waitForText(status, "支持依据:1");
        click(status.findViewById(R.id.btn_add_diagnosis));
        String patient = patientOf(main);
        JSONObject diagnosis = waitFor(() -> visit(patient).getJSONArray("diags").isEmpty() ? null : visit(patient).getJSONArray("diags").getJSONObject(0));
        // Only one reason is saved despite the double tap.
        assertEquals(1, diagnosis.getJSONArray("basis").size());
    }

    @Test
    public void aTreatmentShowsItsResult() throws Exception {
        Activity main = startVisit("101");
        Activity result = executed(main, R.id.tv_treat, ClinicTreatActivity.class, "急诊经皮冠状动脉介入治疗", ClinicTreatResultActivity.class);
        waitForText(result, "急诊经皮冠状动脉介入治疗");
    }

    @Test
    public void aDiagnosisWithReasonsIsSaved() throws Exception {
        String patient = arrange("101", "i1011");
        Activity main = startVisit("101");
        // The controller is kept so that the screen can be paused and resumed after the chooser
        // closes.
        ActivityController<ClinicHandleActivity> handle = openController(main, R.id.tv_diagnose, ClinicHandleActivity.class);
        click(handle.get().findViewById(R.id.btn_add_diagnose));
        Activity choose = waitForStarted(NewClinicChooseReasonActivity.class);
        click(waitForText(choose, "急性下壁心肌梗死"));
        click(waitForText(choose, "胸痛持续多久了？"));
        click(choose.findViewById(R.id.btn_next_step));
        waitFor(() -> choose.isFinishing() ? true : null);
        // Pausing and resuming makes the screen reload as it would on coming back from the
        // chooser.
        handle.pause().resume();
        // Two levels up from the diagnosis text is the row that holds its support link.
        View row = (View) waitForText(handle.get(), "急性下壁心肌梗死").getParent().getParent();
        click(row.findViewById(R.id.layout_suport));
        waitForText(waitForStarted(NewClinicSeeReasonActivity.class), "胸痛持续多久了？");
        click(handle.get().findViewById(R.id.btn_submit));
        waitFor(() -> handle.get().isFinishing() ? true : null);
        JSONObject diagnosis = visit(patient).getJSONArray("diags").getJSONObject(0);
        assertEquals("d1011", diagnosis.getString("diag_id"));
        // d1011 matches case 101, so it is saved as correct, with the asked question i1011 as its
        // reason.
        assertTrue(diagnosis.getBooleanValue("correct"));
        assertEquals("i1011", diagnosis.getJSONArray("basis").getJSONObject(0).getString("dispose_id"));
    }

    @Test
    public void aDiagnosisThatDoesNotAccordIsSavedWithoutReasons() throws Exception {
        Activity main = startVisit("102");
        String patient = patientOf(main);
        ActivityController<ClinicHandleActivity> handle = openController(main, R.id.tv_diagnose, ClinicHandleActivity.class);
        click(handle.get().findViewById(R.id.btn_add_diagnose));
        // Case 102 opens the chooser for diagnoses that do not accord, which closes as soon as one
        // is picked, with no reasons.
        Activity choose = waitForStarted(NewClinicChooseReasonNoAccordActivity.class);
        click(waitForText(choose, "慢性阻塞性肺疾病"));
        waitFor(() -> choose.isFinishing() ? true : null);
        handle.pause().resume();
        waitForText(handle.get(), "慢性阻塞性肺疾病");
        click(handle.get().findViewById(R.id.btn_submit));
        waitFor(() -> handle.get().isFinishing() ? true : null);
        JSONObject diagnosis = visit(patient).getJSONArray("diags").getJSONObject(0);
        assertEquals("d1022", diagnosis.getString("diag_id"));
        // d1022 is saved for case 102 as not correct.
        assertFalse(diagnosis.getBooleanValue("correct"));
    }

    @Test
    public void theRecordTabsShowTheVisit() throws Exception {
        // An inquiry item and a physical check, c1011, are done first, so both record tabs have
        // content.
        arrange("101", "i1011", "c1011");
        Activity main = startVisit("101");
        Activity record = open(main, R.id.tv_record, ClinicRecordActivity.class);
        click(waitForText(record, record.getString(R.string.clinic_record_tab_record)));
        waitForText(record, "胸痛持续多久了？");
        click(waitForText(record, "体格检查"));
        waitForText(record, "160/95 mmHg");
    }

    @Test
    public void theRecordTabsKeepTwoItemsWhoseIdAndStageReadAlike() throws Exception {
        // case 101 with eleven stages, the last asking "i101": "i101" at stage 11 reads as "i1011" at stage 1
        JSONArray cases = JSON.parseArray(ServerReplacement.get("clinic_cases"));
        // Stage index 1 is copied through a JSON round trip, so every added stage is a separate
        // object; drop is set to 0 on each copy.
        JSONArray stages = cases.getJSONObject(0).getJSONArray("statuses");
        while (stages.size() < 11) {
            JSONObject stage = JSON.parseObject(stages.getJSONObject(1).toJSONString());
            stage.put("drop", 0);
            stages.add(stage);
        }
        // The first inquiry item of stage 11, index 10, is given the id "i101".
        stages.getJSONObject(10).getJSONArray("inquiry").getJSONObject(0).getJSONArray("items").getJSONObject(0).put("id", "i101");
        ServerReplacement.set("clinic_cases", cases.toJSONString());
        String patient = arrange("101", "i1011");
        PatientApi api = new PatientApi(RuntimeEnvironment.getApplication());
        // Ten progress calls move the visit from stage 1 to stage 11, where "i101" is then done.
        for (int stage = 1; stage < 11; stage++) api.getProgressPatient(patient);
        api.disposePatient(patient, "i101");
        Activity record = open(startVisit("101"), R.id.tv_record, ClinicRecordActivity.class);
        click(waitForText(record, record.getString(R.string.clinic_record_tab_record)));
        // The stage-1 question "i1011" must still show alongside the stage-11 item.
        waitForText(record, "胸痛持续多久了？");
    }

    @Test
    public void healthGuidanceAndDischargeHandOnToTheReport() throws Exception {
        String patient = arrange("101");
        // One progress call moves the visit to its last stage, so the status reads 2 of 2 and the
        // health-guidance tip shows.
        new PatientApi(RuntimeEnvironment.getApplication()).getProgressPatient(patient);
        Activity main = startVisit("101");
        assertEquals(main.getString(R.string.status_num_info, 2, 2), text(main, R.id.tv_status_info));
        assertTrue(main.findViewById(R.id.tv_health_guide_tip).isShown());
        finishSimulation(main);
        Activity guidance = waitForStarted(ClinicHealthGuidanceActivity.class);
        click(waitForText(guidance, "阿司匹林"));
        click(guidance.findViewById(R.id.tv_answer_finish));
        // The finish dialog is a fragment tagged "dialogFM" whose view does not exist until it is
        // created, hence the null check.
        android.app.Fragment finishDialog = waitFor(() -> guidance.getFragmentManager().findFragmentByTag("dialogFM"));
        click(waitFor(() -> finishDialog.getView() == null ? null : finishDialog.getView().findViewById(R.id.btn_finish)));
        reportOpens();
        // State 1 marks the visit as finished on the server.
        assertEquals(1, visit(patient).getIntValue("state"));
    }

    @Test
    public void aFreeCaseIsTimedFromItsStartAndRunsToItsReport() throws Exception {
        // Source -1 starts case 104 as a free case.
        Activity main = startVisit("104", -1);
        String patient = patientOf(main);
        // counted up from its start (a countdown from 0 would end the visit at once)
        waitFor(() -> text(main, R.id.tv_timer).matches(Pattern.quote(main.getString(R.string.clinic_main_timer, "00:0")) + "[2-9]") ? true : null);
        // State 0 while the visit runs.
        assertEquals(0, visit(patient).getIntValue("state"));
        finishSimulation(main);
        // The report screen is built from the recorded report intent.
        Activity report = Robolectric.buildActivity(com.tordeza.activity.CaseReportActivity.class, reportOpens()).setup().get();
        // no findings, no diagnosis, no treatment: the score is the fifth of its final health (100)
        waitForText(report, "20分");
        assertEquals(1, visit(patient).getIntValue("state"));
        // the score the visit keeps, which its case's record tab shows
        assertEquals(20, visit(patient).getIntValue("score"));
    }

    @Test
    public void leavingAndComingBackKeepsTheVisit() throws Exception {
        Activity main = startVisit("101");
        Activity inquiry = open(main, R.id.tv_inquiry, ClinicInquiryActivity.class);
        click(waitForText(inquiry, "胸痛持续多久了？"));
        waitFor(() -> text(inquiry, R.id.tv_dialogue_content).isEmpty() ? null : true);
        inquiry.finish();
        main.finish();

        Activity again = startVisit("101");
        assertEquals(patientOf(main), patientOf(again));
        Activity reopened = open(again, R.id.tv_inquiry, ClinicInquiryActivity.class);
        View asked = waitForText(reopened, "胸痛持续多久了？");
        View row = (View) asked.getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_had_execute).getVisibility());
    }

    // ---- helpers ----

    /** A visit of the case with the items already done, through the app's own PatientApi. */
    private static String arrange(String caseId, String... items) {
        PatientApi api = new PatientApi(RuntimeEnvironment.getApplication());
        // createPatient returns the new visit, whose patient id is used for each item and for
        // later lookups.
        String patient = api.createPatient(caseId).getPatient_info().getPatient_id();
        for (String item : items) api.disposePatient(patient, item);
        return patient;
    }

    private static String patientOf(Activity main) {
        // The patient id comes from the entry that the main screen was started with.
        return ((PatientInfoEntry) main.getIntent().getParcelableExtra("entry")).getPatientId();
    }

    /** The visit as the server holds it. */
    private static JSONObject visit(String patient) {
        for (Object row : JSON.parseArray(ServerReplacement.get("patients"))) {
            if (patient.equals(((JSONObject) row).getString("patient_id"))) return (JSONObject) row;
        }
        // A missing row fails the test instead of returning null.
        throw new AssertionError("no visit " + patient);
    }

    private Activity startVisit(String caseId) throws Exception {
        return startVisit(caseId, 1);
    }

    /** What CaseDetailActivity's study button sends: the clinic action with the case id and source 1 (-1 for a free case). */
    private Activity startVisit(String caseId, int source) throws Exception {
        Intent start = new Intent("com.tordeza.clinic").putExtra("caseId", caseId).putExtra("patient_source", source);
        // setup() runs the loading screen through create, start and resume; it loads the visit and
        // then starts the main screen, which is picked up from the recorded starts.
        Robolectric.buildActivity(ClinicLoadingActivity.class, start).setup();
        return waitForStarted(ClinicMainActivity.class);
    }

    /** Ends the simulation through its warning dialog, whose answer goes back to the clinic's main screen. */
    private static void finishSimulation(Activity main) throws Exception {
        ActivityController<ClinicWarningDialogActivity> warning = openController(main, R.id.tv_finish_simulation, ClinicWarningDialogActivity.class);
        // nothing is sent yet: no upload note, success badge or spinner
        for (int id : new int[]{R.id.tv_info, R.id.iv_success, R.id.loading}) assertFalse(warning.get().findViewById(id).isShown());
        click(warning.get().findViewById(R.id.btn_confirm));
        waitFor(() -> warning.get().isFinishing() ? true : null);
        // The dialog's result is passed to the main screen by hand, because the two screens were
        // built separately.
        shadowOf(main).receiveResult(warning.getIntent(), shadowOf(warning.get()).getResultCode(), shadowOf(warning.get()).getResultIntent());
    }

    private static Intent reportOpens() throws Exception {
        return waitFor(() -> {
            // Activity starts before the report intent are consumed and dropped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && "com.tordeza.report".equals(next.getAction()) ? next : null;
        });
    }

    /** Clicks the view and opens the screen it starts. */
    private static <A extends Activity> A open(Activity from, int viewId, Class<A> screen) throws Exception {
        // The same 600 ms of real time that click() waits passes before the tap.
        Thread.sleep(600);
        from.findViewById(viewId).performClick();
        return waitForStarted(screen);
    }

    /** Opens the screen from the visit's tab, picks the item, executes it and opens the result screen. */
    private static <A extends Activity> A executed(Activity main, int tab, Class<? extends Activity> screen, String item, Class<A> result) throws Exception {
        Activity dispose = open(main, tab, screen);
        click(waitForText(dispose, item));
        dispose.findViewById(R.id.rl_execute).performClick();
        return waitForStarted(result);
    }

    private static <A extends Activity> A waitForStarted(Class<A> screen) throws Exception {
        return waitForController(screen).get();
    }

    private static <A extends Activity> ActivityController<A> openController(Activity from, int viewId, Class<A> screen) throws Exception {
        click(from.findViewById(viewId));
        return waitForController(screen);
    }

    private static <A extends Activity> ActivityController<A> waitForController(Class<A> screen) throws Exception {
        Intent intent = waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only a start for this exact class is taken; recorded starts before it are consumed,
            // and an intent with no component never matches.
            return next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        // setup() runs create, start and resume on the new screen.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        // 150 rounds of 100 ms of looper time plus a 20 ms real sleep, so the wait times out after
        // 15 s of looper time; the sleep gives work on other threads time to finish.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = what.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the clinic status screen shows a fragment of that class in its container. */
    private static void shows(ClinicStatusActivity status, Class<?> fragment) throws InterruptedException {
        // A fragment of a subclass also matches.
        waitFor(() -> fragment.isInstance(status.getSupportFragmentManager().findFragmentById(R.id.id_content)) ? true : null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View waitForText(Activity activity, String text) throws InterruptedException {
        // The whole window is searched again on each poll.
        return waitFor(() -> find(activity.getWindow().getDecorView(), text));
    }

    private static View find(View root, String text) {
        // Subtrees that are not visible are skipped, so hidden text never matches; the first
        // depth-first view whose text contains the string is returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Clicks the nearest view that handles clicks, as a tap on the text would. */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(600);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        HomeTesting.touchable(target);
        target.performClick();
    }
}
