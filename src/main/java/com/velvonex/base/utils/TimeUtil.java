/*
 * Gives the current time in whole seconds.
 */
package com.velvonex.base.utils;

public class TimeUtil {

    // 当前时间，单位：秒
    public static long unixTime() {
        // Integer division drops the remainder, so 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }
}
