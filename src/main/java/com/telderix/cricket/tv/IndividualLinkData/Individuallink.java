/*
 * Gson model of one individual stream link. Six string fields map to the answer's keys, and the
 * public gridColor holds a tile colour that is set through the constructor or assigned after
 * parsing.
 */
package com.telderix.cricket.tv.IndividualLinkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so the list can travel in the "individual_list_origional" extra of the players.
 */
public class Individuallink implements Serializable {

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
    @SerializedName("ebound")
    @Expose
    private String ebound;
    @SerializedName("linkid")
    @Expose
    private String linkid;

    /**
     * Public and non-transient, so it is written with the other fields when a list of links is put
     * into an intent extra.
     */
    public String gridColor;

    /**
     * Builds a link without Gson, as the tests do. gridColor may be null until a screen assigns
     * one.
     */
    public Individuallink(String title, String url, String thumbnail, String source, String ebound, String linkid,
                          String gridColor) {
        this.title = title;
        this.url = url;
        this.thumbnail = thumbnail;
        this.source = source;
        this.ebound = ebound;
        this.linkid = linkid;
        this.gridColor = gridColor;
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

    public String getEbound() {
        return ebound;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getGridColor() {
        return gridColor;
    }
}
