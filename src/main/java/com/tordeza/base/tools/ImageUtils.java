package com.tordeza.base.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

import com.tordeza.base.support.imageloader.ImageLoaderUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap and drawable helpers: avatars through ImageLoaderUtil, tinting, blurring, flipping,
 * tiling, scaling and saving.
 */
public class ImageUtils {

    /** Longest side a picked photo keeps before upload. */
    private static final int UPLOAD_MAX_SIDE = 1280;

    public static void showUserAvatar(String url, ImageView imageView) {
        showUserAvatar(ImageLoaderUtil.getInstance(), url, imageView);
    }

    /** Loads an avatar with the default avatar for the empty, loading and error states. */
    public static void showUserAvatar(ImageLoaderUtil loader, String url, ImageView imageView) {
        loader.loadImage(url, imageView, loader.getAvatarOption());
    }

    /** A tinted copy of the drawable; the original and other users of its resource keep theirs. */
    public static Drawable changeColor(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /** Sets the drawable resource, tinted with the colour resource, as the view's background. */
    public static void setBackground(View view, Context context, int drawableRes, int colorRes) {
        view.setBackground(changeColor(ContextCompat.getDrawable(context, drawableRes), ContextCompat.getColor(context, colorRes)));
    }

    public static Bitmap decodeBitmap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    public static Bitmap readBitmap(Context context, int resId) {
        return decodeBitmap(context, resId);
    }

    public static Bitmap loadBitmap(Context context, int resId) {
        return decodeBitmap(context, resId);
    }

    public static Bitmap horizontalFlipImage(Context context, int resId) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        return transform(BitmapFactory.decodeResource(context.getResources(), resId), matrix);
    }

    public static Bitmap rotateImage(Context context, int resId, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return transform(BitmapFactory.decodeResource(context.getResources(), resId), matrix);
    }

    private static Bitmap transform(Bitmap source, Matrix matrix) {
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /** The tile repeated side by side until it covers width pixels. */
    public static Bitmap createRepeater(int width, Bitmap tile) {
        int count = (width + tile.getWidth() - 1) / tile.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, tile.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < count; i++) {
            canvas.drawBitmap(tile, i * tile.getWidth(), 0, null);
        }
        return bitmap;
    }

    /** Scales the bitmap to exactly width x height. */
    public static Bitmap getScaleBitmap2(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Decodes a photo file sampled down so that its longest side is at most 1280 pixels. */
    public static Bitmap compressImageFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / sample > UPLOAD_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes the bitmap as JPEG into dir (made if missing) and returns the file's path. */
    public static String saveFile(Bitmap bitmap, String dir) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * Box blur of the given radius over a copy of the bitmap (three horizontal and vertical passes
     * approximate a gaussian).
     */
    public static Bitmap fastBlur(Bitmap source, float radius) {
        int r = Math.max(1, Math.round(radius));
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, r, true);
            boxBlur(tmp, pixels, w, h, r, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One pass of a sliding-window mean over rows (horizontal) or columns. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            long[] sum = new long[4];
            int n = 0;
            for (int k = 0; k <= Math.min(len - 1, r); k++) {
                add(sum, in[base + k * step], 1);
                n++;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (int) (sum[0] / n) << 24 | (int) (sum[1] / n) << 16
                        | (int) (sum[2] / n) << 8 | (int) (sum[3] / n);
                if (i + r + 1 < len) {
                    add(sum, in[base + (i + r + 1) * step], 1);
                    n++;
                }
                if (i - r >= 0) {
                    add(sum, in[base + (i - r) * step], -1);
                    n--;
                }
            }
        }
    }

    private static void add(long[] sum, int p, int sign) {
        sum[0] += sign * (p >>> 24);
        sum[1] += sign * ((p >> 16) & 0xff);
        sum[2] += sign * ((p >> 8) & 0xff);
        sum[3] += sign * (p & 0xff);
    }
}
