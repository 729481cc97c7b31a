/*
 * Adapts the Xiaomi game center SDK to the Channel contract. Login, pay and exit go through
 * MiCommplatform and translate its result codes into the shared listeners, and role uploads are
 * forwarded to the SDK. The role kept by uploadRoleInfo is state shared with pay, which attaches
 * it as extra info, so a role upload must come before pay for that info to be sent. Init casts its
 * context argument to Activity; login, pay, exit and role upload cast mContext.
 */
package com.velvonex.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.velvonex.base.bean.LoginInfo;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.utils.Log;
import com.velvonex.core.callback.CallBackListener;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.PayListener;
import com.velvonex.core.parse.channel.Channel;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小米渠道
 */
public class XiaomiChannelAPI extends Channel {

    /**
     * Set only by uploadRoleInfo and read by pay, which sends no role extra info before a role is
     * uploaded.
     */
    private Role mRole;

    @Override
    public void init(Context context, InitListener initListener) {
        // super.init runs first, then the SDK is told the user agreed, and success is reported at
        // once without waiting for any SDK result. The context must be an Activity, or the cast
        // throws ClassCastException.
        super.init(context, initListener);
        Log.i("xiaomi init");
        MiCommplatform.getInstance().onUserAgreed((Activity) context);
        initListener.initSuccess();
    }

    @Override
    public void login(final CallBackListener<LoginInfo> loginInfoCallBackListener) {
        //登陆的结果会在回调中返回
        MiCommplatform.getInstance().miLogin((Activity) mContext, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(final int code, final MiAccountInfo miAccountInfo) {
                ((Activity) mContext).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Code 0 reaches the listener as success; failure, cancel and unknown codes
                        // as failure. While login is in progress the listener gets no call.
                        switch (code) {
                            case 0:
                                // 登录成功
                                // 获取用户的登录后的UID（即用户唯一标识）
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("uid", miAccountInfo.getUid());
                                    jsonObject.put("session", miAccountInfo.getSessionId());
                                    LoginInfo loginInfo = new LoginInfo();
                                    loginInfo.setLoginParams(jsonObject);
                                    loginInfoCallBackListener.onSuccess(loginInfo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case -102:
                                // 登录失败
                                Log.d("xiaomi login fail");
                                loginInfoCallBackListener.onFailure(code, "xiaomi login fail");
                                break;
                            case -12:
                                // 取消登录
                                Log.d("xiaomi login cancel");
                                loginInfoCallBackListener.onFailure(code, "xiaomi login cancel");
                                break;
                            case -18006:
                                // 登录操作正在进行中，不做处理
                                break;
                            default:
                                Log.d("xiaomi login error");
                                loginInfoCallBackListener.onFailure(code, "xiaomi login error");
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void logout() {
        Log.d("xiaomi logout");
        // Logout reports success immediately; the Xiaomi SDK is not called.
        mLogoutListener.onLogoutSuccess();
    }

    @Override
    public void pay(final Order order, final PayListener payCallBackListener) {
        Log.d("xiaomi pay");
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // The Velvonex order id is passed both as the CP order id and as the CP user info.
        miBuyInfo.setCpOrderId(order.getVelvonexOrderId());
        miBuyInfo.setCpUserInfo(order.getVelvonexOrderId());
        // The order money is divided by 100 to give the Xiaomi amount, so 600 becomes 6.
        miBuyInfo.setAmount(order.getMoney() / 100);
        // Without an uploaded role the purchase carries no extra info. With one, balance, VIP
        // level and role level are sent as strings, together with the party, role and server names
        // and the role id.
        if (mRole != null) {
            Bundle extraInfo = new Bundle();
            extraInfo.putString("balance", String.valueOf(mRole.getBalance()));
            extraInfo.putString("vip", String.valueOf(mRole.getVipLevel()));
            extraInfo.putString("lv", String.valueOf(mRole.getRoleLevel()));
            extraInfo.putString("partyName", mRole.getPartyName());
            extraInfo.putString("roleName", mRole.getRoleName());
            extraInfo.putString("roleId", mRole.getRoleId());
            extraInfo.putString("serverName", mRole.getServerName());
            miBuyInfo.setExtraInfo(extraInfo);
        }
        MiCommplatform.getInstance().miUniPay((Activity) mContext, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                Log.d("xiaomi finishPayProcess, code is " + code);
                // Only code 0 reports success, passing the Velvonex order id. Both -18003 and
                // -18004, failure and cancel, go to payFail. For -18006 and any other code the
                // listener is not called.
                switch (code) {
                    case 0:
                        Log.d("xiaomi pay success");
                        payCallBackListener.paySuccess(order.getVelvonexOrderId());
                        break;
                    case -18003:
                        Log.d("xiaomi pay fail");
                        payCallBackListener.payFail();
                        break;
                    case -18004:
                        Log.d("xiaomi pay cancel");
                        payCallBackListener.payFail();
                        break;
                    case -18006:
                        Log.d("xiaomi pay processing");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void exit(Context context, final ExitListener exitListener) {
        Log.d("xiaomi exit");
        // The context argument is unused; the exit flow runs on mContext. Only code 10001 calls
        // exitSuccess, and any other code is logged and dropped.
        MiCommplatform.getInstance().miAppExit((Activity) mContext, new OnExitListner() {
            @Override
            public void onExit(int code) {
                Log.d("xiaomi onExit, code is " + code);
                if (code == 10001) {
                    exitListener.exitSuccess();
                }
            }
        });
    }

    @Override
    public void uploadRoleInfo(int actionType, Role role) {
        // The role is stored for pay even when actionType is outside 1 to 3 and nothing is
        // submitted.
        mRole = role;
        RoleData data = new RoleData();
        data.setLevel(String.valueOf(role.getRoleLevel()));
        data.setRoleId(role.getRoleId());
        data.setRoleName(role.getRoleName());
        data.setServerId(role.getServerId());
        data.setServerName(role.getServerName());
        // The role's party name is sent to the SDK as the zone name.
        data.setZoneName(role.getPartyName());
        if (actionType == 1 || actionType == 2 || actionType == 3) {
            MiCommplatform.getInstance().submitRoleData((Activity) mContext, data);
        }
    }
}
