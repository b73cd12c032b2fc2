/*
 * Base for screens. onCreate sets up the layout, the view binding and the event bus, then calls
 * empty hooks that subclasses override; onDestroy undoes the registration and the binding. Back
 * presses go through handleBack, so a subclass can override it to stop or delay closing.
 */
package com.ft.baselibrary.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.BindEventBus;

/**
 * Sets the layout, binds the views through the screen's _ViewBinding, registers on the event bus
 * when the class carries @BindEventBus, then runs the hooks in this order: status bar, title bar,
 * views, data, listeners, loading.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView, because the views it looks up exist only once
        // the layout is set.
        unbinder = ButterKnife.bind(this);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        initStatusBar();
        initTitleBar();
        // All three view hooks and both data hooks run, in this order, so a subclass that
        // overrides more than one form gets each of them called.
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initViews();
        initData(savedInstanceState);
        initData();
        initListener();
        loadData();
    }

    public void initStatusBar() {
    }

    public void initTitleBar() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initViews() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void loadData() {
    }

    public void onBackClick() {
        finish();
    }

    public void handleBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check limits unregister to instances that registered, which are only those carrying
        // @BindEventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
