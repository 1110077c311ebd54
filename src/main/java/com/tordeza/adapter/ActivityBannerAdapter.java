/*
 * A ViewPager page adapter that shows each activity entry as a center-cropped image and routes
 * taps by the entry's activity type. instantiateItem builds one ImageView per position, stores the
 * entry on it under R.id.model, and sets this adapter as its click listener. onClick reads that
 * tag back and dispatches on getActivity_type(). Types 2, 3, 6 and 7 open FullWebActivity, type 4
 * goes through DeepLinkRouter, and type 5 hands the URL to the ActivityBannerListener. Any other
 * type does nothing.
 */
package com.tordeza.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordeza.R;
import com.tordeza.activity.FullWebActivity;
import com.tordeza.application.MyApplication;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.BaseConstant;
import com.tordeza.model.response.GetActivityEntranceResModel;
import com.tordeza.tools.DeepLinkRouter;

import java.util.List;

public class ActivityBannerAdapter extends PagerAdapter implements View.OnClickListener {
    private List<GetActivityEntranceResModel.DataBean> entries;
    private ImageLoaderUtil imageLoader;
    private Fragment fragment;
    private ActivityBannerListener listener;

    public ActivityBannerAdapter(Fragment fragment, ActivityBannerListener listener, List<GetActivityEntranceResModel.DataBean> entries) {
        this.fragment = fragment;
        this.listener = listener;
        this.entries = entries;
        imageLoader = ImageLoaderUtil.getInstance();
    }

    @Override
    public int getCount() {
        // A null entry list counts as zero pages, so the pager never asks instantiateItem for a
        // position.
        return null == entries ? 0 : entries.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's own view as its key object, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the ImageView added in instantiateItem, so the cast always holds for
        // pages this adapter created.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GetActivityEntranceResModel.DataBean item = entries.get(position);
        ImageView view = new ImageView(fragment.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Concatenating with an empty string always passes a non-null String to the loader.
        imageLoader.loadImage(fragment.getContext(), "" + item.getHome_pic(), view);
        // One listener serves every page, so the entry travels on the view's tag and is read back
        // in onClick.
        view.setTag(R.id.model, item);
        view.setOnClickListener(this);
        container.addView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        GetActivityEntranceResModel.DataBean item = (GetActivityEntranceResModel.DataBean) v.getTag(R.id.model);
        // fragment.getActivity() is used below, so a click that arrives after the fragment is
        // detached is dropped.
        if (null == item || null == fragment || !fragment.isAdded()) {
            return;
        }
        int type = item.getActivity_type();
        // For type 2, the challenge URL is built from BaseConstant.getAddress() plus the activity
        // id and the current user id. The activity id is also passed as the second argument.
        if (2 == type) {
            //challenge
            FullWebActivity.start(fragment.getActivity(),
                    BaseConstant.getAddress() + "/mobile_front/www/challenge.html?activity_id=" + item.getActivity_id() + "&user_id=" + MyApplication.getInstance().getCurrentUserId(),
                    item.getActivity_id(),
                    2);
        } else if (3 == type) {
            FullWebActivity.start(fragment.getActivity(), item.getActivity_url(), "", 3);
        } else if (4 == type) {
            DeepLinkRouter.handleUri(fragment.getActivity(), item.getActivity_url());
        } else if (5 == type) {
            if (null != listener) {
                listener.onUrlClick(item.getActivity_url());
            }
        } else if (6 == type) {
            FullWebActivity.start(fragment.getActivity(), item.getActivity_url(), "", 6);
        } else if (7 == type) {
            // The application flag is set before the type 7 page starts, so the flag is already in
            // place when that page opens.
            MyApplication.getInstance().setFlagQ(true);
            FullWebActivity.start(fragment.getActivity(), item.getActivity_url(), "", 7);
        }
    }


    /**
     * Receives the activity URL for type 5 entries. It may be null, in which case those taps are
     * ignored.
     */
    public interface ActivityBannerListener {
        void onUrlClick(String url);
    }
}
