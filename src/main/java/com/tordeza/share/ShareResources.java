package com.tordeza.share;

import com.tordeza.R;

/**
 * The app resources that the share helpers (WxShare, WeiboAuth) show: toast texts and share
 * thumbnails.
 */
public class ShareResources {

    public static class ShareStringRes {
        public static final int wx_no_installed = R.string.wx_no_installed;
        public static final int access_fail = R.string.access_fail;
        public static final int errcode_fail = R.string.errcode_fail;
    }

    public static class ShareDrawableRes {
        public static final int ic_app_download_share = R.drawable.ic_app_download_share;
        public static final int ic_self_examination_share = R.drawable.ic_self_examination_share;
        public static final int ic_launcher = R.mipmap.ic_launcher;
    }
}
