/*
 * Chains a time picker after a date pick, then writes the combined date-and-time text into a
 * date-time field through the controller.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import androidx.fragment.app.FragmentManager
import java.util.Calendar
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsDateTimeBinding
import tech.jalvilia.goodwork.app.utils.showTimePicker
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone

internal class DatePickerLauncher(
    private val fragmentManager: FragmentManager,
    private val controller: FieldsViewController,
    private val binding: LayoutAdvancedSettingsDateTimeBinding,
    private val field: Field
) : (Calendar) -> Unit {

    override fun invoke(calendar: Calendar) {
        // Once the date is picked, asks for the time and stores both together
        fragmentManager.showTimePicker(calendar) {
            // This runs only from the time picker's callback. It formats the same calendar in the
            // local timezone as weekday abbreviation, unpadded day, month abbreviation, four-digit
            // year and a 12-hour time with an AM/PM marker.
            controller.setValueDateAndTimeByUI(
                binding,
                field,
                toFormatInLocalTimezone(calendar, "EEE, d MMM yyyy hh:mm a")
            )
        }
    }
}
