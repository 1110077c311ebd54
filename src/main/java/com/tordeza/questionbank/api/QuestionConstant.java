/*
 * Builds the organization and question base URLs from the inherited address and gives each
 * endpoint suffix its own number in the inherited flagMap.
 */
package com.tordeza.questionbank.api;

import com.tordeza.base.tools.BaseConstant;

public class QuestionConstant extends BaseConstant {
    /** organization service base url */
    public final static String organizationUrl = getAddress()+"/organization";
    /** question api base url */
    public static final String questionUrl = organizationUrl+"/question";



    static {
        // Keys must match the suffixes that QuestionApi passes.
        flagMap.put("/getQuestionList", 1);
        flagMap.put("/submitAnswer", 2);
        flagMap.put("/getReportQuestionList", 3);
        flagMap.put("/batchSubmitAnswer", 4);
        flagMap.put("/exam/qryExamPaperCountDown", 5);
    }


}
