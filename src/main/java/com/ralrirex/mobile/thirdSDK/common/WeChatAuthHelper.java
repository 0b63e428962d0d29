/*
 * Runs a WeChat sign-in for a web page. auth remembers the page's WebView and JavaScript callback
 * name in static fields and sends the request. onAuthCode, reached from WXEntryActivity, later
 * calls that callback with the code, so auth must come first or there is no WebView.
 */
package com.ralrirex.mobile.thirdSDK.common;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.ralrirex.mobile.utils.LogUtil;
import com.ralrirex.mobile.utils.sp.SPConstantKey;
import com.ralrirex.mobile.utils.sp.SpHelperUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatAuthHelper {
    private static String callback;
    private static WebView webView;

    public static IWXAPI getApi(Context context) {
        // The app id comes from preferences; a new API object is created and registered on every
        // call.
        String appId = SpHelperUtil.getInstance(context).get(SPConstantKey.WECHAT_APPID, "");
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    public static void auth(Activity activity, String state, String callback, WebView webView) {
        WeChatAuthHelper.callback = callback;
        WeChatAuthHelper.webView = webView;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        LogUtil.i("WeChat auth sent: " + getApi(activity).sendReq(req));
    }

    public static void onAuthCode(String code) {
        // With callback authWeChat and code CODE42, this loads javascript:authWeChat('CODE42').
        webView.loadUrl("javascript:" + callback + "('" + code + "')");
    }
}
