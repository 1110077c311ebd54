/*
 * Binds study plan case rows in a multitype list: onCreateViewHolder and onBindViewHolder forward
 * to createCaseViewHolder and bindCaseItem, which fill a CaseViewHolder from a CaseInfoItem. The
 * price area is a set of alternative views that bindCaseItem first hides and then reveals
 * according to case_only_display, free_limit and the discount fields. Each bind attaches a fresh
 * CaseDetailClickListener2, which reads the activity field to open the case and call praiseItem.
 */
package com.tordeza.provider;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.StudyPlanActivity;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.StudyInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class CaseInfoAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private so that CaseDetailClickListener2 can reach the hosting activity for the
     * launch and for praiseItem.
     */
    StudyPlanActivity activity;

    public CaseInfoAdapter(StudyPlanActivity activity){
        this.activity = activity;
    }

    protected CaseViewHolder createCaseViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5720)) {
            return (CaseViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5720);
        }
        // attachToRoot is false: parent only supplies layout params, and RecyclerView attaches the
        // view itself.
        return new CaseViewHolder(inflater.inflate(R.layout.item_studyplan_case, parent, false));
    }

    protected void bindCaseItem(CaseViewHolder holder, StudyInfoModel.Data.CaseInfoItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5721)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5721);
            return;
        }
        holder.timeView.setText(item.publishTime);
        ImageLoaderUtil.getInstance().loadImage(item.case_icon, holder.caseImage);
        holder.titleView.setText(item.case_name);
        holder.complaintView.setText(item.case_complaint);
        holder.authorView.setText(item.author_name + " | " + item.author_title);
        // Holders are reused across rows, so all six price views are hidden first; without this, a
        // badge or price shown for an earlier item would stay visible on this one.
        holder.pointsView.setVisibility(View.GONE);
        holder.discountView.setVisibility(View.GONE);
        holder.originalPriceView.setVisibility(View.GONE);
        holder.noRightView.setVisibility(View.GONE);
        holder.freeView.setVisibility(View.GONE);
        holder.buyedView.setVisibility(View.GONE);
        // At most one branch reveals views. Bought (free_limit 2) beats display-only:
        // case_only_display 1 with free_limit 2 shows buyedView, not noRightView. A free_limit
        // outside 0 to 2 with case_only_display not 1 leaves every price view hidden.
        if(item.getCase_only_display() == 1&&item.getFree_limit()!=2){
            holder.noRightView.setVisibility(View.VISIBLE);
        }else if(item.getFree_limit() == 2){//已经购买
            holder.buyedView.setVisibility(View.VISIBLE);
        }else if(item.getFree_limit() == 1){//限免
            holder.freeView.setVisibility(View.VISIBLE);
            //显示金额和积分样式
            holder.freeView.getPaint().setFlags(holder.freeView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // A non-zero cash price wins; only a zero price falls back to buy_point with the 积分
            // suffix.
            if(item.getCase_price() != 0){
                holder.freeView.setText(CommUtils.parseRMB(item.getCase_price()));
            } else {
                holder.freeView.setText(item.getBuy_point()+"积分");
            }
        }else if(item.getFree_limit() == 0){//正常购买
            holder.pointsView.setVisibility(View.VISIBLE);

            // A discount exists if either discount field is non-zero; price_discount is checked
            // first, so when both are set the cash discount is shown and point_discount is
            // ignored.
            if(item.getPoint_discount()!=0||item.getPrice_discount()!=0){
                //发生折扣
                holder.discountView.setVisibility(View.VISIBLE);
                holder.originalPriceView.setVisibility(View.VISIBLE);
                if(item.getPrice_discount() != 0){
                    holder.discountView.setText(CommUtils.parseDiscount(item.getPrice_discount()));
                    holder.originalPriceView.setText(CommUtils.parseRMB(item.getCase_price()));
                    holder.originalPriceView.getPaint().setFlags(holder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    holder.pointsView.setText(CommUtils.parseRMB(item.getCase_discount_price()));
                }else{
                    // Point discount case, e.g. price_discount 0 and point_discount non-zero:
                    // discountView gets the formatted point discount, originalPriceView the
                    // struck-out buy_point, and pointsView buy_discount_point with 积分.
                    holder.discountView.setText(CommUtils.parseDiscount(item.getPoint_discount()));
                    holder.originalPriceView.setText(item.getBuy_point()+"积分");
                    holder.originalPriceView.getPaint().setFlags(holder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    holder.pointsView.setText(item.getBuy_discount_point() + "积分");
                }
            }else//没有发生折扣
            {
                // Same cash-over-points rule as the limited-free branch, but shown without
                // strike-through in pointsView.
                if(item.getCase_price() != 0){
                    holder.pointsView.setText(CommUtils.parseRMB(item.getCase_price()));
                } else {
                    holder.pointsView.setText(item.getBuy_point()+"积分");
                }
            }
        }
        holder.hospitalView.setText(item.case_org);
        // A new listener per bind ties the click to this item; a listener set when the holder was
        // created would keep the first item that holder showed.
        holder.itemLayout.setOnClickListener(new CaseDetailClickListener2(this, item));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createCaseViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder caseViewHolder, Item caseInfoItem) {
        // The casts assume this provider only receives CaseInfoItem rows and CaseViewHolder
        // holders; any other type throws ClassCastException.
        bindCaseItem((CaseViewHolder) caseViewHolder, (StudyInfoModel.Data.CaseInfoItem) caseInfoItem);
    }

    /**
     * Looks up each child view once when the row is inflated, so binding avoids repeated
     * findViewById calls.
     */
    static class CaseViewHolder extends RecyclerView.ViewHolder{
        TextView timeView;
        ImageView caseImage;
        TextView titleView;
        TextView complaintView;
        TextView authorView;
        TextView hospitalView;
        TextView pointsView;
        TextView originalPriceView;
        TextView discountView;
        TextView freeView;
        View buyedView;
        View noRightView;
        Button studyButton;
        View itemLayout;

        public CaseViewHolder(View itemView) {
            super(itemView);
            // R.id.layout is the row container that receives the click listener in bindCaseItem.
            itemLayout = itemView.findViewById(R.id.layout);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            caseImage = (ImageView) itemView.findViewById(R.id.img_case);
            titleView = (TextView) itemView.findViewById(R.id.tv_case_title1);
            complaintView = (TextView) itemView.findViewById(R.id.tv_case_title2);
            authorView = (TextView) itemView.findViewById(R.id.tv_case_title3);
            hospitalView = (TextView) itemView.findViewById(R.id.tv_hospital);
            pointsView = (TextView) itemView.findViewById(R.id.tv_jifen);
            studyButton = (Button) itemView.findViewById(R.id.btnStudy);
            discountView = (TextView) itemView.findViewById(R.id.tv_discount);
            originalPriceView = (TextView) itemView.findViewById(R.id.tv_yuanjia);
            buyedView = itemView.findViewById(R.id.tv_buyed);
            noRightView = itemView.findViewById(R.id.no_right);
            freeView = (TextView) itemView.findViewById(R.id.tv_free);
        }
    }


}
