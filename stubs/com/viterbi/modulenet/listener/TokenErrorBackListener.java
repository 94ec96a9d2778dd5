/* Stand-in, maker's network library: sign-in request listener. */
package com.viterbi.modulenet.listener;

public interface TokenErrorBackListener<T> {
    void onSuccess(T data);

    void onFailed(String msg);

    void onHandlerStart();

    void tokenError(int code, String msg);
}
