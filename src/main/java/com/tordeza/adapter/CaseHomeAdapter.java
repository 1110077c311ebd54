/*
 * Drives a RecyclerView of mixed home-page rows, where each BaseItemModel's item type picks both
 * the layout built in onCreateViewHolder and the bind method called from onBindViewHolder: 1
 * category pager, 2 banner, 4 special-case pager, 5 hot recommendation, 6 latest-cases grid,
 * anything else a plain divider. The category row splits specialties into pages of eight grid
 * cells. The special-case row is advanced every 5000 ms: AutoScrollHandler calls scrollToNext,
 * which posts the next message, while onPageSelected keeps currentPage in step with manual swipes.
 * Banner and hot-recommend taps reach the host through clickCallback via their listener classes,
 * and latest-case taps open a detail screen.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseRecyclerAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.CircleIndicator;
import com.tordeza.base.view.GridView4ScrollView;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.tordeza.model.entry.CaseSpecialtyModel;
import com.tordeza.model.response.CaseSpecialListResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p><strong> 病例首页 RecyclerView Adapter</strong></p>
 */
public class CaseHomeAdapter extends BaseRecyclerAdapter<CaseHomeAdapter.BaseItemModel>
        implements ViewPager.OnPageChangeListener {

    /**
     * Runs one auto-scroll step for each message it receives, whatever its what value. The adapter
     * is held weakly, so a pending delayed message does not keep it reachable, and a message that
     * arrives after it has been collected does nothing.
     */
    static class AutoScrollHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<CaseHomeAdapter> adapterRef;
        public AutoScrollHandler(CaseHomeAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }
        @Override
        public void handleMessage(Message msg) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 4603)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 4603);
                return;
            }
            super.handleMessage(msg);
            CaseHomeAdapter adapter = adapterRef.get();
            if (adapter != null) {
                // scrollToNext posts the next delayed message, so each handled message keeps the
                // cycle going until stopAutoScroll removes it.
                adapter.scrollToNext();
            }
        }
    }

    /**
     * Row descriptor whose itemType is what getItemViewType returns; subclasses fix it in their
     * constructors, and a plain BaseItemModel with an unlisted type renders as an unbound divider.
     */
    public static class BaseItemModel {
        private int itemType;

        public BaseItemModel(int type) {
            itemType = type;
        }

        public int getItemType() {
            return itemType;
        }
    }
    /** category model */
    public static class CategoryModel extends BaseItemModel {
        /**
         * Type 1 row: all specialties for the category pager, split into pages of eight only at
         * bind time.
         */
        private List<CaseSpecialtyModel> specialties;

        public CategoryModel(List<CaseSpecialtyModel> models) {
            super(1);
            specialties = models;
        }

        public List<CaseSpecialtyModel> getSpecialties() {
            return specialties;
        }
    }

    public static class BannerModel extends BaseItemModel {
        /**
         * Type 2 row; the banner type picks the image and becomes the tag that BannerClickListener
         * reports on tap.
         */
        private int bannerType;

        public BannerModel(int bannerType) {
            super(2);
            this.bannerType = bannerType;
        }

        public int getBannerType() {
            return bannerType;
        }
    }

    public static class SpecialCaseModel extends BaseItemModel {
        /**
         * Type 4 row: the cases handed to SpecialCasePagerAdapter as the pages of the
         * auto-scrolling pager.
         */
        private List<CaseSpecialListResModel.DataBean.ListBean> specialCases;
        public List<CaseSpecialListResModel.DataBean.ListBean> getSpecialCases() {
            return specialCases;
        }
        public SpecialCaseModel(List<CaseSpecialListResModel.DataBean.ListBean> cases) {
            super(4);
            specialCases = cases;
        }
    }

    public static class HotRecommendModel extends BaseItemModel{
        /**
         * Type 5 row; the case id is stored as the row's tag and reported by
         * HotRecommendClickListener.
         */
        private int caseId;
        public HotRecommendModel(int caseId){
            super(5);
            this.caseId = caseId;
        }
        public int getCaseId(){
            return caseId;
        }
    }

    public static class LatestItemsModel extends BaseItemModel {

        /**
         * Type 6 row: the cases shown in the latest grid through CaseAdapter.
         */
        private List<CaseInfoFromCaseStore> latestCases;

        public LatestItemsModel(List<CaseInfoFromCaseStore> list){
            super(6);
            latestCases = list;
        }

        public List<CaseInfoFromCaseStore> getLatestCases() {
            return latestCases;
        }
    }

    /**
     * Robust patch hook: while it is null every method runs its own body; once a patch sets it, a
     * method whose PatchProxy.isSupport check passes returns the patch's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pager and adapter of the most recently bound special-case row; scrollToNext reads both, so
     * they must be set before any scroll message is handled.
     */
    private ViewPager viewPager;
    private SpecialCasePagerAdapter pagerAdapter;
    /**
     * Index the auto-scroll moves on from; written both by scrollToNext and by onPageSelected when
     * the user swipes.
     */
    private int currentPage;
    /**
     * Created with the adapter and never replaced, so stopAutoScroll always reaches the same
     * message queue.
     */
    private AutoScrollHandler scrollHandler = new AutoScrollHandler(this);

    /** identify whether categories bound */
    private boolean categoryBound;

    /**
     * Like categoryBound, set after the first successful bind and not cleared in this class, so
     * type 1 and type 4 rows are bound at most once per adapter and later onBindViewHolder calls
     * for them do nothing.
     */
    private boolean specialCaseBound;

    public CaseHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent,viewType}, this, changeQuickRedirect, false, 4604)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent,viewType}, this, changeQuickRedirect, false, 4604);
        }
        RecyclerView.ViewHolder holder;
        View view;
        // Each listed view type maps to one holder class; the default branch covers type 0 from a
        // null item and any unlisted type, giving a divider that onBindViewHolder never binds.
        switch (viewType) {
            /** category */
            case 1:
                view = mInflater.inflate(R.layout.item_case_category_viewpager, parent, false);
                holder = new CategoryViewHolder(view);
                break;
            case 2:
                view = mInflater.inflate(R.layout.item_case_banner, parent, false);
                holder = new BannerViewHolder(view);
                break;
            case 4:
                view = mInflater.inflate(R.layout.item_specially_case, parent, false);
                holder = new SpecialCaseViewHolder(view);
                break;
            case 5:
                view = mInflater.inflate(R.layout.item_hot_recommend,parent,false);
                holder = new HotRecommendViewHolder(view);
                break;
            case 6:
                view = mInflater.inflate(R.layout.item_latest_on_line, parent, false);
                holder = new LatestViewHolder(view);
                break;
            default:
                view = mInflater.inflate(R.layout.layout_large_divider, parent, false);
                holder = new DividerViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder,position}, this, changeQuickRedirect, false, 4605)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder,position}, this, changeQuickRedirect, false, 4605);
            return;
        }
        // Types 1 and 4 are skipped once bound; dividers and any other type need no binding.
        switch (getItemViewType(position)) {
            case 1: if (!categoryBound) bindCategory(holder, position);
                break;
            case 2: bindBanner(holder, position);
                break;
            case 4: if (!specialCaseBound) {bindSpecialCase(holder, position); }
                break;
            case 5:bindHotRecommend(holder, position);
                break;
            case 6: bindLatest(holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 4606)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 4606);
        }
        BaseItemModel model = get(position);
        // A null item yields 0, which onCreateViewHolder turns into a divider.
        return null != model ? model.getItemType() : 0;
    }

    /**
     * bind category data
     * @param holder RecyclerView ViewHolder
     * @param position item position
     */
    private void bindCategory(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder,position}, this, changeQuickRedirect, false, 4607)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder,position}, this, changeQuickRedirect, false, 4607);
            return;
        }
        // Both casts hold because getItemViewType returned 1 for this position, which also made
        // onCreateViewHolder build a CategoryViewHolder.
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        CategoryModel model = (CategoryModel) list.get(position);
        List<CaseSpecialtyModel> models = model.getSpecialties();
        // A null or empty list returns before categoryBound is set, so the row is tried again on
        // its next bind.
        if (null == models || models.size() == 0) {
            return;
        }

        /** set pager adapter */
        ArrayList<View> gridViews = new ArrayList<>();
        // One grid view per page; with 17 specialties getPageCount gives 3, so three grids are
        // inflated.
        int pageCount = getPageCount(models);
        for (int i = 0; i < pageCount; i++) {
            View gridView = mInflater.inflate(R.layout.item_case_category_gridview, null);
            gridViews.add(gridView);
        }
        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(mContext, gridViews);
        categoryHolder.viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        /** set indicator */
        categoryHolder.indicator.setViewPager(categoryHolder.viewPager);
        // splitIntoPages uses the same page count, so pageList.get(i) exists for every grid in the
        // loop below.
        List<List<CaseSpecialtyModel>> pageList = splitIntoPages(models);
        /** grid view */
        for (int i = 0; i < gridViews.size(); i++) {
            View view = gridViews.get(i);
            GridView4ScrollView gridView = (GridView4ScrollView) view.findViewById(R.id.gv_category);
            SpecialtyAdapter adapter = new SpecialtyAdapter(mContext);
            List<CaseSpecialtyModel> pageModels = pageList.get(i);
            adapter.addList(pageModels);
            gridView.setAdapter(adapter);
        }
        // Set only after every page is filled; from here on, binds of this row no longer rebuild
        // the pager.
        categoryBound = true;
    }

    /**
     * get page count from specialty models
     * @param models {@link java.util.List<CaseSpecialtyModel>}
     * @return int page count
     */
    private int getPageCount(List<CaseSpecialtyModel> models) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{models}, this, changeQuickRedirect, false, 4608)) {
            return (int) PatchProxy.accessDispatch(new Object[]{models}, this, changeQuickRedirect, false, 4608);
        }
        // Ceiling of size divided by 8: 16 gives 2, 17 gives 2 plus 1 for the remainder, so 3, and
        // an empty list gives 0.
        return models.size() % 8 == 0 ? models.size()/8 : models.size()/8 + 1;
    }

    /**
     * split specialty models into pages with 8 elements per page
     * @param models {@link List<CaseSpecialtyModel>}
     */
    private List<List<CaseSpecialtyModel>> splitIntoPages(List<CaseSpecialtyModel> models) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{models}, this, changeQuickRedirect, false, 4609)) {
            return (List) PatchProxy.accessDispatch(new Object[]{models}, this, changeQuickRedirect, false, 4609);
        }
        List<List<CaseSpecialtyModel>> pageList = new ArrayList<>();
        for (int i = 0; i < getPageCount(models); i++) {
            List<CaseSpecialtyModel> pageModels = new ArrayList<>();
            // Page i takes indices 8i up to min(8i + 8, size) - 1. With 17 items, page 0 takes
            // 0-7, page 1 takes 8-15 since 16 < 17, and page 2 falls to the else branch and takes
            // only 16; with exactly 16, page 1 also uses the else branch but still gets eight.
            if ((i + 1)*8 < models.size()) {
                for (int j = i*8; j < (i + 1)*8; j++) {
                    pageModels.add(models.get(j));
                }
            } else {
                for (int k = i*8; k < models.size(); k++) {
                    pageModels.add(models.get(k));
                }
            }
            pageList.add(pageModels);
        }
        return pageList;
    }

    private void bindBanner(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder,position}, this, changeQuickRedirect, false, 4610)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder,position}, this, changeQuickRedirect, false, 4610);
            return;
        }
        BannerViewHolder bannerHolder = (BannerViewHolder) holder;

        BannerModel model = (BannerModel) list.get(position);
        // A null item leaves the holder's previous image, tag and listener in place.
        if (null != model) {
            int banner = model.getBannerType();
            // type 1 shows the free case banner
            if (1 == banner) {
                bannerHolder.bannerImage.setImageResource(R.mipmap.img_case_free_banner_small);
            } else {
                // Any banner type other than 1 shows a colour resource in place of an image.
                bannerHolder.bannerImage.setImageResource(R.color.blue);
            }
            // The boxed banner type becomes the tag that BannerClickListener unboxes; a new
            // listener is attached on every bind.
            bannerHolder.rootView.setTag(banner);
            bannerHolder.rootView.setOnClickListener(new BannerClickListener(this));
        }

    }

    private void bindSpecialCase(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder,position}, this, changeQuickRedirect, false, 4611)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder,position}, this, changeQuickRedirect, false, 4611);
            return;
        }
        SpecialCaseViewHolder vh = (SpecialCaseViewHolder)holder;
        // Replaces the shared viewPager, so auto-scroll drives the pager of the holder bound here.
        viewPager = vh.viewPager;
        CircleIndicator indicator = vh.indicator;
        // Removing first keeps this adapter registered on the pager only once, even if it was
        // already a listener.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        indicator.setIndicatorLayoutGravity(CircleIndicator.Gravity.CENTER);
        SpecialCaseModel model = (SpecialCaseModel)list.get(position);
        List<CaseSpecialListResModel.DataBean.ListBean> cases = model.getSpecialCases();
        // pagerAdapter must be assigned before the message below is posted, since scrollToNext
        // reads its page count.
        pagerAdapter = new SpecialCasePagerAdapter(mContext, cases);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        indicator.setViewPager(viewPager);
        // Starts the auto-scroll cycle; the first step comes 5000 ms after binding.
        scrollHandler.sendEmptyMessageDelayed(1, 5000);
        specialCaseBound = true;
    }

    public void startAutoScroll() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4612)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 4612);
            return;
        }
        // Does nothing until bindSpecialCase has created pagerAdapter. Each queued message reposts
        // itself, so calling this while a cycle is already pending starts a second, parallel
        // cycle; stopAutoScroll clears both.
        if (null == scrollHandler || null == pagerAdapter) {
            return;
        }
        scrollHandler.sendEmptyMessageDelayed(1, 5000);
    }

    public void stopAutoScroll() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4613)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 4613);
            return;
        }
        if (null == scrollHandler) {
            return;
        }
        // A null token removes every pending message and callback of this handler, ending all
        // scroll cycles.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    public void releaseResources() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4614)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 4614);
            return;
        }
        /** clear the special case pages */
        if (null == pagerAdapter) {
            return;
        }
        // No-op if no special-case row was ever bound; pending scroll messages are not removed
        // here, so stopAutoScroll is the call that ends the cycle.
        pagerAdapter.clearItems();
    }

    private void bindHotRecommend(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder,position}, this, changeQuickRedirect, false, 4615)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder,position}, this, changeQuickRedirect, false, 4615);
            return;
        }
        HotRecommendViewHolder vh = (HotRecommendViewHolder) holder;
        HotRecommendModel model = (HotRecommendModel) list.get(position);

        if (null != model) {
            int caseId = model.getCaseId();
            // Every hot-recommend row shows the same fixed image; only the tag differs.
            vh.imageView.setImageResource(R.mipmap.bg_midle_hot_case);
            // The case id tag is what HotRecommendClickListener passes to clickCallback.
            vh.itemView.setTag(caseId);
            vh.itemView.setOnClickListener(new HotRecommendClickListener(this));
        }
    }

    private void bindLatest(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder,position}, this, changeQuickRedirect, false, 4616)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder,position}, this, changeQuickRedirect, false, 4616);
            return;
        }
        LatestViewHolder vh = (LatestViewHolder) holder;
        GridView4ScrollView gridView = vh.gridView;
        LatestItemsModel model = (LatestItemsModel) list.get(position);
        List<CaseInfoFromCaseStore> items = model.getLatestCases();
        // With a null list the grid keeps whatever adapter it already had.
        if (null != items) {
            int screenWidth = CommUtils.getWindowWidth(mContext);
            /** total horizontal margin: 28dp */
            int margin = 48 - 20;
            // Item width is the screen width less 28 dp of margin; for example, if the screen is
            // 1080 px and dp2px turns 28 dp into 84 px, each item gets 996 px.
            int caseItemWidth = screenWidth - CommUtils.dp2px(mContext, margin);
            CaseAdapter adapter = new CaseAdapter(mContext, caseItemWidth);
            adapter.addList(items);
            gridView.setAdapter(adapter);
            // Taps on a grid cell open the case detail screen through CaseItemClickListener.
            gridView.setOnItemClickListener(new CaseItemClickListener(this));
        }
    }

    /**
     * Host hook for taps on banner and hot-recommend rows; the int is a banner type or, from
     * hot-recommend rows, a case id.
     */
    public interface ClickCallback {
        void onBannerClick(int type);
    }

    /**
     * Package-private so the listener classes read it at tap time; while it is null those taps do
     * nothing.
     */
    ClickCallback clickCallback;

    public void setClickCallback(ClickCallback callback) {
        clickCallback = callback;
    }

    /**
     * After this, banner and hot-recommend taps are ignored until a new callback is set.
     */
    public void clearClickCallback() {
        clickCallback = null;
    }

    /**
     * Holder for the divider layout used by any unlisted view type; it is never bound.
     */
    static class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Pager and indicator of the category row, filled by bindCategory.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ViewPager viewPager;
        private CircleIndicator indicator;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewpager);
            indicator = (CircleIndicator) itemView.findViewById(R.id.indicator);
        }
    }

    /**
     * rootView is the tapped view that carries the banner type tag.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;
        View rootView;
        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerImage = (ImageView) itemView.findViewById(R.id.iv_image);
            rootView = itemView;
        }
    }

    /**
     * The pager and indicator are looked up once here so bindSpecialCase can hand the pager to the
     * auto-scroll.
     */
    static class SpecialCaseViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ViewPager viewPager;
        CircleIndicator indicator;
        public SpecialCaseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            viewPager = (ViewPager) itemView.findViewById(R.id.viewpager);
            indicator = (CircleIndicator)itemView.findViewById(R.id.indicator);
        }
    }

    static class HotRecommendViewHolder extends RecyclerView.ViewHolder{
        private View itemView;
        private ImageView imageView;
        public HotRecommendViewHolder(View itemView){
            super(itemView);
            this.itemView = itemView;
            imageView = (ImageView)itemView.findViewById(R.id.iv_hot_recommend);

        }
    }

    static class LatestViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private GridView4ScrollView gridView;
        public LatestViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            gridView = (GridView4ScrollView) itemView.findViewById(R.id.gv);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps currentPage in step with swipes, so the next automatic step moves on from the page the
     * user chose; the other two listener methods need no action.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void scrollToNext() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4617)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 4617);
            return;
        }
        // Wraps to page 0 after the last page: with 3 pages, currentPage 2 becomes 3, which is not
        // below getCount(), so it resets to 0.
        currentPage += 1;
        if (currentPage >= pagerAdapter.getCount()) {
            currentPage = 0;
        }
        viewPager.setCurrentItem(currentPage, true);
        // Reposting here is what makes the scroll repeat; without it the pager would advance only
        // once.
        scrollHandler.sendEmptyMessageDelayed(1, 5000);
    }
}
