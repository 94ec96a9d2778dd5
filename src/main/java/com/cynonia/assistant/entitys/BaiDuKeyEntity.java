/*
 * Read-only triple of type, key and secret; with no setters, its fields stay null unless set
 * reflectively, as by a JSON parser.
 */
package com.cynonia.assistant.entitys;

public class BaiDuKeyEntity {
    private String type;
    private String key;
    private String secret;

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }
}
