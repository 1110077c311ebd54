/*
 * Shows a modal notice dialog with a caller-given message and a back button. show packs the title
 * and exam id into the arguments, and onCreate reads them back. onCreateView sets up an untitled,
 * transparent window that ignores outside taps, and onActivityCreated fills in the text and wires
 * the button. Pressing back closes the dialog and, when an exam id was given, opens
 * NewMyExamActivity for that exam and finishes the host screen.
 */
package com.tordeza.exam.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tordeza.exam.ExamResources;
import com.tordeza.exam.activity.CaseExamDetailActivity;
import com.tordeza.exam.activity.NewMyExamActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BeRemovedExamRangeHintFragment extends DialogFragment implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	private String title;
	private CaseExamDetailActivity activity;
	private String examId;

	public static void show(FragmentManager fragmentManager,String title,String examId) {


		// When a Robust patch redirect is installed and claims this method, the call goes to the
		// patch and the code below is skipped; the same guard recurs in later methods.
		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{fragmentManager,title,examId},null,patchRedirect,true,1418)){
			PatchProxy.accessDispatchVoid(new Object[]{fragmentManager,title,examId},null,patchRedirect,true,1418);
			return;
		}
		BeRemovedExamRangeHintFragment chooseServiceFragment = new BeRemovedExamRangeHintFragment();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("examId", examId);

		// The values travel as arguments, not fields, so they survive the system recreating the
		// fragment.
		chooseServiceFragment.setArguments(bundle);
		chooseServiceFragment.show(fragmentManager, "ChooseCaseFragment");

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState},this,patchRedirect,false,1419)){
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,patchRedirect,false,1419);
			return;
		}
		super.onCreate(savedInstanceState);
		title = getArguments().getString("title");
		examId = getArguments().getString("examId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater,container,savedInstanceState},this,patchRedirect,false,1420)){
			return (View)PatchProxy.accessDispatch(new Object[]{inflater,container,savedInstanceState},this,patchRedirect,false,1420);
		}
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A tap outside the dialog does not close it; the back button wired below is the intended
		// way out.
		getDialog().setCanceledOnTouchOutside(false);
		if (null != getDialog().getWindow()) {
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		}
		return inflater.inflate(ExamResources.ExamLayoutRes.fragment_be_removed_exam_range, container, true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState},this,patchRedirect,false,1421)){
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,patchRedirect,false,1421);
			return;
		}
		super.onActivityCreated(savedInstanceState);
		if (null != getView()) {
			// The cast requires the host to be CaseExamDetailActivity; onClick later uses this
			// reference to launch the next screen and to finish the host.
			activity = (CaseExamDetailActivity) getActivity();
			TextView tv_content = (TextView) getView().findViewById(ExamResources.ExamIdRes.tv_content);
			tv_content.setText(title);

			getView().findViewById(ExamResources.ExamIdRes.btn_back).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{view},this,patchRedirect,false,1422)){
			PatchProxy.accessDispatchVoid(new Object[]{view},this,patchRedirect,false,1422);
			return;
		}
		int id = view.getId();
		if (ExamResources.ExamIdRes.btn_back == id) {
			this.dismiss();
			// With an empty or null examId the dialog just closes and the host stays open.
			if (!TextUtils.isEmpty(examId)) {
				NewMyExamActivity.startWithExamId(activity,examId);
				activity.finish();
			}
		}
	}
}
