/*
 * Converts between epoch times, Calendar, DatePicker values and "yyyy-MM-dd HH:mm:ss" strings, and
 * renders them as formatted dates or relative labels such as "Today at", "3 days ago" or "2w". The
 * string parsers read UTC where they set it and otherwise the default zone, then pass milliseconds
 * to the Long formatters, which format in the default zone. Relative labels take the millisecond
 * gap to the current clock and divide it into seconds, minutes, hours, days, weeks, 31-day months
 * and 12-month years. A when then matches that gap from the largest unit down. Most functions
 * catch failures and return null or an empty string; String.toDueDate and toDueDateNew let parse
 * errors propagate.
 */
package tech.jalvilia.goodwork.app.utils

import android.text.format.DateUtils
import android.widget.DatePicker

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

/**
 * Calendar.getInstance starts at the current moment and set only replaces the date fields, so the
 * result is the picked day at the current time of day.
 */
fun DatePicker.getDate(): Date {
    val calendar = Calendar.getInstance().apply {
        set(year, month, dayOfMonth)
    }
    return calendar.time
}

fun DatePicker.getFormattedDate(format: String): String {
    val calendar = Calendar.getInstance().apply {
        set(year, month, dayOfMonth)
    }
    // An English locale keeps month and day names in English whatever the device language.
    return SimpleDateFormat(format, Locale("EN")).format(calendar.time)
}

fun Calendar.toFormatInLocalTimezone(format: String): String? {
    return try {
        val sdf = SimpleDateFormat(format, Locale("EN"))
        sdf.timeZone = TimeZone.getDefault()
        sdf.format(this.time)
    } catch (e: Exception) {
        null
    }
}

/**
 * Differs from the local variant only in the UTC zone; for example, a Calendar at 01:30 in a UTC+2
 * zone with "HH:mm" gives "23:30" here but "01:30" there.
 */
fun Calendar.toFormatInLocalUTCTimezone(format: String): String? {
    return try {
        val sdf = SimpleDateFormat(format, Locale("EN"))
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        sdf.format(this.time)
    } catch (e: Exception) {
        null
    }
}

/**
 * A null receiver leaves the Calendar at the current time; otherwise the value is read as epoch
 * milliseconds.
 */
fun Long?.getCalendar(): Calendar {
    return Calendar.getInstance().apply {
        this@getCalendar?.let { time = Date(it) }
    }
}

fun isSameDay(c1: Long?, c2: Long?) : Boolean {
    // Null arguments are treated as epoch 0, and a false result logs both dates.
    return DateUtil.isEqualsTwoDatesWithoutTimes(Date(c1 ?: 0),Date(c2 ?: 0))
        .apply {
            if (!this){
                Timber.d("Date(c1 ?: 0) ${Date(c1 ?: 0)}")
                Timber.d("Date(c2 ?: 0) ${Date(c2 ?: 0)}")
            }
        }
}


fun Long.toFormatInLocalTimezone(format: String): String? {
    return try {
        // The Calendar's own time zone does not affect the output, because the Calendar extension
        // formats the instant with a formatter set to the default zone.
        Calendar.getInstance().apply { time = Date(this@toFormatInLocalTimezone) }
            .apply { timeZone = TimeZone.getDefault() }.toFormatInLocalTimezone(format)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Parses in the device locale and default zone; input that does not match the pattern returns
 * null.
 */
fun String.toDate(): Date? {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdf.parse(this)
    } catch (t: Throwable) {
        null
    }
}

/**
 * Reads the string as UTC and returns epoch seconds, not milliseconds; for example, "1970-01-01
 * 00:01:00" gives 60.
 */
fun String.toTimestamp(): Long? {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        sdf.parse(this).time / 1000
    } catch (t: Throwable) {
        null
    }
}

/**
 * Reads the same pattern in the default zone and returns milliseconds, so it differs from
 * toTimestamp both in zone and by a factor of 1000.
 */
fun String.toTimestampWithoutUTC(): Long? {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        sdf.parse(this).time
    } catch (t: Throwable) {
        null
    }
}

/**
 * Parses with fromFormat and re-renders with toFormat, both in English and the default zone; for
 * example, "14:05" from "HH:mm" to "hh:mm a" gives "02:05 PM".
 */
fun String.formatToFormat(
    fromFormat: String,
    toFormat: String
): String? {
    return try {
        val dateFormatShort = SimpleDateFormat(fromFormat, Locale.ENGLISH)
        val dateOldFormat: Date = dateFormatShort.parse(this)
        val filedCalendar = Calendar.getInstance()
        filedCalendar.setTime(dateOldFormat)
        SimpleDateFormat(toFormat, Locale.ENGLISH).format(dateOldFormat)
    } catch (t: Throwable) {
        Timber.d("formatToFormat Throwable ${t.message}")
        null
    }
}


/**
 * Reads the string as UTC, then labels it against local calendar days as today, tomorrow,
 * yesterday, or otherwise weekday, day and month, with times shown in the default zone. A
 * malformed string throws ParseException.
 */
@Throws(ParseException::class)
fun String.toDueDate(): String? {
    var res: String?
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    Timber.d("toDueDate $this")
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    val currentTimeMillis = sdf.parse(this).time
    Calendar.getInstance().time
    val tomorrow = Calendar.getInstance().apply {
        add(Calendar.DATE, 1)
    }
    val yesterday = Calendar.getInstance().apply {
        add(Calendar.DATE, -1)
    }

    res = when {
        // Today is tested before the tomorrow and yesterday comparisons, which use Calendars
        // shifted by one day from now.
        DateUtils.isToday(currentTimeMillis) -> {
            "Today at ${currentTimeMillis.toFormatInLocalTimezone("hh:mm a")}"
        }
        DateUtil.isEqualsTwoDatesWithoutTimes(
            Date(currentTimeMillis), Date(
                tomorrow.time.time
            )
        ) -> {
            "Tomorrow  at ${currentTimeMillis.toFormatInLocalTimezone("hh:mm a")}"
        }
        DateUtil.isEqualsTwoDatesWithoutTimes(
            Date(currentTimeMillis), Date(
                yesterday.time.time
            )
        ) -> {
            "Yesterday  at ${currentTimeMillis.toFormatInLocalTimezone("hh:mm a")}"
        }
        else -> {
            currentTimeMillis.toFormatInLocalTimezone("EEE d MMM, 'at' hh:mm a").toString()
        }
    }
    Timber.d("res $res")
    return res
}


/**
 * Returns the local day of month, with the abbreviated month added only when isNeedMonth is true;
 * a null isNeedMonth counts as false.
 */
fun String.toDueDateNew(
    isNeedMonth: Boolean? = true
): String {
    var res: String
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    Timber.d("toDueDate $this")
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    // There is no try here, so a malformed string throws to the caller.
    val currentTimeMillis = sdf.parse(this).time

    res = when {
        isNeedMonth == true -> currentTimeMillis.toFormatInLocalTimezone("d MMM").toString()
        else -> currentTimeMillis.toFormatInLocalTimezone("d").toString()
    }
    Timber.d("res $res")
    return res
}


fun Long.toDate(): Date? {
    val calendar = Calendar.getInstance()
    return calendar.apply { timeInMillis = this@toDate }.time
}

/**
 * Applies the same labelling as String.toDueDate, but the receiver is already epoch milliseconds,
 * so there is no parsing or UTC step.
 */
fun Long.toDueDate(): String? {
    var res: String?
    val tomorrow = Calendar.getInstance().apply {
        add(Calendar.DATE, 1)
    }
    val yesterday = Calendar.getInstance().apply {
        add(Calendar.DATE, -1)
    }

    res = when {
        DateUtils.isToday(this) -> {
            "Today at ${this.toFormatInLocalTimezone("hh:mm a")}"
        }
        DateUtil.isEqualsTwoDatesWithoutTimes(
            Date(this), Date(
                tomorrow.time.time
            )
        ) -> {
            "Tomorrow  at ${this.toFormatInLocalTimezone("hh:mm a")}"
        }
        DateUtil.isEqualsTwoDatesWithoutTimes(
            Date(this), Date(
                yesterday.time.time
            )
        ) -> {
            "Yesterday  at ${this.toFormatInLocalTimezone("hh:mm a")}"
        }
        else -> {
            this.toFormatInLocalTimezone("EEE d MMM, 'at' hh:mm a").toString()
        }
    }
    Timber.d("res $res")
    return res
}



// Receiver is a timestamp in seconds.
fun Long.toLastSeenTime(): String? {
    return try {
        Timber.d("toLastSeenTime ${Calendar.getInstance().time.time}")
        Timber.d("toLastSeenTime ${this * 1000}")
        // The seconds receiver is scaled to milliseconds before subtracting from now, so a past
        // time gives a positive gap.
        val diff: Long = Calendar.getInstance().time.time - this * 1000
        Timber.d("diff $diff")
        val secondsAgo: Long = diff / 1000
        val minutesAgo: Long = secondsAgo / 60
        val hoursAgo: Long = minutesAgo / 60
        val daysAgo: Long = hoursAgo / 24
        // Months are fixed 31-day blocks and years are 12 of them; for example, 400 days gives
        // monthAgo 12 and yearAgo 1, so the label is "1 years ago".
        val monthAgo: Long = daysAgo / 31
        val yearAgo: Long = monthAgo / 12

        Timber.d("yearAgo $yearAgo")
        Timber.d("monthAgo $monthAgo")
        Timber.d("daysAgo $daysAgo")
        Timber.d("hoursAgo $hoursAgo")
        Timber.d("minutesAgo $minutesAgo")
        Timber.d("secondsAgo $secondsAgo")

        when {
            monthAgo >= 12 -> {
                "$yearAgo years ago"
            }
            daysAgo >= 31 -> {
                "$monthAgo month ago"
            }
            daysAgo >= 2 -> {
                "$daysAgo day(s) ago"
            }
            // A gap of at least an hour but under two days gives "Yesterday" if the time is not on
            // today's local date; for example, 90 minutes ago but before midnight gives
            // "Yesterday", and otherwise "1 hour(s) ago".
            minutesAgo >= 60 && !DateUtils.isToday(this * 1000) -> {
                "Yesterday"
            }
            minutesAgo >= 60 && DateUtils.isToday(this * 1000) -> {
                "$hoursAgo hour(s) ago"
            }
            // Under a minute falls to "seconds ago", as does a future timestamp, because every
            // count is then negative.
            secondsAgo >= 60 -> {
                "$minutesAgo minute(s) ago"
            }
            else -> {
                "seconds ago"
            }
        }
    } catch (e: java.lang.Exception) {
        null
    }
}

/**
 * Subtracts now from the receiver, so a future time gives a positive count and a past one a
 * negative count; division truncates, so 90 minutes ahead gives 1.
 */
fun Long.getHoursAgo() : Long {

    val diff: Long = this - Calendar.getInstance().time.time
    val secondsAgo: Long = diff / 1000
    val minutesAgo: Long = secondsAgo / 60
    val hoursAgo: Long = minutesAgo / 60
    Timber.d("minutesAgo $minutesAgo")
    Timber.d("getHoursAgo $hoursAgo")

    return hoursAgo

}

/**
 * Splits on past versus future; both results start with ": " and the future one adds "in ". For
 * example, about five and a half days ahead gives ": in 5 days".
 */
fun Long.toDueDateInList(): String? {
    return try {
        if (this < System.currentTimeMillis()) {
            val diff: Long = Calendar.getInstance().time.time - this
            val secondsAgo: Long = diff / 1000
            val millis: Long = diff / 1000
            val minutesAgo: Long = millis / 60
            val hoursAgo: Long = minutesAgo / 60
            val daysAgo: Long = hoursAgo / 24
            val weeksAgo: Long = daysAgo / 7
            val monthAgo: Long = daysAgo / 31
            val yearAgo: Long = monthAgo / 12
            // The calendar-day checks run before the numeric buckets, so times today or on the
            // previous local day show a clock time rather than a count.
            val yesterday = Calendar.getInstance().apply {
                add(Calendar.DATE, -1)
            }

            ": ${
                when {
                    DateUtils.isToday(this) -> {
                        "Today at ${this.toFormatInLocalTimezone("hh:mm a")}"
                    }
                    DateUtil.isEqualsTwoDatesWithoutTimes(
                        Date(this), Date(
                            yesterday.time.time
                        )
                    ) -> {
                        "Yesterday at ${this.toFormatInLocalTimezone("hh:mm a")}"
                    }
                    monthAgo >= 12 -> {
                        "$yearAgo years ago"
                    }
                    daysAgo >= 31 -> {
                        "$monthAgo month ago"
                    }
                    weeksAgo >= 1 -> {
                        "$weeksAgo weeks ago"
                    }
                    daysAgo >= 1 -> {
                        "$daysAgo days ago"
                    }
                    minutesAgo >= 60 -> {
                        "$hoursAgo hours ago"
                    }
                    else -> {
                        "0 hours ago"
                    }
                }
            }"
        } else {
            // The future branch reverses the subtraction so its counts stay positive.
            val diff: Long = this - Calendar.getInstance().time.time
            val secondsAgo: Long = diff / 1000
            val millis: Long = diff / 1000
            val minutesAgo: Long = millis / 60
            val hoursAgo: Long = minutesAgo / 60
            val daysAgo: Long = hoursAgo / 24
            val weeksAgo: Long = daysAgo / 7
            val monthAgo: Long = daysAgo / 31
            val yearAgo: Long = monthAgo / 12
            val tomorrow = Calendar.getInstance().apply {
                add(Calendar.DATE, 1)
            }

            ": in ${
                when {
                    DateUtils.isToday(this) -> {
                        "Today at ${this.toFormatInLocalTimezone("hh:mm a")}"
                    }
                    DateUtil.isEqualsTwoDatesWithoutTimes(
                        Date(this), Date(
                            tomorrow.time.time
                        )
                    ) -> {
                        "Tomorrow at ${this.toFormatInLocalTimezone("hh:mm a")}"
                    }
                    monthAgo >= 12 -> {
                        "$yearAgo years"
                    }
                    daysAgo >= 31 -> {
                        "$monthAgo month"
                    }
                    weeksAgo >= 1 -> {
                        "$weeksAgo weeks"
                    }
                    daysAgo >= 1 -> {
                        "$daysAgo days"
                    }
                    minutesAgo >= 60 -> {
                        "$hoursAgo hours"
                    }
                    else -> {
                        "0 hours"
                    }
                }
            }"
        }
    } catch (e: java.lang.Exception) {
        null
    }
}

/**
 * Counts forward from now to the receiver in compact units; for example, ten days ahead gives
 * weeksAgo 1 and so "1w". Past times produce negative counts, fail every test, and give "0h".
 */
fun Long.toCreatedAtTimeBefore(): String? {
    return try {


        var secondsAgo: Long? = null
        var minutesAgo: Long? = null

        val diff: Long = this - Calendar.getInstance().time.time
        secondsAgo = diff / 1000
        minutesAgo = secondsAgo / 60
        val hoursAgo: Long = minutesAgo / 60
        val daysAgo: Long = hoursAgo / 24
        val weeksAgo: Long = daysAgo / 7
        val monthAgo: Long = daysAgo / 31
        val yearAgo: Long = monthAgo / 12
        when {
            monthAgo >= 12 -> {
                "${yearAgo}y"
            }
            daysAgo >= 31 -> {
                "${monthAgo}m"
            }
            weeksAgo >= 1 -> {
                "${weeksAgo}w"
            }
            daysAgo >= 1 -> {
                "${daysAgo}d"
            }
            minutesAgo >= 60 -> {
                "${hoursAgo}h"
            }
            else -> {
                "0h"
            }
        }
    } catch (e: java.lang.Exception) {
        null
    }
}

/**
 * Uses the same thresholds as toCreatedAtTimeBefore with full words; for example, 40 days ahead
 * gives "1 month".
 */
fun Long.toCreatedAtTimeBeforeFullNames(): String? {
    return try {


        var secondsAgo: Long? = null
        var minutesAgo: Long? = null

        val diff: Long =  this - Calendar.getInstance().time.time
        secondsAgo = diff / 1000
        minutesAgo = secondsAgo / 60
        val hoursAgo: Long = minutesAgo / 60
        val daysAgo: Long = hoursAgo / 24
        val weeksAgo: Long = daysAgo / 7
        val monthAgo: Long = daysAgo / 31
        val yearAgo: Long = monthAgo / 12
        Timber.d("minutesAgo $minutesAgo")
        when {
            monthAgo >= 12 -> {
                "$yearAgo years"
            }
            daysAgo >= 31 -> {
                "$monthAgo month"
            }
            weeksAgo >= 1 -> {
                "$weeksAgo weeks"
            }
            daysAgo >= 1 -> {
                "$daysAgo days"
            }
            minutesAgo >= 60 -> {
                "$hoursAgo hours"
            }
            else -> {
                "0 hours"
            }
        }
    } catch (e: java.lang.Exception) {
        null
    }
}

fun Long.toCreatedAtTimeAgo(): String? {
    return try {
        Calendar.getInstance().time
        var secondsAgo: Long? = null
        var minutesAgo: Long? = null

        // Counts back from now to the receiver; for example, 30 days ago gives "4 w" and 31 days
        // ago gives "1 m".
        val diff: Long = Calendar.getInstance().time.time - this
        secondsAgo = diff / 1000
        minutesAgo = secondsAgo / 60
        val hoursAgo: Long = minutesAgo / 60
        val daysAgo: Long = hoursAgo / 24
        val weeksAgo: Long = daysAgo / 7
        val monthAgo: Long = daysAgo / 31
        val yearAgo: Long = monthAgo / 12
        Timber.d("monthAgo")
        when {
            monthAgo >= 12 -> {
                "$yearAgo y"
            }
            daysAgo >= 31 -> {
                "$monthAgo m"
            }
            weeksAgo >= 1 -> {
                "$weeksAgo w"
            }
            daysAgo >= 1 -> {
                "$daysAgo d"
            }
            minutesAgo >= 60 -> {
                "$hoursAgo h"
            }
            else -> {
                "0 h"
            }
        }
    } catch (e: java.lang.Exception) {
        null
    }
}

/**
 * Has no week bucket but adds minute and second steps; for example, 3 days ago gives "3 d", 45
 * minutes gives "45 m ago" and 20 seconds gives "20 sec ago". Months show as "m" without "ago".
 */
fun Long.toTimeAgo(): String? {
    return try {

        var secondsAgo: Long? = null
        var minutesAgo: Long? = null

        val diff: Long = Calendar.getInstance().time.time - this
        secondsAgo = diff / 1000
        minutesAgo = secondsAgo / 60
        val hoursAgo: Long = minutesAgo / 60
        val daysAgo: Long = hoursAgo / 24
        val monthAgo: Long = daysAgo / 31
        val yearAgo: Long = monthAgo / 12

        when {
            monthAgo >= 12 -> {
                "$yearAgo y"
            }
            daysAgo >= 31 -> {
                "$monthAgo m"
            }
            hoursAgo >= 24 -> {
                "$daysAgo d"
            }
            minutesAgo >= 60 -> {
                "$hoursAgo hour(s) ago"
            }
            secondsAgo >= 60 -> {
                "$minutesAgo m ago"
            }
            else -> {
                "$secondsAgo sec ago"
            }
        }
    } catch (e: java.lang.Exception) {
        null
    }
}


/**
 * Parses the fixed input pattern in the default zone, then applyPattern reuses the same formatter
 * for output, so input and output share zone and locale. For example, a value at 14:05:00 with
 * "hh:mm a" gives "02:05 PM".
 */
fun String.toFormatInLocalTimezone(
    format: String
): String? {
    return try {
        val fromFormat = "yyyy-MM-dd HH:mm:ss"
        val sdf = SimpleDateFormat(fromFormat, Locale("EN"))
        val dateOldFormat: Date? = sdf.parse(this)
        sdf.applyPattern(format)
        sdf.format(dateOldFormat)
    } catch (t: Throwable) {
        Timber.d("toFormat Throwable ${t.message}")
        null
    }
}
