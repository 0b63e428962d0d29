/*
 * Validates and submits a real-name certification form for a view, registering itself as that
 * view's presenter. certify checks both inputs, remembers a masked name and the ID number, and
 * posts the request with itself as callback. onSuccess stores those values through SpHelperUtil
 * when the server status is 0, and loadRealNameInfo later reads them back for display. The loading
 * indicator shown by certify is dismissed in both callbacks.
 */
package com.ralrirex.mobile.ui.activity.realname;

import android.text.TextUtils;

import com.ralrirex.game.sdk.TfzSDK;
import com.ralrirex.mobile.config.UrlConfig;
import com.ralrirex.mobile.http.HttpUtils;
import com.ralrirex.mobile.http.IHttpCallBack;
import com.ralrirex.mobile.http.ReqMsgUtil;
import com.ralrirex.mobile.model.CommonBean;
import com.ralrirex.mobile.utils.sp.SpHelperUtil;

public class RealNamePresenterImpl implements IHttpCallBack, RealNameContract.RealNamePresenter {
    /**
     * Set by certify and read in onSuccess; name holds the masked form, not the name sent to the
     * server.
     */
    private String idCard;
    private String name;
    private RealNameContract.RealNameView view;

    public RealNamePresenterImpl(RealNameContract.RealNameView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void certify(String realName, String idNumber) {
        if (TextUtils.isEmpty(realName)) {
            view.showNameEmpty();
        } else if (TextUtils.isEmpty(idNumber)) {
            view.showIDCardEmpty();
        } else {
            // The server receives the full realName; only the masked form is kept for local
            // storage.
            name = maskName(realName);
            idCard = idNumber;
            view.showLoading();
            HttpUtils.getInstance().post(UrlConfig.BASE_URL, ReqMsgUtil.getInstance().certification(realName, idNumber), this,
                    CommonBean.class);
        }
    }

    @Override
    public void close() {
        view.closeFragment();
    }

    @Override
    public void loadRealNameInfo() {

        String notice = SpHelperUtil.getInstance(view.getContext()).get("notice", "");
        view.showNotice(notice);
        String name = SpHelperUtil.getInstance(view.getContext()).get("name", "");
        String idCard = SpHelperUtil.getInstance(view.getContext()).get("id_card", "");
        // The last argument is true only once an ID number has been stored, which onSuccess does
        // after a status-0 reply.
        view.showNameAndIdCard(name, idCard, !TextUtils.isEmpty(idCard));
    }

    @Override
    public <T> void onSuccess(String whatUrl, T json) {
        CommonBean commonBean = (CommonBean) json;
        if (commonBean != null) {
            // Status 0 marks success. Any other status skips storage but still shows the server's
            // message as a toast.
            if (commonBean.getStatus() == 0) {
                SpHelperUtil.getInstance(TfzSDK.getInstance().getApplication()).put("name", name);
                SpHelperUtil.getInstance(TfzSDK.getInstance().getApplication()).put("id_card", idCard);
                SpHelperUtil.getInstance(TfzSDK.getInstance().getApplication()).put("is_show_realname_pop", false);
                view.showSuccess();
            }
            view.showToast(commonBean.getMsg());
        }
        view.dimissLoading();
    }


    @Override
    public <T> void onFailed(String whatUrl, T errorMsg) {
        view.dimissLoading();
        // The failure payload is cast to String and shown as the toast text.
        view.showToast((String) errorMsg);
    }

    // Keeps the first character (and the last one for longer names), masks the rest with '*'
    private String maskName(String realName) {
        // Examples: "AB" gives "A*", "ABC" gives "A*C", "ABCD" gives "A**D"; a single character,
        // an empty string or null comes back unchanged.
        if (!TextUtils.isEmpty(realName)) {
            if (realName.length() == 2) {
                return realName.substring(0, 1) + "*";
            } else if (realName.length() > 2) {
                char[] chars = realName.toCharArray();
                for (int i = 1; i < chars.length - 1; i++) {
                    chars[i] = '*';
                }
                return String.valueOf(chars);
            }
        }
        return realName;
    }
}
