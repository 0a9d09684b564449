/*
 * DraggableView reports touch down, release, each drag step and an unmoved long press here.
 */
package tech.jalvilia.goodwork.app.utils.draggableviewlib

import android.view.View

interface DraggableListener {
    fun onMoveDown(view: View)
    fun onMoveUp(view: View)
    fun onPositionChanged(view: View)
    fun onLongPress(view: View)
}
