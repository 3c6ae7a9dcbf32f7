/*
 * Gson model that wraps the list read from the JSON key individuallinks.
 */
package com.telderix.cricket.tv.IndividualLinkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Individual {

    @SerializedName("individuallinks")
    @Expose
    private List<Individuallink> individuallinks = null;

    public List<Individuallink> getIndividuallinks() {
        return individuallinks;
    }

    public void setIndividuallinks(List<Individuallink> individuallinks) {
        this.individuallinks = individuallinks;
    }

}
