// Stand-in for recyclical, which no registry here serves: only the members this app calls.
package com.afollestad.recyclical.swipe

import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.RecyclicalSetup

enum class SwipeLocation(internal val direction: Int) { RIGHT(ItemTouchHelper.RIGHT) }

/** What a swipe toward [SwipeLocation] shows under the row and does when the row is swiped away. */
class SwipeAction internal constructor() {
    internal var actionIcon = 0
    internal var actionText = 0
    internal var actionColor = 0
    internal var actionCallback: ((index: Int, item: Any?) -> Boolean)? = null

    fun icon(@DrawableRes res: Int) {
        actionIcon = res
    }

    fun text(@StringRes res: Int) {
        actionText = res
    }

    fun color(@ColorRes res: Int) {
        actionColor = res
    }

    /** Returning true removes the swiped item from the data source; false puts the row back. */
    fun callback(block: (index: Int, item: Any?) -> Boolean) {
        actionCallback = block
    }
}

fun RecyclicalSetup.withSwipeAction(location: SwipeLocation, block: SwipeAction.() -> Unit) {
    recyclicalSwipeActions[location.direction] = SwipeAction().apply(block)
}

internal class SwipeCallback(private val setup: RecyclicalSetup) :
    ItemTouchHelper.SimpleCallback(0, setup.recyclicalSwipeActions.keys.fold(0, Int::or)) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val index = viewHolder.bindingAdapterPosition
        val dataSource = setup.recyclicalDataSource ?: return
        if (setup.recyclicalSwipeActions[direction]?.actionCallback?.invoke(index, dataSource[index]) == true) {
            dataSource.removeAt(index)
        } else {
            dataSource.invalidateAt(index)
        }
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val action = setup.recyclicalSwipeActions[ItemTouchHelper.RIGHT]
        if (action != null && dX > 0) {
            val view = viewHolder.itemView
            val context = view.context
            val left = view.left.toFloat()
            val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)
            paint.color = ContextCompat.getColor(context, action.actionColor)
            c.drawRect(left, view.top.toFloat(), left + dX, view.bottom.toFloat(), paint)
            var x = left + pad
            ContextCompat.getDrawable(context, action.actionIcon)?.let { icon ->
                val size = if (icon.intrinsicHeight > 0) icon.intrinsicHeight else 0
                val top = view.top + (view.height - size) / 2
                icon.setBounds(x.toInt(), top, x.toInt() + size, top + size)
                icon.draw(c)
                x += size + pad
            }
            paint.color = ContextCompat.getColor(context, android.R.color.white)
            paint.textSize = pad
            c.save()
            c.clipRect(left, view.top.toFloat(), left + dX, view.bottom.toFloat())
            c.drawText(context.getString(action.actionText), x, view.top + view.height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
            c.restore()
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
