/*
 * Fills the image-source section with the gallery item first and the camera item second. Both
 * items get the same activity, fragment and pos, so either choice targets the same checklist item.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import androidx.fragment.app.FragmentActivity
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

class ImageSourceSection(
    private val activity: FragmentActivity,
    private val fragment: ChecklistDetailsFragment,
    private val pos: Int
) : (MaterialPopupMenuBuilder.SectionHolder) -> Unit {

    override fun invoke(sectionHolder: MaterialPopupMenuBuilder.SectionHolder) {
        sectionHolder.apply {
            item(GalleryImageItem(activity, fragment, pos))
            item(CameraImageItem(activity, fragment, pos))
        }
    }
}
