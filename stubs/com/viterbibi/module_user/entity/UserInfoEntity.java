/* Plain stand-in, maker's sign-in module: a signed-in user. */
package com.viterbibi.module_user.entity;

public class UserInfoEntity {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
