/* Stand-in, maker's network library: a failed request. */
package com.viterbi.common.entitys;

public class APIException extends Exception {
    public APIException(Throwable cause) {
        super("请求失败: " + cause, cause);
    }
}
