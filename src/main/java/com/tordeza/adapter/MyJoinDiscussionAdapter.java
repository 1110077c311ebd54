/*
 * Binds rows of discussion activity the user took part in. Each row's header depends on the
 * related type: the user's own comment, the user's reply to someone, or someone's reply to the
 * user. Unread items get a red dot image before their content, and the case-name tag is shortened
 * and made clickable. Clicks on the case name go through JoinItemClickListener to the
 * IClickItemListener held here, which callers set with setListener and remove with clearListener.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.model.response.ContentListModel;

public class MyJoinDiscussionAdapter extends BaseAbstractAdapter<ContentListModel.FocusModel> {
    /**
     * Package-private so that JoinItemClickListener can read it at click time; while it is null,
     * case-name clicks do nothing.
     */
    IClickItemListener listener;

    public MyJoinDiscussionAdapter(Context context) {
        super(context);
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
            view = mInflater.inflate(R.layout.item_my_join_discussion, parent, false);
            // the holder tags the view itself
            new ViewHolder(view);
        }
        ViewHolder holder = (ViewHolder)view.getTag();

        ContentListModel.FocusModel model = list.get(position);
        int type = model.getRelated_type();
        String sendUser = model.getUser_name();
        String time = model.getCreate_time();
        String receiveUser = model.getTo_user_name();
        String caseName = model.getCase_name();
        int ifRead = model.getIf_read();
        // Type 1 hides the receiver view. Types 2 and 3 show it and swap which view is blue: type
        // 2 puts the time-stamped reply text in gray and the receiver name in blue, and type 3
        // puts the sender name in blue and the time-stamped reply-to-me text in gray.
        switch (type) {
            case 1:
                holder.sendUser.setText(context.getString(R.string.me_publish_comment, time));
                holder.sendUser.setTextColor(ContextCompat.getColor(context, R.color.gray4));
                holder.receiveUser.setVisibility(View.GONE);
                break;
            case 2:
                holder.receiveUser.setVisibility(View.VISIBLE);
                holder.sendUser.setText(context.getString(R.string.me_reply_to_others, time) );
                holder.sendUser.setTextColor(ContextCompat.getColor(context, R.color.gray4));
                holder.receiveUser.setTextColor(ContextCompat.getColor(context, R.color.blue));
                holder.receiveUser.setText(receiveUser);
                break;
            case 3:
                holder.receiveUser.setVisibility(View.VISIBLE);
                holder.sendUser.setText(sendUser);
                holder.sendUser.setTextColor(ContextCompat.getColor(context, R.color.blue));
                holder.receiveUser.setTextColor(ContextCompat.getColor(context, R.color.gray4));
                holder.receiveUser.setText(context.getString(R.string.reply_to_me, time));
                break;
        }
        if (!TextUtils.isEmpty(caseName)) {
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.caseName.setVisibility(View.VISIBLE);
            // Names longer than 10 characters are cut to their first 8 plus "...". A 12-character
            // name therefore shows 8 characters and the ellipsis, while a 10-character name is
            // shown whole.
            holder.caseName.setText(caseName.length() > 10 ? caseName.substring(0, 8) + "..." : caseName);
        } else {
            holder.caseName.setVisibility(View.GONE);
            holder.tagIcon.setVisibility(View.GONE);
        }
        //未读时在内容前显示红点
        if (ifRead == 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            // The "img " placeholder reserves characters 0 to 2 for the dot image. The span end of
            // 3 is exclusive, so the trailing space stays as visible text between the dot and the
            // content.
            spannableString.append("img ");
            // Missing content leaves just the dot and the space.
            if (!TextUtils.isEmpty(model.getContent())) {
                spannableString.append(model.getContent());
            }
            spannableString.setSpan(new ImageSpan(context, R.mipmap.img_red_point, DynamicDrawableSpan.ALIGN_BASELINE), 0, 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.joinText.setText(spannableString);
        } else {
            holder.joinText.setText(model.getContent());
        }
        holder.content.setText(model.getTitle());
        // The model is tagged on both the case-name view and the whole row, so a handler attached
        // to either one can read it back.
        holder.caseName.setTag(R.id.model, model);
        // A new listener is made on each bind and replaces the one from the row's previous
        // position, so a recycled row reports its current position.
        holder.caseName.setOnClickListener(new JoinItemClickListener(this, position));
        holder.itemView.setTag(R.id.model, model);

        return view;
    }

    static class ViewHolder {
        private View itemView;
        private TextView sendUser;
        private TextView caseName;
        private TextView receiveUser;
        private TextView joinText;
        private TextView content;
        private ImageView tagIcon;

        public ViewHolder(View view) {
            itemView = view;
            sendUser = view.findViewById(R.id.tv_send_user);
            caseName = view.findViewById(R.id.tv_case_name);
            receiveUser = view.findViewById(R.id.tv_receive_user);
            joinText = view.findViewById(R.id.tv_my_discussion_join);
            content = view.findViewById(R.id.tv_my_join_content);
            tagIcon = view.findViewById(R.id.iv_tag);
            view.setTag(this);
        }
    }
}
