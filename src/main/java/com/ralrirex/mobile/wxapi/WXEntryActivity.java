/*
 * Activity WeChat returns to after a request. It lets the WeChat API parse the launching intent,
 * with this activity as handler, then finishes at once. Only a successful SendAuth response is
 * passed on, its code going to WeChatAuthHelper; requests and other responses are ignored.
 */
package com.ralrirex.mobile.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ralrirex.mobile.thirdSDK.common.WeChatAuthHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatAuthHelper.getApi(this).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WeChatAuthHelper.onAuthCode(((SendAuth.Resp) resp).code);
        }
    }
}
