package com.telderix.cricket.tv.RankingData.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One ranking kind, such as batting. rankings 0, 1 and 2 are ODI, Test and T20.
 */
public class Category {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("rankings")
    @Expose
    private List<Ranking> rankings = null;

    public String getCategory() {
        return category;
    }

    public List<Ranking> getRankings() {
        return rankings;
    }
}
