/*
 * Builds a grouped, flat list for one patient and status. For each top-level menu entry of dispose
 * type 1, it adds a title item followed by that entry's child items, numbered in one running
 * sequence across groups. loadMenuItems returns a MenuResult holding the flat item list, a map
 * from group position to the title's index, the group names, the child entries whose done type is
 * 1, and two totals read from the DAO. When there are no top-level entries it returns null, not an
 * empty result.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;
import android.util.SparseIntArray;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;
import com.tordeza.clinic.adapter.InquiryMenuDelegate;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

public class MenuLoader2 extends BaseLoader {
    private String patientId;
    private int statusId;

    public MenuLoader2(Context context, String patientId, int statusId) {
        super(context);
        this.patientId = patientId;
        this.statusId = statusId;
    }


    @Override
    public Object loadInBackground() {
        return loadMenuItems();
    }

    /**
     * 就诊列表查询
     */
    public MenuResult loadMenuItems() {
        MenuResult result = new MenuResult();
        ArrayList<Item> items = new ArrayList<>();
        ClinicMenuItemDao menuItemDao = new ClinicMenuItemDao(getContext());
        List<DBClinicMenuItemEntry> entries = menuItemDao.queryByStatusAndDisposeType(patientId, statusId, 1);

        if (null == entries || 0 == entries.size()) return null;

        // running number shown on every child item, across all groups
        int serial = 1;
        ArrayList<String> names = new ArrayList<>();
        ArrayList<DBClinicMenuItemEntry> doneEntries = new ArrayList<>();
        SparseIntArray indexMap = new SparseIntArray();
        DBClinicMenuItemEntry parentEntry;
        DisposeTitleAdapter.DisposeTitleItem titleItem;
        List<DBClinicMenuItemEntry> childItems;
        for (int i = 0, count = entries.size(); i < count; i++) {
            parentEntry = entries.get(i);
            String parentName = parentEntry.getName();
            // Records where group i's title sits in the flat list. For example, group 0 with three
            // children followed by group 1 gives 0→0 and 1→4. names uses the same group position
            // i.
            indexMap.put(i, items.size());
            names.add(parentName);
            titleItem = new DisposeTitleAdapter.DisposeTitleItem(i, parentName);
            items.add(titleItem);
            childItems = menuItemDao.queryChildItems(patientId, statusId, 1, parentEntry.getDisposeId());
            // A group with no children still keeps its title, name and index entry; only the child
            // loop is skipped.
            if (null == childItems || 0 == childItems.size()) continue;

            for (int j = 0, dividerCount = childItems.size(); j < dividerCount; j++) {
                DBClinicMenuItemEntry entry = childItems.get(j);
                if (1 == entry.getDoneType()) {
                    doneEntries.add(entry);
                }
                // The serial is not reset per group. With two children in group 0 and three in
                // group 1, the second group's children are numbered 3, 4 and 5.
                items.add(new InquiryMenuDelegate.InquiryMenuItem(entry, serial));
                serial++;
            }
        }
        result.setIndexMap(indexMap);
        result.setNames(names);
        result.setEntries(doneEntries);
        result.items = items;

        // Both totals come from separate DAO queries, not from counting the items built in the
        // loop above.
        result.maxCount = menuItemDao.queryMaxCount(patientId, statusId, 1);
        result.doneCount = menuItemDao.countDoneChildItems(patientId, statusId, 1);

        return result;
    }

    /**
     * A plain holder filled by loadMenuItems. items, maxCount and doneCount have only getters and
     * are assigned directly through package access.
     */
    public static class MenuResult {
        SparseIntArray indexMap;
        ArrayList<String> names;
        ArrayList<DBClinicMenuItemEntry> entries;
        ArrayList<Item> items;
        int maxCount;
        int doneCount;

        public SparseIntArray getIndexMap() {
            return indexMap;
        }

        public void setIndexMap(SparseIntArray indexMap) {
            this.indexMap = indexMap;
        }

        public ArrayList<String> getNames() {
            return names;
        }

        public void setNames(ArrayList<String> names) {
            this.names = names;
        }

        public ArrayList<DBClinicMenuItemEntry> getEntries() {
            return entries;
        }

        public void setEntries(ArrayList<DBClinicMenuItemEntry> entries) {
            this.entries = entries;
        }

        public ArrayList<Item> getItems() {
            return items;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getDoneCount() {
            return doneCount;
        }
    }

}
