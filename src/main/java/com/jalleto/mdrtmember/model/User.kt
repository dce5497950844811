/*
 * Holds one user profile as read from JSON by Jackson, with each field mapped to its JSON key by
 * @JsonProperty. Fields left out of the JSON keep their defaults: null, 0 or false. Display
 * helpers derive text from the stored fields on every read: the count strings go through
 * StringUtil, and the name helpers choose among the name fields. equals and hashCode cover the
 * same set of fields, so two instances with matching data compare and hash alike. The class is
 * Serializable, so it can go through Java serialization as a whole.
 */
package com.jalleto.mdrtmember.model

import android.content.Context

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.util.StringUtil

import java.io.Serializable

/**
 * Every field is mutable, and several setters are private, so outside Kotlin code can read them
 * but not assign them.
 */
class User : Serializable {
    /**
     * Stays 0 when the JSON has no "id". It is also the seed value of hashCode.
     */
    @JsonProperty("id")
    var id = 0

    @JsonProperty("nickname")
    var nickname: String? = null

    @JsonProperty("full_name")
    var fullName: String? = null

    @JsonProperty("first_name")
    var firstName: String? = null

    @JsonProperty("last_name")
    var lastName: String? = null

    /**
     * Private with no accessor. It is read only by getFullNameWithLocalLanguage and by equality.
     */
    @JsonProperty("suffix")
    private var suffix: String? = null

    @JsonProperty("local_language_preferred_name")
    var localPreferredName: String? = null

    @JsonProperty("username")
    var username: String? = null

    @JsonProperty("email")
    var email: String? = null

    @JsonProperty("location")
    var location: String? = null

    @JsonProperty("bio")
    var bio: String? = null
    @JsonProperty("company")
    var company: String? = null
        private set

    @JsonProperty("membership_level")
    var status: String? = null

    @JsonProperty("api_key")
    var apiKey: String? = null

    @JsonProperty("image_info")
    var imageInfo: ImageInfo? = null

    @JsonProperty("created_list_total")
    var listCount = 0

    @JsonProperty("followed_user_total")
    var followingCount = 0

    @JsonProperty("follower_total")
    var followerCount = 0

    @JsonProperty("clap_total")
    var clapCount = 0
        private set

    @JsonProperty("comment_total")
    var commentCount = 0
        private set

    @JsonProperty("years_of_membership")
    var yearsOfMembership = 0

    @JsonProperty("mdrt_member")
    var isMdrtMember = false
        private set

    @JsonProperty("has_unread_notifications")
    var isHasUnreadNotifications = false
        private set

    @JsonProperty("private_profile")
    var isPrivateProfile = false
        private set

    @JsonProperty("user_setting")
    var userSetting: UserSetting? = null

    @JsonProperty("temp_password")
    var isTempPassword = false

    @JsonProperty("followed")
    var isFollowed = false

    /**
     * Read together with isFollowed in hasMutualRelation.
     */
    @JsonProperty("following_me")
    var isFollowing_me = false
        private set

    /**
     * Filled from the JSON key "tags", not "topics".
     */
    @JsonProperty("tags")
    var topics: List<Topic>? = null
        private set

    @JsonProperty("reward")
    var reward: Reward? = null
        private set

    @JsonProperty("user_type")
    var userType: String? = null

    // Whether the user has ever bookmarked an article.
    @JsonProperty("has_bookmarked_ever")
    private var hasBookmarkedEver = false

    /**
     * Private. It is read only through canEmail, which inverts it, and written through
     * setDoNotEmail.
     */
    @JsonProperty("do_not_email")
    private var doNotEmail = false

    @JsonProperty("active_app_user")
    var isActiveAppUser = false

    /**
     * Filled from the JSON key "updated_locale".
     */
    @JsonProperty("updated_locale")
    var primaryLanguage: String? = null

    @JsonProperty("currency")
    var currency: String? = null

    @JsonProperty("profile_completeness")
    var profileCompleteness: ProfileCompleteness? = null

    @JsonProperty("spotlighted")
    var spotlighted = false

    /**
     * Each of these getters formats the current integer on every access, so a later change to a
     * count shows up in its string.
     */
    val listCountString: String
        get() = StringUtil.getProfileDisplayCount(listCount)

    val followingCountString: String
        get() = StringUtil.getProfileDisplayCount(followingCount)

    val followerCountString: String
        get() = StringUtil.getProfileDisplayCount(followerCount)

    val clapCountString: String
        get() = StringUtil.getProfileDisplayCount(clapCount)

    val commentCountString: String
        get() = StringUtil.getProfileDisplayCount(commentCount)

    /**
     * True only when both flags are true. For example, followed true and following_me false gives
     * false.
     */
    fun hasMutualRelation(): Boolean {
        return isFollowed && isFollowing_me
    }

    /**
     * Exposes the private flag as a function rather than a property getter.
     */
    fun hasBookmarkedEver(): Boolean {
        return hasBookmarkedEver
    }

    fun setHasBookmarkedEver(hasBookmarkedEver: Boolean) {
        this.hasBookmarkedEver = hasBookmarkedEver
    }

    fun setDoNotEmail(doNotEmail: Boolean) {
        this.doNotEmail = doNotEmail
    }

    /**
     * Because doNotEmail defaults to false, a user whose JSON lacks "do_not_email" can be emailed.
     */
    fun canEmail(): Boolean {
        return !doNotEmail
    }

    /**
     * Get full name of user with local language preferred name.
     *
     * @param context Context
     * @return Full name
     */
    fun getFullNameWithLocalLanguage(context: Context): String? {
        // Hands StringUtil every name part, including the private suffix, so the exact format
        // depends on StringUtil.
        return StringUtil.getFullNameWithLocalLanguage(context, nickname, firstName, lastName, suffix, localPreferredName)
    }

    /**
     * Get first name of user.
     * If user has local preferred name, local name should be displayed.
     * Otherwise display user's first name or last name.
     *
     * @param context Context
     * @return First name to display for user.
     */
    fun getFirstNameDisplay(context: Context): String? {
        // Null and empty strings are both skipped. For example, localPreferredName "" with
        // firstName "" and lastName "Smith" returns "Smith". If all three are empty, lastName is
        // returned as-is, which may be null or "".
        return if (localPreferredName.isNullOrEmpty()) {
            if (firstName.isNullOrEmpty()) lastName else firstName
        } else localPreferredName
    }

    /**
     * Compares the fields listed below one by one, including private ones and the counts. Two
     * snapshots of the same user whose counts differ are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class. A null other fails here, because null?.javaClass
        // is null.
        if (javaClass != other?.javaClass) return false
        // Smart-casts other, so the comparisons below can read the private fields of the other
        // instance.
        other as User

        if (id != other.id) return false
        if (nickname != other.nickname) return false
        if (fullName != other.fullName) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (suffix != other.suffix) return false
        if (localPreferredName != other.localPreferredName) return false
        if (username != other.username) return false
        if (email != other.email) return false
        if (location != other.location) return false
        if (company != other.company) return false
        if (status != other.status) return false
        if (apiKey != other.apiKey) return false
        // Nested objects and lists are compared with their own equals, so their equality rules
        // carry over here.
        if (imageInfo != other.imageInfo) return false
        if (listCount != other.listCount) return false
        if (followingCount != other.followingCount) return false
        if (followerCount != other.followerCount) return false
        if (clapCount != other.clapCount) return false
        if (commentCount != other.commentCount) return false
        if (yearsOfMembership != other.yearsOfMembership) return false
        if (isMdrtMember != other.isMdrtMember) return false
        if (isHasUnreadNotifications != other.isHasUnreadNotifications) return false
        if (isPrivateProfile != other.isPrivateProfile) return false
        if (userSetting != other.userSetting) return false
        if (isTempPassword != other.isTempPassword) return false
        if (isFollowed != other.isFollowed) return false
        if (isFollowing_me != other.isFollowing_me) return false
        // List equality is element by element and order matters.
        if (topics != other.topics) return false
        if (reward != other.reward) return false
        if (userType != other.userType) return false
        if (hasBookmarkedEver != other.hasBookmarkedEver) return false
        if (doNotEmail != other.doNotEmail) return false
        if (isActiveAppUser != other.isActiveAppUser) return false
        if (primaryLanguage != other.primaryLanguage) return false
        if (currency != other.currency) return false
        if (profileCompleteness != other.profileCompleteness) return false
        if (spotlighted != other.spotlighted) return false

        return true
    }

    /**
     * Combines exactly the fields that equals compares, so equal users hash equally. Because every
     * field is mutable, changing a User after putting it in a hash-based collection changes its
     * hash.
     */
    override fun hashCode(): Int {
        // Worked example: with id 5, a null nickname and a null fullName, result goes 5, then 155,
        // then 4805, since each null adds 0.
        var result = id
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (suffix?.hashCode() ?: 0)
        result = 31 * result + (localPreferredName?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (apiKey?.hashCode() ?: 0)
        result = 31 * result + (imageInfo?.hashCode() ?: 0)
        // Integer counts are added directly. Overflow wraps around silently, which only changes
        // the hash value.
        result = 31 * result + listCount
        result = 31 * result + followingCount
        result = 31 * result + followerCount
        result = 31 * result + clapCount
        result = 31 * result + commentCount
        result = 31 * result + yearsOfMembership
        // Boolean.hashCode gives 1231 for true and 1237 for false, so false flags still change the
        // result.
        result = 31 * result + isMdrtMember.hashCode()
        result = 31 * result + isHasUnreadNotifications.hashCode()
        result = 31 * result + isPrivateProfile.hashCode()
        result = 31 * result + (userSetting?.hashCode() ?: 0)
        result = 31 * result + isTempPassword.hashCode()
        result = 31 * result + isFollowed.hashCode()
        result = 31 * result + isFollowing_me.hashCode()
        result = 31 * result + (topics?.hashCode() ?: 0)
        result = 31 * result + (reward?.hashCode() ?: 0)
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + hasBookmarkedEver.hashCode()
        result = 31 * result + doNotEmail.hashCode()
        result = 31 * result + isActiveAppUser.hashCode()
        result = 31 * result + (primaryLanguage?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (profileCompleteness?.hashCode() ?: 0)
        result = 31 * result + spotlighted.hashCode()
        return result
    }
}
