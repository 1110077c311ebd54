/*
 * Registers for the default gyroscope and passes each reading to a TiltCallback. The constructor
 * only looks up the sensor; readings arrive only between start and stop. With no sensor manager or
 * no gyroscope, start and stop do nothing. Readings that arrive while no callback is set are
 * dropped.
 */
package com.tordeza.clinic.view2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Forwards gyroscope readings to a {@link TiltCallback}.
 */
public class GyroscopeListener implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor sensor;

    public Context context;

    private TiltCallback callback;

    public GyroscopeListener(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        }
    }

    public void setCallback(TiltCallback callback) {
        this.callback = callback;
    }

    public void start() {
        if (sensor != null){
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensor != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the rate about the device x axis and goes in as pitch; values[1], about the
        // y axis, goes in first as roll.
        float y = event.values[0];
        float x = event.values[1];

        if (callback != null)
            callback.onTilt(x, y);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public static interface TiltCallback {
        public void onTilt(float roll, float pitch);
    }
}
