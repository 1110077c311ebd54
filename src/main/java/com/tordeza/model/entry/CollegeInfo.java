package com.tordeza.model.entry;

/**
 * One school of the hot-colleges list (/accessory/mqb/schools): its id and name, how many mock
 * exams were taken for it and the user's rank among them.
 */
public class CollegeInfo {
    private int id;
    private String name;
    private int finishTimes;
    private int schoolRank;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFinishTimes() {
        return finishTimes;
    }

    public void setFinishTimes(int finishTimes) {
        this.finishTimes = finishTimes;
    }

    public int getSchoolRank() {
        return schoolRank;
    }

    public void setSchoolRank(int schoolRank) {
        this.schoolRank = schoolRank;
    }
}
