// Stand-in for the StartApp SDK: no ad server is contacted; every load reports no fill.
package com.startapp.android.publish.adsCommon;

/** An ad, as passed to listener callbacks. */
public interface Ad {
}
