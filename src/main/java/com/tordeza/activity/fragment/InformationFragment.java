package com.tordeza.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.view.FilterPopupWindow;

/**
 * The main screen's news tab: the article list (InformationNewsFragment) under a filter. The
 * filter's pop-up sorts by reads or by shares; a choice reloads the list in that order
 * (InformationPageSelectListener maps the pop-up's choice to the sort type).
 */
public class InformationFragment extends BaseFragment implements View.OnClickListener {
    private InformationNewsFragment newsFragment;
    private FilterPopupWindow filterWindow;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information, container, false);
    }

    @Override
    protected void initView(View rootView) {
        rootView.findViewById(R.id.tv_filter).setOnClickListener(this);
        newsFragment = new InformationNewsFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, newsFragment).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (filterWindow == null) {
            filterWindow = new FilterPopupWindow(getContext());
            filterWindow.setSortLabels(getString(R.string.information_most_read), getString(R.string.information_most_shared));
            filterWindow.setSortListener(new InformationPageSelectListener(this));
        }
        filterWindow.showAsDropDown(v);
    }

    /**
     * Reloads the articles from page 1 in this order (1 most read, 2 most shared).
     */
    void setFilter(int filter) {
        newsFragment.reload(filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (filterWindow != null) {
            filterWindow.clearSortListener();
            filterWindow.dismiss();
        }
    }
}
