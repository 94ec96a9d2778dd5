/*
 * Read-only access_token holder, null unless set reflectively, as by a JSON parser.
 */
package com.cynonia.assistant.entitys;

public class BaiDuTokenResponeEntity {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
