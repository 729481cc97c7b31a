/*
 * Base class for every channel that ChannelApi forwards to. Subclasses implement login, logout,
 * pay, exit and role upload. init, the listener setter and the login response store shared state
 * in the three protected fields. The lifecycle methods are empty by default, so a subclass
 * overrides only the ones it needs.
 */
package com.velvonex.core.parse.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.velvonex.base.bean.LoginInfo;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.utils.Log;
import com.velvonex.core.callback.CallBackListener;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.LogoutListener;
import com.velvonex.core.callback.PayListener;

/**
 * 渠道基类，每个渠道实现登录、登出、支付、退出和角色上报，按需重写生命周期方法
 */
public abstract class Channel {
    /**
     * Set by the base init; null until init runs.
     */
    protected Context mContext;
    /**
     * Set through ChannelApi.setLogoutListener; null if the game never registers one.
     */
    protected LogoutListener mLogoutListener;
    protected UserInfo mUserInfo;

    /**
     * The base version only stores the context and calls no listener method. An override must
     * report initSuccess or initFail itself, as RecordingChannel does after calling super.
     */
    public void init(Context context, InitListener initListener) {
        mContext = context;
    }

    public abstract void login(CallBackListener<LoginInfo> loginInfoCallBackListener);

    public abstract void logout();

    public abstract void pay(Order order, PayListener payCallBackListener);

    public abstract void exit(Context context, ExitListener exitListener);

    public abstract void uploadRoleInfo(int actionType, Role role);

    public void setLogoutListener(LogoutListener logoutListener) {
        mLogoutListener = logoutListener;
    }

    // 游戏服务器返回的登录响应
    public void onLoginResponse(UserInfo userInfo) {
        // userInfo must not be null, because its user id is read for the log before it is stored;
        // a later response replaces the earlier one.
        Log.d("login response, user id " + userInfo.getUserId());
        mUserInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * Lifecycle hooks are empty here; ChannelApi calls them only when a channel is set.
     */
    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }
}
