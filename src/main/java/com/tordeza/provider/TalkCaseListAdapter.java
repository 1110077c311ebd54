/*
 * Binds one case per list row: its image, name, complaint text, organization, a certification mark
 * for case types 10 and 11, and one purchase-status area. bindTalkCase hides every status view
 * first and then shows at most one of them, using the same precedence as ExploreThreeCasesAdapter:
 * display-only first, then free_limit 2, 1 and 0. The case is stored under R.id.model on the row
 * view, and a CaseClickListener built with this adapter is attached to it. The provider must
 * receive only TalkCaseItem instances, or the casts in onBindViewHolder fail.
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

public class TalkCaseListAdapter extends me.drakeet.multitype.ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        bindTalkCase((TalkCaseViewHolder) holder, (TalkCaseItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateTalkCaseHolder(inflater, parent);
    }

    protected TalkCaseViewHolder inflateTalkCaseHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TalkCaseViewHolder(inflater.inflate(R.layout.item_three_talk_case_list, parent, false));
    }

    protected void bindTalkCase(TalkCaseViewHolder holder, TalkCaseItem item) {
        CaseListInfoModel caseInfo = item.caseInfo;
        // Loads the icon with the application context; unlike the three-case adapter, the icon
        // value is passed as is, without string conversion.
        ImageLoaderUtil.getInstance().loadImage(holder.image.getContext().getApplicationContext(), caseInfo.getCase_icon(), holder.image);
        holder.caseName.setText(caseInfo.getCase_name());
        holder.patientInfo.setText(caseInfo.getCase_complaint());
        // hideCertification controls only the dash-line view; the certification mark below depends
        // on case_type alone.
        if(item.hideCertification){
            holder.dashLine.setVisibility(View.GONE);
        } else {
            holder.dashLine.setVisibility(View.VISIBLE);
        }
        holder.organization.setText(caseInfo.getCase_org());

        // Rows are recycled and each branch below only makes views visible, so all status views
        // are hidden first.
        holder.bought.setVisibility(View.GONE);
        holder.noRight.setVisibility(View.GONE);
        holder.free.setVisibility(View.GONE);
        holder.price1.setVisibility(View.GONE);
        holder.discountLayout.setVisibility(View.GONE);
        // Precedence example: only_display 1 with free_limit 0 shows the no-right label, and every
        // price view stays hidden.
        if(caseInfo.getCase_only_display() == 1 && caseInfo.getFree_limit() != 2){
            holder.noRight.setVisibility(View.VISIBLE);
        } else if (caseInfo.getFree_limit() == 2){
            holder.bought.setVisibility(View.VISIBLE);
        } else if(caseInfo.getFree_limit() == 1){
            holder.free.setVisibility(View.VISIBLE);
            holder.free.getPaint().setFlags(holder.free.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if(caseInfo.getCase_price() != 0){
                holder.free.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
            } else {
                holder.free.setText(caseInfo.getBuy_point() + "积分");
            }
        } else if(caseInfo.getFree_limit() == 0){
            // With neither discount set, the single price1 view shows case_price in RMB or, when
            // case_price is 0, buy_point points.
            if(caseInfo.getPoint_discount() == 0 && caseInfo.getPrice_discount() == 0){
                holder.price1.setVisibility(View.VISIBLE);
                if(caseInfo.getCase_price() != 0){
                    holder.price1.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                } else {
                    holder.price1.setText(caseInfo.getBuy_point()+"积分");
                }
            } else {
                // The price discount wins when both discounts are non-zero. The original cost goes
                // in price2 with strike-through, and the cost to pay goes in discountPrice.
                holder.discountLayout.setVisibility(View.VISIBLE);
                if(caseInfo.getPrice_discount() != 0){
                    holder.discount.setText(CommUtils.parseDiscount(caseInfo.getPrice_discount()));
                    holder.price2.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                    holder.price2.getPaint().setFlags(holder.price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.discountPrice.setText(CommUtils.parseRMB(caseInfo.getCase_discount_price()));
                } else {
                    holder.discount.setText(CommUtils.parseDiscount(caseInfo.getPoint_discount()));
                    holder.price2.getPaint().setFlags(holder.price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.price2.setText(caseInfo.getBuy_point() + "积分");
                    holder.discountPrice.setText(caseInfo.getBuy_discount_point()+ "积分");
                }
            }
        }
        if (caseInfo.getCase_type() == 10 || caseInfo.getCase_type() == 11) {// 病例类型 10、11 显示认证标识
            holder.certification.setVisibility(View.VISIBLE);
        } else {
            holder.certification.setVisibility(View.GONE);
        }

        // Overwritten on every bind, so a recycled row always carries its current case.
        holder.itemView.setTag(R.id.model, caseInfo);
        // A new listener object is created on every bind.
        holder.itemView.setOnClickListener(new CaseClickListener(this));

    }

    static class TalkCaseViewHolder extends RecyclerView.ViewHolder{
        private RoundedImageView image;
        private ImageView certification;
        private TextView caseName;
        private TextView patientInfo;
        private TextView organization;
        private TextView price1;
        private TextView free;
        private View bought;
        private View noRight;
        private View discountLayout;
        private TextView discount;
        private TextView discountPrice;
        private TextView price2;
        private View dashLine;

        public TalkCaseViewHolder(View itemView) {
            super(itemView);
            image = (RoundedImageView) itemView.findViewById(R.id.iv_image);
            certification = (ImageView) itemView.findViewById(R.id.iv_certification);
            caseName = (TextView) itemView.findViewById(R.id.tv_case_name);
            patientInfo = (TextView) itemView.findViewById(R.id.tv_patient_info);
            organization = (TextView) itemView.findViewById(R.id.tv_organization);

            price1 = (TextView) itemView.findViewById(R.id.tv_price_1);
            free = (TextView) itemView.findViewById(R.id.tv_free);
            bought = itemView.findViewById(R.id.tv_buyed);
            noRight = itemView.findViewById(R.id.no_right);
            discountLayout = itemView.findViewById(R.id.discount_layout);
            discount = (TextView) itemView.findViewById(R.id.tv_discount);
            discountPrice = (TextView)itemView.findViewById(R.id.discount_price);
            price2 = (TextView) itemView.findViewById(R.id.tv_price_2);
            dashLine = itemView.findViewById(R.id.v_dash);
        }
    }

    /**
     * One row's data. hideCertification is read only by bindTalkCase, which uses it to hide the
     * dash-line view.
     */
    public static class TalkCaseItem implements me.drakeet.multitype.Item{
        int count = 0;
        CaseListInfoModel caseInfo;
        boolean hideCertification;

        public TalkCaseItem(CaseListInfoModel caseInfo, boolean hideCertification) {
            this.caseInfo = caseInfo;
            this.hideCertification = hideCertification;
        }
    }
}
