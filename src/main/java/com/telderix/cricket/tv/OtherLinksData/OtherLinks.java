/*
 * Gson root of the other-links answer. Its "channels" array becomes the ChannelOtherLink list, or
 * null when absent.
 */
package com.telderix.cricket.tv.OtherLinksData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherLinks {

    @SerializedName("channels")
    @Expose
    private List<ChannelOtherLink> channels = null;

    public List<ChannelOtherLink> getChannels() {
        return channels;
    }
}
