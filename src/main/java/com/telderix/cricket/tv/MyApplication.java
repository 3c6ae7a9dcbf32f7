/*
 * Runs once when the app process starts, before any activity: it sets up the ad libraries and a
 * default font for inflated text.
 */
package com.telderix.cricket.tv;

import android.app.Application;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Turns off StartApp's own splash screen and its automatic interstitials, so it shows
        // neither of them unprompted.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Text views get cairo_regular.ttf unless their fontPath attribute names another font, in
        // activities that wrap their context with ViewPump.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("cairo_regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }
}
