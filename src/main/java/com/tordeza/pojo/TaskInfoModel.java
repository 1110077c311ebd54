/*
 * Describes one subtask with two identifiers, a type code, a count, a name and a description, all
 * held without checks.
 */
package com.tordeza.pojo;

/**
 * 子任务实体类
 */
public class TaskInfoModel {

    /**
     * 任务id
     */
    private int task_mark;

    /**
     * 描述
     */
    private String discribe;

    /**
     * 任务表id
     */
    private int id;

    /**
     * 任务类型
     */
    private int type;

    /**
     * 任务数量
     */
    private int task_count;

    /**
     * 任务名称
     */
    private String name;


    /**
     * task_mark and id are separate identifiers, the task id and the task table row id, so setting
     * one does not change the other.
     */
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

    public void setName(String name) {
        this.name = name;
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

    public int getType() {
        return type;
    }

    public int getTask_count() {
        return task_count;
    }

    public String getName() {
        return name;
    }
}
