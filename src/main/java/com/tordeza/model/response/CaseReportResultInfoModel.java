package com.tordeza.model.response;

/**
 * The result block of a report: score (0-100), grade (AppHelper's grade code: 10 A+, 11 A ... 41 D, 50 F)
 * and the share of users this result beats, as text ("85").
 */
public class CaseReportResultInfoModel {
    private int score;
    private int grade;
    private String percentage;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
