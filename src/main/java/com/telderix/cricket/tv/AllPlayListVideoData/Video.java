package com.telderix.cricket.tv.AllPlayListVideoData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One grid item. thumb, title and videoid come from the JSON response.
 */
public class Video {


@SerializedName("thumb")
@Expose
private String thumb;
@SerializedName("title")
@Expose
private String title;
@SerializedName("videoid")
@Expose
private String videoid;
    public String gridColor;
/**
*
* @return
* The thumb
*/
public String getThumb() {
return thumb;
}

/**
*
* @param thumb
* The thumb
*/
public void setThumb(String thumb) {
this.thumb = thumb;
}

/**
*
* @return
* The title
*/
public String getTitle() {
return title;
}

/**
*
* @param title
* The title
*/
public void setTitle(String title) {
this.title = title;
}

/**
*
* @return
* The videoid
*/
public String getVideoid() {
return videoid;
}

/**
*
* @param videoid
* The videoid
*/
public void setVideoid(String videoid) {
this.videoid = videoid;
}
    public String getGridColor() {
        return gridColor;
    }

    public void setGridColor(String gridColor) {
        this.gridColor = gridColor;
    }

}
