/*
 * Response envelope with an int code and an untyped data payload, both read-only.
 */
package com.cynonia.assistant.entitys;

public class VtbBaseRespone {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
