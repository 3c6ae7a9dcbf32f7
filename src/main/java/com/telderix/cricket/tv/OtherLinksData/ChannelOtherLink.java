/*
 * Gson model of one other-link entry: id, title, url, thumbnail and source strings from the
 * answer, plus a public gridColor for the tile colour.
 */
package com.telderix.cricket.tv.OtherLinksData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so the list can travel in the "filmon_list_origional" and "other_list_origional"
 * extras.
 */
public class ChannelOtherLink implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("source")
    @Expose
    private String source;

    /**
     * Public and non-transient, so it is serialized with the entry when a list travels in an
     * intent extra.
     */
    public String gridColor;

    /**
     * Builds an entry without JSON. The tests use source "web" and a null colour.
     */
    public ChannelOtherLink(String id, String title, String url, String thumbnail, String source, String gridColor) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.thumbnail = thumbnail;
        this.source = source;
        this.gridColor = gridColor;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSource() {
        return source;
    }

    public String getGridColor() {
        return gridColor;
    }
}
