/*
 * Shows one web page inside the app, for a URL handed over in the launching Intent, with a back
 * button that closes the screen. onCreate wires the views, loads the page, and installs two
 * clients: one keeps http and https navigation inside the WebView and sends other schemes to
 * outside apps, the other receives page titles. The back key walks the WebView's history before
 * the screen itself is left, and onDestroy blanks, detaches and destroys the WebView.
 */
package com.galrevex.jiuzhou;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velvonex.base.utils.ResourceUtils;

public class JzWebActivity extends Activity {
    WebView mWebview;
    WebSettings mWebSettings;
    TextView mTitle;
    ImageButton btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId(this, "jz_activity_web"));
        mWebview = findViewById(ResourceUtils.getId(this, "jzWebView"));
        mTitle = findViewById(ResourceUtils.getId(this, "jzLabTitle"));
        btnBack = findViewById(ResourceUtils.getId(this, "jzBtnBack"));

        // The title view stays invisible, though onReceivedTitle below still writes each page
        // title into it.
        mTitle.setVisibility(View.INVISIBLE);

        // 点击监听
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();  // 关闭Activity
            }
        });

        mWebSettings = mWebview.getSettings();

        // 从 Intent 中获取 URL
        String url = getIntent().getStringExtra("url");
        mWebview.loadUrl(url);


        // 让webview的跳转url操作在webview中执行而不是跳转手机自带浏览器
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load web links itself, so a redirect adds no
                // history entry. Other schemes go to the app that handles them.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    // Non-web links, such as tel: or mailto:, go to an ACTION_VIEW Intent; if no
                    // app handles them, the exception is only logged and true is still returned,
                    // so the WebView never tries to load them.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        // 设置title
        mWebview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitle.setText(title);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With earlier pages in history, Back steps back one page; only on the first page does the
        // default handling run and leave the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // An empty page replaces the current content before teardown, and the view is removed
            // from its parent before destroy() is called.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }
}
