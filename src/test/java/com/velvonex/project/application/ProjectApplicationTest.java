/*
 * Robolectric tests for ProjectApplication start-up: in the main process it registers
 * XiaomiChannelAPI as the channel and initialises the Xiaomi stub with the configured app id and
 * key. The second test fakes a secondary process and reruns onCreate to check that no channel gets
 * registered there. Both tests read the shared singletons ChannelApi and MiCommplatform.
 */
package com.velvonex.project.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.velvonex.api.ChannelApi;
import com.velvonex.xiaomi.XiaomiChannelAPI;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ProjectApplicationTest {

    @Test
    public void appStartRegistersTheConfiguredChannelAndInitsXiaomi() {
        // Robolectric builds the application class that the manifest names, so start-up has
        // already run before the test body.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ProjectApplication);
        assertTrue(ChannelApi.getInstance().getChannel() instanceof XiaomiChannelAPI);
        assertEquals("10086", ChannelApi.getInstance().getAppId(RuntimeEnvironment.getApplication()));
        // Init replaces the stub's singleton with one holding the app info it was given, so these
        // values show what start-up passed in.
        assertEquals("2882303761520000001", MiCommplatform.getInstance().appInfo.getAppId());
        assertEquals("5712000000001", MiCommplatform.getInstance().appInfo.getAppKey());
    }

    @Test
    public void otherProcessesRegisterNoChannel() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.pid = Process.myPid();
        // The ":push" suffix makes the current pid look like a secondary process of this package.
        other.processName = app.getPackageName() + ":push";
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(other));
        // Clearing the channel first means a channel set by this onCreate would show up in the
        // assertion below.
        ChannelApi.getInstance().setChannel(null);

        app.onCreate();

        assertNull(ChannelApi.getInstance().getChannel());
        // The Xiaomi app info from start-up is still in place after this second onCreate.
        assertEquals("2882303761520000001", MiCommplatform.getInstance().appInfo.getAppId());
    }
}
