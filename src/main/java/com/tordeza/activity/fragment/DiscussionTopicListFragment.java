/*
 * Shows a paged list of discussion topics for one part and sort type in a pull-to-refresh
 * RecyclerView. newInstance puts partId and selectType in the arguments, and onCreate reads them
 * back. initView wires the list with the refresh and load-more listeners, then initData builds the
 * adapter and asks PlateTopicListPresenter for page pageNo. The presenter answers through the
 * PlateTopicView callbacks: showPlateTopics replaces the rows on page 1 and appends them on later
 * pages, while first-page errors go to the host's ErrorListener. Each method first checks
 * changeQuickRedirect, and when PatchProxy reports support for its index, the call goes to
 * PatchProxy instead of running its own body.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.DiscussionPlateTopicListModel;
import com.tordeza.presenter.PlateTopicListPresenter;
import com.tordeza.provider.DiscussionAdapter;
import com.tordeza.view2.PlateTopicView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

// 帖子列表
public class DiscussionTopicListFragment extends BaseFragment implements PlateTopicView, DiscussionAdapter.OnTopicClickListener {

    /**
     * Static and shared by every instance; while it is null, every method here runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    BaseMultiTypeAdapter adapter;
    PlateTopicListPresenter topicPresenter;
    String partId;
    int selectType;
    /**
     * Besides choosing the page to request, this value decides in showPlateTopics and
     * showPlateError whether a response counts as the first page.
     */
    int pageNo = 1;  //当前要加载的页码
    /**
     * Overwritten with total_cnt from each successful response.
     */
    int totalCount = 0;  //总条数
    /**
     * Non-null only while attached to a host that implements ErrorListener.
     */
    private ErrorListener errorListener;

    /**
     * Implemented by the hosting activity to learn about failures while loading the first page.
     */
    public interface ErrorListener {
        void onError(int code, String msg);
    }

    /**
     * The keys "partId" and "selectType" must match the ones onCreate reads back.
     */
    public static DiscussionTopicListFragment newInstance(String partId, int selectType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{partId, new Integer(selectType)}, null, changeQuickRedirect, true, 3166)) {
            return (DiscussionTopicListFragment) PatchProxy.accessDispatch(new Object[]{partId, new Integer(selectType)}, null, changeQuickRedirect, true, 3166);
        } else {
            DiscussionTopicListFragment partFragment = new DiscussionTopicListFragment();
            Bundle args = new Bundle();
            args.putString("partId", partId);
            args.putInt("selectType", selectType);
            partFragment.setArguments(args);
            return partFragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 3167)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 3167);
        } else {
            super.onAttach(context);
            // If the host does not implement ErrorListener, the cast throws, the exception is only
            // printed and errorListener stays null, so first-page errors are then dropped.
            try {
                errorListener = (ErrorListener) context;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetach() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3168)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3168);
        } else {
            super.onDetach();
            // Drops the host reference so presenter callbacks arriving after detach find no
            // listener.
            this.errorListener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3169)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3169);
            return;
        }
        super.onCreate(savedInstanceState);
        // Relies on the Bundle set in newInstance; if the "selectType" key is absent, getInt
        // returns 0.
        partId = getArguments().getString("partId");
        selectType = getArguments().getInt("selectType");
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned for the fragment to add rather
        // than added to container here.
        return (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3170)) ? inflater.inflate(R.layout.layout_refresh_recycler, container, false) : (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3170);
    }

    @Override
    protected void initView(View view) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3171)) {
            this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
            this.recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(getContext()));
            this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
            this.refreshLayout.setOnRefreshListener(new DiscussionTopicRefreshListener(this));
            this.refreshLayout.setOnLoadListener(new DiscussionTopicLoadMoreListener(this));
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3171);
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3172)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3172);
            return;
        }
        // Must run after initView, because it sets the adapter on the recyclerView found there.
        adapter = new BaseMultiTypeAdapter(new me.drakeet.multitype.MultiTypePool());
        // Only DiscussionItem rows are registered, and the row binder gets this fragment as its
        // click listener, so taps arrive at onTopicClick.
        adapter.register(DiscussionAdapter.DiscussionItem.class, new DiscussionAdapter(getContext(), this));
        recyclerView.setAdapter(adapter);
        topicPresenter = new PlateTopicListPresenter(getContext(), this);
        // The first request uses pageNo as it stands, which is 1 for a new fragment; the answer
        // comes back through showPlateTopics or showPlateError.
        topicPresenter.loadPlateTopics(partId, selectType, pageNo);
    }

    @Override
    public void resetPlateTopics() {
    }

    @Override
    public void hideProgress() {
        // A late response can arrive after the activity is gone, so the cast to BaseActivity
        // happens only while getActivity() is non-null.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3173)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3173);
        } else if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void showFailure(int code, String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 3174)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 3174);
        } else {
            // The toast text comes from ResponseCode.getMsg(msg) and is shown with the application
            // context.
            CommUtils.showToast(getContext().getApplicationContext(), ResponseCode.getMsg(msg));
        }
    }

    @Override
    public void showPlateTopics(List<me.drakeet.multitype.Item> items, DiscussionPlateTopicListModel.DataModel dataModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{items, dataModel}, this, changeQuickRedirect, false, 3175)) {
            // Both indicators are stopped on any successful response, whether it followed a
            // refresh or a load-more.
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoading(false);
            totalCount = dataModel.getTotal_cnt();
            // Page 1 replaces the list, and any later page appends to it. For example, ten rows
            // with pageNo 1 replace whatever was shown, while the same ten rows with pageNo 2
            // follow the existing ones.
            if (pageNo == 1) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.addItems(items);
            adapter.notifyDataSetChanged();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{items, dataModel}, this, changeQuickRedirect, false, 3175);
    }

    @Override
    public void showPlateError(int errorCode, String errorMessage) {
        // Only a failure while pageNo is 1 is passed to the host. Failures on later pages are not
        // forwarded, and nothing happens when no listener is attached.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, 3176)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, 3176);
        } else if (pageNo == 1 && errorListener != null) {
            errorListener.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onTopicClick(String topicId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{topicId}, this, changeQuickRedirect, false, 3177)) {
            // Opens the detail screen for the tapped topicId, started from this fragment; the
            // trailing 0 is passed on as is.
            DiscussionTopicDetailActivity.startFromFragment(this, topicId, 0);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{topicId}, this, changeQuickRedirect, false, 3177);
        }
    }
}
