/*
 * Delivers a hot-colleges response model or an error message, with argument-free reset and hide
 * callbacks for the same section.
 */
package com.tordeza.view2;

import com.tordeza.model.response.HotCollegesDataResModel;

public interface HotCollegesView extends BaseView{
    void resetHotColleges();

    void showHotColleges(HotCollegesDataResModel hotCollegesDataResModel);

    void hideHotColleges();

    void showHotCollegesError(String message);
}
