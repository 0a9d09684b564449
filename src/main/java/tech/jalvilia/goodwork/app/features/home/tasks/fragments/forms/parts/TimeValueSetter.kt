/*
 * Turns a picked time into 12-hour text with an AM/PM marker, in the local timezone, and passes it
 * to the controller for a time-only field.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import java.util.Calendar
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsDateTimeBinding
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone

internal class TimeValueSetter(
    private val controller: FieldsViewController,
    private val binding: LayoutAdvancedSettingsDateTimeBinding,
    private val field: Field
) : (Calendar) -> Unit {

    override fun invoke(calendar: Calendar) {
        controller.setValueDateAndTimeByUI(
            binding,
            field,
            toFormatInLocalTimezone(calendar, "hh:mm a")
        )
    }
}
