package com.tordeza.model.request;

import java.io.File;

/**
 * A feedback: title, text, contact, and the uploaded image path (fb_img) or the image file (icon) sent as a form part.
 */
public class FeedbackModel {
    private String fb_title;
    private String fb_content;
    private String fb_contact;
    private String fb_img;
    private File icon;

    public String getFb_title() {
        return fb_title;
    }

    public void setFb_title(String fb_title) {
        this.fb_title = fb_title;
    }

    public String getFb_content() {
        return fb_content;
    }

    public void setFb_content(String fb_content) {
        this.fb_content = fb_content;
    }

    public String getFb_contact() {
        return fb_contact;
    }

    public void setFb_contact(String fb_contact) {
        this.fb_contact = fb_contact;
    }

    public String getFb_img() {
        return fb_img;
    }

    public void setFb_img(String fb_img) {
        this.fb_img = fb_img;
    }

    public File getIcon() {
        return icon;
    }

    public void setIcon(File icon) {
        this.icon = icon;
    }
}
