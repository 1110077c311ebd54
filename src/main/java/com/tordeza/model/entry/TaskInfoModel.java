/*
 * Models one task from the points page: its id, state, mark, description, name and the credit
 * earned per completion, with constants for known task ids and for the task states.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 访问“我的积分” 页面 返回的实体类
 */

public class TaskInfoModel {

    /** 任务ID id */
    public final static int LOGIN = 1;
    /**
     * Task ids follow LOGIN = 1. Ids 4 to 6 have no constant here.
     */
    public final static int STUDY_CASE_ID =  2;
    public final static int COMMIT_CASE_ID = 3;
    public final static int SHARE_CASE = 7;
    public final static int SHARE_ESTIMATE_IMAGE = 8;


    /** 任务的状态 type */
    // 已完成
    public final static int DONE = 1;
    // 领取
    public final static int GOT = 2;
    // 未达成
    public final static int UNDO = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 任务标记
     */
    private int task_mark;
    /**
     * 描述
     */
    private String discribe;
    /**
     * 任务ID
     */
    private int id;
    /**
     * 任务的状态
     */
    private int type;

    /**
     * 完成一次任务，可以获得的学分
     */
    private int task_count;
    /**
     * 名称
     */
    private String name;

    public void setTask_mark(int task_mark) {
        this.task_mark = task_mark;
    }

    public void setDiscribe(String discribe) {
        this.discribe = discribe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTask_count(int task_count) {
        this.task_count = task_count;
    }

    public int getTask_mark() {
        return task_mark;
    }

    public String getDiscribe() {
        return discribe;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the raw state, whose values overlap the task-id constants (DONE and LOGIN are both
     * 1), so compare it only with DONE, GOT and UNDO, and compare getId only with the id
     * constants.
     */
    public int getType() {
        return type;
    }

    public int getTask_count() {
        // Credit for a single completion; nothing here multiplies it, so a total for several
        // completions has to be worked out by the caller.
        return task_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
