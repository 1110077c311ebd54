/*
 * Base for fragments that show a pull-to-refresh list inflated from a fixed layout, with an
 * optional footer and an empty-state panel. View lookups happen lazily in hideTopicPage, which
 * runs from initView and again from setListAdapter and getListView. It binds the fields only while
 * listView is still null, so repeat calls do nothing. Subclasses supply item-click handling and
 * loadData2 and drive the view through the setters. Several setters dereference listView,
 * refreshLayout or backgroundLayout directly, so they need the views already bound.
 */
package com.tordeza.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;

public abstract class BaseRefreshListFragment extends BaseFragment {

    protected int pageIndex = 0;
    protected int pageSize;
    protected SwipeRefreshLayout refreshLayout;
    protected TextView notMoreText;
    private ListView listView;
    private View footerView;
    protected View emptyView;
    protected ImageView emptyImage;
    protected TextView emptyDescribe;
    private RelativeLayout backgroundLayout;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    protected void initView(View view) {
        hideTopicPage();
    }

    // Binds the list, footer, empty and refresh views once the content view exists.
    private void hideTopicPage() {
        // listView doubles as the "already bound" flag: once it is set, every later call skips all
        // lookups.
        if (listView == null) {
            View view = getView();
            // getView is null before the content view is created or after it is destroyed; failing
            // here gives a clear message instead of a NullPointerException at the first
            // findViewById.
            if (view == null) {
                throw new IllegalStateException("Content view not yet created");
            }
            backgroundLayout = (RelativeLayout) view.findViewById(R.id.rl_bg);
            emptyView = view.findViewById(R.id.rl_discussion_empty);
            emptyImage = (ImageView) view.findViewById(R.id.iv_empty);
            emptyDescribe = (TextView) view.findViewById(R.id.tv_empty_describe);

            listView = (ListView) view.findViewById(R.id.lv_list);
            // Inflated with a null parent and kept aside; it appears in the list only after
            // addFooter is called.
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot_my_theme, null);

            notMoreText = (TextView) footerView.findViewById(R.id.tv_not_more);
            // Hidden by default; subclasses reach it through the protected field.
            notMoreText.setVisibility(View.GONE);

            refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
            refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
            refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);

            refreshLayout.setOnLoadListener(new BaseRefreshListLoadListener(this));

            listView.setOnItemClickListener(new BaseRefreshItemClickListener(this));
        }
    }

    public void addFooter() {
        // Uses listView without binding it first, so initView, setListAdapter or getListView must
        // have run before this.
        listView.addFooterView(footerView);
    }

    public void setListAdapter(BaseAbstractAdapter adapter) {
        // Locks on the fragment so binding and setting the adapter happen as one step per caller;
        // binding first lets this be called before initView once the content view exists.
        synchronized (this) {
            hideTopicPage();
            listView.setAdapter(adapter);
        }
    }

    public void setListPadding(boolean needPadding) {
        if (needPadding) {
            // With padding it is 8dp left and right and 10dp bottom, each converted to pixels
            // through CommUtils.dp2px; the other branch keeps only the 10dp bottom.
            listView.setPadding(CommUtils.dp2px(getContext(), 8), 0, CommUtils.dp2px(getContext(), 8), CommUtils.dp2px(getContext(), 10));
        } else {
            listView.setPadding(0, 0, 0, CommUtils.dp2px(getContext(), 10));
        }
    }

    public void setDividerVisible(boolean visible) {
        if (visible) {
            // true only zeroes the divider height. false removes the divider drawable, sets a 12dp
            // divider height and adds a 9dp top padding to the refresh layout.
            listView.setDividerHeight(0);
        } else {
            refreshLayout.setPadding(0, CommUtils.dp2px(getContext(), 9), 0, 0);
            listView.setDivider(null);
            listView.setDividerHeight(CommUtils.dp2px(getContext(), 12));
        }
    }

    public void setBackgroundRes(int resId) {
        backgroundLayout.setBackgroundResource(resId);
    }

    protected abstract void onListItemClick(AdapterView<?> adapterView, View view, int position, long id);

    protected abstract void loadData2();

    protected void showEmptyState(int resId, int id) {
        // resId is the text resource and id the image resource.
        emptyDescribe.setText(resId);
        emptyImage.setImageResource(id);
    }

    protected void setEmptyVisible(boolean isEmpty) {
        // The null check makes this a no-op before the views are bound, rather than a crash.
        if (emptyView != null) {
            if (isEmpty) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    public ListView getListView() {
        // Binds on demand, so callers get a non-null list whenever the content view exists.
        hideTopicPage();
        return listView;
    }
}
