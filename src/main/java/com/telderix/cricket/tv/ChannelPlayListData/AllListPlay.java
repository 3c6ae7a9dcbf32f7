/*
 * Gson root of the playlist response; it holds only the object under "channelinfo", which
 * ChannelPlayListActivity null-checks before use.
 */
package com.telderix.cricket.tv.ChannelPlayListData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllListPlay {

@SerializedName("channelinfo")
@Expose
private Channelinfo channelinfo;

public Channelinfo getChannelinfo() {
return channelinfo;
}

public void setChannelinfo(Channelinfo channelinfo) {
this.channelinfo = channelinfo;
}

}
