/*
 * Shows a confirmation dialog as its own activity before a simulation is ended or a patient jumps
 * to the next status. On confirm it runs the matching request and reports the outcome to the
 * caller through the activity result. start passes the type, which also becomes the request code,
 * together with the entry and the hasGuide and isLastStatus flags; initData picks the texts from
 * these, and onClick picks one of three loaders run by PatientInfoPresenter2. Results come back
 * through the PatientInfoActionCallback methods, each of which either sets a result or shows an
 * error, and then finishes. On the guide upload path, the flags callbackReceived and delayElapsed
 * are shared with DialogHandler, so success appears only after both the callback and a one-second
 * delay, and the dialog closes half a second after that.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.view2.PatientInfoActionCallback;
import com.tordeza.clinic.loader2.PatientInfoLoader;
import com.tordeza.clinic.loader2.ResultMessageLoader;
import com.tordeza.clinic.loader2.SyncDataLoader;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.loader.PatientInfoPresenter2;
import com.tordeza.clinic.manager.ActivityStack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class ClinicWarningDialogActivity extends BaseActivity
  implements View.OnClickListener, PatientInfoActionCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private PatientInfoEntry patientInfo;
  private int dialogType;
  private boolean hasGuide;
  private boolean isLastStatus;
  /**
   * callbackReceived is set by onSimulationEnded and delayElapsed by DialogHandler message 1.
   * Whichever arrives second calls showUploadSuccess.
   */
  private boolean callbackReceived;
  private boolean delayElapsed = false;
  private RelativeLayout contentLayout;
  private ProgressBar loadingBar;
  private TextView infoText;
  private ImageView successIcon;
  /**
   * uploadPresenter and handler are created only at the end of initData, and onClick and the
   * callbacks use them.
   */
  private PatientInfoPresenter2 uploadPresenter;
  private DialogHandler handler;

  public static void start(Activity activity, PatientInfoEntry entry, int type, boolean hasGuide, Boolean isLastStatus)
  {
    // When changeQuickRedirect is set and PatchProxy.isSupport accepts the arguments, the body is
    // skipped in favour of PatchProxy.accessDispatchVoid. Every method here except initView uses
    // the same guard, and DialogHandler.handleMessage has its own.
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[] { activity, entry, new Integer(type), new Boolean(hasGuide), isLastStatus }, null, changeQuickRedirect, true, 410))) {
      PatchProxy.accessDispatchVoid(new Object[] { activity, entry, new Integer(type), new Boolean(hasGuide), isLastStatus }, null, changeQuickRedirect, true, 410);
    } else {
      Intent intent = new Intent(activity, ClinicWarningDialogActivity.class);
      intent.putExtra("entry", entry);
      intent.putExtra("type", type);
      intent.putExtra("hasGuide", hasGuide);
      intent.putExtra("isLastStatus", isLastStatus);
      // The dialog type doubles as the request code, so the caller's onActivityResult can tell
      // which dialog answered. The 0, 0 transitions here and in finish open and close the dialog
      // without animation.
      activity.startActivityForResult(intent, type);
      activity.overridePendingTransition(0, 0);
    }
  }

  @Override
  protected void initActivity()
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 411))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 411);
    } else {
      // Registered on ActivityStack, which onDestroy removes it from and commitPaper empties
      // through finishAll.
      ActivityStack.getInstance().push(this);
      setContentView(ClinicResourceIds.LayoutRes.activity_clinic_warning_dialog);
    }
  }

  /**
   * Views are looked up in initData instead, where the type and flags they depend on are read.
   */
  @Override
  protected void initView()
  {
  }

  @Override
  protected void initData() {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 412))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 412);
    } else {
      this.patientInfo = ((PatientInfoEntry)getIntent().getParcelableExtra("entry"));
      this.dialogType = getIntent().getIntExtra("type", 0);
      this.hasGuide = getIntent().getBooleanExtra("hasGuide", false);
      this.isLastStatus = getIntent().getBooleanExtra("isLastStatus", false);
      TextView titleView = (TextView)findViewById(ClinicResourceIds.IdRes.tv_title);
      TextView lineOneView = (TextView)findViewById(ClinicResourceIds.IdRes.tv_line_one);
      TextView lineTwoView = (TextView)findViewById(ClinicResourceIds.IdRes.tv_line_two);
      this.successIcon = ((ImageView)findViewById(ClinicResourceIds.IdRes.iv_success));
      this.infoText = ((TextView)findViewById(ClinicResourceIds.IdRes.tv_info));
      Button confirmButton = (Button)findViewById(ClinicResourceIds.IdRes.btn_confirm);
      Button cancelButton = (Button)findViewById(ClinicResourceIds.IdRes.btn_cancel);
      confirmButton.setOnClickListener(this);
      cancelButton.setOnClickListener(this);
      this.contentLayout = ((RelativeLayout)findViewById(ClinicResourceIds.IdRes.rl_layout));
      this.loadingBar = ((ProgressBar)findViewById(ClinicResourceIds.IdRes.loading));
      // For type 40 the flags choose among three text sets. Last status with a guide shows the
      // guide texts and a start-guide button. With no guide, last status or not, line one gets the
      // plain finish warning, both lines lose their compound drawables and the button ends the
      // simulation. Not last with a guide shows the without-finishing texts. Any other type shows
      // the next-status jump texts.
      if (this.dialogType == 40) {
        titleView.setText(ClinicResourceIds.StringRes.exit_confirm_simulation);
        if (this.isLastStatus)
          if (this.hasGuide) {
            lineOneView.setText(ClinicResourceIds.StringRes.clinic_finish_simulation_start_guide_tips);
            lineTwoView.setText(ClinicResourceIds.StringRes.clinic_finish_simulation_start_guide_warning);
            confirmButton.setText(ClinicResourceIds.StringRes.clinic_start_guide);
          } else {
            lineOneView.setText(ClinicResourceIds.StringRes.clinic_warning_finish_simulation);
            lineOneView.setCompoundDrawables(null, null, null, null);
            lineTwoView.setCompoundDrawables(null, null, null, null);
            confirmButton.setText(ClinicResourceIds.StringRes.end_simulation);
          }
        else if (this.hasGuide) {
          lineOneView.setText(ClinicResourceIds.StringRes.clinic_finish_simulation_without_finishing);
          lineTwoView.setText(ClinicResourceIds.StringRes.clinic_finish_simulation_without_finishing_warning);
          confirmButton.setText(ClinicResourceIds.StringRes.end_simulation);
        } else {
          lineOneView.setText(ClinicResourceIds.StringRes.clinic_warning_finish_simulation);
          lineOneView.setCompoundDrawables(null, null, null, null);
          lineTwoView.setCompoundDrawables(null, null, null, null);
          confirmButton.setText(ClinicResourceIds.StringRes.end_simulation);
        }
      } else {
        titleView.setText(ClinicResourceIds.StringRes.patient_next_status_warning);
        lineOneView.setText(ClinicResourceIds.StringRes.clinic_jump_tips);
        lineTwoView.setText(ClinicResourceIds.StringRes.clinic_jump_warning);
        confirmButton.setText(ClinicResourceIds.StringRes.go_to_next_status);
      }
      this.handler = new DialogHandler(this);
      this.uploadPresenter = new PatientInfoPresenter2(this, getSupportLoaderManager());
    }
  }

  @Override
  public void onClick(View view) {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 413))) {
      PatchProxy.accessDispatchVoid(new Object[] { view }, this, changeQuickRedirect, false, 413);
    } else {
      int id = view.getId();
      // Cancel finishes without setResult, so the caller receives RESULT_CANCELED. Ids other than
      // confirm and cancel do nothing.
      if (id != ClinicResourceIds.IdRes.btn_cancel) {
        if (id == ClinicResourceIds.IdRes.btn_confirm) {
          // The content is swapped for the spinner while the request runs.
          this.contentLayout.setVisibility(View.INVISIBLE);
          this.loadingBar.setVisibility(View.VISIBLE);
          // Type 40 with last status and a guide uploads through SyncDataLoader. Type 40 otherwise
          // runs ResultMessageLoader with the patient id and source. Any other type loads patient
          // info for the current status through PatientInfoLoader.
          if (this.dialogType == 40)
            if (this.isLastStatus)
              if (this.hasGuide) {
                this.infoText.setVisibility(View.VISIBLE);
                this.infoText.setText(ClinicResourceIds.StringRes.patient_info_uploading);
                // Only this path waits on two events: success appears once both onSimulationEnded
                // and message 1 have arrived.
                this.uploadPresenter.loadText(new SyncDataLoader(this, this.patientInfo.getPatientId()));
                // the upload message stays visible for at least this delay
                this.handler.sendEmptyMessageDelayed(1, 1000L);
              } else {
                this.uploadPresenter.loadStatus(new ResultMessageLoader(this, this.patientInfo.getPatientId(), this.patientInfo.getPatientSource()));
              }
            else
              this.uploadPresenter.loadStatus(new ResultMessageLoader(this, this.patientInfo.getPatientId(), this.patientInfo.getPatientSource()));
          else
            this.uploadPresenter.loadInfo(new PatientInfoLoader(this, this.patientInfo.getPatientId(), this.patientInfo.getCurrentStatusId()));
        }
      }
      else
        finish();
    }
  }

  @Override
  public void finish() {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 414))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 414);
    } else {
      super.finish();
      // Passing 0, 0 right after super.finish drops the closing animation on every path that ends
      // this dialog.
      overridePendingTransition(0, 0);
    }
  }

  @Override
  public void showPatientInfo(PatientInfoEntry entry)
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[] { entry }, this, changeQuickRedirect, false, 415))) {
      PatchProxy.accessDispatchVoid(new Object[] { entry }, this, changeQuickRedirect, false, 415);
    } else {
      // The loaded entry goes back under the same "entry" key that start used.
      Intent intent = new Intent();
      intent.putExtra("entry", entry);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onDischarged()
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 416))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 416);
    } else {
      Intent intent = new Intent();
      // isLeavebyEnd is true here and false in finishWithoutEnd, which tells the caller which way
      // the dialog ended.
      intent.putExtra("isLeavebyEnd", true);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onSimulationEnded()
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 417))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 417);
    } else {
      // The flag is set before the check, so a message 1 that arrives later finds it. If the
      // response comes at 300 ms, nothing shows until message 1 at 1000 ms; if it comes at 1500
      // ms, message 1 has already set delayElapsed and success shows at once.
      this.callbackReceived = true;
      // success is shown only once the minimum display delay has also passed
      if (this.delayElapsed)
        showUploadSuccess();
    }
  }

  @Override
  public void showNetworkError()
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 418))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 418);
    } else {
      // The toast is tied to the application context rather than to this activity, which finishes
      // on the next line. No result is set here.
      CommUtils.showToast(getApplicationContext(), ClinicResourceIds.StringRes.clinic_error_network);
      finish();
    }
  }

  public void showUploadSuccess()
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 419))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 419);
    } else {
      // Called by whichever of onSimulationEnded and message 1 comes second. It swaps the spinner
      // for the success icon and text, and 500 ms later message 2 makes DialogHandler call
      // finishWithoutEnd.
      this.infoText.setText(ClinicResourceIds.StringRes.patient_info_upload_success);
      this.successIcon.setVisibility(View.VISIBLE);
      this.loadingBar.setVisibility(View.INVISIBLE);
      this.handler.sendEmptyMessageDelayed(2, 500L);
    }
  }

  public void finishWithoutEnd() {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 420))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 420);
    } else {
      // Reached from DialogHandler for any message other than 1, which in this class means the
      // message 2 sent by showUploadSuccess.
      Intent intent = new Intent();
      intent.putExtra("isLeavebyEnd", false);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  protected void onDestroy()
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 421))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 421);
    } else {
      super.onDestroy();
      // Removes the entry that initActivity pushed, so a later finishAll no longer reaches this
      // dialog.
      ActivityStack.getInstance().remove(this);
    }
  }

  @Override
  public void commitPaper()
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 422))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 422);
    } else {
      // The preventCheatDischarge flag is saved before finishAll closes every screen on
      // ActivityStack, this dialog included.
      SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
      ActivityStack.getInstance().finishAll();
    }
  }

  // Message 1: minimum display delay passed; any other message: close the dialog after the success state.
  static class DialogHandler extends Handler
  {
    /**
     * Held weakly, so a pending delayed message does not keep a finished dialog reachable. Once
     * the activity is collected, get() returns null and the message is dropped.
     */
    private WeakReference<ClinicWarningDialogActivity> activityRef;
    public static ChangeQuickRedirect changeQuickRedirect;

    public DialogHandler(ClinicWarningDialogActivity activity)
    {
      this.activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message message)
    {
      if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[] { message }, this, changeQuickRedirect, false, 409))) {
        PatchProxy.accessDispatchVoid(new Object[] { message }, this, changeQuickRedirect, false, 409);
      } else {
        super.handleMessage(message);
        ClinicWarningDialogActivity activity = this.activityRef.get();
        // Writes the activity's private flags directly, which the nested class is allowed to do.
        // Message 1 mirrors onSimulationEnded with the roles of the two flags swapped.
        if (activity != null)
          if (message.what == 1) {
            activity.delayElapsed = true;
            if (activity.callbackReceived)
              activity.showUploadSuccess();
          }
          else {
            activity.finishWithoutEnd();
          }
      }
    }
  }
}
