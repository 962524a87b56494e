package com.almedex.gezginfest.ui.wallet;

import android.webkit.WebView;

import com.almedex.gezginfest.ui.WebViewActivity;

/**
 * Shows the card verification page of a top-up. AddCreditActivity has already decoded the page
 * from Base64, so the "htmlData" extra is plain HTML. Leaving returns to AddCreditActivity, which
 * reads the balance again to see whether the payment went through.
 */
public class PaymentVerifyActivity extends WebViewActivity {

    public static final String HTML_DATA_TAG = "htmlData";

    @Override
    protected void load(WebView webView) {
        // Bank verification pages submit their forms with scripts.
        webView.getSettings().setDomStorageEnabled(true);
        String html = getIntent().getStringExtra(HTML_DATA_TAG);
        if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
