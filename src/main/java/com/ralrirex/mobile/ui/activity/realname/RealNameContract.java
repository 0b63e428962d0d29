/*
 * Splits the real-name screen in two. The presenter certifies, loads stored details and closes;
 * the view shows notices, validation toasts, progress and the result. Each side holds a reference
 * to the other.
 */
package com.ralrirex.mobile.ui.activity.realname;

import android.content.Context;

public interface RealNameContract {
    interface RealNamePresenter {
        void certify(String realName, String idNumber);

        void close();

        void loadRealNameInfo();
    }

    interface RealNameView {
        void setPresenter(RealNamePresenter presenter);

        Context getContext();

        void showNotice(String notice);

        void showNameAndIdCard(String name, String idCard, boolean certified);

        void showNameEmpty();

        void showIDCardEmpty();

        void showLoading();

        void dimissLoading();

        void showSuccess();

        void showToast(String msg);

        void closeFragment();
    }
}
