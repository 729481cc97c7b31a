/*
 * Holds the access token and two ids from the game's login response. ChannelApi.onLoginResponse
 * passes it to the channel, which keeps it for later calls.
 */
package com.velvonex.base.bean;

/**
 * 游戏登录响应中的用户信息
 */
public class UserInfo {
    private String accessToken;
    private String userId;
    private String uniqueId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
