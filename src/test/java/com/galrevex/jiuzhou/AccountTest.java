/*
 * Robolectric tests of the account flow through the game bridge. Each test launches MainActivity
 * through GameHost, drives it with callFromGame on EgretNativeAndroid.current, and reads what was
 * sent back from sentToGame or from the channel in ChannelApi. They cover a successful login, the
 * thread the login runs on, a failed login, the login response and logout.
 */
package com.galrevex.jiuzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.velvonex.api.ChannelApi;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.utils.ResourceUtils;
import com.velvonex.core.callback.LoginListener;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void loginSendsTheXiaomiAccountToTheGame() throws Exception {
        MainActivity activity = GameHost.launch().get();
        // Set before nativeLogin so the MiCommplatform sign-in returns this uid and session.
        MiCommplatform.getInstance().setAccount(new MiAccountInfo("2001", "sess-abc"));

        EgretNativeAndroid.current.callFromGame("nativeLogin", "{}");

        // After a successful login, each of the three loading views must be invisible.
        for (String view : new String[] {"loadingBg", "loadingText", "loadingBox"}) {
            assertEquals(View.INVISIBLE, activity.findViewById(ResourceUtils.getId(activity, view)).getVisibility());
        }
        // The success payload is JSON; its authorize_code is itself JSON text, so it is parsed a
        // second time to read uid and session.
        JSONObject sent = new JSONObject(EgretNativeAndroid.current.sentToGame.get("nativeLoginSuccess"));
        JSONObject authorizeCode = new JSONObject(sent.getString("authorize_code"));
        assertEquals("2001", authorizeCode.getString("uid"));
        assertEquals("sess-abc", authorizeCode.getString("session"));
        assertEquals("10086", sent.getString("app_id"));
        // Robolectric reports no display cutout, so getNotchScreenHeight gives 0, which is sent as
        // the text "0".
        assertEquals("0", sent.getString("notchScreenHeight"));
    }

    @Test
    public void loginFromTheBridgeThreadRunsOnTheUiThread() throws Exception {
        GameHost.RecordingChannel channel = new GameHost.RecordingChannel();
        // The recording channel is installed in the ChannelApi singleton before the activity
        // launches.
        ChannelApi.getInstance().setChannel(channel);
        GameHost.launch();
        // The player calls the bridge on its own thread; the views and the login need the UI thread.
        ExecutorService bridge = Executors.newSingleThreadExecutor();
        // get() waits until the bridge call has returned on the worker thread, so any work it
        // posts to the main looper is already queued.
        bridge.submit(() -> EgretNativeAndroid.current.callFromGame("nativeLogin", "{}")).get();
        bridge.shutdown();
        // Running the main looper's queued tasks lets a login posted to the UI thread run before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(channel.calls.contains("login on the UI thread"));
    }

    @Test
    public void failedLoginSendsNothingButTellsTheListener() {
        MainActivity activity = GameHost.launch().get();
        // No account is set in this test, so the bridge login must put nothing under
        // nativeLoginSuccess.
        EgretNativeAndroid.current.callFromGame("nativeLogin", "{}");
        assertFalse(EgretNativeAndroid.current.sentToGame.containsKey("nativeLoginSuccess"));

        final List<Integer> failures = new ArrayList<>();
        ChannelApi.getInstance().login(activity, new LoginListener() {
            @Override
            public void onLoginSuccess(String authorizeCode) {
            }

            @Override
            public void onLoginFail(int code, String message) {
                failures.add(code);
            }
        });
        // A direct login reports exactly one failure, with code -102.
        assertEquals(Arrays.asList(-102), failures);
    }

    @Test
    public void loginResponseReachesTheChannelOnlyWhenWhole() {
        GameHost.launch();
        // A response without unique_id must leave the channel's user info null.
        EgretNativeAndroid.current.callFromGame("onLoginRsp", "{\"access_token\":\"t1\",\"user_id\":\"u1\"}");
        assertNull(ChannelApi.getInstance().getChannel().getUserInfo());

        EgretNativeAndroid.current.callFromGame("onLoginRsp",
                "{\"access_token\":\"t1\",\"user_id\":\"u1\",\"unique_id\":\"q1\"}");
        UserInfo user = ChannelApi.getInstance().getChannel().getUserInfo();
        assertEquals("t1", user.getAccessToken());
        assertEquals("u1", user.getUserId());
        assertEquals("q1", user.getUniqueId());
    }

    @Test
    public void logoutTellsTheGame() {
        GameHost.launch();
        EgretNativeAndroid.current.callFromGame("sdkLogout", "");
        // The logout reply carries an empty payload.
        assertEquals("", EgretNativeAndroid.current.sentToGame.get("onSdkLogout"));
    }
}
