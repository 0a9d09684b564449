/*
 * Configures the gallery popup item with a localized label and a PickGalleryImageAction callback,
 * so a tap asks the fragment to pick a gallery image for item pos. Like the camera item, it sets
 * no icon.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import androidx.fragment.app.FragmentActivity
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import tech.jalvilia.goodwork.app.R

class GalleryImageItem(
    private val activity: FragmentActivity,
    private val fragment: ChecklistDetailsFragment,
    private val pos: Int
) : (MaterialPopupMenuBuilder.ItemHolder) -> Unit {

    override fun invoke(itemHolder: MaterialPopupMenuBuilder.ItemHolder) {
        itemHolder.apply {
            label = activity.getString(R.string.gallery)
            callback = PickGalleryImageAction(fragment = fragment, pos = pos)
        }
    }
}
