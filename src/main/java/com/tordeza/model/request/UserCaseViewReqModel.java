package com.tordeza.model.request;

/**
 * Body of reporting that a user opened a recommended case.
 */
public class UserCaseViewReqModel {
    public String case_id;
    public String user_id;
}
