/*
 * Persists the signed-in member, plus a separate member saved for biometric sign-in, in two
 * SharedPreferences files, and exposes the active one as `user`. The login, settings and
 * info-update methods each write through an Editor and then rebuild `user` by reading the whole
 * active file back with getUserInPreferences. As a result `user` holds the decoded file contents,
 * not the object the caller passed in. storeUserInPreferences on one side and getUserInPreferences
 * with createUserSetting on the other form the shared encode/decode pair. Both files use the same
 * key names, so biometricUser decodes the second file with the same reader, and that file also
 * holds two flags for the prompt and for whether a stored user exists.
 */
package com.jalleto.mdrtmember.auth

import android.content.Context
import android.content.SharedPreferences

import com.jalleto.mdrtmember.model.ImageInfo
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.UserSetting
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse

import org.json.JSONException

/**
 * Takes a Context only to open preference files; getPrefs reopens the active file by name on each
 * call instead of using the cached field.
 */
class AuthServiceSharedPrefsImpl(private val context: Context): AuthService {

    /**
     * Holds the signed-in user's fields and API key; emptied by logoutUser and fully replaced on
     * each login.
     */
    private val activeUserPreferences: SharedPreferences
    /**
     * Holds a copy of a user saved for biometric sign-in plus the prompt and exists flags;
     * logoutUser never touches it.
     */
    private val storedBiometricUserPreferences: SharedPreferences

    /**
     * Assigned in init, so it is initialized once construction finishes; later it is re-read from
     * activeUserPreferences after each login or update rather than assigned from the caller's
     * object.
     */
    override lateinit var user: User

    init {
        activeUserPreferences = context.getSharedPreferences(AUTH_PREFS_NAME, PRIVATE_MODE)
        storedBiometricUserPreferences = context.getSharedPreferences(BIOMETRIC_AUTH_PREFS_NAME, PRIVATE_MODE)

        // On a fresh install or after logout the file is empty, so this yields a User with id 0,
        // null strings, currency "USD" and every setting false rather than failing.
        val data = getUserInPreferences(activeUserPreferences)
        user = data
    }

    @Throws(JSONException::class)
    override fun loginUser(response: UserInfoResponse) {
        // A missing user aborts before any preference is touched, so the previously stored user
        // stays intact.
        val user = response.user ?: throw JSONException("Error parsing user data JSON object")

        // Replaces the whole active file, including API_KEY, with the new user's values.
        storeUserInPreferences(activeUserPreferences, user)

        // Reading back normalizes the user: fields this class never stores are dropped, and absent
        // keys take the reader's defaults.
        val data = getUserInPreferences(activeUserPreferences)
        this.user = data
    }

    override fun loginUser(user: User?) {
        // A null user reaches the !! in storeUserInPreferences and throws NullPointerException,
        // but only after that method's separate clear has already emptied the active file.
        storeUserInPreferences(activeUserPreferences, user)

        val data = getUserInPreferences(activeUserPreferences)
        this.user = data
    }

    override fun logoutUser() {
        // Opened under AUTH_PREFS_NAME, so this is the same file as activeUserPreferences.
        val preferences = getPrefs()

            // Removes every active key, API_KEY included, so the apiKey property returns null
            // afterwards; the biometric file is not affected.
            preferences
                .edit()
                .clear()
                .apply()
    }

    /**
     * Unlike login, this does not clear first, so identity fields and API_KEY stay as stored and
     * only the setting keys are overwritten.
     */
    override fun setUserSetting(userSetting: UserSetting) {

        // All puts go into one Editor and become visible together on apply; apply updates the
        // in-memory map at once and writes to disk in the background, which is why the read below
        // already sees the new values.
        activeUserPreferences.edit().apply {
            userSetting.apply {
                putBoolean(PUSH_ENABLED, isPushEnabled)
                putBoolean(ANNOUNCEMENTS_ENABLED, isAnnouncementsEnabled)
                putBoolean(APP_UPDATES_ENABLED, isAppUpdatesEnabled)
                putBoolean(CONTENT_ENABLED, isContentEnabled)
                putBoolean(FOLLOWERS_ENABLED, isFollowersEnabled)
                putBoolean(INACTIVITY_ENABLED, isInactivityEnabled)
                putBoolean(PRIVATE_PROFILE, isPrivateProfile)
                putBoolean(TERMS_ACCEPTED, isAcceptedTerms)
                // Written from the hasOnboardedInterests() getter but read back into
                // isHasOnboardedInterests in createUserSetting; both sides must keep using
                // HAS_ONBOARDED_INTERESTS.
                putBoolean(HAS_ONBOARDED_INTERESTS, hasOnboardedInterests())
                putBoolean(HIDE_LOCATION, isHideLocation)
                putBoolean(HIDE_COMPANY_NAME, isHideCompanyName)
                putBoolean(HIDE_MEMBERSHIP, isHideMembership)
                putBoolean(HIDE_STATUS, isHideStatus)
                putBoolean(PHOTO_ENABLED, isPhotoEnabled)
                putBoolean(BIO_ENABLED, isBioEnabled)
                putBoolean(LOCATION_ENABLED, isLocationEnabled)
                putBoolean(MEMBER_DIRECTORY_ENABLED, isMemberDirectoryEnabled)
                putBoolean(EMAIL_ENABLED, isEmailEnabled)
                putBoolean(PHONE_ENABLED, isPhoneEnabled)
                putBoolean(OFFICE_ENABLED, isOfficePhoneEnabled)
                putBoolean(MOBILE_ENABLED, isMobilePhoneEnabled)
                putBoolean(HOME_ENABLED, isHomePhoneEnabled)
                putBoolean(WEBSITE_ENABLED, isWebsiteEnabled)
                putBoolean(YEARS_IN_THE_BUSINESS_ENABLED, isYearsInTheBusinessEnabled)
                putBoolean(DESIGNATIONS_ENABLED, isDesignationsEnabled)
                putBoolean(PRIMARY_COMPANY_ENABLED, isPrimaryCompanyEnabled)
                putBoolean(BROKER_DEALER_ENABLED, isBrokerDealerEnabled)
                putBoolean(AGENCY_ENABLED, isAgencyEnabled)
                putBoolean(PERSONAL_COMPANY_ENABLED, isPersonalCompanyEnabled)
                putBoolean(BUSINESS_TYPE_ENABLED, isBusinessTypeEnabled)
                putBoolean(KNOWLEDGE_AREAS_ENABLED, isKnowledgeAreasEnabled)
                putBoolean(TAGS_ENABLED, isTagsEnabled)
                putBoolean(YEARS_OF_MEMBERSHIP_ENABLED, isYearsOfMembershipEnabled)
                putBoolean(MENTORSHIP_ENABLED, isMentorshipEnabled)
                putBoolean(MEETING_ATTENDANCE_ENABLED, isMeetingAttendanceEnabled)
                putBoolean(STUDY_GROUP_ENABLED, isStudyGroupEnabled)
                putBoolean(PREFERRED_LANGUAGE_ENABLED, isPreferredLanguageEnabled)
                putBoolean(ADDITIONAL_LANGUAGES_ENABLED, isAdditionalLanguagesEnabled)
                putBoolean(SHARE_MY_ACTIVITY_ENABLED, isShareActivityEnabled)
                putBoolean(SHOW_NEARBY_ENABLED, isShowNearbyEnabled)
                putBoolean(PRODUCTION_TRACKER_ENABLED, isProductionTrackerEnabled)
                putBoolean(RESPONSES_ENABLED, isResponsesEnabled)
                putBoolean(WEEKLY_FOCUS_ENABLED, isWeeklyFocusEnabled)
            }
        }.apply()

        // Reloads so `user` reflects the merged file, with the old identity fields and the new
        // settings.
        val data = getUserInPreferences(activeUserPreferences)
        user = data
    }

    /**
     * Merges profile fields into the active file without clearing it. Keys not written here keep
     * their stored values: API_KEY, TERMS_ACCEPTED and HAS_ONBOARDED_INTERESTS. For example, a
     * user logged in with an API key keeps that key after this call even though user.apiKey is
     * never read.
     */
    override fun updateUserInfo(user: User) {

        activeUserPreferences.edit().apply {
            putInt(ID_KEY, user.id)
            putString(FULL_NAME_KEY, user.fullName)
            putString(FIRST_NAME_KEY, user.firstName)
            putString(LAST_NAME_KEY, user.lastName)
            putString(USERNAME_KEY, user.username)
            putString(EMAIL_KEY, user.email)
            putString(LOCATION_KEY, user.location)
            putInt(FOLLOWED_TOTAL, user.followingCount)
            putInt(FOLLOWER_TOTAL, user.followerCount)
            putString(CURRENCY_KEY, user.currency)
            putBoolean(SPOTLIGHTED_KEY, user.spotlighted)
            putString(STATUS, user.status)
            putString(USER_TYPE, user.userType)
            putInt(YEARS_OF_MEMBERSHIP_KEY, user.yearsOfMembership)
            putBoolean(HAS_BOOKMARKED_EVER, user.hasBookmarkedEver())

            // With a null userSetting both blocks are skipped, and every stored setting keeps its
            // earlier value instead of being reset to false.
            user.userSetting?.apply {
                putBoolean(PUSH_ENABLED, isPushEnabled)
                putBoolean(ANNOUNCEMENTS_ENABLED, isAnnouncementsEnabled)
                putBoolean(APP_UPDATES_ENABLED, isAppUpdatesEnabled)
                putBoolean(CONTENT_ENABLED, isContentEnabled)
                putBoolean(FOLLOWERS_ENABLED, isFollowersEnabled)
                putBoolean(INACTIVITY_ENABLED, isInactivityEnabled)
                putBoolean(PRIVATE_PROFILE, isPrivateProfile)
            }
            user.userSetting?.apply {
                putBoolean(HIDE_LOCATION, isHideLocation)
                putBoolean(HIDE_COMPANY_NAME, isHideCompanyName)
                putBoolean(HIDE_STATUS, isHideStatus)
                putBoolean(HIDE_MEMBERSHIP, isHideMembership)
                putBoolean(PHOTO_ENABLED, isPhotoEnabled)
                putBoolean(BIO_ENABLED, isBioEnabled)
                putBoolean(LOCATION_ENABLED, isLocationEnabled)
                putBoolean(MEMBER_DIRECTORY_ENABLED, isMemberDirectoryEnabled)
                putBoolean(EMAIL_ENABLED, isEmailEnabled)
                putBoolean(PHONE_ENABLED, isPhoneEnabled)
                putBoolean(OFFICE_ENABLED, isOfficePhoneEnabled)
                putBoolean(MOBILE_ENABLED, isMobilePhoneEnabled)
                putBoolean(HOME_ENABLED, isHomePhoneEnabled)
                putBoolean(WEBSITE_ENABLED, isWebsiteEnabled)
                putBoolean(YEARS_IN_THE_BUSINESS_ENABLED, isYearsInTheBusinessEnabled)
                putBoolean(DESIGNATIONS_ENABLED, isDesignationsEnabled)
                putBoolean(PRIMARY_COMPANY_ENABLED, isPrimaryCompanyEnabled)
                putBoolean(BROKER_DEALER_ENABLED, isBrokerDealerEnabled)
                putBoolean(AGENCY_ENABLED, isAgencyEnabled)
                putBoolean(PERSONAL_COMPANY_ENABLED, isPersonalCompanyEnabled)
                putBoolean(BUSINESS_TYPE_ENABLED, isBusinessTypeEnabled)
                putBoolean(KNOWLEDGE_AREAS_ENABLED, isKnowledgeAreasEnabled)
                putBoolean(TAGS_ENABLED, isTagsEnabled)
                putBoolean(YEARS_OF_MEMBERSHIP_ENABLED, isYearsOfMembershipEnabled)
                putBoolean(MENTORSHIP_ENABLED, isMentorshipEnabled)
                putBoolean(MEETING_ATTENDANCE_ENABLED, isMeetingAttendanceEnabled)
                putBoolean(STUDY_GROUP_ENABLED, isStudyGroupEnabled)
                putBoolean(PREFERRED_LANGUAGE_ENABLED, isPreferredLanguageEnabled)
                putBoolean(ADDITIONAL_LANGUAGES_ENABLED, isAdditionalLanguagesEnabled)
                putBoolean(SHARE_MY_ACTIVITY_ENABLED, isShareActivityEnabled)
                putBoolean(SHOW_NEARBY_ENABLED, isShowNearbyEnabled)
                putBoolean(PRODUCTION_TRACKER_ENABLED, isProductionTrackerEnabled)
                putBoolean(RESPONSES_ENABLED, isResponsesEnabled)
                putBoolean(WEEKLY_FOCUS_ENABLED, isWeeklyFocusEnabled)
            }

            // let returns the non-null Editor from putString, so run executes only when imageInfo
            // itself is null; a non-null imageInfo whose mobileSmallUrl is null also ends up
            // passing null.
            user.imageInfo?.let {
                putString(IMAGE_URL, it.mobileSmallUrl)
            } ?: run {
                // A null value makes the Editor remove IMAGE_URL, so the reload leaves imageInfo
                // unset instead of keeping the previous URL.
                putString(IMAGE_URL, null)
            }
        }.apply()

        val data = getUserInPreferences(activeUserPreferences)
        this.user = data
    }

    /**
     * Copies the full user, API key included, into the biometric file and replaces any earlier
     * stored user.
     */
    override fun storeBiometricUser(user: User) {
        storeUserInPreferences(storedBiometricUserPreferences, user)
        // Runs after storeUserInPreferences has cleared and refilled the file, so these flags are
        // not wiped; the prompt flag is turned off because a user is now stored.
        storedBiometricUserPreferences.edit()
            .putBoolean(BIOMETRIC_SHOW_BIOMETRIC_PROMPT, false)
            .putBoolean(BIOMETRIC_USER_EXISTS, true)
            .apply()
    }

    /**
     * Within one Editor, clear is applied before the puts regardless of call order, so the file
     * ends holding only the two flags, both false.
     */
    override fun clearBiometricUser() {
        storedBiometricUserPreferences.edit()
            .clear()
            .putBoolean(BIOMETRIC_SHOW_BIOMETRIC_PROMPT, false)
            .putBoolean(BIOMETRIC_USER_EXISTS, false)
            .apply()
    }

    /**
     * Decodes a new User on each access. When nothing is stored it returns the same defaults as an
     * empty active file (id 0, currency "USD"), so biometricUserExists is what tells a stored user
     * apart from defaults.
     */
    override val biometricUser: User
        get() = getUserInPreferences(storedBiometricUserPreferences)

    override fun biometricUserExists(): Boolean {
        // False until storeBiometricUser runs, and false again after clearBiometricUser.
        return storedBiometricUserPreferences.getBoolean(BIOMETRIC_USER_EXISTS, false)
    }

    /**
     * Read from the active file on each access rather than from `user`, so it reflects the latest
     * write and becomes null after logout.
     */
    override val apiKey: String?
        get() = getPrefs().getString(API_KEY, null)

    override fun shouldShowBiometricPrompt(): Boolean {
        // Defaults to true when the flag was never written, so the prompt shows until
        // storeBiometricUser, clearBiometricUser or setBiometricPromptShow stores a value.
        return storedBiometricUserPreferences.getBoolean(BIOMETRIC_SHOW_BIOMETRIC_PROMPT, true)
    }

    /**
     * Writes only the prompt flag and leaves the stored user and the exists flag untouched.
     */
    override fun setBiometricPromptShow(show: Boolean) {
        storedBiometricUserPreferences.edit().putBoolean(BIOMETRIC_SHOW_BIOMETRIC_PROMPT, show).apply()
    }

    /**
     * getSharedPreferences returns the same instance for the same name, so writes here and writes
     * through activeUserPreferences share one in-memory state.
     */
    private fun getPrefs(): SharedPreferences {
        return context.getSharedPreferences(AUTH_PREFS_NAME, PRIVATE_MODE)
    }

    /**
     * Clears and then rewrites the given file. The clear is applied in its own Editor before the
     * put batch, so nothing from a previous user survives, including keys this method does not
     * write.
     */
    private fun storeUserInPreferences(preferences: SharedPreferences, user: User?) {
        preferences.edit().clear().apply()

        preferences.edit().apply {
            // The !! is the only null check here and throws after the clear above has already been
            // applied.
            putInt(ID_KEY, user!!.id)
            putString(FULL_NAME_KEY, user.fullName)
            putString(FIRST_NAME_KEY, user.firstName)
            putString(LAST_NAME_KEY, user.lastName)
            putString(USERNAME_KEY, user.username)
            putString(EMAIL_KEY, user.email)
            putString(LOCATION_KEY, user.location)
            putString(CURRENCY_KEY, user.currency)
            putBoolean(SPOTLIGHTED_KEY, user.spotlighted)
            putInt(FOLLOWED_TOTAL, user.followingCount)
            putInt(FOLLOWER_TOTAL, user.followerCount)
            putString(CURRENCY_KEY, user.currency)
            putBoolean(SPOTLIGHTED_KEY, user.spotlighted)
            putString(STATUS, user.status)
            // Only this method writes API_KEY, so login and storeBiometricUser are the sole
            // sources of the stored key.
            putString(API_KEY, user.apiKey)
            putString(USER_TYPE, user.userType)
            putString(STATUS, user.status)
            putInt(YEARS_OF_MEMBERSHIP_KEY, user.yearsOfMembership)
            putBoolean(HAS_BOOKMARKED_EVER, user.hasBookmarkedEver())

            // Setting keys are written only when userSetting is present; otherwise they stay
            // absent after the clear and read back as false.
            user.userSetting?.apply {
                putBoolean(PUSH_ENABLED, isPushEnabled)
                putBoolean(ANNOUNCEMENTS_ENABLED, isAnnouncementsEnabled)
                putBoolean(APP_UPDATES_ENABLED, isAppUpdatesEnabled)
                putBoolean(CONTENT_ENABLED, isContentEnabled)
                putBoolean(FOLLOWERS_ENABLED, isFollowersEnabled)
                putBoolean(INACTIVITY_ENABLED, isInactivityEnabled)
                putBoolean(PRIVATE_PROFILE, isPrivateProfile)
                putBoolean(TERMS_ACCEPTED, isAcceptedTerms)
                putBoolean(HAS_ONBOARDED_INTERESTS, hasOnboardedInterests())
                putBoolean(HIDE_LOCATION, isHideLocation)
                putBoolean(HIDE_COMPANY_NAME, isHideCompanyName)
                putBoolean(HIDE_MEMBERSHIP, isHideMembership)
                putBoolean(HIDE_STATUS, isHideStatus)
                putBoolean(PHOTO_ENABLED, isPhotoEnabled)
                putBoolean(BIO_ENABLED, isBioEnabled)
                putBoolean(LOCATION_ENABLED, isLocationEnabled)
                putBoolean(MEMBER_DIRECTORY_ENABLED, isMemberDirectoryEnabled)
                putBoolean(EMAIL_ENABLED, isEmailEnabled)
                putBoolean(PHONE_ENABLED, isPhoneEnabled)
                putBoolean(OFFICE_ENABLED, isOfficePhoneEnabled)
                putBoolean(MOBILE_ENABLED, isMobilePhoneEnabled)
                putBoolean(HOME_ENABLED, isHomePhoneEnabled)
                putBoolean(WEBSITE_ENABLED, isWebsiteEnabled)
                putBoolean(YEARS_IN_THE_BUSINESS_ENABLED, isYearsInTheBusinessEnabled)
                putBoolean(DESIGNATIONS_ENABLED, isDesignationsEnabled)
                putBoolean(PRIMARY_COMPANY_ENABLED, isPrimaryCompanyEnabled)
                putBoolean(BROKER_DEALER_ENABLED, isBrokerDealerEnabled)
                putBoolean(AGENCY_ENABLED, isAgencyEnabled)
                putBoolean(PERSONAL_COMPANY_ENABLED, isPersonalCompanyEnabled)
                putBoolean(BUSINESS_TYPE_ENABLED, isBusinessTypeEnabled)
                putBoolean(KNOWLEDGE_AREAS_ENABLED, isKnowledgeAreasEnabled)
                putBoolean(TAGS_ENABLED, isTagsEnabled)
                putBoolean(YEARS_OF_MEMBERSHIP_ENABLED, isYearsOfMembershipEnabled)
                putBoolean(MENTORSHIP_ENABLED, isMentorshipEnabled)
                putBoolean(MEETING_ATTENDANCE_ENABLED, isMeetingAttendanceEnabled)
                putBoolean(STUDY_GROUP_ENABLED, isStudyGroupEnabled)
                putBoolean(PREFERRED_LANGUAGE_ENABLED, isPreferredLanguageEnabled)
                putBoolean(ADDITIONAL_LANGUAGES_ENABLED, isAdditionalLanguagesEnabled)
                putBoolean(SHARE_MY_ACTIVITY_ENABLED, isShareActivityEnabled)
                putBoolean(SHOW_NEARBY_ENABLED, isShowNearbyEnabled)
                putBoolean(PRODUCTION_TRACKER_ENABLED, isProductionTrackerEnabled)
                putBoolean(RESPONSES_ENABLED, isResponsesEnabled)
                putBoolean(WEEKLY_FOCUS_ENABLED, isWeeklyFocusEnabled)
            }
            // IMAGE_URL is written only for a non-null small URL, so a missing image leaves the
            // key absent after the clear.
            user.imageInfo?.let {
                if (it.mobileSmallUrl != null) {
                    putString(IMAGE_URL, it.mobileSmallUrl)
                }
            }
        }.apply()
    }

    /**
     * Builds a new User from whatever keys exist, using defaults for absent ones: 0 for ints, null
     * for strings, false for flags and "USD" for currency. A User field that must survive a round
     * trip has to be written by storeUserInPreferences and read here under the same key.
     */
    private fun getUserInPreferences(preferences: SharedPreferences): User {
        val user = User()
        user.id = preferences.getInt(ID_KEY, 0)
        user.fullName = preferences.getString(FULL_NAME_KEY, null)
        user.firstName = preferences.getString(FIRST_NAME_KEY, null)
        user.lastName = preferences.getString(LAST_NAME_KEY, null)
        user.username = preferences.getString(USERNAME_KEY, null)
        user.email = preferences.getString(EMAIL_KEY, null)
        user.location = preferences.getString(LOCATION_KEY, null)
        user.followingCount = preferences.getInt(FOLLOWED_TOTAL, 0)
        user.followerCount = preferences.getInt(FOLLOWER_TOTAL, 0)
        user.currency = preferences.getString(CURRENCY_KEY, "USD")
        user.spotlighted = preferences.getBoolean(SPOTLIGHTED_KEY, false)
        user.status = preferences.getString(STATUS, null)
        user.apiKey = preferences.getString(API_KEY, null)
        user.userType = preferences.getString(USER_TYPE, null)

        // Always attaches a UserSetting, even when the file holds no setting keys, so readers of
        // `user` get a non-null settings object with all flags false.
        user.userSetting = createUserSetting(preferences)

        // imageInfo is assigned only when a URL is stored; otherwise it keeps whatever the User
        // constructor sets.
        preferences.getString(IMAGE_URL, null)?.let {
            user.imageInfo = ImageInfo(preferences.getString(IMAGE_URL, null))
        }

        user.yearsOfMembership = preferences.getInt(YEARS_OF_MEMBERSHIP_KEY, 0)
        // Written through the setter because the value is exposed as hasBookmarkedEver() rather
        // than a plain property.
        user.setHasBookmarkedEver(preferences.getBoolean(HAS_BOOKMARKED_EVER, false))
        return user
    }

    /**
     * Every flag defaults to false when its key is absent, for example after a login whose user
     * had no userSetting.
     */
    private fun createUserSetting(preferences: SharedPreferences) = UserSetting().apply {
        isPushEnabled = preferences.getBoolean(PUSH_ENABLED, false)
        isAnnouncementsEnabled = preferences.getBoolean(ANNOUNCEMENTS_ENABLED, false)
        isAppUpdatesEnabled = preferences.getBoolean(APP_UPDATES_ENABLED, false)
        isContentEnabled = preferences.getBoolean(CONTENT_ENABLED, false)
        isFollowersEnabled = preferences.getBoolean(FOLLOWERS_ENABLED, false)
        isInactivityEnabled = preferences.getBoolean(INACTIVITY_ENABLED, false)
        isPrivateProfile = preferences.getBoolean(PRIVATE_PROFILE, false)
        isAcceptedTerms = preferences.getBoolean(TERMS_ACCEPTED, false)
        isHasOnboardedInterests = preferences.getBoolean(HAS_ONBOARDED_INTERESTS, false)
        isHideLocation = preferences.getBoolean(HIDE_LOCATION, false)
        isHideCompanyName = preferences.getBoolean(HIDE_COMPANY_NAME, false)
        isHideMembership = preferences.getBoolean(HIDE_MEMBERSHIP, false)
        isHideStatus = preferences.getBoolean(HIDE_STATUS, false)
        isPhotoEnabled = preferences.getBoolean(PHOTO_ENABLED, false)
        isBioEnabled = preferences.getBoolean(BIO_ENABLED, false)
        isLocationEnabled = preferences.getBoolean(LOCATION_ENABLED, false)
        isMemberDirectoryEnabled = preferences.getBoolean(MEMBER_DIRECTORY_ENABLED, false)
        isPhoneEnabled = preferences.getBoolean(PHONE_ENABLED, false)
        isOfficePhoneEnabled = preferences.getBoolean(OFFICE_ENABLED, false)
        isMobilePhoneEnabled = preferences.getBoolean(MOBILE_ENABLED, false)
        isHomePhoneEnabled = preferences.getBoolean(HOME_ENABLED, false)
        isEmailEnabled = preferences.getBoolean(EMAIL_ENABLED, false)
        isWebsiteEnabled = preferences.getBoolean(WEBSITE_ENABLED, false)
        isYearsInTheBusinessEnabled = preferences.getBoolean(YEARS_IN_THE_BUSINESS_ENABLED, false)
        isDesignationsEnabled = preferences.getBoolean(DESIGNATIONS_ENABLED, false)
        isPrimaryCompanyEnabled = preferences.getBoolean(PRIMARY_COMPANY_ENABLED, false)
        isBrokerDealerEnabled = preferences.getBoolean(BROKER_DEALER_ENABLED, false)
        isAgencyEnabled = preferences.getBoolean(AGENCY_ENABLED, false)
        isPersonalCompanyEnabled = preferences.getBoolean(PERSONAL_COMPANY_ENABLED, false)
        isBusinessTypeEnabled = preferences.getBoolean(BUSINESS_TYPE_ENABLED, false)
        isKnowledgeAreasEnabled = preferences.getBoolean(KNOWLEDGE_AREAS_ENABLED, false)
        isTagsEnabled = preferences.getBoolean(TAGS_ENABLED, false)
        isYearsOfMembershipEnabled = preferences.getBoolean(YEARS_OF_MEMBERSHIP_ENABLED, false)
        isMentorshipEnabled = preferences.getBoolean(MENTORSHIP_ENABLED, false)
        isMeetingAttendanceEnabled = preferences.getBoolean(MEETING_ATTENDANCE_ENABLED, false)
        isStudyGroupEnabled = preferences.getBoolean(STUDY_GROUP_ENABLED, false)
        isPreferredLanguageEnabled = preferences.getBoolean(PREFERRED_LANGUAGE_ENABLED, false)
        isAdditionalLanguagesEnabled = preferences.getBoolean(ADDITIONAL_LANGUAGES_ENABLED, false)
        isShareActivityEnabled = preferences.getBoolean(SHARE_MY_ACTIVITY_ENABLED, false)
        isShowNearbyEnabled = preferences.getBoolean(SHOW_NEARBY_ENABLED, false)
        isProductionTrackerEnabled = preferences.getBoolean(PRODUCTION_TRACKER_ENABLED, false)
        isResponsesEnabled = preferences.getBoolean(RESPONSES_ENABLED, false)
        isWeeklyFocusEnabled = preferences.getBoolean(WEEKLY_FOCUS_ENABLED, false)
    }

    /**
     * These strings are the key names stored in both files; renaming one makes previously saved
     * values read back as defaults.
     */
    companion object {
        private const val AUTH_PREFS_NAME = "AUTH_PREFS_NAME"
        private const val BIOMETRIC_AUTH_PREFS_NAME = "BIOMETRIC_AUTH_PREFS_NAME"
        /**
         * Passed as the file mode; 0 is the value of Context.MODE_PRIVATE.
         */
        private const val PRIVATE_MODE = 0
        private const val ID_KEY = "ID_KEY"
        private const val FULL_NAME_KEY = "FULL_NAME_KEY"
        private const val FIRST_NAME_KEY = "FIRST_NAME_KEY"
        private const val LAST_NAME_KEY = "LAST_NAME_KEY"
        private const val USERNAME_KEY = "USERNAME_KEY"
        private const val EMAIL_KEY = "EMAIL_KEY"
        private const val LOCATION_KEY = "LOCATION_KEY"
        private const val CURRENCY_KEY = "CURRENCY_KEY"
        private const val SPOTLIGHTED_KEY = "SPOTLIGHTED_KEY"
        private const val PUSH_ENABLED = "PUSH_ENABLED"
        private const val ANNOUNCEMENTS_ENABLED = "ANNOUNCEMENTS_ENABLED"
        private const val APP_UPDATES_ENABLED = "APP_UPDATES_ENABLED"
        private const val CONTENT_ENABLED = "CONTENT_ENABLED"
        private const val FOLLOWERS_ENABLED = "FOLLOWERS_ENABLED"
        private const val INACTIVITY_ENABLED = "INACTIVITY_ENABLED"
        private const val STATUS = "STATUS"
        private const val USER_TYPE = "USER_TYPE"
        private const val PRIVATE_PROFILE = "PRIVATE_PROFILE"
        private const val HIDE_LOCATION = "HIDE_LOCATION"
        private const val HIDE_COMPANY_NAME = "HIDE_COMPANY_NAME"
        private const val HIDE_STATUS = "HIDE_STATUS"
        private const val HIDE_MEMBERSHIP = "HIDE_MEMBERSHIP"
        private const val PHOTO_ENABLED = "PHOTO_ENABLED"
        private const val BIO_ENABLED = "BIO_ENABLED"
        private const val LOCATION_ENABLED = "LOCATION_ENABLED"
        private const val MEMBER_DIRECTORY_ENABLED = "MEMBER_DIRECTORY_ENABLED"
        private const val PHONE_ENABLED = "PHONE_ENABLED"
        private const val OFFICE_ENABLED = "OFFICE_ENABLED"
        private const val MOBILE_ENABLED = "MOBILE_ENABLED"
        private const val HOME_ENABLED = "HOME_ENABLED"
        private const val EMAIL_ENABLED = "EMAIL_ENABLED"
        private const val WEBSITE_ENABLED = "WEBSITE_ENABLED"
        private const val YEARS_IN_THE_BUSINESS_ENABLED = "YEARS_IN_THE_BUSINESS_ENABLED"
        private const val DESIGNATIONS_ENABLED = "DESIGNATIONS_ENABLED"
        private const val PRIMARY_COMPANY_ENABLED = "PRIMARY_COMPANY_ENABLED"
        private const val BROKER_DEALER_ENABLED = "BROKER_DEALER_ENABLED"
        private const val AGENCY_ENABLED = "AGENCY_ENABLED"
        private const val PERSONAL_COMPANY_ENABLED = "PERSONAL_COMPANY_ENABLED"
        private const val BUSINESS_TYPE_ENABLED = "BUSINESS_TYPE_ENABLED"
        private const val KNOWLEDGE_AREAS_ENABLED = "KNOWLEDGE_AREAS_ENABLED"
        private const val TAGS_ENABLED = "TAGS_ENABLED"
        private const val YEARS_OF_MEMBERSHIP_ENABLED = "YEARS_OF_MEMBERSHIP_ENABLED"
        private const val MENTORSHIP_ENABLED = "MENTORSHIP_ENABLED"
        private const val MEETING_ATTENDANCE_ENABLED = "MEETING_ATTENDANCE_ENABLED"
        private const val STUDY_GROUP_ENABLED = "STUDY_GROUP_ENABLED"
        private const val PREFERRED_LANGUAGE_ENABLED = "PREFERRED_LANGUAGE_ENABLED"
        private const val ADDITIONAL_LANGUAGES_ENABLED = "ADDITIONAL_LANGUAGES_ENABLED"
        private const val SHARE_MY_ACTIVITY_ENABLED = "SHARE_MY_ACTIVITY_ENABLED"
        private const val SHOW_NEARBY_ENABLED = "SHOW_NEARBY_ENABLED"
        private const val PRODUCTION_TRACKER_ENABLED = "PRODUCTION_TRACKER_ENABLED"
        private const val RESPONSES_ENABLED = "RESPONSES_ENABLED"
        private const val WEEKLY_FOCUS_ENABLED = "WEEKLY_FOCUS_ENABLED"
        private const val IMAGE_URL = "IMAGE_URL"
        private const val FOLLOWED_TOTAL = "FOLLOWED_TOTAL"
        private const val FOLLOWER_TOTAL = "FOLLOWER_TOTAL"
        private const val YEARS_OF_MEMBERSHIP_KEY = "YEARS_OF_MEMBERSHIP_KEY"
        private const val API_KEY = "API_KEY"
        private const val TERMS_ACCEPTED = "TERMS_ACCEPTED"
        private const val HAS_ONBOARDED_INTERESTS = "HAS_ONBOARDED_INTERESTS"
        private const val HAS_BOOKMARKED_EVER = "HAS_BOOKMARKED_EVER"
        /**
         * Both biometric flags live only in the biometric file; clearBiometricUser rewrites them
         * after clearing, so they are never left absent by that call.
         */
        private const val BIOMETRIC_SHOW_BIOMETRIC_PROMPT = "BIOMETRIC_SHOW_BIOMETRIC_PROMPT"
        private const val BIOMETRIC_USER_EXISTS = "BIOMETRIC_USER_EXISTS"
    }
}
