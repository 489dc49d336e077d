package com.telrotro.app.bean;

/**
 * An image captcha: its id, sent back with the code, and the Base64 picture.
 */
public class CaptchaPayload {
    /**
     * Both fields start null, and nothing here checks them.
     */
    public String id;
    public String img;
}
