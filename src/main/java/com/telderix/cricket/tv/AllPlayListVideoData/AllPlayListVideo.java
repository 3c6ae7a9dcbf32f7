/*
 * Gson model for the playlist reply: the JSON key playlistvideos maps to one Playlistvideos
 * object, which stays null when the reply lacks that key.
 */
package com.telderix.cricket.tv.AllPlayListVideoData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllPlayListVideo {


    @SerializedName("playlistvideos")
    @Expose
    private Playlistvideos playlistvideos;

    /**
     * 
     * @return
     *     The playlistvideos
     */
    public Playlistvideos getPlaylistvideos() {
        return playlistvideos;
    }

    /**
     * 
     * @param playlistvideos
     *     The playlistvideos
     */
    public void setPlaylistvideos(Playlistvideos playlistvideos) {
        this.playlistvideos = playlistvideos;
    }

}
