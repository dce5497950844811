/*
 * Content feed entry that Jackson fills from snake_case JSON keys. The getters and setters expose
 * several fields under other names: completion_time as duration, content as description, tags as
 * topics, and the claps totals through setters named for likes. The setters change only this
 * object. Guide membership and whether a next guide item exists are derived from numeric ids,
 * where zero, the default when a key is absent, counts as none.
 */
package com.jalleto.mdrtmember.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.jalleto.mdrtmember.model.enums.ContentType;
import com.jalleto.mdrtmember.ui.topicContentlist.model.TopicContentItem;

import java.io.Serializable;
import java.util.List;

public class FeedItem extends TopicContentItem implements Serializable {
    @JsonProperty("id")
    private int id;

    /**
     * Read and written by isViewed and setViewed.
     */
    @JsonProperty("user_has_viewed")
    private boolean user_has_viewed;

    /**
     * Kept as the raw string: getType returns it unchanged, and getContentType maps it to the enum
     * on each call.
     */
    @JsonProperty("content_type")
    private String content_type;

    /**
     * A string, exposed through getDuration and setDuration without parsing.
     */
    @JsonProperty("completion_time")
    private String completion_time;

    @JsonProperty("content_progress")
    private ContentProgress contentProgress;

    @JsonProperty("title")
    private String title;

    /**
     * Written by setPersonalLikesTotal and read by getPersonalClapsTotal.
     */
    @JsonProperty("personal_claps_total")
    private int personal_claps_total;

    @JsonProperty("comments_total")
    private int comments_total;

    @JsonProperty("soundtrack_url")
    private String soundtrack_url;

    /**
     * The JSON content text, exposed as the description.
     */
    @JsonProperty("content")
    private String content;

    /**
     * Exposed as topics; the field stays null when the key is absent.
     */
    @JsonProperty("tags")
    private List<Topic> tags;

    /**
     * May be null; the two image URL getters below check for that.
     */
    @JsonProperty("image_info")
    private ImageInfo image_info;

    @JsonProperty("media_url")
    private String media_url;

    /**
     * Defaults to 0 when the key is absent.
     */
    @JsonProperty("weekly_theme_id")
    private int weekly_theme_id;

    @JsonProperty("views")
    private int views;

    @JsonProperty("author_byline")
    private String author_byline;

    @JsonProperty("global_claps_total")
    private int global_claps_total;

    @JsonProperty("article_footnote")
    private String article_footnote;

    @JsonProperty("user_has_bookmarked")
    private boolean user_has_bookmarked;

    @JsonProperty("meeting_highlight")
    private boolean meeting_highlight;

    @JsonProperty("highlight_section_title")
    private String highlight_section_title;

    /**
     * The JSON key meeting_pill_text fills this field, which is exposed as the meeting name.
     */
    @JsonProperty("meeting_pill_text")
    private String meeting_name;

    @JsonProperty("language")
    private String language;

    /**
     * JSON key cot maps to the court-of-table flag.
     */
    @JsonProperty("cot")
    private boolean courtOfTable;
    /**
     * JSON key tot maps to the top-of-table flag.
     */
    @JsonProperty("tot")
    private boolean topOfTable;

    /**
     * JSON key locales is exposed as translations.
     */
    @JsonProperty("locales")
    private List<String> translations;

    //Guide related fields
    @JsonProperty("guide_id")
    private int guideId;
    @JsonProperty("guide_title")
    private String guideTitle;
    @JsonProperty("guide_next_up_id")
    private int guideNextUpId;
    @JsonProperty("guide_next_up_title")
    private String guideNextUpTitle;
    @JsonProperty("guide_intro_paragraph")
    private String guideIntroParagraph;


    public int getId() {
        return id;
    }

    public boolean isViewed() {
        return user_has_viewed;
    }

    public void setViewed(boolean viewed) {
        user_has_viewed = viewed;
    }

    public String getType() {
        return content_type;
    }

    public ContentType getContentType() {
        return ContentType.valueFor(content_type);
    }

    public void setType(String type) {
        content_type = type;
    }

    public String getDuration() {
        return completion_time;
    }

    public void setDuration(String duration) {
        completion_time = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPersonalClapsTotal() {
        return personal_claps_total;
    }

    public int getCommentsCount() {
        return comments_total;
    }

    public void setCommentsCount(int comments) {
        comments_total = comments;
    }

    /**
     * Despite the name, this writes the personal claps total that getPersonalClapsTotal returns.
     */
    public void setPersonalLikesTotal(int likes) {
        personal_claps_total = likes;
    }

    public String getDescription() {
        return content;
    }

    public void setDescription(String description) {
        this.content = description;
    }

    public List<Topic> getTopics() {
        return tags;
    }

    public void setTopics(List<Topic> tags) {
        this.tags = tags;
    }

    public ImageInfo getImageInfo() {
        return image_info;
    }

    public String getMobileImageUrl() {
        // Gives an empty string when image_info is missing, but null when image_info exists
        // without a mobile URL, so callers can get either.
        return image_info != null ? image_info.getMobileUrl() : "";
    }

    public String getMobileSmallImageUrl() {
        return image_info != null ? image_info.getMobileSmallUrl() : "";
    }

    public String getMediaUrl() {
        return media_url;
    }

    public String getSoundtrackUrl() {
        return soundtrack_url;
    }

    public int getWeeklyThemeId() {
        return weekly_theme_id;
    }

    public int getViewCount() {
        return views;
    }

    public String getAuthorByline() {
        return author_byline;
    }

    public int getGlobalClapsCount() {
        return global_claps_total;
    }

    /**
     * Writes the same global claps total that getGlobalClapsCount returns.
     */
    public void setGlobalLikesCount(int likes) {
        global_claps_total = likes;
    }

    public String getFootNote() {
        return article_footnote;
    }

    public ContentProgress getContentProgress() {
        return contentProgress;
    }

    public boolean isBookmarked() {
        return user_has_bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        user_has_bookmarked = bookmarked;
    }

    public boolean isMeetingHighlight() {
        return meeting_highlight;
    }

    public void setMeetingHighlight(boolean meetingHighlight) {
        meeting_highlight = meetingHighlight;
    }

    public String getHighlightSectionTitle() {
        return highlight_section_title;
    }

    public void setHighlightSectionTitle(String title ) {
        this.highlight_section_title = title;
    }

    public String getMeetingName() {
        return meeting_name;
    }

    public void setMeetingName(String meeting) {
        meeting_name = meeting;
    }

    public boolean isTopOfTable() {
        return topOfTable;
    }

    public void setTopOfTable(boolean topOfTable) {
        this.topOfTable = topOfTable;
    }

    public boolean isCourtOfTable() {
        return courtOfTable;
    }

    public void setCourtOfTable(boolean courtOfTable) {
        this.courtOfTable = courtOfTable;
    }

    public List<String> getTranslations() {
        return translations;
    }

    public void setTranslations(List<String> translations) {
        this.translations = translations;
    }

    public String getLanguage() {
        return language;
    }

    public String getGuideIntroParagraph() {
        return guideIntroParagraph;
    }

    public void setGuideIntroParagraph(String intro) {
        guideIntroParagraph = intro;
    }

    public int getGuideId() {
        return guideId;
    }

    public void setGuideId(int id) {
        guideId = id;
    }

    public String getGuideTitle() {
        return guideTitle;
    }

    public void setGuideTitle(String title) {
        guideTitle = title;
    }

    public int getGuideNextUpId() {
        return guideNextUpId;
    }

    public void setGuideNextUpId(int id) {
        guideNextUpId = id;
    }

    public String getGuideNextUpTitle() {
        return guideNextUpTitle;
    }

    public void setGuideNextUpTitle(String title) {
        guideNextUpTitle = title;
    }

    /**
     * Only a positive guide id counts; for example, guide_id 12 gives true, while an absent key
     * (leaving 0) or a negative id gives false.
     */
    public boolean isGuideResource() {
        return guideId > 0;
    }

    /**
     * Same rule for the next guide item: absent or non-positive ids give false.
     */
    public boolean hasNextGuideResource() {
        return guideNextUpId > 0;
    }
}
