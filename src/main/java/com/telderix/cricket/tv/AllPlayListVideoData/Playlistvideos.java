package com.telderix.cricket.tv.AllPlayListVideoData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of playlist results. Gson leaves any field null when its key is absent, including
 * videos, which setGridAdapter iterates.
 */
public class Playlistvideos {


/**
 * Typed Object so any JSON value deserializes; Gson produces a String, number, map or list to
 * match.
 */
@SerializedName("nextpagetoken")
@Expose
private Object nextpagetoken;
/**
 * Integer rather than int, so an absent count stays null instead of becoming 0.
 */
@SerializedName("resultsperpage")
@Expose
private Integer resultsperpage;
@SerializedName("videos")
@Expose
private List<Video> videos = null;
@SerializedName("totalresults")
@Expose
private Integer totalresults;

/**
* 
* @return
* The nextpagetoken
*/
public Object getNextpagetoken() {
return nextpagetoken;
}

/**
* 
* @param nextpagetoken
* The nextpagetoken
*/
public void setNextpagetoken(Object nextpagetoken) {
this.nextpagetoken = nextpagetoken;
}

/**
* 
* @return
* The resultsperpage
*/
public Integer getResultsperpage() {
return resultsperpage;
}

/**
* 
* @param resultsperpage
* The resultsperpage
*/
public void setResultsperpage(Integer resultsperpage) {
this.resultsperpage = resultsperpage;
}

/**
* 
* @return
* The videos
*/
public List<Video> getVideos() {
return videos;
}

/**
* 
* @param videos
* The videos
*/
public void setVideos(List<Video> videos) {
this.videos = videos;
}

/**
* 
* @return
* The totalresults
*/
public Integer getTotalresults() {
return totalresults;
}

/**
* 
* @param totalresults
* The totalresults
*/
public void setTotalresults(Integer totalresults) {
this.totalresults = totalresults;
}

}
