/*
 * Implements the image-loader back end on Universal Image Loader (UIL). init configures the global
 * ImageLoader singleton with thread, cache, download and default display settings, and it must run
 * before any display call. Each load either uses those defaults, when no ImageOption is given, or
 * maps the ImageOption onto a fresh DisplayImageOptions. The Context-taking load drops the context
 * and delegates to the three-argument form.
 */
package com.tordeza.base.support.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tordeza.base.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class UniversalImageLoaderProvider extends BaseImageLoaderProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1954)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 1954);
            // init should run once per process because it configures the global ImageLoader
            // singleton shared by every load.
            return;
        }
        // Images are cached on disk in a "tordeza/images" folder inside the app's own cache
        // directory.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "tordeza/images");
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Three worker threads run at Thread.NORM_PRIORITY - 2, which is 5 - 2 = 3, so image work
        // ranks below normal threads.
        config.threadPoolSize(3);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Only one decoded size per URI is kept in memory, so showing the same URI at another size
        // replaces the earlier bitmap.
        config.denyCacheImageMultipleSizesInMemory();
        // The frequency-limited cache evicts the least used bitmaps once the limit of 2 * 1024 *
        // 1024 = 2,097,152 bytes is reached.
        config.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)); // You can pass your own memory cache implementation/你可以通过自己的内存缓存实现
        config.memoryCacheSize(2 * 1024 * 1024);
        config.diskCache(new UnlimitedDiskCache(cacheDir)); // You can pass your own disk cache implementation
        // Disk cache files are named by the MD5 hash of the image URI, so any URI maps to a valid
        // file name.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 Mb
        // With LIFO order, the most recently requested image is processed first, ahead of older
        // queued requests.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
        // The downloader uses a connect timeout of 5 * 1000 = 5000 ms and a read timeout of 30 *
        // 1000 = 30000 ms.
        config.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000));// connectTimeout (5 s),
        // readTimeout (30 s)超时时间
        config
            .defaultDisplayImageOptions(getOption(R.color.transparent, R.color.transparent, 0));
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * The error image is used both for an empty URI and for a failed load. RGB_565 stores 2 bytes
     * per pixel instead of ARGB_8888's 4, which halves bitmap memory. IN_SAMPLE_INT lets UIL
     * subsample by any whole-number factor.
     */
    private DisplayImageOptions getOption(int loadingImage, int errorImage, int radius) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{loadingImage, errorImage, radius},
                this, changeQuickRedirect, false, 1955)) {
            return (DisplayImageOptions) PatchProxy.accessDispatch(new Object[]{loadingImage, errorImage, radius},
                    this, changeQuickRedirect, false, 1955);
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImage) // 设置图片下载期间显示的图片
            .showImageForEmptyUri(errorImage) // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(errorImage) // 设置图片加载或解码过程中发生错误显示的图片

            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT);// 设置图片以如何的编码方式显示

        // A radius of 0 or below leaves UIL's default displayer, so corners stay square.
        if (radius > 0) {
            builder.displayer(new RoundedBitmapDisplayer(radius));
        }

        return builder.build();
    }

    @Override
    public void loadImage(String uri, ImageView imageView, ImageOption option) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{uri, imageView, option}, this, changeQuickRedirect, false, 1956)) {
            PatchProxy.accessDispatchVoid(new Object[]{uri, imageView, option}, this, changeQuickRedirect, false, 1956);
            return;
        }
        // A null option uses the defaults configured in init, including the transparent
        // placeholders and RGB_565.
        if (option == null) {
            ImageLoader.getInstance().displayImage(uri, imageView);
        } else {
            // This builder starts from UIL's own defaults, not from getOption, so RGB_565 and
            // IN_SAMPLE_INT do not apply on this path.
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.showImageOnFail(option.getErrorImage())
                    .showImageOnLoading(option.getLoadingImage())
                    .showImageForEmptyUri(option.getEmptyImage())
                    .cacheInMemory(option.isCacheInMemory())
                    .cacheOnDisk(option.isCacheInDisk());
            // A radius of 0 or below adds no displayer, so corners stay square, as in getOption.
            if (option.getRadius() > 0) {
                builder.displayer(new RoundedBitmapDisplayer(option.getRadius()));
            }

            ImageLoader.getInstance().displayImage(uri, imageView, builder.build());
        }
    }

    @Override
    public void loadImage(Context ctx, String uri, ImageView imageView, ImageOption option) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{ctx, uri, imageView, option}, this,
                changeQuickRedirect, false, 1957)) {
            PatchProxy.accessDispatchVoid(new Object[]{ctx, uri, imageView, option}, this, changeQuickRedirect,
                    false, 1957);
            return;
        }
        // The context is not used, and the load behaves exactly like the three-argument form.
        loadImage(uri, imageView, option);
    }
}
