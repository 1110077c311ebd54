/*
 * Provides a process-wide entry point for image loading that normalises URIs and hands them to a
 * fixed back-end provider. getInstance lazily creates the single instance, and init must then be
 * called once with a Context before any load, or loadImage throws. The two- and three-argument
 * loadImage forms all funnel into the four-argument one, which trims the URI, adds the CDN prefix
 * to relative paths, checks initialisation and delegates. A ready-made avatar option is also held
 * for callers to pass in.
 */
package com.tordeza.base.support.imageloader;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tordeza.base.R;
import com.tordeza.base.tools.BaseConstant;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageLoaderUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile lets the double-checked locking in getInstance publish the fully constructed
     * instance to other threads.
     */
    private static volatile ImageLoaderUtil mInstance;
    /**
     * This is always the UIL provider. It is set in the constructor and never replaced.
     */
    private BaseImageLoaderProvider mProvider;

    private ImageOption avatarOption;

    private boolean hasInit = false;

    private ImageLoaderUtil() {
        mProvider = new UniversalImageLoaderProvider();
        // One default avatar image is used for the empty, error and loading states. The cache
        // flags keep their builder defaults of true, and radius stays 0.
        avatarOption = new ImageOption.Builder()
                .emptyImage(R.mipmap.avatar_default)
                .errorImage(R.mipmap.avatar_default)
                .loadingImage(R.mipmap.avatar_default)
                .build();
    }

    public static ImageLoaderUtil getInstance() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1947)) {
            return (ImageLoaderUtil) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1947);
        }
        // The first null check avoids locking once the instance exists. The second, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (ImageLoaderUtil.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoaderUtil();
                }
            }
        }
        return mInstance;
    }

    /** 需要先调用 */
    public void init(Context context) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1948)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 1948);
            return;
        }
        hasInit = true;
        mProvider.init(context);
    }

    public void loadImage(String uri, ImageView imageView) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{uri, imageView}, this, changeQuickRedirect, false, 1949)) {
            PatchProxy.accessDispatchVoid(new Object[]{uri, imageView}, this, changeQuickRedirect, false, 1949);
            return;
        }
        // With a null option, the provider falls back to the display defaults that were configured
        // at init.
        loadImage(uri, imageView, null);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{context, url, imageView}, this, changeQuickRedirect, false, 1950)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, url, imageView}, this, changeQuickRedirect, false, 1950);
            return;
        }
        loadImage(context, url, imageView, null);
    }

    public void loadImage(String uri, ImageView imageView, ImageOption option) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{uri, imageView, option}, this, changeQuickRedirect, false, 1951)) {
            PatchProxy.accessDispatchVoid(new Object[]{uri, imageView, option}, this, changeQuickRedirect, false, 1951);
            return;
        }
        // The context is null here, and UniversalImageLoaderProvider ignores it in any case.
        loadImage(null, uri, imageView, option);
    }

    public void loadImage(Context ctx, String uri, ImageView imageView, ImageOption option) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{ctx, uri, imageView, option}, this,
                changeQuickRedirect, false, 1952)) {
            PatchProxy.accessDispatchVoid(new Object[]{ctx, uri, imageView, option}, this, changeQuickRedirect,
                    false, 1952);
            return;
        }
        // Null or empty URIs skip trimming and prefixing and reach the provider unchanged. For
        // example, " a/b.png " becomes "a/b.png".
        if (!TextUtils.isEmpty(uri)) {
            uri = uri.trim();
        }
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("http:") && !uri.startsWith("file:") && !uri.startsWith("https:")) {
            // 相对路径，加上CDN前缀
            uri = BaseConstant.getCDNPrefix() + uri;
        }
        // This check runs after the URI rewrite, so any load before init throws, even one with an
        // empty URI.
        if (!hasInit) {
            throw new RuntimeException("ImageLoaderUtil must call init first before call loadImage.");
        }
        mProvider.loadImage(ctx, uri, imageView, option);
    }

    public ImageOption getAvatarOption() {
        return avatarOption;
    }
}
