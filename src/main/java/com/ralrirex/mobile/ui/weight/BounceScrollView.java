/*
 * HorizontalScrollView with only the inflation constructor, so it is meant to be declared in
 * layout XML.
 */
package com.ralrirex.mobile.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class BounceScrollView extends HorizontalScrollView {
    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
