/*
 * Gift tab: loads the URL passed to newInstance, which is kept in the fragment's arguments so it
 * survives the fragment being recreated.
 */
package com.ralrirex.mobile.ui.activity.giftbag;

import android.os.Bundle;

import com.ralrirex.mobile.ui.activity.BaseWebViewFragment;

public class GiftBagFragment extends BaseWebViewFragment {
    @Override
    protected void initView() {
        // getArguments is null if the fragment was built without newInstance.
        loadUrl(getArguments().getString("url"));
    }

    @Override
    protected int getType() {
        return 1;
    }

    public static GiftBagFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        GiftBagFragment fragment = new GiftBagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
