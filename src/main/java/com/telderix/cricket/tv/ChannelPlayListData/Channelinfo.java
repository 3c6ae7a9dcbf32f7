/*
 * Gson-mapped holder for a channel's playlist listing. Each field is filled from the JSON key
 * named in its @SerializedName, and the getters and setters pass values through unchanged with no
 * checks. A key missing from the JSON leaves its field null.
 */
package com.telderix.cricket.tv.ChannelPlayListData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Channelinfo {
    @SerializedName("channelid")
    @Expose
    private String channelid;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The paging token is kept exactly as received; no paging logic reads it in this class.
     */
    @SerializedName("nextpagetoken")
    @Expose
    private String nextpagetoken;
    /**
     * Starts as null and stays null if the JSON has no "playlists" key, so callers must check for
     * null before iterating.
     */
    @SerializedName("playlists")
    @Expose
    private List<Playlist> playlists = null;
    @SerializedName("publishedat")
    @Expose
    private String publishedat;
    /**
     * Boxed Integer, so a missing key gives null rather than 0; unboxing it into an int would
     * throw NullPointerException. The same holds for totalresults.
     */
    @SerializedName("resultsperpage")
    @Expose
    private Integer resultsperpage;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("totalresults")
    @Expose
    private Integer totalresults;
    @SerializedName("url")
    @Expose
    private String url;

    public String getChannelid() {
        return channelid;
    }

    public String getDescription() {
        return description;
    }

    public String getNextpagetoken() {
        return nextpagetoken;
    }

    public List<Playlist> getPlaylists() {
        return playlists;
    }

    public String getPublishedat() {
        return publishedat;
    }

    public Integer getResultsperpage() {
        return resultsperpage;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalresults() {
        return totalresults;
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

    public void setNextpagetoken(String nextpagetoken) {
        this.nextpagetoken = nextpagetoken;
    }

    public void setPlaylists(List<Playlist> playlists) {
        this.playlists = playlists;
    }

    public void setPublishedat(String publishedat) {
        this.publishedat = publishedat;
    }

    public void setResultsperpage(Integer resultsperpage) {
        this.resultsperpage = resultsperpage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalresults(Integer totalresults) {
        this.totalresults = totalresults;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
