/*
 * Shows guide content as one flat RecyclerView list and exposes its section headings as a catalog
 * the host activity can jump to. newInstance stores the options in the arguments, onCreate reads
 * them, and onActivityCreated wires the views and asks GuideInfoPresenter for major or guide data.
 * The presenter answers through the MajorListView methods. showMajors flattens each entry into
 * adapter items, records each section's position in catalogPositions and hands the catalog to the
 * host through CatalogCallback, which the host must implement. The host can then call
 * scrollToCatalog, scrollToTop and isScrolledDown once the views exist.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.tordeza.R;
import com.tordeza.adapter.KnowledgeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.model.entry.CatalogModel;
import com.tordeza.model.entry.MajorInfoDataModel;
import com.tordeza.presenter.GuideInfoPresenter;
import com.tordeza.view2.MajorListView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeFragment extends Fragment implements View.OnClickListener, IClickItemListener, MajorListView {

    /**
     * Host activity cast in onAttach; null after onDetach, so each use checks for null.
     */
    CatalogCallback catalogCallback;
    private RecyclerView recyclerView;
    ImageButton backToTopButton;
    private ImageButton catalogButton;
    private View emptyView;
    private KnowledgeAdapter adapter;

    /**
     * Use this factory rather than the empty constructor, because onCreate reads getArguments()
     * and would throw on a fragment created without arguments.
     */
    public static KnowledgeFragment newInstance(int type, String id, boolean showButton, int parentType, int specialtyId, int studyType) {
        KnowledgeFragment fragment = new KnowledgeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        args.putBoolean("showButton", showButton);
        args.putInt("parent_type", parentType);
        args.putInt("specialty_id", specialtyId);
        args.putInt("study_type", studyType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps a section's content id to the adapter position of its heading row; null until
     * onActivityCreated.
     */
    private SparseIntArray catalogPositions;

    private String id;

    private int type, parentType, specialtyId, studyType;
    boolean showButton;

    public KnowledgeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys missing from the arguments fall back to 0, and showButton falls back to true.
        type = getArguments().getInt("type", 0);
        id = getArguments().getString("id");
        showButton = getArguments().getBoolean("showButton", true);
        parentType = getArguments().getInt("parent_type", 0);
        specialtyId = getArguments().getInt("specialty_id", 0);
        studyType = getArguments().getInt("study_type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_knowledge, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.id_stickynavlayout_innerscrollview);
        backToTopButton = (ImageButton) rootView.findViewById(R.id.ib_back_to_top);
        catalogButton = (ImageButton) rootView.findViewById(R.id.ib_catalog);
        emptyView = rootView.findViewById(R.id.v_empty);
        // With showButton false both buttons stay hidden, and showMajors does not reveal the
        // catalog button either.
        if (!showButton) {
            backToTopButton.setVisibility(View.GONE);
            catalogButton.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            catalogCallback = (CatalogCallback) context;
        } catch (Exception e) {
            throw new RuntimeException("Activity must implement ICatalogCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        catalogCallback = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
        // Created before the request is sent, so a response can always record positions.
        catalogPositions = new SparseIntArray();
        GuideInfoPresenter presenter = new GuideInfoPresenter(getContext(), this);
        // type 3 is requested by id alone
        if (type == RouterUtils.RouterConstants.TYPE_TREAT_GUIDE) {
            presenter.requestMajor(id);
        } else {
            presenter.requestGuide(type, id);
        }
    }

    private void setupViews() {
        backToTopButton.setOnClickListener(this);
        catalogButton.setOnClickListener(this);
        recyclerView.addOnScrollListener(new KnowledgeScrollListener(this));
        // The custom manager makes scrolls to a section stop with its heading at the top.
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new KnowledgeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This local id shadows the id field.
        int id = v.getId();
        if (R.id.ib_back_to_top == id) {
            scrollToTop();
        } else if (R.id.ib_catalog == id) {
            if (catalogCallback != null) {
                catalogCallback.onCatalogClicked();
            }
        }
    }

    @Override
    public void resetMajors() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMajors(List<MajorInfoDataModel> majors) {
        // Cleared first so positions from an earlier response do not linger.
        catalogPositions.clear();
        if (null != majors && 0 != majors.size()) {
            if (showButton) {
                catalogButton.setVisibility(View.VISIBLE);
            }

            ArrayList<KnowledgeAdapter.BaseItem> list = new ArrayList<>();
            ArrayList<CatalogModel> catalogList = new ArrayList<>();
            for (MajorInfoDataModel majorInfo : majors) {
                // Entry titles are skipped when type is 1; non-empty digests are added for every
                // type.
                if (type != 1 && !TextUtils.isEmpty(majorInfo.getTitle())) {
                    list.add(new KnowledgeAdapter.TitleItem(majorInfo.getTitle()));
                }

                if (!TextUtils.isEmpty(majorInfo.getDigest())) {
                    list.add(new KnowledgeAdapter.TextItem(majorInfo.getDigest()));
                }

                List<MajorInfoDataModel.ContentModel> contentList = majorInfo.getContent();
                // An entry without content adds only its title and digest rows and no catalog
                // entry.
                if (null == contentList || 0 == contentList.size()) {
                    continue;
                }
                for (MajorInfoDataModel.ContentModel content : contentList) {
                    // Each section adds a placeholder row, then its heading row. For example, a
                    // title followed by section id 7 holding one text and one image gives title at
                    // 0, placeholder at 1, heading at 2, text at 3 and image at 4, so
                    // catalogPositions maps 7 to 2.
                    list.add(new KnowledgeAdapter.PlaceholderItem());
                    list.add(new KnowledgeAdapter.LeftLineTextItem(content.getId(), content.getLabel()));
                    // Catalog order follows section order; if two sections share an id, the later
                    // position replaces the earlier one in catalogPositions.
                    catalogList.add(new CatalogModel(content.getId(), content.getLabel()));
                    // remember the list position of each catalog entry for scrolling
                    catalogPositions.put(content.getId(), list.size() - 1);

                    List<MajorInfoDataModel.DataModel> dataList = content.getData();
                    if (null == dataList || 0 == dataList.size()) {
                        continue;
                    }
                    for (MajorInfoDataModel.DataModel data : dataList) {
                        // Data of any other type adds no row.
                        int dataType = data.getType();
                        // 1: text, 2: image
                        if (1 == dataType) {
                            list.add(new KnowledgeAdapter.TextItem(data.getInfo()));
                        } else if (2 == dataType) {
                            list.add(new KnowledgeAdapter.ImageItem(data.getInfo()));
                        }
                    }
                }
            }
            // The host receives the catalog before the adapter is filled.
            if (catalogCallback != null) {
                catalogCallback.onCatalogReady(catalogList);
            }
            adapter.setList(list);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearMajors() {
        // Like resetMajors this shows the empty view, and it also hides the host's loading
        // indicator while still attached.
        emptyView.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).hideLoading();
        }
    }

    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    public boolean isScrolledDown() {
        // False when the first row is fully visible or the list is empty; when no row is fully
        // visible the manager reports -1, which counts as scrolled down.
        return((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0 && adapter.getItemCount() != 0;
    }

    public void scrollToCatalog(int catalogId) {
        if (catalogPositions != null) {
            // SparseIntArray.get returns 0 for an unknown key, so an unknown catalogId scrolls to
            // the top.
            int position = catalogPositions.get(catalogId);
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void clickItem(View view, int position) {
        // Only shows the host's loading indicator, and skips it when the fragment is detached.
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showLoading();
        }
    }

    /**
     * LinearLayoutManager whose smooth scrolls align the target item with the start of the list.
     */
    public static class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

        public LinearLayoutManagerWithSmoothScroller(Context context) {
            super(context, VERTICAL, false);
        }

        public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new SnapSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition( position );
            startSmoothScroll(smoothScroller);
        }

        private class SnapSmoothScroller extends LinearSmoothScroller {

            public SnapSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the enclosing manager so the scroller knows which direction leads
                // to the target.
                return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START puts the target's top at the list's top instead of stopping once
                // it is merely visible.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        }
    }

    /**
     * Implemented by the host activity; onCatalogClicked comes from the catalog button and
     * onCatalogReady from showMajors.
     */
    public interface CatalogCallback {

        void onCatalogClicked();

        void onScrollStart();

        void onScrollEnd();

        void onCatalogReady(ArrayList<CatalogModel> catalogs);
    }
}
