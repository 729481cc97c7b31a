/*
 * Finds the current process name by matching this process's pid among the running app processes.
 */
package com.velvonex.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class ProcessUtil {

    // 当前进程名，找不到时为 null
    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            // Only the entry with this process's pid matches; if none does, the loop ends and null
            // is returned.
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
