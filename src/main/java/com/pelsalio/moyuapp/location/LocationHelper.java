/*
 * Runs a single AMap location fix and shares the result with all later HTTP requests. getInstance
 * lazily creates one shared helper. startLocation builds and starts a client set for one low-power
 * fix with address data. Its listener adds "latlong" and "locate_city" to OkGo's common params
 * when a city comes back. stopLocation stops and destroys the client.
 */
package com.pelsalio.moyuapp.location;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelsalio.moyuapp.MyApplication;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import f.m.b.a;

public class LocationHelper {
    public static String TAG = "LocationHelper -->> ";
    private AMapLocationClient locationClient = null;  //声明定位对象
    private AMapLocationClientOption locationOption = null;
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully built
     * object to other threads.
     */
    private volatile static LocationHelper instance = null;

    public static LocationHelper getInstance() {
        // The local copy reads the volatile field only once on the fast path.
        LocationHelper locationHelper = instance;
        if (locationHelper == null) {
            synchronized (LocationHelper.class) {
                // Read again under the lock, because another thread may have created the instance
                // after the first check.
                locationHelper = instance;
                if (locationHelper == null) {
                    locationHelper = new LocationHelper();
                    instance = locationHelper;
                }
            }
        }
        return locationHelper;
    }

    /**
     * Each call creates a new client and listener and stores it in locationClient.
     */
    public void startLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(MyApplication.getInstance());
        //设置定位回调监听
        AMapLocationListener locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                a.d(TAG, " onLocationChanged -->> ");
                // A null location is ignored with no other effect.
                if (aMapLocation != null) {
                    // Only error code 0 counts as a fix. Any other code just goes to a.d.
                    if (aMapLocation.getErrorCode() == 0) {
                        double longitude = aMapLocation.getLongitude();//获取经度
                        double latitude = aMapLocation.getLatitude();//获取纬度
                        String city = aMapLocation.getCity();//城市信息
                        a.d(" city = " + city);
                        a.d("  纬度 = " + latitude + "  经度 = " + longitude);
                        // With an empty city, no params are set, so any common params from an
                        // earlier fix stay in place.
                        if (!TextUtils.isEmpty(city)) {
                            HttpParams params = new HttpParams();
                            // Longitude comes first. For example, longitude 120.5 and latitude
                            // 30.25 give "120.5,30.25".
                            params.put("latlong", longitude + "," + latitude);
                            params.put("locate_city", city);
                            // OkGo adds common params to requests made after this point, so
                            // location data appears on later calls only.
                            OkGo.getInstance().addCommonParams(params);
                        }
                    } else {
                        //定位失败
                        a.d(" errorCode =  " + aMapLocation.getErrorCode());
                    }
                }
            }
        };
        // The listener and options are all set before startLocation runs. The options ask for a
        // single fix with address data and no cached result, so this listener should fire for one
        // fresh fix per start.
        locationClient.setLocationListener(locationListener);
        //设置定位参数
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置单次定位
        locationOption.setOnceLocation(true);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否使用缓存定位
        locationOption.setLocationCacheEnable(false);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Does nothing if startLocation never ran. After onDestroy, a new startLocation call builds
     * a fresh client.
     */
    public void stopLocation() {
        // The null check covers a stopLocation call that comes before any startLocation.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }
}
