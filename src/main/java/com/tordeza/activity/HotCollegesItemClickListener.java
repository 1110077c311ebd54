/*
 * Handles a tap on a row of the hot-colleges list. It reads the CollegeInfo tag that the row view
 * holds under the item_hot_college layout id, then closes the activity. A supporting patch can
 * replace the whole handler.
 */
package com.tordeza.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.model.entry.CollegeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotCollegesItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final HotCollegesActivity activity;

    HotCollegesItemClickListener(HotCollegesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(
                new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3548)) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3548);
            return;
        }
        // The key must match the one used when the tag was set. A tag of another type throws
        // ClassCastException before finish is reached.
        CollegeInfo info = (CollegeInfo) view.getTag(R.layout.item_hot_college);
        activity.finish();
    }
}
