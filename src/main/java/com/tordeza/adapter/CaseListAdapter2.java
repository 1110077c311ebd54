/*
 * Drives a RecyclerView of mixed rows built from ListItem subclasses. Each item carries a type: 0
 * for the recommend header, 1 for a case and 2 for the topic header. getItemViewType returns that
 * type, onCreateViewHolder uses it to inflate the matching layout and holder, and onBindViewHolder
 * uses it to pick a bind method. Case rows show a pricing state decided from the bean's
 * free_limit, case_only_display and discount fields, and load the case icon through the shared
 * ImageLoaderUtil. They also store the bean under R.id.model and send clicks through
 * CaseClickListener2 to itemClickListener. Each item must be the subclass matching its type, since
 * the bind methods cast on that basis.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseRecyclerAdapter;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.support.imageloader.ImageOption;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.CaseSpecialDetailResModel;
import com.tordeza.view.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class CaseListAdapter2 extends BaseRecyclerAdapter<CaseListAdapter2.ListItem> {

    public static ChangeQuickRedirect changeRedirect;

    /**
     * Fetched once in the constructor and shared by the topic header and every case row.
     */
    private ImageLoaderUtil imageLoader;

    public CaseListAdapter2(Context context) {
        super(context);
        imageLoader = ImageLoaderUtil.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (changeRedirect != null && PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeRedirect, false, 4715)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeRedirect, false, 4715);
        }
        View itemView = null;
        RecyclerView.ViewHolder holder = null;
        // The three subclasses below produce only types 0, 1 and 2; a plain ListItem built with
        // any other type leaves holder null.
        switch (viewType) {
            case 0:// 热门推荐头部
                itemView = mInflater.inflate(R.layout.layout_recommend_head, parent, false);
                holder = new HotHeadViewHolder(itemView);
                break;
            case 1:// 病例条目
                itemView = mInflater.inflate(R.layout.item_case_list, parent, false);
                holder = new CaseViewHolder(itemView);
                break;
            case 2:// 专题页头部
                itemView = mInflater.inflate(R.layout.layout_special_case_header, parent, false);
                holder = new SpecialHeaderViewHolder(itemView);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (changeRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 4716)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 4716);
            return;
        }
        // The type comes from the item itself, so each bind method's cast matches the holder
        // created for the same type.
        switch (getItemViewType(position)) {
            case 0:
                bindRecommendHeader(holder, position);
                break;
            case 1:
                bindCaseItem(holder, position);
                break;
            case 2:
                bindSpecialHeader(holder, position);
                break;
            default:
                break;
        }
    }

    private void bindSpecialHeader(RecyclerView.ViewHolder holder, int position) {
        if (changeRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 4717)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 4717);
            return;
        }
        SpecialHeaderViewHolder header = (SpecialHeaderViewHolder) holder;
        // items must hold the image URL at index 0 and the description at index 1; a shorter list
        // makes get throw IndexOutOfBoundsException.
        SpecialItem item = (SpecialItem) list.get(position);
        ArrayList<String> items = item.getItems();
        String description = "专题介绍: " + items.get(1);
        // The label-prefixed text becomes the format argument of R.string.special_des, so the
        // final wording depends on that resource.
        description = mContext.getString(R.string.special_des, description);
        SpannableStringBuilder style = new SpannableStringBuilder(description);
        // Bold italic covers the first seven characters of the formatted string, so where it lands
        // depends on the special_des format. INCLUSIVE_INCLUSIVE lets the span grow with text
        // inserted at either edge.
        style.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        header.desc.setText(style);
        // A null URL becomes the text "null" here instead of a null argument.
        String photoUrl = "" + items.get(0);
        Context context = header.photo.getContext();
        ImageOption option = new ImageOption.Builder()
                .loadingImage(R.color.divider_line)
                .errorImage(R.color.divider_line)
                .build();
        imageLoader.loadImage(context, photoUrl, header.photo, option);
    }

    private void bindRecommendHeader(RecyclerView.ViewHolder holder, int position) {
        if (changeRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 4718)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 4718);
            return;
        }
        HotHeadViewHolder head = (HotHeadViewHolder) holder;
        // Shows the same bundled image on every bind; position is not used.
        head.photo.setImageResource(R.mipmap.bg_default_hot_case_recommend);
    }

    private void bindCaseItem(RecyclerView.ViewHolder holder, int position) {
        if (changeRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 4719)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 4719);
            return;
        }
        CaseViewHolder viewHolder = (CaseViewHolder) holder;
        CaseItem item = (CaseItem) list.get(position);
        CaseSpecialDetailResModel.DataBean.MedicalCaseListBean bean = item.getBean();
        // With a null bean nothing below runs, so a recycled row keeps the text, tags and click
        // listener of its previous case.
        if (bean != null) {
            // Every price view is hidden first so a recycled row drops the state of its earlier
            // case; the chain below then shows at most one of them.
            viewHolder.price1.setVisibility(View.GONE);
            viewHolder.freePrice.setVisibility(View.GONE);
            viewHolder.buyedTag.setVisibility(View.GONE);
            viewHolder.noRightTag.setVisibility(View.GONE);
            viewHolder.discountLayout.setVisibility(View.GONE);

            // Order matters: free_limit 2 shows the bought tag even when case_only_display is 1.
            // Example: display 1 with limit 1 shows only the no-right tag and no price. A
            // free_limit outside 0 to 2 with display not 1 leaves every price view hidden.
            if (bean.getCase_only_display() == 1 && bean.getFree_limit() != 2) {// 无权限病例
                viewHolder.noRightTag.setVisibility(View.VISIBLE);
            } else if (bean.getFree_limit() == 2) {// 已购
                viewHolder.buyedTag.setVisibility(View.VISIBLE);
            } else if (bean.getFree_limit() == 1) {// 免费
                viewHolder.freePrice.setVisibility(View.VISIBLE);
                // For free cases the normal price is shown struck through.
                viewHolder.freePrice.getPaint().setFlags(viewHolder.freePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // A nonzero case_price is formatted by CommUtils.parseRMB; a price of 0 falls back
                // to buy_point with the points suffix.
                if (bean.getCase_price() != 0) {
                    viewHolder.freePrice.setText(CommUtils.parseRMB(bean.getCase_price()));
                } else {
                    viewHolder.freePrice.setText(bean.getBuy_point() + "积分");
                }
            } else if (bean.getFree_limit() == 0) {// 活动或默认
                // Both discounts at zero give a plain price in price1. Otherwise the discount
                // layout is shown, and a nonzero price_discount takes precedence. Example:
                // price_discount 0 and point_discount 8 take the points branch, striking through
                // buy_point and showing buy_discount_point.
                if (bean.getPoint_discount() == 0 && bean.getPrice_discount() == 0) {// 非限免与分销
                    viewHolder.price1.setVisibility(View.VISIBLE);
                    if (bean.getCase_price() != 0) {
                        viewHolder.price1.setText(CommUtils.parseRMB(bean.getCase_price()));
                    } else {
                        viewHolder.price1.setText(bean.getBuy_point() + "积分");
                    }
                } else {
                    viewHolder.discountLayout.setVisibility(View.VISIBLE);
                    if (bean.getPrice_discount() != 0) { // 显示分销价
                        viewHolder.discountText.setText(CommUtils.parseDiscount(bean.getPrice_discount()));
                        viewHolder.price2.setText(CommUtils.parseRMB(bean.getCase_price()));
                        // The original price is struck through next to the discounted price. Both
                        // discount branches set this flag, and price2 appears only inside the
                        // discount layout.
                        viewHolder.price2.getPaint().setFlags(viewHolder.price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        viewHolder.discountPrice.setText(CommUtils.parseRMB(bean.getCase_discount_price()));
                    } else {// 显示积分
                        viewHolder.discountText.setText(CommUtils.parseDiscount(bean.getPoint_discount()));
                        viewHolder.price2.setText(bean.getBuy_point() + "积分");
                        viewHolder.price2.getPaint().setFlags(viewHolder.price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        viewHolder.discountPrice.setText(bean.getBuy_discount_point() + "积分");
                    }
                }
            }

            // Case types 10 and 11 show the certification mark; every other type hides it, so
            // recycled rows are reset.
            if (bean.getCase_type() == 10 || bean.getCase_type() == 11) {
                viewHolder.certification.setVisibility(View.VISIBLE);
            } else {
                viewHolder.certification.setVisibility(View.GONE);
            }

            if (bean.getCase_type() == 10 || bean.getCase_type() == 11) {
                viewHolder.certification.setVisibility(View.VISIBLE);
            } else {
                viewHolder.certification.setVisibility(View.GONE);
            }

            //名称
            viewHolder.name.setText(bean.getName());
            //机构
            viewHolder.organization.setText(bean.getUnit_info());
            //作者
            viewHolder.author.setText(viewHolder.author.getContext().getString(R.string.case_author_info,
                    bean.getAuthor_name(),
                    TextUtils.isEmpty(bean.getAuthor_title()) ? "" : bean.getAuthor_title()));
            // An empty or null complaint is shown as empty text.
            viewHolder.patientInfo.setText(TextUtils.isEmpty(bean.getCase_complaint()) ? "" : bean.getCase_complaint());

            // Same null-to-"null" conversion as the header URL, here with rounded-corner radius 10
            // and divider-coloured placeholders.
            String photoUrl = bean.getCase_icon() + "";
            Context context = viewHolder.photo.getContext();
            ImageOption option = new ImageOption.Builder()
                    .loadingImage(R.color.divider_line)
                    .errorImage(R.color.divider_line)
                    .radius(10)
                    .build();
            imageLoader.loadImage(context, photoUrl, viewHolder.photo, option);
            viewHolder.itemView.setTag(R.id.model, bean);
            // A new listener is attached on each bind; it looks up itemClickListener only when the
            // row is clicked.
            viewHolder.itemView.setOnClickListener(new CaseClickListener2(this));
        }
    }

    /**
     * Package-private so CaseClickListener2 can read it; while it is null, clicks on case rows do
     * nothing.
     */
    IClickItemListener itemClickListener;

    public void setItemClickListener(IClickItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (changeRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeRedirect, false, 4720)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeRedirect, false, 4720)).intValue();
        }
        return get(position).getType();
    }

    /**
     * Base row model; its type is fixed at construction and drives holder creation and binding.
     */
    public static class ListItem {

        private int type;

        public ListItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Always has type 0. The constructor argument is kept in viewType and does not change the row
     * type.
     */
    public static class RecommendItem extends ListItem {

        private int viewType;

        public RecommendItem(int viewType) {
            super(0);
            this.viewType = viewType;
        }

    }

    /**
     * Type 2 row. The list is kept by reference: index 0 is the header image URL and index 1 is
     * the description text.
     */
    public static class SpecialItem extends ListItem {

        private ArrayList<String> items;

        public ArrayList<String> getItems() {
            return items;
        }

        public SpecialItem(ArrayList<String> item) {
            super(2);
            items = item;
        }
    }

    /**
     * Type 1 row wrapping one case bean, which may be null (see bindCaseItem).
     */
    public static class CaseItem extends ListItem {

        private CaseSpecialDetailResModel.DataBean.MedicalCaseListBean bean;

        public CaseSpecialDetailResModel.DataBean
                .MedicalCaseListBean getBean() {
            return bean;
        }

        public CaseItem(CaseSpecialDetailResModel.DataBean.MedicalCaseListBean bean) {
            super(1);
            this.bean = bean;
        }

    }

    /**
     * Holds every view a case row toggles, looked up once when the row is created.
     */
    static class CaseViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        RoundedImageView photo;// 病例内容配图
        TextView name;// 名称（病例名称）
        TextView patientInfo;        //患者信息
        TextView author;// 作者
        TextView organization;// 机构
        ImageView certification;// 认证标志
        /**
         * price1 shows the undiscounted price; price2 shows the struck-through original price
         * inside the discount layout.
         */
        private TextView price1;
        private TextView freePrice;// 免费价格
        private View buyedTag;// 已购标签
        private View noRightTag;// 无权限标签

        private View discountLayout;// 折扣布局
        private TextView discountText;// 折扣
        private TextView discountPrice;// 到手价格

        private TextView price2;


        public CaseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            photo = (RoundedImageView) itemView.findViewById(R.id.iv_image);
            name = (TextView) itemView.findViewById(R.id.tv_case_name);
            patientInfo = (TextView) itemView.findViewById(R.id.tv_patient_info);
            author = (TextView) itemView.findViewById(R.id.tv_author);
            organization = (TextView) itemView.findViewById(R.id.tv_organization);
            certification = (ImageView) itemView.findViewById(R.id.iv_certification);
            price1 = (TextView) itemView.findViewById(R.id.tv_price_1);
            freePrice = (TextView) itemView.findViewById(R.id.tv_free);
            buyedTag = itemView.findViewById(R.id.tv_buyed);
            noRightTag = itemView.findViewById(R.id.no_right);
            discountLayout = itemView.findViewById(R.id.discount_layout);
            discountText = (TextView) itemView.findViewById(R.id.tv_discount);
            discountPrice = (TextView) itemView.findViewById(R.id.discount_price);
            price2 = (TextView) itemView.findViewById(R.id.tv_price_2);

        }

    }

    /**
     * Views of the topic header: the image and the styled description.
     */
    static class SpecialHeaderViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView photo;
        TextView desc;

        public SpecialHeaderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            photo = (ImageView) itemView.findViewById(R.id.iv_special_photo);
            desc = (TextView) itemView.findViewById(R.id.tv_case_des);
        }
    }

    /**
     * Holds the single image of the recommend header.
     */
    static class HotHeadViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView photo;

        public HotHeadViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            photo = (ImageView) itemView.findViewById(R.id.iv_hot_photo);

        }


    }
}
