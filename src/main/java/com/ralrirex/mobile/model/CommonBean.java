/*
 * The platform's JSON reply, a status and a message, filled by Gson from the keys "status" and
 * "msg".
 */
package com.ralrirex.mobile.model;

public class CommonBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
