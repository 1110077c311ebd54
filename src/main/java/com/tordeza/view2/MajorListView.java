/*
 * Delivers a list of major info entry models, with argument-free reset and clear callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.entry.MajorInfoDataModel;

import java.util.List;

public interface MajorListView {
    void showMajors(List<MajorInfoDataModel> list);

    void resetMajors();

    void clearMajors();
}
