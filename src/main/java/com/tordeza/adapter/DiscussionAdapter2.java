/*
 * Shows a discussion thread as a mixed RecyclerView list made of the main discussion row, reply
 * rows and a plain text row for any other view type. Each list entry is a ListItem whose viewType
 * picks both the layout and the binder: 1 for the discussion and 2 for a reply. Binding attaches
 * small click listeners that hold this adapter and call back through the DiscussionActionListener,
 * which callers set and clear. A like tap edits the model in place and rebinds that one row.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseRecyclerAdapter;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.DiscusDetailModel;

public class DiscussionAdapter2 extends BaseRecyclerAdapter {
    DiscussionActionListener listener;
    private int highlightPosition;

    @Override
    public void add(int location, Object object){
        // Casts to ListItem, so any other object type throws ClassCastException; like insertItem,
        // it leaves notifying the RecyclerView to the caller.
        insertItem(location, (ListItem) object);
    }

    /**
     * Callbacks raised by this adapter's click listeners; the like and quote listeners skip the
     * call when none is set.
     */
    public interface DiscussionActionListener{

        /**
         * DiscussionQuoteClickListener calls this with type 1 and the main discussion's author and
         * content.
         */
        void onReplyRequested(int type, String userId, String userAvatar, String userName, String content);

        /**
         * DiscussionLikeClickListener passes 1 after a like and 0 after undoing one.
         */
        void onLikeStateChanged(int likeType);

        void onDeleteReply(String replyId);

        void onReplyToUser(String userId, String userName);
    }

    /**
     * Base list entry; the subclasses fix viewType at 1 or 2, and any other value is shown as the
     * no-more-replies row.
     */
    public static class ListItem {
        private int viewType;

        public ListItem(int viewType){
            this.viewType = viewType;
        }

        public int getViewType(){
            return viewType;
        }
    }

    public static class DiscussionItem extends ListItem{
        private DiscusDetailModel.DiscusInfoModel discussion;

        public DiscussionItem(DiscusDetailModel.DiscusInfoModel discussion){
            super(1);
            this.discussion = discussion;
        }

        public DiscusDetailModel.DiscusInfoModel getDiscussion(){
            return discussion;
        }
    }

    public static class ReplyItem extends ListItem{
        private DiscusDetailModel.ReplyModel reply;
        /**
         * Filled with the bound position in bindReplyItem, so code that gets the item from the
         * delete button's tag can find its row.
         */
        int position;

        public ReplyItem(DiscusDetailModel.ReplyModel reply){
            super(2);
            this.reply = reply;
        }

        public DiscusDetailModel.ReplyModel getReply(){
            return reply;
        }
    }

    public DiscussionAdapter2(Context context){
        super(context);
    }

    public void setHighlightPosition(int position) {
        this.highlightPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Types 1 and 2 map to their own layouts; every other type gets the plain text row.
        switch (viewType){
            case 1:
                View discussionView = mInflater.inflate(R.layout.item_discussion, parent, false);
                holder = new DiscussionViewHolder(discussionView);
                break;
            case 2:
                View replyView = mInflater.inflate(R.layout.item_discussion_reply, parent, false);
                holder = new ReplyViewHolder(replyView);
                break;
            default:
                View view = mInflater.inflate(R.layout.item_text, parent, false);
                holder = new NoMoreReplyViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);

        // Other types need no binding because NoMoreReplyViewHolder fills in its text when it is
        // created.
        switch (itemType){
            case 1:
                bindDiscussionItem(holder, position);
                break;
            case 2:
                bindReplyItem(holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields 0, which onCreateViewHolder turns into the no-more-replies row.
        int type = 0;
        ListItem listItem = (ListItem) list.get(position);
        if (listItem != null){
            type = listItem.getViewType();
        }

        return type;
    }

    private void bindDiscussionItem(RecyclerView.ViewHolder holder, int position) {
        DiscussionViewHolder _holder = (DiscussionViewHolder) holder;
        // The cast relies on type 1 entries being DiscussionItem instances.
        DiscussionItem item = (DiscussionItem) list.get(position);
        if (item == null) return;

        DiscusDetailModel.DiscusInfoModel discussion = item.getDiscussion();
        if (discussion != null){
            // DiscussionQuoteClickListener reads the model back from this tag rather than by
            // position.
            _holder.moreButton.setTag(R.id.model, discussion);
            _holder.time.setText(discussion.getCreate_time());
            _holder.upButton.setText(String.valueOf(discussion.getLike_cnt()));
            String content = discussion.getContent();
            // When the consultation flag is 1, the more and like buttons are hidden and the
            // content, avatar and name views are not written.
            if(1 == discussion.getIf_consultation_discus()){
                _holder.moreButton.setVisibility(View.GONE);
                _holder.upButton.setVisibility(View.GONE);
            }else{
                _holder.moreButton.setVisibility(View.VISIBLE);
                _holder.upButton.setVisibility(View.VISIBLE);
                _holder.content.setText(content);
                ImageUtils.showUserAvatar(discussion.getUser_avatar(), _holder.avatar);
                _holder.userName.setText(discussion.getUser_name());
            }
            // Type 1 (liked) shows the blue icon and disables taps; types 0 and 2 use the
            // clickable tint; any other value keeps the icon and clickability from the previous
            // bind.
            switch(discussion.getLike_type()){
                case 0:
                    _holder.upButton.setClickable(true);
                    _holder.upButton.setCompoundDrawablesWithIntrinsicBounds(ImageUtils.changeColor(ContextCompat.getDrawable(mContext, R.mipmap.ic_discussion_up),
                            ContextCompat.getColor(mContext, R.color.discussion_clickable)), null, null, null);
                    break;
                case 1:
                    _holder.upButton.setClickable(false);
                    _holder.upButton.setCompoundDrawablesWithIntrinsicBounds(ImageUtils.changeColor(ContextCompat.getDrawable(mContext, R.mipmap.ic_discussion_up),
                            ContextCompat.getColor(mContext, R.color.discussion_click_blue)), null, null, null);
                    break;
                case 2:
                    _holder.upButton.setClickable(true);
                    _holder.upButton.setCompoundDrawablesWithIntrinsicBounds(ImageUtils.changeColor(ContextCompat.getDrawable(mContext, R.mipmap.ic_discussion_up),
                            ContextCompat.getColor(mContext, R.color.discussion_clickable)), null, null, null);
                    break;
            }
            // The like listener captures the position, while the quote listener relies on the tag
            // set above.
            _holder.moreButton.setOnClickListener(new DiscussionQuoteClickListener(this));
            _holder.upButton.setOnClickListener(new DiscussionLikeClickListener(this, position));

        }
    }

    private void bindReplyItem(RecyclerView.ViewHolder holder, int position) {
        ReplyViewHolder _holder = (ReplyViewHolder) holder;
        ReplyItem item = (ReplyItem) list.get(position);
        if (item == null) return;

        DiscusDetailModel.ReplyModel reply = item.getReply();
        if (reply != null){
            // Stored on the item so it travels with the delete button's tag.
            item.position = position;
            _holder.deleteButton.setTag(R.id.model, item);
            _holder.itemView.setTag(R.id.model, reply);
            // Concatenating with an empty string compares the id as text; only the current user's
            // own replies show the delete button, and INVISIBLE keeps its space in the layout.
            if (("" + reply.getReply_user_id()).equals(MyApplication.getInstance().getCurrentUserId())) {
                _holder.deleteButton.setVisibility(View.VISIBLE);
                _holder.deleteButton.setTag(R.id.model, item);
                _holder.deleteButton.setOnClickListener(new ReplyDeleteListener(this));
            } else {
                _holder.deleteButton.setVisibility(View.INVISIBLE);
            }
            String userName = reply.getReply_user_name();
            // With an empty user name the content text is the reply content alone.
            if (!TextUtils.isEmpty(userName)){
                // For user "Ann" who is the topic author with content "hi", the text becomes "Ann
                // i : hi", where "Ann" and ": " are blue and the "i" is drawn as the owner icon.
                SpannableStringBuilder style = new SpannableStringBuilder();
                int color = ContextCompat.getColor(mContext, R.color.discussion_blue);
                style.append(userName);
                int len = userName.length();
                style.setSpan(new ForegroundColorSpan(color), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (reply.getReply_if_topic_author() == 1){
                    style.append(" i ");
                    ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.img_reply_owner, ImageSpan.ALIGN_BASELINE);
                    // Offset len+1 is the "i" between the two spaces, so the image replaces
                    // exactly that one character.
                    style.setSpan(imageSpan, len + 1, len + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                style.append(": ");
                // Colours only the two characters of ": " just appended, whether or not the icon
                // came before them.
                style.setSpan(new ForegroundColorSpan(color), style.length() - 2, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String content = reply.getReply_content();
                if (!TextUtils.isEmpty(content)){
                    style.append(content);
                }
                _holder.content.setText(style);
            } else {
                _holder.content.setText(reply.getReply_content());
            }
            _holder.time.setText(reply.getReply_create_time());

            // The reply model set on itemView's tag above is there for this listener.
            _holder.itemView.setOnClickListener(new ReplyClickListener(this));
        }
    }

    public void setDiscussionListener(DiscussionActionListener listener) {
        this.listener = listener;
    }

    public void clearDiscussionListener() {
        this.listener = null;
    }

    /**
     * Holds the views of the main discussion row, including the like count shown on upButton.
     */
    private static class DiscussionViewHolder extends RecyclerView.ViewHolder{
        CircleImageView avatar;
        TextView userName, time, content, upButton;
        ImageButton moreButton;

        public DiscussionViewHolder(View itemView) {
            super(itemView);

            avatar = (CircleImageView) itemView.findViewById(R.id.civ_avatar);
            userName = (TextView) itemView.findViewById(R.id.tv_user_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            moreButton = (ImageButton) itemView.findViewById(R.id.ib_more);
            upButton = (TextView) itemView.findViewById(R.id.tv_up);
        }
    }

    /**
     * Holds a reply row's views; deleteButton carries the ReplyItem in its tag.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder{
        TextView content, time;
        ImageButton deleteButton;
        View itemView;

        public ReplyViewHolder(View itemView){
            super(itemView);
            this.itemView = itemView;
            content = (TextView) itemView.findViewById(R.id.tv_content);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            deleteButton = (ImageButton) itemView.findViewById(R.id.ib_delete);
        }
    }

    /**
     * Its text, colour and centring are set once here, so this row is never rebound.
     */
    private static class NoMoreReplyViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public NoMoreReplyViewHolder(View itemView){
            super(itemView);
            textView = (TextView) itemView.findViewById(android.R.id.text1);
            textView.setText(R.string.no_more_discussion_reply);
            textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray4));
            textView.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Inserts without notifying the RecyclerView, and a null list drops the item.
     */
    public void insertItem(int location, ListItem item) {
        if (list != null){
            list.add(location, item);
        }
    }

}
