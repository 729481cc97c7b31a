/*
 * Robolectric tests of JzWebActivity, the in-app page opened by MainActivity.openNativeWebview.
 * Each test opens a page through open() and drives it through the shadow WebView and key events.
 * They check page loading, the title, how links are handled, the back key and button, and the
 * cleanup done on destroy.
 */
package com.galrevex.jiuzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velvonex.base.utils.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JzWebActivityTest {

    /**
     * Launches the game, asks it to open a page, takes the intent it started and builds
     * JzWebActivity from that intent, just as the system would.
     */
    private static ActivityController<JzWebActivity> open() {
        MainActivity game = GameHost.launch().get();
        game.openNativeWebview("https://news.example/notice.html");
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(JzWebActivity.class, intent).setup();
    }

    private static WebView webView(JzWebActivity activity) {
        return activity.findViewById(ResourceUtils.getId(activity, "jzWebView"));
    }

    @Test
    public void pageLoadsAndLinksStayInTheWebView() {
        JzWebActivity activity = open().get();
        WebView view = webView(activity);
        ShadowWebView shadow = shadowOf(view);
        TextView title = activity.findViewById(ResourceUtils.getId(activity, "jzLabTitle"));

        assertEquals("https://news.example/notice.html", shadow.getLastLoadedUrl());
        // The title stays invisible until a page title is received.
        assertEquals(View.INVISIBLE, title.getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(view, "公告");
        assertEquals("公告", title.getText().toString());
        // The WebView loads web links itself, so a redirect adds no history entry.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://news.example/2.html"));
        assertEquals("https://news.example/notice.html", shadow.getLastLoadedUrl());
        // Other schemes go to the app that handles them, not to an error page.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086"));
        assertEquals("https://news.example/notice.html", shadow.getLastLoadedUrl());
        // The tel: link leaves the loaded page unchanged and starts an activity carrying the link
        // as its data.
        assertEquals("tel:10086", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backWalksHistoryThenCloses() {
        JzWebActivity activity = open().get();
        ShadowWebView shadow = shadowOf(webView(activity));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        shadow.setCanGoBack(true);
        // With history to go back to, the key is consumed and goBack is called exactly once, and
        // the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadow.setCanGoBack(false);
        activity.dispatchKeyEvent(back);
        // With no history left, a full down-and-up back press ends the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonClosesAndDestroyClearsTheWebView() {
        ActivityController<JzWebActivity> controller = open();
        JzWebActivity activity = controller.get();
        WebView view = webView(activity);

        activity.findViewById(ResourceUtils.getId(activity, "jzBtnBack")).performClick();
        assertTrue(activity.isFinishing());

        // Destroy must blank the page, clear its history, detach the WebView from its parent and
        // destroy it; each step is checked below.
        controller.pause().stop().destroy();
        ShadowWebView shadow = shadowOf(view);
        assertEquals("", shadow.getLastLoadDataWithBaseURL().data);
        assertTrue(shadow.wasClearHistoryCalled());
        assertNull(view.getParent());
        assertTrue(shadow.wasDestroyCalled());
    }
}
