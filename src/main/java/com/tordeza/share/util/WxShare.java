/*
 * Shares content to WeChat, either to a single chat (Session) or to the Timeline, and starts a
 * WeChat login. Each public static share method names a scene and a share code and passes its
 * arguments to dispatchShare. dispatchShare builds a WxShare, which registers the app with the
 * WeChat API, stops with a toast if WeChat is not installed, sets the shared static scene, and
 * then builds either a webpage share (link, title, description, thumbnail) or an image-file share.
 * shareWebpage and shareImageFile both compress a thumbnail through BitmapCompressor, tag the
 * request with a transaction built from the share code and the current time, and send it with the
 * scene set just before.
 */
package com.tordeza.share.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.share.ShareResources;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;

public class WxShare {

    /**
     * Static, so one value is shared by all instances; the instance setters below write it, and
     * each send reads whatever was set last.
     */
    private static int scene = SendMessageToWX.Req.WXSceneTimeline;

    private IWXAPI api;

    /**
     * Passing null as shareBusiness leaves args empty; the "case" branch reads neither.
     */
    public static void shareCaseToFriend(Context context) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "case", null);
    }

    /**
     * The title travels as shareBusiness and the topic id as args[0].
     */
    public static void shareTopicToFriend(Context context, String title, String topicId) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "topic", title, String.valueOf(topicId));
    }

    public static void shareCaseToTimeline(Context context) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "case", null);
    }

    public static void shareTopicToTimeline(Context context, String title, String topicId) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "topic", title, String.valueOf(topicId));
    }

    public static void shareExamToFriend(Context context, String resultPageImagePath) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "exam", resultPageImagePath);
    }

    public static void shareExamToTimeline(Context context, String resultPageImagePath) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "exam", resultPageImagePath);
    }

    public static void shareEstimateImageToFriend(Context context, String filePath) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "estimate_image", filePath);
    }

    public static void shareEstimateImageToTimeline(Context context, String filePath) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "estimate_image", filePath);
    }

    public static void shareInviteToFriend(Context context, String userName) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "invite_friend", userName);
    }

    public static void shareInviteToTimeline(Context context, String userName) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "invite_friend", userName);
    }

    public static void shareGradeRankImageToFriend(Context context, String filePath) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "exam_grade_rank_image", filePath);
    }

    public static void shareGradeRankImageToTimeline(Context context, String filePath) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "exam_grade_rank_image", filePath);
    }

    /**
     * Here shareBusiness carries the url, and args holds title, summary and logo url in that
     * order.
     */
    public static void shareArticleToFriend(Context context, String url, String title, String summary, String logoUrl) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "info_article", url, title, summary, logoUrl);
    }

    public static void shareArticleToTimeline(Context context, String url, String title, String summary, String logoUrl) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "info_article", url, title, summary, logoUrl);
    }

    public static void shareChallengeToFriend(Context context) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "case_challenge", null);
    }

    public static void shareChallengeToTimeline(Context context) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "case_challenge", null);
    }

    public static void shareDownloadToFriend(Context context) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "DOWNLOAD", null);
    }

    public static void shareDownloadToTimeline(Context context) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "DOWNLOAD", null);
    }

    /**
     * shareBusiness carries reportType, args[0] the score as text and args[1] shareParams; only
     * args[1] goes into the report URL.
     */
    public static void shareReportToFriend(Context context, String reportType, int score, String shareParams) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "case_report", reportType, score + "", shareParams);
    }

    public static void shareReportToTimeline(Context context, String reportType, int score, String shareParams) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "case_report", reportType, score + "", shareParams);
    }

    public static void shareCompeteToFriend(Context context, String activityUrl) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "cure_fun_compete", activityUrl);
    }

    public static void shareCompeteToTimeline(Context context, String activityUrl) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "cure_fun_compete", activityUrl);
    }

    /**
     * shareBusiness carries the url and args[0] the title; the description is sent empty.
     */
    public static void shareKnowledgeToFriend(Context context, String url, String
            title) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneSession, "medicine_knowledge", url,
                title);
    }

    public static void shareKnowledgeToTimeline(Context context, String url, String
            title) {
        dispatchShare(context, SendMessageToWX.Req.WXSceneTimeline, "medicine_knowledge", url,
                title);
    }

    /**
     * shareBusiness is the main argument for the chosen code, such as a file path, url, title or
     * user name, and args carries the rest; a branch reading args[n] needs at least n+1 extra
     * values.
     */
    private static void dispatchShare(Context context, int scene, String shareCode, String
            shareBusiness, String... args) {
        WxShare wxShare = new WxShare(context);
        // Checking the install first means nothing is decoded or sent when WeChat is missing.
        if (!wxShare.isWxInstalled()) {
            CommUtils.showToast(context, ShareResources.ShareStringRes.wx_no_installed);
            return;
        }
        // A scene value matching neither constant leaves the static scene as it was, which starts
        // as Timeline.
        if (scene == SendMessageToWX.Req.WXSceneSession) {
            wxShare.setSceneSession();
        } else if (scene == SendMessageToWX.Req.WXSceneTimeline) {
            wxShare.setSceneTimeline();
        }
        Resources res = context.getResources();
        // A share code matching no case falls through the switch silently, so nothing is sent and
        // no message shows.
        switch (shareCode) {
            case "case":
                wxShare.shareWebpage("case", "http://www.app.example/front/APP/share/download.html", ShareText
                        .getSloganThree(), ShareText
                        .getSloganSix(), BitmapFactory.decodeResource(res,
                        ShareResources.ShareDrawableRes.ic_app_download_share));
                break;
            case "topic":
                // The id arrives via String.valueOf, so a null topicId becomes the text "null" in
                // the URL.
                wxShare.shareWebpage("topic", "http://www.app.example/front/APP/share/openapp.html?type=1" +
                                "&id=" + args[0], shareBusiness, ShareText
                                .getSloganFive()
                        , BitmapFactory.decodeResource(res,
                                ShareResources.ShareDrawableRes.ic_app_download_share));
                break;
            // For exams, shareBusiness is sent as the webpage URL even though the callers name it
            // a result page image path.
            case "exam":
                wxShare.shareWebpage("exam", shareBusiness, ShareText
                        .getSloganOne(), ShareText
                        .getSloganTwo(), BitmapFactory.decodeResource(res,
                        ShareResources.ShareDrawableRes.ic_self_examination_share));
                break;
            case "estimate_image":
                // A missing or undecodable file is logged, and the user sees a short message.
                try {
                    wxShare.shareImageFile("estimate_image", shareBusiness);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommUtils.showToast(context, ShareResources.ShareStringRes.errcode_fail);
                }
                break;
            case "invite_friend":
                // This branch tags its transaction with the prefix "case", not "invite_friend".
                wxShare.shareWebpage("case", "http://www.app.example/front/APP/share/download.html", ShareText.buildInviteText(shareBusiness), ShareText
                        .getSloganSeven(), BitmapFactory.decodeResource(res,
                        ShareResources.ShareDrawableRes.ic_app_download_share));
                break;
            case "exam_grade_rank_image":
                try {
                    wxShare.shareImageFile("exam_grade_rank_image", shareBusiness);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommUtils.showToast(context, ShareResources.ShareStringRes.errcode_fail);
                }
                break;
            case "info_article":
                // Fewer than three extra arguments would throw ArrayIndexOutOfBoundsException
                // here, outside any try block.
                String articleTitle = args[0];
                String articleSummary = args[1];
                String articlePoster = args[2];
                // loadImageSync blocks until the poster is fetched or fails, so this runs
                // synchronously on the caller's thread.
                Bitmap icon = ImageLoader.getInstance().loadImageSync(articlePoster);// use ImageLoader to load
                // poster from remote url
                if (icon == null) { // if failed, use default launch icon
                    icon = BitmapFactory.decodeResource(res,
                            ShareResources.ShareDrawableRes.ic_launcher);
                }
                // Redrawing onto white means transparent areas of the poster show white in the
                // thumbnail, not black.
                Bitmap iconFinal = withWhiteBackground(context, icon);
                // withWhiteBackground returns a new bitmap, so the source can be recycled once the
                // copy is drawn.
                icon.recycle();
                wxShare.shareWebpage("info_article", shareBusiness, articleTitle, articleSummary, iconFinal);
                break;
            case "case_challenge":
                wxShare.shareWebpage("case_challenge", "http://www.app.example/front/APP/share/download.html", ShareText
                        .getSloganEight(), "", BitmapFactory.decodeResource(res,
                        ShareResources.ShareDrawableRes.ic_app_download_share));
                break;
            case "case_report":
                // The URL gets args[1], the shareParams string, appended directly after the
                // question mark, so it must already be a query string.
                wxShare.shareWebpage("case_report", "http://www.app.example/Learning_report/dist/html/score_reporting.html?" + args[1], ShareText.buildLearningText(shareBusiness)
                        , "", BitmapFactory.decodeResource(res,
                        ShareResources.ShareDrawableRes.ic_app_download_share));
                break;
            case "DOWNLOAD":
                wxShare.shareWebpage("DOWNLOAD", "http://www.app.example/front/APP/share/download.html", ShareText
                        .getSloganThree(), ShareText.getSloganFour(), BitmapFactory.decodeResource(res,
                        ShareResources.ShareDrawableRes.ic_app_download_share));
                break;
            case "cure_fun_compete":
                wxShare.shareWebpage("cure_fun_compete", shareBusiness, ShareText.getSloganNine()
                        , ShareText.getSloganTen(), BitmapFactory.decodeResource(res,
                        ShareResources.ShareDrawableRes.ic_launcher));
                break;
            case "medicine_knowledge":
                // Only a title is shown; the description stays empty.
                wxShare.shareWebpage("medicine_knowledge", shareBusiness, args[0], "",
                        BitmapFactory.decodeResource(res, ShareResources.ShareDrawableRes.ic_launcher));
                break;
        }
    }

    /**
     * Each WxShare creates and registers its own IWXAPI with the app id; the false disables the
     * SDK signature check.
     */
    public WxShare(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 判断是否安装了微信
     */
    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    public void setSceneSession() {
        // Writes the static scene through the instance, changing it for every WxShare.
        this.scene = SendMessageToWX.Req.WXSceneSession;
    }

    public void setSceneTimeline() {
        this.scene = SendMessageToWX.Req.WXSceneTimeline;
    }

    /**
     * Throws FileNotFoundException when the path does not exist; dispatchShare catches it along
     * with any other exception.
     */
    public void shareImageFile(String shareCode, String filePath) throws FileNotFoundException {
        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException();
        }
        WXImageObject imageObject = new WXImageObject();
        // The full image is passed by path, so WeChat reads the file itself; only the thumbnail
        // goes in the request as bytes.
        imageObject.setImagePath(filePath);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // The thumbnail keeps the aspect ratio at one third of each side, e.g. 900x600 gives
        // 300x200; an image under 3 pixels wide or high gives a zero size, which
        // createScaledBitmap rejects with an exception.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 3,
                bitmap.getHeight() / 3, true);
        // The full-size decode is no longer needed once the thumbnail exists, so its memory is
        // released right away.
        bitmap.recycle();
        // The scaled thumbnail is handed to BitmapCompressor with true and is not recycled here.
        mediaMessage.thumbData = BitmapCompressor.compressBitmap(thumbBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction(shareCode);
        req.message = mediaMessage;
        // The scene is read at send time, so a setter call on any instance between dispatch and
        // send would change the target.
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * thumb is compressed into thumbData and is not recycled here.
     */
    public void shareWebpage(String shareCode, String webpageUrl, String title, String description, Bitmap thumb) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = webpageUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;
        // The caller keeps ownership of thumb.
        wxMediaMessage.thumbData = BitmapCompressor.compressBitmap(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction(shareCode);
        req.message = wxMediaMessage;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Joins the share code with the current milliseconds, e.g. "exam" at 12345 gives "exam12345";
     * a null code gives just the number.
     */
    private String createTransaction(String shareCode) {
        return shareCode == null ? String.valueOf(System.currentTimeMillis()) :
                shareCode + System.currentTimeMillis();
    }

    /**
     * Sends a SendAuth request; the result comes back through the WeChat SDK's response path, not
     * through this method.
     */
    public static void loginWithWeChat(Context context) {
        WxShare wxShare = new WxShare(context);
        if (!wxShare.isWxInstalled()) {
            CommUtils.showToast(context, ShareResources.ShareStringRes.wx_no_installed);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for permission to read the user's profile, and the state value is
        // returned with the response so it can be matched.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        wxShare.api.sendReq(req);
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size and leaves the input untouched, so the
     * caller decides when to recycle it.
     */
    public static Bitmap withWhiteBackground(Context context, Bitmap bitmap) {
        Bitmap rtbitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rtbitmap);
        // Filling the canvas before drawing makes any transparency in the source show white.
        canvas.drawColor(context.getResources().getColor(android.R.color.white));
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        return rtbitmap;
    }
}
