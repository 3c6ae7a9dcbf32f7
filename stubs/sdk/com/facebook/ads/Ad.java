// Stand-in for the Facebook Audience Network SDK: no ad server is contacted; every load reports
// no fill.
package com.facebook.ads;

/** An ad, as passed to listener callbacks. */
public interface Ad {
}
