/*
 * Customer-service tab: loads the stored GM URL in the shared web layout, or an empty URL if none
 * is stored.
 */
package com.ralrirex.mobile.ui.activity.customer;

import com.ralrirex.mobile.ui.activity.BaseWebViewFragment;
import com.ralrirex.mobile.utils.sp.SPConstantKey;
import com.ralrirex.mobile.utils.sp.SpHelperUtil;

public class CustomerServiceFragment extends BaseWebViewFragment {
    @Override
    protected void initView() {
        loadUrl(SpHelperUtil.getInstance(getActivity()).get(SPConstantKey.GM_URL, ""));
    }

    @Override
    protected int getType() {
        return 2;
    }

    public static CustomerServiceFragment newInstance() {
        return new CustomerServiceFragment();
    }
}
