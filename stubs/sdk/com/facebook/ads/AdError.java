// Stand-in for the Facebook Audience Network SDK: no ad server is contacted; every load reports
// no fill.
package com.facebook.ads;

/** Why a load failed. */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
