// Stand-in for the Xiaomi game SDK (sign-in and billing, not rebuilt here): only what the Xiaomi channel
// calls. Login signs in the account that was given to it, else fails with -102. Pay charges nothing: it
// answers unpaid (-18004) unless a test sets another code. Exit shows a plain two-button dialog.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.List;

public class MiCommplatform {
    private static final String TAG = "XiaomiStandIn";
    private static MiCommplatform instance = new MiCommplatform(null);

    public final MiAppInfo appInfo;
    public final List<RoleData> submittedRoles = new ArrayList<>();
    public MiBuyInfo lastBuyInfo;
    public boolean userAgreed;
    private MiAccountInfo account;
    private int payCode = -18004;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance = new MiCommplatform(appInfo);
        Log.i(TAG, "Init appId=" + appInfo.getAppId());
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** The account that the next login signs in; none makes login fail. */
    public void setAccount(MiAccountInfo account) {
        this.account = account;
    }

    /** For a test only: the code that pay answers instead of unpaid. */
    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = account == null ? -102 : 0;
        Log.i(TAG, "miLogin code=" + code);
        listener.finishLoginProcess(code, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        Log.i(TAG, "miUniPay cpOrderId=" + buyInfo.getCpOrderId() + " amount=" + buyInfo.getAmount()
                + " extra=" + buyInfo.getExtraInfo() + " code=" + payCode);
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏?")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(10001);
                    }
                })
                .setNegativeButton("留下", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(10002);
                    }
                }).show();
    }

    public void submitRoleData(Activity activity, RoleData data) {
        submittedRoles.add(data);
        Log.i(TAG, "submitRoleData " + data);
    }
}
