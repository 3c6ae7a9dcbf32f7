/*
 * Gson wrapper of an answer whose single "data" object becomes the Data that getData returns.
 */
package com.telderix.cricket.tv.FilmonChannelData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilmonChannels {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
