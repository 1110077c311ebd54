/*
 * Immutable set of per-request display settings for the image loader: placeholder images for the
 * error, loading and empty-URI states, a corner radius, and memory and disk caching flags. It is
 * created only through the nested Builder, whose build copies the current builder values into a
 * new instance. The instance exposes getters only.
 */
package com.tordeza.base.support.imageloader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageOption {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int errorImage;
    private int loadingImage;
    private int emptyImage;

    /**
     * The UIL provider applies rounded corners only when the radius is greater than 0.
     */
    private int radius;

    private boolean cacheInDisk;
    private boolean cacheInMemory;

    public int getErrorImage() {
        return errorImage;
    }

    public int getLoadingImage() {
        return loadingImage;
    }

    public int getEmptyImage() {
        return emptyImage;
    }

    public int getRadius() {
        return radius;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheInDisk() {
        return cacheInDisk;
    }

    /**
     * Every field is copied once here, so later changes to the builder do not affect an option
     * that has already been built.
     */
    private ImageOption(Builder option) {
        errorImage = option.errorImage;
        emptyImage = option.emptyImage;
        radius = option.radius;
        cacheInMemory = option.cacheInMemory;
        cacheInDisk = option.cacheInDisk;
        loadingImage = option.loadingImage;
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Image ids that are never set stay 0, which UIL treats as having no placeholder for that
         * state.
         */
        private int errorImage = 0;
        private int loadingImage = 0;
        private int emptyImage = 0;

        private int radius = 0;

        /**
         * Both caches are on unless the caller turns them off.
         */
        private boolean cacheInDisk = true;
        private boolean cacheInMemory = true;

        public Builder() {
        }

        public Builder errorImage(int resId) {
            errorImage = resId;
            return this;
        }

        public Builder loadingImage(int resId) {
            loadingImage = resId;
            return this;
        }

        public Builder emptyImage(int resId) {
            emptyImage = resId;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder cacheInMemory(boolean isCache) {
            this.cacheInMemory = isCache;
            return this;
        }

        public Builder cacheInDisk(boolean isCache) {
            this.cacheInDisk = isCache;
            return this;
        }

        /**
         * Each build returns a new snapshot, so one builder can be changed and built again to
         * produce independent options.
         */
        public ImageOption build() {
            if (changeQuickRedirect != null
                    && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1953)) {
                return (ImageOption) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1953);
            }
            return new ImageOption(this);
        }
    }


}
