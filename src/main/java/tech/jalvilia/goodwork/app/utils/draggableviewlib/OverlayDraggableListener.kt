/*
 * One-method callback interface that receives a WindowManager.LayoutParams value.
 */
package tech.jalvilia.goodwork.app.utils.draggableviewlib

import android.view.WindowManager

interface OverlayDraggableListener {
    fun onParamsChanged(updatedParams: WindowManager.LayoutParams)
}
