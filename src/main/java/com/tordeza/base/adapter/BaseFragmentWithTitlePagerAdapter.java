/*
 * Adds a title to each fragment page: getPageTitle returns titles.get(position), so the titles
 * must line up with the fragments index by index.
 */
package com.tordeza.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/** A BaseFragmentPagerAdapter whose pages carry titles, e.g. for a TabLayout. */
public class BaseFragmentWithTitlePagerAdapter extends BaseFragmentPagerAdapter {
    private final List<String> titles;

    public BaseFragmentWithTitlePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list shorter than the fragment list throws for the later pages.
        return titles.get(position);
    }
}
