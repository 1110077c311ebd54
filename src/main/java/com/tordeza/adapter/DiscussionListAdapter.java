/*
 * Binds discussion topic rows for a list. Each row shows an optional image grid, a title with an
 * optional essence badge and keyword highlight, a poster name and avatar chosen by dispose type, a
 * reply count, a time, a board name and an optional case link. getView reuses rows through a view
 * holder kept in each row view's default tag. It builds the title in a SpannableStringBuilder and
 * highlights only after the badge and title are appended, so the highlight offsets line up. A
 * nested adapter sizes and loads thumbnails taken from a semicolon-separated picture string.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.tordeza.view.BlankClickGridView;
import com.tordeza.view.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DiscussionListAdapter extends BaseAbstractAdapter<DiscussionTopicListItemModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageLoaderUtil imageLoader = ImageLoaderUtil.getInstance();
    /**
     * Search text to colour red inside titles. Null or empty turns highlighting off, and a new
     * value affects only rows bound after it is set.
     */
    private String keyword;
    /**
     * Built once in the constructor and set on every row's reply count.
     */
    private Drawable replyIcon;
    /**
     * Receives avatar taps through AvatarClickListener. It may stay null, and then those taps do
     * nothing.
     */
    IClickItemListener itemListener;

    public DiscussionListAdapter(Context context) {
        super(context);
        // The reply mipmap is passed through ImageUtils.changeColor with the disabled-icon colour,
        // and the result is kept in replyIcon.
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_discussion_reply);
        replyIcon = ImageUtils.changeColor(drawable, ContextCompat.getColor(context, R.color.icon_disable));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setItemListener(IClickItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 关键字高亮
     */
    private void highlightKeyword(String keyword, String text, SpannableStringBuilder builder, boolean isEssence) {
        // Colours the first occurrence of the keyword in the title red within the builder. Offsets
        // come from searching the plain title, so when the essence badge was prepended they shift
        // by the four characters of "img ". Example: title "new key" with keyword "key" gives
        // index 4, so the span covers 4..7 without the badge and 8..11 with it.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{keyword, text, builder, new Boolean(isEssence)}, this, changeQuickRedirect, false, 4674)) {
            PatchProxy.accessDispatchVoid(new Object[]{keyword, text, builder, new Boolean(isEssence)}, this, changeQuickRedirect, false, 4674);
            return;
        }
        // Adds no span when the keyword is null or empty, or when the title is null or does not
        // contain it.
        if (TextUtils.isEmpty(keyword) || text == null || !text.contains(keyword)) {
            return;
        }
        int i = text.indexOf(keyword);
        if (isEssence) {
            // 跳过精华图标占位的 "img "
            builder.setSpan(new ForegroundColorSpan(Color.RED), i += 4, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(Color.RED), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Binds one topic row. The badge is appended first, then the title, then the highlight is
     * applied, because highlightKeyword assumes the builder holds exactly that content.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4675)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4675);
        }

        DiscussionViewHolder holder;
        // A new row inflates the layout, and the holder constructor stores itself in the row's
        // tag. A recycled row reads that holder back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_new_discussion_zone, parent, false);
            holder = new DiscussionViewHolder(convertView);
        } else {
            holder = (DiscussionViewHolder) convertView.getTag();
        }
        DiscussionTopicListItemModel item = list.get(position);

        int disposeType = item.getDispose_type();
        int ifEssence = item.getIf_essence();
        String topic = item.getTitle();
        String images = item.getPic_content();

        // With no picture string the grid is hidden. Otherwise new tap listeners that capture this
        // row's model are set on each bind, so taps on a recycled grid open this row's topic.
        if (TextUtils.isEmpty(images)) {
            holder.imageGrid.setVisibility(View.GONE);
        } else {
            holder.imageGrid.setVisibility(View.VISIBLE);
            holder.imageGrid.setOnTouchBlankPositionListener(new GridBlankClickListener(this, item));
            holder.imageGrid.setOnItemClickListener(new GridItemClickListener(this, item));

            List<String> urlList = new ArrayList<>();
            // URLs are separated by semicolons, so "a;b;c" gives three entries. Empty pieces
            // between doubled separators are kept, and String.split drops trailing empty pieces.
            String[] imageArray = images.split(";");
            if (imageArray.length > 0) {
                for (String image: imageArray) {
                    urlList.add("" + image);
                }
            }
            // One or two images use two columns and three or more use three, matching the cell
            // sizes the nested adapter computes.
            if (urlList.size() <= 2) {
                holder.imageGrid.setNumColumns(2);
            } else {
                holder.imageGrid.setNumColumns(3);
            }

            // A new grid adapter is built on every bind, so a recycled row's grid shows only this
            // row's images.
            ImageGridAdapter imageGridAdapter = new ImageGridAdapter(context);
            imageGridAdapter.addList(urlList);
            holder.imageGrid.setAdapter(imageGridAdapter);
        }

        holder.timeText.setText(item.getLast_discus_time());
        holder.replyCountText.setCompoundDrawablesWithIntrinsicBounds(replyIcon, null, null, null);
        holder.replyCountText.setText(String.valueOf(item.getRelated_cnt()));

        // The badge is an ImageSpan drawn over characters 0..3, the "img" of the prefix. The
        // trailing space separates the badge from the title.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (ifEssence == 1) {
            spannableStringBuilder.append("img ");
            ImageSpan imageSpan = new ImageSpan(holder.themeText.getContext(), R.mipmap.img_essence, ImageSpan.ALIGN_BASELINE);
            spannableStringBuilder.setSpan(imageSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(topic)) {
            spannableStringBuilder.append(topic);
        }
        holder.contentText.setText(item.getContent());
        if (!TextUtils.isEmpty(keyword)) {
            highlightKeyword(keyword, topic, spannableStringBuilder, ifEssence == 1);
        }
        // When neither a badge nor a title produced text, the title view is hidden instead of
        // being left blank.
        if (spannableStringBuilder.length() <= 0) {
            holder.themeText.setText("");
            holder.themeText.setVisibility(View.GONE);
        } else {
            holder.themeText.setText(spannableStringBuilder);
            holder.themeText.setVisibility(View.VISIBLE);
        }

        // A dispose type of 0 or below shows the poster's own name and avatar, or the default
        // avatar when the avatar URL is empty. Higher types show a fixed blue label and image.
        if (disposeType <= 0) {
            holder.nickNameText.setText(item.getUser_name());
            holder.nickNameText.setTextColor(ContextCompat.getColor(context, R.color.gray4));
            if (TextUtils.isEmpty(item.getUser_avatar())) {
                holder.avatarView.setImageResource(R.mipmap.avatar_default);
            } else {
                ImageUtils.showUserAvatar(imageLoader, item.getUser_avatar(), holder.avatarView);
            }
        } else {
            holder.nickNameText.setTextColor(ContextCompat.getColor(context, R.color.discussion_blue));
            // Types 1 to 4 each map to a label and an image, and types 3 and 4 share the advice
            // image. Any other positive type only sets the blue colour.
            switch (disposeType) {
                case 1:
                    holder.nickNameText.setText(R.string.guide_inquiry);
                    holder.avatarView.setImageResource(R.mipmap.img_avatar_inquiry);
                    break;

                case 2:
                    holder.nickNameText.setText(R.string.guide_examination);
                    holder.avatarView.setImageResource(R.mipmap.img_avatar_checkup);
                    break;

                case 3:
                    holder.nickNameText.setText(R.string.guide_check);
                    holder.avatarView.setImageResource(R.mipmap.img_avatar_advice);
                    break;

                case 4:
                    holder.nickNameText.setText(R.string.guide_advice);
                    holder.avatarView.setImageResource(R.mipmap.img_avatar_advice);
                    break;

                default:
                    break;
            }
        }

        // The listener holds only the adapter and not the row, so every avatar reports to
        // itemListener in the same way.
        holder.avatarView.setOnClickListener(new AvatarClickListener(this));

        holder.plateNameText.setText(item.getPlate_name());

        // The case area and its arrow appear only when both the case name and the case id are
        // non-empty.
        if (TextUtils.isEmpty(item.getCase_name()) || TextUtils.isEmpty(item.getCase_id())) {
            holder.caseNameText.setText("");
            holder.caseInfoLayout.setVisibility(View.GONE);
            holder.arrowImage.setVisibility(View.GONE);
        } else {
            holder.caseNameText.setText(item.getCase_name());
            holder.caseInfoLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.setVisibility(View.VISIBLE);
        }
        // The row model goes under the model tag key, separate from the default tag that holds the
        // view holder.
        holder.itemView.setTag(R.id.model, item);

        return convertView;
    }

    /**
     * 讨论列表项ViewHolder
     */
    private static class DiscussionViewHolder {
        /**
         * Looks up a row's child views once per inflated row instead of on every bind.
         */
        private View itemView;
        private CircleImageView avatarView; // 头像
        private TextView nickNameText; // 呢称
        private TextView timeText; // 最后讨论时间
        private TextView themeText; // 主题
        private TextView contentText; // 内容
        private TextView replyCountText; // 评论数
        private TextView plateNameText; // 版块名称
        private TextView caseNameText; // 病例
        private ImageView arrowImage; // 右箭头
        private RelativeLayout caseInfoLayout;
        private BlankClickGridView imageGrid;

        public DiscussionViewHolder(View itemView) {
            this.itemView = itemView;
            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_user_avatar);
            nickNameText = (TextView) itemView.findViewById(R.id.tv_user_nick);
            timeText = (TextView) itemView.findViewById(R.id.tv_discussion_time);
            themeText = (TextView) itemView.findViewById(R.id.tv_discussion_theme);
            contentText = (TextView) itemView.findViewById(R.id.tv_discussion_content);
            replyCountText = (TextView) itemView.findViewById(R.id.tv_reply);
            plateNameText = (TextView) itemView.findViewById(R.id.tv_plate_name);
            caseNameText = (TextView) itemView.findViewById(R.id.tv_case);
            caseInfoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_case_info);
            arrowImage = (ImageView) itemView.findViewById(R.id.iv_arrow);
            imageGrid = (BlankClickGridView) itemView.findViewById(R.id.gv);

            // Storing the holder in the default tag is what lets getView recover it from a
            // recycled convertView.
            itemView.setTag(this);
        }
    }

    /**
     * 图片GridView适配器
     */
    static class ImageGridAdapter extends BaseAbstractAdapter<String> {

        /**
         * Grid adapter for one row's thumbnail URLs. A cell's size depends on the total image
         * count, not on the cell's position.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageLoaderUtil imageLoader = ImageLoaderUtil.getInstance();
        /**
         * Widest space for the grid: the window width minus 13dp of padding on each side, computed
         * once per adapter.
         */
        private int imageWidth;

        public ImageGridAdapter(Context context) {
            super(context);
            // 屏幕宽度减少padding之后剩余图片最大宽度
            imageWidth = CommUtils.getWindowWidth(context) - CommUtils.dp2px(context, 13) * 2 ;
        }

        /**
         * Cell size is imageWidth minus the 4dp column spacing, split across the columns. On a
         * 1080px window at 3px per dp, imageWidth is 1080 - 78 = 1002, so one or two images get
         * (1002 - 12) / 2 = 495px and three or more get (1002 - 24) / 3 = 326px.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4673)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4673);
            }

            ImageViewHolder holder;
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.item_gv_image, parent, false);
                holder = new ImageViewHolder(convertView);
            } else {
                holder = (ImageViewHolder) convertView.getTag();
            }
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            int imageSize;
            // 两张以下图片，图片宽度占最大宽度的一半
            if (list.size() == 1) {
                imageSize = (imageWidth - CommUtils.dp2px(holder.itemView.getContext(), 4)) / 2;
                params.width = imageSize;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (list.size() <= 2) {
                imageSize = (imageWidth - CommUtils.dp2px(holder.itemView.getContext(), 4)) / 2;
                params.width = imageSize;
                params.height = imageSize;
            } else {
                // 减去列间距
                imageSize = (imageWidth - CommUtils.dp2px(holder.itemView.getContext(), 4) * 2) / 3;
                params.width = imageSize;
                params.height = imageSize;
            }
            params.width = imageSize;
            params.height = imageSize;
            holder.itemView.setLayoutParams(params);

            // Each cell also carries its URL under the model tag key, apart from the holder kept
            // in its default tag.
            String url = list.get(position);
            imageLoader.loadImage(url, holder.image);
            convertView.setTag(R.id.model, url);
            return convertView;
        }

        /**
         * 图片ViewHolder
         */
        static class ImageViewHolder {
            /**
             * Caches the cell's image view, and the constructor registers the holder as the cell's
             * default tag so it can be reused.
             */
            View itemView;
            RoundedImageView image;

            public ImageViewHolder(View itemView) {
                this.itemView = itemView;
                image = (RoundedImageView) itemView.findViewById(R.id.iv_case_icon);

                itemView.setTag(this);
            }
        }
    }

}
