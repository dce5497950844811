/*
 * Jackson model for a response envelope holding a success flag and the theme payload under data; a
 * missing key leaves success false or data null.
 */
package com.jalleto.mdrtmember.ui.themeFeed.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CurrentThemeResponse implements Serializable {

    @JsonProperty("data")
    private ThemeDataResponse data;

    @JsonProperty("success")
    private boolean success;

    public CurrentThemeResponse() {
    }

    public boolean isSuccess() {
        return success;
    }

    public ThemeDataResponse getData() {
        return data;
    }
}
