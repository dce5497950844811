package com.jalleto.mdrtmember.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * MessageContent response object from particular api calls;
 * contains a message and a list of clickables
 */
public class MessageContent implements Serializable {

    @JsonProperty("message")
    private String message;

    /**
     * This can be null when the response has no "clickables" key.
     */
    @JsonProperty("clickables")
    private List<Clickable> clickables;

    public String getMessage() {
        return message;
    }

    public List<Clickable> getClickables() {
        return clickables;
    }
}
