/*
 * Replaces or removes a fragment, one transaction each, committed with state loss allowed so
 * neither throws after the activity has saved its state. The transaction runs later on the main
 * looper.
 */
package com.ralrirex.mobile.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentSwitchUtil {
    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public static void removeFragment(FragmentManager manager, Fragment fragment) {
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
