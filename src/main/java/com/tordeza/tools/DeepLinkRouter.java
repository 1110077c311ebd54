/*
 * Routes a URI string to an app screen. handleUri parses the string and checks its scheme and
 * exact path, then launches the matching screen, passing the "id" query parameter to the routes
 * that take one. When the static patchRedirect is set and PatchProxy reports support, the call is
 * handed to PatchProxy instead and no routing happens.
 */
package com.tordeza.tools;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.activity.InviteFriendActivity;
import com.tordeza.activity.SpeciallyCaseActivity;
import com.tordeza.activity.WebActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 跳页
 */

public class DeepLinkRouter {

    /**
     * Null unless assigned elsewhere, since it has no initializer. While it is null, handleUri
     * always runs its own routing.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 跳页
     */
    public static void handleUri(Activity activity, String uriString) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{activity, uriString}, null, patchRedirect, true, 6243)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, uriString}, null, patchRedirect, true, 6243);
            // Returning here keeps the routing below from running a second time after the
            // dispatched call.
            return;
        }

        // Null or empty input stops here, before Uri.parse, so nothing is launched.
        if (TextUtils.isEmpty(uriString)) return;
        Uri uri = Uri.parse(uriString);
        // Only the tordeza scheme is routed. Other schemes and unmatched paths do nothing.
        if ("tordeza".equals(uri.getScheme()) && uri.getPath() != null) {
            switch (uri.getPath()) {
                case "/case": {
                    CaseDetailActivity.launch(activity, uri.getQueryParameter("id"));
                    break;
                }
                case "/casespecial": {
                    SpeciallyCaseActivity.start(activity, uri.getQueryParameter("id"));
                    break;
                }
                case "/news": {
                    // The id is concatenated onto the end of the fixed string, so a link without
                    // an id appends the text "null".
                    WebActivity.start(activity, 6,
                            "4http://www.news.example/front/template/news/app/articleDetail.html?news_id="
                            + uri.getQueryParameter("id"));
                    break;
                }
                case "/discussiontopic": {
                    DiscussionTopicDetailActivity.startFromActivity(activity, uri.getQueryParameter("id"), 0);
                    break;
                }
                case "/inviteFriend": {
                    // This route ignores any query parameters.
                    ActivityUtils.openActivity(activity, InviteFriendActivity.class);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
