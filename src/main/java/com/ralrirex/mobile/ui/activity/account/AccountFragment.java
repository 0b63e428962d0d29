package com.ralrirex.mobile.ui.activity.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
    private TextView realNameTv;

    public static AccountFragment newInstance(int contentFrameId) {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResUtil.getLayoutId(getActivity(), "tfz_fragment_account"), container, false);
        usernameTv = (TextView) view.findViewById(ResUtil.getId(getActivity(), "account_username_tv"));
        realNameTv = (TextView) view.findViewById(ResUtil.getId(getActivity(), "account_realname_tv"));
        realNameTv.setOnClickListener(new View.OnClickListener() {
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
        SpHelperUtil sp = SpHelperUtil.getInstance(getActivity());
        String name = sp.get(SPConstantKey.NAME, "");
        usernameTv.setText(sp.get(SPConstantKey.USER_NAME, ""));
        realNameTv.setText(TextUtils.isEmpty(name) ? getString(ResUtil.getStringId(getActivity(), "tfz_str_real_name"))
                : getString(ResUtil.getStringId(getActivity(), "tfz_str_certified_as"), name));
    }
}
