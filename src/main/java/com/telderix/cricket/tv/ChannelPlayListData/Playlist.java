/*
 * Gson-mapped entry for one playlist: id, publish time, thumbnail and title come from the JSON
 * keys in the annotations. It also has a gridColor field that is tied to no JSON key.
 */
package com.telderix.cricket.tv.ChannelPlayListData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Playlist {

    @SerializedName("playlistid")
    @Expose
    private String playlistid;
    @SerializedName("publishedat")
    @Expose
    private String publishedat;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("title")
    @Expose
    private String title;

    public String getGridColor() {
        return gridColor;
    }

    public void setGridColor(String gridColor) {
        this.gridColor = gridColor;
    }

    public String gridColor;

    public String getPlaylistid() {
        return playlistid;
    }

    public String getPublishedat() {
        return publishedat;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setPlaylistid(String playlistid) {
        this.playlistid = playlistid;
    }

    public void setPublishedat(String publishedat) {
        this.publishedat = publishedat;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
