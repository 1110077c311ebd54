/*
 * Shows a tip row whose click handling belongs to CourseKnowledgeActivity. The provider is built
 * with that activity, and each bind attaches the activity's tipClickListener to the publish_tip
 * view. The holder looks up that view once, and PublishTipItem carries no data.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.tordeza.activity.CourseKnowledgeActivity;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class PublishTipProvider extends ItemViewProvider<PublishTipProvider.PublishTipItem, PublishTipProvider.PublishTipViewHolder> {

    /**
     * Held for the provider's lifetime. tipClickListener is read from it on every bind, so rows
     * get whatever listener the activity holds at that moment.
     */
    CourseKnowledgeActivity activity;

    public PublishTipProvider(CourseKnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected PublishTipViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PublishTipViewHolder(inflater.inflate(R.layout.item_knowledage_comment, parent, false));
    }

    @Override
    protected void onBindViewHolder(PublishTipViewHolder holder, PublishTipItem item) {
        holder.tipView.setOnClickListener(activity.tipClickListener);
    }

    public static class PublishTipViewHolder extends RecyclerView.ViewHolder {

        View tipView;

        public PublishTipViewHolder(View itemView) {
            super(itemView);
            tipView = itemView.findViewById(R.id.publish_tip);
        }
    }

    public static class PublishTipItem implements Item {

        public PublishTipItem() {
        }

    }


}
