// Stand-in for the RssConverter library's item class: a plain data holder, filled by whoever makes
// it (no feed is fetched or parsed).
package me.toptas.rssconverter;

/** One feed item. */
public class RssItem {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
