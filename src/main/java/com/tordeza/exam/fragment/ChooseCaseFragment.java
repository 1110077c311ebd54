/*
 * Asks the user to confirm a choice in a modal dialog whose message is built from caller text.
 * showDialog stores the text in the arguments, shows the dialog and returns it so the caller can
 * attach an IClickItemListener afterwards. onCreate restores the text, and onActivityCreated
 * formats it into the confirmation string and wires the cancel and OK buttons. Cancel always
 * closes the dialog, while OK closes it and reports a click only when a listener is set.
 */
package com.tordeza.exam.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.exam.ExamResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChooseCaseFragment extends DialogFragment implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	private IClickItemListener itemListener;

	private String content;

	public static ChooseCaseFragment showDialog(FragmentManager fragmentManager,String content) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{fragmentManager,content},null,patchRedirect,true,1423)){
			return (ChooseCaseFragment)PatchProxy.accessDispatch(new Object[]{fragmentManager,content},null,patchRedirect,true,1423);
		}
		ChooseCaseFragment chooseServiceFragment = new ChooseCaseFragment();
		Bundle bundle = new Bundle();
		bundle.putString("content", content);
		chooseServiceFragment.setArguments(bundle);
		chooseServiceFragment.show(fragmentManager, "ChooseCaseFragment");
		// Returning the instance matters: the listener is read only at click time, so setting it
		// right after show still takes effect.
		return chooseServiceFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState},this,patchRedirect,false,1424)){
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,patchRedirect,false,1424);
			return;
		}
		super.onCreate(savedInstanceState);
		content = getArguments().getString("content");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater,container,savedInstanceState},this,patchRedirect,false,1425)){
			return (View)PatchProxy.accessDispatch(new Object[]{inflater,container,savedInstanceState},this,patchRedirect,false,1425);
		}
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		return inflater.inflate(ExamResources.ExamLayoutRes.fragment_choose_case_prom, container, true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState},this,patchRedirect,false,1426)){
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,patchRedirect,false,1426);
			return;
		}
		super.onActivityCreated(savedInstanceState);
		if (null != getView()) {
			TextView tv_content = (TextView) getView().findViewById(ExamResources.ExamIdRes.tv_content);
			// Empty or null content leaves the layout's default text; otherwise the content fills
			// the exam_choose_sure format and the result is parsed as HTML, so markup in either is
			// rendered.
			if (!TextUtils.isEmpty(content)) {
				tv_content.setText(Html.fromHtml(getString(ExamResources.ExamStringRes.exam_choose_sure, content)));
			}
			getView().findViewById(ExamResources.ExamIdRes.btn_cancel).setOnClickListener(this);
			getView().findViewById(ExamResources.ExamIdRes.btn_ok).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{view},this,patchRedirect,false,1427)){
			PatchProxy.accessDispatchVoid(new Object[]{view},this,patchRedirect,false,1427);
			return;
		}
		int id = view.getId();
		if (ExamResources.ExamIdRes.btn_cancel == id) {
			this.dismiss();
		} else if (ExamResources.ExamIdRes.btn_ok == id) {
			// Without a listener OK does nothing, and the dialog stays open.
			if (null != itemListener) {
				this.dismiss();
				// The listener receives the OK button view and position 0, after dismissal has
				// been requested.
				itemListener.clickItem(view, 0);
			}
		}
	}

	/**
	 * May be called before or after the dialog is shown; only the value present when OK is pressed
	 * counts.
	 */
	public void setItemListener(IClickItemListener itemListener) {
		this.itemListener = itemListener;
	}
}
