/*
 * Menu callback that forwards a camera tap to the fragment, passing the checklist item position
 * pos.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

class CameraImageAction(
    private val fragment: ChecklistDetailsFragment,
    private val pos: Int
) : () -> Unit {

    override fun invoke() {
        fragment.onSelectImageForItemFromCamera(pos)
    }
}
