/*
 * Stand-in for Meituan Robust's PatchProxy (hot-patch library, not served by the registry).
 * Written from the app's callers: each guarded method asks whether the loaded patch takes its call
 * (isSupport) and, if so, runs the patch's body (accessDispatch / accessDispatchVoid).
 */
package com.meituan.robust;

public class PatchProxy {

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber) {
        return redirect != null && redirect.isSupport(methodName(current, isStatic, methodNumber), withThis(args, current, isStatic));
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber) {
        if (redirect == null) {
            return null;
        }
        return redirect.accessDispatch(methodName(current, isStatic, methodNumber), withThis(args, current, isStatic));
    }

    public static void accessDispatchVoid(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber) {
        accessDispatch(args, current, redirect, isStatic, methodNumber);
    }

    /** The patch knows a method by its class and number: "class:number:isStatic". */
    private static String methodName(Object current, boolean isStatic, int methodNumber) {
        String className = current == null ? "" : current.getClass().getName();
        return className + ":" + methodNumber + ":" + isStatic;
    }

    /** An instance method hands its receiver to the patch after its own arguments. */
    private static Object[] withThis(Object[] args, Object current, boolean isStatic) {
        Object[] all = args == null ? new Object[0] : args;
        if (isStatic) {
            return all;
        }
        Object[] withCurrent = new Object[all.length + 1];
        System.arraycopy(all, 0, withCurrent, 0, all.length);
        withCurrent[all.length] = current;
        return withCurrent;
    }
}
