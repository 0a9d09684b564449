/*
 * Provides a helper that enables or disables a view with a matching fade, and two ItemTouchHelper
 * instances that let a RecyclerView's rows be reordered by vertical drag. Both helpers share
 * DragMoveCallback. It forwards each move to the adapter's moveItem and only then calls
 * notifyItemMoved, so the adapter's data has already changed when the row animates.
 */
package tech.jalvilia.goodwork.app.utils

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FieldAdapter
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.parts.ItemsAdapter

fun View.setViewEnabledDependsFlag(flag: Boolean) {
    isEnabled = flag
    alpha = if (flag) 1f else 0.5f
}

private class DragMoveCallback(val move: (RecyclerView.Adapter<*>?, Int, Int) -> Unit) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    /**
     * Long press does not start a drag, so a drag begins only when code calls startDrag on the
     * helper.
     */
    override fun isLongPressDragEnabled() = false
    override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = vh.adapterPosition
        val to = target.adapterPosition
        move(rv.adapter, from, to)
        rv.adapter?.notifyItemMoved(from, to)
        return true
    }
    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {}
}

val itemTouchHelperFieldAdapter = ItemTouchHelper(DragMoveCallback { a, from, to -> (a as? FieldAdapter)?.moveItem(from, to) })

val itemTouchHelperFieldItemsAdapter = ItemTouchHelper(DragMoveCallback { a, from, to -> (a as? ItemsAdapter)?.moveItem(from, to) })
