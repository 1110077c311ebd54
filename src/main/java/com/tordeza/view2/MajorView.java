package com.tordeza.view2;

import com.tordeza.model.response.MajorInfoModel;

public interface MajorView extends BaseView {
    void showMajorInfo(MajorInfoModel instance);

    /**
     * Paging calls take no arguments; only showMajorInfo carries data.
     */
    void loadMoreMajor();

    void loadMoreNews();


}
