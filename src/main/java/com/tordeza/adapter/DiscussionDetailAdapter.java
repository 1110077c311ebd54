/*
 * Renders a topic detail screen as one RecyclerView list of typed rows: the topic itself, its
 * discussions, the replies under a discussion and a "more replies" row. Each row is a BaseItem
 * subclass whose type code picks both the layout in onCreateViewHolder and the bind method in
 * onBindViewHolder, and a null entry gets type 0 and becomes a blank divider row. The topic row
 * builds an image grid through the nested ImageGridAdapter. Topic and discussion rows can both be
 * rendered from a JSON payload by bindClinicTopic. bindTopic saves the topic's dispose type in a
 * field that bindDiscuss later reads, so clinic discussion rows depend on the topic row having
 * been bound first.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.adapter.BaseRecyclerAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.base.view.GridView4ScrollView;
import com.tordeza.model.entry.ClinicTopicModel;
import com.tordeza.model.entry.ImageModel;
import com.tordeza.model.response.TopicDetailModel;
import com.tordeza.view.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DiscussionDetailAdapter extends BaseRecyclerAdapter {

    /**
     * When this is set and PatchProxy.isSupport accepts a call, the creation and bind methods
     * below hand that call to PatchProxy and return its result instead of running their own body;
     * while it is null every body runs normally.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Row type codes, returned by BaseItem.getType and used directly as RecyclerView view types; 0
     * is not among them and is what a null list entry reports, which routes it to the divider
     * layout.
     */
    private static final int TOPIC = 1;
    private static final int DISCUSS = 2;
    /**
     * The four reply codes share one layout and differ only in how bindReply sets the arrow and
     * divider: REPLY_0 shows the pointer arrow, and REPLY_2 hides its divider while keeping its
     * space.
     */
    private static final int REPLY_0 = 3;
    private static final int REPLY_1 = 4;
    private static final int REPLY_2 = 5;
    private static final int REPLY_3 = 6;
    private static final int MORE_REPLY = 7;

    /**
     * One instance serves every inflated reply row and every discussion row, so a click carries no
     * row state of its own; per-row data has to come from the clicked view, which is why the bind
     * methods store the item under the R.id.model tag.
     */
    private static final View.OnClickListener replyClickListener = new ReplyClickListener2();
    private static final View.OnClickListener discussClickListener = new DiscussClickListener();

    private ImageLoaderUtil imageLoader = ImageLoaderUtil.getInstance();
    /**
     * Package-private and nullable: it is set by setActionListener and cleared by
     * clearActionListener, so any code reading it has to allow for null.
     */
    DetailActionListener actionListener;

    /**
     * Read once in the constructor; bindReply compares it with each reply's author id to decide
     * whether the delete button shows, so a later change of user is not seen by this adapter.
     */
    private String currentUserId;
    /**
     * Written by bindTopic from the topic and read by bindDiscuss for clinic discussions; until a
     * topic row has been bound it is 0, and 0 matches no branch in bindClinicTopic.
     */
    private int disposeType;
    int discussionMode;

    public DiscussionDetailAdapter(Context context) {
        super(context);

        currentUserId = MyApplication.getInstance().getCurrentUserId();
    }

    @Override
    public void add(int index, Object object) {
        // Every object added must be a BaseItem subclass; anything else fails this cast with a
        // ClassCastException.
        insertItem(index, (BaseItem) object);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // When a redirect supports this call, the redirect builds the holder and the switch below
        // is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4660)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4660);
        }
        // Each type code maps to one layout and holder class; any other code, including 0 from a
        // null item, falls to the default divider layout.
        switch (viewType) {
            case TOPIC:
                view = mInflater.inflate(R.layout.item_discussion_detail_topic, parent, false);
                holder = new TopicViewHolder(view);
                break;

            case DISCUSS:
                view = mInflater.inflate(R.layout.item_discussion_detail_discussion, parent, false);
                holder = new DiscussViewHolder(view);
                break;

            case REPLY_0:
            case REPLY_1:
            case REPLY_2:
            case REPLY_3:
                view = mInflater.inflate(R.layout.item_discussion_detail_reply, parent, false);
                holder = new ReplyViewHolder(view);
                break;

            case MORE_REPLY:
                view = mInflater.inflate(R.layout.item_discussion_detail_more_reply, parent, false);
                holder = new MoreReplyViewHolder(view);
                break;

            default:
                view = mInflater.inflate(R.layout.layout_divider, parent, false);
                holder = new DividerViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4661)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4661);
            return;
        }
        // The same type code that chose the holder at creation chooses the bind method here, which
        // is what keeps the holder and item casts inside each bind method valid.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TOPIC:
                bindTopic(holder, position);
                break;

            case DISCUSS:
                bindDiscuss(holder, position);
                break;

            case REPLY_0:
            case REPLY_1:
            case REPLY_2:
            case REPLY_3:
                bindReply(holder, position, viewType);
                break;

            case MORE_REPLY:
                bindMoreReply(holder, position);
                break;

            // Divider rows have no data, so nothing is bound for type 0 or any unknown code.
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4662)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4662);
        }
        // A null entry is allowed in the list and is reported as type 0 rather than failing on
        // getType.
        BaseItem item = (BaseItem) list.get(position);
        return item == null ? 0 : item.getType();
    }

    public void setDiscussionMode(int discussionMode) {
        this.discussionMode = discussionMode;
    }

    /**
     * Only changes the backing list; the RecyclerView is not notified here, so the caller has to
     * notify it before the new row appears. With no list the item is dropped without any error.
     */
    public void insertItem(int index, BaseItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(index), item}, this, changeQuickRedirect, false, 4663)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index), item}, this, changeQuickRedirect, false, 4663);
            return;
        }
        if (list != null) {
            list.add(index, item);
        }
    }

    private void bindTopic(RecyclerView.ViewHolder viewHolder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 4664)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 4664);
            return;
        }
        // The holder and item were both created for TOPIC, so these casts hold; a null item or
        // null topic returns early and leaves the recycled row showing its previous content.
        TopicViewHolder holder = (TopicViewHolder) viewHolder;
        TopicItem item = (TopicItem) list.get(position);
        if (item == null) {
            return;
        }

        TopicDetailModel.TopicInfoModel topic = item.getTopic();
        if (topic == null) {
            return;
        }

        // 病症
        holder.plateNameText.setText(topic.getPlate_name());
        // The case line and its arrow appear only when the topic has a case id; the text shown is
        // the separate case name, and an empty id also clears any text left from a recycled row.
        String caseId = topic.getCase_id();
        if (TextUtils.isEmpty(caseId)) {
            holder.caseText.setText("");
            holder.caseInfoLayout.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.GONE);
        } else {
            holder.caseText.setText(topic.getCase_name());
            holder.caseInfoLayout.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility(View.VISIBLE);
        }
        // The topic is stored on each clickable view under R.id.model so the listeners created
        // here can read the topic from the tapped view.
        holder.plateNameText.setTag(R.id.model, topic);
        holder.plateNameText.setOnClickListener(new TopicClickListener(this));
        holder.caseText.setTag(R.id.model, topic);
        holder.caseText.setOnClickListener(new CaseClickListener(this));

        // Only 0 and 1 are handled; any other value leaves the clickable state that the recycled
        // view had from its previous binding.
        int caseCanAddState = topic.getCase_state();

        // 0: case link not clickable, 1: clickable
        if (0 == caseCanAddState) {
            holder.caseText.setClickable(false);
        } else if (1 == caseCanAddState) {
            holder.caseText.setClickable(true);
        }

        // 用户名
        int consulationId = topic.getDispose_id();
        // Saved before the branches so it is set for every bound topic, whichever header layout is
        // used.
        disposeType = topic.getDispose_type();
        int status = topic.getStatus();
        // Filled only by bindClinicTopic with the media urls of a clinic topic; in the other two
        // branches it stays empty and the grid takes its images from pic_content alone.
        List<ImageModel> imageModels = new ArrayList<ImageModel>();
        if (topic.getIf_reflect() == 1) {
            // 病例自省
            holder.userNameText.setText(R.string.case_introspection);
            holder.avatarView.setImageResource(R.mipmap.img_avatar_case_introspection);
            showEssenceTitle(status, topic.getIf_essence(), topic.getTitle(), holder.titleText);
            holder.contentText.setText(topic.getContent());
            holder.moreButton.setTag(R.id.model, topic);
            holder.moreButton.setVisibility(View.GONE);
            holder.shareButton.setTag(R.id.model, topic);
            holder.shareButton.setVisibility(View.GONE);
        } else if ((consulationId > 0) && (disposeType > 0)) {
            // 问诊和指导信息
            holder.moreButton.setVisibility(View.GONE);
            // A false result means the content did not parse into a ClinicTopicModel, so the
            // header falls back to the plain topic fields as for a normal topic.
            boolean bind = bindClinicTopic(mContext, topic.getIf_essence(), topic.getContent(), disposeType,
                    holder.userNameText, holder.avatarView, holder.titleText, holder.contentText, imageModels);
            if (bind == false) {
                holder.userNameText.setText(topic.getUser_name());
                ImageUtils.showUserAvatar(imageLoader, topic.getUser_avatar(), holder.avatarView);
                showEssenceTitle(status, topic.getIf_essence(), topic.getTitle(), holder.titleText);
                holder.contentText.setText(topic.getContent());
            }
        } else {
            // 普通话题
            holder.userNameText.setText(topic.getUser_name());
            ImageUtils.showUserAvatar(imageLoader, topic.getUser_avatar(), holder.avatarView);
            // 精华帖
            showEssenceTitle(status, topic.getIf_essence(), topic.getTitle(), holder.titleText);
            holder.contentText.setText(topic.getContent());
            holder.moreButton.setTag(R.id.model, topic);
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.shareButton.setTag(R.id.model, topic);
            holder.shareButton.setVisibility(View.VISIBLE);
        }

        // The total discussion count is formatted into a string resource rather than shown as a
        // bare number like the counters below.
        holder.countText.setText(
                mContext.getString(R.string.discussion_all_discussion_count, topic.getDiscus_list_count()));

        holder.upText.setText(String.valueOf(topic.getLike_cnt()));
        holder.watchText.setText(String.valueOf(topic.getFocus_cnt()));
        holder.replyText.setText(String.valueOf(topic.getRelated_cnt()));
        holder.timeText.setText(topic.getCreate_time());

        // 是否已经关注
        if (topic.getIf_focus() == 1) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_discussion_watch);
            Drawable newDrawable = ImageUtils
                    .changeColor(drawable, ContextCompat.getColor(mContext, R.color.discussion_click_blue));
            holder.watchText.setCompoundDrawablesWithIntrinsicBounds(newDrawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_discussion_watch);
            Drawable newDrawable = ImageUtils
                    .changeColor(drawable, ContextCompat.getColor(mContext, R.color.discussion_clickable));
            holder.watchText.setCompoundDrawablesWithIntrinsicBounds(newDrawable, null, null, null);
        }

        // 是否已经点过赞
        int likeType = topic.getLike_type();
        switch (likeType) {
            case 0: // 未点赞
                holder.upText.setClickable(true);
                Drawable drawable1 = ContextCompat.getDrawable(mContext, R.mipmap.ic_discussion_up);
                Drawable newDrawable1 = ImageUtils
                        .changeColor(drawable1, ContextCompat.getColor(mContext, R.color.discussion_clickable));
                holder.upText.setCompoundDrawablesWithIntrinsicBounds(newDrawable1, null, null, null);
                break;

            case 1: // 已点过赞
                holder.upText.setClickable(false);
                Drawable drawable2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_discussion_up);
                Drawable newDrawable2 = ImageUtils
                        .changeColor(drawable2, ContextCompat.getColor(mContext, R.color.discussion_click_blue));
                holder.upText.setCompoundDrawablesWithIntrinsicBounds(newDrawable2, null, null, null);
                break;

            case 2:
                holder.upText.setClickable(true);
                Drawable drawable3 = ContextCompat.getDrawable(mContext, R.mipmap.ic_discussion_up);
                Drawable newDrawable3 = ImageUtils
                        .changeColor(drawable3, ContextCompat.getColor(mContext, R.color.discussion_clickable));
                holder.upText.setCompoundDrawablesWithIntrinsicBounds(newDrawable3, null, null, null);
                break;

            default:
                break;
        }

        // A semicolon-separated list of picture urls, appended to the grid after any clinic media.
        String picMedia = topic.getPic_content();

        // A new grid adapter is built on every bind, so images from a recycled row never carry
        // over into this one.
        ImageGridAdapter adapter = new ImageGridAdapter(mContext);
        int imageCount = imageModels.size();
        if (imageCount != 0) {
            List<GridImageItem> imageItemList = new ArrayList<GridImageItem>();

            // Each grid item gets this whole url array plus its own index, so a tap can address
            // the full set; a null model leaves a null slot in the array and adds no item.
            String[] urls = new String[imageCount];
            for (int i = 0; i < imageCount; i++) {
                ImageModel model = imageModels.get(i);
                if (model != null) {
                    urls[i] = "" + model.getImage();
                }
            }

            for (int i = 0; i < imageCount; i++) {
                ImageModel model = imageModels.get(i);
                if (model != null) {
                    GridImageItem gridItem = new GridImageItem(i, "" + model.getImage(), urls);
                    imageItemList.add(gridItem);
                }
            }
            adapter.addList(imageItemList);
        }

        // Pictures from pic_content follow the clinic media in the same adapter. Example:
        // "a.jpg;;b.jpg" splits into three pieces, the empty middle piece is skipped, and b.jpg is
        // added with index 2 into the three-element array.
        if (!TextUtils.isEmpty(picMedia)) {
            String[] imageArr = picMedia.split(";");
            int imageLength = imageArr.length;
            if (imageLength > 0) {
                for (int i = 0; i < imageLength; i++) {
                    imageArr[i] = "" + imageArr[i];
                }

                for (int i = 0; i < imageLength; i++) {
                    if (!TextUtils.isEmpty(imageArr[i])) {
                        adapter.add(new GridImageItem(i, imageArr[i], imageArr));
                    }
                }
            }
        }

        // The grid is shown whenever it holds images from either source.
        if (adapter.getCount() > 0) {
            holder.imageGrid.setVisibility(View.VISIBLE);
        } else {
            holder.imageGrid.setVisibility(View.GONE);
        }

        // Up to two images use two columns and three or more use three, matching the cell widths
        // ImageGridAdapter computes from the same image count.
        if (adapter.getCount() <= 2) {
            holder.imageGrid.setNumColumns(2);
        } else {
            holder.imageGrid.setNumColumns(3);
        }
        holder.imageGrid.setAdapter(adapter);
        // The listener receives this row's holder so it can reach the grid it was attached to.
        holder.imageGrid.setOnItemClickListener(new ImageItemClickListener(this, holder));

        holder.moreButton.setOnClickListener(new ShareClickListener(this));
        holder.shareButton.setOnClickListener(new CommentClickListener(this));
        // The adapter position is captured in the focus and like listeners when the row is bound.
        holder.watchText.setOnClickListener(new FocusClickListener(this, position));
        holder.upText.setOnClickListener(new LikeTopicClickListener(this, position));
    }

    /**
     * Shows the title text, prefixed with the essence icon when essence is 1; otherwise hides the
     * view when the title is empty so no blank line remains.
     */
    private void showEssenceTitle(int status, int essence, String title, TextView titleText) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(status), new Integer(essence), title, titleText}, this, changeQuickRedirect, false, 4665)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(status), new Integer(essence), title, titleText}, this, changeQuickRedirect, false, 4665);
            return;
        }
        if (essence == 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The prefix "img " is a placeholder: the ImageSpan over its first three characters
            // draws the essence icon in their place, and the trailing space separates the icon
            // from the title. With an empty title the icon is shown alone.
            builder.append("img ");
            if (!TextUtils.isEmpty(title)) {
                builder.append(title);
            }
            builder.setSpan(new ImageSpan(mContext, R.mipmap.img_essence, ImageSpan.ALIGN_BASELINE),
                    0, "img".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(builder);
            titleText.setVisibility(View.VISIBLE);
            return;
        }

        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    /**
     * Parses a clinic JSON payload and fills the given views, returning false without touching any
     * view only when parsing yields null. titleText and imageList may be null, as bindDiscuss
     * passes them, while userNameText, avatar and content are always written.
     */
    public static boolean bindClinicTopic(Context context, int essence, String jsonStr, int disposeType,
                                          TextView userNameText, CircleImageView avatar, TextView titleText, TextView content, List<ImageModel> imageList) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(essence), jsonStr, new Integer(disposeType), userNameText, avatar, titleText, content, imageList}, null, changeQuickRedirect, true, 4666)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context, new Integer(essence), jsonStr, new Integer(disposeType), userNameText, avatar, titleText, content, imageList}, null, changeQuickRedirect, true, 4666);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ClinicTopicModel model = JsonUtils.readJson2Entity(jsonStr, ClinicTopicModel.class);
        if (model == null) {
            return false;
        }

        // The same icon placeholder as showEssenceTitle, added before the text so the color span
        // below can start after it.
        if (essence == 1) {
            builder.append("img ");
            builder.setSpan(new ImageSpan(context, R.mipmap.img_essence, ImageSpan.ALIGN_BASELINE),
                    0, "img".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        model.getResult_type();
        userNameText.setTextColor(ContextCompat.getColor(context, R.color.discussion_blue));
        String clinicContent = model.getContent();
        if (TextUtils.isEmpty(clinicContent)) {
            clinicContent = "";
        }
        // Marks where text after the optional icon begins. Example: with essence 1 the prefix "img
        // " is four characters, so the grey span covers characters 4 onward; without it the span
        // starts at 0.
        int contentBuilderStart = builder.length();
        // Dispose types 1 to 4 choose the label and avatar; type 1 appends a fixed bracketed tag
        // instead of the parsed content, types 2 to 4 append the content, and any other type
        // appends nothing.
        if (disposeType == 1) {
            // 问诊
            userNameText.setText(R.string.guide_inquiry);
            avatar.setImageResource(R.mipmap.img_avatar_inquiry);
            builder.append("[问诊]");
        } else if (disposeType == 2) {
            // 检查
            userNameText.setText(R.string.guide_examination);
            avatar.setImageResource(R.mipmap.img_avatar_checkup);
            builder.append(clinicContent);
        } else if (disposeType == 3) {
            userNameText.setText(R.string.guide_check);
            avatar.setImageResource(R.mipmap.img_avatar_advice);
            builder.append(clinicContent);
        } else if (disposeType == 4) {
            userNameText.setText(R.string.guide_advice);
            avatar.setImageResource(R.mipmap.img_avatar_advice);
            builder.append(clinicContent);
        }

        // Skipped when nothing was appended at all, which happens only for an unknown type without
        // the essence prefix.
        if (builder.length() > 0) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), contentBuilderStart,
                    builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (titleText != null) {
            titleText.setText(builder);
        }

        // The body is built as HTML: the result text in dark grey with each newline turned into a
        // br tag, because Html.fromHtml treats a bare newline as ordinary whitespace, followed by
        // the reason on a new line in light grey behind a fixed bracketed tag.
        StringBuilder sbParse = new StringBuilder();
        String appendContent = model.getResult();
        if (!TextUtils.isEmpty(appendContent)) {
            appendContent = appendContent.replaceAll("\n", "<br>");
            appendContent = "<font color=" + "#333333" + ">" + appendContent + "</font>";
            sbParse.append(appendContent);
        }
        String parserString = model.getReason();
        if (!TextUtils.isEmpty(parserString)) {
            sbParse.append("<br><font color=#999999>[解析]").append(parserString).append("</font>");
        }
        content.setText(Html.fromHtml(sbParse.toString()));

        // Media urls are appended to the caller's list, which bindTopic turns into grid images; a
        // null list, as from bindDiscuss, collects nothing.
        List<String> medias = model.getMedia();
        if (medias != null && imageList != null) {
            for (String mediaUrl : medias) {
                ImageModel imageModel = new ImageModel(mediaUrl);
                imageList.add(imageModel);
            }
        }
        return true;
    }

    private void bindDiscuss(RecyclerView.ViewHolder viewHolder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 4667)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 4667);
            return;
        }
        DiscussViewHolder holder = (DiscussViewHolder) viewHolder;
        // The holder and item were created for DISCUSS, so the casts hold; a null item or model
        // returns early and leaves the recycled row as it was.
        DiscussItem item = (DiscussItem) list.get(position);
        if (item == null) {
            return;
        }

        TopicDetailModel.DiscussModel discuss = item.getDiscuss();
        if (discuss == null) {
            return;
        }

        // The item goes on the root view, where the shared discussion click listener can reach it,
        // and the model goes on the more button.
        holder.rootView.setTag(R.id.model, item);

        holder.moreButton.setTag(R.id.model, discuss);

        holder.timeText.setText(discuss.getDiscus_create_time());

        holder.upText.setText(String.valueOf(discuss.getDiscus_like_cnt()));

        String discussContent = discuss.getDiscus_content();
        // A clinic discussion hides the more button and the like count and is rendered from its
        // JSON content with no essence icon and no title view, using the dispose type the topic
        // row saved; if parsing fails it falls back to the plain name, avatar and content.
        if (1 == discuss.getIf_consultation_discus()) {
            holder.moreButton.setVisibility(View.GONE);
            holder.upText.setVisibility(View.GONE);
            boolean bind = bindClinicTopic(mContext, 0, discussContent, disposeType,
                    holder.userNameText, holder.avatarView, null, holder.contentText, null);
            if (bind == false) {
                holder.contentText.setText(discussContent);
                ImageUtils.showUserAvatar(imageLoader, discuss.getDiscus_user_avatar(), holder.avatarView);
                holder.userNameText.setText(discuss.getDiscus_user_name());
            }
        } else {
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.upText.setVisibility(View.VISIBLE);
            holder.contentText.setText(discussContent);
            ImageUtils.showUserAvatar(imageLoader, discuss.getDiscus_user_avatar(), holder.avatarView);
            holder.userNameText.setText(discuss.getDiscus_user_name());
        }

        // 是否已经点过赞
        int likeType = discuss.getDiscus_like_type();
        switch (likeType) {
            case 0: // 未点赞
                holder.upText.setClickable(true);
                Drawable drawable1 = ContextCompat.getDrawable(mContext, R.mipmap.ic_discussion_up);
                Drawable newDrawable1 = ImageUtils
                        .changeColor(drawable1, ContextCompat.getColor(mContext, R.color.discussion_clickable));
                holder.upText.setCompoundDrawablesWithIntrinsicBounds(newDrawable1, null, null, null);
                break;

            case 1: // 已点过赞
                holder.upText.setClickable(false);
                Drawable drawable2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_discussion_up);
                Drawable newDrawable2 = ImageUtils
                        .changeColor(drawable2, ContextCompat.getColor(mContext, R.color.discussion_click_blue));
                holder.upText.setCompoundDrawablesWithIntrinsicBounds(newDrawable2, null, null, null);
                break;

            case 2:
                holder.upText.setClickable(true);
                Drawable drawable3 = ContextCompat.getDrawable(mContext, R.mipmap.ic_discussion_up);
                Drawable newDrawable3 = ImageUtils
                        .changeColor(drawable3, ContextCompat.getColor(mContext, R.color.discussion_clickable));
                holder.upText.setCompoundDrawablesWithIntrinsicBounds(newDrawable3, null, null, null);
                break;

            default:
                break;
        }

        holder.moreButton.setOnClickListener(new ShareDiscussClickListener(this));
        holder.upText.setOnClickListener(new LikeDiscussClickListener(this, position));

        // Only the row at adapter position 1, the one right after position 0, shows its top
        // divider; every other discussion row hides it.
        if (position == 1) {
            holder.firstDividerView.setVisibility(View.VISIBLE);
        } else {
            holder.firstDividerView.setVisibility(View.GONE);
        }
    }

    private void bindReply(RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 4668)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 4668);
            return;
        }
        ReplyViewHolder holder = (ReplyViewHolder) viewHolder;
        ReplyItem item = (ReplyItem) list.get(position);
        if (item == null) {
            return;
        }

        // The item records the adapter position it was last bound at; it is refreshed only by a
        // new bind, so after an insert or removal it stays stale until the row is bound again.
        item.position = position;

        TopicDetailModel.ReplyModel reply = item.getReply();
        if (reply == null) {
            return;
        }

        holder.rootView.setTag(R.id.model, item);

        // Only the arrow and divider differ between the four reply types; the text is bound the
        // same way for all of them.
        switch (viewType) {
            case REPLY_0:
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.VISIBLE);
                break;

            case REPLY_1:
                holder.arrowView.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);
                break;

            case REPLY_2:
                holder.arrowView.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.INVISIBLE);
                break;

            case REPLY_3:
                holder.arrowView.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        // The reply's author id is concatenated with "" so it can be compared with the current
        // user id as a string. INVISIBLE rather than GONE keeps the button's space, so rows by
        // other users keep the same layout.
        if (currentUserId.equals("" + reply.getReply_user_id())) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setTag(R.id.model, item);
            holder.deleteButton.setOnClickListener(new ReplyRemoveListener(this));
        } else {
            holder.deleteButton.setVisibility(View.INVISIBLE);
        }

        holder.timeText.setText(reply.getReply_create_time());

        // Builds "name: content" with the name and the colon in the name color. Example: name
        // "Ann" gives blue over characters 0 to 3; for the topic author " i " fills 3 to 6, the
        // badge replaces the "i" at 4, the blue ": " covers 6 to 8 and the content starts at 8.
        String userName = reply.getReply_user_name();
        if (!TextUtils.isEmpty(userName)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int color = ContextCompat.getColor(mContext, R.color.discussion_blue);
            builder.append(userName);
            int discountStart = userName.length();

            builder.setSpan(new ForegroundColorSpan(color), 0, discountStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The middle character of " i " is only a placeholder that the ImageSpan draws over
            // with the owner badge, and the spaces around it keep the badge apart from the name
            // and the colon.
            if (reply.getReply_if_topic_author() == 1) {
                // is author
                builder.append(" i ");
                builder.setSpan(new ImageSpan(mContext, R.mipmap.img_reply_owner, ImageSpan.ALIGN_BASELINE),
                        discountStart + 1, discountStart + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(": ");
            builder.setSpan(new ForegroundColorSpan(color), builder.length() - 2, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            String content = reply.getReply_content();
            if (!TextUtils.isEmpty(content)) {
                builder.append(content);
            }

            holder.contentText.setText(builder);
        } else {
            // Without a user name the content is shown bare, with no colored prefix and no badge.
            holder.contentText.setText(reply.getReply_content());
        }
    }

    private void bindMoreReply(RecyclerView.ViewHolder viewHolder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 4669)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 4669);
            return;
        }
        MoreReplyViewHolder holder = (MoreReplyViewHolder) viewHolder;
        MoreReplyItem item = (MoreReplyItem) list.get(position);
        if (item == null) {
            return;
        }

        // The item is tagged on the count text so the listener can read its discuss id and counts
        // from the tapped view.
        holder.countText.setTag(R.id.model, item);
        // The number shown is count, which setCount can change after construction, not replyCount.
        holder.countText.setText(mContext.getString(R.string.discussion_more_reply, item.getCount()));
        holder.countText.setOnClickListener(new ItemActionListener(this));
    }

    public void setActionListener(DetailActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void clearActionListener() {
        this.actionListener = null;
    }

    /**
     * Callbacks for the screen that hosts this adapter; the single current implementation is held
     * in actionListener.
     */
    public interface DetailActionListener {

        void onRefresh(int respEndActionError);

        void onPictureClick(String url, int index, int pictureCount);

        void onLinkClick(String url, String title);

        void onReplyClick(int type, String discussId, String userId, String userAvatar, String userName, String content);

        void onMoreClick();

        void onMoreRepliesClick(String discussId, int replyCount);
    }

    /**
     * Grid adapter for topic images; it sizes every cell from the screen width and the total image
     * count so that one or two images fill two columns and three or more fill three.
     */
    static class ImageGridAdapter extends BaseAbstractAdapter<GridImageItem> {

        public static ChangeQuickRedirect changeQuickRedirect;

        private ImageLoaderUtil imageLoader = ImageLoaderUtil.getInstance();
        private int gridWidth;

        public ImageGridAdapter(Context context) {
            super(context);
            // The usable grid width is the window width less 14dp of margin on each side.
            gridWidth = CommUtils.getWindowWidth(context);
            gridWidth = gridWidth - (CommUtils.dp2px(context, 14) * 2);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4659)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4659);
            }
            ImageViewHolder holder;
            // Usual convertView reuse: the holder is created once per inflated cell and kept in
            // the view's default tag.
            if (convertView == null) {
                holder = new ImageViewHolder();
                convertView = mInflater.inflate(R.layout.item_gv_image, parent, false);
                holder.imageView = (RoundedImageView) convertView.findViewById(R.id.iv_case_icon);
                convertView.setTag(holder);
            } else {
                holder = (ImageViewHolder) convertView.getTag();
            }
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            // Cell size depends on the total image count, not on the position. Example: with a
            // 1000 px grid and 4dp at 8 px, one or two images give (1000 - 8) / 2 = 496 px, and
            // three or more give (1000 - 16) / 3 = 328 px, leaving one or two 4dp gaps.
            int count = list.size();
            int width;
            if (count == 1) {
                width = (gridWidth - CommUtils.dp2px(holder.imageView.getContext(), 4)) / 2;
                params.width = width;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (count <= 2) {
                width = (gridWidth - CommUtils.dp2px(holder.imageView.getContext(), 4)) / 2;
                params.width = width;
                params.height = width;
            } else {
                width = (gridWidth - CommUtils.dp2px(holder.imageView.getContext(), 4) * 2) / 3;
                params.width = width;
                params.height = width;
            }

            params.width = width;
            params.height = width;

            holder.imageView.setLayoutParams(params);
            GridImageItem item = list.get(position);

            imageLoader.loadImage(item.getUrl(), holder.imageView);
            // The item is kept under R.id.model, a separate key from the holder in the default
            // tag, so both can live on the same cell.
            convertView.setTag(R.id.model, item);
            return convertView;
        }

        static class ImageViewHolder {
            RoundedImageView imageView;
        }
    }

    /**
     * One grid image: its url, its index within its source array and that whole array, so a tap
     * can open the full set at the right image.
     */
    static class GridImageItem {
        private int index;
        private String url;
        private String[] urls;

        public GridImageItem(int index, String url, String[] urls) {
            this.index = index;
            this.url = url;
            this.urls = urls;
        }

        public int getIndex() {
            return index;
        }

        public String getUrl() {
            return url;
        }

        public String[] getUrls() {
            return urls;
        }
    }

    /**
     * Looks up every topic-row view once per inflation; the reply icon is tinted here because its
     * color does not depend on the topic being shown.
     */
    static class TopicViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;
        TextView userNameText;
        TextView timeText;
        TextView titleText;
        TextView contentText;
        ImageButton moreButton;
        ImageButton shareButton;
        TextView caseText;
        TextView watchText;
        TextView upText;
        TextView replyText;
        TextView countText;
        GridView4ScrollView imageGrid;
        TextView plateNameText;
        RelativeLayout caseInfoLayout;
        ImageView arrowView;

        public TopicViewHolder(View itemView) {
            super(itemView);

            avatarView = (CircleImageView) itemView.findViewById(R.id.civ_avatar);
            userNameText = (TextView) itemView.findViewById(R.id.tv_user_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            moreButton = (ImageButton) itemView.findViewById(R.id.ib_more);
            shareButton = (ImageButton) itemView.findViewById(R.id.ib_share);
            caseText = (TextView) itemView.findViewById(R.id.tv_case);
            watchText = (TextView) itemView.findViewById(R.id.tv_watch);
            upText = (TextView) itemView.findViewById(R.id.tv_up);
            replyText = (TextView) itemView.findViewById(R.id.tv_reply);
            countText = (TextView) itemView.findViewById(R.id.tv_count);
            imageGrid = (GridView4ScrollView) itemView.findViewById(R.id.gv_images);
            plateNameText = (TextView) itemView.findViewById(R.id.tv_plate_name);
            caseInfoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_case_info);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);

            Context context = itemView.getContext();

            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_discussion_reply);
            Drawable newDr = ImageUtils
                    .changeColor(drawable, ContextCompat.getColor(context, R.color.discussion_clickable));
            replyText.setCompoundDrawablesWithIntrinsicBounds(newDr, null, null, null);
        }
    }

    /**
     * The root view keeps the shared discussion click listener for the holder's whole life; each
     * bind only changes the item tag it carries.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        CircleImageView avatarView;
        TextView userNameText;
        TextView timeText;
        TextView contentText;
        ImageButton moreButton;
        TextView upText;
        View firstDividerView;

        public DiscussViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            avatarView = (CircleImageView) itemView.findViewById(R.id.civ_avatar);
            userNameText = (TextView) itemView.findViewById(R.id.tv_user_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            moreButton = (ImageButton) itemView.findViewById(R.id.ib_more);
            upText = (TextView) itemView.findViewById(R.id.tv_up);
            firstDividerView = itemView.findViewById(R.id.v_first_divider);

            rootView.setOnClickListener(discussClickListener);
        }
    }

    /**
     * The pointer arrow is tinted to the reply background color once per inflation, and the root
     * view gets the shared reply click listener.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView arrowView;
        TextView contentText;
        TextView timeText;
        View dividerView;
        ImageButton deleteButton;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            dividerView = itemView.findViewById(R.id.v_divider);
            deleteButton = (ImageButton) itemView.findViewById(R.id.ib_delete);

            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.img_pop_arrow);
            Drawable newDrawable = ImageUtils.changeColor(drawable, ContextCompat.getColor(itemView.getContext(), R.color.bg_discussion_reply));
            arrowView.setImageDrawable(newDrawable);

            rootView.setOnClickListener(replyClickListener);
        }
    }

    private static class MoreReplyViewHolder extends RecyclerView.ViewHolder {
        TextView countText;

        public MoreReplyViewHolder(View itemView) {
            super(itemView);

            countText = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    private static class DividerViewHolder extends RecyclerView.ViewHolder {

        public DividerViewHolder(View itemView) {
            super(itemView);

            // Fixes the divider height at 20dp; the params object exists because the view was
            // inflated with its parent, and it is changed in place before the row is laid out.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = CommUtils.dp2px(itemView.getContext(), 20);
        }
    }

    /**
     * The type code is fixed at construction and is the view type the adapter returns for this
     * row.
     */
    public static class BaseItem {
        private int type;

        public BaseItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * A topic row, always of type TOPIC; bindTopic reads only the wrapped topic model.
     */
    public static class TopicItem extends BaseItem {

        private TopicDetailModel.TopicInfoModel topic;

        public TopicItem(TopicDetailModel.TopicInfoModel topic) {
            super(TOPIC);

            this.topic = topic;
        }

        public TopicDetailModel.TopicInfoModel getTopic() {
            return topic;
        }
    }

    /**
     * A discussion row, always of type DISCUSS; bindDiscuss renders only from the wrapped model,
     * while the name, avatar and content passed in are kept alongside it.
     */
    public static class DiscussItem extends BaseItem {

        private TopicDetailModel.DiscussModel discuss;
        private String userName;
        private String userAvatar;
        private String content;
        private int level;

        public DiscussItem(String userName, String userAvatar, String content, TopicDetailModel.DiscussModel discuss, int level) {
            super(DISCUSS);

            this.userName = userName;
            this.userAvatar = userAvatar;
            this.content = content;
            this.discuss = discuss;
            this.level = level;
        }

        public TopicDetailModel.DiscussModel getDiscuss() {
            return discuss;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A reply row whose type is chosen by the caller; it gets the reply layout only when that type
     * is one of REPLY_0 to REPLY_3, and its package-private position is written by bindReply.
     */
    public static class ReplyItem extends BaseItem {
        private String userName;
        private String userAvatar;
        private String createTime;
        private String content;
        private TopicDetailModel.ReplyModel reply;
        private int level;
        int position;

        public ReplyItem(int type, String userName, String userAvatar, String createTime,
                         String content, TopicDetailModel.ReplyModel replyInfo, int level) {
            super(type);

            this.userName = userName;
            this.userAvatar = userAvatar;
            this.createTime = createTime;
            this.content = content;
            this.reply = replyInfo;
            this.level = level;
        }

        public TopicDetailModel.ReplyModel getReply() {
            return reply;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * The "more replies" row, always of type MORE_REPLY; count is the number displayed and can
     * change through setCount, while replyCount keeps its constructed value.
     */
    public static class MoreReplyItem extends BaseItem {
        private String discussId;
        private int count;
        private int replyCount;

        public MoreReplyItem(String discussId, int count, int replyCount) {
            super(MORE_REPLY);
            this.discussId = discussId;
            this.count = count;
            this.replyCount = replyCount;
        }

        public String getDiscussId() {
            return discussId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getReplyCount() {
            return replyCount;
        }
    }
}
