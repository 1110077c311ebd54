/*
 * Shows case guide beans as title rows named after their file, minus the extension. bindGuide tags
 * each title view with the bean itself. GuideClickListener reads the bean back and hands it to the
 * OnGuideClickListener supplied to the constructor.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.response.GetCaseGuideListResModel;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * 指引文件列表
 */
public class GuideListAdapter extends ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        bindGuide((TitleViewHolder) viewHolder, (GuideItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Read on every tap; may be null.
     */
    OnGuideClickListener listener;

    public GuideListAdapter(OnGuideClickListener listener) {
        this.listener = listener;
    }

    protected TitleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_medicine_about_list, parent, false));
    }

    /**
     * The title and tag are set when the bean exists and has a non-empty file name, and cleared
     * otherwise. The click listener is attached in every case.
     */
    protected void bindGuide(TitleViewHolder holder, GuideItem data) {

        // The null check comes first, so getFile_name is never called on a null bean.
        if (data.caseGuide != null && !TextUtils.isEmpty(data.caseGuide.getFile_name())) {
            String fileName = data.caseGuide.getFile_name();
            // strip the file extension, if there is one
            int dotIndex = fileName.lastIndexOf(".");
            // With "a.b.docx" the last dot is at index 3, so the title is "a.b"; a name without a
            // dot is kept whole.
            String title = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
            holder.titleView.setText(title);
            // The bean, not the title, becomes the tag, so the listener gets the whole guide
            // record.
            holder.titleView.setTag(R.id.model, data.caseGuide);
        } else {
            holder.titleView.setText("");
            // Resetting the tag keeps a recycled view from reporting the guide it showed before.
            holder.titleView.setTag(R.id.model, null);
        }

        // A fresh GuideClickListener per bind only holds the adapter; the tag is read when the row
        // is tapped.
        holder.titleView.setOnClickListener(new GuideClickListener(this));
    }

    /**
     * Wraps one bean, which may be null.
     */
    public static class GuideItem implements Item {
        GetCaseGuideListResModel.DataBean caseGuide;


        public GuideItem(GetCaseGuideListResModel.DataBean caseGuide) {
            this.caseGuide = caseGuide;
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        View dividerView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dividerView = itemView.findViewById(R.id.view_divider);
        }
    }



    public interface OnGuideClickListener {
        void onItemClick(GetCaseGuideListResModel.DataBean item);
    }
}
