/*
 * Puts a RecyclerView in a bare activity and fills a MultiTypeAdapter with a title, two result
 * items and a divider, with one provider registered per item class. It then forces a layout and
 * checks the texts the providers bound and that both result items share one view type.
 */
package com.tordeza.clinic.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class TreatResultRowsTest {

    /** The treatment result list as ClinicTreatResultActivity wires it: each row is drawn by its class's provider. */
    @Test
    public void eachRowIsBoundByTheProviderOfItsClass() {
        // A plain Activity is the host, so only the list, the adapter and the providers take part.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        List<Object> items = new ArrayList<>();
        items.add(new ResultTitleAdapter.ResultTitleItem("Medication", 0));
        items.add(new TreatResultAdapter.TreatResultItem("Aspirin", 1));
        items.add(new TreatResultAdapter.TreatResultItem("Rest", 2));
        items.add(new CheckDividerAdapter.DividerItem());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(ResultTitleAdapter.ResultTitleItem.class, new ResultTitleAdapter());
        adapter.register(TreatResultAdapter.TreatResultItem.class, new TreatResultAdapter());
        adapter.register(CheckDividerAdapter.DividerItem.class, new CheckDividerAdapter());
        list.setAdapter(adapter);
        // RecyclerView creates and binds its children only during layout; without this measure and
        // the layout below, getChildCount would be 0. The exact 1080 by 1920 size is tall enough
        // for all four rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(4, list.getChildCount());
        assertEquals("Medication", text(list.getChildAt(0), ClinicResourceIds.IdRes.tv_name));
        // Row 2 holds TreatResultItem("Rest", 2), and the expected "2. Rest" pairs the item's
        // number with its text.
        assertEquals("2. Rest", text(list.getChildAt(2), ClinicResourceIds.IdRes.tv_content));
        // Positions 1 and 2 hold different TreatResultItem objects, so equal view types show that
        // the type follows the item's class.
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(2));
    }

    /**
     * Fails with an exception rather than an assertion failure if the row has no TextView under
     * that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
