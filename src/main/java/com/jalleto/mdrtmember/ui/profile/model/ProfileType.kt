package com.jalleto.mdrtmember.ui.profile.model

/**
 * Whose profile a screen shows: the signed-in member's own, or another member's. Passed in intents,
 * bundles and navigation arguments as a Serializable (every enum is one).
 */
enum class ProfileType {
    /**
     * Java serialization stores an enum by its constant name, so renaming a constant breaks saved
     * bundles.
     */
    myProfile,
    otherProfile
}
