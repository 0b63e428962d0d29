/*
 * Account tab: shows the stored user name and opens the real-name form over the tabs through the
 * host's UserCenterCallback.
 */
package com.ralrirex.mobile.ui.activity.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrirex.mobile.ui.activity.realname.RealNameFragment;
import com.ralrirex.mobile.ui.activity.usercenter.UserCenterCallback;
import com.ralrirex.mobile.utils.ResUtil;
import com.ralrirex.mobile.utils.sp.SPConstantKey;
import com.ralrirex.mobile.utils.sp.SpHelperUtil;

public class AccountFragment extends Fragment {
    private TextView usernameTv;

    public static AccountFragment newInstance(int contentFrameId) {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResUtil.getLayoutId(getActivity(), "tfz_fragment_account"), container, false);
        usernameTv = view.findViewById(ResUtil.getId(getActivity(), "account_username_tv"));
        // The host activity must implement UserCenterCallback; any other host throws
        // ClassCastException on click.
        view.findViewById(ResUtil.getId(getActivity(), "account_realname_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UserCenterCallback) getActivity()).switchFragment(new RealNameFragment());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name is read in onResume, not onCreateView, so it refreshes each time the tab
        // returns, as after leaving the real-name form. It is empty when unset.
        usernameTv.setText(SpHelperUtil.getInstance(getActivity()).get(SPConstantKey.USER_NAME, ""));
    }
}
