/*
 * Gson root of the categories answer. Its "categories" array becomes the main category list, or
 * null when absent.
 */
package com.telderix.cricket.tv.MainCategoryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Main {

    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    public List<Category> getCategories() {
        return categories;
    }
}
