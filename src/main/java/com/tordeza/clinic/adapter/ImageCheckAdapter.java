/*
 * Binds a numbered entry with a coloured description and a grid of media thumbnails inside a
 * multitype list. Binding builds a styled text, splits the item's ';'-joined URL string, and hands
 * the pieces to a private grid adapter that draws a thumbnail and type badge per URL. It also
 * hands them to a MediaItemClickListener that opens the tapped entry. The media type chosen on the
 * item drives both the thumbnail drawing and the click action.
 */
package com.tordeza.clinic.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.GridView4ScrollView;
import com.tordeza.clinic.ClinicResourceIds;

import java.util.Arrays;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class ImageCheckAdapter extends ItemViewProvider<ImageCheckAdapter.ImageCheckItem, ImageCheckAdapter.ImageCheckViewHolder> {
    /**
     * Row data. Index is the displayed number, mediaType picks thumbnail style and click action,
     * and visible controls the divider.
     */
    public static class ImageCheckItem implements Item {
        int index;
        int mediaType;
        String title;
        String mediaUrls;
        String description;
        boolean visible;

        /**
         * Leaves visible at its default false, so rows built this way show no divider.
         */
        public ImageCheckItem(int index, int mediaType, String title, String mediaUrls, String description) {
            this.index = index;
            this.mediaType = mediaType;
            this.title = title;
            this.mediaUrls = mediaUrls;
            this.description = description;
        }

        public ImageCheckItem(int index, int mediaType, String title, String mediaUrls, boolean visible, String description) {
            this.index = index;
            this.mediaType = mediaType;
            this.title = title;
            this.mediaUrls = mediaUrls;
            this.visible = visible;
            this.description = description;
        }
    }


    @Override
    protected ImageCheckViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ImageCheckViewHolder(inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_record_image_check, parent, false));
    }

    @Override
    protected void onBindViewHolder(ImageCheckViewHolder holder, ImageCheckItem item) {
        String mediaUrls = item.mediaUrls;
        
        // INVISIBLE rather than GONE keeps the divider's space in the layout, so row height does
        // not change.
        if(item.visible){
        	holder.divider.setVisibility(View.VISIBLE);
        }else{
        	holder.divider.setVisibility(View.INVISIBLE);
        }

        // The gray span covers only the "N." prefix. For index 2, title "Scan" and description
        // "ok", the text is "2.Scan\n  ok", with "2." gray and "\n  ok" blue.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(String.valueOf(item.index)).append(".");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.contentText.getContext(), ClinicResourceIds.ResColor.gray4)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(item.title);
        // Records where the title ends, so the blue span starts at the line break before the
        // description.
        int index = spannableStringBuilder.length();
        spannableStringBuilder.append("\n  ").append(CommUtils.formatString(item.description));
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.contentText.getContext(), ClinicResourceIds.ResColor.blue)), index, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.setText(spannableStringBuilder);
        // Clearing the adapter stops a recycled holder from still showing the previous row's
        // media.
        if (TextUtils.isEmpty(mediaUrls)) {
            holder.mediaGrid.setAdapter(null);
        } else {
            // media urls are stored as one ';'-separated string
            String[] urls = mediaUrls.split(";");
            // A new grid adapter is built on each bind, tied to this item's media type.
            MediaGridAdapter mediaGridAdapter = new MediaGridAdapter(holder.mediaGrid.getContext(), item.mediaType);
            mediaGridAdapter.setList(Arrays.asList(urls));
            holder.mediaGrid.setAdapter(mediaGridAdapter);

            // Copies each URL into a new array, which the click listener receives for this item.
            // Java's split drops trailing empty pieces, so "a;b;" gives two URLs.
            String[] mediaUrls1 = new String[urls.length];
            for (int i = 0, len = mediaUrls1.length; i < len; i++) {
                mediaUrls1[i] = new StringBuilder().append("" + urls[i]).toString();
            }
            holder.mediaGrid.setOnItemClickListener(new MediaItemClickListener(this, item, mediaUrls1));
        }
    }

    static class ImageCheckViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        GridView4ScrollView mediaGrid;
        ImageView divider;

        public ImageCheckViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_content);
            mediaGrid = (GridView4ScrollView) itemView.findViewById(ClinicResourceIds.IdRes.gv_lise);
            divider = (ImageView)itemView.findViewById(ClinicResourceIds.IdRes.iv_divider);

        }
    }

    /**
     * Grid adapter for one row's URLs. Each cell holds a preview image and a small icon that marks
     * the media kind.
     */
    private static class MediaGridAdapter extends BaseAbstractAdapter<String> {

        private int mediaType;
        private ImageLoaderUtil imageLoader;

        public MediaGridAdapter(Context context, int mediaType) {
            super(context);
            this.mediaType = mediaType;
            imageLoader = ImageLoaderUtil.getInstance();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MediaGridHolder mediaGridHolder;
            // Standard view recycling: the holder is created and attached as a tag only for a
            // newly inflated cell and is read back otherwise.
            if (convertView == null) {
                mediaGridHolder = new MediaGridHolder();
                convertView = mInflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_multimedia, parent, false);
                mediaGridHolder.mediaImage = (ImageView) convertView.findViewById(ClinicResourceIds.IdRes.iv_media);
                mediaGridHolder.typeIcon = (ImageView) convertView.findViewById(ClinicResourceIds.IdRes.iv_type);
                convertView.setTag(mediaGridHolder);
            } else {
                mediaGridHolder = (MediaGridHolder) convertView.getTag();
            }
            String url = list.get(position);
            // mediaType: 3 image, 4 video, 5 audio
            switch (mediaType) {
                case 3: {
                    // Only images load the URL itself. Video and audio cells show fixed
                    // placeholder images.
                    imageLoader.loadImage(mediaGridHolder.mediaImage.getContext(), "" + url, mediaGridHolder.mediaImage);
                    mediaGridHolder.typeIcon.setImageResource(ClinicResourceIds.DrawableRes.img_clinic_media_image);
                }
                break;
                case 4:
                    mediaGridHolder.mediaImage.setImageResource(ClinicResourceIds.DrawableRes.img_clinic_default_video);
                    mediaGridHolder.typeIcon.setImageResource(ClinicResourceIds.DrawableRes.img_clinic_media_video);
                    break;
                case 5:
                    mediaGridHolder.mediaImage.setImageResource(ClinicResourceIds.DrawableRes.img_clinic_default_audio);
                    mediaGridHolder.typeIcon.setImageResource(ClinicResourceIds.DrawableRes.img_clinic_media_audio);
                    break;
                default:
                    // Unknown types clear the type badge. Resource id 0 removes the image.
                    mediaGridHolder.typeIcon.setImageResource(0);
                    break;
            }
            return convertView;
        }

        /**
         * Caches the two image views of a grid cell so findViewById runs only when the cell is
         * inflated.
         */
        static class MediaGridHolder {
            ImageView mediaImage;
            ImageView typeIcon;
        }
    }
}
