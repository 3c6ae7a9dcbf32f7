/*
 * Gson model of one ranking table. Its "players" array becomes the Player list, or null when
 * absent.
 */
package com.telderix.cricket.tv.RankingData.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ranking {

    @SerializedName("players")
    @Expose
    private List<Player> players = null;

    public List<Player> getPlayers() {
        return players;
    }
}
