/*
 * Forwards a button tap to the owning ContinueButtonAdapter's listener, and skips the call when no
 * listener was given.
 */
package com.tordeza.questionbank.answer;

import android.view.View;

public class ContinueClickListener implements View.OnClickListener {

    final ContinueButtonAdapter adapter;
    ContinueClickListener(ContinueButtonAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onClick(View view) {
        if(adapter.listener!=null){
            adapter.listener.onContinue();
        }
    }
}
