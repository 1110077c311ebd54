package com.tordeza.pojo;

/**
 * One axis of an estimate's radar chart: its type, name and score.
 */
public class RadarInfo4Estimate {
    private int type;
    private String name;
    private int score;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
