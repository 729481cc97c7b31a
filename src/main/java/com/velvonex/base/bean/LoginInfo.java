/*
 * Holds the login parameters a channel reports as a JSON object, which ChannelApi.login turns into
 * text for the game.
 */
package com.velvonex.base.bean;

import org.json.JSONObject;

/**
 * 渠道登录成功后返回的登录参数
 */
public class LoginInfo {
    private JSONObject loginParams;

    public JSONObject getLoginParams() {
        return loginParams;
    }

    public void setLoginParams(JSONObject loginParams) {
        this.loginParams = loginParams;
    }
}
