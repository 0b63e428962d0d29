/*
 * Lets a child fragment ask its host activity to show another fragment.
 */
package com.ralrirex.mobile.ui.activity.usercenter;

import android.support.v4.app.Fragment;

public interface UserCenterCallback {
    void switchFragment(Fragment switchFragment);
}
