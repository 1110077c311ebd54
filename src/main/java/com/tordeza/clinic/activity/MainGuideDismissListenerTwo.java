/*
 * Guide visibility listener that asks the host activity to show its back guide once this guide is
 * dismissed; the shown callback is left empty.
 */
package com.tordeza.clinic.activity;

import com.tordeza.base.support.guideview.GuideBuilder;

public class MainGuideDismissListenerTwo
        implements GuideBuilder.OnVisibilityChangedListener {
    final ClinicMainActivity host;

    MainGuideDismissListenerTwo(ClinicMainActivity activity) {
        this.host = activity;
    }

    @Override
    public void onDismiss() {
        this.host.showBackGuide();
    }

    @Override
    public void onShown() {
    }
}
