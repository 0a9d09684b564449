/*
 * Turns a picked date into display text and passes it to the controller for a date-only field.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import java.util.Calendar
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsDateTimeBinding
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone

internal class DateValueSetter(
    private val controller: FieldsViewController,
    private val binding: LayoutAdvancedSettingsDateTimeBinding,
    private val field: Field
) : (Calendar) -> Unit {

    override fun invoke(calendar: Calendar) {
        // The pattern has no time part: weekday abbreviation, unpadded day, month abbreviation and
        // four-digit year, formatted in the local timezone.
        controller.setValueDateAndTimeByUI(
            binding,
            field,
            toFormatInLocalTimezone(calendar, "EEE, d MMM yyyy"),
        )
    }
}
