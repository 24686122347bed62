// Stand-in for AMap location (AMapLocationClient): one fix from Android's LocationManager on the
// best enabled provider (its last known fix, else a single update), reported as an AMapLocation
// with the city from android.location.Geocoder when there is one.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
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
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Of the option, only the mode and needAddress are read here; AMap's client also honours its
     * other settings, such as the interval.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Gives a single fix, unlike AMap's client, which keeps reporting at the option's interval
     * until stopLocation unless the option asks to locate once.
     */
    public void startLocation() {
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(option.mode == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                ? Criteria.POWER_LOW : Criteria.NO_REQUIREMENT);
        try {
            String provider = manager == null ? null : manager.getBestProvider(criteria, true);
            if (provider == null) {
                fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                return;
            }
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                deliver(last);
            } else {
                manager.requestSingleUpdate(provider, systemListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
    }

    public void stopLocation() {
        if (manager != null) manager.removeUpdates(systemListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fail(int code) {
        AMapLocation location = new AMapLocation(new Location("amap"));
        location.setErrorCode(code);
        main.post(() -> report(location));
    }

    /** The address lookup may use the network, so it runs off the main thread. */
    private void deliver(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        new Thread(() -> {
            if (option.needAddress && Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(context, Locale.CHINA)
                            .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) location.setCity(found.get(0).getLocality());
                } catch (Exception ignored) {
                    // no address: the city stays empty
                }
            }
            main.post(() -> report(location));
        }).start();
    }

    private void report(AMapLocation location) {
        if (listener != null) listener.onLocationChanged(location);
    }
}
