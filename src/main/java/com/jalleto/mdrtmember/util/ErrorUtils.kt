/*
 * Turns network failures into user feedback: handleError shows a toast or starts an account action
 * on a BaseActivity, while getErrorMessage only works out the text. Both use the first entry of an
 * errors array from a JSON error body when present, and fall back to the unknown-error string when
 * the body is missing or cannot be parsed. Timeouts map to the no-connection message.
 */
package com.jalleto.mdrtmember.util

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import java.net.SocketTimeoutException
import org.json.JSONObject

/**
 * Utility to show and handle API network request, response errors
 */
object ErrorUtils {
    private val TAG = ErrorUtils::class.java.simpleName
    /**
     * Handle the error appropriately and tell us if we should continue or stop execution
     */
    @JvmStatic
    fun handleError(activity: Activity?, err: Throwable?): Boolean {
        // Any other activity, null included, gets no feedback; every path of this method returns
        // false.
        if (activity !is BaseActivity) {
            return false
        }
        if (err is SocketTimeoutException) {
            showError(activity, R.string.error_no_connection)
            logError(err)
        } else if (err is HttpException) {
            when (err.code()) {
                400 -> try {
                    // A missing or unreadable 400 error body falls back to the unknown error
                    // message.
                    val body = err.response().errorBody()!!
                    // string() consumes the response body, so it can be read only once.
                    val bodyString = body.string()
                    val responseJSON = JSONObject(bodyString)
                    // If errors[0] equals the app-deprecation string, the deprecation screen is
                    // shown instead of a toast; a 400 body without errors shows nothing and is
                    // only logged.
                    if (responseJSON.has("errors")) {
                        val jsonArray = responseJSON.getJSONArray("errors")
                        val apiError = jsonArray[0].toString()
                        if(apiError == activity.getString(R.string.app_deprecation_alert)){
                            activity.showAppDeprecated()
                        } else {
                            showError(activity, jsonArray[0].toString())
                        }
                    } else {
                        logError(err)
                    }
                } catch (e: Exception) {
                    showError(activity, R.string.error_unknown)
                    logError(e)
                }
                // 401 clears the session and returns home; 403 goes to the revoke-access flow
                // without logging.
                401 -> {
                    logError(err)
                    activity.logoutAndRedirectHome()
                }
                403 -> {
                    activity.logoutAndGoToRevokeAccess()
                }
                else -> try {
                    // Any other status shows errors[0] when present, otherwise the unknown-error
                    // message; a null body fails the !! and is caught like a parse failure.
                    val body = err.response().errorBody()!!
                    val bodyString = body.string()
                    val responseJSON = JSONObject(bodyString)
                    if (responseJSON.has("errors")) {
                        val jsonArray = responseJSON.getJSONArray("errors")
                        showError(activity, jsonArray[0].toString())
                    } else {
                        showError(activity, R.string.error_unknown)
                    }
                    logError(bodyString)
                } catch (e: Exception) {
                    showError(activity, R.string.error_unknown)
                    logError(e)
                }

            }
        } else {
            showError(activity, R.string.error_unknown)
            logError(err)
        }
        return false
    }

    /**
     * Returns the message to show the user for the given error
     */
    @JvmStatic
    fun getErrorMessage(activity: Activity, err: Throwable): String {
        // Unlike handleError, this never branches on the status code, so 401, 403 and deprecation
        // get no special handling; a non-BaseActivity gets the unknown-error text without logging.
        if (activity !is BaseActivity) {
            return activity.getString(R.string.error_unknown)
        }

        var msg: String
        if (err is SocketTimeoutException) {
            msg = activity.getString(R.string.error_no_connection)
            logError(err)
        } else if (err is HttpException) {
            try {
                val body = err.response().errorBody()!!
                val bodyString = body.string()
                val responseJSON = JSONObject(bodyString)
                logError(bodyString)
                // Only errors[0] is used; later entries in the array are ignored.
                msg = if (responseJSON.has("errors")) {
                    val jsonArray = responseJSON.getJSONArray("errors")
                    jsonArray[0].toString()
                } else {
                    activity.getString(R.string.error_unknown)
                }
            } catch (e: Exception) {
                logError(e)
                msg = activity.getString(R.string.error_unknown)
            }

        } else {
            logError(err)
            return activity.getString(R.string.error_unknown)
        }
        return msg
    }

    private fun logError(err: Throwable?) {
    }

    private fun logError(responseJSON: String) {
    }

    /**
     * Resolves the string resource and delegates to the String overload, which shows a long toast.
     */
    @JvmStatic
    fun showError(context: Context, message: Int) {
        showError(context, context.getString(message))
    }

    @JvmStatic
    fun showError(context: Context?, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

}
