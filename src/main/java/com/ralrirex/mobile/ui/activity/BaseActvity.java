/*
 * Shared FragmentActivity base for SDK screens; it adds no behaviour of its own.
 */
package com.ralrirex.mobile.ui.activity;

import android.support.v4.app.FragmentActivity;

public class BaseActvity extends FragmentActivity {
}
