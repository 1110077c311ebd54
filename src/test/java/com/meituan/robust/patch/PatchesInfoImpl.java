package com.meituan.robust.patch;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.List;

/**
 * A hot-fix patch for the tests, as the patch build lays one out (PatchManipulateImp names this
 * class): it patches ResponseCode so that a wrong password reads "Wrong account or password".
 */
public class PatchesInfoImpl {

    public static class PatchedClassInfo {
        public String patchedClassName = "com.tordeza.base.tools.ResponseCode";
        public String patchClassName = ResponseCodePatch.class.getName();
    }

    public List<PatchedClassInfo> getPatchedClassesInfo() {
        return Collections.singletonList(new PatchedClassInfo());
    }

    /** ResponseCode.getMsg(String) is its static method 2114. */
    public static class ResponseCodePatch implements ChangeQuickRedirect {
        @Override
        public boolean isSupport(String methodName, Object[] args) {
            return methodName.endsWith(":2114:true") && "3001".equals(args[0]);
        }

        @Override
        public Object accessDispatch(String methodName, Object[] args) {
            return "Wrong account or password";
        }
    }
}
