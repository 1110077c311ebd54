/*
 * Shows a full-width banner of special cases as a ViewPager inside a RecyclerView row, with a dot
 * indicator and automatic paging. bindHolder sizes the row, gives the pager a new adapter over the
 * item's list and starts a five-second timer if none is pending. Each timer message calls
 * advancePage, which moves one page forward, wraps to the first page and schedules the next
 * message, so paging repeats without end. The provider keeps the last bound pager, the adapter and
 * the current page as shared state; onPageSelected keeps currentPage in step with manual swipes.
 */
package com.tordeza.provider;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tordeza.R;
import com.tordeza.adapter.SpecialCasePagerAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.CircleIndicator;
import com.tordeza.model.response.CaseSpecialListResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

import java.lang.ref.WeakReference;
import java.util.List;

/** banner */

public class CaseSpecialBannerProvider extends ItemViewProvider implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created with the provider, so it runs on the looper of the thread that built the provider;
     * message what 1 is the only message this code sends.
     */
    private CaseSpecialBannerProvider.AutoScrollHandler scrollHandler = new CaseSpecialBannerProvider.AutoScrollHandler(this);
    /**
     * Points at whichever pager was bound last; advancePage scrolls only that one.
     */
    private ViewPager pager;
    private SpecialCasePagerAdapter pagerAdapter;
    /**
     * Shared between timer ticks, manual swipes and rebinds, so a rebound row reopens on the page
     * last shown.
     */
    private int currentPage;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindHolder((BannerViewHolder) holder, (BannerItem) item);
    }

    protected BannerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null) {
            // A loaded Robust patch that covers this method supplies the holder.
            if (PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5571)) {
                return (BannerViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5571);
            }
        }
        View view = inflater.inflate(R.layout.item_case_special, parent, false);
        return new BannerViewHolder(view);
    }

    protected void bindHolder(CaseSpecialBannerProvider.BannerViewHolder holder, BannerItem item) {
        if (changeQuickRedirect != null) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5572)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5572);
                return;
            }
        }
        // The height is set from the window width at a 752:432 ratio; a 1080-pixel-wide window
        // gives 1080 × 432 / 752 = 620 after integer division.
        ViewGroup.LayoutParams params = holder.layout.getLayoutParams();
        params.height = CommUtils.getWindowWidth(holder.layout.getContext()) * 432 / 752;
        holder.layout.setLayoutParams(params);
        pager = holder.viewPager;
        // Removing before adding keeps one registration when the same holder is bound again, so
        // onPageSelected is not called twice per change.
        holder.viewPager.removeOnPageChangeListener(this);
        holder.viewPager.addOnPageChangeListener(this);
        holder.indicator.setIndicatorLayoutGravity(CircleIndicator.Gravity.CENTER);
        List<CaseSpecialListResModel.DataBean.ListBean> value = item.banners;
        // A new adapter over the item's list is built on every bind, so the pages always match the
        // item that was bound.
        pagerAdapter = new SpecialCasePagerAdapter(holder.viewPager.getContext(), value);
        holder.viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // The indicator is attached after the adapter is set so it reads the new page count.
        holder.indicator.setViewPager(holder.viewPager);
        // Checking for a pending message keeps repeated binds from stacking timers; advancePage
        // schedules the next tick itself.
        if (!scrollHandler.hasMessages(1)) {
            scrollHandler.sendEmptyMessageDelayed(1, 5000);
        }
        // Restores the remembered page without animation; if it is past the new list's end, the
        // ViewPager clamps it.
        holder.viewPager.setCurrentItem(currentPage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Recording manual swipes makes the next automatic step continue from the page the user
        // chose.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Needs pagerAdapter to be set, which holds because messages are only first sent from
     * bindHolder after the adapter is assigned.
     */
    private void advancePage() {
        if (changeQuickRedirect != null) {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5573)) {
                PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 5573);
                return;
            }
        }
        currentPage++;
        // With three pages, page 2 advances to 3, which is not below the count, so it wraps to 0;
        // an empty list also leaves it at 0.
        if (currentPage >= pagerAdapter.getCount()) {
            currentPage = 0;
        }
        if (pager != null) {
            pager.setCurrentItem(currentPage, true);
        }
        // Each tick schedules the next one, so once started the timer runs for as long as the
        // handler keeps getting messages.
        scrollHandler.sendEmptyMessageDelayed(1, 5000);
    }

    public static class BannerItem implements Item {
        List<CaseSpecialListResModel.DataBean.ListBean> banners;

        public BannerItem(List<CaseSpecialListResModel.DataBean.ListBean> banners) {
            this.banners = banners;
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        ViewPager viewPager;
        CircleIndicator indicator;

        public BannerViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewpager);
            indicator = (CircleIndicator) itemView.findViewById(R.id.indicator);
        }
    }

    static class AutoScrollHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The weak reference lets the provider be collected while messages are still queued; after
         * that, ticks find no owner and stop rescheduling.
         */
        private WeakReference<CaseSpecialBannerProvider> ownerRef;

        public AutoScrollHandler(CaseSpecialBannerProvider owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            if (changeQuickRedirect != null) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 5570)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 5570);
                    return;
                }
            }
            super.handleMessage(msg);
            // If the provider is gone, nothing runs and no new message is sent, which ends the
            // timer loop.
            CaseSpecialBannerProvider provider = ownerRef.get();
            if (provider != null) {
                provider.advancePage();
            }
        }
    }
}
