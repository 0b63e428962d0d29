/*
 * Pager adapter for the user-center tabs, taking all of its behaviour from ForgetPasswordAdapter.
 */
package com.ralrirex.mobile.ui.activity.usercenter;

import android.support.v4.app.FragmentManager;

import com.ralrirex.mobile.ui.adapter.ForgetPasswordAdapter;

public class UserCenterAdapter extends ForgetPasswordAdapter {
    public UserCenterAdapter(FragmentManager fm, FragmentProvider provider) {
        super(fm, provider);
    }
}
