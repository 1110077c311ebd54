/*
 * Page n is element n of the list handed in, and the page count is that list's size. The list is
 * kept by reference, not copied.
 */
package com.tordeza.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** A ViewPager adapter with one page per fragment of a fixed list. */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    protected final List<? extends Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 throws from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
