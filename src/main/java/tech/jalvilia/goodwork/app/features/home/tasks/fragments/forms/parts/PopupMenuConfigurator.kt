/*
 * Fills in a MaterialPopupMenu builder so the menu drops down below the select view, aligned to
 * its end and as wide as it is. One section holds a leading item built by buildCustomItemBlock,
 * then one custom row per entry in the field's options. Every row gets the same activity, binding,
 * controller and validation callback. Every row also gets the shared popupMenu holder, which is
 * passed as a Ref wrapper rather than as a menu instance.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import kotlin.jvm.internal.Ref
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding

@Suppress("unchecked_cast")
internal class PopupMenuConfigurator(
    private val llSelectView: View,
    private val field: Field,
    private val activity: Activity,
    private val binding: LayoutPreviewSingleOptionBinding,
    private val controller: FieldsViewController,
    private val validateBtn: () -> Unit,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu>
) : Function1<MaterialPopupMenuBuilder, Unit> {
    /**
     * The view's height and width are read at call time, so they come from its current layout;
     * before layout both read as zero.
     */
    override fun invoke(materialPopupMenuBuilder: MaterialPopupMenuBuilder) {
        materialPopupMenuBuilder.apply {

            //  align to the end of the anchor
            dropdownGravity = Gravity.END

            //  padding from top
            dropDownVerticalOffset = llSelectView.height

            //  same width as the anchor
            fixedContentWidthInPx = llSelectView.width

            section {

                // The leading item is added before the option rows, so it comes first and is still
                // present when options is empty.
                customItem(
                    buildCustomItemBlock(
                        activity = activity,
                        binding = binding,
                        controller = controller,
                        field = field,
                        validateBtn = validateBtn,
                        popupMenu = popupMenu
                    )
                )

                // A null options list adds no rows; index is the row's position, so the third
                // option gets index 2.
                field.options?.forEachIndexed { index, option ->
                    customItem {
                        layoutResId = R.layout.view_custom_dropdown_item
                        viewBoundCallback =
                            buildViewBoundCallback(
                                index,
                                field,
                                activity,
                                binding,
                                option,
                                controller,
                                validateBtn,
                                popupMenu
                            )
                    }
                }
            }

        }
    }
}
