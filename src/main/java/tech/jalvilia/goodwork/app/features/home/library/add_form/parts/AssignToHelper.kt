/*
 * Connects the click handlers of a user-selection preview layout to an AssignController, which may
 * be null. handle resets the view by labelling the assign button and hiding the assign list. Only
 * when editing is allowed does the button get a listener, which hides the button and asks the
 * controller to open the list. Saving shows the button again, saves and clears the selection.
 * Going back hides the list, shows the button and clears the selection, after a confirm dialog
 * when the controller reports changes. The controller's three init calls run last, after every
 * listener is set.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

import android.view.View
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSelectUserBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AssignController
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible

object AssignToHelper {

    fun handle(b: LayoutPreviewSelectUserBinding, assignController: AssignController?, isUserCanEditSelect: Boolean) {
        b.layoutAssignToButton.tvTitle.text = b.root.context.getString(R.string.select)
        b.layoutAssign.llAssign.gone()

        // Without edit permission the button gets no listener, but the save and back listeners
        // below are still set.
        if (isUserCanEditSelect) {
            b.layoutAssignToButton.clickAssignTo.setOnClickListener {
                b.layoutAssignToButton.root.gone()
                assignController?.onClickAssignTo()
            }
        }
        b.layoutAssign.btnAssignBack.setOnClickListener { onAssignBackClick(assignController, b, it) }
        b.layoutAssign.btnAssign.setOnClickListener {
            b.layoutAssignToButton.root.visible()
            assignController?.onSaveAssignList()
            assignController?.clearSelection()
        }
        assignController?.initListContacts()
        assignController?.initListSelectedContacts()
        assignController?.initAssignViewList()
    }

    // Unsaved changes need confirmation before the assign list is closed.
    private fun onAssignBackClick(controller: AssignController?, b: LayoutPreviewSelectUserBinding, view: View) {
        // With a null controller the dialog is skipped and the else branch runs, where the
        // controller calls do nothing.
        if (controller != null && controller.isWasAnyChanges()) {
            AppDialog()
                .title(b.root.context?.getString(R.string.discard_changes))
                .rightButtonCallback {
                    b.layoutAssign.llAssign.gone()
                    b.layoutAssignToButton.root.visible()
                    controller?.clearSelection()
                }
                .leftButtonText(b.root.context?.getString(R.string.cancel))
                .rightButtonText(b.root.context?.getString(R.string.yes))
                .build(b.root.context)
                .show()
        } else {
            b.layoutAssign.llAssign.gone()
            b.layoutAssignToButton.root.visible()
            controller?.clearSelection()
        }
    }
}
