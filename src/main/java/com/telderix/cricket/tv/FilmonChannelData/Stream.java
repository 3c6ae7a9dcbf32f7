/*
 * Holds one playable stream as Gson decodes it from a channel answer, plus a grid color that the
 * channel activity sets after decoding.
 */
package com.telderix.cricket.tv.FilmonChannelData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Stream implements Serializable {

    public String gridColor;

    @SerializedName("is_free")
    @Expose
    private Boolean isFree;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The JSON key contains a hyphen, which a Java identifier cannot hold, so the field is mapped
     * to it explicitly.
     */
    @SerializedName("watch-timeout")
    @Expose
    private Integer watchTimeout;
    @SerializedName("quality")
    @Expose
    private String quality;
    @SerializedName("url")
    @Expose
    private String url;

    public String getGridColor() {return gridColor;}

    public Boolean getIsFree() {
        return isFree;
    }

    public String getName() {
        return name;
    }

    public String getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWatchTimeout() {
        return watchTimeout;
    }

    public void setGridColor(String gridColor) {this.gridColor = gridColor;}

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWatchTimeout(Integer watchTimeout) {
        this.watchTimeout = watchTimeout;
    }
}
