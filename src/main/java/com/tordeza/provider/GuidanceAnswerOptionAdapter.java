/*
 * Renders one selectable option of a health guidance question: its label in a styled badge and its
 * content text beside it. onCreateViewHolder inflates the row into an AnswerOptionViewHolder.
 * onBindViewHolder fills it from an AnswerOptionItem and styles the badge as selected when the
 * label appears in the item's selectedOptions string, using the constructor's Context for colors.
 * Both steps first offer the call to an installed patch redirect.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuidanceAnswerOptionAdapter extends me.drakeet.multitype.ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Source of the badge colors used in bindOption.
     */
    private Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, me.drakeet.multitype.Item listItem) {
        bindOption((AnswerOptionViewHolder) viewHolder, (AnswerOptionItem) listItem);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    public GuidanceAnswerOptionAdapter(Context context) {
        this.context = context;

    }

    protected AnswerOptionViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this,
                patchRedirect, false, 5659)) {
            return (AnswerOptionViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this,
                    patchRedirect, false, 5659);
        }
        return new AnswerOptionViewHolder(inflater.inflate(R.layout.item_guidance_answer_option, parent, false));
    }

    protected void bindOption(AnswerOptionViewHolder viewHolder, AnswerOptionItem caseModel) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{viewHolder, caseModel}, this, patchRedirect, false, 5660)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, caseModel}, this, patchRedirect, false, 5660);
            return;
        }
        String option = caseModel.optionText;
        String text = caseModel.optionContent;
        String selectedOptions = caseModel.selectedOptions;
        // Null or empty content is replaced by an empty string, so the content view always
        // receives a non-null value.
        if (TextUtils.isEmpty(text))
            text = "";
        viewHolder.answerText.setText(option);
        viewHolder.contentText.setText(text);
        viewHolder.answerText.setBackgroundResource(R.drawable.bg_health_guidance_not_select);
        viewHolder.answerText.setTextColor(ContextCompat.getColor(context, R.color.gray3));
        // Selection is a substring test on one string. For example, selectedOptions "AC" marks
        // options A and C as selected and leaves B unselected. selectedOptions must not be null,
        // or this line throws NullPointerException.
        if (selectedOptions.contains(option)) {
            viewHolder.answerText.setBackgroundResource(R.drawable.bg_health_guidance_select);
            viewHolder.answerText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            viewHolder.answerText.setBackgroundResource(R.drawable.bg_health_guidance_not_select);
            viewHolder.answerText.setTextColor(ContextCompat.getColor(context, R.color.gray3));
        }
    }


    static class AnswerOptionViewHolder extends RecyclerView.ViewHolder {
        TextView answerText;
        TextView contentText;
        LinearLayout optionLayout;

        public AnswerOptionViewHolder(View itemView) {
            super(itemView);

            answerText = (TextView) itemView.findViewById(R.id.tv_answer_option);
            contentText = (TextView) itemView.findViewById(R.id.tv_answer_content);
            optionLayout = (LinearLayout) itemView.findViewById(R.id.ll_option);
        }
    }


    /**
     * Carries the option label, its content text and the string of all selected labels that
     * bindOption searches.
     */
    public static class AnswerOptionItem implements me.drakeet.multitype.Item {

        String optionText;
        String optionContent;
        String selectedOptions;

        public AnswerOptionItem(String optionText, String optionContent, String selectedOptions) {
            this.optionText = optionText;
            this.optionContent = optionContent;
            this.selectedOptions = selectedOptions;
        }
    }
}
