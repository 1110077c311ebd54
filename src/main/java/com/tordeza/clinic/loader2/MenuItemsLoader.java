/*
 * Builds a flat, grouped list from menu items for one patient and status, passing the constant 4
 * as the type argument to every DAO query. Each top-level item yields a title row followed by its
 * child items. The loader also records each group's title position, the group names, and two
 * counts taken from the DAO. The result is null when there are no top-level items.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;
import android.util.SparseIntArray;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.adapter.AccessoryCheckAdapter2;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.manager.ClinicIconUtils;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;

import java.util.ArrayList;
import java.util.List;

public class MenuItemsLoader extends BaseLoader {

    private Context context;
    private String patientId;
    private int statusId;
    public MenuItemsLoader(Context context, String patientId, int statusId) {
        super(context);
        this.context = context;
        this.patientId = patientId;
        this.statusId = statusId;
    }

    @Override
    public Object loadInBackground() {
        return loadMenuResult();
    }

    public MenuItemsResult loadMenuResult() {
        MenuItemsResult result = new MenuItemsResult();
        ArrayList<me.drakeet.multitype.Item> listItems = new ArrayList<>();

        ClinicMenuItemDao menuItemDao = new ClinicMenuItemDao(getContext());
        List<DBClinicMenuItemEntry> menuItems = menuItemDao.queryByStatusAndDisposeType(patientId, statusId, 4);
        // Returns null, not an empty result, so callers must check for null before calling the
        // getters.
        if (menuItems == null || menuItems.size() == 0) {
            return null;
        }

        ArrayList<String> groupTitles = new ArrayList<>();
        SparseIntArray intArray = new SparseIntArray();
        int count = menuItems.size();
        // child items are numbered continuously across all groups
        int sn = 1;
        for (int i = 0; i < count; i++) {
            DBClinicMenuItemEntry entry = menuItems.get(i);
            String dispose_name = entry.getName();
            String dispose_id = entry.getDisposeId();

            // Maps each group index to its title's position in the flat list. Example: group A
            // with two children and group B with one put the titles at 0 and 3, so indexMap is {0:
            // 0, 1: 3}, and the children are numbered 1, 2, 3.
            intArray.put(i, listItems.size());
            groupTitles.add(dispose_name);
            // The dispose id is parsed with Integer.valueOf to pick the icon, so a non-numeric id
            // throws NumberFormatException.
            listItems.add(new DisposeTitleAdapter.DisposeTitleItem(i, ClinicIconUtils.getTreatSmallIcon(Integer.valueOf(dispose_id)), dispose_name));
            List<DBClinicMenuItemEntry> allItems = menuItemDao.queryChildItems(patientId,
                    statusId, 4, entry.getDisposeId());
            // A group with no children keeps its title row and its index entry but adds no child
            // items.
            if (allItems == null || allItems.size() == 0) {
                continue;
            }
            int size = allItems.size();
            for (int j = 0; j < size; j++) {
                DBClinicMenuItemEntry allItem = allItems.get(j);
                listItems.add(new AccessoryCheckAdapter2.AccessoryItem(allItem, sn++));
            }
        }
        result.setIndexMap(intArray);
        result.setNames(groupTitles);
        // items has no setter, so it is assigned directly through the package-private field.
        result.items = listItems;
        // Both counts come from separate queries with the same arguments, not from the lists built
        // above.
        result.maxCount = menuItemDao.queryMaxCount(patientId, statusId, 4);
        result.doneCount = menuItemDao.countDoneChildItems(patientId, statusId, 4);

        return result;
    }

    /**
     * Holder returned by loadMenuResult. Its fields are package-private and are filled only there.
     */
    public static class MenuItemsResult {

        ArrayList<me.drakeet.multitype.Item> items;

        ArrayList<String> names;

        SparseIntArray indexMap;

        int maxCount;

        int doneCount;

        public ArrayList<me.drakeet.multitype.Item> getItems() {
            return items;
        }

        public ArrayList<String> getNames() {
            return names;
        }

        public void setNames(ArrayList<String> names) {
            this.names = names;
        }

        public SparseIntArray getIndexMap() {
            return indexMap;
        }

        public void setIndexMap(SparseIntArray indexMap) {
            this.indexMap = indexMap;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getDoneCount() {
            return doneCount;
        }
    }
}
