/*
 * LinearLayout with only the inflation constructor, for use from layout XML.
 */
package com.ralrirex.mobile.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TfzBaseLayout extends LinearLayout {
    public TfzBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
