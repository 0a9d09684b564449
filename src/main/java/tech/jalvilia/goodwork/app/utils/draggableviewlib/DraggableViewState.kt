/*
 * Mutable pair of flags for movement and for a registered long press.
 */
package tech.jalvilia.goodwork.app.utils.draggableviewlib

data class DraggableViewState(
    var isMoving: Boolean,
    var isLongPressRegistered: Boolean,
)
