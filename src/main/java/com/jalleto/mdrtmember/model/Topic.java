/*
 * Topic tag read from JSON with an id, name, follow state and content count, plus a local flag
 * that marks topics built from a name alone.
 */
package com.jalleto.mdrtmember.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Topic implements Serializable {
    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("is_following")
    private boolean is_following;

    @JsonProperty("content_count")
    private int content_count;

    /**
     * Not mapped from any JSON key; it is true only after the name-only constructor runs.
     */
    private boolean isFalseTopic;


    public Topic() {

    }

    /**
     * Marks the topic as false and leaves id at 0.
     */
    public Topic(String name) {
        this.name = name;
        isFalseTopic = true;
    }

    /**
     * Leaves the flag false, as the no-argument constructor does.
     */
    public Topic(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isFollowing() {
        return is_following;
    }

    public void setFollowing(boolean following) {
        is_following = following;
    }

    public int getContent_count() {
        return content_count;
    }

    public boolean isFalseTopic() {
        return isFalseTopic;
    }
}
