/*
 * Holds one news list entry: four String and four int fields with plain getters and setters, plus
 * a toString override. toString lets the patch hook answer first and otherwise dumps all eight
 * fields. TordeZaNewsResListModel's toString concatenates its list of these entries.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Does not extend BaseModel, unlike TordeZaNewsResListModel, which holds a list of these.
 */
public class TordeZaNewsListInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String create_time;
    private String news_title;
    private String intro;
    private String img_url;
    /**
     * update_time is an int while create_time is a String, so the two cannot be compared without
     * converting one of them.
     */
    private int update_time;
    private int news_id;
    private int sort;
    private int news_type;

    @Override
    public String toString() {
        // If changeQuickRedirect is set and PatchProxy.isSupport returns true, accessDispatch's
        // string is returned. With a null hook the && short-circuits and the dump below is built.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5443)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5443);
        } else {
            // String fields are wrapped in single quotes and ints are not. A null title prints as
            // news_title='null', so a null title and the text null look alike.
            return "TordeZaNewsListInfoModel{" +
                    "create_time='" + create_time + '\'' +
                    ", news_title='" + news_title + '\'' +
                    ", intro='" + intro + '\'' +
                    ", img_url='" + img_url + '\'' +
                    ", update_time=" + update_time +
                    ", news_id=" + news_id +
                    ", sort=" + sort +
                    ", news_type=" + news_type +
                    '}';
        }
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getNews_type() {
        return news_type;
    }

    public void setNews_type(int news_type) {
        this.news_type = news_type;
    }
}
