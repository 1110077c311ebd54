/*
 * Lays a date picker over the activity's content view and reports the wheels' date through
 * returnData. Unlike the library's picker, show and dismiss add or remove the view at once, with
 * no slide animation.
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Stand-in for Android-PickerView 3.2.7's TimePickerView (not served), written from its callers: a
 * date picker over the activity's content. The app's layout (setLayoutRes) holds its buttons and
 * the year, month and day wheels; show() lays it over the screen on a dimmed backdrop (a tap on the
 * backdrop dismisses), returnData() hands the date the wheels show to the OnTimeSelectListener.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;
        private int contentSize = 17;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private float lineSpacingMultiplier = 1.6f;
        private boolean cyclic;
        private Integer textColorOut;
        private Integer dividerColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setContentSize(int sp) {
            this.contentSize = sp;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTextColorOut(int color) {
            this.textColorOut = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final OnTimeSelectListener listener;
    private final ViewGroup parent;
    private final FrameLayout backdrop;
    private final WheelTime wheelTime;

    private TimePickerView(Builder builder) {
        listener = builder.listener;
        Context context = builder.context;
        parent = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(0x60000000);
        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View content = LayoutInflater.from(context).inflate(builder.layoutRes, backdrop, false);
        content.setClickable(true);
        backdrop.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }

        wheelTime = new WheelTime(content, builder.type);
        // The hours, minutes and seconds labels given to setLabel are dropped here, while the
        // library applies all six.
        wheelTime.setLabels(builder.labels[0], builder.labels[1], builder.labels[2]);
        for (WheelView wheel : wheelTime.getWheels()) {
            wheel.setTextSize(builder.contentSize);
            wheel.setCyclic(builder.cyclic);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            if (builder.textColorOut != null) wheel.setTextColorOut(builder.textColorOut);
            if (builder.dividerColor != null) wheel.setDividerColor(builder.dividerColor);
        }
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        if (start == null || end == null) {
            start = new GregorianCalendar(1900, Calendar.JANUARY, 1);
            end = new GregorianCalendar(2100, Calendar.DECEMBER, 31);
        }
        wheelTime.setRangDate(start, end);
        // The date shown first is the one given, brought into the range.
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        if (date.before(start)) date = start;
        if (date.after(end)) date = end;
        wheelTime.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        if (backdrop.getParent() == null) {
            parent.addView(backdrop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (backdrop.getParent() != null) {
            ((ViewGroup) backdrop.getParent()).removeView(backdrop);
        }
    }

    /** Hands the date the wheels show to the listener (no view started the picker here). */
    public void returnData() {
        if (listener != null) {
            // This stub has no show(View) and always passes null as the view, where the library
            // passes the view that was given to show.
            listener.onTimeSelect(wheelTime.getDate(), null);
        }
    }
}
