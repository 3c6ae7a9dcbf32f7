/*
 * Holds one decoded channel record from a JSON answer, read by Gson through the @SerializedName
 * key on each field, so renaming a Java field leaves decoding unchanged but changing a key string
 * breaks it. Every flag and number uses a wrapper type, so a key missing from the answer leaves
 * null rather than false or 0, and callers must null-check before unboxing. The record carries a
 * list of Stream entries, and the channel activity reads only that list, after a null check, to
 * fill its grid.
 */
package com.telderix.cricket.tv.FilmonChannelData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("group_alias")
    @Expose
    private String groupAlias;
    @SerializedName("is_favorite")
    @Expose
    private Boolean isFavorite;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("group_id")
    @Expose
    private Integer groupId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Integer, not int: unboxing a missing value, for example in a comparison with a number,
     * throws a NullPointerException.
     */
    @SerializedName("watch_free_time")
    @Expose
    private Integer watchFreeTime;
    @SerializedName("is360")
    @Expose
    private Boolean is360;
    @SerializedName("jwplatform_media_id")
    @Expose
    private String jwplatformMediaId;
    @SerializedName("alias")
    @Expose
    private String alias;
    @SerializedName("group")
    @Expose
    private String group;
    @SerializedName("is_local")
    @Expose
    private Boolean isLocal;
    @SerializedName("is_interactive")
    @Expose
    private Boolean isInteractive;
    @SerializedName("is_free_sd_mode")
    @Expose
    private Boolean isFreeSdMode;
    @SerializedName("is_vod")
    @Expose
    private Boolean isVod;
    /**
     * Taken as a plain number from the answer; this class applies no unit or conversion to it.
     */
    @SerializedName("server_time")
    @Expose
    private Integer serverTime;
    @SerializedName("is_vox")
    @Expose
    private Boolean isVox;
    @SerializedName("user_subscribed")
    @Expose
    private Boolean userSubscribed;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("seekable")
    @Expose
    private Boolean seekable;
    /**
     * Stays null when the answer has no "streams" key, and the channel activity checks for that
     * before building its grid; an empty JSON array gives an empty list instead.
     */
    @SerializedName("streams")
    @Expose
    private List<Stream> streams = null;
    @SerializedName("is_adult")
    @Expose
    private Boolean isAdult;
    @SerializedName("is_free")
    @Expose
    private Boolean isFree;
    @SerializedName("type")
    @Expose
    private String type;

    public String getAlias() {
        return alias;
    }

    public String getDescription() {
        return description;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupAlias() {
        return groupAlias;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIs360() {
        return is360;
    }

    public Boolean getIsAdult() {
        return isAdult;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public Boolean getIsFree() {
        return isFree;
    }

    public Boolean getIsFreeSdMode() {
        return isFreeSdMode;
    }

    public Boolean getIsInteractive() {
        return isInteractive;
    }

    public Boolean getIsLocal() {
        return isLocal;
    }

    public Boolean getIsVod() {
        return isVod;
    }

    public Boolean getIsVox() {
        return isVox;
    }

    public String getJwplatformMediaId() {
        return jwplatformMediaId;
    }

    public Boolean getSeekable() {
        return seekable;
    }

    public Integer getServerTime() {
        return serverTime;
    }

    /**
     * Returns the held list itself, so the grid color the activity sets on each Stream is stored
     * on the very objects kept here.
     */
    public List<Stream> getStreams() {
        return streams;
    }
    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Null when the key is absent, so test with Boolean.TRUE.equals rather than unboxing.
     */
    public Boolean getUserSubscribed() {
        return userSubscribed;
    }
    public Integer getWatchFreeTime() {
        return watchFreeTime;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupAlias(String groupAlias) {
        this.groupAlias = groupAlias;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs360(Boolean is360) {
        this.is360 = is360;
    }

    public void setIsAdult(Boolean isAdult) {
        this.isAdult = isAdult;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public void setIsFreeSdMode(Boolean isFreeSdMode) {
        this.isFreeSdMode = isFreeSdMode;
    }

    public void setIsInteractive(Boolean isInteractive) {
        this.isInteractive = isInteractive;
    }

    public void setIsLocal(Boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setIsVod(Boolean isVod) {
        this.isVod = isVod;
    }

    public void setIsVox(Boolean isVox) {
        this.isVox = isVox;
    }

    public void setJwplatformMediaId(String jwplatformMediaId) {
        this.jwplatformMediaId = jwplatformMediaId;
    }

    public void setSeekable(Boolean seekable) {
        this.seekable = seekable;
    }

    public void setServerTime(Integer serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Stores the given reference as it is; later changes to the caller's list show up through
     * getStreams.
     */
    public void setStreams(List<Stream> streams) {
        this.streams = streams;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserSubscribed(Boolean userSubscribed) {
        this.userSubscribed = userSubscribed;
    }

    /**
     * Like every setter here, it accepts null, which restores the state of a key missing from the
     * answer.
     */
    public void setWatchFreeTime(Integer watchFreeTime) {
        this.watchFreeTime = watchFreeTime;
    }
}
