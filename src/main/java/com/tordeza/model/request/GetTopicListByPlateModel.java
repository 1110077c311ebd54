/*
 * Asks for one page of a plate's topics: page_num and page_size choose the slice, and select_type
 * is an int code sent with them.
 */
package com.tordeza.model.request;

/**
 * Body of the paged topic list of one plate.
 */
public class GetTopicListByPlateModel {
    private String plate_id;
    private int select_type;
    /**
     * Both paging fields are ints that read 0 until set, so a caller that forgets page_size leaves
     * the size at 0.
     */
    private int page_num;
    private int page_size;

    public String getPlate_id() {
        return plate_id;
    }

    public void setPlate_id(String plate_id) {
        this.plate_id = plate_id;
    }

    public int getSelect_type() {
        return select_type;
    }

    public void setSelect_type(int select_type) {
        this.select_type = select_type;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
