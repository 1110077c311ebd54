/*
 * Binds topic beans to rows of a discussion list. getView inflates or reuses a row, lets
 * DiscussionViewHolder cache its child views in the row tag, then fills author, title, content,
 * section name, time, reply count and an optional picture grid shown through the nested
 * ImageGridAdapter. Clicks leave through the package-private itemClickListener field, which
 * AvatarClickListener2 (avatar, type 0) and DiscussionItemClickListener (picture, type 1) read
 * only when clicked. A listener set later through setItemClickListener therefore also applies to
 * rows that are already bound.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
import com.tordeza.model.response.QryTopicListByCaseResModel;
import com.tordeza.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class DiscussionAdapter extends BaseAbstractAdapter<QryTopicListByCaseResModel.DataBean.TopicListBean> {
    /**
     * Result of passing the reply icon and the icon_disable colour to ImageUtils.changeColor,
     * built once in the constructor and set on every row's reply count.
     */
    private Drawable replyIcon;
    /**
     * Left package-private so both click listener classes can read it at click time; while it is
     * null, taps are ignored.
     */
    IClickItemListener    itemClickListener;

    public DiscussionAdapter(Context context) {
        super(context);
        Drawable iconSrc = ContextCompat.getDrawable(context, R.mipmap.ic_discussion_reply);
        replyIcon = ImageUtils.changeColor(iconSrc, ContextCompat.getColor(context, R.color.icon_disable));
    }

    public void setItemClickListener(IClickItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_new_discussion_zone, parent, false);
            // The holder constructor stores itself as the row's tag, which is how the cast below
            // finds it for both new and recycled rows.
            new DiscussionViewHolder(convertView);
        }
        DiscussionViewHolder viewHolder = (DiscussionViewHolder) convertView.getTag();
        QryTopicListByCaseResModel.DataBean.TopicListBean topicBean = list.get(position);
        // 引导/咨询 分组样式
        int disposeType = topicBean.getDispose_type();
        int ifEssence = topicBean.getIf_essence();

        String pic_content = topicBean.getPic_content();
        // A null or empty picture string hides the grid. Otherwise the item listener is replaced
        // on every bind, so a recycled row reports the topic it now shows.
        if (TextUtils.isEmpty(pic_content)) {
            viewHolder.imageGrid.setVisibility(View.GONE);
        } else {
            viewHolder.imageGrid.setVisibility(View.VISIBLE);
            viewHolder.imageGrid.setOnItemClickListener(new DiscussionItemClickListener(this, topicBean));
            List<String> imagesList = new ArrayList<>();
            // String.split drops trailing empty entries, so "a;b;" gives two images and a string
            // of only semicolons gives none.
            String[] picContents = pic_content.split(";");
            if (picContents.length > 0) {
                for (String str : picContents) {
                    imagesList.add("" + str);
                }
            }
            // One or two images use two columns and three or more use three, so four images lay
            // out as 3 + 1.
            if (imagesList.size() <= 2) {
                viewHolder.imageGrid.setNumColumns(2);
            } else {
                viewHolder.imageGrid.setNumColumns(3);
            }
            // A new grid adapter is built on each bind because its cell size depends on this
            // topic's image count.
            ImageGridAdapter gridAdapter = new ImageGridAdapter(context);
            gridAdapter.addList(imagesList);
            viewHolder.imageGrid.setAdapter(gridAdapter);
        }

        int ifReflect = topicBean.getIf_reflect();
        // When if_reflect is 1 the row shows the case_introspection label and avatar in place of
        // the author, colours the title, and skips both the essence badge and the dispose_type
        // handling.
        if (1 == ifReflect) {
            viewHolder.nickText.setText(R.string.case_introspection);
            viewHolder.nickText.setTextColor(ContextCompat.getColor(context, R.color.gray1));
            viewHolder.themeText.setTextColor(ContextCompat.getColor(context, R.color.case_reflect_color));
            viewHolder.themeText.setText(topicBean.getTitle());
            viewHolder.themeText.setVisibility(View.VISIBLE);
            viewHolder.avatar.setImageResource(R.mipmap.img_avatar_case_introspection);
        } else {
            viewHolder.themeText.setTextColor(ContextCompat.getColor(context, R.color.gray1));
            String title = topicBean.getTitle();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // The essence badge uses the placeholder "img ". The ImageSpan covers indices 0 to 3,
            // so those three letters are drawn as the img_essence icon and the space separates it
            // from the title.
            if (ifEssence == 1) {
                stringBuilder.append("img ");

                ImageSpan imageSpan = new ImageSpan(
                        viewHolder.themeText.getContext(),
                        R.mipmap.img_essence,
                        ImageSpan.ALIGN_BASELINE
                );
                stringBuilder.setSpan(imageSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(title)) {
                stringBuilder.append(title);
            }
            // An empty builder means no badge and no title. The text is still cleared so a
            // recycled row does not keep an old title behind the hidden view.
            if (stringBuilder.length() > 0) {
                viewHolder.themeText.setText(stringBuilder);
                viewHolder.themeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.themeText.setText("");
                viewHolder.themeText.setVisibility(View.GONE);
            }

            // A dispose_type of 0 or less shows the posting user. Values 1 to 4 show a fixed guide
            // label and avatar, with 3 and 4 sharing img_avatar_advice. Any other positive value
            // only sets the blue name colour, so the text and avatar stay as the row last showed
            // them.
            if (disposeType <= 0) {
                viewHolder.nickText.setText(topicBean.getUser_name());
                viewHolder.nickText.setTextColor(ContextCompat.getColor(context, R.color.gray3));
                String userAvatar = topicBean.getUser_avatar();
                // An empty avatar URL falls back to the bundled default image, so a recycled row
                // never keeps another user's picture.
                if (TextUtils.isEmpty(userAvatar)) {
                    viewHolder.avatar.setImageResource(R.mipmap.avatar_default);
                } else {
                    ImageUtils.showUserAvatar(topicBean.getUser_avatar(), viewHolder.avatar);
                }
            } else {
                viewHolder.nickText.setTextColor(ContextCompat.getColor(context, R.color.discussion_blue));
                switch (disposeType) {
                    case 1:
                        viewHolder.nickText.setText(R.string.guide_inquiry);
                        viewHolder.avatar.setImageResource(R.mipmap.img_avatar_inquiry);
                        break;
                    case 2:
                        viewHolder.nickText.setText(R.string.guide_examination);
                        viewHolder.avatar.setImageResource(R.mipmap.img_avatar_checkup);
                        break;
                    case 3:
                        viewHolder.nickText.setText(R.string.guide_check);
                        viewHolder.avatar.setImageResource(R.mipmap.img_avatar_advice);
                        break;
                    case 4:
                        viewHolder.nickText.setText(R.string.guide_advice);
                        viewHolder.avatar.setImageResource(R.mipmap.img_avatar_advice);
                        break;
                }
            }
        }

        viewHolder.contentText.setText(topicBean.getContent());
        // A fresh listener is made on each bind. It holds only the adapter and looks up
        // itemClickListener when the tap happens.
        viewHolder.avatar.setOnClickListener(new AvatarClickListener2(this));
        viewHolder.plateNameText.setText(topicBean.getPlate_name());
        viewHolder.timeText.setText(topicBean.getLast_discus_time());
        viewHolder.replyCountText.setCompoundDrawablesWithIntrinsicBounds(
                replyIcon,
                null,
                null,
                null
        );
        viewHolder.replyCountText.setText(String.valueOf(topicBean.getRelated_cnt()));
        // The topic is stored under R.id.model on the row view so handlers that get only the view
        // can find which topic the row shows.
        viewHolder.itemView.setTag(R.id.model, topicBean);
        return convertView;
    }

    /**
     * Shows one picture URL per grid cell and sizes each cell from the screen width minus a 13dp
     * margin on each side.
     */
    static class ImageGridAdapter extends BaseAbstractAdapter<String> {
        private int               imageWidth;
        private ImageLoaderUtil   imageLoader;

        public ImageGridAdapter(Context context) {
            super(context);
            imageLoader = ImageLoaderUtil.getInstance();
            // Screen width minus a 13dp margin on each side
            imageWidth = CommUtils.getWindowWidth(context) - CommUtils.dp2px(context, 13) * 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.item_gv_image, parent, false);
                new ImageViewHolder(convertView);
            }
            ImageViewHolder viewHolder = (ImageViewHolder) convertView.getTag();

            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            int itemWidth = 0;
            int size = list.size();
            // The cell side is the available width, minus 4dp gaps, divided by the column count.
            // On a 1080px screen at 3px per dp, imageWidth is 1080 - 78 = 1002, so two columns
            // give (1002 - 12) / 2 = 495 and three give (1002 - 24) / 3 = 326.
            if (size == 1) {
                itemWidth = (imageWidth - CommUtils.dp2px(viewHolder.itemView.getContext(), 4)) / 2;
                layoutParams.width = itemWidth;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (size <= 2) {
                itemWidth = (imageWidth - CommUtils.dp2px(viewHolder.itemView.getContext(), 4)) / 2;
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth;
            } else {
                itemWidth = (imageWidth - CommUtils.dp2px(viewHolder.itemView.getContext(), 4) * 2) / 3;
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth;
            }
            // These two lines override what each branch set, so every cell ends up a square of
            // side itemWidth, including the single-image case.
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            viewHolder.itemView.setLayoutParams(layoutParams);
            String avatarUrl = list.get(position);
            imageLoader.loadImage(viewHolder.imageIcon.getContext(), avatarUrl, viewHolder.imageIcon);
            convertView.setTag(R.id.model, avatarUrl);
            return convertView;
        }

        /**
         * Caches the cell's RoundedImageView and stores itself as the cell's tag, which getView
         * casts back when the cell is reused.
         */
        static class ImageViewHolder {
            View             itemView;
            RoundedImageView imageIcon;

            public ImageViewHolder(View itemView) {
                this.itemView = itemView;
                imageIcon = (RoundedImageView) itemView.findViewById(R.id.iv_case_icon);
                itemView.setTag(this);
            }
        }
    }

    /**
     * Looks up a row's child views once and keeps them in the row's tag so rebinding needs no
     * further findViewById calls.
     */
    static class DiscussionViewHolder {
        private View           itemView;
        private CircleImageView avatar;
        private TextView        nickText;
        private TextView        timeText;
        private TextView        themeText;
        private TextView        contentText;
        private TextView replyCountText;
        private GridView imageGrid;
        private TextView plateNameText;

        public DiscussionViewHolder(
                View itemView
                                   ) {
            this.itemView = itemView;
            this.avatar = (CircleImageView) itemView.findViewById(R.id.iv_user_avatar);
            this.nickText = (TextView) itemView.findViewById(R.id.tv_user_nick);
            this.timeText = (TextView) itemView.findViewById(R.id.tv_discussion_time);
            this.themeText = (TextView) itemView.findViewById(R.id.tv_discussion_theme);
            this.contentText = (TextView) itemView.findViewById(R.id.tv_discussion_content);
            this.replyCountText = (TextView) itemView.findViewById(R.id.tv_reply);
            this.imageGrid = (GridView) itemView.findViewById(R.id.gv);
            this.plateNameText = (TextView) itemView.findViewById(R.id.tv_plate_name);
            itemView.setTag(this);

            // The arrow and case-info block are hidden only here, when the row is inflated.
            // getView never shows them again, so recycled rows keep them hidden.
            ImageView arrowImg = (ImageView) itemView.findViewById(R.id.iv_arrow);
            RelativeLayout infoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_case_info);
            arrowImg.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
        }
    }
}
