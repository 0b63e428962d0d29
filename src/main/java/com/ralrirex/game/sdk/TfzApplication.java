/*
 * Passes the application to TfzSDK as the process starts, before any activity runs.
 */
package com.ralrirex.game.sdk;

import android.app.Application;

public class TfzApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        TfzSDK.getInstance().onAppCreate(this);
    }
}
