/*
 * Supplies the organization server base and, when the class is first loaded, adds both proctoring
 * path-to-flag pairs to the flagMap inherited from BaseConstant.
 */
package com.tordeza.base.ExamPreventCheat;

import com.tordeza.base.tools.BaseConstant;

public class PreventConstant extends BaseConstant implements PreventCheatFlag {

    /**
     * Computed once at class load from getAddress(); a later change to the address does not update
     * it.
     */
    public static final String SERVER_ORGANIZATION_URL = getAddress() + "/organization";

    static {
        flagMap.put(NEW_EXAM_ADD_ABNORMAL_TIMES, NEW_EXAM_ADD_ABNORMAL_TIMES_FLAG);
        flagMap.put(NEW_EXAM_UN_LOCK_EXAM, NEW_EXAM_UN_LOCK_EXAM_FLAG);
    }
}
