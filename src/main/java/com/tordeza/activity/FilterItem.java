package com.tordeza.activity;

/**
 * One switch of EstimateFilterActivity: a disposal type (group 0) or a record type (group 1),
 * shown or filtered out.
 */
class FilterItem {
    final String name;
    final int type;
    final int group;
    boolean checked;

    FilterItem(String name, int type, int group, boolean checked) {
        this.name = name;
        this.type = type;
        this.group = group;
        this.checked = checked;
    }
}
