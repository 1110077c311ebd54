/*
 * Holds a list of SpecialCaseModel entries under infolist, each pairing an int special_id with an
 * image_address string; accessors only store and return values, so the list is null when never set
 * and is returned as the same instance it was given.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

public class SpecialCaseResModel extends BaseModel {
    /**
     *  图片专题病例信息
     */

    private List<SpecialCaseModel> infolist;

    public List<SpecialCaseModel> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<SpecialCaseModel> infolist) {
        this.infolist = infolist;
    }



    public static class SpecialCaseModel{
        private int special_id;
        private String image_address;

        public int getSpecial_id() {
            return special_id;
        }

        public void setSpecial_id(int special_id) {
            this.special_id = special_id;
        }

        public String getImage_address() {
            return image_address;
        }

        public void setImage_address(String image_address) {
            this.image_address = image_address;
        }
    }
}
