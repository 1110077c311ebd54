/*
 * Builds the share image and logo URLs once, at class load. Each one appends a fixed path to the
 * "/resource/" root under whatever getAddress returns.
 */
package com.tordeza.share;

import com.tordeza.base.tools.BaseConstant;

public class ShareResources2 extends BaseConstant {
    public static final String baseUrl = getAddress()+"/resource/";
    public static final String share1ImageUrl = baseUrl + "share_image/share1.jpg";
    public static final String share2ImageUrl = baseUrl + "share_image/share2.jpg";
    public static final String logoUrl = baseUrl + "share_image/ic_logo.png";


    public ShareResources2() {
    }
}
