/*
 * Opens the time picker for a Calendar and binds the result text through a TimePickedBinder that
 * holds that same Calendar.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import java.util.Calendar

import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsDateTimeBinding
import tech.jalvilia.goodwork.app.utils.showTimePicker

class TimePickerLauncher(
  private val owner: FormFieldsFragment,
  private val binding: LayoutAdvancedSettingsDateTimeBinding
) : (Calendar) -> Unit {

  override fun invoke(calendar: Calendar) {
    // If the fragment has no fragmentManager, the safe call skips the picker and nothing is shown.
    owner.fragmentManager?.showTimePicker(
      calendar,
      TimePickedBinder(
        binding,
        calendar
      )
    )
  }
}
