/*
 * Saves each location update into ShakeActivity's two-slot location array as strings, longitude at
 * index 0 and latitude at index 1, for the shake query to read later. Status and provider events
 * are ignored, so disabling a provider keeps the last saved coordinates.
 */
package com.tordeza.activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShakeLocationListener implements LocationListener {

    public static ChangeQuickRedirect quickRedirect;
    final ShakeActivity activity;

    ShakeLocationListener(ShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{location}, this, quickRedirect, false, 4183)) {
            PatchProxy.accessDispatchVoid(new Object[]{location}, this, quickRedirect, false, 4183);
            return;
        }
        if (location != null) {
            // 保存经纬度
            activity.location[0] = String.valueOf(location.getLongitude());
            activity.location[1] = String.valueOf(location.getLatitude());
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

}
