/*
 * Confirmation dialog for buying a case with points. It shows the user's point balance, the price
 * in points and that price converted by CommUtils.parseRMB. The price is the discount point value
 * when it is non-zero and the normal buy point value otherwise, and the same rule sets the order
 * amount. showPayConfirm puts the case into the arguments bundle, and onViewCreated reads it back
 * from there to fill the texts. Pressing buy builds an OrderReqModel, opens PayOrderActivity and
 * dismisses the dialog, while pressing cancel only dismisses it.
 */
package com.tordeza.activity.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.PayOrderActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CaseBaseInfoModel;
import com.tordeza.model.request.OrderReqModel;

public class PayConfirmDialogFragment extends DialogFragment implements View.OnClickListener {

    TextView sharedPointView;
    TextView pointView;
    TextView rmbView;
    Button cancelButton;
    Button buyButton;

    Activity activity;
    CaseBaseInfoModel caseInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The views and click listeners are bound here, so onViewCreated can fill in the texts
        // afterwards.
        View view = getActivity().getLayoutInflater().inflate(R.layout.activity_pay_confirm, container, true);
        sharedPointView = (TextView) view.findViewById(R.id.shyu_jifen_tv);
        pointView = (TextView) view.findViewById(R.id.pay_jifen_tv);
        rmbView = (TextView) view.findViewById(R.id.pay_rmb_tv);
        cancelButton = (Button) view.findViewById(R.id.cancel_btn);
        buyButton = (Button) view.findViewById(R.id.buy_btn);
        cancelButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The case is read from the arguments rather than the field, so it must have been put
        // there by showPayConfirm before the view is created.
        caseInfo = (CaseBaseInfoModel) getArguments().getSerializable("caseInfo");
        sharedPointView.setText(Html.fromHtml(getString(R.string.pay_confirm1, caseInfo.getMy_point()+"")));
        // A zero discount falls back to the full price; for example, buy_point 100 with discount
        // 80 shows 80, and with discount 0 it shows 100.
        int mPoint = caseInfo.getBuy_discount_point() == 0 ? caseInfo.getBuy_point() : caseInfo.getBuy_discount_point();
        pointView.setText(Html.fromHtml(getString(R.string.pay_confirm2, mPoint + "")));
        // The same price rule is applied again before the amount is converted for the money line.
        String rmb = CommUtils.parseRMB(caseInfo.getBuy_discount_point() == 0 ? caseInfo.getBuy_point() : caseInfo.getBuy_discount_point());
        rmbView.setText(Html.fromHtml(getString(R.string.pay_confirm5, rmb)));
    }

    /**
     * Reuses a fragment already registered under the tag and refreshes its case both in the field
     * and in the arguments. It calls show only when that fragment is not yet added.
     */
    public static synchronized void showPayConfirm(FragmentManager manager, CaseBaseInfoModel caseInfo) {
        PayConfirmDialogFragment fragment = (PayConfirmDialogFragment) manager.findFragmentByTag("PayConfirmDialogFragment");
        if (fragment == null) {
            fragment = new PayConfirmDialogFragment();
            // A fresh fragment gets an empty Bundle, so the putSerializable below always has a
            // bundle to write into.
            fragment.setArguments(new Bundle());
        }
        fragment.caseInfo = caseInfo;
        fragment.getArguments().putSerializable("caseInfo", caseInfo);
        if (!fragment.isAdded()) {
            fragment.show(manager, "PayConfirmDialogFragment");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buy_btn) {
            OrderReqModel model = new OrderReqModel();
            model.goods_type = 1;
            model.case_id = caseInfo.getCase_id();
            model.goods_remark = "StudyApp虚拟病人";
            // The order amount follows the same discount-or-full rule as the displayed price, so
            // the order matches what the dialog showed.
            model.pay_amount = caseInfo.getBuy_discount_point() == 0 ? caseInfo.getBuy_point() : caseInfo.getBuy_discount_point();
            PayOrderActivity.start(getActivity(), model);
            // The dialog closes right after the payment screen is started.
            dismiss();
        } else if (v.getId() == R.id.cancel_btn) {
            dismiss();
        }
    }
}
