/*
 * Builds one discussion-topic card per DiscussionItem in a MultiType list, filling avatar, author,
 * time, reply count, title, body, board, linked case and a grid of attached pictures from a
 * DiscussionTopicListItemModel. The constructor tints the reply icon once and every row reuses it.
 * bindDiscussion sets each view on every bind so recycled rows don't show stale data, and it wires
 * the click handlers. Touches on the picture grid open the topic detail directly, while a tap on
 * the card passes the topic id to the OnTopicClickListener given at construction. When keyword is
 * non-empty it is coloured red inside the title.
 */
package com.tordeza.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.tordeza.view.BlankClickGridView;
import com.tordeza.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class DiscussionAdapter extends me.drakeet.multitype.ItemViewProvider {

    /**
     * Read by both OpenTopicOn*ClickListener classes, which cast it to Activity, so the adapter
     * needs an Activity context.
     */
    Context context;
    /**
     * May be null; ReplyClickListener checks it before calling.
     */
    OnTopicClickListener listener;
    private ImageLoaderUtil imageLoader;
    /**
     * While null or empty, bindDiscussion skips highlighting.
     */
    private String keyword;
    private Drawable replyIcon;

    @Override protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        bindDiscussion((DiscussionViewHolder) holder, (DiscussionItem) item);
    }

    public DiscussionAdapter(Context context, OnTopicClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Tints the reply icon to the disabled colour once here, so each bind only attaches the
        // finished drawable.
        this.replyIcon = ImageUtils.changeColor(ContextCompat.getDrawable(context, R.mipmap.ic_discussion_reply), ContextCompat.getColor(context, R.color.icon_disable));
        imageLoader = ImageLoaderUtil.getInstance();
    }

    protected DiscussionViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DiscussionViewHolder(inflater.inflate(R.layout.item_new_discussion_zone, parent, false));
    }

    protected void bindDiscussion(DiscussionViewHolder holder, DiscussionItem item) {
        DiscussionTopicListItemModel topic = item.item;
        int dispose_type = topic.getDispose_type();
        int if_essence = topic.getIf_essence();
        String topicTitle = topic.getTitle();
        String pic_content = topic.getPic_content();

        // Rows without pictures hide the grid; because views are recycled, the GONE state has to
        // be set explicitly.
        if (TextUtils.isEmpty(pic_content)) {
            holder.imageGrid.setVisibility(View.GONE);
        } else {
            holder.imageGrid.setVisibility(View.VISIBLE);
            // Both grid listeners open the same topic detail, so a tap anywhere on the grid, on a
            // picture or on empty space, opens the topic.
            holder.imageGrid.setOnTouchBlankPositionListener(new OpenTopicOnBlankClickListener(this, topic));
            holder.imageGrid.setOnItemClickListener(new OpenTopicOnItemClickListener(this, topic));

            List<String> urls = new ArrayList<String>();
            // pic_content is a semicolon-separated URL list: "a.jpg;b.jpg;c.jpg" gives three URLs.
            // String.split drops trailing empty strings, so "a.jpg;" yields one.
            String[] url = pic_content.split(";");
            if(url.length>0){
                for (int i=0;i<url.length;i++) {
                    urls.add(""+url[i]);
                }
            }
            // One or two pictures use 2 columns and three or more use 3; ImageGridAdapter sizes
            // its cells by the same thresholds.
            if (urls.size() <= 2) {
                holder.imageGrid.setNumColumns(2);
            } else {
                holder.imageGrid.setNumColumns(3);
            }

            // A fresh grid adapter is built on every bind, so recycled rows share no picture list.
            ImageGridAdapter gridAdapter = new ImageGridAdapter(context);
            gridAdapter.addList(urls);
            holder.imageGrid.setAdapter(gridAdapter);
        }

        holder.timeView.setText(topic.getLast_discus_time());
        // Puts the tinted icon to the left of the reply count.
        holder.replyView.setCompoundDrawablesWithIntrinsicBounds(replyIcon, null, null, null);
        holder.replyView.setText(String.valueOf(topic.getRelated_cnt()));

        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();

        // Essence topics get a leading "img " placeholder, and its first three characters are
        // replaced by the essence image. The trailing space separates the icon from the title, and
        // this four-character prefix is why highlightKeyword shifts positions by 4.
        if (if_essence == 1) {
            contentBuilder.append("img ");
            ImageSpan imageSpan = new ImageSpan(holder.themeView.getContext(), R.mipmap.img_essence, DynamicDrawableSpan.ALIGN_BOTTOM);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the title appended next from being pulled into the
            // image span.
            contentBuilder.setSpan(imageSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(topicTitle)) {
            contentBuilder.append(topicTitle);
        }
        // The body goes to its own view and is never highlighted.
        holder.contentView.setText(topic.getContent());

        if (!TextUtils.isEmpty(keyword)) {
            // Match positions are found in the raw title, so the essence flag tells
            // highlightKeyword whether to offset them past the prefix.
            highlightKeyword(keyword, topicTitle, contentBuilder, if_essence == 1);
        }
        // An empty builder means no essence flag and no title, so the theme line is hidden instead
        // of left blank.
        if (contentBuilder.length() <= 0) {
            holder.themeView.setText("");
            holder.themeView.setVisibility(View.GONE);
        } else {
            holder.themeView.setText(contentBuilder);
            holder.themeView.setVisibility(View.VISIBLE);
        }
        // A dispose_type of 0 or below is a user post, shown with the author's name and avatar in
        // gray. Values 1 to 4 show a fixed guide label and icon in blue. Values above 4 match no
        // case, so only the colour changes.
        if (dispose_type <= 0) {
            holder.nickView.setText(topic.getUser_name());
            holder.nickView.setTextColor(ContextCompat.getColor(context, R.color.gray4));
            // Falls back to the bundled default avatar when no URL is given, which also replaces
            // any image left from a recycled row.
            if (TextUtils.isEmpty(topic.getUser_avatar())) {
                holder.avatarView.setImageResource(R.mipmap.avatar_default);
            } else {
                ImageUtils.showUserAvatar(imageLoader, topic.getUser_avatar(), holder.avatarView);
            }
        } else {

            holder.nickView.setTextColor(ContextCompat.getColor(context, R.color.discussion_blue));
            switch (dispose_type) {
                case 1:
                    holder.nickView.setText(R.string.guide_inquiry);
                    holder.avatarView.setImageResource(R.mipmap.img_avatar_inquiry);
                    break;
                case 2:
                    holder.nickView.setText(R.string.guide_examination);
                    holder.avatarView.setImageResource(R.mipmap.img_avatar_checkup);
                    break;
                case 3:
                    holder.nickView.setText(R.string.guide_check);
                    holder.avatarView.setImageResource(R.mipmap.img_avatar_advice);
                    break;
                case 4:
                    holder.nickView.setText(R.string.guide_advice);
                    holder.avatarView.setImageResource(R.mipmap.img_avatar_advice);
                    break;
            }

        }

        holder.plateView.setText(topic.getPlate_name());
        // The case row appears only when both the case name and the case id are present; otherwise
        // its text is cleared and the layout and arrow are hidden.
        if (TextUtils.isEmpty(topic.getCase_name()) || TextUtils.isEmpty(topic.getCase_id())) {
            holder.caseView.setText("");
            holder.caseInfoLayout.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.GONE);
        } else {
            holder.caseView.setText(topic.getCase_name());
            holder.caseInfoLayout.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility(View.VISIBLE);
        }
        // The topic travels on the root view's default tag, and ReplyClickListener reads it back
        // on click, so the tag and the listener belong together.
        holder.rootLayout.setTag(topic);
        // The listener holds only the adapter and takes the topic from the tag at click time.
        holder.rootLayout.setOnClickListener(new ReplyClickListener(this));
    }

    /**
     * Colours only the first occurrence of keyword in text, mapping its index into the builder.
     * Example: title "fever care" with keyword "care" gives pos 5. Without essence the span covers
     * 5..9; with essence the builder reads "img fever care", so the span covers 9..13.
     */
    private void highlightKeyword(String keyword, String text, SpannableStringBuilder contentBuilder, boolean isEssence) {
        if (!TextUtils.isEmpty(keyword) && text.contains(keyword)) {
            int pos = text.indexOf(keyword);
            if (isEssence) {
                // skip the "img " prefix that carries the essence icon
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                contentBuilder.setSpan(colorSpan, pos + 4, pos + 4 + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                contentBuilder.setSpan(colorSpan, pos, pos + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Receives the topic id when the card itself is tapped.
     */
    public interface OnTopicClickListener {
        void onTopicClick(String topicId);
    }

    /**
     * Caches every row view once per inflation.
     */
    static class DiscussionViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView nickView;
        private TextView timeView;
        private TextView themeView;
        private TextView contentView;
        private TextView replyView;
        private BlankClickGridView imageGrid;
        private TextView plateView;
        private TextView caseView;
        private RelativeLayout caseInfoLayout;
        private ImageView arrowView;
        private LinearLayout rootLayout;

        public DiscussionViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_user_avatar);

            nickView = (TextView) itemView.findViewById(R.id.tv_user_nick);
            timeView = (TextView) itemView.findViewById(R.id.tv_discussion_time);
            themeView = (TextView) itemView.findViewById(R.id.tv_discussion_theme);
            contentView = (TextView) itemView.findViewById(R.id.tv_discussion_content);
            replyView = (TextView) itemView.findViewById(R.id.tv_reply);
            plateView = (TextView) itemView.findViewById(R.id.tv_plate_name);
            caseView = (TextView) itemView.findViewById(R.id.tv_case);
            caseInfoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_case_info);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            imageGrid = (BlankClickGridView) itemView.findViewById(R.id.gv);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
        }
    }

    /**
     * Grid adapter for one topic's pictures; cell size depends on the total picture count, not on
     * position.
     */
    static class ImageGridAdapter extends BaseAbstractAdapter<String> {
        private int columnWidth;
        private ImageLoaderUtil imageLoader;

        public ImageGridAdapter(Context context) {
            super(context);
            imageLoader = ImageLoaderUtil.getInstance();
            // The usable width is the window width minus 13dp of margin on each side.
            columnWidth = CommUtils.getWindowWidth(context) - CommUtils.dp2px(context, 13) * 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            ImageGridHolder holder = null;
            // A new view gets a holder that stores itself in the view's tag. A recycled view
            // already carries one, so the holder is always read back from the tag.
            if (itemView == null) {
                itemView = mInflater.inflate(R.layout.item_gv_image, parent, false);
                holder = new ImageGridHolder(itemView);
            }
            holder = (ImageGridHolder) itemView.getTag();

            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            int width;
            int spaceNum = 4;
            int picNum = 3;
            int size = list.size();

            // Example: a 1080px window at density 3 gives columnWidth 1080−78=1002 and spacing
            // 12px. One or two pictures then give (1002−12)/2=495px cells, and three or more give
            // (1002−24)/3=326px.
            if (size == 1) {
                width = (columnWidth - CommUtils.dp2px(holder.itemView.getContext(), spaceNum)) / 2;
                params.width = width;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (size <= 2) {
                width = (columnWidth - CommUtils.dp2px(holder.itemView.getContext(), spaceNum)) / 2;
                params.width = width;
                params.height = width;
            } else {
                width = (columnWidth - (CommUtils.dp2px(holder.itemView.getContext(), spaceNum) * (picNum - 1))) / picNum;
                params.width = width;
                params.height = width;
            }
            // Every cell ends up square at the computed width.
            params.width = width;
            params.height = width;

            holder.itemView.setLayoutParams(params);

            String url = list.get(position);
            imageLoader.loadImage(url, holder.imageView);
            // Stores the URL under R.id.model, which is separate from the default tag that holds
            // the holder.
            itemView.setTag(R.id.model, url);
            return itemView;
        }

        /**
         * Stored in the view's default tag; setTag(this) in the constructor is what the later tag
         * lookups rely on.
         */
        static class ImageGridHolder {
            View itemView;
            RoundedImageView imageView;

            public ImageGridHolder(View itemView) {
                this.itemView = itemView;
                imageView = (RoundedImageView) itemView.findViewById(R.id.iv_case_icon);
                itemView.setTag(this);
            }
        }
    }

    /**
     * Wraps a topic model so it can be registered as a MultiType item; bindDiscussion reads the
     * model straight from the field.
     */
    public static class DiscussionItem implements me.drakeet.multitype.Item {

        DiscussionTopicListItemModel item;

        public DiscussionItem(DiscussionTopicListItemModel item) {
            this.item = item;
        }
    }
}
