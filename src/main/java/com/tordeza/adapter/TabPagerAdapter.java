/*
 * Serves a list of fragments to a ViewPager, supplies titles for the page strip and builds custom
 * tab views. getItem and getCount read the fragment list directly, and getPageTitle falls back to
 * an empty title when titles are missing or too short. createTabView inflates a title-and-icon
 * view for one position and colors position 0 as selected. Each method first offers the call to
 * PatchProxy when a redirect is installed.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The size of this list is the page count. The three lists are kept by reference as passed in.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private List<Integer> icons;
    private Context context;

    public TabPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles,List<Integer> icons) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.icons = icons;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4709)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4709);
        }
        // FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
        // fragment for the position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4710)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4710)).intValue();
        }
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4711)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4711);
        }
        // For example, with two titles, position 2 returns "" instead of throwing.
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }

    public View createTabView(int position, int showIcon){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(showIcon)}, this, changeQuickRedirect, false, 4712)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(showIcon)}, this, changeQuickRedirect, false, 4712);
        }
        // The view is inflated without a parent, so the caller has to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fragment_title,null );
        TextView  tvTitle = (TextView) view.findViewById(R.id.tv_page_title);
        // Unlike getPageTitle, this method needs titles to be non-null and to hold this position.
        // icons must do the same when showIcon is non-zero.
        tvTitle.setText(titles.get(position));
        View icon = view.findViewById(R.id.v_new_message_discussion);
        if (showIcon != 0) {
            icon.setBackgroundResource(icons.get(position));
        } else {
            // Background resource 0 clears the background, so showIcon 0 shows no icon.
            icon.setBackgroundResource(0);
        }
        // Only position 0 gets the selected color at creation, and other tabs start gray.
        if (position == 0) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.tab_title_select_color));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray3));
        }
        return view;
    }
}
