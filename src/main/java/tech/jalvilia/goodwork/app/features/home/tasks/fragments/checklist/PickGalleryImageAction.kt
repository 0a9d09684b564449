/*
 * Menu callback that forwards a gallery tap to the fragment together with the checklist item
 * position pos.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

class PickGalleryImageAction(
    private val fragment: ChecklistDetailsFragment,
    private val pos: Int
) : () -> Unit {

    override fun invoke() {
        fragment.onSelectImageForItemFromGallery(pos)
    }
}
