package com.tordeza.view2;

import com.tordeza.model.response.MajorInfoModel;

public interface MajorView extends BaseView {
    void showMajorInfo(MajorInfoModel instance);

    /**
     * The refresh and error calls take no arguments; only showMajorInfo carries data.
     */
    void finishRefresh();

    void showPageError();


}
