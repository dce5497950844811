/*
 * Integer codes for activity results and permission requests, shared across screens so a result
 * callback can tell which request it answers. Most codes are derived from an earlier one. Changing
 * one base value or inserting an entry therefore shifts every code after it in that chain. All
 * values shown are distinct.
 */
package com.jalleto.mdrtmember.core

interface Codes {

    interface Request {
        companion object {

            const val CAMERA_REQUEST = 100

            /**
             * The media codes step by 100: gallery is 200 and cropping is 300.
             */
            const val GALLERY_REQUEST = CAMERA_REQUEST + 100

            const val CROPPING_REQUEST = GALLERY_REQUEST + 100

            /**
             * The permission codes count up by one from 101 through 106, staying below the gallery
             * code of 200.
             */
            const val RC_STORAGE_PERMISSION = CAMERA_REQUEST + 1

            const val RC_CAMERA_PERMISSION = RC_STORAGE_PERMISSION + 1

            const val PHONE_PERMISSION = RC_CAMERA_PERMISSION + 1

            const val RC_LOCATION_PERMISSION = PHONE_PERMISSION + 1

            const val RC_PHONE_PERMISSION = RC_LOCATION_PERMISSION + 1

            const val LOCATION_FINE_PERMISSION = RC_PHONE_PERMISSION + 1

            const val RC_CREATE_NEW_LIST = 1001

            /**
             * Select-list is base + 2 (1003) because view-list-detail takes 1002. The chain then
             * continues from 1003, so post-comment is 1004 and update-user-profile ends at 1015.
             */
            const val RC_SELECT_LIST = RC_CREATE_NEW_LIST + 2

            const val RC_VIEW_LIST_DETAIL = RC_CREATE_NEW_LIST + 1

            const val RC_POST_COMMENT = RC_SELECT_LIST + 1

            const val RC_VIEW_CONTENT_DETAIL = RC_POST_COMMENT + 1

            const val RC_VIEW_SETTINGS = RC_VIEW_CONTENT_DETAIL + 1

            const val RC_VIEW_MY_PROFILE = RC_VIEW_SETTINGS + 1

            const val RC_VIEW_TOPIC_SCREEN = RC_VIEW_MY_PROFILE + 1

            const val RC_EDIT_INTERESTS = RC_VIEW_TOPIC_SCREEN + 1

            const val RC_VIEW_PUBLIC_PROFILE = RC_EDIT_INTERESTS + 1

            const val RC_VIEW_PROFILE_TABS = RC_VIEW_PUBLIC_PROFILE + 1

            const val RC_FORGOT_PASSWORD = RC_VIEW_PROFILE_TABS + 1

            const val RC_VIEW_RELATED_CONTENT_DETAIL = RC_FORGOT_PASSWORD + 1

            const val RC_VALUE_SELECTED = RC_VIEW_RELATED_CONTENT_DETAIL + 1

            const val RC_UPDATE_USER_PROFILE = RC_VALUE_SELECTED + 1

        }
    }

    interface Result

}
