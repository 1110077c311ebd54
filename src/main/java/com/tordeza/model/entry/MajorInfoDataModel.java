/*
 * Builds a three-level tree: an article holds ContentModel sections, and each section holds
 * DataModel paragraphs whose type says whether info is text or an image address. Nothing here
 * sorts, so the lists keep the order they were filled in.
 */
package com.tordeza.model.entry;

import java.util.List;

/**
 * One article of a disease or guide: title, digest and its catalogue sections.
 */
public class MajorInfoDataModel {
    private String title;
    private String digest;
    /**
     * Null until set, and no empty list is supplied by default, so code walking the sections must
     * check for null first.
     */
    private List<ContentModel> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public List<ContentModel> getContent() {
        return content;
    }

    public void setContent(List<ContentModel> content) {
        this.content = content;
    }

    /**
     * One catalogue section: its id, its label and its paragraphs.
     */
    public static class ContentModel {
        /**
         * A numeric section id, kept apart from the label text.
         */
        private int id;
        private String label;
        private List<DataModel> data;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<DataModel> getData() {
            return data;
        }

        public void setData(List<DataModel> data) {
            this.data = data;
        }
    }

    /**
     * One paragraph: type 1 text, 2 an image address (info).
     */
    public static class DataModel {
        /**
         * With type 2, info holds an image address rather than text, so the same field must be
         * read differently depending on type.
         */
        private int type;
        private String info;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
