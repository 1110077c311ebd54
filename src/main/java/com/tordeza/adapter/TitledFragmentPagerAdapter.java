/*
 * Serves a list of fragments to a ViewPager together with a parallel list of page titles. The page
 * count comes from the fragments alone. Both lists are protected, so subclasses can read them.
 * Each method first hands the call to PatchProxy when a redirect is installed and supports it.
 */
package com.tordeza.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Description: 带标题的fragment
 */
public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected List<String> titles;
    /**
     * The wildcard lets callers pass a list of any Fragment subclass, and this class only reads
     * from it.
     */
    protected List<? extends Fragment> fragments;

    public TitledFragmentPagerAdapter(FragmentManager manager, List<? extends Fragment> fragments, List<String> titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4706)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4706);
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4707)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4707)).intValue();
        }
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4708)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4708);
        }
        // Titles may be null or shorter than the fragment list, and a missing title becomes "".
        // For example, position 3 with three titles returns "".
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
