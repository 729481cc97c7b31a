/*
 * Robolectric tests for MainActivity, which hosts the Egret player. Each test starts the activity,
 * mostly through GameHost.launch, and then checks what the stub player, the channel and
 * Robolectric's shadows recorded. The stub's static EgretNativeAndroid.current is how a test
 * reaches the player the activity built, and callFromGame stands in for the game calling a named
 * interface. Dialog tests click a button and then idle the main looper, so that work the click
 * posts has run before the assertions.
 */
package com.galrevex.jiuzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.velvonex.api.ChannelApi;
import com.velvonex.base.utils.ResourceUtils;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gameLaunchPutsThePlayerWithTheGameUrlInGameFrame() {
        MainActivity activity = GameHost.launch().get();
        EgretNativeAndroid player = EgretNativeAndroid.current;

        // The URL must match exactly, query string included; the stub player stores it only when
        // initialize is called.
        assertEquals("https://res.example/game_jz/index.html?yyplat=velvonex_xiaomi&appFlag=1", player.url);
        FrameLayout frame = activity.findViewById(ResourceUtils.getId(activity, "game_frame"));
        // The player's root frame has to be a direct child of the game_frame view from the
        // activity layout, not just somewhere in the window.
        assertSame(frame, player.getRootFrameLayout().getParent());
        assertTrue(player.config.immersiveMode);
        // FLAG_KEEP_SCREEN_ON is a bit in the window flags, so a nonzero AND means it is set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void deviceBelowGlEs2GetsTheToastAndNoGame() {
        // 0x10000 is below the 0x20000 that the stub's checkGlEsVersion requires, so this device
        // fails the GL check.
        GameHost.reportGlEs(0x10000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
        // A null url means initialize never ran, so no game was started even though a player
        // object exists.
        assertNull(EgretNativeAndroid.current.url);
        assertNull(activity.findViewById(ResourceUtils.getId(activity, "game_frame")));
        // The missing GL version should give only the toast, not the init-failure dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void initFailureAsksToExit() {
        // With no channel, initialisation fails and the activity asks whether to exit.
        ChannelApi.getInstance().setChannel(null);

        MainActivity stays = GameHost.launch().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("初始化失败，是否退出游戏?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stays.isFinishing());
        assertNull(EgretNativeAndroid.current.url);

        // The channel is still null from above, so this second launch fails again and shows a
        // fresh dialog.
        final MainActivity exits = GameHost.launch().get();
        final AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive click has to end in an exit that GameHost.exitStatus reports as 0. The stub
        // player's exitGame must also have run, as the next line checks.
        assertEquals(0, GameHost.exitStatus(() -> {
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }));
        assertEquals("exited", EgretNativeAndroid.current.state);
        assertTrue(exits.isFinishing());
    }

    @Test
    public void backPressedExitsOnlyWhenTheExitDialogSaysSo() {
        MainActivity activity = GameHost.launch().get();
        // The first back press is cancelled with the negative button, and the activity must keep
        // running.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // A second back press gives a new dialog; this time confirming it must exit with status 0
        // and finish the activity.
        activity.onBackPressed();
        final AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(0, GameHost.exitStatus(() -> {
            exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesThePlayerAndTheChannel() {
        // The recording channel is set before launch so that it sees every call from the first
        // onStart onward.
        GameHost.RecordingChannel channel = new GameHost.RecordingChannel();
        ChannelApi.getInstance().setChannel(channel);
        ActivityController<MainActivity> controller = GameHost.launch();
        MainActivity activity = controller.get();

        controller.pause();
        assertEquals("paused", EgretNativeAndroid.current.state);
        // The player's state follows the activity: pause gives "paused", and the restart and
        // resume give "resumed".
        controller.stop().restart().resume();
        assertEquals("resumed", EgretNativeAndroid.current.state);
        controller.newIntent(new Intent());
        // The expected "onActivityResult 7 1" shows that both the request code and the result code
        // reach the channel; the permission entry keeps only its request code, 9.
        activity.onActivityResult(7, 1, null);
        activity.onRequestPermissionsResult(9, new String[0], new int[0]);
        activity.onConfigurationChanged(new Configuration());
        controller.pause().stop().destroy();

        // The list begins at onStart, so no onCreate entry is expected; any extra or reordered
        // forwarding breaks the equality.
        assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent", "onActivityResult 7 1", "onRequestPermissionsResult 9",
                "onConfigurationChanged", "onPause", "onStop", "onDestroy"), channel.calls);
    }

    @Test
    public void gameOpensPagesCopiesTextAndReportsErrors() {
        MainActivity activity = GameHost.launch().get();
        EgretNativeAndroid player = EgretNativeAndroid.current;

        // callFromGame runs the interface the activity registered under this name.
        // openNativeWebview must start JzWebActivity with the page in the "url" extra.
        player.callFromGame("openNativeWebview", "https://news.example/notice.html");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(JzWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/notice.html", web.getStringExtra("url"));

        // The empty message is enough: the privacy page address is fixed, not taken from the game.
        player.callFromGame("sdkShowPrivacy", "");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/jiuzhou/privacy.html", privacy.getDataString());

        player.callFromGame("copyToClipboard", "邀请码 JZ2026");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 JZ2026", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Both error interfaces log under the MainActivity tag. Indices 0 and 1 require them to be
        // the first entries under that tag in this test, so nothing logged earlier during launch
        // may use that tag.
        player.callFromGame("@onError", "native boom");
        player.callFromGame("@onJSError", "js boom");
        assertEquals("Native get onError message: native boom", ShadowLog.getLogsForTag("MainActivity").get(0).msg);
        assertEquals("Get @onJSError: js boom", ShadowLog.getLogsForTag("MainActivity").get(1).msg);
    }
}
