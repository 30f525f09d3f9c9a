/*
 * Stand-in for an ad network's SDK (no Google ad SDK is served here, and an ad service is not
 * rebuilt): load gives an ad that holds the unit it was loaded for. Nothing is fetched or shown.
 */
package adnetwork;

import android.content.Context;

public class Ad {
    public final String adUnitId;

    private Ad(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static Ad load(Context context, String adUnitId) {
        return new Ad(adUnitId);
    }
}
