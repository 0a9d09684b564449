/*
 * Manages a task deadline chosen through a date dialog followed by a time dialog. The constructor
 * wires the title and clear clicks right away. A picked date waits in pickedCalendar until a time
 * is chosen; then it becomes dueCalendar, the label is shown and onValidate receives the formatted
 * value. Clearing resets dueCalendar to now, hides the label and passes null to onValidate.
 * dueDate reads the current value, which counts as set only while the label text is non-empty.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task

import android.app.Activity
import androidx.fragment.app.Fragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import java.util.Date
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.LayoutTaskDueTimeBinding
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import tech.jalvilia.goodwork.app.utils.toFormatInLocalUTCTimezone
import tech.jalvilia.goodwork.app.utils.toTimestamp
import tech.jalvilia.goodwork.app.utils.visible

class DueTimeController(
    val activity: Activity?,
    val fragment: Fragment,
    val binding: LayoutTaskDueTimeBinding,
    val onValidate: ((String?) -> Unit)? = null,
) {
    /**
     * Starts at the moment of construction and is replaced wholesale after a time pick, a clear or
     * a setDueDate call.
     */
    var dueCalendar = Calendar.getInstance()
    private var pickedCalendar: Calendar? = null
    val dueDate: String?
        get() {
            // The visible label stands in for "a deadline is set", so after a clear this returns
            // null even though dueCalendar still holds a time.
            return if (binding.tvDueDate.text.isNotEmpty()) {
                dueCalendar.toFormatInLocalUTCTimezone("yyyy-MM-dd HH:mm:ss")
            } else {
                null
            }
        }

    init {
        binding.llDeadlineTitle.setOnClickListener {
            onClickDueDate()
        }
        binding.ivClearDueDate.setOnClickListener {
            dueCalendar = Calendar.getInstance()
            binding.tvDueDate.gone()
            binding.ivClearDueDate.gone()
            binding.tvDueDate.text = ""
            binding.tvDeadlineTitle.text = activity?.getString(R.string.set_deadline)
            onValidate?.invoke(null)
        }
    }

    private fun onClickDueDate() {
        // The picked date is kept apart from dueCalendar until a time is chosen. Choosing a
        // time then updates dueCalendar and the label.
        val dpd = DatePickerDialog.newInstance({ view, year, monthOfYear, dayOfMonth ->
            val picked = dueCalendar.clone() as Calendar
            picked.set(Calendar.YEAR, year)
            picked.set(Calendar.MONTH, monthOfYear)
            picked.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            pickedCalendar = picked
            onClickDueTime()
        }, dueCalendar.get(Calendar.YEAR), dueCalendar.get(Calendar.MONTH), dueCalendar.get(Calendar.DAY_OF_MONTH))
        // The dialog shows only when the fragment has a fragment manager; otherwise the click does
        // nothing.
        fragment.fragmentManager?.let { dpd.show(it, "Datepickerdialog") }
    }


    private fun onClickDueTime() {
        // Falls back to a copy of dueCalendar if no date was picked first.
        val picked = pickedCalendar ?: dueCalendar.clone() as Calendar
        val dpd = TimePickerDialog.newInstance({ view, hourOfDay, minute, second ->
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay)
            picked.set(Calendar.MINUTE, minute)
            dueCalendar = picked
            setDueDate()
            onValidate?.invoke(dueCalendar.toFormatInLocalUTCTimezone("yyyy-MM-dd HH:mm:ss"))
        }, picked.get(Calendar.HOUR_OF_DAY) + 1, picked.get(Calendar.MINUTE), false)
        fragment.fragmentManager?.let { dpd.show(it, "TimePickerDialog ") }
    }

    /**
     * Called with no argument after a pick, it just shows the current dueCalendar. Called with a
     * string, it first loads that time, if toTimestamp parses it.
     */
    fun setDueDate(dueDate: String? = null) {
        dueDate?.toTimestamp()?.let {
            val calendar = Calendar.getInstance()
            // The timestamp is treated as seconds and scaled to milliseconds for Date, so 1000
            // becomes 1,000,000 ms.
            calendar.time = Date(it * 1000)
            dueCalendar = calendar
        }
        binding.tvDeadlineTitle.text = activity?.getString(R.string.due)
        binding.tvDueDate.visible()
        binding.ivClearDueDate.visible()
        binding.tvDueDate.text = dueCalendar.toFormatInLocalTimezone(DUE_DATE_VIEW_FORMAT)
    }

    companion object {
        /**
         * The pattern used for the on-screen label: abbreviated weekday, day, short month, year
         * and a 12-hour time with AM/PM marker.
         */
        val DUE_DATE_VIEW_FORMAT = "EEE, d MMM yyyy hh:mm a"
    }
}
