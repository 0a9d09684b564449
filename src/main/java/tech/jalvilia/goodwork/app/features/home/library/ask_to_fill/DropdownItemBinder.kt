/*
 * Binds one popup row. It shows the entry text, and a click makes that entry the fragment's chosen
 * assignee type, resets the fragment's selection state, opens the matching list and closes the
 * popup.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import android.view.View
import android.widget.TextView

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.R

class DropdownItemBinder(
    private val index: Int,
    private val items: ArrayList<String>,
    private val s: String,
    private val fragment: AskToFillFragment,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu?>
) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        // The last item in the list is shown without a background
        if (index == items.size - 1) view.background = null
        val tvItem = view.findViewById<TextView>(R.id.tv_text)
        tvItem.text = s
        // The reset calls run before the type-specific show call, so each show call sees the state
        // they leave.
        tvItem.setOnClickListener {
            fragment.binding.tvType.text = s
            fragment.hideAll()
            fragment.clearAllSelected()
            fragment.checkSelection()

            // Entries are compared with localized strings when clicked. An entry that matches none
            // of them, or the company chat entry, opens no list.
            when (s) {
                fragment.getString(R.string.user) -> {
                    fragment.showContacts()
                }
                fragment.getString(R.string.team) -> {
                    fragment.showTeams()
                }
                fragment.getString(R.string.group) -> {
                    fragment.showGroups()
                }
                fragment.getString(R.string.company_chat) -> {
                    fragment.checkSelection()
                }
            }

            // The reference is read when the row is clicked, not when it is bound, so it dismisses
            // whatever popup it holds then; a null element skips the dismiss.
            popupMenu.element?.dismiss()

        }
    }
}
