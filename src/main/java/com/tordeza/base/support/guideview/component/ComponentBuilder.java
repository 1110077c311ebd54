/*
 * Collects the settings that guide-view component builders share, using chained setters that each
 * store one value and return this. Subclasses read the protected fields directly, choose which
 * ones to use, and create the component in build.
 */
package com.tordeza.base.support.guideview.component;

import android.text.Spanned;

import com.tordeza.base.support.guideview.Component;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class ComponentBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Spanned content;
    protected int imageRes;
    protected int textPosition;
    /**
     * Both positions default to 32 unless they are set. content has no default and stays null if
     * content() is never called, and that null is passed on to the component.
     */
    protected int imagePosition = 32;
    protected int fitPosition = 32;
    protected boolean arrowToLeft = false;

    public ComponentBuilder content(Spanned content) {
        this.content = content;
        return this;
    }

    public ComponentBuilder imageRes(int res) {
        this.imageRes = res;
        return this;
    }

    public ComponentBuilder fitPosition(int fitPosition) {
        this.fitPosition = fitPosition;
        return this;
    }

    public ComponentBuilder imagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
        return this;
    }

    public ComponentBuilder textPosition(int imagePosition) {
        this.textPosition=imagePosition;
        return this;
    }

    public ComponentBuilder arrowToLeft(boolean arrowToLeft) {
        this.arrowToLeft = arrowToLeft;
        return this;
    }

    public abstract Component build();
}
