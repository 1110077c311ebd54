/*
 * Binds order rows in a multitype RecyclerView list, showing the order number, case image and
 * details, and a status-dependent price and status line. onCreateViewHolder and onBindViewHolder
 * delegate to inflateOrder and bindOrder. bindOrder branches on the free_limit value: it picks the
 * status text, which price or points figure to show, whether problemLayout is visible, and whether
 * the row opens the case detail through OrderDetailClickListener. The OrderListActivity from the
 * constructor supplies the string resources and is the context that listener launches from.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.OrderListActivity;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.OrderInfoModel;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class OrderListAdapter extends ItemViewProvider {
    /**
     * Package-visible so OrderDetailClickListener can start CaseDetailActivity from it.
     */
    OrderListActivity activity;

    public OrderListAdapter(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateOrder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // Items bound here must be OrderInfoModel.Info instances, or the cast throws.
        bindOrder((OrderViewHolder) holder, (OrderInfoModel.Info) item);
    }

    protected OrderViewHolder inflateOrder(LayoutInflater inflater, ViewGroup parent) {
        return new OrderViewHolder(inflater.inflate(R.layout.item_order, parent, false));
    }

    protected void bindOrder(OrderViewHolder holder, OrderInfoModel.Info info) {
        holder.orderIdText.setText(String.format("订单号 : %s", info.getOrder_id()));
        // The image loader receives the application context rather than the view's context.
        ImageLoaderUtil.getInstance().loadImage(holder.caseImage.getContext().getApplicationContext(),
                info.getCase_icon(), holder.caseImage);
        holder.caseNameText.setText(info.getCase_name());
        holder.patientInfoText.setText(info.getCase_complaint());
        holder.authorText.setText(holder.authorText.getContext()
                .getString(R.string.case_author_info, info.getAuthor_name(), info.getAuthor_title()));
        holder.organizationText.setText(info.getCase_org());

        // Clearing the listener first matters because holders are recycled: without it, a row that
        // once showed a free_limit 1 order would stay clickable after being rebound to an order of
        // another status.
        holder.layout.setOnClickListener(null);
        // For free_limit 0 the first non-zero figure wins, in this order: discounted price,
        // discounted points, full price, full points. For example, discounted price 0 and
        // discounted points 50 shows "50积分". If all of them are 0, it shows the buy points as
        // "0积分".
        if (info.getFree_limit() == 0) {
            if (info.getCase_discount_price() != 0) {
                holder.pointsText.setText(CommUtils.parseRMB(info.getCase_discount_price()));
            } else if (info.getBuy_discount_point() != 0) {
                holder.pointsText.setText(info.getBuy_discount_point() + "积分");
            } else if (info.getCase_price() != 0) {
                holder.pointsText.setText(CommUtils.parseRMB(info.getCase_price()));
            } else {
                holder.pointsText.setText(info.getBuy_point() + "积分");
            }
            // Status strings pass through Html.fromHtml, so the resources may contain inline
            // markup.
            holder.statusText.setText(Html.fromHtml(activity.getString(R.string.order_waitpay)));
            holder.problemLayout.setVisibility(View.GONE);
        } else if (info.getFree_limit() == 1) {
            holder.statusText.setText(Html.fromHtml(activity.getString(R.string.pay_result1)));
            // A case price of 0 means the order is shown in points; otherwise the case price is
            // shown, while the second line shows the payment price, which can differ from it.
            if (info.getCase_price() == 0) {
                holder.pointsText.setText(info.getBuy_point() + "积分");
                holder.secondPointsText.setText(Html.fromHtml(activity.getString(R.string.order_pay_1, info.getBuy_point() + "积分")));
            } else {
                holder.pointsText.setText(CommUtils.parseRMB(info.getCase_price()));
                holder.secondPointsText.setText(Html.fromHtml(activity.getString(R.string.order_pay_1,
                        CommUtils.parseRMB(info.getPayment_price()))));
            }
            holder.problemLayout.setVisibility(View.VISIBLE);
            holder.layout.setOnClickListener(new OrderDetailClickListener(this, info));
        } else if (info.getFree_limit() == 2) {
            holder.statusText.setText(Html.fromHtml(activity.getString(R.string.order_problem)));
            holder.pointsText.setText(CommUtils.parseRMB(info.getCase_price()));
            holder.secondPointsText.setText(Html.fromHtml(activity.getString(R.string.order_pay_1,
                    CommUtils.parseRMB(info.getPayment_price()))));
            holder.problemLayout.setVisibility(View.VISIBLE);
        } else if (info.getFree_limit() == 3) {
            holder.statusText.setText(Html.fromHtml(activity.getString(R.string.order_aftertime)));
            if (info.getCase_price() == 0) {
                holder.pointsText.setText(info.getBuy_point() + "积分");
            } else {
                holder.pointsText.setText(CommUtils.parseRMB(info.getCase_price()));
            }
            holder.problemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's child views, looked up once at inflation so each rebind skips findViewById.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        View layout;
        TextView orderIdText;
        TextView statusText;
        ImageView caseImage;
        TextView caseNameText;
        TextView patientInfoText;
        TextView authorText;
        TextView organizationText;
        TextView pointsText;
        View problemLayout;
        TextView secondPointsText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            orderIdText = (TextView) itemView.findViewById(R.id.tv_orderid);
            statusText = (TextView) itemView.findViewById(R.id.tv_orderstatues);
            caseImage = (ImageView) itemView.findViewById(R.id.iv_image);
            caseNameText = (TextView) itemView.findViewById(R.id.tv_case_name);
            patientInfoText = (TextView) itemView.findViewById(R.id.tv_patient_info);
            authorText = (TextView) itemView.findViewById(R.id.tv_author);
            organizationText = (TextView) itemView.findViewById(R.id.tv_organization);
            pointsText = (TextView) itemView.findViewById(R.id.tv_jifen1);
            problemLayout = itemView.findViewById(R.id.problem_layout);
            secondPointsText = (TextView) itemView.findViewById(R.id.tv_jifen2);
        }

    }
}
