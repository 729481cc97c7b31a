package com.galrevex.jiuzhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start, with Robolectric as the host: the device reports GL ES 2.0, the app and its launcher
 * activity start from the manifest, then each line "name payload" of the file named by -Dcalls is
 * handed, as the game would, to that named interface of the player. -Daccount=uid:session is the
 * account that the Xiaomi sign-in stand-in signs in. Activities that the app starts in its own
 * package are started too; others are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GameHost.reportGlEs(0x20000);
        String account = System.getProperty("account");
        if (account != null) {
            String[] parts = account.split(":", 2);
            MiCommplatform.getInstance().setAccount(new MiAccountInfo(parts[0], parts.length > 1 ? parts[1] : ""));
        }
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] call = line.split(" ", 2);
            EgretNativeAndroid.current.callFromGame(call[0], call.length > 1 ? call[1] : "");
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                start(started);
            }
        }
    }

    private static void start(Intent intent) throws ClassNotFoundException {
        System.out.println("host: start " + intent.toUri(0));
        if (intent.getComponent() != null) {
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        }
    }
}
