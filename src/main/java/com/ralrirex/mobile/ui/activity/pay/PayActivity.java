/*
 * Full-screen web page for payment, opened by TfzPlatform.tfzPay with its URL in the "url" extra.
 * joinBridge is also how the web tabs get their JavaScript-enabled WebView.
 */
package com.ralrirex.mobile.ui.activity.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrirex.game.sdk.TfzSDK;
import com.ralrirex.mobile.ui.activity.BaseActvity;
import com.ralrirex.mobile.utils.ResUtil;

public class PayActivity extends BaseActvity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtil.getLayoutId(this, "tfz_fragment_web"));
        // The decor view contains the content view just set, so web_view is found there.
        joinBridge(this, getWindow().getDecorView()).loadUrl(getIntent().getStringExtra("url"));
        // The activity is tracked so LogoutHelper can finish it.
        TfzSDK.getInstance().addActivity(this);
    }

    public static WebView joinBridge(Activity activity, View layout) {
        WebView webView = layout.findViewById(ResUtil.getId(activity, "web_view"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // The instance is not kept here; pages reach it through the WebView, where SdkTest finds
        // it under swl350.
        new TfzJSInterface(activity, webView);
        return webView;
    }
}
