/*
 * Renders case list rows for the multitype RecyclerView library by inflating item_case_list into a
 * CaseListViewHolder and binding a CaseListItem that wraps a CaseListInfoModel. Binding loads the
 * cover image and fills the text fields. It then hides every price-related view before showing at
 * most one price state, chosen from the display-only, free_limit and discount fields. The model is
 * stored on the row under R.id.model, where CaseListClickListener reads it back to open the case
 * detail.
 */
package com.tordeza.provider;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.view.RoundedImageView;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class CaseListAdapter2 extends ItemViewProvider {
    // Library callback that creates the view holder
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                        ViewGroup parent) {
        // Delegates to the protected, typed createViewHolder, which a subclass can override to
        // change the inflated layout.
        return createViewHolder(inflater, parent);
    }

    // Library callback that binds an item to its view holder
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder,
                     Item item) {
        // The casts are unchecked, so this provider must be registered only for CaseListItem or
        // binding throws ClassCastException.
        bindCaseItem((CaseListViewHolder) holder, (CaseListItem) item);
    }

    protected CaseListViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CaseListViewHolder(inflater.inflate(R.layout.item_case_list, parent, false));
    }

    protected void bindCaseItem(CaseListViewHolder viewHolder, CaseListItem item) {
        CaseListInfoModel caseInfo = item.caseInfo;
        ImageLoaderUtil.getInstance().loadImage(viewHolder.coverImage.getContext().getApplicationContext(),
                caseInfo.getCase_icon(), viewHolder.coverImage);
        viewHolder.caseName.setText(caseInfo.getCase_name());
        viewHolder.patientInfo.setText(caseInfo.getCase_complaint());

        // Both branches set visibility explicitly because holders are recycled; setting only one
        // state would leave a reused row with the previous item's divider state.
        if (item.hideDivider) {
            viewHolder.dashView.setVisibility(View.GONE);
        } else {
            viewHolder.dashView.setVisibility(View.VISIBLE);
        }

        // An authorMode of 1 hides the author line. The two-argument CaseListItem constructor
        // leaves authorMode at 0, so the author shows by default, and the text is still set below
        // even when the line is hidden.
        if (1 == item.authorMode) {
            viewHolder.authorText.setVisibility(View.GONE);
        } else {
            viewHolder.authorText.setVisibility(View.VISIBLE);
        }
        viewHolder.authorText.setText(viewHolder.authorText.getContext().getString(R.string.case_author_info, caseInfo.getAuthor_name(), caseInfo.getAuthor_title()));
        viewHolder.organization.setText(caseInfo.getCase_org());
        // All five price views are reset to GONE first so a recycled row never shows a leftover
        // state; the chain below then turns on at most one of them.
        viewHolder.price.setVisibility(View.GONE);
        viewHolder.freeText.setVisibility(View.GONE);
        viewHolder.buyedView.setVisibility(View.GONE);
        viewHolder.noRightView.setVisibility(View.GONE);
        viewHolder.discountLayout.setVisibility(View.GONE);
        // Display-only (case_only_display 1) wins unless free_limit is 2, which shows the bought
        // marker instead. A free_limit of 1 shows the struck-through price, and 0 shows a discount
        // or a plain price; any other free_limit shows no price view. Example: case_only_display 1
        // with free_limit 2 shows the bought marker, not the no-right view.
        if (caseInfo.getCase_only_display() == 1 && caseInfo.getFree_limit() != 2) {
            viewHolder.noRightView.setVisibility(View.VISIBLE);
        } else if (caseInfo.getFree_limit() == 2) {
            viewHolder.buyedView.setVisibility(View.VISIBLE);
        } else if (caseInfo.getFree_limit() == 1) {
            viewHolder.freeText.setVisibility(View.VISIBLE);
            // The strike flag is OR-ed onto the existing paint flags and never removed; freeText
            // is only made visible in this branch, so the flag applies whenever it shows.
            viewHolder.freeText.getPaint().setFlags(viewHolder.freeText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // A nonzero case_price is shown as money through parseRMB. A zero price falls back to
            // buy_point with the points suffix.
            if (caseInfo.getCase_price() != 0) {
                viewHolder.freeText.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
            } else {
                viewHolder.freeText.setText(caseInfo.getBuy_point() + "积分");
            }
        } else if (caseInfo.getFree_limit() == 0) {
            // A money discount takes priority over a points discount when both are nonzero. Either
            // way, the layout shows the discount rate, the struck-through original and the
            // discounted amount.
            if (caseInfo.getPoint_discount() != 0 || caseInfo.getPrice_discount() != 0) {
                viewHolder.discountLayout.setVisibility(View.VISIBLE);
                if (caseInfo.getPrice_discount() != 0) {
                    viewHolder.discountText.setText(CommUtils.parseDiscount(caseInfo.getPrice_discount()));
                    viewHolder.originalPrice.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                    viewHolder.originalPrice.getPaint().setFlags(viewHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.discountPrice.setText(CommUtils.parseRMB(caseInfo.getCase_discount_price()));
                } else {
                    viewHolder.discountText.setText(CommUtils.parseDiscount(caseInfo.getPoint_discount()));
                    viewHolder.originalPrice.setText(caseInfo.getBuy_point() + "积分");
                    viewHolder.originalPrice.getPaint().setFlags(viewHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.discountPrice.setText(caseInfo.getBuy_discount_point() + "积分");
                }
            } else {
                // With no discount a single plain price is shown, as money if case_price is
                // nonzero, else as points.
                viewHolder.price.setVisibility(View.VISIBLE);
                if (caseInfo.getCase_price() != 0) {
                    viewHolder.price.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                } else {
                    viewHolder.price.setText(caseInfo.getBuy_point() + "积分");
                }
            }
        }

        // The certification icon shows only for case_type 10 or 11, and both branches set it so
        // recycled rows stay correct.
        if (caseInfo.getCase_type() == 10 ||
                caseInfo.getCase_type() == 11) {
            viewHolder.certificationIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.certificationIcon.setVisibility(View.GONE);
        }

        // The listener holds only the adapter; the model travels on the tag, so the same click
        // code serves every row.
        viewHolder.itemView.setTag(R.id.model, caseInfo);
        viewHolder.itemView.setOnClickListener(new CaseListClickListener(this));
    }

    /**
     * Caches the row's views once at creation; the casts mean the layout ids must refer to views
     * of these types.
     */
    static class CaseListViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView coverImage;
        private ImageView certificationIcon;
        private TextView caseName;
        private TextView patientInfo;
        private TextView authorText;
        private TextView organization;
        private TextView price;
        private TextView freeText;
        private View buyedView;
        private View noRightView;
        private View discountLayout;
        private TextView discountText;
        private TextView discountPrice;
        private TextView originalPrice;
        private View dashView;

        public CaseListViewHolder(View itemView) {
            super(itemView);
            coverImage = (RoundedImageView) itemView.findViewById(R.id.iv_image);
            certificationIcon = (ImageView) itemView.findViewById(R.id.iv_certification);
            caseName = (TextView) itemView.findViewById(R.id.tv_case_name);
            patientInfo = (TextView) itemView.findViewById(R.id.tv_patient_info);
            authorText = (TextView) itemView.findViewById(R.id.tv_author);
            organization = (TextView) itemView.findViewById(R.id.tv_organization);
            price = (TextView) itemView.findViewById(R.id.tv_price_1);
            freeText = (TextView) itemView.findViewById(R.id.tv_free);
            buyedView = itemView.findViewById(R.id.tv_buyed);
            noRightView = itemView.findViewById(R.id.no_right); //无权查阅
            discountLayout = itemView.findViewById(R.id.discount_layout);
            discountText = (TextView) itemView.findViewById(R.id.tv_discount);
            discountPrice = (TextView) itemView.findViewById(R.id.discount_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_price_2);
            dashView = itemView.findViewById(R.id.v_dash);
        }
    }

    /**
     * Bind-time row data: the case model plus the flags for hiding the author line (authorMode 1)
     * and the dashed divider.
     */
    public static class CaseListItem implements Item {
        CaseListInfoModel caseInfo;
        int authorMode = 0;
        boolean hideDivider;

        public CaseListItem(CaseListInfoModel caseInfo, int authorMode, boolean hideDivider) {
            this.caseInfo = caseInfo;
            this.authorMode = authorMode;
            this.hideDivider = hideDivider;
        }

        public CaseListItem(CaseListInfoModel caseInfo, boolean hideDivider) {
            this.caseInfo = caseInfo;
            this.hideDivider = hideDivider;
        }
    }
}
