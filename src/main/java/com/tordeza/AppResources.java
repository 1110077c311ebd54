package com.tordeza;

/**
 * The app's attribute sets that its custom views read (res/values/attrs.xml).
 */
public class AppResources {

    public static class StyleableAttrs {
        public static final int[] RadiusImageView = R.styleable.RadiusImageView;
        public static final int[] CircleProgressView = R.styleable.CircleProgressView;
    }
}
