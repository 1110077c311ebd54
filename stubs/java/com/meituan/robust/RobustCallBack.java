/*
 * Stand-in for Meituan Robust's RobustCallBack (hot-patch library, not served by the registry).
 * Written from the app's callers: PatchExecutor reports each step of fetching and applying patches.
 */
package com.meituan.robust;

public interface RobustCallBack {

    void onPatchListFetched(boolean result, boolean isNet);

    void onPatchFetched(boolean result, boolean isNet, Patch patch);

    void onPatchApplied(boolean result, Patch patch);

    void logNotify(String log, String where);

    void exceptionNotify(Throwable throwable, String where);
}
