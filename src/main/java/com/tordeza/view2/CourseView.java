/*
 * Callbacks for course screens: teacher and own course lists, the introduction, the detail,
 * comments and comment saving.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CourseDetailModel;
import com.tordeza.model.response.CourseIntroduceInfoModel;
import com.tordeza.provider.KnowledgeCommentProvider.CommentResponse.CommentData;

import java.util.List;

/**
 * Course screen without BaseView. showCourseList gets a teacher's courses and showMyCourses
 * the user's own.
 */
public interface CourseView {
    void showCourseList(List<CourseIntroduceInfoModel.Course> courses);
    void showMyCourses(List<CourseIntroduceInfoModel.Course> courses);
    void showCourseIntroduce(CourseIntroduceInfoModel.Data introduceInfo);
    /**
     * Comments arrive as KnowledgeCommentProvider's response data rather than as a course model.
     */
    void showComments(CommentData comments);
    void showIntroduceError(String error);
    void showCommentSaved();
    void showCourseDetail(CourseDetailModel.Data data);
    /**
     * Each load or save has its own error callback taking a message string, so a failure in one
     * request does not reach the others' handlers.
     */
    void showTeacherCoursesError(String error);
    void showMyCoursesError(String error);
    void showDetailError(String error);
    void showCommentsFailure(String error);
    void showCommentSaveError(String error);
}
