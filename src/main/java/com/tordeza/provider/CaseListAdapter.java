/*
 * Renders one case summary card in a multitype RecyclerView list. onCreateViewHolder inflates the
 * card layout into a CaseViewHolder that caches its child views, and onBindViewHolder casts the
 * item to CaseListInfoModel and fills the card. The price area shows at most one of five views,
 * chosen from the item's free_limit, display-only flag and discount fields, unless the adapter was
 * built to hide prices. Each bind attaches a new CaseClickListener2, which opens the case detail
 * screen through the adapter's activity.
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
import com.tordeza.activity.CaseFilterListActivity;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.view.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class CaseListAdapter extends ItemViewProvider {
    /**
     * Patch redirect shared by all instances; while it is null, every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createCaseHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // These casts are unchecked, so this provider must be registered only for
        // CaseListInfoModel items and its own holder type.
        CaseListInfoModel data = (CaseListInfoModel) item;
        CaseViewHolder vh = (CaseViewHolder) holder;
        bindCase(vh, data);
    }

    /**
     * Package-private so CaseClickListener2 can use it as the context for launching the detail
     * screen.
     */
    CaseFilterListActivity activity;
    /**
     * When true, every price-related view stays hidden whatever the item's pricing fields hold.
     */
    private boolean hidePriceInfo;

    public CaseListAdapter(CaseFilterListActivity activity, boolean hidePriceInfo) {
        this.activity = activity;
        this.hidePriceInfo = hidePriceInfo;
    }

    protected CaseViewHolder createCaseHolder(LayoutInflater inflater, ViewGroup parent) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {inflater, parent};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5520)) {
    			return (CaseViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5520);
    		}
    	}
        // attachToRoot is false so RecyclerView adds the view itself while the view still gets the
        // parent's layout params.
        return new CaseViewHolder(inflater.inflate(R.layout.item_case_list, parent, false));
    }

    protected void bindCase(CaseViewHolder vh, CaseListInfoModel item) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {vh, item};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5521)) {
    			PatchProxy.accessDispatchVoid(new Object[]{vh, item}, this, changeQuickRedirect, false, 5521);
    			return;
    		}
    	}
        ImageLoaderUtil.getInstance().loadImage(item.getCase_icon(), vh.coverImage);
        vh.caseName.setText(item.getCase_name());
        vh.patientInfo.setText(item.getCase_complaint());
        // Author name and title are joined with a full-width bar separator.
        vh.authorName.setText(item.getAuthor_name() + "｜" + item.getAuthor_title());
        vh.orgName.setText(item.getCase_org());

        // All five price views are hidden first because holders are recycled, so a view shown for
        // an earlier item would otherwise stay visible. The branches below then reveal at most one
        // of them.
        vh.priceText.setVisibility(View.GONE);
        vh.freeText.setVisibility(View.GONE);
        vh.boughtView.setVisibility(View.GONE);
        vh.noRightView.setVisibility(View.GONE);
        vh.discountLayout.setVisibility(View.GONE);

        if (hidePriceInfo) {
            vh.priceText.setVisibility(View.GONE);
            vh.freeText.setVisibility(View.GONE);
            vh.boughtView.setVisibility(View.GONE);
            vh.noRightView.setVisibility(View.GONE);
            vh.discountLayout.setVisibility(View.GONE);
        } else {
            // Precedence: case_only_display 1 with free_limit other than 2 shows noRightView;
            // free_limit 2 shows boughtView; free_limit 1 shows the struck-out free text;
            // free_limit 0 shows a discount or a plain price; any other free_limit shows none of
            // them.
            if (item.getCase_only_display() == 1 && item.getFree_limit() != 2) {
                vh.noRightView.setVisibility(View.VISIBLE);
            } else if (item.getFree_limit() == 2) {
                vh.boughtView.setVisibility(View.VISIBLE);
            } else {
                if (item.getFree_limit() == 1) {
                    vh.freeText.setVisibility(View.VISIBLE);
                    // setFlags adds strike-through to the existing paint flags.
                    vh.freeText.getPaint().setFlags(vh.freeText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    // A non-zero cash price wins; only a zero price falls back to points, e.g.
                    // price 0 and buy_point 50 shows 50 with the 积分 suffix.
                    if (item.getCase_price() != 0) {
                        vh.freeText.setText(CommUtils.parseRMB(item.getCase_price()));
                    } else {
                        vh.freeText.setText(item.getBuy_point() + "积分");
                    }
                } else {
                    if (item.getFree_limit() == 0) {
                        // Either discount being non-zero opens the discount layout. A price
                        // discount takes priority and shows the rate, the struck-out original and
                        // the discounted amount in cash; otherwise the same three are shown in
                        // points.
                        if (item.getPoint_discount() != 0 || item.getPrice_discount() != 0) {
                            vh.discountLayout.setVisibility(View.VISIBLE);
                            if (item.getPrice_discount() != 0) {
                                vh.discountText.setText(CommUtils.parseDiscount(item.getPrice_discount()));
                                vh.originalPriceText.setText(CommUtils.parseRMB(item.getCase_price()));
                                vh.originalPriceText.getPaint().setFlags(vh.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                                vh.discountPriceText.setText(CommUtils.parseRMB(item.getCase_discount_price()));
                            } else {
                                vh.discountText.setText(CommUtils.parseDiscount(item.getPoint_discount()));
                                vh.originalPriceText.setText(item.getBuy_point() + "积分");
                                vh.originalPriceText.getPaint().setFlags(vh.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                                vh.discountPriceText.setText(item.getBuy_discount_point() + "积分");
                            }
                        } else {
                            // No discount: a plain price, in cash when non-zero, else in points.
                            vh.priceText.setVisibility(View.VISIBLE);
                            if (item.getCase_price() != 0) {
                                vh.priceText.setText(CommUtils.parseRMB(item.getCase_price()));
                            } else {
                                vh.priceText.setText(item.getBuy_point() + "积分");
                            }
                        }
                    }
                }
            }

        }

        // Case types 10 and 11 show the certification badge; the badge is set back to GONE
        // otherwise so recycled rows don't keep it.
        if (item.getCase_type() == 10 || item.getCase_type() == 11) {
            vh.certifyIcon.setVisibility(View.VISIBLE);
        } else {
            vh.certifyIcon.setVisibility(View.GONE);
        }

        // A new listener is created on every bind and captures this item, so a recycled holder
        // opens the case it currently shows.
        vh.itemLayout.setOnClickListener(new CaseClickListener2(this, item));
    }

    /**
     * Looks up each child view once, at creation. The private price views are still reachable from
     * the enclosing adapter because it is the outer class.
     */
    public static class CaseViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;

        RoundedImageView coverImage;
        TextView caseName; // 病例标题
        TextView patientInfo; // 患者
        TextView authorName; // 作者
        TextView orgName; // 机构
        private TextView priceText, freeText;
        private View boughtView, noRightView;
        private View discountLayout;
        private TextView discountText;
        private TextView discountPriceText;
        private TextView originalPriceText;
        ImageView certifyIcon;

        public CaseViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.layout);
            coverImage = itemView.findViewById(R.id.iv_image);
            caseName = itemView.findViewById(R.id.tv_case_name);
            patientInfo = itemView.findViewById(R.id.tv_patient_info);
            authorName = itemView.findViewById(R.id.tv_author);
            orgName = itemView.findViewById(R.id.tv_organization);

            priceText = itemView.findViewById(R.id.tv_price_1);
            freeText = itemView.findViewById(R.id.tv_free);
            boughtView = itemView.findViewById(R.id.tv_buyed);
            noRightView = itemView.findViewById(R.id.no_right);

            discountLayout = itemView.findViewById(R.id.discount_layout);
            discountText = itemView.findViewById(R.id.tv_discount);
            discountPriceText = itemView.findViewById(R.id.discount_price);
            originalPriceText = itemView.findViewById(R.id.tv_price_2);

            certifyIcon = itemView.findViewById(R.id.iv_certification);
        }
    }
}
