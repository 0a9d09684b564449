/*
 * Removes the field at a fixed index from the forms controller's adapter, signals
 * onFieldsListChanged, then asks the fragment to recheck whether the list is empty.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import kotlin.Unit

class RemoveFieldAction(
  private val owner: FormFieldsFragment,
  private val index: Int
) : () -> Unit {

  override fun invoke() {
    owner.viewModel.appSession.formsController.apply {
      fieldAdapter?.removeItem(index)
      onFieldsListChanged.produce()
    }
    owner.checkListEmpty()
  }
}
