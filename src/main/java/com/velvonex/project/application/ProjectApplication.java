/*
 * Sets up the app environment in every process, runs the channel, project and plugin
 * initialisation only in the main process, and then initialises the Xiaomi game SDK in every
 * process. The SDK is configured with the app id and app key read from the channel params config.
 */
package com.velvonex.project.application;

import android.app.Application;

import com.velvonex.base.utils.ChannelConfigUtil;
import com.velvonex.base.utils.EnvironmentUtil;
import com.velvonex.base.utils.Log;
import com.velvonex.base.utils.PackageInfo;
import com.velvonex.base.utils.ProcessUtil;
import com.velvonex.core.parse.init.InitManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

import org.json.JSONObject;

public class ProjectApplication extends Application {

    private static final String APP_ID = "app_id";
    private static final String APP_KEY = "app_key";

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化环境
        EnvironmentUtil.initEnvironment(this);
        // The main process is the one whose name equals the APK package name. Other processes of
        // the app skip the three InitManager steps, which otherwise run in this order.
        if (PackageInfo.getApkPackageName(this).equals(ProcessUtil.getCurrentProcessName(this))) {

            // 初始化渠道，请不要随意删除
            InitManager.getInstance().initChannel(this);

            // 初始化项目，请不要随意删除
            InitManager.getInstance().initProject(this);

            // 初始化插件
            InitManager.getInstance().initPluginInit(this);
        }

        // 第一步:  配置参数
        MiAppInfo appInfo = new MiAppInfo();
        // This config step sits outside the main-process check, so every process builds its own
        // MiAppInfo before calling Init.
        JSONObject paramsConfig = ChannelConfigUtil.getParamsConfig(this);
        appInfo.setAppId(paramsConfig.optString(APP_ID));
        appInfo.setAppKey(paramsConfig.optString(APP_KEY));
        Log.d("MiAppInfo: AppId = " + appInfo.getAppId());

        // 第二步:  初始化SDK
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> notGrantedPermissions, int errorCode) {
                Log.d("finishInitProcess");
            }

            @Override
            public void onMiSplashEnd() {

            }
        });
    }
}
