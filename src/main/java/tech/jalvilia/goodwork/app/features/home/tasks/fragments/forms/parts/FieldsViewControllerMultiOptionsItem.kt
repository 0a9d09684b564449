/*
 * Defines the multi-option rows of a form field: each row is bound with the field's editable
 * setting and a callback that rebuilds the field's answer from all selected options and
 * revalidates the form.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import com.afollestad.recyclical.ItemDefinition
import com.afollestad.recyclical.datasource.DataSource
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.MultiOptionsViewHolder
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.OptionsItem

private class FieldsViewControllerMultiOptionsItem(
    val controller: FieldsViewController,
    val field: Field,
    val dataMultiOptionsPreview: DataSource<OptionsItem>,
    val validateBtn: () -> Unit
) : Function1<ItemDefinition<OptionsItem, MultiOptionsViewHolder>, Unit> {
    override fun invoke(itemDefinition: ItemDefinition<OptionsItem, MultiOptionsViewHolder>) {
        itemDefinition.onBind(::MultiOptionsViewHolder) { _, item ->
            bind(item, controller.getEditableSetting(field)) {
                val checkedOptions = ArrayList<String?>()
                // Scans the whole preview source, so the stored list reflects the full selection;
                // with nothing selected it stores an empty list.
                dataMultiOptionsPreview.toList().filter { it.isSelected }.forEach {
                    checkedOptions.add(it.text)
                }
                // Throws if the field has no slug.
                controller.valuesMap[field.slug!!] = checkedOptions
                validateBtn()
            }
        }
    }
}
