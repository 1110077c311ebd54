/*
 * Stand-in for Meituan Robust's ChangeQuickRedirect (hot-patch library, not served by the registry).
 * Written from the app's callers: a loaded patch implements it; the app's fields hold null without one.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {

    boolean isSupport(String methodName, Object[] paramArrayOfObject);

    Object accessDispatch(String methodName, Object[] paramArrayOfObject);
}
