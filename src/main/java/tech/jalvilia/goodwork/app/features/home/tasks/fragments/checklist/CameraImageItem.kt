/*
 * Configures a popup-menu item with the camera label and a CameraImageAction callback, so a tap
 * asks the fragment for a camera image for item pos. Unlike the assignee and due-date items, it
 * sets no icon.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import androidx.fragment.app.FragmentActivity
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import tech.jalvilia.goodwork.app.R

class CameraImageItem(
    private val activity: FragmentActivity,
    private val fragment: ChecklistDetailsFragment,
    private val pos: Int
) : (MaterialPopupMenuBuilder.ItemHolder) -> Unit {

    override fun invoke(itemHolder: MaterialPopupMenuBuilder.ItemHolder) {
        itemHolder.apply {
            label = activity.getString(R.string.camera)
            callback = CameraImageAction(fragment = fragment, pos = pos)
        }
    }
}
