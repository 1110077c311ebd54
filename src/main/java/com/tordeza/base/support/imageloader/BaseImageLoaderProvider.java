/*
 * Defines what an image-loading back end must provide: a single init with a Context, followed by
 * loads of a URI into an ImageView with an optional ImageOption, with or without a Context.
 */
package com.tordeza.base.support.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseImageLoaderProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void init(Context context);

    /**
     * 不带Context加载图片
     */
    public abstract void loadImage(String uri, ImageView imageView, ImageOption option);

    /**
     * 提供Context
     */
    public abstract void loadImage(Context ctx, String uri, ImageView imageView, ImageOption option);

}
