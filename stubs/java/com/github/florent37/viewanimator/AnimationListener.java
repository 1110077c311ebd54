/*
 * Stand-in for ViewAnimator's AnimationListener (animation library, not served by the registry).
 * Written from the app's callers: told when a step starts and stops, and fed each value of a
 * custom animation together with the view it runs on.
 */
package com.github.florent37.viewanimator;

import android.view.View;

public interface AnimationListener {

    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }

    interface Update<V extends View> {
        void update(V view, float value);
    }
}
