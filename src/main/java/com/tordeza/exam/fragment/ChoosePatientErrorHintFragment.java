/*
 * Shows a modal error notice with a title, an optional subtitle and a single OK button, and tells
 * a ConfirmListener when the user acknowledges it. show puts both texts into the arguments and
 * returns the dialog so the listener can be set afterwards. onCreate reads the texts back,
 * onCreateView gives the dialog an untitled transparent window, and onActivityCreated fills the
 * text views and wires OK.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChoosePatientErrorHintFragment extends DialogFragment implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	private String title;
	private String subTitle;
	private ConfirmListener confirmListener;

	/**
	 * Title and subtitle may be null or empty; onActivityCreated decides what is shown for each.
	 */
	public static ChoosePatientErrorHintFragment show(FragmentManager fragmentManager,String title,String subTitle) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{fragmentManager,title,subTitle},null,patchRedirect,true,1428)){
			return (ChoosePatientErrorHintFragment)PatchProxy.accessDispatch(new Object[]{fragmentManager,title,subTitle},null,patchRedirect,true,1428);
		}
		ChoosePatientErrorHintFragment chooseServiceFragment = new ChoosePatientErrorHintFragment();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("subTitle", subTitle);

		chooseServiceFragment.setArguments(bundle);
		chooseServiceFragment.show(fragmentManager, "ChooseCaseFragment");
		return chooseServiceFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState},this,patchRedirect,false,1429)){
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,patchRedirect,false,1429);
			return;
		}
		super.onCreate(savedInstanceState);
		title = getArguments().getString("title");
		subTitle = getArguments().getString("subTitle");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater,container,savedInstanceState},this,patchRedirect,false,1430)){
			return (View)PatchProxy.accessDispatch(new Object[]{inflater,container,savedInstanceState},this,patchRedirect,false,1430);
		}
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示dialog的标题
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000)); // 设置背景透明
		return inflater.inflate(ExamResources.ExamLayoutRes.fragment_choose_patient_error_hint, container, true); // 自定义设置dialog的布局文件。
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState},this,patchRedirect,false,1431)){
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,patchRedirect,false,1431);
			return;
		}
		super.onActivityCreated(savedInstanceState);
		if (null != getView()) {
			TextView tv_content = (TextView) getView().findViewById(ExamResources.ExamIdRes.tv_content);
			TextView tv_sub_title = (TextView) getView().findViewById(ExamResources.ExamIdRes.tv_sub_title);
			// An empty title keeps whatever text the layout defines for tv_content.
			if (!TextUtils.isEmpty(title)) {
				tv_content.setText(title);
			}

			// An empty subtitle is set to GONE, so its row takes no space in the layout.
			if (TextUtils.isEmpty(subTitle)) {
				tv_sub_title.setVisibility(View.GONE);
			}else {
				tv_sub_title.setText(subTitle);
			}

			getView().findViewById(ExamResources.ExamIdRes.btn_ok).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{view},this,patchRedirect,false,1432)){
			PatchProxy.accessDispatchVoid(new Object[]{view},this,patchRedirect,false,1432);
			return;
		}
		int id = view.getId();
		if (ExamResources.ExamIdRes.btn_ok == id) {
			// OK dismisses only when a listener is set; with none, pressing it leaves the dialog
			// open and nothing happens.
			if (null != confirmListener) {
				this.dismiss();
				// Dismissal is requested before the callback, so the listener runs with the dialog
				// already closing.
				confirmListener.onConfirm();
			}
		}
	}

	/**
	 * The listener is read only in onClick, so it can be set after show returns.
	 */
	public void setConfirmListener(ConfirmListener listener) {
		confirmListener = listener;
	}

	/**
	 * Callback for the OK button; onConfirm carries no data, only the fact that OK was pressed.
	 */
	public interface ConfirmListener {
		void onConfirm();
	}
}
