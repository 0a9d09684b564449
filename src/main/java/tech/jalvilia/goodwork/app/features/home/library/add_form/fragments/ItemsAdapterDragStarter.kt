/*
 * Stateless callback that passes a checklist ItemsAdapter row to its own shared item touch helper,
 * which starts a drag of that row.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.parts.ItemsAdapter
import tech.jalvilia.goodwork.app.utils.itemTouchHelperFieldItemsAdapter

object ItemsAdapterDragStarter : (ItemsAdapter.ViewHolder) -> Unit {
  override fun invoke(v: ItemsAdapter.ViewHolder) {
    itemTouchHelperFieldItemsAdapter.startDrag(v)
  }
}
