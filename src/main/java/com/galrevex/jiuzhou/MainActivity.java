/*
 * Hosts an Egret native game player and joins it to a channel SDK reached through ChannelApi.
 * onCreate configures the player, registers the named bridge callbacks the game's script calls,
 * sets the layout, then initializes the channel; only after channel init succeeds does startGame
 * load the game and place its view in the game_frame container. Game requests for login, payment,
 * role uploads, logout, privacy, web pages and clipboard arrive as string messages and are turned
 * into ChannelApi calls, with results sent back through callExternalInterface. Every lifecycle
 * callback is forwarded to ChannelApi, and pause and resume also reach the player.
 */
package com.galrevex.jiuzhou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvonex.api.ChannelApi;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.utils.ResourceUtils;
import com.velvonex.base.utils.TimeUtil;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.LoginListener;
import com.velvonex.core.callback.LogoutListener;
import com.velvonex.core.callback.PayListener;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    private EgretNativeAndroid nativeAndroid;
    private final String TAG = "MainActivity";
    /**
     * This default is replaced in onCreate by the yyGameUrl string resource; startGame passes the
     * result to initialize.
     */
    private String gameUrl = "https://res.example/game_jz/indexh5.html?yyplat=velvonex_nav&appFlag=1";
    /**
     * Written in sdkLogin and read later in the login success callback, which sends it to the game
     * as a string; it stays 0 until a login has queried the channel.
     */
    private int notchScreenHeight = 0;  // 刘海屏幕高度，如果有



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 从字符串资源中读取gameUrl
        gameUrl = this.getResources().getString(ResourceUtils.getStringId(this,"yyGameUrl"));

        // 创建Egret实例
        nativeAndroid = new EgretNativeAndroid(this);

        //检测glEsVersion
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }

        /**
         * Set the config here.
         * 在这里设置config
         */
        nativeAndroid.config.showFPS = false;  // 是否显示FPS
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = true;
        nativeAndroid.config.clearCache = false;  // 是否清除缓存
        nativeAndroid.config.loadingTimeout = 0; // 游戏加载超时时间
        nativeAndroid.config.useCutout = true; // 设置使用刘海屏手机时，游戏画面是否占用刘海位置

        //是否启动沉浸模式
        nativeAndroid.config.immersiveMode = true;

        /**
         * Set the external interface to get the callback information of the game.
         * 设置外部接口，以获取游戏抛出的相关信息回调
         * */
        setExternalInterfaces();//设置js回调接口

        // 设置布局
        setContentView(ResourceUtils.getLayoutId(this, "jz_activity"));

        // 全渠道初始化
        ChannelApi.getInstance().onCreate(this);
        // sdk初始化
        sdkInit();
    }

    // sdk 初始化
    private void sdkInit(){
        // Only initSuccess starts the game and registers the logout listener; initFail offers
        // exit, and choosing cancel leaves the activity running with no game loaded.
        ChannelApi.getInstance().init(this, new InitListener() {
            @Override
            public void initSuccess() {
                // 初始化完成后启动游戏
                startGame();
                // 注册登出监听器
                ChannelApi.getInstance().setLogoutListener(new LogoutListener() {
                    @Override
                    public void onLogoutSuccess() {
                        // A successful logout reaches the game as "onSdkLogout" with an empty
                        // message; onLogoutFail sends nothing.
                        nativeAndroid.callExternalInterface("onSdkLogout", "");
                    }

                    @Override
                    public void onLogoutFail() {

                    }
                });
            }
            // 初始化失败
            @Override
            public void initFail(int code, String msg) {
                new AlertDialog.Builder(MainActivity.this).setTitle("退出").setMessage("初始化失败，是否退出游戏?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The engine is stopped and the activity finished before System.exit ends
                        // the whole process.
                        nativeAndroid.exitGame();
                        finish();
                        System.exit(0);
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
    }

    // 启动游戏
    private void startGame() {
        // Initialize game.
        // 初始化游戏
        if (!nativeAndroid.initialize(gameUrl)) {
            // If initialize returns false, game_frame stays empty and only the toast shows.
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
        }else {
            FrameLayout layout = findViewById(ResourceUtils.getId(this, "game_frame"));
            layout.addView(nativeAndroid.getRootFrameLayout());
        }
    }


    // 登录游戏
    private void sdkLogin(){

        // 查询是否为刘海屏手机
        notchScreenHeight = ChannelApi.getInstance().getNotchScreenHeight(this);
        // 在Android Studio的logcat看打印的高度
        Log.i("notchScreenHeight", "" + notchScreenHeight);

        // 隐藏loading的元素
        ImageView loadingBg = findViewById(ResourceUtils.getId(this,"loadingBg"));
        loadingBg.setVisibility(View.INVISIBLE);

        TextView loadingText = findViewById(ResourceUtils.getId(this,"loadingText"));
        loadingText.setVisibility(View.INVISIBLE);

        ImageView loadingBox = findViewById(ResourceUtils.getId(this,"loadingBox"));
        loadingBox.setVisibility(View.INVISIBLE);

        // 登录游戏
        ChannelApi.getInstance().login(this, new LoginListener() {
            // 登录成功
            @Override
            public void onLoginSuccess(String authorizeCode) {
                // The game receives a JSON string such as
                // {"authorize_code":"abc","app_id":...,"notchScreenHeight":"0"}, the height sent
                // as text; the outer catch swallows any failure so the callback never throws.
                try {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("authorize_code", authorizeCode);
                        json.put("app_id", ChannelApi.getInstance().getAppId(MainActivity.this));
                        json.put("notchScreenHeight", "" + notchScreenHeight);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 调用游戏的nativeLoginSuccess方法
                    nativeAndroid.callExternalInterface("nativeLoginSuccess", json.toString());
                } catch (Exception e) {

                }
            }

            // 登录失败
            @Override
            public void onLoginFail(int code, String msg) {

            }
        });
    }

    // 登出游戏
    private void sdkLogout(){
        // 登出，登出的结果会在注册的登出监听器里返回
        ChannelApi.getInstance().logout(this);
    }

    // 上传角色数据
    private void uploadRoleData(String result){
        // Any missing key, wrong type or non-numeric string in the three parsed fields throws, and
        // nothing is uploaded.
        try {
            JSONObject json = new JSONObject(result);

            // dataType picks the upload: 2 stamps the creation time and uploads with type 2, 3
            // uploads with type 1 and no time, 4 stamps the update time and uploads with type 3;
            // e.g. dataType 4 gives uploadRoleInfo(..., 3), and any other value parses but uploads
            // nothing.
            int dataType = json.getInt("dataType");

            Role roleInfo = new Role();
            roleInfo.setServerId(json.getString("serverId"));
            roleInfo.setServerName(json.getString("serverName"));
            roleInfo.setRoleId(json.getString("roleId"));
            roleInfo.setRoleName(json.getString("roleName"));
            roleInfo.setRoleLevel(json.getInt("roleLevel"));
            roleInfo.setRebirthLevel(0); // 转生等级
            roleInfo.setVipLevel(json.getInt("roleVip"));
            // roleBalance, serverOpenTime and combat arrive as strings and are parsed here, so a
            // value like "12a" raises NumberFormatException and ends in the catch below.
            roleInfo.setBalance(Integer.valueOf(json.getString("roleBalance")));
            roleInfo.setPartyName(json.getString("guildName"));
            roleInfo.setSpecificServerId(json.getString("versionCode"));
            roleInfo.setServerStartTime(Integer.valueOf(json.getString("serverOpenTime")));
            roleInfo.setCombatPower(Integer.valueOf(json.getString("combat")));

            if(dataType == 2){
                roleInfo.setRoleCreateTime(TimeUtil.unixTime());  // 角色创建时间
                ChannelApi.getInstance().uploadRoleInfo(this, roleInfo, 2);
            } else if (dataType == 3) {
                ChannelApi.getInstance().uploadRoleInfo(this, roleInfo, 1);
            } else if (dataType == 4) {
                roleInfo.setRoleUpdateTime(TimeUtil.unixTime());  // 角色更新时间
                ChannelApi.getInstance().uploadRoleInfo(this, roleInfo, 3);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    // 发起支付
    private void sdkPay(final String result){
        // Building the order and calling pay are posted to the UI thread, as the login is.
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    JSONObject json = new JSONObject(result);
                    // 直接构造Order对象即可
                    Order order = new Order();
                    // price arrives in whole units and is sent in hundredths, so a price of 6
                    // becomes 600.
                    order.setMoney(json.getInt("price") * 100);  // 单位：分
                    order.setCpOrderId(json.getString("cpOrderId"));
                    order.setProductId(json.getString("productId"));
                    order.setProductName(json.getString("goodsName"));
                    order.setProductCount(json.getInt("goodsCount"));

                    order.setProductDescription(json.getString("productDesc"));

                    order.setNotifyUrl(json.getString("callbackUrl"));
                    // Every order carries the same extra data "0".
                    order.setPayExtraData("0");

                    // 开始支付
                    ChannelApi.getInstance().pay(MainActivity.this, order, new PayListener() {
                        // Both pay results are only logged; nothing is sent back to the game from
                        // here.
                        @Override
                        public void paySuccess(String orderId) {
                            Log.i(TAG, "sdk返回支付成功");
                        }

                        @Override
                        public void payFail() {
                            Log.i(TAG, "sdk返回支付失败");
                        }
                    });



                } catch (JSONException e) {
                    // A missing or mistyped field stops the payment before pay is called.
                    e.printStackTrace();
                }
            }
        });
    }

    // 退出游戏
    @Override
    public void onBackPressed() {
        // 退出游戏
        ChannelApi.getInstance().exit(this, new ExitListener() {
            @Override
            public void exitSuccess() {
                // 退出成功，这里做的是直接结束进程
                finish();
                System.exit(0);
            }

            @Override
            public void exitCancel() {
                // 退出游戏失败（用户取消）什么也不做
            }
        });
    }



    // 设置外部接口实现内部js函数
    private void setExternalInterfaces(){
        // 调用登录
        nativeAndroid.setExternalInterface("nativeLogin", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d("sdkLogin", message);
                // The bridge calls back off the UI thread; the loading views and the login need it.
                runOnUiThread(new Runnable() {
                    public void run() {
                        sdkLogin();
                    }
                });
            }
        });

        // 发起支付
        nativeAndroid.setExternalInterface("nativeZF", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d("sdkPay", message);
                // sdkPay moves itself to the UI thread, so it is called straight from the bridge
                // thread.
                sdkPay(message);
            }
        });

        // 上传角色数据，message参数里包含3种类型的数据，通过dataType字段区分
        nativeAndroid.setExternalInterface("uploadRoleData", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d("uploadRoleData", message);
                // Unlike login and pay, the role upload runs on the calling thread.
                uploadRoleData(message);
            }
        });

        // 接收游戏传来的登录响应，并转交给渠道
        nativeAndroid.setExternalInterface("onLoginRsp", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // 响应中含有access_token，不打印内容
                Log.d("onLoginRsp", "login response received");
                try {
                    JSONObject json = new JSONObject(message);
                    // 创建一个UserInfo对象
                    UserInfo info = new UserInfo();
                    // If any of the three keys is missing, the exception is caught below and
                    // onLoginResponse is not called.
                    info.setAccessToken(json.getString("access_token"));
                    info.setUserId(json.getString("user_id"));
                    info.setUniqueId(json.getString("unique_id"));
                    // 调用渠道的onLoginResponse函数，把userInfo传过去
                    ChannelApi.getInstance().onLoginResponse(MainActivity.this, info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        // 登出
        nativeAndroid.setExternalInterface("sdkLogout", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d("sdkLogout", message);
                sdkLogout();
            }
        });

        nativeAndroid.setExternalInterface("sdkShowPrivacy", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d("sdkShowPrivacy", message);
                // The incoming message is logged but not used by the privacy call.
                ChannelApi.getInstance().showPrivacy(MainActivity.this);
            }
        });
        // 在原生webview中打开传入的url
        nativeAndroid.setExternalInterface("openNativeWebview", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d("openNativeWebview", message);
                // The message is the URL itself, not JSON.
                openNativeWebview(message);
            }
        });

        // 复制文字到安卓剪切板
        nativeAndroid.setExternalInterface("copyToClipboard", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d("copyToClipboard", message);
                // The whole message becomes one plain-text clip with the label "simple text".
                copyToClipboard(message);
            }
        });

        // These two engine error channels are only logged.
        nativeAndroid.setExternalInterface("@onError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Native get onError message: " + message);
            }
        });

        nativeAndroid.setExternalInterface("@onJSError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onJSError: " + message);
            }
        });
    }

    public void openNativeWebview(String url){
        // 创建 Intent 对象，指定当前 Activity 和要跳转到的 Activity
        Intent intent = new Intent(this, JzWebActivity.class);

        // 在 Intent 中添加要传递的数据
        intent.putExtra("url", url);

        // 启动 JzWebActivity
        startActivity(intent);
    }

    // 复制到系统剪切板
    public void copyToClipboard(String content){
        // 获取剪贴板管理器
        ClipboardManager clipboard =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建一个 ClipData 对象，指定数据类型和数据内容
        ClipData clip = ClipData.newPlainText("simple text", content);

        // 将剪贴板数据设置为新创建的 ClipData 对象
        clipboard.setPrimaryClip(clip);
    }

    /////////////////////全渠道接入时的生命周期代码段
    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses and resumes along with the activity, in the same order as the channel
        // calls.
        nativeAndroid.pause();

        ChannelApi.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        nativeAndroid.resume();
        ChannelApi.getInstance().onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each remaining override calls super first, then forwards the same event and arguments to
        // ChannelApi.
        ChannelApi.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ChannelApi.getInstance().onRestart(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChannelApi.getInstance().onDestroy(this);
    }



    @Override
    protected void onStart() {
        super.onStart();
        ChannelApi.getInstance().onStart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ChannelApi.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of screens the channel SDK opened reach it through this forward.
        ChannelApi.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results the channel SDK asked for reach it through this forward.
        ChannelApi.getInstance().onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ChannelApi.getInstance().onConfigurationChanged(this, newConfig);
    }
    ///////////////////////////////////////////////////////
}
