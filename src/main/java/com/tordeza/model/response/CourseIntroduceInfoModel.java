package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.io.Serializable;
import java.util.List;

import me.drakeet.multitype.Item;

//-----------课程讲师介绍 (queryCourseIntroduceInfo): the teacher and his courses
public class CourseIntroduceInfoModel extends BaseModel {
    public Data data;

    public static class Data {
        public String teacher_id;
        public String teacher_name;
        public String teacher_logo;
        public List<Course> course_list;

        public String getTeacher_name() {
            return teacher_name;
        }
    }

    /**
     * 讲师 (head row of the teacher's course page)
     */
    public static class Teacher implements Item {
        public String teacher_id;
        public String teacher_name;
        public String teacher_logo;

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_logo() {
            return teacher_logo;
        }
    }

    /**
     * 课程: type 1 is an audio course, any other a video course; state 1 is off the shelf.
     * Travels between screens as the intent extra "intent_course".
     */
    public static class Course implements Item, Serializable {
        public String course_id;
        public String course_title;
        public String course_avatar;
        /** seconds */
        public long course_time;
        public int type;
        public int state;
        public String media_url;
        public String read_introduce;
        public String teacher_name;
        public String teacher_position;

        public String getCourse_id() {
            return course_id;
        }

        public int getType() {
            return type;
        }
    }
}
