package com.almedex.gezginfest.ui.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

/**
 * Shows the card verification page of a top-up. AddCreditActivity has already decoded the page
 * from Base64, so the "htmlData" extra is plain HTML. Leaving returns to AddCreditActivity, which
 * reads the balance again to see whether the payment went through.
 */
public class PaymentVerifyActivity extends BaseActivity {

    public static final String HTML_DATA_TAG = "htmlData";

    private WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.wvPaymentVerify);
        findViewById(R.id.ivPaymentVerifyClose).setOnClickListener(v -> onBackPressedEmptyBackStack());

        // Bank verification pages submit their forms with scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The bank's redirects stay inside this WebView.
        webView.setWebViewClient(new WebViewClient());

        String html = getIntent().getStringExtra(HTML_DATA_TAG);
        if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_verify;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
