/*
 * Reads the platform base URL from manifest meta-data once, when the class loads, so
 * TfzSDK.onAppCreate must have run first.
 */
package com.ralrirex.mobile.config;

import com.ralrirex.game.sdk.TfzSDK;

public class UrlConfig {
    public static final String BASE_URL = TfzSDK.getInstance().getMetaData().getString("TFZ350_BASE_URL");
}
