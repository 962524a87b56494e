package com.almedex.gezginfest.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

/**
 * Shows the web page whose address comes in the "url" extra (for example the user agreement or
 * the privacy text). The close icon and back both leave the screen.
 */
public class WebViewActivity extends BaseActivity {

    public static final String URL_TAG = "url";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = findViewById(R.id.wvWebViewActivity);
        findViewById(R.id.ivWebViewClose).setOnClickListener(v -> onBackPressedEmptyBackStack());

        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps links inside this WebView instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());

        load(webView);
    }

    /**
     * Loads the page of the "url" extra; subclasses that get their page another way override it.
     */
    protected void load(WebView webView) {
        String url = getIntent().getStringExtra(URL_TAG);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
