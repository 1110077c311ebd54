/*
 * Row provider for one diagnosis line in a clinic record: a gray number, an optional inline icon
 * chosen by kind, then the diagnosis text, all in one TextView. bindDiagnose builds a
 * SpannableStringBuilder piece by piece and reads the builder length before each piece, so every
 * span covers only its own piece. The framework's create and bind calls forward to inflateHolder
 * and bindDiagnose.
 */
package com.tordeza.clinic.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
 * desc   : 问诊记录，诊断绑定
 * </pre>
 */
public class ClinicRecordDiagnoseDelegate extends ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for ClinicRecordDiagnoseItem.
        bindDiagnose((ClinicRecordDiagnoseHolder) holder, (ClinicRecordDiagnoseItem) item);
    }

    //创建视图holder
    protected ClinicRecordDiagnoseHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 965)) {
            return (ClinicRecordDiagnoseHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 965);
        } else {
            return new ClinicRecordDiagnoseHolder(inflater.inflate(R.layout.item_clinic_record_diagnose, parent, false));
        }
    }

    protected void bindDiagnose(ClinicRecordDiagnoseHolder holder, ClinicRecordDiagnoseItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 966)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 966);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(String.valueOf(item.number)).append(".");
            // The gray span is set before anything else is appended, so it covers only the number
            // and the period.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.contentText.getContext(), R.color.gray4)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Start of the icon placeholder, taken after the prefix so the ImageSpan does not
            // cover the number.
            int start = builder.length();
            // Kind 2 uses the antidiastole icon and kind 1 the diagnose icon; any other kind adds
            // no placeholder and no icon.
            if (item.kind == 2) {
                // The ImageSpan draws the icon in place of these three placeholder characters, so
                // the characters themselves are not shown.
                builder.append("img");
                builder.setSpan(new ImageSpan(holder.contentText.getContext(), R.mipmap.ic_text_antidiastole),
                        start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.kind == 1){
                builder.append("img");
                builder.setSpan(new ImageSpan(holder.contentText.getContext(), R.mipmap.ic_text_diagnose), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // For example, number 2, kind 1 and text "Flu" give a gray "2.", the diagnose icon,
            // then " Flu". With empty text, only the number and icon remain.
            if (!TextUtils.isEmpty(item.text)) {
                builder.append(" ").append(item.text);
            }
            holder.contentText.setText(builder);
        }

    }

    static class ClinicRecordDiagnoseHolder extends RecyclerView.ViewHolder {
        TextView contentText;

        public ClinicRecordDiagnoseHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    public static class ClinicRecordDiagnoseItem implements Item {
        /**
         * Diagnosis text; it may be null or empty, which bindDiagnose checks.
         */
        String text;
        int number;
        /**
         * Selects the icon: 1 for diagnose, 2 for antidiastole, and any other value for none.
         */
        int kind;

        public ClinicRecordDiagnoseItem(String text, int number, int kind) {
            this.text = text;
            this.number = number;
            this.kind = kind;
        }
    }
}
