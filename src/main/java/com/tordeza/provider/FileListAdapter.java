/*
 * Shows a list of plain file names as title rows. bindFile puts the name without its extension on
 * screen but tags the view with the full name. FileClickListener passes that full name to the
 * OnFileClickListener given to the constructor.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * 文件列表
 */
public class FileListAdapter extends ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        bindFile((TitleViewHolder) viewHolder, (FileItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Null is allowed; taps are then ignored.
     */
    OnFileClickListener listener;

    public FileListAdapter(OnFileClickListener listener) {
        this.listener = listener;
    }

    protected TitleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_medicine_about_list, parent, false));
    }

    /**
     * The title and tag are set from a non-empty name and cleared otherwise. The click listener is
     * attached either way.
     */
    protected void bindFile(TitleViewHolder holder, FileItem data) {

        // TextUtils.isEmpty treats null and "" alike, so both take the else branch.
        if (!TextUtils.isEmpty(data.fileName)) {
            String fileName = data.fileName;
            // strip the file extension, if there is one
            int dotIndex = fileName.lastIndexOf(".");
            // "report.final.pdf" has its last dot at index 12 and shows as "report.final";
            // "README" has no dot and shows unchanged.
            String title = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
            holder.titleView.setText(title);
            // The full name, extension included, is what the listener receives.
            holder.titleView.setTag(R.id.model, data.fileName);
        } else {
            holder.titleView.setText("");
            // Clearing the tag matters because views are recycled; without it a reused row would
            // report the file it showed before.
            holder.titleView.setTag(R.id.model, null);
        }

        holder.titleView.setOnClickListener(new FileClickListener(this));
    }

    /**
     * fileName may be null or empty; bindFile handles both.
     */
    public static class FileItem implements Item {
        String fileName;

        public FileItem(String fileName) {
            this.fileName = fileName;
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



    public interface OnFileClickListener {
        void onItemClick(String fileName);
    }
}
