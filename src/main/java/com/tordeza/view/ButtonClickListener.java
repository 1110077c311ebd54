package com.tordeza.view;

import android.view.View;

/**
 * The diagnose button of a curtain panel: shows the diagnose panel (tab 3).
 */
class ButtonClickListener implements View.OnClickListener {
    private final CurtainContentView view;

    ButtonClickListener(CurtainContentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.actionCallback != null) {
            view.actionCallback.selectTab(3);
        }
    }
}
