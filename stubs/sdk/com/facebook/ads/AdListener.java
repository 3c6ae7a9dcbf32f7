// Stand-in for the Facebook Audience Network SDK: no ad server is contacted; every load reports
// no fill.
package com.facebook.ads;

/** Ad events. Only onError is ever called here. */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
