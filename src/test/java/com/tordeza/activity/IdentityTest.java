/*
 * Covers the real-name identity flow for two seeded users, from login to what ServerReplacement
 * records. A shared helper logs in, opens the identity form from the home tab and picks an
 * organisation through ChooseOrganizationActivity's result. fillAndSubmit then picks the sex from
 * a dialog, types the fields and submits. One test checks the stored record, and one replaces the
 * picked organisation with a typed one returned through two chained results. The third starts from
 * the profile of a user with a record and sends the organisation's confirmation.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.nextForResult;
import static com.tordeza.activity.ProfileTest.openUserInfo;
import static com.tordeza.activity.AccountTesting.result;
import static com.tordeza.activity.AccountTesting.settle;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.tapRow;
import static com.tordeza.activity.AccountTesting.text;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.type;
import static com.tordeza.activity.AccountTesting.user;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tordeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Identity: a real-name record from the home tab, then the organisation's confirmation from the profile. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    /** 张敏 from the home tab to the real-name form, with 协和医学院 picked from the organisation list. */
    private static CheckIdentificationActivity identityFormWithASchoolPicked() {
        // The form is reached for user 10002, whose stored record the first two tests read back.
        NewMainActivity main = logIn(start(), "13800000002", "secret456");
        // the home tab knows the user has no record once its real-name answer is in (the Me tab never shown)
        waitFor(() -> ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
        settle();
        click(main, R.id.rl_to_identity);
        CheckIdentificationActivity check = next(CheckIdentificationActivity.class);
        // the organisation picker opens only once the list is in
        settle();
        click(check, R.id.ll_work_unit);
        // The picker is opened as a result request of the form; result(check, choose) below
        // returns its answer to the form, which is how the picked organisation reaches it.
        ChooseOrganizationActivity choose = nextForResult(check, ChooseOrganizationActivity.class);
        // The organisation's row is found by its text anywhere in the picker's window, not only in
        // a list view.
        tapRow(showing(choose.getWindow().getDecorView(), "协和医学院"));
        result(check, choose);
        return check;
    }

    /**
     * Expects an organisation already set on the form; the sex comes from the dialog the sex row
     * opens, read off the latest dialog's window.
     */
    private static void fillAndSubmit(CheckIdentificationActivity check) {
        click(check, R.id.ll_sex);
        // HomeTesting.click rejects an option with zero width or height before the checked click,
        // so an option that was never laid out fails here.
        HomeTesting.click(showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女"));
        type(check, R.id.et_name, "张敏");
        type(check, R.id.et_student_id, "2019002");
        type(check, R.id.et_phone_num, "13800000002");
        type(check, R.id.et_email_num, "zhangmin@tordeza.example");
        click(check, R.id.btn_submit);
    }

    @Test
    public void aRealNameRecordIsSubmittedFromTheHomeTab() {
        CheckIdentificationActivity check = identityFormWithASchoolPicked();
        fillAndSubmit(check);
        // Reaching the checked screen shows the submit went through; the record is then read
        // straight from the server's copy of user 10002.
        HadCheckedIdentifyActivity checked = next(HadCheckedIdentifyActivity.class);
        JSONObject record = user("user_id", "10002").getJSONObject("real_name");
        assertEquals("协和医学院", record.getString("org_name"));
        // The option picked in the dialog is stored as sex 2, and office_check is 0 right after a
        // submit.
        assertEquals(2, record.getIntValue("user_sex"));
        assertEquals(0, record.getIntValue("office_check"));
        // The name field on the checked screen fills in later, so it is polled rather than
        // asserted once.
        waitFor(() -> "张敏".equals(text(checked, R.id.et_auth_name)));
    }

    @Test
    public void aSchoolTypedInAfterOneWasPickedFromTheListIsTheOneRecorded() {
        CheckIdentificationActivity check = identityFormWithASchoolPicked();
        // her school is not in the list after all: she types it in
        click(check, R.id.ll_work_unit);
        ChooseOrganizationActivity again = nextForResult(check, ChooseOrganizationActivity.class);
        click(again, R.id.tv_not_find_school);
        // The add-school screen is a result request of the picker, not of the form.
        IdentificationAddSchoolActivity add = nextForResult(again, IdentificationAddSchoolActivity.class);
        type(add, R.id.et_input_name, "南方医科大学");
        click(add, R.id.iv_save);
        // The typed name comes back in two hops, add screen to picker and then picker to form, and
        // the order matters because the picker's result can only carry what it has received.
        result(again, add);
        result(check, again);
        // The form's organisation label shows the typed name before submit, so both results
        // arrived.
        assertEquals("南方医科大学", text(check, R.id.tv_org));
        fillAndSubmit(check);
        next(HadCheckedIdentifyActivity.class);
        assertEquals("南方医科大学", user("user_id", "10002").getJSONObject("real_name").getString("org_name"));
    }

    @Test
    public void theOrganisationConfirmsAStudentOnItsRoster() {
        // openUserInfo comes from ProfileTest; this user already has a record, so the
        // identification row leads to the checked screen rather than the form.
        UserInfoActivity info = openUserInfo(logIn(start(), "13800000004", "secret000"));
        click(info, R.id.ll_identification);
        HadCheckedIdentifyActivity checked = next(HadCheckedIdentifyActivity.class);
        // the screen ignores the tap until the organisation list is in, which may come after the record
        settle();
        assertEquals("赵磊", text(checked, R.id.et_auth_name));
        click(checked, R.id.tv_application_identity);
        // The prompt is a framework fragment found by its tag and polled for, since it is added
        // after the tap; its view is clicked with the size check.
        View iKnow = waitFor(() -> checked.getFragmentManager().findFragmentByTag("IdentificationPrompDialogFragment")).getView()
                .findViewById(R.id.tv_i_know);
        HomeTesting.click(iKnow);
        // The screen finishing marks the end of the confirmation, and only then is the stored user
        // read.
        waitFor(checked::isFinishing);
        // The confirmation leaves identity 1 and the organisation on the user object itself,
        // outside real_name.
        assertEquals(1, user("user_id", "10004").getIntValue("identity"));
        assertEquals("协和医学院", user("user_id", "10004").getString("org_name"));
    }
}
