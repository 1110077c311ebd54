/*
 * Lists limited-time-free cases in a RecyclerView, with a header row followed by case rows.
 * Entries are BaseItem subclasses whose type code picks the layout in onCreateViewHolder and the
 * bind method in onBindViewHolder. bindCase unwraps the LimitFreeInfoModel from a LimitFreeItem
 * and fills in the icon, title, rating, price, organisation, study count and category. Each case
 * row's root carries its model under R.id.model, plus a LimitFreeClickListener that forwards taps
 * to the callback set with setClickListener.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseRecyclerAdapter;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.LimitFreeInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LimitFreeAdapter extends BaseRecyclerAdapter<LimitFreeAdapter.BaseItem> {
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// When a patch redirect is installed and reports support for this method, its result is
		// returned instead of the body below.
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { parent, new Integer(viewType) },
				this, changeQuickRedirect, false, 4740)) {
			return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[] {
					parent, new Integer(viewType) }, this, changeQuickRedirect,
					false, 4740);
		} else {
			RecyclerView.ViewHolder viewHolder = null;
			// Only TYPE_HEAD and TYPE_ITEM produce a holder, so every entry must carry one of
			// these two codes.
			switch (viewType) {
			case BaseItem.TYPE_HEAD:
				viewHolder = new HeadHolder(mInflater.inflate(
						R.layout.layout_limit_time_free_head, parent, false));
				break;
			case BaseItem.TYPE_ITEM:
				viewHolder = new CaseViewHolder(mInflater.inflate(
						R.layout.item_case, parent, false));
				break;
			}
			return viewHolder;
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { new Integer(position) }, this,
				changeQuickRedirect, false, 4741)) {
			return (Integer) PatchProxy.accessDispatch(new Object[] { new Integer(
					position) }, this, changeQuickRedirect, false, 4741);
		} else {
			// Every position must hold a non-null entry, because its type is read directly.
			return get(position).getType();
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { holder, new Integer(position) },
				this, changeQuickRedirect, false, 4742)) {
			PatchProxy.accessDispatchVoid(new Object[] { holder, new Integer(
					position) }, this, changeQuickRedirect, false, 4742);
			return;
		}
		switch (getItemViewType(position)) {
		case BaseItem.TYPE_HEAD: {
			bindHead(holder, position);
			break;
		}
		case BaseItem.TYPE_ITEM: {
			bindCase(holder, position);
			break;
		}
		}
	}

	private void bindCase(RecyclerView.ViewHolder holder, int position) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { holder, new Integer(position) },
				this, changeQuickRedirect, false, 4743)) {
			PatchProxy.accessDispatchVoid(new Object[] { holder,
					new Integer(position) }, this, changeQuickRedirect, false,
					4743);
			return;
		}
		CaseViewHolder viewHolder = (CaseViewHolder) holder;
		// TYPE_ITEM entries must be LimitFreeItem instances for this cast to succeed.
		LimitFreeInfoModel model = ((LimitFreeItem) list.get(position))
				.getModel();
		// Concatenation passes the loader a String and turns a null icon into the text null.
		imageLoader.loadImage(mContext, "" + model.getIcon(), viewHolder.icon);
		viewHolder.titleView.setText(model.getDisplay_name());
		// The score is multiplied by ten and rounded half up to give the bar progress. For
		// example, a score of 4.25 gives 42.5, which rounds to 43.
		long progress = Math.round(model.getScore() * 10.0);
		viewHolder.ratingText.setText(mContext.getString(R.string.case_rate,
				CommUtils.formatDecimal(model.getScore())));
		viewHolder.ratingBar.setProgress((int) progress);
		viewHolder.priceText.setText(mContext.getString(R.string.mark,
				model.getPrice()));
		// These states are set on every bind so that recycled rows look the same whatever they
		// showed before.
		viewHolder.limitFreeText.setVisibility(View.VISIBLE);
		viewHolder.priceText.setTextColor(Color.GRAY);
		viewHolder.deleteView.setVisibility(View.VISIBLE);
		viewHolder.orgText.setText(model.getOrg_name());
		// INVISIBLE hides the count but, unlike GONE, keeps its space in the layout.
		viewHolder.studyCountText.setVisibility(View.INVISIBLE);
		viewHolder.studyCountText.setText(mContext.getString(
				R.string.case_study_count, model.getStudy_count()));
		viewHolder.categoryText.setText(model.getSpecialty_classify_name());
		// The click listener receives root, so the callback can read this model from the
		// R.id.model tag.
		viewHolder.root.setTag(R.id.model, model);
		// A new listener is made on each bind, and it looks up clickListener only when the row is
		// tapped.
		viewHolder.root.setOnClickListener(new LimitFreeClickListener(this));

		// Both branches run because rows are recycled; GONE also removes the badge's space from
		// the layout.
		if (model.getCase_type() == 10 || model.getCase_type() == 11) {
			viewHolder.certification.setVisibility(View.VISIBLE);
		} else {
			viewHolder.certification.setVisibility(View.GONE);
		}
	}

	private void bindHead(RecyclerView.ViewHolder holder, int position) {

	}

	public void setClickListener(IClickItemListener clickListener) {
		this.clickListener = clickListener;
	}

	static class HeadHolder extends RecyclerView.ViewHolder {
		ImageView photo;
		View root;

		public HeadHolder(View itemView) {
			super(itemView);
			root = itemView;
			photo = (ImageView) root.findViewById(R.id.iv_free_photo);
		}
	}

	static class CaseViewHolder extends RecyclerView.ViewHolder {
		View root;
		ImageView icon;
		ImageView certification;
		TextView titleView;
		RatingBar ratingBar;
		TextView ratingText;
		TextView priceText;
		TextView orgText;
		TextView studyCountText;
		TextView categoryText;
		TextView limitFreeText;
		View deleteView;

		public CaseViewHolder(View itemView) {
			super(itemView);
			root = itemView;
			icon = (ImageView) root.findViewById(R.id.iv_image);
			certification = (ImageView) root.findViewById(R.id.iv_certification);
			titleView = (TextView) root.findViewById(R.id.tv_title);
			ratingBar = (RatingBar) root.findViewById(R.id.rb_rate);
			ratingText = (TextView) root.findViewById(R.id.tv_rate);
			priceText = (TextView) root.findViewById(R.id.tv_price);
			orgText = (TextView) root.findViewById(R.id.tv_org);
			studyCountText = (TextView) root.findViewById(R.id.tv_study_count);
			categoryText = (TextView) root.findViewById(R.id.tv_category);
			limitFreeText = (TextView) root.findViewById(R.id.tv_limit_time_free);
			deleteView = root.findViewById(R.id.view_delete);
		}
	}

	/**
	 * Row model that holds only a type code, which also serves as the RecyclerView view type.
	 */
	public static class BaseItem {
		public static final int TYPE_HEAD = 0;
		public static final int TYPE_ITEM = 1;

		private int type;

		public BaseItem(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}

	public static class HeadItem extends BaseItem {

		public HeadItem(int type) {
			super(TYPE_HEAD);
		}

	}

	/**
	 * Case row that wraps one LimitFreeInfoModel for bindCase.
	 */
	public static class LimitFreeItem extends BaseItem {

		private LimitFreeInfoModel model;

		public LimitFreeItem(LimitFreeInfoModel model) {
			super(TYPE_ITEM);
			this.model = model;
		}

		public LimitFreeInfoModel getModel() {
			return model;
		}
	}

	private ImageLoaderUtil imageLoader;
	/**
	 * Package-private so LimitFreeClickListener can read it. While it is null, taps are ignored.
	 */
	IClickItemListener clickListener;

	public LimitFreeAdapter(Context context) {
		super(context);
		imageLoader = ImageLoaderUtil.getInstance();
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
