package com.tordeza.scan.focus;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * The device camera behind the scanner: it shows the preview on the scanner's surface, hands one
 * preview frame at a time and the focus results to the scanner's handler, and gives the square
 * on the screen the user holds the code in (ViewfinderView draws it; only that part of a frame is
 * decoded). The scanner is held upright, so the camera's landscape frames turn a quarter.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private static CameraManager instance;

    private final Context context;
    private final AutoFocusListener autoFocusListener = new AutoFocusListener();
    private Camera camera;
    private Camera.Size previewSize;
    private Rect framingRect;
    private boolean previewing;
    private Handler frameHandler;
    private int frameMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // One frame a request: frames the scanner has not asked for are dropped.
            if (frameHandler != null) {
                frameHandler.obtainMessage(frameMessage, previewSize.width, previewSize.height, data).sendToTarget();
                frameHandler = null;
            }
        }
    };

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager getInstance() {
        return instance;
    }

    /** Opens the camera (a RuntimeException when it cannot be had) and shows its preview on the surface. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
            camera.setDisplayOrientation(90);
            previewSize = camera.getParameters().getPreviewSize();
        }
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            frameHandler = null;
            autoFocusListener.setHandler(null, 0);
            previewing = false;
        }
    }

    /** The next preview frame goes to the handler as message what: obj the frame, arg1 x arg2 its size. */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            frameHandler = handler;
            frameMessage = what;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** Focuses once; the result comes to the handler as message what a moment later. */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusListener.setHandler(handler, what);
            camera.autoFocus(autoFocusListener);
        }
    }

    /** The square in the middle of the screen, in screen pixels. */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics screen = context.getResources().getDisplayMetrics();
            int side = Math.min(screen.widthPixels, screen.heightPixels) * 5 / 8;
            int left = (screen.widthPixels - side) / 2;
            int top = (screen.heightPixels - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /** The part of a frame (width x height, Y plane first) under the framing square. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        Rect rect = getFramingRect();
        // turned a quarter: the screen's height runs along the frame's width
        int cropWidth = Math.min(width, rect.height() * width / screen.heightPixels);
        int cropHeight = Math.min(height, rect.width() * height / screen.widthPixels);
        return new PlanarYUVLuminanceSource(data, width, height, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight, false);
    }
}
