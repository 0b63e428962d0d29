/*
 * Ends the session: it drops the stored session id, uid and token, finishes every tracked SDK
 * activity, then empties the list so a later logout does not revisit finished activities.
 */
package com.ralrirex.mobile.ui;

import android.app.Activity;

import com.ralrirex.game.sdk.TfzSDK;
import com.ralrirex.mobile.utils.sp.SPConstantKey;
import com.ralrirex.mobile.utils.sp.SpHelperUtil;

public class LogoutHelper {
    private static final LogoutHelper instance = new LogoutHelper();

    public static LogoutHelper getInstance() {
        return instance;
    }

    public void logout() {
        SpHelperUtil.getInstance(TfzSDK.getInstance().getContext()).remove(SPConstantKey.SESSION_ID, SPConstantKey.UID, SPConstantKey.TOKEN);
        for (Activity activity : TfzSDK.getInstance().getActivities()) {
            activity.finish();
        }
        // The list is cleared after the loop, because removing entries inside the for-each would
        // throw ConcurrentModificationException.
        TfzSDK.getInstance().getActivities().clear();
    }
}
