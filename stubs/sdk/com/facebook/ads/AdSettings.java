// Stand-in for the Facebook Audience Network SDK: no ad server is contacted; every load reports
// no fill.
package com.facebook.ads;

/** Global ad settings. The stand-in serves no ads, test or real, so it keeps none. */
public final class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
