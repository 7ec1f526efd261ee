/*
 * Shows one full-screen WebView that opens a fixed start page when the activity is created, with
 * JavaScript, DOM storage and database storage turned on. Its inner client decides, for each
 * navigation, whether a URL leaves the app as a view intent or loads inside the same WebView. When
 * a page finishes, the client hides the loader view and shows the WebView. The back key steps back
 * through the WebView's history before falling back to the default activity behaviour.
 */
package drarelia.choclotes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    WebView myWebView;
    String url = "https://shop.example";

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();

        myWebView = findViewById(R.id.webview);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        // On API 22 and up, mixed content follows compatibility mode and drawing uses a hardware
        // layer. API 19 to 21 get the hardware layer only. Older versions draw in software.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
        }

        myWebView.loadUrl(url);

        myWebView.getSettings().setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        myWebView.setVerticalScrollBarEnabled(false);
        myWebView.setWebChromeClient(new WebChromeClient());

        myWebView.setWebViewClient(new WebViewClient());
        // This client replaces the one set on the line before, so it is the one that receives
        // navigation and page-finished callbacks.
        myWebView.setWebViewClient(new MyWebViewClient());
    }

    private class MyWebViewClient extends WebViewClient {
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon); }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // These prefixes are handed off to an external app, everything else stays in the WebView
            if(url.startsWith("https://api") || url.startsWith("https://www") || url.startsWith("https://play") || url.startsWith("https://wa.link")
                    || url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("whatsapp:")){
                // A tel: link, for example, goes to whichever app handles ACTION_VIEW for that
                // URI.
                Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                startActivity(i);
            } else {
                view.loadUrl(url);
            }
            // Returning true in both branches tells the WebView the navigation was handled here,
            // so the only in-app load is the explicit loadUrl call.
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            // This runs after every finished page, not only the first one, so the loader stays
            // hidden once any page has loaded.
            findViewById(R.id.loaderwebview).setVisibility(View.GONE);
            findViewById(R.id.webview).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (myWebView != null) {
            // The activity's default back handling runs only when the WebView has no earlier page
            // to return to.
            if (myWebView.canGoBack()) {
                myWebView.goBack(); } else {
            super.onBackPressed();
        }
        } else {
            super.onBackPressed();
        }
    }
}
