/*
 * Base activity that ties an optional presenter to its lifecycle, attaching itself as the view
 * before the base onCreate runs and detaching only after the base onDestroy finishes.
 */
package com.ft.ydsf.base;

import android.os.Bundle;

import butterknife.Optional;

import com.ft.baselibrary.base.BaseActivity;

import unnamed.MvpView;
import unnamed.Presenter;

public abstract class MVPActivity<T> extends BaseActivity implements MvpView {


    /**
     * Must be assigned before onCreate runs; otherwise no view is ever attached.
     */
    public Presenter presenter;

    @Optional
    public void onBackClick() {
        this.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }
}
