// Stand-in for the Facebook Audience Network SDK: no ad server is contacted; every load reports
// no fill.
package com.facebook.ads;

/** Banner sizes. */
public enum AdSize {
    BANNER_HEIGHT_50
}
