/*
 * Keeps a process-wide city list that init() fills from two sources running at the same time: a
 * background thread reading the cached copy from KV, and a network request that, on success,
 * writes the fresh list both to KV and to the static field. Both writes take the GlobalConfig
 * class lock. getCityInfo() reads the volatile field without locking and never returns null.
 */
package com.draralix.www.client.app;

import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.di.RetryWithDelay;
import com.draralix.www.client.model.response.CityInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GlobalConfig {
    /**
     * Null until either source fills it; volatile so getCityInfo() sees the latest assignment
     * without taking the lock.
     */
    private static volatile List<CityInfoModel> citys;

    public GlobalConfig() {
    }

    /**
     * The cached read and the network refresh run independently; the cached list is only used
     * while no network result has been stored in citys.
     */
    public static void init() {
        new Thread() {
            public void run() {
                List<CityInfoModel> cached = KV.get(LocalStorageKeys.GLOBAL_CITY_INFO);
                synchronized (GlobalConfig.class) {
                    if (citys == null) {
                        citys = cached;
                    }
                }

            }
        }.start();
        getCityList();
    }

    private static void getCityList() {
        // All work happens in map(); the empty onNext in subscribe() only starts the chain, and
        // the empty error handler consumes a failure so it is not thrown.
        HttpManager.getInstance()
                .getDataApi()
                .getCityList("100000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(3, 200))
                .map(model -> {
                    // Because map() comes after observeOn(), this storage write and the assignment
                    // below run on the main thread.
                    KV.put(LocalStorageKeys.GLOBAL_CITY_INFO, model.getData());
                    synchronized (GlobalConfig.class) {
                        citys = model.getData();
                    }
                    return model;
                })
                .subscribe(model -> {
                }, throwable -> {
                    // Keep whatever list is already loaded when the request fails.
                });
    }

    public static List<CityInfoModel> getCityInfo() {
        // While nothing is loaded, a new empty list is returned on each call, so items added to it
        // are not kept; otherwise the shared list itself is returned.
        return citys == null ? new ArrayList<>() : citys;
    }
}
