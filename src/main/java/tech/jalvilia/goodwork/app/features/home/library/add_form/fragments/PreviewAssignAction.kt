/*
 * Calls AssignToHelper.handle with the preview user-selection binding, the fragment's
 * assignController and the flag true, each time it is invoked.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSelectUserBinding
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.AssignToHelper

class PreviewAssignAction(private val binding: LayoutPreviewSelectUserBinding, private val fragment: FormFieldsFragment) : () -> Unit{
    override fun invoke() {
        AssignToHelper.handle(binding, fragment.assignController, true)
    }
}
