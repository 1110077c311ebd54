/*
 * Builds share requests as Bundles of string and int extras and hands each one to QQShareActivity
 * through sendBundle, the single exit point. Every public method fills a fresh Bundle with
 * req_type and to, and usually type, title, summary, an image and a target URL, then calls
 * sendBundle. sendBundle first runs isQQInstalled to confirm one specific package is present; if
 * it is absent, a toast is shown and the bundle is dropped. Methods ending in ToZone put to 2 and
 * store imageUrl as a one-element list, while their counterparts put to 1 and store it as a plain
 * string. The class holds no fields, so calls share no state and can come in any order.
 */
package com.tordeza.share.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.share.QQShareActivity;
import com.tordeza.share.R;
import com.tordeza.share.ShareResources2;

import java.util.ArrayList;
import java.util.List;

/**
 * QQ分享
 */
public class QQShareLauncher {
    // 分享本地图片
    public static void shareLocalImage(Activity activity, String imageLocalUrl, String appName) {
        // Only the local path is sent, under imageLocalUrl, with no imageUrl, title or target URL;
        // this differs from shareLocalImageDirect only in type 3 against 5.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 5);
        bundle.putString("appName", appName);
        bundle.putString("imageLocalUrl", imageLocalUrl);
        bundle.putInt("type", 3);
        bundle.putInt("to", 1);
        QQShareLauncher.sendBundle(activity, bundle);

    }

    // 分享图片地址
    public static void shareImageUrl(Activity activity, String imageUrl, String appName) {
        // The single URL is wrapped in an ArrayList because putStringArrayList takes an ArrayList;
        // to is 3 here, and the only difference from shareImageUrlDirect is the type value.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        bundle.putString("appName", appName);
        ArrayList<String> list = new ArrayList<>();
        list.add(imageUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 3);
        bundle.putInt("to", 3);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    // 分享appdownload
    public static void shareAppDownload(Activity activity) {
        // Title and summary are read from ShareText and the picture from ShareResources2 on each
        // call, and the target is the fixed download page.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.getSloganThree());
        bundle.putString("summary", ShareText.getSloganSix());
        // With to 1 the picture is a plain string under imageUrl, while the zone twin stores a
        // list under the same key; Bundle.getString returns null for a list value, so whatever
        // reads this key must use the getter that matches the to value.
        bundle.putString("imageUrl", ShareResources2.share2ImageUrl);
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/download.html");
        bundle.putInt("type", 1);
        bundle.putInt("to", 1);
        QQShareLauncher.sendBundle(activity, bundle);
    }
    // 分享QQZone
    public static void shareAppDownloadToZone(Activity activity) {
        // Same title, summary and target as shareAppDownload, but with to 2 and imageUrl as a
        // list.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.getSloganThree());
        bundle.putString("summary", ShareText.getSloganSix());
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/download.html");
        ArrayList<String> list = new ArrayList<>();
        list.add(ShareResources2.share2ImageUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 1);
        bundle.putInt("to", 2);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * The summary is fixed by ShareText.getSloganFive and the image is logoUrl, so only the title
     * and the id in the link come from the caller.
     */
    public static void shareOpenApp(Activity activity, String title, String topicId) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", ShareText.getSloganFive());
        bundle.putString("imageUrl", ShareResources2.logoUrl);
        // topicId is appended without encoding. For topicId "42" the target ends in
        // openapp.html?type=1&id=42, and a null topicId gives id=null.
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/openapp.html?type=1&id=" + topicId);
        bundle.putInt("type", 1);
        bundle.putInt("to", 1);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * Unlike shareOpenApp, which sends logoUrl, this zone variant sends share2ImageUrl as its
     * picture.
     */
    public static void shareOpenAppToZone(Activity activity, String title, String topicId) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", ShareText.getSloganFive());
        // topicId is concatenated just as in shareOpenApp, so both variants produce the same
        // target for the same id.
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/openapp.html?type=1&id=" + topicId);
        ArrayList<String> list = new ArrayList<>();
        list.add(ShareResources2.share2ImageUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 1);
        bundle.putInt("to", 2);
        QQShareLauncher.sendBundle(activity, bundle);
    }
    //分享网页
    public static void shareWebPage(Activity activity, String targetUrl) {
        // targetUrl is stored unchanged; a null argument is kept as a null string value.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.getSloganOne());
        bundle.putString("summary", ShareText.getSloganTwo());
        bundle.putString("imageUrl", ShareResources2.share1ImageUrl);
        bundle.putString("targetUrl", targetUrl);
        bundle.putInt("type", 2);
        bundle.putInt("to", 1);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * Same fixed title, summary and picture as shareWebPage, but with to 2 and the picture wrapped
     * in a list.
     */
    public static void shareWebPageToZone(Activity activity, String targetUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.getSloganOne());
        bundle.putString("summary", ShareText.getSloganTwo());
        bundle.putString("targetUrl", targetUrl);
        ArrayList<String> list = new ArrayList<>();
        list.add(ShareResources2.share1ImageUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 2);
        bundle.putInt("to", 2);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * The caller's title is passed through ShareText.buildInviteText rather than sent as is, and
     * type 4 appears only in this pair.
     */
    public static void shareTitledDownload(Activity activity, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.buildInviteText(title));
        bundle.putString("summary", ShareText.getSloganSeven());
        bundle.putString("imageUrl", ShareResources2.share2ImageUrl);
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/download.html");
        bundle.putInt("type", 4);
        bundle.putInt("to", 1);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    public static void shareTitledDownloadToZone(Activity activity, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        // The same buildInviteText transformation as the to 1 variant, so both produce the same
        // title for the same input.
        bundle.putString("title", ShareText.buildInviteText(title));
        bundle.putString("summary", ShareText.getSloganSeven());
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/download.html");
        ArrayList<String> list = new ArrayList<>();
        list.add(ShareResources2.share2ImageUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 4);
        bundle.putInt("to", 2);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    // 分享本地图片到QQ
    public static void shareLocalImageDirect(Activity activity, String imageLocalUrl, String appName) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 5);
        bundle.putString("appName", appName);
        bundle.putString("imageLocalUrl", imageLocalUrl);
        bundle.putInt("type", 5);
        bundle.putInt("to", 1);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    // 分享图片地址到QQ
    public static void shareImageUrlDirect(Activity activity, String imageUrl, String appName) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        bundle.putString("appName", appName);
        ArrayList<String> list = new ArrayList<>();
        list.add(imageUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 5);
        bundle.putInt("to", 3);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * Every display field comes from the caller, including logoUrl, which is stored even when
     * null; type 6 is used only by this pair.
     */
    public static void shareLink(Activity activity, String linkUrl, String title, String summary, String logoUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", linkUrl);
        bundle.putInt("type", 6);
        bundle.putInt("to", 1);
        bundle.putString("imageUrl", logoUrl);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    public static void shareLinkToZone(Activity activity, String targetUrl, String title, String summary, String logoUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        ArrayList<String> list = new ArrayList<>();
        // logoUrl is added unchecked, so a null argument gives a one-element list holding null.
        list.add(logoUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 6);
        bundle.putInt("to", 2);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * No summary is put, so the bundle carries only a title; this differs from
     * shareAppDownloadTitle only in which ShareText title it uses, and both use type 7.
     */
    public static void shareHelpLink(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.getSloganEight());
        bundle.putString("imageUrl", ShareResources2.share2ImageUrl);
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/download.html");
        bundle.putInt("type", 7);
        bundle.putInt("to", 1);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    public static void shareHelpLinkToZone(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.getSloganEight());
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/download.html");
        ArrayList<String> list = new ArrayList<>();
        list.add(ShareResources2.share2ImageUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 7);
        bundle.putInt("to", 2);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    // 链接
    public static void shareLinkWithTitle(Activity activity, String url) {
        // Title and summary are fixed ShareText values and only the url comes from the caller,
        // with type 9 used by this pair alone.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.getSloganNine());
        bundle.putString("summary", ShareText.getSloganTen());
        bundle.putString("imageUrl", ShareResources2.logoUrl);
        bundle.putString("targetUrl", url);
        bundle.putInt("type", 9);
        bundle.putInt("to", 1);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    public static void shareLinkWithTitleToZone(Activity activity, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.getSloganNine());
        bundle.putString("summary", ShareText.getSloganTen());
        // The caller's url goes in unchanged, and the fixed logoUrl picture is wrapped in a list
        // as the to 2 layout requires.
        bundle.putString("targetUrl", url);
        ArrayList<String> list = new ArrayList<>();
        list.add(ShareResources2.logoUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 9);
        bundle.putInt("to", 2);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    // type=10
    public static void shareLinkVariant(Activity activity, String linkUrl, String title) {
        // No summary is put; title and link come from the caller, and the image is always logoUrl.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("targetUrl", linkUrl);
        bundle.putInt("type", 10);
        bundle.putInt("to", 1);
        bundle.putString("imageUrl", ShareResources2.logoUrl);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * Mirrors shareLinkVariant with to 2 and the logo in a list, again with no summary.
     */
    public static void shareLinkVariantToZone(Activity activity, String targetUrl, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("targetUrl", targetUrl);
        ArrayList<String> list = new ArrayList<>();
        list.add(ShareResources2.logoUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 10);
        bundle.putInt("to", 2);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * No type key is put, so getInt("type") on this bundle returns 0 unless a default is supplied;
     * the same holds for shareTextLinkToZone.
     */
    public static void shareTextLink(Activity activity, String title, String summary) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("imageUrl", ShareResources2.share2ImageUrl);
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/download.html");
        bundle.putInt("to", 1);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * Title and summary come straight from the caller without going through ShareText, and the
     * target is the fixed download page.
     */
    public static void shareTextLinkToZone(Activity activity, String title, String summary) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/download.html");
        ArrayList<String> list = new ArrayList<>();
        list.add(ShareResources2.share2ImageUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("to", 2);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * The install check runs again on every call; when it fails, the toast is the only outcome and
     * the prepared bundle is discarded, since this method returns nothing.
     */
    private static void sendBundle(Activity activity, Bundle bundle) {
        if (!isQQInstalled(activity.getApplicationContext())) {
            CommUtils.showToast(activity.getApplicationContext(), R.string.qq_no_installed);
            return;
        }
        // The calling activity starts QQShareActivity with the bundle through
        // ActivityUtils.openActivity, while the application context is used only for the check and
        // the toast.
        ActivityUtils.openActivity(activity, QQShareActivity.class, bundle);
    }

    /**
     * Scans every installed package with flags 0 and returns true at the first one whose
     * packageName matches; a null or empty list gives false.
     */
    private static boolean isQQInstalled(Context context) {
        boolean result = false;
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        // Guarding against a null list keeps the scan from throwing, and result then stays false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mobileqq")) {
                    result = true;
                    break;
                }
            }

        }
        return result;
    }

    /**
     * score becomes its decimal text through score + "", so 85 becomes "85" before
     * ShareText.buildScoreText combines it with reportType, and reportType alone drives the
     * summary.
     */
    public static void shareScoreReport(Activity activity, String reportType, int score, String shareParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.buildScoreText(reportType, score + ""));
        bundle.putString("summary", ShareText.buildLearningText(reportType));
        // shareParams is appended raw after "?", so "abc" gives score_reporting.html?abc.
        bundle.putString("targetUrl", "http://www.medlearn.example/Learning_report/dist/html/score_reporting.html?" + shareParams);
        bundle.putInt("type", 8);
        bundle.putInt("to", 1);
        bundle.putString("imageUrl", ShareResources2.share2ImageUrl);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * Same title, summary and target as shareScoreReport for equal arguments, with to 2 and the
     * picture as a list.
     */
    public static void shareScoreReportToZone(Activity activity, String reportType, int score, String shareParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.buildScoreText(reportType, score + ""));
        bundle.putString("summary", ShareText.buildLearningText(reportType));
        bundle.putString("targetUrl", "http://www.medlearn.example/Learning_report/dist/html/score_reporting.html?" + shareParams);
        ArrayList<String> list = new ArrayList<>();
        list.add(ShareResources2.share2ImageUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 8);
        bundle.putInt("to", 2);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * Uses the same ShareText.getSloganThree title as shareAppDownload but sends no summary, and
     * uses type 7 instead of 1.
     */
    public static void shareAppDownloadTitle(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.getSloganThree());
        bundle.putString("imageUrl", ShareResources2.share2ImageUrl);
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/download.html");
        bundle.putInt("type", 7);
        bundle.putInt("to", 1);
        QQShareLauncher.sendBundle(activity, bundle);
    }

    /**
     * The zone twin of shareAppDownloadTitle, also without a summary, and with the picture wrapped
     * in a one-element list.
     */
    public static void shareAppDownloadTitleToZone(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", ShareText.getSloganThree());
        bundle.putString("targetUrl", "http://www.medlearn.example/app_front/APP/share/download.html");
        ArrayList<String> list = new ArrayList<>();
        list.add(ShareResources2.share2ImageUrl);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("type", 7);
        bundle.putInt("to", 2);
        QQShareLauncher.sendBundle(activity, bundle);
    }

}
