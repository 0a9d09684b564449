/*
 * Stateless callback that hands a FieldAdapter row to the shared item touch helper, so that a drag
 * of that row begins.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FieldAdapter
import tech.jalvilia.goodwork.app.utils.itemTouchHelperFieldAdapter

object FieldAdapterDragStarter : (FieldAdapter.ViewHolder) -> Unit {
  override fun invoke(v: FieldAdapter.ViewHolder) {
    itemTouchHelperFieldAdapter.startDrag(v)
  }
}
