/*
 * Lists the profile completion steps, each tied to the string name that identifies it.
 */
package com.jalleto.mdrtmember.model

import java.io.Serializable

enum class ProfileCompletenessStep(val stepName : String) : Serializable {
    IMAGE("step_image"),
    BIO("step_bio"),
    STUDY_GROUP("step_study_group"),
    MENTORSHIP("step_mentorship"),
    SUCCESSION_PLANNING("step_succession_planning"),
    FOLLOWED_USERS("step_followed_users"),
    WEEKLY_FOCUS("step_weekly_focus");

    companion object {
        /**
         * Checks each constant in declaration order and returns the first whose stepName exactly
         * matches value, case included. Unknown names give null; for example, "step_bio" gives
         * BIO.
         */
        fun getByValue(value: String): ProfileCompletenessStep? {
            values().forEach {
                if (it.stepName == value) {
                    return it
                }
            }
            return null
        }
    }
}
