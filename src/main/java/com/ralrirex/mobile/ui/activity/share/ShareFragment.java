/*
 * Share tab: a single TextView built in code shows the stored download URL. Tapping it offers to
 * send that URL as plain text through the system chooser.
 */
package com.ralrirex.mobile.ui.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrirex.mobile.utils.sp.SPConstantKey;
import com.ralrirex.mobile.utils.sp.SpHelperUtil;

public class ShareFragment extends Fragment {
    public static ShareFragment newInstance() {
        return new ShareFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The URL is read once, when the view is created, so a change to the stored value shows
        // only after the view is rebuilt.
        final String url = SpHelperUtil.getInstance(getActivity()).get(SPConstantKey.DOWNLOAD_URL, "");
        TextView view = new TextView(getActivity());
        view.setText(url);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null title, createChooser uses the system's default title.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null));
            }
        });
        return view;
    }
}
