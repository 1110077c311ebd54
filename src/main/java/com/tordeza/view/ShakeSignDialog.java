/*
 * Shows a shake result as a dialog whose look depends on the result's shake type. The constructor
 * only stores the context and the listener. bindShakeInfo builds the content, and each call
 * inflates the layout again and applies the styling for the type. The action button hands the
 * bound result to OnShakeSignClickListener and closes the dialog, while the close icon just
 * dismisses it.
 */
package com.tordeza.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.response.ShakeInfoResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShakeSignDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ShakeInfoResModel.DataBean shakeInfo;
    private OnShakeSignClickListener listener;
    private Context context;

    /**
     * No content view is set here, so the dialog has no views until bindShakeInfo runs.
     */
    public ShakeSignDialog(Context context, OnShakeSignClickListener listener) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.listener = listener;
    }

    /**
     * shakeInfo must not be null, because renderContent reads its type and value straight away.
     */
    public void bindShakeInfo(ShakeInfoResModel.DataBean shakeInfo) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{shakeInfo}, this, changeQuickRedirect, false, 6435)) {
            PatchProxy.accessDispatchVoid(new Object[]{shakeInfo}, this, changeQuickRedirect, false, 6435);
            return;
        }
        this.shakeInfo = shakeInfo;
        renderContent();
    }

    private void renderContent() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6436)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6436);
            return;
        }
        // Setting the content view again replaces the old views, so each bind starts from the
        // visibility the layout defines, and a saying layout does not carry over to a later bind.
        setContentView(R.layout.dialog_shake_sign_type);

        RelativeLayout rlBigBg = (RelativeLayout) findViewById(R.id.rl_type_big_bg);
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_shake_type);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvActionBtn = (TextView) findViewById(R.id.tv_btn_type);

        RelativeLayout rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        RelativeLayout rlFamousSaying = (RelativeLayout) findViewById(R.id.rl_famous_saying);
        TextView tvFamousTitle = (TextView) findViewById(R.id.tv_famous_title);

        // value is used as the title for types 4 and 1 and is formatted into the shake_point
        // string for type 2. For types 3 and 5 it goes into the saying text instead. For example,
        // type 2 with value "10" shows shake_point filled with "10" and the get-it-now button
        // text.
        int type = shakeInfo.getShake_type();
        String value = shakeInfo.getDetail_value();
        // 4: challenge, 2: points, 1: exam, 3 and 5: famous saying
        if (4 == type) {
            rlBigBg.setBackgroundResource(R.mipmap.bg_shake_sign_challenge);
            ivIcon.setImageResource(R.mipmap.ic_shake_sign_challenge_small);
            tvTitle.setText(value);
            tvActionBtn.setText(R.string.shake_sign_to_fight);
        } else if (2 == type) {
            rlBigBg.setBackgroundResource(R.mipmap.bg_shake_result_point);
            ivIcon.setImageResource(R.mipmap.ic_shake_sign_point_small);
            tvTitle.setText(context.getString(R.string.shake_point, value));
            tvActionBtn.setText(R.string.shake_sign_get_instance);
        } else if (1 == type) {
            rlBigBg.setBackgroundResource(R.mipmap.bg_shake_sign_exam);
            ivIcon.setImageResource(R.mipmap.ic_shake_sign_exam_small);
            tvTitle.setText(value);
            tvActionBtn.setText(R.string.shake_sign_join_instance);
        } else if (3 == type
                || 5 == type) {
            // Types 3 and 5 hide the title block, the title and the action button and show the
            // saying panel, so only the close icon is left to tap.
            rlBigBg.setBackgroundResource(R.mipmap.bg_shake_famous_saying);
            rlTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            tvActionBtn.setVisibility(View.GONE);
            rlFamousSaying.setVisibility(View.VISIBLE);
            tvFamousTitle.setText(value);
        }

        // Any type outside 1 to 5 keeps the layout as inflated, with no text set. The listeners
        // are attached after every inflation because the new views have none.
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_btn_type).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6437)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6437);
            return;
        }
        int vid = v.getId();
        if (R.id.iv_close == vid) {
            dismiss();
        } else if (R.id.tv_btn_type == vid) {
            // With no listener, the action button does nothing and the dialog stays open. With a
            // listener, the listener runs first and the dialog is dismissed after it.
            if (listener != null) {
                listener.onShakeSignClick(shakeInfo);
                dismiss();
            }
        }
    }

    /**
     * Receives the same DataBean that was last passed to bindShakeInfo.
     */
    public interface OnShakeSignClickListener {
        void onShakeSignClick(ShakeInfoResModel.DataBean shakeInfo);
    }
}
