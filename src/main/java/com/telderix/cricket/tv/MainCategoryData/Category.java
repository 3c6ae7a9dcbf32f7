/*
 * Gson model of one main category as the categories answer sends it: a name, a thumbnail, three id
 * strings and the nested subcategories. gridColor has no @SerializedName. CategoriesTabFragment
 * writes it in place by rotating through the colour array.
 */
package com.telderix.cricket.tv.MainCategoryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telderix.cricket.tv.SubCategoryData.Subcategory;

import java.util.List;

/**
 * A main category. subcategories is null when the category has none.
 */
public class Category {

    @SerializedName("Main_Cat_name")
    @Expose
    private String mainCatName;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("subcatid")
    @Expose
    private String subcatid;
    @SerializedName("maincatid")
    @Expose
    private String maincatid;
    @SerializedName("subcategories")
    @Expose
    private List<Subcategory> subcategories = null;

    /**
     * Public so screens can assign the colour directly on the shared objects, without a setter.
     */
    public String gridColor;

    /**
     * Lets code and tests build a category without JSON. The tests pass "1", "0", "0" as the ids
     * and null for both subcategories and gridColor.
     */
    public Category(String mainCatName, String thumbnail, String id, String subcatid, String maincatid,
                    List<Subcategory> subcategories, String gridColor) {
        this.mainCatName = mainCatName;
        this.thumbnail = thumbnail;
        this.id = id;
        this.subcatid = subcatid;
        this.maincatid = maincatid;
        this.subcategories = subcategories;
        this.gridColor = gridColor;
    }

    public String getMainCatName() {
        return mainCatName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getId() {
        return id;
    }

    public String getSubcatid() {
        return subcatid;
    }

    public String getMaincatid() {
        return maincatid;
    }

    public List<Subcategory> getSubcategories() {
        return subcategories;
    }

    public String getGridColor() {
        return gridColor;
    }
}
