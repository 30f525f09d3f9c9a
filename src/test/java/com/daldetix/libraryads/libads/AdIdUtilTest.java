/*
 * Robolectric tests for AdIdUtil.check, which copies ids from a JSON object into AdIdUtil's static
 * fields and is expected to return true only when a value changed. The tests also check that
 * AdUtils reloads only ads that were already loaded and whose ids changed. Each test starts from
 * the ids set in reset.
 */
package com.daldetix.libraryads.libads;

import static org.junit.Assert.*;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adnetwork.Ad;

@RunWith(RobolectricTestRunner.class)
public class AdIdUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdUtils ads = AdUtils.getInstance();

    @Before
    public void reset() {
        // The statics and the singleton carry over from one test to the next.
        AdIdUtil.launcher_ad = "la";
        AdIdUtil.native_view_list = new String[]{"n1", "n2"};
        AdIdUtil.native_view_all = "na";
        ads.isAppOpenInited = false;
        ads.isNativeInited = false;
        // nativeAds is left as it is, but with isNativeInited false the next initNativeViewAd
        // clears and refills it.
        ads.appOpenAd = null;
    }

    private Object[] nativeIds() {
        // Maps each ad to the unit id it was loaded for, so the list's order can be compared with
        // an id array.
        return ads.nativeAds.stream().map(ad -> ad.adUnitId).toArray();
    }

    @Test
    public void checkOverwritesEveryId() {
        assertTrue(AdIdUtil.check(app, JSONObject.parseObject(
                "{la_launch:'L',na_ls:'a,b',na_all_id:'A',in_ads:'i1,i2,i3',in_all_id:'I',ba_ads:'',ba_all_id:'B'}")));
        assertEquals("L", AdIdUtil.launcher_ad);
        assertArrayEquals(new String[]{"a", "b"}, AdIdUtil.native_view_list);
        assertEquals("A", AdIdUtil.native_view_all);
        assertArrayEquals(new String[]{"i1", "i2", "i3"}, AdIdUtil.inter_ad_list);
        assertEquals("I", AdIdUtil.inter_ad_all);
        assertArrayEquals(new String[]{""}, AdIdUtil.banner_ad_list);
        assertEquals("B", AdIdUtil.banner_ad_all);
    }

    @Test
    public void sameValuesOrAbsentKeysChangeAndReloadNothing() {
        ads.initAppOpenAd(app);
        ads.initNativeViewAd(false);
        Ad open = ads.appOpenAd;
        Ad first = ads.nativeAds.get(0);
        // Equal values and an empty object both return false and leave the same Ad objects in
        // place, so nothing was reloaded.
        assertFalse(AdIdUtil.check(app, JSONObject.parseObject("{la_launch:'la',na_ls:'n1,n2',na_all_id:'na'}")));
        assertFalse(AdIdUtil.check(app, new JSONObject()));
        assertEquals("la", AdIdUtil.launcher_ad);
        assertArrayEquals(new String[]{"n1", "n2"}, AdIdUtil.native_view_list);
        assertSame(open, ads.appOpenAd);
        assertSame(first, ads.nativeAds.get(0));
    }

    @Test
    public void appOpenAdLoadsTheLauncherIdOnceSetUp() {
        assertTrue(AdIdUtil.check(app, JSONObject.parseObject("{la_launch:'L1'}")));
        assertEquals("L1", AdIdUtil.launcher_ad);
        // A changed launcher id loads no app-open ad before initAppOpenAd has run. Once it has, L2
        // replaces the ad.
        assertNull(ads.appOpenAd);
        ads.initAppOpenAd(app);
        assertTrue(ads.isAppOpenInited);
        assertEquals("L1", ads.appOpenAd.adUnitId);
        assertTrue(AdIdUtil.check(app, JSONObject.parseObject("{la_launch:'L2'}")));
        assertEquals("L2", ads.appOpenAd.adUnitId);
    }

    @Test
    public void nativeAdsLoadEveryIdAndReloadOnChange() {
        ads.initNativeViewAd(false);
        assertTrue(ads.isNativeInited);
        assertArrayEquals(new String[]{"n1", "n2", "na"}, nativeIds());
        Ad first = ads.nativeAds.get(0);
        // Without reload, the loaded flag stops the second call, so the first ad stays the same
        // object.
        ads.initNativeViewAd(false);
        assertSame(first, ads.nativeAds.get(0));
        assertTrue(AdIdUtil.check(app, JSONObject.parseObject("{na_ls:'m1',na_all_id:'ma'}")));
        // Both native keys changed, so the list is rebuilt as m1 then ma, two ads instead of
        // three.
        assertArrayEquals(new String[]{"m1", "ma"}, nativeIds());
    }
}
