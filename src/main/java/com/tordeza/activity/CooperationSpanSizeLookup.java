/*
 * Makes grid position 0 span 3 columns and every other item span 1, so in a three-span grid the
 * first item fills a row.
 */
package com.tordeza.activity;

import android.support.v7.widget.GridLayoutManager;

public class CooperationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	final CooperationActivity activity;
	CooperationSpanSizeLookup(CooperationActivity activity) {
		this.activity = activity;
	}
	@Override
	public int getSpanSize(int i) {
		return i == 0 ? 3 : 1;
	}
}
