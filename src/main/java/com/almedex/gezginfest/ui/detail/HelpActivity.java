/*
 * Shows a help web page inside a non-fullscreen screen built from the activity_help layout. The
 * WebView is used right after super.onCreate, so it must already be bound by then. JavaScript is
 * enabled and a client is installed before the page loads. The cancel icon and the back path both
 * close the screen through onBackPressedEmptyBackStack.
 */
package com.almedex.gezginfest.ui.detail;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // JavaScript is turned on before loadUrl, so scripts run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        // Both error callbacks end in the four-argument overload, whose body is empty, so load
        // errors leave the page as the WebView shows it.
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
            // From API 23 the system calls this request-based overload. It forwards the code,
            // description and URL so that all error handling sits in one method.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

        });
        // The page is loaded in every onCreate, so a recreated activity fetches it again.
        webView.loadUrl("https://www.events.example/festival/faq.php");
    }

    /**
     * This is both the cancel icon's click handler and the base class's back hook, so tapping the
     * icon closes the screen the same way back does.
     */
    @OnClick(R.id.ivMoreInfoCancel)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
