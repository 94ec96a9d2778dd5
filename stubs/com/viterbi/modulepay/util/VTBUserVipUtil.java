/* Plain stand-in, maker's billing module: nobody has paid. */
package com.viterbi.modulepay.util;

public class VTBUserVipUtil {
    public static boolean isVip() {
        return false;
    }
}
