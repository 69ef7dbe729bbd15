/*
 * Singleton around the AMap location SDK; the last good fix lives in the static location field,
 * which every caller shares. reStartLocation reuses one continuous client, while
 * doLocationRightNow builds a throwaway one-shot client. Both get their client from newClient and
 * pass every result through setLocationIfFixed. A successful fix goes on to setLocation, which
 * saves the address built by getAddressInfoByLocation into KV only when nothing is cached yet.
 */
package com.draralix.www.client.app.service;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.draralix.www.client.app.KV;
import com.draralix.www.client.app.LocalStorageKeys;
import com.draralix.www.client.base.BaseApplication;
import com.draralix.www.client.model.cache.AddressInfoModel;

/**
 * 高德定位：location 为最近一次成功的定位；所选位置缓存在 KV 的 LOCATION_ADDRESS。
 * Listeners hear of successful fixes only; an error from the SDK is logged and leaves the last
 * fix in place.
 */
public class LocationService {

    public static AMapLocation location;
    private static LocationService instance;
    private AMapLocationClient client;

    private LocationService() {
    }

    /**
     * Created lazily on the first call; later calls return the same object.
     */
    public static LocationService getInstance() {
        if (instance == null) {
            instance = new LocationService();
        }
        return instance;
    }

    /**
     * 持续定位，每分钟更新一次
     */
    public void reStartLocation() {
        if (client == null) {
            // If newClient fails, client stays null and the next call tries again; the boolean
            // returned by setLocationIfFixed is ignored here.
            client = newClient(false, this::setLocationIfFixed);
        }
        if (client != null) {
            client.stopLocation();
            client.startLocation();
        }
    }

    /**
     * 立即定位一次，成功后回调 listener
     */
    public void doLocationRightNow(AMapLocationListener listener) {
        // A one-slot array lets the listener reach its own client, which exists only after
        // newClient returns.
        final AMapLocationClient[] holder = new AMapLocationClient[1];
        AMapLocationClient once = newClient(true, loc -> {
            // The client is destroyed on its first callback, whether fix or error, so each call
            // gives at most one result.
            if (holder[0] != null) {
                holder[0].onDestroy();
                holder[0] = null;
            }
            // listener hears only successful fixes; if newClient fails or the fix has an error, it
            // is never called.
            if (setLocationIfFixed(loc)) {
                listener.onLocationChanged(loc);
            }
        });
        holder[0] = once;
        if (once != null) {
            once.startLocation();
        }
    }

    /**
     * The SDK may run only once the user has agreed to the privacy policy (the splash dialog's
     * "同意", which clears is_first); before that no client is made.
     */
    private AMapLocationClient newClient(boolean onceLocation, AMapLocationListener listener) {
        BaseApplication app = BaseApplication.getApp();
        AMapLocationClient.updatePrivacyShow(app, true, true);
        // IS_FIRST defaults to true, so until the key is stored as false the SDK is told that
        // consent has not been given.
        AMapLocationClient.updatePrivacyAgree(app, !KV.get(LocalStorageKeys.IS_FIRST, true));
        try {
            AMapLocationClient locationClient = new AMapLocationClient(app);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setOnceLocation(onceLocation);
            // 60 * 1000 ms gives one minute between updates for the continuous client.
            option.setInterval(60 * 1000);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(listener);
            return locationClient;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean setLocationIfFixed(AMapLocation loc) {
        // Error code 0 is the only value treated as success; any other code returns false and
        // leaves location unchanged.
        if (loc == null || loc.getErrorCode() != 0) {
            Log.w("LocationService", "定位失败：" + (loc == null ? "null" : loc.getErrorCode() + " " + loc.getErrorInfo()));
            return false;
        }
        setLocation(loc);
        return true;
    }

    /**
     * 记录定位结果；尚未选择过位置时，把它作为所选位置缓存
     */
    public void setLocation(AMapLocation loc) {
        location = loc;
        // Only a fix that arrives with nothing cached is saved, so later fixes update location but
        // never replace a chosen address.
        if (getCacheData() == null) {
            getAddressInfoByLocation(true);
        }
    }

    public AMapLocation getData() {
        return location;
    }

    public AddressInfoModel getCacheData() {
        return KV.get(LocalStorageKeys.LOCATION_ADDRESS);
    }

    /**
     * 由最近的定位得到地址信息，save 为 true 时存为所选位置；尚无定位时返回 null
     */
    public AddressInfoModel getAddressInfoByLocation(boolean save) {
        if (location == null) {
            return null;
        }
        AddressInfoModel info = new AddressInfoModel();
        // Narrowing to float keeps steps of about 7.6e-6 degrees for a longitude near 121, which
        // is under a metre.
        info.setLat((float) location.getLatitude());
        info.setLon((float) location.getLongitude());
        info.setProvince(location.getProvince());
        info.setCityName(location.getCity());
        info.setArea(location.getDistrict());
        info.setAreaId(location.getAdCode());
        if (save) {
            KV.put(LocalStorageKeys.LOCATION_ADDRESS, info);
        }
        return info;
    }
}
