/*
 * Keeps one view reference from attachView until detachView; getView returns null once detached,
 * so callers check isViewAttached first.
 */
package com.app.rqd.base;

import com.app.rqd.okhttp.ErrorBean;

public class BasePresenter <V extends BaseView> {

    private V mvpView;
    public ErrorBean errorBean = new ErrorBean();

    public void attachView(V baseView) {
        this.mvpView = baseView;
    }

    public void detachView() {
        mvpView = null;
    }

    public boolean isViewAttached() { // 是否连接
        return mvpView != null;
    }

    public V getView() {
        return mvpView;
    }

}
