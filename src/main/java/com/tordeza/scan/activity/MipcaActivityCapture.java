/*
 * Scans for a QR code with the device camera and returns its text. The camera starts only once the
 * preview surface exists and the CAMERA permission is granted, from whichever of onResume,
 * surfaceCreated or the permission result finds both true; a denied permission or a camera that
 * fails to open closes the screen. Frames and focus results come back as messages on one handler,
 * and each handled message requests the next, so decoding goes on frame by frame until one holds a
 * code. onPause breaks both chains and releases the camera.
 */
package com.tordeza.scan.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.scan.focus.CameraManager;
import com.tordeza.scan.view.ViewfinderResultListener;
import com.tordeza.scan.view.ViewfinderView;

import java.util.EnumMap;
import java.util.Map;

/**
 * The QR scanner. Callers start it for a result and read the decoded text from the "result" extra
 * of a RESULT_OK reply; back cancels. Once its surface is there (and the camera allowed) it shows
 * the camera's preview under the viewfinder, keeps focusing, and decodes one frame at a time
 * (the part inside the viewfinder's square) until one holds a QR code.
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback, Handler.Callback {
    private static final int DECODE = 1;
    private static final int AUTO_FOCUS = 2;

    /**
     * Bound to the main looper, so every frame is decoded on the main thread inside handleMessage.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final QRCodeReader reader = new QRCodeReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private ViewfinderView viewfinderView;
    private SurfaceHolder holder;
    /**
     * True from surfaceCreated until surfaceDestroyed; the camera is opened only while it is true.
     */
    private boolean hasSurface;

    @Override
    protected void initActivity() {
        CameraManager.init(getApplication());
        setContentView(R.layout.activity_capture);
    }

    @Override
    protected void initView() {
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
    }

    @Override
    protected void initData() {
        // the finder shows where the decoder finds the code's corners
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultListener(viewfinderView));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The surface outlived the pause, so the camera is started here; otherwise surfaceCreated
        // starts it.
        if (hasSurface) {
            initCamera();
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // Queued frame and focus messages are dropped first, so after the pause no frame is
        // decoded and no new frame or focus is requested.
        handler.removeCallbacksAndMessages(null);
        CameraManager.getInstance().stopPreview();
        CameraManager.getInstance().closeDriver();
        if (!hasSurface) {
            holder.removeCallback(this);
        }
        super.onPause();
    }

    private void initCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Returns without a camera; onRequestPermissionsResult starts it once the permission
            // is granted and the surface exists.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        try {
            CameraManager.getInstance().openDriver(holder);
        } catch (Exception noCamera) {
            // no camera, or another app holds it
            finish();
            return;
        }
        CameraManager.getInstance().startPreview();
        viewfinderView.clearResultBitmap();
        // At most one frame request and one focus request are outstanding at a time.
        CameraManager.getInstance().requestPreviewFrame(handler, DECODE);
        CameraManager.getInstance().requestAutoFocus(handler, AUTO_FOCUS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, is treated as a denial and closes the
        // scanner.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hasSurface) {
                initCamera();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == AUTO_FOCUS) {
            CameraManager.getInstance().requestAutoFocus(handler, AUTO_FOCUS);
        } else if (msg.what == DECODE) {
            decode((byte[]) msg.obj, msg.arg1, msg.arg2);
        }
        return true;
    }

    private void decode(byte[] frame, int width, int height) {
        Result result = null;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    CameraManager.getInstance().buildLuminanceSource(frame, width, height))), hints);
        } catch (ReaderException notYet) {
            // no QR code in this frame
        } finally {
            // The reader is reset after every attempt, found or not, so nothing carries over to
            // the next frame.
            reader.reset();
        }
        if (result == null) {
            // No code in this frame: only now is the next frame requested.
            CameraManager.getInstance().requestPreviewFrame(handler, DECODE);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation after a destroy starts the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this, onPause removes the callback and the next onResume adds it again to wait for
        // a new surface.
        hasSurface = false;
    }
}
