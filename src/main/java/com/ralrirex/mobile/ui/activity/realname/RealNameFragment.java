/*
 * Real-name form shown over the user center. It builds a RealNamePresenterImpl that registers
 * itself back through setPresenter, asks it to load stored details, and turns submit and close
 * clicks into presenter calls. The presenter then drives the view methods below. Views are looked
 * up by resource name on each use rather than cached.
 */
package com.ralrirex.mobile.ui.activity.realname;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrirex.mobile.utils.ResUtil;
import com.ralrirex.mobile.utils.ToastUtil;

public class RealNameFragment extends Fragment implements RealNameContract.RealNameView, View.OnClickListener {
    private RealNameContract.RealNamePresenter presenter;
    private View view;

    private View find(String id) {
        return view.findViewById(ResUtil.getId(getActivity(), id));
    }

    private TextView text(String id) {
        return (TextView) find(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(ResUtil.getLayoutId(getActivity(), "tfz_fragment_real_name"), container, false);
        find("realname_submit_btn").setOnClickListener(this);
        find("realname_close_btn").setOnClickListener(this);
        // The constructor must call setPresenter on this view, since presenter is used next
        // without being assigned here.
        new RealNamePresenterImpl(this);
        presenter.loadRealNameInfo();
        return view;
    }

    @Override
    public void onClick(View v) {
        // This is an identity check against a fresh lookup. Any click other than submit is treated
        // as close, the only other view given this listener.
        if (v == find("realname_submit_btn")) {
            // Both fields are trimmed, so a name made only of spaces reaches the presenter as
            // empty.
            presenter.certify(text("realname_name_et").getText().toString().trim(), text("realname_id_et").getText().toString().trim());
        } else {
            presenter.close();
        }
    }

    @Override
    public void setPresenter(RealNameContract.RealNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showNotice(String notice) {
        text("realname_notice_tv").setText(notice);
    }

    @Override
    public void showNameAndIdCard(String name, String idCard, boolean certified) {
        text("realname_name_et").setText(name);
        // Once certified, both fields are locked and submit is hidden, so the values the presenter
        // supplied (masked, in SdkTest) become read-only.
        find("realname_name_et").setEnabled(!certified);
        text("realname_id_et").setText(idCard);
        find("realname_id_et").setEnabled(!certified);
        find("realname_submit_btn").setVisibility(certified ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showNameEmpty() {
        showToast(getString(ResUtil.getStringId(getActivity(), "tfz_str_name_empty")));
    }

    @Override
    public void showIDCardEmpty() {
        showToast(getString(ResUtil.getStringId(getActivity(), "tfz_str_id_empty")));
    }

    @Override
    public void showLoading() {
        find("realname_progress").setVisibility(View.VISIBLE);
    }

    @Override
    public void dimissLoading() {
        find("realname_progress").setVisibility(View.GONE);
    }

    @Override
    public void showSuccess() {
        // Success reloads the stored details instead of showing a message of its own, which
        // switches the form to its certified, locked state.
        presenter.loadRealNameInfo();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override
    public void closeFragment() {
        // Closing goes through the activity's back handling, which in SdkTest brings the tabs back
        // into view.
        getActivity().onBackPressed();
    }
}
