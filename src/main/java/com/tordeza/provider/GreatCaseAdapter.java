/*
 * Renders a list row holding a horizontal ViewPager that shows up to three case cards. bindHolder
 * builds one card view per case with createCaseView, hands the list to a fresh
 * CaseImagePagerAdapter and sets it on the pager. The pager adapter then adds and removes those
 * prebuilt views as pages scroll. Each card carries its CaseListInfoModel under the R.id.model
 * tag, which GreatCaseClickListener reads to open the case detail. Every method first offers the
 * call to an installed patch redirect and skips its own body when the patch takes over.
 */
package com.tordeza.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.support.transformer.PageTransformerImpl;
import com.tordeza.view.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class GreatCaseAdapter extends me.drakeet.multitype.ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, me.drakeet.multitype.Item listItem) {
        bindHolder((GreatCaseViewHolder) viewHolder, (GreatCaseItem) listItem);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected GreatCaseViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5656)) {
            return (GreatCaseViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5656);
        }
        return new GreatCaseViewHolder(inflater.inflate(R.layout.item_great_case, parent, false));
    }

    protected void bindHolder(GreatCaseViewHolder viewHolder, GreatCaseItem caseModel) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{viewHolder, caseModel}, this, patchRedirect, false, 5657)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, caseModel}, this, patchRedirect, false, 5657);
            return;
        }

        // The pager keeps three pages offscreen and holds at most three cards, so once a card is
        // created it is never destroyed while paging.
        viewHolder.pager.setOffscreenPageLimit(3);
        viewHolder.pager.setPageTransformer(false, new PageTransformerImpl());

        List<View> list = new ArrayList<View>();

        List<CaseListInfoModel> models = caseModel.cases;

        // Only the first three cases become pages. A size of 5 gives three cards, a size of 1
        // gives one, and an empty list leaves the pager with no pages.
        int size = models.size();
        if (size > 0) {
            list.add(createCaseView(viewHolder.pager.getContext(), models.get(0)));
        }
        if (size > 1) {
            list.add(createCaseView(viewHolder.pager.getContext(), models.get(1)));
        }
        if (size > 2) {
            list.add(createCaseView(viewHolder.pager.getContext(), models.get(2)));
        }

        CaseImagePagerAdapter pagerAdapter = new CaseImagePagerAdapter(list);
        viewHolder.pager.setAdapter(pagerAdapter);
    }

    /**
     * Serves a fixed list of already built views as pager pages. Each view is both the page and
     * the key object the pager tracks.
     */
    static class CaseImagePagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect patchRedirect;


        private List<View> pages;

        public CaseImagePagerAdapter(List<View> pages) {
            super();
            this.pages = pages;
        }

        @Override
        public int getCount() {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5653)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5653);
            }
            int size = 0;
            if (null != pages) {
                size = pages.size();
            }

            return size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, as returned from instantiateItem, so an identity
            // comparison is enough.
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, 5654)) {
                PatchProxy.accessDispatchVoid(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, 5654);
                return;
            }
            // Removes the view at this position rather than the given object. The two are the same
            // because instantiateItem returns pages.get(position).
            container.removeView(pages.get(position));
        }

        /**
         * 预先初始化pages里面position对应的元素，
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, patchRedirect, false, 5655)) {
                return (Object) PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, patchRedirect, false, 5655);
            }
            container.addView(pages.get(position));
            return pages.get(position);
        }

    }

    /**
     * Inflates one case card without a parent, fills it from the model and tags it for the click
     * listener. The pager later gives the card a parent in instantiateItem.
     */
    private View createCaseView(Context context, CaseListInfoModel model) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{context, model}, this, patchRedirect, false, 5658)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, model}, this, patchRedirect, false, 5658);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_great_case, null, false);

        RoundedImageView image = (RoundedImageView) view.findViewById(R.id.iv_image);
        TextView nameText = (TextView) view.findViewById(R.id.tv_case_name);
        TextView patientInfoText = (TextView) view.findViewById(R.id.tv_patient_info);
        TextView authorText = (TextView) view.findViewById(R.id.tv_author);
        TextView organizationText = (TextView) view.findViewById(R.id.tv_organization);
        TextView priceText = (TextView) view.findViewById(R.id.tv_price);
        View certificationIcon = view.findViewById(R.id.iv_certification);

        ImageLoaderUtil.getInstance().loadImage(model.getCase_icon() + "", image);
        nameText.setText(model.getCase_name());
        patientInfoText.setText(model.getCase_complaint());
        authorText.setText(authorText.getContext().getString(R.string.case_author_info, model.getAuthor_name(), model.getAuthor_title()));
        organizationText.setText(model.getCase_org());
        // Sets the base price text. A case_price of zero shows the buy_point value followed by the
        // 积分 suffix. Any other price is formatted by CommUtils.parseRMB.
        if (model.getCase_price() == 0) {
            priceText.setText(model.getBuy_point() + "积分");
        } else
            priceText.setText(CommUtils.parseRMB(model.getCase_price()));
        // The branches below can override that text and style and are checked in order. When
        // case_only_display is 1 and free_limit is not 2, the text becomes pay_result2 in gray4. A
        // free_limit of 2 shows pay_result1 parsed as HTML. A free_limit of 0 colors the price
        // with case_price, and 1 turns it gray with a strike-through. For example,
        // case_only_display 1 with free_limit 0 takes the first branch and replaces the price. Any
        // other free_limit keeps the base text and the layout's color.
        if (model.getCase_only_display() == 1 && model.getFree_limit() != 2) {
            priceText.setText(priceText.getResources().getString(R.string.pay_result2));
            priceText.setTextColor(ContextCompat.getColor(priceText.getContext(), R.color.gray4));
            // ANDing with the inverted flag clears only the strike-through bit and leaves the
            // other paint flags as they were.
            priceText.setPaintFlags(priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (model.getFree_limit() == 2) {
            priceText.setText(Html.fromHtml(priceText.getResources().getString(R.string.pay_result1)));
            priceText.setPaintFlags(priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (model.getFree_limit() == 0) {
            priceText.setTextColor(ContextCompat.getColor(context, R.color.case_price));
            priceText.setPaintFlags(priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (1 == model.getFree_limit()) {
            priceText.setTextColor(Color.GRAY);
            priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }
        // Case types 10 and 11 show the certification icon. Every other type hides it.
        if (model.getCase_type() == 10 || model.getCase_type() == 11) {
            certificationIcon.setVisibility(View.VISIBLE);
        } else {
            certificationIcon.setVisibility(View.GONE);
        }

        // GreatCaseClickListener reads this tag on click, so it must be set on the same view that
        // receives the listener.
        view.setTag(R.id.model, model);

        view.setOnClickListener(new GreatCaseClickListener(this));
        return view;
    }


    static class GreatCaseViewHolder extends RecyclerView.ViewHolder {
        ViewPager pager;

        public GreatCaseViewHolder(View itemView) {
            super(itemView);

            pager = (ViewPager) itemView.findViewById(R.id.vp_pager);
        }
    }

    /**
     * List item that wraps the cases for one pager row. bindHolder reads the list's size and its
     * first three entries.
     */
    public static class GreatCaseItem implements me.drakeet.multitype.Item {
        List<CaseListInfoModel> cases;

        public GreatCaseItem(List<CaseListInfoModel> list) {
            cases = list;
        }
    }
}
