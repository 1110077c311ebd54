/*
 * Opens or closes a section under its title in DiagnosticLogFragment's list. It inserts that
 * section's rows from catalogMap into diagnosticItems, or removes them, and notifies the adapter
 * of the range. It then moves every recorded catalogPositions entry that lies after the title by
 * the same count.
 */
package com.tordeza.activity.fragment;

import android.view.View;

import java.util.ArrayList;

import me.drakeet.multitype.Item;

/**
 * A tap on a collected-information title shows its rows (kept in catalogMap under the title's
 * section id) under it, a second tap hides them again; sections further down move with them.
 */
public class DiagnosticLogToggleListener implements com.tordeza.provider.DiagnosticDisposeTitleProvider.TitleExpandListener {
    final DiagnosticLogFragment fragment;

    DiagnosticLogToggleListener(DiagnosticLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleClick(View v, int position, String sectionId, boolean expand) {
        ArrayList<Item> rows = fragment.catalogMap == null ? null : fragment.catalogMap.get(sectionId);
        if (rows == null || rows.isEmpty() || position < 0) {
            return;
        }
        ArrayList<Item> items = fragment.diagnosticItems;
        // Open or closed is decided by object identity: if the title is at 2 and item 3 is the
        // same object as rows[0], the section counts as open and items 3 to 5 of a 3-row section
        // are removed.
        boolean shown = position + 1 < items.size() && items.get(position + 1) == rows.get(0);
        if (shown) {
            // Clearing the subList removes those rows from diagnosticItems in place.
            items.subList(position + 1, position + 1 + rows.size()).clear();
            fragment.multiTypeAdapter.notifyItemRangeRemoved(position + 1, rows.size());
        } else {
            items.addAll(position + 1, rows);
            fragment.multiTypeAdapter.notifyItemRangeInserted(position + 1, rows.size());
        }
        // Later titles move by the row count, so opening 3 rows under a title at 2 moves a title
        // at 6 to 9.
        int shift = shown ? -rows.size() : rows.size();
        for (int i = 0; i < fragment.catalogPositions.size(); i++) {
            if (fragment.catalogPositions.valueAt(i) > position) {
                fragment.catalogPositions.put(fragment.catalogPositions.keyAt(i), fragment.catalogPositions.valueAt(i) + shift);
            }
        }
    }
}
