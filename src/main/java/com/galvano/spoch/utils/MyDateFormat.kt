/*
 * Formats and parses dates with Joda-Time: display strings use the device's default time zone and
 * a Japanese locale, ISO strings are written and read in UTC, and daysUntil builds on parseDate to
 * count whole days to a future timestamp.
 */
package com.galvano.spoch.utils

import android.content.Context
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Helpers for parsing and formatting dates.
 */
object MyDateFormat {
    @JvmStatic
    fun format(pattern: String?, date: Date): String {
        return DateTime(date, DateTimeZone.getDefault())
            .toString(pattern, Locale.JAPAN)
    }

    @JvmStatic
    fun formatIso(date: Date?): String = DateTime(date, DateTimeZone.UTC).toString(
        "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'", Locale.JAPAN)


    @JvmStatic
    fun parseDate(date: String): Date = DateTime(date, DateTimeZone.UTC).toDate()

    @JvmStatic
    fun formatLocalized(date: Date, context: Context): String {
        val pattern = if (LocaleUtils.isJapanese(context)) "yyyy年MM月dd日" else "yyyy/MM/dd"
        return format(pattern, date)
    }

    @JvmStatic
    fun daysUntil(dateString: String?): Long {
        if (dateString.isNullOrBlank()){
            return (-1);
        }

        val convertedEvaluationDate = parseDate(dateString)

        val todaysDate = Calendar.getInstance().timeInMillis

        // Past dates return the same -1 as a missing string.
        if (convertedEvaluationDate.time < todaysDate) {
            return -1
        }

        // Whole days come from integer division, which truncates: 36 hours ahead gives 129,600,000
        // ms / 86,400,000 = 1.
        return (convertedEvaluationDate.time - todaysDate) / (60 * 60 * 1000 * 24L)
    }

    const val defaultValue = 0
}
