/*
 * Click listener for a single-option preview that passes its captured field, binding, callback and
 * the clicked view to the controller's handleOptionClick.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import android.view.View
import kotlin.jvm.internal.Ref
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding

internal class FieldsViewControllerOnClickListener(
    val controller: FieldsViewController,
    val ref: Ref.ObjectRef<(() -> Unit)?>,
    val field: Field,
    val binding: LayoutPreviewSingleOptionBinding,
    val function: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // ref is a shared mutable box, so the controller sees its value at click time.
        controller.handleOptionClick(ref, field, binding, function, view)
    }
}
