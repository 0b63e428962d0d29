package com.ralrirex.game.sdk.plugin;

import com.ralrirex.mobile.ui.LogoutHelper;

/** Stand-in for a channel build's user plug-in: no channel SDK ships, so logout ends the session as the platform does. */
public class ThreeFiveZeroUser {
    private static final ThreeFiveZeroUser instance = new ThreeFiveZeroUser();

    public static ThreeFiveZeroUser getInstance() {
        return instance;
    }

    public void logout() {
        LogoutHelper.getInstance().logout();
    }
}
