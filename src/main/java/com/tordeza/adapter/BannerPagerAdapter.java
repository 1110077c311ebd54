/*
 * Pages through a list of ready-made views supplied by the caller. instantiateItem adds the view
 * at the given position to the container and returns that same view as the page key.
 * isViewFromObject then matches views by identity, and destroyItem removes the keyed view again.
 * getCount reports zero while the list is null.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeRedirect;

    private Context context;



    /**
     * Stored as given, not copied, so the caller and this adapter share one list.
     */
    private List<View> views;


    public BannerPagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }


    @Override
    public int getCount() {
        if (changeRedirect != null) {

            // With changeRedirect set and PatchProxy accepting id 4723, the count comes from
            // PatchProxy.accessDispatch instead of the list.
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4723)) {

                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4723);

            }

        }
        int result = 0;
        if (null != views) {
            result = views.size();
        }
        return result;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem hands back the page view itself as
        // its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (changeRedirect != null) {

            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeRedirect, false, 4724)) {

                PatchProxy.accessDispatchVoid(new Object[]{container, new Integer(position), object}, this, changeRedirect, false, 4724);

                return;

            }

        }

        // The object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (changeRedirect != null) {

            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeRedirect, false, 4725)) {

                return (Object) PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeRedirect, false, 4725);

            }

        }

        // A view can have only one parent, so each list entry must be a distinct view that is not
        // already attached; otherwise addView throws.
        container.addView(views.get(position));
        return views.get(position);
    }

}
