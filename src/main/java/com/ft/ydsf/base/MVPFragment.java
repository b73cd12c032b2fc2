/*
 * Base fragment that attaches an optional presenter once its view exists, then calls initView; in
 * onDestroy it detaches and drops the presenter before the base teardown.
 */
package com.ft.ydsf.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ft.baselibrary.base.BaseFragment;

import unnamed.MvpView;
import unnamed.Presenter;

public abstract class MVPFragment<T> extends BaseFragment implements MvpView {


    public Presenter presenter;

    @Override
    public void onDestroy() {
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        // Cleared so the destroyed fragment no longer holds the presenter.
        this.presenter = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
        initView();
        super.onViewCreated(view, savedInstanceState);
    }



}
