/*
 * Gson-mapped child category, filled from the JSON keys in its annotations. It is Serializable, so
 * ChildCategoryActivity can receive a list of them through an intent extra. Its gridColor field is
 * not read from JSON; setGridAdapter assigns it after the list arrives.
 */
package com.telderix.cricket.tv.ChildCategoryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java computes the default id from the class
 * shape.
 */
public class Childcategory implements Serializable {

    /**
     * The JSON key "Child_Cat_name" differs in spelling and case from the field name, so the
     * annotation is what links the two.
     */
    @SerializedName("Child_Cat_name")
    @Expose
    private String childCatName;
    @SerializedName("catid")
    @Expose
    private String catid;
    @SerializedName("maincatid")
    @Expose
    private String maincatid;

    public String getGridColor() {
        return gridColor;
    }

    public void setGridColor(String gridColor) {
        this.gridColor = gridColor;
    }

    /**
     * No JSON key names this field. It is not transient, so it is serialized along with the intent
     * extra, but setGridAdapter overwrites it for every item.
     */
    public String gridColor;

    @SerializedName("subcatid")
    @Expose
    private String subcatid;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public String getChildCatName() {
        return childCatName;
    }

    public String getCatid() {
        return catid;
    }

    public String getMaincatid() {
        return maincatid;
    }

    public String getSubcatid() {
        return subcatid;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setChildCatName(String childCatName) {
        this.childCatName = childCatName;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setMaincatid(String maincatid) {
        this.maincatid = maincatid;
    }

    public void setSubcatid(String subcatid) {
        this.subcatid = subcatid;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

}
