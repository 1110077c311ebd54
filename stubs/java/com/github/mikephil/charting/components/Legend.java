package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: the legend's
 * settings (the stand-in charts draw no legend).
 */
public class Legend extends ComponentBase {
    public enum LegendForm {
        SQUARE
    }

    public enum LegendPosition {
        ABOVE_CHART_RIGHT
    }

    private LegendForm form = LegendForm.SQUARE;
    private LegendPosition position;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }
}
