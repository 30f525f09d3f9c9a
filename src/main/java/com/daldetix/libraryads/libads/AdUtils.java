/*
 * Keeps one shared instance holding an app-open ad and a list of native ads, each loaded from the
 * ids in AdIdUtil's static fields at the moment of the call. initAppOpenAd stores the Application
 * that initNativeViewAd later loads with, so until it runs the native loads get null. The two
 * flags record which group has been loaded.
 */
package com.daldetix.libraryads.libads;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import adnetwork.Ad;

/**
 * Holds the app-open and native ads, loaded for the ids in AdIdUtil as they stand.
 */
public class AdUtils {
    private static AdUtils instance;

    public boolean isAppOpenInited;
    public boolean isNativeInited;
    public Ad appOpenAd;
    public List<Ad> nativeAds = new ArrayList<>();
    private Application application;

    public static AdUtils getInstance() {
        if (instance == null) {
            instance = new AdUtils();
        }
        return instance;
    }

    public void initAppOpenAd(Application application) {
        this.application = application;
        appOpenAd = Ad.load(application, AdIdUtil.launcher_ad);
        isAppOpenInited = true;
    }

    /**
     * Returns at once if the native ads are already loaded and reload is false. Otherwise it
     * rebuilds the list with one ad per native_view_list id, then native_view_all last, so ids n1,
     * n2 and na give three ads in that order.
     */
    public void initNativeViewAd(boolean reload) {
        if (isNativeInited && !reload) {
            return;
        }
        nativeAds.clear();
        for (String id : AdIdUtil.native_view_list) {
            nativeAds.add(Ad.load(application, id));
        }
        nativeAds.add(Ad.load(application, AdIdUtil.native_view_all));
        isNativeInited = true;
    }
}
