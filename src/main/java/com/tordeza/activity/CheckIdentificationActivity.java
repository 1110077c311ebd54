/*
 * Collects a user's real-name identity details (organization, name, sex, student id, phone and
 * email), checks them and submits them through an OrganizationCallback presenter. The order of
 * events is fixed: initActivity reads the launch extra, initView binds the fields and click
 * handlers, and initData starts loading the user's organizations. When the list arrives it is
 * stored, and only then can the work-unit row open ChooseOrganizationActivity. The name that
 * screen returns is resolved to an organization model in onActivityResult. On a successful submit,
 * showRealNameAdded records the new identity state, opens the confirmation screen, broadcasts a
 * refresh event and closes this screen.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.ActionSheetDialog;
import com.tordeza.model.request.OrganizationModel;
import com.tordeza.presenter.OrganizationCallback;
import com.tordeza.tools.AppHelper;
import com.tordeza.view2.OrganizationView;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

public class CheckIdentificationActivity extends BaseActivity implements View.OnClickListener,ActionSheetDialog.OnSheetItemClickListener,OrganizationView {
    private EditText nameInput;
    private EditText studentIdInput;
    private EditText phoneInput;
    private EditText emailInput;
    private TextView sexText;
    private TextView orgText;
    private ActionSheetDialog sheetDialog;
    /**
     * Holds the "from_check" extra passed to launch; it is -1 when the activity is started without
     * that extra.
     */
    private int examSource;
    private OrganizationCallback presenter;
    /**
     * Stays null until showOrganization receives non-null data, so taps on the work-unit row do
     * nothing before the organizations have loaded.
     */
    private ArrayList<OrganizationModel.DataModel> organizations;
    /**
     * Set only in onActivityResult; submit sends a record only while this is non-null.
     */
    private OrganizationModel.DataModel selectedOrganization;

    /**
     * The value is stored under "from_check", the same key initActivity reads back into
     * examSource.
     */
    public static void launch(Activity activity,int fromExam){
        Intent intent = new Intent(activity,CheckIdentificationActivity.class);
        intent.putExtra("from_check",fromExam);
        activity.startActivity(intent);
    }
    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_check_identification);
        setStatusBarColor();
        examSource = getIntent().getIntExtra("from_check",-1);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.real_name_authentication);
        nameInput = (EditText) findViewById(R.id.et_name);
        orgText = (TextView) findViewById(R.id.tv_org);
        studentIdInput = (EditText) findViewById(R.id.et_student_id);
        sexText = (TextView) findViewById(R.id.tv_sex);
        phoneInput = (EditText) findViewById(R.id.et_phone_num);
        emailInput = (EditText) findViewById(R.id.et_email_num);
        ((TextView) findViewById(R.id.head)).setText(Html.fromHtml(getString(R.string.my_add_identify_info)));
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.ll_work_unit).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new OrganizationCallback(this,this);
        // The result arrives in showOrganization, and the loading indicator shown next stays up
        // until the presenter calls hideProgress.
        presenter.loadOrganization(MyApplication.getInstance().getCurrentUserId());
        showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.ll_work_unit:
                if(organizations != null){
                    Intent intent = new Intent(this,ChooseOrganizationActivity.class);
                    intent.putParcelableArrayListExtra("organizationList",organizations);
                    // onActivityResult does not check this request code 101; it handles any
                    // returned intent that carries data.
                    startActivityForResult(intent,101);
                }
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
        }
    }
    /**
     * The selection is resolved whenever data is non-null, whatever the result code, but the label
     * changes only on RESULT_OK. It relies on organizations being loaded, which the row click
     * guarantees. If several entries share the returned name, the last one wins. For example,
     * "Physics Dept" matching a loaded entry selects that entry with its id, while an unknown name
     * creates a model that carries only the name.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null){
            String orgName = data.getStringExtra("orgName");
            // Clearing first keeps a previous choice from surviving when the new name matches
            // nothing or is empty.
            selectedOrganization = null;
            for (OrganizationModel.DataModel organization : organizations){
                if(!TextUtils.isEmpty(orgName) && orgName.equals(organization.getOrg_name())){
                    selectedOrganization = organization;
                }
            }
            // an organization name not in the list is kept as a new entry
            if(selectedOrganization == null && !TextUtils.isEmpty(orgName)){
                OrganizationModel.DataModel other = new OrganizationModel.DataModel();
                other.setOrg_name(orgName);
                selectedOrganization = other;
            }

            if(resultCode == RESULT_OK){
                orgText.setText(orgName);
            }
        }
    }

    /**
     * A new dialog is built on every tap and stored so onDestroy can dismiss it. Picking an item
     * calls back onClick(int which).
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
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open sheet from outliving the activity's window.
        if(sheetDialog != null){
            sheetDialog.dismiss();
        }
    }

    // sheet items are numbered from 1
    @Override public void onClick(int which) {
        // For example, tapping the second item gives which = 2 and shows genderNames[1].
        sexText.setText(AppHelper.genderNames[which-1]);
    }

    @Override public void showMessage(String message) {
    }

    /**
     * The checks run in a fixed order and stop at the first failure. First the organization label,
     * name, sex, student id, phone and email are checked for emptiness, then the phone and email
     * formats. Only after all of these pass, and only if an organization model was resolved, is
     * the record sent. Sex is sent as AppHelper.getRoleType of the label, and the phone as a long
     * parsed from the trimmed text.
     */
    private void submit(){
        if(TextUtils.isEmpty(orgText.getText())){
            CommUtils.showToast(this,getString(R.string.org_option_can_not_be_null));
        }else if(TextUtils.isEmpty(nameInput.getText())){
            nameInput.setError(getString(R.string.error_empty_item));
            nameInput.requestFocus();
        }else if(TextUtils.isEmpty(sexText.getText())){
            CommUtils.showToast(this,getString(R.string.sex_option_can_not_be_null));
        }else if(TextUtils.isEmpty(studentIdInput.getText())){
            studentIdInput.setError(getString(R.string.error_empty_item));
            studentIdInput.requestFocus();
        }
        else if(TextUtils.isEmpty(phoneInput.getText())){
            phoneInput.setError(getString(R.string.error_empty_item));
            phoneInput.requestFocus();
        }else if(TextUtils.isEmpty(emailInput.getText())){
            emailInput.setError(getString(R.string.error_empty_item));
            emailInput.requestFocus();
        }else if(!CommUtils.verifyPhoneNum(phoneInput.getText().toString().trim())){
            phoneInput.setError(getString(R.string.error_phone_type));
        }else if(!CommUtils.verifyEmail(emailInput.getText().toString().trim())){
            emailInput.setError(getString(R.string.error_email_type));
        }else if(selectedOrganization != null){
            presenter.submitRecord(selectedOrganization.getId(),selectedOrganization.getOrg_name(),nameInput
                    .getText().toString(),studentIdInput.getText().toString(),AppHelper.getRoleType(sexText.getText().toString()
                    ),emailInput
                    .getText()
                    .toString(),Long
                    .valueOf(phoneInput.getText().toString
                            ().trim()).longValue());
            // The indicator is hidden again through hideProgress.
            showLoading();
        }
    }

    @Override public void showFailure(int code, String msg) {

    }

    @Override public void showOrganization(OrganizationModel model) {
        if(model != null && model.getData() != null){
            // A null model or null data leaves any previously stored list unchanged.
            organizations = (ArrayList<OrganizationModel.DataModel>) model.getData();
        }
    }

    @Override public void hideProgress() {
        hideLoading();
    }

    @Override public void showRealNameAdded() {
        // The same status value 4 goes into the static field read by UserInfoActivity and to the
        // confirmation screen. The RxBus "IDENTITY_STATE_REFRESH" post lets subscribed screens
        // reload the identity state before this one finishes.
        UserInfoActivity.identityStatus = 4;
        HadCheckedIdentifyActivity.start(this,4);
        RxBus.get().post("IDENTITY_STATE_REFRESH", "");
        finish();
    }
}
