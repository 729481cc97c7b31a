/*
 * Receives the login result; on success the channel's login parameters arrive as JSON text.
 */
package com.velvonex.core.callback;

public interface LoginListener {
    void onLoginSuccess(String authorizeCode);

    void onLoginFail(int code, String msg);
}
