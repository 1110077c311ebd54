package com.tordeza.scan;

import com.tordeza.R;

/**
 * The scanner's resource ids, grouped by kind: each is the app's R id of the same name.
 */
public final class ScanResources {

    public static final class ColorResources {
        public static final int viewfinder_mask = R.color.viewfinder_mask;
        public static final int result_view = R.color.result_view;
        public static final int possible_result_points = R.color.possible_result_points;
    }

    public static final class StringResources {
        public static final int scan_text = R.string.scan_text;
    }
}
