/*
 * Runs the self-test countdown shown on SelfTestActivity's studyCase view. Each tick formats the
 * remaining whole seconds and, based on the user's test state, shows either an orange countdown to
 * the finish (clinicMode 2) or a gray wait for the next test (clinicMode 3). When time runs out,
 * it restores the blue start-test look and sets clinicMode to 1. clinicMode is the activity state
 * this timer keeps in step with what the view shows.
 */
package com.tordeza.activity;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfTestCountDownTimer extends CountDownTimer {

    public static ChangeQuickRedirect quickRedirect;
    final SelfTestActivity activity;

    SelfTestCountDownTimer(SelfTestActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{millisUntilFinished}, this, quickRedirect, false, 4148)) {
            PatchProxy.accessDispatchVoid(new Object[]{millisUntilFinished}, this, quickRedirect, false, 4148);
            return;
        }
        // 获取倒计时时间
        String currentTimeStr = CommUtils.formatFinishTime(millisUntilFinished / 1000L);
        // 区分状态
        if (activity.userTestInfo.getTest_state() == 0) {
            // userTestInfo is read on every tick, so a state change during the countdown switches
            // the look on the next tick.
            activity.studyCaseLayout.setBackgroundResource(R.drawable.bg_radius_border_orange);
            // 倒计时
            activity.clinicMode = 2;
            // The formatted time fills the placeholder of case_self_test_from_to_finish.
            activity.studyCaseView.setText(activity.getString(R.string.case_self_test_from_to_finish, currentTimeStr));
            activity.studyCaseView.setTextColor(ContextCompat.getColor(activity, R.color.orange));
        } else {
            // Every test state other than 0 takes this branch, not just one particular value.
            activity.clinicMode = 3;
            activity.studyCaseLayout.setBackgroundResource(R.drawable.bg_radius_border_gary_corners);
            // 下一次考试
            activity.studyCaseView.setText(activity.getString(R.string.next_test_time, currentTimeStr));
            activity.studyCaseView.setTextColor(ContextCompat.getColor(activity, R.color.gray6));
        }
    }

    @Override
    public void onFinish() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4149)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 4149);
            return;
        }
        // 恢复开始做题按钮
        activity.studyCaseLayout.setBackgroundResource(R.drawable.bg_radius_border_blue);
        activity.studyCaseView.setText(activity.getString(R.string.start_test));
        // clinicMode returns to 1 here, a value that neither tick branch sets.
        activity.clinicMode = 1;
        activity.studyCaseView.setTextColor(ContextCompat.getColor(activity, R.color.blue));
        // 结束
        cancel();
    }

}
