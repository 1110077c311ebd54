/*
 * Stores per-question answer rows for exams and turns them into scores and upload models.
 * saveDetail, also reached through createOrUpdate, keeps one row per exam and question number.
 * buildExamResult loads an exam's rows and picks the mini or full section bounds from the exam's
 * total. scoreDetails then walks the rows once, adding points and counting right, wrong and undone
 * answers while copying each row into a CommitExamDetailsModel. buildUnfinishedExam reads the exam
 * row through a new ExamDao, runs that scoring and adds the exam's time, school and total;
 * getDetailModels builds the same per-question models without scoring.
 */
package com.tordeza.data.local;

import android.content.Context;

import com.tordeza.model.entry.CommitExamDetailsModel;
import com.tordeza.model.entry.mpb.MqbExam;
import com.tordeza.model.entry.mpb.MqbExamDetail;
import com.tordeza.model.entry.mpb.SelfExaminationResultModel;
import com.tordeza.model.entry.mpb.UnFinishedExamModel;
import com.j256.ormlite.stmt.QueryBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw TypedDaoHelper, which is why createOrUpdate below takes an Object and casts it.
 */
public class ExamDetailDao extends TypedDaoHelper {
    public static ChangeQuickRedirect patchRedirect;

    public ExamDetailDao(Context context) {
        super(context, new MqbExamDetail());
    }


    /**
     * Returns null when the exam row is missing, when it has no detail rows, or on a SQL error, so
     * callers cannot tell these cases apart.
     */
    public UnFinishedExamModel buildUnfinishedExam(long examId) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(examId)}, this, patchRedirect, false, 5338)) {
            return (UnFinishedExamModel) PatchProxy.accessDispatch(new Object[]{new Long(examId)}, this, patchRedirect, false, 5338);
        }
        try {
            ExamDao examDao = new ExamDao(context);
            // The long id is turned into an Integer through its decimal string, so it must fit in
            // an int. A larger value throws NumberFormatException, which the catch below does not
            // handle.
            MqbExam tempExam = examDao.getDao().queryForId(Integer.valueOf(examId + ""));
            if (tempExam == null) {
                return null;
            }
            // A null total is passed as 0, so the section bounds are then chosen by comparing 0
            // with TOTAL_MINI.
            SelfExaminationResultModel resultModel = buildExamResult(tempExam.getId().longValue(), tempExam.getTotal() == null ? 0 : tempExam.getTotal().intValue());
            UnFinishedExamModel unFinishedExamModel = new UnFinishedExamModel();
            // Null here means the exam has no detail rows yet.
            if (resultModel == null) {
                return null;
            }
            unFinishedExamModel.setScore(resultModel.getScore());
            unFinishedExamModel.setCountRight(resultModel.getCountRight());
            unFinishedExamModel.setCountWrong(resultModel.getCountWrong());
            unFinishedExamModel.setCountUndo(resultModel.getCountUndo());
            // Time and mode are set only when the exam row holds them, and the model keeps its own
            // defaults otherwise. Mode takes the exam's total.
            Long consumeTime = tempExam.getConsumeTime();
            if (consumeTime != null) {
                unFinishedExamModel.setTime(consumeTime);
            }
            unFinishedExamModel.setSchoolId(tempExam.getSchoolId());
            if (tempExam.getTotal() != null) {
                unFinishedExamModel.setMode(tempExam.getTotal());
            }
            return unFinishedExamModel;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Scores the details of examId. Only a total equal to TOTAL_MINI uses the mini section bounds,
     * and any other total uses the full ones.
     */
    public SelfExaminationResultModel buildExamResult(long examId, int total) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(examId), new Integer(total)}, this, patchRedirect, false, 5339)) {
            return (SelfExaminationResultModel) PatchProxy.accessDispatch(new Object[]{new Long(examId), new Integer(total)}, this, patchRedirect, false, 5339);
        }
        List<MqbExamDetail> list = query("exam_id", Long.valueOf(examId));
        // An exam with no details gives null rather than an all-zero result.
        if (list == null || list.size() == 0) {
            return null;
        }

        SelfExaminationResultModel selfExaminationResultModel = MqbExam.TOTAL_MINI == total
                ? scoreDetails(list, MqbExam.MINI_SINGLE, MqbExam.MINI_A, MqbExam.MINI_B)
                : scoreDetails(list, MqbExam.FULL_SINGLE, MqbExam.FULL_A, MqbExam.FULL_B);

        // scoreDetails does not know the exam id, so it is stamped on here.
        selfExaminationResultModel.setExamId(examId);

        return selfExaminationResultModel;

    }

    // Points per correct answer depend on which section (bounded by first/second/third) the question falls in
    private SelfExaminationResultModel scoreDetails(List<MqbExamDetail> list, int first, int second, int third) {
        // The bounds must ascend, first < second < third. Each row lands in the first range it
        // fits: up to first, then up to second, then up to third, then anything above third. With
        // bounds 10, 20, 30, a right answer to question 15 adds SCORE_A and one to question 31
        // adds SCORE_MULTIPLE, while wrong and undone answers add nothing.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{list, new Integer(first), new Integer(second), new Integer(third)}, this, patchRedirect, false, 5340)) {
            return (SelfExaminationResultModel) PatchProxy.accessDispatch(new Object[]{list, new Integer(first), new Integer(second), new Integer(third)}, this, patchRedirect, false, 5340);
        }
        SelfExaminationResultModel selfExaminationResultModel = new SelfExaminationResultModel();
        List<CommitExamDetailsModel> commitExamDetailsModels = new ArrayList();
        float score = 0.0f;
        int countRight = 0;
        int countWrong = 0;
        int countUndo = 0;
        for (MqbExamDetail detail : list) {
            int questionNum = detail.getQuestionNum();
            // Any completeType that is neither right nor wrong counts as undone. Each row raises
            // exactly one counter, so right + wrong + undo equals the number of rows.
            int completeType = detail.getCompleteType();
            if (questionNum <= first) {
                if (completeType == MqbExamDetail.COMPLETE_TYPE_RIGHT) {
                    score += MqbExam.SCORE_SINGLE;
                    countRight++;
                } else if (completeType == MqbExamDetail.COMPLETE_TYPE_WRONG) {
                    countWrong++;
                } else {
                    countUndo++;
                }
            } else if (questionNum > first && questionNum <= second) {
                if (completeType == MqbExamDetail.COMPLETE_TYPE_RIGHT) {
                    score += MqbExam.SCORE_A;
                    countRight++;
                } else if (completeType == MqbExamDetail.COMPLETE_TYPE_WRONG) {
                    countWrong++;
                } else {
                    countUndo++;
                }
            } else if (questionNum > second && questionNum <= third) {
                if (completeType == MqbExamDetail.COMPLETE_TYPE_RIGHT) {
                    score += MqbExam.SCORE_B;
                    countRight++;
                } else if (completeType == MqbExamDetail.COMPLETE_TYPE_WRONG) {
                    countWrong++;
                } else {
                    countUndo++;
                }
            } else if (completeType == MqbExamDetail.COMPLETE_TYPE_RIGHT) {
                score += MqbExam.SCORE_MULTIPLE;
                countRight++;
            } else if (completeType == MqbExamDetail.COMPLETE_TYPE_WRONG) {
                countWrong++;
            } else {
                countUndo++;
            }


            // Each row, whatever its section or status, becomes one upload model in query order.
            // The question number travels as the random id, as in getDetailModels.
            CommitExamDetailsModel commitExamDetailsModel = new CommitExamDetailsModel();
            commitExamDetailsModel.setCompleteType(detail.getCompleteType());
            commitExamDetailsModel.setQuestionCode(detail.getQuestionCode());
            commitExamDetailsModel.setRandomId(detail.getQuestionNum());
            commitExamDetailsModel.setCustomSolution(detail.getSolution());
            commitExamDetailsModels.add(commitExamDetailsModel);

        }
        selfExaminationResultModel.setScore(score);
        selfExaminationResultModel.setCountRight(countRight);
        selfExaminationResultModel.setCountWrong(countWrong);
        selfExaminationResultModel.setCountUndo(countUndo);
        selfExaminationResultModel.setDetails(commitExamDetailsModels);
        return selfExaminationResultModel;
    }


    /**
     * Upserts on the pair (exam_id, question_num). An existing row's id is copied onto the
     * argument, so the update overwrites that row instead of creating a second answer for the same
     * question.
     */
    public void saveDetail(MqbExamDetail mqbExamDetail) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{mqbExamDetail}, this, patchRedirect, false, 5341)) {
            PatchProxy.accessDispatchVoid(new Object[]{mqbExamDetail}, this, patchRedirect, false, 5341);
            return;
        }
        try {
            QueryBuilder<MqbExamDetail, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("exam_id", mqbExamDetail.getExamId()).and().eq("question_num", mqbExamDetail.getQuestionNum());
            List<MqbExamDetail> tempDetails = queryBuilder.query();
            // When several rows match, only the first one is updated.
            if (tempDetails == null || tempDetails.size() == 0) {
                dao.create(mqbExamDetail);
            } else if (tempDetails.get(0) == null) {

                dao.create(mqbExamDetail);
            } else {
                mqbExamDetail.setId(tempDetails.get(0).getId());
                dao.update(mqbExamDetail);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据考试id获取详情数量
     */
    public int countDetails(long localExamId) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(localExamId)}, this, patchRedirect, false, 5342)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(localExamId)}, this, patchRedirect, false, 5342)).intValue();
        }
        try {
            // Loads every matching row just to count them. 0 comes back both when there are none
            // and on a SQL error.
            QueryBuilder<MqbExamDetail, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("exam_id", localExamId);
            return queryBuilder.query().size();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }

    }


    /**
     * Sends the generic save path through saveDetail so it also keeps one row per question. The
     * argument must be an MqbExamDetail, or the cast throws.
     */
    @Override
    public void createOrUpdate(Object object) {
        saveDetail((MqbExamDetail) object);
    }


    /**
     * Uses the same per-question mapping as scoreDetails but skips scoring, for callers that only
     * need the answers.
     */
    public List<CommitExamDetailsModel> getDetailModels(long examId) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(examId)}, this, patchRedirect, false, 5344)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(examId)}, this, patchRedirect, false, 5344);
        }
        List<MqbExamDetail> details = query("exam_id", Long.valueOf(examId));
        List<CommitExamDetailsModel> detailsModels = new ArrayList();
        for (MqbExamDetail detail : details) {
            CommitExamDetailsModel commitExamDetailsModel = new CommitExamDetailsModel();
            commitExamDetailsModel.setCompleteType(detail.getCompleteType());
            commitExamDetailsModel.setQuestionCode(detail.getQuestionCode());
            commitExamDetailsModel.setRandomId(detail.getQuestionNum());
            commitExamDetailsModel.setCustomSolution(detail.getSolution());
            detailsModels.add(commitExamDetailsModel);
        }
        return detailsModels;
    }
}
