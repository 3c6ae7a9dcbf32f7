/*
 * Gson model of an answer whose "channels" array fills the list getChannels returns, null when
 * absent.
 */
package com.telderix.cricket.tv.ChannelData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Channels {

    @SerializedName("channels")
    @Expose
    private List<Channel> channels = null;

    public List<Channel> getChannels() {
        return channels;
    }
}
