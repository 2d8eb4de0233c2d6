/*
 * Callbacks a presenter uses to reach its screen: context, loading, errors, toasts and raw JSON.
 */
package com.app.rqd.base;

import android.content.Context;

public interface BaseView {

    Context getContext();

    void showLoading();
    void hideLoading();
    void showErr();

    void showToast(String title, String content);

    void Api_Data(String json);
}
