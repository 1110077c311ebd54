/*
 * Loads the dispose-type-3 menu entries for one patient and status and returns them as a
 * MenuResult. Alongside the list, the result holds the max and done counts and the list positions
 * of the lab and imaging titles. loadMenu runs one child query per top-level entry, then two count
 * queries once the list is built. The empty flags tell callers whether a lab or imaging title was
 * found at all.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.adapter.AccessoryCheckAdapter.AccessoryCheckItem;
import com.tordeza.clinic.adapter.DisposeTitleAdapter.DisposeTitleItem;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the flat menu list for one patient and status: a title row for each top-level entry,
 * followed by that entry's children.
 */
public class MenuLoader extends BaseLoader {

    /**
     * Both keys are fixed at construction and used in every query of loadMenu.
     */
    private String patientId;
    private int statusId;

    public MenuLoader(Context context, String patientId, int statusId) {
        super(context);
        this.patientId = patientId;
        this.statusId = statusId;
    }

    @Override
    public Object loadInBackground() {
        return loadMenu();
    }

    public MenuResult loadMenu() {
        MenuResult result = new MenuResult();
        ClinicMenuItemDao dao = new ClinicMenuItemDao(getContext());
        // Every query here passes the same dispose type 3, so the children, the max count and the done
        // count all use one filter.
        List<DBClinicMenuItemEntry> entries = dao.queryByStatusAndDisposeType(patientId, statusId, 3);

        // Null or empty top-level results return null rather than an empty MenuResult, so callers
        // must check for null.
        if (entries == null || entries.size() == 0)
            return null;

        ArrayList<me.drakeet.multitype.Item> listItems = new ArrayList<>();
        int size = entries.size();

        // Child rows are numbered from 1 across all titles, so numbering continues from one
        // title's children into the next instead of restarting.
        int counter = 1;

        for (int index = 0; index < size; index++) {
            DBClinicMenuItemEntry entry = entries.get(index);
            String name = entry.getName();

            // Stores the index the title row is about to take, before it is added, and clears the
            // empty flag. A later matching name overwrites the index.
            if (name.contains("影像")) {
                result.imagingIndex = listItems.size();
                result.imagingEmpty = false;
            }

            if (name.contains("实验室")) {
                result.labIndex = listItems.size();
                result.labEmpty = false;
            }

            // The title keeps the entry's index in the query result, not its index in listItems.
            // For top entries X with two children, Y with none and Z with one, the list is X, 1,
            // 2, Y, Z, 3, and a lab name on Z gives labIndex 4.
            DisposeTitleItem titleItem = new DisposeTitleItem(index, name);
            listItems.add(titleItem);

            List<DBClinicMenuItemEntry> children = dao.queryChildItems(patientId, statusId, 3, entry.getDisposeId());
            // A title with no children stays in the list with nothing under it.
            if (children == null || children.size() == 0)
                continue;

            int sizeChildren = children.size();

            for (int childIndex = 0; childIndex < sizeChildren; childIndex++) {
                DBClinicMenuItemEntry child = children.get(childIndex);

                // Null children are skipped without taking a number, so the numbers stay
                // contiguous.
                if (child == null)
                    continue;

                AccessoryCheckItem childItem = new AccessoryCheckItem(counter, children.get(childIndex));
                listItems.add(childItem);
                counter++;
            }
        }

        // Both counts are read after the list is built and use the same patient, status and
        // dispose type as the list.
        result.maxCount = dao.queryMaxCount(patientId, statusId, 3);
        result.doneCount = dao.countDoneChildItems(patientId, statusId, 3);

        result.items = listItems;
        return result;
    }

    /**
     * labIndex and imagingIndex stay 0 unless a matching name was seen, so they mean something
     * only when the matching empty flag is false.
     */
    public static class MenuResult {

        ArrayList<me.drakeet.multitype.Item> items;

        int maxCount;

        int doneCount;

        int labIndex;

        int imagingIndex;

        boolean labEmpty = true;

        boolean imagingEmpty = true;

        public int getLabIndex() {
            return labIndex;
        }

        public int getImagingIndex() {
            return imagingIndex;
        }

        public ArrayList<me.drakeet.multitype.Item> getItems() {
            return items;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getDoneCount() {
            return doneCount;
        }

        public boolean isLabEmpty() {
            return labEmpty;
        }

        public boolean isImagingEmpty() {
            return imagingEmpty;
        }
    }

}
