/*
 * Test support shared by the Robolectric tests. It sets the GL ES version the device reports,
 * launches MainActivity, and turns System.exit into a returned status. It also holds
 * RecordingChannel, a Channel that writes each forwarded call into a list for tests to check.
 */
package com.galrevex.jiuzhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.res.Configuration;
import android.os.Looper;

import com.velvonex.base.bean.LoginInfo;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.core.callback.CallBackListener;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.PayListener;
import com.velvonex.core.parse.channel.Channel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** The host's part for the tests: the device's GL ES version, the launch, and a trap for System.exit. */
final class GameHost {

    /**
     * Replaces the device configuration in the shadow ActivityManager, so reqGlEsVersion reads
     * back as the given value.
     */
    static void reportGlEs(int version) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = version;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(info);
    }

    static ActivityController<MainActivity> launch() {
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is GL ES 2.0.
        reportGlEs(0x20000);
        // setup runs create, start, postCreate, resume and makes the activity visible.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the action and returns the status that it handed to System.exit. */
    static int exitStatus(Runnable action) {
        // The previous manager is saved so the finally block can restore it whatever the action
        // does.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing from checkExit stops System.exit before the JVM ends and carries the
                // status out of the action.
                throw new ExitTrapped(status);
            }
        });
        try {
            action.run();
        } catch (ExitTrapped e) {
            return e.status;
        } finally {
            System.setSecurityManager(before);
        }
        // Reached only when the action returned normally without calling System.exit.
        throw new AssertionError("System.exit was not called");
    }

    /**
     * Extends SecurityException, the exception type a failed checkExit throws, and carries the
     * status to exitStatus.
     */
    private static final class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }

    /** A channel that records what ChannelApi hands it, and succeeds at init. */
    static final class RecordingChannel extends Channel {
        /**
         * Entries appear in the order the channel receives them, so a test can check both presence
         * and order.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void init(Context context, InitListener initListener) {
            // super.init stores the context; initSuccess is then called right away, so init
            // succeeds on every call.
            super.init(context, initListener);
            initListener.initSuccess();
        }

        @Override
        public void login(CallBackListener<LoginInfo> listener) {
            // Records only which thread called; it never calls the listener, so no login result
            // reaches the game.
            calls.add(Looper.myLooper() == Looper.getMainLooper() ? "login on the UI thread" : "login off it");
        }

        @Override
        public void logout() {
        }

        @Override
        public void pay(Order order, PayListener listener) {
        }

        @Override
        public void exit(Context context, ExitListener listener) {
        }

        @Override
        public void uploadRoleInfo(int actionType, Role role) {
            // Each entry records the action type and role id, e.g. type 1 with role r9 gives
            // "uploadRoleInfo 1 r9".
            calls.add("uploadRoleInfo " + actionType + " " + role.getRoleId());
        }

        @Override
        public void onStart(Activity activity) {
            calls.add("onStart");
        }

        @Override
        public void onResume(Activity activity) {
            calls.add("onResume");
        }

        @Override
        public void onPause(Activity activity) {
            calls.add("onPause");
        }

        @Override
        public void onStop(Activity activity) {
            calls.add("onStop");
        }

        @Override
        public void onRestart(Activity activity) {
            calls.add("onRestart");
        }

        @Override
        public void onDestroy(Activity activity) {
            calls.add("onDestroy");
        }

        @Override
        public void onNewIntent(Activity activity, Intent intent) {
            calls.add("onNewIntent");
        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            // Only the request and result codes are recorded; the intent is ignored.
            calls.add("onActivityResult " + requestCode + " " + resultCode);
        }

        @Override
        public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
            calls.add("onRequestPermissionsResult " + requestCode);
        }

        @Override
        public void onConfigurationChanged(Activity activity, Configuration newConfig) {
            calls.add("onConfigurationChanged");
        }
    }
}
