package com.tordeza.view2;

import com.tordeza.model.response.CourseDetailModel;
import com.tordeza.model.response.CourseIntroduceInfoModel;
import com.tordeza.provider.KnowledgeCommentProvider.CommentResponse.CommentData;

import java.util.List;

/**
 * Course screen without BaseView. showCourseList replaces the list, and appendCourses adds to it.
 */
public interface CourseView {
    void showCourseList(List<CourseIntroduceInfoModel.Course> courses);
    void appendCourses(List<CourseIntroduceInfoModel.Course> appendedCourses);
    void showCourseIntroduce(CourseIntroduceInfoModel.Data introduceInfo);
    void showComments(CommentData comments);
    void showMessage(String msg);
    void showLoading3();
    void showCourseDetail(CourseDetailModel.Data data);
    void showTitle(String title);
    void showTeacher(String teacher);
    void showPrice(String price);
    void showDate(String date);
    void showCoverImage(String coverImgUrl);
}
