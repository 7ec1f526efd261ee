/*
 * Robolectric tests that launch MainActivity before each test and check its WebView: the start URL
 * and settings, the loader being swapped out when a page finishes, how links are split between the
 * WebView and other apps, and back presses that walk WebView history before the activity closes.
 * All checks read state through the WebView's shadow and the activity's shadow, not a real browser
 * engine.
 */
package drarelia.choclotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;
    WebView webView;
    ShadowWebView shadowWebView;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so the WebView is already
        // configured and has loaded its first URL when each test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.webview);
        shadowWebView = shadowOf(webView);
    }

    @Test
    public void opensTheShopWhileTheLoaderShows() {
        assertEquals("https://shop.example", shadowWebView.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loaderwebview).getVisibility());
    }

    @Test
    public void finishedPageReplacesTheLoader() {
        // Robolectric's WebView never loads pages itself, so the test calls the client's
        // onPageFinished directly to simulate a finished load.
        shadowWebView.getWebViewClient().onPageFinished(webView, "https://shop.example");
        assertEquals(View.GONE, activity.findViewById(R.id.loaderwebview).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void outsideLinksOpenInAnotherAppAndTheRestInTheWebView() {
        WebViewClient client = shadowWebView.getWebViewClient();
        // A host other than the shop's must go to an ACTION_VIEW intent and leave the last loaded
        // URL unchanged.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://wa.link/shop"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://wa.link/shop", started.getDataString());
        assertEquals("https://shop.example", shadowWebView.getLastLoadedUrl());

        // A link on the shop's host is loaded into the WebView itself, and no activity is started.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://shop.example/cart"));
        assertEquals("https://shop.example/cart", shadowWebView.getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A mailto: link also leaves through an intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:shop@shop.example"));
        assertEquals("mailto:shop@shop.example", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("https://shop.example/cart", shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void backGoesThroughTheWebViewHistoryThenCloses() {
        // Two history entries give the WebView one step back, so the first press must call goBack
        // instead of finishing.
        shadowWebView.pushEntryToHistory("https://shop.example");
        shadowWebView.pushEntryToHistory("https://shop.example/cart");
        activity.onBackPressed();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Once that step is used, the next press must finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
