/*
 * Routes each game call to the one Channel held by a process-wide singleton, along with the app
 * id; InitManager fills both from the config before the game calls in. Every channel call first
 * checks that a channel is set. Without one, init reports failure through its listener, while the
 * other calls return without calling any listener. Login passes the channel's LoginInfo to the
 * game as JSON text, and pay stamps a new order id on the Order first.
 */
package com.velvonex.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.velvonex.base.bean.LoginInfo;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.utils.EnvironmentUtil;
import com.velvonex.core.callback.CallBackListener;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.LoginListener;
import com.velvonex.core.callback.LogoutListener;
import com.velvonex.core.callback.PayListener;
import com.velvonex.core.parse.channel.Channel;

import java.util.UUID;

/**
 * 游戏调用的统一入口，每个调用转给 InitManager 注册的渠道；没有渠道时 init 回调 initFail，其余调用不做处理
 */
public class ChannelApi {
    private static final ChannelApi INSTANCE = new ChannelApi();

    /**
     * Null until setChannel runs; each method below that uses it checks for null first.
     */
    private Channel channel;
    private String appId;

    private ChannelApi() {
    }

    public static ChannelApi getInstance() {
        return INSTANCE;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The context is not used; this returns whatever setAppId stored, or null if it never ran.
     */
    public String getAppId(Context context) {
        return appId;
    }

    /**
     * With no channel, the listener gets initFail with code -1 at once. Otherwise the channel
     * alone decides whether and when to call the listener.
     */
    public void init(Activity activity, InitListener initListener) {
        if (channel == null) {
            initListener.initFail(-1, "no channel");
            return;
        }
        channel.init(activity, initListener);
    }

    public void setLogoutListener(LogoutListener logoutListener) {
        if (channel != null) {
            channel.setLogoutListener(logoutListener);
        }
    }

    // 渠道的登录参数以 JSON 文本作为 authorizeCode 交给游戏
    public void login(Activity activity, final LoginListener loginListener) {
        // Without a channel, neither listener method is called, so the game gets no login result
        // at all.
        if (channel != null) {
            channel.login(new CallBackListener<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    loginListener.onLoginSuccess(loginInfo.getLoginParams().toString());
                }

                @Override
                public void onFailure(int code, String message) {
                    loginListener.onLoginFail(code, message);
                }
            });
        }
    }

    public void logout(Activity activity) {
        if (channel != null) {
            channel.logout();
        }
    }

    public void onLoginResponse(Activity activity, UserInfo userInfo) {
        if (channel != null) {
            channel.onLoginResponse(userInfo);
        }
    }

    public void uploadRoleInfo(Activity activity, Role role, int actionType) {
        if (channel != null) {
            channel.uploadRoleInfo(actionType, role);
        }
    }

    // 每笔订单生成新的 Velvonex 订单号
    public void pay(Activity activity, Order order, PayListener payListener) {
        if (channel != null) {
            // A random UUID is 36 characters with four hyphens; removing them leaves 32 hex
            // digits. The id is written into the caller's Order before channel.pay, so the channel
            // sees it, and any earlier id is overwritten.
            order.setVelvonexOrderId(UUID.randomUUID().toString().replace("-", ""));
            channel.pay(order, payListener);
        }
    }

    public void exit(Activity activity, ExitListener exitListener) {
        if (channel != null) {
            channel.exit(activity, exitListener);
        }
    }

    // 刘海屏安全区顶部高度，没有刘海时为 0
    public int getNotchScreenHeight(Activity activity) {
        // The root insets are null while the decor view is not attached, and the cutout is null
        // when the display has none; both cases give 0.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public void showPrivacy(Context context) {
        // The URL is read from the shared config, so EnvironmentUtil.initEnvironment must have
        // run. The page opens in whichever app handles ACTION_VIEW for it.
        String url = EnvironmentUtil.getConfig().optString("privacy_url");
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /////////////////////生命周期
    public void onCreate(Activity activity) {
        // Each lifecycle method forwards its arguments unchanged, and only when a channel is set.
        if (channel != null) {
            channel.onCreate(activity);
        }
    }

    public void onStart(Activity activity) {
        if (channel != null) {
            channel.onStart(activity);
        }
    }

    public void onResume(Activity activity) {
        if (channel != null) {
            channel.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        if (channel != null) {
            channel.onPause(activity);
        }
    }

    public void onStop(Activity activity) {
        if (channel != null) {
            channel.onStop(activity);
        }
    }

    public void onRestart(Activity activity) {
        if (channel != null) {
            channel.onRestart(activity);
        }
    }

    public void onDestroy(Activity activity) {
        if (channel != null) {
            channel.onDestroy(activity);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        if (channel != null) {
            channel.onNewIntent(activity, intent);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (channel != null) {
            channel.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (channel != null) {
            channel.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        if (channel != null) {
            channel.onConfigurationChanged(activity, newConfig);
        }
    }
}
