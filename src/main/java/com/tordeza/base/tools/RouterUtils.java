/*
 * Builds implicit Intents for a fixed set of custom action strings and uses them to start
 * activities, or one service, with identifiers passed as extras under the key names in the nested
 * RouterConstants class. Every method first checks the static changeQuickRedirect hook; when a
 * Robust patch is loaded and claims that method, PatchProxy runs instead and the local Intent code
 * is skipped. Most clinic routes share one action and differ only in which id extras they set and
 * in the PATIENT_SOURCE code, so the receiving screen has to tell the modes apart from those
 * extras alone. Only the exam-detail, share-service and case-challenge routes restrict the Intent
 * to the caller's own package.
 */
package com.tordeza.base.tools;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Stateless static helpers; the only mutable state is the shared patch hook field, so callers need
 * no instance and no call order.
 */
public class RouterUtils {
    /**
     * Each action resolves only if some component declares an intent filter for this exact string;
     * when nothing matches, startActivity throws ActivityNotFoundException.
     */
    private static final String ACTION_REGISTER = "com.tordeza.register";
    private static final String ACTION_EXAM_DETAIL = "com.tordeza.exam.examDetail";
    private static final String ACTION_CLINIC = "com.tordeza.clinic";
    private static final String ACTION_CASE_CHALLENGE = "com.tordeza.case.challenge";
    private static final String ACTION_REPORT = "com.tordeza.report";
    private static final String ACTION_SHARE_SERVICE = "com.tordeza.share.service";
    /**
     * Stays null unless a Robust patch assigns it, and while it is null every method below goes
     * straight to its own Intent code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void gotoRegister(Context context, String examId) {
        // The arguments are boxed into an Object array so the patch can receive them, and the same
        // array contents and constant must be passed to both isSupport and accessDispatchVoid;
        // each method here uses a different constant.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, examId}, null, changeQuickRedirect, true, 2117)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, examId}, null, changeQuickRedirect, true, 2117);
        }else {
            Intent mIntent = new Intent(ACTION_REGISTER);
            // The IS_EASY flag is always true on this route, so the register screen cannot receive
            // false from here.
            mIntent.putExtra(RouterConstants.IS_EASY, true);
            mIntent.putExtra(RouterConstants.EXAM_ID, examId);
            // No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context;
            // Android refuses to start an activity this way from most non-Activity contexts.
            context.startActivity(mIntent);
        }
    }
    /**
     * Despite the parameter name, the value goes under the PATIENT_ID key ("learning_patient_id")
     * and no PATIENT_SOURCE extra is set, so the receiver falls back to whatever default it reads
     * for a missing source.
     */
    public static void goToVirtualClinic(Context context, String caseId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, caseId}, null, changeQuickRedirect, true, 2118)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, caseId}, null, changeQuickRedirect, true, 2118);
        }else {
            Intent intent = new Intent(ACTION_CLINIC);
            intent.putExtra(RouterConstants.PATIENT_ID, caseId);
            context.startActivity(intent);
        }
    }

    /**
     * Sets CASE_ID, optionally PATIENT_ID, and copies mode unchanged into PATIENT_SOURCE, so mode
     * should be one of the RouterConstants PATIENT_TYPE_* codes.
     */
    public static void goToCourseVirtualClinic(Context context, String caseId, String patientId, int mode) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, caseId, patientId, mode}, null, changeQuickRedirect, true, 2119)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, caseId, patientId, mode}, null, changeQuickRedirect, true, 2119);
        }else {
            Intent mIntent = new Intent(ACTION_CLINIC);
            mIntent.putExtra(RouterConstants.CASE_ID, caseId);
            // Skipping a null id leaves the extra absent rather than present with a null value,
            // which matters to a receiver that checks hasExtra.
            if (patientId != null) {
                mIntent.putExtra(RouterConstants.PATIENT_ID, patientId);
            }
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, mode);
            context.startActivity(mIntent);
        }
    }


    /**
     * Overload chosen by the int argument; unlike the two-argument form it stores the id under
     * CASE_ID, not PATIENT_ID.
     */
    public static void goToVirtualClinic(Context context, String caseId, int patientSource) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, caseId, patientSource}, null, changeQuickRedirect, true, 2120)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, caseId, patientSource}, null, changeQuickRedirect, true, 2120);
        }else {
            Intent mIntent = new Intent(ACTION_CLINIC);
            mIntent.putExtra(RouterConstants.CASE_ID, caseId);
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, patientSource);
            context.startActivity(mIntent);
        }
    }

    /**
     * Same extras as goToExamVirtualClinic except that the id goes under PATIENT_ID instead of
     * CASE_ID; the source is PATIENT_TYPE_EXAM (2).
     */
    public static void goToExamVirtualPatientClinic(Context context, String patientId, String examId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, patientId, examId}, null, changeQuickRedirect, true, 2121)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, patientId, examId}, null, changeQuickRedirect, true, 2121);
        }else {
            Intent mIntent = new Intent(ACTION_CLINIC);
            mIntent.putExtra(RouterConstants.PATIENT_ID, patientId);
            mIntent.putExtra(RouterConstants.EXAM_ID, examId);
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, RouterConstants.PATIENT_TYPE_EXAM);
            context.startActivity(mIntent);
        }
    }

    /**
     * Example: caseId "c1", examId "e1" yields extras caseId=c1, examId=e1, patient_source=2.
     */
    public static void goToExamVirtualClinic(Context context, String caseId, String examId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, caseId, examId}, null, changeQuickRedirect, true, 2122)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, caseId, examId}, null, changeQuickRedirect, true, 2122);
        }else {
            Intent mIntent = new Intent(ACTION_CLINIC);
            mIntent.putExtra(RouterConstants.CASE_ID, caseId);
            mIntent.putExtra(RouterConstants.EXAM_ID, examId);
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, RouterConstants.PATIENT_TYPE_EXAM);
            context.startActivity(mIntent);
        }
    }


    /**
     * Sets only PATIENT_ID, giving exactly the same Intent as goToVirtualClinic(context, caseId);
     * no PATIENT_SOURCE is attached.
     */
    public static void goToSelfTestVirtualClinic(Context context, String patientId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, patientId}, null, changeQuickRedirect, true, 2123)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, patientId}, null, changeQuickRedirect, true, 2123);
        }else {
            Intent mIntent = new Intent(ACTION_CLINIC);
            mIntent.putExtra(RouterConstants.PATIENT_ID, patientId);
            context.startActivity(mIntent);
        }
    }


    /**
     * Sends no id at all, only PATIENT_SOURCE = PATIENT_TYPE_SELF_TEST (3), so the receiver must
     * choose the patient itself.
     */
    public static void goToSelfTestVirtualClinic(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 2124)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, null, changeQuickRedirect, true, 2124);
        }else {
            Intent mIntent = new Intent(ACTION_CLINIC);
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, RouterConstants.PATIENT_TYPE_SELF_TEST);
            context.startActivity(mIntent);
        }
    }


    /**
     * Builds the same three extras as goToExamVirtualPatientClinic, including PATIENT_TYPE_EXAM
     * (2), so the two calls are indistinguishable to the receiver.
     */
    public static void goToOsceVirtualPatientClinic(Context context, String patientId, String examId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, patientId, examId}, null, changeQuickRedirect, true, 2125)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, patientId, examId}, null, changeQuickRedirect, true, 2125);
        }else {
            Intent mIntent = new Intent(ACTION_CLINIC);
            mIntent.putExtra(RouterConstants.PATIENT_ID, patientId);
            mIntent.putExtra(RouterConstants.EXAM_ID, examId);
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, RouterConstants.PATIENT_TYPE_EXAM);
            context.startActivity(mIntent);
        }
    }

    /**
     * The only route here that sends PATIENT_TYPE_OSCE_ONE_EXAM (7); it otherwise matches
     * goToExamVirtualClinic.
     */
    public static void goToOsceVirtualClinic(Context context, String caseId, String examId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, caseId, examId}, null, changeQuickRedirect, true, 2126)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, caseId, examId}, null, changeQuickRedirect, true, 2126);
        }else {
            Intent mIntent = new Intent(ACTION_CLINIC);
            mIntent.putExtra(RouterConstants.CASE_ID, caseId);
            mIntent.putExtra(RouterConstants.EXAM_ID, examId);
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, RouterConstants.PATIENT_TYPE_OSCE_ONE_EXAM);
            context.startActivity(mIntent);
        }
    }

    /**
     * Sends MATCH_ID with source PATIENT_TYPE_MATCH_EXAM (4) and no case or patient id.
     */
    public static void goToMatchVirtualClinic(Context context, String matchId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, matchId}, null, changeQuickRedirect, true, 2127)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, matchId}, null, changeQuickRedirect, true, 2127);
        }else {
            Intent mIntent = new Intent(ACTION_CLINIC);
            mIntent.putExtra(RouterConstants.MATCH_ID, matchId);
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, RouterConstants.PATIENT_TYPE_MATCH_EXAM);
            context.startActivity(mIntent);
        }
    }

    /**
     * The merchId argument is stored under the PATIENT_ID key next to MATCH_ID, both with source
     * 4.
     */
    public static void goToMatchVirtualPatientClinic(Context context, String merchId, String matchId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, merchId, matchId}, null, changeQuickRedirect, true, 2128)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, merchId, matchId}, null, changeQuickRedirect, true, 2128);
        }else {
            Intent mIntent = new Intent(ACTION_CLINIC);
            mIntent.putExtra(RouterConstants.PATIENT_ID, merchId);
            mIntent.putExtra(RouterConstants.MATCH_ID, matchId);
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, RouterConstants.PATIENT_TYPE_MATCH_EXAM);
            context.startActivity(mIntent);
        }
    }

    /**
     * Targets the report action rather than the clinic, keyed by exam id with source
     * PATIENT_TYPE_EXAM (2).
     */
    public static void goToExamCaseReport(Context context, String examId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, examId}, null, changeQuickRedirect, true, 2129)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, examId}, null, changeQuickRedirect, true, 2129);
        }else {
            Intent mIntent = new Intent(ACTION_REPORT);
            mIntent.putExtra(RouterConstants.EXAM_ID, examId);
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, RouterConstants.PATIENT_TYPE_EXAM);
            context.startActivity(mIntent);
        }
    }

    /**
     * The caseId argument is stored under PATIENT_ID, and patientSource is passed through
     * unchanged.
     */
    public static void goToCaseReport(Context context, String caseId, int patientSource) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, caseId, patientSource}, null, changeQuickRedirect, true, 2130)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, caseId, patientSource}, null, changeQuickRedirect, true, 2130);
        }else {
            Intent mIntent = new Intent(ACTION_REPORT);
            mIntent.putExtra(RouterConstants.PATIENT_ID, caseId);
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, patientSource);
            context.startActivity(mIntent);
        }
    }


    /**
     * setPackage limits resolution to components in the calling app, so another installed app
     * declaring the same action cannot receive this Intent.
     */
    public static void goToCaseExamDetail(Context context, String examId, int from) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, examId, from}, null, changeQuickRedirect, true, 2131)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, examId, from}, null, changeQuickRedirect, true, 2131);
        }else {
            Intent mIntent = new Intent(ACTION_EXAM_DETAIL);
            mIntent.putExtra(RouterConstants.EXAM_ID, examId);
            mIntent.setPackage(context.getPackageName());
            mIntent.putExtra(RouterConstants.FROM, from);
            context.startActivity(mIntent);
        }
    }

    /**
     * Starts a service, not an activity, and carries only the int type under the TYPE key.
     */
    public static void startShareService(Context context, int type) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, type}, null, changeQuickRedirect, true, 2132)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, type}, null, changeQuickRedirect, true, 2132);
        }else {
            Intent serviceIntent = new Intent(ACTION_SHARE_SERVICE);
            serviceIntent.putExtra(RouterConstants.TYPE, type);
            // Android rejects implicit service Intents on current releases, and naming the app's
            // own package makes this one acceptable to startService.
            serviceIntent.setPackage(context.getPackageName());
            context.startService(serviceIntent);
        }
    }

    /**
     * caseId goes under PATIENT_ID and activityId under ACTIVITY_ID; resolution is again limited
     * to the app's own package.
     */
    public static void gotoCaseChallengeResult(Context context, String caseId, String activityId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, caseId, activityId}, null, changeQuickRedirect, true, 2133)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, caseId, activityId}, null, changeQuickRedirect, true, 2133);
        }else {
            Intent intent = new Intent(ACTION_CASE_CHALLENGE);
            intent.putExtra(RouterConstants.PATIENT_ID, caseId);
            intent.putExtra(RouterConstants.ACTIVITY_ID, activityId);
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        }
    }

    /**
     * Uses PATIENT_TYPE_SELF_TEST_RANK (8) with the id under PATIENT_ID.
     */
    public static void goToWaitingRoomVirtualClinic(Context context, String caseId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, caseId}, null, changeQuickRedirect, true, 2134)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, caseId}, null, changeQuickRedirect, true, 2134);
        }else {
            Intent mIntent = new Intent(ACTION_CLINIC);
            mIntent.putExtra(RouterConstants.PATIENT_SOURCE, RouterConstants.PATIENT_TYPE_SELF_TEST_RANK);
            mIntent.putExtra(RouterConstants.PATIENT_ID, caseId);
            context.startActivity(mIntent);
        }
    }


    /**
     * Shared extra-key strings and int codes; senders and receivers must use the same constant,
     * because the key text (for example PATIENT_ID, whose value is "learning_patient_id") need not
     * match the constant's name. Int codes repeat across groups (FROM_EXAM_ID, FROM_SCAN,
     * MODE_TYPE_ESTIMATE and PATIENT_TYPE_EXAM are all 2), so compare a value only against
     * constants of its own group.
     */
    public static class RouterConstants {
        public static final String CONTENT = "content";
        public static final String TYPE = "type";
        public static final String FROM_EXAM = "fromExam";
        public static final String DISPOSE_ID = "disposeId";
        public static final String DISPOSE_TYPE = "disposeType";
        public static final String FROM = "from";
        public static final String IMAGE = "image";
        public static final String PRICE = "price";
        public static final String ID = "id";
        public static final String INDEX = "index";
        public static final String USER_ID = "userId";
        public static final String STUDY_STATE = "study_state";
        public static final String STUDY_TYPE = "study_type";
        public static final String SPECIALTY_ID = "specialty_id";
        public static final String CLASSIFY_NAME = "classify_name";
        public static final String ADDRESS_ARRAY = "addressArray";
        public static final String DISPLAY_NAME = "display_name";
        public static final String PATIENT_TYPE = "patientType";
        public static final String IS_NEW = "isNew";
        public static final String FROM_VIRTUAL_CLINIC = "from_virtual_clinic";
        public static final String IS_EASY = "isEasy";
        public static final String CASE_ID = "caseId";
        public static final String EXAM_ID = "examId";
        public static final int FROM_EXAM_ID = 2;
        public static final String ACTIVITY_ID = "activityId";
        public static final String STATUS_ID = "statusId";
        public static final String CASE_VERSION = "caseVersion";
        public static final String PATIENT_ID = "learning_patient_id";
        public static final String PATIENT_SOURCE = "patient_source";
        public static final String PARENT_TYPE = "parent_type";
        public static final String MATCH_ID = "matchId";
        public static final int FROM_NORMAL = 1;
        public static final int FROM_SCAN = 2;
        public static final int MODE_TYPE_CASE = 1;
        public static final int MODE_TYPE_ESTIMATE = 2;
        /**
         * PATIENT_TYPE_* codes are the values written under PATIENT_SOURCE; they are distinct from
         * each other, with -1 for the limit-free type.
         */
        public static final int PATIENT_TYPE_NORMAL = 1;
        public static final int PATIENT_TYPE_EXAM = 2;
        public static final int PATIENT_TYPE_SELF_TEST = 3;
        public static final int PATIENT_TYPE_MATCH_EXAM = 4;
        public static final int PATIENT_TYPE_OSCE_ONE_EXAM = 7;
        public static final int PATIENT_TYPE_SELF_TEST_RANK=8;
        public static final int TYPE_DISEASE = 2;

        public static final int TYPE_TREAT_GUIDE = 3;
        public static final int PARENT_TYPE_SPECIALITY = 1;
        public static final int PARENT_TYPE_TRAIN = 2;
        public static final int PATIENT_TYPE_LIMIT_FREE = -1;
    }
}
