/*
 * Formats two yyyy-MM-dd strings as a localized date range through Android's DateUtils, or returns
 * null when either is missing.
 */
package com.jalleto.mdrtmember.util

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Formatter
import java.util.Locale

/**
 * Utility for date manipulation
 */
class DateUtil {
    companion object {
        @SuppressLint("SimpleDateFormat")
        fun formatDateRange(context: Context, startDate: String?, endDate: String?, flags: Int): String? {
            // A string that does not match the pattern makes parse throw ParseException to the
            // caller.
            if(startDate.isNullOrEmpty() || endDate.isNullOrEmpty()){
                return null
            }
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val startMilliseconds = dateFormat.parse(startDate)?.time
            val endMilliseconds = dateFormat.parse(endDate)?.time

            if(startMilliseconds == null || endMilliseconds == null){
                return null
            }

            // DateUtils treats the end as exclusive, so adding 1 ms keeps the end day in the
            // range; equal dates give one day rather than an empty range. Parsing uses Locale.US,
            // output the device locale.
            return DateUtils.formatDateRange(context,
                Formatter(StringBuilder(50), Locale.getDefault()),
                startMilliseconds,
                endMilliseconds + 1, flags).toString()
        }
    }
}
