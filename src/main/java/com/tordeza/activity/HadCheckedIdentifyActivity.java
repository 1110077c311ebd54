/*
 * Shows a user's real-name identity record and lets them apply for it or change parts of it. start
 * passes a status extra, and initData uses it to create the presenter, load the organization list
 * and then load one of two record kinds. The presenter answers through the OrgValidateView
 * callbacks, which fill the form, show messages or close the screen. The label on applyText acts
 * as a three-state button: apply, then modify (unlocks some fields), then save. The loaded
 * organizations and selectedOrg are shared by the list callback, the picker result and submit,
 * which all match organizations by name against the school text.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.fragment.IdentificationPrompDialogFragment;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.ActionSheetDialog;
import com.tordeza.model.request.OrganizationModel;
import com.tordeza.model.response.GetRealNameInfoResModel;
import com.tordeza.model.response.UserInfoModel;
import com.tordeza.model.response.UserValidateInfoModel;
import com.tordeza.presenter.RealNameValidatePresenter;
import com.tordeza.tools.AppHelper;
import com.tordeza.view2.OrgValidateView;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

/**
 * One instance takes three kinds of callbacks: view clicks, item picks from the sex action sheet,
 * and presenter results through OrgValidateView.
 */
public class HadCheckedIdentifyActivity extends BaseActivity implements View.OnClickListener, ActionSheetDialog.OnSheetItemClickListener, OrgValidateView {
    private TextView orgTitle;
    private TextView nameTitle;
    private TextView studentIdTitle;
    private ImageView photoImage;
    private TextView applyText;
    private ImageView clearPhoneImage;
    private ImageView clearEmailImage;
    private LinearLayout orgTitleLayout;
    private LinearLayout nameTitleLayout;
    private LinearLayout studentIdTitleLayout;
    private LinearLayout nameClickLayout;
    private TextView nameClickText;
    private LinearLayout studentIdClickLayout;
    private TextView studentIdClickText;
    private TextView resultText;
    private TextView saveText;
    private LinearLayout tipsLayout;

    /**
     * Holds the most recent sex chooser so onDestroy can dismiss it; each showSexDialog call
     * replaces it.
     */
    private ActionSheetDialog sheetDialog;

    TextView sexText;
    EditText nameEdit;
    EditText studentIdEdit;
    EditText phoneEdit;
    EditText emailEdit;
    private TextView schoolText;
    RealNameValidatePresenter presenter;
    /**
     * The organization whose name matches the school text; its id is sent on save. A match only
     * overwrites it and nothing resets it to null, so an earlier match stays when later text
     * matches nothing.
     */
    OrganizationModel.DataModel selectedOrg;
    /**
     * Null until showOrgValidate stores the list. While it is null the school picker does not open
     * and submit returns without sending.
     */
    private ArrayList<OrganizationModel.DataModel> organizations;

    /**
     * statusType 1 loads the user's validate info, any other value loads real-name status, and -1
     * (also what initData reads when the extra is absent) makes initData call finish.
     */
    public static void start(Activity activity, int status) {
        Intent intent = new Intent(activity, HadCheckedIdentifyActivity.class);
        intent.putExtra("statusType", status);
        activity.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setStatusBarColor();
        setContentView(R.layout.activity_had_checked_identify);
        // Pan mode shifts the window rather than resizing it, so the focused field stays above the
        // soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initView() {
        TextView titleText = (TextView) this.findViewById(R.id.tv_title);
        titleText.setText(R.string.real_name_authentication);

        findViewById(R.id.ib_back).setOnClickListener(new IdentifyBackListener(this));
        schoolText = (TextView) findViewById(R.id.tv_auth_school);
        sexText = (TextView) findViewById(R.id.tv_auth_sex);
        resultText = (TextView) findViewById(R.id.tv_identify_result);
        photoImage = (ImageView) findViewById(R.id.iv_id_photo);
        applyText = (TextView) findViewById(R.id.tv_application_identity);
        tipsLayout = (LinearLayout) findViewById(R.id.ll_identification_tips);

        nameEdit = (EditText) findViewById(R.id.et_auth_name);
        studentIdEdit = (EditText) findViewById(R.id.et_auth_student_id);
        phoneEdit = (EditText) findViewById(R.id.et_auth_phone);
        emailEdit = (EditText) findViewById(R.id.et_auth_email);

        orgTitle = (TextView) findViewById(R.id.tv_org_title);
        nameTitle = (TextView) findViewById(R.id.tv_name_title);
        studentIdTitle = (TextView) findViewById(R.id.tv_student_id_title);
        clearPhoneImage = (ImageView) findViewById(R.id.iv_clear_phone);
        clearEmailImage = (ImageView) findViewById(R.id.iv_clear_email);

        orgTitleLayout = (LinearLayout) findViewById(R.id.ll_org_title);
        nameTitleLayout = (LinearLayout) findViewById(R.id.ll_auth_name_title);
        studentIdTitleLayout = (LinearLayout) findViewById(R.id.ll_student_id_title);

        nameClickLayout = (LinearLayout) findViewById(R.id.ll_auth_name_title_click);
        nameClickText = (TextView) findViewById(R.id.tv_auth_name_click);
        studentIdClickLayout = (LinearLayout) findViewById(R.id.ll_student_id_title_click);
        studentIdClickText = (TextView) findViewById(R.id.tv_auth_student_id_click);
        saveText = (TextView) findViewById(R.id.tv_save);

        // Only these six views listen from the start; the org, name and student-id rows get
        // listeners only in the modify step of onClick.
        applyText.setOnClickListener(this);
        clearPhoneImage.setOnClickListener(this);
        clearEmailImage.setOnClickListener(this);
        schoolText.setOnClickListener(this);
        sexText.setOnClickListener(this);
        saveText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        int statusType = getIntent().getIntExtra("statusType", -1);
        if (-1 == statusType) {
            finish();
        }
        presenter = new RealNameValidatePresenter(this, this);
        // The organization list is loaded for both status types, because school matching and
        // submit both need it.
        presenter.loadOrganization(MyApplication.getInstance().getCurrentUserId());

        if (1 == statusType) {
            presenter.loadUserValidateInfo();
        } else {
            presenter.loadRealNameStatus();
        }
        // The loading indicator is taken down by hideProgress when the presenter reports back.
        showLoading();
    }

    /**
     * Fills the form from a real-name status record. UN_CHECK unlocks all four text fields and
     * shows the save button and tips, CHECK_PASS shows the passed state and locks everything, and
     * any other office_check value changes no lock and only sets the values below.
     */
    private void showRealNameInfo(GetRealNameInfoResModel.DataBean realNameModel){
        String org = realNameModel.getOrg_name();
        String name = realNameModel.getUser_name();
        String studentID = realNameModel.getStudent_id();
        long phone = realNameModel.getUser_phone();
        String email = realNameModel.getUser_email();

        int sex = realNameModel.getUser_sex();
        switch (realNameModel.getOffice_check()) {
            case UserInfoModel.DataModel.UN_CHECK: //未申请
                saveText.setVisibility(View.VISIBLE);

                tipsLayout.setVisibility(View.VISIBLE);

                photoImage.setImageResource(R.mipmap.ic_identify_fail);
                resultText.setText(R.string.identity_info_not_app);
                applyText.setText(R.string.application_identity);

                setEditEnabled(nameEdit, true);
                setEditEnabled(studentIdEdit, true);
                setEditEnabled(phoneEdit, true);
                setEditEnabled(emailEdit, true);
                break;
            case UserInfoModel.DataModel.CHECK_PASS: //通过
                photoImage.setImageResource(R.mipmap.ic_identify_pass);
                resultText.setText(R.string.identity_info_had_app);
                applyText.setText(R.string.identity_modify);

                schoolText.setFocusable(false);
                schoolText.setFocusableInTouchMode(false);
                schoolText.setClickable(false);
                sexText.setFocusable(false);
                sexText.setFocusableInTouchMode(false);
                sexText.setClickable(false);

                setEditEnabled(nameEdit, false);
                setEditEnabled(studentIdEdit, false);
                setEditEnabled(phoneEdit, false);
                setEditEnabled(emailEdit, false);
                break;

        }
        schoolText.setText(org);
        // A sex value of 1 shows the first label and every other value shows the second.
        sexText.setText(sex == 1?"男":"女");
        nameEdit.setText(name);
        studentIdEdit.setText(studentID);
        // The phone is a long here, so it is shown as its decimal digits; a value of 0 would show
        // "0".
        phoneEdit.setText(String.valueOf(phone));
        emailEdit.setText(email);
        nameClickText.setText(name);
        studentIdClickText.setText(studentID);
    }

    /**
     * Sets focus, touch focus and clickability together, so a locked field keeps showing its text
     * but neither takes focus from a touch nor reacts to taps.
     */
    private void setEditEnabled(EditText editText, boolean enabled) {
        if (enabled) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setClickable(true);
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The current label decides the action: application_identity submits with a confirmation
        // dialog, identity_modify switches to edit mode, and save_attention submits directly. The
        // label must equal one of these localized strings exactly, or a tap does nothing.
        if (R.id.tv_application_identity == v.getId()) {
            String strApp = applyText.getText().toString();
            if (strApp.equals(getString(R.string.application_identity))) {
                submit(true);
            } else if (strApp.equals(getString(R.string.identity_modify))) {
                applyText.setText(R.string.save_attention);

                // Only phone, email and sex are unlocked; name, student id and school stay locked
                // and are greyed below.
                setEditEnabled(phoneEdit, true);
                setEditEnabled(emailEdit, true);

                sexText.setFocusable(true);
                sexText.setFocusableInTouchMode(true);
                sexText.setClickable(true);

                orgTitle.setTextColor(ContextCompat.getColor(this, R.color.gray4));
                nameTitle.setTextColor(ContextCompat.getColor(this, R.color.gray4));
                studentIdTitle.setTextColor(ContextCompat.getColor(this, R.color.gray4));
                nameEdit.setTextColor(ContextCompat.getColor(this, R.color.gray4));
                studentIdEdit.setTextColor(ContextCompat.getColor(this, R.color.gray4));
                schoolText.setTextColor(ContextCompat.getColor(this, R.color.gray4));

                // Swaps the normal name and student-id rows for clickable copies whose taps only
                // show a toast, as does the org row.
                nameTitleLayout.setVisibility(View.GONE);
                studentIdTitleLayout.setVisibility(View.GONE);

                nameClickLayout.setVisibility(View.VISIBLE);
                studentIdClickLayout.setVisibility(View.VISIBLE);
                // These listeners are attached here and not in initView, so the rows react only
                // after modify mode starts.
                orgTitleLayout.setOnClickListener(this);
                nameClickLayout.setOnClickListener(this);
                studentIdClickLayout.setOnClickListener(this);

                clearEmailImage.setVisibility(View.VISIBLE);
                clearPhoneImage.setVisibility(View.VISIBLE);
            } else if (strApp.equals(getString(R.string.save_attention))) {
                submit(false);
            }
        } else if (R.id.iv_clear_phone == v.getId()) {
            phoneEdit.setText("");
        } else if (R.id.iv_clear_email == v.getId()) {
            emailEdit.setText("");
        } else if (R.id.tv_auth_school == v.getId()) {
            // onActivityResult does not check the 101 request code, so it handles any result that
            // carries data.
            if (organizations != null) {
                Intent intent = new Intent(this, ChooseOrganizationActivity.class);
                intent.putParcelableArrayListExtra("organizationList", organizations);
                this.startActivityForResult(intent, 101);
            }
        } else if (R.id.tv_auth_sex == v.getId()) {
            showSexDialog();
        } else if (R.id.ll_org_title == v.getId() || R.id.ll_auth_name_title_click == v.getId() || R.id.ll_student_id_title_click == v.getId()) {
            CommUtils.showToast(this, R.string.relate_manager_to_modify);
        } else if (R.id.tv_save == v.getId()) {
            submit(false);
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure: school, name, sex, student
     * id, phone, email, then phone and email format. Only the empty-field errors move focus. Once
     * every check passes it resolves selectedOrg; isSubmit true defers sending to the confirmation
     * dialog, and false sends at once.
     */
    public void submit(boolean isSubmit) {
        if (TextUtils.isEmpty(schoolText.getText().toString().trim())) {
            CommUtils.showToast(this, getString(R.string.org_option_can_not_be_null));
        } else if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            nameEdit.setError(getString(R.string.error_empty_item));
            nameEdit.requestFocus();
        } else if (TextUtils.isEmpty(sexText.getText().toString().trim())) {
            CommUtils.showToast(this, getString(R.string.sex_option_can_not_be_null));
        } else if (TextUtils.isEmpty(studentIdEdit.getText().toString())) {
            studentIdEdit.setError(getString(R.string.error_empty_item));
            studentIdEdit.requestFocus();
        } else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            phoneEdit.setError(getString(R.string.error_empty_item));
            phoneEdit.requestFocus();
        } else if (TextUtils.isEmpty(emailEdit.getText().toString())) {
            emailEdit.setError(getString(R.string.error_empty_item));
            emailEdit.requestFocus();
        } else if (!CommUtils.verifyPhoneNum(phoneEdit.getText().toString().trim())) {
            phoneEdit.setError(getString(R.string.error_phone_type));
        } else if (!CommUtils.verifyEmail(emailEdit.getText().toString().trim())) {
            emailEdit.setError(getString(R.string.error_email_type));
        } else {
            if (organizations == null) {
                return;
            }
            for (OrganizationModel.DataModel model : organizations) {
                // The last organization whose name equals the school text wins; an empty school
                // text cannot reach this point, since the first check rejects it.
                if (!TextUtils.isEmpty(schoolText.getText().toString()) && (schoolText.getText().toString().equals(model.getOrg_name()))) {
                    selectedOrg = model;
                }
            }

            // When nothing has matched yet, a model holding only the typed name is built so the
            // save call still has an organization object.
            if (selectedOrg == null) {
                OrganizationModel.DataModel model = new OrganizationModel.DataModel();

                model.setOrg_name(schoolText.getText().toString());
                selectedOrg = model;
            }

            if (isSubmit) {
                IdentificationPrompDialogFragment promptFragment = new IdentificationPrompDialogFragment();
                promptFragment.show(getFragmentManager(), IdentificationPrompDialogFragment.class.getSimpleName());
                promptFragment.setConfirmListener(new IdentifySubmitListener(this));
            } else {
                // Only the name and phone are trimmed; the phone was already checked by
                // verifyPhoneNum before Long.valueOf parses it. The sex label is turned into the
                // value sent by AppHelper.getRoleType.
                presenter.submitOrganization(selectedOrg.getId(), schoolText.getText().toString(), nameEdit.getText().toString().trim(),
                        studentIdEdit.getText().toString(), AppHelper.getRoleType(sexText.getText().toString()),
                        emailEdit.getText().toString(), Long.valueOf(phoneEdit.getText().toString().trim()));
                showLoading();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String orgName = data.getStringExtra("orgName");
            for (OrganizationModel.DataModel model : organizations) {
                if (!TextUtils.isEmpty(orgName) && orgName.equals(model.getOrg_name())) {
                    selectedOrg = model;
                }
            }

            // As in submit, an unknown name becomes a model with only the name, but only when no
            // earlier match exists.
            if (selectedOrg == null && !TextUtils.isEmpty(orgName)) {
                OrganizationModel.DataModel model = new OrganizationModel.DataModel();
                model.setOrg_name(orgName);
                selectedOrg = model;
            }

            if (resultCode == RESULT_OK) {
                schoolText.setText(orgName);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a sheet that is still open from outliving the activity.
        if (sheetDialog != null) {
            sheetDialog.dismiss();
        }
    }

    /**
     * Each call builds a new two-item sheet from AppHelper.genderNames; the chosen item comes back
     * through onClick(int).
     */
    private void showSexDialog() {
        sheetDialog = new ActionSheetDialog(this);
        sheetDialog.addSheetItem(AppHelper.genderNames[0], ActionSheetDialog.SheetItemColor.Black, this);
        sheetDialog.addSheetItem(AppHelper.genderNames[1], ActionSheetDialog.SheetItemColor.Black, this);
        sheetDialog.builder();
        sheetDialog.setCancelable(true);
        sheetDialog.show();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String response) {
        CommUtils.showToast(this, ResponseCode.getMsg(response));
    }

    @Override
    public void showOrgRealName(GetRealNameInfoResModel.DataBean realNameModel) {
        showRealNameInfo(realNameModel);
    }

    @Override
    public void showValidateError(String response) {
        CommUtils.showToast(this, ResponseCode.getMsg(response));
    }

    @Override
    public void resetOrgValidate() {
        SharedPreferencesUtils.saveParam(this, "realname", nameEdit.getText().toString());
        MyApplication.getInstance().setRealName(nameEdit.getText().toString());
        MyApplication.getInstance().setRealNameApplied(true);
        UserInfoActivity.identityStatus = UserInfoModel.DataModel.CHECK_PASS;
        MyApplication.getInstance().setIdentityStatus(UserInfoModel.DataModel.CHECK_PASS);

        CommUtils.showToast(this, R.string.success_to_application);
        RxBus.get().post("IDENTITY_STATE_REFRESH", "");
        finish();
    }

    @Override
    public void showValidateTip(String response) {
        CommUtils.showToast(this, ResponseCode.getMsg(response));
    }

    @Override
    public void onClick(int which) {
        sexText.setText(AppHelper.genderNames[which - 1]);
    }

    @Override
    public void showOrgValidate(OrganizationModel organizationModel) {
        if (organizationModel == null|| organizationModel.getData() == null) {
            finish();
        } else {
            // The cast needs getData to return an ArrayList at runtime, or it throws
            // ClassCastException.
            organizations = (ArrayList<OrganizationModel.DataModel>) organizationModel.getData();

            for (OrganizationModel.DataModel model : organizations) {
                if (!TextUtils.isEmpty(schoolText.getText().toString()) && schoolText.getText().toString().equals(model.getOrg_name())) {
                    selectedOrg = model;
                }
            }
        }
    }

    @Override
    public void clearValidate() {
        CommUtils.showToast(this, R.string.success_to_modify);
        finish();
    }

    @Override
    public void showValidateResult(String response) {
        CommUtils.showToast(this, ResponseCode.getMsg(response));
    }

    @Override
    public void showUserValidate(UserValidateInfoModel userInfoModel) {
        if (null == userInfoModel.getData()) {
            return;
        }
        UserValidateInfoModel.InfoModel infoModel = userInfoModel.getData();
        if (infoModel == null) return;

        int status = infoModel.getOffice_check();
        UserValidateInfoModel.ObjectInfo info = infoModel.getObject();

        if (UserInfoModel.DataModel.UN_CHECK == status && info == null) {
            UserInfoActivity.identityStatus = 4;
        }

        if (info == null) {
            CommUtils.showToast(this, "获取认证信息失败");
            return;
        }
        String userName = info.getReal_name();
        String studentID = info.getStudent_id();
        String phone = info.getPhone();
        String email = info.getEmail();

        String org = info.getOrg_name();
        int sex = info.getSex();

        photoImage.setImageResource(R.mipmap.ic_identify_pass);
        resultText.setText(R.string.identity_info_had_app);
        applyText.setText(R.string.identity_modify);

        schoolText.setFocusable(false);
        schoolText.setFocusableInTouchMode(false);
        schoolText.setClickable(false);
        sexText.setFocusable(false);
        sexText.setFocusableInTouchMode(false);
        sexText.setClickable(false);
        setEditEnabled(nameEdit, false);
        setEditEnabled(studentIdEdit, false);
        setEditEnabled(phoneEdit, false);
        setEditEnabled(emailEdit, false);

        schoolText.setText(org);
        sexText.setText(sex == 1 ? "男" : "女");
        nameEdit.setText(userName);
        studentIdEdit.setText(studentID);
        // The phone is already a String here, unlike the long in showRealNameInfo, so it is set as
        // received.
        phoneEdit.setText(phone);
        emailEdit.setText(email);
        nameClickText.setText(userName);
        studentIdClickText.setText(studentID);
    }

    @Override
    public void showValidateWarning(String response) {
        CommUtils.showToast(this, ResponseCode.getMsg(response));
        finish();
    }
}
