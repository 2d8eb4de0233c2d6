/*
 * Adds a presenter slot to BaseFragment and detaches it, when set, as the view is destroyed.
 */
package com.app.rqd.base;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView{
    protected BasePresenter presenter;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(null!=presenter)
            presenter.detachView();
        super.onDestroyView();
    }

}
