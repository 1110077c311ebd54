/*
 * Lists time-limited free cases in a RecyclerView with a header item. Tapping an item opens that
 * case's detail page with a shared image transition, and a failed load shows a toast. initView
 * builds the list and wires the click and scroll listeners. initData creates the
 * LimitFreePresenter and calls loadData, and the CategoryView callbacks showCategories,
 * hideProgress and showFailure receive the results. The page background starts fully transparent,
 * and a scroll listener built from this activity is attached to the list. Methods defer to a
 * loaded Robust patch when it supports them.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.LimitFreeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.model.response.LimitFreeInfoModel;
import com.tordeza.presenter.LimitFreePresenter;
import com.tordeza.view2.CategoryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class LimitTimeFreeActivity extends BaseActivity implements View.OnClickListener, IClickItemListener, CategoryView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LimitFreeAdapter adapter;
    private TextView titleText;
    private LimitFreePresenter presenter;
    /**
     * Package-private, unlike the other fields, so other classes in this package can reach it.
     */
    RelativeLayout rootLayout;

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3599)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3599);
            return;
        }
        setStatusBarColor();
        setContentView(R.layout.activity_hot_recommend_case);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3600)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3600);
            return;
        }
        rootLayout = (RelativeLayout) findViewById(R.id.rl_layout);
        // mutate() gives this view its own drawable state, so alpha 0 makes only this background
        // transparent, not other views built from the same drawable resource.
        rootLayout.getBackground().mutate().setAlpha(0);
        titleText = (TextView) findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        BaseWrapContentLinearLayoutManager layoutManager = new BaseWrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LimitFreeAdapter(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ib_back).setOnClickListener(this);
        // Item taps come back to clickItem on this activity.
        adapter.setClickListener(this);
        recyclerView.addOnScrollListener(new LimitTimeFreeScrollListener(this));
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3601)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3601);
            return;
        }
        titleText.setText(R.string.limit_time_free);
        presenter = new LimitFreePresenter(this, this);
        // presenter must be assigned before loadData, because loadData calls it.
        loadData();
    }

    private void loadData() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3602)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3602);
            return;
        }
        // The indicator is shown before each request and cleared by hideProgress.
        showLoading();
        presenter.requestLimitFree();
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3603)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3603);
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void clickItem(View view, int position) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 3604)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 3604);
            return;
        }
        // The item view carries its LimitFreeInfoModel as a tag under R.id.model; an item with no
        // such tag does nothing when tapped.
        LimitFreeInfoModel infoModel = (LimitFreeInfoModel) view.getTag(R.id.model);
        if (infoModel != null) {
            View imageView = view.findViewById(R.id.iv_image);
            // view.getContext() is cast to Activity, so item views must be inflated with an
            // activity context. The case id, the icon and the row's iv_image view are passed on
            // for the transition.
            CaseDetailActivity.launchWithTransition((Activity) view.getContext(), infoModel.getId(),
                    infoModel.getIcon(), imageView);
        }
    }

    @Override
    public void showCategories(ArrayList<LimitFreeAdapter.BaseItem> articleCategoryModels) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{articleCategoryModels}, this, changeQuickRedirect, false, 3605)) {
            PatchProxy.accessDispatchVoid(new Object[]{articleCategoryModels}, this, changeQuickRedirect, false, 3605);
            return;
        }
        // A HeadItem of TYPE_HEAD is added before the received items, so each call puts a header
        // ahead of its batch.
        adapter.add(new LimitFreeAdapter.HeadItem(LimitFreeAdapter.BaseItem.TYPE_HEAD));
        adapter.addList(articleCategoryModels);
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3606)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3606);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int requestId, String errorCode) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{new Integer(requestId), errorCode}, this, changeQuickRedirect, false, 3607)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestId), errorCode}, this, changeQuickRedirect, false, 3607);
            return;
        }
        // The raw errorCode becomes the toast text, and this method does not hide the loading
        // indicator.
        CommUtils.showToast(this, errorCode);
    }
}
