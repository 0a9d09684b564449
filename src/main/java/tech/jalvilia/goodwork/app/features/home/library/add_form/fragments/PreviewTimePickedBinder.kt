/*
 * Callback for showTimePicker that writes a full date and time into the preview. It formats the
 * calendar captured at construction rather than the argument it receives, using day name, day,
 * month, year and 12-hour time with AM/PM.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import java.util.Calendar

import tech.jalvilia.goodwork.app.databinding.LayoutPreviewDateTimeBinding
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone

internal class PreviewTimePickedBinder(private val binding: LayoutPreviewDateTimeBinding, private val calendar: Calendar) :
    (Calendar) -> Unit {
    override fun invoke(it: Calendar) {
        binding.layoutAdvancedSettingsDateTime.tvValue.text = calendar.toFormatInLocalTimezone("EEE, d MMM yyyy hh:mm a")
    }
}
