/*
 * FragmentPagerAdapter whose pages and page count come from a FragmentProvider, so the host
 * decides which fragments exist and in what order.
 */
package com.ralrirex.mobile.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ForgetPasswordAdapter extends FragmentPagerAdapter {
    private final FragmentProvider provider;

    public ForgetPasswordAdapter(FragmentManager fm, FragmentProvider provider) {
        super(fm);
        this.provider = provider;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only until that fragment exists, then reuses
        // the same one.
        return provider.getFragment(position);
    }

    @Override
    public int getCount() {
        return provider.getFragmentCount();
    }

    public interface FragmentProvider {
        Fragment getFragment(int index);

        int getFragmentCount();
    }
}
