/*
 * Builds its page in onViewCreated: finds the WebView and spinner, turns on JavaScript and DOM
 * storage, ties the spinner to page loading, then loads the stored client's address. Back presses
 * reach it through the host activity's listener, which it claims each time it becomes the visible
 * page, and they close the host activity.
 */
package com.almedex.gezginfest.ui.cafe;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.model.response.ClientResponse;
import com.almedex.gezginfest.util.ClientSettings;

/**
 * Discovery tab of the cafe flow: the client's own web page (webViewUrl of the client that
 * SplashActivity stored in ClientSettings) in a WebView.
 */
public class CafeDiscoverWebViewFragment extends BaseFragment {

    /**
     * Set in onViewCreated; null before then.
     */
    private WebView webView;
    private ProgressBar progressBar;

    public static CafeDiscoverWebViewFragment newInstance() {
        // The arguments stay empty, as the page address comes from ClientSettings.
        Bundle args = new Bundle();
        CafeDiscoverWebViewFragment fragment = new CafeDiscoverWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cafe_discover_web_view;
    }

    @Override
    protected void initViewProp() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.wvCafeDiscover);
        progressBar = view.findViewById(R.id.pbCafeDiscover);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The spinner shows while each page loads, followed links included, and hides when it
        // finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

        ClientResponse.Client client = ClientSettings.getInstance().getClient();
        // With no client or no address no page is loaded.
        if (client != null && client.webViewUrl != null) {
            webView.loadUrl(client.webViewUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the host activity, as DiscoveryFragment does.
        getBaseActivity().finish();
    }

    /**
     * Like the other tabs, it takes the back presses only while it is the visible page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached; isAdded skips claiming back presses
        // then.
        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setOnBackPressedListener(this);
        }
    }

    @Override
    protected boolean isListenBackPressed() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        // The class name serves as the fragment's tag.
        return getClass().getName();
    }
}
