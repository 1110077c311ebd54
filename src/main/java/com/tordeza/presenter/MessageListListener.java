/*
 * Fetches a user's message list, with paging chosen entirely by the caller, and drives a
 * MessageListView. On action 215, a "0000" reply parsed into MessageListModel is handed whole to
 * showMessages. A parse that returns null, any other code, or a network failure for 215 clears the
 * list instead, so the view shows fresh data or nothing. Replies for action 225, and failures for
 * other actions, produce no view call.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.MessageListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.MessageListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MessageListListener implements NetworkUtils.ResponseListener {


    /**
     * This field is final and set once in the constructor, after the callback, so it always refers
     * to the ApiService bound to this instance.
     */
    private final ApiService requester;
    private Context context;
    private MessageListView callback;

    public MessageListListener(Context context, MessageListView callback) {
        this.context = context;
        this.callback = callback;
        requester = new ApiService(context, this);
    }

    /**
     * ------------------------------------------requestMessages---------------------------------------------
     */

    public void requestMessages(String userId, int pageNum, int pageSize) {

        // If changeQuickRedirect is set and id 5125 is supported, PatchProxy.accessDispatchVoid
        // takes the call.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{userId, pageNum, pageSize}, this, changeQuickRedirect, false, 5125)) {
            PatchProxy.accessDispatchVoid(new Object[]{userId, pageNum, pageSize}, this, changeQuickRedirect, false, 5125);
        } else {
            // pageNum and pageSize pass through unchanged, so paging is set entirely by the caller.
            requester.getMyMsgList(userId, pageNum, pageSize);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void success(int action, String result) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, 5127)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, result}, this, changeQuickRedirect, false, 5127);
        } else {
            // The request code is read before the action is checked, so it is computed for every
            // reply.
            String code = ApiService.getRequestCode(result);
            if (215 == action) {
                if (code.equals("0000")) {
                    MessageListModel resModel = JsonUtils.readJson2Entity(result, MessageListModel.class);
                    if (resModel != null) {
                        // The whole model is passed, not only its data list, so the view reads any
                        // paging fields itself.
                        callback.showMessages(resModel);
                    } else {
                        // A "0000" reply that fails to parse is treated like an error code and
                        // clears the list.
                        callback.clearMessages();
                    }
                } else {
                    callback.clearMessages();
                }
            } else if (225 == action) {
                if (code.equals("0000")) {
                    return;
                }
            }
        }
    }

    @Override
    public void failure(int action, String error) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, error}, this, changeQuickRedirect, false, 5128)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, error}, this, changeQuickRedirect, false, 5128);
        } else {
            // Only failures for action 215 clear the list; failures for other actions leave the
            // view as it was.
            if (215 == action) {
                callback.clearMessages();
            }
        }
    }
}
