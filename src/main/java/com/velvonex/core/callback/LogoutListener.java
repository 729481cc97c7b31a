/*
 * Reports whether a logout started by the channel succeeded.
 */
package com.velvonex.core.callback;

public interface LogoutListener {
    void onLogoutSuccess();

    void onLogoutFail();
}
