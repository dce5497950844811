/*
 * String helpers for display text: user initials, short counts, website hosts and URLs, phone
 * numbers and full names, plus setting HTML with a custom tag handler on a TextView. Several
 * methods take a Context only to read format strings from resources, so the exact layout depends
 * on those resources.
 */
package com.jalleto.mdrtmember.util

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.User
import java.net.URI
import java.util.Locale

object StringUtil {
    @JvmStatic
    fun getUserInitials(c: Context, u: User): String {
        // Each initial is the first character, upper-cased in the default locale. A null or empty
        // name adds an empty string to the formatted result.
        val firstInitial = if (!TextUtils.isEmpty(u.firstName)) u.firstName!![0].toString().uppercase(Locale.getDefault()) else ""
        val lastInitial = if (!TextUtils.isEmpty(u.lastName)) u.lastName!![0].toString().uppercase(Locale.getDefault()) else ""
        return c.getString(R.string.user_initials, firstInitial, lastInitial)
    }

    @JvmStatic
    fun getIntAsString(c: Context, i: Int): String {
        return c.getString(R.string.generic_int_to_string, i)
    }

    @JvmStatic
    fun applyHtmlTagHandler(textView: TextView, htmlString: String?, tagHandler: Html.TagHandler?) {
        // FROM_HTML_MODE_LEGACY keeps the older block spacing. No ImageGetter is passed, and the
        // same tag handler is used on both API paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(
                htmlString, Html.FROM_HTML_MODE_LEGACY,
                null, tagHandler
            )
        } else {
            textView.text = Html.fromHtml(htmlString, null, tagHandler)
        }
    }

    fun getProfileDisplayCount(count: Int): String {
        val countText: String
        // Counts above 999 are cut down to whole thousands: 1999 gives "1K+" and 12500 gives
        // "12K+". 999 and any negative count are printed as they are.
        countText = if (count <= 999) {
            count.toString()
        } else {
            val displayCount = count / 1000
            "${displayCount}K+"
        }
        return countText
    }

    @JvmStatic
    fun parseWebsite(website: String?): String {
        var host = ""
        if (!TextUtils.isEmpty(website)) {
            try {
                host = if (website!!.startsWith("http://") || website.startsWith("https://")) {
                    URI.create(website).toURL().host
                } else {
                    URI.create("http://$website").toURL().host
                }
            } catch (e: Exception) {
                Log.e(StringUtil::class.java.simpleName, e.message!!)
            }
        }

        return host
    }

    @JvmStatic
    fun getQualifiedURLFromWebsite(website: String): String {
        // Text that already has a scheme is returned unchanged, even if it would not parse.
        return if (website.startsWith("http://") || website.startsWith("https://")) {
            website
        } else {
            // URI.create throws IllegalArgumentException on characters that are not allowed, and
            // then the scheme is simply prefixed to the text as given.
            try {
                URI.create("http://$website").toString()
            } catch (e: IllegalArgumentException) {
                "http://$website"
            }
        }
    }

    fun isNullOrEmpty(value: String?): Boolean {
        return value == null || "" == value
    }

    @JvmStatic
    fun formatPhoneNumber(
        context: Context, countryCode: String?, areaCode: String?,
        phoneNumber: String?, extension: String?
    ): String {
        val builder = StringBuilder()
        // Each part is added only when present. "1", "555", "0100", "22" gives "+ 1 (555) 0100
        // <extension label> 22". A number alone gives just that number.
        if (!isNullOrEmpty(countryCode)) {
            builder.append("+ ")
                .append(countryCode)
                .append(" ")
        }
        if (!isNullOrEmpty(areaCode)) {
            builder.append("(")
                .append(areaCode)
                .append(") ")
        }
        if (!isNullOrEmpty(phoneNumber)) {
            builder.append(phoneNumber)
        }

        if (!isNullOrEmpty(extension)) {
            builder.append(" ")
                .append(context.getString(R.string.contact_extension))
                .append(" ")
                .append(extension)
        }

        return builder.toString()
    }

    fun getFullNameWithLocalLanguage(
        context: Context,
        nickname: String?,
        firstName: String?,
        lastName: String?,
        suffix: String?,
        localPreferredName: String?
    ): String {
        val fullName = StringBuilder()
        // When the local preferred name equals the first and last name joined by one space, it
        // replaces the built name, so the same name is not shown twice.
        val areNamesTheSame = localPreferredName != null && localPreferredName == "$firstName $lastName"
        if (areNamesTheSame) {
            fullName.append(localPreferredName)
        } else {
            // A non-empty nickname takes the place of the first name.
            if (!nickname.isNullOrEmpty()) {
                //use nickname
                fullName.append(nickname).append(" ")
            } else if (firstName != null) {
                //use first name
                fullName.append(firstName).append(" ")
            }
            if (lastName != null) {
                fullName.append(lastName)
            }
        }

        if (!suffix.isNullOrEmpty()) {
            fullName.append(" ").append(suffix)
        }
        // The local name is added in its resource format only when it adds something: it must be
        // non-empty and differ from the nickname, first name, last name and combined name.
        // Nickname "Bob", first "Robert", last "Lee", suffix "Jr", local "Rob" gives "Bob Lee Jr"
        // followed by the formatted "Rob".
        if (localPreferredName != null && !areNamesTheSame && localPreferredName.isNotEmpty() && localPreferredName != nickname && localPreferredName != firstName && localPreferredName != lastName) {
            fullName.append(" ")
                .append(
                    context.getString(
                        R.string.local_preferred_name_formatted,
                        localPreferredName
                    )
                )
        }
        return fullName.toString()
    }
}
