/*
 * Keeps the search-keyword history in its own table through the shared ORM helper. addRecord saves
 * a word only when containsRecord finds no exact match among searchRecords' substring matches.
 * getRecentRecords returns the last ten rows in table order. clearRecords removes all rows and
 * deleteRecord removes one by id. SQL errors are printed, and the search and list methods then
 * return null.
 */
package com.tordeza.data.local;

import android.content.Context;

import com.tordeza.base.db.TordeZaDaoHelper;
import com.tordeza.model.entry.HistoryRecordModel;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.sql.SQLException;
import java.util.List;

public class HistoryRecordDao extends TordeZaDaoHelper<HistoryRecordModel> {
    public static ChangeQuickRedirect patchRedirect;

    public HistoryRecordDao(Context context) {
        super(context, new HistoryRecordModel());
    }

    /**
     * 根据关键字查询搜索记录
     */
    public List<HistoryRecordModel> searchRecords(String keyword) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{keyword}, this, patchRedirect, false, 5345)) {
            return (List) PatchProxy.accessDispatch(new Object[]{keyword}, this, patchRedirect, false, 5345);
        }
        List<HistoryRecordModel> list = null;
        try {
            QueryBuilder<HistoryRecordModel, Integer> queryBuilder = dao.queryBuilder();
            // The pattern is bound through SelectArg, so quotes in the keyword are passed as data.
            // Any % or _ in the keyword still acts as a LIKE wildcard.
            queryBuilder.where().like("record", new SelectArg("%" + keyword + "%"));
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return list;
        }
    }

    public List<HistoryRecordModel> getRecentRecords() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5346)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5346);
        }
        List<HistoryRecordModel> list = null;
        try {
            // Takes the last ten rows in the order queryForAll returns them, e.g. with 25 rows it
            // is subList(15, 25). The result is a view backed by the full list, not a new list.
            List<HistoryRecordModel> historyRecordModels = dao.queryForAll();
            list = historyRecordModels;
            if (historyRecordModels.size() > 10) {
                list = historyRecordModels.subList(historyRecordModels.size() - 10, historyRecordModels.size());
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }


    public void addRecord(String word) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{word}, this, patchRedirect, false, 5347)) {
            PatchProxy.accessDispatchVoid(new Object[]{word}, this, patchRedirect, false, 5347);
            return;
        }
        try {
            // Only words with no exact match already stored are added, so the history holds each
            // word once.
            if (!containsRecord(word)) {
                HistoryRecordModel historyRecordModel = new HistoryRecordModel();
                historyRecordModel.setRecord(word);
                dao.createIfNotExists(historyRecordModel);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void clearRecords() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5348)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 5348);
            return;
        }
        try {
            // A delete builder with no where clause removes every row.
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void deleteRecord(HistoryRecordModel item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, 5349)) {
            PatchProxy.accessDispatchVoid(new Object[]{item}, this, patchRedirect, false, 5349);
            return;
        }
        try {
            dao.deleteById(item.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean containsRecord(String word) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{word}, this, patchRedirect, false, 5350)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{word}, this, patchRedirect, false, 5350)).booleanValue();
        }
        // LIKE also returns longer words that contain this one, so an exact equals is needed. A
        // null list from a SQL error counts as not found.
        List<HistoryRecordModel> historyRecordModels = searchRecords(word);
        if (historyRecordModels != null) {
            for (HistoryRecordModel historyRecordModel : historyRecordModels) {
                if (word.equals(historyRecordModel.getRecord())) {
                    return true;
                }
            }
        }
        return false;
    }


}
