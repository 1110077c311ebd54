/*
 * Binds author entries to list rows, each showing the author name and one line joining job,
 * education and organization. Tapping that line hands a TextItemClickListener this adapter and the
 * joined text. The adapter owns a single InfoPopupWindow that every row shares, and showPopup
 * toggles it open or closed.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.model.entry.CaseInfoModel;
import com.tordeza.view.InfoPopupWindow;

public class AuthorAdapter extends BaseAbstractAdapter<CaseInfoModel.AuthorModel> {
    private InfoPopupWindow popup;

    public AuthorAdapter(Context context) {
        super(context);
        popup = new InfoPopupWindow(context);
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AuthorViewHolder holder;
        // Recycling: a fresh row is inflated with its holder stored in its tag, and a reused row
        // gets its holder back from that tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_author_info, viewGroup, false);
            holder = new AuthorViewHolder();
            holder.infoText = (TextView) view.findViewById(R.id.tv_author_info);
            holder.nameText = (TextView) view.findViewById(R.id.tv_author_name);
            holder.lineView = (TextView) view.findViewById(R.id.tv_line);
            view.setTag(holder);
        } else {
            holder = (AuthorViewHolder) view.getTag();
        }
        CaseInfoModel.AuthorModel model=list.get(position);
        if(model!=null){
            // Java string concatenation turns a null part into the word "null". With all three
            // parts empty the result is two spaces, which trims to empty and hides the divider.
            String infoText=model.getJob()+" "+model.getEducation()+" "+model.getOrganization();
            holder.nameText.setText(model.getAuthor());
            holder.infoText.setText(infoText);
            if (TextUtils.isEmpty(infoText.trim())) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            holder.infoText.setOnClickListener(new TextItemClickListener(this,infoText));

        }
        return view;
    }

    /**
     * Toggles the shared popup. If any row's popup is showing, a tap only dismisses it without
     * showing new text; otherwise the text is set and the popup drops down below the anchor view.
     */
    final void showPopup(String infoText,View anchorView){
        if(popup.isShowing()){
            popup.dismiss();
        }else{
            popup.setInfoText(infoText);
            popup.showAsDropDown(anchorView);
        }
    }


    static class AuthorViewHolder {
        TextView infoText;
        TextView nameText;
        TextView lineView;

    }
}
