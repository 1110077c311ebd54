/*
 * Touch handler for one radio button in MyRadioGroup. On press it stores the time and start Y in
 * view tags. On release, a quick, short press checks the button, makes the group uncheck the other
 * buttons, notifies the group's listener and consumes the event; any other touch returns false.
 */
package com.tordeza.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.tordeza.R;

public class RadioTouchListener implements View.OnTouchListener {
  final MyRadioGroup group;
  final RadioButton button;

  RadioTouchListener(MyRadioGroup group, RadioButton btn) {
    this.group = group;
    this.button = btn;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    RadioButton thisBtn = (RadioButton)v;
    switch (event.getAction()){
      case MotionEvent.ACTION_DOWN:
        Log.d("devuser", "ACTION_DOWN " + thisBtn.getText());
        // These two tag ids serve only as keys for the press time and start Y that ACTION_UP reads
        // back.
        v.setTag(R.id.about_version_code, System.currentTimeMillis());
        v.setTag(R.id.tv_about, event.getY());
        break;
      case MotionEvent.ACTION_MOVE:
        Log.d("devuser", "ACTION_MOVE "+ thisBtn.getText());
        break;
      case MotionEvent.ACTION_UP:
        Log.d("devuser", "ACTION_UP "+ thisBtn.getText());
        long timeDown = (long)v.getTag(R.id.about_version_code);
        float startY = (float)v.getTag(R.id.tv_about);
        // For example, a release 150 ms after the press and 40 px from the start Y passes both
        // limits; 250 ms or 120 px fails them.
        long duration =  System.currentTimeMillis() - timeDown;
        float moveX = Math.abs(event.getY() - startY);
        // a short tap with little vertical movement checks the button
        if (duration<200 && moveX < 100) {
          button.setChecked(true);
          group.uncheckOthers(button);
          if (group.checkedChangeListener != null) {
            group.checkedChangeListener.onCheckedChanged(group, button.getId());
          }
          return true;
        }
        break;

      default:
        break;
    }
    return false;
  }
}
