/*
 * Displays comments in a list and also defines the shape of a comment response. Each bind copies a
 * CommentItem's name, date and content into the three text views the holder found at creation.
 * CommentResponse extends BaseModel and wraps a CommentData with a count and a list of CommentItem
 * objects. Because CommentItem implements Item, those objects can be placed in the list directly.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.model.BaseModel;

import java.util.List;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class KnowledgeCommentProvider extends ItemViewProvider<KnowledgeCommentProvider.CommentItem, KnowledgeCommentProvider.CommentViewHolder> {

    @Override
    protected CommentViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CommentViewHolder(inflater.inflate(R.layout.item_knowledage_comment_2, parent, false));
    }

    @Override
    protected void onBindViewHolder(CommentViewHolder holder, CommentItem item) {
        holder.nameView.setText(item.getName());
        holder.dateView.setText(item.getDate());
        holder.contentView.setText(item.getContent());
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView dateView;
        TextView contentView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            dateView = (TextView) itemView.findViewById(R.id.date_tv);
            contentView = (TextView) itemView.findViewById(R.id.content_tv);
        }
    }

    public static class CommentItem implements Item {

        public String id;
        public String subtitle;
        public String content;
        public String date;
        public String name;

        /**
         * Leaves every field null; the public fields are then assigned directly.
         */
        public CommentItem() {
        }

        /**
         * Sets only id, subtitle and content. Name and date stay null, so a row bound from such an
         * item passes null to those two text views.
         */
        public CommentItem(String id, String subtitle, String content) {
            this.id = id;
            this.subtitle = subtitle;
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }

    public static class CommentResponse extends BaseModel {

        public CommentData data;

        public static class CommentData {

            /**
             * Stored separately from items; nothing here derives it from the list size.
             */
            public int count;
            public List<CommentItem> items;
        }
    }

}
