/*
 * Shows an audio entry of a multi-type list as a tappable image, and opens QuestionVideoActivity
 * with the entry's path when it is tapped. Binding stores the path as a view tag under R.id.model,
 * and AudioClickListener reads that same tag back from the clicked view, so both sides must use
 * the same key.
 */
package com.tordeza.questionbank.answer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordeza.questionbank.R;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class AudioAdapter extends ItemViewProvider {

    private Context context;
    public AudioAdapter(Context context) {
        this.context=context;
    }

    // The base binder is untyped; forward to the typed bind method.
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindAudio((AudioViewHolder) holder, (AudioItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected AudioViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new AudioViewHolder(inflater.inflate(R.layout.item_question_audio, parent, false));
    }

    protected void bindAudio(AudioViewHolder holder, AudioItem item) {
        // Holders are recycled, so the tag is rewritten on every bind; otherwise a tap would open
        // the path of an earlier item.
        holder.imageView.setTag(R.id.model,item.path);
        holder.imageView.setOnClickListener(new AudioClickListener(this));
    }

    class AudioViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        public AudioViewHolder(View itemView) {
            super(itemView);
            imageView= (ImageView) itemView.findViewById(R.id.iv_audio);
        }

    }

    public static class AudioItem implements Item{
        String path;
        public AudioItem(String path){
            this.path=path;
        }

    }
}
