/*
 * Callback that writes the day of week, day and month of a picked Calendar into the value text of
 * a date-time settings row.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import java.util.Calendar

import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsDateTimeBinding
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone

class DateTextBinder(
  private val binding: LayoutAdvancedSettingsDateTimeBinding
) : (Calendar) -> Unit {
  override fun invoke(calendar: Calendar) {
    // The pattern leaves out both the year and the time of day.
    binding.tvValue.text = calendar.toFormatInLocalTimezone("EEE, d MMM")
  }
}
