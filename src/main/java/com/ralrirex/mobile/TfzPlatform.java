/*
 * Sends a game's pay and role events to the platform. tfzPay builds a pay-page URL from the
 * order's request fields and opens it in PayActivity. tfzSubmitExtendData stores the role locally,
 * then posts it. This singleton receives the HTTP result on the main thread and only logs it.
 */
package com.ralrirex.mobile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralrirex.game.sdk.TfzPayParams;
import com.ralrirex.game.sdk.TfzUserExtraData;
import com.ralrirex.mobile.config.UrlConfig;
import com.ralrirex.mobile.http.HttpUtils;
import com.ralrirex.mobile.http.IHttpCallBack;
import com.ralrirex.mobile.http.ReqMsgUtil;
import com.ralrirex.mobile.model.CommonBean;
import com.ralrirex.mobile.ui.activity.pay.PayActivity;
import com.ralrirex.mobile.utils.LogUtil;
import com.ralrirex.mobile.utils.sp.SPConstantKey;
import com.ralrirex.mobile.utils.sp.SpHelperUtil;

import java.util.Map;

public class TfzPlatform implements IHttpCallBack {
    private static final TfzPlatform instance = new TfzPlatform();

    public static TfzPlatform getInstance() {
        return instance;
    }

    public void tfzPay(Activity activity, TfzPayParams params) {
        Uri.Builder url = Uri.parse(UrlConfig.BASE_URL + "pay/index").buildUpon();
        // appendQueryParameter percent-encodes each value, so "a&b" goes out as a%26b and "A b" as
        // A%20b; the TreeMap keeps the keys sorted.
        for (Map.Entry<String, String> field : ReqMsgUtil.getInstance().request("pay", params).entrySet()) {
            url.appendQueryParameter(field.getKey(), field.getValue());
        }
        // PayActivity reads this "url" extra in onCreate and loads it.
        activity.startActivity(new Intent(activity, PayActivity.class).putExtra("url", url.toString()));
    }

    /** Keeps the role for the red-bag page and reports it to the platform. */
    public void tfzSubmitExtendData(Activity activity, TfzUserExtraData data) {
        // These are stored before the post is sent, so they are kept whether or not the report
        // succeeds.
        SpHelperUtil.getInstance(activity).put(SPConstantKey.GAME_SID, data.getSid());
        SpHelperUtil.getInstance(activity).put(SPConstantKey.ROLE_ID, data.getRoleID());
        HttpUtils.getInstance().post(UrlConfig.BASE_URL, ReqMsgUtil.getInstance().request("role", data), this, CommonBean.class);
    }

    @Override
    public <T> void onSuccess(String whatUrl, T json) {
        // The cast holds because the post above asks HttpUtils for CommonBean.
        LogUtil.i("role reported: " + ((CommonBean) json).getMsg());
    }

    @Override
    public <T> void onFailed(String whatUrl, T errorMsg) {
        LogUtil.e("role report failed: " + errorMsg);
    }
}
