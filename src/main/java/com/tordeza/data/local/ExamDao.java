/*
 * Reads and writes rows of the exam table through the typed ORM DAO that TypedDaoHelper gets from
 * the shared MqbDbHelper database. updateExamScore scores local exams. getUnsyncedExams lists
 * exams that are finished but have no server id, and markSynced stores the server id, which drops
 * the exam from that list. findOrCreateExam goes the other way, turning a server history record
 * into a local finished exam only once. Each method catches SQLException, prints it, and returns
 * false, null or nothing.
 */
package com.tordeza.data.local;

import android.content.Context;

import com.tordeza.application.MyApplication;
import com.tordeza.model.entry.TestingHisRecordItem;
import com.tordeza.model.entry.mpb.MqbExam;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.sql.SQLException;
import java.util.List;

public class ExamDao extends TypedDaoHelper<MqbExam> {
    /**
     * Set by the hot-patch runtime. While it is null each method runs its own body. Otherwise a
     * supported method's arguments are boxed and handed to PatchProxy, and its result is returned
     * instead.
     */
    public static ChangeQuickRedirect patchRedirect;

    public ExamDao(Context context) {
        super(context, new MqbExam());
    }


    /**
     * Updates the row whose primary key is examId. It returns true only when at least one row
     * changed, so an unknown id gives false, just as a SQL error does.
     */
    public boolean updateExamScore(long examId, long time, float score, boolean finish) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(examId), new Long(time), new Float(score), new Boolean(finish)}, this, patchRedirect, false, 5325)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(examId), new Long(time), new Float(score), new Boolean(finish)}, this, patchRedirect, false, 5325)).booleanValue();
        }
        boolean ret = true;
        try {
            UpdateBuilder<MqbExam, Integer> updateBuilder = dao.updateBuilder();
            updateBuilder.where().eq("id", examId);
            updateBuilder.updateColumnValue("consume_time", time);
            updateBuilder.updateColumnValue("score", score);
            // Finish is only set here, never cleared: passing false leaves an earlier finished
            // state in place.
            if (finish) {
                updateBuilder.updateColumnValue("finish", MqbExam.FINISH);
            }
            ret = updateBuilder.update() > 0;
        } catch (SQLException e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }

    public MqbExam findOrCreateExam(TestingHisRecordItem testingHisRecordItem) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{testingHisRecordItem}, this, patchRedirect, false, 5326)) {
            return (MqbExam) PatchProxy.accessDispatch(new Object[]{testingHisRecordItem}, this, patchRedirect, false, 5326);
        }
        try {
            // Server records are matched on server_id, so repeated calls with the same record
            // return the stored row instead of adding another.
            MqbExam tempExam = queryForFirst("server_id", testingHisRecordItem.getId());
            if (tempExam == null) {
                tempExam = new MqbExam();
                // A new row belongs to whichever user is current at call time and is marked
                // finished at once. Its server id is set, so getUnsyncedExams does not list it
                // unless the record's id is null.
                tempExam.setUserId(Long.valueOf(MyApplication.getInstance().getCurrentUserId()));
                tempExam.setTotal(testingHisRecordItem.getTotal());
                tempExam.setConsumeTime(testingHisRecordItem.getConsumeTime());
                tempExam.setSchoolId(testingHisRecordItem.getSchoolId());
                tempExam.setScore(testingHisRecordItem.getScore());

                tempExam.setServerId(testingHisRecordItem.getId());
                tempExam.setFinish(MqbExam.FINISH);

                return dao.createIfNotExists(tempExam);
            }
            return tempExam;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lists exams that are finished yet have no server id, so exams that were never finished are
     * left out even if never uploaded. Returns null on a SQL error.
     */
    public List<MqbExam> getUnsyncedExams() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5327)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5327);
        }
        try {
            QueryBuilder<MqbExam, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().isNull("server_id").and().eq("finish", MqbExam.FINISH);
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }


    public void markSynced(long examId, long serverId) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(examId), new Long(serverId)}, this, patchRedirect, false, 5328)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(examId), new Long(serverId)}, this, patchRedirect, false, 5328);
            return;
        }
        try {
            UpdateBuilder<MqbExam, Integer> updateBuilder = dao.updateBuilder();
            updateBuilder.where().eq("id", examId);
            // Writing server_id is what removes the exam from getUnsyncedExams, and finish is
            // written again so the row ends up finished. Failures are only printed, so a caller
            // cannot tell whether the mark took.
            updateBuilder.updateColumnValue("server_id", serverId);
            updateBuilder.updateColumnValue("finish", MqbExam.FINISH);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
