/*
 * Callback that writes only the 12-hour clock time of a Calendar, with its AM/PM marker, into the
 * row's value text.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import java.util.Calendar

import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsDateTimeBinding
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone

class TimeTextBinder(
  private val binding: LayoutAdvancedSettingsDateTimeBinding
) : (Calendar) -> Unit {
  override fun invoke(calendar: Calendar) {
    binding.tvValue.text = calendar.toFormatInLocalTimezone("hh:mm a")
  }
}
