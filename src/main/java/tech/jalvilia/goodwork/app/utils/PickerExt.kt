package tech.jalvilia.goodwork.app.utils

import androidx.fragment.app.FragmentManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar

/**
 * Shows the date picker at today's date; onDateSet gets a new calendar on the picked day.
 */
fun FragmentManager.showDatePicker(onDateSet: (Calendar) -> Unit) {
    val today = Calendar.getInstance()
    DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
        onDateSet(Calendar.getInstance().apply { set(year, monthOfYear, dayOfMonth) })
    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        .show(this, "DatePickerDialog")
}

/**
 * Shows the time picker at the calendar's time; the picked time is set on that same calendar,
 * which onTimeSet then gets.
 */
fun FragmentManager.showTimePicker(calendar: Calendar, onTimeSet: (Calendar) -> Unit) {
    TimePickerDialog.newInstance({ _, hourOfDay, minute, _ ->
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        onTimeSet(calendar)
    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
        .show(this, "TimePickerDialog")
}
