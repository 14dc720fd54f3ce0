/*
 * Holds data only and has no setters: Gson sets both fields by reflection, and type stays 0 when
 * the key is absent.
 */
package com.norrevan.fengkongyihao.jpush;

/**
 * A push's extra JSON, read with Gson: the alarm id and the message type (1 = log out).
 */
public class JPushDate {
    private String msgId;
    private int type;

    public String getMsgId() {
        return msgId;
    }

    public int getType() {
        return type;
    }
}
