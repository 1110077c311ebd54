/*
 * Shows one discussion topic with its discussions and their replies in a single RecyclerView list,
 * loaded page by page through ContentActionPresenter, which answers through the ForumView
 * callbacks near the end. Row 0 holds the topic. Each discussion follows as its own row, then at
 * first up to three reply rows, a "more" row when there are more than three replies, and a
 * divider. Rows are inserted and removed in place, so discussPositions and collapsePositions cache
 * adapter indexes per discussion id, and shiftPositions has to follow every change in row count.
 * Child screens report edits back through onActivityResult, and the topic's counts go back to the
 * caller through setResult.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.DiscussionDetailAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.support.imageloader.EmojiFilter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.ActionSheetDialog;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.entry.TopicResultEntry;
import com.tordeza.model.request.CreateDiscusReqModel;
import com.tordeza.model.request.DeleteContentReqModel;
import com.tordeza.model.request.FocusContentReqModel;
import com.tordeza.model.request.LikeContentReqModel;
import com.tordeza.model.response.CreateDiscusModel;
import com.tordeza.model.response.DiscusDetailModel;
import com.tordeza.model.response.TopicDetailModel;
import com.tordeza.presenter.ContentActionPresenter;
import com.tordeza.share.dialog.ShareDialog;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;
import com.tordeza.view2.ForumView;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 讨论话题详情
 */

public class DiscussionTopicDetailActivity extends BaseActivity implements View.OnClickListener, DiscussionDetailAdapter.DetailActionListener, IClickItemListener, ForumView {

    /**
     * Starts the screen for a result with request code 200; onActivityResult does not check the
     * code, so any returned intent with extras goes through handleResult.
     */
    public static void startFromActivity(Activity context, String topicId, int from) {
        Intent intent = new Intent(context, DiscussionTopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("from", from);

        context.startActivityForResult(intent,200);
    }

    /**
     * Starts without a result and also passes a message id and its read flag; initActivity posts
     * that id on the RxBus "SET_READED" event only when the id is non-empty and the flag is false.
     */
    public static void startFromContext(Context context, String topicId, String msgId,int from,boolean msg_readed){
        Intent intent = new Intent(context, DiscussionTopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("from", from);
        intent.putExtra("msgid", msgId);
        intent.putExtra("has_read", msg_readed);

        context.startActivity(intent);
    }



    /**
     * Same as startFromActivity, but the fragment starts the activity, so the fragment receives
     * the result.
     */
    public static void startFromFragment(Fragment fragment, String topicId, int from) {
        Intent intent = new Intent(fragment.getActivity(), DiscussionTopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("from", from);

        fragment.startActivityForResult(intent,200);
    }

    /**
     * Read from the intent in initActivity; an empty value makes initData finish the screen before
     * anything is loaded.
     */
    String topicId;
    private RecyclerView recyclerView;
    private EditText etContent;
    private RelativeLayout replyInputLayout;
    private LinearLayout discussionLayout;
    private LinearLayout inviteLayout;
    private View dividerView;

    private ActionSheetDialog actionSheetDialog;
    /**
     * Page passed to the presenter. Error callbacks step it back by one when it is above 1, and
     * finish the screen when page 1 fails.
     */
    int page = 1;
    SwipeRefreshLayout refreshLayout;
    private DiscussionDetailAdapter adapter;
    ContentActionPresenter presenter;
    private View outsideView;
    String caseName;
    private String caseId;
    private String number;
    private int from;
    private View dividerCenterView;
    private String plateId;
    private String plateName;
    private int essence;
    private int disposeType;
    /**
     * Total discussions reported by the server; appendNewDiscuss compares it with
     * discussPositions.size() to tell whether every discussion is already in the list.
     */
    int discussCount;
    /**
     * Maps a discussion id to the adapter index just after that discussion's row, so the
     * discussion itself sits at the stored value minus 1 and its first shown reply at the stored
     * value.
     */
    HashMap<String,Integer> discussPositions;
    /**
     * Maps a discussion id to the adapter index of its "more replies" row, where
     * onMoreRepliesClick inserts the hidden replies.
     */
    private HashMap<String,Integer> collapsePositions;
    /**
     * Every reply item per discussion, including those past the third, which are kept here but not
     * added to the adapter.
     */
    private HashMap<String, List<DiscussionDetailAdapter.ReplyItem>> replyLists;
    /**
     * Set to true for a discussion once its hidden replies were inserted; the next "more" tap then
     * opens that discussion's own screen instead.
     */
    private HashMap<String, Boolean> expandedFlags;
    /**
     * Last create request sent; appendNewDiscuss reads its content to build the local row after
     * the server confirms.
     */
    private CreateDiscusReqModel createRequest;
    /**
     * When true, clearForum returns a delete result and closes the screen; showForumAuthor and
     * failure code 125 reset it to false.
     */
    boolean finishOnDelete;
    private ShareDialog shareDialog;
    private String userId;
    private String title;
    /**
     * Value to send on the next focus toggle: 0 while the topic is focused, 1 while it is not. The
     * action sheet picks its item label from it.
     */
    int focusState;

    @Override
    protected void initActivity() {
        setStatusBarColor();
        setContentView(R.layout.activity_discussion_topic_detail);

        topicId = getIntent().getStringExtra("topicId");
        from = getIntent().getIntExtra("from", -1);
        presenter = new ContentActionPresenter(this, this);
        // Marks the originating message as read, but only when a message id came in and it was not
        // already read.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("msgid")) && !getIntent().getBooleanExtra("has_read",false)){
            RxBus.get().post("SET_READED",getIntent().getStringExtra("msgid"));
        }
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.discussion_topic_detail);
        findViewById(R.id.ib_back).setOnClickListener(this);
        ImageView btnPublish = (ImageView) findViewById(R.id.iv_menu);
        btnPublish.setImageResource(R.mipmap.ic_publish);
        btnPublish.setOnClickListener(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // Tint colors for the loading indicator follow; the load listener below asks for further
        // pages.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);//只启用底部加载功能
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        discussionLayout = (LinearLayout) findViewById(R.id.ll_discussion);
        inviteLayout = (LinearLayout) findViewById(R.id.ll_invite);
        dividerView = findViewById(R.id.v_divider);
        dividerCenterView = findViewById(R.id.v_divider_center);
        discussionLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);

        replyInputLayout = (RelativeLayout) findViewById(R.id.rl_discussion);
        etContent = (EditText) findViewById(R.id.et_content);
        outsideView = findViewById(R.id.v_outside);
        outsideView.setOnClickListener(this);
        etContent.setOnEditorActionListener(new TopicEditorActionListener(this));
        // The emoji filter runs first, then input is capped at 500 characters.
        etContent.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(500)});

        refreshLayout.setOnLoadListener(new TopicDetailLoadListener(this));
    }

    /**
     * The four position maps are created only here, so every later method relies on initData
     * having run with a non-empty topicId. The first request asks for page 1 with 10 items, and
     * its answer arrives in showTopicDetail.
     */
    @Override
    protected void initData() {
        if (TextUtils.isEmpty(topicId)) {
            CommUtils.showToast(getApplicationContext(), R.string.error_common);
            finish();
        } else {
            showLoading();
            adapter = new DiscussionDetailAdapter(this);
            adapter.setDiscussionMode(from);
            adapter.setActionListener(this);
            recyclerView.setAdapter(adapter);

            discussPositions = new HashMap<>();
            collapsePositions = new HashMap<>();
            replyLists = new HashMap<>();
            expandedFlags = new HashMap<>();

            presenter.loadContentList(topicId, page, 10);
        }
    }


    /**
     * Detaches the adapter's listener and closes any open dialog so no callback or window outlives
     * the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            adapter.clearActionListener();
        }

        if (actionSheetDialog != null) {
            actionSheetDialog.dismiss();
        }

        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // The result has to be set before finish so the caller receives the current topic
                // counts.
                setResultEntry(false);
                finish();
                break;

            case R.id.iv_menu:
                // Opens the publish screen for the same case and plate. Mode 2 is passed when
                // there is no case id and 1 otherwise, and a null plate id becomes an empty
                // string.
                PublishDiscussionTopicActivity.launch(this, caseId, caseName, number,
                        plateName, plateId == null ? "" : plateId,
                        caseId == null || TextUtils.isEmpty(caseId) ? 2 : 1);
                break;

            case R.id.btn_send:
            	sendComment();
                break;
            
            case R.id.ll_invite:
                DiscussionInvitationActivity.start(this, topicId);
                break;

            case R.id.ll_discussion:
                showDiscussInput();
                break;

            case R.id.v_outside:
                hideDiscussInput();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same as the back button: the caller gets the topic counts with the delete flag off.
        setResultEntry(false);

        super.onBackPressed();
    }

    /**
     * Sends the typed text as a new discussion on this topic. The new row is added later in
     * showDiscussCreated, not here.
     */
    final void sendComment(){
        // Drops repeated taps while checkClickQuick reports a too-quick click.
        if (checkClickQuick()){
            return;
        }

        Editable editContent = etContent.getText();
        String content = editContent.toString();
        // Whitespace-only input sends nothing, but non-empty content is sent untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }

        // A negative network status or a missing login id shows a toast and sends nothing.
        if (CommUtils.getNetworkStatus(getApplicationContext()) < 0) {
            CommUtils.showToast(getApplicationContext(), R.string.error_network);
        } else if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())){
            CommUtils.showToast(getApplicationContext(),R.string.no_login);
        }else {
            try {
                // Kept in a field because appendNewDiscuss reads its content once the server
                // answers.
                createRequest = new CreateDiscusReqModel();
                createRequest.setDiscus_content(content);
                createRequest.setTopic_id(topicId);
                createRequest.setIf_consultation_discus(0);
                presenter.createDiscuss(createRequest);
                showLoading();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * INVISIBLE keeps the bottom bar's space while the reply input covers it, and outsideView
     * catches taps outside the input to close it.
     */
    private void showDiscussInput() {
        replyInputLayout.setVisibility(View.VISIBLE);
        discussionLayout.setVisibility(View.INVISIBLE);
        inviteLayout.setVisibility(View.INVISIBLE);
        dividerView.setVisibility(View.INVISIBLE);
        dividerCenterView.setVisibility(View.INVISIBLE);
        outsideView.setVisibility(View.VISIBLE);
        etContent.requestFocus();

        CommUtils.showKeyboard(etContent);
    }

    /**
     * Reverses showDiscussInput; GONE removes the input and the overlay from layout entirely.
     */
    private void hideDiscussInput() {
        replyInputLayout.setVisibility(View.GONE);
        outsideView.setVisibility(View.GONE);
        dividerCenterView.setVisibility(View.VISIBLE);
        discussionLayout.setVisibility(View.VISIBLE);
        inviteLayout.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);


        CommUtils.hideKeyboard(etContent);
    }

    /**
     * Copies topic fields used by menus, sharing and publishing, then appends rows for this page's
     * discussions. The topic row is added only on page 1, so later pages only add discussions.
     */
    private void bindTopicInfo(TopicDetailModel.TopicInfoModel topicInfo) {
        plateId = topicInfo.getPlate_id();
        plateName = topicInfo.getPlate_name();

        caseId = topicInfo.getCase_id();
        caseName = topicInfo.getCase_name();
        number = topicInfo.getNumber();
        userId = topicInfo.getUser_id();

        discussCount = topicInfo.getDiscus_list_count();
        disposeType = topicInfo.getDispose_type();
        title = topicInfo.getTitle();

        // A focused topic (if_focus 1) stores 0 as the next value to send, and any other value
        // stores 1.
        if (topicInfo.getIf_focus() == 1){
            focusState = 0;
        }else {
            focusState = 1;
        }

        List<TopicDetailModel.DiscussModel> items = topicInfo.getDiscus_list();

        // With no discussion list, page 1 still shows the topic row; later pages add nothing.
        if (items == null) {
            if (page == 1) {
                adapter.add(new DiscussionDetailAdapter.TopicItem(topicInfo));
                adapter.notifyDataSetChanged();
            }
        } else {
            if (page == 1) {
                adapter.add(new DiscussionDetailAdapter.TopicItem(topicInfo));
            }

            for (int i=0, count=items.size(); i < count; i++) {
                TopicDetailModel.DiscussModel model = items.get(i);
                if (model == null) {
                    continue;
                }

                adapter.add(new DiscussionDetailAdapter.DiscussItem(topicId, userId, caseName, model,disposeType));
                // The count taken right after adding the discussion row is that row's index plus
                // 1. For example, the first discussion on page 1 lands at index 1 and stores 2.
                discussPositions.put(model.getDiscus_id(),adapter.getItemCount());

                List<TopicDetailModel.ReplyModel> replyList = model.getReply_list();
                // A discussion without replies gets only its divider row.
                if (replyList == null || replyList.size() == 0) {
                    adapter.add(new DiscussionDetailAdapter.BaseItem(8));
                } else {
                    int nums = replyList.size();
                    ArrayList<DiscussionDetailAdapter.ReplyItem> replyItems = new ArrayList<>();
                    for (int j=0; j < nums; j++) {
                        TopicDetailModel.ReplyModel replyModel = replyList.get(j);
                        if (replyModel == null) {
                            continue;
                        }
                        // j=0 gets type 3, j=1 type 4, and j=2 type 6 followed by a "more" row
                        // when there are over three replies, else type 5; replies from j=3 on are
                        // only stored. For example, five replies give rows of types 3, 4 and 6, a
                        // "more" row counting 2, and replies 4 and 5 kept only in replyItems. A
                        // null reply is skipped but still uses up its index.
                        if (j == 0) {
                            DiscussionDetailAdapter.ReplyItem item = new DiscussionDetailAdapter.ReplyItem(3, topicId, userId, caseName, model.getDiscus_id(), replyModel,disposeType);
                            adapter.add(item);
                            replyItems.add(item);
                        } else if (j > 0 && j < 2) {
                            DiscussionDetailAdapter.ReplyItem item = new DiscussionDetailAdapter.ReplyItem(4, topicId, userId, caseName, model.getDiscus_id(), replyModel,disposeType);
                            adapter.add(item);
                            replyItems.add(item);
                        } else if (j == 2) {
                            if (nums > 3) {
                                DiscussionDetailAdapter.ReplyItem item = new DiscussionDetailAdapter.ReplyItem(6, topicId, userId, caseName, model.getDiscus_id(), replyModel,disposeType);
                                adapter.add(item);
                                replyItems.add(item);
                                // Stores the count after the collapsed reply row is added, which is
                                // the index the MoreReplyItem is about to take. onMoreRepliesClick
                                // inserts hidden replies at that index, ahead of the "more" row.
                                collapsePositions.put(model.getDiscus_id(),adapter.getItemCount());
                                adapter.add(new DiscussionDetailAdapter.MoreReplyItem(model.getDiscus_id(),model.getDiscus_reply_cnt()-3,model.getDiscus_reply_cnt()));
                            } else {
                                DiscussionDetailAdapter.ReplyItem item = new DiscussionDetailAdapter.ReplyItem(5, topicId, userId, caseName, model.getDiscus_id(), replyModel,disposeType);
                                adapter.add(item);
                                replyItems.add(item);
                            }
                        } else {
                            replyItems.add(new DiscussionDetailAdapter.ReplyItem(4, topicId, userId, caseName, model.getDiscus_id(), replyModel,disposeType));
                        }
                    }

                    // Only non-empty lists are cached, and onMoreRepliesClick shows an error toast
                    // when none is found.
                    if (replyItems.size() > 0){
                        replyLists.put(model.getDiscus_id(), replyItems);
                    }

                    // The divider closes each discussion group; removeDiscuss relies on it as the
                    // last removable row.
                    adapter.add(new DiscussionDetailAdapter.BaseItem(8));
                }

            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Type 1 builds the topic's own menu: focus, share, then delete and, while essence is 0,
     * apply-essence for the topic's owner, or report for anyone else. Type 2 builds a discussion's
     * menu with delete for its owner or report otherwise. Ownership compares the current user id
     * with the given userId as a string.
     */
    @Override
    public void onReplyClick(int type,final String discussId,final String userId,final String userAvatar,final String userName,final String content) {
        actionSheetDialog = new ActionSheetDialog(this);
        String UserIdStr = MyApplication.getInstance().getCurrentUserId();
        if (1 == type) {
            String focus = focusState==1?getString(R.string.attention):getString(R.string.cancel_focus);
            actionSheetDialog.addSheetItem(focus, ActionSheetDialog.SheetItemColor.Black,new TopicFocusSheetListener(this));
            actionSheetDialog.addSheetItem(getString(R.string.share), ActionSheetDialog.SheetItemColor.Black,new TopicReloadSheetListener(this));
            if (UserIdStr.equals(""+userId)) {
                // Offered only while essence is 0; showForumEmpty sets it to 1 and an essence
                // status sets it to 2, which both hide the item.
                if (essence == 0) {
                    actionSheetDialog.addSheetItem(getString(R.string.apply_essence), ActionSheetDialog.SheetItemColor.Black,new TopicCollectSheetListener(this));
                }

                actionSheetDialog.addSheetItem(getString(R.string.delete), ActionSheetDialog.SheetItemColor.Black,new TopicLikeSheetListener(this));
            }else{
                actionSheetDialog.addSheetItem(getString(R.string.report), ActionSheetDialog.SheetItemColor.Black,new TopicReportSheetListener(this,userAvatar,userName,content));
            }
        } else if (2 == type) {
            if (UserIdStr.equals(""+userId)) {
                actionSheetDialog.addSheetItem(getString(R.string.delete), ActionSheetDialog.SheetItemColor.Black, new TopicBlockSheetListener(this,discussId));
            }else{
                actionSheetDialog.addSheetItem(getString(R.string.report), ActionSheetDialog.SheetItemColor.Black,new TopicSecondReportListener(this,discussId,userAvatar,userName,content));
            }
        }

        actionSheetDialog.builder();
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.show();

    }



    /**
     * The first tap inserts the cached hidden replies in front of the "more" row; once a
     * discussion is marked expanded, later taps open its detail screen.
     */
    @Override
    public void onMoreRepliesClick(final String discussId,int replyCount) {
        Boolean isExpandFlag= expandedFlags.get(discussId);



        if (isExpandFlag!=null && isExpandFlag) {
            //已经展开过，点击更多进入讨论详情
            DiscussionDetailActivity.start(this, discussId, caseName);
        }else{

            List<DiscussionDetailAdapter.ReplyItem> replyItems = replyLists.get(discussId);

            Integer indexNum = collapsePositions.get(discussId);

            // A missing position or a missing cached list means the discussion was never laid out
            // with a "more" row.
            if (indexNum==null || indexNum < 0|| replyItems==null){
                CommUtils.showToast(getApplicationContext(),R.string.error_common);
            }else{
                int replyItemCnt = replyItems.size();

                // Only lists longer than three have hidden items. Each one goes in front of the
                // "more" row, so stored reply i lands at indexNum + (i - 3).
                if (replyItemCnt>3){
                    expandedFlags.put(discussId, true);
                    for (int i=3; i< replyItemCnt;i++){
                        adapter.insertItem(indexNum+(i-3), replyItems.get(i));
                    }

                    int discusInsertedCnt = replyItemCnt - 3;

                    // A reply count of 11 or less means nothing is left hidden, so the "more" row
                    // goes and later discussions shift by the inserted count minus that row. For
                    // example, 7 cached replies insert 4 rows and remove 1, a net shift of 3.
                    if (replyCount<=11){
                        adapter.remove(indexNum + discusInsertedCnt);//去除更多评论
                        shiftPositions(discussId,true,discusInsertedCnt-1);
                    }else{
                        // More than 11 replies keeps the "more" row right after the inserted ones,
                        // so later discussions shift by the full inserted count.
                        shiftPositions(discussId,true,discusInsertedCnt);
                        try {
                            DiscussionDetailAdapter.MoreReplyItem moreItem =(DiscussionDetailAdapter.MoreReplyItem)adapter.get(indexNum + discusInsertedCnt);
                            if (moreItem!=null){
                                // For example, replyCount 20 with 8 newly inserted replies gives 20
                                // - 3 - 8 = 9.
                                moreItem.setCount(replyCount - 3 - discusInsertedCnt);//去除已展开的条数
                            }

                        }catch (Exception e){e.printStackTrace();}

                    }

                    // A full refresh because rows were inserted and removed at several indexes.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Asks the presenter to delete content of type 3 with the given id, then moves later
     * discussions up one row and lowers the topic's related count by one without waiting for the
     * presenter's answer.
     */
    @Override
    public void onLinkClick(String discussId,String topicAuthor) {
        deleteContent(3, topicAuthor);
        shiftPositions(discussId,false,1);
        updateTopicCounts(false,0,1);
    }


    /**
     * Sends the given if_focus value for this topic as content type 1; the topic row's focus count
     * changes only when the presenter calls resetForum.
     */
    @Override
    public void onRefresh(int focusState) {
        FocusContentReqModel entry = new FocusContentReqModel();
        entry.setIf_focus(focusState);
        entry.setContent_id(topicId);
        entry.setContent_type(1);

        presenter.focusContent(entry);
    }

    @Override
    public void onMoreClick() {
        showShareSheet();
    }

    /**
     * A like on the topic itself (content type 1) always uses this screen's topicId instead of the
     * passed id.
     */
    @Override
    public void onPictureClick(String contentId,int contentType,int likeType) {
        LikeContentReqModel model = new LikeContentReqModel();
        if (contentType==1){
            model.setContent_id(topicId);
        }else{
            model.setContent_id(contentId);
        }
        model.setContent_type(contentType);
        model.setLike_type(likeType);
        presenter.likeContent(model,likeType);
    }

    /**
     * Removes a discussion's rows after a child screen reports it deleted. Nothing happens unless
     * its cached position is within the current list.
     */
    final void removeDiscuss(String discussId){
        Integer position = discussPositions.get(discussId);
        int itemCount = adapter.getItemCount();
        if (position != null && position >= 0 && position < itemCount) {
            // Removing at position - 1 each time works because every removal pulls the next row
            // down to the same index.
            adapter.remove(position - 1);//删除自己
            discussPositions.remove(discussId);
            discussCount--;

            //移除该讨论下的回复条目及分隔线
            int removedNum = 1;
            // Removes replies, the "more" row and the divider, stopping at the first row whose
            // type lies outside 3 to 8 or at the end of the list. For example, a discussion with
            // two shown replies removes 1 + 2 + 1 = 4 rows, shifts later entries by 4, and lowers
            // the topic's related count by 3.
            while (position - 1 < adapter.getItemCount() && ((DiscussionDetailAdapter.BaseItem) adapter.get(position - 1)).getType() >= 3 && (((DiscussionDetailAdapter.BaseItem) adapter.get(position - 1)).getType() <= 8)) {
                adapter.remove(position - 1);
                removedNum++;
            }

            shiftPositions(discussId,false,removedNum);


            adapter.notifyDataSetChanged();

            //topic view reflect changes
            updateTopicCounts(false,1,removedNum-1);
        }
    }

    /**
     * Only sends the request; the presenter answers through clearForum, showForumAuthor or
     * showFailure.
     */
    final void deleteContent(int contentType, String contentId){
        DeleteContentReqModel model = new DeleteContentReqModel();
        model.setContent_id(contentId);
        model.setContent_type(contentType);
        presenter.deleteContent(model);
    }

    /**
     * Moves cached indexes for discussions whose id, compared as integers, is larger than the
     * given id; moveUp true adds step to each index and false subtracts it. The current
     * discussion's own entries stay unchanged.
     */
    private void shiftPositions(String insertedId,boolean moveUp,int step){
        // A non-numeric id makes parseInt throw, and the catch below logs it and leaves the
        // remaining entries unshifted.
        try {
            Iterator<Map.Entry<String, Integer>> entries = discussPositions.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Integer> entry = entries.next();
                String hashKey = entry.getKey();
                Integer hashValue = entry.getValue();
                if (moveUp&&Integer.parseInt(hashKey)>Integer.parseInt(insertedId)){
                    // put on a key already present is not a structural change to the HashMap, so
                    // the running iterator stays valid.
                    discussPositions.put(hashKey,hashValue+step);
                }else if (!moveUp&&Integer.parseInt(hashKey)>Integer.parseInt(insertedId)){
                    discussPositions.put(hashKey,hashValue-step);
                }
            }

            Iterator<Map.Entry<String, Integer>> collapseEntries = collapsePositions.entrySet().iterator();
            while (collapseEntries.hasNext()) {
                Map.Entry<String, Integer> entry = collapseEntries.next();
                String hashKey = entry.getKey();
                Integer hashValue = entry.getValue();
                if (moveUp&&Integer.parseInt(hashKey)>Integer.parseInt(insertedId)){
                    collapsePositions.put(hashKey,hashValue+step);
                }else if (!moveUp&&Integer.parseInt(hashKey)>Integer.parseInt(insertedId)){
                    collapsePositions.put(hashKey,hashValue-step);
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Adjusts the topic row's related count by comments and its discussion count by counts, upward
     * when upOrDown is true and downward when it is false, then redraws row 0.
     */
    private void updateTopicCounts(boolean upOrDown,int counts,int comments){
        if (adapter == null || adapter.getItemCount() == 0 ) {
            return;
        }
        // Assumes row 0 is the topic item, as it is whenever page 1 loaded.
        DiscussionDetailAdapter.TopicItem topicItem =(DiscussionDetailAdapter.TopicItem) adapter.get(0);
        if (topicItem!=null) {
            TopicDetailModel.TopicInfoModel item = topicItem.getTopic();
            if (item!=null){
                int relatedCount =item.getRelated_cnt();
                int discussCount=item.getDiscus_list_count();
                if (upOrDown){
                    item.setRelated_cnt(relatedCount + comments);
                    item.setDiscus_list_count(discussCount+counts);
                }else{
                    item.setRelated_cnt(relatedCount - comments);
                    item.setDiscus_list_count(discussCount-counts);
                }

                adapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Runs after the server accepts a focus change. It flips if_focus and moves focus_cnt by one
     * in the same direction, then stores the opposite value as the next one to send.
     */
    private void toggleFocus(){
        if (adapter == null || adapter.getItemCount() == 0 ) {
            return;
        }

        DiscussionDetailAdapter.TopicItem topicItem =(DiscussionDetailAdapter.TopicItem) adapter.get(0);
        if (topicItem!=null) {
            TopicDetailModel.TopicInfoModel item = topicItem.getTopic();
            if (item!=null){
                int focusCount =item.getFocus_cnt();
                if (item.getIf_focus()==1){
                    item.setIf_focus(0);
                    item.setFocus_cnt(focusCount-1);
                }else{
                    item.setIf_focus(1);
                    item.setFocus_cnt(focusCount+1);
                }

                if (item.getIf_focus()==1){
                    focusState = 0;
                    CommUtils.showToast(getApplicationContext(),R.string.focus_success);
                }else{
                    focusState = 1;
                    CommUtils.showToast(getApplicationContext(),R.string.cancel_focus);
                }
                adapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * The topic counts go up by one discussion and one related item even when no row is added.
     */
    private void appendNewDiscuss(String discussId){
        updateTopicCounts(true,1,1);

        // The local row is appended only when every discussion the server counted is already
        // listed, so it lands at the true end; otherwise the counts change and nothing else does.
        if (discussCount>discussPositions.size() || createRequest==null) {
            return;
        }

        String userId;
        try {
            userId = MyApplication.getInstance().getCurrentUserId();
        }catch (NumberFormatException e){e.printStackTrace();userId = "";}

        TopicDetailModel.DiscussModel model = new TopicDetailModel.DiscussModel();
        model.setDiscus_id(discussId);
        model.setDiscus_content(createRequest.getDiscus_content());
        model.setDiscus_user_name(MyApplication.getInstance().getUserName());
        model.setDiscus_user_id(userId);
        model.setDiscus_user_avatar(MyApplication.getInstance().getUserAvatar());
        model.setIf_more(0);
        model.setDiscus_reply_cnt(0);
        model.setDiscus_like_type(2);
        // this.userId is the topic author's id from bindTopicInfo, while the local userId is the
        // current user's; equal ids mark the new discussion as written by the topic author.
        model.setDiscus_if_topic_author(this.userId.equals(userId) ? 1 : 0);
        model.setDiscus_create_time(getString(R.string.time_just_now));

        adapter.add(new DiscussionDetailAdapter.DiscussItem(topicId, this.userId, caseName, model,disposeType));
        // Stores the index just after the new discussion row, the same rule bindTopicInfo uses.
        discussPositions.put(discussId, adapter.getItemCount());
        adapter.add(new DiscussionDetailAdapter.BaseItem(8));
        // The last two rows are the new discussion and its divider.
        adapter.notifyItemRangeInserted(adapter.getItemCount()-2,2);
        recyclerView.smoothScrollToPosition(adapter.getItemCount());

        discussCount++;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from every child screen come through here regardless of request or result code.
        handleResult(data);
    }

    /**
     * Applies a child screen's report about one discussion: deletion, or new like state and a new
     * reply list. Without extras nothing changes.
     */
    private void handleResult(Intent data) {
        if (data == null) {
            return;
        }

        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }

        String discussId = bundle.getString("discussId");
        if (bundle.getBoolean("isDelete", false)) {
            removeDiscuss(discussId);
        } else {
            // A like type of 2 keeps the existing like and dislike counts, and any other value
            // replaces them with the returned ones.
            int likeTypeFlag = bundle.getInt("likeType", 2);
            int likeCount = bundle.getInt("likeCount", 0);
            int dislikeCount = bundle.getInt("dislikeCount", 0);
            int replyCount = bundle.getInt("replyCount", 0);

            Integer position = discussPositions.get(discussId);
            if (position != null && position >= 0) {
                // The discussion row sits one before the cached position.
                DiscussionDetailAdapter.DiscussItem item = (DiscussionDetailAdapter.DiscussItem) adapter.get(position - 1);//前一条
                if (item!=null){
                    TopicDetailModel.DiscussModel discuss = item.getDiscuss();
                    discuss.setDiscus_like_type(likeTypeFlag);
                    if (likeTypeFlag != 2) {
                        discuss.setDiscus_like_cnt(likeCount);
                        discuss.setDiscus_dislike_cnt(dislikeCount);
                    }

                    //更新评论列表
                    ArrayList<DiscusDetailModel.ReplyModel> modelReplyLists = bundle.getParcelableArrayList("replyList");
                    List<DiscussionDetailAdapter.ReplyItem> replyLists = this.replyLists.get(discussId);

                    // With no replies before or after, only the discussion row needs redrawing.
                    if ((modelReplyLists==null || modelReplyLists.size()==0)&& (replyLists==null||replyLists.size()==0)){
                        adapter.notifyItemChanged(position-1);
                    }else{
                        if (replyLists==null){
                            replyLists = new ArrayList<>();
                        }else{
                            replyLists.clear();
                        }

                        int currentDiscusNum = 0;

                        // Removes the shown replies and the "more" row, types 3 to 7, leaving the
                        // divider in place; currentDiscusNum goes negative by one per removed row
                        // and becomes the net row change.
                        while (position < adapter.getItemCount() && ((DiscussionDetailAdapter.BaseItem) adapter.get(position)).getType() >= 3 && (((DiscussionDetailAdapter.BaseItem) adapter.get(position)).getType() <= 7)) {
                            adapter.remove(position);
                            currentDiscusNum--;
                        }

                        int oldReplyCount = discuss.getDiscus_reply_cnt();
                        discuss.setDiscus_reply_cnt(replyCount);

                        // A null list with cached replies clears them, so later discussions move
                        // up by the number of removed rows.
                        if (modelReplyLists==null){


                            shiftPositions(discussId,currentDiscusNum>0,Math.abs(currentDiscusNum));
                            updateTopicCounts(true,0,0);
                            this.replyLists.put(discussId, replyLists);

                            adapter.notifyDataSetChanged();

                        }else{


                            // Rebuilds the visible replies with the same layout rules as
                            // bindTopicInfo, inserting each at position + j. When the discussion
                            // was already expanded, every reply is shown and the "more" row comes
                            // after the last one only when the reply count is over 11.
                            int nums = modelReplyLists.size();
                            for (int j=0; j < nums; j++) {
                                DiscusDetailModel.ReplyModel replyModel = modelReplyLists.get(j);
                                TopicDetailModel.ReplyModel replyEntry = new TopicDetailModel.ReplyModel();
                                replyEntry.setReply_to_user_name(replyModel.getReply_to_user_name());
                                replyEntry.setReply_to_user_id(replyModel.getReply_to_user_id());
                                replyEntry.setReply_if_topic_author(replyModel.getReply_if_topic_author());
                                replyEntry.setReply_user_id(replyModel.getReply_user_id());
                                replyEntry.setReply_user_name(replyModel.getReply_user_name());
                                replyEntry.setReply_content(replyModel.getReply_content());
                                replyEntry.setReply_id(replyModel.getReply_id());
                                replyEntry.setReply_create_time(replyModel.getReply_create_time());

                                Boolean isAllReplyShow=expandedFlags.get(discussId);

                                if (j == 0) {
                                    currentDiscusNum++;
                                    DiscussionDetailAdapter.ReplyItem repItem = new DiscussionDetailAdapter.ReplyItem(3, topicId, userId, caseName, discuss.getDiscus_id(), replyEntry,disposeType);
                                    adapter.insertItem(position,repItem);//新插入的在最前面
                                    replyLists.add(repItem);
                                }else if (j > 0 && j < 2) {
                                    currentDiscusNum++;
                                    DiscussionDetailAdapter.ReplyItem repItem = new DiscussionDetailAdapter.ReplyItem(4, topicId, userId, caseName, discuss.getDiscus_id(), replyEntry,disposeType);
                                    adapter.insertItem(position+j,repItem);
                                    replyLists.add(repItem);
                                }else if (j == 2) {
                                    if (nums>3){
                                        if (isAllReplyShow!=null && isAllReplyShow==true){//如果显示全部
                                            currentDiscusNum++;
                                            DiscussionDetailAdapter.ReplyItem repItem = new DiscussionDetailAdapter.ReplyItem(4, topicId, userId, caseName, discuss.getDiscus_id(), replyEntry,disposeType);
                                            adapter.insertItem(position+j,repItem);
                                            replyLists.add(repItem);

                                        }else{//如果显示3条
                                            currentDiscusNum++;
                                            DiscussionDetailAdapter.ReplyItem repItem = new DiscussionDetailAdapter.ReplyItem(6, topicId, userId, caseName, discuss.getDiscus_id(), replyEntry,disposeType);
                                            adapter.insertItem(position+j,repItem);
                                            replyLists.add(repItem);

                                            // Records the index of the "more" row about to be
                                            // inserted right after the third reply.
                                            collapsePositions.put(discuss.getDiscus_id(),position+j+1);
                                            currentDiscusNum++;
                                            adapter.insertItem(position+j+1,new DiscussionDetailAdapter.MoreReplyItem(discuss.getDiscus_id(),replyCount-3,replyCount));
                                        }
                                    }else {
                                        currentDiscusNum++;
                                        DiscussionDetailAdapter.ReplyItem repItem = new DiscussionDetailAdapter.ReplyItem(5, topicId, userId, caseName, discuss.getDiscus_id(), replyEntry,disposeType);
                                        adapter.insertItem(position+j,repItem);
                                        replyLists.add(repItem);
                                    }
                                }else if (isAllReplyShow!=null && isAllReplyShow==true){
                                    if (j==nums-1){//最后一条时，回复总数超过11条则在其后显示更多
                                        if (replyCount>11){
                                            currentDiscusNum++;
                                            DiscussionDetailAdapter.ReplyItem repItem = new DiscussionDetailAdapter.ReplyItem(6, topicId, userId, caseName, discuss.getDiscus_id(), replyEntry,disposeType);
                                            adapter.insertItem(position+j,repItem);
                                            replyLists.add(repItem);

                                            // The expanded list shows 11 or more rows, so the
                                            // "more" row counts replyCount minus 11 as still
                                            // hidden.
                                            collapsePositions.put(discuss.getDiscus_id(),position+j+1);
                                            currentDiscusNum++;
                                            adapter.insertItem(position+j+1,new DiscussionDetailAdapter.MoreReplyItem(discuss.getDiscus_id(),replyCount-11,replyCount));
                                        }else{
                                            currentDiscusNum++;
                                            DiscussionDetailAdapter.ReplyItem repItem = new DiscussionDetailAdapter.ReplyItem(5, topicId, userId, caseName, discuss.getDiscus_id(), replyEntry,disposeType);
                                            adapter.insertItem(position+j,repItem);
                                            replyLists.add(repItem);
                                        }
                                    }else{
                                        currentDiscusNum++;
                                        DiscussionDetailAdapter.ReplyItem repItem = new DiscussionDetailAdapter.ReplyItem(4, topicId, userId, caseName, discuss.getDiscus_id(), replyEntry,disposeType);
                                        adapter.insertItem(position+j,repItem);
                                        replyLists.add(repItem);
                                    }
                                }else{
                                    // Without expansion, replies past the third are cached but not
                                    // shown.
                                    replyLists.add(new DiscussionDetailAdapter.ReplyItem(4, topicId, userId, caseName, discuss.getDiscus_id(), replyEntry,disposeType));
                                }


                            }

                            // Later discussions shift by the net row change. For example, 3
                            // removed rows followed by 3 replies, a type 6 row and a "more" row
                            // give -3 + 4 = +1, so their indexes grow by one.
                            shiftPositions(discussId,currentDiscusNum>0,Math.abs(currentDiscusNum));
                            // The topic's related count moves by the change in this discussion's
                            // reply count, for example +2 when it went from 3 to 5.
                            updateTopicCounts(true,0,replyCount - oldReplyCount);
                            this.replyLists.put(discussId, replyLists);

                            adapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns the topic row's focus, like, dislike and related counts to the caller with the given
     * delete flag. No result is set when the topic row or its model is null.
     */
    private void setResultEntry(boolean isDelete) {
        DiscussionDetailAdapter.TopicItem topicItem =(DiscussionDetailAdapter.TopicItem) adapter.get(0);
        if (topicItem!=null) {
            TopicDetailModel.TopicInfoModel item = topicItem.getTopic();
            if (item != null) {
                TopicResultEntry result = new TopicResultEntry();
                result.setTopicId(topicId);
                result.setDelete(isDelete);
                result.setFocusCount(item.getFocus_cnt());
                result.setLikeCount(item.getLike_cnt());
                result.setDislikeCount(item.getDislike_cnt());
                result.setRelatedCount(item.getRelated_cnt());

                Intent intent = new Intent();
                intent.putExtra("TopicResultEntry", result);
                setResult(Activity.RESULT_OK, intent);
            }
        }
    }

    /**
     * ========== presenter callback ==========
     */
    @Override
    public void showTopicDetail(TopicDetailModel detailModel) {
        // An empty answer undoes the page step for later pages, but closes the screen on page 1
        // since there is nothing to show.
        if (detailModel == null) {
            CommUtils.showToast(getApplicationContext(), R.string.error_common);
            if (page > 1) {
                page--;
            } else {
                finish();
            }
        } else {
            TopicDetailModel.TopicInfoModel topicInfo = detailModel.getTopic_info();
            if (topicInfo == null) {
                CommUtils.showToast(getApplicationContext(), R.string.error_common);
                if (page > 1) {
                    page--;
                } else {
                    finish();
                }
            } else {

                //判断是否已经设置精华
                int status = topicInfo.getStatus();
                // Either essence status sets essence to 2, which hides the apply-essence item;
                // otherwise the server's if_essence value is used.
                if (status==TopicDetailModel.STATUS_ESSENCE||status==TopicDetailModel.STATUS_REPORT_AND_ESSENCE){
                    essence = 2;
                }else{
                    essence = topicInfo.getIf_essence();
                }

                bindTopicInfo(topicInfo);
            }
        }
    }

    @Override
    public void showForumError(String msg) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(msg));
        if (page > 1) {
            page--;
        } else {
            finish();
        }
    }

    @Override
    public void showDiscussCreated(CreateDiscusModel entry) {
        if (entry!=null) {
            etContent.setText("");
            hideDiscussInput();
            CommUtils.showToast(getApplicationContext(), R.string.publish_success);
            appendNewDiscuss(entry.getDiscus_id());
        }
    }

    @Override
    public void showForumTip(String msg) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(msg));
    }

    @Override
    public void clearForum() {
        CommUtils.showToast(getApplicationContext(),R.string.delete_success);
        if (finishOnDelete){
            setResultEntry(true);
            finish();
        }
    }

    @Override
    public void showForumAuthor(String msg) {
        finishOnDelete = false;
        CommUtils.showToast(getApplicationContext(),ResponseCode.getMsg(msg));
    }

    @Override
    public void resetForum() {
        toggleFocus();
    }

    @Override
    public void showForumContent(String msg) {
        CommUtils.showToast(getApplicationContext(),ResponseCode.getMsg(msg));
    }

    @Override
    public void showForumCount(int count) {
        if (count==0){
            CommUtils.showToast(getApplicationContext(),R.string.hit_up_cancel_success);
        }else if(1==count){
            CommUtils.showToast(getApplicationContext(),R.string.hit_up_success);
        }
    }

    @Override
    public void showForumTime(String msg) {
        CommUtils.showToast(getApplicationContext(),ResponseCode.getMsg(msg));
    }

    @Override
    public void showForumEmpty() {
        essence = 1;
    }

    @Override
    public void showForumNotice(String msg) {
        CommUtils.showToast(getApplicationContext(),ResponseCode.getMsg(msg));
    }


    @Override
    public void refreshForum() {
        refreshLayout.setLoading(false);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        if (code==118){
            CommUtils.showToast(getApplicationContext(),R.string.error_common);
            finish();
        }else if (code==125){
            finishOnDelete = false;
        }
    }

    /**
     * The dialog is created once and reused; clickItem receives its selection.
     */
    final void showShareSheet() {
        if (shareDialog ==null){
            shareDialog = new ShareDialog(this,this);
        }

        shareDialog.show();
    }

    @Override
    public void clickItem(View view, int position) {
        switch (position) {
            case 0:
                QQShareLauncher.shareOpenApp(this, title, topicId);
                break;
            case 1:
                QQShareLauncher.shareOpenAppToZone(this, title, topicId);
                break;
            case 2:
                WxShare.shareTopicToFriend(getApplicationContext(), title, topicId);
                break;
            case 3:
                WxShare.shareTopicToTimeline(getApplicationContext(), title, topicId);
                break;
            default:
                break;
        }
    }
}
