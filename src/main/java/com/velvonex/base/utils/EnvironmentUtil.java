/*
 * Loads one JSON config from the app's assets into a static field, and every SDK helper reads it
 * through getConfig. initEnvironment must run before any getConfig call, because getConfig returns
 * null until it has.
 */
package com.velvonex.base.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets/velvonex_config.json，读取一次后供整个 SDK 使用
 */
public class EnvironmentUtil {
    private static final String CONFIG_FILE = "velvonex_config.json";
    private static JSONObject config;

    public static void initEnvironment(Context context) {
        // Later calls return without reading again, so the first successful load stays in force
        // for the whole process.
        if (config != null) {
            return;
        }
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            config = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // A missing asset and malformed JSON both end here, so startup fails at once and does
            // not leave the config null.
            throw new IllegalStateException("cannot read " + CONFIG_FILE, e);
        }
    }

    public static JSONObject getConfig() {
        return config;
    }
}
