/*
 * Shows a red-bag web page in a WebView fragment and holds back the load until the fragment is
 * both visible and has its view. newInstance stores the URL in the arguments. loadUrl is tried
 * from both initView and setUserVisibleHint, so whichever happens last triggers the load.
 */
package com.ralrirex.mobile.ui.activity.redbag;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ralrirex.mobile.ui.activity.BaseWebViewFragment;
import com.ralrirex.mobile.utils.ResUtil;

public class RedBagFragment extends BaseWebViewFragment {

    private boolean visibleToUser;

    @Override
    protected void initView() {
        RelativeLayout baseRl = getContentView().findViewById(ResUtil.getId(getActivity(), "base_rl"));
        // On every layout pass, the WebView's layout height is set to base_rl's measured height so
        // it tracks its container.
        baseRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();

                layoutParams.height = baseRl.getMeasuredHeight();
            }
        });
        loadUrl();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every call that finds both the visibility flag and isViewCreated true loads the URL
        // again.
        visibleToUser = getUserVisibleHint();
        loadUrl();
    }

    @Override
    protected int getType() {
        return 0;
    }

    // Loads the page only once the fragment is visible and its view has been created
    private void loadUrl() {
        if (visibleToUser && isViewCreated) {

            loadUrl(getArguments().getString("url"));
        }
    }

    public static RedBagFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        RedBagFragment fragment = new RedBagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
