/*
 * Holds the four base URLs that the patient API builds its requests on. When the class is first
 * loaded, a static block registers each endpoint path with a numeric flag in the inherited
 * flagMap.
 */
package com.tordeza.clinic.manager;

import com.tordeza.base.tools.BaseConstant;

public class ClinicApiConstants extends BaseConstant {

    /**
     * Each prefix is built once at class initialization, so it keeps whatever address getAddress
     * returned at that time.
     */
    public static final String consultingRoomUrl = getAddress() + "/consultingroom/patient"; //问诊室接口前缀
    public static final String medicalCaseUrl = getAddress() + "/medicalcase/patient";//病例检验接口前缀
    public static final String tordezaUrl = getAddress() + "/tordeza/tordeza";
    public static final String organizationUrl = getAddress() + "/organization";

    static {
        // Keys are the same path strings PatientApi passes with each request, such as
        // "/disposePatient" paired with 6. The values 1 through 25 each appear once, but not in
        // insertion order.
        flagMap.put("/createPatient", 1);
        flagMap.put("/createFreePatient", 2);
        flagMap.put("/casetest/createTestPatientSymptom", 3);
        flagMap.put("/exam/createExamPatient", 4);
        flagMap.put("/getPatientFlowInfo", 5);
        flagMap.put("/disposePatientBatch", 7);
        flagMap.put("/disposePatient", 6);
        flagMap.put("/checkLabInfo", 8);
        flagMap.put("/createPatient", 9);
        flagMap.put("/diagPatient", 10);
        flagMap.put("/progressPatient", 11);
        flagMap.put("/disCharge", 12);
        flagMap.put("/casetest/queryPatientCountDown", 13);
        flagMap.put("/exam/qryExamCountDown", 14);
        flagMap.put("/casetest/testDisCharge", 15);
        flagMap.put("/exam/examDisCharge", 16);
        flagMap.put("/activity/createActivityPatient", 17);
        flagMap.put("/activity/queryPatientCountDown", 18);
        flagMap.put("/activity/activityDisCharge", 19);
        flagMap.put("/getPatientStatusInfo", 22);
        flagMap.put("/patientHealthGuidanceRecord", 20);
        flagMap.put("/course/createPatient", 24);
        flagMap.put("/course/courseDisCharge", 25);
        flagMap.put("/savePatientHealthGuidance", 21);
        flagMap.put("/endPatientSimulation", 23);
    }
}
