/*
 * Base for the clinic status step fragments. It holds the ActionCallback that subclasses call when
 * the user confirms a step.
 */
package com.tordeza.clinic.fragment;

import com.tordeza.base.base.BaseFragment;
import com.tordeza.clinic.view2.ActionCallback;

public abstract class ClinicStatusBaseFragment extends BaseFragment {
    protected ActionCallback statusPresenter;

    /**
     * Must be called before the user can press a subclass's confirm button, because those handlers
     * call statusPresenter directly.
     */
    public void setStatusPresenter(ActionCallback statusPresenter) {
        this.statusPresenter = statusPresenter;
    }

}
