/*
 * Row provider for a numbered guidance question in a list. bindQuestion writes the item's index
 * and text into one TextView as "index.text", or clears the view when the text is null or empty.
 * The framework's create and bind calls forward to inflateHolder and bindQuestion.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * <pre>
 * desc   : 导诊问题
 * </pre>
 */
public class GuidanceQuestionDelegate extends ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for GuidanceQuestionItem.
        bindQuestion((GuidanceQuestionHolder) holder, (GuidanceQuestionItem) item);
    }

    //创建视图holder
    protected GuidanceQuestionHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        // A patch that claims this call returns its own holder instead of inflating the layout.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 953)) {
            return (GuidanceQuestionHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 953);
        } else {
            return new GuidanceQuestionHolder(inflater.inflate(R.layout.item_guidance_question, parent, false));
        }
    }

    protected void bindQuestion(GuidanceQuestionHolder holder, GuidanceQuestionItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 954)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 954);
        } else {
            // Null or empty text clears the TextView, so a recycled row shows nothing from before.
            if (!TextUtils.isEmpty(item.text)) {
                // For example, index 4 and text "Any fever?" show "4.Any fever?", with no space
                // after the period.
                holder.questionText.setText(item.index + "." + item.text);
            } else {
                holder.questionText.setText("");
            }
        }
    }


    static class GuidanceQuestionHolder extends RecyclerView.ViewHolder {

        TextView questionText;

        public GuidanceQuestionHolder(View itemView) {
            super(itemView);
            // Looked up once here, so binds reuse the reference.
            questionText = (TextView) itemView.findViewById(R.id.tv_question);

        }
    }

    public static class GuidanceQuestionItem implements Item {
        String text;
        /**
         * Display number shown as given; it is not derived from the adapter position.
         */
        int index;

        public GuidanceQuestionItem(int index, String text) {
            this.text = text;
            this.index = index;
        }
    }
}
