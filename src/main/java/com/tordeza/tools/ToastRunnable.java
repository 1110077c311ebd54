/*
 * Shows its message as a short toast through the TokenStore's application context; TokenStore
 * posts it to the main Looper.
 */
package com.tordeza.tools;

import android.widget.Toast;

public class ToastRunnable implements Runnable{

    final TokenStore owner;
    final String message;

    ToastRunnable(TokenStore owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(owner.context,message,Toast.LENGTH_SHORT).show();
    }
}
