/*
 * Delivers one discussion-zone module DataBean or an error message, alongside BaseView's
 * callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.DiscussionZoneModuleChooseModelRes;

public interface ModuleChooseView extends BaseView {
    void showModule(DiscussionZoneModuleChooseModelRes.DataBean dataBean);

    void showModuleError(String message);
}
