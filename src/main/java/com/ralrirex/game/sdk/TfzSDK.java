/*
 * Process-wide holder, filled once by onAppCreate, of the application context, its manifest
 * meta-data and a list of SDK activities that LogoutHelper later finishes. onAppCreate must run
 * before any meta-data reader, including UrlConfig's static field, or that reader meets a null
 * Bundle.
 */
package com.ralrirex.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class TfzSDK {
    private static final TfzSDK instance = new TfzSDK();
    private final List<Activity> activities = new ArrayList<>();
    private Application application;
    private Bundle metaData;

    public static TfzSDK getInstance() {
        return instance;
    }

    public void onAppCreate(Application application) {
        this.application = application;
        try {
            // ApplicationInfo.metaData is null when the manifest declares no meta-data; only a
            // failed package lookup falls back to an empty Bundle.
            metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            metaData = new Bundle();
        }
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Bundle getMetaData() {
        return metaData;
    }

    /**
     * This is the same Bundle as getMetaData, so values put here are seen by every meta-data
     * reader.
     */
    public Bundle getSDKParams() {
        return metaData;
    }

    public String getCurrChannel() {
        return metaData.getString("TFZ350_CHANNEL");
    }

    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * Duplicates are not checked; the list is emptied only by LogoutHelper.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
