/*
 * Stand-in for Meituan Robust's PatchManipulate (hot-patch library, not served by the registry).
 * Written from the app's callers: the app says which patches there are, checks one before it is
 * loaded, and says whether its file is there. PatchExecutor calls these in that order.
 */
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public abstract class PatchManipulate {

    protected abstract List<Patch> fetchPatchList(Context context);

    protected abstract boolean verifyPatch(Context context, Patch patch);

    protected abstract boolean ensurePatchExist(Patch patch);
}
