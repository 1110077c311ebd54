package com.tordeza.pojo;

/**
 * One line of an estimate's hit info: of the items of a type (inquiry, check, ...) the user hit
 * hit out of total.
 */
public class HitInfo4Estimate {
    private int type;
    private int hit;
    private int total;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHit() {
        return hit;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
