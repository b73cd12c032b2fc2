/*
 * Base for pages. onCreate registers on the event bus and onCreateView inflates and binds;
 * onDestroyView and onDestroy undo those two. pageNum and pageSize hold the paging state that list
 * subclasses send with each request. Lazy loading needs the page to be both visible and resumed,
 * so whichever of the two comes last triggers it.
 */
package com.ft.baselibrary.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.BindEventBus;

/**
 * Inflates the content, binds its views through the fragment's _ViewBinding, registers on the
 * event bus when the class carries @BindEventBus, then runs initData and setupViews. The lazy-load
 * hooks run once, when the fragment is first shown.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Pages start at 1; the list pages reset this to 1 on refresh and add one on load more.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public Unbinder unbinder;
    public boolean lazyLoaded;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            // EventBus rejects a class that has no @Subscribe method, so the annotation belongs
            // only on classes that have one.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        setupViews();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setupViews() {
    }

    public void lazyLoad() {
    }

    public void onLazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            lazyLoadOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            lazyLoadOnce();
        }
    }

    public void lazyLoadOnce() {
        if (!lazyLoaded) {
            // The flag is set before the hooks run and is never reset, so they run once per
            // fragment instance, even after the view is rebuilt.
            lazyLoaded = true;
            lazyLoad();
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling it stops a second onDestroyView from unbinding again, which a ViewBinding
            // answers with IllegalStateException.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
