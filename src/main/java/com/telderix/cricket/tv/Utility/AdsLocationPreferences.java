/*
 * Each public setter writes one string under its own key ("location1" to "location7", or
 * "ip_address") through put. Each getter reads a value back through get, which supplies the no-ad
 * default. Screens and tests each create their own instance, but all of them read and write the
 * same file, so a value set through one instance is seen by the next.
 */
package com.telderix.cricket.tv.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The seven ad locations that app info sends, and the device's IP address, kept in
 * SharedPreferences. A location that was never stored reads as "noad".
 */
public class AdsLocationPreferences {
    private static final String NO_AD = "noad";
    private final SharedPreferences preferences;

    public AdsLocationPreferences(Context context) {
        // Within a process Android hands back the same SharedPreferences object for a given name,
        // so separate instances share state.
        preferences = context.getSharedPreferences("ads_location", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a get right
        // after a put already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    private String get(String key) {
        // Storing null through putString removes the key, so a null location also reads back as
        // NO_AD.
        return preferences.getString(key, NO_AD);
    }

    public void setFirstLocation(String location) {
        put("location1", location);
    }

    public String getFirstLocation() {
        return get("location1");
    }

    public void setSecondLocation(String location) {
        put("location2", location);
    }

    public void setThirdLocation(String location) {
        put("location3", location);
    }

    public String getThirdLocation() {
        return get("location3");
    }

    public void setFourthLocation(String location) {
        put("location4", location);
    }

    public String getFourthLocation() {
        return get("location4");
    }

    public void setFiveLocation(String location) {
        put("location5", location);
    }

    public String getFiveLocation() {
        return get("location5");
    }

    public void setSixLocation(String location) {
        put("location6", location);
    }

    public String getSixLocation() {
        return get("location6");
    }

    public void setSevenLocation(String location) {
        put("location7", location);
    }

    public String getSevenLocation() {
        return get("location7");
    }

    public void setIpAddress(String ipAddress) {
        put("ip_address", ipAddress);
    }
}
