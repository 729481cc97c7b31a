// Stand-in for the Xiaomi game SDK (sign-in and billing, not rebuilt here): only what the Xiaomi channel calls.
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo account);
}
