/*
 * Serves a list of fragments to a ViewPager through FragmentPagerAdapter, one page per fragment,
 * with an optional list of titles. getCount and getItem both read the same fragments list, and
 * getPageTitle looks up titles by the same position.
 */
package com.tordeza.exam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ExamPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This list sets the page count and order, and it must not be null because getCount calls size
     * on it.
     */
    private List<Fragment> fragments;

    private List<String> titles;


    public ExamPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1363)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1363);
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1364)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1364)).intValue();
        }
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1365)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1365);
        }
        // A missing title list, or one shorter than the fragments, yields an empty title, so three
        // fragments with two titles show an empty title for page 2.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return "";
    }
}
