/*
 * Writes the picked calendar into the date-time preview's value text with the pattern hh:mm a,
 * which is a 12-hour hour and minute followed by an AM/PM marker.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import java.util.Calendar

import tech.jalvilia.goodwork.app.databinding.LayoutPreviewDateTimeBinding
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone

internal class PreviewTimeCallback(private val binding: LayoutPreviewDateTimeBinding) :
    (Calendar) -> Unit {
    override fun invoke(calendar: Calendar) {
        binding.layoutAdvancedSettingsDateTime.tvValue.text = calendar.toFormatInLocalTimezone("hh:mm a")
    }
}
