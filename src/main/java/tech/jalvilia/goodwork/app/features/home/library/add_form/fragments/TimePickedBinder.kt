/*
 * Writes the full date and the 12-hour time, with an AM/PM marker, into the value text once a time
 * is picked.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import java.util.Calendar

import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsDateTimeBinding
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone

class TimePickedBinder(
  private val binding: LayoutAdvancedSettingsDateTimeBinding,
  private val calendar: Calendar
) : (Calendar) -> Unit {

  override fun invoke(it: Calendar) {
    // Formats the Calendar given at construction, not the argument passed to invoke.
    binding.tvValue.text = calendar.toFormatInLocalTimezone("EEE, d MMM yyyy hh:mm a")
  }
}
