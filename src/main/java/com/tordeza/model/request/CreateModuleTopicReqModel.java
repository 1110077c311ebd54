package com.tordeza.model.request;

import java.io.File;
import java.util.List;

/**
 * Body of creating a topic in a plate (no case): title, text, and the images, as uploaded paths joined with ';' (pic_content) or files (list_icon).
 */
public class CreateModuleTopicReqModel {
    private String plate_id;
    private String title;
    private String content;
    private String pic_content;
    private List<File> list_icon;

    public String getPlate_id() {
        return plate_id;
    }

    public void setPlate_id(String plate_id) {
        this.plate_id = plate_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic_content() {
        return pic_content;
    }

    public void setPic_content(String pic_content) {
        this.pic_content = pic_content;
    }

    public List<File> getList_icon() {
        return list_icon;
    }

    public void setList_icon(List<File> list_icon) {
        this.list_icon = list_icon;
    }
}
