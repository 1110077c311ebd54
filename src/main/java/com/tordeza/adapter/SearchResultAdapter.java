/*
 * Shows disease search hits as rows with a name and a count. AppHelper.highlightChars marks the
 * stored keyword in the name, and the count is formatted through the blank string resource.
 * setKeyword only stores the term, and getView reads it at bind time, so visible rows keep their
 * old highlighting until they are bound again.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.model.response.SearchDiseaseResModel;
import com.tordeza.tools.AppHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搜索结果
 */
public class SearchResultAdapter extends BaseAbstractAdapter<SearchDiseaseResModel.InfolistBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String keyword;

    public SearchResultAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When changeQuickRedirect is non-null and PatchProxy accepts this method id, the view
        // PatchProxy returns replaces the body below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4697)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4697);
        }
        SearchResultViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_search_result, parent, false);
            holder = new SearchResultViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_disease_name);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_disease_count);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultViewHolder) convertView.getTag();
        }

        SearchDiseaseResModel.InfolistBean model = getItem(position);
        AppHelper.highlightChars(holder.nameText, keyword, model.getName());
        // The total is formatted into R.string.blank, using the context inherited from the base
        // adapter.
        holder.countText.setText(context.getString(R.string.blank, model.getTotal()));
        // The model is stored under the R.layout.item_search_result key, separate from the holder
        // in the default tag.
        convertView.setTag(R.layout.item_search_result, model);

        return convertView;
    }

    static class SearchResultViewHolder {
        TextView nameText;
        TextView countText;
    }
}
