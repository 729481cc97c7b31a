/*
 * Sends debug and info messages to android.util.Log under a single shared tag.
 */
package com.velvonex.base.utils;

/**
 * SDK 日志，统一使用一个 tag
 */
public class Log {
    private static final String TAG = "Velvonex";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }
}
