/*
 * Feeds a ViewPager from a list of fragments that the caller owns. The list is kept by reference,
 * so pages the caller adds appear after notifyDataSetChanged, and getCount follows the list's
 * size.
 */
package com.ft.baselibrary.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page a fragment, in list order.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    public final List<BaseFragment> fragments;

    public FragmentAdapter(FragmentManager manager, List<BaseFragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
