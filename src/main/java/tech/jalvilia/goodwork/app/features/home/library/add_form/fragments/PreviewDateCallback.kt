/*
 * Writes a Calendar's date into the preview's date-time value field, formatted in the local
 * timezone as weekday, day, short month name and four-digit year.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import java.util.Calendar

import tech.jalvilia.goodwork.app.databinding.LayoutPreviewDateTimeBinding
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone

class PreviewDateCallback(
    private val binding: LayoutPreviewDateTimeBinding,
) : Function1<Calendar, Unit> {
    override fun invoke(it: Calendar) {
        binding.layoutAdvancedSettingsDateTime.tvValue.text =
            it.toFormatInLocalTimezone("EEE, d MMM yyyy")
    }
}
