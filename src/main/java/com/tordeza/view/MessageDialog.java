package com.tordeza.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;

/**
 * A short result message: an icon, a title and, when given, a line of content. The caller shows
 * and dismisses it.
 */
public class MessageDialog extends Dialog {

    public MessageDialog(Context context, String title, String content, int iconRes) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_message_tip);
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(iconRes);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView contentView = (TextView) findViewById(R.id.tv_content);
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }
}
