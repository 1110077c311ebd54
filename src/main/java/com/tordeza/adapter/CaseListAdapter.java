/*
 * Shows CaseInfoFromCaseStore entries as case cards with an icon, display name, author line,
 * organization, complaint text and a certification badge. setKeyword only stores an optional
 * search term, and getView reads it on each bind to decide whether the name is highlighted. Rows
 * already on screen therefore keep their old text until the list is refreshed. Rows are recycled
 * through a holder kept in the view's tag, and PatchProxy may take over getView when a redirect is
 * installed.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.tordeza.tools.AppHelper;
import com.tordeza.view.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseListAdapter extends BaseAbstractAdapter<CaseInfoFromCaseStore> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means the name is shown without highlighting.
     */
    private String keyword;

    public CaseListAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4695)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4695);
        }
        CaseListViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_case_list, parent, false);
            holder = new CaseListViewHolder();
            holder.imageView = (RoundedImageView) convertView.findViewById(R.id.iv_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_case_name);
            holder.infoView = (TextView) convertView.findViewById(R.id.tv_patient_info);
            holder.authorView = (TextView) convertView.findViewById(R.id.tv_author);
            holder.organizationView = (TextView) convertView.findViewById(R.id.tv_organization);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.certificationView= (ImageView) convertView.findViewById(R.id.iv_certification);
            convertView.setTag(holder);
        } else {
            holder = (CaseListViewHolder) convertView.getTag();
        }

        CaseInfoFromCaseStore model = getItem(position);
        // Prefixing with "" converts the icon value to a String before it is handed to the image
        // loader.
        ImageLoaderUtil.getInstance().loadImage("" + model.getCase_icon(), holder.imageView);

        // With a keyword, AppHelper.highlightChars fills the name view; without one, the plain
        // display name is set.
        if (keyword != null) {
            AppHelper.highlightChars(holder.nameView, keyword, model.getDisplay_name());
        } else {
            holder.nameView.setText(model.getDisplay_name());
        }
        // Case types 10 and 11 show the certification badge and every other type hides it. The
        // explicit GONE keeps a recycled row from showing a badge left over from an earlier item.
        if (model.getCase_type() ==10||model.getCase_type() == 11){
            holder.certificationView.setVisibility(View.VISIBLE);
        }else{
            holder.certificationView.setVisibility(View.GONE);
        }
        holder.organizationView.setText(model.getOwner_org());
        // The case_author_info format receives the owner name and the author title, with a null or
        // empty title replaced by "".
        holder.authorView.setText(holder.authorView.getContext().getString(R.string.case_author_info,
                model.getOwner_name(), TextUtils.isEmpty(model.getAuthor_title()) ? "" : model.getAuthor_title()));
        // A null or empty complaint is shown as an empty string.
        holder.infoView.setText(TextUtils.isEmpty(model.getCase_complaint()) ? "" : model.getCase_complaint());
        // The model is tagged under the R.layout.item_case_list key, apart from the holder in the
        // default tag.
        convertView.setTag(R.layout.item_case_list, model);

        return convertView;
    }

    static class CaseListViewHolder {
        RoundedImageView imageView;
        TextView nameView;
        TextView infoView;
        TextView authorView;
        TextView organizationView;
        TextView priceView;
        ImageView certificationView;
    }
}
