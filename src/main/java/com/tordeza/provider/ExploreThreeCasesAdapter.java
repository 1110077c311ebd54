/*
 * Renders a row of up to three cases side by side, each in its own cell, and opens a case's detail
 * screen when its cell is tapped. bindThreeCases first hides every price, badge and rank view so a
 * recycled holder keeps nothing from its previous case, then fills cells one to three from the
 * list in order, choosing one status label per cell from its display and purchase flags. Each
 * filled cell stores its CaseListInfoModel under the R.id.model tag; onClick reads that tag back,
 * may report the view through the fragment's presenter, and launches the detail activity. Cells
 * past the list's size are blanked and their tag is null.
 */
package com.tordeza.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.activity.fragment.ExploreFragment;
import com.tordeza.application.MyApplication;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.model.request.UserCaseViewReqModel;
import com.tordeza.view.RoundedImageView;

import java.util.List;

public class ExploreThreeCasesAdapter extends me.drakeet.multitype.ItemViewProvider implements View.OnClickListener {

    /**
     * Gives onClick access to the presenter used to report views of guessed cases, so it must be
     * non-null whenever such a case is tapped.
     */
    ExploreFragment fragment;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        bindThreeCases((ThreeCasesViewHolder) holder, (ThreeCasesItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateThreeCasesHolder(inflater, parent);
    }

    public ExploreThreeCasesAdapter(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The row is inflated against the parent but not attached; the RecyclerView attaches it.
     */
    protected ThreeCasesViewHolder inflateThreeCasesHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ThreeCasesViewHolder(inflater.inflate(R.layout.item_three_cases, parent, false));
    }

    protected void bindThreeCases(ThreeCasesViewHolder holder, ThreeCasesItem item) {
        // Used only for the window width and the dp conversion below.
        Context context = holder.firstRank.getContext().getApplicationContext();
        // The row's usable width: the full window width minus 50dp, shared by the three cells.
        int width = CommUtils.getWindowWidth(context) - CommUtils.dp2px(context, 50);
        // Each image is a third of that width scaled to 8/11 of it, with integer division at each
        // step. Example: window 1080px and 50dp = 150px at density 3 give width 930; 930 / 3 =
        // 310, 310 / 11 = 28, 28 * 8 = 224px. Dividing before multiplying drops the remainder, so
        // the height is always a multiple of 8.
        int imageHeight = width / 3 / 11 * 8;
        List<CaseListInfoModel> cases = item.cases;
        // Only the first three elements are ever read; an empty list blanks all three cells, and a
        // null list throws here.
        int size = cases.size();
        // Holders are recycled and the branches below only turn views on, so every status view is
        // hidden first. Discount tags use INVISIBLE and keep their space in the layout, while the
        // other views use GONE and take none.
        holder.firstDiscount.setVisibility(View.INVISIBLE);
        holder.secondDiscount.setVisibility(View.INVISIBLE);
        holder.thirdDiscount.setVisibility(View.INVISIBLE);
        holder.firstDiscountPrice.setVisibility(View.GONE);
        holder.secondDiscountPrice.setVisibility(View.GONE);
        holder.thirdDiscountPrice.setVisibility(View.GONE);
        holder.firstFree.setVisibility(View.GONE);
        holder.secondFree.setVisibility(View.GONE);
        holder.thirdFree.setVisibility(View.GONE);
        holder.firstBought.setVisibility(View.GONE);
        holder.secondBought.setVisibility(View.GONE);
        holder.thirdBought.setVisibility(View.GONE);
        holder.firstNoRight.setVisibility(View.GONE);
        holder.secondNoRight.setVisibility(View.GONE);
        holder.thirdNoRight.setVisibility(View.GONE);
        holder.firstPrice.setVisibility(View.GONE);
        holder.secondPrice.setVisibility(View.GONE);
        holder.thirdPrice.setVisibility(View.GONE);
        // Rank icons come back below only when item.showRank is true.
        holder.firstRank.setVisibility(View.GONE);
        holder.secondRank.setVisibility(View.GONE);
        holder.thirdRank.setVisibility(View.GONE);

        if (size > 0) {
            CaseListInfoModel caseInfo = cases.get(0);
            // Concatenating with "" always passes a String, so a null icon value arrives as the
            // text "null".
            ImageLoaderUtil.getInstance().loadImage("" + caseInfo.getCase_icon(), holder.firstImage);

            holder.firstName.setText(caseInfo.getCase_name());
            // Label precedence: display-only with free_limit other than 2 shows the no-right
            // label; otherwise free_limit 2 shows bought, 1 shows the free view and 0 shows a
            // price. Any other free_limit value leaves all of them hidden. Example: only_display 1
            // with free_limit 2 shows bought, not no-right.
            if (caseInfo.getCase_only_display() == 1 && caseInfo.getFree_limit() != 2) {
                holder.firstNoRight.setVisibility(View.VISIBLE);
            } else if (caseInfo.getFree_limit() == 2) {
                holder.firstBought.setVisibility(View.VISIBLE);
            } else if (caseInfo.getFree_limit() == 1) {
                holder.firstFree.setVisibility(View.VISIBLE);
                // The strike-through flag is ORed into the paint so the original cost is crossed
                // out; it is shown in RMB when case_price is non-zero and otherwise as buy_point
                // points.
                holder.firstFree.getPaint().setFlags(holder.firstFree.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (caseInfo.getCase_price() != 0) {
                    holder.firstFree.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                } else {
                    holder.firstFree.setText(caseInfo.getBuy_point() + "积分");
                }
            } else if (caseInfo.getFree_limit() == 0) {
                holder.firstDiscountPrice.setVisibility(View.VISIBLE);

                // A non-zero price or point discount adds the discount tag and a crossed-out
                // original, and the price discount wins when both are non-zero. Example:
                // price_discount 0 with point_discount non-zero takes the points branch, showing
                // buy_point struck through and buy_discount_point as the price to pay.
                if (caseInfo.getPoint_discount() != 0 || caseInfo.getPrice_discount() != 0) {
                    holder.firstDiscount.setVisibility(View.VISIBLE);
                    holder.firstPrice.setVisibility(View.VISIBLE);
                    if (caseInfo.getPrice_discount() != 0) {
                        holder.firstDiscount.setText(CommUtils.parseDiscount(caseInfo.getPrice_discount()));
                        holder.firstPrice.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                        holder.firstPrice.getPaint().setFlags(holder.firstPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.firstDiscountPrice.setText(CommUtils.parseRMB(caseInfo.getCase_discount_price()));
                    } else {
                        holder.firstDiscount.setText(CommUtils.parseDiscount(caseInfo.getPoint_discount()));
                        holder.firstPrice.setText(caseInfo.getBuy_point() + "积分");
                        holder.firstPrice.getPaint().setFlags(holder.firstPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.firstDiscountPrice.setText(caseInfo.getBuy_discount_point() + "积分");
                    }

                } else {
                    // Without any discount, only the discount-price view is shown, and it holds
                    // case_price in RMB or, when case_price is 0, buy_point points.
                    if (caseInfo.getCase_price() != 0) {
                        holder.firstDiscountPrice.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                    } else {
                        holder.firstDiscountPrice.setText(caseInfo.getBuy_point() + "积分");
                    }
                }
            }

            if (caseInfo.getCase_type() == 10 || caseInfo.getCase_type() == 11) {// 病例类型 10、11 显示认证标识
                holder.firstCertification.setVisibility(View.VISIBLE);
            } else {
                // Set in both branches, which is why certification is not among the resets at the
                // top.
                holder.firstCertification.setVisibility(View.GONE);
            }
            // This only turns the icon on; the reset above keeps it hidden when showRank is false.
            if (item.showRank) {
                holder.firstRank.setVisibility(View.VISIBLE);
            }
            // Only the height is changed; the width stays as the existing layout params hold it.
            ViewGroup.LayoutParams layoutParams = holder.firstImage.getLayoutParams();
            layoutParams.height = imageHeight;
            holder.firstImage.setLayoutParams(layoutParams);

            // onClick reads this tag, and keying it by R.id.model keeps it apart from the view's
            // plain tag.
            holder.firstLayout.setTag(R.id.model, caseInfo);
        } else {
            // An empty cell gets its image, name and certification cleared and its tag nulled, so
            // a recycled cell shows nothing of an earlier case and a tap on it does nothing.
            holder.firstImage.setImageDrawable(null);
            holder.firstName.setText("");
            holder.firstCertification.setVisibility(View.GONE);
            holder.firstLayout.setTag(R.id.model, null);
        }
        // The second cell follows the same rules as the first, using index 1.
        if (size > 1) {
            CaseListInfoModel caseInfo = cases.get(1);
            ImageLoaderUtil.getInstance().loadImage("" + caseInfo.getCase_icon(), holder.secondImage);

            holder.secondName.setText(caseInfo.getCase_name());
            if (caseInfo.getCase_only_display() == 1 && caseInfo.getFree_limit() != 2) {
                holder.secondNoRight.setVisibility(View.VISIBLE);
            } else if (caseInfo.getFree_limit() == 2) {
                holder.secondBought.setVisibility(View.VISIBLE);
            } else if (caseInfo.getFree_limit() == 1) {
                holder.secondFree.setVisibility(View.VISIBLE);
                holder.secondFree.getPaint().setFlags(holder.secondFree.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (caseInfo.getCase_price() != 0) {
                    holder.secondFree.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                } else {
                    holder.secondFree.setText(caseInfo.getBuy_point() + "积分");
                }
            } else if (caseInfo.getFree_limit() == 0) {
                holder.secondDiscountPrice.setVisibility(View.VISIBLE);
                if (caseInfo.getPoint_discount() != 0 || caseInfo.getPrice_discount() != 0) {
                    holder.secondDiscount.setVisibility(View.VISIBLE);
                    holder.secondPrice.setVisibility(View.VISIBLE);
                    if (caseInfo.getPrice_discount() != 0) {
                        holder.secondDiscount.setText(CommUtils.parseDiscount(caseInfo.getPrice_discount()));
                        holder.secondPrice.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                        holder.secondPrice.getPaint().setFlags(holder.secondPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.secondDiscountPrice.setText(CommUtils.parseRMB(caseInfo.getCase_discount_price()));
                    } else {
                        holder.secondDiscount.setText(CommUtils.parseDiscount(caseInfo.getPoint_discount()));
                        holder.secondPrice.setText(caseInfo.getBuy_point() + "积分");
                        holder.secondPrice.getPaint().setFlags(holder.secondPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.secondDiscountPrice.setText(caseInfo.getBuy_discount_point() + "积分");
                    }

                } else {
                    if (caseInfo.getCase_price() != 0) {
                        holder.secondDiscountPrice.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                    } else {
                        holder.secondDiscountPrice.setText(caseInfo.getBuy_point() + "积分");
                    }

                }
            }


            if (caseInfo.getCase_type() == 10 || caseInfo.getCase_type() == 11) {// 病例类型 10、11 显示认证标识
                holder.secondCertification.setVisibility(View.VISIBLE);
            } else {
                holder.secondCertification.setVisibility(View.GONE);
            }
            if (item.showRank) {
                holder.secondRank.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams layoutParams = holder.secondImage.getLayoutParams();
            layoutParams.height = imageHeight;
            holder.secondImage.setLayoutParams(layoutParams);

            holder.secondLayout.setTag(R.id.model, caseInfo);
        } else {
            holder.secondImage.setImageDrawable(null);
            holder.secondName.setText("");
            holder.secondCertification.setVisibility(View.GONE);
            holder.secondLayout.setTag(R.id.model, null);
        }
        // The third cell follows the same rules using index 2; any elements after it are never
        // shown.
        if (size > 2) {
            CaseListInfoModel caseInfo = cases.get(2);
            ImageLoaderUtil.getInstance().loadImage("" + caseInfo.getCase_icon(), holder.thirdImage);

            holder.thirdName.setText(caseInfo.getCase_name());
            if (caseInfo.getCase_only_display() == 1 && caseInfo.getFree_limit() != 2) {
                holder.thirdNoRight.setVisibility(View.VISIBLE);
            } else if (caseInfo.getFree_limit() == 2) {
                holder.thirdBought.setVisibility(View.VISIBLE);
            } else if (caseInfo.getFree_limit() == 1) {
                holder.thirdFree.setVisibility(View.VISIBLE);
                holder.thirdFree.getPaint().setFlags(holder.thirdFree.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (caseInfo.getCase_price() != 0) {
                    holder.thirdFree.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                } else {
                    holder.thirdFree.setText(caseInfo.getBuy_point() + "积分");
                }
            } else if (caseInfo.getFree_limit() == 0) {
                holder.thirdDiscountPrice.setVisibility(View.VISIBLE);
                if (caseInfo.getPoint_discount() != 0 || caseInfo.getPrice_discount() != 0) {
                    holder.thirdDiscount.setVisibility(View.VISIBLE);
                    holder.thirdPrice.setVisibility(View.VISIBLE);
                    if (caseInfo.getPrice_discount() != 0) {
                        holder.thirdDiscount.setText(CommUtils.parseDiscount(caseInfo.getPrice_discount()));
                        holder.thirdPrice.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                        holder.thirdPrice.getPaint().setFlags(holder.thirdPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.thirdDiscountPrice.setText(CommUtils.parseRMB(caseInfo.getCase_discount_price()));
                    } else {
                        holder.thirdDiscount.setText(CommUtils.parseDiscount(caseInfo.getPoint_discount()));
                        holder.thirdPrice.setText(caseInfo.getBuy_point() + "积分");
                        holder.thirdPrice.getPaint().setFlags(holder.thirdPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.thirdDiscountPrice.setText(caseInfo.getBuy_discount_point() + "积分");
                    }

                } else {
                    holder.thirdDiscountPrice.setVisibility(View.VISIBLE);
                    if (caseInfo.getCase_price() != 0) {
                        holder.thirdDiscountPrice.setText(CommUtils.parseRMB(caseInfo.getCase_price()));
                    } else {
                        holder.thirdDiscountPrice.setText(caseInfo.getBuy_point() + "积分");
                    }

                }
            }


            if (caseInfo.getCase_type() == 10 || caseInfo.getCase_type() == 11) {// 病例类型 10、11 显示认证标识
                holder.thirdCertification.setVisibility(View.VISIBLE);
            } else {
                holder.thirdCertification.setVisibility(View.GONE);
            }
            if (item.showRank) {
                holder.thirdRank.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams layoutParams = holder.thirdImage.getLayoutParams();
            layoutParams.height = imageHeight;
            holder.thirdImage.setLayoutParams(layoutParams);
            holder.thirdLayout.setTag(R.id.model, caseInfo);
        } else {
            holder.thirdImage.setImageDrawable(null);
            holder.thirdName.setText("");
            holder.thirdCertification.setVisibility(View.GONE);
            holder.thirdLayout.setTag(R.id.model, null);
        }

        // Listeners are set on every bind, empty cells included. This one adapter instance handles
        // all three cells and tells them apart only by their tags.
        holder.firstLayout.setOnClickListener(this);
        holder.secondLayout.setOnClickListener(this);
        holder.thirdLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Null when the cell holds no case of this row, and the click is then ignored.
        CaseListInfoModel caseInfo = (CaseListInfoModel) v.getTag(R.id.model);
        if (caseInfo != null) {
            // Guessed cases are reported through the fragment's presenter before the detail screen
            // opens; other cases only open it.
            if (caseInfo.isGuess) {
                UserCaseViewReqModel model = new UserCaseViewReqModel();
                model.case_id = caseInfo.getCase_id();
                model.user_id = MyApplication.getInstance().getCurrentUserId();
                fragment.presenter.reportCaseView(model);
            }

            // The clicked view's context must be an Activity, because the cast throws otherwise.
            CaseDetailActivity.launch((Activity) v.getContext(), caseInfo.getCase_id());
        }
    }

    /**
     * Caches each cell's views in first, second and third fields, looked up once per inflated row
     * so binding does no lookups.
     */
    static class ThreeCasesViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout firstLayout;
        private RelativeLayout secondLayout;
        private RelativeLayout thirdLayout;
        private RoundedImageView firstImage;
        private RoundedImageView secondImage;
        private RoundedImageView thirdImage;
        private ImageView firstRank;
        private ImageView secondRank;
        private ImageView thirdRank;
        private TextView firstName;
        private TextView secondName;
        private TextView thirdName;
        private TextView firstDiscount;
        private TextView secondDiscount;
        private TextView thirdDiscount;
        private TextView firstDiscountPrice;
        private TextView secondDiscountPrice;
        private TextView thirdDiscountPrice;
        private TextView firstFree;
        private TextView secondFree;
        private TextView thirdFree;
        private TextView firstBought;
        private TextView secondBought;
        private TextView thirdBought;
        private TextView firstNoRight;
        private TextView secondNoRight;
        private TextView thirdNoRight;
        private TextView firstPrice;
        private TextView secondPrice;
        private TextView thirdPrice;
        private View firstCertification;
        private View secondCertification;
        private View thirdCertification;

        public ThreeCasesViewHolder(View itemView) {
            super(itemView);
            firstLayout = (RelativeLayout) itemView.findViewById(R.id.rl_first);
            secondLayout = (RelativeLayout) itemView.findViewById(R.id.rl_second);
            thirdLayout = (RelativeLayout) itemView.findViewById(R.id.rl_third);

            firstImage = (RoundedImageView) itemView.findViewById(R.id.iv_image_first);
            secondImage = (RoundedImageView) itemView.findViewById(R.id.iv_image_second);
            thirdImage = (RoundedImageView) itemView.findViewById(R.id.iv_image_third);
            firstRank = (ImageView) itemView.findViewById(R.id.iv_rank_first);
            secondRank = (ImageView) itemView.findViewById(R.id.iv_rank_second);
            thirdRank = (ImageView) itemView.findViewById(R.id.iv_rank_third);
            firstName = (TextView) itemView.findViewById(R.id.tv_case_name_first);
            secondName = (TextView) itemView.findViewById(R.id.tv_case_name_second);
            thirdName = (TextView) itemView.findViewById(R.id.tv_case_name_third);

            firstDiscount = (TextView) itemView.findViewById(R.id.tv_discount1);
            secondDiscount = (TextView) itemView.findViewById(R.id.tv_discount2);
            thirdDiscount = (TextView) itemView.findViewById(R.id.tv_discount3);
            firstDiscountPrice = (TextView) itemView.findViewById(R.id.tv_discount_price1);
            secondDiscountPrice = (TextView) itemView.findViewById(R.id.tv_discount_price2);
            thirdDiscountPrice = (TextView) itemView.findViewById(R.id.tv_discount_price3);
            firstFree = (TextView) itemView.findViewById(R.id.tv_free1);
            secondFree = (TextView) itemView.findViewById(R.id.tv_free2);
            thirdFree = (TextView) itemView.findViewById(R.id.tv_free3);
            firstBought = (TextView) itemView.findViewById(R.id.tv_buyed1);
            secondBought = (TextView) itemView.findViewById(R.id.tv_buyed2);
            thirdBought = (TextView) itemView.findViewById(R.id.tv_buyed3);
            firstNoRight = (TextView) itemView.findViewById(R.id.no_right1);
            secondNoRight = (TextView) itemView.findViewById(R.id.no_right2);
            thirdNoRight = (TextView) itemView.findViewById(R.id.no_right3);
            firstPrice = (TextView) itemView.findViewById(R.id.tv_price_1);
            secondPrice = (TextView) itemView.findViewById(R.id.tv_price_2);
            thirdPrice = (TextView) itemView.findViewById(R.id.tv_price_3);

            firstCertification = itemView.findViewById(R.id.iv_certification1);
            secondCertification = itemView.findViewById(R.id.iv_certification2);
            thirdCertification = itemView.findViewById(R.id.iv_certification3);
        }
    }

    /**
     * One row's data: the showRank flag turns on rank icons for every filled cell, and the list
     * supplies the cells in order.
     */
    public static class ThreeCasesItem implements me.drakeet.multitype.Item {

        boolean showRank;
        List<CaseListInfoModel> cases;

        public ThreeCasesItem(boolean showRank, List<CaseListInfoModel> caseList) {
            this.showRank = showRank;
            cases = caseList;
        }

        /**
         * Stores the given list itself, without copying, so the new cases appear the next time the
         * row is bound.
         */
        public void setCases(List<CaseListInfoModel> cases) {
            this.cases = cases;
        }
    }
}
