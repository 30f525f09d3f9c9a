/*
 * Holds the ad unit IDs for interstitial, launch, banner and native ads in mutable static fields,
 * and overwrites them from a fastjson remote-config object passed to check. Each private check
 * replaces a value only when the incoming one differs and reports whether anything changed. Launch
 * and native changes also re-initialize the matching ads through the AdUtils singleton, but only
 * if that ad type is already initialized.
 */
package com.daldetix.libraryads.libads;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Objects;

public class AdIdUtil {
    public static String inter_ad_all = "ca-app-pub-0000000000000000/0000000000";
    public static String launcher_ad = "ca-app-pub-0000000000000000/0000000000";
    public static String[] inter_ad_list = {"ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/0000000000"};

    public static String banner_ad_all = "ca-app-pub-0000000000000000/0000000000";
    public static String[] banner_ad_list = {"ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/0000000000"};

    public static String native_view_all = "ca-app-pub-0000000000000000/0000000000";
    public static String[] native_view_list = {"ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/0000000000"};

    /**
     * Runs every check on the remote-config object; true when any of them changed a value.
     */
    public static boolean check(Context ctx, JSONObject object) {
        // | rather than ||, so that every check runs even after an earlier one reported a change.
        return checkLaunch(ctx, object) | checkNativeView(object) | checkInter(object) | checkBanner(object);
    }

    /**
     * A key that is present with a value equal to the current ID returns false and leaves the
     * app-open ad alone. A changed ID calls initAppOpenAd only when isAppOpenInited is set;
     * otherwise only the field is updated.
     */
    private static boolean checkLaunch(Context ctx, JSONObject object) {
        if (object.containsKey("la_launch")) {
            String id = object.getString("la_launch");
            if (!Objects.equals(launcher_ad, id)) {
                launcher_ad = id;
                if (AdUtils.getInstance().isAppOpenInited) {
                    AdUtils.getInstance().initAppOpenAd((Application) ctx.getApplicationContext());
                }
                return true;
            }
        }
        return false;
    }

    private static boolean checkNativeView(JSONObject object) {
        boolean changed = false;
        if (object.containsKey("na_ls")) {
            String ids = object.getString("na_ls");
            // The list is split on bare commas with no trimming, so "a, b" yields "a" and " b".
            // Trailing empty strings are dropped, so "a,b," yields two elements. Arrays.equals
            // compares element by element, so an identical list counts as unchanged.
            String[] array = ids.split(",");
            if (!Arrays.equals(native_view_list, array)) {
                native_view_list = array;
                changed = true;
            }
        }
        if (object.containsKey("na_all_id")) {
            String id = object.getString("na_all_id");
            if (!Objects.equals(native_view_all, id)) {
                native_view_all = id;
                changed = true;
            }
        }
        // The native re-initialization runs once here even when both the list and the single ID
        // changed, and only if isNativeInited is already true.
        if (changed) {
            if (AdUtils.getInstance().isNativeInited) {
                AdUtils.getInstance().initNativeViewAd(true);
            }
        }
        return changed;
    }


    /**
     * Unlike the launch and native checks, interstitial changes only update the fields, and
     * nothing is re-initialized here.
     */
    private static boolean checkInter(JSONObject object) {
        boolean changed = false;
        if (object.containsKey("in_ads")) {
            String ids = object.getString("in_ads");
            String[] array = ids.split(",");
            if (!Arrays.equals(inter_ad_list, array)) {
                inter_ad_list = array;
                changed = true;
            }
        }
        if (object.containsKey("in_all_id")) {
            String id = object.getString("in_all_id");
            if (!Objects.equals(inter_ad_all, id)) {
                inter_ad_all = id;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Banner changes follow the same pattern: the fields are updated, but no banner ad is
     * re-initialized here.
     */
    private static boolean checkBanner(JSONObject object) {
        boolean changed = false;
        if (object.containsKey("ba_ads")) {
            String ids = object.getString("ba_ads");
            String[] array = ids.split(",");
            if (!Arrays.equals(banner_ad_list, array)) {
                banner_ad_list = array;
                changed = true;
            }
        }
        if (object.containsKey("ba_all_id")) {
            String id = object.getString("ba_all_id");
            if (!Objects.equals(banner_ad_all, id)) {
                banner_ad_all = id;
                changed = true;
            }
        }
        return changed;
    }
}
