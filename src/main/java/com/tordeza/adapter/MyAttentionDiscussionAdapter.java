/*
 * Builds one row per followed discussion topic. Each row shows the title, with a red dot when the
 * topic is unread, an optional shortened case name with a tag icon, and watch, like and reply
 * counts. The icons are tinted once in the constructor and reused for every row. Rows are recycled
 * through DiscussionViewHolder, which stores itself as the row's tag, and each finished row also
 * carries its model under R.id.model.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyAttentionDiscussionAdapter extends BaseAbstractAdapter<DiscussionTopicListItemModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Tinted with R.color.icon_disable when the adapter is built, so every row shares the same
     * Drawable instances.
     */
    private Drawable watchIcon;
    private Drawable upIcon;
    private Drawable downIcon;
    private Drawable replyIcon;
    
    public MyAttentionDiscussionAdapter(Context context) {
        super(context);
        watchIcon = ImageUtils.changeColor(ContextCompat.getDrawable(context, R.mipmap.ic_discussion_watch), ContextCompat.getColor(context, R.color.icon_disable));
        upIcon = ImageUtils.changeColor(ContextCompat.getDrawable(context, R.mipmap.ic_discussion_up), ContextCompat.getColor(context, R.color.icon_disable));
        downIcon = ImageUtils.changeColor(ContextCompat.getDrawable(context, R.mipmap.ic_discussion_down), ContextCompat.getColor(context, R.color.icon_disable));
        replyIcon = ImageUtils.changeColor(ContextCompat.getDrawable(context, R.mipmap.ic_discussion_reply), ContextCompat.getColor(context, R.color.icon_disable));
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position),convertView,parent}, this, changeQuickRedirect, false, 4745)){
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position),convertView,parent}, this, changeQuickRedirect, false, 4745);
        }
        DiscussionViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_attention_discussion, parent, false);
            // Not assigned because the holder constructor stores itself in the view's tag, which
            // is read back just below.
            new DiscussionViewHolder(convertView);
        }
        viewHolder = (DiscussionViewHolder) convertView.getTag();
        
        DiscussionTopicListItemModel item = list.get(position);
        int isRead = item.getIf_read();
        String caseName = item.getCase_name();
        if (0 == isRead) {// 未读
            // The text starts with the placeholder "img ", and the image span covers its first
            // three characters with the red dot. The space separates the dot from the title, and a
            // null or empty title leaves only the dot.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("img ");
            if (!TextUtils.isEmpty(item.getTitle())) {
                ssb.append(item.getTitle());
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span to indices 0 to 3, so it does not grow when
            // text is inserted at either edge.
            ssb.setSpan(new ImageSpan(context, R.mipmap.img_red_point, ImageSpan.ALIGN_BASELINE), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.themeView.setText(ssb);
        } else {
            viewHolder.themeView.setText(item.getTitle());
        }
        // The tag icon and case name are shown or hidden together. GONE is used so that a topic
        // with no case name leaves no empty space.
        if (!TextUtils.isEmpty(caseName)) {
            viewHolder.tagView.setVisibility(View.VISIBLE);
            viewHolder.caseNameView.setVisibility(View.VISIBLE);
            // Names over 10 characters are cut to 8 characters plus "...". A 12-character name
            // shows as 11 characters, while a 10-character name is kept whole.
            viewHolder.caseNameView.setText(caseName.length() > 10 ? caseName.substring(0, 8) + "..." : caseName);
        } else {
            viewHolder.tagView.setVisibility(View.GONE);
            viewHolder.caseNameView.setVisibility(View.GONE);
        }
        // The shared tinted icons are set on every bind, not only when the row is inflated, and
        // each appears to the left of its count.
        viewHolder.watchView.setCompoundDrawablesWithIntrinsicBounds(watchIcon, null, null, null);
        viewHolder.upView.setCompoundDrawablesWithIntrinsicBounds(upIcon, null, null, null);
        viewHolder.replyView.setCompoundDrawablesWithIntrinsicBounds(replyIcon, null, null, null);
        
        viewHolder.watchView.setText(String.valueOf(item.getFocus_cnt()));
        viewHolder.upView.setText(String.valueOf(item.getLike_cnt()));
        viewHolder.replyView.setText(String.valueOf(item.getRelated_cnt()));
        
        // The model sits on the row view under R.id.model, apart from the holder kept as the plain
        // tag.
        viewHolder.itemView.setTag(R.id.model, item);
        return convertView;
    }
    
    
    static class DiscussionViewHolder {
        private View itemView;
        private TextView themeView;
        private TextView caseNameView;
        private TextView watchView;
        private TextView upView;
        private TextView replyView;
        private ImageView tagView;
        
        // registers itself as the tag of the given item view
        public DiscussionViewHolder(View itemView) {
            this.itemView = itemView;
            themeView = (TextView) itemView.findViewById(R.id.tv_my_discussion_theme);
            caseNameView = (TextView) itemView.findViewById(R.id.tv_case_name);
            watchView = (TextView) itemView.findViewById(R.id.tv_watch);
            upView = (TextView) itemView.findViewById(R.id.tv_up);
            replyView = (TextView) itemView.findViewById(R.id.tv_reply);
            tagView = (ImageView) itemView.findViewById(R.id.iv_tag);
            itemView.setTag(this);
        }
    }
    
}
