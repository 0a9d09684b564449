/*
 * Compares dates by calendar fields in the default time zone and locale.
 */
package tech.jalvilia.goodwork.app.utils

import java.util.Calendar
import java.util.Date

object DateUtil {
    fun isEqualsTwoDatesWithoutTimes(date1: Date?, date2: Date?): Boolean =
        isEqual(date1, date2, Calendar.DAY_OF_YEAR)

    fun isEqualsTwoMonthWithoutTimes(date1: Date?, date2: Date?): Boolean =
        isEqual(date1, date2, Calendar.MONTH)

    private fun isEqual(date1: Date?, date2: Date?, field: Int): Boolean {
        if (date1 == null || date2 == null) return false
        val c1 = Calendar.getInstance().apply { time = date1 }
        val c2 = Calendar.getInstance().apply { time = date2 }
        // Both years must match as well as the chosen field. For example, 3 March of two different
        // years are not equal. A null date is never equal to anything, not even another null.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(field) == c2.get(field)
    }
}
