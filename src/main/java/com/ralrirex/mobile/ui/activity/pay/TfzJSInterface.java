/*
 * Bridges JavaScript in a WebView page to the SDK. Each @JavascriptInterface method takes a JSON
 * string, or nothing, from the page. It then maps the fields onto SDK payment or role objects, or
 * does a UI action: copying text, showing a toast, logging out, closing the activity or starting
 * WeChat authorization. The two-argument constructor registers this object on the WebView under a
 * fixed global name, which is how the page's scripts reach these methods. WebView calls these
 * methods on a background thread, so the UI work is posted to the main looper or run through
 * runOnUiThread. mActivity is the host for payment, role submission, finishing and the dialog.
 */
package com.ralrirex.mobile.ui.activity.pay;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ralrirex.game.sdk.TfzPayParams;
import com.ralrirex.game.sdk.TfzSDK;
import com.ralrirex.game.sdk.TfzUserExtraData;
import com.ralrirex.game.sdk.plugin.ThreeFiveZeroUser;
import com.ralrirex.mobile.TfzPlatform;
import com.ralrirex.mobile.thirdSDK.common.WeChatAuthHelper;
import com.ralrirex.mobile.ui.LogoutHelper;
import com.ralrirex.mobile.ui.weight.dialog.BaseDialogUtils;
import com.ralrirex.mobile.utils.LogUtil;
import com.ralrirex.mobile.utils.ResUtil;
import com.ralrirex.mobile.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TfzJSInterface {
    Activity mActivity;

    /**
     * Null when built with the one-argument constructor; authWeChat hands this value on to
     * WeChatAuthHelper either way.
     */
    private WebView webView;

    public TfzJSInterface(Activity activity, WebView webView) {
        mActivity = activity;
        this.webView = webView;
        // Objects added here become visible to the page's scripts from the next page load, so this
        // must run before the page is loaded.
        webView.addJavascriptInterface(this, "swl350");
    }

    /**
     * Registers nothing with a WebView and leaves webView null.
     */
    public TfzJSInterface(Activity activity) {
        mActivity = activity;
    }

    /**
     * "_sid": 456,
     * "role_name":"...",
     * "role_level":"10",
     * "amount":"出售价格",
     * "product_name": "余额",
     * "extra": "XXXXXX"
     */

    @JavascriptInterface
    public void pay(String payParams) {
        // Builds TfzPayParams from the JSON and hands it to TfzPlatform.tfzPay. Malformed JSON is
        // only printed and no payment starts. Missing string fields become empty strings through
        // optString.
        try {
            TfzPayParams params = new TfzPayParams();
            JSONObject jsonObject = new JSONObject(payParams);

            params.setSid(jsonObject.optString("_sid"));
            // The same _sid value fills both the sid and the server id.
            params.setServerId(jsonObject.optString("_sid"));
            params.setRoleName(jsonObject.optString("role_name"));
            // role_level may arrive as a string such as "10". optInt converts numeric strings, and
            // a missing or non-numeric value gives -1.
            params.setRoleLevel(jsonObject.optInt("role_level", -1));
            params.setProductName(jsonObject.optString("product_name"));
            params.setExtension(jsonObject.optString("extra"));
            params.setPrice(jsonObject.optString("amount"));
            params.setRoleId(jsonObject.optString("role_id"));
            LogUtil.i("payParams = " + payParams);
            TfzPlatform.getInstance().tfzPay(mActivity, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 创建角色
     * DataType = 2
     * "_sid": 123,
     * "role_name":"...",
     * "role_level":"10",
     * "role_id":"401439",
     */
    @JavascriptInterface
    public void create_role(String userParams) {
        // Submits a role-creation record, with data type 2, through
        // TfzPlatform.tfzSubmitExtendData; a JSONException skips the submission.
        try {
            TfzUserExtraData extendData = new TfzUserExtraData();

            JSONObject jsonObject = new JSONObject(userParams);
            extendData.setDataType(2);

            extendData.setSid(jsonObject.optString("_sid"));
            extendData.setRoleName(jsonObject.optString("role_name"));
            extendData.setRoleLevel(jsonObject.optString("role_level"));
            // This call replaces the value just read from role_level, so the level submitted here
            // is always "0".
            extendData.setRoleLevel("0");
            extendData.setRoleID(jsonObject.optString("role_id"));

            LogUtil.i("create_role = " + userParams);
            TfzPlatform.getInstance().tfzSubmitExtendData(mActivity, extendData);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void copy(String params) {
        // Expects {"text": ...}; empty or missing text does nothing. A null clipboard service
        // skips both the copy and the success toast. The context comes from TfzSDK rather than
        // mActivity, and any exception is only printed.
        try {
            JSONObject jsonObject = new JSONObject(params);

            String text = jsonObject.optString("text");
            if (!TextUtils.isEmpty(text)) {
                ClipboardManager systemService = (ClipboardManager) TfzSDK.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, text);

                if (systemService != null) {
                    systemService.setPrimaryClip(clipData);
                    ToastUtil.showToast(TfzSDK.getInstance().getContext(), TfzSDK.getInstance().getContext()
                            .getString(ResUtil.getStringId(TfzSDK.getInstance().getContext(), "tfz_str_successful_copy")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 角色进入游戏
     * DataType = 3
     * "_sid": 467,
     * "role_name":"...",
     * "role_level":"20",
     * "role_id":"401439",
     */
    @JavascriptInterface
    public void enter_server(String role) {
        // Same mapping as create_role, but with data type 3 and the role level passed on exactly
        // as given in role_level.
        try {
            TfzUserExtraData extendData = new TfzUserExtraData();


            JSONObject jsonObject = new JSONObject(role);

            extendData.setSid(jsonObject.optString("_sid"));
            extendData.setRoleName(jsonObject.optString("role_name"));
            extendData.setRoleLevel(jsonObject.optString("role_level"));
            extendData.setDataType(3);
            extendData.setRoleID(jsonObject.optString("role_id"));

            LogUtil.i("enter_server = " + role);
            TfzPlatform.getInstance().tfzSubmitExtendData(mActivity, extendData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销或者切换账号
     */
    @JavascriptInterface
    public void logout(String params) {
        // The channel is read on the calling thread and captured, while the logout itself runs on
        // the main thread. An empty channel goes through LogoutHelper and any other channel
        // through ThreeFiveZeroUser. The params argument is only logged.
        LogUtil.i("logout = " + params);
        final String currChannel = TfzSDK.getInstance().getCurrChannel();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(currChannel)) {
                        LogoutHelper.getInstance().logout();
                    } else {
                        ThreeFiveZeroUser.getInstance().logout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @JavascriptInterface
    public void close_pay(String json) {
        // Finishes the host activity on the UI thread; the JSON argument is ignored, and nothing
        // happens when mActivity is null.
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.finish();
                }
            });
        }
    }

    /**
     * js 显示Toast
     */
    @JavascriptInterface
    public void show_toast(final String message) {
        // Posted to the main looper because a toast must be shown from a Looper thread, not the
        // JavaScript bridge thread.
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ToastUtil.showToast(TfzSDK.getInstance().getContext(), message);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void authWeChat() {
        // Shows a confirm dialog on the UI thread. Cancel only dismisses it; confirm dismisses it
        // and passes the string "authWeChat" and webView to WeChatAuthHelper.auth. Does nothing
        // when mActivity is null.
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> BaseDialogUtils.CommonDialog(mActivity,
                    mActivity.getString(ResUtil.getStringId(mActivity, "tfz_str_open_wechat_title")),
                    "",
                    mActivity.getString(ResUtil.getStringId(mActivity, "tfz_str_show_cancel")),
                    mActivity.getString(ResUtil.getStringId(mActivity, "tfz_str_open_wechat")),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            LogUtil.e("authWeChat");
                            WeChatAuthHelper.auth(mActivity, "", "authWeChat", webView);
                        }
                    }, 0).show());
        }

    }
}
