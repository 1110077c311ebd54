/*
 * builder() turns the items present at that moment into views. Items added afterwards appear only
 * if builder() is called again, and each call replaces the dialog. setCancelable and show use the
 * dialog directly, so they must come after builder(). A tap on the cancel row only dismisses the
 * sheet.
 */
package com.tordeza.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices at the bottom of the screen with a cancel row under them. Items are added
 * first, then builder() makes the dialog and show() shows it. A tap dismisses the sheet and tells
 * the item's listener its number, counted from 1 in the order added.
 */
public class ActionSheetDialog {

    /**
     * Black is the only colour, and its int is applied as the text colour of the item's row.
     */
    public enum SheetItemColor {
        Black(Color.BLACK);

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private final List<SheetItem> items = new ArrayList<>();
    private Dialog dialog;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(text, color, listener));
        return this;
    }

    public ActionSheetDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            final SheetItem item = items.get(i);
            // For example, the third item added reports 3.
            final int which = i + 1;
            content.addView(row(item.text, item.color.color), rowParams(density));
            // The content starts empty and item rows come before the cancel row, so child i is the
            // row just added.
            content.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener, so the listener can open another
                    // dialog. The field is read at tap time, so it refers to the newest dialog
                    // from builder().
                    dialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            });
        }
        // The cancel row calls no item listener.
        TextView cancel = row(context.getString(R.string.cancel), Color.GRAY);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = rowParams(density);
        // An 8dp gap sets the cancel row apart from the items.
        cancelParams.topMargin = (int) (8 * density);
        content.addView(cancel, cancelParams);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // The sheet sits at the bottom, and setLayout below stretches it across the full
            // width.
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /**
     * One flag governs both the back key and a touch outside the sheet.
     */
    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /** Closes the sheet if it was built and is showing. */
    public void dismiss() {
        // The null check lets this run before builder() has made a dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    private static LinearLayout.LayoutParams rowParams(float density) {
        // Rows are 48dp tall, so a density of 2 gives 96 pixels.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
    }

    private static class SheetItem {
        final String text;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }
}
