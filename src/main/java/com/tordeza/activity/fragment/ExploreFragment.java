/*
 * Builds the discover screen as a pull-to-refresh list whose rows come from a DiscoverPresenter
 * and are drawn by binders registered per item class on one BaseMultiTypeAdapter. initData creates
 * the presenter and starts a load. The presenter answers through the CaseListView callbacks, which
 * append rows, and showCaseList either adds a guess-you-like header plus a three-cases row or
 * refills that row in place. Between initView and onDestroyView the fragment also listens on
 * RxBus, for unread-message counts shown on a badge and for a re-refresh request that empties the
 * list and reloads it. Zone, catalog and top-bar clicks open other activities.
 */
package com.tordeza.activity.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.BoutiqueOrHotCaseActivity;
import com.tordeza.activity.CaseFilterListActivity;
import com.tordeza.activity.MedicineAboutListActivity;
import com.tordeza.activity.MedicineGuideListActivity;
import com.tordeza.activity.NewMainActivity;
import com.tordeza.activity.ShenhuangWebActivity;
import com.tordeza.activity.SpecialistDetailActivity;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.model.response.DiscoverInfoModel;
import com.tordeza.model.response.UnReadModel;
import com.tordeza.presenter.DiscoverPresenter;
import com.tordeza.provider.CaseListAdapter2;
import com.tordeza.provider.CaseSpecialBannerProvider;
import com.tordeza.provider.DepartmentAdapter;
import com.tordeza.provider.ExpertAdapter;
import com.tordeza.provider.ExpertColumnAdapter;
import com.tordeza.provider.ExploreThreeCasesAdapter;
import com.tordeza.provider.GreatCaseAdapter;
import com.tordeza.provider.MedicineKnowledgeCatalogAdapter;
import com.tordeza.provider.ZoneAdapter;
import com.tordeza.view2.CaseListView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

public class ExploreFragment extends BaseFragment implements IClickItemListener, CaseListView {

    /**
     * Pull-to-refresh container; onRefresh turns its spinner on, and showFailure and showCaseList
     * turn it off.
     */
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Kept as fields, not only registered, so onDestroy can call clearListener and clearContext on
     * them.
     */
    private ZoneAdapter menuBinder;
    private DepartmentAdapter searchBinder;

    private boolean firstLoad = true;
    private EditText searchEdit;
    private ImageView messageIcon;
    TextView messageCountView;

    int scrollDistance;
    View searchTopView;

    // adapter position of the "three cases" item, 0 while it has not been added yet
    int caseSectionIndex = 0;

    /**
     * Created in initData, or by onRefresh when a refresh event comes first; handleMenuClick also
     * reads and advances its page field.
     */
    public DiscoverPresenter presenter;
    BaseMultiTypeAdapter adapter;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_explore, container, false);
    }

    @Override
    protected void initView(View rootView) {
        // Subscribes the @Subscribe methods below; the matching unregister is in onDestroyView, so
        // bus events reach this fragment only while its view exists.
        RxBus.get().register(this);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        searchEdit = (EditText) rootView.findViewById(R.id.et_search);
        messageIcon = (ImageView) rootView.findViewById(R.id.iv_message);
        searchTopView = rootView.findViewById(R.id.view_search_top);
        searchTopView.setAlpha(0);

        searchTopView.setVisibility(View.GONE);
        ImageUtils.setBackground(searchEdit, getContext(), R.drawable.bg_radius_translucence, R.color.bg_explore_search);

        messageCountView = (TextView) rootView.findViewById(R.id.tv_message_count);
        messageCountView.setTag(0);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_START);

        menuBinder = new ZoneAdapter(new ExploreItemClickListener(this));
        searchBinder = new DepartmentAdapter(getActivity());

        // Each register call binds one item class to the binder that draws it, so an item class
        // must be registered here before rows of that class are added.
        adapter = new BaseMultiTypeAdapter(new me.drakeet.multitype.MultiTypePool());
        adapter.register(CaseListAdapter2.CaseListItem.class, new CaseListAdapter2());
        adapter.register(DiscoverInfoModel.Teacher.class, new ExpertColumnAdapter());
        adapter.register(CaseSpecialBannerProvider.BannerItem.class, new CaseSpecialBannerProvider());
        adapter.register(DepartmentAdapter.DepartmentList.class, searchBinder);
        adapter.register(ZoneAdapter.ZoneItem.class, menuBinder);
        adapter.register(ExpertAdapter.ExpertItem.class, new ExpertAdapter());
        // ThreeCasesItem rows are the ones showCaseList adds and later refills by index.
        adapter.register(ExploreThreeCasesAdapter.ThreeCasesItem.class, new ExploreThreeCasesAdapter(this));
        adapter.register(GreatCaseAdapter.GreatCaseItem.class, new GreatCaseAdapter());
        // This binder and the three-cases binder receive the fragment itself, which is the
        // IClickItemListener implemented by clickItem.
        adapter.register(MedicineKnowledgeCatalogAdapter.CatalogItem.class, new MedicineKnowledgeCatalogAdapter(this));

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ExploreScrollListener(this));

        refreshLayout.setOnRefreshListener(new ExploreRefreshListener(this));

        searchEdit.setOnClickListener(new ExploreSearchClickListener(this));
        messageIcon.setOnClickListener(new ExploreMessageClickListener(this));
    }


    /**
     * Updates the message badge from a SET_UNREAD_COUNT event or from initData: above 99 reads
     * 99+, zero or below hides it, anything else shows the number; e.g. 150 gives 99+, 0 hides it,
     * 7 shows 7. A null model leaves the badge unchanged.
     */
    @Subscribe(
            tags = {
                    @Tag("SET_UNREAD_COUNT")
            })
    public void setUnreadAdd(UnReadModel unReadModel) {
        if (unReadModel != null) {
            if (unReadModel.getData().getNum() > 99) {
                messageCountView.setText("99+");
                messageCountView.setVisibility(View.VISIBLE);
            } else {
                if (unReadModel.getData().getNum() <= 0) {
                    messageCountView.setVisibility(View.GONE);
                } else {
                    messageCountView.setText(unReadModel.getData().getNum() + "");
                    messageCountView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Restarts the list from scratch on the main thread: the spinner is shown in code since no
     * pull gesture started it, every row is removed, and caseSectionIndex returns to 0 so the next
     * showCaseList adds its header and three-cases row again instead of casting whatever sits at
     * the old index.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("CASE_RE_REFRESH")})
    public void onRefresh(String refresh) {
        refreshLayout.setRefreshing(true);
        adapter.removeAll();
        adapter.notifyDataSetChanged();
        caseSectionIndex = 0;
        // A presenter is built here if none exists yet, so the event works even before initData
        // has run.
        if (presenter == null)
            presenter = new DiscoverPresenter(getActivity(), this);
        presenter.refresh();
    }

    /**
     * Recolors the search box and message icon for a light background: white field, gray4 text,
     * and both drawables tinted gray4 through ImageUtils.changeColor.
     */
    final void applyLightTheme() {
        ImageUtils.setBackground(searchEdit, getContext(), R.drawable.bg_radius_translucence, R.color.white);
        searchEdit.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray4));
        searchEdit.setCompoundDrawablesWithIntrinsicBounds(ImageUtils.changeColor(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_search_small), ContextCompat.getColor(getActivity(), R.color.gray4)), null, null, null);
        messageIcon.setImageDrawable(ImageUtils.changeColor(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_message_top), ContextCompat.getColor(getActivity(), R.color.gray4)));
    }

    /**
     * Reverses applyLightTheme by restoring the bg_explore_search field colour also set in
     * initView, white text and the untinted drawable resources.
     */
    final void applyTranslucentTheme() {
        ImageUtils.setBackground(searchEdit, getContext(), R.drawable.bg_radius_translucence, R.color.bg_explore_search);
        searchEdit.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        searchEdit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_search_small, 0, 0, 0);
        messageIcon.setImageResource(R.mipmap.ic_message_top);
    }

    /**
     * Starts the first load and seeds the badge from the model held statically on NewMainActivity;
     * setUnreadAdd ignores it if it is null.
     */
    @Override
    protected void initData() {
        presenter = new DiscoverPresenter(getActivity(), this);
        presenter.refresh();
        setUnreadAdd(NewMainActivity.unReadModel);
    }

    /**
     * Runs after onDestroyView, so the bus is already unregistered when the two binders are
     * cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        searchBinder.clearContext();
        menuBinder.clearListener();
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Only stops the spinner; no message is shown and the list keeps the rows it had.
     */
    @Override
    public void showFailure(int type, String msg) {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Appends the presenter's items after any rows already present and redraws the whole list.
     */
    @Override
    public void showCaseItems(List<me.drakeet.multitype.Item> case_Items) {
        adapter.addItems(case_Items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Wraps the single banner in a list because addItems takes a list; it lands at the end like
     * other rows.
     */
    @Override
    public void showCaseProvider(CaseSpecialBannerProvider.BannerItem item) {
        List<me.drakeet.multitype.Item> filters = new ArrayList<>();
        filters.add(item);
        adapter.addItems(filters);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCaseList(List<CaseListInfoModel> beans) {
        // The spinner stops before the early return, so an empty result still ends the refresh.
        refreshLayout.setRefreshing(false);
        // No rows are added for a null or empty result, or once the fragment is detached, since
        // the header item is built from the activity.
        if (beans == null || beans.size() == 0 || getActivity() == null) {
            return;
        }

        // First batch: the header goes at the current count and the three-cases row right after
        // it, hence count plus one; e.g. with 3 rows present the header lands at 3, the cases row
        // at 4 and the index becomes 4, so it is never 0 once set.
        if (caseSectionIndex == 0) {
            List<me.drakeet.multitype.Item> filters = new ArrayList<>();
            caseSectionIndex = adapter.getItemCount() + 1;

            filters.add(new ZoneAdapter.GuessYouLikeItem(getActivity()));
            filters.add(new ExploreThreeCasesAdapter.ThreeCasesItem(false, beans));
            adapter.addItems(filters);
        } else {
            // Later batches replace the cases inside the existing row instead of adding another;
            // the bounds check skips the update when the list holds fewer rows than the stored
            // index.
            List<? extends me.drakeet.multitype.Item> items = adapter.getItems();
            if (caseSectionIndex < items.size()) {
                ExploreThreeCasesAdapter.ThreeCasesItem casesItem = (ExploreThreeCasesAdapter.ThreeCasesItem) items.get(caseSectionIndex);
                casesItem.setCases(beans);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 处理explore界面各个Zone的选项点击
     */
    void handleMenuClick(ZoneAdapter.ZoneItem item) {
        // Types 2 to 4 open the filtered case list with typeFirst, typeSecond or typeThird, only
        // type 2 passing true; 5 and 6 open BoutiqueOrHotCaseActivity with 2 and 3; any other type
        // does nothing.
        switch (item.getType()) {
            case 1:
                //专家
                SpecialistDetailActivity.start(getActivity());
                break;
            case 2:
                CaseFilterListActivity.launch(getActivity(), CaseFilterListActivity.typeFirst, true);
                break;
            case 3:
                CaseFilterListActivity.launch(getActivity(), CaseFilterListActivity.typeSecond, false);
                break;
            case 4:
                CaseFilterListActivity.launch(getActivity(), CaseFilterListActivity.typeThird, false);
                break;
            case 5:
                BoutiqueOrHotCaseActivity.start(getActivity(), 2);
                break;
            case 6:
                BoutiqueOrHotCaseActivity.start(getActivity(), 3);
                break;
            case 7:
                // The post-increment hands loadPage the current page and then advances the field,
                // e.g. page 2 is loaded and presenter.page is left at 3.
                presenter.loadPage(presenter.page++);
                break;
        }
    }

    /**
     * Unregistering here, before onDestroy, keeps bus events from touching views that are being
     * released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    /**
     * The position argument works as a menu code, not a list index: 1 and 2 open
     * MedicineAboutListActivity with that same number, 3 the guide list, 4 ShenhuangWebActivity,
     * and other values are ignored.
     */
    @Override
    public void clickItem(View view, int position) {
        switch (position) {
            case 1:
                MedicineAboutListActivity.start(getActivity(), 1);
                break;
            case 2:
                MedicineAboutListActivity.start(getActivity(), 2);
                break;
            case 3:
                //就医指南
                MedicineGuideListActivity.start(getActivity());
                break;
            case 4:
                ActivityUtils.openActivity(getActivity(), ShenhuangWebActivity.class);
                break;
        }
    }
}
