package com.tordeza.adapter;

import com.tordeza.net.request.AssertionOperateModel;

/**
 * Told when the user switches a diagnosis in the diagnose panel's timeline.
 */
public interface AssertionListener {
    void onAssertionOperate(AssertionOperateModel operateModel, int position);
}
