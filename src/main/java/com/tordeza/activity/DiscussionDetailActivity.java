/*
 * Shows one discussion with its replies, and lets the user reply, like, delete their own replies
 * or report others' replies, then hands a summary back to the screen that opened it. The static
 * start methods put the discussion id, case name and an optional reply target into the Intent.
 * initActivity reads them, and initView wires the views. initData creates the presenter and
 * requests the discussion; it needs the recycler view from initView and replyPrefix from
 * initActivity. The presenter's results come back through the ReplyView methods, which update
 * replyMap, likeType and hasChanged. saveResult turns that shared state into the activity result
 * when the user leaves.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.DiscussionAdapter2;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.support.imageloader.EmojiFilter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.ActionSheetDialog;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.model.request.CreateReplyReqModel;
import com.tordeza.model.request.DeleteContentReqModel;
import com.tordeza.model.request.LikeContentReqModel;
import com.tordeza.model.response.CreateReplyModel;
import com.tordeza.model.response.DiscusDetailModel;
import com.tordeza.presenter.DiscussionPresenter;
import com.tordeza.view2.ReplyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the adapter's item actions through DiscussionActionListener, and receives server
 * outcomes through ReplyView, which is handed to the presenter in initData.
 */
public class DiscussionDetailActivity extends BaseActivity implements
    View.OnClickListener,
    DiscussionAdapter2.DiscussionActionListener, ReplyView {

    /**
     * start and startWithTarget launch with this code, and startFromFragment uses
     * REQUEST_CODE_REFRESH_DISCUSSION; either way the caller gets the same result extras.
     */
    private static final int REQUEST_CODE_CREATE_DISCUSSION = 100;
    public static final int REQUEST_CODE_REFRESH_DISCUSSION = 200;

    /**
     * Extra keys of the result Intent, written by saveResult and, for a deleted discussion, by
     * showReplyEmpty.
     */
    public static final String RESULT_KEY_LIKE_COUNT = "likeCount";
    public static final String RESULT_KEY_LIKE_TYPE = "likeType";
    public static final String RESULT_KEY_DISLIKE_COUNT = "dislikeCount";
    public static final String RESULT_KEY_REPLY_COUNT = "replyCount";
    public static final String RESULT_KEY_IS_DELETE = "isDelete";
    public static final String RESULT_KEY_DISCUSS_ID = "discussId";
    public static final String RESULT_KEY_REPLY_LIST = "replyList";

    // At most this many replies are passed back to the caller.
    private static final int MAX_REPLY_COUNT = 11;

    /**
     * Created in initData; every load, reply, like and delete request goes through it.
     */
    private DiscussionPresenter presenter;

    String discussId;
    String caseName;

    /**
     * Target of the next reply; empty or null means a reply to the discussion itself. It is set
     * from launch extras or onReplyToUser and cleared by addReplyItem after a reply succeeds.
     */
    String toUserId;
    String toUserName;
    String replyPrefix;

    private RecyclerView recyclerView;
    private DiscussionAdapter2 replyAdapter;

    EditText contentEdit;
    /**
     * Holds the last request sent by sendReply, because the created-reply response supplies only
     * the id and addReplyItem takes the reply text from here.
     */
    private CreateReplyReqModel replyRequest;

    /**
     * While true, a successful delete closes the screen with a deleted result; showReplyTime and
     * showFailure(125) set it back to false.
     */
    boolean isDeleteMode = false;
    private ActionSheetDialog sheetDialog;

    /**
     * Replies keyed by reply id. It stays null until bindDiscussInfo runs, so saveResult does
     * nothing before the discussion loads. Its size is the reply count returned to the caller.
     */
    private HashMap<String, DiscusDetailModel.ReplyModel> replyMap;
    private String topicId;
    private String topicUserId;
    private String discussUserId;
    /**
     * Starts at 2, and saveResult adds the like and dislike counts only when onLikeStateChanged
     * has changed it to another value.
     */
    private int likeType = 2;
    /**
     * Set by a created reply, a like acknowledgement or a delete; saveResult writes no result
     * while it is false.
     */
    private boolean hasChanged = false;
    /**
     * Id of the reply whose delete is in flight, kept so showReplyEmpty can remove the right map
     * entry.
     */
    private String pendingDeleteReplyId;

    /**
     * Passes an empty toUserId and a null toUserName, so startWithTarget adds neither target
     * extra.
     */
    public static void start(Activity activity, String discussId, String caseName) {
        startWithTarget(activity, discussId, caseName, "", null);
    }

    /**
     * The result goes to the fragment's onActivityResult under REQUEST_CODE_REFRESH_DISCUSSION,
     * and no reply target is passed.
     */
    public static void startFromFragment(Fragment fragment, String discussId, String caseName) {
        Intent intent = new Intent(fragment.getActivity(), DiscussionDetailActivity.class);
        intent.putExtra("discussId", discussId);
        intent.putExtra("caseName", caseName);
        fragment.startActivityForResult(intent, REQUEST_CODE_REFRESH_DISCUSSION);
    }

    public static void startWithTarget(Activity activity, String discussId, String caseName, String toUserId, String toUserName) {
        Intent intent = new Intent(activity, DiscussionDetailActivity.class);
        intent.putExtra("caseName", caseName);
        intent.putExtra("discussId", discussId);
        // Target extras are added only when non-empty, because initActivity decides whether a
        // target exists by the presence of toUserName.
        if (!TextUtils.isEmpty(toUserId)) {
            intent.putExtra("toUserId", toUserId);
        }
        if (!TextUtils.isEmpty(toUserName)) {
            intent.putExtra("toUserName", toUserName);
        }
        activity.startActivityForResult(intent, REQUEST_CODE_CREATE_DISCUSSION);
    }

    @Override
    protected void initActivity() {
        setStatusBarColor();
        setContentView(R.layout.activity_discussion_detail);

        Intent intent = getIntent();
        this.discussId = intent.getStringExtra("discussId");
        this.caseName = intent.getStringExtra("caseName");
        // Only toUserName is tested, so toUserId may be null here. A non-null replyPrefix later
        // makes initData open the keyboard.
        if (intent.hasExtra("toUserName")) {
            this.toUserId = intent.getStringExtra("toUserId");
            this.toUserName = intent.getStringExtra("toUserName");
            this.replyPrefix = "回复 " + this.toUserName + " ";
        }
    }

    @Override
    protected void initView() {
        ((TextView) this.findViewById(
                R.id.tv_title)).setText(R.string.discussion);

        this.findViewById(R.id.ib_back).setOnClickListener(this);
        this.findViewById(R.id.btn_send).setOnClickListener(this);

        this.recyclerView = (RecyclerView) this.findViewById(R.id.rv_recycler);
        this.recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));

        this.contentEdit = (EditText) this.findViewById(R.id.et_content);
        this.contentEdit.setOnEditorActionListener(new DiscussionDetailEditorActionListener(this));
        this.contentEdit.addTextChangedListener(new DiscussionDetailTextWatcher(this));
        // Emoji are filtered out and input is capped at 100 characters; any reply prefix placed in
        // the box counts toward that cap.
        this.contentEdit.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(100)});
    }

    @Override
    protected void initData() {
        this.presenter = new DiscussionPresenter(this, this);

        // Without a discussion id the screen closes before the adapter is created, so replyAdapter
        // stays null on this path.
        if (TextUtils.isEmpty(discussId)) {
            CommUtils.showToast(getApplicationContext(), R.string.error_common);
            this.finish();
        } else {
            this.showLoading();

            // The adapter is attached before the load starts, because bindDiscussInfo adds its
            // items directly to this adapter.
            this.replyAdapter = new DiscussionAdapter2(this);
            this.recyclerView.setAdapter(this.replyAdapter);
            this.presenter.loadDiscussion(discussId);

            if (!TextUtils.isEmpty(replyPrefix)) {
                // When a reply target came with the launch, the keyboard task runs 200 ms later on
                // a Handler bound to this thread's looper.
                new Handler().postDelayed(new DiscussionDetailShowKeyboardTask(this), 200L);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adapter callbacks reach this activity only between onResume and onPause. The null check
        // covers the path where initData closed the screen without creating an adapter.
        if (this.replyAdapter != null) {
            this.replyAdapter.setDiscussionListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.replyAdapter.clearDiscussionListener();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The back button and the system back key both call saveResult first, so the result is set
        // before finish runs.
        if (id == R.id.ib_back) {
            this.saveResult();
            this.finish();
        } else if (id == R.id.btn_send) {
            this.sendReply();
        }
    }

    @Override
    public void onBackPressed() {
        this.saveResult();
        super.onBackPressed();
    }

    // Passes the changed like state and replies back to the caller.
    private void saveResult() {
        // Returns no result unless the discussion has loaded and something changed. For example,
        // after one new reply and no like change, the bundle holds the id, isDelete false,
        // likeType 2, the reply count and the reply list, but no like counts.
        if (this.replyMap != null && hasChanged) {
            Bundle bundles = new Bundle();
            bundles.putString(RESULT_KEY_DISCUSS_ID, this.discussId);
            bundles.putBoolean(RESULT_KEY_IS_DELETE, false);
            bundles.putInt(RESULT_KEY_LIKE_TYPE, this.likeType);
            if (this.likeType != 2) {
                // Position 0 is always the DiscussionItem that bindDiscussInfo adds first, so the
                // counts are read from that header's discussion model.
                DiscussionAdapter2.DiscussionItem discussionItem = (DiscussionAdapter2.DiscussionItem) this.replyAdapter.get(0);
                if (discussionItem != null) {
                    DiscusDetailModel.DiscusInfoModel discussion = discussionItem.getDiscussion();
                    bundles.putInt(RESULT_KEY_LIKE_COUNT, discussion.getLike_cnt());
                    bundles.putInt(RESULT_KEY_DISLIKE_COUNT, discussion.getDislike_cnt());
                }
            }

            ArrayList<DiscusDetailModel.ReplyModel> replies = new ArrayList<>();
            int replyCount = this.replyMap.size();
            bundles.putInt(RESULT_KEY_REPLY_COUNT, replyCount);

            int availiableCount = 0;
            // Example: with 15 replies in the map, replyCount 15 is stored, availiableCount
            // becomes 11 and the loop stops after 11 entries. With 4 replies all 4 are sent.
            if (replyCount > MAX_REPLY_COUNT) {
                availiableCount = MAX_REPLY_COUNT;
            } else {
                availiableCount = replyCount;
            }

            int i = 0;
            // HashMap iteration order is unspecified, so the replies sent back are not necessarily
            // the oldest or the newest ones.
            for (Map.Entry<String, DiscusDetailModel.ReplyModel> pair : this.replyMap.entrySet()) {
                if (i == availiableCount) {
                    break;
                }
                DiscusDetailModel.ReplyModel replyModel = pair.getValue();
                if (replyModel != null) {
                    replies.add(replyModel);
                }
                ++i;
            }

            bundles.putParcelableArrayList(RESULT_KEY_REPLY_LIST, replies);

            Intent intent = new Intent();
            intent.putExtras(bundles);

            this.setResult(Activity.RESULT_OK, intent);
        }
    }

    final void sendReply() {
        // Does nothing when checkClickQuick returns true, when the text is blank after trimming,
        // or when no user is logged in. Otherwise it sends the whole box text, including any reply
        // prefix.
        if (!this.checkClickQuick()) {
            Editable text = this.contentEdit.getText();
            String replyContent = text.toString();
            if (!TextUtils.isEmpty(replyContent.trim())) {
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
                    CommUtils.showToast(this.getApplicationContext(), R.string.no_login);
                } else {
                    this.replyRequest = new CreateReplyReqModel();
                    // topicId and discussUserId come from bindDiscussInfo, so they are null if a
                    // reply is sent before the discussion loads.
                    this.replyRequest.setTopic_id(this.topicId);
                    this.replyRequest.setDiscus_id(this.discussId);
                    this.replyRequest.setReply_content(replyContent);
                    this.replyRequest.setTo_user_id(this.toUserId);
                    this.replyRequest.setTo_user_name(this.toUserName);
                    this.replyRequest.setDiscus_user_id(this.discussUserId);

                    this.presenter.createReply(this.replyRequest);
                    // The keyboard is hidden as soon as the request is sent; the list changes only
                    // when showReplyCreated arrives.
                    CommUtils.hideKeyboard(this.contentEdit);
                }
            }
        }
    }

    /**
     * Starts a new replyMap, then fills the adapter in order: header item, non-null replies, then
     * a ListItem(3) footer. Both branches end with that footer, which addReplyItem relies on. A
     * duplicate reply id gives two adapter rows but one map entry.
     */
    private void bindDiscussInfo(DiscusDetailModel.DiscusInfoModel discussInfo) {
        this.replyMap = new HashMap<>();
        this.topicId = discussInfo.getTopic_id();
        this.topicUserId = discussInfo.getTopic_user_id();
        this.discussUserId = discussInfo.getUser_id();

        this.replyAdapter.setHighlightPosition(discussInfo.getDispose_type());
        this.replyAdapter.add(new DiscussionAdapter2.DiscussionItem(discussInfo));

        List<DiscusDetailModel.ReplyModel> replies = discussInfo.getReply_list();

        if (replies == null || replies.size() == 0) {
            this.replyAdapter.add(new DiscussionAdapter2.ListItem(3));
            this.replyAdapter.notifyDataSetChanged();
        } else {
            for (DiscusDetailModel.ReplyModel reply : replies) {
                if (reply != null) {
                    this.replyAdapter.add(new DiscussionAdapter2.ReplyItem(reply));
                    this.replyMap.put(reply.getReply_id(), reply);
                }
            }

            this.replyAdapter.add(new DiscussionAdapter2.ListItem(3));
            this.replyAdapter.notifyDataSetChanged();
        }
    }

    private void addReplyItem(String replyId) {
        // Clears the reply target so the next message goes to the discussion unless the user picks
        // another reply.
        this.toUserId = "";
        this.toUserName = "";
        this.replyPrefix = "";
        this.contentEdit.setText("");
        // Runs only after sendReply has built a request, because the new reply's content comes
        // from it.
        if (this.replyRequest != null) {
            try {
                DiscusDetailModel.ReplyModel reply = new DiscusDetailModel.ReplyModel();
                reply.setReply_id(replyId);
                reply.setReply_create_time(this.getString(R.string.time_just_now));
                reply.setReply_user_name(MyApplication.getInstance().getUserName());
                reply.setReply_user_id(MyApplication.getInstance().getCurrentUserId());
                reply.setReply_topic_id(this.topicId);
                reply.setReply_discus_id(this.discussId);
                reply.setReply_content(this.replyRequest.getReply_content());
                // Marks the reply as the topic author's (1) when the current user id equals
                // topicUserId as a string; String.valueOf turns a null topicUserId into "null".
                reply.setReply_if_topic_author(!MyApplication.getInstance().getCurrentUserId().equals(String.valueOf(this.topicUserId)) ? 0 : 1);
                // Inserts just before the trailing footer. With a header, two replies and the
                // footer, getItemCount is 4, so the new reply goes at index 3, after the existing
                // replies.
                int index = this.replyAdapter.getItemCount() - 1;
                this.replyAdapter.insertItem(index, new DiscussionAdapter2.ReplyItem(reply));
                this.replyAdapter.notifyItemInserted(index);
                if (this.replyMap != null) {
                    this.replyMap.put(reply.getReply_id(), reply);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onReplyRequested(int type, String userId, String userAvatar, String userName, String content) {
        // A new sheet is built on every request, and the field keeps the latest one so onDestroy
        // can dismiss it.
        this.sheetDialog = new ActionSheetDialog(this);
        // "" + userId turns a null userId into "null" instead of throwing. The user's own replies
        // offer delete, and others' replies offer report.
        if (MyApplication.getInstance().getCurrentUserId().equals("" + userId)) {
            this.sheetDialog.addSheetItem(this.getString(R.string.delete), ActionSheetDialog.SheetItemColor.Black, new DiscussionDetailSheetItemListener(this));
        } else {
            this.sheetDialog.addSheetItem(this.getString(R.string.report), ActionSheetDialog.SheetItemColor.Black, new DiscussionDetailReportListener(this, userAvatar, userName, content));
        }

        this.sheetDialog.builder();
        this.sheetDialog.setCancelable(true);
        this.sheetDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the last action sheet so that it does not outlive this activity's window.
        if (this.sheetDialog != null) {
            this.sheetDialog.dismiss();
        }
    }

    @Override
    public void onDeleteReply(String replyId) {
        // The entry is removed in showReplyEmpty once the server confirms the delete.
        this.pendingDeleteReplyId = replyId;
        // Asks for a delete with content type 3 and the reply id.
        this.requestDelete(3, replyId);
    }

    @Override
    public void onLikeStateChanged(int likeType) {
        // likeType is stored before the request is sent, so resetReplies picks its toast and
        // saveResult reports the state from this value. The request uses content type 2 with the
        // discussion id.
        this.likeType = likeType;

        LikeContentReqModel requestModel = new LikeContentReqModel();
        requestModel.setContent_id(this.discussId);
        requestModel.setContent_type(2);
        requestModel.setLike_type(likeType);

        this.presenter.likeContent(requestModel);
    }

    @Override
    public void onReplyToUser(String toUserId, String toUserName) {
        this.toUserId = toUserId;
        this.toUserName = toUserName;
        this.replyPrefix = "回复 " + toUserName + " ";
        // The prefix is placed in the input with the cursor after it, so the text the user types
        // follows it and is sent together with it.
        this.contentEdit.setText(this.replyPrefix);
        this.contentEdit.setSelection(this.replyPrefix.length());
        this.contentEdit.requestFocus();
        CommUtils.showKeyboard(this.contentEdit);
    }

    final void requestDelete(int contentType, String contentId) {
        // Builds a delete request for any content type and id and passes it to the presenter.
        DeleteContentReqModel deleteRequest = new DeleteContentReqModel();
        deleteRequest.setContent_id(contentId);
        deleteRequest.setContent_type(contentType);
        this.presenter.deleteContent(deleteRequest);
    }

    @Override
    public void showDiscussDetail(DiscusDetailModel model) {
        // A missing response or missing discussion info closes the screen with a generic error
        // toast.
        if (model == null) {
            CommUtils.showToast(this.getApplicationContext(), R.string.error_common);
            this.finish();
        } else {
            DiscusDetailModel.DiscusInfoModel discusInfoModel = model.getDiscus_info();
            if (discusInfoModel == null) {
                CommUtils.showToast(this.getApplicationContext(), R.string.error_common);
                this.finish();
            } else {
                this.bindDiscussInfo(discusInfoModel);
            }
        }
    }

    @Override
    public void showReplyError(String errorCode) {
        // Turns the server error code into a message with ResponseCode.
        CommUtils.showToast(this.getApplicationContext(), ResponseCode.getMsg(errorCode));
    }

    @Override
    public void showReplyCreated(CreateReplyModel replyModel) {
        // A null response adds nothing and leaves the typed text in the box.
        if (replyModel != null) {
            hasChanged = true;
            this.addReplyItem(replyModel.getReply_id());
        } else {
            CommUtils.showToast(this.getApplicationContext(), R.string.reply_fail);
        }
    }

    @Override
    public void showReplyAuthor(String errorCode) {
        CommUtils.showToast(this.getApplicationContext(), ResponseCode.getMsg(errorCode));
    }

    @Override
    public void resetReplies() {
        // Shows one toast for likeType 0 and another for 1; any other value shows no toast but
        // still marks the state as changed.
        if (likeType == 0) {
            CommUtils.showToast(this.getApplicationContext(), R.string.hit_up_cancel_success);
        } else if (1 == likeType) {
            CommUtils.showToast(this.getApplicationContext(), R.string.hit_up_success);
        }
        hasChanged = true;
    }

    @Override
    public void showReplyContent(String errorCode) {
        CommUtils.showToast(this.getApplicationContext(), ResponseCode.getMsg(errorCode));
    }

    @Override
    public void showReplyEmpty() {
        CommUtils.showToast(this.getApplicationContext(), R.string.delete_success);

        hasChanged = true;

        // Drops the deleted reply from the map so the returned count matches. For example, 5
        // replies become 4 and saveResult reports 4.
        if (this.replyMap != null && this.pendingDeleteReplyId != null) {
            this.replyMap.remove(this.pendingDeleteReplyId);
        }
        this.pendingDeleteReplyId = null;

        // In delete mode the result carries only the discussion id and isDelete true, and the
        // screen closes at once, so no counts or replies are returned.
        if (this.isDeleteMode) {
            Intent intent = new Intent();
            Bundle bundles = new Bundle();
            bundles.putString(RESULT_KEY_DISCUSS_ID, this.discussId);
            bundles.putBoolean(RESULT_KEY_IS_DELETE, true);
            intent.putExtras(bundles);

            this.setResult(Activity.RESULT_OK, intent);
            this.finish();
        }
    }

    @Override
    public void showReplyTime(String errorCode) {
        // Leaves delete mode so a later successful delete does not close the screen.
        if (this.isDeleteMode) {
            this.isDeleteMode = false;
        }
        CommUtils.showToast(this.getApplicationContext(), ResponseCode.getMsg(errorCode));
    }

    @Override
    public void hideProgress() {
        this.hideLoading();
    }

    @Override
    public void showFailure(int errorType, String errorMessage) {
        // errorType 125 only leaves delete mode, with no toast; 120 shows a generic error and
        // closes the screen. Any other type is ignored here.
        if (errorType == 125) {
            if (this.isDeleteMode) {
                this.isDeleteMode = false;
            }
        } else if (errorType == 120) {
            CommUtils.showToast(this.getApplicationContext(), R.string.error_common);
            this.finish();
        }
    }
}
