/*
 * Guide visibility listener that asks the host activity to show the next guide when this guide is
 * dismissed; the shown callback does nothing.
 */
package com.tordeza.clinic.activity;

import com.tordeza.base.support.guideview.GuideBuilder;

public class MainGuideDismissListenerOne implements GuideBuilder.OnVisibilityChangedListener
{
    final ClinicMainActivity host;

    MainGuideDismissListenerOne(ClinicMainActivity activity)
    {
        this.host = activity;
    }

    @Override
    public void onDismiss()
    {
        this.host.showNextGuide();
    }

    @Override
    public void onShown()
    {
    }
}
