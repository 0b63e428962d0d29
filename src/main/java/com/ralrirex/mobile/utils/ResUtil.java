/*
 * Finds resource ids by name and type in the app's own package at run time, so callers need no
 * generated R class. An unknown name gives 0.
 */
package com.ralrirex.mobile.utils;

import android.content.Context;

public class ResUtil {
    public static int getId(Context context, String name) {
        return get(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return get(context, name, "layout");
    }

    public static int getStringId(Context context, String name) {
        return get(context, name, "string");
    }

    private static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
