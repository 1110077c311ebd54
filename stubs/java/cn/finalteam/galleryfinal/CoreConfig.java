/*
 * Stand-in for GalleryFinal's CoreConfig (photo picker library, not served by the registry).
 * Written from the app's callers: the context the picker is opened from, the app's image loader and
 * theme, the photo folders, and whether the picker opens and closes without animation.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

public class CoreConfig {

    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;
    private final File takePhotoFolder;
    private final File editPhotoCacheFolder;
    private final boolean noAnimcation;

    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        themeConfig = builder.themeConfig;
        takePhotoFolder = builder.takePhotoFolder;
        editPhotoCacheFolder = builder.editPhotoCacheFolder;
        noAnimcation = builder.noAnimcation;
    }

    Context getContext() {
        return context;
    }

    boolean isNoAnimcation() {
        return noAnimcation;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private File takePhotoFolder;
        private File editPhotoCacheFolder;
        private boolean noAnimcation;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setTakePhotoFolder(File folder) {
            this.takePhotoFolder = folder;
            return this;
        }

        public Builder setEditPhotoCacheFolder(File folder) {
            this.editPhotoCacheFolder = folder;
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimcation) {
            this.noAnimcation = noAnimcation;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
