/*
 * Receives a picked signature file and places it in the view tagged with the field's slug, using
 * the controller's editable setting for that field.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import android.widget.LinearLayout
import androidx.documentfile.provider.DocumentFile
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.fields_ext.setFile
import tech.jalvilia.goodwork.app.utils.getViewByTag

internal class SignatureFileCallback(
    private val llFields: LinearLayout,
    private val field: Field,
    private val controller: FieldsViewController
) : (Int?, DocumentFile?) -> Unit {

    /**
     * The progress value is ignored and only the file is used. The file itself may be null.
     */
    override fun invoke(progress: Int?, file: DocumentFile?) {
        val view = getViewByTag(llFields, field.slug)
        // This cast fails if the tagged view is not a LinearLayout.
        val llSignature = view as LinearLayout
        llSignature.setFile(controller.getEditableSetting(field), file)
    }
}
