/*
 * Lists the cases of one discover type. A value of 2 titles the screen as boutique and 3 as hot,
 * and the list has a category icon header row followed by the items loaded by
 * SpecialistDetailPresenter. The screen registers with RxBus in initActivity and unregisters in
 * onDestroy, and a "CASE_RE_REFRESH" event reruns initData to reload. A multi-type adapter renders
 * the list with one binder for the header and one for case items. The header background starts
 * fully transparent, and a scroll listener is attached to the list.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.presenter.SpecialistDetailPresenter;
import com.tordeza.provider.CaseListAdapter2;
import com.tordeza.provider.CategoryIconAdapter;
import com.tordeza.view2.FeedView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueOrHotCaseActivity extends BaseActivity implements FeedView
{
    public static ChangeQuickRedirect patchRedirect;
    RelativeLayout rootLayout;
    private TextView titleView;
    private BaseMultiTypeAdapter adapter;
    /**
     * Read from the "discoverType" extra with -1 as the default. Other values leave the title as
     * the layout sets it but are still sent to the presenter and used for the header row.
     */
    int discoverType;

    public static void start(Context context, int discoverType)
    {
        // This is a static entry point, so the patch check passes null as the target and true as
        // the static flag.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(discoverType)}, null, patchRedirect, true, 2421)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(discoverType)}, null, patchRedirect, true, 2421);
            return;
        }
        Intent intent = new Intent(context, BoutiqueOrHotCaseActivity.class);
        intent.putExtra("discoverType", discoverType);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2422)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2422);
            return;
        }
        // This registration pairs with the unregister call in onDestroy. Without it, the refresh
        // subscriber below receives no events.
        RxBus.get().register(this);
        setStatusBarColor();
        setContentView(R.layout.activity_hot_recommend_case);
    }

    @Override
    protected void initView()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2423)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2423);
            return;
        }
        rootLayout = (RelativeLayout) findViewById(R.id.rl_layout);
        // mutate gives this view its own drawable state, so setting alpha to 0 does not change
        // other views that share the same background drawable.
        rootLayout.getBackground().mutate().setAlpha(0);
        titleView = (TextView) findViewById(R.id.tv_title);
        RecyclerView listView = (RecyclerView) findViewById(R.id.rv_list);
        listView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        // Each item class must be registered with its binder before items of that class are set.
        // The header row and the case rows use these two.
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        adapter.register(CategoryIconAdapter.CategoryIcon.class, new CategoryIconAdapter());
        adapter.register(CaseListAdapter2.CaseListItem.class, new CaseListAdapter2());
        listView.setAdapter(adapter);
        findViewById(R.id.ib_back).setOnClickListener(new BoutiqueBackClickListener(this));
        listView.addOnScrollListener(new HeaderFadeScrollListener(this));
    }

    @Override
    protected void initData()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2424)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2424);
            return;
        }
        discoverType = getIntent().getIntExtra("discoverType", -1);
        if (2 == discoverType) {
            titleView.setText(R.string.boutique_case);
        } else if (3 == discoverType) {
            titleView.setText(R.string.hot_case);
        }
        SpecialistDetailPresenter presenter = new SpecialistDetailPresenter(this, this);
        // The request is started before the loading indicator is shown, and hideProgress hides it
        // again.
        presenter.loadSpecialistDetail(discoverType);
        showLoading();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("CASE_RE_REFRESH")})
    public void onPayRefresh(String data)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 2425)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, patchRedirect, false, 2425);
            return;
        }
        // Reruns initData, which reads the type again, creates a new presenter, reloads the list
        // and shows loading once more.
        initData();
    }

    @Override
    public void showFeedItems(List<Item> items)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, 2426)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, patchRedirect, false, 2426);
            return;
        }
        // The header row is rebuilt at position 0 on each load and the whole list is replaced. For
        // example, 5 loaded items give 6 rows.
        List datas = new ArrayList<>();
        datas.add(new CategoryIconAdapter.CategoryIcon(discoverType));
        datas.addAll(items);
        adapter.setItems(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFeedError(String errorCode)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{errorCode}, this, patchRedirect, false, 2427)) {
            PatchProxy.accessDispatchVoid(new Object[]{errorCode}, this, patchRedirect, false, 2427);
            return;
        }
        // The error code is mapped to a message through ResponseCode; the current list stays as it
        // is.
        CommUtils.showToast(this, ResponseCode.getMsg(errorCode));
    }

    @Override
    public void hideProgress()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2428)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2428);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int cause, String error)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(cause), error}, this, patchRedirect, false, 2429)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(cause), error}, this, patchRedirect, false, 2429);
            return;
        }
        // The message lookup uses the error text, not the numeric cause.
        CommUtils.showToast(this, ResponseCode.getMsg(error));
    }

    @Override
    protected void onDestroy()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2430)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2430);
            return;
        }
        // super runs first and then the screen unregisters, so no refresh event reaches this
        // screen after it is destroyed.
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
