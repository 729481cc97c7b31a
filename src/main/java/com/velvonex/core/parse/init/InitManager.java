/*
 * Builds the SDK's objects from the shared config by reflection. initChannel creates the class
 * named under "channel" and installs it in ChannelApi, initProject copies app_id, and
 * initPluginInit creates each class listed under "plugins". All three read
 * EnvironmentUtil.getConfig, so initEnvironment must run first.
 */
package com.velvonex.core.parse.init;

import android.app.Application;

import com.velvonex.api.ChannelApi;
import com.velvonex.base.utils.EnvironmentUtil;
import com.velvonex.base.utils.Log;
import com.velvonex.core.parse.channel.Channel;

import org.json.JSONArray;

/**
 * 按 velvonex_config.json 创建渠道和插件，并把渠道和项目参数交给 ChannelApi
 */
public class InitManager {
    private static final InitManager INSTANCE = new InitManager();

    private InitManager() {
    }

    public static InitManager getInstance() {
        return INSTANCE;
    }

    /**
     * The application argument is unused. A class that is not a Channel fails the cast with
     * ClassCastException; a missing or unloadable class fails in newInstance.
     */
    public void initChannel(Application application) {
        String channelClass = EnvironmentUtil.getConfig().optString("channel");
        Log.i("init channel " + channelClass);
        ChannelApi.getInstance().setChannel((Channel) newInstance(channelClass));
    }

    public void initProject(Application application) {
        ChannelApi.getInstance().setAppId(EnvironmentUtil.getConfig().optString("app_id"));
    }

    /**
     * Each plugin is built through its no-argument constructor and the instance is not kept; the
     * null check covers a config without a plugins array.
     */
    public void initPluginInit(Application application) {
        JSONArray plugins = EnvironmentUtil.getConfig().optJSONArray("plugins");
        for (int i = 0; plugins != null && i < plugins.length(); i++) {
            Log.i("init plugin " + plugins.optString(i));
            newInstance(plugins.optString(i));
        }
    }

    private static Object newInstance(String className) {
        try {
            // Requires an accessible no-argument constructor. Any reflection failure, such as an
            // unknown name or a constructor that throws, is rethrown as IllegalStateException with
            // the class name.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }
}
