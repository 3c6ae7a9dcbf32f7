// Stand-in for the Google Mobile Ads SDK: no ad server is contacted; every load reports no fill.
package com.google.android.gms.ads;

/** An ad request. It carries nothing, since no request is ever sent. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
