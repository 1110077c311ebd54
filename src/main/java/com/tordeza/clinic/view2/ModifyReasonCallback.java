/*
 * Receives the modify reasons, a position to select and an InfoFlowResult to show, plus notices
 * that the basis or the reasons were saved and that the cache was cleared.
 */
package com.tordeza.clinic.view2;

import com.tordeza.clinic.loader2.InfoFlowLoader2.InfoFlowResult;
import com.tordeza.clinic.model.entry.ModifyReasonEntry;

import java.util.ArrayList;

public interface ModifyReasonCallback {

    public void showReasons(ArrayList<ModifyReasonEntry> reasons);

    public void onBasisSaved();

    public void selectPosition(int position);

    public void showType(InfoFlowResult infoFlowResult);

    public void onCacheCleared();

    public void onReasonsSaved();
}
