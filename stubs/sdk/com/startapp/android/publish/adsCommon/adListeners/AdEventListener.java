// Stand-in for the StartApp SDK: no ad server is contacted; every load reports no fill.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

/** Load events. Only onFailedToReceiveAd is ever called here. */
public interface AdEventListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
