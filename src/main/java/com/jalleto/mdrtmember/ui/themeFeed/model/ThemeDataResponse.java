/*
 * Holds one theme as Jackson reads it from JSON, each field mapped by its @JsonProperty key:
 * display text, claps and comment counts, tags and the list of content items. Callers read it
 * through getters, except personalClapsTotal, which can also be changed after parsing. Keys
 * missing from the JSON leave strings, lists and imageInfo null and counts at zero.
 */
package com.jalleto.mdrtmember.ui.themeFeed.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.jalleto.mdrtmember.model.FeedItem;
import com.jalleto.mdrtmember.model.ImageInfo;
import com.jalleto.mdrtmember.model.Topic;

import java.io.Serializable;
import java.util.List;

public class ThemeDataResponse implements Serializable {
    @JsonProperty("id")
    private int id;


    @JsonProperty("created_at")
    private String createdAt;

    @JsonProperty("updated_at")
    private String updatedAt;

    @JsonProperty("name")
    private String name;

    @JsonProperty("start_date")
    private String startDate;

    /**
     * Package-private unlike the other fields, so classes in this package can set or read it
     * directly as well as through getImageInfo.
     */
    @JsonProperty("display_image")
    ImageInfo imageInfo;


    @JsonProperty("color_code")
    private String colorCode;

    @JsonProperty("global_claps_total")
    private int globalClapsTotal;

    @JsonProperty("personal_claps_total")
    private int personalClapsTotal;

    @JsonProperty("comments_total")
    private int commentsTotal;

    @JsonProperty("personal_comments_total")
    private int personalCommentsTotal;

    @JsonProperty("date_display")
    private String dateDisplay;

    /**
     * Kept as the raw string from JSON rather than a number; nothing in this class parses it.
     */
    @JsonProperty("content_viewed")
    private String contentViewed;

    @JsonProperty("next_edition_date")
    private String nextEditionDate;

    @JsonProperty("tags")
    private List<Topic> topics;

    @JsonProperty("theme_contents")
    private List<FeedItem> themeContents;



    public ThemeDataResponse() {
        //Default constructor for jackson
    }


    public int getId() {
        return id;
    }


    public String getCreatedAt() {
        return createdAt;
    }


    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }


    public String getColorCode() {
        return colorCode;
    }

    public int getGlobalClapsTotal() {
        return globalClapsTotal;
    }

    /**
     * Sets the number of claps the current user has given.
     *
     * @param personalClapsTotal new personal claps total
     */
    public void setPersonalClapsTotal(int personalClapsTotal) {
        // The only mutable field; globalClapsTotal is not changed along with it, so a caller
        // adjusting the user's claps must update any global count itself.
        this.personalClapsTotal = personalClapsTotal;
    }

    public int getPersonalClapsTotal() {
        return personalClapsTotal;
    }

    public int getCommentsTotal() {
        return commentsTotal;
    }

    public int getPersonalCommentsTotal() {
        return personalCommentsTotal;
    }

    public String getDateDisplay() {
        return dateDisplay;
    }

    public String getContentViewed() {
        return contentViewed;
    }

    public String getNextEditionDate() {
        return nextEditionDate;
    }

    /**
     * Returns the list Jackson built, not a copy, so a change made by one caller is seen by every
     * later reader; null if the JSON had no tags key.
     */
    public List<Topic> getTopics() {
        return topics;
    }

    public List<FeedItem> getThemeContents() {
        return themeContents;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }
}
