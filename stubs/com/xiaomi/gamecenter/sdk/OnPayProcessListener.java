// Stand-in for the Xiaomi game SDK (sign-in and billing, not rebuilt here): only what the Xiaomi channel calls.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
