package com.telrotro.app.bean;

/**
 * The account found for password recovery, with its security question.
 */
public class FindQuestionBean {
    /**
     * Both fields start null, and nothing here checks them.
     */
    public String userID;
    public String question;
}
