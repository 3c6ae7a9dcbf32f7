/*
 * Gson model of one ranked player. rank, points and team_id become ints and keep 0 when their key
 * is absent; name becomes a string.
 */
package com.telderix.cricket.tv.RankingData.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Player {

    @SerializedName("rank")
    @Expose
    private int rank;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("points")
    @Expose
    private int points;
    @SerializedName("team_id")
    @Expose
    private int teamId;

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public int getTeamId() {
        return teamId;
    }
}
