/*
 * Top-level builder for the image-source popup menu. It aligns the drop-down to the end and sets a
 * vertical offset. It then adds one ImageSourceSection, which carries the same activity, fragment
 * and item position down to the gallery and camera items.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import tech.jalvilia.goodwork.app.utils.toPx

class ImagePopupMenu(
    private val activity: FragmentActivity,
    private val fragment: ChecklistDetailsFragment,
    private val pos: Int
) : (MaterialPopupMenuBuilder) -> Unit {

    override fun invoke(popupMenuBuilder: MaterialPopupMenuBuilder) {
        popupMenuBuilder.apply {
            dropdownGravity = Gravity.END
            // The offset of 20 is passed through the app's toPx extension rather than used as a
            // raw value.
            dropDownVerticalOffset = 20.toPx
            section(ImageSourceSection(activity, fragment, pos))
        }
    }
}
