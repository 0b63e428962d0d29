/*
 * Base for tabs that show a web page. It inflates one web layout and wires its WebView to the
 * JavaScript bridge through PayActivity.joinBridge, then lets the subclass pick the URL in
 * initView.
 */
package com.ralrirex.mobile.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ralrirex.mobile.ui.activity.pay.PayActivity;
import com.ralrirex.mobile.utils.ResUtil;

public abstract class BaseWebViewFragment extends Fragment {
    protected WebView webView;
    protected boolean isViewCreated;
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(ResUtil.getLayoutId(getActivity(), "tfz_fragment_web"), container, false);
        // webView must be set before initView runs, since subclasses call loadUrl from there.
        webView = PayActivity.joinBridge(getActivity(), contentView);
        isViewCreated = true;
        initView();
        return contentView;
    }

    public View getContentView() {
        return contentView;
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    protected abstract void initView();

    /**
     * Subclasses return a tab code: 1 for the gift page and 2 for customer service.
     */
    protected abstract int getType();
}
