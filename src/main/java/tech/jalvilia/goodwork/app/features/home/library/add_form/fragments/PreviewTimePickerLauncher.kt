/*
 * Opens a time picker seeded with the given calendar through the fragment's fragmentManager. The
 * result is bound by a PreviewTimePickedBinder that holds that same calendar instance. When
 * fragmentManager is null, no picker is shown.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import java.util.Calendar

import tech.jalvilia.goodwork.app.databinding.LayoutPreviewDateTimeBinding
import tech.jalvilia.goodwork.app.utils.showTimePicker

internal class PreviewTimePickerLauncher(private val fragment: FormFieldsFragment, private val binding: LayoutPreviewDateTimeBinding) :
    (Calendar) -> Unit {
    override fun invoke(calendar: Calendar) {
        fragment.fragmentManager?.showTimePicker(calendar,
            PreviewTimePickedBinder(binding, calendar)
        )
    }
}
