/*
 * Returns the params object from the shared config; the context is unused. It is null when the key
 * is missing or is not a JSON object.
 */
package com.velvonex.base.utils;

import android.content.Context;

import org.json.JSONObject;

public class ChannelConfigUtil {

    // 渠道自己的参数（app_id、app_key）
    public static JSONObject getParamsConfig(Context context) {
        return EnvironmentUtil.getConfig().optJSONObject("params");
    }
}
