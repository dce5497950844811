/*
 * Pairs a numeric id with a deep link category. DeepLinkType.valueFor maps a raw string to its
 * category through a table filled once when the enum initializes, and returns null for any string
 * it does not know.
 */
package com.jalleto.mdrtmember.model;

import java.util.HashMap;
import java.util.Map;

public class DeepLink {
    //We will need to update this enum for any new types of Deep Links returned from the API
    public enum DeepLinkType {
        CONTENT("content"),
        USER("user"),
        RESET_PASSWORD("reset_password"),
        THEME_CONTENT("ThemeContent"),
        IDEA("Idea"),
        IDEA_SET("IdeasSet"),
        GUIDE("Guide"),
        THEME("WeeklyTheme"),
        APP_UPDATE("app_update"),

        FOLLOWER_MILESTONE("follower_milestone"),
        INACTIVE_USER("inactive_user"),

        BOOKMARKS_NOTIFICATION("bookmarks_notification"),
        RITUAL_PROMPT("prompt"),
        WIDGET("widget"),
        PAP("pap");

        /**
         * Keys mix naming styles ("content", "ThemeContent", "IdeasSet"), and lookups must match a
         * key exactly, including case.
         */
        private static final Map<String, DeepLinkType> map = new HashMap<String, DeepLinkType>();

        static {
            for (DeepLinkType deepLinkType: DeepLinkType.values()) {
                map.put(deepLinkType.deepLinkType, deepLinkType);
            }
        }

        private String deepLinkType;

        DeepLinkType(String stringValue) {
            deepLinkType = stringValue;
        }

        /**
         * For example, "Idea" gives IDEA, "IdeasSet" gives IDEA_SET, and "idea" or null gives
         * null.
         */
        public static DeepLinkType valueFor(String deepLinkType) {
            return map.get(deepLinkType);
        }
    }


    private int id;
    private DeepLinkType type;


    /**
     * No check on type, so a null from valueFor is stored as is.
     */
    public DeepLink(int id, DeepLinkType type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public DeepLinkType getType() {
        return type;
    }
}
