/*
 * Renders one image of a question in a multi-type list, loads it through ImageLoaderUtil, and
 * makes it open a multi-image viewer when tapped. Each item carries its own path plus the index
 * and the whole image array of the question, so the viewer can start at the tapped image. Binding
 * packs these three values into an ImageEntry tag, and ImageClickListener reads that tag back.
 */
package com.tordeza.questionbank.answer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.questionbank.R;
import com.tordeza.questionbank.model.entry.ImageEntry;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class QuestionImageAdapter extends ItemViewProvider {
    /**
     * Package-private because ImageClickListener uses it to launch the viewer.
     */
    Context context;
    private ImageLoaderUtil imageLoader;
    public QuestionImageAdapter(Context context) {
        this.context = context;
        // The loader is fetched once here and reused on every bind.
        imageLoader=ImageLoaderUtil.getInstance();
    }

    // The base binder is untyped; forward to the typed bind method.
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindImage((ImageViewHolder) holder, (ImageItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected ImageViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ImageViewHolder(inflater.inflate(R.layout.item_question_image, parent, false));
    }

    protected void bindImage(ImageViewHolder holder, ImageItem item) {
        String path=item.getPath();
        int index=item.getIndex();
        String[] imageArray=item.getImageArray();
        // The entry is rebuilt on each bind so the tag matches the item now shown in this recycled
        // holder.
        ImageEntry entry=new ImageEntry(index,path,imageArray);
        holder.imageView.setTag(R.id.model,entry);
        imageLoader.loadImage(path,holder.imageView);
        holder.imageView.setOnClickListener(new ImageClickListener(this));

    }

    public static class ImageItem implements Item{

        private String path;
        private int index;
        private String[] imageArray;

        /**
         * Note the argument order: the array comes first, then the path, then the index.
         */
        public ImageItem(String[] imageArray, String path,int index){
            this.path=path;
            this.index=index;
            this.imageArray=imageArray;
        }
        public String[] getImageArray() {
            return imageArray;
        }

        public int getIndex() {
            return index;
        }

        public String getPath() {
            return path;
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView= (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }



}
