/*
 * Shake screen. A hard movement read from the accelerometer triggers vibration, an optional sound
 * and a shake animation, and results that arrive through the ShakeInfoView callbacks are shown in
 * a ShakeSignDialog. Every vibration and sound is played from ShakeHandler, which reacts to
 * numbered messages posted by sensor events and presenter callbacks. isChecked, loaded from
 * preferences and replaced by an activity result, gates every sound. Tapping the dialog either
 * submits the result through ShakeInfoHandler, whose success callback shows a toast or opens an
 * exam, or opens a challenge web page.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.BaseConstant;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.view2.ShakeInfoView;
import com.tordeza.exam.activity.NewMyExamActivity;
import com.tordeza.model.response.ShakeInfoResModel;
import com.tordeza.presenter.ShakeInfoHandler;
import com.tordeza.view.ShakeSignDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class ShakeActivity extends BaseActivity implements SensorEventListener, View.OnClickListener, ShakeInfoView, ShakeSignDialog.OnShakeSignClickListener {
    /**
     * As in the other activities: when this is non-null and PatchProxy.isSupport accepts the
     * method id, the call is dispatched through PatchProxy and the local body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ImageView shakeImage;
    /**
     * Sound switch, read from the preference key isChecked (default true) and replaced in
     * onActivityResult. Vibration ignores it.
     */
    private boolean isChecked;
    /**
     * These ids come from SoundPool.load in initData and are played by ShakeHandler for messages
     * 1, 3 and 5.
     */
    private int shakingSoundId;
    private int haveResultSoundId;
    private int notResultSoundId;
    private SoundPool soundPool;
    private Vibrator vibrator;
    private SensorManager sensorManager;
    private ShakeHandler handler;
    /**
     * Package-private, and created in initData with this activity as its view.
     */
    ShakeInfoHandler shakePresenter;
    /**
     * Created lazily by showResultDialog and then reused. onSensorChanged dismisses it when a new
     * shake arrives.
     */
    private ShakeSignDialog resultDialog;
    /**
     * Written by onShakeSignClick and read later by showIntegralReceived, so these describe the
     * last result the user tapped.
     */
    private int shakeType;
    private String detailId;
    private boolean isLocked = false;
    /**
     * Longitude sits at index 0 and latitude at index 1. Both stay empty strings until getLocation
     * finds a last known position, and the same array is updated in place.
     */
    String[] location = new String[]{"", ""};
    private LocationListener locationListener = new ShakeLocationListener(this);

    /**
     * Static and holding only a weak reference, so queued delayed messages do not keep a finished
     * activity alive. A message that arrives after the activity is collected is dropped.
     */
    private static class ShakeHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        private WeakReference<ShakeActivity> activityRef;

        ShakeHandler(ShakeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, 4185)) {
                super.handleMessage(msg);
                ShakeActivity activity = this.activityRef.get();
                if (activity != null) {
                    // Message codes: 1 vibrates, plays the shaking sound and animates; 2 only
                    // vibrates; 3 plays the result sound; 4 reads the location; 5 plays the
                    // no-result sound. Each sound checks isChecked first.
                    switch (msg.what) {
                        case 1:
                            // vibrate(300) asks for a 300 ms pulse. onSensorChanged posts both
                            // code 1 and code 2 with the same delay, so two such requests arrive
                            // together.
                            activity.vibrator.vibrate(300);
                            if (activity.isChecked) {
                                // Arguments are sound id, left and right volume 1.0, priority 0,
                                // loop 0 (play once) and rate 1.0.
                                activity.soundPool.play(activity.shakingSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                            }
                            activity.startShakeAnimation();
                            return;
                        case 2:
                            activity.vibrator.vibrate(300);
                            return;
                        case 3:
                            if (activity.isChecked) {
                                activity.soundPool.play(activity.haveResultSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                                return;
                            }
                            return;
                        case 4:
                            // Message 4 fills the location array, and the return value is
                            // discarded here.
                            activity.getLocation();
                            return;
                        case 5:
                            if (activity.isChecked) {
                                activity.soundPool.play(activity.notResultSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, patchRedirect, false, 4185);
        }
    }

    public static void start(Activity activity) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true, 4186)) {
            activity.startActivity(new Intent(activity, ShakeActivity.class));
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{activity}, null, patchRedirect, true, 4186);
    }

    @Override
    protected void initActivity() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4187)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4187);
        } else {
            setContentView(R.layout.activity_shake);
        }
    }

    @Override
    protected void initView() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4188)) {
            this.shakeImage = (ImageView) findViewById(R.id.iv_main);
            findViewById(R.id.ib_setting).setOnClickListener(this);
            findViewById(R.id.ib_back).setOnClickListener(this);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4188);
    }

    @Override
    protected void initData() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4189)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4189);
            return;
        }
        // Sensor events and presenter callbacks post to the handler without a null check, so it is
        // created first. Message 4 then reads the location once the queue runs.
        this.handler = new ShakeHandler(this);
        this.handler.sendEmptyMessage(4);
        this.isChecked = SharedPreferencesUtils.getBooleanParam(this, "isChecked", true);
        // maxStreams is 1, so at most one sound plays at a time. The last argument is the
        // sample-rate quality.
        this.soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        this.shakingSoundId = this.soundPool.load(this, R.raw.shake_shaking_audio, 1);
        this.haveResultSoundId = this.soundPool.load(this, R.raw.shake_have_result_audio, 1);
        this.notResultSoundId = this.soundPool.load(this, R.raw.shake_not_result_audio, 1);
        this.vibrator = (Vibrator) getSystemService("vibrator");
        this.shakePresenter = new ShakeInfoHandler(this, this);
    }

    @Override
    protected void onResume() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4190)) {
            super.onResume();
            // The listener is registered on every resume and removed in onPause, so shakes are
            // only detected while this screen is in front. A device without an accelerometer never
            // reports a shake.
            this.sensorManager = (SensorManager) getSystemService("sensor");
            if (this.sensorManager != null) {
                Sensor accelerometerSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (accelerometerSensor != null) {
                    this.sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_UI);
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4190);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 4191)) {
            PatchProxy.accessDispatchVoid(new Object[]{event}, this, patchRedirect, false, 4191);
        } else if (event.sensor.getType() == 1) {
            // values[0..2] are x, y and z acceleration in m/s² including gravity. A phone lying
            // flat reads about (0, 0, 9.8), well under the 17 threshold, so only a sharp jerk
            // counts.
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // A shake is detected when acceleration on any axis exceeds the threshold
            if (Math.abs(x) > 17.0f || Math.abs(y) > 17.0f || Math.abs(z) > 17.0f) {
                // An open result dialog is closed so each new shake starts without the old result
                // on screen.
                if (this.resultDialog != null && this.resultDialog.isShowing()) {
                    this.resultDialog.dismiss();
                }
                // Feedback is delayed by 500 ms. Each event above the threshold posts a new pair,
                // so a sustained shake queues several.
                this.handler.sendEmptyMessageDelayed(1, 500);
                this.handler.sendEmptyMessageDelayed(2, 500);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4192)) {
            switch (v.getId()) {
                case R.id.ib_back:
                    finish();
                    return;
                case R.id.ib_setting:
                    ShakeSettingActivity.launch(this);
                    return;
                default:
                    return;
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 4192);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 4193)) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a RESULT_OK answer to request 100 that carries data changes the sound
            // setting. A missing extra turns sound off.
            if (data != null && 100 == requestCode && resultCode == RESULT_OK) {
                this.isChecked = data.getBooleanExtra("isChecked", false);
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 4193);
    }

    /**
     * Picks the first enabled provider in the order network, gps, passive, and copies its last
     * known longitude and latitude into location as strings. With no enabled provider or no cached
     * fix, the array keeps its previous values. It reads only the cached position and never waits
     * for a new fix.
     */
    private String[] getLocation() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4194)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4194);
        }
        requestLocationPermission();
        LocationManager locationManager = (LocationManager) getSystemService("location");
        // Passing true returns only the enabled providers.
        List<String> providerList = locationManager.getProviders(true);
        String locationProvider = null;
        if (providerList.contains("network")) {
            locationProvider = "network";
        } else if (providerList.contains("gps")) {
            locationProvider = "gps";
        } else if (providerList.contains("passive")) {
            locationProvider = "passive";
        }
        if (locationProvider == null) {
            return this.location;
        }
        Location lastKnownLocation = locationManager.getLastKnownLocation(locationProvider);
        if (lastKnownLocation != null) {
            // For example, a fix at latitude 31.2 and longitude 121.5 gives location = {"121.5",
            // "31.2"}.
            this.location[0] = String.valueOf(lastKnownLocation.getLongitude());
            this.location[1] = String.valueOf(lastKnownLocation.getLatitude());
        }
        return this.location;
    }

    /**
     * Requests both location permissions under code 321 when either one is not granted and the
     * system says no rationale should be shown. The answer arrives in onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4195)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4195);
        } else if ((ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) || (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION"))) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 321);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, patchRedirect, false, 4196)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, patchRedirect, false, 4196);
        } else if (requestCode != 321) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length < 2 || grantResults[0] != 0 || grantResults[1] != 0) {
            CommUtils.showToast(this, "请打开位置权限");
            finish();
        }
    }

    @Override
    protected void onPause() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4197)) {
            // sensorManager stays null if onResume never set it, so this check guards the
            // unregister.
            if (this.sensorManager != null) {
                this.sensorManager.unregisterListener(this);
            }
            super.onPause();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4197);
    }

    /**
     * Loads the shake animation set, forces a linear interpolator and starts it on the main image.
     * ShakeAnimationEndListener is attached to react when it ends.
     */
    private void startShakeAnimation() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4198)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4198);
            return;
        }
        Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_anim_set);
        shakeAnim.setInterpolator(new LinearInterpolator());
        this.shakeImage.startAnimation(shakeAnim);
        shakeAnim.setAnimationListener(new ShakeAnimationEndListener(this));
    }

    /**
     * Reuses one dialog instance and rebinds it with each new result. show() is skipped if the
     * dialog is already visible or the activity is finishing, so no window is added for a closing
     * activity.
     */
    private void showResultDialog(ShakeInfoResModel.DataBean shakeInfo) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{shakeInfo}, this, patchRedirect, false, 4199)) {
            if (this.resultDialog == null) {
                this.resultDialog = new ShakeSignDialog(this, this);
            }
            this.resultDialog.bindShakeInfo(shakeInfo);
            if (!this.resultDialog.isShowing() && !isFinishing()) {
                this.resultDialog.show();
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{shakeInfo}, this, patchRedirect, false, 4199);
    }

    @Override
    public void onShakeSignClick(ShakeInfoResModel.DataBean dataBean) {
        // Null results are ignored. For types 1 and 2 the record is submitted first; shakeType and
        // detailId are kept for showIntegralReceived. Type 4 opens the challenge page directly, and
        // other types do nothing.
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{dataBean}, this, patchRedirect, false, 4200)) {
            if (dataBean != null) {
                this.shakeType = dataBean.getShake_type();
                this.detailId = dataBean.getDetail_id();
                if (2 == this.shakeType || 1 == this.shakeType) {
                    this.shakePresenter.receiveIntegral(dataBean.getShake_id(), dataBean.getDetail_id(), dataBean.getDetail_value());
                    showLoading();
                } else if (4 == this.shakeType) {
                    // Builds the challenge page URL from the server address, detailId and the
                    // current user id, for example
                    // <address>/mobile_front/www/challenge.html?activity_id=12&user_id=34.
                    FullWebActivity.start(this, new StringBuilder().append(BaseConstant.getAddress()).append("/mobile_front/www/challenge.html?activity_id=").append(this.detailId).append("&user_id=").append(MyApplication.getInstance().getCurrentUserId()).toString(), this.detailId, 2);
                }
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{dataBean}, this, patchRedirect, false, 4200);
        }
    }

    @Override
    public void showShakeInfo(ShakeInfoResModel.DataBean shakeInfo) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{shakeInfo}, this, patchRedirect, false, 4201)) {
            // The result sound (code 3) is queued even when shakeInfo is null. Only the dialog
            // depends on shakeInfo.
            this.handler.sendEmptyMessageDelayed(3, 500);
            if (shakeInfo != null) {
                showResultDialog(shakeInfo);
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{shakeInfo}, this, patchRedirect, false, 4201);
    }

    @Override
    public void showShakeInfoError(String error) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, 4202)) {
            // Code 5 plays the no-result sound at once, unlike the 500 ms delay used for code 3.
            this.handler.obtainMessage(5).sendToTarget();
            CommUtils.showToast(this, R.string.shake_connect_too_slow);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{error}, this, patchRedirect, false, 4202);
    }

    @Override
    public void showIntegralReceived() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4203)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4203);
        } else if (2 == this.shakeType) {
            CommUtils.showToast(this, R.string.shake_get_point_success);
        } else if (1 == this.shakeType && !TextUtils.isEmpty(this.detailId)) {
            NewMyExamActivity.startWithExamId(this, this.detailId);
        }
    }

    @Override
    public void showShakeInfoTip(String tip) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{tip}, this, patchRedirect, false, 4204)) {
            // The tip text is ignored, and a fixed string resource is shown instead.
            CommUtils.showToast(this, R.string.shake_received_fail);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{tip}, this, patchRedirect, false, 4204);
    }

    @Override
    public void hideProgress() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4205)) {
            hideLoading();
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4205);
        }
    }

    @Override
    public void showFailure(int code, String msg) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 4206)) {
            // Only codes 208 and 211 give feedback. 208 acts like showShakeInfoError (no-result
            // sound plus the slow-connection toast), 211 acts like showShakeInfoTip, and other
            // codes show nothing.
            if (208 == code) {
                this.handler.obtainMessage(5).sendToTarget();
                CommUtils.showToast(this, R.string.shake_connect_too_slow);
            } else if (211 == code) {
                CommUtils.showToast(this, R.string.shake_received_fail);
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 4206);
        }
    }

    @Override
    protected void onDestroy() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4207)) {
            // Pending delayed messages are removed so none runs after destroy, and then the
            // SoundPool is released.
            super.onDestroy();
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
                if (this.soundPool != null) {
                    this.soundPool.release();
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4207);
    }
}
