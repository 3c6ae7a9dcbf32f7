/*
 * Gson model of one subcategory: a name, a thumbnail, three id strings and nested child categories
 * from the answer. AdsTest passes getChildcategories() to ChildCategoryActivity in its
 * "child_category" extra. gridColor has no JSON mapping; SubCategoryActivity writes it in rotation
 * before the grid is built.
 */
package com.telderix.cricket.tv.SubCategoryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telderix.cricket.tv.ChildCategoryData.Childcategory;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so a list can travel in the "value" extra that SubCategoryActivity reads.
 * childcategories is null when the subcategory has none.
 */
public class Subcategory implements Serializable {

    @SerializedName("Sub_Cat_name")
    @Expose
    private String subCatName;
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
    /**
     * For a list of subcategories to go into an intent extra, every Childcategory here must also
     * be Serializable, or putting the extra fails.
     */
    @SerializedName("childcategories")
    @Expose
    private List<Childcategory> childcategories = null;

    /**
     * Public and non-transient, so a colour that is already set is written along with the object
     * when it is serialized into an extra.
     */
    public String gridColor;

    /**
     * Builds a subcategory without JSON. The tests pass "1" for all three ids and null for the
     * child categories and the colour.
     */
    public Subcategory(String subCatName, String thumbnail, String id, String subcatid, String maincatid,
                       List<Childcategory> childcategories, String gridColor) {
        this.subCatName = subCatName;
        this.thumbnail = thumbnail;
        this.id = id;
        this.subcatid = subcatid;
        this.maincatid = maincatid;
        this.childcategories = childcategories;
        this.gridColor = gridColor;
    }

    public String getSubCatName() {
        return subCatName;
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

    public List<Childcategory> getChildcategories() {
        return childcategories;
    }

    public String getGridColor() {
        return gridColor;
    }
}
