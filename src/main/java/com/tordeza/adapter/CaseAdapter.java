/*
 * Binds case records to list rows that show a sized rounded photo, a display name and a
 * certification badge. getView reuses a recycled row when one is passed in, or else inflates the
 * layout and attaches a CaseHolder to it. It then fills the holder from the record at that
 * position. Each row also carries its record under the R.id.model tag, so click handling elsewhere
 * can get the record back from the view.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.tordeza.view.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseAdapter extends BaseAbstractAdapter<CaseInfoFromCaseStore> {
    /**
     * Base size that each photo's width and height are derived from; it is set once in the
     * constructor.
     */
    private int imageSize;
    private ImageLoaderUtil imageLoader;

    public CaseAdapter(Context context, int imageSize) {
        super(context);
        this.imageSize = imageSize;
        imageLoader = ImageLoaderUtil.getInstance();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When a patch redirect is installed and PatchProxy reports support for this method, the
        // dispatched result replaces the body below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4738)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4738);
        } else {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_latest_on_line_case, parent, false);
                // the holder tags itself onto the view
                new CaseHolder(convertView);
            }
            CaseHolder holder = (CaseHolder) convertView.getTag();
            ViewGroup.LayoutParams params = holder.photo.getLayoutParams();
            // Integer division is used throughout. For imageSize 1000 the width is 333 and the
            // height is 333 / 5 * 4 = 264, roughly a 5:4 frame.
            params.width = imageSize / 3;
            params.height = imageSize / 3 / 5 * 4;
            holder.photo.setLayoutParams(params);
            CaseInfoFromCaseStore model = list.get(position);
            holder.name.setText(model.getDisplay_name());
            // Concatenation hands the loader a String even when the icon is null, which becomes
            // the text null.
            String imageAddress = "" + model.getCase_icon();
            imageLoader.loadImage(imageAddress, holder.photo);
            holder.itemView.setTag(R.id.model, model);
            // Both branches are needed because a recycled row keeps the badge visibility left by
            // its previous record.
            if (model.getCase_type() == 10 || model.getCase_type() == 11) {
                holder.certification.setVisibility(View.VISIBLE);
            } else {
                holder.certification.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    private static class CaseHolder {
        private View itemView;
        private RoundedImageView photo;
        private TextView name;
        private ImageView certification;

        public CaseHolder(View itemView) {
            this.itemView = itemView;
            photo = (RoundedImageView) itemView.findViewById(R.id.iv_case_photo);
            name = (TextView) itemView.findViewById(R.id.tv_case_name);
            certification = (ImageView) itemView.findViewById(R.id.iv_certification);
            itemView.setTag(this);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
