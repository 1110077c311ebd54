/*
 * Binds case list rows. Each row shows a cover image loaded from a URL, the case name (with a
 * search keyword highlighted when one is set), a certification badge for certain case types, the
 * organization, an author line and the complaint text. getView reuses recycled rows through a
 * ViewHolder kept as the row's plain tag. It also stores the bound model under a keyed tag so
 * other code holding the row can read it back.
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
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.tools.AppHelper;
import com.tordeza.view.RoundedImageView;

public class CaseListAdapter3 extends BaseAbstractAdapter<CaseListInfoModel> {
    /**
     * Null means no highlighting. getView reads this on each bind, and the setter does not refresh
     * the list itself, so the new keyword shows only after the rows are bound again.
     */
    private String highlightKeyword;

    public CaseListAdapter3(Context context) {
        super(context);
    }

    public void setHighlightKeyword(String keyword) {
        highlightKeyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_case_list, parent, false);
            holder = new ViewHolder();
            holder.coverImage = convertView.findViewById(R.id.iv_image);
            holder.caseName = convertView.findViewById(R.id.tv_case_name);
            holder.patientInfo = convertView.findViewById(R.id.tv_patient_info);
            holder.author = convertView.findViewById(R.id.tv_author);
            holder.organization = convertView.findViewById(R.id.tv_organization);
            holder.price = convertView.findViewById(R.id.tv_price);
            holder.certificationIcon = convertView.findViewById(R.id.iv_certification);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        CaseListInfoModel entry = getItem(position);
        // Appending "" always hands the loader a String; a null icon value becomes the text
        // "null".
        ImageLoaderUtil.getInstance().loadImage(entry.getCase_icon() + "", holder.coverImage);
        if (highlightKeyword != null) {
            AppHelper.highlightChars(holder.caseName, highlightKeyword, entry.getCase_name());
        } else {
            holder.caseName.setText(entry.getCase_name());
        }
        // Only case types 10 and 11 show the certification icon. Every other type sets it to GONE,
        // which also clears a badge left over on a recycled row.
        if ((entry.getCase_type() == 10) || (entry.getCase_type() == 11)) {
            holder.certificationIcon.setVisibility(View.VISIBLE);
        } else {
            holder.certificationIcon.setVisibility(View.GONE);
        }

        holder.organization.setText(entry.getCase_org());
        // The empty-title check passes "" into the case_author_info format instead of a null or
        // empty title.
        holder.author.setText(holder.author.getContext().getString(R.string.case_author_info, entry.getAuthor_name(),
                                                                        TextUtils.isEmpty(entry.getAuthor_title()) ? "" : entry.getAuthor_title()));
        holder.patientInfo.setText(TextUtils.isEmpty(entry.getCase_complaint()) ? "" : entry.getCase_complaint());

        // The layout resource ID serves only as a key here, so this keyed tag sits beside the
        // holder stored with setTag(holder) and does not replace it.
        convertView.setTag(R.layout.item_case_list, entry);
        return convertView;
    }


    static class ViewHolder {
        RoundedImageView coverImage;
        TextView caseName;
        TextView patientInfo;
        TextView author;
        TextView organization;
        TextView price;
        ImageView certificationIcon;
    }
}
