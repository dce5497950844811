/*
 * Filename and several URL variants of one image, read from JSON. JsonRootName names the
 * image_info wrapper key used when the mapper has root wrapping enabled.
 */
package com.jalleto.mdrtmember.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

@JsonRootName(value = "image_info")
public class ImageInfo implements Serializable {
    @JsonProperty("filename")
    String filename;

    @JsonProperty("mobile_large_thumb_url")
    String mobile_large_thumb_url;

    @JsonProperty("mobile_url")
    String mobile_url;

    @JsonProperty("original_url")
    String original_url;

    @JsonProperty("mobile_small_thumb_url")
    String mobile_small_thumb_url;

    /**
     * Needed by Jackson's default instantiation, because the other constructor removes the
     * implicit no-argument one.
     */
    public ImageInfo() {

    }

    /**
     * Sets only the small thumbnail URL; every other field stays null.
     */
    public ImageInfo(String smallThumbUrl) {
        mobile_small_thumb_url = smallThumbUrl;
    }

    public String getFilename() {
        return filename;
    }

    public String getOriginalUrl() { return original_url; }

    public String getMobileUrl() {
        return mobile_url;
    }

    public String getMobileSmallUrl() {
        return mobile_small_thumb_url;
    }

    public String getMobileLargeUrl() {
        return mobile_large_thumb_url;
    }
}
