/*
 * Clickable link entry read from JSON with an id, a range string and a type string; getType maps
 * the type string to an enum constant through a table that is filled once, when the enum class
 * initializes.
 */
package com.jalleto.mdrtmember.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Clickable implements Serializable {
    //We will need to update this enum for any new types of clickable links returned from the API
    public enum Type implements Serializable {
        User("User"),
        WeeklyTheme("WeeklyTheme"),
        FollowerList("FollowerList");

        /**
         * Keyed by each constant's value string and filled by the static block below, so lookups
         * are exact and case-sensitive.
         */
        private static final Map<String, Type> map = new HashMap<String, Type>();

        static {
            for (Type type: Type.values()) {
                map.put(type.value, type);
            }
        }

        public final String value;

        Type(String s) {
            value = s;
        }

        public String getName() {
            return value;
        }

        /**
         * Returns null for any string with no matching constant, including null itself.
         */
        public static Type valueFor(String url) {
            return map.get(url);
        }
    }

    @JsonProperty("id")
    private int id;

    @JsonProperty("range")
    private String range;

    @JsonProperty("type")
    private String type;

    public Type getType() {
        // Maps on each call; for example, "WeeklyTheme" gives WeeklyTheme, while "weeklytheme"
        // gives null.
        return Type.valueFor(type);
    }

    public int getId() {
        return id;
    }

    public String getRange() {
        return range;
    }
}
