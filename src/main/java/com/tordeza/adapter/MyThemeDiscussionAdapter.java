/*
 * Binds rows for discussion topics the user published. Each row shows a fixed publish label, the
 * shortened case-name tag, the topic title and time, and watch, like and reply counts beside their
 * icons. The icons are prepared once in the constructor and shared by every row. Clicks on the
 * case name reach the IClickItemListener held here through ThemeItemClickListener.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.model.response.DiscussionTopicListItemModel;

public class MyThemeDiscussionAdapter extends BaseAbstractAdapter<DiscussionTopicListItemModel> {
    /**
     * Package-private so that ThemeItemClickListener can read it when a click happens; while it is
     * null, case-name clicks do nothing.
     */
    IClickItemListener listener;
    private Drawable watchIcon;
    private Drawable upIcon;
    private Drawable downIcon;
    private Drawable replyIcon;

    public MyThemeDiscussionAdapter(Context context) {
        super(context);
        // Each icon drawable is passed once, with the icon_disable color, through
        // ImageUtils.changeColor. Binding then reuses these objects instead of loading drawables
        // for every row.
        watchIcon = ImageUtils.changeColor(ContextCompat.getDrawable(context, R.mipmap.ic_discussion_watch), ContextCompat.getColor(context, R.color.icon_disable));
        upIcon = ImageUtils.changeColor(ContextCompat.getDrawable(context, R.mipmap.ic_discussion_up), ContextCompat.getColor(context, R.color.icon_disable));
        downIcon = ImageUtils.changeColor(ContextCompat.getDrawable(context, R.mipmap.ic_discussion_down), ContextCompat.getColor(context, R.color.icon_disable));
        replyIcon = ImageUtils.changeColor(ContextCompat.getDrawable(context, R.mipmap.ic_discussion_reply), ContextCompat.getColor(context, R.color.icon_disable));
    }

    public void setListener(IClickItemListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mInflater.inflate(R.layout.item_my_theme_discussion, parent, false);
            // the holder tags the view itself
            new ViewHolder(view);
        }
        ViewHolder holder = (ViewHolder)view.getTag();

        DiscussionTopicListItemModel model = list.get(position);

        holder.publishUser.setText(context.getString(R.string.me_publish_to));
        String caseName = model.getCase_name();
        if (!TextUtils.isEmpty(caseName)) {
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.caseName.setVisibility(View.VISIBLE);
            // Uses the same cut as the join list: a name over 10 characters becomes its first 8
            // plus "...", so an 11-character name shows 8 characters and the ellipsis.
            holder.caseName.setText(caseName.length() > 10 ? caseName.substring(0, 8) + "..." : caseName);
        } else {
            holder.caseName.setVisibility(View.GONE);
            holder.tagIcon.setVisibility(View.GONE);
        }
        holder.theme.setText(model.getTitle());
        holder.publishTime.setText(model.getCreate_time());

        // The icons are set on every bind, so every row carries them whether it is new or
        // recycled.
        holder.watchCount.setCompoundDrawablesWithIntrinsicBounds(watchIcon, null, null, null);
        holder.upCount.setCompoundDrawablesWithIntrinsicBounds(upIcon, null, null, null);
        holder.replyCount.setCompoundDrawablesWithIntrinsicBounds(replyIcon, null, null, null);
        // Converting to String keeps a numeric count away from setText(int), which reads an int as
        // a string resource ID.
        holder.watchCount.setText(String.valueOf(model.getFocus_cnt()));
        holder.upCount.setText(String.valueOf(model.getLike_cnt()));
        holder.replyCount.setText(String.valueOf(model.getRelated_cnt()));
        // The model goes on both the case-name view and the row for handlers to read. A fresh
        // ThemeItemClickListener on each bind keeps the reported position current for recycled
        // rows.
        holder.caseName.setTag(R.id.model, model);
        holder.caseName.setOnClickListener(new ThemeItemClickListener(this, position));
        holder.itemView.setTag(R.id.model, model);
        return view;
    }

    static class ViewHolder {
        private View itemView;
        private TextView publishUser;
        private TextView publishTime;
        private TextView caseName;
        private TextView theme;
        private TextView watchCount;
        private TextView upCount;
        private TextView replyCount;
        private ImageView tagIcon;

        public ViewHolder(View view) {
            itemView = view;
            publishUser = view.findViewById(R.id.tv_publish_user);
            publishTime = view.findViewById(R.id.tv_publish_time);
            caseName = view.findViewById(R.id.tv_case_name);
            theme = view.findViewById(R.id.tv_my_discussion_theme);
            watchCount = view.findViewById(R.id.tv_watch);
            upCount = view.findViewById(R.id.tv_up);
            replyCount = view.findViewById(R.id.tv_reply);
            tagIcon = view.findViewById(R.id.iv_tag);
            view.setTag(this);
        }
    }
}
