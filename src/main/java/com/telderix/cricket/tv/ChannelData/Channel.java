/*
 * Gson model for one channel entry: @SerializedName maps the JSON keys id, title, url, channelid,
 * description, publishedat and thumbnail onto private fields. gridColor carries no JSON annotation
 * and is set through the constructor or setGridColor. GridAdapterChannel reads these fields to
 * draw a grid cell, copies them through the constructor when it filters, and uses getId as the
 * playlist id that it passes to ChannelPlayListActivity.
 */
package com.telderix.cricket.tv.ChannelData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel {
    /**
     * GridAdapterChannel sends this value, not channelid, as the "play_list_id" extra when a cell
     * is tapped.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Title for the channel
     */
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * This is a separate value from id; the shown adapter copies it during filtering but does not
     * navigate with it.
     */
    @SerializedName("channelid")
    @Expose
    private String channelid;

    /**
     * Description for the channel
     */
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * When it was published
     */
    @SerializedName("publishedat")
    @Expose
    private String publishedat;
    /**
     * Thumbnail image url for the channel
     */
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * Background color for the item in the GridView
     */
    public String gridColor;


    /**
     * The argument order matters: publishedAt comes sixth and thumbnail seventh.
     * GridAdapterChannel's filter passes the getters in this order to build its copies.
     */
    public Channel(String id, String title, String url, String channelid, String description, String publishedAt,
                   String thumbnail, String gridColor) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.channelid = channelid;
        this.description = description;
        this.publishedat = publishedAt;
        this.thumbnail = thumbnail;
        this.gridColor = gridColor;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getDescription() {
        return description;
    }

    public String getGridColor() {
        return gridColor;
    }

    public String getId() {
        return id;
    }

    public String getPublishedat() {
        return publishedat;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGridColor(String gridColor) {
        this.gridColor = gridColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPublishedat(String publishedat) {
        this.publishedat = publishedat;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
