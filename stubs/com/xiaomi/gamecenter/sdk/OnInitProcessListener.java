// Stand-in for the Xiaomi game SDK (sign-in and billing, not rebuilt here): only what the Xiaomi channel calls.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> notGrantedPermissions, int errorCode);

    void onMiSplashEnd();
}
