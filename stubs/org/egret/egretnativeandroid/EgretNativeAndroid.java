// Stand-in for the Egret native player (an engine, not rebuilt here). It runs no game: it keeps the
// config, the url and the named interfaces, logs and records what is sent to the game, and lets the
// game's side (a test or the start) call a named interface through callFromGame.
package org.egret.egretnativeandroid;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EgretNativeAndroid {
    private static final String TAG = "EgretStandIn";

    /** The player last created: the one the game runs in. */
    public static EgretNativeAndroid current;

    public final Config config = new Config();
    /** Last payload sent to the game under each interface name. */
    public final Map<String, String> sentToGame = new LinkedHashMap<>();
    public String url;
    public String state = "created";

    private final Context context;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private FrameLayout rootLayout;

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public boolean useCutout;
        public boolean immersiveMode;
    }

    public EgretNativeAndroid(Context context) {
        this.context = context;
        current = this;
    }

    public boolean checkGlEsVersion() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public void callExternalInterface(String name, String value) {
        Log.i(TAG, "to game: " + name + " " + value);
        sentToGame.put(name, value);
    }

    /** The game's side: calls the interface set under this name. */
    public void callFromGame(String name, String message) {
        INativePlayer.INativeInterface nativeInterface = interfaces.get(name);
        Log.i(TAG, "game calls " + name + (nativeInterface == null ? " (not set)" : ""));
        if (nativeInterface != null) {
            nativeInterface.callback(message);
        }
    }

    public boolean initialize(String url) {
        this.url = url;
        rootLayout = new FrameLayout(context);
        Log.i(TAG, "initialize " + url);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootLayout;
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "resumed";
    }

    public void exitGame() {
        state = "exited";
        Log.i(TAG, "exitGame");
    }
}
